package app.platforminfo;

import kotlin.KotlinVersion;

public abstract class OptionalLibraryVersion {
    // Returns null when the version class is not available at runtime.
    public static String readVersion() {
        // Reading CURRENT loads the class, so if it is absent the failure surfaces here as
        // NoClassDefFoundError.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
