/*
 * Shared INTERRUPTED signal and the only instance, given the private constructor; calling
 * printStackTrace on it throws IllegalAccessError instead of printing.
 */
package download.errors;

import java.io.IOException;

public abstract class InterruptedDownloadException extends IOException {

    public static final InterruptedDownloadException INTERRUPTED = new InterruptedDownloadException() {
        @Override
        public void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    private InterruptedDownloadException() {super("Interrupted");}
}
