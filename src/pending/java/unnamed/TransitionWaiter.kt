package unnamed

class TransitionWaiter(
    private val eager: Boolean,
    private val completion: FlagHolder) {
    // waits frame by frame until no frame is left in progress, then marks completion
    suspend fun wait(flowScope: AnimationScope) {
        // loops once per awaited frame pass until the check below returns
        while (true) {
            val frameTime = flowScope.awaitFrames(FramePass.Initial)
            // when eager every frame gets onFrame before the check, done or not
            if (eager) for (i in frameTime.frames) i.onFrame()
            // returns on the first pass where every frame reports done, a pass with no frames at all
            // also ends the wait
            if (frameTime.frames.all { it.done }) {
                completion.value = true
                return
            }
        }
    }
}
