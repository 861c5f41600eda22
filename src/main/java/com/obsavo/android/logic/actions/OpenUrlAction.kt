package com.obsavo.android.logic.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import actions.Action

/** Opens a URL in whatever app handles it. */
class OpenUrlAction(private val activity: Activity) : Action<String> {
    override fun execute(param: String) {
        // Throws ActivityNotFoundException when no app handles the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(param)))
    }
}
