/*
 * Offers the panorama screen's nine slice counts as a row of labels. One label is marked as
 * selected, and a tap tells OnItemSelectedListener the tapped position; the count for a position
 * is position + 2.
 */
package com.welmero.instagrids.panorama

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R

/** The slice counts a panorama can be cut into: 2 to 10; position 0 is 2 slices, and 3 is chosen first. */
class PanoramaAdapter(private val context: Context, private val listener: OnItemSelectedListener) :
    RecyclerView.Adapter<PanoramaAdapter.CountHolder>() {

    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    /**
     * Position 1, which is 3 slices, stays selected until the user taps another label.
     */
    private var selected = 1

    class CountHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder =
        CountHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_panorama_count, parent, false) as TextView)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CountHolder, position: Int) {
        // Position 0 reads 2 slices and position 8 reads 10.
        holder.label.text = context.getString(R.string.panorama_slices, position + 2)
        holder.label.isSelected = position == selected
        holder.label.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = at
            // Every row is rebound, so the old label loses its selected state and the new one
            // gains it; the listener receives the position, not the slice count.
            notifyDataSetChanged()
            listener.onItemSelected(at)
        }
    }
}
