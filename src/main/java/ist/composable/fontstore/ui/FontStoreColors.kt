/*
 * Maps font store UI roles onto the Material 3 color scheme. Each getter is composable, so it must
 * be read during composition and reflects the MaterialTheme around the caller.
 */
package ist.composable.fontstore.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object FontStoreColors {

    // Font card backgrounds
    val cardContainer: Color
        @Composable get() = MaterialTheme.colorScheme.surfaceContainer


    val selectedCardContainer: Color
        @Composable get() = MaterialTheme.colorScheme.primaryContainer

    // Badge colors
    val proBadgeContainer: Color
        /**
         * Same color as selectedCardContainer, so a badge on a selected card blends into the card.
         */
        @Composable get() = MaterialTheme.colorScheme.primaryContainer

    val proBadgeContent: Color
        @Composable get() = MaterialTheme.colorScheme.onPrimaryContainer

    // Action button colors
    val deleteIcon: Color
        /**
         * Error color at 70% alpha, so it is dimmer than full error text.
         */
        @Composable get() = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)

    val selectionIcon: Color
        @Composable get() = MaterialTheme.colorScheme.primary

    // Secondary text/icon colors
    val secondaryIcon: Color
        @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
}
