/*
 * Checks that threads from NamedThreadFactory keep the given name and run at default priority, and
 * that the Failures helpers throw IllegalStateException with the expected messages.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Process;

import app.failures.Failures;
import app.thread.NamedThreadFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPiecesTest {
    @Test
    public void namedThreadRunsAtDefaultPriority() throws Exception {
        // The value stays at -100 if the runnable never runs, so the priority assertion fails.
        int[] priority = {-100};
        Thread thread = new NamedThreadFactory("loader")
                .newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        // Background priority is set before start, yet the runnable must still read the default.
        Process.setThreadPriority((int) thread.getId(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        thread.join();
        assertEquals("loader", thread.getName());
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, priority[0]);
    }

    @Test
    public void failuresThrowTheirMessages() {
        assertEquals("broken", assertThrows(IllegalStateException.class, () -> Failures.fail("broken")).getMessage());
        // With 0, failWithDefault throws the given message. With 1, the message becomes "should
        // not be called".
        assertEquals("kept", assertThrows(IllegalStateException.class, () -> Failures.failWithDefault("kept", 0, null)).getMessage());
        assertEquals("should not be called",
                assertThrows(IllegalStateException.class, () -> Failures.failWithDefault("x", 1, null)).getMessage());
    }
}
