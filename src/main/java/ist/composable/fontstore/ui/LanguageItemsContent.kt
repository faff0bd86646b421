/*
 * Renders one language as a chip in a lazy list, labelled with its title, and reports a tap with
 * that language to the callback.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ist.composable.fontstore.data.model.Language
import androidx.compose.material3.AssistChip

class LanguageItemsContent(
    private val items: List<Language>,
    private val onLanguageClick: (Language) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        // Positional arguments: the first lambda is the click handler, the second the label.
        AssistChip(
            {
                onLanguageClick(item)
            },
            {
                Text(
                    text = item.title
                )
            })

    }

}
