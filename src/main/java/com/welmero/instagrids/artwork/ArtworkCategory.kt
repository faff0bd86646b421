/*
 * Holds a page of artwork category items plus its Meta, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the list and then the Meta, delegating
 * each element to its own writeToParcel. CREATOR reads them back in exactly that order, since a
 * Parcel carries no field names.
 */
package com.welmero.instagrids.artwork

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ArtworkCategory(
        @SerializedName("data")
        val data: ArrayList<ArtworkCategoryItem>?,
        val meta: Meta?
) : Parcelable {
    // Not written to the parcel
    var itemType: Int = 0
    /**
     * These are declared outside the constructor, so they are left out of the data class equals,
     * hashCode and copy. A recreated instance gets 0 and an empty string back.
     */
    var message: String = ""


    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a marker: 0 for null, 1 otherwise
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count tells the reader how many items follow; an empty list writes 1 then 0.
            writeInt(data.size)
            var x = 0
            while (x != data.size) {
                data.get(x).writeToParcel(dest, flags)
                x++
            }
        }

        if (meta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            meta.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ArtworkCategory> {
        override fun createFromParcel(parcel: Parcel): ArtworkCategory {
            val dataIsNotNull = parcel.readInt()
            var data: ArrayList<ArtworkCategoryItem>?
            if (dataIsNotNull == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList<ArtworkCategoryItem>(size)
                var i = 0
                while (i != size) {
                    data.add(i, ArtworkCategoryItem.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }


            // This marker is read only after every item, matching the write order.
            var metaIsNotNull = parcel.readInt()
            var meta: Meta? = null
            if (metaIsNotNull != 0) {
                meta = Meta.CREATOR.createFromParcel(parcel)

            }


            return with(parcel) {
                ArtworkCategory(data, meta)
            }
        }

        override fun newArray(size: Int): Array<ArtworkCategory?> {
            return arrayOfNulls(size)
        }
    }
}
