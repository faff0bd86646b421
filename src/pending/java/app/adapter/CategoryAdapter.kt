/*
 * RecyclerView adapter that shows a list of sticker categories, replaced as a whole by
 * setCategories. Each bind sets the row's name and image. It also sets a status icon: a green done
 * icon by default, or a lock tinted with the primary colour when the category's type is 1 and
 * PurchasePreferences.checkPurchase finds neither that category's key nor the unlock-all key. A
 * tap sends the category and its position to the listener. getCategory reads from the same backing
 * list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.grid.core.network.model.CategoryItem
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.PurchasePreferences
import com.welmero.instagrids.views.SquareImageView
import i.f.a.b.c
import i.f.a.b.d

class CategoryAdapter(
    private val activity: Activity,
    private val listener: OnCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val appClass = activity.application as ApplicationClass
    /**
     * Owned by the adapter; setCategories copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private val categories = ArrayList<CategoryItem>()
    /**
     * Built once and passed to every image load in onBindViewHolder.
     */
    private val imageOptions = c.b().apply {
        A(true)
        E(R.color.gray)
        C(R.color.gray)
        v(true)
        w(true)
        t(Bitmap.Config.RGB_565)
    }.u()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getCategory(position: Int): CategoryItem {
        return categories[position]
    }

    fun setCategories(stickerList: ArrayList<CategoryItem>) {
        categories.clear()
        categories.addAll(stickerList)
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * The suppression covers toLowerCase() below, which uses the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(ResourceIds.tvStickerCategory).text =
            categories[position].name

        d.j().d(
            categories[position].imageUrl,
            holder.itemView.findViewById<SquareImageView>(ResourceIds.ivStickerCategory),
            imageOptions
        )

        // The icon is reset to done on every bind, so a recycled row that showed a lock doesn't
        // keep it; the lock branch below overrides this reset.
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivStickerDownload)
            .setImageResource(R.drawable.ic_icon_done)
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivStickerDownload)
            .setColorFilter(ContextCompat.getColor(activity, R.color.green))

        // a paid category stays locked unless it or the unlock-all pack was bought
        categories[position].type?.let {
            // A null type, or any value other than 1, leaves the done icon in place.
            if (it == 1) {
                // Example: "Food & Drink" becomes "food & drink", then "food  drink", then
                // "food__drink", giving "sku_sticker_food__drink" with two underscores.
                val skuProductId = "sku_sticker_" +
                    categories[position].name.toLowerCase().replace("&", "").replace(" ", "_")
                val isBuySticker =
                    PurchasePreferences.checkPurchase(activity, skuProductId)
                if (!PurchasePreferences.checkPurchase(activity, "sku_unlock_all_stickers") && !isBuySticker) {
                    holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivStickerDownload)
                        .setImageResource(R.drawable.ic_lock)
                    holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivStickerDownload)
                        .setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary))
                }
            }
        }

        // The listener gets the position captured at bind time; the adapterPosition check only
        // drops taps while the holder has no position.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onCategoryClick(categories[position], position)
            }
        }
    }

    /**
     * Every viewType inflates the same layout; attachToRoot is false because RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.child_sticker_category, parent, false)
        )
    }

    /**
     * Implemented by the caller to react to a row tap, receiving the tapped category and its
     * index.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(category: CategoryItem, position: Int)
    }
}
