package unnamed

/** Names read from a font file's `name` table (name ids 1, 2, 4 and 6); null where the font has none. */
data class FontInfo(
    val familyName: String?,
    val subfamilyName: String?,
    val fullName: String?,
    val postScriptName: String?,
)
