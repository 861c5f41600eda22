/*
 * Retrofit GET calls where the full URL is passed on each call through @Url, each returning a Call
 * with no body type.
 */
package com.eltevel.appcore.managers

import retrofit2.Call
import retrofit2.http.Url
import retrofit2.http.GET

interface StatisticsService {
    @GET
    fun sendFavouriteStatistics(@Url address: String): Call<Void?>

    @GET
    fun sendShareStatistics(@Url address: String): Call<Void?>

    @GET
    fun sendDownloadStatistics(@Url address: String): Call<Void?>

    @GET
    fun sendSetWallpaperStatistics(@Url address: String): Call<Void?>
}
