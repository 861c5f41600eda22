package logger

/**
 * Writes a debug message.
 */
fun interface Logger {
    /**
     * A fun interface, so a lambda such as Logger { Log.d(tag, it) } implements it.
     */
    fun log(message: String)
}
