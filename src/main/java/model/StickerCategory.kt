package model

/** A sticker category from the sticker server; premium 1 means it must be bought. */
data class StickerCategory(
    val id: String?,
    val name: String,
    val premium: Int,
    val thumb: String?
)
