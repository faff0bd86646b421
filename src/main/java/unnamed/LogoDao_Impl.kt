package unnamed

import androidx.room.RoomDatabase

/** The implementation AppDatabase_Impl creates for LogoDao (what Room's processor would generate for a DAO without queries). */
class LogoDao_Impl(private val __db: RoomDatabase) : LogoDao
