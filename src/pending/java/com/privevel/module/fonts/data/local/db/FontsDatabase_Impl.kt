/*
 * Concrete Room database that tracks and clears two tables, installedfonts and font_usage, and
 * builds the open delegate that sets up the schema. It serves one lazily created DAO to every
 * caller. It declares no auto-migrations and no auto-migration specs.
 */
package com.privevel.module.fonts.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.FontsDao
import unnamed.FontsDao_Impl
import unnamed.FontsDatabaseOpenDelegate

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
class FontsDatabase_Impl :
    FontsDatabase() {
  /**
   * The DAO is built on first access and then reused, so every fontsDao call returns the same
   * instance bound to this database.
   */
  private val fontsDaoLazy: Lazy<FontsDao> = lazy {
        FontsDao_Impl(this)
     }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = FontsDatabaseOpenDelegate(this)
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables are mapped, so observers are notified only for the two named
    // tables.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "installedfonts",
        "font_usage"
    )
  }

  override fun clearAllTables() {
    // The false argument tells Room these tables have no foreign keys; rows in both tables are
    // deleted.
    super.performClear(false, "installedfonts", "font_usage")
  }

  override
      fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(FontsDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf<Migration>()

  override fun fontsDao(): FontsDao = fontsDaoLazy.value
}
