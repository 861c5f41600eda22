/*
 * Reports a wallpaper download, favorite toggle or set action as a GET request. Each method reads
 * a URL template from a string resource and fills its placeholders through updateAddress. It then
 * creates a RateRepository from the base manager's Retrofit and enqueues the call with the shared
 * callback.
 */
package com.eltevel.core.managers

import com.eltevel.appcore.ApplicationBase
import com.eltevel.appcore.R
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.core.repositories.retrofit.RateRepository

import retrofit2.Callback

class RateManager
    : BaseApiManager(daggerAppComponent.retrofitBuilder.getForCustomUrl().invoke("http://stats.example/android_v4/")) {

    private val callback: Callback<Void> = RateCallback()

    // replace swaps every occurrence, so a template such as "a/[ID]/b/[GID]" with id 5 becomes
    // "a/5/b/" followed by the unique app id.
    private fun updateAddress(address: String, wallpaperId: Int): String {
        val updated = address.replace("[ID]", wallpaperId.toString())

        return updated.replace("[GID]", daggerAppComponent.uniqueAppId)
    }

    fun download(wallpaperId: Int) {
        var address =
            ApplicationBase.getContext().getString(R.string.zglos_pobierz)
        address = updateAddress(address, wallpaperId)
        val repository =
            getRetrofit().create(RateRepository::class.java)
        repository.sendDownloadStatistics(address).enqueue(callback)
    }

    fun favorite(wallpaperId: Int, like: Boolean) {
        var address =
            ApplicationBase.getContext().getString(R.string.zglos_lubi)
        // [LUBI] is filled after the shared placeholders, with one of two fixed values chosen by
        // like.
        address = updateAddress(address, wallpaperId).replace("[LUBI]", if (like) "TAK" else "NIE")
        val repository =
            getRetrofit().create(RateRepository::class.java)
        repository.sendFavouriteStatistics(address).enqueue(callback)
    }

    fun set(wallpaperId: Int) {
        var address = ApplicationBase.getContext().getString(R.string.zglos_set)
        address = updateAddress(address, wallpaperId)
        val repository =
            getRetrofit().create(RateRepository::class.java)
        repository.sendSetWallpaperStatistics(address).enqueue(callback)
    }

}
