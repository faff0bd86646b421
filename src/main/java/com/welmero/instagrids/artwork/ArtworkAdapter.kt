package com.welmero.instagrids.artwork

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R

/** The artwork of the chosen category, as thumbnails; a tap picks one. */
class ArtworkAdapter(private val context: Context, private val listener: OnStickerListener) :
    RecyclerView.Adapter<ArtworkAdapter.ArtworkHolder>() {

    fun interface OnStickerListener {
        fun onStickerSelected(stickerItemData: ArtworkItem, position: Int)
    }

    val stickersList = ArrayList<ArtworkItem>()

    class ArtworkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById<ImageView>(R.id.imageViewArtwork)!!
    }

    override fun getItemCount(): Int = stickersList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtworkHolder =
        ArtworkHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_artwork, parent, false))

    override fun onBindViewHolder(holder: ArtworkHolder, position: Int) {
        Glide.with(context).load(stickersList[position].thumbimage).into(holder.thumb)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onStickerSelected(stickersList[at], at)
        }
    }
}
