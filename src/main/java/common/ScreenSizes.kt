/*
 * Returns the screen size as a Point, read through the context's screenSize extension.
 */
package common

import android.content.Context
import android.graphics.Point
import support.screenSize

object ScreenSizes {
    fun get(context: Context): Point = context.screenSize
}
