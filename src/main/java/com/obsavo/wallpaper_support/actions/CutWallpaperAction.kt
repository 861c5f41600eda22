package com.obsavo.wallpaper_support.actions

import android.graphics.Point
import common.ActionType
import java.io.File

/** What CutWallpaperTask sets: the file, cut to [screenSize] when [crop] is set, on the screen [actionType] names. */
data class CutWallpaperAction(val file: File?, val offset: Int, val screenSize: Point, val actionType: ActionType, val crop: Boolean)
