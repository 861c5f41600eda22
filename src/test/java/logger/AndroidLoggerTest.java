/*
 * Checks that AndroidLogger, a Koin logger, writes each Koin level under the tag "[Koin]" with the
 * matching Android log priority.
 */
package logger;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.logger.Level;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidLoggerTest {
    @Test
    public void eachLevelGoesToItsLogPriority() {
        AndroidLogger logger = new AndroidLogger(Level.DEBUG);
        logger.debug("d");
        logger.info("i");
        logger.warn("w");
        logger.error("e");
        List<String> seen = new ArrayList<>();
        // Each entry becomes its priority number followed by its message, so level and text are
        // compared together.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("[Koin]")) seen.add(item.type + item.msg);
        assertEquals(List.of(Log.DEBUG + "d", Log.INFO + "i", Log.WARN + "w", Log.ERROR + "e"), seen);
    }
}
