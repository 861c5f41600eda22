/*
 * Koin logger that writes to Android's Log under the tag [Koin]: DEBUG, INFO and WARNING map to
 * Log.d, Log.i and Log.w, and any other level goes to Log.e.
 */
package logger;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class AndroidLogger extends Logger {
    public AndroidLogger(Level level) {
        super(level);
        // Java requires super to come first, so a null level reaches the superclass before this
        // check throws.
        Intrinsics.checkNotNullParameter(level, "level");
    }

    @Override
    public void display(Level level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
        switch (level) {
            case DEBUG: {
                Log.d("[Koin]", msg);
                return;
            }
            case INFO: {
                Log.i("[Koin]", msg);
                return;
            }
            case WARNING: {
                Log.w("[Koin]", msg);
                return;
            }
            default: {
                Log.e("[Koin]", msg);
                return;
            }
        }
    }
}
