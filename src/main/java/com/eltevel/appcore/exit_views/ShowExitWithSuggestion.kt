/*
 * Sets up the exit-with-suggestion views already in the activity layout. The container and the
 * cancel and close buttons dismiss, and the exit button finishes the activity. Up to three ad
 * slots are filled from the list. A slot with an item shows its image and opens its link before
 * finishing, and a slot without an item is hidden.
 */
package com.eltevel.appcore.exit_views

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.eltevel.appcore.R
import com.eltevel.core.models.response.AppAdResponse
import com.facebook.drawee.view.SimpleDraweeView
import com.obsavo.android.logic.actions.OpenUrlAction

class ShowExitWithSuggestion(activity: FragmentActivity, val onDismiss: () -> Unit) : ShowExitBase(activity) {

    /**
     * A missing view id is skipped without error, and a null item hides the slot.
     */
    private fun fillSuggestion(rootView: View, data: AppAdResponse?, id: Int) {
        val view = rootView.findViewById<SimpleDraweeView>(id)
        if (view != null) {
            if (data != null) {
                view.visibility = View.VISIBLE

                view.setImageURI(data.mImageURL)
                view.setOnClickListener {
                    OpenUrlAction(activity).execute(data.mLink)
                    activity.finish()
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    fun showExitWithSuggestion(suggestions: List<AppAdResponse>?) {
        activity.findViewById<View>(R.id.exit_view_container_with_suggestion)!!.setOnClickListener { onDismiss() }

        activity.findViewById<View>(R.id.btn_exit3)!!.setOnClickListener { activity.finish() }
        activity.findViewById<View>(R.id.btn_cancel3)!!.setOnClickListener { onDismiss() }
        activity.findViewById<View>(R.id.btnClose3)!!.setOnClickListener { onDismiss() }

        val suggestionContainer = activity.findViewById<LinearLayout>(R.id.suggestions)!!
        // getOrNull gives null for a null or short list, so a one-item list shows slot 1 and hides
        // slots 2 and 3.
        fillSuggestion(suggestionContainer, suggestions?.getOrNull(0), R.id.imgAppAd1)
        fillSuggestion(suggestionContainer, suggestions?.getOrNull(1), R.id.imgAppAd2)
        fillSuggestion(suggestionContainer, suggestions?.getOrNull(2), R.id.imgAppAd3)
    }
}
