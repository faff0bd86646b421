package ist.composable.fontstore.ui

// Default content type for every font item: none.
object FontItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
