package c9

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import java.io.File

/**
 * The exported tiles in grid order, each numbered in posting order: Instagram puts the newest
 * post first, so the bottom-right tile is posted first (number 1) and the top-left tile last.
 * Tapping a tile asks the listener to share it; shared tiles are dimmed.
 */
class PreviewAdapter(private val context: Context, private val listener: OnShareListener) :
    ListAdapter<PreviewItem, PreviewAdapter.TileHolder>(DIFF) {

    private var tileCount = 0
    private val shared = HashSet<Int>()

    class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imageViewTile)!!
        val number: TextView = view.findViewById<TextView>(R.id.textViewPostNumber)!!
        val overlay: View = view.findViewById<View>(R.id.viewShared)!!
    }

    /** The number of tiles the posting order counts down from. */
    fun updateItemCount(count: Int) {
        tileCount = count
        notifyItemRangeChanged(0, currentList.size)
    }

    /** Marks the tile at [position] as shared. */
    fun refreshItem(position: Int) {
        shared.add(position)
        notifyItemChanged(position)
    }

    fun postingNumber(position: Int): Int = tileCount - position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_tile, parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val item = getItem(position)
        holder.number.text = postingNumber(position).toString()
        holder.overlay.visibility = if (shared.contains(position)) View.VISIBLE else View.GONE
        Glide.with(context).load(File(item.path)).into(holder.image)
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onShareRequested(getItem(at).path, at)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PreviewItem>() {
            override fun areItemsTheSame(oldItem: PreviewItem, newItem: PreviewItem) = oldItem.index == newItem.index
            override fun areContentsTheSame(oldItem: PreviewItem, newItem: PreviewItem) = oldItem == newItem
        }
    }
}
