package com.welmero.instagrids.artwork

/** What the artwork store hears back from the artwork server. */
interface OnArtworkListener {
    fun getArtworkCategoryList(category: ArtworkCategory?)
    fun getArtworkList(artworkResponse: Artwork?, position: Int)
    fun getArtworkFailed()
}
