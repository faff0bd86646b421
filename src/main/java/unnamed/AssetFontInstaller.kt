/*
 * Copies bundled font assets into an "asset_fonts" folder under the repository cache directory and
 * records each one as an InstalledFont row. A shared-preferences flag together with the font count
 * decides whether install runs at all. Each font is copied and inserted on its own, so one bad
 * asset does not stop the rest.
 */
package unnamed

import android.content.Context
import android.util.Log
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.AssetFont
import java.io.File
import java.io.FileOutputStream

internal class AssetFontInstaller(
    private val repository: FontRepository,
    private val fonts: List<AssetFont>
) {
    suspend fun install() {
        val fontDao = repository.fontDao
        val context = repository.context
        val fontsCount = fontDao.getFontsCount()

        val prefs = context.getSharedPreferences("font_store_prefs", Context.MODE_PRIVATE)
        val isInstalled = prefs.getBoolean("asset_fonts_installed", false)

        // Both checks must pass to skip, so an emptied font table triggers a reinstall even when
        // the flag is set.
        if (isInstalled && fontsCount > 0) return

        try {
            val assetManager = context.assets
            val cacheDir = repository.cacheDir
            val assetFontsDir = File(cacheDir, "asset_fonts")
            if (!assetFontsDir.exists()) {
                assetFontsDir.mkdirs()
            }

            // Sort orders continue after the existing ones: a max of 4 gives 5, and an empty table
            // (null) gives 0.
            var currentOrder = (fontDao.getMaxSortOrder() ?: -1) + 1

            fonts.forEach { assetFont ->
                val fontFile = File(assetFontsDir, assetFont.android)

                // Fonts already registered under this path are left untouched
                if (fontDao.getFontByPath(fontFile.absolutePath) == null) {
                    runCatching {
                        assetManager.open("fonts/${assetFont.android}").use { input ->
                            FileOutputStream(fontFile).use { output ->
                                input.copyTo(output)
                            }
                        }

                        val installedFont = InstalledFont(
                            title = assetFont.title,
                            localPath = fontFile.absolutePath,
                            sortOrder = currentOrder++
                        )
                        fontDao.insertFont(installedFont)
                    }.onFailure { e ->
                        fontFile.delete()
                        Log.w("FontRepository", "bundled font ${assetFont.android} skipped", e)
                    }
                }
            }

            // The flag is set even when some fonts were skipped.
            prefs.edit().putBoolean("asset_fonts_installed", true).apply()
        } catch (e: Exception) {
            // An exception here leaves the flag unset, so the next call tries again.
            e.printStackTrace()
        }
    }
}
