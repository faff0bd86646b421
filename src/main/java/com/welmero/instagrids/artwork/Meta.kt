/*
 * Paging metadata (count, page and status) that ArtworkCategory writes and reads through this
 * class's writeToParcel and CREATOR.
 */
package com.welmero.instagrids.artwork

import android.os.Parcel
import android.os.Parcelable

data class Meta(
        val count: Int,
        val page: Int,
        val status: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeInt(page)
        writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return with(parcel) {
                Meta(
                        readInt(), readInt(), readString()!!
                )

            }
        }
        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
