package com.obsavo.wallpaper_support.actions

import common.ActionType
import common.AdsState
import java.io.File

/** One wallpaper action request: which wallpaper, what to do, the file once it is there, and when the ad runs. */
data class ActionValues(val wallpaperId: Int, val actionType: ActionType, val file: File?, val actionPosition: AdsState) {
    /** Other names the screens read. */
    val type get() = actionType
    /**
     * action and type both return actionType; adsState returns actionPosition.
     */
    val action get() = actionType
    val adsState get() = actionPosition
}
