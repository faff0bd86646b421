/*
 * Artwork moves a nullable list of ArtworkItem and a nullable Meta across Android parcels.
 * writeToParcel and Creator.createFromParcel must keep the same field order: a presence flag and a
 * count for the list, then each item, then a presence flag and the Meta.
 */
package com.welmero.instagrids.artwork

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Artwork(
    @SerializedName("data")
    val `data`: ArrayList<ArtworkItem>?,
    val meta: Meta?
): Parcelable {
    /**
     * Declared in the body, so it is not in equals or in the parcel; a restored Artwork resets it.
     */
    var itemType:Int = 0
    var message = ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Artwork> = Creator()
    }

    class Creator : Parcelable.Creator<Artwork> {
        override fun createFromParcel(source: Parcel): Artwork {
            // A flag of 0 means the list was null; any other value is followed by the item count.
            val data: ArrayList<ArtworkItem>? = if (source.readInt() == 0) {
                null
            } else {
                val list = ArrayList<ArtworkItem>()
                val length = source.readInt()
                for(i in 0 until length){
                    list.add(ArtworkItem.CREATOR.createFromParcel(source))
                }
                list
            }

            val meta: Meta? = if (source.readInt() == 0) {
                null
            } else {
                Meta.CREATOR.createFromParcel(source)
            }

            return Artwork(
                data,
                meta
            )
        }

        override fun newArray(size: Int): Array<Artwork?> = arrayOfNulls(size)
    }
    
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        val typeList = data
        if (typeList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val itemNumber = typeList.size
            // Example: two items write 1, 2, then each item's fields in order.
            writeInt(itemNumber)
            for(vl in typeList){
                vl.writeToParcel(this, flags)
            }
        }

        val typeMeta = meta
        if (typeMeta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            typeMeta.writeToParcel(this, flags)
        }
    }
}
