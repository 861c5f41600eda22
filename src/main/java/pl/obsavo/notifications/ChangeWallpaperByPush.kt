/*
 * Sets the wallpaper from the file attached to a Notification. It repeats the decode-and-set steps
 * of the default wallpaper use case, but lets setBitmap failures escape as IOException.
 */
package pl.obsavo.notifications

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import java.io.IOException

class ChangeWallpaperByPush(
    private val context: Context
) {
    @Throws(IOException::class)
    fun setWallpaper(notification: Notification) {
        // A notification without a file has nothing to set, so the call returns quietly.
        val file = notification.file ?: return
        val wallpaperManager = WallpaperManager.getInstance(context)
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        // decodeFile yields null for a missing or unreadable image, which skips the wallpaper
        // change.
        bitmap?.let { bmpWallpaper ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bmpWallpaper, null, false, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(bmpWallpaper)
            }
        }
    }
}
