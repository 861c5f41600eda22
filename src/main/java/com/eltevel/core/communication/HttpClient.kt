/*
 * Builds Retrofit builders that parse responses with Gson and send requests through an OkHttp
 * client. Callers get unbuilt builders, so they can add further options before calling build().
 */
package com.eltevel.core.communication

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    /**
     * Base URL used by getBaseAddressBuilder.
     */
    const val BASE_SERVER = "https://media.example"

    private fun createGsonConverter(): Converter.Factory =
            GsonConverterFactory.create(GsonBuilder().create())

    /**
     * Each call creates a new client with OkHttp's default settings.
     */
    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .build()
    }

    fun getBaseAddressBuilder(): Retrofit.Builder =
            getRetrofitBuilder(BASE_SERVER)
                    .addConverterFactory(createGsonConverter())

    /**
     * Sets the base URL, a Gson converter and a fresh client.
     */
    fun getRetrofitBuilder(serverAddress: String): Retrofit.Builder =
            Retrofit.Builder()
                    .baseUrl(serverAddress)
                    .addConverterFactory(createGsonConverter())
                    .client(createClient())
}
