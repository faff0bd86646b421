package gallery

import android.content.ComponentName
import android.graphics.drawable.Drawable

/** One entry of the "pick from" sheet: the built-in gallery or another app's picker. */
data class PickerAppItem(
    val packageName: String,
    val label: String,
    val component: ComponentName?,
    val icon: Drawable?
)
