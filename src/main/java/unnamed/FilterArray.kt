package unnamed

/**
 * Parses a colour-filter preset ("50,50,56,...": comma-separated numbers, the same strings that
 * app.adapter.FilterAdapter splits) into a FloatArray; the empty preset (Normal) gives an empty
 * array. Called by editor.mystickers.model.ColorFilterItem for its presets.
 */
fun String.toFilterArray(): FloatArray =
    if (isBlank()) FloatArray(0) else split(",").map { it.trim().toFloat() }.toFloatArray()
