/*
 * Moves an animated distance to a target, snapping when animation is off and otherwise animating
 * from an interaction event inferred from the current amount.
 */
package unnamed

// kind 0 reads its thresholds from ElevationLevels, any other kind from ElevationLevelsWithDrag.
suspend fun sizeAnimation(
    kind: Int,
    levels: Any,
    animator: AnimatedDistance,
    target: Float,
    animate: Boolean,
    interaction: InteractionEvent?
) {
    // Does nothing when the current amount already equals the target.
    if (!Distance.equal(animator.current.value.amount, target)) {
        if (!animate) {
            animator.snapTo(Distance(target))
        } else {
            val current = animator.current.value.amount
            // Start event by matching the current amount: 0 gives a press, the hovered level a
            // hover, and, when kind is not 0, the dragged level a drag; no match gives null.
            val from: InteractionEvent? =
                if (Distance.equal(current, 0.0f)) {
                    PressEvent(0L)
                } else if (Distance.equal(
                        current,
                        if (kind == 0) (levels as ElevationLevels).hoveredLevel
                        else (levels as ElevationLevelsWithDrag).hoveredLevel
                    )
                ) {
                    HoverEvent()
                } else if (Distance.equal(current, 0.0f)) {
                    FocusEvent()
                } else if (kind != 0 && Distance.equal(current, (levels as ElevationLevelsWithDrag).draggedLevel)) {
                    DragEvent()
                } else null
            DistanceAnimations.animate(animator, target, from, interaction)
        }
    }
}
