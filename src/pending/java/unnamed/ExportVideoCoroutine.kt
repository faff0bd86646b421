/*
 * Runs one of three coroutine bodies, chosen by caseIndex. Case 0 sets state.e and then suspends
 * in state.a with two blocks. Case 1 renders the document's slides into an MP4 in the cache and
 * returns the File. Case 2 asks SmartTextClassifier for a range and applies it to the manager.
 * Each constructor packs its arguments into the four generic capture slots plus longCapture;
 * create copies them into a fresh instance, and invoke calls create and then invokeSuspend. The
 * label field lets a resumed call skip past the step that suspended.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import java.io.File
import java.util.TreeMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several coroutine bodies share this class; caseIndex selects which one runs.
class ExportVideoCoroutine private constructor(
    val caseIndex: Int,
    var receiver: Any?,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val longCapture: Long,
    completion: a61?,
) : bv6(2, completion), ep2 {

    /**
     * Starts at 0 and is set to 1 just before the suspending call. When invokeSuspend is
     * re-entered with the resumed result, it jumps to the code after that call; any other value is
     * rejected.
     */
    var label: Int = 0

    /**
     * Case 2 slot order: contract goes to receiver, text to firstCapture, selection second,
     * manager third, offsetMapping fourth, and range to longCapture.
     */
    constructor(
        contract: y15,
        text: String,
        range: Long,
        selection: b47,
        manager: k27,
        offsetMapping: qn4,
        completion: a61?,
    ) : this(2, contract, text, selection, manager, offsetMapping, range, completion)

    /**
     * Case 1 leaves receiver null until create fills it with the scope; duration goes to
     * longCapture.
     */
    constructor(
        exporter: SlideExporter,
        document: EditorDocument,
        duration: Long,
        limits: Event,
        onProgress: Options,
        completion: a61?,
    ) : this(1, null, exporter, document, limits, onProgress, duration, completion)

    /**
     * Case 0: state, node, handle and observer fill the four slots, and offset goes to
     * longCapture.
     */
    constructor(
        state: fh7,
        node: d51,
        handle: aa0,
        offset: Long,
        observer: wg3,
        completion: a61?,
    ) : this(0, null, state, node, handle, observer, offset, completion)

    /**
     * Cases 0 and 1 store value as the new receiver (the scope). Case 2 ignores value and carries
     * its existing contract receiver forward.
     */
    override fun create(value: Any?, completion: a61): a61 {
        when (caseIndex) {
            0 -> {
                val coroutine = ExportVideoCoroutine(
                    firstCapture as fh7,
                    secondCapture as d51,
                    thirdCapture as aa0,
                    longCapture,
                    fourthCapture as wg3,
                    completion,
                )
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                val exporter = firstCapture as SlideExporter
                val document = secondCapture as EditorDocument
                val limits = thirdCapture as Event
                val onProgress = fourthCapture as Options
                val coroutine = ExportVideoCoroutine(exporter, document, longCapture, limits, onProgress, completion)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val contract = receiver as y15
                val text = firstCapture as String
                val selection = secondCapture as b47
                val manager = thirdCapture as k27
                val offsetMapping = fourthCapture as qn4
                return ExportVideoCoroutine(contract, text, longCapture, selection, manager, offsetMapping, completion)
            }
        }
    }

    override fun invoke(receiverValue: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            // Each case casts the receiver to the type its body expects before building a fresh
            // instance and running it from label 0.
            0 -> (create(receiverValue as g76, completion as a61) as ExportVideoCoroutine).invokeSuspend(Unit)
            1 -> (create(receiverValue as n71, completion as a61) as ExportVideoCoroutine).invokeSuspend(Unit)
            else -> (create(receiverValue as n71, completion as a61) as ExportVideoCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val handle = thirdCapture as aa0
                val node = secondCapture as d51
                val state = firstCapture as fh7
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        fn5.q(result)
                    } else {
                        ze0.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    fn5.q(result)
                    val scope = receiver as g76
                    state.e = node.U0(handle, longCapture)
                    val observer = fourthCapture as wg3
                    val gestureBlock = q4(node, state, observer, scope)
                    val cancelBlock = xz(7, node, state, handle)
                    label = 1
                    // If state.a returns without suspending, its value is dropped and the body
                    // returns Unit.
                    if (state.a(gestureBlock, cancelBlock, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                val limits = thirdCapture as Event
                val exporter = firstCapture as SlideExporter
                val document = secondCapture as EditorDocument
                val width = document.width
                val scope = receiver as n71
                if (label != 0) {
                    if (label != 1) {
                        ze0.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    fn5.q(result)
                } else {
                    fn5.q(result)
                    label = 1
                    if (exporter.prepare(document, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // total is at least 1 so progress is never reported against zero slides. A 2500 ms
                // duration gives 2.5 * 60 = 150 frames; 400 ms is raised to 1000 ms, giving 60
                // frames.
                val total = maxOf(1, document.slides.size)
                // 60 frames per second, at least one second and two frames.
                val frameCount = maxOf(2, (maxOf(1000L, longCapture) / 1000.0f * 60.0f).toInt())
                // scale never exceeds 1, so the video is never upscaled. With width 1920 and
                // maxWidth 1280, scale is 0.667, and height 1080 becomes 720. If maxHeight is 600,
                // scale becomes 600 / 1080 = 0.556 instead.
                var scale = kotlin.math.min(1.0f, limits.maxWidth.toFloat() / width.toFloat())
                val height = document.height
                val maxHeight = limits.maxHeight.toFloat()
                if (height * scale > maxHeight) {
                    scale = maxHeight / height
                }
                // Encoders need even dimensions.
                val scaledWidth = (width * scale).toInt()
                // Values below 2 become 2, and odd values round down: 853 becomes 852, 1 becomes
                // 2.
                val evenWidth = (if (scaledWidth < 2) 2 else scaledWidth) / 2 * 2
                val scaledHeight = (height * scale).toInt()
                val evenHeight = (if (scaledHeight < 2) 2 else scaledHeight) / 2 * 2
                val exportDir = File(exporter.context.cacheDir, "exports")
                exportDir.mkdirs()
                // The name joins the project id and the current millisecond time, so repeated
                // exports of one project get separate files.
                val output = File(exportDir, "${exporter.project.id}-${System.currentTimeMillis()}.mp4")
                val scopeCallback = ScopeCallback(scope, 0)
                // getOrCreateFrame fills this map per slide index, and the finally block releases
                // every entry.
                val frames = TreeMap<Int, SlideFrame>()
                val lastBitmap = jt5()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                try {
                    // evenWidth and evenHeight are passed here, so the encoder never sees odd
                    // dimensions.
                    val encoder = VideoEncoder(evenWidth, 0.15f, evenHeight, 60)
                    val encoderCallback = EncoderCallback(19)
                    val onProgress = fourthCapture as Options
                    val renderer = FrameRenderer(
                        scopeCallback, total, frameCount, evenWidth, frames, lastBitmap,
                        evenHeight, paint, onProgress, exporter, document,
                    )
                    // Failure is treated the same whether encode returns false or writes an empty
                    // file: the output is removed and an exception is thrown.
                    if (!encoder.encode(output, frameCount, null, encoderCallback, renderer) || output.length() <= 0L) {
                        output.delete()
                        throw IllegalStateException("The device could not encode the video.")
                    }
                } catch (e: Throwable) {
                    // Any error, including cancellation, deletes the partial file before
                    // rethrowing, so callers never receive a broken file.
                    output.delete()
                    throw e
                } finally {
                    // This cleanup runs on success and failure alike, freeing cached frames and
                    // the last bitmap held in lastBitmap.a.
                    for (frame in frames.values) {
                        frame.release()
                    }
                    val bitmap = lastBitmap.a as Bitmap?
                    bitmap?.recycle()
                }
                return output
            }
            else -> {
                val offsetMapping = fourthCapture as qn4
                val text = firstCapture as String
                val manager = thirdCapture as k27
                val suggested: Any?
                if (label != 0) {
                    if (label != 1) {
                        ze0.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    fn5.q(result)
                    suggested = result
                } else {
                    fn5.q(result)
                    val contract = receiver as y15
                    label = 1
                    val classifier = contract as SmartTextClassifier
                    val range = longCapture
                    // No request is made when the text is empty or b47.c(range) holds; suggested
                    // is then null and nothing is applied.
                    suggested = if (text.length != 0 && !b47.c(range)) {
                        val request = a25(text, range, classifier, null)
                        od8.P(classifier.scope, ge(classifier, request, null, 20), this)
                    } else {
                        null
                    }
                    if (suggested === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result, whether immediate or resumed, skips the update and returns Unit.
                val selection = suggested as b47?
                if (selection != null) {
                    // The high 32 bits and low 32 bits of the packed value are mapped separately
                    // through offsetMapping.g and recombined by me5.q. For example, (3 shl 32) or
                    // 7 maps offsets 3 and 7.
                    val packed = selection.a
                    val mapped = me5.q(
                        offsetMapping.g((packed shr 32).toInt()),
                        offsetMapping.g((packed and 0xffffffffL).toInt()),
                    )
                    // The mapped range is applied only if it differs from the original selection,
                    // the manager still holds the same text, and it still uses this offsetMapping
                    // instance. A result computed while suspended is dropped if the text or
                    // mapping changed meanwhile.
                    if (!b47.a(mapped, secondCapture as b47) && manager.l().a.b == text && offsetMapping === manager.b) {
                        manager.c.invoke(k27.b(manager.l().a, mapped))
                        manager.v = b47(mapped)
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun getOrCreateFrame(
            map: TreeMap<Int, SlideFrame>,
            onProgress: Options,
            total: Int,
            exporter: SlideExporter,
            document: EditorDocument,
            width: Int,
            height: Int,
            index: Int,
        ): SlideFrame {
            // Progress is reported only when a slide is first built. For index 0 with total 5 that
            // is onProgress(1, 5); later calls for the same index reuse the cached frame silently.
            var frame = map[index]
            if (frame == null) {
                onProgress.invoke(index + 1, total)
                val created = SlideFrame(exporter, document, width, height, index)
                map[index] = created
                frame = created
            }
            return frame
        }
    }
}
