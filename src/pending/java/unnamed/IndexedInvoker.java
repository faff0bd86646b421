/*
 * Bundles thirty small two-argument operations behind one invoke method. A constructor fixes kind,
 * and each call switches on it, casts the two Object arguments to the types that branch expects
 * and returns that branch's result. Branches ask a layout for an intrinsic size, read composition
 * locals, call a spacer, compute border padding and a scaled border size, or build new editor
 * objects and color providers through copyWith calls that carry one input value among zeros and
 * nulls. Kind is final, so an instance runs the same branch on every call and holds no other
 * state.
 */
package unnamed;

import java.util.WeakHashMap;

public final class IndexedInvoker implements SuspendFunction2 {
    /**
     * Branch numbers 0 to 28 each have their own case; every other value, negative ones included,
     * reaches the default branch, which expects a ColorProvider2 and a Float.
     */
    public final int kind;

    /**
     * Nothing is checked up front: a branch's cast throws ClassCastException for a wrong type, and
     * unboxing a null Integer, Long or Float throws NullPointerException, so callers must pass
     * exactly the pair the chosen kind expects.
     */
    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.kind) {
            case 0 : {
                // Cases 0 and 1 differ only in which maximum intrinsic measurement the layout is
                // asked for, with the Integer argument passed straight through.
                return ((MeasurableLayout) object1).maxIntrinsicWidth((Integer) object2);
            }
            case 1 : {
                return ((MeasurableLayout) object1).maxIntrinsicHeight((Integer) object2);
            }
            case 2 : {
                // Assigning the cast back to object1 only checks the type, so the calls below cast
                // again to GroupComposerImpl; the Integer is unboxed and dropped, which still
                // fails on null.
                object1 = (GroupComposer) object1;
                ((Integer) object2).intValue();
                ((GroupComposerImpl) object1).startGroup(1310881537);
                WeakHashMap weakHashMap = WeakCacheHolder.cache;
                // The locals are read after the group is started with its fixed key, and their
                // value field is what the caller gets; skipping is then turned off before that
                // value is returned.
                final Object value = CompositionLocals.currentLocals((GroupComposerImpl) object1).value;
                ((GroupComposerImpl) object1).setSkipping(false);
                return value;
            }
            case 3 : {
                final EditorObject editorObject = (EditorObject) object1;
                final long longValue = (Long) object2;
                // prepareForColor runs first and withColor receives its result rather than the
                // input object, together with the long argument.
                return CanvasUtils.withColor(CanvasUtils.prepareForColor(editorObject), longValue);
            }
            case 4 : {
                ((Integer) object1).intValue();
                // Only the String argument reaches the result and it is returned unchanged; the
                // Integer is unboxed just for its type and null check, and a non-String second
                // argument throws ClassCastException.
                return (String) object2;
            }
            case 5 : {
                final EditorObject editorObject = (EditorObject) object1;
                final long longValue = (Long) object2;
                // Besides the object, longValue is the one caller value passed here; it sits just
                // before a float and two nulls near the end, and the trailing ints differ from
                // those of cases 10, 11 and 12.
                return EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, longValue, 0.0f, null, null, -1, -1, -1,
                        983039);
            }
            case 6 : {
                object1 = (GroupComposer) object1;
                ((Integer) object2).intValue();
                // The composer goes straight to ToolSpacer and the Integer is only unboxed;
                // UnitResult.INSTANCE is returned because the spacer call yields no value for the
                // caller.
                ToolMenuComponents.ToolSpacer((GroupComposer) object1, ComposeUtilKt.interleaveBits(1));
                return UnitResult.INSTANCE;
            }
            case 7 : {
                final BorderSpec borderSpec = (BorderSpec) object1;
                final DpValue inset = (DpValue) object2;
                final Object content = borderSpec.content;
                // Content of any other type, or null, leaves editorObject null, which sends this
                // case to the else branch.
                final EditorObject editorObject = (content instanceof EditorObject) ? ((EditorObject) content) : null;
                float padding = 0.0f;
                // The ternary turns a null editorObject into a failed comparison, so the && never
                // reads shapeType from null; only active shapes get stroke-based padding.
                if ((editorObject != null ? editorObject.type : null) == LayerType.Shape && editorObject.shapeType.isActive()) {
                    float strokeWidth = editorObject.strokeWidth;
                    // A negative stroke width counts as zero.
                    if (strokeWidth < 0.0f) {
                        strokeWidth = 0.0f;
                    }
                    // arrow heads need more room than the bare stroke
                    final boolean hasArrow = editorObject.startArrow != ArrowHead.None || editorObject.endArrow != ArrowHead.None;
                    // Half of what the stroke, multiplied by 3.2 when either end has an arrow
                    // head, exceeds the inset: stroke 10 with an arrow and inset 4 gives (32 - 4)
                    // / 2 = 14, without one (10 - 4) / 2 = 3.
                    final float extra = ((hasArrow ? strokeWidth * 3.2f : strokeWidth) - inset.value) / 2.0f;
                    // A negative extra, such as stroke 2 and inset 6 giving -2, leaves padding at
                    // 0; a NaN extra passes this test and becomes the padding.
                    if (!(extra < 0.0f)) {
                        padding = extra;
                    }
                }
                else {
                    // Non-shapes, inactive shapes and non-EditorObject content all take the
                    // padding BorderMetrics computes from the whole border spec.
                    padding = BorderMetrics.padding(borderSpec);
                }
                return new DpValue(padding);
            }
            case 8 : {
                final BorderSpec borderSpec = (BorderSpec) object1;
                final float scale = (Float) object2;
                final Object content = borderSpec.content;
                final EditorObject editorObject = (content instanceof EditorObject) ? ((EditorObject) content) : null;
                float inset;
                if (editorObject != null && editorObject.type == LayerType.Text) {
                    // Text layers keep a fixed 8-unit inset that is taken off before scaling and
                    // added back after, so it stays the same at every scale.
                    inset = 8.0f;
                }
                else {
                    inset = 0.0f;
                }
                final CanvasSize size = borderSpec.size;
                final float width = size.width - inset;
                float clampedWidth;
                // Clamping to 0.001 keeps the scaled part above zero when the size is smaller than
                // the inset; height is clamped the same way below.
                if (width < 0.001f) {
                    clampedWidth = 0.001f;
                }
                else {
                    clampedWidth = width;
                }
                final float height = size.height - inset;
                float clampedHeight;
                if (height < 0.001f) {
                    clampedHeight = 0.001f;
                }
                else {
                    clampedHeight = height;
                }
                // Text 100 by 50 at scale 2 gives (92 * 2 + 8, 42 * 2 + 8) = (192, 92); text 5
                // wide gives a width of 0.001 * 2 + 8 = 8.002; other content has inset 0 and is
                // simply scaled.
                return new CanvasSize(clampedWidth * scale + inset, clampedHeight * scale + inset);
            }
            case 9 : {
                // Both arguments must be FloatPair, yet the result comes from a create call with
                // fixed arguments only.
                object1 = (FloatPair) object1;
                object2 = (FloatPair) object2;
                return ComposableLambdaFactory.create(220, 0, null, 6);
            }
            case 10 : {
                final EditorObject editorObject = (EditorObject) object1;
                final long longValue = (Long) object2;
                // Active shapes get longValue one long slot later than every other object, and the
                // first trailing int differs between the two calls, so the same input lands in a
                // different copyWith position depending on layer type.
                return editorObject.type == LayerType.Shape && editorObject.shapeType.isActive()
                        ? EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, longValue,
                        0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false,
                        null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f,
                        0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null,
                        null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L,
                        false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -4097,
                        -1, -1, 1048575)
                        : EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, longValue, 0L,
                        0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false,
                        null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f,
                        0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null,
                        null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L,
                        false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -2049,
                        -1, -1, 1048575);
            }
            case 11 : {
                final EditorObject editorObject = (EditorObject) object1;
                final long longValue = (Long) object2;
                // The shadow is reset before copying, so both the new object and the ShadowStyle
                // built from its shadow start from the reset state, not from the input's shadow.
                final EditorObject resetShadow = CanvasUtils.resetShadow(editorObject);
                // ShadowStyle.copyWith receives false and longValue, and its result is passed into
                // this copyWith call alongside zeros and nulls.
                return EditorObject.copyWith(resetShadow, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                        ShadowStyle.copyWith(resetShadow.shadow, false, longValue, 0.0f, 0.0f, 0.0f, 0.0f, 61), null, 0.0f, null, null, null,
                        null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false,
                        false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null,
                        null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f,
                        0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            }
            case 12 : {
                final EditorObject editorObject = (EditorObject) object1;
                final long longValue = (Long) object2;
                // Here true goes in the slot just before longValue near the end of the list, and
                // the last trailing int differs from the other EditorObject copies.
                return EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, true,
                        longValue, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1,
                        -1, 1048572);
            }
            case 13 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                // Cases 13 to 28 and default each put the float in a different one of copyWith's
                // 17 float slots, with a trailing int that changes per slot: 18, 26, 27, 28 and
                // default take slots 1 to 5, then 13 to 17 and 19 to 25 take slots 6 to 17.
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131039);
            }
            case 14 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131007);
            }
            case 15 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 130943);
            }
            case 16 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 130815);
            }
            case 17 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 130559);
            }
            case 18 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131070);
            }
            case 19 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 130047);
            }
            case 20 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 129023);
            }
            case 21 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, floatValue,
                        0.0f, 0.0f, 0.0f, 0.0f, 126975);
            }
            case 22 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        floatValue, 0.0f, 0.0f, 0.0f, 122879);
            }
            case 23 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        floatValue, 0.0f, 0.0f, 114687);
            }
            case 24 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, floatValue, 0.0f, 98303);
            }
            case 25 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, floatValue, 65535);
            }
            case 26 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131069);
            }
            case 27 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131067);
            }
            case 28 : {
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131063);
            }
            default : {
                // Besides its own slot 5, this branch catches any kind outside 0 to 28.
                final ColorProvider2 colorProvider = (ColorProvider2) object1;
                final float floatValue = (Float) object2;
                return ColorProvider2.copyWith(colorProvider, 0.0f, 0.0f, 0.0f, 0.0f, floatValue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 0.0f, 131055);
            }
        }
    }

    // Always creates the tool spacer variant; the argument is not used.
    public IndexedInvoker(int ignored) {
        this.kind = 6;
    }

    /**
     * Stores kind as given without a range check.
     */
    public IndexedInvoker(byte marker, int kind) {
        this.kind = kind;
    }
}
