package com.obsavo.wallpaper_support.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Hands the app's wallpaper files to other apps (res/xml/provider_paths.xml names the folders). */
class GenericFileProvider : FileProvider() {
    companion object {
        /** The file's content URI, or null when it is outside the shared folders. */
        @JvmStatic
        fun getUri(context: Context, file: File): Uri? = try {
            // The authority must equal the one the provider is declared with; getUriForFile throws
            // IllegalArgumentException for a file outside the configured paths.
            getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
