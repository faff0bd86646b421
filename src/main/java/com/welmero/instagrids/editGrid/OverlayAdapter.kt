/*
 * Lists the grid editor's overlay choices as fixed-size text tiles in a RecyclerView. The entries
 * are read once from the app's assets when the adapter is built. One entry is marked as selected
 * by its background colour, and a tap moves that mark and reports the chosen entry to
 * OnOverlaySelectedListener.
 */
package com.welmero.instagrids.editGrid

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/**
 * The grid editor's overlay textures: "none" first, then the images under assets/overlays. A tap
 * reports the asset path (or "none") and the position.
 */
class OverlayAdapter(
    private val context: Context,
    private val listener: OnOverlaySelectedListener
) : RecyclerView.Adapter<OverlayAdapter.OverlayHolder>() {

    interface OnOverlaySelectedListener {
        fun onOverlaySelected(text: String?, position: Int)
    }

    /**
     * If the assets folder can't be listed, only "none" remains. Otherwise the files are sorted by
     * name and given the "overlays/" prefix, so "grain.png" becomes "overlays/grain.png".
     */
    private val items: List<String> = listOf("none") +
        (context.assets.list("overlays")?.sorted()?.map { "overlays/$it" } ?: emptyList())
    private var selected = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayHolder {
        val size = dpToPx(56)
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(dpToPx(4), 0, dpToPx(4), 0) }
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 10f
        }
        return OverlayHolder(view)
    }

    override fun onBindViewHolder(holder: OverlayHolder, position: Int) {
        val item = items[position]
        // The label drops folder and extension, so "overlays/grain.png" shows as "grain"; "none"
        // has neither and stays as it is.
        holder.text.text = item.substringAfterLast('/').substringBeforeLast('.')
        holder.text.setBackgroundColor(if (position == selected) Color.GRAY else Color.DKGRAY)
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = pos
            // Both the old and the new tile are rebound to repaint their background colours;
            // tapping the tile that is already selected just rebinds that one tile twice.
            notifyItemChanged(old)
            notifyItemChanged(pos)
            listener.onOverlaySelected(items[pos], pos)
        }
    }

    class OverlayHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
