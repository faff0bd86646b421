package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import util.EditorTab
import util.Operation
import util.dpToPx

/**
 * The tools of the grid editor's current tab: row counts 1..5 for Grid, the text tools for Text,
 * the sticker sources and colour for Sticker. A tap reports the tool's Operation.
 */
class TabItemAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TabItemAdapter.ItemHolder>() {

    interface OnItemClickListener {
        fun onTabItemClick(operation: Int, position: Int)
    }

    private var items: List<Pair<Int, String>> = itemsFor(EditorTab.GRID)
    private var selected = -1

    private fun itemsFor(tab: EditorTab): List<Pair<Int, String>> = when (tab) {
        EditorTab.GRID -> (1..5).map { Operation.ROWS_1 + it - 1 to context.getString(R.string.editor_rows, it) }
        EditorTab.TEXT -> listOf(
            Operation.ADD_TEXT to context.getString(R.string.editor_add_text),
            Operation.TEXT_FONT to context.getString(R.string.editor_font),
            Operation.TEXT_COLOR to context.getString(R.string.menu_color),
            Operation.TEXT_STROKE to context.getString(R.string.editor_stroke),
            Operation.TEXT_PROPERTY to context.getString(R.string.editor_spacing)
        )
        EditorTab.STICKER -> listOf(
            Operation.ARTWORK to context.getString(R.string.menu_sticker),
            Operation.STICKER_GALLERY to context.getString(R.string.menu_image),
            Operation.STICKER_COLOR to context.getString(R.string.menu_color)
        )
        else -> emptyList()
    }

    fun setTab(tab: EditorTab) {
        items = itemsFor(tab)
        selected = -1
        notifyDataSetChanged()
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding(dpToPx(12), 0, dpToPx(12), 0)
        }
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val (operation, label) = items[position]
        holder.text.text = label
        holder.text.setTextColor(if (position == selected) Color.WHITE else Color.LTGRAY)
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            select(pos)
            listener.onTabItemClick(operation, pos)
        }
    }

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
