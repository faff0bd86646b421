/*
 * Emits back-gesture progress, mapped through ScaleMath.transform, into scale.
 */
package unnamed

internal suspend fun ScaleHost.scaleCoroutine(data: BackEventData) {
    this.scale.emit(ScaleMath.transform(data.progress))
}
