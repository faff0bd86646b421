/*
 * Feeds a RecyclerView with the grid editor's layer rows. The overlay items in items fill
 * positions 0 to size-1, and once setBackgroundImage has run one more row for the background
 * follows them. Rows are built in code by LayerHolder and bound either from an item's bitmap or
 * from the background Uri. A touch on a row's handle asks dragListener to start a drag, and the
 * drag then reaches onRowMoved, which reorders items. Taps and remove clicks go out through
 * OnLayerActionListener with the item's tag and position.
 */
package com.welmero.instagrids.editGrid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.support.view.overlaysticker.OverlayItem
import dragdrop.ItemMoveCallback
import dragdrop.OnStartDragListener
import util.dpToPx
import java.util.Collections

/**
 * The grid editor's layer list: one row per overlay image (in drawing order, draggable by its
 * handle, removable), then the background photo, which is reported as position -1.
 */
class LayerAdapter(
    private val context: Context,
    private val listener: OnLayerActionListener,
    private val dragListener: OnStartDragListener
) : RecyclerView.Adapter<LayerAdapter.LayerHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    interface OnLayerActionListener {
        fun onLayerSelected(pathString: String?, position: Int)
        fun onLayerRemoved(tag: String?, position: Int)
    }

    /**
     * Public so the editor can fill it; the adapter itself only reorders it, so any other change
     * must be followed by a notify call before the rows show it.
     */
    val items = ArrayList<OverlayItem>()
    private var backgroundUri: Uri? = null

    fun setBackgroundImage(uri: Uri) {
        backgroundUri = uri
        // Rebinds every row, since setting the Uri can add the background row as well as change
        // its picture.
        notifyDataSetChanged()
    }

    /**
     * With three overlays and a background set this gives 4, and position 3 is the background row;
     * without a background only the overlays count.
     */
    override fun getItemCount(): Int = items.size + if (backgroundUri != null) 1 else 0

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves that start or end on the background row, which lies past the last item, are
        // ignored, so the background stays last.
        if (fromPosition !in items.indices || toPosition !in items.indices) return
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerHolder = LayerHolder(parent.context)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: LayerHolder, position: Int) {
        // Every position past the overlays is the background row, where handle and remove are
        // hidden. The overlay branch makes them visible again, because holders are recycled
        // between both kinds of row.
        val isBackground = position >= items.size
        if (isBackground) {
            holder.image.setImageURI(backgroundUri)
            holder.handle.visibility = android.view.View.INVISIBLE
            holder.remove.visibility = android.view.View.INVISIBLE
        } else {
            holder.image.setImageBitmap(items[position].bitmap)
            holder.handle.visibility = android.view.View.VISIBLE
            holder.remove.visibility = android.view.View.VISIBLE
        }
        // Listeners are set anew on each bind; returning false leaves the touch event unconsumed.
        holder.handle.setOnTouchListener { _, e ->
            if (e.actionMasked == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder)
            false
        }
        holder.remove.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so a row
            // moved by dragging reports where it is now; the index check drops NO_POSITION and the
            // background row.
            val pos = holder.bindingAdapterPosition
            if (pos in items.indices) listener.onLayerRemoved(items[pos].tag(), pos)
        }
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Any other valid position is the background row, reported as -1 together with its Uri
            // as a string.
            if (pos in items.indices) listener.onLayerSelected(items[pos].tag(), pos)
            else listener.onLayerSelected(backgroundUri?.toString(), -1)
        }
    }

    /**
     * Each row is a horizontal LinearLayout made in code: the handle, then the image, which takes
     * the remaining width through weight 1, then remove.
     */
    class LayerHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        val handle = TextView(context)
        val image = ImageView(context)
        val remove = TextView(context)

        init {
            val row = itemView as LinearLayout
            val h = dpToPx(64)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            row.gravity = Gravity.CENTER_VERTICAL
            handle.text = "≡"
            handle.textSize = 24f
            handle.setTextColor(Color.WHITE)
            // The side padding is a quarter of the row height, which widens each glyph's touch
            // area; the image is set slightly shorter than the row.
            handle.setPadding(h / 4, 0, h / 4, 0)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            remove.text = "✕"
            remove.textSize = 20f
            remove.setTextColor(Color.WHITE)
            remove.setPadding(h / 4, 0, h / 4, 0)
            row.addView(handle)
            row.addView(image, LinearLayout.LayoutParams(0, h - dpToPx(8), 1f))
            row.addView(remove)
        }
    }
}
