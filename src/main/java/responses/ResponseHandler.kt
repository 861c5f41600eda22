/*
 * A callback that is handed one response of type T.
 */
package responses

interface ResponseHandler<T> {
    fun onResponse(response: T)
}
