package adapter

import android.content.Context
import com.welmero.instagrids.picker.model.MediaStoreImage
import listener.PreviewListener

/**
 * The chosen photos shown full screen for reordering. It works on its own copy; the picker takes
 * the new order with selectedImages() or drops it with clearSelection().
 */
class GridPhotoAdapter(context: Context, images: ArrayList<MediaStoreImage>, listener: PreviewListener) :
    ChosenPhotosAdapter(context, images, listener) {
    fun clearSelection() = clear()
}
