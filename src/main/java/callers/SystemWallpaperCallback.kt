package callers

/** Told that the system's set-wallpaper screen has closed. */
fun interface SystemWallpaperCallback {
    /**
     * Gets no result code; SetWallpaperAction picks which callback runs.
     */
    fun onResult()
}
