package threading

/** The thread that view-model state changes run on. */
interface PostExecutionThread {
    /**
     * Callers must not rely on the block running either at once or later.
     */
    fun post(block: Runnable)
}
