/*
 * Serializable holder for an optional title; a missing key decodes as null.
 */
package ist.composable.fontstore.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FontPackageMetadata(
    val title: String? = null
)
