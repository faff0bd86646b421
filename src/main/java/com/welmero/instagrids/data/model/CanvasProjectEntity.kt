package com.welmero.instagrids.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved canvas project row (table canvas_projects), written from AppDatabase_Impl's schema. */
@Entity(tableName = "canvas_projects")
data class CanvasProjectEntity(
    @PrimaryKey(autoGenerate = true) val projectId: Long? = null,
    val name: String,
    val backgroundColor: Int? = null,
    val canvasAspectRatio: String,
    val logoViewStateJson: String? = null,
    val thumbnailPath: String? = null,
    val slotImageMappingsJson: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
)
