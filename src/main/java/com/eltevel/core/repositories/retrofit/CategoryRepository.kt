package com.eltevel.core.repositories.retrofit

import com.eltevel.core.models.response.CategoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Wallpaper categories of the current image server, by language and page.
 */
interface CategoryRepository {

    /**
     * A relative path, so it resolves against the base URL of the current image server.
     */
    @GET("categories.json")
    fun getCategories(@Query("lang") language: String, @Query("page") page: Int): Call<CategoryResponse>
}
