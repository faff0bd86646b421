package com.privevel.module.artworks.data.local.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "logos")
data class LogoEntity(
    @PrimaryKey(autoGenerate = true)
    val logoId: Long = 0,
    val fileName: String,
    val ratio: Float = -1f,
    val createdAt: Long,
    val displayOrder: Int
) {
    /**
     * Not persisted; every loaded row starts at 0.
     */
    @Ignore
    var index: Int = 0
}
