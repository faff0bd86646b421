/*
 * Downloads store font packages and imports files the user picks, unpacks them under the
 * repository's cacheDir and records each usable font file as an InstalledFont row through FontDao.
 * Both entry points move to Dispatchers.IO and report through Result, with one list of newly added
 * titles and one of titles already present. A font.json list of variants takes priority. Without
 * one, every .ttf or .otf file found is imported, titled from another .json file's title or a
 * fallback name. New rows get sortOrder values below the current minimum, and updateFontOrder
 * later renumbers them from 0. The companion builds one shared instance with its Room database,
 * OkHttp client and Retrofit API.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.room.Room
import ist.composable.fontstore.data.db.FontDao
import ist.composable.fontstore.data.db.FontDatabase
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.AssetFont
import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.data.model.FontHomeResponse
import ist.composable.fontstore.data.model.FontPackageMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import net.lingala.zip4j.ZipFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CancellationException

class FontRepository(
    val api: FontApi,
    val fontDao: FontDao,
    val httpClient: OkHttpClient,
    val context: Context,
    val preferences: Json,
    val cacheDir: File,
    val fontKey: String,
) {

    /**
     * This switches to Dispatchers.IO directly. The download runs in [download].
     */
    suspend fun downloadFont(font: Font, callback: (Float) -> Unit): Result<ImportResult> {
        // Everything in download, including each progressCallback call, therefore runs on an IO
        // worker thread rather than on the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            download(font, callback)
        }
    }

    suspend fun importFont(
        uri: Uri
    ): Result<ImportResult> {
        // The import also runs on Dispatchers.IO, through importFile.
        return withContext(Dispatchers.IO) { importFile(uri) }
    }

    /**
     * Streams font.zip to a file, extracts it and inserts rows. Progress runs from 0 to 0.8 over
     * the transfer, then reports 0.85, 0.9 and 1 at the later stages. coroutineScope gives the
     * isActive checks and the labelled early returns their scope.
     */
    private suspend fun download(
        font: Font,
        progressCallback: (Float) -> Unit,
    ): Result<ImportResult> = coroutineScope {
        // The zip goes in the app's cache directory while fonts are extracted under the
        // repository's cacheDir, so deleting the zip later leaves the installed files in place.
        val zipFile = File(context.cacheDir, "font_${font.id}.zip")
        // These two lists hold the inserted titles and the titles whose path already had a row;
        // they become ImportResult's two lists.
        val importedPaths = mutableListOf<String>()
        val failedImports = mutableListOf<String>()

        try {
            val request = Request.Builder().url(font.zip).build()
            // execute() blocks the thread, which is acceptable because download is reached only
            // through downloadFont on Dispatchers.IO.
            val response = httpClient.newCall(request).execute()
            // use closes the response on every exit, including the early failure returns inside
            // it.
            response.use {
                if (!response.isSuccessful) {
                    return@coroutineScope Result.failure(HttpStatusException(response.code))
                }

                val body = response.body
                if (body == null) {
                    return@coroutineScope Result.failure(DownloadFailedException())
                }

                // contentLength is -1 when the server sends no length, and progress is then
                // skipped during the transfer.
                val totalBytes = body.contentLength()
                val output = FileOutputStream(zipFile)
                output.use { fos ->
                    body.byteStream().use { inputStream ->
                        val buffer = ByteArray(8 * 1024)
                        var totalWritten = 0L

                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break

                            // Cancellation is checked after every buffer. On cancellation the
                            // partial file is closed and deleted before the exception leaves
                            // through the rethrowing catch below.
                            if (!this@coroutineScope.isActive) {
                                fos.close()
                                if (zipFile.exists()) zipFile.delete()
                                throw CancellationException("Download cancelled")
                            }

                            fos.write(buffer, 0, read)
                            totalWritten += read
                            if (totalBytes > 0L) {
                                // The transfer fills the first 80% of the bar: 4 MiB written of 8
                                // MiB gives 0.5 × 0.8 = 0.4.
                                progressCallback(totalWritten.toFloat() / totalBytes.toFloat() * 0.8f)
                            }
                        }
                    }
                }
            }

            // Cancellation is checked again after the copy and again after extraction, because
            // neither blocking step checks it itself.
            if (!this@coroutineScope.isActive) {
                throw CancellationException("Download cancelled")
            }

            progressCallback(0.85f)

            val extractDir = File(cacheDir, "store/${font.id}")
            if (!extractDir.exists()) extractDir.mkdirs()

            val zipReader = ZipFile(zipFile)
            // The password is applied only when zip4j reports encrypted entries; plain archives
            // extract without it.
            if (zipReader.isEncrypted) {
                zipReader.setPassword(fontKey.toCharArray())
            }
            zipReader.extractAll(extractDir.absolutePath)

            if (!this@coroutineScope.isActive) {
                throw CancellationException("Download cancelled")
            }

            progressCallback(0.9f)

            // Numbering starts one below the lowest stored sortOrder, and each new row takes the
            // next lower value. With a minimum of 3, rows get 2, 1, 0; an empty table starts at
            // -1.
            var nextSortOrder = (fontDao.getMinSortOrder() ?: 0) - 1
            // Only the first font.json found in a top-down walk is used, and variant paths resolve
            // against that file's own directory.
            val fontJsonFile = extractDir.walkTopDown()
                .firstOrNull { file -> file.name == "font.json" }

            // A font.json that fails to decode is treated like a missing one, so the plain file
            // scan runs instead.
            val fontVariants = if (fontJsonFile != null) {
                try {
                    preferences.decodeFromString(ListSerializer(AssetFont.serializer()), fontJsonFile.readText())
                } catch (_: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }

            if (fontVariants.isNotEmpty()) {
                for (variant in fontVariants) {
                    // The !! holds because variants are non-empty only when font.json was found.
                    val variantFile = File(fontJsonFile!!.parentFile, variant.android)
                    // isWithin rejects entries such as "../x.ttf" that resolve outside the
                    // extraction folder. Those entries and missing files are skipped and appear in
                    // neither result list.
                    if (isWithin(variantFile, extractDir) && variantFile.exists()) {
                        // Duplicates are detected by absolute path, so downloading the same store
                        // font again reports its variants as already existing.
                        if (fontDao.getFontByPath(variantFile.absolutePath) == null) {
                            val installedFont = InstalledFont(
                                title = variant.title,
                                localPath = variantFile.absolutePath,
                                storeFontId = font.id,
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
                    .filter { file -> file.isFile && file.extension.lowercase() in listOf("ttf", "otf") }
                    .toList()
                // An archive with no .ttf or .otf file ends with FontNotFoundException.
                if (files.isEmpty()) {
                    return@coroutineScope Result.failure(FontNotFoundException())
                }

                // The first other .json file supplies one title shared by all files. Metadata that
                // can't be read yields null, and the store title is used instead.
                val packageMetadata = extractDir.walkTopDown()
                    .firstOrNull { file -> file.extension == "json" && file.name != "font.json" }
                    ?.let { metadataFile ->
                        try {
                            preferences.decodeFromString(FontPackageMetadata.serializer(), metadataFile.readText()).title
                        } catch (_: Exception) {
                            null
                        }
                    }
                val baseName = packageMetadata ?: font.title

                // The file name is appended only when there is no metadata and there are several
                // files: store title "Sans" with Sans-Bold.ttf gives "Sans - Sans-Bold".
                files.forEach { file ->
                    val title = if (packageMetadata == null && files.size > 1) {
                        "$baseName - ${file.nameWithoutExtension}"
                    } else {
                        baseName
                    }

                    if (fontDao.getFontByPath(file.absolutePath) == null) {
                        val installedFont = InstalledFont(
                            title = title,
                            localPath = file.absolutePath,
                            storeFontId = font.id,
                            sortOrder = nextSortOrder--,
                        )
                        fontDao.insertFont(installedFont)
                        importedPaths.add(title)
                    } else {
                        failedImports.add(title)
                    }
                }
            }

            // The zip is deleted only on success; the extracted fonts stay because the new rows
            // point at them.
            zipFile.delete()
            progressCallback(1f)

            Result.success(
                ImportResult(
                    newlyInstalled = importedPaths,
                    alreadyExisted = failedImports,
                ),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends cancelled instead of returning a
            // failed Result.
            throw e
        } catch (e: Exception) {
            // Any other error, whether from HTTP, I/O, zip4j or Room, becomes a failed Result.
            Result.failure(e)
        }
    }

    /**
     * Canonical paths are compared component by component, so ".." and symlinks are resolved, and
     * "/a/bc" does not count as inside "/a/b".
     */
    private fun isWithin(file: File, baseDir: File): Boolean {
        val base = baseDir.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        return target.startsWith(base)
    }

    /**
     * Copies the picked document into the cache, then handles it either as a zip package or as a
     * single font file. Any exception in these steps becomes a failed Result.
     */
    private suspend fun importFile(uri: Uri): Result<ImportResult> {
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

            // The name falls back to "custom_file" when the provider returns no cursor or no row.
            // The name decides only whether the file is treated as a zip and what the fallback
            // title is.
            var fileName = "custom_file"
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    fileName = cursor.getString(nameIndex)
                }
            }

            // Only the display name's extension decides the branch, not the file's content.
            val isZip = fileName.endsWith(".zip", ignoreCase = true)
            // The random prefix keeps two picks with the same name apart, and File(...).name drops
            // any directory part of the display name.
            val tempFile = File(context.cacheDir, "${UUID.randomUUID()}_${File(fileName).name}")

            // A null stream from the resolver ends the import with FontNotFoundException before
            // anything is written.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return Result.failure(FontNotFoundException())

            // The counter is pre-decremented below, so the first row gets minimum − 1, the same
            // numbering download uses.
            var nextSortOrder = fontDao.getMinSortOrder() ?: 0

            if (isZip) {
                // Each zip gets its own UUID folder under custom/, so extracted paths differ from
                // one import to the next.
                val zipUid = UUID.randomUUID().toString()
                val extractDir = File(cacheDir, "custom/$zipUid").apply {
                    if (!exists()) mkdirs()
                }

                val zipFile = ZipFile(tempFile)
                if (zipFile.isEncrypted()) zipFile.setPassword(fontKey.toCharArray())
                zipFile.extractAll(extractDir.absolutePath)

                val allFiles = extractDir.walk().toList()
                val fontJsonFile = allFiles.find { it.name == "font.json" }
                var parsedFonts: List<AssetFont>? = null

                if (fontJsonFile != null) {
                    try {
                        parsedFonts = preferences.decodeFromString(
                            ListSerializer(AssetFont.serializer()),
                            fontJsonFile.readText()
                        )
                    } catch (e: Exception) {}
                }

                // A null or empty parse falls through to the plain file scan, as in download.
                if (parsedFonts != null && parsedFonts.isNotEmpty()) {
                    val extractRoot = extractDir.canonicalFile
                    parsedFonts.forEach { fontItem ->
                        val fontFile = File(fontJsonFile!!.parentFile, fontItem.android)
                        // This is the same containment rule as isWithin, applied with
                        // File.startsWith on canonical files. These rows are marked isCustom and
                        // carry no store id.
                        if (fontFile.exists() && fontFile.canonicalFile.startsWith(extractRoot)) {
                            if (fontDao.getFontByPath(fontFile.absolutePath) == null) {
                                fontDao.insertFont(
                                    InstalledFont(
                                        title = fontItem.title,
                                        localPath = fontFile.absolutePath,
                                        isCustom = true,
                                        sortOrder = --nextSortOrder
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

                    // On this path the temporary copy and the extraction folder are removed before
                    // the failure is returned.
                    if (ttfOtfFiles.isEmpty()) {
                        tempFile.delete()
                        extractDir.deleteRecursively()
                        return Result.failure(FontNotFoundException())
                    }

                    // Each file's title is chosen in this order: the package metadata title, then
                    // the font's full name, its family name, then the file name.
                    val metaJsonFile = extractDir.walk()
                        .find { it.extension == "json" && it.name != "font.json" }
                    val compositeName = metaJsonFile?.let {
                        try {
                            preferences.decodeFromString(
                                FontPackageMetadata.serializer(),
                                it.readText()
                            ).title
                        } catch (e: Exception) { null }
                    }

                    ttfOtfFiles.forEach { file ->
                        val fontInfo = parseFontFile(file)
                        // For Foo-Bold.ttf whose header can't be parsed, fullName and familyName
                        // are null, so the title becomes "Foo-Bold".
                        val displayName = compositeName ?: fontInfo?.fullName ?: fontInfo?.familyName ?: file.nameWithoutExtension
                        if (fontDao.getFontByPath(file.absolutePath) == null) {
                            fontDao.insertFont(
                                InstalledFont(
                                    title = displayName,
                                    localPath = file.absolutePath,
                                    isCustom = true,
                                    sortOrder = --nextSortOrder
                                )
                            )
                            addedFonts.add(displayName)
                        } else {
                            duplicateFonts.add(displayName)
                        }
                    }
                }
                // The copied zip is no longer needed once its contents are extracted.
                tempFile.delete()
            } else {
                // A single file is moved rather than copied again, into custom/ under cacheDir,
                // and keeps its UUID-prefixed name.
                val dest = File(cacheDir, "custom/${tempFile.name}")
                dest.parentFile?.let { if (!it.exists()) it.mkdirs() }
                tempFile.renameTo(dest)

                // 确保即使解析结果为 null 也能得到一个安全的字符串
                val fontInfo = parseFontFile(dest)
                val displayName = fontInfo?.fullName
                    ?: fontInfo?.familyName
                    ?: File(fileName).nameWithoutExtension

                // Duplicates are matched here by title rather than by path, because every pick
                // gets a new file name. A duplicate's moved copy is deleted.
                if (fontDao.getFontByTitle(displayName) != null) {
                    duplicateFonts.add(displayName)
                    dest.delete()
                } else {
                    fontDao.insertFont(
                        InstalledFont(
                            title = displayName,
                            localPath = dest.absolutePath,
                            isCustom = true,
                            sortOrder = --nextSortOrder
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

    /** The store home saved by [writeHomeCache], or null when there is none or it can't be read. */
    fun fetchCachedHome(): FontHomeResponse? = try {
        File(cacheDir, "home_cache.json").takeIf { it.exists() }
            ?.let { preferences.decodeFromString(FontHomeResponse.serializer(), it.readText()) }
    } catch (e: Exception) {
        null
    }

    /**
     * Overwrites the single home_cache.json that fetchCachedHome reads. Write or encoding errors
     * are only printed, so callers never see them.
     */
    fun writeHomeCache(response: FontHomeResponse) {
        try {
            File(cacheDir, "home_cache.json").writeText(preferences.encodeToString(FontHomeResponse.serializer(), response))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Removes the font from the database and deletes its file; bundled asset fonts keep theirs. */
    suspend fun deleteFont(font: InstalledFont) {
        fontDao.deleteFont(font.id)
        if (!font.isAsset) File(font.localPath).delete()
    }

    /** Stores the list order as each font's sortOrder. */
    suspend fun updateFontOrder(fonts: List<InstalledFont>) {
        // List positions replace the negative import values: [A, B, C] becomes 0, 1, 2, so later
        // imports still land below A.
        fontDao.updateFonts(fonts.mapIndexed { index, font -> font.copy(sortOrder = index) })
    }

    companion object {
        /**
         * Volatile so that the unlocked first read in getFontCache sees an instance published by
         * another thread.
         */
        @Volatile
        var fontDatabase: FontDatabase? = null

        @Volatile
        var fontRepository: FontRepository? = null

        /** Base URL of the font API; the setting "api_base_url" in font_store_prefs overrides it. */
        fun baseUrl(context: Context): String =
            context.getSharedPreferences("font_store_prefs", Context.MODE_PRIVATE)
                .getString("api_base_url", null) ?: "https://api.example/fontsapi/"

        // Creates the shared font repository and its database on first use.
        fun getFontCache(context: Context, fontsFolder: File, zipPassword: String): FontRepository =
            fontRepository ?: synchronized(this) {
                // The second read under the lock stops two threads from both building a
                // repository. Once an instance exists, the arguments of later calls are ignored,
                // so the first call fixes fontsFolder and zipPassword.
                fontRepository ?: run {
                    // The singleton keeps the application context rather than whatever context the
                    // caller passed.
                    val appContext = context.applicationContext
                    // fallbackToDestructiveMigration(true) lets Room drop and recreate the tables
                    // when it has no migration for a schema change.
                    val dbInstance = fontDatabase ?: Room.databaseBuilder(appContext, FontDatabase::class.java, "font_database")
                        .fallbackToDestructiveMigration(true)
                        .build().also { fontDatabase = it }
                    // One lenient Json serves Retrofit, font.json, metadata files and the home
                    // cache, so extra keys never make decoding fail.
                    val converter = Json { ignoreUnknownKeys = true }
                    val client = OkHttpClient()
                    // The base URL is read once here; changing the preference later does not
                    // affect the existing instance.
                    val apiService = Retrofit.Builder()
                        .baseUrl(baseUrl(appContext))
                        .client(client)
                        .addConverterFactory(converter.asConverterFactory("application/json".toMediaType()))
                        .build().create(FontApi::class.java)
                    FontRepository(apiService, dbInstance.fontDao(), client, appContext, converter, fontsFolder, zipPassword).also {
                        fontRepository = it
                    }
                }
            }
    }
}
