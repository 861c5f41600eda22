package app.platforminfo;

/**
 * One library's name and version, as the user agent lists it.
 */
public final class HeartBeatRecord {
    private final String name;
    private final String version;

    private HeartBeatRecord(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * No equals or hashCode, so two records with the same name and version are separate entries in
     * HeartBeatStore's set.
     */
    public static HeartBeatRecord create(String name, String version) {
        return new HeartBeatRecord(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
