package app.thread;

import android.os.Process;

/**
 * Resets the thread priority to the default and then delegates to the actual
 * Runnable.
 */
final class PriorityRunnable implements Runnable {
    private final Runnable task;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Called from run(), so the change applies to the thread executing the task, not the
        // thread that built it.
        android.os.Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
