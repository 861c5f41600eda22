// Stand-in for the Google Mobile Ads SDK's client logger (internal, not served).
package mobileads;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.w("Ads", message);
    }
}
