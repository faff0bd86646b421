/*
 * Asked to share one exported tile, given its file path and position.
 */
package c9

fun interface OnShareListener {
    fun onShareRequested(imagePath: String, position: Int)
}
