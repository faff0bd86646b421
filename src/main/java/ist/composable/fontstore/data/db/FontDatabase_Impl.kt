/*
 * Implements FontDatabase on Room's runtime for a single table, installed_fonts.
 * createOpenDelegate supplies the schema: it creates and drops the table, records the identity
 * hash and checks an existing table against the columns InstalledFont expects. The invalidation
 * tracker watches installed_fonts and is started in onOpen, so observers of that table see
 * changes. The DAO is built once, lazily, and shared by every fontDao() call.
 */
package ist.composable.fontstore.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class FontDatabase_Impl : FontDatabase() {
  /**
   * Built on the first fontDao() call and reused after that; lazy's default synchronized mode
   * gives concurrent callers the same instance.
   */
  private val _fontDao =
      lazy {
        FontDao_Impl(this)
      }

  /**
   * An empty set, so Room requires no AutoMigrationSpec instances.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class adds no automatic migrations.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Empty shadow-table and view maps mean only installed_fonts itself is tracked.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(
          this,
          mutableMapOf<String, String>(),
          mutableMapOf<String, Set<String>>(),
          "installed_fonts")

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 5; the first hash is the one written to room_master_table below.
    val _openDelegate =
        object : RoomOpenDelegate(5, "96d51886cd644d1c5c0f0ee58195ee3f", "6b2d8fd6ef500cac9a6dbcfdf0c10cc5") {
          override fun createAllTables(connection: SQLiteConnection) {
            // Column types and nullability must match onValidateSchema; the Boolean fields are
            // stored as INTEGER, and storeFontId is the only nullable column.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `installed_fonts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `localPath` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `storeFontId` INTEGER, `isAsset` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps one master row at a fixed id and overwrites any earlier
            // hash.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96d51886cd644d1c5c0f0ee58195ee3f')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `installed_fonts`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
            // Runs before migrations, even though this schema declares no FTS tables.
            dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          // Compares the expected TableInfo with the one read from the live table; any difference
          // in columns, nullability, key position, foreign keys or indices fails, and the message
          // shows both.
          override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val _columnsInstalledFonts = mutableMapOf<String, TableInfo.Column>()
            // Primary-key position 1 makes id the only key column; the other columns use 0.
            _columnsInstalledFonts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("localPath", TableInfo.Column("localPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("storeFontId", TableInfo.Column("storeFontId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("isAsset", TableInfo.Column("isAsset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInstalledFonts.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysInstalledFonts = mutableSetOf<TableInfo.ForeignKey>()
            val _indicesInstalledFonts = mutableSetOf<TableInfo.Index>()
            val _infoInstalledFonts = TableInfo("installed_fonts", _columnsInstalledFonts, _foreignKeysInstalledFonts, _indicesInstalledFonts)
            val _existingInstalledFonts = TableInfo.read(connection, "installed_fonts")
            if (!_infoInstalledFonts.equals(_existingInstalledFonts)) {
              return ValidationResult(false,
                  "installed_fonts(ist.composable.fontstore.data.db.InstalledFont).\n Expected:\n" + _infoInstalledFonts +
                      "\n Found:\n" + _existingInstalledFonts)
            }
            return ValidationResult(true, null)
          }
        }
    return _openDelegate
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(FontDao::class, FontDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun fontDao(): FontDao = _fontDao.value

  override fun clearAllTables() {
    // Passes false because the schema has no foreign keys, then clears installed_fonts.
    super.performClear(false, "installed_fonts")
  }
}
