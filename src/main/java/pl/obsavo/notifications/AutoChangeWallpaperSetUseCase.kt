/*
 * Contract for setting an image file as the device wallpaper; the file may be null.
 */
package pl.obsavo.notifications

import java.io.File

interface AutoChangeWallpaperSetUseCase {
    fun setFileAsWallpaper(file: File?)
}
