/*
 * Serializable tag with an id, a title and a categories string that defaults to empty.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.artworkstore.data.model.LogoMakerTag")
data class LogoMakerTag(val id: Int, val title: String, val categories: String = "")
