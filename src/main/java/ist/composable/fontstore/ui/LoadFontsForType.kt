package ist.composable.fontstore.ui

/**
 * Loads fonts by language when [type] is "language", otherwise by category.
 */
suspend fun loadFontsForType(
    type: String,
    viewModel: FontViewModel,
    id: Int
) {
    // This is an exact, case-sensitive match. Every other type value loads by category.
    if (type == "language") {
        viewModel.loadFontsByLanguage(id)
    } else {
        viewModel.loadFontsByCategory(id)
    }
}
