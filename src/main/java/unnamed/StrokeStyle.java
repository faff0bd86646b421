/*
 * Lists three constants, Solid, Dashed and Dotted, with no fields or methods.
 */
package unnamed;

public enum StrokeStyle {
    Solid,
    Dashed,
    Dotted;
}
