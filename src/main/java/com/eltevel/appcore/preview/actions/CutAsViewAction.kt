/*
 * Starts a background wallpaper cut for the file in the given action values, showing progress
 * while the task runs. When the task calls back, progress is hidden and the toast action runs;
 * nothing happens when the file or the activity is null.
 */
package com.eltevel.appcore.preview.actions

import android.app.Activity
import android.app.WallpaperManager
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.actions.CutWallpaperAction
import tasks.CutWallpaperTask
import common.ScreenSizes
import actions.Action
import actions.ToastAction

class CutAsViewAction(val activity: Activity?, private val progress: (Boolean) -> Unit, private val toastAction: ToastAction) : Action<ActionValues> {
    override fun execute(param: ActionValues) {
        if(param.file == null) return
        activity?.let {
            progress(true)
            val wallpaperManager = WallpaperManager.getInstance(activity)
            val screenSize = ScreenSizes.get(activity)
            // The callback catches and drops any exception from hiding progress or from the toast
            // action, so such a failure does not escape the task's callback.
            val asyncTask = CutWallpaperTask(screenSize, wallpaperManager, {
                try {
                    progress(false)
                    toastAction.execute()
                } catch (e: Exception) {
                }
            })
            // The same screen size goes both to the task and to the cut request.
            asyncTask.execute(CutWallpaperAction(param.file,0,screenSize,param.actionType,true))
        }
    }
}
