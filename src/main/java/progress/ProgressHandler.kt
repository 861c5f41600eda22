/*
 * Receives progress updates of type T, which may be null.
 */
package progress

interface ProgressHandler<T> {
    fun propagate(param: T?)
}
