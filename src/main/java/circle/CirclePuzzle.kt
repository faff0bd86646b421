package circle

import android.graphics.Path
import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

/**
 * Collage layouts of round pieces: [puzzleParam] + 1 columns by the same number of rows of
 * circles (1, 4 or 9 pieces).
 */
class CirclePuzzle(private val puzzleParam: Int) : PuzzleLayout() {

    fun getPuzzleParam(): Int = puzzleParam

    override fun getAreas(bounds: RectF): List<RectF> {
        val n = puzzleParam % 3 + 1
        val w = bounds.width() / n
        val h = bounds.height() / n
        val areas = ArrayList<RectF>()
        for (r in 0 until n) for (c in 0 until n) {
            areas += RectF(bounds.left + c * w, bounds.top + r * h, bounds.left + (c + 1) * w, bounds.top + (r + 1) * h)
        }
        return areas
    }

    override fun getAreaPath(area: RectF, radian: Float): Path = Path().apply {
        addOval(area, Path.Direction.CW)
    }
}
