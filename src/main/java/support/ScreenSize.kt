package support

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** The display's real size in pixels, system bars included. */
@Suppress("DEPRECATION")
val Context.screenSize: Point
    get() = Point().also { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it) }
