/*
 * Room entity for one row of artworks_collected, holding full and thumbnail image addresses, an
 * optional background, aspect ratio, download time and display order.
 */
package com.privevel.module.artworks.data.local.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "artworks_collected")
data class ArtworkCollected (
    @PrimaryKey(autoGenerate = true)
    val artworkId: Long = 0,
    val bg: String? = null,
    val original: String,
    val thumb: String,
    val ratio: Float = -1f,
    val downloadAt: Long,
    val displayOrder: Int
) {
    /**
     * Not stored as a column, so it is 0 on every row Room loads and is only set in memory.
     */
    @Ignore
    var index: Int = 0

    companion object {
        /**
         * Each access builds a new instance stamped with the current time, with displayOrder 0 and
         * the id left for Room to generate.
         */
        val mock: ArtworkCollected
            get() = ArtworkCollected(
                downloadAt = System.currentTimeMillis(),
                displayOrder = 0,
                original = "https://images.example/gifs/sample.800x540.2.jpg",
                thumb = "https://images.example/gifs/sample.800x540.2.jpg"
            )
    }
}
