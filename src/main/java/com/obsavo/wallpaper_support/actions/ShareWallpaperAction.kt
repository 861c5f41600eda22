/*
 * Sends a wallpaper file to other apps through the share chooser and reports Shared, Cancelled or
 * Error to onResult.
 */
package com.obsavo.wallpaper_support.actions

import android.app.Activity
import android.content.Intent
import app.actions.ActionHelper
import com.obsavo.android.actions.ResultAction
import com.obsavo.wallpaper_support.files.GenericFileProvider
import result.ShareResult
import java.io.File

/** Shares the file as a JPEG, with [text], through the system's share chooser. */
class ShareWallpaperAction(private val file: File?, private val text: String) : ResultAction<ShareResult> {
    override fun execute(helper: ActionHelper, onResult: (ShareResult) -> Unit) {
        // A null file or a missing content URI ends with Error before anything is launched.
        val uri = file?.let { GenericFileProvider.getUri(helper.context, it) } ?: return onResult(ShareResult.Error)
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Registered before launch, so the callback is in place when the chooser returns.
        // RESULT_OK maps to Shared and any other code to Cancelled.
        helper.activityResultManager.register(REQUEST_CODE) { resultCode, _ ->
            onResult(if (resultCode == Activity.RESULT_OK) ShareResult.Shared else ShareResult.Cancelled)
        }
        @Suppress("DEPRECATION")
        helper.activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
    }

    private companion object {
        /**
         * Differs from SetWallpaperAction's 7301, so the two results reach different callbacks.
         */
        const val REQUEST_CODE = 7302
    }
}
