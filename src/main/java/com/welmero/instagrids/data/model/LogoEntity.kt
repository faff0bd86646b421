package com.welmero.instagrids.data.model

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A brand logo row (table logos), written from AppDatabase_Impl's schema; bitmap is stored through BitmapConverter. */
@Entity(tableName = "logos")
data class LogoEntity(
    @PrimaryKey(autoGenerate = true) val logoId: Long? = null,
    val name: String,
    val logoType: String,
    val createdAt: Long,
    val svgPath: String? = null,
    val pngPath: String? = null,
    val bitmap: Bitmap? = null,
    val originalWidth: Int? = null,
    val originalHeight: Int? = null,
)
