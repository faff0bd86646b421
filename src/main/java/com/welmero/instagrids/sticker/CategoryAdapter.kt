/*
 * Binds the sticker categories to rows inflated from item_artwork_category, each showing a name, a
 * thumbnail loaded with Glide and a PRO badge. setCategoryList replaces the whole list. The lock
 * state is worked out on each bind from the category's premium flag and two purchase checks, so a
 * purchase shows up on the next rebind. Taps pass the category and its position to
 * CategoryListener.
 */
package com.welmero.instagrids.sticker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import model.StickerCategory
import utils.isPurchased

/** The sticker categories; premium ones the user does not own show a "PRO" badge. */
class CategoryAdapter(private val activity: Activity, private val listener: CategoryListener) :
    RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    fun interface CategoryListener {
        fun onCategorySelected(category: StickerCategory?, position: Int)
    }

    private val categories = ArrayList<StickerCategory?>()

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById<ImageView>(R.id.imageViewCategory)!!
        val name: TextView = view.findViewById<TextView>(R.id.textViewCategory)!!
        val pro: TextView = view.findViewById<TextView>(R.id.textViewPro)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategoryList(list: List<StickerCategory?>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Throws NullPointerException when the entry at that position is null, and setCategoryList
     * does accept null entries.
     */
    fun getCategory(position: Int): StickerCategory = categories[position]!!

    /**
     * Every row uses the same layout, so a single view type serves them all.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_artwork_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category?.name
        // The per-category SKU is built from the name: "Love & Hearts" becomes "love & hearts",
        // then "love  hearts", then "sku_sticker_love__hearts". A null category gives just
        // "sku_sticker_".
        val sku = "sku_sticker_" + (category?.name ?: "").lowercase().replace("&", "").replace(" ", "_")
        // A row is locked only when premium == 1 and neither the unlock-all SKU nor the category's
        // own SKU is owned; a null category is never locked.
        val locked = category?.premium == 1 && !isPurchased(activity, "sku_unlock_all_stickers") && !isPurchased(activity, sku)
        holder.pro.visibility = if (locked) View.VISIBLE else View.GONE
        Glide.with(activity).load(category?.thumb).into(holder.thumb)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // The entry passed on may be null.
            if (at != RecyclerView.NO_POSITION) listener.onCategorySelected(categories[at], at)
        }
    }
}
