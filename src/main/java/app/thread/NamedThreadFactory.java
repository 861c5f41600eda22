/*
 * Builds threads from the platform default factory and wraps each task so that it resets its
 * thread to default priority before running. Every thread gets the name passed in.
 */
package app.thread;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Adds a name to each thread created by the delegate.
 *
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result = defaultFactory.newThread(
            new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));

        // Every thread from this factory gets this same name, so the name alone does not tell two
        // threads apart.
        result.setName(threadName);

        return result;
    }
}
