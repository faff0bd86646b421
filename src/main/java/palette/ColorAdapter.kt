package palette

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/**
 * The grid editor's colour rows. Entry 0 is "none" (white for text, no stroke, the sticker's own
 * colours) when [withNone] is set; then comes "picker" (the custom colour picker), then the palette.
 */
class ColorAdapter(
    private val context: Context,
    private val withNone: Boolean,
    private val listener: OnColorSelectedListener
) : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {

    interface OnColorSelectedListener {
        fun onColorSelected(position: Int, color: String)
    }

    private val entries: List<String> =
        (if (withNone) listOf("none") else emptyList()) + listOf("picker") + PALETTE
    private var selected = -1
    private var stickerMode = false

    fun setStickerMode(stickerMode: Boolean) {
        this.stickerMode = stickerMode
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun selectedPosition(): Int = selected.coerceAtLeast(0)

    fun colorStringAt(position: Int): String = when (val e = entries[position]) {
        "none" -> if (stickerMode) "#00000000" else "#ffffff"
        "picker" -> "#ffffff"
        else -> e
    }

    fun colorAt(position: Int): Int = Color.parseColor(colorStringAt(position))

    /** The palette position of [color], or -1. */
    fun indexOfColor(color: Int): Int {
        for (i in entries.indices) {
            val e = entries[i]
            if (e != "none" && e != "picker" && Color.parseColor(e) == color) return i
        }
        return -1
    }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val size = dpToPx(36)
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4)) }
            gravity = android.view.Gravity.CENTER
        }
        return ColorHolder(view)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val entry = entries[position]
        val fill = when (entry) {
            "none", "picker" -> Color.DKGRAY
            else -> Color.parseColor(entry)
        }
        holder.view.text = when (entry) {
            "none" -> "∅"
            "picker" -> "+"
            else -> ""
        }
        holder.view.setTextColor(Color.WHITE)
        holder.view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(fill)
            if (position == selected) setStroke(dpToPx(3), Color.WHITE)
        }
        holder.view.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (entries[pos] != "picker") select(pos)
            listener.onColorSelected(pos, entries[pos])
        }
    }

    class ColorHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        val PALETTE = listOf(
            "#000000", "#ffffff", "#f44336", "#e91e63", "#9c27b0", "#3f51b5", "#2196f3",
            "#00bcd4", "#009688", "#4caf50", "#ffeb3b", "#ff9800", "#795548", "#9e9e9e"
        )
    }
}
