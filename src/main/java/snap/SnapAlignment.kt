package snap

/** Where a smooth scroll leaves its target item in the list. */
enum class SnapAlignment {
    /** At the list's start edge. */
    START,
    /** In the middle of the list. */
    CENTER,
    /** At the list's end edge. */
    END,
    /** Just far enough to be fully visible. */
    VISIBLE
}
