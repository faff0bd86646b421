package unnamed;

/** A width and height in float units (canvas pixels in the template parser). */
public final class FloatSize {
    public final float width;
    public final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloatSize && Float.compare(width, ((FloatSize) o).width) == 0
                && Float.compare(height, ((FloatSize) o).height) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height);
    }
}
