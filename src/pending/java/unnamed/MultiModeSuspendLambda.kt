/*
 * Calls runScoped, handleGestures or detectDrags depending on mode, wrapping the dispatcher in
 * different helper objects for each.
 */
package unnamed

// One body shared by three suspend blocks, selected by mode.
internal suspend fun MultiModeSuspendLambda(
    mode: Int,
    source: EditorSource,
    dispatcher: Dispatcher,
) {
    // Only 0 and 1 match explicitly, so any other value, including a negative one, runs
    // detectDrags.
    when (mode) {
        0 -> runScoped(SourceDispatcherLambda(source, dispatcher, null, 14))

        1 -> handleGestures(
            source,
            DispatcherLambda(dispatcher, null, 1),
        )

    else -> detectDrags(
        source,
        DispatcherConsumer(dispatcher, 0),
        DispatcherRunnable(dispatcher, 0),
        DispatcherRunnable(dispatcher, 1),
        DispatcherAction(11, dispatcher),
    )
    }
}
