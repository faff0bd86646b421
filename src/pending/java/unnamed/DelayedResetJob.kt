/*
 * Runs one deferred action chosen by kind, casting target to the type that action needs and
 * reading value either as a millisecond delay or as a packed offset.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

internal class DelayedResetJob(
    private val kind: Int,
    private val target: Any,
    private val value: Long,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (kind) {
            0 -> (target as DelayHolder).scheduler.schedule(value)
            1 -> {
                delay(value)
                (target as MutableState<Any?>).value = null
            }
            2 -> {
                // The high 32 bits hold the float bits of x, and the low 32 bits hold those of y.
                val animated = target as AnimatedState
                // The captured value is a packed offset
                animated.offsetAnimation.snapTo(
                    Offset(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt())),
                )
                animated.offsetAnimation.animateTo(
                    Offset.Zero,
                    spring(stiffness = 400f, visibilityThreshold = Offset(1f, 1f)),
                )
                // Reached only after the spring settles, so a cancelled animation leaves the item
                // set.
                animated.activeItem.value = null
            }
            3 -> (target as Animatable<Offset, AnimationVector2D>).animateTo(
                Offset(Float.fromBits((value shr 32).toInt()), Float.fromBits(value.toInt())),
                DefaultOffsetSpring,
            )
            else -> {
                // The total wait is value milliseconds; after it, the waiter, if it still holds a
                // continuation, is resumed with a failure carrying value.
                delay(value - 8L)
                delay(8L)
                (target as TimeoutWaiter).continuation?.resumeWith(Result.failure(CancellationFailure(value)))
            }
        }
    }
}
