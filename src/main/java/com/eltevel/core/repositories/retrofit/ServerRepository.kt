package com.eltevel.core.repositories.retrofit

import com.eltevel.core.models.response.ServerResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The server configuration, fetched from a full config address (R.string.server1 / server2).
 */
interface ServerRepository {

    @GET
    fun getServers(@Url address: String): Call<ServerResponse?>

    /**
     * The Rx form of getServers; it needs the RxJava call adapter in the Retrofit setup.
     */
    @GET
    fun getServersRx(@Url address: String): Observable<ServerResponse>
}
