package unnamed;

/** Horizontal alignment of a text layer. */
public enum TextAlignment {
    Start, Center, End
}
