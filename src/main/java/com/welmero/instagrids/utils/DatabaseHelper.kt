package com.welmero.instagrids.utils

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import app.grid.model.TemplateBean
import com.welmero.instagrids.model.ColorItem
import com.welmero.instagrids.model.TemplateItem

/**
 * The shape and colour store under the name the start screen uses to seed it; it works on the
 * same database as [ColourDatabaseHelper], which the shape cropper and shape builder read.
 */
class DatabaseHelper(context: Context) {
    private val store = ColourDatabaseHelper(context)

    val writableDatabase: SQLiteDatabase
        get() = store.writableDatabase

    fun isTemplateTableEmpty(): Boolean = DatabaseUtils.queryNumEntries(store.readableDatabase, "templates") == 0L

    fun isColorTableEmpty(): Boolean = DatabaseUtils.queryNumEntries(store.readableDatabase, "colours") == 0L

    fun insertTemplate(item: TemplateItem): Long = store.insertTemplate(
        TemplateBean(item.numberOfRow, item.hasColor, item.matrix, item.modifyTime, item.orderId, item.templateId))

    fun insertColor(item: ColorItem): Long {
        val values = ContentValues().apply {
            put("rgb_color", item.rgbColor)
            put("is_custom", if (item.isCustom) 1 else 0)
            put("created_time", item.createdTime)
        }
        return store.writableDatabase.insert("colours", null, values)
    }
}
