/*
 * Value key that names an image by an integer resource id. Equality and hashing use only that id,
 * so two instances with the same id act as the same key in maps and caches.
 */
package unnamed;

public final class DrawableResource implements ImageKey {
    public final int resId;

    public DrawableResource(int n) {
        this.resId = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DrawableResource)) {
            return false;
        }
        DrawableResource other = (DrawableResource) object;
        if (this.resId != other.resId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return "Drawable(resId=" + this.resId + ")";
    }
}
