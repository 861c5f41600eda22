/*
 * Provides a user-agent string built from HeartBeatRecord entries. The set collected from the
 * component container is formatted once, when the provider is created, and each getUserAgent call
 * appends the records the HeartBeatStore holds at that moment. createComponent registers the
 * provider so that the container supplies that set through createInstance.
 */
package app.platforminfo;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class PlatformInfoProvider implements PlatformInfoSource {
    private final HeartBeatStore heartBeatStore;

    private final String userAgent;

    PlatformInfoProvider(Set<HeartBeatRecord> set, HeartBeatStore heartBeatStore) {
        this.userAgent = formatHeartBeats(set);
        this.heartBeatStore = heartBeatStore;
    }

    public static Component createComponent() {
        return Component.builder(PlatformInfoSource.class).add(Dependency.setOf(HeartBeatRecord.class)).factory(container -> createInstance(container)).build();
    }

    private static PlatformInfoSource createInstance(ComponentContainer container) {
        return new PlatformInfoProvider(container.setOf(HeartBeatRecord.class), HeartBeatStore.getInstance());
    }

    // Joins each record's two parts with '/' and the records with spaces.
    private static String formatHeartBeats(Set<HeartBeatRecord> set) {
        // Example: records a/1 and b/2 give "a/1 b/2", in the set's iteration order; an empty set
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        Iterator<HeartBeatRecord> it = set.iterator();
        while (it.hasNext()) {
            HeartBeatRecord next = it.next();
            builder.append(next.getName());
            builder.append('/');
            builder.append(next.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // Store records are read again on every call. When the store holds none, only the cached
        // string is returned; otherwise the two parts are joined by a space, and that space leads
        // the result when the initial set was empty.
        if (this.heartBeatStore.getRecords().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + " " + formatHeartBeats(this.heartBeatStore.getRecords());
    }
}
