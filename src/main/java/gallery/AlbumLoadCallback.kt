package gallery

import com.welmero.instagrids.picker.model.MediaStoreImage

interface AlbumLoadCallback {
    fun onLoadStart()
    fun onAlbumsLoaded(albums: ArrayList<MediaStoreImage>)
    fun onLoadError(error: Exception)
}
