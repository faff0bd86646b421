package ist.composable.fontstore.ui

// Default content type for every language item: none.
object LanguageItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type permits only null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
