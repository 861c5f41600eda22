/*
 * Checks two executors under Robolectric. MainThreadExecutor posts a task to the main looper
 * instead of running it at once. A serial executor built on a four-thread pool still runs its
 * tasks one at a time, in the order they were submitted.
 */
package concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExecutorsTest {
    @Test
    public void mainThreadRunsLaterAndSerialRunsInOrder() throws Exception {
        List<Integer> seen = new ArrayList<>();
        MainThreadExecutor.INSTANCE.execute(() -> seen.add(-1));
        // The task is only queued; it runs when the main looper is idled on the next line.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), seen);

        Executor serial = ExecutorUtils.createSerialExecutor(Executors.newFixedThreadPool(4));
        List<Integer> order = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            serial.execute(() -> order.add(n));
            expected.add(i);
        }
        // A final task counts the latch down, so by the time it runs, all twenty earlier tasks
        // have finished.
        CountDownLatch done = new CountDownLatch(1);
        serial.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // order is a plain ArrayList filled from pool threads. It holds 0 to 19 in order only if
        // no two tasks overlap.
        assertEquals(expected, order);
    }
}
