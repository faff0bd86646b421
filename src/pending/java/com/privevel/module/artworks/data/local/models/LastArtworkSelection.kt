/*
 * Room entity for a single recent_artwork row that records the last selected artwork's id, title,
 * pro flag, type and whether it was chosen manually.
 */
package com.privevel.module.artworks.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import unnamed.nn

@Entity(tableName = "recent_artwork")
data class LastArtworkSelection(
    @PrimaryKey
    val artworkId: Int,
    val title: String,
    val pro: Boolean,
    val type: nn,
    var isManual: Boolean
) {
    companion object {
        /**
         * Each access returns a fresh placeholder with id -1 and isManual true.
         */
        val mock: LastArtworkSelection
            get() = LastArtworkSelection(
                artworkId = -1,
                title = "- NONE -",
                pro = false,
                type = nn.MANUAL,
                isManual = true
            )
    }
}
