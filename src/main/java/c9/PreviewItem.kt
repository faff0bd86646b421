package c9

/** One exported tile: its place in the grid (row by row from the top left) and its file. */
data class PreviewItem(val index: Int, val path: String)
