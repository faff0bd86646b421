/*
 * Lists app rows from a fixed ArrayList, each showing its icon and a label, and turns a tap into
 * an OnAppSelectedListener call; the list is read as given and never changed here.
 */
package adapter

import android.content.ComponentName
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import gallery.PickerAppItem

/**
 * The "pick from" sheet: the first [builtInCount] rows are the app's own gallery, the rest other
 * apps' pickers. A tap reports the row's package (the gallery's label for built-in rows) and
 * component.
 */
class AppChooserAdapter(
    private val context: Context,
    private val items: ArrayList<PickerAppItem>,
    private val builtInCount: Int,
    private val textColor: Int,
    private val listener: OnAppSelectedListener
) : RecyclerView.Adapter<AppChooserAdapter.AppHolder>() {

    fun interface OnAppSelectedListener {
        /**
         * packageName is the row's packageName field for every row, built-in ones included; name
         * may be null.
         */
        fun onAppSelected(packageName: String, name: ComponentName?)
    }

    class AppHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.imageViewAppIcon)!!
        val label: TextView = view.findViewById<TextView>(R.id.textViewAppLabel)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder =
        AppHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_picker_app, parent, false))

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageDrawable(item.icon)
        // With builtInCount 1, row 0 shows its packageName field and rows 1 and up show label, so
        // a built-in row's packageName field holds its display text.
        holder.label.text = if (position < builtInCount) item.packageName else item.label
        holder.label.setTextColor(textColor)
        // The lambda captures item at bind time; since the list never changes here, that item
        // stays the one shown in the row.
        holder.itemView.setOnClickListener { listener.onAppSelected(item.packageName, item.component) }
    }
}
