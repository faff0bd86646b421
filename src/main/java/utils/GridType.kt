package utils

/** What an editor is opened for; its name travels as the "actionType" extra. */
enum class GridType {
    GRID,
    PANORAMA,
    FREESTYLE,
    COLLAGE
}
