/*
 * Shows template items in a RecyclerView with three view types chosen by position: position 0 is a
 * header, any position past the last item is the loading row, and the rest are template tiles.
 * Tiles take their aspect ratio from gridCount, load their image with Glide, and show a lock when
 * the item is paid and purchased is false; taps and long presses go to TemplateAdapterListener.
 * setGridCount empties the list, so a new grid size needs setItems afterwards.
 */
package adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmero.instagrids.R
import model.TemplateItem

/**
 * The home list: a header (first item), then the templates of one grid size, shaped 3 by
 * [gridCount()] rows, and a loading row at the end while more are fetched. Paid templates show a
 * lock until the unlock is owned. A tap opens a template, a long press previews it on a profile.
 */
class TemplateAdapter(private val activity: Activity, private val listener: TemplateAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TemplateAdapterListener {
        fun onOpenInstagram()
        fun onTemplatePreview(path: String?, transitionView: View)
        fun onLockedTemplateClick(templateItem: TemplateItem?)
        fun onTemplateClick(templateItem: TemplateItem?, position: Int)
    }

    /**
     * Index 0 stands for the header: it is counted in getItemCount but never bound as a template,
     * so the first template shown is items[1].
     */
    private val items = ArrayList<TemplateItem>()
    /**
     * Row count of one template's shape; the tile ratio is 3:gridCount.
     */
    private var gridCount = 3
    /**
     * Read only at bind and tap time, so a change shows only on tiles bound afterwards.
     */
    private var purchased = false
    private var loadingFooter = false

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)
    private class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)
    private class TemplateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imageViewTemplate)!!
        val lock: View = view.findViewById<View>(R.id.imageViewLock)!!
    }

    fun gridCount(): Int = gridCount

    @SuppressLint("NotifyDataSetChanged")
    fun setGridCount(count: Int) {
        gridCount = count
        items.clear()
        loadingFooter = false
        notifyDataSetChanged()
    }

    fun setPurchased(value: Boolean) {
        purchased = value
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TemplateItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItems(list: List<TemplateItem>) = setItems(list)

    fun addLoadingFooter() {
        // Repeated calls add only one footer, and removeLoadingFooter likewise does nothing when
        // no footer is there.
        if (loadingFooter) return
        loadingFooter = true
        // The footer's position equals items.size, one past the last template.
        notifyItemInserted(items.size)
    }

    fun removeLoadingFooter() {
        if (!loadingFooter) return
        loadingFooter = false
        notifyItemRemoved(items.size)
    }

    /** Lets go of the decoded previews (before an editor needs the memory). */
    fun releaseMemory() = Glide.get(activity).clearMemory()

    override fun getItemCount(): Int = items.size + if (loadingFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        // This check comes first, so with an empty list position 0 is the loading row, not a
        // header.
        position >= items.size -> TYPE_LOADING
        position == 0 -> TYPE_HEADER
        else -> TYPE_TEMPLATE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(inflater.inflate(R.layout.item_template_header, parent, false))
            TYPE_LOADING -> LoadingHolder(inflater.inflate(R.layout.item_template_loading, parent, false))
            else -> TemplateHolder(inflater.inflate(R.layout.item_template, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.itemView.setOnClickListener { listener.onOpenInstagram() }
            is TemplateHolder -> {
                val item = items[position]
                (holder.image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "3:$gridCount"
                Glide.with(activity).load(item.imageUrl).into(holder.image)
                // isPaid is an Int flag, and only the value 1 counts as paid.
                val locked = item.isPaid == 1 && !purchased
                holder.lock.visibility = if (locked) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    val at = holder.bindingAdapterPosition
                    if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                    val clicked = items[at]
                    // The lock is checked again at tap time, so a purchase made since the tile was
                    // bound opens the template.
                    if (clicked.isPaid == 1 && !purchased) listener.onLockedTemplateClick(clicked)
                    else listener.onTemplateClick(clicked, at)
                }
                holder.itemView.setOnLongClickListener {
                    // Names the image for a shared-element transition into the preview.
                    holder.image.transitionName = "instagramPreview"
                    listener.onTemplatePreview(item.imageUrl, holder.image)
                    true
                }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TEMPLATE = 1
        const val TYPE_LOADING = 2
    }
}
