/*
 * Checks the messages that the download exception types build from their constructor arguments,
 * including the argument order each constructor takes.
 */
package download.errors;

import static org.junit.Assert.*;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import org.junit.Test;

public class DownloadErrorsTest {
    @Test
    public void messages() {
        assertEquals("Resume failed because of INFO_DIRTY", new ResumeFailedException(ResumeFailedCause.INFO_DIRTY).getMessage());
        // The constructor takes the required space first, but the message prints free space before
        // required space: 10 < 50.
        assertEquals("There is Free space less than Require space: 10 < 50", new InsufficientSpaceException(50, 10).getMessage());
        assertEquals("Response code can't handled on internal 416 with current offset 7", new ResponseCodeException(416, 7).getMessage());
        assertEquals("File busy after run", FileBusyException.FILE_BUSY.getMessage());
        assertEquals("Only allows downloading this task on the wifi network type!", new WifiOnlyException().getMessage());
        assertEquals("Interrupted", InterruptedDownloadException.INTERRUPTED.getMessage());
        // Calling printStackTrace on the shared INTERRUPTED instance throws IllegalAccessError
        // instead of printing.
        assertThrows(IllegalAccessError.class, InterruptedDownloadException.INTERRUPTED::printStackTrace);
    }
}
