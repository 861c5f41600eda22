package download.errors;

import java.io.IOException;

/**
 * The message embeds the reason's string form, and the reason is also kept.
 */
public class ResumeFailedException extends IOException {
    private final r8.ResumeFailureReason reason;

    public ResumeFailedException(r8.ResumeFailureReason reason) {
        super("Resume failed because of " + reason);
        this.reason = reason;
    }
}
