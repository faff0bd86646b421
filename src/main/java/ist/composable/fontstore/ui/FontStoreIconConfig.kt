package ist.composable.fontstore.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Info

/** The icons the font store draws; a host may swap any of them (see unnamed.IconConfigs). */
data class FontStoreIconConfig(
    val storeTabIcon: IconSource = IconSource.Vector(Icons.Filled.ShoppingCart),
    val refreshIcon: IconSource = IconSource.Vector(Icons.Filled.Refresh),
    val customTabIcon: IconSource = IconSource.Vector(Icons.Filled.Add),
    val closeIcon: IconSource = IconSource.Vector(Icons.Filled.Close),
    val backIcon: IconSource = IconSource.Vector(Icons.AutoMirrored.Filled.ArrowBack),
    val selectAllIcon: IconSource = IconSource.Vector(Icons.Filled.Done),
    val deleteIcon: IconSource = IconSource.Vector(Icons.Filled.Delete),
    val installedTabIcon: IconSource = IconSource.Vector(Icons.AutoMirrored.Filled.List),
    val checkIcon: IconSource = IconSource.Vector(Icons.Filled.Check),
    val checkCircleIcon: IconSource = IconSource.Vector(Icons.Filled.CheckCircle),
    val radioButtonUncheckedIcon: IconSource = IconSource.Vector(Icons.Outlined.Info),
    val downloadIcon: IconSource = IconSource.Vector(Icons.Filled.KeyboardArrowDown),
    val reorderIcon: IconSource = IconSource.Vector(Icons.Filled.Menu),
    val warningIcon: IconSource = IconSource.Vector(Icons.Filled.Warning),
    val importIcon: IconSource = IconSource.Vector(Icons.Filled.Home),
    val proIcon: IconSource = IconSource.Vector(Icons.Filled.Star),
)
