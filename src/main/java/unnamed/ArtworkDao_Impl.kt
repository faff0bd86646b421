package unnamed

import androidx.room.RoomDatabase

/** The implementation AppDatabase_Impl creates for ArtworkDao (what Room's processor would generate for a DAO without queries). */
class ArtworkDao_Impl(private val __db: RoomDatabase) : ArtworkDao
