/*
 * Wraps an OkDownload ResumeFailedCause, storing it as the reason and naming it in the message.
 */
package download.errors;

import java.io.IOException;

public class ResumeFailedException extends IOException {
    private final com.liulishuo.okdownload.core.cause.ResumeFailedCause reason;

    public ResumeFailedException(com.liulishuo.okdownload.core.cause.ResumeFailedCause reason) {
        super("Resume failed because of " + reason);
        this.reason = reason;
    }
}
