package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import util.EditorTab
import util.dpToPx

/** The grid editor's tab bar: Grid (not for templates), Image, Color, Filter, Overlay, Text, Sticker. */
class TabAdapter(
    private val context: Context,
    isTemplate: Boolean,
    private val listener: OnTabSelectedListener
) : RecyclerView.Adapter<TabAdapter.TabHolder>() {

    interface OnTabSelectedListener {
        fun onTabSelected(tab: EditorTab, position: Int)
    }

    private val tabs: List<Pair<EditorTab, Int>> = listOfNotNull(
        if (isTemplate) null else EditorTab.GRID to R.string.menu_grid,
        EditorTab.GALLERY to R.string.menu_image,
        EditorTab.COLOR to R.string.menu_color,
        EditorTab.FILTER to R.string.menu_filter,
        EditorTab.OVERlAY to R.string.menu_overlay,
        EditorTab.TEXT to R.string.menu_text,
        EditorTab.STICKER to R.string.menu_sticker
    )
    private var selected = 0

    fun select(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding(dpToPx(14), 0, dpToPx(14), 0)
        }
        return TabHolder(view)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val (tab, label) = tabs[position]
        holder.text.text = context.getString(label)
        holder.text.setTextColor(if (position == selected) Color.WHITE else Color.LTGRAY)
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            select(pos)
            listener.onTabSelected(tab, pos)
        }
    }

    class TabHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
