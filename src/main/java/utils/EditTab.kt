package utils

/** The collage editor's tools (collage/TabAdapter). */
enum class EditTab { NONE, ROTATE, COLOR, FILTER, RADIUS, PADDING }
