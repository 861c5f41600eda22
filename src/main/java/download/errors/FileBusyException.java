/*
 * Shared FILE_BUSY signal; the abstract class and private constructor leave it the only instance.
 */
package download.errors;

import java.io.IOException;

public abstract class FileBusyException extends IOException {
    public static final FileBusyException FILE_BUSY = new FileBusyException() {};

    private FileBusyException() {
        super("File busy after run");
    }
}
