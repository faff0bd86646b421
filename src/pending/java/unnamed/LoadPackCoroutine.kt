/*
 * Wraps one suspending call on a CarouselLoader in a resumable task: variant 0 calls load and any
 * other variant calls reload. Invoke makes a fresh copy through create and starts it at label 0;
 * if the loader call suspends, invokeSuspend is called again later with label 1 and only finishes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Runs [CarouselLoader.load] (variant 0) or [CarouselLoader.reload] (any other variant). */
class LoadPackCoroutine(
    private val loader: CarouselLoader,
    completion: a61<*>?,
    private val variant: Int,
) : bv6(2, completion),
    Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: a61<*>): a61<*> {
        // The copy keeps the loader and variant but starts with its own label at 0.
        val coroutine = LoadPackCoroutine(loader, completion, this.variant)
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as n71?, p2 as a61<*>) as LoadPackCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (variant == 0) {
            when (label) {
                0 -> {
                    fn5.q(result)
                    label = 1
                    if (loader.load(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> fn5.q(result)
                else -> {
                    // Reached only when label is neither 0 nor 1.
                    ze0.l("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            Unit
        } else {
            when (label) {
                0 -> {
                    fn5.q(result)
                    label = 1
                    if (loader.reload(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> fn5.q(result)
                else -> {
                    ze0.l("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            Unit
        }
    }
}
