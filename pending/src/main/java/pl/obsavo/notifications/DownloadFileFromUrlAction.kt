package pl.obsavo.notifications

import android.net.Uri
import com.liulishuo.okdownload.core.listener.DownloadListener2
import o8.c_2
import r8.a_2
import java.io.File

class DownloadFileFromUrlAction(private val callback: (File?, String) -> Unit) {

    fun onResponse(file: File?, url: String) {
        callback.invoke(file, url)
    }

    private fun onError(t: Throwable?, url: String, file: File?) {
        object : HashMap<String, String>() {
            init {
                put("Url", url)
                put("FileDst", file?.absolutePath ?: "")
            }
        }
        onResponse(null, url)
    }

    /**
     * If the file exists and overwrite is false, the callback gets the existing file at once and
     * nothing is downloaded. Otherwise the old file is deleted first.
     */
    fun execute(url: String, fileToSave: File, overwrite: Boolean) {
        if (fileToSave.exists()) {
            if (!overwrite) {
                callback.invoke(fileToSave, url)
                return
            }
            fileToSave.delete()
        }

        // A failure building the Uri is turned into null so that it goes through the error path
        // below.
        var uri: Uri?
        try {
            uri = Uri.fromFile(fileToSave)
        } catch (e: Exception) {
            uri = null
        }

        if (uri == null) {
            onError(RuntimeException("Unable to create uri"), url, fileToSave)
            callback.invoke(null, url)
            return
        }

        c_2.a_2(url, uri)
            .b(true)
            .a()
            .s(object : DownloadListener2() {
                override fun taskStart(task: c_2) {}
                // Every end cause reaches the callback. Only COMPLETED passes a file, and every
                // other cause passes null.
                override fun taskEnd(task: c_2, cause: a_2, e: Exception?) {
                    when (cause) {
                        a_2.COMPLETED -> onResponse(task.t(), url)
                        a_2.ERROR,
                        a_2.PRE_ALLOCATE_FAILED,
                        a_2.FILE_BUSY,
                        a_2.SAME_TASK_BUSY -> onError(e, task.o(), task.t())
                        else -> onResponse(null, url)
                    }
                }
            })
    }
}
