package com.eltevel.core.repositories.retrofit

import com.eltevel.core.models.response.AppAdResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The exit-ad list; the address is R.string.polecane_wyjdz with its placeholders filled.
 */
interface AppAdRepository {

    /**
     * A full address replaces the base URL; a relative one is resolved against it.
     */
    @GET
    fun getAdApp(@Url address: String): Call<List<AppAdResponse>>
}
