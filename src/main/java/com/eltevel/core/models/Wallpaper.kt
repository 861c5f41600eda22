/*
 * Parcelable wallpaper model identified only by an integer id, which it also copies into the
 * inherited mId.
 */
package com.eltevel.core.models

import android.os.Parcel
import android.os.Parcelable

data class Wallpaper(
    val id: Int
) : BaseModel(), Parcelable {

    init {
        mId = id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id is written, so createFromParcel must read back exactly one int for a round trip to
     * work.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            return Wallpaper(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
