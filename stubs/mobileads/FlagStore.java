// Stand-in for the Google Mobile Ads SDK's flag store (internal, not served): each flag gives the
// value set for it, else its default. Nothing is fetched from a server.
package mobileads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    private final Map<Flag, Object> values = new ConcurrentHashMap<>();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public Object getValue(Flag flag) {
        Object value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }

    /** Where the server's configuration would set a flag. */
    public void setValue(Flag flag, Object value) {
        values.put(flag, value);
    }

    public static final class Flag {
        final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
