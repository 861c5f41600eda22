package com.obsavo.wallpaper_support.actions

import actions.Action
import android.app.Activity
import android.content.Intent
import callers.SystemWallpaperCallback
import com.obsavo.android.activities.ActivityResultManager
import com.obsavo.wallpaper_support.files.GenericFileProvider
import java.io.File

/**
 * Hands the file to the system's "set as" screen to be set as wallpaper. When that screen closes,
 * [onSuccess] runs if it reports OK and [onFailure] otherwise.
 */
class SetWallpaperAction(
    private val activity: Activity,
    private val activityResultManager: ActivityResultManager,
    private val onSuccess: SystemWallpaperCallback,
    private val onFailure: SystemWallpaperCallback
) : Action<File> {
    override fun execute(param: File) {
        // With no content URI for the file, onFailure runs at once and no screen is shown.
        val uri = GenericFileProvider.getUri(activity, param) ?: return onFailure.onResult()
        val intent = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/*")
            .putExtra("mimeType", "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Registered before starting, so the result finds its callback. Any result but RESULT_OK,
        // including back, runs onFailure. Code 7301 differs from ShareWallpaperAction's 7302.
        activityResultManager.register(REQUEST_CODE) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) onSuccess.onResult() else onFailure.onResult()
        }
        // The chooser lets the user pick the app; the grant flag lets that app read the file URI.
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 7301
    }
}
