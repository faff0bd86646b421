/*
 * Holds a pivot, plus observable state for a flip flag, a translation, a rotation in degrees and a
 * pressed flag. It maps points into the rotated, translated frame. Each 2D vector is packed into
 * one long, with the x float bits in the high 32 bits and the y bits in the low 32. transform
 * subtracts the translation, then combines the result with the rotation vector and its
 * perpendicular.
 */
package unnamed;

public final class TransformState {
    public final float pivotX;
    public final float pivotY;
    public final MutableState flippedState;  // boolean
    public final MutableState translationState;
    public final FloatState rotationState;
    public final MutableState pressedState;
    public float rotationOffset = 0.0F;

    public TransformState(float pivotX, float pivotY) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        Boolean initial = Boolean.FALSE;
        this.flippedState = StateFactory.mutableStateOf(initial);
        this.translationState = StateFactory.mutableStateOf(new Offset(9205357640488583168L));
        this.rotationState = new FloatState(0.0F);
        this.pressedState = StateFactory.mutableStateOf(initial);
    }

    /**
     * Packs (cos θ, sin θ) with θ the rotation in radians. At 90 degrees this gives about (0, 1).
     */
    public final long rotationVector() {
        double radians = Math.toRadians(this.rotationState.getFloatValue());
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return (long) Float.floatToRawIntBits(cos) << 32 | Float.floatToRawIntBits(sin) & 0xffffffffL;
    }

    public final boolean isFlipped() {
        return (Boolean) this.flippedState.getValue();
    }

    /**
     * Unpacks the rotation vector and repacks it as (−sin θ, cos θ): the negated low half goes
     * high and the old high half goes low. This gives the perpendicular vector; at 0 degrees, (1,
     * 0) becomes (−0, 1).
     */
    public final long negatedRotationVector() {
        long rotationVector = this.rotationVector();
        float rawIntBitsToFloat = -Float.intBitsToFloat((int) (rotationVector & 0xffffffffL));
        float rawIntBitsToFloat2 = Float.intBitsToFloat((int) (rotationVector >> 32));
        long high = Float.floatToRawIntBits(rawIntBitsToFloat);
        return Float.floatToRawIntBits(rawIntBitsToFloat2) & 0xffffffffL | high << 32;
    }

    public final long translation() {
        return ((Offset) this.translationState.getValue()).packedValue;
    }

    /**
     * First finds the point relative to the translation. The output x combines cos·x with the
     * rotation's low (sin) bits and y through CoreUtils.scaleAndOffset. The output y does the same
     * with the perpendicular vector, and the two are packed x high, y low.
     */
    public final long transform(long offset) {
        long relative = Offset.minus(offset, this.translation());
        long rotation = this.rotationVector();
        long perpendicular = this.negatedRotationVector();
        int xBits = (int) (relative >> 32);
        float x = Float.intBitsToFloat(xBits);
        float scaledX = Float.intBitsToFloat((int) (rotation >> 32)) * x;
        int yBits = (int) (relative & 0xffffffffL);
        float f = CoreUtils.scaleAndOffset((int) (rotation & 0xffffffffL), Float.intBitsToFloat(yBits), scaledX);
        float x2 = Float.intBitsToFloat(xBits);
        float scaledX2 = Float.intBitsToFloat((int) (perpendicular >> 32)) * x2;
        float f2 = CoreUtils.scaleAndOffset((int) (perpendicular & 0xffffffffL), Float.intBitsToFloat(yBits), scaledX2);
        long high = Float.floatToRawIntBits(f);
        return Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
    }
}
