package unnamed

import androidx.room.RoomDatabase

/** The implementation AppDatabase_Impl creates for CanvasProjectDao (what Room's processor would generate for a DAO without queries). */
class CanvasProjectDao_Impl(private val __db: RoomDatabase) : CanvasProjectDao
