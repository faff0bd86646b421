package ist.composable.fontstore.ui

// Default content type for every category item: none.
object CategoryItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
