package window

import android.view.View

/** Kotlin extension form of ViewVisibilityUtils: GONE and VISIBLE. */
fun View.hide() = ViewVisibilityUtils.hide(this)

fun View.show() = ViewVisibilityUtils.show(this)
