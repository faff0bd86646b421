package unnamed

import android.content.Context
import ist.composable.fontstore.data.db.FontDao
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.AssetFont
import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.data.model.FontPackageMetadata
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import net.lingala.zip4j.ZipFile
import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

internal class FontRepository(
    private val httpClient: OkHttpClient,
    private val fontDao: FontDao,
    private val context: Context,
    private val json: Json,
    private val cacheDir: File,
    private val fontKey: String,
) {
    /**
     * Progress runs from 0 to 1: the download fills 0 to 0.8, then 0.85 after the download, 0.9
     * after extraction and 1 at the end. HTTP errors, a missing body and a package with no font
     * files come back as failures. Cancellation is rethrown, not wrapped.
     */
    suspend fun downloadFont(
        font: Font,
        progressCallback: (Float) -> Unit,
    ): Result<ImportResult> = coroutineScope {
        val zipFile = File(context.cacheDir, "font_${font.id}.zip")
        val importedPaths = mutableListOf<String>()
        val failedImports = mutableListOf<String>()

        try {
            val request = Request.Builder().url(font.zip).build()
            val response = httpClient.newCall(request).execute()
            response.use {
                if (!response.isSuccessful) {
                    return@coroutineScope Result.failure(HttpStatusException(response.code))
                }

                val body = response.body
                if (body == null) {
                    return@coroutineScope Result.failure(DownloadFailedException("download failed"))
                }

                val totalBytes = body.contentLength()
                val output = FileOutputStream(zipFile)
                output.use { fos ->
                    body.byteStream().use { inputStream ->
                        val buffer = ByteArray(8 * 1024)
                        var totalWritten = 0L

                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break

                            // Checked after every read so a cancelled download stops quickly and
                            // the partial zip is removed before cancelling.
                            if (!this@coroutineScope.isActive) {
                                fos.close()
                                if (zipFile.exists()) zipFile.delete()
                                throw CancellationException("Download cancelled")
                            }

                            fos.write(buffer, 0, read)
                            totalWritten += read
                            // contentLength is -1 when the size is unknown, so progress is only
                            // reported when the size is known. For example, 512 of 1024 bytes
                            // reports 0.4.
                            if (totalBytes > 0L) {
                                progressCallback(totalWritten.toFloat() / totalBytes.toFloat() * 0.8f)
                            }
                        }
                    }
                }
            }

            if (!this@coroutineScope.isActive) {
                throw CancellationException("Download cancelled")
            }

            progressCallback(0.85f)

            val extractDir = File(cacheDir, "store/${font.id}")
            if (!extractDir.exists()) extractDir.mkdirs()

            val zipReader = ZipFile(zipFile)
            // Only encrypted archives need the password. Plain archives extract without it.
            if (zipReader.isEncrypted) {
                zipReader.setPassword(fontKey.toCharArray())
            }
            zipReader.extractAll(extractDir.absolutePath)

            if (!this@coroutineScope.isActive) {
                throw CancellationException("Download cancelled")
            }

            progressCallback(0.9f)

            // New fonts sort ahead of every existing one. If the minimum is 3, they get 2, 1, 0
            // and so on. With no fonts stored, they start at -1.
            var nextSortOrder = (fontDao.getMinSortOrder() ?: 0) - 1
            val fontJsonFile = extractDir.walkTopDown()
                .firstOrNull { file -> file.name == "font.json" }

            val fontVariants = if (fontJsonFile != null) {
                try {
                    json.decodeFromString(ListSerializer(AssetFont.serializer()), fontJsonFile.readText())
                } catch (_: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }

            if (fontVariants.isNotEmpty()) {
                for (variant in fontVariants) {
                    // Non-null here because variants can only be non-empty when font.json was
                    // found. Variant paths are resolved against its folder.
                    val variantFile = File(fontJsonFile!!.parentFile, variant.android)
                    // Variants whose path resolves outside the extraction folder, or that don't
                    // exist, are skipped without being reported.
                    if (isWithin(variantFile, extractDir) && variantFile.exists()) {
                        if (fontDao.getFontByPath(variantFile.absolutePath) == null) {
                            val installedFont = InstalledFont(
                                name = variant.title,
                                path = variantFile.absolutePath,
                                sourceFontId = font.id,
                                isFewalli = false,
                                isFavorite = false,
                                sortOrder = nextSortOrder--,
                            )
                            fontDao.insertFont(installedFont)
                            importedPaths.add(variant.title)
                        } else {
                            failedImports.add(variant.title)
                        }
                    }
                }
            } else {
                // No usable font.json: import the extracted font files directly
                val files = extractDir.walkTopDown()
                    .filter { file -> file.isFile && file.extension != "json" }
                    .toList()
                if (files.isEmpty()) {
                    return@coroutineScope Result.failure(FontNotFoundException())
                }

                // The first other JSON file may give the package title. If it fails to parse, the
                // font's own title is used.
                val packageMetadata = extractDir.walkTopDown()
                    .firstOrNull { file -> file.extension == "json" && file.name != "font.json" }
                    ?.let { metadataFile ->
                        try {
                            json.decodeFromString(FontPackageMetadata.serializer(), metadataFile.readText()).title
                        } catch (_: Exception) {
                            null
                        }
                    }
                val baseName = packageMetadata ?: font.title

                files.forEach { file ->
                    val title = if (packageMetadata == null && files.size > 1) {
                        "$baseName - ${file.nameWithoutExtension}"
                    } else {
                        baseName
                    }

                    if (fontDao.getFontByPath(file.absolutePath) == null) {
                        val installedFont = InstalledFont(
                            name = title,
                            path = file.absolutePath,
                            sourceFontId = font.id,
                            isFewalli = false,
                            isFavorite = false,
                            sortOrder = nextSortOrder--,
                        )
                        fontDao.insertFont(installedFont)
                        importedPaths.add(title)
                    } else {
                        failedImports.add(title)
                    }
                }
            }

            zipFile.delete()
            progressCallback(1f)

            Result.success(
                ImportResult(
                    imported = importedPaths,
                    failed = failedImports,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun isWithin(file: File, baseDir: File): Boolean {
        val base = baseDir.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        return target.startsWith(base)
    }
}
