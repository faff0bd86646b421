/*
 * Scrolls the target to the given index through ScrollController.
 */
package unnamed

suspend fun delayedRetry(target: ScrollTarget, index: Int) {
    ScrollController.scrollToIndex(target, index)
}
