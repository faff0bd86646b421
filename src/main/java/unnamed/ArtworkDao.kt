package unnamed

import androidx.room.Dao

/** Room DAO of AppDatabase.artworkDao(). Nothing in the app queries it yet, so it declares no queries. */
@Dao
interface ArtworkDao
