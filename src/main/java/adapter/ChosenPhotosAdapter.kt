/*
 * Keeps an ordered list of chosen MediaStoreImage items behind a RecyclerView. The remove button
 * deletes a row and reports it to PreviewListener, and a long press asks the listener to start a
 * drag. ChosenPhotosTouchCallback turns drag steps into move() calls, so the list order always
 * matches what the user sees, and callers read the result through selectedImages().
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import com.welmero.instagrids.picker.model.MediaStoreImage
import listener.PreviewListener
import java.util.Collections

/**
 * The photos chosen in the picker, in the order they will be used: each can be removed, and a
 * long press drags it to another place. PreviewLauncher (the strip) and GridPhotoAdapter (the
 * full-screen grid) show the same kind of list.
 */
abstract class ChosenPhotosAdapter(
    protected val context: Context,
    items: ArrayList<MediaStoreImage>,
    private val listener: PreviewListener
) : RecyclerView.Adapter<ChosenPhotosAdapter.PhotoHolder>() {
    /**
     * The list passed in is used as is, not copied, so the caller's list changes with every edit
     * made here.
     */
    protected val items: ArrayList<MediaStoreImage> = items

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imageViewChosen)!!
        val remove: View = view.findViewById<View>(R.id.buttonRemoveChosen)!!
    }

    /**
     * Returns a copy, so later edits here do not change what the caller holds.
     */
    fun selectedImages(): ArrayList<MediaStoreImage> = ArrayList(items)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<MediaStoreImage>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun move(from: Int, to: Int) {
        // Swaps the two entries: dragging row 0 onto row 1 of [a, b, c] gives [b, a, c].
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chosen_photo, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        Glide.with(context).load(items[position].contentUri).centerCrop().into(holder.image)
        holder.remove.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // NO_POSITION means the row is already leaving the list, so a second tap during the
            // remove animation is ignored.
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // The item is removed before the listener is told, so the listener already sees the
            // list without it.
            val removed = items.removeAt(at)
            notifyItemRemoved(at)
            listener.onImageRemoved(removed)
        }
        holder.image.setOnLongClickListener {
            // A drag starts only through this long press, since the touch callback turns off
            // ItemTouchHelper's own long-press drag.
            listener.onStartDrag(holder)
            true
        }
    }
}

/** Lets the user drag chosen photos into a new order. */
open class ChosenPhotosTouchCallback(private val adapter: ChosenPhotosAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Rows may be dragged in all four directions, which suits a grid; the swipe flags are 0,
        // so no row can be swiped away.
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false
}
