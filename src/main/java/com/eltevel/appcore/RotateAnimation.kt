/*
 * Starts an endless rotation of the given view around its own centre, one full turn every 2500 ms.
 */
package com.eltevel.appcore

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

fun getRotateAnimation(view: View) {
    val retAnim = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    retAnim.duration = 2500
    retAnim.repeatCount = Animation.INFINITE
    view.animation = retAnim
    retAnim.start()
}
