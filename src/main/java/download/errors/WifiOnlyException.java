/*
 * Signals that the task may be downloaded only over a Wi-Fi network.
 */
package download.errors;

import java.io.IOException;

public class WifiOnlyException extends IOException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
