package adapter

import android.content.Context
import com.welmero.instagrids.picker.model.MediaStoreImage
import listener.PreviewListener

/** The strip of chosen photos at the bottom of the picker. */
class PreviewLauncher(context: Context, listener: PreviewListener) : ChosenPhotosAdapter(context, ArrayList(), listener) {
    fun add(image: MediaStoreImage) {
        items.add(image)
        notifyItemInserted(items.size - 1)
    }
}
