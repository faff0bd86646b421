package adapters

import android.content.Context

/**
 * The collage editor's colour row: the same row as [adapter.ColorAdapter]; only the name of its listener's
 * method differs (the collage editor implements onColorItemSelected).
 */
class ColorAdapter(
    context: Context,
    withNone: Boolean,
    listener: ColorSelectListener
) : adapter.ColorAdapter(context, withNone, object : adapter.ColorAdapter.ColorSelectListener {
    override fun onColorSelected(position: Int, hexColor: String) = listener.onColorItemSelected(position, hexColor)
}) {

    interface ColorSelectListener {
        fun onColorItemSelected(position: Int, color: String)
    }
}
