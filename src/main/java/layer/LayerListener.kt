package layer

import androidx.recyclerview.widget.RecyclerView

/** Starts a drag of a row in the freestyle editor's layer list. */
interface LayerListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
