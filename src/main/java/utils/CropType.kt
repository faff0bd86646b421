package utils

/** What the home screen's photo pick is for; its name travels as the "actionType" extra. */
enum class CropType {
    GRID,
    PANORAMA
}
