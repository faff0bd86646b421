/*
 * Runs one of four delayed or animated tasks as a suspend function of a scope, picked by variant.
 * Each factory fixes the variant and what payload and target hold, and invoke casts them back to
 * those types, so the two must stay in step when a variant is added.
 */
package unnamed

import ist.composable.purchase.data.BillingManager

/**
 * Launched task whose body is chosen by [variant]: billing reconnect, offset handler call,
 * delayed state reset or animation.
 */
class BillingConnectCoroutine private constructor(
    private val variant: Int,
    private val delayMillis: Long,
    private val payload: Any,
    private val target: Any?,
) : suspend (CoroutineScope2) -> Unit {
    /**
     * The constructor is private, so these factories are the only way to pair a variant with its
     * payload.
     */
    companion object {
        fun forBillingManager(delayMillis: Long, manager: BillingManager): BillingConnectCoroutine =
            BillingConnectCoroutine(0, delayMillis, manager, null)

        fun forController(controller: Controller2, delayMillis: Long): BillingConnectCoroutine =
            BillingConnectCoroutine(1, delayMillis, controller, null)

        fun forStates(
            delayMillis: Long,
            clockState: MutableState2,
            continueState: MutableState2,
        ): BillingConnectCoroutine =
            BillingConnectCoroutine(2, delayMillis, clockState, continueState)

        fun forFlow(
            holder: FlowHolder,
            delayMillis: Long,
            mvcsFlow: FlowProcessor,
        ): BillingConnectCoroutine =
            BillingConnectCoroutine(3, delayMillis, holder, mvcsFlow)
    }

    @Suppress("UNUSED_VARIABLE")
    override suspend fun invoke(scope: CoroutineScope2) {
        when (variant) {
            0 -> {
                val manager = payload as BillingManager
                // Waits, then starts a connection only if the client is not ready; runCatching
                // drops any exception from startConnection.
                BlurIconCache.delay(delayMillis)
                if (!manager.billingClient.isReady) {
                    runCatching { manager.startConnection() }
                }
            }

            1 -> {
                val controller = payload as Controller2
                // No waiting here: delayMillis is passed to the handler wrapped in an Offset.
                controller.offsetHandler.invoke(scope, Offset(delayMillis))
            }

            2 -> {
                // Waits, then sets both held states to null.
                BlurIconCache.delay(delayMillis)
                val sharedSet = SetHolder.value
                (payload as MutableState2).value = null
                (target as MutableState2).value = null
            }

            else -> {
                val dh = target as FlowProcessor
                // delayMillis becomes the FloatPair target of the animation, which uses the
                // animation spec of the FlowProcessor held in target.
                val result = AnimatedValue.animateTo(
                    (payload as FlowHolder).animation,
                    FloatPair(delayMillis),
                    dh.animationSpec,
                    null,
                    12,
                )
                val endState = result.endState
            }
        }
    }
}
