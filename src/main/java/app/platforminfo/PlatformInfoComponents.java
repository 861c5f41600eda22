/*
 * Builds Firebase components that add HeartBeatRecord entries to a set. One kind holds a fixed
 * name and version; the other computes its version from the Android Context when the container
 * creates the component.
 */
package app.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class PlatformInfoComponents {
    public static Component forLibrary(String name, String version) {
        return Component.intoSet(HeartBeatRecord.create(name, version), HeartBeatRecord.class);
    }

    public static Component forLibraryWithContext(final String name, final ValueResolver valueResolver) {
        // Declaring Context as a required dependency lets createRecord fetch it from the
        // container, and the resolver runs only when the factory runs.
        return Component.intoSetBuilder(HeartBeatRecord.class).add(Dependency.required(Context.class)).factory(container -> createRecord(name, valueResolver, container)).build();
    }

    private static HeartBeatRecord createRecord(String name, ValueResolver valueResolver, ComponentContainer container) {
        return HeartBeatRecord.create(name, valueResolver.resolve((Context) container.get(Context.class)));
    }

    public interface ValueResolver {
        String resolve(Object context);
    }
}
