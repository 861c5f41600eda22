package app.platforminfo;

/**
 * Gives the user agent made of the registered libraries' names and versions.
 */
public interface PlatformInfoSource {
    /**
     * Holds the libraries' names and versions as HeartBeatRecord stores them.
     */
    String getUserAgent();
}
