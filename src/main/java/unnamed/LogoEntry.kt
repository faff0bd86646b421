package unnamed

import kotlinx.serialization.Serializable

/** One brand-kit logo in filesDir/brandkit/logos/logos.json, keyed by its file name. */
@Serializable
data class LogoEntry(@JvmField val fileName: String)
