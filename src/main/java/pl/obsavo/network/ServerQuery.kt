package pl.obsavo.network

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * One server call: creates the Retrofit service, makes the call for a parameter and reports the
 * body, or a [NetworkFailure] for an error code, an empty body or an exception. Retrofit delivers
 * the outcome on the main thread.
 */
abstract class ServerQuery<P, R, S>(
    private val retrofit: Retrofit,
    private val service: Class<S>,
    private val callback: Callback<P, R>
) {
    abstract fun getServiceCall(service: S, param: P): Call<R?>

    fun execute(param: P) {
        // retrofit.create runs on every execute, so no service instance is kept between calls.
        getServiceCall(retrofit.create(service), param).enqueue(object : retrofit2.Callback<R?> {
            override fun onResponse(call: Call<R?>, response: Response<R?>) {
                val body = response.body()
                // A success with no body also counts as failure and keeps the HTTP code, e.g. 204.
                if (response.isSuccessful && body != null) {
                    callback.onResult(param, body)
                } else {
                    callback.onFailure(NetworkFailure(response.code(), response.message(), null))
                }
            }

            override fun onFailure(call: Call<R?>, t: Throwable) {
                // Code 0 marks a failure with no HTTP response, such as a timeout or a lost
                // connection.
                callback.onFailure(NetworkFailure(0, t.message, t))
            }
        })
    }
}
