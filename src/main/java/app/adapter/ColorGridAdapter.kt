/*
 * Shows a row of color swatches in a RecyclerView and tracks which one is selected. Each item's
 * name is either an "r,g,b" decimal triple, drawn as a tinted dot, or an asset path containing
 * "none.png", drawn as that bitmap. A tap on a swatch first moves the selection ring through
 * setSelectedPosition and then reports the position to the OnColorSelectedListener.
 * findColorPosition maps a packed color back to an index, so callers can preselect a swatch.
 */
package app.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.grid.model.ToggleItem
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.dpToPx
import java.io.IOException

class ColorGridAdapter(
    private val context: Context,
    colorData: ArrayList<ToggleItem>,
    private val onColorListener: OnColorSelectedListener
) : RecyclerView.Adapter<ItemViewHolder>() {

    interface OnColorSelectedListener {
        fun onColorSelected(position: Int)
    }

    /**
     * Holds its own list, filled once in init from the constructor argument, so later adds or
     * removes on the caller's list do not change the items shown.
     */
    private val colors = ArrayList<ToggleItem>()

    /**
     * Index whose ring is shown; starts at the first item.
     */
    private var selectedPosition = 0

    init {
        colors.addAll(colorData)
    }

    /**
     * Compares only the RGB bytes, ignoring alpha, against names in "r,g,b" form; for example
     * 0xFF336699 gives "51,102,153". Falls back to index 0 when nothing matches.
     */
    fun findColorPosition(color: Int): Int {
        // Kotlin gives `and` and `shr` the same precedence and applies them left to right, so the
        // mask is applied before the shift.
        val r = color and 0xff0000 shr 16
        val g = color and 0x00ff00 shr 8
        val b = color and 0x0000ff

        val match = "$r,$g,$b"
        for (i in colors.indices) {
            if (colors[i].name.equals(match))
                return i
        }
        return 0
    }

    /**
     * Rebuilds the swatch color with the given alpha, so the item's name must be a comma-separated
     * decimal triple.
     */
    fun getColorWithAlpha(alpha: Int, position: Int): Int {
        val rgb = colors[position].name!!.split(",").toTypedArray()
        var red = rgb[0].toInt()
        var green = rgb[1].toInt()
        var blue = rgb[2].toInt()
        return Color.argb(alpha, red, green, blue)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // End items get 12dp on their outer edge, and inner gaps add up to 12dp (6 + 6), so
        // spacing looks even across the row.
        lp.leftMargin = if (position == 0) dpToPx(12) else dpToPx(6)
        lp.rightMargin = if (position == itemCount - 1) dpToPx(12) else dpToPx(6)

        // The first item's swatch is hidden when its isPaid flag is set; every other case makes it
        // visible again, which recycled views need.
        if (position == 0 && colors[position].isPaid) holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).visibility =
            View.GONE else holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).visibility =
            View.VISIBLE


        if (colors[position].name!!.contains("none.png")) {
            // Each branch resets what the other one sets (filter, background, image), because a
            // recycled holder may still show the previous item.
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).colorFilter = null
            // use image view
            try {
                val bitmap = context.assets.open(colors[position].name!!).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
                holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor)
                    .background = BitmapDrawable(context.resources, bitmap)
                holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor)
                    .setImageDrawable(null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            // color
            val rgb = colors[position].name!!.split(",").toTypedArray()
            val r = rgb[0].toInt()
            val g = rgb[1].toInt()
            val b = rgb[2].toInt()
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).background = null
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_dot))
            // SRC_ATOP tints only the dot's opaque pixels, keeping its shape.
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).setColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.SRC_ATOP)
        }

        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivRing).visibility =
            if (selectedPosition == position) View.VISIBLE else View.GONE

        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.ivColor).setOnClickListener {
            // The bound position can be stale after list changes, so the live adapter position is
            // read at tap time, and taps during a removal are ignored.
            val newPosition = holder.adapterPosition
            if (newPosition != RecyclerView.NO_POSITION) {
                setSelectedPosition(newPosition)
                onColorListener.onColorSelected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.child_color_grid, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Notifies the old index first so its ring is hidden on rebind, then the new index so its ring
     * appears.
     */
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun getItemCount() = colors.size
}
