package app.platforminfo;

import android.content.Context;

import components.ComponentDefinition;
import components.ComponentDependency;
import components.ComponentResolver;

public abstract class PlatformInfoComponents {
    /**
     * Adds a record with a fixed version to the HeartBeatRecord set that PlatformInfoProvider
     * requires.
     */
    public static ComponentDefinition forLibrary(String name, String version) {
        return ComponentDefinition.setMember(HeartBeatRecord.create(name, version), HeartBeatRecord.class);
    }

    /**
     * The version is resolved only when the container builds the record, because it needs the
     * Context dependency.
     */
    public static ComponentDefinition forLibraryWithContext(final String name, final ValueResolver valueResolver) {
        return ComponentDefinition.setMemberBuilder(HeartBeatRecord.class).require(ComponentDependency.required(Context.class)).factory(container -> createRecord(name, valueResolver, container)).build();
    }

    private static HeartBeatRecord createRecord(String name, ValueResolver valueResolver, ComponentResolver container) {
        return HeartBeatRecord.create(name, valueResolver.resolve((Context) container.get(Context.class)));
    }

    /**
     * Receives the Context as Object.
     */
    public interface ValueResolver {
        String resolve(Object context);
    }
}
