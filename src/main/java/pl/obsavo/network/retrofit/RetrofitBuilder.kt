package pl.obsavo.network.retrofit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit instances with Gson and RxJava2 support over the shared client: one for the default
 * server address, and any number for other base URLs.
 */
class RetrofitBuilder(private val serverAddress: String, private val httpClientProvider: HttpClientProvider) {

    /**
     * Built on first use; every later caller gets that same instance.
     */
    val defaultServer: Retrofit by lazy { getForCustomUrl().invoke(serverAddress) }

    /**
     * Each call of the returned function builds a new Retrofit. Retrofit rejects a base URL that
     * doesn't end in "/".
     */
    fun getForCustomUrl(): (String) -> Retrofit = { url ->
        Retrofit.Builder()
            .baseUrl(url)
            .client(httpClientProvider.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
