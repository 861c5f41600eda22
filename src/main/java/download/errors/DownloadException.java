/*
 * General download failure: an IOException that carries only a message.
 */
package download.errors;

import java.io.IOException;

public class DownloadException extends IOException {
    public DownloadException(String message){
        super(message);
    }
}
