/*
 * Implements qo2 as a one-argument function whose behaviour is fixed by the integer code given to
 * the constructor. invoke switches on that code (cases 0 to 28, plus a default for any other
 * value) and casts its argument to whatever that case expects. Cases 0 to 3 read a CanvasItem's
 * EditorObject data and return its bounds, clip bounds, media placement or padded text size, or
 * null when the data does not fit. Cases 4 and 5 assemble enter and exit transition values, and
 * case 5 uses a StyleOperation(8) as its exit offset. The remaining cases negate or halve
 * integers, flip item or text-style flags through copy$default, test files, or return fixed
 * providers.
 */
package unnamed;

import java.io.File;

/**
 * Holds no state but the case code, so one instance always applies the same transform, and
 * instances with different codes share nothing.
 */
public final class StyleOperation implements qo2 {
    /**
     * Case selector read by every invoke call; any value outside 0 to 28 falls to the default
     * branch, which expects a ColorProvider2.
     */
    public final int $arity;

    public StyleOperation(int i) {
        this.$arity = i;
    }

    /**
     * Passes the negated italic flag in the italic slot of copy$default; the trailing masks decide
     * which argument positions are used, and they differ from toggleUnderline and
     * toggleStrikethrough only in the second mask. Throws ClassCastException if obj is not an
     * EditorObject.
     */
    private final Object toggleItalic(Object obj) {
        EditorObject editorObject = (EditorObject) obj;
        return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f,
                null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null,
                null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, !editorObject.italic, false, false,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false,
                0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null,
                null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1,
                -1048577, -1, 1048575);
    }

    /**
     * Same pattern as toggleItalic, but the negated underline flag sits one slot later and the
     * second mask differs, so only the underline value is taken from the arguments.
     */
    private final Object toggleUnderline(Object obj) {
        EditorObject editorObject = (EditorObject) obj;
        return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f,
                null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null,
                null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, !editorObject.underline, false,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false,
                0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null,
                null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1,
                -2097153, -1, 1048575);
    }

    /**
     * Same pattern again, with the negated strikethrough flag in the slot after underline and its
     * own second mask.
     */
    private final Object toggleStrikethrough(Object obj) {
        EditorObject editorObject = (EditorObject) obj;
        return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f,
                null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null,
                null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, !editorObject.strikethrough,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false,
                0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null,
                null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1,
                -4194305, -1, 1048575);
    }

    /**
     * Dispatches on $arity. The caller must pass the argument type that the case casts to, or a
     * ClassCastException is thrown; a null argument fails on unboxing or field access in most
     * cases.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0: {
                // Non-EditorObject data yields null instead of an exception, so callers must
                // handle a null result.
                CanvasItem item = (CanvasItem) obj;
                Object data = item.data;
                EditorObject editorObject = data instanceof EditorObject ? (EditorObject) data : null;
                Object result = null;
                if (editorObject != null) {
                    Dimensions size = item.size;
                    Bounds bounds = EditorGeometry.bounds(editorObject, size.width, size.height);
                    float left = bounds.x;
                    float top = bounds.y;
                    // Converts x, y, width and height into left, top, right and bottom edges; for
                    // example x=10, y=20, width=30 and height=40 give (10, 20, 40, 60).
                    result = new yr5(left, top, bounds.width + left, bounds.height + top);
                }
                return result;
            }
            case 1: {
                CanvasItem item = (CanvasItem) obj;
                Object data = item.data;
                EditorObject editorObject = data instanceof EditorObject ? (EditorObject) data : null;
                Object result = null;
                if (editorObject != null) {
                    ClipShape clipShape = editorObject.clipShape;
                    if (clipShape != null) {
                        // Null when the data is not an EditorObject or has no clip shape;
                        // otherwise the bounds come entirely from ClipShapes.bounds.
                        result = ClipShapes.bounds(clipShape);
                    }
                }
                return result;
            }
            case 2: {
                CanvasItem item = (CanvasItem) obj;
                Object data = item.data;
                EditorObject editorObject = data instanceof EditorObject ? (EditorObject) data : null;
                // Objects without media are treated like non-EditorObject data, so the case
                // returns null for them.
                if (editorObject == null || !MediaLayout.hasMedia(editorObject)) {
                    editorObject = null;
                }
                Object result = null;
                if (editorObject != null) {
                    Dimensions size = item.size;
                    float width = size.width;
                    // Clamping both sides to at least 1 keeps width / height and width /
                    // targetRatio finite when the item has zero or tiny size.
                    if (width < 1.0f) {
                        width = 1.0f;
                    }
                    float height = 1.0f;
                    float itemHeight = size.height;
                    if (!(itemHeight < 1.0f)) {
                        height = itemHeight;
                    }
                    MediaFit fit = MediaLayout.fit(editorObject, width, height);
                    // A positive aspect ratio on the object wins over the item's own ratio.
                    Float aspectRatio = null;
                    float objectRatio = editorObject.aspectRatio;
                    if (objectRatio > 0.0f) {
                        aspectRatio = objectRatio;
                    }
                    float targetRatio;
                    if (aspectRatio != null) {
                        targetRatio = aspectRatio;
                    } else {
                        // With no object ratio the target equals the box ratio, and the else
                        // branch below leaves the size unchanged: height = width / (width /
                        // height).
                        targetRatio = width / height;
                    }
                    float fittedWidth;
                    float fittedHeight;
                    // Grows one side so the result covers the box at the target ratio. For a 100 x
                    // 50 box (ratio 2) and target 3, 2 < 3 gives 150 x 50; for target 1.5, the
                    // else branch gives 100 x 66.67.
                    if (width / height < targetRatio) {
                        fittedWidth = targetRatio * height;
                        fittedHeight = height;
                    } else {
                        fittedHeight = width / targetRatio;
                        fittedWidth = width;
                    }
                    float scale = fit.scale;
                    // The offsets are fractions of the clamped box, so offsetX 0.5 on a 100-wide
                    // box gives x 50; the scale applies to the fitted size and the rotation passes
                    // through unchanged.
                    result = new MediaPlacement(new Position(fit.offsetX * width, fit.offsetY * height),
                            new Dimensions(fittedWidth * scale, fittedHeight * scale), fit.rotation);
                }
                return result;
            }
            case 3: {
                CanvasItem item = (CanvasItem) obj;
                Object data = item.data;
                EditorObject editorObject = data instanceof EditorObject ? (EditorObject) data : null;
                Object result = null;
                if (editorObject != null && editorObject.type == ObjectType.Text) {
                    // Shrink factor derived from the object's scale, capped at 1, plus 8 units of padding.
                    float scale = editorObject.scale;
                    // The 1.0E-4 floor stops a zero or negative scale from dividing by zero or
                    // flipping the sign. Scale 0.008 gives shrink 0.5; any scale at or below 0.004
                    // gives shrink of at least 1, which the next step caps.
                    float shrink = 0.004f / (scale < 1.0E-4f ? 1.0E-4f : scale);
                    float factor = 1.0f;
                    if (!(shrink > 1.0f)) {
                        factor = shrink;
                    }
                    Dimensions measured = TextMeasure.measure(item);
                    // Example: factor 0.5 on a measured 200 x 40 text gives 108 x 28, the 8 being
                    // added after the factor.
                    result = new Dimensions(measured.width * factor + 8.0f, measured.height * factor + 8.0f);
                }
                return result;
            }
            case 4: {
                vi scope = (vi) obj;
                n51 transform;
                // Chooses the transition pair by whether scope.c() is null. Both branches use 300
                // as the first t08.N argument and TransitionOperation(17) for the offset; the ue0
                // code is 2 in the first branch and 4 in the second.
                if (scope.c() != null) {
                    cd7 slideSpec = t08.N(300, 0, null, 6);
                    TransitionOperation offset = new TransitionOperation(17);
                    ed7 defaultSpec = j02.a;
                    ue0 slideOffset = new ue0(offset, 2);
                    // Here the slide wrapped in o02 is the first ju0.g0 argument and a j02.e value
                    // the second.
                    transform = ju0.g0(new o02(new fb7(null, new qh6(slideOffset, slideSpec), null, null, null, 125)),
                            j02.e(t08.N(300, 0, null, 6), 2));
                } else {
                    o02 enter = j02.d(t08.N(300, 0, null, 6), 2);
                    cd7 slideSpec = t08.N(300, 0, null, 6);
                    TransitionOperation offset = new TransitionOperation(17);
                    ue0 slideOffset = new ue0(offset, 4);
                    // Here a j02.d value is the first argument and the slide wrapped in d32 the
                    // second, the reverse of the other branch.
                    transform = ju0.g0(enter, new d32(new fb7(null, new qh6(slideOffset, slideSpec), null, null, null, 125)));
                }
                return transform;
            }
            case 5: {
                // The enter side combines a TransitionOperation(25) slide with a j02.d value, both
                // built with 220, joined through o02.a.
                cd7 enterSpec = t08.N(220, 0, null, 6);
                TransitionOperation offset = new TransitionOperation(25);
                ed7 defaultSpec = j02.a;
                ue0 enterOffset = new ue0(offset, 2);
                o02 enter = new o02(new fb7(null, new qh6(enterOffset, enterSpec), null, null, null, 125))
                        .a(j02.d(t08.N(220, 0, null, 6), 2));
                cd7 exitSpec = t08.N(160, 0, null, 6);
                // Case 8 halves an integer, so the exit slide's offset is half of whatever value
                // ue0 passes in, for example 300 becomes 150.
                StyleOperation half = new StyleOperation(8);
                ue0 exitOffset = new ue0(half, 4);
                // The exit side joins a 160-built slide with a j02.e value built with 120 through
                // d32.a.
                n51 transform = ju0.g0(enter,
                        new d32(new fb7(null, new qh6(exitOffset, exitSpec), null, null, null, 125))
                                .a(j02.e(t08.N(120, 0, null, 6), 2)));
                SizeAnimationOperation sizeAnimation = new SizeAnimationOperation((byte) 0, 9);
                // Assigned after ju0.g0 returns, so the jh6 size animation is set on the finished
                // transform rather than passed in when it is built.
                transform.d = new jh6(sizeAnimation);
                return transform;
            }
            case 6:
                int i = ((Integer) obj).intValue();
                // Integer negation overflows for Integer.MIN_VALUE, which comes back unchanged;
                // the same holds for case 7, which has the same body.
                return Integer.valueOf(-i);
            case 7:
                int i2 = ((Integer) obj).intValue();
                return Integer.valueOf(-i2);
            case 8:
                int i3 = ((Integer) obj).intValue();
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return Integer.valueOf(i3 / 2);
            case 9: {
                CanvasItem item = (CanvasItem) obj;
                // Returns the copy$default result with the selected flag negated; the 191 mask
                // picks which arguments apply, so the zero and null arguments do not reach the
                // result.
                return CanvasItem.copy$default(item, null, null, null, 0.0f, 0.0f, false, !item.selected, null, 191);
            }
            case 10:
                // Ignores its argument entirely; case 11 returns the same constant.
                return mf7.a;
            case 11:
                return mf7.a;
            case 12:
                // False for directories and for paths that do not exist, because File.isFile only
                // reports existing regular files.
                return Boolean.valueOf(((File) obj).isFile());
            case 13: {
                EditorObject editorObject = (EditorObject) obj;
                // Passes no changed value of its own; the field that the masks select receives the
                // false, null or zero argument at its position. Cases 13 and 23 make identical
                // calls, as do 15 and 17, so each pair returns the same result.
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -134217729, -1,
                        1048575);
            }
            case 14:
                // Unboxes and reboxes the Float, so the value is unchanged, and a null argument
                // throws NullPointerException.
                return Float.valueOf(((Float) obj).floatValue());
            case 15: {
                EditorObject editorObject = (EditorObject) obj;
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -67108865, -1,
                        1048575);
            }
            case 16: {
                // Only this case builds a nested value: ShadowStyle.copy$default gets false in its
                // first slot with mask 62, and its result goes into the shadow slot of the outer
                // copy.
                EditorObject editorObject = (EditorObject) obj;
                // Keeps the shadow's other settings but switches it off.
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null,
                        ShadowStyle.copy$default(editorObject.shadow, false, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 62), null, 0.0f, null, null, null, null,
                        false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false,
                        false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null,
                        null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null,
                        0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f,
                        0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            }
            case 17: {
                EditorObject editorObject = (EditorObject) obj;
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -67108865, -1,
                        1048575);
            }
            case 18:
                // Returns the shared DEFAULT provider whatever the argument; case 28 does the
                // same.
                return ColorProvider2.DEFAULT;
            case 19: {
                EditorObject editorObject = (EditorObject) obj;
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -32769, -1, -1,
                        1048575);
            }
            case 20: {
                EditorObject editorObject = (EditorObject) obj;
                // Unlike the other copy cases, only the last mask differs here (1048574 in place
                // of 1048575), so a different field takes its zero or null argument.
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048574);
            }
            case 21: {
                EditorObject editorObject = (EditorObject) obj;
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1,
                        1048575);
            }
            case 22: {
                EditorObject editorObject = (EditorObject) obj;
                // Integer.MAX_VALUE as the third mask sets that mask apart from the other copy
                // cases, which pass -1 there.
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1,
                        Integer.MAX_VALUE, 1048575);
            }
            case 23: {
                EditorObject editorObject = (EditorObject) obj;
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0,
                        null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L,
                        0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null,
                        null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L,
                        0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -134217729, -1,
                        1048575);
            }
            case 24: {
                // The 600 threshold decides the direction: weight 650 or 700 becomes 400, and
                // weight 400 or 500 becomes 700.
                EditorObject editorObject = (EditorObject) obj;
                // Switches between regular (400) and bold (700) weight.
                return EditorObject.copy$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f,
                        false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null,
                        null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f,
                        editorObject.fontWeight >= 600 ? 400 : 700, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f,
                        null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null,
                        null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null,
                        -1, -32769, -1, 1048575);
            }
            case 25:
                // Cases 25 to 27 delegate to the private toggles, which keep the long copy$default
                // argument lists out of the switch.
                return toggleItalic(obj);
            case 26:
                return toggleUnderline(obj);
            case 27:
                return toggleStrikethrough(obj);
            case 28:
                return ColorProvider2.DEFAULT;
            default:
                // Any code outside 0 to 28 lands here, so the argument must be a ColorProvider2 or
                // the cast throws ClassCastException.
                ColorProvider2 colorProvider2 = (ColorProvider2) obj;
                return colorProvider2.value;
        }
    }
}
