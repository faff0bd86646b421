package unnamed

import kotlinx.serialization.Serializable

/** A font chosen for a brand-kit text role: its name, the font file and the name shown. */
@Serializable
data class FontPreviewState(
    @JvmField val fontName: String,
    @JvmField val path: String? = null,
    @JvmField val displayName: String? = null,
) {
    val selectedPath: String? get() = path
}
