package com.welmero.instagrids.collage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.puzzle.PuzzleLayout
import util.dpToPx

/** The collage layouts to choose from, each drawn as its piece outlines; a tap picks the layout. */
class PuzzleAdapter(private val callback: Callback) : RecyclerView.Adapter<PuzzleAdapter.LayoutHolder>() {

    interface Callback {
        fun onPuzzleLayoutSelected(puzzleLayout: PuzzleLayout)
    }

    private var items: List<PuzzleLayout> = emptyList()

    fun setItems(items: List<PuzzleLayout>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHolder {
        val size = dpToPx(96)
        val view = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            val p = dpToPx(8)
            setPadding(p, p, p, p)
        }
        return LayoutHolder(view)
    }

    override fun onBindViewHolder(holder: LayoutHolder, position: Int) {
        holder.image.setImageDrawable(LayoutDrawable(items[position]))
        holder.image.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) callback.onPuzzleLayoutSelected(items[pos])
        }
    }

    class LayoutHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /** Draws a layout's pieces as grey shapes on a square. */
    private class LayoutDrawable(private val layout: PuzzleLayout) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val side = minOf(b.width(), b.height()).toFloat()
            val frame = RectF(b.exactCenterX() - side / 2, b.exactCenterY() - side / 2, b.exactCenterX() + side / 2, b.exactCenterY() + side / 2)
            for (area in layout.getAreas(frame)) {
                area.inset(3f, 3f)
                canvas.drawPath(layout.getAreaPath(area, 4f), paint)
            }
        }

        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
