/*
 * Runs a CutAsViewAction on the action's file and wires in the result action, bound to a copy of
 * the values with ad position AFTER, as the step that runs after the cut.
 */
package com.eltevel.appcore.preview.actions

import androidx.fragment.app.FragmentActivity
import com.obsavo.wallpaper_support.actions.ActionValues
import common.AdsState
import actions.Action
import actions.ActionChains

class SetAsCutAction(
    private val activity: FragmentActivity?,
    private val progressView : (Boolean) -> Unit,
    private val resultAction: Action<ActionValues>
) : Action<ActionValues> {

    override fun execute(param: ActionValues) {
        val setWallpaper = CutAsViewAction(
            activity, progressView,
        ActionChains.withParam(
            resultAction, param.copy(
                actionPosition = AdsState.AFTER,
            )))

        // A null or missing file does nothing, and progress is never shown.
        param.file?.let {
            if(it.exists()) setWallpaper.execute(param)
        }
    }
}
