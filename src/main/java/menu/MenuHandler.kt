package menu

/** Handles a selected menu item; true when it was handled. */
fun interface MenuHandler {
    /**
     * A fun interface, so a lambda over itemId can implement it.
     */
    fun handle(itemId: Int): Boolean
}
