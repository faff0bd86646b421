/*
 * Supplies default composable content for FontStoreScreen slots. All label text comes from string
 * resources, so it follows the device locale. proBadgeSlot and defaultProBadgeSlot both delegate
 * to DefaultProBadge. cancelActionSlot renders cancelButtonSlot, so changing either one changes
 * the other.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welmero.instagrids.R

/**
 * Default slot implementations for FontStoreScreen.
 */

// ============================================================
// DIALOG & ACTION BUTTON COMPONENTS
// ============================================================

@Composable
fun cancelButtonSlot() {
    // No color or style is given, so the label takes the enclosing button's content color and text
    // style.
    Text(
        text = stringResource(R.string.feature_fontstore_action_cancel)
    )
}

// ============================================================
// BADGE COMPONENTS
// ============================================================

@Composable
fun proBadgeTextSlot() {
    // proBadgeContent is paired with proBadgeContainer for contrast, and the padding keeps the
    // text off the badge edges.
    Text(
        text = stringResource(R.string.feature_fontstore_pro_badge),
        color = FontStoreColors.proBadgeContent,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)
    )
}

// ============================================================
// DEFAULT SLOTS
// ============================================================

/**
 * Default pro badge slot.
 */
@Composable
fun defaultProBadgeSlot() = DefaultProBadge()

/**
 * Pro badge slot.
 */
@Composable
fun proBadgeSlot() = DefaultProBadge()

/**
 * Alias for cancelButtonSlot
 */
@Composable
fun cancelActionSlot() = cancelButtonSlot()

/**
 * Delete action label.
 */
@Composable
fun deleteActionSlot() {
    // The theme error color marks this action as destructive.
    Text(
        text = stringResource(R.string.feature_fontstore_action_delete),
        color = MaterialTheme.colorScheme.error
    )
}
