package com.welmero.instagrids.data.model

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An artwork of a canvas project (table artworks); deleting the project deletes its artworks. */
@Entity(
    tableName = "artworks",
    foreignKeys = [ForeignKey(
        entity = CanvasProjectEntity::class,
        parentColumns = ["projectId"],
        childColumns = ["projectId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("projectId")],
)
data class ArtworkEntity(
    @PrimaryKey(autoGenerate = true) val artworkId: Long? = null,
    val projectId: Long,
    val artwork: Bitmap,
    val createdAt: Long,
)
