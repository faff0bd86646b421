/*
 * Defines a fixed set of numbered brush targets, each carrying an integer value and a label. Every
 * instance is recorded in a shared registry keyed by its value, so a value can be mapped back to
 * its target. The static initializer creates values 0 through 15 in order. Only some of them are
 * kept in named fields; the rest are reachable only through the registry.
 */
package unnamed;

public final class BrushTarget {

    /**
     * Must be initialized before any instance is built, because the constructor writes into it;
     * static fields initialize in textual order, so this has to stay above widthMultiplier.
     */
    public static final IntKeyedMap registry = new IntKeyedMap();

    public static final BrushTarget widthMultiplier = new BrushTarget(0, "WIDTH_MULTIPLIER");
    public static final BrushTarget sizeMultiplier;
    public static final BrushTarget positionOffsetX;
    public static final BrushTarget positionOffsetY;
    public static final BrushTarget hueOffset;
    public static final BrushTarget opacityMultiplier;
    public final int value;
    public final String label;

    static {
        new BrushTarget(1, "HEIGHT_MULTIPLIER");
        sizeMultiplier = new BrushTarget(2, "SIZE_MULTIPLIER");
        new BrushTarget(3, "SLANT_OFFSET_IN_RADIANS");
        new BrushTarget(4, "PINCH_OFFSET");
        new BrushTarget(5, "ROTATION_OFFSET_IN_RADIANS");
        new BrushTarget(6, "CORNER_ROUNDING_OFFSET");
        positionOffsetX = new BrushTarget(7, "POSITION_OFFSET_X_IN_MULTIPLES_OF_BRUSH_SIZE");
        positionOffsetY = new BrushTarget(8, "POSITION_OFFSET_Y_IN_MULTIPLES_OF_BRUSH_SIZE");
        new BrushTarget(9, "POSITION_OFFSET_FORWARD_IN_MULTIPLES_OF_BRUSH_SIZE");
        new BrushTarget(10, "POSITION_OFFSET_LATERAL_IN_MULTIPLES_OF_BRUSH_SIZE");
        new BrushTarget(11, "PAINT_ANIMATION_PROGRESS_OFFSET");
        hueOffset = new BrushTarget(12, "HUE_OFFSET_IN_RADIANS");
        new BrushTarget(13, "CHROMA_MULTIPLIER");
        new BrushTarget(14, "LIGHTNESS_OFFSET");
        opacityMultiplier = new BrushTarget(15, "OPACITY_MULTIPLIER");
    }

    /**
     * Rejects a value already present in the registry by raising a failure, so a second target
     * with value 2 fails instead of replacing SIZE_MULTIPLIER.
     */
    public BrushTarget(int value, String label) {
        this.value = value;
        this.label = label;
        IntKeyedMap registry = BrushTarget.registry;
        if (registry.containsKey(value)) {
            Failures.raise(StringFormat.surround(value, "Duplicate Target value: ", "."));
            throw null;
        }

        registry.put(value, this);
    }

    @Override
    public final String toString() {
        // Produces names such as "Target.HUE_OFFSET_IN_RADIANS".
        return "Target.".concat(label);
    }
}
