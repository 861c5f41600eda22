package app.time;

/** Tells the current time in milliseconds since the epoch. */
public interface Clock {
    /**
     * Same unit as System.currentTimeMillis, so the two can be compared.
     */
    long now();
}
