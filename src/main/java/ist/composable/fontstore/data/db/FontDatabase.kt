/*
 * A Room database whose only declared accessor returns the font DAO.
 */
package ist.composable.fontstore.data.db

import androidx.room.RoomDatabase

abstract class FontDatabase : RoomDatabase() {
    abstract fun fontDao(): FontDao
}
