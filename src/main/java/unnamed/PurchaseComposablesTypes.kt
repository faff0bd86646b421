package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The type of PurchaseComposables.sharedStyleA/B, two static slots that nothing fills or reads. */
class SharedStyle

/** The stock-photo session the photo picker hands to PurchaseComposables.StockPhotoImage for its tiles. */
class Session3

/** One stock photo of PurchaseComposables.StockPhotoImage's row: its preview; a tap hands the photo on. */
@Composable
fun StockPhotoTile(photo: StockPhoto, session: Session3, onClick: (StockPhoto) -> Unit) {
    AsyncImage(
        model = photo.previewUrl,
        contentDescription = photo.authorName,
        contentScale = ContentScale.Crop,
        modifier = Modifier.size(96.dp).clip(RoundedCornerShape(8.dp)).clickable { onClick(photo) },
    )
}

/** The content of PurchaseComposables.ClickableContainer's sheet: the icon; a tap hands it on. */
@Composable
fun ImageResSheetContent(content: ImageVector, render: (ImageVector) -> Unit) {
    Icon(content, contentDescription = null, modifier = Modifier.padding(24.dp).size(48.dp).clickable { render(content) })
}
