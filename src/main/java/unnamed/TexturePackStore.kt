package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.util.LruCache
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the carousel's texture backgrounds. They come bundled in the APK,
 * from a Play asset pack, or from a download server:
 *
 *   <textureFolderName>/<file>.jpg                     full-resolution tile
 *   <textureFolderName>/thumbnails/<name>_thumb.jpg    preview
 */
internal object TexturePackStore {

    private const val PREFS_NAME = "carousel_texture_pack"
    private const val KEY_REMOTE_VERSION_CODE = "remote_version_code"
    private const val KEY_DOWNLOADED_VERSION_CODE = "downloaded_version_code"
    private const val KEY_DOWNLOADED_LIBRARY_STAMP = "downloaded_library_stamp"

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later preloads can still
     * launch. Main.immediate runs state updates on the main thread; blocking work switches to IO
     * inside loadTextures.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null

    /** Directory of the installed Play asset pack, once found. */
    @Volatile
    var cacheZone: File? = null

    val downloadProgress = MutableStateFlow(0)
    val progress: StateFlow<Int> = downloadProgress.asStateFlow()

    /** Decoded tiles, keyed by source and sample size. */
    val bitmapCache = LruCache<String, Bitmap>(3)

    val fileCache = ConcurrentHashMap<String, Boolean>()

    /** Current texture state: idle, loading, downloading, failed, or a [TextureList]. */
    val state = MutableStateFlow<Any?>(TexturesIdle)

    /** Decodes [texture] from its local file if there is one, else from the pack, through the cache. */
    fun loadBitmap(context: Context, texture: TextureSpec, sampleSize: Int): Bitmap? {
        // A local file counts only if it exists and is non-empty. Otherwise the lookup falls
        // through to the pack by file name.
        val file = texture.localPath.takeIf { it.isNotBlank() }
            ?.let { File(it) }
            ?.takeIf { it.isFile && it.length() > 0L }
        if (file != null) {
            // The key includes the sample size, so one file decoded at 1 and at 4 gives separate
            // entries, e.g. "/x/a.jpg#4".
            return decodeCached({ FileInputStream(file) }, "${file.path}#$sampleSize", sampleSize)
        }
        val fileName = texture.fileName
        if (fileName.isBlank()) return null
        return decodeCached({ openStream(context, fileName) }, "$fileName#$sampleSize", sampleSize)
    }

    /**
     * Any exception while opening or decoding, or a null stream, gives null. Nulls are not cached,
     * so the next call tries again.
     */
    private fun decodeCached(open: () -> InputStream?, key: String, sampleSize: Int): Bitmap? {
        bitmapCache.get(key)?.let { return it }
        val bitmap = runCatching {
            open()?.use { stream ->
                val options = BitmapFactory.Options()
                options.inSampleSize = sampleSize
                BitmapFactory.decodeStream(stream, null, options)
            }
        }.getOrNull()
        if (bitmap != null) {
            bitmapCache.put(key, bitmap)
        }
        return bitmap
    }

    /** Where downloaded textures live. */
    fun downloadDir(context: Context): File =
        File(context.applicationContext.filesDir, config.textureDownloadFolder)

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Version code of the texture pack this build expects. */
    private fun currentVersion(): Long {
        // Read only so a missing config fails here as everywhere else.
        config
        // Compared with the stored version codes. Changing it reruns the pack attempts and, when
        // no stamp is set, makes earlier downloads count as stale.
        return 223L
    }

    /** Folder of the textures inside the APK assets and inside the asset pack. */
    fun packDir(): String =
        config.textureFolderName

    fun libraryStamp(): String =
        config.textureLibraryStamp.trim()

    /** Name of the Play asset pack the textures come in, or null when they ship in the APK. */
    private fun serverUrl(): String? =
        (config.textureSource as? FontSource.Remote)?.url

    /** Download server base URL, always ending in '/', or null when there is none. */
    fun baseUrl(): String? =
        config.textureRemoteUrl.trim().takeIf { it.isNotEmpty() }?.let {
            // E.g. "host/tex" becomes "host/tex/", so file names can be appended directly.
            if (it.endsWith("/")) it else "$it/"
        }

    /** Fetches one file, throwing on any non-200 so callers never store an error page. */
    fun downloadBytes(urlString: String): ByteArray {
        val conn = URL(urlString).openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        try {
            // Any status but 200 throws, including redirects and 204.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${conn.responseCode} for $urlString")
            }
            return conn.inputStream.use { it.readBytes() }
        } finally {
            // Runs also when the status check throws, so the connection is always released.
            conn.disconnect()
        }
    }

    /** True if [assetPath] can be opened from any source. */
    fun isAssetPresent(context: Context, assetPath: String): Boolean =
        runCatching { openStream(context, assetPath)?.use { true } ?: false }.getOrDefault(false)

    fun findExternalDir(context: Context, packName: String): File? {
        // The directory is kept for the process after the first successful lookup. A missing or
        // non-directory location is not kept, so later calls ask the asset pack manager again.
        cacheZone?.let { return it }
        val location = runCatching {
            AssetPackManagerFactory.getInstance(context.applicationContext).getPackLocation(packName)?.assetsPath()
        }.getOrNull()
        return location?.let { File(it).takeIf(File::isDirectory)?.also { zone -> cacheZone = zone } }
    }

    /** True if the downloaded textures match this build's library stamp (or version code without one). */
    private fun isDownloaded(context: Context): Boolean {
        val stamp = libraryStamp()
        val prefs = prefs(context)
        // Without a stamp, only the version code decides.
        if (stamp.isEmpty()) {
            return prefs.getLong(KEY_DOWNLOADED_VERSION_CODE, -1L) == currentVersion()
        }
        val stored = prefs.getString(KEY_DOWNLOADED_LIBRARY_STAMP, null)
        // Adoption needs a recorded version code and at least one texture with its thumbnail on
        // disk, so an empty download directory is never adopted.
        if (stored == null &&
            prefs.getLong(KEY_DOWNLOADED_VERSION_CODE, -1L) != -1L &&
            downloadedThumbnails(context).isNotEmpty()
        ) {
            // Downloaded before stamps were stored: adopt the current stamp.
            prefs.edit().putString(KEY_DOWNLOADED_LIBRARY_STAMP, stamp).apply()
            return true
        }
        // A missing stored stamp never equals the non-empty current stamp, so this yields false.
        return stored == stamp
    }

    /** Thumbnails bundled in the APK, names in descending order. */
    private fun listThumbnails(context: Context): List<ItemInfo> =
        runCatching { context.assets.list(packDir()).orEmpty().toList() }
            .getOrElse { emptyList() }
            .filter { it.endsWith(".jpg", ignoreCase = true) }
            .sortedDescending()
            .map { name ->
                ItemInfo(name, "file:///android_asset/${packDir()}/thumbnails/${thumbnailName(name)}")
            }

    /** Thumbnails of the downloaded textures that have one. */
    fun downloadedThumbnails(context: Context): List<ItemInfo> {
        val dir = downloadDir(context)
        return dir.listFiles().orEmpty()
            .filter { it.isFile && it.name.endsWith(".jpg", ignoreCase = true) }
            .mapNotNull { file ->
                val thumb = File(dir, "thumbnails/${thumbnailName(file.name)}")
                    .takeIf(File::isFile)
                    ?: return@mapNotNull null
                // Only top-level .jpg files that have a matching thumbnail are listed. The
                // thumbnails folder itself is skipped because it is not a file.
                ItemInfo(file.name, Uri.fromFile(thumb).toString())
            }
            .sortedByDescending { it.name }
    }

    /** Thumbnail file name for [textureFile]: its base name plus `_thumb.jpg`. */
    fun thumbnailName(textureFile: String): String =
        "${textureFile.substringBeforeLast('.')}_thumb.jpg"

    /**
     * Lookup order is downloaded copy, then Play asset pack, then APK assets, so a download
     * overrides both. Returns null when none opens; the caller closes the stream.
     */
    private fun openStream(context: Context, assetPath: String): InputStream? {
        // A downloaded copy.
        File(downloadDir(context), assetPath).takeIf { it.isFile && it.length() > 0 }?.let {
            return it.inputStream()
        }

        // The installed Play asset pack.
        serverUrl()?.let { packName ->
            findExternalDir(context, packName)
                ?.let { File(it, "${packDir()}/$assetPath") }
                ?.takeIf(File::isFile)
                ?.let { return it.inputStream() }
        }

        // The copy bundled in the APK.
        return runCatching { context.assets.open("${packDir()}/$assetPath") }.getOrNull()
    }

    /**
     * Runs the Play asset pack flow once and returns its last result. The download is
     * forced when the pack is installed but the textures aren't marked as downloaded.
     */
    private suspend fun resolveBundle(context: Context, packName: String): PackResult {
        // If the flow emits nothing the result stays PackFailed(-1). Only its last emission
        // counts.
        val force = findExternalDir(context, packName) != null && !isDownloaded(context)
        var result: PackResult = PackFailed(-1)
        pluggablePackFlow(
            context,
            shouldForce = force,
            packName = packName,
        ).collect { result = it }
        return result
    }

    /** Writes [target] through a `.part` file that is moved into place afterwards. */
    fun writeAtomically(target: File, write: (FileOutputStream) -> Unit) {
        target.parentFile?.mkdirs()
        val partial = File(target.parentFile, target.name + ".part")
        // If write throws, the exception propagates and the .part file stays. If the rename fails,
        // the .part file is deleted and the target is left as it was.
        FileOutputStream(partial).use { write(it) }
        if (partial.renameTo(target)) {
            return
        }
        partial.delete()
        error("Could not move ${partial.name} into place")
    }

    /**
     * Resolves the texture list: bundled in the APK, from the Play asset pack
     * (up to three attempts), or from the download server.
     */
    suspend fun loadTextures(context: Context): Any? {
        // No pack name means bundled textures, with no pack or network work.
        val packName = serverUrl() ?: return TextureList(listThumbnails(context))

        var lastError = -1
        val storedVersion = prefs(context).getLong(KEY_REMOTE_VERSION_CODE, -1L)
        // The pack attempts run only while the stored remote version differs from this build's.
        // Once it is stored, later loads go straight to the server.
        if (storedVersion != currentVersion()) {
            val maxAttempts = 3
            for (attempt in 1..maxAttempts) {
                val result = resolveBundle(context, packName)
                if (result is PackReady) {
                    val list = withContext(Dispatchers.IO) { TexturePackCoroutine(null, context, packName).invoke(null, null) as List<ItemInfo>? }
                    if (list != null) {
                        Log.i("PackSource", "textures: Play pack (downloaded, ${list.size})")
                        return TextureList(list)
                    }
                } else if (result is PackFailed) {
                    lastError = result.errorCode
                    Log.i("PackSource", "textures: Play pack attempt $attempt/$maxAttempts failed, error $lastError")
                }
                // Between attempts, state goes back to AssetPackState and there is a 1.5 s pause.
                // There is no pause after the last attempt.
                if (attempt < maxAttempts) {
                    state.value = AssetPackState
                    delay(1500L)
                }
            }
            // Without a server, the last pack error code is reported. It stays -1 if no attempt
            // returned PackFailed, for example when the pack was ready but listed nothing.
            if (baseUrl() == null) {
                return TexturesFailed(lastError)
            }
            // Stored only when falling back to the server. A pack success or a failure with no
            // server leaves it unset, so the next load tries the pack again.
            prefs(context).edit().putLong(KEY_REMOTE_VERSION_CODE, currentVersion()).apply()
        }

        state.value = TexturesDownloading
        Log.i("PackSource", "textures: server ${baseUrl()}")
        return withContext(Dispatchers.IO) { TemplateLoader(context, null, 6).invoke(null, null) }
    }

    /** Textures usable right now without loading anything, or null. */
    private fun loadPackList(context: Context): List<ItemInfo>? {
        if (serverUrl() == null) {
            return listThumbnails(context)
        }
        // A pack is configured but nothing matching is downloaded, so this returns null and
        // preload starts a load.
        if (!isDownloaded(context)) {
            return null
        }
        return downloadedThumbnails(context).takeIf { it.isNotEmpty() }
    }

    /** Warm the pack when the editor does. Cheap if the work already ran. */
    fun preload(context: Context) {
        val appCtx = context.applicationContext
        // Held while checking and launching, so two callers can't both start loadJob.
        synchronized(this) {
            if (state.value is TextureList) return
            if (loadJob?.isActive == true) return

            val already = loadPackList(appCtx)
            if (already != null) {
                Log.i("PackSource", if (serverUrl() == null) "textures: bundled in the APK" else "textures: already on the device (${already.size})")
                state.value = TextureList(already)
                return
            }

            state.value = AssetPackState
            // Whatever loadTextures returns, failures included, replaces the state. The
            // application context keeps the job from holding an activity.
            loadJob = scope.launch { state.value = loadTextures(appCtx) }
        }
    }

}
