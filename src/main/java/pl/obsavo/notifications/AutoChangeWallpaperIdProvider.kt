/*
 * Supplies the wallpaper URL an automatic change should use, or null.
 */
package pl.obsavo.notifications

interface AutoChangeWallpaperIdProvider {
    fun getWallpaperUrlToAutochange(skipInterval: Boolean): String?
}
