package pl.obsavo.network.retrofit

import okhttp3.OkHttpClient

/**
 * The one OkHttp client the app's Retrofit instances share.
 */
class HttpClientProvider(val httpClient: OkHttpClient)
