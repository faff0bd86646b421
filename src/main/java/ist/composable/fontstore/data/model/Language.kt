/*
 * Serializable id and title pair, with both fields required when decoding.
 */
package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val id: Int,
    val title: String
)
