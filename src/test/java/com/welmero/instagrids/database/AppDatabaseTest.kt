/*
 * Opens the app's Room database, writes one project and one artwork through raw SQL, decodes the
 * artwork blob back into a bitmap, deletes the project and expects its artwork gone, then reopens
 * the database by the same name and counts the projects. The writes go through openHelper's
 * writable database, so BitmapConverter is called directly rather than through a DAO.
 */
package com.welmero.instagrids.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app database opens through Room with its checked-in schema, stores rows and drops a project's artworks with it. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun opensStoresAndCascades() {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets Room open and query on the test thread without its
        // main-thread check.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "app_database").allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        val converter = BitmapConverter()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

        val projectId = sql.insert("canvas_projects", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
            put("name", "Summer")
            put("canvasAspectRatio", "4:5")
            put("createdAt", 1L)
            put("updatedAt", 2L)
        })
        sql.insert("artworks", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
            put("projectId", projectId)
            // The artwork column holds the converter's byte array; decoding it again must give the
            // same blue at pixel (1, 1).
            put("artwork", converter.fromBitmap(bitmap))
            put("createdAt", 3L)
        })
        sql.query("SELECT artwork FROM artworks WHERE projectId = ?", arrayOf<Any>(projectId)).use {
            it.moveToFirst()
            assertEquals(Color.BLUE, converter.toBitmap(it.getBlob(0))!!.getPixel(1, 1))
        }
        // Deleting the parent project row must also remove its artwork row, so the count below is
        // 0.
        sql.delete("canvas_projects", "projectId = ?", arrayOf<Any>(projectId))
        sql.query("SELECT COUNT(*) FROM artworks").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        db.close()

        // Reopening validates the stored schema against AppDatabase_Impl's.
        val again = Room.databaseBuilder(context, AppDatabase::class.java, "app_database").allowMainThreadQueries().build()
        again.openHelper.readableDatabase.query("SELECT COUNT(*) FROM canvas_projects").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        again.close()
    }
}
