package com.welmero.instagrids.collage

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import util.dpToPx
import utils.EditTab

/** The collage editor's tools: Rotate, Color, Filter, Corner, Spacing. */
class TabAdapter(private val context: Context, private val callback: Callback) :
    RecyclerView.Adapter<TabAdapter.TabHolder>() {

    interface Callback {
        fun onTabSelected(tab: EditTab, position: Int)
    }

    private val tabs = listOf(
        EditTab.ROTATE to R.string.editor_rotate,
        EditTab.COLOR to R.string.menu_color,
        EditTab.FILTER to R.string.menu_filter,
        EditTab.RADIUS to R.string.txt_corner,
        EditTab.PADDING to R.string.txt_spacing
    )
    private var selected = -1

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
        holder.text.text = context.getString(tabs[position].second)
        holder.text.setTextColor(if (position == selected) Color.WHITE else Color.LTGRAY)
        holder.text.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = pos
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(pos)
            callback.onTabSelected(tabs[pos].first, pos)
        }
    }

    class TabHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
