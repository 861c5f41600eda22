/*
 * Reports a response code that cannot be handled; the code is kept, while the offset appears only
 * in the message.
 */
package download.errors;

import java.io.IOException;

public class ResponseCodeException extends IOException {
    private final int responseCode;

    public ResponseCodeException(int responseCode, long oldOffset) {
        super("Response code can't handled on internal " + responseCode + " with current offset " + oldOffset);
        this.responseCode = responseCode;
    }
}
