package com.welmero.instagrids.artwork

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import utils.PurchaseUtils

/** The artwork categories; pro categories the user does not own show a "PRO" badge. */
class ArtworkCategoryAdapter(private val context: Context, private val listener: OnStickerCategoryListener) :
    RecyclerView.Adapter<ArtworkCategoryAdapter.CategoryHolder>() {

    fun interface OnStickerCategoryListener {
        fun onStickerCategorySelected(item: ArtworkCategoryItem?, position: Int)
    }

    private val categories = ArrayList<ArtworkCategoryItem>()

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById<ImageView>(R.id.imageViewCategory)!!
        val name: TextView = view.findViewById<TextView>(R.id.textViewCategory)!!
        val pro: TextView = view.findViewById<TextView>(R.id.textViewPro)!!
    }

    fun setStickerCategory(list: List<ArtworkCategoryItem>) {
        val old = categories.size
        categories.clear()
        notifyItemRangeRemoved(0, old)
        categories.addAll(list)
        notifyItemRangeInserted(0, categories.size)
    }

    fun getStickerCategory(position: Int): ArtworkCategoryItem = categories[position]

    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_artwork_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = categories[position]
        holder.name.text = item.name
        val locked = item.pro == 1 && !PurchaseUtils.isPurchased(context, "sku_unlock_all_stickers") &&
            !PurchaseUtils.isPurchased(context, item.sku)
        holder.pro.visibility = if (locked) View.VISIBLE else View.GONE
        Glide.with(context).load(item.thumb).into(holder.thumb)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onStickerCategorySelected(categories[at], at)
        }
    }
}
