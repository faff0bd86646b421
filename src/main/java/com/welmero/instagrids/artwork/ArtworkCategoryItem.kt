/*
 * Describes one artwork category entry and writes its five fields to a Parcel in declaration
 * order; CREATOR reads them back in the same order.
 */
package com.welmero.instagrids.artwork

import android.os.Parcel
import android.os.Parcelable

data class ArtworkCategoryItem(
        val id: Int,
        val name: String,
        val pro: Int,
        val sku: String,
        val thumb: String


) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeInt(pro)
        writeString(sku)
        writeString(thumb)
    }

    companion object CREATOR : Parcelable.Creator<ArtworkCategoryItem> {
        override fun createFromParcel(parcel: Parcel): ArtworkCategoryItem {
            return with(parcel) {
                // Arguments are evaluated left to right, so the reads line up with the writes: id,
                // name, pro, sku, thumb. Each !! throws if a string reads back as null.
                ArtworkCategoryItem(
                        readInt(),readString()!!,readInt(),readString()!!,readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ArtworkCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
