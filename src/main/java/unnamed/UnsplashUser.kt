/*
 * Serializable user record holding a name, username and links, each defaulting when absent from
 * input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.stockphotos.network.UnsplashUser")
data class UnsplashUser(
    val name: String = "",
    val username: String = "",
    val links: UnsplashLinks = UnsplashLinks()
)
