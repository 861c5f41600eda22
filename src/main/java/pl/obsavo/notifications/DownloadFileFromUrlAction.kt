/*
 * Downloads a URL into a local file with OkDownload and reports the outcome through a callback
 * that takes the resulting file, or null, and the URL. execute first checks for an existing file,
 * then builds a file Uri and enqueues the task. The listener's taskEnd maps each end cause to a
 * callback call.
 */
package pl.obsavo.notifications

import android.net.Uri
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File

class DownloadFileFromUrlAction(private val callback: (File?, String) -> Unit) {

    fun onResponse(file: File?, url: String) {
        callback.invoke(file, url)
    }

    /**
     * The throwable and file are ignored, so errors reach the callback only as a null file.
     */
    private fun onError(t: Throwable?, url: String, file: File?) {
        onResponse(null, url)
    }

    fun execute(url: String, fileToSave: File, overwrite: Boolean) {
        // An existing file is handed back unchanged unless overwrite is set. In that case it is
        // deleted so the download starts fresh.
        if (fileToSave.exists()) {
            if (!overwrite) {
                callback.invoke(fileToSave, url)
                return
            }
            fileToSave.delete()
        }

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

        DownloadTask.Builder(url, uri)
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {}
                // Only COMPLETED passes a file. Every other end cause, including cancellation,
                // reaches the callback with null.
                override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                    when (cause) {
                        EndCause.COMPLETED -> onResponse(task.file, url)
                        EndCause.ERROR,
                        EndCause.PRE_ALLOCATE_FAILED,
                        EndCause.FILE_BUSY,
                        EndCause.SAME_TASK_BUSY -> onError(e, task.url, task.file)
                        else -> onResponse(null, url)
                    }
                }
            })
    }
}
