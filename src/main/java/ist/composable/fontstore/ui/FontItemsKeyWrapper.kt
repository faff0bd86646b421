/*
 * Maps a grid index to the key of that list item.
 */
package ist.composable.fontstore.ui

class FontItemsKeyWrapper<T>(
    private val key: ((T) -> Any),
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
