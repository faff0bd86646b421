/*
 * Holds one editor layer as an immutable value: every property is a public final field, and a
 * change means building a new instance. A defaulting constructor replaces each argument flagged in
 * four int masks with a fixed default, then hands everything to the full constructor. copyWith
 * also builds a new instance through the full constructor, but there a set bit keeps the source
 * object's value instead of the argument. In both paths, bit n of the k-th mask refers to the
 * field at position 32·(k−1)+n in the full constructor's parameter list, so the masks and that
 * parameter order must change together. equals, hashCode and toString walk the fields in that same
 * order, and hasActiveCrop derives a flag from type and crop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declared final, with only final fields, so an instance never changes after construction.
 * Reference fields such as lists and style objects are stored as passed, not cloned. Their own
 * state is therefore shared with whoever supplied them, and with every copyWith result that keeps
 * them.
 */
public final class EditorObject {
    /**
     * Identity string, at index 0 of the full parameter order. When bit 0x1 of mask1 is set, the
     * defaulting constructor stores a fresh random UUID string here. equals compares this field
     * first and hashCode seeds from it, so two objects built from defaults on separate calls never
     * compare equal.
     */
    @NotNull
    public final String objectId;

    /**
     * Layer kind, at index 1. The defaulting constructor never reads bit 0x2 of mask1, so this is
     * the one leading argument it always passes through unchanged; callers must supply a real
     * value there. hasActiveCrop tests it against four kinds.
     */
    @NotNull
    public final LayerType type;

    /**
     * At index 2. When bit 0x4 of mask1 is set, the defaulting constructor stores 0.5f here.
     * toString prints it under the label x.
     */
    public final float positionX;
    /**
     * At index 3, with default 0.5f under bit 0x8 of mask1. toString prints it under the label y.
     */
    public final float positionY;
    /**
     * At index 4, with default 0.35f under bit 0x10 of mask1. Floats like this one are compared in
     * equals with Float.compare and hashed in hashCode with floatToIntBits.
     */
    public final float width;
    /**
     * At index 5, with default 0.18f under bit 0x20 of mask1.
     */
    public final float height;
    /**
     * At index 6, with default 0f under bit 0x40 of mask1.
     */
    public final float rotation;

    /**
     * At index 7, with default "" under bit 0x80 of mask1. String fields default to "" rather than
     * null, and hashCode calls hashCode on each of them directly.
     */
    @NotNull
    public final String content;
    /**
     * At index 8, with default "" under bit 0x100 of mask1.
     */
    @NotNull
    public final String previewUri;
    /**
     * At index 9, with default "" under bit 0x200 of mask1.
     */
    @NotNull
    public final String mediaUri;

    /**
     * At index 10. The defaulting constructor always stores ShapeType.Rectangle, with no parameter
     * or mask test for it. copyWith has no shape parameter and always reuses source.shape. Only
     * the full constructor can therefore set another value.
     */
    @NotNull
    public final ShapeType shape;

    /**
     * Colors are held as long values: equals compares them with != and hashCode folds them with
     * Long.hashCode. Under bit 0x800 of mask1 the defaulting constructor stores 4288585380L here.
     * That bit is 0x800, not 0x400, because index 10 belongs to shape.
     */
    public final long fillColor;
    /**
     * At index 12, with default 0L under bit 0x1000 of mask1.
     */
    public final long strokeColor;
    /**
     * At index 13, with default 0f under bit 0x2000 of mask1.
     */
    public final float strokeWidth;

    /**
     * Together with the next two fields (indices 14 to 16), the defaulting constructor has no
     * parameter for this. It always passes 0f for borderBlur, true for borderEnabled and 1f for
     * borderOpacity. copyWith can change each of them under bits 0x4000, 0x8000 and 0x10000 of
     * mask1.
     */
    public final float borderBlur;
    public final boolean borderEnabled;
    public final float borderOpacity;

    /**
     * At index 17, with default StrokeStyle.Solid under bit 0x20000 of mask1.
     */
    @NotNull
    public final StrokeStyle strokeStyle;

    /**
     * For this field and the five that follow (indices 18 to 23), the defaulting constructor
     * always passes 0f for the radii and false for cornersIndependent. copyWith can change them
     * under bits 0x40000 through 0x800000 of mask1.
     */
    public final float cornerRadius;
    public final boolean cornersIndependent;
    public final float cornerTopLeft;
    public final float cornerTopRight;
    public final float cornerBottomRight;
    public final float cornerBottomLeft;

    /**
     * At index 24, with default 1f under bit 0x1000000 of mask1.
     */
    public final float opacity;

    /**
     * At index 25; it and positionLocked (index 26) default to false under bits 0x2000000 and
     * 0x4000000 of mask1.
     */
    public final boolean locked;
    public final boolean positionLocked;

    /**
     * At index 27, with default BlendMode2.Normal under bit 0x8000000 of mask1.
     */
    @NotNull
    public final BlendMode2 blendMode;

    /**
     * At index 28. The defaulting constructor gives each new object its own new ShadowStyle(), so
     * these defaults are not one shared instance. equals compares it through ShadowStyle's own
     * equals.
     */
    @NotNull
    public final ShadowStyle shadow;

    /**
     * At index 29. hasActiveCrop reads its flipHorizontal and flipVertical flags. The defaulting
     * constructor builds a separate new BorderStyle(0f, 0f, 0f, 0f, 63) for this field, for
     * eraseMaskRefCrop and for frameCrop. The three start out alike but are distinct objects.
     */
    @NotNull
    public final BorderStyle crop;

    /**
     * At index 30, with default 0f under bit 0x40000000 of mask1.
     */
    public final float mediaAspect;
    /**
     * At index 31, the last bit of mask1, with default false in the defaulting constructor. There,
     * 0x80000000 is a negative int literal, and mask1 & 0x80000000 is nonzero exactly when bit 31
     * is set.
     */
    public final boolean isArtwork;
    /**
     * At index 32, bit 0x1 of mask2. The defaulting constructor always passes new Filter(0f, 1f,
     * 1f, 0f, 0). copyWith has no parameter for it and always reuses source.filter.
     */
    @NotNull
    public final Filter filter;
    /**
     * At index 33. The defaulting constructor always passes "", while copyWith reads bit 0x2 of
     * mask2 for it.
     */
    @NotNull
    public final String imageFilter;
    /**
     * At index 34, with default TextMode.Rectangle under bit 0x4 of mask2. Its type is TextMode,
     * unlike the shape field, which is ShapeType.
     */
    @NotNull
    public final TextMode shapeType;
    /**
     * At index 35, with default "" under bit 0x8 of mask2.
     */
    @NotNull
    public final String legacyShapeType;
    /**
     * At index 36. The defaulting constructor always stores ColorProvider2.DEFAULT, so every
     * object built that way holds that same object.
     */
    @NotNull
    public final ColorProvider2 adjustments;

    /**
     * For this field and the next three (indices 37 to 40), the defaulting constructor always
     * passes false, 1f, 1f and 0L. copyWith can change them under bits 0x20 through 0x100 of
     * mask2.
     */
    public final boolean muted;
    public final float volume;
    public final float speed;
    public final long trimStartMs;
    /**
     * At index 41; it and durationMs (index 42) default to 0L under bits 0x200 and 0x400 of mask2.
     */
    public final long trimEndMs;
    public final long durationMs;

    /**
     * At index 43 = 32 + 11, hence bit 0x800 of mask2, under which the defaulting constructor
     * stores "sans-serif".
     */
    @NotNull
    public final String fontName;
    /**
     * For this field and the next three (indices 44 to 47), the defaulting constructor always
     * passes 0.055f, 0f, 0f and 400.
     */
    public final float fontSize;
    /**
     * At index 45. copyWith has no parameter for it and always reuses source.baseWidth, so bit
     * 0x2000 of mask2 is not read there.
     */
    public final float baseWidth;
    public final float straightWidth;
    public final int fontWeight;
    /**
     * At index 48, with default TextAlignment.Center under bit 0x10000 of mask2.
     */
    @NotNull
    public final TextAlignment textAlignment;
    /**
     * Spacing, caps and style flags (indices 49 to 55) have no parameters in the defaulting
     * constructor. It always passes 0f, 0f, 0, false, false and false for them.
     */
    public final float letterSpacing;
    public final float lineSpacing;
    public final int textCaps;
    public final boolean textItalic;
    public final boolean textUnderline;
    public final boolean textStrikethrough;

    /**
     * For this field and the next five (indices 56 to 61), the defaulting constructor always
     * passes 0f. copyWith can change each under bits 0x800000 through 0x10000000 of mask2.
     */
    public final float fontAdjustWeight;
    public final float fontAdjustWidth;
    public final float fontAdjustSlant;
    public final float perspectiveX;
    public final float perspectiveY;
    public final float curve;

    /**
     * Text background settings run from index 62 to 69 and are fixed in the defaulting
     * constructor. It passes false, 4294933109L, 1f, 0.02f, 0f, true, false and a new SpanStyle().
     * In copyWith they span bits 0x20000000 to 0x80000000 of mask2 and bits 0x1 to 0x10 of mask3.
     */
    public final boolean textBackgroundEnabled;
    public final long textBackgroundColor;
    public final float textBackgroundOpacity;
    public final float textBackgroundPadding;
    public final float textBackgroundCornerRadius;
    public final boolean textBackgroundWrapText;
    public final boolean textBackgroundInverted;
    @NotNull
    public final SpanStyle textBackgroundGradient;

    /**
     * At index 70. The defaulting constructor always passes LineEnd.None, while lineEnd (index 71)
     * gets LineEnd.None only when bit 0x40 of mask3 is set.
     */
    @NotNull
    public final LineEnd lineStart;
    @NotNull
    public final LineEnd lineEnd;
    /**
     * For this field and the two that follow (indices 72 to 74), the defaulting constructor always
     * passes true, 8f and 6f.
     */
    public final boolean roundedLineEnds;
    public final float lineDashLength;
    public final float lineDashGap;

    /**
     * At index 75, with default MediaType2.None under bit 0x400 of mask3. frameMediaUri and
     * maskUri default to "" under bits 0x800 and 0x1000.
     */
    @NotNull
    public final MediaType2 frameMediaKind;
    @NotNull
    public final String frameMediaUri;
    @NotNull
    public final String maskUri;
    /**
     * Four paddings and frameDefaultAngle fill indices 77 to 81, with default 0f in the defaulting
     * constructor under bits 0x2000 to 0x20000 of mask3. copyWith has no parameters for these five
     * and always copies them from source.
     */
    public final float framePaddingLeft;
    public final float framePaddingTop;
    public final float framePaddingRight;
    public final float framePaddingBottom;
    public final float frameDefaultAngle;

    /**
     * The background-removal group (indices 82 to 86) has no parameters in the defaulting
     * constructor, which passes "", "", "", false and false. copyWith covers them with bits
     * 0x40000 to 0x400000 of mask3.
     */
    @NotNull
    public final String bgOriginalUri;
    @NotNull
    public final String bgCutoutUri;
    @NotNull
    public final String bgCutoutTrimmedUri;
    public final boolean bgRemoveEnabled;
    public final boolean bgTrimEnabled;

    /**
     * The eraser group (indices 87 to 92) is fixed in the defaulting constructor as "", "", 0f,
     * 0f, 0f and a new BorderStyle. copyWith covers it with bits 0x800000 to 0x10000000 of mask3.
     */
    @NotNull
    public final String eraserOriginalUri;
    @NotNull
    public final String eraseMaskUri;
    public final float eraseMaskRefWidth;
    public final float eraseMaskRefHeight;
    public final float eraseMaskRefFont;
    @NotNull
    public final BorderStyle eraseMaskRefCrop;

    /**
     * At index 93. The defaulting constructor always stores a new SpanStyle(), separate from the
     * one it creates for textBackgroundGradient.
     */
    @NotNull
    public final SpanStyle gradient;

    /**
     * Frame preview and tint fields (indices 94 to 99) are fixed in the defaulting constructor as
     * "", 0L, false, 0L and 0.5f. copyWith covers them with bits 0x40000000 and 0x80000000 of
     * mask3 and bits 0x1 to 0x4 of mask4.
     */
    @NotNull
    public final String framePreviewUri;
    public final long frameTintColor;
    public final boolean tintEnabled;
    public final long tintColor;
    public final float tintAlpha;

    /**
     * At index 99. copyWith has no parameter for this field, framePadding or drawingStrokes. It
     * always reuses the source values, so bits 0x8, 0x10 and 0x20 of mask4 are not read there.
     */
    @NotNull
    public final BorderStyle frameCrop;
    public final float framePadding;

    /**
     * Raw List at index 101. The defaulting constructor stores EmptyItems.INSTANCE, the same
     * object for every instance built that way. copyWith passes source's list reference straight
     * through.
     */
    @NotNull
    public final List drawingStrokes;
    /**
     * At index 102, with default "" under bit 0x40 of mask4. inkRasterWidth (index 103) defaults
     * to 0 under bit 0x80.
     */
    @NotNull
    public final String inkStrokes;
    public final int inkRasterWidth;
    /**
     * At index 104; it and inkColor (index 105) are always 0L in the defaulting constructor.
     */
    public final long inkPickedColor;
    public final long inkColor;

    /**
     * At index 106. The three puzzle ints default to 0 under bits 0x400, 0x800 and 0x1000 of
     * mask4. The defaulting constructor fixes the next five at 4f, 4f, 0f, 0L and 0f.
     */
    public final int puzzleKind;
    public final int puzzleTheme;
    public final int puzzlePieceCount;
    public final float puzzlePadding;
    public final float puzzleLayoutPadding;
    public final float puzzleCorner;
    public final long puzzleBgColor;
    public final float puzzleBgCorner;
    /**
     * At index 114. The defaulting constructor always stores EmptyItems.INSTANCE; copyWith can
     * replace it under bit 0x40000 of mask4.
     */
    @NotNull
    public final List puzzleLineOffsets;
    /**
     * At index 115 = 96 + 19, hence bit 0x80000 of mask4. The defaulting constructor takes an
     * ArrayList argument here, and when that bit is set it stores EmptyItems.INSTANCE instead of
     * the argument.
     */
    @NotNull
    public final List puzzlePieces;

    // A set bit in the masks replaces the matching argument by its default value
    public EditorObject(String objectId, LayerType type, float positionX, float positionY,
                        float width, float height, float rotation, String content,
                        String previewUri, String mediaUri, long fillColor, long strokeColor,
                        float strokeWidth, StrokeStyle strokeStyle, float opacity,
                        boolean locked, boolean positionLocked, BlendMode2 blendMode,
                        float mediaAspect, boolean isArtwork, TextMode shapeType,
                        String legacyShapeType, long trimEndMs, long durationMs,
                        String fontName, TextAlignment textAlignment,
                        LineEnd lineEnd, MediaType2 frameMediaKind,
                        String frameMediaUri, String maskUri, float framePaddingLeft,
                        float framePaddingTop, float framePaddingRight, float framePaddingBottom,
                        float frameDefaultAngle, String inkStrokes, int inkRasterWidth,
                        int puzzleKind, int puzzleTheme, int puzzlePieceCount, ArrayList puzzlePieces,
                        int mask1, int mask2, int mask3, int mask4) {
        // Each test uses the bit whose index is the field's position in the full constructor, even
        // where this constructor skips parameters; fields with no parameter get a literal. For
        // example, with mask1 = 0x30, width 1f and height 2f, the object gets width 0.35f and
        // height 0.18f, while position, rotation and the rest pass through. An argument whose bit
        // is set is never read, so any placeholder value works there, including null for a
        // reference.
        this((mask1 & 1) != 0 ? java.util.UUID.randomUUID().toString() : objectId, type,
                (mask1 & 4) != 0 ? 0.5f : positionX,
                (mask1 & 8) != 0 ? 0.5f : positionY,
                (mask1 & 0x10) != 0 ? 0.35f : width,
                (mask1 & 0x20) != 0 ? 0.18f : height,
                (mask1 & 0x40) != 0 ? 0f : rotation,
                (mask1 & 0x80) != 0 ? "" : content,
                (mask1 & 0x100) != 0 ? "" : previewUri,
                (mask1 & 0x200) != 0 ? "" : mediaUri,
                ShapeType.Rectangle,
                (mask1 & 0x800) != 0 ? 4288585380L : fillColor,
                (mask1 & 0x1000) != 0 ? 0L : strokeColor,
                (mask1 & 0x2000) != 0 ? 0f : strokeWidth,
                0f, true, 1f,
                (mask1 & 0x20000) != 0 ? StrokeStyle.Solid : strokeStyle,
                0f, false, 0f, 0f, 0f, 0f,
                (mask1 & 0x1000000) != 0 ? 1f : opacity,
                (mask1 & 0x2000000) != 0 ? false : locked,
                (mask1 & 0x4000000) != 0 ? false : positionLocked,
                (mask1 & 0x8000000) != 0 ? BlendMode2.Normal : blendMode,
                new ShadowStyle(), new BorderStyle(0f, 0f, 0f, 0f, 63),
                (mask1 & 0x40000000) != 0 ? 0f : mediaAspect,
                (mask1 & 0x80000000) != 0 ? false : isArtwork,
                new Filter(0f, 1f, 1f, 0f, 0), "",
                (mask2 & 4) != 0 ? TextMode.Rectangle : shapeType,
                (mask2 & 8) != 0 ? "" : legacyShapeType,
                ColorProvider2.DEFAULT, false, 1f, 1f, 0L,
                (mask2 & 0x200) != 0 ? 0L : trimEndMs,
                (mask2 & 0x400) != 0 ? 0L : durationMs,
                (mask2 & 0x800) != 0 ? "sans-serif" : fontName,
                0.055f, 0f, 0f, 400,
                (mask2 & 0x10000) != 0 ? TextAlignment.Center : textAlignment,
                0f, 0f, 0, false, false, false, 0f,
                0f, 0f, 0f, 0f, 0f, false, 4294933109L, 1f, 0.02f, 0f, true, false, new SpanStyle(),
                LineEnd.None,
                (mask3 & 0x40) != 0 ? LineEnd.None : lineEnd,
                true, 8f, 6f,
                (mask3 & 0x400) != 0 ? MediaType2.None : frameMediaKind,
                (mask3 & 0x800) != 0 ? "" : frameMediaUri,
                (mask3 & 0x1000) != 0 ? "" : maskUri,
                (mask3 & 0x2000) != 0 ? 0f : framePaddingLeft,
                (mask3 & 0x4000) != 0 ? 0f : framePaddingTop,
                (mask3 & 0x8000) != 0 ? 0f : framePaddingRight,
                (mask3 & 0x10000) != 0 ? 0f : framePaddingBottom,
                (mask3 & 0x20000) != 0 ? 0f : frameDefaultAngle,
                "", "", "", false,
                false, "", "", 0f, 0f, 0f, new BorderStyle(0f, 0f, 0f, 0f, 63), new SpanStyle(), "", 0L, false,
                0L, 0.5f, new BorderStyle(0f, 0f, 0f, 0f, 63), 0f, EmptyItems.INSTANCE,
                (mask4 & 0x40) != 0 ? "" : inkStrokes,
                (mask4 & 0x80) != 0 ? 0 : inkRasterWidth,
                0L, 0L,
                (mask4 & 0x400) != 0 ? 0 : puzzleKind,
                (mask4 & 0x800) != 0 ? 0 : puzzleTheme,
                (mask4 & 0x1000) != 0 ? 0 : puzzlePieceCount,
                4f, 4f, 0f, 0L, 0f,
                EmptyItems.INSTANCE,
                (mask4 & 0x80000) != 0 ? EmptyItems.INSTANCE : puzzlePieces);
    }

    public EditorObject(@NotNull String objectId, @NotNull LayerType type, float positionX, float positionY,
                        float width, float height, float rotation, @NotNull String content,
                        @NotNull String previewUri, @NotNull String mediaUri, @NotNull ShapeType shape,
                        long fillColor, long strokeColor, float strokeWidth, float borderBlur,
                        boolean borderEnabled, float borderOpacity, @NotNull StrokeStyle strokeStyle,
                        float cornerRadius, boolean cornersIndependent, float cornerTopLeft,
                        float cornerTopRight, float cornerBottomRight, float cornerBottomLeft, float opacity,
                        boolean locked, boolean positionLocked, @NotNull BlendMode2 blendMode,
                        @NotNull ShadowStyle shadow, @NotNull BorderStyle crop, float mediaAspect,
                        boolean isArtwork, @NotNull Filter filter, @NotNull String imageFilter,
                        @NotNull TextMode shapeType, @NotNull String legacyShapeType,
                        @NotNull ColorProvider2 adjustments, boolean muted, float volume, float speed,
                        long trimStartMs, long trimEndMs, long durationMs, @NotNull String fontName,
                        float fontSize, float baseWidth, float straightWidth, int fontWeight,
                        @NotNull TextAlignment textAlignment, float letterSpacing, float lineSpacing,
                        int textCaps, boolean textItalic, boolean textUnderline, boolean textStrikethrough,
                        float fontAdjustWeight, float fontAdjustWidth, float fontAdjustSlant,
                        float perspectiveX, float perspectiveY, float curve,
                        boolean textBackgroundEnabled, long textBackgroundColor,
                        float textBackgroundOpacity, float textBackgroundPadding,
                        float textBackgroundCornerRadius, boolean textBackgroundWrapText,
                        boolean textBackgroundInverted, @NotNull SpanStyle textBackgroundGradient,
                        @NotNull LineEnd lineStart, @NotNull LineEnd lineEnd, boolean roundedLineEnds,
                        float lineDashLength, float lineDashGap, @NotNull MediaType2 frameMediaKind,
                        @NotNull String frameMediaUri, @NotNull String maskUri, float framePaddingLeft,
                        float framePaddingTop, float framePaddingRight, float framePaddingBottom,
                        float frameDefaultAngle, @NotNull String bgOriginalUri, @NotNull String bgCutoutUri,
                        @NotNull String bgCutoutTrimmedUri, boolean bgRemoveEnabled, boolean bgTrimEnabled,
                        @NotNull String eraserOriginalUri, @NotNull String eraseMaskUri,
                        float eraseMaskRefWidth, float eraseMaskRefHeight, float eraseMaskRefFont,
                        @NotNull BorderStyle eraseMaskRefCrop, @NotNull SpanStyle gradient,
                        @NotNull String framePreviewUri, long frameTintColor, boolean tintEnabled,
                        long tintColor, float tintAlpha, @NotNull BorderStyle frameCrop, float framePadding,
                        @NotNull List drawingStrokes, @NotNull String inkStrokes, int inkRasterWidth,
                        long inkPickedColor, long inkColor, int puzzleKind, int puzzleTheme,
                        int puzzlePieceCount, float puzzlePadding, float puzzleLayoutPadding,
                        float puzzleCorner, long puzzleBgColor, float puzzleBgCorner,
                        @NotNull List puzzleLineOffsets, @NotNull List puzzlePieces) {
        // The order of these assignments has no effect on behavior. The order that matters is the
        // parameter order above, because the mask bits in the other two paths are counted from it.
        this.objectId = objectId;
        this.type = type;
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.content = content;
        this.previewUri = previewUri;
        this.mediaUri = mediaUri;
        this.shape = shape;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.borderBlur = borderBlur;
        this.borderEnabled = borderEnabled;
        this.borderOpacity = borderOpacity;
        this.strokeStyle = strokeStyle;
        this.cornerRadius = cornerRadius;
        this.cornersIndependent = cornersIndependent;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.opacity = opacity;
        this.locked = locked;
        this.positionLocked = positionLocked;
        this.blendMode = blendMode;
        this.shadow = shadow;
        this.crop = crop;
        this.mediaAspect = mediaAspect;
        this.isArtwork = isArtwork;
        this.filter = filter;
        this.imageFilter = imageFilter;
        this.shapeType = shapeType;
        this.legacyShapeType = legacyShapeType;
        this.adjustments = adjustments;
        this.muted = muted;
        this.volume = volume;
        this.speed = speed;
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        this.durationMs = durationMs;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.baseWidth = baseWidth;
        this.straightWidth = straightWidth;
        this.fontWeight = fontWeight;
        this.textAlignment = textAlignment;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.textCaps = textCaps;
        this.textItalic = textItalic;
        this.textUnderline = textUnderline;
        this.textStrikethrough = textStrikethrough;
        this.fontAdjustWeight = fontAdjustWeight;
        this.fontAdjustWidth = fontAdjustWidth;
        this.fontAdjustSlant = fontAdjustSlant;
        this.perspectiveX = perspectiveX;
        this.perspectiveY = perspectiveY;
        this.curve = curve;
        this.textBackgroundEnabled = textBackgroundEnabled;
        this.textBackgroundColor = textBackgroundColor;
        this.textBackgroundOpacity = textBackgroundOpacity;
        this.textBackgroundPadding = textBackgroundPadding;
        this.textBackgroundCornerRadius = textBackgroundCornerRadius;
        this.textBackgroundWrapText = textBackgroundWrapText;
        this.textBackgroundInverted = textBackgroundInverted;
        this.textBackgroundGradient = textBackgroundGradient;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
        this.roundedLineEnds = roundedLineEnds;
        this.lineDashLength = lineDashLength;
        this.lineDashGap = lineDashGap;
        this.frameMediaKind = frameMediaKind;
        this.frameMediaUri = frameMediaUri;
        this.maskUri = maskUri;
        this.framePaddingLeft = framePaddingLeft;
        this.framePaddingTop = framePaddingTop;
        this.framePaddingRight = framePaddingRight;
        this.framePaddingBottom = framePaddingBottom;
        this.frameDefaultAngle = frameDefaultAngle;
        this.bgOriginalUri = bgOriginalUri;
        this.bgCutoutUri = bgCutoutUri;
        this.bgCutoutTrimmedUri = bgCutoutTrimmedUri;
        this.bgRemoveEnabled = bgRemoveEnabled;
        this.bgTrimEnabled = bgTrimEnabled;
        this.eraserOriginalUri = eraserOriginalUri;
        this.eraseMaskUri = eraseMaskUri;
        this.eraseMaskRefWidth = eraseMaskRefWidth;
        this.eraseMaskRefHeight = eraseMaskRefHeight;
        this.eraseMaskRefFont = eraseMaskRefFont;
        this.eraseMaskRefCrop = eraseMaskRefCrop;
        this.gradient = gradient;
        this.framePreviewUri = framePreviewUri;
        this.frameTintColor = frameTintColor;
        this.tintEnabled = tintEnabled;
        this.tintColor = tintColor;
        this.tintAlpha = tintAlpha;
        this.frameCrop = frameCrop;
        this.framePadding = framePadding;
        this.drawingStrokes = drawingStrokes;
        this.inkStrokes = inkStrokes;
        this.inkRasterWidth = inkRasterWidth;
        this.inkPickedColor = inkPickedColor;
        this.inkColor = inkColor;
        this.puzzleKind = puzzleKind;
        this.puzzleTheme = puzzleTheme;
        this.puzzlePieceCount = puzzlePieceCount;
        this.puzzlePadding = puzzlePadding;
        this.puzzleLayoutPadding = puzzleLayoutPadding;
        this.puzzleCorner = puzzleCorner;
        this.puzzleBgColor = puzzleBgColor;
        this.puzzleBgCorner = puzzleBgCorner;
        this.puzzleLineOffsets = puzzleLineOffsets;
        this.puzzlePieces = puzzlePieces;
    }

    /**
     * Builds a new object from source. Each field is taken either from source or from its
     * argument: a set bit keeps the source value, the reverse of the defaulting constructor, with
     * the same bit indices. Example: to change only opacity, set every bit except 0x1000000 of
     * mask1 and pass the new opacity; all other arguments are then ignored. Fields with no
     * parameter here, such as shape, filter and baseWidth, come straight from source. source must
     * not be null, because several lines read it unconditionally.
     */
    public static EditorObject copyWith(EditorObject source, String objectId, LayerType type, float positionX,
                                        float positionY, float width, float height, float rotation,
                                        String content, String previewUri, String mediaUri, long fillColor,
                                        long strokeColor, float strokeWidth, float borderBlur,
                                        boolean borderEnabled, float borderOpacity, StrokeStyle strokeStyle,
                                        float cornerRadius, boolean cornersIndependent, float cornerTopLeft,
                                        float cornerTopRight, float cornerBottomRight, float cornerBottomLeft,
                                        float opacity, boolean locked, boolean positionLocked,
                                        BlendMode2 blendMode, ShadowStyle shadow, BorderStyle crop,
                                        float mediaAspect, String imageFilter, TextMode shapeType,
                                        String legacyShapeType, ColorProvider2 adjustments, boolean muted,
                                        float volume, float speed, long trimStartMs, long trimEndMs,
                                        long durationMs, String fontName, float fontSize, float straightWidth,
                                        int fontWeight, TextAlignment textAlignment, float letterSpacing,
                                        float lineSpacing, int textCaps, boolean textItalic,
                                        boolean textUnderline, boolean textStrikethrough,
                                        float fontAdjustWeight, float fontAdjustWidth, float fontAdjustSlant,
                                        float perspectiveX, float perspectiveY, float curve,
                                        boolean textBackgroundEnabled, long textBackgroundColor,
                                        float textBackgroundOpacity, float textBackgroundPadding,
                                        float textBackgroundCornerRadius, boolean textBackgroundWrapText,
                                        boolean textBackgroundInverted, SpanStyle textBackgroundGradient,
                                        LineEnd lineStart, LineEnd lineEnd, boolean roundedLineEnds,
                                        float lineDashLength, float lineDashGap, MediaType2 frameMediaKind,
                                        String frameMediaUri, String maskUri,
                                        String bgOriginalUri, String bgCutoutUri, String bgCutoutTrimmedUri,
                                        boolean bgRemoveEnabled, boolean bgTrimEnabled,
                                        String eraserOriginalUri, String eraseMaskUri,
                                        float eraseMaskRefWidth, float eraseMaskRefHeight,
                                        float eraseMaskRefFont, BorderStyle eraseMaskRefCrop,
                                        SpanStyle gradient, String framePreviewUri, long frameTintColor,
                                        boolean tintEnabled, long tintColor, float tintAlpha,
                                        String inkStrokes, int inkRasterWidth, long inkPickedColor,
                                        long inkColor, int puzzleKind, int puzzleTheme,
                                        int puzzlePieceCount, float puzzlePadding, float puzzleLayoutPadding,
                                        float puzzleCorner, long puzzleBgColor, float puzzleBgCorner,
                                        List puzzleLineOffsets, List puzzlePieces, int mask1, int mask2,
                                        int mask3, int mask4) {
        // Bit 0x1 of mask1 keeps the source id. If it is cleared, the copy takes the given id, and
        // equals then treats it as a different object even when every other field matches.
        String id = (mask1 & 1) != 0 ? source.objectId : objectId;
        LayerType resolvedType = (mask1 & 2) != 0 ? source.type : type;
        float newX = (mask1 & 4) != 0 ? source.positionX : positionX;
        float newY = (mask1 & 8) != 0 ? source.positionY : positionY;
        float newWidth = (mask1 & 0x10) != 0 ? source.width : width;
        float newHeight = (mask1 & 0x20) != 0 ? source.height : height;
        float newRotation = (mask1 & 0x40) != 0 ? source.rotation : rotation;
        String newContent = (mask1 & 0x80) != 0 ? source.content : content;
        String newPreviewUri = (mask1 & 0x100) != 0 ? source.previewUri : previewUri;
        String newMediaUri = (mask1 & 0x200) != 0 ? source.mediaUri : mediaUri;
        // Read without any mask test, because there is no shape parameter; index 10 and bit 0x400
        // of mask1 go unused in this method.
        ShapeType shapeTypeVal = source.shape;
        long newFillColor = (mask1 & 0x800) != 0 ? source.fillColor : fillColor;
        long newStrokeColor = (mask1 & 0x1000) != 0 ? source.strokeColor : strokeColor;
        float newStrokeWidth = (mask1 & 0x2000) != 0 ? source.strokeWidth : strokeWidth;
        float newBorderBlur = (mask1 & 0x4000) != 0 ? source.borderBlur : borderBlur;
        boolean newBorderEnabled = (mask1 & 0x8000) != 0 ? source.borderEnabled : borderEnabled;
        float newBorderOpacity = (mask1 & 0x10000) != 0 ? source.borderOpacity : borderOpacity;
        StrokeStyle newStrokeStyle = (mask1 & 0x20000) != 0 ? source.strokeStyle : strokeStyle;
        float newCornerRadius = (mask1 & 0x40000) != 0 ? source.cornerRadius : cornerRadius;
        boolean newCornersIndependent = (mask1 & 0x80000) != 0 ? source.cornersIndependent : cornersIndependent;
        float newCornerTopLeft = (mask1 & 0x100000) != 0 ? source.cornerTopLeft : cornerTopLeft;
        float newCornerTopRight = (mask1 & 0x200000) != 0 ? source.cornerTopRight : cornerTopRight;
        float newCornerBottomRight = (mask1 & 0x400000) != 0 ? source.cornerBottomRight : cornerBottomRight;
        float newCornerBottomLeft = (mask1 & 0x800000) != 0 ? source.cornerBottomLeft : cornerBottomLeft;
        float newOpacity = (mask1 & 0x1000000) != 0 ? source.opacity : opacity;
        boolean newLocked = (mask1 & 0x2000000) != 0 ? source.locked : locked;
        boolean newPositionLocked = (mask1 & 0x4000000) != 0 ? source.positionLocked : positionLocked;
        BlendMode2 newBlendMode = (mask1 & 0x8000000) != 0 ? source.blendMode : blendMode;
        ShadowStyle newShadow = (mask1 & 0x10000000) != 0 ? source.shadow : shadow;
        BorderStyle newCrop = (mask1 & 0x20000000) != 0 ? source.crop : crop;
        float newMediaAspect = (mask1 & 0x40000000) != 0 ? source.mediaAspect : mediaAspect;
        boolean newIsArtwork = (mask1 & 0x80000000) != 0 ? source.isArtwork : true;
        // Index 32 has no parameter here, so the first mask2 test below uses bit 0x2 rather than
        // 0x1.
        Filter filterVal = source.filter;
        String newImageFilter = (mask2 & 2) != 0 ? source.imageFilter : imageFilter;
        TextMode newShapeType = (mask2 & 4) != 0 ? source.shapeType : shapeType;
        String newLegacyShapeType = (mask2 & 8) != 0 ? source.legacyShapeType : legacyShapeType;
        ColorProvider2 newAdjustments = (mask2 & 0x10) != 0 ? source.adjustments : adjustments;
        boolean newMuted = (mask2 & 0x20) != 0 ? source.muted : muted;
        float newVolume = (mask2 & 0x40) != 0 ? source.volume : volume;
        float newSpeed = (mask2 & 0x80) != 0 ? source.speed : speed;
        long newTrimStartMs = (mask2 & 0x100) != 0 ? source.trimStartMs : trimStartMs;
        long newTrimEndMs = (mask2 & 0x200) != 0 ? source.trimEndMs : trimEndMs;
        long newDurationMs = (mask2 & 0x400) != 0 ? source.durationMs : durationMs;
        String newFontName = (mask2 & 0x800) != 0 ? source.fontName : fontName;
        float newFontSize = (mask2 & 0x1000) != 0 ? source.fontSize : fontSize;
        // Taken from source with no mask test; bit 0x2000 of mask2 is not consulted.
        float baseWidthVal = source.baseWidth;
        float newStraightWidth = (mask2 & 0x4000) != 0 ? source.straightWidth : straightWidth;
        int newFontWeight = (mask2 & 0x8000) != 0 ? source.fontWeight : fontWeight;
        TextAlignment newTextAlignment = (mask2 & 0x10000) != 0 ? source.textAlignment : textAlignment;
        float newLetterSpacing = (mask2 & 0x20000) != 0 ? source.letterSpacing : letterSpacing;
        float newLineSpacing = (mask2 & 0x40000) != 0 ? source.lineSpacing : lineSpacing;
        int newTextCaps = (mask2 & 0x80000) != 0 ? source.textCaps : textCaps;
        boolean newTextItalic = (mask2 & 0x100000) != 0 ? source.textItalic : textItalic;
        boolean newTextUnderline = (mask2 & 0x200000) != 0 ? source.textUnderline : textUnderline;
        boolean newTextStrikethrough = (mask2 & 0x400000) != 0 ? source.textStrikethrough : textStrikethrough;
        float newFontAdjustWeight = (mask2 & 0x800000) != 0 ? source.fontAdjustWeight : fontAdjustWeight;
        float newFontAdjustWidth = (mask2 & 0x1000000) != 0 ? source.fontAdjustWidth : fontAdjustWidth;
        float newFontAdjustSlant = (mask2 & 0x2000000) != 0 ? source.fontAdjustSlant : fontAdjustSlant;
        float newPerspectiveX = (mask2 & 0x4000000) != 0 ? source.perspectiveX : perspectiveX;
        float newPerspectiveY = (mask2 & 0x8000000) != 0 ? source.perspectiveY : perspectiveY;
        float newCurve = (mask2 & 0x10000000) != 0 ? source.curve : curve;
        boolean newTextBackgroundEnabled = (mask2 & 0x20000000) != 0 ? source.textBackgroundEnabled : textBackgroundEnabled;
        long newTextBackgroundColor = (mask2 & 0x40000000) != 0 ? source.textBackgroundColor : textBackgroundColor;
        // 0x80000000L is a long, so mask2 is widened with sign extension before the &. For
        // example, mask2 = 0x80000000 widens to 0xFFFFFFFF80000000L, and & 0x80000000L gives
        // 0x80000000L, which is nonzero. So the test still fires exactly when bit 31 of mask2 is
        // set.
        float newTextBackgroundOpacity = (mask2 & 0x80000000L) != 0 ? source.textBackgroundOpacity : textBackgroundOpacity;
        // mask3 starts here, at index 64: bit 0x1 stands for textBackgroundPadding.
        float newTextBackgroundPadding = (mask3 & 1) != 0 ? source.textBackgroundPadding : textBackgroundPadding;
        float newTextBackgroundCornerRadius = (mask3 & 2) != 0 ? source.textBackgroundCornerRadius : textBackgroundCornerRadius;
        boolean newTextBackgroundWrapText = (mask3 & 4) != 0 ? source.textBackgroundWrapText : textBackgroundWrapText;
        boolean newTextBackgroundInverted = (mask3 & 8) != 0 ? source.textBackgroundInverted : textBackgroundInverted;
        SpanStyle newTextBackgroundGradient = (mask3 & 0x10) != 0 ? source.textBackgroundGradient : textBackgroundGradient;
        LineEnd newLineStart = (mask3 & 0x20) != 0 ? source.lineStart : lineStart;
        LineEnd newLineEnd = (mask3 & 0x40) != 0 ? source.lineEnd : lineEnd;
        boolean newRoundedLineEnds = (mask3 & 0x80) != 0 ? source.roundedLineEnds : roundedLineEnds;
        float newLineDashLength = (mask3 & 0x100) != 0 ? source.lineDashLength : lineDashLength;
        float newLineDashGap = (mask3 & 0x200) != 0 ? source.lineDashGap : lineDashGap;
        MediaType2 newFrameMediaKind = (mask3 & 0x400) != 0 ? source.frameMediaKind : frameMediaKind;
        String newFrameMediaUri = (mask3 & 0x800) != 0 ? source.frameMediaUri : frameMediaUri;
        String newMaskUri = (mask3 & 0x1000) != 0 ? source.maskUri : maskUri;
        // These five values come from source without any mask test. copyWith therefore cannot
        // change frame paddings or frameDefaultAngle, even though the defaulting constructor reads
        // bits 0x2000 to 0x20000 of mask3 for them.
        float newFramePaddingLeft = source.framePaddingLeft;
        float newFramePaddingTop = source.framePaddingTop;
        float newFramePaddingRight = source.framePaddingRight;
        float newFramePaddingBottom = source.framePaddingBottom;
        float newFrameDefaultAngle = source.frameDefaultAngle;
        String bgOriginalUriVal = (mask3 & 0x40000) != 0 ? source.bgOriginalUri : bgOriginalUri;
        String bgCutoutUriVal = (mask3 & 0x80000) != 0 ? source.bgCutoutUri : bgCutoutUri;
        String bgCutoutTrimmedUriVal = (mask3 & 0x100000) != 0 ? source.bgCutoutTrimmedUri : bgCutoutTrimmedUri;
        boolean newBgRemoveEnabled = (mask3 & 0x200000) != 0 ? source.bgRemoveEnabled : bgRemoveEnabled;
        boolean newBgTrimEnabled = (mask3 & 0x400000) != 0 ? source.bgTrimEnabled : bgTrimEnabled;
        String newEraserOriginalUri = (mask3 & 0x800000) != 0 ? source.eraserOriginalUri : eraserOriginalUri;
        String newEraseMaskUri = (mask3 & 0x1000000) != 0 ? source.eraseMaskUri : eraseMaskUri;
        float newEraseMaskRefWidth = (mask3 & 0x2000000) != 0 ? source.eraseMaskRefWidth : eraseMaskRefWidth;
        float newEraseMaskRefHeight = (mask3 & 0x4000000) != 0 ? source.eraseMaskRefHeight : eraseMaskRefHeight;
        float newEraseMaskRefFont = (mask3 & 0x8000000) != 0 ? source.eraseMaskRefFont : eraseMaskRefFont;
        BorderStyle newEraseMaskRefCrop = (mask3 & 0x10000000) != 0 ? source.eraseMaskRefCrop : eraseMaskRefCrop;
        // These L literals widen mask3 the same way as the mask2 test above. Only 0x80000000L
        // depends on sign extension; 0x20000000L and 0x40000000L fit in a positive int.
        SpanStyle newGradient = (mask3 & 0x20000000L) != 0 ? source.gradient : gradient;
        String newFramePreviewUri = (mask3 & 0x40000000L) != 0 ? source.framePreviewUri : framePreviewUri;
        long newFrameTintColor = (mask3 & 0x80000000L) != 0 ? source.frameTintColor : frameTintColor;
        // mask4 starts here, at index 96: bit 0x1 stands for tintEnabled.
        boolean newTintEnabled = (mask4 & 1) != 0 ? source.tintEnabled : tintEnabled;
        long newTintColor = (mask4 & 2) != 0 ? source.tintColor : tintColor;
        float newTintAlpha = (mask4 & 4) != 0 ? source.tintAlpha : tintAlpha;
        // frameCrop, framePadding and drawingStrokes are reused from source with no mask test;
        // bits 0x8, 0x10 and 0x20 of mask4 are unused here.
        BorderStyle frameCropVal = source.frameCrop;
        float framePaddingVal = source.framePadding;
        List drawingStrokesVal = source.drawingStrokes;
        String newInkStrokes = (mask4 & 0x40) != 0 ? source.inkStrokes : inkStrokes;
        int newInkRasterWidth = (mask4 & 0x80) != 0 ? source.inkRasterWidth : inkRasterWidth;
        long newInkPickedColor = (mask4 & 0x100) != 0 ? source.inkPickedColor : inkPickedColor;
        long newInkColor = (mask4 & 0x200) != 0 ? source.inkColor : inkColor;
        int newPuzzleKind = (mask4 & 0x400) != 0 ? source.puzzleKind : puzzleKind;
        int newPuzzleTheme = (mask4 & 0x800) != 0 ? source.puzzleTheme : puzzleTheme;
        int newPuzzlePieceCount = (mask4 & 0x1000) != 0 ? source.puzzlePieceCount : puzzlePieceCount;
        float newPuzzlePadding = (mask4 & 0x2000) != 0 ? source.puzzlePadding : puzzlePadding;
        float newPuzzleLayoutPadding = (mask4 & 0x4000) != 0 ? source.puzzleLayoutPadding : puzzleLayoutPadding;
        float newPuzzleCorner = (mask4 & 0x8000) != 0 ? source.puzzleCorner : puzzleCorner;
        long newPuzzleBgColor = (mask4 & 0x10000) != 0 ? source.puzzleBgColor : puzzleBgColor;
        float newPuzzleBgCorner = (mask4 & 0x20000) != 0 ? source.puzzleBgCorner : puzzleBgCorner;
        // List fields are passed on as references, so the copy and source share the same list
        // objects whenever the bit keeps them.
        List newPuzzleLineOffsets = (mask4 & 0x40000) != 0 ? source.puzzleLineOffsets : puzzleLineOffsets;
        List newPuzzlePieces = (mask4 & 0x80000) != 0 ? source.puzzlePieces : puzzlePieces;
        // Arguments must stay in the full constructor's parameter order. Swapping two neighbours
        // of the same type, such as the four padding floats, would still compile but would store
        // them in each other's fields.
        return new EditorObject(id, resolvedType, newX, newY, newWidth, newHeight, newRotation, newContent,
                newPreviewUri, newMediaUri, shapeTypeVal, newFillColor, newStrokeColor, newStrokeWidth,
                newBorderBlur, newBorderEnabled, newBorderOpacity, newStrokeStyle, newCornerRadius,
                newCornersIndependent, newCornerTopLeft, newCornerTopRight, newCornerBottomRight,
                newCornerBottomLeft, newOpacity, newLocked, newPositionLocked, newBlendMode, newShadow,
                newCrop, newMediaAspect, newIsArtwork, filterVal, newImageFilter, newShapeType,
                newLegacyShapeType, newAdjustments, newMuted, newVolume, newSpeed, newTrimStartMs,
                newTrimEndMs, newDurationMs, newFontName, newFontSize, baseWidthVal, newStraightWidth,
                newFontWeight, newTextAlignment, newLetterSpacing, newLineSpacing, newTextCaps,
                newTextItalic, newTextUnderline, newTextStrikethrough, newFontAdjustWeight,
                newFontAdjustWidth, newFontAdjustSlant, newPerspectiveX, newPerspectiveY, newCurve,
                newTextBackgroundEnabled, newTextBackgroundColor, newTextBackgroundOpacity,
                newTextBackgroundPadding, newTextBackgroundCornerRadius, newTextBackgroundWrapText,
                newTextBackgroundInverted, newTextBackgroundGradient, newLineStart, newLineEnd,
                newRoundedLineEnds, newLineDashLength, newLineDashGap, newFrameMediaKind, newFrameMediaUri,
                newMaskUri, newFramePaddingLeft, newFramePaddingTop, newFramePaddingRight,
                newFramePaddingBottom, newFrameDefaultAngle, bgOriginalUriVal, bgCutoutUriVal,
                bgCutoutTrimmedUriVal, newBgRemoveEnabled, newBgTrimEnabled, newEraserOriginalUri,
                newEraseMaskUri, newEraseMaskRefWidth, newEraseMaskRefHeight, newEraseMaskRefFont,
                newEraseMaskRefCrop, newGradient, newFramePreviewUri,
                newFrameTintColor, newTintEnabled, newTintColor, newTintAlpha,
                frameCropVal, framePaddingVal, drawingStrokesVal, newInkStrokes, newInkRasterWidth,
                newInkPickedColor, newInkColor, newPuzzleKind, newPuzzleTheme, newPuzzlePieceCount,
                newPuzzlePadding, newPuzzleLayoutPadding, newPuzzleCorner, newPuzzleBgColor,
                newPuzzleBgCorner, newPuzzleLineOffsets, newPuzzlePieces);
    }

    /**
     * Returns true only for the Text, Shape, SvgShape and Puzzle kinds, and only when crop has a
     * horizontal or vertical flip set. Any other kind returns false, whatever crop holds, and no
     * other crop value is consulted.
     */
    public final boolean hasActiveCrop() {
        if (type == LayerType.Text || type == LayerType.Shape ||
                type == LayerType.SvgShape || type == LayerType.Puzzle) {
            return crop.flipHorizontal || crop.flipVertical;
        }
        return false;
    }

    /**
     * Compares every field in declaration order and returns false at the first difference. Floats
     * go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, which matches
     * floatToIntBits in hashCode. Enums are compared by identity. Strings, style objects and lists
     * go through Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals,
     * so list fields rely on their own equals.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        // Same reference means equal without checking any field.
        if (this == other) return true;
        // instanceof is false for null, and because the class is final, no subclass instance can
        // pass this check.
        if (!(other instanceof EditorObject)) return false;
        EditorObject that = (EditorObject) other;

        // Checked first, so objects with different ids, such as two created from defaults, fail on
        // the first comparison.
        if (!Intrinsics.areEqual(this.objectId, that.objectId)) return false;
        if (this.type != that.type) return false;
        // Float.compare(0.0f, -0.0f) returns 1, so coordinates of 0.0f and -0.0f make two objects
        // unequal even though == would call them equal.
        if (Float.compare(this.positionX, that.positionX) != 0) return false;
        if (Float.compare(this.positionY, that.positionY) != 0) return false;
        if (Float.compare(this.width, that.width) != 0) return false;
        if (Float.compare(this.height, that.height) != 0) return false;
        if (Float.compare(this.rotation, that.rotation) != 0) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (!Intrinsics.areEqual(this.previewUri, that.previewUri)) return false;
        if (!Intrinsics.areEqual(this.mediaUri, that.mediaUri)) return false;
        if (this.shape != that.shape) return false;
        // Colors and other long fields are compared by value with !=, which is exact for
        // primitives.
        if (this.fillColor != that.fillColor) return false;
        if (this.strokeColor != that.strokeColor) return false;
        if (Float.compare(this.strokeWidth, that.strokeWidth) != 0) return false;
        if (Float.compare(this.borderBlur, that.borderBlur) != 0) return false;
        if (this.borderEnabled != that.borderEnabled) return false;
        if (Float.compare(this.borderOpacity, that.borderOpacity) != 0) return false;
        if (this.strokeStyle != that.strokeStyle) return false;
        if (Float.compare(this.cornerRadius, that.cornerRadius) != 0) return false;
        if (this.cornersIndependent != that.cornersIndependent) return false;
        if (Float.compare(this.cornerTopLeft, that.cornerTopLeft) != 0) return false;
        if (Float.compare(this.cornerTopRight, that.cornerTopRight) != 0) return false;
        if (Float.compare(this.cornerBottomRight, that.cornerBottomRight) != 0) return false;
        if (Float.compare(this.cornerBottomLeft, that.cornerBottomLeft) != 0) return false;
        if (Float.compare(this.opacity, that.opacity) != 0) return false;
        if (this.locked != that.locked) return false;
        if (this.positionLocked != that.positionLocked) return false;
        if (this.blendMode != that.blendMode) return false;
        if (!Intrinsics.areEqual(this.shadow, that.shadow)) return false;
        if (!Intrinsics.areEqual(this.crop, that.crop)) return false;
        if (Float.compare(this.mediaAspect, that.mediaAspect) != 0) return false;
        if (this.isArtwork != that.isArtwork) return false;
        if (!Intrinsics.areEqual(this.filter, that.filter)) return false;
        if (!Intrinsics.areEqual(this.imageFilter, that.imageFilter)) return false;
        if (this.shapeType != that.shapeType) return false;
        if (!Intrinsics.areEqual(this.legacyShapeType, that.legacyShapeType)) return false;
        if (!Intrinsics.areEqual(this.adjustments, that.adjustments)) return false;
        if (this.muted != that.muted) return false;
        if (Float.compare(this.volume, that.volume) != 0) return false;
        if (Float.compare(this.speed, that.speed) != 0) return false;
        if (this.trimStartMs != that.trimStartMs) return false;
        if (this.trimEndMs != that.trimEndMs) return false;
        if (this.durationMs != that.durationMs) return false;
        if (!Intrinsics.areEqual(this.fontName, that.fontName)) return false;
        if (Float.compare(this.fontSize, that.fontSize) != 0) return false;
        if (Float.compare(this.baseWidth, that.baseWidth) != 0) return false;
        if (Float.compare(this.straightWidth, that.straightWidth) != 0) return false;
        if (this.fontWeight != that.fontWeight) return false;
        if (this.textAlignment != that.textAlignment) return false;
        if (Float.compare(this.letterSpacing, that.letterSpacing) != 0) return false;
        if (Float.compare(this.lineSpacing, that.lineSpacing) != 0) return false;
        if (this.textCaps != that.textCaps) return false;
        if (this.textItalic != that.textItalic) return false;
        if (this.textUnderline != that.textUnderline) return false;
        if (this.textStrikethrough != that.textStrikethrough) return false;
        if (Float.compare(this.fontAdjustWeight, that.fontAdjustWeight) != 0) return false;
        if (Float.compare(this.fontAdjustWidth, that.fontAdjustWidth) != 0) return false;
        if (Float.compare(this.fontAdjustSlant, that.fontAdjustSlant) != 0) return false;
        if (Float.compare(this.perspectiveX, that.perspectiveX) != 0) return false;
        if (Float.compare(this.perspectiveY, that.perspectiveY) != 0) return false;
        if (Float.compare(this.curve, that.curve) != 0) return false;
        if (this.textBackgroundEnabled != that.textBackgroundEnabled) return false;
        if (this.textBackgroundColor != that.textBackgroundColor) return false;
        if (Float.compare(this.textBackgroundOpacity, that.textBackgroundOpacity) != 0) return false;
        if (Float.compare(this.textBackgroundPadding, that.textBackgroundPadding) != 0) return false;
        if (Float.compare(this.textBackgroundCornerRadius, that.textBackgroundCornerRadius) != 0) return false;
        if (this.textBackgroundWrapText != that.textBackgroundWrapText) return false;
        if (this.textBackgroundInverted != that.textBackgroundInverted) return false;
        if (!Intrinsics.areEqual(this.textBackgroundGradient, that.textBackgroundGradient)) return false;
        if (this.lineStart != that.lineStart) return false;
        if (this.lineEnd != that.lineEnd) return false;
        if (this.roundedLineEnds != that.roundedLineEnds) return false;
        if (Float.compare(this.lineDashLength, that.lineDashLength) != 0) return false;
        if (Float.compare(this.lineDashGap, that.lineDashGap) != 0) return false;
        if (this.frameMediaKind != that.frameMediaKind) return false;
        if (!Intrinsics.areEqual(this.frameMediaUri, that.frameMediaUri)) return false;
        if (!Intrinsics.areEqual(this.maskUri, that.maskUri)) return false;
        if (Float.compare(this.framePaddingLeft, that.framePaddingLeft) != 0) return false;
        if (Float.compare(this.framePaddingTop, that.framePaddingTop) != 0) return false;
        if (Float.compare(this.framePaddingRight, that.framePaddingRight) != 0) return false;
        if (Float.compare(this.framePaddingBottom, that.framePaddingBottom) != 0) return false;
        if (Float.compare(this.frameDefaultAngle, that.frameDefaultAngle) != 0) return false;
        if (!Intrinsics.areEqual(this.bgOriginalUri, that.bgOriginalUri)) return false;
        if (!Intrinsics.areEqual(this.bgCutoutUri, that.bgCutoutUri)) return false;
        if (!Intrinsics.areEqual(this.bgCutoutTrimmedUri, that.bgCutoutTrimmedUri)) return false;
        if (this.bgRemoveEnabled != that.bgRemoveEnabled) return false;
        if (this.bgTrimEnabled != that.bgTrimEnabled) return false;
        if (!Intrinsics.areEqual(this.eraserOriginalUri, that.eraserOriginalUri)) return false;
        if (!Intrinsics.areEqual(this.eraseMaskUri, that.eraseMaskUri)) return false;
        if (Float.compare(this.eraseMaskRefWidth, that.eraseMaskRefWidth) != 0) return false;
        if (Float.compare(this.eraseMaskRefHeight, that.eraseMaskRefHeight) != 0) return false;
        if (Float.compare(this.eraseMaskRefFont, that.eraseMaskRefFont) != 0) return false;
        if (!Intrinsics.areEqual(this.eraseMaskRefCrop, that.eraseMaskRefCrop)) return false;
        if (!Intrinsics.areEqual(this.gradient, that.gradient)) return false;
        if (!Intrinsics.areEqual(this.framePreviewUri, that.framePreviewUri)) return false;
        if (this.frameTintColor != that.frameTintColor) return false;
        if (this.tintEnabled != that.tintEnabled) return false;
        if (this.tintColor != that.tintColor) return false;
        if (Float.compare(this.tintAlpha, that.tintAlpha) != 0) return false;
        if (!Intrinsics.areEqual(this.frameCrop, that.frameCrop)) return false;
        if (Float.compare(this.framePadding, that.framePadding) != 0) return false;
        // List fields reach areEqual like any other reference, so their equality depends on their
        // element order and contents only as far as the list's own equals defines it.
        if (!Intrinsics.areEqual(this.drawingStrokes, that.drawingStrokes)) return false;
        if (!Intrinsics.areEqual(this.inkStrokes, that.inkStrokes)) return false;
        if (this.inkRasterWidth != that.inkRasterWidth) return false;
        if (this.inkPickedColor != that.inkPickedColor) return false;
        if (this.inkColor != that.inkColor) return false;
        if (this.puzzleKind != that.puzzleKind) return false;
        if (this.puzzleTheme != that.puzzleTheme) return false;
        if (this.puzzlePieceCount != that.puzzlePieceCount) return false;
        if (Float.compare(this.puzzlePadding, that.puzzlePadding) != 0) return false;
        if (Float.compare(this.puzzleLayoutPadding, that.puzzleLayoutPadding) != 0) return false;
        if (Float.compare(this.puzzleCorner, that.puzzleCorner) != 0) return false;
        if (this.puzzleBgColor != that.puzzleBgColor) return false;
        if (Float.compare(this.puzzleBgCorner, that.puzzleBgCorner) != 0) return false;
        if (!Intrinsics.areEqual(this.puzzleLineOffsets, that.puzzleLineOffsets)) return false;
        if (!Intrinsics.areEqual(this.puzzlePieces, that.puzzlePieces)) return false;

        return true;
    }

    /**
     * Folds each field into result with result = 31·result + fieldHash, in the same order equals
     * uses, so equal objects hash alike. Int overflow simply wraps. Every reference field is
     * dereferenced, so a null one throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        // The seed is the id's string hash, so objects with distinct random ids usually land in
        // different buckets.
        int result = this.objectId.hashCode();
        result = 31 * result + this.type.hashCode();
        // floatToIntBits maps every NaN to one bit pattern, in line with Float.compare in equals.
        // For example, 0.5f maps to 0x3F000000, or 1056964608.
        result = 31 * result + Float.floatToIntBits(this.positionX);
        result = 31 * result + Float.floatToIntBits(this.positionY);
        result = 31 * result + Float.floatToIntBits(this.width);
        result = 31 * result + Float.floatToIntBits(this.height);
        result = 31 * result + Float.floatToIntBits(this.rotation);
        result = 31 * result + this.content.hashCode();
        result = 31 * result + this.previewUri.hashCode();
        result = 31 * result + this.mediaUri.hashCode();
        result = 31 * result + this.shape.hashCode();
        // Long.hashCode XORs the high and low 32-bit halves, so for example 0L contributes 0.
        result = 31 * result + Long.hashCode(this.fillColor);
        result = 31 * result + Long.hashCode(this.strokeColor);
        result = 31 * result + Float.floatToIntBits(this.strokeWidth);
        result = 31 * result + Float.floatToIntBits(this.borderBlur);
        // Boolean.hashCode contributes 1231 for true and 1237 for false.
        result = 31 * result + Boolean.hashCode(this.borderEnabled);
        result = 31 * result + Float.floatToIntBits(this.borderOpacity);
        result = 31 * result + this.strokeStyle.hashCode();
        result = 31 * result + Float.floatToIntBits(this.cornerRadius);
        result = 31 * result + Boolean.hashCode(this.cornersIndependent);
        result = 31 * result + Float.floatToIntBits(this.cornerTopLeft);
        result = 31 * result + Float.floatToIntBits(this.cornerTopRight);
        result = 31 * result + Float.floatToIntBits(this.cornerBottomRight);
        result = 31 * result + Float.floatToIntBits(this.cornerBottomLeft);
        result = 31 * result + Float.floatToIntBits(this.opacity);
        result = 31 * result + Boolean.hashCode(this.locked);
        result = 31 * result + Boolean.hashCode(this.positionLocked);
        result = 31 * result + this.blendMode.hashCode();
        result = 31 * result + this.shadow.hashCode();
        result = 31 * result + this.crop.hashCode();
        result = 31 * result + Float.floatToIntBits(this.mediaAspect);
        result = 31 * result + Boolean.hashCode(this.isArtwork);
        result = 31 * result + this.filter.hashCode();
        result = 31 * result + this.imageFilter.hashCode();
        result = 31 * result + this.shapeType.hashCode();
        result = 31 * result + this.legacyShapeType.hashCode();
        result = 31 * result + this.adjustments.hashCode();
        result = 31 * result + Boolean.hashCode(this.muted);
        result = 31 * result + Float.floatToIntBits(this.volume);
        result = 31 * result + Float.floatToIntBits(this.speed);
        result = 31 * result + Long.hashCode(this.trimStartMs);
        result = 31 * result + Long.hashCode(this.trimEndMs);
        result = 31 * result + Long.hashCode(this.durationMs);
        result = 31 * result + this.fontName.hashCode();
        result = 31 * result + Float.floatToIntBits(this.fontSize);
        result = 31 * result + Float.floatToIntBits(this.baseWidth);
        result = 31 * result + Float.floatToIntBits(this.straightWidth);
        // Integer.hashCode returns the value itself; for example, a fontWeight of 400 adds 400.
        result = 31 * result + Integer.hashCode(this.fontWeight);
        result = 31 * result + this.textAlignment.hashCode();
        result = 31 * result + Float.floatToIntBits(this.letterSpacing);
        result = 31 * result + Float.floatToIntBits(this.lineSpacing);
        result = 31 * result + Integer.hashCode(this.textCaps);
        result = 31 * result + Boolean.hashCode(this.textItalic);
        result = 31 * result + Boolean.hashCode(this.textUnderline);
        result = 31 * result + Boolean.hashCode(this.textStrikethrough);
        result = 31 * result + Float.floatToIntBits(this.fontAdjustWeight);
        result = 31 * result + Float.floatToIntBits(this.fontAdjustWidth);
        result = 31 * result + Float.floatToIntBits(this.fontAdjustSlant);
        result = 31 * result + Float.floatToIntBits(this.perspectiveX);
        result = 31 * result + Float.floatToIntBits(this.perspectiveY);
        result = 31 * result + Float.floatToIntBits(this.curve);
        result = 31 * result + Boolean.hashCode(this.textBackgroundEnabled);
        result = 31 * result + Long.hashCode(this.textBackgroundColor);
        result = 31 * result + Float.floatToIntBits(this.textBackgroundOpacity);
        result = 31 * result + Float.floatToIntBits(this.textBackgroundPadding);
        result = 31 * result + Float.floatToIntBits(this.textBackgroundCornerRadius);
        result = 31 * result + Boolean.hashCode(this.textBackgroundWrapText);
        result = 31 * result + Boolean.hashCode(this.textBackgroundInverted);
        result = 31 * result + this.textBackgroundGradient.hashCode();
        result = 31 * result + this.lineStart.hashCode();
        result = 31 * result + this.lineEnd.hashCode();
        result = 31 * result + Boolean.hashCode(this.roundedLineEnds);
        result = 31 * result + Float.floatToIntBits(this.lineDashLength);
        result = 31 * result + Float.floatToIntBits(this.lineDashGap);
        result = 31 * result + this.frameMediaKind.hashCode();
        result = 31 * result + this.frameMediaUri.hashCode();
        result = 31 * result + this.maskUri.hashCode();
        result = 31 * result + Float.floatToIntBits(this.framePaddingLeft);
        result = 31 * result + Float.floatToIntBits(this.framePaddingTop);
        result = 31 * result + Float.floatToIntBits(this.framePaddingRight);
        result = 31 * result + Float.floatToIntBits(this.framePaddingBottom);
        result = 31 * result + Float.floatToIntBits(this.frameDefaultAngle);
        result = 31 * result + this.bgOriginalUri.hashCode();
        result = 31 * result + this.bgCutoutUri.hashCode();
        result = 31 * result + this.bgCutoutTrimmedUri.hashCode();
        result = 31 * result + Boolean.hashCode(this.bgRemoveEnabled);
        result = 31 * result + Boolean.hashCode(this.bgTrimEnabled);
        result = 31 * result + this.eraserOriginalUri.hashCode();
        result = 31 * result + this.eraseMaskUri.hashCode();
        result = 31 * result + Float.floatToIntBits(this.eraseMaskRefWidth);
        result = 31 * result + Float.floatToIntBits(this.eraseMaskRefHeight);
        result = 31 * result + Float.floatToIntBits(this.eraseMaskRefFont);
        result = 31 * result + this.eraseMaskRefCrop.hashCode();
        result = 31 * result + this.gradient.hashCode();
        result = 31 * result + this.framePreviewUri.hashCode();
        result = 31 * result + Long.hashCode(this.frameTintColor);
        result = 31 * result + Boolean.hashCode(this.tintEnabled);
        result = 31 * result + Long.hashCode(this.tintColor);
        result = 31 * result + Float.floatToIntBits(this.tintAlpha);
        result = 31 * result + this.frameCrop.hashCode();
        result = 31 * result + Float.floatToIntBits(this.framePadding);
        // Uses the list's own hashCode, which agrees with its equals, matching the areEqual test
        // in equals.
        result = 31 * result + this.drawingStrokes.hashCode();
        result = 31 * result + this.inkStrokes.hashCode();
        result = 31 * result + Integer.hashCode(this.inkRasterWidth);
        result = 31 * result + Long.hashCode(this.inkPickedColor);
        result = 31 * result + Long.hashCode(this.inkColor);
        result = 31 * result + Integer.hashCode(this.puzzleKind);
        result = 31 * result + Integer.hashCode(this.puzzleTheme);
        result = 31 * result + Integer.hashCode(this.puzzlePieceCount);
        result = 31 * result + Float.floatToIntBits(this.puzzlePadding);
        result = 31 * result + Float.floatToIntBits(this.puzzleLayoutPadding);
        result = 31 * result + Float.floatToIntBits(this.puzzleCorner);
        result = 31 * result + Long.hashCode(this.puzzleBgColor);
        result = 31 * result + Float.floatToIntBits(this.puzzleBgCorner);
        result = 31 * result + this.puzzleLineOffsets.hashCode();
        result = 31 * result + this.puzzlePieces.hashCode();
        return result;
    }

    /**
     * Prints every field as name=value inside EditorObject(...), in declaration order. objectId
     * appears under the label id, and positionX and positionY under x and y. Long colors print as
     * decimal numbers, and nested objects and lists print through their own toString.
     * StringBuilder turns a null reference into the text null, so this method does not throw on a
     * null field.
     */
    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // This label reads id, not objectId, so anything parsing this text must expect the shorter
        // names.
        builder.append("EditorObject(id=");
        builder.append(this.objectId);
        builder.append(", type=");
        builder.append(this.type);
        // The position is printed under x and y rather than the field names.
        builder.append(", x=");
        builder.append(this.positionX);
        builder.append(", y=");
        builder.append(this.positionY);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", rotation=");
        builder.append(this.rotation);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", previewUri=");
        builder.append(this.previewUri);
        builder.append(", mediaUri=");
        builder.append(this.mediaUri);
        builder.append(", shape=");
        builder.append(this.shape);
        builder.append(", fillColor=");
        builder.append(this.fillColor);
        builder.append(", strokeColor=");
        builder.append(this.strokeColor);
        builder.append(", strokeWidth=");
        builder.append(this.strokeWidth);
        builder.append(", borderBlur=");
        builder.append(this.borderBlur);
        builder.append(", borderEnabled=");
        builder.append(this.borderEnabled);
        builder.append(", borderOpacity=");
        builder.append(this.borderOpacity);
        builder.append(", strokeStyle=");
        builder.append(this.strokeStyle);
        builder.append(", cornerRadius=");
        builder.append(this.cornerRadius);
        builder.append(", cornersIndependent=");
        builder.append(this.cornersIndependent);
        builder.append(", cornerTopLeft=");
        builder.append(this.cornerTopLeft);
        builder.append(", cornerTopRight=");
        builder.append(this.cornerTopRight);
        builder.append(", cornerBottomRight=");
        builder.append(this.cornerBottomRight);
        builder.append(", cornerBottomLeft=");
        builder.append(this.cornerBottomLeft);
        builder.append(", opacity=");
        builder.append(this.opacity);
        builder.append(", locked=");
        builder.append(this.locked);
        builder.append(", positionLocked=");
        builder.append(this.positionLocked);
        builder.append(", blendMode=");
        builder.append(this.blendMode);
        builder.append(", shadow=");
        builder.append(this.shadow);
        builder.append(", crop=");
        builder.append(this.crop);
        builder.append(", mediaAspect=");
        builder.append(this.mediaAspect);
        builder.append(", isArtwork=");
        builder.append(this.isArtwork);
        builder.append(", filter=");
        builder.append(this.filter);
        builder.append(", imageFilter=");
        builder.append(this.imageFilter);
        builder.append(", shapeType=");
        builder.append(this.shapeType);
        builder.append(", legacyShapeType=");
        builder.append(this.legacyShapeType);
        builder.append(", adjustments=");
        builder.append(this.adjustments);
        builder.append(", muted=");
        builder.append(this.muted);
        builder.append(", volume=");
        builder.append(this.volume);
        builder.append(", speed=");
        builder.append(this.speed);
        builder.append(", trimStartMs=");
        builder.append(this.trimStartMs);
        builder.append(", trimEndMs=");
        builder.append(this.trimEndMs);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", fontName=");
        builder.append(this.fontName);
        builder.append(", fontSize=");
        builder.append(this.fontSize);
        builder.append(", baseWidth=");
        builder.append(this.baseWidth);
        builder.append(", straightWidth=");
        builder.append(this.straightWidth);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", textAlignment=");
        builder.append(this.textAlignment);
        builder.append(", letterSpacing=");
        builder.append(this.letterSpacing);
        builder.append(", lineSpacing=");
        builder.append(this.lineSpacing);
        builder.append(", textCaps=");
        builder.append(this.textCaps);
        builder.append(", textItalic=");
        builder.append(this.textItalic);
        builder.append(", textUnderline=");
        builder.append(this.textUnderline);
        builder.append(", textStrikethrough=");
        builder.append(this.textStrikethrough);
        builder.append(", fontAdjustWeight=");
        builder.append(this.fontAdjustWeight);
        builder.append(", fontAdjustWidth=");
        builder.append(this.fontAdjustWidth);
        builder.append(", fontAdjustSlant=");
        builder.append(this.fontAdjustSlant);
        builder.append(", perspectiveX=");
        builder.append(this.perspectiveX);
        builder.append(", perspectiveY=");
        builder.append(this.perspectiveY);
        builder.append(", curve=");
        builder.append(this.curve);
        builder.append(", textBackgroundEnabled=");
        builder.append(this.textBackgroundEnabled);
        builder.append(", textBackgroundColor=");
        builder.append(this.textBackgroundColor);
        builder.append(", textBackgroundOpacity=");
        builder.append(this.textBackgroundOpacity);
        builder.append(", textBackgroundPadding=");
        builder.append(this.textBackgroundPadding);
        builder.append(", textBackgroundCornerRadius=");
        builder.append(this.textBackgroundCornerRadius);
        builder.append(", textBackgroundWrapText=");
        builder.append(this.textBackgroundWrapText);
        builder.append(", textBackgroundInverted=");
        builder.append(this.textBackgroundInverted);
        builder.append(", textBackgroundGradient=");
        builder.append(this.textBackgroundGradient);
        builder.append(", lineStart=");
        builder.append(this.lineStart);
        builder.append(", lineEnd=");
        builder.append(this.lineEnd);
        builder.append(", roundedLineEnds=");
        builder.append(this.roundedLineEnds);
        builder.append(", lineDashLength=");
        builder.append(this.lineDashLength);
        builder.append(", lineDashGap=");
        builder.append(this.lineDashGap);
        builder.append(", frameMediaKind=");
        builder.append(this.frameMediaKind);
        builder.append(", frameMediaUri=");
        builder.append(this.frameMediaUri);
        builder.append(", maskUri=");
        builder.append(this.maskUri);
        builder.append(", framePaddingLeft=");
        builder.append(this.framePaddingLeft);
        builder.append(", framePaddingTop=");
        builder.append(this.framePaddingTop);
        builder.append(", framePaddingRight=");
        builder.append(this.framePaddingRight);
        builder.append(", framePaddingBottom=");
        builder.append(this.framePaddingBottom);
        builder.append(", frameDefaultAngle=");
        builder.append(this.frameDefaultAngle);
        builder.append(", bgOriginalUri=");
        builder.append(this.bgOriginalUri);
        builder.append(", bgCutoutUri=");
        builder.append(this.bgCutoutUri);
        builder.append(", bgCutoutTrimmedUri=");
        builder.append(this.bgCutoutTrimmedUri);
        builder.append(", bgRemoveEnabled=");
        builder.append(this.bgRemoveEnabled);
        builder.append(", bgTrimEnabled=");
        builder.append(this.bgTrimEnabled);
        builder.append(", eraserOriginalUri=");
        builder.append(this.eraserOriginalUri);
        builder.append(", eraseMaskUri=");
        builder.append(this.eraseMaskUri);
        builder.append(", eraseMaskRefWidth=");
        builder.append(this.eraseMaskRefWidth);
        builder.append(", eraseMaskRefHeight=");
        builder.append(this.eraseMaskRefHeight);
        builder.append(", eraseMaskRefFont=");
        builder.append(this.eraseMaskRefFont);
        builder.append(", eraseMaskRefCrop=");
        builder.append(this.eraseMaskRefCrop);
        builder.append(", gradient=");
        builder.append(this.gradient);
        builder.append(", framePreviewUri=");
        builder.append(this.framePreviewUri);
        builder.append(", frameTintColor=");
        builder.append(this.frameTintColor);
        builder.append(", tintEnabled=");
        builder.append(this.tintEnabled);
        builder.append(", tintColor=");
        builder.append(this.tintColor);
        builder.append(", tintAlpha=");
        builder.append(this.tintAlpha);
        builder.append(", frameCrop=");
        builder.append(this.frameCrop);
        builder.append(", framePadding=");
        builder.append(this.framePadding);
        // Lists print in full through their own toString, so a large stroke or piece list makes
        // this string long.
        builder.append(", drawingStrokes=");
        builder.append(this.drawingStrokes);
        builder.append(", inkStrokes=");
        builder.append(this.inkStrokes);
        builder.append(", inkRasterWidth=");
        builder.append(this.inkRasterWidth);
        builder.append(", inkPickedColor=");
        builder.append(this.inkPickedColor);
        builder.append(", inkColor=");
        builder.append(this.inkColor);
        builder.append(", puzzleKind=");
        builder.append(this.puzzleKind);
        builder.append(", puzzleTheme=");
        builder.append(this.puzzleTheme);
        builder.append(", puzzlePieceCount=");
        builder.append(this.puzzlePieceCount);
        builder.append(", puzzlePadding=");
        builder.append(this.puzzlePadding);
        builder.append(", puzzleLayoutPadding=");
        builder.append(this.puzzleLayoutPadding);
        builder.append(", puzzleCorner=");
        builder.append(this.puzzleCorner);
        builder.append(", puzzleBgColor=");
        builder.append(this.puzzleBgColor);
        builder.append(", puzzleBgCorner=");
        builder.append(this.puzzleBgCorner);
        builder.append(", puzzleLineOffsets=");
        builder.append(this.puzzleLineOffsets);
        builder.append(", puzzlePieces=");
        builder.append(this.puzzlePieces);
        // The closing parenthesis completes the Kotlin data-class style of output that the opening
        // label begins.
        builder.append(")");
        return builder.toString();
    }
}
