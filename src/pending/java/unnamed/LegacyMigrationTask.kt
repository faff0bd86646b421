/*
 * Runs a one-shot, suspendable migration that reads two old SQLite databases directly, converts
 * each old project through a staging folder into the new project store, and registers qualifying
 * font files in the font store before handing the rest to LegacyMigrator. One `failed` counter
 * collects problems from all three phases and decides the outcome. At zero, the old trees and
 * database files are moved to backup and the "migrated" flag is set; otherwise the attempt count
 * in the same preferences file grows. Per-project `.migrated` markers let a later run resume
 * without importing a project twice.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import ist.composable.fontstore.data.db.InstalledFont
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Migrates the user's local legacy stores:
 *   - projects: `canvas_projects` in `gridpost_app.db` + `filesDir/my_creation/`
 *               -> converted in `cacheDir/legacy_staging/` and imported through [LegacyStorage]
 *   - custom fonts: `fonts.db` `installedfonts` (isCustom=1) -> rows in the font store
 *   - the remaining legacy stores through [LegacyMigrator.migrateLegacyStores]
 *
 * The old databases are opened read-only via a raw SQLiteDatabase handle. Once nothing
 * failed, the legacy trees and database files move into `filesDir/legacy_backup/`; otherwise
 * they are left in place and the attempt is counted. After 3 attempts the migration is marked
 * done anyway, so a broken entry can't keep the migration alive forever.
 *
 * Returns the number of imported projects.
 */
internal object LegacyMigrationTask {

    /**
     * Must be called from a coroutine. Only importProject is switched to Dispatchers.IO here, so
     * the SQL reads and the conversion run on the caller's dispatcher.
     */
    suspend fun run(appContext: Context): Int {
        val prefs = appContext.getSharedPreferences("legacy_projects", Context.MODE_PRIVATE)
        val legacyRoot = File(appContext.filesDir, "my_creation")
        val store = LegacyStorage(appContext.applicationContext)
        // takeIf makes a missing database behave like an empty table rather than a failure.
        val legacyDbFile = appContext.getDatabasePath("gridpost_app.db").takeIf { it.isFile }

        // null when the old database exists but cannot be read
        val readRows: List<LegacyProjectRow>? = if (legacyDbFile == null) emptyList() else
            runCatching {
                // `use` closes the database and the cursor even if reading throws, and any
                // exception turns readRows into null.
                SQLiteDatabase.openDatabase(legacyDbFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery(
                        "SELECT projectId, name, thumb, folderName, type, createdAt, modifiedAt FROM canvas_projects ORDER BY modifiedAt ASC",
                        null,
                    ).use { cursor ->
                        buildList {
                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(0)
                                val displayName = cursor.getString(1)
                                val thumb = cursor.getString(2)
                                // A row without a folderName is dropped from the list, so it
                                // counts neither as imported nor as failed, and it is left out of
                                // rows.size in the final log and event.
                                val folderName = cursor.getString(3) ?: continue
                                // A null type becomes an empty string; it is only used in the
                                // report text.
                                val createdWith = cursor.getString(4) ?: ""
                                val createdAt = cursor.getLong(5)
                                val modifiedAt = cursor.getLong(6)
                                add(LegacyProjectRow(id, displayName, thumb, folderName, createdWith, createdAt, modifiedAt))
                            }
                        }
                    }
                }
            }
                .onFailure { Log.w("LegacyProjects", "old database unreadable", it) }
                .getOrNull()
        val rows = readRows ?: emptyList()

        var imported = 0
        // Example: if gridpost_app.db exists but cannot be opened, rows is empty and failed starts
        // at 1, so the backup move is blocked and this run counts as a failed attempt.
        var failed = if (readRows == null) 1 else 0 // file existed but unreadable
        val staging = File(appContext.cacheDir, "legacy_staging")
        val legacyBackup = File(appContext.filesDir, "legacy_backup")
        val creationBackup = File(legacyBackup, "my_creation")

        rows.forEach { row ->
            val legacyDir = File(legacyRoot, row.folderName)
            val jsonFile = File(legacyDir, "project.json")
            // A missing project.json is skipped without raising failed, so it does not block the
            // backup move.
            if (!jsonFile.isFile) { Log.w("LegacyProjects", "row ${row.id} '${row.displayName}' has no folder ${row.folderName}"); return@forEach }

            // The marker means a previous attempt imported this project but died BEFORE
            // the backup move — skip the import and proceed directly to backup.
            val marker = File(legacyDir, ".migrated")
            if (marker.isFile) {
                // Marker hits count as imported, so the return value includes projects imported by
                // an earlier run.
                imported++
                LegacyProjects.moveToBackup(legacyDir, File(creationBackup, row.folderName)); return@forEach
            }

            // Conversion, import and marker write share one runCatching, so a throw from any of
            // them lands in onFailure.
            runCatching {
                val staged = File(staging, row.folderName)
                LegacyProjectConverter.convertProject(appContext, legacyDir, staged)
                try {
                    withContext(Dispatchers.IO) {
                        store.importProject(staged, row.displayName, row.thumb, row.createdAt, row.modifiedAt)
                    }
                } finally {
                    // The staged copy is deleted whether importProject returned or threw.
                    staged.deleteRecursively()
                }
                // The marker is written only after importProject returns, so a later run that
                // finds it skips straight to the backup move.
                marker.writeText(System.currentTimeMillis().toString())
            }
                .onSuccess {
                    imported++
                    LegacyProjects.moveToBackup(legacyDir, File(creationBackup, row.folderName))
                }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    failed++
                    Log.w("LegacyProjects", "project ${row.id} '${row.displayName}' did not convert", e)
                    LegacyProjects.report("project ${row.id} '${row.displayName}' (${row.createdWith}) did not convert", e)
                }
        }
        // Removes the whole staging root, including leftovers from earlier interrupted runs.
        staging.deleteRecursively()

        val fontsDbFile = appContext.getDatabasePath("fonts.db").takeIf { it.isFile }
        // Unlike the projects database, an unreadable fonts database only logs and yields an empty
        // list, so it does not raise failed.
        val fonts = fontsDbFile?.let { dbFile ->
            runCatching {
                SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery(
                        "SELECT title, android, path, itemOrder FROM installedfonts WHERE isCustom = 1 ORDER BY itemOrder ASC",
                        null,
                    ).use { cursor ->
                        buildList {
                            while (cursor.moveToNext()) {
                                // Column 1 ("android") holds the file name and column 2 the
                                // directory; rows with no file name are skipped.
                                val fileName = cursor.getString(1) ?: ""
                                val path = cursor.getString(2) ?: ""
                                if (fileName.isBlank()) continue
                                // bundled fonts stay where they are
                                if (path.startsWith("assets://")) continue
                                val fontsDir = File(appContext.filesDir, "fonts")
                                // Example: path "/x/y" and name "a.ttf" give /x/y/a.ttf; an empty
                                // path resolves to filesDir/fonts/a.ttf.
                                val fontFile = if (!path.isBlank()) File(path, fileName) else File(fontsDir, fileName)
                                if (!fontFile.isFile) continue
                                // Canonical paths make the directory check ignore symlinks and
                                // ".." segments; files inside filesDir/fonts count as custom, all
                                // others as store fonts.
                                val isStore = fontFile.parentFile?.canonicalPath != fontsDir.canonicalPath
                                // A blank or null title falls back to the file name without its
                                // extension.
                                val title = cursor.getString(0)?.takeUnless { it.isBlank() }
                                    ?: fontFile.nameWithoutExtension
                                add(LegacyFontRow(title, fontFile, cursor.getInt(3), isStore))
                            }
                        }
                    }
                }
            }
                .onFailure { e -> Log.w("LegacyProjects", "old fonts database unreadable", e) }
                .getOrNull()
        } ?: emptyList()
        val sortedFonts = fonts.sortedBy { it.order }
        if (sortedFonts.isNotEmpty()) {
            runCatching {
                val fontsDir = File(appContext.filesDir, "fonts")
                val fontStore = FontDatabases.open(appContext, fontsDir, FontStoreSettings.config.databaseName)
                // Only the first emission of the font list is read; the set rejects paths already
                // registered and duplicates within the legacy list.
                val knownPaths = fontStore.dao.getAllFonts().first().map { it.localPath }.toMutableSet()
                // legacy fonts go in front of everything already registered
                var nextSortOrder = (fontStore.dao.getMinSortOrder() ?: 0) - sortedFonts.size
                var registered = 0
                for (font in sortedFonts) {
                    // add returns false for a known path, so re-running after a later failure does
                    // not insert duplicates.
                    if (knownPaths.add(font.file.path)) {
                        fontStore.dao.insertFont(
                            InstalledFont(
                                title = font.name,
                                localPath = font.file.path,
                                isCustom = !font.isStore,
                                sortOrder = nextSortOrder++,
                            ),
                        )
                        registered++
                    }
                }
                Log.i(
                    "LegacyProjects",
                    "registered $registered of ${sortedFonts.size} fonts (${sortedFonts.count { it.isStore }} store, ${sortedFonts.count { !it.isStore }} custom)",
                )
            }
                .onFailure { e ->
                    if (e is CancellationException) throw e
                    // A font failure blocks the backup move like a project failure; the next run
                    // retries, and knownPaths prevents double registration.
                    failed++
                    Log.w("LegacyProjects", "custom fonts did not register", e)
                    LegacyProjects.report("custom fonts did not register", e)
                }
        }

        // The remaining legacy stores; their failures block the move to backup as well.
        failed += LegacyMigrator.migrateLegacyStores(appContext, legacyBackup, LegacyProjects::report)

        if (failed == 0) {
            // Every remaining folder is moved, including those of rows skipped above; listFiles
            // returns null when my_creation does not exist.
            legacyRoot.listFiles()?.forEach { folder ->
                LegacyProjects.moveToBackup(folder, File(creationBackup, folder.name))
            }
            legacyRoot.deleteRecursively()
            val dbBackup = legacyBackup.resolve("databases")
            // The SQLite sidecar files (-wal, -shm, -journal) move with each database so the
            // backup copy stays consistent.
            listOf("gridpost_app.db", "fonts.db", "frames.db").forEach { base ->
                listOf(base, "$base-wal", "$base-shm", "$base-journal").forEach { name ->
                    val dbFile = appContext.getDatabasePath(name).takeIf { it.isFile }
                    if (dbFile != null) LegacyProjects.moveToBackup(dbFile, File(dbBackup, name))
                }
            }
            // Retired asset roots are deleted outright, not backed up.
            LegacyProjects.retiredAssetRoots.forEach { File(appContext.filesDir, it).deleteRecursively() }
            prefs.edit().putBoolean("migrated", true).apply()
        } else {
            // Example: a third failing run reads 2 and writes 3, which sets the migrated flag
            // while the legacy files stay in place.
            val attempts = prefs.getInt("attempts", 0) + 1
            prefs.edit().putInt("attempts", attempts).apply()
            if (attempts >= 3) {
                prefs.edit().putBoolean("migrated", true).apply() // give up on stragglers so they can't block forever
                Log.w("LegacyProjects", "gave up after $attempts attempts; $failed left in place")
            }
        }
        Log.i("LegacyProjects", "migrated $imported of ${rows.size} projects ($failed failed)")
        // Funnel signal: how many projects existed vs how many could be imported.
        // Best effort; analytics problems never affect the migration.
        try {
            val analytics = FirebaseAnalytics.getInstance(appContext)
            analytics.logEvent(
                "legacy_migration",
                Bundle().apply {
                    putLong("projects", rows.size.toLong())
                    putLong("imported", imported.toLong())
                    putLong("failed", failed.toLong())
                    // Failing runs have already incremented the pref; a successful run has not, so
                    // 1 is added. Example: success after two failures reports attempt 3.
                    putLong("attempt", prefs.getInt("attempts", 0) + if (failed == 0) 1L else 0L)
                },
            )
        } catch (e: Throwable) {
        }
        // The return value counts projects imported now plus those found with a marker, not
        // failures.
        return imported
    }
}
