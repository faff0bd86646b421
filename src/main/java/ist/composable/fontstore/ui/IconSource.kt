/*
 * An icon given either as a Compose vector or as a drawable resource ID, so a when over it is
 * exhaustive.
 */
package ist.composable.fontstore.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

sealed class IconSource {
    data class Vector(val imageVector: ImageVector) : IconSource()
    data class Drawable(@DrawableRes val resId: Int) : IconSource()
}
