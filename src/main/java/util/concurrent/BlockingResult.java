/*
 * Holds one value that is set once: setResult stores it and opens a one-count latch, get blocks on
 * that latch, and isDone polls it without waiting. Once the value is set, any pending callbacks
 * run on the UI thread with it, and the list is then cleared.
 */
package util.concurrent;

import com.microsoft.appcenter.utils.HandlerUtils;
import com.microsoft.appcenter.utils.async.AppCenterConsumer;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingResult implements Result{
    private Object value;
    private Collection<Object> pendingCallbacks;

    private final CountDownLatch readyLatch = new CountDownLatch(1);

    public synchronized void setResult(Object value) {
        // Only the first value is kept; later calls return here, and synchronized makes the check
        // and the store atomic between setters.
        if (isDone()) {
            return;
        }

        // The value is stored before the latch opens, so a thread released from get reads it.
        this.value = value;
        readyLatch.countDown();

        if (pendingCallbacks != null) {
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Iterator<Object> it = pendingCallbacks.iterator();

                    while (it.hasNext()) {
                        ((AppCenterConsumer<Object>) it.next()).accept(value);
                    }
                    pendingCallbacks = null;
                }
            });
        }
    }

    public boolean isDone() {
        while (true) {
            try {
                // A zero-length wait returns at once, true only after countDown; an interrupt just
                // retries the poll.
                return readyLatch.await(0L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {

            }
        }
    }

    @Override
    public Object get() {
        while (true) {
            try {
                // Waits with no timeout and resumes after interrupts, so get returns only once
                // setResult has run.
                readyLatch.await();
                break;
            } catch (InterruptedException e) {
            }
        }
        return value;
    }

}
