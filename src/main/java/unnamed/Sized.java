/*
 * Contract for items that expose a float aspect ratio and a text label.
 */
package unnamed;

public interface Sized {
    public float getAspectRatio();

    public String getLabel();
}
