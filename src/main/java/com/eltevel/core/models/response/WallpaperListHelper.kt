/*
 * Builds wallpapers from a comma-separated id string; null gives an empty list.
 */
package com.eltevel.core.models.response

import com.eltevel.core.models.Wallpaper

fun getWallpapers(list: String?): List<Wallpaper> {
    // "12,7" gives ids 12 and 7, while blank or spaced pieces make toInt throw.
    return list?.split(",")?.map { Wallpaper(it.toInt()) } ?: emptyList()
}
