/*
 * Renders one category cell of a lazy grid from its index, looking the category up in the held
 * list and forwarding clicks with that category to the callback.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ist.composable.fontstore.data.model.Category

class CategoryItemsContent(
    private val items: List<Category>,
    private val onCategoryClick: (Category) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Index must lie within items, else the lookup throws.
        val item = items[index]

        CategoryItem(
            category = item,
            modifier = Modifier
                .padding(all = 4.dp)
                .fillMaxWidth(1f),
            onClick = { onCategoryClick(item) }
        )
    }

}
