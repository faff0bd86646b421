/*
 * Abstract Room database whose only member hands out the fonts DAO.
 */
package com.privevel.module.fonts.data.local.db

import androidx.room.RoomDatabase
import unnamed.FontsDao

abstract class FontsDatabase: RoomDatabase() {

    abstract fun fontsDao(): FontsDao

    companion object
}
