/*
 * Builds a row of round colour swatches from entry strings, where "none" and "picker" are special
 * entries and the rest are colour strings read with Color.parseColor. It keeps one selected
 * position, drawn with a white ring, and passes every tap to ColorSelectListener with the tapped
 * position and entry.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/**
 * The colour rows of the freestyle editor (background and border) and of the collage editor: "picker" (opens the
 * colour picker) first, then the palette. [withNone] puts a "none" entry (transparent) before them.
 */
open class ColorAdapter(
    private val context: Context,
    private val withNone: Boolean,
    private val listener: ColorSelectListener
) : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {

    interface ColorSelectListener {
        fun onColorSelected(position: Int, hexColor: String)
    }

    /**
     * With withNone the order is none, picker, then the palette, so palette colours start at index
     * 2; without it they start at index 1.
     */
    private val entries: List<String> =
        (if (withNone) listOf("none") else emptyList()) + listOf("picker") + palette.ColorAdapter.PALETTE
    private var selected = 0

    fun setSelectedPosition(position: Int) {
        selected = position
        // Redraws every swatch, so the ring disappears from the old position as it appears on the
        // new one.
        notifyDataSetChanged()
    }

    fun selectItem(position: Int) = setSelectedPosition(position)

    fun getSelectedPosition(): Int = selected

    /**
     * Maps an entry to a colour int: none gives transparent, and picker gives white.
     */
    fun getColor(position: Int): Int = when (val e = entries[position]) {
        "none" -> Color.TRANSPARENT
        "picker" -> Color.WHITE
        else -> Color.parseColor(e)
    }

    /** The palette position of [color], or -1. */
    fun indexOf(color: Int): Int = entries.indexOfFirst { it != "none" && it != "picker" && Color.parseColor(it) == color }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val size = dpToPx(36)
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4)) }
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        }
        return ColorHolder(view)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val entry = entries[position]
        holder.view.text = when (entry) { "none" -> "∅"; "picker" -> "+"; else -> "" }
        holder.view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The two special entries draw as dark grey circles, told apart by their ∅ or + text.
            setColor(if (entry == "none" || entry == "picker") Color.DKGRAY else Color.parseColor(entry))
            if (position == selected) setStroke(dpToPx(3), Color.WHITE)
        }
        holder.view.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping picker leaves the selection where it was; the listener still receives the
            // string "picker" as hexColor.
            if (entries[pos] != "picker") setSelectedPosition(pos)
            listener.onColorSelected(pos, entries[pos])
        }
    }

    class ColorHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
