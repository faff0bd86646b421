/*
 * Loads a bitmap from a URI on the IO dispatcher, makes sure an optional Play services module is
 * installed, then processes the bitmap on the Default dispatcher. ensureModuleAndProcess asks
 * isModuleAvailable first, and only when that reports false does it submit an install request and
 * suspend until a listener or task callback settles the outcome. cropToRect is a separate path:
 * findContentBounds scans the rows for pixels that are not fully transparent, and the bitmap is
 * cropped to that box only when the box is smaller than the whole image.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.zay
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object BitmapModuleLoader {
    /**
     * Module passed both to the availability query and to the install request; it is built on
     * first use.
     */
    private val segmenter: OptionalModule by lazy(IndexedProvider(16))

    suspend fun loadBitmapFromUri(
        context: Context,
        uri: Uri,
        scale: Int,
        segmenter: ConstantProvider
    ): Bitmap? {
        val bitmap = withContext(Dispatchers.IO) {
            DispatcherKind.withBitmapFromUri(
                uri,
                context,
                scale
            )
        }
        // Decoding runs on IO before this call, so module installation and processing start only
        // after the bitmap exists.
        return ensureModuleAndProcess(context, bitmap, segmenter)
    }

    /**
     * The callback receives every status update, including in-progress ones. An install that ends
     * failed or canceled surfaces as an IllegalStateException, and a task failure is rethrown as
     * its own exception.
     */
    suspend fun ensureModuleAndProcess(
        context: Context,
        bitmap: Bitmap,
        callback: (ModuleInstallStatusUpdate) -> Unit
    ): Bitmap? {
        if (!isModuleAvailable(context)) {
            // Built with the same arguments as the client in isModuleAvailable; it is needed here
            // to register and unregister the listener.
            val moduleInstallClient = zay(
                context.applicationContext,
                zay.k,
                Api.ApiOptions.K1,
                GoogleApi.Settings.c
            )
            suspendCancellableCoroutine<Unit> { uniqueFlowProducer ->
                lateinit var listener: InstallStatusListener

                // Unregisters the listener and resumes the caller if it is still waiting
                fun finishInstall(error: Exception?) {
                    moduleInstallClient.h(listener)
                    // Several callbacks can report an ending: a completed update, the success
                    // listener and the complete listener. Resuming a continuation twice throws, so
                    // only the first caller resumes; later ones just unregister again.
                    if (!uniqueFlowProducer.isActive) return
                    if (error == null) {
                        uniqueFlowProducer.resume(Unit)
                    } else {
                        uniqueFlowProducer.resumeWithException(error)
                    }
                }

                listener = InstallStatusListener { update ->
                    callback(update)
                    // In-progress states are only forwarded to the callback.
                    if (update.installState == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED) {
                        finishInstall(null)
                    } else if (update.installState == ModuleInstallStatusUpdate.InstallState.STATE_FAILED ||
                        update.installState == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED
                    ) {
                        finishInstall(
                            IllegalStateException(
                                "Module install ended in state ${update.installState}, error ${update.errorCode}"
                            )
                        )
                    }
                }
                val builder = ModuleInstallRequest.Builder()
                builder.a.add(segmenter)
                builder.b = listener
                val task = moduleInstallClient.g(ModuleInstallRequest(builder.a, listener))
                // Success finishes here only when the modules were already present; otherwise the
                // wait continues until the listener sees STATE_COMPLETED.
                task.addOnSuccessListener(TaskExecutors.a) { response ->
                    if (response.areModulesAlreadyInstalled()) {
                        finishInstall(null)
                    }
                }
                // Only task failures are handled here; a successful task is left to the success
                // listener and the status updates.
                task.addOnCompleteListener { completedTask ->
                    completedTask.exception?.let { finishInstall(it) }
                }
                // Removes the listener on cancellation so that no further updates reach the
                // callback after the caller has gone.
                uniqueFlowProducer.invokeOnCancellation {
                    moduleInstallClient.h(listener)
                }
            }
        }
        // Runs in both cases: when the module was already available and after a wait that ended
        // without an exception.
        return withContext(Dispatchers.Default) { DispatcherKind.processBitmap(bitmap) }
    }

    /**
     * Returns the input unchanged when it has no visible pixel or when its content already fills
     * it; otherwise it returns the cropped result.
     */
    suspend fun cropToRect(inputBitmap: Bitmap): Bitmap {
        val boundingRect = withContext(Dispatchers.Default) {
            findContentBounds(inputBitmap)
        } ?: return inputBitmap

        // The bounds always lie inside the bitmap, so matching width and height means the box is
        // the whole image.
        return if (boundingRect.width() == inputBitmap.width && boundingRect.height() == inputBitmap.height) {
            inputBitmap
        } else {
            withContext(Dispatchers.Default) {
                DispatcherKind.cropAndRecyclePendingState(
                    inputBitmap,
                    boundingRect
                )
            }
        }
    }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates. Any other
     * failure is read as "not available", which leads to an install attempt.
     */
    suspend fun isModuleAvailable(context: Context): Boolean = try {
        zay(context.applicationContext, zay.k, Api.ApiOptions.K1, GoogleApi.Settings.c)
            .f(segmenter)
            .await()
            .a
    } catch (ce: CancellationException) {
        throw ce
    } catch (_: Exception) {
        false
    }

    /**
     * Returns the smallest Rect holding every pixel with nonzero alpha, with right and bottom
     * exclusive, or null when every pixel is fully transparent.
     */
    fun findContentBounds(inputBitmap: Bitmap): Rect? {
        var detectedLeft: Int
        var detectedTop = -1
        var detectedRight = -1
        var detectedBottom = -1
        // Left starts at the width and the others at -1, so any real column or row replaces them;
        // a top still below 0 after the scan means nothing was found.
        detectedLeft = inputBitmap.width

        // A single row buffer is reused for every row, so only one row of pixels is held at a
        // time.
        val rowBuffer = IntArray(inputBitmap.width)

        for (y in 0 until inputBitmap.height) {
            inputBitmap.getPixels(rowBuffer, 0, inputBitmap.width, 0, y, inputBitmap.width, 1)

            var currentLeft = 0
            // ushr(24) extracts the alpha byte of the ARGB color int; zero means fully
            // transparent.
            while (currentLeft < inputBitmap.width && rowBuffer[currentLeft].ushr(24) == 0) {
                currentLeft++
            }
            if (currentLeft == inputBitmap.width) continue

            var currentRight = inputBitmap.width - 1
            // This loop cannot run past the left edge, because the scan above already found a
            // visible pixel at currentLeft.
            while (rowBuffer[currentRight].ushr(24) == 0) {
                currentRight--
            }
            if (detectedTop < 0) {
                detectedTop = y
            }
            if (currentLeft < detectedLeft) {
                detectedLeft = currentLeft
            }
            if (currentRight > detectedRight) {
                detectedRight = currentRight
            }
            detectedBottom = y
        }

        if (detectedTop < 0) return null
        // Example: in a 5×4 bitmap whose visible pixels are at x 1..3 in rows 1 and 2, this gives
        // Rect(1, 1, 4, 3), which is 3 wide and 2 tall.
        return Rect(detectedLeft, detectedTop, detectedRight + 1, detectedBottom + 1)
    }
}
