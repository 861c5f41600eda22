/*
 * Wires click handlers onto exit-with-rate views already in the activity layout, so that each one
 * dismisses, finishes the activity or starts the rating action.
 */
package com.eltevel.appcore.exit_views

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltevel.appcore.R
import rating.RateAppAction

class ShowExitWithRate(activity: FragmentActivity, val onDismiss: () -> Unit) : ShowExitBase(activity) {

    fun showExitWithRate() {
        // Each lookup uses !!, so a missing view id throws when this runs.
        activity.findViewById<View>(R.id.exit_view_container_with_rate)!!.setOnClickListener { onDismiss() }

        activity.findViewById<View>(R.id.btn_exit2)!!.setOnClickListener { activity.finish() }
        activity.findViewById<View>(R.id.btn_cancel2)!!.setOnClickListener { onDismiss() }
        activity.findViewById<View>(R.id.btnClose2)!!.setOnClickListener { onDismiss() }
        // Tapping the stars runs the rate action, then dismisses and closes the activity.
        activity.findViewById<View>(R.id.starsContainer)!!.setOnClickListener {
            RateAppAction(activity).execute()
            onDismiss()
            activity.finish()
        }
    }
}
