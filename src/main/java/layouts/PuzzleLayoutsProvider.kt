package layouts

import circle.CirclePuzzle
import com.xiaopo.flying.puzzle.PuzzleLayout
import rect.RectPuzzle

/** Every collage layout the collage editor offers: the straight ones, then the round ones. */
object PuzzleLayoutsProvider {
    @JvmStatic
    fun getAll(): List<PuzzleLayout> =
        RectPuzzle.ARRANGEMENTS.indices.map { RectPuzzle(it) } + (0 until 3).map { CirclePuzzle(it) }
}
