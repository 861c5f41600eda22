package actions

/** An action that takes one argument. */
fun interface Action<T> {
    /**
     * Runs with [param]; ActionChains.withParam can bind the argument ahead of time.
     */
    fun execute(param: T)
}
