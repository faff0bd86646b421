package rect

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

/**
 * Collage layouts of straight rectangles. Each row of [ROWS] lists how many pieces stand side by
 * side in that row; [puzzleParam] picks the arrangement.
 */
class RectPuzzle(private val puzzleParam: Int) : PuzzleLayout() {

    fun getPuzzleParam(): Int = puzzleParam

    override fun getAreas(bounds: RectF): List<RectF> {
        val rows = ARRANGEMENTS[puzzleParam % ARRANGEMENTS.size]
        val rowHeight = bounds.height() / rows.size
        val areas = ArrayList<RectF>()
        rows.forEachIndexed { r, count ->
            val w = bounds.width() / count
            for (c in 0 until count) {
                areas += RectF(bounds.left + c * w, bounds.top + r * rowHeight, bounds.left + (c + 1) * w, bounds.top + (r + 1) * rowHeight)
            }
        }
        return areas
    }

    companion object {
        val ARRANGEMENTS: List<IntArray> = listOf(
            intArrayOf(2), intArrayOf(1, 1), intArrayOf(1, 2), intArrayOf(2, 1), intArrayOf(3),
            intArrayOf(2, 2), intArrayOf(1, 3), intArrayOf(3, 2), intArrayOf(2, 3), intArrayOf(3, 3)
        )
    }
}
