package model

/** One sticker: its image [url] and a smaller [thumb]. */
data class StickerItem(
    val id: Int,
    val url: String?,
    val thumb: String?
)
