package unnamed

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtException
import ai.onnxruntime.OrtSession
import ai.onnxruntime.TensorInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Removes painted objects from photos with an ONNX inpainting model run on the device. */
object ObjectRemover {

    /**
     * Inpaint the area of [photo] that [mask] covers.
     *
     * The given photo and mask must be of the same size.
     *
     * @param modelFile the model to run
     * @param photo the photo to remove something from
     * @param mask what the user painted to remove
     */
    suspend fun processMaskedPhoto(modelFile: File, photo: Bitmap, mask: Bitmap): InpaintResult {
        // This check fails before the lock is taken, so a mismatched pair never waits on other
        // work.
        require(mask.width == photo.width && mask.height == photo.height) { "The mask must be the size of the photo it marks" }
        // The lock covers both loading and running the model, so no other call can close or
        // replace the session during this run.
        return mutex.withLock {
            withContext(Dispatchers.Default) {
                // The crop is the whole photo, so it is stretched to 512x512 whatever its aspect
                // ratio. The returned patch is 512x512, not the photo's size.
                val crop = Rect(0, 0, photo.width, photo.height)
                InpaintResult(runInpainting(loadSession(modelFile), photo, mask, crop), crop)
            }
        }
    }

    /** Loads the model session ahead of the first [processMaskedPhoto]. */
    suspend fun warmUpModel(modelFile: File) {
        mutex.withLock {
            withContext(Dispatchers.Default) {
                loadSession(modelFile)
            }
        }
    }

    /** Called with every error passed to [reportError]; whatever it throws is ignored. */
    @Volatile var errorHandler: ((Throwable) -> Unit)? = null

    /** The open model session and the file it was loaded from. */
    private var session: OrtSession? = null
    /**
     * This and session are only read and written inside mutex.
     */
    private var modelFile: File? = null

    /** The ONNX Runtime environment, created on first use. */
    private val environment: OrtEnvironment by lazy { OrtEnvironment.getEnvironment() }

    /** Serialises all use of the model. */
    private val mutex = Mutex()

    /** Scope for background work on [Dispatchers.Default]. */
    val scope = CoroutineScope(Dispatchers.Default)


    /**
     * Crop and scale [photo]/[objectMask] down into a 512x512 inference tensor:
     * 3 channels RGB for the photo, 1 channel mask where 1 = "fill this hole".
     * Returns the inpainted patch with the blend weight as its alpha.
     */
    @Suppress("MagicNumber")
    private fun runInpainting(session: OrtSession, photo: Bitmap, objectMask: Bitmap, crop: Rect): Bitmap {
        val target = Rect(0, 0, MODEL_SIZE, MODEL_SIZE)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        val scaled = Bitmap.createBitmap(MODEL_SIZE, MODEL_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaled)
        val plane = MODEL_SIZE * MODEL_SIZE
        val photoPixels = IntArray(plane)
        canvas.drawBitmap(photo, crop, target, paint)
        scaled.getPixels(photoPixels, 0, MODEL_SIZE, 0, 0, MODEL_SIZE, MODEL_SIZE)
        val maskPixels = IntArray(plane)
        // The buffer is cleared first, so photo pixels do not show through where the mask is
        // transparent.
        scaled.eraseColor(0)
        canvas.drawBitmap(objectMask, crop, target, paint)
        scaled.getPixels(maskPixels, 0, MODEL_SIZE, 0, 0, MODEL_SIZE, MODEL_SIZE)
        // a mask pixel counts as painted from alpha 32 up
        val objectVector = BooleanArray(plane) { maskPixels[it].ushr(24) >= 32 }
        // grow the paint by MASK_DILATE_PASSES px and also fill the photo's transparent pixels
        val mask = grow(objectVector, MASK_DILATE_PASSES); for (i in photoPixels.indices) if (photoPixels[i] ushr 24 < 128) mask[i] = true
        // planar layout: channel c of pixel i sits at c * plane + i
        val photoSlice: FloatBuffer = ByteBuffer.allocateDirect(3 * plane * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        val maskSlice: FloatBuffer = ByteBuffer.allocateDirect(plane * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        for (i in 0 until plane) {
            val px = photoPixels[i]
            // Inside the hole, the photo channels become 0 and the mask channel becomes 1. Outside
            // it, the reverse holds.
            val maskKeep = if (mask[i]) 0f else 1f
            photoSlice.put(i, ((px shr 16) and 0xff) / 255f * maskKeep)
            photoSlice.put(plane + i, ((px shr 8) and 0xff) / 255f * maskKeep)
            photoSlice.put(2 * plane + i, (px and 0xff) / 255f * maskKeep)
            maskSlice.put(i, 1f - maskKeep)
        }
        // Bind by the model's own input names, told apart by their channel count.
        val inputNames = session.inputInfo.entries.associate { (inputName, node) -> (node.info as TensorInfo).shape[1] to inputName }
        val imageInputName = inputNames[3L] ?: "image"
        val maskInputName = inputNames[1L] ?: "mask"
        OnnxTensor.createTensor(environment, photoSlice, longArrayOf(1L, 3L, MODEL_SIZE.toLong(), MODEL_SIZE.toLong())).use { photoTensor ->
            OnnxTensor.createTensor(environment, maskSlice, longArrayOf(1L, 1L, MODEL_SIZE.toLong(), MODEL_SIZE.toLong())).use { maskTensor ->
                session.run(mapOf(imageInputName to photoTensor, maskInputName to maskTensor)).use { outputs ->
                    val result = FloatArray(3 * plane)
                    (outputs[0] as OnnxTensor).floatBuffer.get(result)
                    // Range probe: outputs up to 1.5 are taken as 0..1 and scaled by 255, larger ones as 0..255 already.
                    var maxResult = result[0]
                    // The maximum is taken over all three channels together.
                    for (i in 1 until result.size) maxResult = maxOf(maxResult, result[i])
                    // For example, a maximum of 0.98 gives a scale of 255, so an output of 0.5
                    // becomes 128 after rounding.
                    val scale = if (maxResult <= 1.5f) 255f else 1f
                    // The patch's alpha is the paint grown by MASK_BLEND_PASSES px and box-blurred with the
                    // same radius (a horizontal, then a vertical pass), so the patch fades out at its edges.
                    val blendMask = grow(objectVector, MASK_BLEND_PASSES)
                    val leftRight = IntArray(blendMask.size) { idx ->
                        val row = idx / MODEL_SIZE; val col = idx % MODEL_SIZE
                        var sum = 0
                        // Indexes past the row's ends are clamped, so edge pixels repeat and every
                        // window has 2 * 3 + 1 = 7 samples. For example, 4 painted samples give 4
                        // * 255 / 7 = 145.
                        for (x in col - MASK_BLEND_PASSES..col + MASK_BLEND_PASSES) {
                            if (blendMask[row * MODEL_SIZE + x.coerceIn(0, MODEL_SIZE - 1)]) sum += 255
                        }
                        sum / (2 * MASK_BLEND_PASSES + 1)
                    }
                    val coverage = IntArray(blendMask.size) { idx ->
                        val row = idx / MODEL_SIZE; val col = idx % MODEL_SIZE
                        var sum = 0
                        // The same clamping applies down the column. This pass averages the
                        // horizontal results, which are already in 0..255.
                        for (y in row - MASK_BLEND_PASSES..row + MASK_BLEND_PASSES) {
                            sum += leftRight[y.coerceIn(0, MODEL_SIZE - 1) * MODEL_SIZE + col]
                        }
                        sum / (2 * MASK_BLEND_PASSES + 1)
                    }
                    for (i in 0 until plane) {
                        // The coverage value becomes the alpha, 0..255, so pixels far from the
                        // paint come out fully transparent.
                        photoPixels[i] = Color.argb(coverage[i], channelValue(result, scale, 0, i), channelValue(result, scale, 1, i),
                            channelValue(result, scale, 2, i))
                    }
                }
            }
        }
        // The scaled bitmap is reused for the result, so its photo and mask contents are
        // overwritten.
        scaled.setPixels(photoPixels, 0, MODEL_SIZE, 0, 0, MODEL_SIZE, MODEL_SIZE)
        return scaled
    }

    /** Channel [channel] component of pixel [i], scaled and clamped to 0..255. */
    private fun channelValue(result: FloatArray, scale: Float, channel: Int, i: Int): Int =
        (result[channel * MODEL_SIZE * MODEL_SIZE + i] * scale).roundToInt().coerceIn(0, 255)

    /** Grows the true cells by [radius] in a square window: a horizontal pass, then a vertical
     * pass over its result. */
    @Suppress("MagicNumber")
    private fun grow(mask: BooleanArray, radius: Int): BooleanArray {
        val size = MODEL_SIZE
        // horizontal pass: reach [radius] along the row
        val g = BooleanArray(mask.size)
        for (row in 0 until size) for (col in 0 until size) {
            val low = maxOf(0, col - radius); val up = minOf(size - 1, col + radius)
            // The search stops at the first painted cell, since one is enough.
            for (x in low..up) if (mask[row * size + x]) { g[row * size + col] = true; break }
        }
        // vertical pass: reach [radius] along the column
        val grown = BooleanArray(mask.size)
        for (row in 0 until size) for (col in 0 until size) {
            val first = maxOf(0, row - radius); val last = minOf(size - 1, row + radius)
            for (y in first..last) if (g[y * size + col]) { grown[row * size + col] = true; break }
        }
        return grown
    }

    private fun reportError(error: Throwable) {
        Log.w("RemoveObject", "Object removal failed", error)
        // Failures inside the handler are swallowed so they cannot replace the error being
        // reported.
        errorHandler?.let { runCatching { it(error) } }
    }

    /** Returns the session for [file], reusing the open one when it was loaded from the same file. */
    private fun loadSession(file: File): OrtSession {
        // The same file reuses the open session. A different file closes it first, and session
        // stays null if the new load fails, so the next call tries again.
        session?.let { existing ->
            if (modelFile == file) return existing
            existing.close()
            session = null
        }
        val createSession = try {
            // The options are closed once the session has been created.
            OrtSession.SessionOptions().use { opts ->
                // one to four intra-op threads, by processor count
                opts.setIntraOpNumThreads(Runtime.getRuntime().availableProcessors().coerceIn(1, 4))
                // no CPU arena allocator and no memory pattern optimisation
                opts.setCPUArenaAllocator(false)
                opts.setMemoryPatternOptimization(false)
                environment.createSession(file.path, opts)
            }
        } catch (error: OrtException) {
            val failure = ModelLoadException(error)
            reportError(failure)
            throw failure
        } catch (error: LinkageError) {
            val failure = ModelLoadException(error)
            reportError(failure)
            throw failure
        }
        // The session and file are recorded only after creation succeeds.
        session = createSession
        modelFile = file
        return createSession
    }

    /** Width and height of the model's input and output. */
    private const val MODEL_SIZE = 512

    /** Radius in px by which the paint is grown and then box-blurred to make the patch's alpha. */
    private const val MASK_BLEND_PASSES = 3

    /** Radius in px by which the paint is grown before inpainting. */
    private const val MASK_DILATE_PASSES = 6
}
