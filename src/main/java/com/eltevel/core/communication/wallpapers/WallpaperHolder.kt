/*
 * Keeps an in-memory map from a type string to its wallpaper list; adding a type replaces its
 * list, and unknown types return an empty list.
 */
package com.eltevel.core.communication.wallpapers

import com.eltevel.core.models.Wallpaper

object WallpaperHolder {

    private var wallpapers = mutableMapOf<String, List<Wallpaper>>()

    fun addWallpapers(type: String, items: List<Wallpaper>) {
        wallpapers[type] = items
    }

    fun getWallpapersFor(type: String) = wallpapers[type] ?: emptyList()

}
