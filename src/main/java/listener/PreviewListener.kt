package listener

import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.picker.model.MediaStoreImage

/** Events of the picker's list of chosen photos: one was removed, or a drag began. */
interface PreviewListener {
    fun onImageRemoved(imageModel: MediaStoreImage)
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
