package unnamed

/** Names of the fonts an install or import added, and of those that were already installed. */
data class ImportResult(
    val newlyInstalled: List<String>,
    val alreadyExisted: List<String>,
)
