package com.obsavo.android.logic.actions

import android.view.View
import providers.ViewProvider

/** Sets the visibility of the view that [viewProvider] looks up on each call. */
class VisibilityChangeAction(private val viewProvider: ViewProvider<out View>) {

    enum class Visibility(val value: Int) { VISIBLE(View.VISIBLE), INVISIBLE(View.INVISIBLE), GONE(View.GONE) }

    fun setVisibility(visibility: Visibility) {
        // Looks the view up on each call, so a recreated view is still reached.
        viewProvider.provide().visibility = visibility.value
    }
}
