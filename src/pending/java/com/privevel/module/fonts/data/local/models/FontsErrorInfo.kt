package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.ch0
import unnamed.ym2

/**
 * icon and exception are Transient, so serialization leaves them out and decoding rebuilds them
 * from their defaults.
 */
@Serializable
/**
 * Contains details about call failure errors
 *
 * @property message describes the problem
 * @property buttonText the text to be displayed on the button
 * @property title the title of the error
 * @property iconRes the resource id of the icon for the error
 * @property icon the icon of the error
 */
data class FontsErrorInfo(
    val message: String?,
    val buttonText: String,
    val title: String? = null,
    val iconRes: Int = 0,
    @Transient
    val icon: ym2 = ch0.B(),
    @Transient
    val exception: Exception = Exception()
)
