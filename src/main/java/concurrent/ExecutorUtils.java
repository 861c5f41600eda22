package concurrent;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public abstract class ExecutorUtils {
    /**
     * Each call wraps the given executor in a new sequential executor (Guava's).
     */
    public static Executor createSerialExecutor(Executor executor) {
        return MoreExecutors.newSequentialExecutor(executor);
    }
}
