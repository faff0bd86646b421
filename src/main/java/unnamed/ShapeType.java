package unnamed;

/** Outline of a shape layer (EditorObject.shape); written from its callers, which only name Rectangle. */
public enum ShapeType {
    Rectangle
}
