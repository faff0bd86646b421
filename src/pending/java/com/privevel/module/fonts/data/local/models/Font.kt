/*
 * Serializable font record whose identity is only its itemId. Equality and hash code ignore every
 * other property, so two fonts with the same id match even when their titles or paths differ.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class Font(
    var itemId: Long = 0L
) {
    var isVisible: Boolean = true
    var isCustom: Boolean = false
    var itemOrder: Int = 0
    var title: String? = ""
    var ios: String = ""
    var android: String = ""
    var path: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is Font -> {
                itemId == other.itemId
            }
            else -> {
                false
            }
        }
    }

    /**
     * Only itemId is hashed, which keeps the hash code consistent with equals.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        return result
    }

    /**
     * isCustom is left out of this text.
     */
    override fun toString(): String {
        return "Font(itemId=$itemId, isVisible=$isVisible, itemOrder=$itemOrder, title=$title, ios='$ios', android='$android', path='$path')"
    }
}
