/*
 * Keeps an in-memory cache of favorite rows, which is loaded from the ActiveAndroid table when the
 * object is first used and reloaded after each add or remove. Add and remove also report the
 * change through RateManager, passing true or false. Listing and checking read only the cache, so
 * they see the table as of the last reload.
 */
package com.eltevel.appcore.managers

import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.eltevel.core.managers.RateManager
import com.eltevel.core.models.Favorites
import com.eltevel.core.models.Wallpaper

object FavoritesManager {
    /**
     * Readers treat a null cache as no favorites.
     */
    private var favorites: List<Favorites>? = null

    init {
        reloadElements()
    }

    private fun reloadElements() {
        favorites = Select()
                .from(Favorites::class.java)
                .execute()
    }

    private fun sendStatistics(favoriteId: Int, like: Boolean) {
        RateManager().favorite(favoriteId, like)
    }

    /**
     * Add to favorites
     *
     * @param wallpaper favorite wallpaper
     * @return was added to favorites
     */
    fun addToFavorites(wallpaper: Wallpaper): Boolean {
        val fav = Favorites()
        fav.mId = wallpaper.id
        fav.save()
        // Reloading before reporting lets isFavorite and getFavourites see the new row at once.
        reloadElements()

        sendStatistics(wallpaper.id, true)
        return true
    }

    fun getFavourites(): List<Wallpaper> {
        return if (favorites != null) {
            val r: MutableList<Wallpaper> = ArrayList(favorites!!.size)
            favorites!!.forEach { favorites -> r.add(favorites.toWallpaper()) }
            r
        } else
            listOf()
    }

    /**
     * Check is wallpaper with given id is favorite
     *
     * @param wallpaperId wallpaper id
     * @return is favorite
     */
    fun isFavorite(wallpaperId: Int): Boolean {
        if (favorites != null) {
            for (fav in favorites!!) {
                if (fav.mId == wallpaperId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Remove favorite
     *
     * @param wallpaperId wallpaper id
     * @return was delete from favorites
     */
    fun removeFromFavorites(wallpaperId: Int): Boolean {
        // A negative id returns false without touching storage or sending statistics.
        if (wallpaperId < 0) {
            return false
        }

        Delete().from(Favorites::class.java).where("mId = ?", wallpaperId)
                .execute<Favorites>()
        reloadElements()

        sendStatistics(wallpaperId, false)
        return true
    }
}
