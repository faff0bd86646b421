/*
 * Declares a two-way int conversion, toPixels and toDp, for implementers.
 */
package unnamed;

public interface IntConverter {
    public int toPixels(int i);

    public int toDp(int i);
}
