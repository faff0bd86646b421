/*
 * Holds an integer kind and two untyped slots, primary and secondary, and each role in this class
 * fills them from its own constructor. The roles include a Room preference store, image option
 * shaping and hardware bitmap checks, message intent dispatch, and project file rewriting and
 * media probing. Others are a cross-process file lock, a token map, view-to-window matrices, a
 * serializer cache, an extractor loader, transport and program stream parsing, WebVTT parsing,
 * settings caching, and ads and measurement callbacks. Every method casts the slots to the types
 * its constructor stored, so calling a method on an instance built for another role throws
 * ClassCastException. Only the Context and Int constructors, accept, zza and zzb(value) branch on
 * kind; the other methods depend on being called on the matching instance.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Movie
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.moduleinstall.internal.zaf
import com.google.android.gms.common.moduleinstall.internal.zay
import com.google.android.gms.common.moduleinstall.internal.zaz
import com.google.android.gms.internal.ads.zzafr
import com.google.android.gms.internal.ads.zzafs
import com.google.android.gms.internal.ads.zzagi
import com.google.android.gms.internal.ads.zzatw
import com.google.android.gms.internal.ads.zzaub
import com.google.android.gms.internal.ads.zzbjg
import com.google.android.gms.internal.ads.zzbwa
import com.google.android.gms.internal.ads.zzbwl
import com.google.android.gms.internal.ads.zzbwv
import com.google.android.gms.internal.ads.zzcgo
import com.google.android.gms.internal.ads.zzcni
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.ads.zzdqm
import com.google.android.gms.internal.ads.zzeae
import com.google.android.gms.internal.ads.zzeml
import com.google.android.gms.internal.ads.zzepl
import com.google.android.gms.internal.ads.zzeqc
import com.google.android.gms.internal.ads.zzeu
import com.google.android.gms.internal.ads.zzfix
import com.google.android.gms.internal.ads.zzfj
import com.google.android.gms.internal.ads.zzfki
import com.google.android.gms.internal.ads.zzfkr
import com.google.android.gms.internal.ads.zzfku
import com.google.android.gms.internal.ads.zzfkv
import com.google.android.gms.internal.ads.zzfkx
import com.google.android.gms.internal.ads.zzflb
import com.google.android.gms.internal.ads.zzfld
import com.google.android.gms.internal.ads.zzfm
import com.google.android.gms.internal.ads.zzfpp
import com.google.android.gms.internal.ads.zzfqc
import com.google.android.gms.internal.ads.zzfqj
import com.google.android.gms.internal.ads.zzhcv
import com.google.android.gms.internal.ads.zzinv
import com.google.android.gms.internal.ads.zzinx
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzbn
import com.google.android.gms.internal.measurement.zzkt
import com.google.android.gms.internal.measurement.zzku
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import androidx.work.impl.WorkDatabase

class TaskHolder : SerializerCache, MatrixPositionCalculator, SuccessContinuation<Any?, Any?>,
    SectionPayloadReader, SubtitleParser, SessionCallable, RemoteCall<Api.AnyClient, Any?>, zzafs, zzatw,
    MediationAdLoadCallback<Any?, Any?>, zzfkx, zzhcv<Any?>, zzcni, zzdjm {

    /**
     * Set once by every constructor. It chooses the setup in the Context and Int constructors and
     * the branch taken in accept, zza and zzb(value).
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Its type depends on which constructor ran, and methods cast it without checking.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. getUnmodifiableMap is the only method here that assigns it after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Preference store: primary is the database and secondary an insert adapter built on it.
     * insertItem and getLongPreference cast primary to AppRoomDatabase, so the database passed
     * here must be that type.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        primary = database
        secondary = PreferenceInsertAdapter(database)
    }

    /**
     * The arguments are swapped on purpose: the first lands in secondary and the second in
     * primary. The Boolean is ignored, and kind comes from i.
     */
    constructor(primary: Any?, secondary: Any?, kind: Boolean, i: Int) {
        this.kind = i
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * Kind 7 gives a project storage instance with the Context and the storage root. Any other
     * kind gives the Context and an InlineExecutor, which is the pair handleIntent expects.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = context
                val filesDir = context.filesDir
                val config = AppState.config
                // rewriteUrls and resolveFiles build per-project directories under this root,
                // named after the project.
                secondary = File(filesDir, config.storageFolder)
            }
            else -> {
                primary = context
                secondary = InlineExecutor(1)
            }
        }
    }

    /**
     * Only creates the containers. Kind 9 gives the codec set for removeCodec, 14 the monitor and
     * token map for the GenerationalId methods, and 16 the reader and CSS parser pair for parse.
     * Kind 11 gives two counters, 27 leaves both slots null, and any other kind gets the HashMap
     * that getUnmodifiableMap snapshots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // secondary stays null here, so the ?. call in removeCodec does nothing until some
            // caller assigns a LoudnessCodecController to secondary.
            9 -> primary = HashSet<Any>()
            11 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            14 -> {
                // A plain object used only as the monitor. removeEntry, removeByPrefix,
                // getOrCreateEntry and containsEntry all lock it before touching the map in
                // secondary.
                primary = Any()
                secondary = LinkedHashMap<Any, Any>()
            }
            16 -> {
                primary = ByteReader()
                secondary = CssParser()
            }
            27 -> {
            }
            else -> {
                // secondary is left null so that the first getUnmodifiableMap call builds and
                // caches the snapshot.
                primary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * General form with no role-specific setup. acquireFileLock uses it with kind 5, placing the
     * channel in primary and the lock in secondary for unlock.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * helper is not stored. h reads the URL from primary and completes the SettableResult held in
     * secondary.
     */
    constructor(helper: com.google.android.gms.ads.internal.util.zzbl, url: String, result: SettableResult) {
        kind = 20
        primary = url
        secondary = result
    }

    /**
     * e and zzb() both work on the zzeu created here, and e also calls c on the adjuster held in
     * primary.
     */
    constructor(adjuster: zzfj) {
        kind = 19
        primary = adjuster
        secondary = zzeu()
    }

    /**
     * Wires the graph's providers into two zzinv-wrapped factories. Both receive the same
     * requestBuilder, requestCache and emptySignals objects, so the factory in primary and the one
     * in secondary share them. The result property reads the factory in secondary.
     */
    constructor(graph: AdsComponentGraph, context: Context, adUnit: String) {
        kind = 22
        val contextInstance = zzinx.a(context)
        val clientSignals = graph.clientSignalsProvider
        val contextSignals = graph.contextSignalsProvider
        val signalsCollector = zzfix(clientSignals, contextSignals, contextInstance)
        val requestCache = zzinv.a(zzfki(clientSignals))
        val emptySignals = zzinv.a(SharedUtils.emptyProvider)
        val backgroundExecutor = graph.backgroundExecutorProvider
        val clockInstance = graph.clockInstance
        val requestBuilder = zzinv.a(
            zzfkr(contextInstance, backgroundExecutor, clockInstance, signalsCollector, requestCache, emptySignals)
        )
        primary = zzinv.a(zzflb(requestBuilder, requestCache, emptySignals))
        val adUnitInstance = zzinx.b(adUnit)
        val requesterFactory = graph.adsRequesterFactory
        val eventLogger = graph.eventLoggerProvider
        val uiExecutor = graph.uiExecutorProvider
        secondary = zzinv.a(
            zzfkv(
                adUnitInstance, requestBuilder, contextInstance, requestCache, emptySignals, requesterFactory,
                eventLogger, uiExecutor
            )
        )
    }

    /**
     * Chooses the service that buildRequest and applyBitmapConfig ask about hardware bitmaps. If
     * HardwareBitmapFlags.isBlocked is set, it is FixedHardwareBitmapService(false, 1), whatever
     * the SDK. Otherwise SDK 26 and 27 get FdLimitedHardwareBitmapService(6), and every other SDK
     * gets FixedHardwareBitmapService(true, 1).
     */
    constructor(callbacks: SystemCallbacks) {
        kind = 2
        primary = callbacks
        val service: Any = if (HardwareBitmapFlags.isBlocked) {
            FixedHardwareBitmapService(false, 1)
        } else {
            val sdk = Build.VERSION.SDK_INT
            if (sdk != 26 && sdk != 27) FixedHardwareBitmapService(true, 1) else FdLimitedHardwareBitmapService(6)
        }
        secondary = service
    }

    /**
     * Stores an executor and a SequentialQueue(0). No method in this class reads them.
     */
    constructor(executor: ExecutorService) {
        kind = 12
        secondary = SequentialQueue(0)
        primary = executor
    }

    /**
     * Serializer cache used by get: primary is the compute function and secondary maps Java
     * classes to cached entries.
     */
    constructor(compute: (KClass<*>) -> Serializer?) {
        kind = 4
        primary = compute
        secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * Used by createExtractor. The flag starts false and is set to true once loading the extension
     * class fails with ClassNotFoundException.
     */
    constructor(supplier: ExtensionSupplier) {
        kind = 6
        primary = supplier
        secondary = AtomicBoolean(false)
    }

    /**
     * The 4-byte BitReader is reused by consume for every 4-byte program entry, so it is sized to
     * exactly one entry.
     */
    constructor(extractor: TransportStreamExtractor) {
        kind = 15
        secondary = extractor
        primary = BitReader(ByteArray(4), 4)
    }

    /**
     * primary is scratch space that computeViewMatrix overwrites at every level. The two-int array
     * receives the window location of the topmost view.
     */
    constructor(matrix: FloatArray) {
        kind = 3
        primary = matrix
        secondary = IntArray(2)
    }

    /**
     * Runs the insert in its own transaction. setTransactionSuccessful is reached only if insert
     * returns normally, so if insert throws, endTransaction in finally ends the transaction
     * without marking it successful.
     */
    fun insertItem(item: Preference) {
        val db = primary as AppRoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val insertionAdapter = secondary as PreferenceInsertAdapter
            insertionAdapter.insert(item)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Derives decode options from a request and the resolved size. The requested bitmap config is
     * kept unless a transformation or hardware rule rejects it, and then it becomes ARGB_8888.
     * RGB_565 stays allowed only without transformations and with a non-ALPHA_8 config. Only
     * values that differ from the request are written into the merged extras.
     */
    fun buildRequest(request: ImageRequest, size: ImageSize): ImageOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val diskCacheKey = request.diskCacheKey
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = ImageExtras.bitmapConfig
        var config = RequestExtras.requestExtra(request, configKey) as Bitmap.Config?
        val rgb565Key = ImageExtras.allowRgb565
        val allowRgb565 = RequestExtras.requestExtra(request, rgb565Key) as Boolean
        val transformationsKey = TransformationExtras.transformations
        // With at least one transformation, the config must be in validTransformationConfigs, or
        // this yields 0. With no transformations, every config, null included, yields 1. For
        // example, a transformed request whose config is outside that set falls back to ARGB_8888
        // below.
        val configAllowed = if ((RequestExtras.requestExtra(request, transformationsKey) as List<*>).isNotEmpty()) {
            val configArray = BitmapConfigs.validTransformationConfigs
            if ((RequestExtras.requestExtra(request, configKey) as Bitmap.Config?) in configArray) 1 else 0
        } else {
            1
        }
        // Yields 0 only for a hardware config when either the request disallows hardware or the
        // service refuses hardware for this size on the main thread. A non-hardware config always
        // yields 1.
        val hardwareAllowed = if (BitmapUtils.isHardware(RequestExtras.requestExtra(request, configKey) as Bitmap.Config?) &&
            (BitmapUtils.isHardware(RequestExtras.requestExtra(request, configKey) as Bitmap.Config?) &&
                !(RequestExtras.requestExtra(request, ImageExtras.allowHardware) as Boolean) ||
                !(secondary as HardwareBitmapService).allowHardwareMainThread(size))
        ) {
            0
        } else {
            1
        }
        // Either rejection replaces whatever config was requested with ARGB_8888.
        if (configAllowed == 0 || hardwareAllowed == 0) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 stays allowed only when the request allowed it, there are no transformations,
        // and the final config is not ALPHA_8.
        val z = allowRgb565 && (RequestExtras.requestExtra(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Request extras are on the right of the map plus, so a key set on the request overrides
        // the same key from the defaults.
        val map = request.defaults.extras.map + request.extras.map
        val extrasMap = LinkedHashMap(map)
        // The chosen config is written only when it differs from the value requestExtra reports
        // for the request. A null config removes the key instead of storing null.
        if (config != RequestExtras.requestExtra(request, configKey)) {
            if (config != null) {
                extrasMap[configKey] = config
            } else {
                extrasMap.remove(configKey)
            }
        }
        // The RGB_565 flag is stored only when the computed value differs from the request's. An
        // unchanged flag keeps whatever entry came from the merge.
        val currentRgb565 = RequestExtras.requestExtra(request, rgb565Key) as Boolean
        if (z != currentRgb565) {
            extrasMap[rgb565Key] = z
        }
        val extras = Extras(MapUtils.toImmutableMap(extrasMap))
        return ImageOptions(
            context, size, scale, precision, diskCacheKey, fileSystem, memoryCachePolicy, diskCachePolicy,
            networkCachePolicy, extras
        )
    }

    /**
     * Before dispatch, converts a Base64 payload in gcm.rawData64 into a byte array extra named
     * rawData and removes the string extra. Apps targeting SDK 26 or higher with a non-foreground
     * intent go to bindService. All others first run ServiceStartCallable on the inline executor
     * and continue with ServiceStartContinuation.
     */
    fun handleIntent(intent: Intent): Task<*> {
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        if (stringExtra != null) {
            // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
            // IllegalArgumentException, which leaves this method before the extras are changed.
            val rawData = Base64.decode(stringExtra, 0)
            intent.putExtra("rawData", rawData)
            intent.removeExtra("gcm.rawData64")
        }
        val context = primary as Context
        val executor = secondary as InlineExecutor
        val targetsOreo = (context.applicationInfo.targetSdkVersion >= 26)
        // FLAG_RECEIVER_FOREGROUND
        val isForeground = (intent.flags and 268435456) != 0
        // isForeground is always false on this branch, so bindService takes its plain sendIntent
        // path and returns the continued send task.
        return if (targetsOreo && !isForeground) {
            bindService(context, intent, isForeground)
        } else {
            Tasks.c(ServiceStartCallable(context, intent, 0), executor)
                .h(executor, ServiceStartContinuation(context, intent, isForeground))
        }
    }

    /**
     * Reads a saved project file and turns every JSON-escaped \/ into /. It then hands each
     * absolute path that runs through the storage folder to PathRewriter, along with the target
     * directory for name. The file is written back only when the flag says something changed, and
     * a failed write is ignored. The rewritten text is returned either way.
     */
    fun rewriteUrls(file: File, name: String): String {
        val text = file.readText().replace("\\/", "/")
        val targetDir = File(secondary as File, name)
        val config = AppState.config
        // Quoting makes regex characters in the folder name match literally. For example, with
        // folder F, the text file:/a/b/F/p1/img.png matches with p1 as group 2 and img.png as
        // group 3.
        val quotedFolder = Pattern.quote(config.storageFolder)
        val pattern = Regex("(file:)?/[^\"]*?/$quotedFolder/([^/\"]+)/([^\"]+)")
        // Passed to PathRewriter and read after the replacement to decide whether the file on disk
        // needs rewriting.
        val changed = Ref.BooleanRef()
        val result = pattern.replace(text, PathRewriter(13, name, targetDir, changed))
        if (changed.element) {
            try {
                file.writeText(result)
            } catch (e: Throwable) {
            }
        }
        return result
    }

    /**
     * Releases the lock before closing its channel, the reverse of acquireFileLock. If release
     * throws an IOException, the close is skipped and the error is only logged.
     */
    fun unlock() {
        try {
            val l = secondary as FileLock
            l.release()
            val channel = primary as FileChannel
            channel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Returns the token stored for id and removes it, or returns null if there was none. The
     * removal happens under the shared monitor.
     */
    fun removeEntry(id: GenerationalId): StartStopToken? {
        val lock = primary as Any
        synchronized(lock) {
            val map = secondary as LinkedHashMap<*, *>
            return map.remove(id) as StartStopToken?
        }
    }

    /**
     * Despite the name, keys match only when their workSpecId equals the argument exactly, in any
     * generation. Matches are collected first and removed afterwards, because removing from a
     * LinkedHashMap while iterating it throws ConcurrentModificationException. The returned tokens
     * keep the map's insertion order.
     */
    fun removeByPrefix(workSpecId: String): List<StartStopToken> {
        val lock = primary as Any
        synchronized(lock) {
            val cache = secondary as LinkedHashMap<GenerationalId, StartStopToken>
            val result = LinkedHashMap<GenerationalId, StartStopToken>()
            for ((key, value) in cache) {
                if (key.workSpecId == workSpecId) {
                    result[key] = value
                }
            }
            for (key in result.keys) {
                val mutableCache = secondary as LinkedHashMap<*, *>
                mutableCache.remove(key)
            }
            return result.values.toList()
        }
    }

    /**
     * The controller is told only about a codec that was in the set. Removing an unknown or
     * already removed codec does nothing.
     */
    fun removeCodec(mediaCodec: MediaCodec) {
        val removed = (primary as HashSet<*>).remove(mediaCodec)
        if (removed) {
            val controller = secondary as LoudnessCodecController?
            controller?.removeMediaCodec(mediaCodec)
        }
    }

    /**
     * Runs ProjectWriteBlock for name and document on Dispatchers.IO and suspends until it
     * finishes. applyStoredGrid, processSegments and resolveFiles call it to persist an updated
     * document.
     */
    suspend fun fetchData(name: String, document: ProjectDocument): Any? {
        return withContext(Dispatchers.IO, ProjectWriteBlock(this, name, document, null, 1))
    }

    /**
     * The lookup and the insert happen under one monitor, so concurrent callers with equal ids all
     * receive the same token.
     */
    fun getOrCreateEntry(id: GenerationalId): StartStopToken {
        val lock = primary as Any
        synchronized(lock) {
            val cache = secondary as LinkedHashMap<GenerationalId, Any?>
            var value = cache[id]
            if (value == null) {
                value = StartStopToken(id)
                cache[id] = value
            }
            return value as StartStopToken
        }
    }

    /**
     * Builds the view-to-window transform by recursing to the topmost View first. On the way back,
     * each level multiplies in its negated scroll, then its offset, then the view's own
     * non-identity matrix. The offset is left and top for nested views and the window location for
     * the topmost one. The scratch array in primary is reset before each use, so every multiply
     * must finish before the next reset.
     */
    fun computeViewMatrix(view: View, matrix: FloatArray) {
        val scratch = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            computeViewMatrix(parent, matrix)
            val tx = -view.scrollX.toFloat()
            val ty = -view.scrollY.toFloat()
            MatrixOps.reset(scratch)
            MatrixOps.translate(scratch, tx, ty)
            StaticHelpers.multiplyInto(matrix, scratch)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.reset(scratch)
            MatrixOps.translate(scratch, left, top)
            StaticHelpers.multiplyInto(matrix, scratch)
        } else {
            // The recursion stops at the first view whose parent is not a View. Its window
            // location, written into secondary, anchors the whole chain. For example, a root at
            // window location (0, 50) with no scroll contributes a translation of (0, 50).
            val location = secondary as IntArray
            view.getLocationInWindow(location)

            val tx = -view.scrollX.toFloat()
            val ty = -view.scrollY.toFloat()
            MatrixOps.reset(scratch)
            MatrixOps.translate(scratch, tx, ty)
            StaticHelpers.multiplyInto(matrix, scratch)

            val x = location[0].toFloat()
            val y = location[1].toFloat()
            MatrixOps.reset(scratch)
            MatrixOps.translate(scratch, x, y)
            StaticHelpers.multiplyInto(matrix, scratch)
        }

        // Only a non-identity view matrix, for instance one with rotation or scale set, is
        // converted into scratch and multiplied in.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixConversions.setFrom(viewMatrix, scratch)
            StaticHelpers.multiplyInto(matrix, scratch)
        }
    }

    /**
     * Runs the hardware check again at worker-thread time. If the options request a hardware
     * config and the service now refuses it, the result is a copy whose extras set ARGB_8888.
     * Otherwise the same instance is returned unchanged, so callers can compare by identity.
     */
    fun applyBitmapConfig(b: ImageOptions): ImageOptions {
        var z = false
        val j = b.extras
        val key = ImageExtras.bitmapConfig
        var j2 = j
        val config = RequestExtras.optionsExtra(b, key) as Bitmap.Config?
        if (BitmapUtils.isHardware(config)) {
            val hardwareService = secondary as HardwareBitmapService
            val allowed = hardwareService.allowHardwareWorkerThread()
            if (!allowed) {
                val extrasMap = j.map.toMutableMap()
                val configResult = Bitmap.Config.ARGB_8888
                if (configResult != null) {
                    extrasMap[key] = configResult
                } else {
                    extrasMap.remove(key)
                }
                val immutable = MapUtils.toImmutableMap(extrasMap)
                z = true
                j2 = Extras(immutable)
            }
        }
        return if (z) {
            ImageOptions(
                b.context, b.size, b.scale, b.precision, b.diskCacheKey, b.fileSystem, b.memoryCachePolicy,
                b.diskCachePolicy, b.networkCachePolicy, j2
            )
        } else {
            b
        }
    }

    /**
     * Reads the factory stored in secondary by the kind-22 constructor through zzb and casts the
     * value to zzfku.
     */
    val result: zzfku
        get() {
            return (secondary as zzinv<*>).zzb() as zzfku
        }

    /**
     * Applies one session update bundle to the registry. A session_id of 0 returns false. A known
     * session is updated in place, and an unknown one is built from the bundle's per-pack keys and
     * registered. Every other outcome returns true, except that a new session without pack names
     * throws PackSessionException.
     */
    override fun call(): Any {
        val registry = primary as PackSessionRegistry
        val bundle = secondary as Bundle
        val sessionId = bundle.getInt("session_id")
        if (sessionId == 0) {
            return false
        }
        val sessions = registry.sessions
        val provider = registry.serviceProvider
        val boxedId: Int = sessionId
        if (sessions.containsKey(boxedId)) {
            val state = registry.getSession(sessionId).packState
            val packName = state.packName
            val newStatus = bundle.getInt(BundleKeys.packKey("status", packName))
            val currentStatus = state.status
            // When PackStatus.isStaleUpdate reports a stale update, the stored status is kept and
            // its notice is sent again. Status 4 re-sends completion, 5 re-sends failure, and 6
            // requests the pack's removal. Any other stored status does nothing.
            if (PackStatus.isStaleUpdate(currentStatus, newStatus)) {
                PackSessionRegistry.log.debug(
                    "Found stale update for session %s with status %d.", boxedId, currentStatus
                )
                val status = state.status
                if (status == 4) {
                    (provider.get() as AssetPackService).notifyPackCompleted(sessionId, packName)
                } else if (status == 5) {
                    (provider.get() as AssetPackService).notifySessionFailed(sessionId)
                } else if (status == 6) {
                    (provider.get() as AssetPackService).removePacks(Arrays.asList(packName))
                }
            } else {
                state.status = newStatus
                // Statuses other than 4, 5 and 6 only refresh chunk availability. A chunk is
                // marked available when the intent at the same index has a data Uri, and nothing
                // here ever marks a chunk unavailable.
                if (newStatus != 5 && newStatus != 6 && newStatus != 4) {
                    for (item in state.slices) {
                        val slice = item as SliceState
                        val intents = bundle.getParcelableArrayList<Intent>(
                            BundleKeys.sliceKey("chunk_intents", packName, slice.sliceId)
                        )
                        if (intents != null) {
                            for (index in 0 until intents.size) {
                                if (intents[index] != null && intents[index].data != null) {
                                    (slice.chunks[index] as ChunkState).available = true
                                }
                            }
                        }
                    }
                } else {
                    // Statuses 4, 5 and 6 queue SessionTask with code 7 for this session and clear
                    // the pack's callbacks.
                    registry.execute(SessionTask(registry, sessionId, 7))
                    registry.packCallbacks.clearPack(packName)
                }
            }
        } else {
            // A new session must name at least one pack. Only the first name is used, and every
            // per-pack and per-slice key below is built from it.
            val packNames = bundle.getStringArrayList("pack_names")
            if (packNames == null || packNames.isEmpty()) {
                throw PackSessionException("Session without pack received.")
            }
            val packName = packNames[0]
            val version = bundle.getLong(BundleKeys.packKey("pack_version", packName))
            val versionTag = bundle.getString(BundleKeys.packKey("pack_version_tag", packName), "")
            val status = bundle.getInt(BundleKeys.packKey("status", packName))
            val totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName))
            val sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName))
            val slices = ArrayList<SliceState>()
            // Missing slice ids give a pack with no slices, and missing chunk intents give a slice
            // with no chunks.
            for (sliceId in sliceIds ?: Collections.emptyList<String>()) {
                val intents = bundle.getParcelableArrayList<Intent>(
                    BundleKeys.sliceKey("chunk_intents", packName, sliceId)
                ) ?: Collections.emptyList<Intent>()
                val chunks = ArrayList<ChunkState>()
                for (intent in intents) {
                    val chunk = ChunkState()
                    // On this path a chunk counts as available when its intent entry is merely
                    // non-null. The update path above also requires a data Uri.
                    chunk.available = intent != null
                    chunks.add(chunk)
                }
                val hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId))
                val size = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId))
                val patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0)
                // A non-zero patch_format takes precedence and stores the compression format as 0.
                // Otherwise the patch format is 0 and compression_format is read, defaulting to 0.
                val slice = if (patchFormat != 0) {
                    SliceState(sliceId, hash, size, chunks, 0, patchFormat)
                } else {
                    val compressionFormat =
                        bundle.getInt(BundleKeys.sliceKey("compression_format", packName, sliceId), 0)
                    SliceState(sliceId, hash, size, chunks, compressionFormat, 0)
                }
                slices.add(slice)
            }
            val state = PackState(packName, version, status, totalBytes, slices, versionTag)
            val session = PackSession(sessionId, bundle.getInt("app_version_code"), state)
            registry.sessions[sessionId] = session
        }
        return true
    }

    /**
     * Resets matrix first, because computeViewMatrix only multiplies into whatever matrix it is
     * given.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixOps.reset(matrix)
        computeViewMatrix(view, matrix)
    }

    // Program association table: registers a PMT reader for every announced program PID.
    override fun consume(data: ByteReader) {
        val extractor = secondary as TransportStreamExtractor
        val readers = extractor.payloadReaders
        val bits = primary as BitReader
        // Ignores the section unless the first byte read is 0 and the next byte has its top bit
        // set.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // After six more bytes, every remaining 4-byte group is read as one entry. Integer
        // division drops a tail of fewer than four bytes; for example, 14 bytes left give 3
        // entries and 2 ignored bytes.
        data.skipBytes(6)
        val programCount = data.bytesLeft() / 4
        for (index in 0 until programCount) {
            // Each entry is copied into the shared BitReader and read from bit 0: 16 bits of
            // program number, 3 skipped bits and 13 bits of PID, which adds up to exactly 32 bits.
            data.readBytes(0, 4, bits.data)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 skips its 13 bits without registering a reader.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // Only a PID with no reader gets one, so a repeated table neither replaces readers
                // nor raises remainingPmts again.
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
        }
        // Drops the reader registered at PID 0 once the whole table has been read.
        readers.remove(0)
    }

    /**
     * Needs no setup; consume reaches the extractor through secondary.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    // Scans MPEG-PS pack headers for the system clock reference closest to the target time.
    override fun e(input: zzagi, targetTimestamp: Long): zzafr {
        val startPosition = input.a()
        // Searches at most 20000 bytes from the current position, and fewer near the end of input.
        // The min keeps the count within Int range before the cast.
        val bytesToSearch = Math.min(20000L, input.p() - startPosition).toInt()
        val buffer = secondary as zzeu
        buffer.y(bytesToSearch)
        input.O(0, bytesToSearch, buffer.a)
        var lastPackEnd = -1
        var lastPackStart = -1
        // TIME_UNSET marks that no timestamp has been seen yet. It decides between the first and
        // second outcomes below and whether the final -2 result applies.
        var lastScr = TIME_UNSET
        while (buffer.B() >= 4) {
            // Any position where ByteOps.peekInt does not return 442 calls E(1) and tries again. A
            // match calls E(4) and reads a timestamp with ScrReader.
            if (ByteOps.peekInt(buffer.b, buffer.a) != 442) {
                buffer.E(1)
                continue
            }
            buffer.E(4)
            val scr = ScrReader.readScr(buffer)
            // Each timestamp, after the adjuster's c, has three possible outcomes. The first one
            // past the target gives code -1 with that time and the search start. A later one past
            // the target gives 0 at the previous pack's start. One within 100000 of the target
            // gives 0 at its own start. Example: target 500000 and timestamps 300000 then 450000
            // point at the second pack.
            if (scr != TIME_UNSET) {
                val adjusted = (primary as zzfj).c(scr)
                if (adjusted > targetTimestamp) {
                    if (lastScr == TIME_UNSET) {
                        return zzafr(-1, adjusted, startPosition)
                    }
                    return zzafr(0, TIME_UNSET, startPosition + lastPackStart)
                }
                lastScr = adjusted
                lastPackStart = buffer.b
                if (100000L + lastScr > targetTimestamp) {
                    return zzafr(0, TIME_UNSET, startPosition + lastPackStart)
                }
            }
            // Walks past the rest of the current pack. It skips nine bytes, then a stuffing count
            // taken from the low three bits, then an optional 443 header of J() bytes. It then
            // skips each packet whose four bytes shifted right by 8 equal 1, other than 442 and
            // 441. Whenever fewer bytes remain than a step needs, D(limit) is called with the
            // limit saved here and the walk stops.
            val limit = buffer.c
            run skipPack@{
                if (buffer.B() < 10) {
                    buffer.D(limit)
                    return@skipPack
                }
                buffer.E(9)
                val stuffingLength = buffer.I() and 7
                if (buffer.B() < stuffingLength) {
                    buffer.D(limit)
                    return@skipPack
                }
                buffer.E(stuffingLength)
                if (buffer.B() < 4) {
                    buffer.D(limit)
                    return@skipPack
                }
                if (ByteOps.peekInt(buffer.b, buffer.a) == 443) {
                    buffer.E(4)
                    val headerLength = buffer.J()
                    if (buffer.B() < headerLength) {
                        buffer.D(limit)
                        return@skipPack
                    }
                    buffer.E(headerLength)
                }
                while (buffer.B() >= 4) {
                    val startCode = ByteOps.peekInt(buffer.b, buffer.a)
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    buffer.E(4)
                    if (buffer.B() < 2) {
                        buffer.D(limit)
                        break
                    }
                    val packetLength = buffer.J()
                    // The min with buffer.c caps the jump when a packet length claims more bytes
                    // than the window holds.
                    buffer.D(Math.min(buffer.c, buffer.b + packetLength))
                }
            }
            // Remembered only for the case where the window ends without a timestamp past the
            // target.
            lastPackEnd = buffer.b
        }
        // No timestamp passed the target. If any was seen, the result is code -2 with the last
        // time and the end of the last pack; with none, the shared zzafr.d result.
        if (lastScr != TIME_UNSET) {
            return zzafr(-2, lastScr, startPosition + lastPackEnd)
        }
        return zzafr.d
    }

    /**
     * Logs the adapter's class name with the error's code, message and domain, then forwards them
     * to the adapter in primary through O0, F5 and t. A RemoteException from those calls is logged
     * and not rethrown.
     */
    override fun onFailure(error: AdError) {
        try {
            val canonicalName = (secondary as zzbwv).a.javaClass.canonicalName
            val code = error.a()
            val message = error.b
            val domain = error.c
            // 41, 17 and 16 are the exact lengths of the three fixed labels appended below, so the
            // builder never grows.
            val capacity = canonicalName.toString().length + 41 + code.toString().length + 17 +
                message.toString().length + 16 + domain.toString().length
            zzo.a(
                StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ")
                    .append(domain).toString()
            )
            val adapter = primary as zzbwa
            adapter.O0(error.b())
            adapter.F5(error.a(), message)
            adapter.t(error.a())
        } catch (e: RemoteException) {
            zzo.d("", e)
        }
    }

    /**
     * A miss computes a serializer and publishes it with putIfAbsent. If another thread won the
     * race, its entry is kept, so every caller sees one CacheEntry per Java class, although
     * compute may run more than once under contention. The entry wrapper lets a null serializer be
     * cached, because ConcurrentHashMap rejects null values.
     */
    override fun get(key: KClass<*>): Serializer? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry((primary as (KClass<*>) -> Serializer?).invoke(key))
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * Logs the failed URL and error text, then completes the result with null instead of an
     * exception, so the waiter sees an empty value rather than a failure.
     */
    override fun h(error: zzaub) {
        val url = primary as String
        val description = error.toString()
        val urlLength = url.length
        val descriptionLength = description.length
        // 21 is the 20 characters of "Failed to load URL: " plus the newline.
        val message = TextBuilders.appendFourAndBuild(
            StringBuilder(urlLength + 21 + descriptionLength), "Failed to load URL: ", url, "\n", description
        )
        zzo.f(message)
        (secondary as SettableResult).set(null)
    }

    /**
     * On success, a milestone is recorded only when the M2 check returns true, and the future is
     * then completed with null. Any failure completes the future with an exception carrying the
     * code, description and failing URL.
     */
    override fun j(errorCode: Int, description: String?, success: Boolean, failingUrl: String?) {
        val future = secondary as zzcgo
        if (success) {
            val flag = zzbjg.M2
            if (zzba.e.c.a(flag) as Boolean) {
                val tracker = primary as zzeae
                CompatUtils.recordMilestone(zzt.B, tracker, "rendering-webview-load-html-end")
            }
            future.a(null)
            return
        }
        // 55 is the length of the first label (40) plus ", Description: " (15). The second 15
        // covers ", Failing URL: ".
        val capacity = errorCode.toString().length + 55 + description.toString().length + 15 +
            failingUrl.toString().length
        val message = TextBuilders.appendTwoAndBuild(
            StringBuilder(capacity).append("Ad Web View failed to load. Error code: ").append(errorCode)
                .append(", Description: ").append(description),
            ", Failing URL: ",
            failingUrl
        )
        future.b(Exception(message))
    }

    /**
     * Parses a WebVTT document from bytes[offset, offset + length) into cues. The header is
     * validated, and a ParserException becomes IllegalArgumentException. The method then handles
     * one block at a time until input ends, when the collected cues are passed with options to
     * output. Styles from STYLE blocks accumulate in styles and are handed to every later cue.
     */
    override fun parse(bytes: ByteArray, offset: Int, length: Int, options: OutputOptions, output: ResultConsumer) {
        val reader = primary as ByteReader
        reader.reset(offset + length, bytes)
        reader.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        try {
            WebvttHeader.validate(reader)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header block, up to and including the first blank line.
        while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
        }
        val cues = ArrayList<CueInfo>()
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            var blockStart = 0
            var blockType = -1
            // Records where the classified line starts so setPosition can rewind and the handler
            // can read that line again. Any line that is not STYLE and does not start with NOTE, a
            // blank one included, is treated as a cue.
            while (blockType == -1) {
                blockStart = reader.position
                val line = reader.readLine(StandardCharsets.UTF_8)
                blockType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            reader.setPosition(blockStart)
            if (blockType == 0) {
                SharedUtils.toCuesWithTiming(CueListSubtitle(0, cues), options, output)
                return
            }
            if (blockType == 1) {
                // A NOTE block is discarded up to and including its first blank line.
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (blockType == 2) {
                // STYLE blocks are accepted only before the first cue.
                if (!cues.isEmpty()) {
                    Errors.illegalArgument("A style block was found after the first cue.")
                    return
                }
                // Skips the STYLE line, finds the next blank line, and then limits the CSS reader
                // to exactly that block's bytes.
                reader.readLine(StandardCharsets.UTF_8)
                val css = secondary as CssParser
                val input = css.input
                val tokenBuffer = css.buffer
                tokenBuffer.setLength(0)
                val styleStart = reader.position
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {
                }
                input.reset(reader.position, reader.data)
                input.setPosition(styleStart)
                val blockStyles = ArrayList<CssStyle>()
                // Every rule must start with ::cue. A ::cue { gives an empty selector, ::cue(...)
                // gives the text between the parentheses, and anything else, or a missing {, stops
                // parsing. Rules already finished in this block are kept.
                while (true) {
                    CssParser.skipWhitespaceAndComments(input)
                    var selector: String?
                    if (input.bytesLeft() >= 5 && "::cue" == input.readString(5, StandardCharsets.UTF_8)) {
                        val selectorStart = input.position
                        val selectorToken = CssParser.nextToken(input, tokenBuffer)
                        if (selectorToken != null) {
                            if ("{" == selectorToken) {
                                input.setPosition(selectorStart)
                                selector = ""
                            } else {
                                // Scans to the first ')' and reads everything before it, trimmed,
                                // as the selector; the next token must then be ')', or the rule is
                                // dropped. For example, ::cue(#id.a) yields the selector #id.a.
                                if ("(" == selectorToken) {
                                    var end = input.position
                                    val limit = input.limit
                                    var found = false
                                    while (end < limit && !found) {
                                        found = input.data[end] == ')'.code.toByte()
                                        end++
                                    }
                                    end--
                                    selector = input.readString(end - input.position, StandardCharsets.UTF_8).trim()
                                } else {
                                    selector = null
                                }
                                if (")" != CssParser.nextToken(input, tokenBuffer)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != CssParser.nextToken(input, tokenBuffer)) {
                        break
                    }
                    // Starts from empty targets and -1 for the numeric attributes. Later
                    // declarations overwrite only the fields they recognize.
                    val style = CssStyle()
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.emptySet()
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    style.linethrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    // Splits a non-empty selector into voice, tag, id and classes. For example,
                    // c#main.red.big gives tag c, id main and classes red and big. Anything from
                    // '[' on is tested against VOICE_PATTERN and removed from the target even when
                    // it does not match.
                    if ("" != selector) {
                        var target: String = selector
                        val voiceStart = target.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = CssParser.VOICE_PATTERN.matcher(target.substring(voiceStart))
                            if (matcher.matches()) {
                                style.targetVoice = matcher.group(1)!!
                            }
                            target = target.substring(0, voiceStart)
                        }
                        val parts = target.split(".").toTypedArray()
                        val tagAndId = parts[0]
                        val idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart)
                            style.targetId = tagAndId.substring(idStart + 1)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val end = parts.size
                            MiscUtils.checkArgument(end <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, end)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var blockEnd = false
                    var closingToken: String? = null
                    // Reads declarations until '}' or the end of input. A malformed declaration
                    // leaves through return@declaration, and the loop continues from wherever the
                    // reader stopped.
                    while (!blockEnd) {
                        val declarationStart = input.position
                        closingToken = CssParser.nextToken(input, tokenBuffer)
                        blockEnd = closingToken == null || "}" == closingToken
                        if (!blockEnd) {
                            input.setPosition(declarationStart)
                            run declaration@{
                                CssParser.skipWhitespaceAndComments(input)
                                val property = CssParser.readIdentifier(input, tokenBuffer)
                                // A declaration needs a non-empty identifier directly followed by
                                // ':'.
                                if ("" == property || ":" != CssParser.nextToken(input, tokenBuffer)) {
                                    return@declaration
                                }
                                CssParser.skipWhitespaceAndComments(input)
                                val builder = StringBuilder()
                                var valueEnd = false
                                var valueComplete = true
                                // The value is every token up to ';' or '}', appended in order.
                                // The terminator is rewound so the check below can see it, and
                                // reaching the end of input drops the declaration.
                                while (!valueEnd) {
                                    val valueStart = input.position
                                    val part = CssParser.nextToken(input, tokenBuffer)
                                    if (part == null) {
                                        valueComplete = false
                                        break
                                    }
                                    if ("}" != part && ";" != part) {
                                        builder.append(part)
                                    } else {
                                        input.setPosition(valueStart)
                                        valueEnd = true
                                    }
                                }
                                val value = if (valueComplete) builder.toString() else null
                                if (value == null || "" == value) {
                                    return@declaration
                                }
                                val terminatorStart = input.position
                                val terminator = CssParser.nextToken(input, tokenBuffer)
                                // A ';' is consumed, and a '}' is left for the outer loop so it
                                // can close the rule. Any other token drops the declaration.
                                if (";" != terminator) {
                                    if ("}" != terminator) {
                                        return@declaration
                                    }
                                    input.setPosition(terminatorStart)
                                }
                                // Unknown properties are ignored. Keyword properties change their
                                // field only for the exact keywords tested, so text-decoration:
                                // none keeps underline at -1.
                                when (property) {
                                    "color" -> {
                                        style.fontColor = ColorParser.parseCssColor(value, true)
                                        style.hasFontColor = true
                                    }
                                    "background-color" -> {
                                        style.backgroundColor = ColorParser.parseCssColor(value, true)
                                        style.hasBackgroundColor = true
                                    }
                                    "ruby-position" -> {
                                        if ("over" == value) {
                                            style.rubyPosition = 1
                                        } else if ("under" == value) {
                                            style.rubyPosition = 2
                                        }
                                    }
                                    "text-combine-upright" -> {
                                        style.combineUpright = "all" == value || value.startsWith("digits")
                                    }
                                    "text-decoration" -> {
                                        if ("underline" == value) {
                                            style.underline = 1
                                        }
                                    }
                                    "font-family" -> {
                                        style.fontFamily = TextCase.toLowerInvariant(value)
                                    }
                                    "font-weight" -> {
                                        if ("bold" == value) {
                                            style.bold = 1
                                        }
                                    }
                                    "font-style" -> {
                                        if ("italic" == value) {
                                            style.italic = 1
                                        }
                                    }
                                    "font-size" -> {
                                        // The lower-cased value must match FONT_SIZE_PATTERN.
                                        // Group 2 picks the unit (px is 1, em is 2, % is 3) and
                                        // group 1 the number, so 1.5em gives size 1.5 with unit 2.
                                        val matcher =
                                            CssParser.FONT_SIZE_PATTERN.matcher(TextCase.toLowerInvariant(value))
                                        if (!matcher.matches()) {
                                            MediaLog.w("WebvttCssParser", "Invalid font-size: '$value'.")
                                            return@declaration
                                        }
                                        when (matcher.group(2)!!) {
                                            "%" -> style.fontSizeUnit = 3
                                            "em" -> style.fontSizeUnit = 2
                                            "px" -> style.fontSizeUnit = 1
                                            else -> {
                                                Fail.illegalState()
                                                return
                                            }
                                        }
                                        style.fontSize = java.lang.Float.parseFloat(matcher.group(1)!!)
                                    }
                                }
                            }
                        }
                    }
                    // Only a rule closed by '}' is kept; one cut off by the end of input is
                    // dropped.
                    if ("}" == closingToken) {
                        blockStyles.add(style)
                    }
                }
                styles.addAll(blockStyles)
                continue
            }
            // A cue either starts with its timing line or has one identifier line followed by the
            // timing line. A block matching neither is skipped after consuming up to two lines.
            if (blockType == 3) {
                val charset = StandardCharsets.UTF_8
                val line = reader.readLine(charset)
                var cue: CueInfo? = null
                if (line != null) {
                    val headerPattern = CueParser.CUE_HEADER_PATTERN
                    val matcher = headerPattern.matcher(line)
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, reader, styles)
                    } else {
                        val nextLine = reader.readLine(charset)
                        if (nextLine != null) {
                            val nextMatcher = headerPattern.matcher(nextLine)
                            if (nextMatcher.matches()) {
                                cue = CueParser.parseCue(line.trim(), nextMatcher, reader, styles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    /**
     * Ignores value and fetches the settings JSON on the background executor, blocking the calling
     * thread in get(). If the result is null, nothing else happens. Otherwise the JSON is parsed,
     * cached to a file with expires_at and logged. The instance id is then saved to shared
     * preferences, the settings are published in settingsRef, and the pending task source is
     * completed.
     */
    override fun then(value: Any?): Task<Any?> {
        val controller = secondary as SettingsController
        val loader = primary as SettingsLoader
        // Exceptions from the fetch surface from get() and propagate out of then.
        val settingsJson = ((loader.executors as ExecutorBundle).background as ExecutorService)
            .submit(SettingsFetchCallable(2, this)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val cache = controller.cacheStore as SettingsCache
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added before writing so the cached copy carries its expiry. A
                // failed write is only logged, and the in-memory settings are still published
                // below.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Also reached with writer still null when the FileWriter constructor threw.
                CloseUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson)
            val instanceId = (controller.idSource as InstallIdSource).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settingsRef as AtomicReference<Any?>).set(settings)
            ((controller.taskRef as AtomicReference<*>).get() as TaskCompletionSource<Any?>).d(settings)
        }
        // Returns a completed null task in every case. Callers receive the settings through the
        // task source completed above.
        return Tasks.forResult<Any?>(null)
    }

    /**
     * Aligns the document's grid with the gridSettings in a JSON project file. A missing or
     * unparsable file returns the document untouched. Otherwise the type from the file replaces
     * the document's unless it is blank. Only a changed grid is persisted, and a failed write is
     * ignored.
     */
    suspend fun applyStoredGrid(name: String, file: File, document: ProjectDocument): ProjectDocument {
        val projectFile = if (file.isFile) file else null
        if (projectFile == null) {
            return document
        }
        val json = runCatching { JSONObject(projectFile.readText()) }.getOrNull() ?: return document
        val rawType = json.optString("type")
        val locale = Locale.US
        // The type is normalized with Locale.US before it is compared with design and carousel.
        val type = CompatUtils.lowerCase(locale, rawType, locale)
        val gridSettings = json.optJSONObject("gridSettings")
        var rows = 0
        val columns = gridSettings?.optInt("customColumns", 0) ?: 0
        if (gridSettings != null) {
            rows = gridSettings.optInt("customRow", 0)
        }
        // Both customColumns and customRow must be positive and differ from the document's grid.
        // For example, 3 and 2 on a 3x3 document apply withGridSize, while a 0 in either keeps the
        // grid. Without gridSettings, a design or carousel document that has a grid has it
        // cleared.
        val updated = if (columns > 0 && rows > 0 && (document.columns != columns || document.rows != rows)) {
            val gridType = gridSettings?.optString("type")
            MiscUtils.withGridSize(document, columns, rows, gridType ?: "")
        } else if (gridSettings == null && (type == "design" || type == "carousel") && document.hasGrid()) {
            document.copy(columns = 0, rows = 0, gridType = "")
        } else {
            document
        }
        // Compared by identity: the same instance means the grid is unchanged and nothing is
        // written.
        if (updated === document) {
            return updated.copy(type = if (type.isBlank()) document.type else type)
        }
        try {
            fetchData(name, updated)
        } catch (e: Throwable) {
        }
        return updated.copy(type = if (type.isBlank()) document.type else type)
    }

    /**
     * Kind 18 sends a module install request: the callback and the listener from secondary go into
     * the parcel, which is sent with code 6. Every other kind sends a measurement call with code
     * 1, built from the callback, the origin in primary and the names array in secondary.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (kind) {
            18 -> {
                val request = primary as zay
                val gmsClient: BaseGmsClient<*> = client as zaz
                val callback = InstallStatusCallback(request, source)
                val service: zaa = gmsClient.B() as zaf
                val listener = secondary as ModuleInstallListener
                val parcel = service.R()
                zac.c(parcel, callback)
                zac.c(parcel, listener)
                service.s0(parcel, 6)
            }
            else -> {
                val gmsClient: BaseGmsClient<*> = client as zzku
                val callback = MeasurementResultCallback(source)
                val service: zzbl = gmsClient.B() as zzkt
                val names = secondary as Array<String>
                val origin = primary as String
                // The write order must match what the receiving side reads: callback, origin, an
                // int 0, the names, then a null byte array.
                val parcel = service.s0()
                zzbn.c(parcel, callback)
                parcel.writeString(origin)
                parcel.writeInt(0)
                parcel.writeStringArray(names)
                parcel.writeByteArray(null)
                service.D0(parcel, 1)
            }
        }
    }

    /**
     * Stores the loaded app-open ad on the zzbwv in secondary before notifying the adapter. A
     * zzbwl wrapping the adapter is returned even when the notification threw a RemoteException.
     */
    override fun onSuccess(value: Any?): Any? {
        val adapter = primary as zzbwa
        val ad = value as MediationAppOpenAd
        try {
            (secondary as zzbwv).k = ad
            adapter.k()
        } catch (e: RemoteException) {
            zzo.d("", e)
        }
        return zzbwl(adapter)
    }

    /**
     * Reads under the same monitor as the other token map methods, so it observes their completed
     * updates.
     */
    fun containsEntry(id: GenerationalId): Boolean {
        val lock = primary as Any
        synchronized(lock) {
            val map = secondary as LinkedHashMap<*, *>
            val contains = (map.containsKey(id))
            return contains
        }
    }

    /**
     * loadConstructor is called again on every call while the flag is false. The first
     * ClassNotFoundException sets the flag, and from then on every call returns null without
     * trying again. Other loading errors become RuntimeException, and a failure in newInstance
     * becomes IllegalStateException.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val bool = secondary as AtomicBoolean
        var result: Constructor<*>? = null
        synchronized(bool) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    result = (primary as ExtensionSupplier).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    result = null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (result == null) {
            return null
        }
        try {
            return result!!.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Returns null both for a missing key and for a row whose long_value is NULL. The cursor and
     * the acquired query are released in finally, whatever happens.
     */
    fun getLongPreference(key: String): Long? {
        val db = primary as AppRoomDatabase
        val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        try {
            var value: Long? = null
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    value = null
                } else {
                    value = cursor.getLong(0)
                }
            }
            return value
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Copies the HashMap in primary into a read-only snapshot on the first call and caches it in
     * secondary. Later changes to primary are not reflected. Synchronization keeps two first calls
     * from building separate snapshots.
     */
    @Synchronized
    fun getUnmodifiableMap(): Map<*, *> {
        var map = secondary as Map<*, *>?
        if (map == null) {
            val unmodifiableMap =
                Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
            map = unmodifiableMap
            secondary = map
        }
        return map!!
    }

    /**
     * For every SVG shape element whose source is a readable file, the SVG is normalized. When
     * normalization returns a new object and storing it succeeds, the element's source is swapped
     * and its box is moved and resized so the drawing keeps its place. The document is persisted
     * and returned only if some element changed, and persist errors are ignored.
     */
    suspend fun processSegments(name: String, document: ProjectDocument): ProjectDocument {
        var changed = false
        // Element sizes are multiplied by these to get pixels and positions are divided by them to
        // get back, with a floor of 1. For example, width 0.2 on a 1000-wide document is 200
        // pixels.
        val scaleX = if (document.width < 1.0f) 1.0f else document.width
        val scaleY = if (document.height < 1.0f) 1.0f else document.height
        val layers = document.layers.map { layer ->
            val elements = layer.elements.map { element ->
                var updated = element
                val source = element.source
                if (element.kind == ElementKind.SvgShape && !source.isBlank()) {
                    // The source may be a file URI or a plain path. When Uri.parse gives no path,
                    // the raw string is used, and anything that is not an existing regular file is
                    // skipped.
                    val file = runCatching { File(Uri.parse(source).path ?: source) }.getOrNull()
                        ?.takeIf { it.isFile }
                    val svg = if (file != null) runCatching { SvgTools.parse(file.readText()) }.getOrNull() else null
                    if (svg != null) {
                        val normalized = SvgTools.normalize(svg)
                        if (normalized !== svg) {
                            val oldBounds = svg.bounds
                            val newBounds = normalized.bounds
                            val stored = runCatching {
                                processSvgShape(name, SvgWriter.write(normalized))
                            }.getOrNull()
                            if (stored != null) {
                                // Keep the shape's visual placement after the SVG bounds were normalized.
                                val pixelWidth = element.width * scaleX
                                val pixelHeight = element.height * scaleY
                                val oldWidth = oldBounds.right - oldBounds.left
                                // The ratio maps SVG units to pixels using the old bounds, and a
                                // zero-width or zero-height box uses 1. For example, 200 pixels
                                // over old bounds 100 wide gives a ratio of 2.
                                val ratioX = if (oldWidth > 0.0f) pixelWidth / oldWidth else 1.0f
                                val oldHeight = oldBounds.bottom - oldBounds.top
                                val ratioY = if (oldHeight > 0.0f) pixelHeight / oldHeight else 1.0f
                                // centerPacked stores the center x as float bits in the high 32
                                // bits and y in the low 32 bits. The shift of the center is scaled
                                // to pixels.
                                val shiftX = (Float.fromBits((newBounds.centerPacked() shr 32).toInt()) -
                                    Float.fromBits((oldBounds.centerPacked() shr 32).toInt())) * ratioX
                                val shiftY = (Float.fromBits((newBounds.centerPacked() and 0xffffffffL).toInt()) -
                                    Float.fromBits((oldBounds.centerPacked() and 0xffffffffL).toInt())) * ratioY
                                // Rotates the center shift by the element's rotation: x' = dx cos
                                // - dy sin and y' = dx sin + dy cos, and the results are converted
                                // back to document units. For example, 90 degrees turns a shift of
                                // (10, 0) into (0, 10).
                                val radians = Math.toRadians(element.rotation.toDouble())
                                val dx = shiftX.toDouble()
                                val rotatedXPart = Math.cos(radians) * dx
                                val dy = shiftY.toDouble()
                                val rotatedYPart = Math.sin(radians) * dy
                                val crossPart = Math.sin(radians) * dx
                                val rotatedY = (Math.cos(radians) * dy + crossPart).toFloat()
                                changed = true
                                val newX = (rotatedXPart - rotatedYPart).toFloat() / scaleX + element.x
                                val newY = rotatedY / scaleY + element.y
                                // The new size comes from the normalized bounds at the same ratio,
                                // with a floor of 0.001 so a degenerate SVG never yields a zero or
                                // negative size.
                                val newWidth = (newBounds.right - newBounds.left) * ratioX / scaleX
                                val newHeight = (newBounds.bottom - newBounds.top) * ratioY / scaleY
                                updated = element.copy(
                                    x = newX,
                                    y = newY,
                                    width = if (newWidth < 0.001f) 0.001f else newWidth,
                                    height = if (newHeight < 0.001f) 0.001f else newHeight,
                                    source = stored
                                )
                            }
                        }
                    }
                }
                updated
            }
            layer.copy(elements = elements)
        }
        val result = document.copy(layers = layers)
        if (changed) {
            try {
                fetchData(name, result)
            } catch (e: Throwable) {
            }
        }
        return if (changed) result else document
    }

    /**
     * Fetches textures missing on disk for layers whose fill is a texture with a URL and whose
     * path is blank or not an existing file. Each URL is fetched once on Dispatchers.IO, and the
     * layer's texturePath is updated when a non-blank, different path comes back. The document is
     * persisted only if some layer changed, and unlike the other callers of fetchData, a write
     * failure propagates here.
     */
    suspend fun resolveFiles(name: String, document: ProjectDocument): ProjectDocument {
        val projectDir = File(secondary as File, name)
        val resolved = HashMap<String, String>()
        var changed = false
        val layers = document.layers.map { layer ->
            var current = layer
            val fill = layer.fill
            val texturePath = fill.texturePath
            val textureUrl = fill.textureUrl
            if (fill.type == FillType.Texture && !textureUrl.isBlank() &&
                (texturePath.isBlank() || !File(texturePath).isFile)
            ) {
                // Results are memoised per URL, failures included, so layers that share a URL
                // cause one fetch. A failed fetch memoises an empty path, which leaves those
                // layers unchanged.
                var localPath = resolved[textureUrl]
                if (localPath == null) {
                    val file = withContext(
                        Dispatchers.IO,
                        TextureFetchBlock(textureUrl, projectDir, primary as Context, null, 18)
                    ) as File?
                    val absolutePath = file?.absolutePath ?: ""
                    resolved[textureUrl] = absolutePath
                    localPath = absolutePath
                }
                if (!localPath.isBlank() && localPath != fill.texturePath) {
                    changed = true
                    current = layer.copy(fill = fill.copy(texturePath = localPath))
                }
            }
            current
        }
        if (!changed) {
            return document
        }
        val updated = document.copy(layers = layers)
        fetchData(name, updated)
        return updated
    }

    /**
     * Runs ImportBlock for the project, file name and URI on Dispatchers.IO and returns whatever
     * that block produces.
     */
    suspend fun queryFile(name: String, uri: Uri, fileName: String): Any? {
        return withContext(Dispatchers.IO, ImportBlock(this, name, fileName, uri, null, 6))
    }

    /**
     * Stores the SVG text for project str on Dispatchers.IO and returns the stored reference.
     * processSegments uses that reference as the element's new source.
     */
    suspend fun processSvgShape(str: String, svg: String): String {
        return withContext(Dispatchers.IO, SvgStoreBlock(this, str, svg, null, 7)) as String
    }

    /**
     * Kind 23 logs the error only when the p6 check returns true. Any other kind marks the request
     * in primary failed on the loader's queue, then polls it. When the request's v0 is set, every
     * remaining queued item is passed to a; otherwise at most one is.
     */
    override fun zza(error: Throwable) {
        when (kind) {
            23 -> {
                val flag = zzbjg.p6
                if (zzba.e.c.a(flag) as Boolean) {
                    zzt.B.h.e("omid native display exp", error)
                }
            }
            else -> {
                val loader = secondary as zzepl
                synchronized(loader) {
                    val queue = loader.j
                    val request = primary as zzfld
                    queue.markFailed(request)
                    var next = loader.j.poll()
                    if (request.v0) {
                        while (next != null) {
                            loader.a(next)
                            next = loader.j.poll()
                        }
                    } else if (next != null) {
                        loader.a(next)
                    }
                }
            }
        }
    }

    /**
     * Kind 23 passes the view in primary and the result to m. Any other kind marks the request
     * loaded and passes at most one queued item to a. Like zza, it holds the loader's monitor so
     * its queue updates do not interleave with zza's.
     */
    override fun zzb(value: Any?) {
        when (kind) {
            23 -> (secondary as zzdqm).m(primary as View, value as zzeml)
            else -> {
                val loader = secondary as zzepl
                val loaded = value as zzeqc
                synchronized(loader) {
                    loader.j.markLoaded(loaded, primary as zzfld)
                    val next = loader.j.poll()
                    if (next != null) {
                        loader.a(next)
                    }
                }
            }
        }
    }

    override fun zzb() {
        val empty = zzfm.b
        (secondary as zzeu).z(0, empty)
    }

    override fun a_4(value: Any?) {
        val callback = value as zzfqj
        val info = primary as zzfpp
        callback.e(info.a as zzfqc, info.b, secondary as Throwable)
    }

    companion object {
        /**
         * Equal to Long.MIN_VALUE + 1, so it cannot collide with the adjusted timestamps compared
         * against it in e.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Created on the first bindService call under bindLock, then reused by every later call in
         * the process.
         */
        @JvmField
        var serviceBinder: AppServiceBinder? = null

        @JvmField
        val bindLock = Any()

        /**
         * Describes an imported media file. Video extensions get size, duration and rotation from
         * MediaMetadataRetriever, plus a JPEG poster written into file2. Other files get bounds
         * from BitmapFactory, a duration only for GIFs, and EXIF rotation, with the file itself as
         * the poster. Width and height are swapped when the rotation is not a multiple of 180, and
         * neither drops below 1.
         */
        @JvmStatic
        fun createMediaInfo(file: File, file2: File, string: String): MediaInfo {
            val mediaUri = file.toURI().toString()
            val videoExtensions = setOf("mp4", "mov", "m4v", "webm", "3gp", "mkv")
            if (videoExtensions.contains(string.lowercase(Locale.ROOT))) {
                // Any failure in this block, including a missing file or a failed poster write,
                // yields a 1x1 entry with no poster and zero duration.
                return runCatching {
                    MediaMetadataRetriever().use { mediaMetadataRetriever ->
                        mediaMetadataRetriever.setDataSource(file.absolutePath)
                        // Keys 18, 19, 9 and 24 are MediaMetadataRetriever's video width, video
                        // height, duration and video rotation keys. Missing or unparsable values
                        // fall back to 1, 1, 0 and 0.
                        val metaWidth = mediaMetadataRetriever.extractMetadata(18)
                        var width = (metaWidth?.toIntOrNull(10) ?: 1)
                        if (width < 1) {
                            width = 1
                        }
                        val metaHeight = mediaMetadataRetriever.extractMetadata(19)
                        var height = (metaHeight?.toIntOrNull(10) ?: 1)
                        if (height < 1) {
                            height = 1
                        }
                        val metaDuration = mediaMetadataRetriever.extractMetadata(9)
                        var duration = (metaDuration?.toLongOrNull(10) ?: 0L)
                        if (duration < 0) {
                            duration = 0L
                        }
                        val metaRotation = mediaMetadataRetriever.extractMetadata(24)
                        val rotation = (metaRotation?.toIntOrNull(10) ?: 0)
                        // Only odd multiples of 90 count as rotated; for example, 270 % 180 is 90,
                        // which swaps the stored width and height.
                        val normalizedRotation = rotation % 180
                        val rotated = normalizedRotation != 0

                        // Tries a sequence of poster sources: the closest sync frame at 0, then
                        // the closest frame at 0, then the closest frame at half the duration. On
                        // SDK 29 and above a thumbnail capped at 1920 per side is the last resort.
                        var frame = mediaMetadataRetriever.getFrameAtTime(
                            0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )

                        if (frame == null) {
                            frame = mediaMetadataRetriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST)
                        }

                        // Fall back to the middle of the clip.
                        if (frame == null) {
                            // Duration is in milliseconds but getFrameAtTime takes microseconds,
                            // hence 1000L. For example, an 8000 ms clip is sampled at 4,000,000
                            // microseconds.
                            frame = mediaMetadataRetriever.getFrameAtTime(
                                1000L * duration / 2L, MediaMetadataRetriever.OPTION_CLOSEST
                            )
                        }

                        if (frame == null) {
                            frame = if (Build.VERSION.SDK_INT < 29) {
                                null
                            } else {
                                runCatching {
                                    ThumbnailCompat.createVideoThumbnail(
                                        file, Size(width.coerceIn(1, 1920), height.coerceIn(1, 1920))
                                    )
                                }.getOrNull()
                            }
                        }

                        if (frame == null) {
                            Log.w("EditorRepository", "no poster frame could be read from ${file.name}")
                        }

                        // Writes name-preview.jpg at quality 88 and recycles the frame afterwards.
                        val previewFile = if (frame == null) null else {
                            val previewOut = File(file2, file.nameWithoutExtension + "-preview.jpg")
                            val fileOutputStream = FileOutputStream(previewOut)
                            fileOutputStream.use { stream ->
                                frame.compress(Bitmap.CompressFormat.JPEG, 88, stream)
                            }
                            frame.recycle()
                            previewOut.toURI().toString()
                        }

                        val posterUri = previewFile ?: ""
                        if (rotated) {
                            MediaInfo(mediaUri, height, posterUri, duration, width)
                        } else {
                            MediaInfo(mediaUri, width, posterUri, duration, height)
                        }
                    }
                }.getOrElse { MediaInfo(mediaUri, 1, "", 0L, 1) }
            }
            // With inJustDecodeBounds only the dimensions are decoded, with no pixel allocation.
            // BitmapFactory leaves outWidth and outHeight at -1 for an undecodable file, and these
            // become 1 below.
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            val stream1 = FileInputStream(file)
            stream1.use { stream ->
                BitmapFactory.decodeStream(stream, null, bounds)
            }
            // Only GIFs get a duration. A null Movie or any decode error gives 0.
            val durationMs = if (string.equals("gif", ignoreCase = true)) {
                runCatching {
                    val stream2 = FileInputStream(file)
                    stream2.use { stream ->
                        val movie = Movie.decodeStream(stream)
                        if (movie != null) movie.duration().toLong() else 0L
                    }
                }.getOrDefault(0L)
            } else 0L
            val orientation = ExifUtils.readRotationDegrees(ExifSource(1, file))
            val rotated = orientation % 180 != 0
            val fixedWidth = if (rotated) bounds.outHeight.takeIf { it >= 1 } ?: 1 else bounds.outWidth.takeIf { it >= 1 } ?: 1
            val fixedHeight = if (rotated) bounds.outWidth.takeIf { it >= 1 } ?: 1 else bounds.outHeight.takeIf { it >= 1 } ?: 1
            return MediaInfo(mediaUri, fixedWidth, mediaUri, durationMs, fixedHeight)
        }

        /**
         * Opens or creates generatefid.lock in the app's files directory and blocks until
         * FileChannel.lock grants an exclusive lock on the whole file. On success, the returned
         * holder keeps the channel in primary and the lock in secondary for unlock. An
         * IOException, Error or OverlappingFileLockException is logged, whatever was opened is
         * released and closed, and null is returned.
         */
        @JvmStatic
        fun acquireFileLock(context: Context): TaskHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            val error: Throwable = try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lock = channel.lock()
                return TaskHolder(channel, lock, 5)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                e
            } catch (e: OverlappingFileLockException) {
                e
            }
            Log.e(
                "CrossProcessLock",
                "encountered error while creating and acquiring the lock, ignoring",
                error
            )
            if (lock != null) {
                try { lock.release() } catch (ignored: IOException) { }
            }
            if (channel != null) {
                try { channel.close() } catch (ignored: IOException) { }
            }
            return null
        }

        /**
         * Sends intent through the shared binder. When z is false, the returned task is the send
         * continued with ExtensionSupplier(26). When z is true, the send is not waited on: it is
         * wrapped in a wake lock when the wake lock permission is held, and an already-completed
         * task with -1 is returned at once.
         */
        @JvmStatic
        fun bindService(context: Context, intent: Intent, z: Boolean): Task<*> {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            val binder = synchronized(bindLock) {
                var current = serviceBinder
                if (current == null) {
                    current = AppServiceBinder(context)
                    serviceBinder = current
                }
                current
            }
            if (!z) {
                return binder.sendIntent(intent).g(InlineExecutor(1), ExtensionSupplier(26))
            }
            val starter = ServiceStarter.getInstance()
            val hasPermission = starter.hasWakeLockPermission(context)
            if (hasPermission) {
                val wakeLockSync = StaticHelpers.wakeLockSync
                synchronized(wakeLockSync) {
                    StaticHelpers.initWakeLock(context)
                    // The wakefulintent extra is read and then set to true, and the wake lock is
                    // acquired only when it was not set before. An intent passed through twice
                    // therefore acquires the lock once, and CompletionListener(5, intent) is
                    // attached to the send task.
                    val booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                    if (!booleanExtra) {
                        val wakeLock = StaticHelpers.wakeLock
                        wakeLock.acquire()
                    }
                    binder.sendIntent(intent).p(CompletionListener(5, intent))
                }
            } else {
                binder.sendIntent(intent)
            }
            return Tasks.forResult(-1)
        }

        /**
         * True only for a file: URI whose path is not an existing regular file. Blank values,
         * other schemes and URIs without a path all return false, so only a file: URI can ever
         * count as missing.
         */
        @JvmStatic
        fun isMissingLocalFile(value: String): Boolean {
            if (value.isBlank()) {
                return false
            }
            val uri = Uri.parse(value)
            if (uri.scheme != "file") {
                return false
            }
            val path = uri.path ?: return false
            val file = File(path)
            return !file.isFile
        }

        /**
         * Returns width over height for an image source, cached per source in map. Videos and
         * blank sources return f without touching the map.
         */
        @JvmStatic
        fun getAspectRatio(map: LinkedHashMap<String, Any?>, kind: MediaKind, source: String, f: Float): Float {
            if (kind == MediaKind.Video) return f
            if (source.isBlank()) return f

            // Missing files, unreadable files and non-positive bounds cache 0, and that 0 stays
            // cached so the file is not checked again. An EXIF rotation that is not a multiple of
            // 180 inverts the ratio, so a 4000x3000 image rotated 90 degrees gives 0.75 instead of
            // about 1.33.
            val value = map.getOrPut(source) {
                runCatching {
                    val path = Uri.parse(source).path
                    val file = if (path != null) File(path) else null
                    if (file == null || !file.isFile) {
                        0f
                    } else {
                        val bounds = BitmapFactory.Options()
                        bounds.inJustDecodeBounds = true
                        val stream1 = FileInputStream(file)
                        stream1.use { stream ->
                            BitmapFactory.decodeStream(stream, null, bounds)
                        }
                        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                            0f
                        } else if (ExifUtils.readRotationDegrees(ExifSource(0, file)) % 180 != 0) {
                            bounds.outHeight.toFloat() / bounds.outWidth
                        } else {
                            bounds.outWidth.toFloat() / bounds.outHeight
                        }
                    }
                }.getOrDefault(0f)
            } as Float
            // A cached 0 means no ratio was available, so the caller's fallback f is returned
            // instead.
            return if (value > 0f) value else f
        }
    }
}
