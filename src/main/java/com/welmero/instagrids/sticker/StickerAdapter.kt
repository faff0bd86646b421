/*
 * Shows the stickers of one category in a RecyclerView. Each sticker is an item_artwork image that
 * Glide loads from the sticker's thumb, or from its url when thumb is null. The caller fills the
 * public stickerList, and a tap hands the StickerItem and its position to StickerListener.
 */
package com.welmero.instagrids.sticker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import model.StickerItem

/** The stickers of the chosen category, as thumbnails; a tap picks one. */
class StickerAdapter(private val activity: Activity, private val listener: StickerListener) :
    RecyclerView.Adapter<StickerAdapter.StickerHolder>() {

    fun interface StickerListener {
        fun onStickerClicked(stickerItemData: StickerItem, i: Int)
    }

    /**
     * Filled from outside, and each change needs a notify call before it shows. Entries may be
     * null, and rows for such entries ignore taps.
     */
    val stickerList = ArrayList<StickerItem?>()

    class StickerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById<ImageView>(R.id.imageViewArtwork)!!
    }

    override fun getItemCount(): Int = stickerList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder =
        StickerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_artwork, parent, false))

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val sticker = stickerList[position]
        Glide.with(activity).load(sticker?.thumb ?: sticker?.url).into(holder.thumb)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The row's position is looked up when the click happens. A row with NO_POSITION or a
            // null entry is ignored, so the listener only ever receives a non-null item.
            val item = if (at == RecyclerView.NO_POSITION) null else stickerList[at]
            if (item != null) listener.onStickerClicked(item, at)
        }
    }
}
