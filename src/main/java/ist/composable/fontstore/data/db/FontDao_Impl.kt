/*
 * Implements the font DAO on Room's SQLite connection layer, mapping rows of installed_fonts to
 * InstalledFont objects by hand. Two statement adapters are built once in the constructor and
 * serve the insert and the batch update. The delete runs its own statement, and all three writes
 * go through performSuspending inside a write transaction. One-shot reads run read-only without a
 * transaction and return a single value or the first matching row. getAllFonts and
 * getFontsByStoreId return Flows that re-run their query whenever installed_fonts changes, and
 * every read prepares a fresh statement, decodes columns by name and closes the statement in a
 * finally block.
 */
package ist.composable.fontstore.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The constructor takes the Room database that every query and adapter below runs against.
 */
@Suppress("UNCHECKED_CAST")
public class FontDao_Impl(
    __db: RoomDatabase,
) : FontDao {
    /**
     * Shared by every method; each call gets its own connection from it through performSuspending
     * or createFlow, so no connection is held between calls.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused for every insertFont call; its SQL and its bind order must
     * stay in step with the columns of installed_fonts.
     */
    private val __insertAdapterOfInstalledFont: EntityInsertAdapter<InstalledFont>

    /**
     * Reused by updateFonts for each entity in a batch; it binds eight values, the last being the
     * id used by the WHERE clause.
     */
    private val __updateAdapterOfInstalledFont: EntityDeleteOrUpdateAdapter<InstalledFont>
    init {
        this.__db = __db
        // Bind indexes are 1-based and follow the column order in the INSERT statement, so adding
        // a column means changing the SQL and every bind index after it.
        this.__insertAdapterOfInstalledFont = object : EntityInsertAdapter<InstalledFont>() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key when id is an
            // integer primary key, while a nonzero id is stored as given. OR REPLACE means that
            // inserting an id that already exists deletes that row and writes the new one in its
            // place instead of failing.
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `installed_fonts` (`id`,`title`,`localPath`,`isCustom`,`storeFontId`,`isAsset`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: InstalledFont) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.localPath)
                // Booleans are stored as 1 or 0; the read paths turn any nonzero value back into
                // true.
                val _tmp: Int = if (entity.isCustom) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                // A null store id is bound as SQL NULL, not 0, so such fonts never match the
                // storeFontId = ? lookup in getFontsByStoreId.
                val _tmpStoreFontId: Int? = entity.storeFontId
                if (_tmpStoreFontId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpStoreFontId.toLong())
                }
                val _tmp_1: Int = if (entity.isAsset) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                // sortOrder is written exactly as given; nothing in this adapter shifts the
                // sortOrder of other rows.
                statement.bindLong(7, entity.sortOrder.toLong())
            }
        }
        this.__updateAdapterOfInstalledFont = object : EntityDeleteOrUpdateAdapter<InstalledFont>() {
            // OR ABORT makes a constraint violation fail this statement with an exception instead
            // of replacing rows. An entity whose id is not in the table matches nothing and is
            // skipped without error.
            public override fun createQuery(): String =
                "UPDATE OR ABORT `installed_fonts` SET `id` = ?,`title` = ?,`localPath` = ?,`isCustom` = ?,`storeFontId` = ?,`isAsset` = ?,`sortOrder` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: InstalledFont) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.localPath)
                val _tmp: Int = if (entity.isCustom) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmpStoreFontId: Int? = entity.storeFontId
                if (_tmpStoreFontId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpStoreFontId.toLong())
                }
                val _tmp_1: Int = if (entity.isAsset) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                statement.bindLong(7, entity.sortOrder.toLong())
                // The id is bound twice: index 1 rewrites the key with the same value and index 8
                // selects the row, so an update cannot move a font to a different id.
                statement.bindLong(8, entity.id.toLong())
            }
        }
    }

    /**
     * Runs with isReadOnly false and inTransaction true, so the insert happens inside a write
     * transaction and an exception leaves nothing committed.
     */
    public override suspend fun insertFont(font: InstalledFont): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfInstalledFont.insert(_connection, font)
    }

    /**
     * All entities are updated in one transaction; if any row aborts, the exception leaves the
     * block and the earlier rows of the batch are not committed either.
     */
    public override suspend fun updateFonts(fonts: List<InstalledFont>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfInstalledFont.handleMultiple(_connection, fonts)
    }

    /**
     * Deleting an id that has no row changes nothing and raises no error; use closes the statement
     * even if binding or stepping throws.
     */
    public override suspend fun deleteFont(fontId: Int): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM installed_fonts WHERE id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, fontId.toLong())
            // One step runs the DELETE; it yields no rows, so its return value is ignored.
            _stmt.step()
        }
    }

    public override fun getAllFonts(): Flow<List<InstalledFont>> {
        // Rows come back by ascending sortOrder, and rows sharing a sortOrder show the highest id
        // first. For example, ids 1, 2 and 3 with sortOrders 0, 0 and -1 come out as 3, 2, 1.
        val _sql: String = "SELECT * FROM installed_fonts ORDER BY sortOrder ASC, id DESC"
        // The Flow watches installed_fonts: a write to that table through this database
        // invalidates it, and the block below runs again on a fresh statement to emit a new full
        // list.
        return createFlow(__db, false, arrayOf("installed_fonts")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are found by name rather than position because SELECT * follows the
                // table's column order; a missing column throws instead of reading the wrong data.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
                val _columnIndexOfStoreFontId: Int = getColumnIndexOrThrow(_stmt, "storeFontId")
                val _columnIndexOfIsAsset: Int = getColumnIndexOrThrow(_stmt, "isAsset")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: MutableList<InstalledFont> = mutableListOf()
                // step returns false once the rows run out, so an empty table yields an empty list
                // rather than null.
                while (_stmt.step()) {
                    val _item: InstalledFont
                    val _tmpId: Int
                    // SQLite integers come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocalPath: String
                    _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                    val _tmpIsCustom: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
                    _tmpIsCustom = _tmp != 0
                    // isNull is checked first because getLong on a NULL returns 0, which would
                    // make the font look tied to store id 0.
                    val _tmpStoreFontId: Int?
                    if (_stmt.isNull(_columnIndexOfStoreFontId)) {
                        _tmpStoreFontId = null
                    } else {
                        _tmpStoreFontId = _stmt.getLong(_columnIndexOfStoreFontId).toInt()
                    }
                    val _tmpIsAsset: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                    _tmpIsAsset = _tmp_1 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    // The positional arguments must follow the InstalledFont parameter order: id,
                    // title, localPath, isCustom, storeFontId, isAsset, sortOrder.
                    _item =
                        InstalledFont(_tmpId,_tmpTitle,_tmpLocalPath,_tmpIsCustom,_tmpStoreFontId,_tmpIsAsset,_tmpSortOrder)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closed in finally so the statement is released whether decoding finishes or
                // throws, including on each re-run of the Flow.
                _stmt.close()
            }
        }
    }

    public override suspend fun getFontsCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM installed_fonts"
        // Reads pass isReadOnly true and no transaction, so they need no write access to the
        // database.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT(*) always yields exactly one row, so the else branch is only a fallback;
                // an empty table gives 0 through that row.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getMaxSortOrder(): Int? {
        // On an empty table MAX yields one row holding NULL, so the result is null rather than 0;
        // with sortOrders 2, 5 and 9 it is 9.
        val _sql: String = "SELECT MAX(sortOrder) FROM installed_fonts"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int?
                if (_stmt.step()) {
                    // Checking isNull before getLong keeps an empty table from reading as a
                    // maximum of 0.
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getMinSortOrder(): Int? {
        // Works like getMaxSortOrder: sortOrders 2, 5 and 9 give 2, and an empty table gives null
        // through the NULL aggregate row.
        val _sql: String = "SELECT MIN(sortOrder) FROM installed_fonts"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getFontById(fontId: Int): InstalledFont? {
        // Only the first row the query yields is read; an id with no row gives null.
        val _sql: String = "SELECT * FROM installed_fonts WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single placeholder is index 1; column indexes are resolved afterwards from
                // the prepared statement's result columns.
                _stmt.bindLong(_argIndex, fontId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
                val _columnIndexOfStoreFontId: Int = getColumnIndexOrThrow(_stmt, "storeFontId")
                val _columnIndexOfIsAsset: Int = getColumnIndexOrThrow(_stmt, "isAsset")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: InstalledFont?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocalPath: String
                    _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                    val _tmpIsCustom: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
                    _tmpIsCustom = _tmp != 0
                    val _tmpStoreFontId: Int?
                    if (_stmt.isNull(_columnIndexOfStoreFontId)) {
                        _tmpStoreFontId = null
                    } else {
                        _tmpStoreFontId = _stmt.getLong(_columnIndexOfStoreFontId).toInt()
                    }
                    val _tmpIsAsset: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                    _tmpIsAsset = _tmp_1 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result =
                        InstalledFont(_tmpId,_tmpTitle,_tmpLocalPath,_tmpIsCustom,_tmpStoreFontId,_tmpIsAsset,_tmpSortOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getFontByPath(path: String): InstalledFont? {
        // localPath is compared with SQL =, so under the default binary collation case matters. If
        // several rows share a path, only the first one returned is read, and with no ORDER BY
        // which one that is isn't fixed.
        val _sql: String = "SELECT * FROM installed_fonts WHERE localPath = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, path)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
                val _columnIndexOfStoreFontId: Int = getColumnIndexOrThrow(_stmt, "storeFontId")
                val _columnIndexOfIsAsset: Int = getColumnIndexOrThrow(_stmt, "isAsset")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: InstalledFont?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocalPath: String
                    _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                    val _tmpIsCustom: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
                    _tmpIsCustom = _tmp != 0
                    val _tmpStoreFontId: Int?
                    if (_stmt.isNull(_columnIndexOfStoreFontId)) {
                        _tmpStoreFontId = null
                    } else {
                        _tmpStoreFontId = _stmt.getLong(_columnIndexOfStoreFontId).toInt()
                    }
                    val _tmpIsAsset: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                    _tmpIsAsset = _tmp_1 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result =
                        InstalledFont(_tmpId,_tmpTitle,_tmpLocalPath,_tmpIsCustom,_tmpStoreFontId,_tmpIsAsset,_tmpSortOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getFontByTitle(title: String): InstalledFont? {
        // Decodes a single row the same way as getFontByPath, keyed on title: with duplicate
        // titles the row returned isn't fixed, and a title with no row gives null.
        val _sql: String = "SELECT * FROM installed_fonts WHERE title = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, title)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
                val _columnIndexOfStoreFontId: Int = getColumnIndexOrThrow(_stmt, "storeFontId")
                val _columnIndexOfIsAsset: Int = getColumnIndexOrThrow(_stmt, "isAsset")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: InstalledFont?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocalPath: String
                    _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                    val _tmpIsCustom: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
                    _tmpIsCustom = _tmp != 0
                    val _tmpStoreFontId: Int?
                    if (_stmt.isNull(_columnIndexOfStoreFontId)) {
                        _tmpStoreFontId = null
                    } else {
                        _tmpStoreFontId = _stmt.getLong(_columnIndexOfStoreFontId).toInt()
                    }
                    val _tmpIsAsset: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                    _tmpIsAsset = _tmp_1 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result =
                        InstalledFont(_tmpId,_tmpTitle,_tmpLocalPath,_tmpIsCustom,_tmpStoreFontId,_tmpIsAsset,_tmpSortOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getFontsByStoreId(storeId: Int): Flow<List<InstalledFont>> {
        // Rows whose storeFontId is NULL never match, since NULL = ? is never true in SQL; with no
        // ORDER BY, the list comes in whatever order SQLite returns.
        val _sql: String = "SELECT * FROM installed_fonts WHERE storeFontId = ?"
        // Each re-run after a table change binds the same storeId that was captured when the Flow
        // was created.
        return createFlow(__db, false, arrayOf("installed_fonts")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, storeId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
                val _columnIndexOfStoreFontId: Int = getColumnIndexOrThrow(_stmt, "storeFontId")
                val _columnIndexOfIsAsset: Int = getColumnIndexOrThrow(_stmt, "isAsset")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: MutableList<InstalledFont> = mutableListOf()
                while (_stmt.step()) {
                    val _item: InstalledFont
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocalPath: String
                    _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                    val _tmpIsCustom: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
                    _tmpIsCustom = _tmp != 0
                    val _tmpStoreFontId: Int?
                    if (_stmt.isNull(_columnIndexOfStoreFontId)) {
                        _tmpStoreFontId = null
                    } else {
                        _tmpStoreFontId = _stmt.getLong(_columnIndexOfStoreFontId).toInt()
                    }
                    val _tmpIsAsset: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAsset).toInt()
                    _tmpIsAsset = _tmp_1 != 0
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _item =
                        InstalledFont(_tmpId,_tmpTitle,_tmpLocalPath,_tmpIsCustom,_tmpStoreFontId,_tmpIsAsset,_tmpSortOrder)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The list is empty because every column maps to Int, String or Boolean, which are bound
     * directly without type converters.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
