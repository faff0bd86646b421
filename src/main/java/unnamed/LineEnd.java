package unnamed;

/** Decoration at either end of a line layer. */
public enum LineEnd {
    None, Arrow, DoubleArrow, CurvedArrow, Triangle, Diamond, Circle, StrikeThrough
}
