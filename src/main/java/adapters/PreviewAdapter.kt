/*
 * Shows image files from a list of paths, one ImageView per slice, each loaded with Glide from a
 * File.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import java.io.File

/** The saved panorama slices, left to right, as the carousel will show them. */
class PreviewAdapter : RecyclerView.Adapter<PreviewAdapter.SliceHolder>() {
    /** File paths of the slices. */
    val items = ArrayList<String>()

    class SliceHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun addItems(paths: List<String>) {
        // Appends without any notify call, so an attached list shows the new paths only after a
        // later redraw.
        items.addAll(paths)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliceHolder =
        SliceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_panorama_slice, parent, false) as ImageView)

    override fun onBindViewHolder(holder: SliceHolder, position: Int) {
        Glide.with(holder.image).load(File(items[position])).into(holder.image)
    }
}
