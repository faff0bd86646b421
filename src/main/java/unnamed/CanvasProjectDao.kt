package unnamed

import androidx.room.Dao

/** Room DAO of AppDatabase.canvasProjectDao(). Nothing in the app queries it yet, so it declares no queries. */
@Dao
interface CanvasProjectDao
