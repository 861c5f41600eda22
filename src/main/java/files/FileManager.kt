package files

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where wallpaper files go, named after the wallpaper id: downloads in the public Pictures folder
 * (so the media scan shows them), files to share, set or put on the lock screen in the app's cache.
 */
class FileManager(private val context: Context, private val folderName: String) {

    /**
     * Cache files live under cacheDir/<folderName>/<name>, one subfolder per use.
     */
    private fun cacheFolder(name: String) = File(File(context.cacheDir, folderName), name)

    private val downloadFolder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)

    /**
     * Every kind uses "<id>.jpg", e.g. id 42 gives 42.jpg, so the same id always maps to the same
     * file.
     */
    fun getDownloadFile(id: String) = File(downloadFolder, "$id.jpg")

    fun getShareFile(id: String) = File(cacheFolder("share"), "$id.jpg")

    fun getSetWallpaperFile(id: String) = File(cacheFolder("set"), "$id.jpg")

    fun getLockscreenFile(id: String) = File(cacheFolder("lockscreen"), "$id.jpg")

    /** Creates the folders the files above go in. */
    fun prepareDirectories() {
        // Existing folders are left as they are; a folder that cannot be made raises no error
        // here.
        listOf(downloadFolder, cacheFolder("share"), cacheFolder("set"),
            cacheFolder("lockscreen")).forEach { it.mkdirs() }
    }
}
