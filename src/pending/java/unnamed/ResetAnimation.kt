/*
 * A coroutine body that animates a ColorPaletteState to 0f. Variant 0 calls animate without a spec
 * and passes 14; any other variant passes a 300 ms linear tween and 12. label is set to 1 before
 * the call, so a resume after suspension only checks the result and returns Unit.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResetAnimation(
	private val state: ColorPaletteState,
	completion: Continuation<Any?>?,
	private val variant: Int
) : SuspendLambdaBase(2, completion), (CoroutineScope, Continuation<Any?>?) -> Any? {

	private var label: Int = 0

	/**
	 * create copies state and variant into a fresh instance, so each invocation starts at label 0.
	 */
	override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> {
		return ResetAnimation(state, completion as Continuation<Any?>?, variant)
	}

	override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>?): Any? {
		return (create(scope, completion) as ResetAnimation).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		if (label != 0) {
			if (label == 1) throwOnFailure(result) else error("call to 'resume' before 'invoke' with coroutine")
			return Unit
		}
		throwOnFailure(result)
		val start = 0.0f
		val outcome = if (variant == 0) {
			label = 1
			state.animate(start, null, null, this, 14)
		} else {
			val spec = tween<Float>(300, 0, LinearEasing)
			label = 1
			state.animate(start, spec, null, this, 12)
		}
		return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
	}
}
