package app.time;

/** An implementation of {@link Clock} that simply delegates to {@code System#currentTimeMillis()}.*/
public class SystemClock implements Clock {
    private static SystemClock INSTANCE = null;
    private SystemClock() {

    }

    /**
     * Creates the single instance lazily on the first call; later calls return that same object.
     */
    public static SystemClock getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SystemClock();
        }

        return INSTANCE;
    }

    @Override
    public long now() {
        // Wall-clock milliseconds since the epoch; this can jump backwards or forwards if the
        // device time changes.
        return java.lang.System.currentTimeMillis();
    }
}
