package app.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide records that libraries add at run time; PlatformInfoProvider appends them to
 * every user agent it gives.
 */
public final class HeartBeatStore {
    private static final HeartBeatStore INSTANCE = new HeartBeatStore();

    /**
     * Single calls are synchronized; iterating the set still needs a synchronized block on it.
     */
    private final Set<HeartBeatRecord> records = Collections.synchronizedSet(new HashSet<>());

    private HeartBeatStore() {
    }

    public static HeartBeatStore getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live set, not a copy; every addition shows in later user agents.
     */
    public Set<HeartBeatRecord> getRecords() {
        return records;
    }
}
