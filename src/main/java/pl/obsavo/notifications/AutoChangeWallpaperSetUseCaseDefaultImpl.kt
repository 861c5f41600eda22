/*
 * Decodes an image file into a full-colour bitmap and installs it through WallpaperManager. A null
 * file or an image that cannot be decoded leaves the wallpaper unchanged.
 */
package pl.obsavo.notifications

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.File

class AutoChangeWallpaperSetUseCaseDefaultImpl(
    private val context: Context,
) : AutoChangeWallpaperSetUseCase {

    override fun setFileAsWallpaper(file: File?) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val bitmap = file?.absolutePath?.let { BitmapFactory.decodeFile(it, options) }
        bitmap?.let { bmpWallpaper ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later this sets only the home-screen wallpaper, with no crop hint
                // and backup disabled.
                wallpaperManager.setBitmap(bmpWallpaper, null, false, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(bmpWallpaper)
            }
        }
    }
}
