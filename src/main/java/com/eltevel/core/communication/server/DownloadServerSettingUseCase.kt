/*
 * Downloads the server settings response through the ServerRepository service, either as an RxJava
 * Observable or as a blocking call. Both paths share one Retrofit instance with a fixed base URL,
 * a Gson converter and the app's OkHttp client. The Rx path is what ServerConfigLoader uses to try
 * several addresses.
 */
package com.eltevel.core.communication.server

import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.Optional
import com.eltevel.core.models.response.ServerResponse
import com.eltevel.core.repositories.retrofit.ServerRepository
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.Executors

class DownloadServerSettingUseCase {

    private val gsonConverter: Converter.Factory by lazy {
        GsonConverterFactory.create(GsonBuilder().create())
    }

    /**
     * The RxJava2 call adapter lets ServerRepository methods return Observables instead of Calls.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
            .addConverterFactory(gsonConverter)
            .baseUrl("https://config.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getDaggerAppComponent().okHttpBuilder.httpClient)
            .build()

    /**
     * Network subscriptions in rxDownloadConfig run on this pool of four threads.
     */
    val scheduler : Scheduler = Schedulers.from(Executors.newFixedThreadPool(4))

    /**
     * A failed download does not end the stream with an error. It emits Optional(null), which lets
     * a caller merging several addresses skip the failed one and keep waiting for the others.
     */
    fun rxDownloadConfig(address: String): Observable<Optional<ServerResponse>> {
        return rxDownloadSettings(address)
                .map { Optional(it) }
                .subscribeOn(scheduler)
                .onErrorReturn { Optional(null) }
    }

    fun rxDownloadSettings(param: String): Observable<ServerResponse> =
        retrofit.create(ServerRepository::class.java).getServersRx(param)

    /**
     * Blocks the calling thread. Retrofit's body() is null for unsuccessful responses, and then
     * the `!!` throws a NullPointerException.
     */
    fun downloadSettings(param: String) =
            retrofit.create(ServerRepository::class.java).getServers(param).execute().body()!!

}
