/*
 * Builds one OkHttp client from two named interceptor sets, wraps it in an HttpClientProvider and
 * hands that, with the server address, to the RetrofitBuilder.
 */
package pl.obsavo.network.dagger

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pl.obsavo.network.retrofit.HttpClientProvider
import pl.obsavo.network.retrofit.RetrofitBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

/**
 * The HTTP client (timeouts, interceptors, request logging when debugging) and Retrofit for the
 * given server address.
 */
@Module
class NetworkModule(private val serverAddress: String, private val debug: Boolean, private val timeoutMs: Long) {

    /**
     * Contributes nothing; without it Dagger would have no binding for the named set when no other
     * module adds a network interceptor, and the same holds for the plain interceptor set below.
     */
    @Provides
    @ElementsIntoSet
    @Named(NETWORK_INTERCEPTORS)
    fun emptyNetworkInterceptors(): Set<Interceptor> = emptySet()

    @Provides
    @ElementsIntoSet
    @Named(INTERCEPTORS)
    fun emptyInterceptors(): Set<Interceptor> = emptySet()

    @Provides
    @Singleton
    fun getHttpClient(
        @Named(NETWORK_INTERCEPTORS) networkInterceptors: Set<Interceptor>,
        @Named(INTERCEPTORS) interceptors: Set<Interceptor>
    ): HttpClientProvider {
        // Connect, read and write each get the full timeoutMs, e.g. 15000 gives 15 seconds apiece;
        // OkHttp reads 0 as no timeout.
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        interceptors.forEach { builder.addInterceptor(it) }
        // Added after the other application interceptors, so it logs requests as they have changed
        // them; the BODY level writes headers and bodies in full.
        if (debug) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return HttpClientProvider(builder.build())
    }

    @Provides
    @Singleton
    fun getRetrofitBuilder(httpClientProvider: HttpClientProvider): RetrofitBuilder =
        RetrofitBuilder(serverAddress, httpClientProvider)

    companion object {
        const val NETWORK_INTERCEPTORS = "networkInterceptors"
        const val INTERCEPTORS = "interceptors"
    }
}
