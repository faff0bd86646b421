/*
 * Serializable record of one font's id, title, pro flag, thumb and zip strings; every field must
 * be present when decoding.
 */
package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Font(
    val id: Int,
    val title: String,
    val pro: Boolean,
    val thumb: String,
    val zip: String
)
