package com.welmero.instagrids.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import unnamed.ArtworkDao
import unnamed.ArtworkDao_Impl
import unnamed.CanvasProjectDao
import unnamed.CanvasProjectDao_Impl
import unnamed.LogoDao
import unnamed.LogoDao_Impl
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
  private val _artworkDao: Lazy<ArtworkDao> = lazy {
    ArtworkDao_Impl(this)
  }

  private val _logoDao: Lazy<LogoDao> = lazy {
    LogoDao_Impl(this)
  }

  private val _canvasProjectDao: Lazy<CanvasProjectDao> = lazy {
    CanvasProjectDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "bf3a2b7b32e29cf555ea3e2c92e5ce2f", "0339727eb12b02cd60c4deb920b407cd") {
      public override fun createAllTables(db: SQLiteConnection) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `canvas_projects` (`projectId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `backgroundColor` INTEGER, `canvasAspectRatio` TEXT NOT NULL, `logoViewStateJson` TEXT, `thumbnailPath` TEXT, `slotImageMappingsJson` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `logos` (`logoId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `logoType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `svgPath` TEXT, `pngPath` TEXT, `bitmap` BLOB, `originalWidth` INTEGER, `originalHeight` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `artworks` (`artworkId` INTEGER PRIMARY KEY AUTOINCREMENT, `projectId` INTEGER NOT NULL, `artwork` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`projectId`) REFERENCES `canvas_projects`(`projectId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_artworks_projectId` ON `artworks` (`projectId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf3a2b7b32e29cf555ea3e2c92e5ce2f')")
      }

      public override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `canvas_projects`")
        db.execSQL("DROP TABLE IF EXISTS `logos`")
        db.execSQL("DROP TABLE IF EXISTS `artworks`")
      }

      public override fun onCreate(db: SQLiteConnection) {
      }

      public override fun onOpen(db: SQLiteConnection) {
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
      }

      public override fun onPreMigrate(db: SQLiteConnection) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SQLiteConnection) {
      }

      public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCanvasProjects: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsCanvasProjects.put("projectId", TableInfo.Column("projectId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("backgroundColor", TableInfo.Column("backgroundColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("canvasAspectRatio", TableInfo.Column("canvasAspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("logoViewStateJson", TableInfo.Column("logoViewStateJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("thumbnailPath", TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("slotImageMappingsJson", TableInfo.Column("slotImageMappingsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCanvasProjects.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCanvasProjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCanvasProjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCanvasProjects: TableInfo = TableInfo("canvas_projects", _columnsCanvasProjects, _foreignKeysCanvasProjects, _indicesCanvasProjects)
        val _existingCanvasProjects: TableInfo = read(db, "canvas_projects")
        if (!_infoCanvasProjects.equals(_existingCanvasProjects)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |canvas_projects(com.welmero.instagrids.data.model.CanvasProjectEntity).
              | Expected:
              |""".trimMargin() + _infoCanvasProjects + """
              |
              | Found:
              |""".trimMargin() + _existingCanvasProjects)
        }
        val _columnsLogos: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsLogos.put("logoId", TableInfo.Column("logoId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("logoType", TableInfo.Column("logoType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("svgPath", TableInfo.Column("svgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("pngPath", TableInfo.Column("pngPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("bitmap", TableInfo.Column("bitmap", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("originalWidth", TableInfo.Column("originalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogos.put("originalHeight", TableInfo.Column("originalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogos: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLogos: TableInfo = TableInfo("logos", _columnsLogos, _foreignKeysLogos, _indicesLogos)
        val _existingLogos: TableInfo = read(db, "logos")
        if (!_infoLogos.equals(_existingLogos)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |logos(com.welmero.instagrids.data.model.LogoEntity).
              | Expected:
              |""".trimMargin() + _infoLogos + """
              |
              | Found:
              |""".trimMargin() + _existingLogos)
        }
        val _columnsArtworks: MutableMap<String, TableInfo.Column> = HashMap()
        _columnsArtworks.put("artworkId", TableInfo.Column("artworkId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtworks.put("projectId", TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtworks.put("artwork", TableInfo.Column("artwork", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtworks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtworks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysArtworks.add(TableInfo.ForeignKey("canvas_projects", "CASCADE", "NO ACTION", listOf("projectId"), listOf("projectId")))
        val _indicesArtworks: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArtworks.add(TableInfo.Index("index_artworks_projectId", false, listOf("projectId"), listOf("ASC")))
        val _infoArtworks: TableInfo = TableInfo("artworks", _columnsArtworks, _foreignKeysArtworks, _indicesArtworks)
        val _existingArtworks: TableInfo = read(db, "artworks")
        if (!_infoArtworks.equals(_existingArtworks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |artworks(com.welmero.instagrids.data.model.ArtworkEntity).
              | Expected:
              |""".trimMargin() + _infoArtworks + """
              |
              | Found:
              |""".trimMargin() + _existingArtworks)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "canvas_projects", "logos", "artworks")
  }

  public override fun clearAllTables() {
    super.performClear(false, "canvas_projects", "logos", "artworks")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ArtworkDao::class, emptyList())
    _typeConvertersMap.put(LogoDao::class, emptyList())
    _typeConvertersMap.put(CanvasProjectDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun artworkDao(): ArtworkDao = _artworkDao.value

  public override fun logoDao(): LogoDao = _logoDao.value

  public override fun canvasProjectDao(): CanvasProjectDao = _canvasProjectDao.value
}
