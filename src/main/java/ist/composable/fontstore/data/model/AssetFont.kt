package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

/** A font bundled with the app's assets. */
@Serializable
data class AssetFont(
  val title: String,
  /** Path of the font file inside the app's assets. */
  val android: String,
)
