/*
 * Retrofit interface for three statistics GET calls. Each takes its full address through @Url, and
 * Call<Void> discards any body.
 */
package com.eltevel.core.repositories.retrofit

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Url

interface RateRepository {

    @GET
    fun sendFavouriteStatistics(
        @Url url: String
    ): Call<Void>

    @GET
    fun sendDownloadStatistics(
        @Url url: String
    ): Call<Void>

    @GET
    fun sendSetWallpaperStatistics(
        @Url url: String
    ): Call<Void>

}
