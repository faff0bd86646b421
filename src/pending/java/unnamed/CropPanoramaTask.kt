/*
 * Loads a panorama crop in the background and publishes it into Compose state. With a file, it
 * raises the loading flag, waits for a value from a snapshot flow of sourceState, then runs the
 * crop work on the main dispatcher with that value. A null outcome clears loading, shows a failure
 * toast and calls onFailure. A bitmap outcome stores its size, picks an aspect count and refreshes
 * the preview. The label records which suspension a resume continues from.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.welmero.instagrids.R
import java.io.File

class CropPanoramaTask(
    val file: File?,
    val context: Context,
    val onFailure: Callback0,
    val scale: Float,
    val loadingState: MutableState2,
    val sourceState: MutableState2,
    val resultState: MutableState2,
    val zoomState: MutableFloatState,
    val aspect: MutableIntState,
    val outputState: Float,
    val sizeParamA: MutableFloatState,
    val sizeParamB: MutableFloatState,
    val previewState: MutableState2,
    val cropParams: MutableState2,
    cont: Continuation2<*>
) : SuspendLambdaBase(
    2, cont
), Callback2 {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return CropPanoramaTask(
            file, context, onFailure, scale, loadingState, sourceState,
            resultState, zoomState, aspect, outputState, sizeParamA, sizeParamB,
            previewState,
            cropParams, (completion)
        )
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope2?, completion as Continuation2<*>) as CropPanoramaTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result: Any? = result
        val currentLabel = label
        val b = UnitValue.INSTANCE

        val COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED
        val aFile = file
        when (currentLabel) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // A null file ends the task without touching any state.
                if (aFile == null) {
                    return b
                } else {
                    loadingState.setValue(true)
                    val dispatcher = DispatcherHolder.snapshotFlowOf(
                        CropHelper(
                            sourceState,
                            3
                        )
                    )
                    val input = PairValue(2, 2, null)
                    label = 1
                    result = QueueService.firstMatching(
                        dispatcher,
                        input,
                        this
                    )
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            1 -> ResultUtils.throwOnFailure(result)

            2 -> ResultUtils.throwOnFailure(result)
            else -> {
                Logger2.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached from label 0 with an immediate value or from label 1 on resume, both holding the
        // crop value; label 2 already holds the crop outcome and skips ahead.
        if (currentLabel != 2) {
            val crop: Int = (result as Number).toInt()
            label = 2
            result = CoroutineLauncher.runWith(
                Main.instance,
                SuspendBlock(
                    aFile,
                    crop,
                    null,
                    21
                ),
                this
            )
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        val process: ValuePair? = result as ValuePair?
        return if (process == null) {
            loadingState.setValue(false)
            Toast.makeText(context, R.string.panorama_cut_failed, Toast.LENGTH_SHORT).show()
            onFailure.invoke()
            b
        } else {
            val bitmap = process.first as Bitmap
            val size = process.second as FloatPair
            resultState.setValue(size)
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            val focused: Int
            // Zoom times width over height, rounded and held to 2..10. Zoom 1 on 4000x1000 gives
            // 4, and on 800x1000 gives 1, raised to 2. A zero-sized bitmap falls back to 2.
            if (width > 0 && height > 0) {
                focused = MathUtils.coerceIn(Preconditions3.roundToInt(zoomState.getFloatValue() * width / height), 2, 10)
            } else {
                focused = 2
            }
            aspect.setIntValue(focused)

            val zoom = zoomState.getFloatValue()
            // Reads aspect back after setting it; zoom 1, scale 2 and aspect 4 give 0.5.
            val ratio = zoom * scale / aspect.getIntValue()
            PanoramaImages.updatePreview(sizeParamA, sizeParamB, previewState, bitmap, scale, ratio)
            cropParams.setValue(bitmap)

            loadingState.setValue(false)
            b
        }

    }
}
