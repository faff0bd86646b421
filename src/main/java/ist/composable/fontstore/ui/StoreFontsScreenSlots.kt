/*
 * Default loading slot that shows a small spinner centered across the full available width.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ============================================================
// LOADING STATE COMPONENT (Default slot implementation)
// ============================================================

@Composable
fun loadingIndicatorSlot() {
    // fillMaxWidth with Center alignment centers the spinner horizontally. The height is the 24dp
    // spinner plus 16dp of padding above and below, 56dp in total.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is indeterminate, since no progress value is passed.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp)
        )
    }
}
