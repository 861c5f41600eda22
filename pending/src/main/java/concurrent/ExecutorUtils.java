package concurrent;

import java.util.concurrent.Executor;

public abstract class ExecutorUtils {
    /**
     * Each call wraps the given executor in a new SerialExecutor instance.
     */
    public static Executor createSerialExecutor(Executor executor) {
        return new SerialExecutor(executor);
    }
}
