package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import ist.composable.fontstore.data.db.FontDao
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.AssetFont
import ist.composable.fontstore.data.model.FontPackageMetadata
import kotlinx.serialization.builtins.ListSerializer
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class FontRepository(
    private val context: Context,
    private val fontDao: FontDao,
    private val cacheDir: File,
    // 使用 String 类型的密钥
    private val fontKey: String,
    private val preferences: FontJsonCodec
) {

    /**
     * Returns the names that were added and those skipped as duplicates. Any thrown exception
     * becomes a failure.
     */
    suspend fun importFont(uri: Uri): Result<ImportResult> {
        return try {
            val addedFonts = mutableListOf<String>()
            val duplicateFonts = mutableListOf<String>()

            // 解析字体文件信息：读取失败返回 null，解析失败返回空信息
            fun parseFontFile(file: File): FontInfo? {
                return try {
                    file.inputStream().use { input ->
                        try {
                            FontInfoReader.read(input.readBytes())
                        } catch (e: Exception) {
                            FontInfo(null, null, null, null)
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }

            // This fallback is kept when the query returns no cursor or no row.
            var fileName = "custom_file"
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(nameIndex)
                }
            }

            val isZip = fileName.endsWith(".zip", ignoreCase = true)
            // The UUID prefix keeps repeated imports of the same name apart. Taking .name drops
            // any directory part of the display name.
            val tempFile = File(context.cacheDir, "${UUID.randomUUID()}_${File(fileName).name}")

            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return Result.failure(FontNotFoundException())

            // Pre-decrementing from the current minimum puts every new font ahead of all existing
            // ones. With a minimum of 5, three imports get 4, 3 and 2. With an empty table they
            // get -1, -2 and -3.
            var nextSortOrder = fontDao.getMinSortOrder() ?: 0

            if (isZip) {
                val zipUid = UUID.randomUUID().toString()
                val extractDir = File(cacheDir, "custom/$zipUid").apply {
                    if (!exists()) mkdirs()
                }

                val zipFile = ZipFileReader(tempFile)
                if (zipFile.isEncrypted()) zipFile.password = fontKey.toCharArray()
                zipFile.extractAll(extractDir.absolutePath)

                val allFiles = extractDir.walk().toList()
                val fontJsonFile = allFiles.find { it.name == "font.json" }
                var parsedFonts: List<AssetFont>? = null

                if (fontJsonFile != null) {
                    try {
                        parsedFonts = preferences.decode(
                            ListSerializer(AssetFont.serializer()),
                            fontJsonFile.readText()
                        )
                    } catch (e: Exception) {}
                }

                if (parsedFonts != null && parsedFonts.isNotEmpty()) {
                    val extractRoot = extractDir.canonicalFile
                    parsedFonts.forEach { fontItem ->
                        val fontFile = File(fontJsonFile!!.parentFile, fontItem.android)
                        // Entries from font.json are only registered when the file exists and its
                        // canonical path stays inside the extraction directory, so names like
                        // "../x.ttf" are skipped. Skipped entries are counted as neither added nor
                        // duplicate.
                        if (fontFile.exists() && fontFile.canonicalFile.startsWith(extractRoot)) {
                            if (fontDao.getFontByPath(fontFile.absolutePath) == null) {
                                fontDao.insertFont(
                                    InstalledFont(
                                        name = fontItem.title,
                                        file_path = fontFile.absolutePath,
                                        is_visible = true,
                                        sort_order = --nextSortOrder
                                    )
                                )
                                addedFonts.add(fontItem.title)
                            } else {
                                duplicateFonts.add(fontItem.title)
                            }
                        }
                    }
                } else {
                    val ttfOtfFiles = extractDir.walk()
                        .filter { it.extension.lowercase() in listOf("ttf", "otf") }
                        .toList()

                    // With no fonts to register, both the copied archive and the extracted
                    // directory are removed before failing.
                    if (ttfOtfFiles.isEmpty()) {
                        tempFile.delete()
                        extractDir.deleteRecursively()
                        return Result.failure(FontNotFoundException())
                    }

                    // The first JSON file other than font.json supplies one title shared by every
                    // font in the archive.
                    val metaJsonFile = extractDir.walk()
                        .find { it.extension == "json" && it.name != "font.json" }
                    val compositeName = metaJsonFile?.let {
                        try {
                            preferences.decode(
                                FontPackageMetadata.serializer(),
                                it.readText()
                            ).title
                        } catch (e: Exception) { null }
                    }

                    ttfOtfFiles.forEach { file ->
                        val fontInfo = parseFontFile(file)
                        // Name precedence is package title, then full name, then family name, then
                        // the file name.
                        val displayName = compositeName ?: fontInfo?.fullName ?: fontInfo?.familyName ?: file.nameWithoutExtension
                        if (fontDao.getFontByPath(file.absolutePath) == null) {
                            fontDao.insertFont(
                                InstalledFont(
                                    name = displayName,
                                    file_path = file.absolutePath,
                                    is_visible = true,
                                    sort_order = --nextSortOrder
                                )
                            )
                            addedFonts.add(displayName)
                        } else {
                            duplicateFonts.add(displayName)
                        }
                    }
                }
                // Extracted files stay in place as the stored fonts, so only the temporary archive
                // is deleted.
                tempFile.delete()
            } else {
                val dest = File(cacheDir, "custom/${tempFile.name}")
                dest.parentFile?.let { if (!it.exists()) it.mkdirs() }
                tempFile.renameTo(dest)

                // 确保即使解析结果为 null 也能得到一个安全的字符串
                val fontInfo = parseFontFile(dest)
                val displayName = fontInfo?.fullName
                    ?: fontInfo?.familyName
                    ?: fileName.stripExtension()

                // Duplicates are matched by title here, not by path. The destination name carries
                // a random UUID, so a path lookup would never match. A rejected copy is deleted.
                if (fontDao.getFontByTitle(displayName) != null) {
                    duplicateFonts.add(displayName)
                    dest.delete()
                } else {
                    fontDao.insertFont(
                        InstalledFont(
                            name = displayName,
                            file_path = dest.absolutePath,
                            is_visible = true,
                            sort_order = --nextSortOrder
                        )
                    )
                    addedFonts.add(displayName)
                }
            }
            Result.success(ImportResult(addedFonts, duplicateFonts))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
