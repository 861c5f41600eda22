/*
 * Downloads the wallpaper for an action from the current server into a local file chosen by action
 * type, then hands the action, with that file and an ad position, to the callback. An existing
 * file skips the network. OkDownload progress reaches progressPropagator as 0 to 100. Errors are
 * sent to App Center Crashes and then resolved like a missing result, so the callback still runs.
 * The action waits in actionHolder between execute and the asynchronous onResponse, so a later
 * execute replaces the action that earlier downloads report with.
 */
package com.eltevel.appcore.preview.actions

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import responses.ResponseHandler
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.microsoft.appcenter.crashes.Crashes
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.files.GenericFileProvider
import progress.ProgressHandler
import holders.ValueHolder
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import common.AdsState
import common.ActionType
import actions.Action
import java.io.File

class DownloadAction(private val callback: (ActionValues) -> Unit, private val progressPropagator: (Int) -> Unit) : Action<ActionValues>, ResponseHandler<File?>,
    ProgressHandler<Int> {

    /**
     * Holds the action from the latest execute, which onResponse reads once the download ends.
     */
    private val actionHolder = ValueHolder<ActionValues>()

    /**
     * SHARE maps to the share URL, and the three set types map to the set URL. Every other type,
     * such as DOWNLOAD, maps to the download URL.
     */
    val wallpaperDownloadAddressProvider: (ActionValues) -> String  = { action: ActionValues ->
        val server = getDaggerAppComponent().serversProvider.currentServer

        when(action.actionType) {
            ActionType.SHARE -> server.getWallpaperShare(action.wallpaperId)
            ActionType.SET_WALLPAPER, ActionType.SET_ON_LOCKSCREEN, ActionType.SET_BY_SYSTEM_INTENT ->
                server.getWallpaperSet(action.wallpaperId)

            else -> server.getWallpaperDownload(action.wallpaperId)
        }
    }

    /**
     * The destination is keyed by the wallpaper id as a string. SET_ON_LOCKSCREEN gets its own
     * lockscreen file even though it uses the same set URL as SET_WALLPAPER.
     */
    private var fileProvider : (ActionValues) -> File = { action: ActionValues ->
        val manager = getDaggerAppComponent().fileManager


        when(action.actionType) {
            ActionType.SHARE -> manager.getShareFile(action.wallpaperId.toString())
            ActionType.SET_WALLPAPER, ActionType.SET_BY_SYSTEM_INTENT -> manager.getSetWallpaperFile(action.wallpaperId.toString())
            ActionType.SET_ON_LOCKSCREEN -> manager.getLockscreenFile(action.wallpaperId.toString())
            else -> manager.getDownloadFile(action.wallpaperId.toString())
        }
    }

    override fun execute(caller: ActionValues) {
        // Id 0 means there is nothing to download, so the unchanged action goes straight to the
        // callback, with no progress events and no change to actionHolder.
        if(caller.wallpaperId == 0) callback(caller)
        else {
            // Stored before the download starts so the asynchronous onResponse can rebuild the
            // result.
            actionHolder.value = caller

            val downloadUrl = wallpaperDownloadAddressProvider(caller)
            val file = fileProvider(caller)

            // A file that is already present is reused, with no download and no progress events.
            if(!file.exists()) {

                // If Uri.fromFile throws, the null result is sent through onError instead of
                // starting a download.
                val destinationUri = try {
                    Uri.fromFile(file)
                } catch (e: Exception) {
                    null
                }

                if(destinationUri == null) {
                    val exception = RuntimeException("Unable to create uri")

                    onError(exception,downloadUrl,file)
                }
                else {
                    // setPassIfAlreadyCompleted(true) lets OkDownload end at once for a task it
                    // has already completed.
                    val task = DownloadTask
                        .Builder(downloadUrl, destinationUri)
                        .setPassIfAlreadyCompleted(true)
                        .build()

                    task.enqueue(object : OwnDownloadListener() {
                        override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator) {
                            onDownloadImageFinish()

                            // COMPLETED passes the downloaded file. The four failure causes are
                            // tracked and then handled as a null result. Other causes, such as
                            // CANCELED, give onResponse(null) directly.
                            when(cause) {
                                EndCause.COMPLETED ->  onResponse(task.file)
                                EndCause.ERROR, EndCause.PRE_ALLOCATE_FAILED, EndCause.FILE_BUSY, EndCause.SAME_TASK_BUSY ->
                                    onError(e,task.url,task.file)

                                else -> onResponse(null)
                            }
                        }

                        override fun taskStart(task: DownloadTask) {
                            onDownloadImageStart()
                        }

                        override fun propagateProgress(percent: Long) {
                            onDownloadImageProgress(percent.toInt())
                        }

                    })
                }
            } else onResponse(file)
        }
    }

    /**
     * A null file is replaced by the expected path from fileProvider, so the callback always gets
     * a File, which may not exist after a failure. DOWNLOAD and DOWNLOAD_CARD are forced to
     * AdsState.AFTER, and other types keep their own position.
     */
    override fun onResponse(file: File?) {
        val action = actionHolder.value
        val file2 = file ?: fileProvider(action)
        val actionPosition = (if (action.actionType == ActionType.DOWNLOAD
            || action.actionType == ActionType.DOWNLOAD_CARD
        ) AdsState.AFTER else action.actionPosition)
        callback(action.copy(file = file2, actionPosition = actionPosition))
    }

    /**
     * Scanning starts during construction: the static scanFile call and the scan broadcast both
     * run from init.
     */
    class SingleMediaScanner(
        private val context: Context,
        private val mFile: File
    ) :
        MediaScannerConnection.MediaScannerConnectionClient {
        private val mMs: MediaScannerConnection

        init {
            this.mMs = MediaScannerConnection(context, this)
            execute()
        }
        private fun execute() {
            MediaScannerConnection.scanFile(
                context, arrayOf(
                    mFile.absolutePath
                ), arrayOf("image/jpeg")
            ) { _, _ -> }
            scanMedia(mFile)
        }

        private fun scanMedia(file : File) {
            // The broadcast is sent only when GenericFileProvider returns a uri for the file.
            val uri : Uri? = GenericFileProvider.getUri(context,file)

            uri?.let {
                val mediaScanIntent: Intent =
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                context.sendBroadcast(mediaScanIntent)
            }
        }

        override fun onMediaScannerConnected() {
            mMs.scanFile(mFile.absolutePath, "image/*")
            scanMedia(mFile)
        }

        /**
         * The connection is dropped once a scan reports completion.
         */
        override fun onScanCompleted(path: String, uri: Uri) {
            mMs.disconnect()
        }
    }

    /**
     * 0 maps to start (0), and 1 to 99 pass through unchanged. Anything else, including null and
     * 100, counts as finished and sends 100; for example, 57 sends 57 and 120 sends 100.
     */
    override fun propagate(param: Int?) {
        when(param) {
            0 -> {
                onDownloadImageStart()
            }
            in 1..99 -> {
                onDownloadImageProgress(param!!)
            }
            else -> onDownloadImageFinish()
        }
    }

    private fun onDownloadImageFinish() {
        progressPropagator(100)
    }

    private fun onDownloadImageProgress(progress : Int) {
        progressPropagator(progress)
    }

    private fun onDownloadImageStart() {
        progressPropagator(0)
    }

    /**
     * Only a non-null exception is tracked, with the URL and the destination path, or an empty
     * path when the file is null. Progress is then set to 100 and onResponse(null) runs, so the
     * callback still gets the fallback file.
     */
    private fun onError(exception: Throwable?, downloadUrl : String, file: File?) {
        if (exception != null) {
            Crashes.trackError(exception,
                object : HashMap<String, String>() {
                    init {
                        put("Url", downloadUrl)
                        put("FileDst", if ((file != null)) file.absolutePath else "")
                    }
                }, null
            )
        }

        onDownloadImageFinish()
        onResponse(null)
    }
}
