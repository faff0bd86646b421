package com.welmero.instagrids.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.grid.model.TemplateBean
import app.grid.model.ToggleItem

/**
 * The grid shapes and the colour palette of the shape cropper (activity/MainActivity) and the shape
 * builder (activity/AddGridActivity), kept in SQLite. Shapes are listed newest first, colours in the
 * order they were added ("r,g,b" strings).
 */
class ColourDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "grid_templates.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE templates (id INTEGER PRIMARY KEY AUTOINCREMENT, num_rows INTEGER NOT NULL, has_color TEXT, matrix TEXT NOT NULL, modify_date TEXT, order_id TEXT, template_id TEXT)")
        db.execSQL("CREATE TABLE colours (id INTEGER PRIMARY KEY AUTOINCREMENT, rgb_color TEXT NOT NULL, is_custom INTEGER NOT NULL DEFAULT 0, created_time TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Every saved shape, newest first. */
    val templateBeans: ArrayList<TemplateBean>
        get() {
            val list = ArrayList<TemplateBean>()
            readableDatabase.query("templates", null, null, null, null, null, "id DESC").use { c ->
                while (c.moveToNext()) {
                    list += TemplateBean(
                        c.getInt(c.getColumnIndexOrThrow("num_rows")),
                        c.getString(c.getColumnIndexOrThrow("has_color")),
                        c.getString(c.getColumnIndexOrThrow("matrix")),
                        c.getString(c.getColumnIndexOrThrow("modify_date")),
                        c.getString(c.getColumnIndexOrThrow("order_id")),
                        c.getString(c.getColumnIndexOrThrow("template_id"))
                    ).apply { id = c.getInt(c.getColumnIndexOrThrow("id")) }
                }
            }
            return list
        }

    /** The palette, as "r,g,b" items, in the order the colours were added. */
    val colourBeans: ArrayList<ToggleItem>?
        get() {
            val list = ArrayList<ToggleItem>()
            readableDatabase.query("colours", arrayOf("rgb_color"), null, null, null, null, "id ASC").use { c ->
                while (c.moveToNext()) list += ToggleItem(c.getString(0), false)
            }
            return list
        }

    /** True when a shape with these rows and cells is saved already. */
    fun templateExists(rows: Int, matrix: String): Boolean =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM templates WHERE num_rows = ? AND matrix = ?", arrayOf(rows.toString(), matrix)).use { c ->
            c.moveToFirst() && c.getInt(0) > 0
        }

    /** Saves the shape and gives it its new row id. */
    fun insertTemplate(template: TemplateBean): Long {
        val values = ContentValues().apply {
            put("num_rows", template.numRows)
            put("has_color", template.hasColor)
            put("matrix", template.matrix ?: "")
            put("modify_date", template.modifyDate)
            put("order_id", template.orderId)
            put("template_id", template.templateId)
        }
        return writableDatabase.insert("templates", null, values).also { template.id = it.toInt() }
    }
}
