package util

/** The grid editor's tabs, in the order the tab bar shows them (GRID is left out for templates). */
enum class EditorTab { NONE, GRID, GALLERY, COLOR, FILTER, OVERlAY, TEXT, STICKER }

/** What the grid editor splits: a grid of rows, or a panorama strip. */
enum class ActionType { GRID, PANORAMA }

/** The tool picked in the tab item bar; the grid editor keeps the pending one. */
object Operation {
    const val NONE = 0
    const val ROWS_1 = 1
    const val ROWS_2 = 2
    const val ROWS_3 = 3
    const val ROWS_4 = 4
    const val ROWS_5 = 5
    const val ADD_TEXT = 10
    const val TEXT_FONT = 11
    const val TEXT_COLOR = 12
    const val TEXT_STROKE = 13
    const val TEXT_PROPERTY = 14
    const val ARTWORK = 20
    const val STICKER_GALLERY = 21
    const val STICKER_COLOR = 22
}

enum class TaskStatus { PENDING, RUNNING, FINISHED }
