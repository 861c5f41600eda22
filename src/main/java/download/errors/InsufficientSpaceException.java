/*
 * Signals that the free space is smaller than the required space, storing both amounts and naming
 * them in the message.
 */
package download.errors;

import java.io.IOException;

public class InsufficientSpaceException extends IOException {
    private final long required;
    private final long available;

    public InsufficientSpaceException(final long required, final long available) {
        super("There is Free space less than Require space: " + available + " < " + required);
        this.required = required;
        this.available = available;
    }
}
