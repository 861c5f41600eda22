package action

/** An action that takes no argument. */
fun interface Action {
    /**
     * Runs with whatever the implementation captured; ActionChains.withParam binds its argument
     * this way.
     */
    fun execute()
}
