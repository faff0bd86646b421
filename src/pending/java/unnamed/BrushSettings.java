/*
 * Mutable transform values: zero translation and rotation, unit scale, camera distance 8, and a
 * transformOrigin taken from ra7.b at construction.
 */
package unnamed;

public final class BrushSettings {
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cameraDistance = 8.0f;
    public long transformOrigin;

    public BrushSettings() {
        int originConstant = ra7.c;
        transformOrigin = ra7.b;
    }
}
