/*
 * Serializable category record holding an id, a title and a thumb string.
 */
package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
  val id: Int,
  val title: String,
  val thumb: String,
)
