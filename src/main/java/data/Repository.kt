package data

import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.models.Wallpaper

/**
 * The app's data as the view models see it: the stored favourites (each change is also reported to
 * the statistics).
 */
class Repository {
    /**
     * Each call goes straight to FavoritesManager; nothing is cached here.
     */
    fun isFavorite(id: Int) = FavoritesManager.isFavorite(id)

    fun addFavorite(wallpaper: Wallpaper) = FavoritesManager.addToFavorites(wallpaper)

    fun removeFavorite(id: Int) = FavoritesManager.removeFromFavorites(id)
}
