package unnamed

/**
 * Masking y stops its sign-extended high bits from overwriting x.
 */
internal suspend fun AnimateOffsetLambda(
    offsetAnimator: OffsetAnimator,
    offsetX: Float,
    offsetY: Float
) {
    // Both coordinates packed into one Long: x in the high 32 bits, y in the low 32 bits.
    measureDuration(
        offsetAnimator.clock,
        (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
    )
}
