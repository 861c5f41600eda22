package util.concurrent;

/**
 * A result that may not be there yet; get blocks until it is.
 */
public interface Result {
    /**
     * Blocks the calling thread until the value is there, so calling it on the main thread stalls
     * the UI.
     */
    Object get();
}
