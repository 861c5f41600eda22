package com.eltevel.core.communication

import f8.GsonBuilder
import jg.OkHttpClient
import xh.Converter
import xh.Retrofit
import yh.GsonConverterFactory

object HttpClient {

    const val BASE_SERVER = "https://media.example"

    private fun createGsonConverter(): Converter.Factory =
            GsonConverterFactory.create(GsonBuilder().create())

    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .build()
    }

    fun getBaseAddressBuilder(): Retrofit.Builder =
            getRetrofitBuilder(BASE_SERVER)
                    .addConverterFactory(createGsonConverter())

    fun getRetrofitBuilder(serverAddress: String): Retrofit.Builder =
            Retrofit.Builder()
                    .baseUrl(serverAddress)
                    .addConverterFactory(createGsonConverter())
                    .client(createClient())
}
