/*
 * Immutable holder pairing an Element with integer x and y coordinates.
 */
package unnamed;

public final class PositionedElement {
    public final int x;
    public final int y;
    public final Element element;

    public PositionedElement(int x, int y, Element element) {
        this.x = x;
        this.y = y;
        this.element = element;
    }
}
