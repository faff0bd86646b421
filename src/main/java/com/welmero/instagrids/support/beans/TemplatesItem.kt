/*
 * Represents one template entry with an id, a paid flag and two URLs. It is parcelled as two ints
 * then two strings, and GridTemplate writes and reads items inline through these methods.
 */
package com.welmero.instagrids.support.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TemplatesItem(
    val id: Int,
    val isPaid: Int,
    val image_url: String,
    val zip_url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isPaid)
        parcel.writeString(image_url)
        parcel.writeString(zip_url)
    }


    companion object CREATOR : Parcelable.Creator<TemplatesItem> {
        override fun createFromParcel(parcel: Parcel): TemplatesItem {
            return TemplatesItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplatesItem?> {
            return arrayOfNulls(size)
        }
    }
}
