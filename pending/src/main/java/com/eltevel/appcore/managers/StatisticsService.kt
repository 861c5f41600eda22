package com.eltevel.appcore.managers

import retrofit2.Call
import retrofit2.http.Url
import zh.f_2

interface StatisticsService {
    @f_2
    fun sendFavouriteStatistics(@Url address: String): Call<Void?>

    @f_2
    fun sendShareStatistics(@Url address: String): Call<Void?>

    @f_2
    fun sendDownloadStatistics(@Url address: String): Call<Void?>

    @f_2
    fun sendSetWallpaperStatistics(@Url address: String): Call<Void?>
}
