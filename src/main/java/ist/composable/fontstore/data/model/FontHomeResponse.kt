/*
 * Serializable pair of a language list and a category list, both required when decoding.
 */
package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FontHomeResponse(
    val languages: List<Language>,
    val categories: List<Category>
)
