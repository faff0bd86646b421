/*
 * Renders one font cell of a lazy grid from its index, passing the font, the shared purchase flag,
 * the badge composable and a click callback bound to that font.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ist.composable.fontstore.data.model.Font

class FontItemsContent(
    private val items: List<Font>,
    private val proBadge: @Composable (Modifier) -> Unit,
    private val onFontClick: (Font) -> Unit,
    private val isPurchased: State<Boolean>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]

        FontItem(
            font = item,
            installed = isPurchased.value,
            preview = proBadge,
            onClick = { onFontClick(item) },
            modifier = Modifier
                .padding(all = 4.dp)
                .fillMaxWidth(1f)
        )

    }

}
