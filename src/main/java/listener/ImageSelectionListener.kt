package listener

import com.welmero.instagrids.picker.model.MediaStoreImage

/** A photo was tapped in the picker's photo grid. */
fun interface ImageSelectionListener {
    fun onImageSelected(image: MediaStoreImage?)
}
