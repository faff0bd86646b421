/*
 * Declares the Room database over the project, logo and artwork tables at schema version 1, with
 * BitmapConverter registered for the whole database. Room generates the implementation. Each
 * artwork row references a project and is deleted along with it through a cascading foreign key.
 */
package com.welmero.instagrids.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welmero.instagrids.data.model.ArtworkEntity
import com.welmero.instagrids.data.model.CanvasProjectEntity
import com.welmero.instagrids.data.model.LogoEntity
import unnamed.ArtworkDao
import unnamed.CanvasProjectDao
import unnamed.LogoDao

@Database(
    entities = [
        CanvasProjectEntity::class,
        LogoEntity::class,
        ArtworkEntity::class,
    ],
    version = 1,
)
@TypeConverters(BitmapConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun canvasProjectDao(): CanvasProjectDao
    abstract fun logoDao(): LogoDao
    abstract fun artworkDao(): ArtworkDao
}
