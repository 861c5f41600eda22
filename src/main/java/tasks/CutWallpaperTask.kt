package tasks

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.util.Log
import com.eltevel.appcore.asynctasks.OwnAsyncTask
import com.obsavo.wallpaper_support.actions.CutWallpaperAction
import common.ActionType
import java.io.IOException

/**
 * In the background, cuts the file to the screen's proportions, scales it to the screen size and
 * sets it as the home or lock screen wallpaper; then runs [onFinished] on the main thread.
 */
@Suppress("DEPRECATION")
class CutWallpaperTask(
    private val screenSize: Point,
    private val wallpaperManager: WallpaperManager,
    private val onFinished: () -> Unit
) : OwnAsyncTask<CutWallpaperAction, Unit, Unit>() {

    override fun doInBackground(vararg params: CutWallpaperAction) {
        val action = params[0]
        // With no file, or one BitmapFactory can't decode, the task returns without setting a
        // wallpaper.
        val source = action.file?.let { BitmapFactory.decodeFile(it.absolutePath) } ?: return
        val bitmap = if (action.crop) cut(source) else source
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // These flags exist from API 24. Below that only the home screen can be set, so a
                // lock-screen action sets the home wallpaper.
                val which = if (action.actionType == ActionType.SET_ON_LOCKSCREEN) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM
                // A null crop hint uses the whole bitmap; true allows the wallpaper to be backed
                // up.
                wallpaperManager.setBitmap(bitmap, null, true, which)
            } else {
                wallpaperManager.setBitmap(bitmap)
            }
        } catch (e: IOException) {
            Log.e("CutWallpaperTask", "Setting the wallpaper failed", e)
        }
    }

    /** The largest middle part with the screen's proportions, scaled to the screen size. */
    private fun cut(source: Bitmap): Bitmap {
        // The larger ratio makes the screen's shape fit inside the source.
        val scale = maxOf(screenSize.x.toFloat() / source.width, screenSize.y.toFloat() / source.height)
        // Example: for a 1080x1920 screen and a 2000x2000 source, scale is max(0.54, 0.96) = 0.96,
        // so the part is 1125x2000. The clamp keeps float error from going past the source, and
        // keeps the part at least 1 pixel.
        val width = (screenSize.x / scale).toInt().coerceIn(1, source.width)
        val height = (screenSize.y / scale).toInt().coerceIn(1, source.height)
        // Centred: an odd leftover pixel goes to the right or bottom margin.
        val part = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        // The part already has the screen's proportions, so this keeps the aspect ratio to within
        // a pixel, scaling up or down.
        return Bitmap.createScaledBitmap(part, screenSize.x, screenSize.y, true)
    }

    override fun onPostExecute(result: Unit) {
        onFinished()
    }
}
