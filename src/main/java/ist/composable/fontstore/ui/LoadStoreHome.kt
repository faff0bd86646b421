package ist.composable.fontstore.ui

/**
 * Loads the store home when [shouldLoadStore] is set.
 */
suspend fun loadStoreHome(
    shouldLoadStore: Boolean,
    viewModel: FontViewModel
) {
    // Does nothing when shouldLoadStore is false.
    if (shouldLoadStore) viewModel.loadHome()
}
