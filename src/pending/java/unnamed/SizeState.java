/*
 * Mutable holder for a pixel width and height plus a depth value.
 */
package unnamed;

public final class SizeState extends StateBase {
    public int depth;
    public int heightPx;
    public int widthPx;
}
