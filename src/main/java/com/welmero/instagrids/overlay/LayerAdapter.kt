/*
 * Shows each grid overlay as a row with its thumbnail, plus one trailing row with the base bitmap.
 * Tapping an overlay thumbnail reports a select by label to the listener. Tapping its delete icon
 * reports a delete by label, normally after a confirmation dialog. The adapter only reads layers
 * and bitmap; the caller changes them and must notify the adapter afterwards.
 */
package com.welmero.instagrids.overlay

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.adapter.ItemViewHolder
import com.welmero.instagrids.R

class LayerAdapter(
    val activity: AppCompatActivity,
    private val listener: LayerActionListener?
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Shown in the trailing row; null leaves that thumbnail empty.
     */
    var bitmap: Bitmap? = null
    /**
     * Must stay non-null: item counting and binding dereference it with !!.
     */
    var layers: ArrayList<GridOverlay>? = ArrayList()

    /**
     * Callbacks get the overlay's label, not its position, so the receiver finds the layer itself.
     */
    interface LayerActionListener {
        fun selectLayer(label: String)

        fun deleteLayer(label: String)
    }

    /**
     * Every row uses the same layout; the two row kinds differ only by how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val eachList = LayoutInflater.from(parent.context)
            .inflate(R.layout.child_overlay_layer, parent, false)
        return ItemViewHolder(eachList)
    }

    /**
     * Rows are recycled, so each branch resets the end constraint, the delete icon visibility and
     * the image that the other kind of row may have left behind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val params =
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb).layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = R.id.layoutLayer
        params.startToStart = R.id.layoutLayer
        params.bottomToBottom = R.id.layoutLayer
        // The extra last item shows the base bitmap and cannot be deleted
        if (itemCount == position + 1) {
            // Constraining the end as well stretches the base thumbnail across the row.
            params.endToEnd = R.id.layoutLayer
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb).layoutParams = params
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb)
                .setImageBitmap(bitmap)
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerDelete).visibility =
                View.GONE
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb).layoutParams = params
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerDelete).visibility =
                View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerDelete)
                .setOnClickListener {
                    // adapterPosition is read at click time, so a removal that shifted rows still
                    // deletes the layer now shown.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                        // While the activity is finishing, the delete is reported at once with no
                        // dialog.
                        if (activity.isFinishing) {
                            listener.deleteLayer(layers!![holder.adapterPosition].label)
                        } else {
                            val alert = AlertDialog.Builder(
                                activity,
                                R.style.AlertDialogTheme
                            )
                            alert.setMessage(R.string.txt_delete_image_warning)
                            alert.setPositiveButton(R.string.yes) { dialog, _ ->
                                listener.deleteLayer(layers!![holder.adapterPosition].label)
                                dialog.dismiss()
                            }
                            alert.setNegativeButton(
                                R.string.no,
                                DismissClickListener.instance
                            )
                            alert.show()
                        }
                    }
                }

            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb)
                .setImageBitmap(layers!![position].createThumbnail())
            holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewLayerThumb)
                .setOnClickListener {
                    // Also skips the trailing row; with 3 layers, itemCount is 4 and position 3
                    // never selects.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION && listener != null &&
                        holder.adapterPosition + 1 != itemCount
                    ) {
                        listener.selectLayer(layers!![holder.adapterPosition].label)
                    }
                }
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the base-bitmap row, so an empty list still shows one row.
        return layers!!.size + 1
    }
}
