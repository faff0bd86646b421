/*
 * Maps a grid index to the content type of the item there.
 */
package ist.composable.fontstore.ui

class FontItemsContentTypeWrapper<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
