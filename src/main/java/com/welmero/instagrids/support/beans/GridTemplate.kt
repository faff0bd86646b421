/*
 * Holds one parsed page of grid templates: a list of TemplatesItem plus a Meta, mapped by Gson. It
 * is carried between components as a Parcelable that writes its fields by hand.
 */
package com.welmero.instagrids.support.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GridTemplate(
    @SerializedName("data") val data: ArrayList<TemplatesItem>?,
    val meta: Meta?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence int, 0 for null and 1 otherwise, and items
        // follow their count inline, so createFromParcel must read in exactly this order. Example:
        // two items and no meta give 1, 2, both items' fields, then 0.
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) item.writeToParcel(parcel, flags)
        }
        if (meta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GridTemplate> {
        override fun createFromParcel(parcel: Parcel): GridTemplate {
            val hasData = parcel.readInt()
            // An empty list is written as 1, 0 and comes back as an empty list, not null.
            val data: ArrayList<TemplatesItem>? = if (hasData == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<TemplatesItem>(size)
                for (i in 0 until size) list.add(TemplatesItem.createFromParcel(parcel))
                list
            }
            val hasMeta = parcel.readInt()
            val meta = if (hasMeta == 0) null else Meta.createFromParcel(parcel)
            return GridTemplate(data, meta)
        }

        override fun newArray(size: Int): Array<GridTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
