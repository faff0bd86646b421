/*
 * Builds a TextLayout from an int, a text style and an int array.
 */
package unnamed;

public interface TextLayoutFactory {
    TextLayout create(int i, TextStyle2 textStyle2, int[] iArr);
}
