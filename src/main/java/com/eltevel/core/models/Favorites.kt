/*
 * Stores a favorite as an ActiveAndroid table row holding one wallpaper id in column mId.
 * toWallpaper turns a row into a Wallpaper.
 */
package com.eltevel.core.models

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

@Table(name = "Favorite")
class Favorites : Model() {
    @Column(name = "mId")
    var mId = 0

    fun toWallpaper(): Wallpaper = Wallpaper(mId)

    companion object {
        // Returns the column name as a plain string, matching the @Column name above.
        val pictureIdName: String
            get() = "mId"
    }
}
