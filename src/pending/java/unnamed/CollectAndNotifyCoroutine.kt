package unnamed

/**
 * Press handler that launches one block when a press starts and another when it ends.
 */
class CollectAndNotifyCoroutine(
    private val scope: CoroutineScope2,
    private val stateHolder: MutableState2,
    private val callbacks: Shape2,
) : suspend (SuspendingDensity, Offset) -> Unit {

    override suspend fun invoke(flow: SuspendingDensity, value: Offset) {
        val t = value.a

        // Launched without waiting, so the press block runs before release is awaited.
        Coroutines.launch(scope, null, LaunchedBlock(stateHolder, t, callbacks, null, 8), 3)

        val booleanValue = flow.awaitReady()

        // The result of awaitReady is passed to the release block.
        Coroutines.launch(scope, null, PressReleasedBlock(stateHolder, booleanValue, callbacks, null), 3)
    }

}
