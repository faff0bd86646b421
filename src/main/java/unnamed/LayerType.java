/*
 * Enumerates six layer kinds, from text and images to SVG shapes.
 */
package unnamed;

public enum LayerType {
    Text,
    Image,
    Shape,
    CustomFrame,
    Puzzle,
    SvgShape
}
