/*
 * Carries an artwork's id and two image strings through a Parcel, written and read as int, string,
 * string.
 */
package com.welmero.instagrids.artwork

import android.os.Parcel
import android.os.Parcelable

data class ArtworkItem(
        val id: Int,
        val original: String,
        val thumbimage: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(original)
        writeString(thumbimage)
    }

    companion object CREATOR : Parcelable.Creator<ArtworkItem> {
        override fun createFromParcel(parcel: Parcel): ArtworkItem {
            return with(parcel) {
                // The reads follow argument order, so reordering the constructor parameters needs
                // a matching change to writeToParcel.
                ArtworkItem(
                        readInt(), readString()!!, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ArtworkItem?> {
            return arrayOfNulls(size)
        }
    }
}
