/*
 * Holds the crop presets and the geometry behind a rotatable crop overlay. CropOverlay keeps
 * remembered state (drag offset, bounds rectangle, chosen preset, a boolean flag, image aspect
 * ratio, suggested rectangle, zoom and skew) and resets most of it when the size of imageBounds
 * changes. It loads the model into a painter to learn the image's aspect ratio, then passes all of
 * that state to CropOverlayContent through OverlayHost. The static helpers share one packing
 * convention: a long holds the x or width float bits in its high 32 bits and y or height in its
 * low 32. computeCropBounds gives a base box that the other helpers scale by a scale state and
 * rotate by getRotationAngle; constrainRotatedCrop makes the rotated box cover a bounds rectangle,
 * and fitRotatedRect keeps a rectangle inside the rotated box.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CropUtils {
    /**
     * List order matters. The first entry (Custom, null ratio) is the fallback when no ratio
     * matches. The circle lookup takes the first entry whose circle flag is set. The ratio lookup
     * skips entries with a null ratio or the circle flag, so a 1:1 image resolves to Square rather
     * than Circle.
     */
    public static final List presets = ListUtils.asList(new Handle[]{
            new Handle("Custom", null, Integer.valueOf(R.string.crop_preset_custom), 4),
            new Handle("Square", Float.valueOf(1.0f), Integer.valueOf(R.string.crop_preset_square), 4),
            new Handle("Circle", Float.valueOf(1.0f), true, Integer.valueOf(R.string.crop_preset_circle)),
            new Handle("16:9", Float.valueOf(1.7777778f), null, 12),
            new Handle("5:4", Float.valueOf(1.25f), null, 12),
            new Handle("4:3", Float.valueOf(1.3333334f), null, 12),
            new Handle("3:2", Float.valueOf(1.5f), null, 12),
            new Handle("9:16", Float.valueOf(0.5625f), null, 12),
            new Handle("4:5", Float.valueOf(0.8f), null, 12),
            new Handle("3:4", Float.valueOf(0.75f), null, 12),
            new Handle("2:3", Float.valueOf(0.6666667f), null, 12)
    });

    /**
     * Sets up and shows the crop overlay for one image. Each remembered value is read and written
     * in a fixed order within the restart group, so adding, removing or reordering a remember step
     * shifts which stored value each later read receives. Most of the state is recreated whenever
     * the packed size of imageBounds changes, so a new image size starts from a fresh offset-free
     * crop.
     */
    public static final void CropOverlay(final Rect2 imageBounds, final float rotationAngle, final Object model, final BorderStyle border, final boolean circle, final Function0 function0, final QuadFunction quadFunction, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1419738844);
        // Each listed parameter adds its higher bit when the composer reports it changed and its
        // lower bit otherwise. These bits are ORed onto the caller's changed flags, and the circle
        // check further down reads them back.
        int dirty = changed | (composerImpl.changed(imageBounds) ? 4 : 2) | (composerImpl.changed(rotationAngle) ? 32 : 16) | (composerImpl.changedInstance(model) ? 256 : 128) | (composerImpl.changed(border) ? 2048 : 1024) | (composerImpl.changed(circle) ? 16384 : 8192) | (composerImpl.changedInstance(quadFunction) ? 1048576 : 524288);
        // When the composer reports that nothing relevant changed, the whole body is skipped. Only
        // the restart scope is refreshed at the end.
        if (!composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposableLambdaFactory.rememberLambda(false, function0, composerImpl, 48, 1);
            Object offsetValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (offsetValue == empty) {
                // The drag offset starts at the origin and survives recomposition because it is
                // remembered.
                offsetValue = StateFactory.mutableStateOf(new Offset(0L));
                composerImpl.updateRememberedValue(offsetValue);
            }
            final MutableState offsetState = (MutableState) offsetValue;
            // XOR with both sign bits negates the packed offset
            final Rect2 absoluteCropRect = imageBounds.shiftByPacked(((Offset) offsetState.getValue()).packed ^ 0x8000000080000000L);
            boolean boundsInvalidated = composerImpl.changed(imageBounds.toPackedSize());
            Object boundsValue = composerImpl.rememberedValue();
            if (boundsInvalidated || boundsValue == empty) {
                // The bounds state is a rectangle anchored at the origin with the same width and
                // height as imageBounds. It is rebuilt only when that size changes.
                boundsValue = StateFactory.mutableStateOf(RectFactory.create(0L, imageBounds.toPackedSize()));
                composerImpl.updateRememberedValue(boundsValue);
            }
            final MutableState absoluteBoundsState = (MutableState) boundsValue;
            boolean sizeInvalidated = composerImpl.changed(imageBounds.toPackedSize());
            int circleBits = dirty & 0xe000;
            // circleBits equals 16384 exactly when the circle parameter's bits in dirty mark it as
            // changed. Toggling circle therefore re-selects the preset even if the size is the
            // same.
            boolean presetInvalidated = sizeInvalidated | circleBits == 16384;
            Object presetValue = composerImpl.rememberedValue();
            if (presetInvalidated || presetValue == empty) {
                float w = imageBounds.right - imageBounds.left;
                float h = imageBounds.bottom - imageBounds.top;
                // The ratio divides by at least 1, so a height under one pixel cannot blow the
                // ratio up. For a 1920 by 1080 bounds the ratio is about 1.7778.
                float initRatio = w / (h < 1.0f ? 1.0f : h);
                Handle preset;
                // In circle mode the first preset with the circle flag set is chosen. If none
                // existed, a NoSuchElement error would be raised and the method would return
                // before creating any state.
                if (circle) {
                    Iterator iterator = ((Iterable) presets).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            ExceptionsH.throwNoSuchElement("Collection contains no element matching the predicate.");
                            return;
                        }
                        preset = (Handle) iterator.next();
                    } while (!preset.circle);
                } else if (!(initRatio <= 0.0f) && Math.abs(initRatio) <= Float.MAX_VALUE) {
                    Iterator iterator = ((Iterable) presets).iterator();
                    Object match;
                    Handle candidate;
                    Float ratio;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        candidate = (Handle) match;
                        ratio = candidate.ratio;
                    } while (ratio == null || candidate.circle || !(Math.abs(ratio.floatValue() - initRatio) <= candidate.ratio * 0.01f));
                    preset = (Handle) match;
                    if (preset == null) {
                        // With no ratio match, the first preset, Custom, is used.
                        preset = (Handle) CollectionUtils.first(presets);
                    }
                } else {
                    preset = (Handle) CollectionUtils.first(presets);
                }
                presetValue = StateFactory.mutableStateOf(preset);
                composerImpl.updateRememberedValue(presetValue);
            }
            MutableState selectedPresetState = (MutableState) presetValue;
            boolean flagInvalidated = composerImpl.changed(imageBounds.toPackedSize()) | circleBits == 16384;
            Object flagValue = composerImpl.rememberedValue();
            if (flagInvalidated || flagValue == empty) {
                // This flag starts false and is reset to false whenever the size or the circle
                // parameter changes.
                flagValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(flagValue);
            }
            MutableState flagState = (MutableState) flagValue;
            Object ratioValue = composerImpl.rememberedValue();
            // The image aspect ratio is created once with 0 and is not reset on a size change. It
            // is overwritten below once the image has loaded.
            final FloatState aspectRatio = (FloatState) (ratioValue == empty ? TextUtils2.rememberFloatHolder(0.0f, composerImpl) : ratioValue);
            boolean suggestedInvalidated = composerImpl.changed(imageBounds.toPackedSize());
            Object suggestedValue = composerImpl.rememberedValue();
            if (suggestedInvalidated || suggestedValue == empty) {
                // The suggested rectangle is cleared to null on every size change.
                suggestedValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(suggestedValue);
            }
            MutableState suggestedRectState = (MutableState) suggestedValue;
            boolean zoomInvalidated = composerImpl.changed(imageBounds.toPackedSize());
            Object zoomValue = composerImpl.rememberedValue();
            // Zoom restarts at 1 and skew at 0 each time the bounds size changes.
            // rememberFloatHolder is only called on those paths.
            final FloatState rotationZoomState = (FloatState) (zoomInvalidated || zoomValue == empty ? TextUtils2.rememberFloatHolder(1.0f, composerImpl) : zoomValue);
            boolean skewInvalidated = composerImpl.changed(imageBounds.toPackedSize());
            Object skewValue = composerImpl.rememberedValue();
            final FloatState skewDegrees = (FloatState) (skewInvalidated || skewValue == empty ? TextUtils2.rememberFloatHolder(0.0f, composerImpl) : skewValue);
            final Renderer imageLoaderResult = Checker.rememberPainter(model, ExposureIconCache.rememberCache(composerImpl), null, null, null, composerImpl, 60);
            ValueFlow loadState = imageLoaderResult.state;
            // The painter's load-state flow is collected as state, so a change in load status
            // recomposes this function.
            LoadResult loadResult = (LoadResult) DragFrame.collectAsState(loadState, loadState.getValue(), composerImpl, 0, 0).getValue();
            FloatPairHolder loaded;
            if (loadResult instanceof FloatPairHolder) {
                loaded = (FloatPairHolder) loadResult;
            } else {
                loaded = null;
            }
            // Only a loaded result with positive height updates the aspect ratio, which guards
            // against dividing by zero. For example, a 4000 by 3000 image stores 1.3333.
            if (loaded != null) {
                ErrorInfo asset = loaded.pair.info;
                if (asset.getHeight() > 0) {
                    aspectRatio.set((float) asset.getWidth() / asset.getHeight());
                }
            }
            DensityConverter density = (DensityConverter) composerImpl.consume(LocalColorScheme.localDensity);
            // Handle size and the extra gap are fixed sizes converted to pixels through the
            // current density, so they scale with the screen.
            float handleSizePx = density.toPx(30.0f);
            float extraGapPx = density.toPx(44.0f);
            double radians = Math.toRadians(rotationAngle);
            // The cosine and sine come only from the rotationAngle parameter. They are computed
            // once per run and shared with the overlay content.
            final float cosValue = (float) Math.cos(radians);
            final float sinValue = (float) Math.sin(radians);
            OverlayHost.show(ComposableLambdaFactory.composableLambda(479059928, new CropOverlayContent(offsetState, density, imageBounds, border, absoluteCropRect, cosValue, sinValue, absoluteBoundsState, handleSizePx, selectedPresetState, flagState, rotationZoomState, skewDegrees, suggestedRectState, extraGapPx, rotationAngle, quadFunction, imageLoaderResult, aspectRatio, function0), composerImpl), composerImpl, 6);
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // The restart block re-invokes CropOverlay with the same arguments when this scope is
            // invalidated.
            updateScope.block = new CropOverlayRestart(imageBounds, rotationAngle, model, border, circle, function0, quadFunction, changed);
        }
    }

    /**
     * Returns the base crop box in the rect's local space, with the origin at 0,0. The box is the
     * smallest box with the target aspect ratio that covers the rect. It is then multiplied by
     * border.scale and centered at the rect's middle, shifted by border.centerX and centerY given
     * as fractions of the width and height.
     */
    public static final Rect2 computeCropBounds(Rect2 rect, BorderStyle border, FloatState aspectRatioState) {
        float width = rect.right - rect.left;
        float height = rect.bottom - rect.top;
        // With no positive ratio, or a width or height that is zero or negative, the whole rect
        // moved to the origin is returned unscaled.
        if (aspectRatioState.get() <= 0.0f || width <= 0.0f || height <= 0.0f) {
            return new Rect2(0.0f, 0.0f, width, height);
        }
        float targetWidth = width;
        float targetHeight = height;
        // Only one dimension grows so the box still covers the rect. For a 400 by 300 rect (ratio
        // 1.333), a ratio of 2 gives a width of 600 by 300, while a ratio of 1 gives 400 by 400.
        if (aspectRatioState.get() > width / height) {
            targetWidth = aspectRatioState.get() * height;
        } else {
            targetHeight = width / aspectRatioState.get();
        }
        Float zoom = border.scale;
        // A zero scale is treated as no scaling, a factor of 1. This keeps the box from collapsing
        // to a point.
        if (zoom.floatValue() == 0.0f) {
            zoom = null;
        }
        float len = zoom != null ? zoom.floatValue() : 1.0f;
        float boxWidth = targetWidth * len;
        float boxHeight = targetHeight * len;
        // For example, centerX 0.1 on a width of 400 places the center at 40 + 200 = 240.
        float centerX = border.centerX * width + width / 2.0f;
        float centerY = border.centerY * height + height / 2.0f;
        float halfBoxWidth = boxWidth / 2.0f;
        float halfBoxHeight = boxHeight / 2.0f;
        return new Rect2(centerX - halfBoxWidth, centerY - halfBoxHeight, centerX + halfBoxWidth, centerY + halfBoxHeight);
    }

    /**
     * Raises scaleState and moves centerState so the rotated, scaled crop box fully covers the
     * rectangle held in boundsState. The rotation angle comes from getRotationAngle. The method
     * returns without change when the base box is 1 pixel or smaller in either direction, and it
     * writes centerState only at the very end.
     */
    public static final void constrainRotatedCrop(Rect2 imageBounds, BorderStyle border, FloatState aspectRatioState, FloatState rotationState, MutableState boundsState, FloatState scaleState, MutableState centerState) {
        Rect2 fit = computeCropBounds(imageBounds, border, aspectRatioState);
        float top = fit.top;
        float bottomEdge = fit.bottom;
        float width = fit.right - fit.left;
        if (width <= 1.0f) {
            return;
        }
        float height = bottomEdge - top;
        if (height <= 1.0f) {
            return;
        }
        double radians = Math.toRadians(getRotationAngle(border, rotationState));
        float cosAngle = (float) Math.cos(radians);
        float sinAngle = (float) Math.sin(radians);
        Offset[] corners = new Offset[4];
        // The four corners are taken in the order top-left, top-right, bottom-right, bottom-left,
        // each packed with x in the high bits and y in the low bits.
        long topLeft = ((Rect2) boundsState.getValue()).getPackedTopLeft();
        corners[0] = new Offset(topLeft);
        float boundsRight = ((Rect2) boundsState.getValue()).right;
        float boundsTop = ((Rect2) boundsState.getValue()).top;
        corners[1] = new Offset(Float.floatToRawIntBits(boundsTop) & 0xffffffffL | (long) Float.floatToRawIntBits(boundsRight) << 32);
        long bottomRight = ((Rect2) boundsState.getValue()).getPackedRightBottom();
        corners[2] = new Offset(bottomRight);
        float boundsLeft = ((Rect2) boundsState.getValue()).left;
        float boundsBottom = ((Rect2) boundsState.getValue()).bottom;
        corners[3] = new Offset(Float.floatToRawIntBits(boundsBottom) & 0xffffffffL | (long) Float.floatToRawIntBits(boundsLeft) << 32);
        Iterable cornerList = (Iterable) ListUtils.asList(corners);
        ArrayList rotated = new ArrayList<>(ListUtils.collectionSizeOrDefault(cornerList, 10));
        // Rotate each corner of the bounds into the crop's rotated frame
        for (Offset corner : (Iterable<Offset>) cornerList) {
            long packed = corner.packed;
            int xBits = (int) (packed >> 32);
            float xCos = Float.intBitsToFloat(xBits) * cosAngle;
            int yBits = (int) (packed & 0xffffffffL);
            // Each corner becomes x·cos combined with y·sin through FloatBits.mulAdd. The y
            // component combines y·cos with −x·sin the same way. Extents measured in this frame
            // line up with the crop box's own axes.
            float rotatedX = FloatBits.mulAdd(yBits, sinAngle, xCos);
            float rotatedY = FloatBits.mulAdd(yBits, cosAngle, -Float.intBitsToFloat(xBits) * sinAngle);
            rotated.add(new Offset((long) Float.floatToRawIntBits(rotatedX) << 32 | Float.floatToRawIntBits(rotatedY) & 0xffffffffL));
        }
        Iterator it = rotated.iterator();
        if (it.hasNext()) {
            float maxX = Float.intBitsToFloat((int) (((Offset) it.next()).packed >> 32));
            while (it.hasNext()) {
                maxX = Math.max(maxX, Float.intBitsToFloat((int) (((Offset) it.next()).packed >> 32)));
            }
            Iterator it2 = rotated.iterator();
            if (it2.hasNext()) {
                float minX = Float.intBitsToFloat((int) (((Offset) it2.next()).packed >> 32));
                while (it2.hasNext()) {
                    minX = Math.min(minX, Float.intBitsToFloat((int) (((Offset) it2.next()).packed >> 32)));
                }
                // boundingWidth is the rotated bounds' horizontal extent as a multiple of the
                // unscaled box width.
                float boundingWidth = (maxX - minX) / width;
                Iterator it3 = rotated.iterator();
                if (it3.hasNext()) {
                    float maxY = Float.intBitsToFloat((int) (((Offset) it3.next()).packed & 0xffffffffL));
                    while (it3.hasNext()) {
                        maxY = Math.max(maxY, Float.intBitsToFloat((int) (((Offset) it3.next()).packed & 0xffffffffL)));
                    }
                    Iterator it4 = rotated.iterator();
                    if (it4.hasNext()) {
                        float minY = Float.intBitsToFloat((int) (((Offset) it4.next()).packed & 0xffffffffL));
                        while (it4.hasNext()) {
                            minY = Math.min(minY, Float.intBitsToFloat((int) (((Offset) it4.next()).packed & 0xffffffffL)));
                        }
                        // The required scale is the larger of the two extent ratios plus 0.05%.
                        // The scaled box is then strictly larger than the rotated bounds in both
                        // directions, so the center ranges below are never inverted. For example,
                        // extents of 1.2 and 1.1 give a scale of 1.2006.
                        float requiredScale = Math.max(boundingWidth, (maxY - minY) / height) * 1.0005f;
                        // The scale is only ever raised here, never lowered, so a user zoom that
                        // already covers the bounds is kept.
                        if (scaleState.get() < requiredScale) {
                            scaleState.set(requiredScale);
                        }
                        float halfWidth = scaleState.get() * width / 2.0f;
                        float halfHeight = scaleState.get() * height / 2.0f;
                        long center = getCenterOrDefault(centerState, imageBounds, border, aspectRatioState);
                        int centerXBits = (int) (center >> 32);
                        float centerXCos = Float.intBitsToFloat(centerXBits) * cosAngle;
                        int centerYBits = (int) (center & 0xffffffffL);
                        float rotatedCenterX = FloatBits.mulAdd(centerYBits, sinAngle, centerXCos);
                        float rotatedCenterY = FloatBits.mulAdd(centerYBits, cosAngle, -Float.intBitsToFloat(centerXBits) * sinAngle);
                        long rotatedCenter = (long) Float.floatToRawIntBits(rotatedCenterX) << 32
                                | Float.floatToRawIntBits(rotatedCenterY) & 0xffffffffL;
                        float centerX = Float.intBitsToFloat((int) (rotatedCenter >> 32));
                        Iterator it5 = rotated.iterator();
                        if (it5.hasNext()) {
                            float maxX2 = Float.intBitsToFloat((int) (((Offset) it5.next()).packed >> 32));
                            while (it5.hasNext()) {
                                maxX2 = Math.max(maxX2, Float.intBitsToFloat((int) (((Offset) it5.next()).packed >> 32)));
                            }
                            // The center must keep the box's far edge past the largest x and its
                            // near edge before the smallest x. For example, with x from 0 to 100
                            // and halfWidth 60, the center is limited to between 40 and 60.
                            float maxCenterX = maxX2 - halfWidth;
                            Iterator it6 = rotated.iterator();
                            if (it6.hasNext()) {
                                float minX2 = Float.intBitsToFloat((int) (((Offset) it6.next()).packed >> 32));
                                while (it6.hasNext()) {
                                    minX2 = Math.min(minX2, Float.intBitsToFloat((int) (((Offset) it6.next()).packed >> 32)));
                                }
                                float clampedCenterX = clampOrMidpoint(centerX, maxCenterX, minX2 + halfWidth);
                                float centerY = Float.intBitsToFloat((int) (rotatedCenter & 0xffffffffL));
                                Iterator it7 = rotated.iterator();
                                if (it7.hasNext()) {
                                    float maxY2 = Float.intBitsToFloat((int) (((Offset) it7.next()).packed & 0xffffffffL));
                                    while (it7.hasNext()) {
                                        maxY2 = Math.max(maxY2, Float.intBitsToFloat((int) (((Offset) it7.next()).packed & 0xffffffffL)));
                                    }
                                    float maxCenterY = maxY2 - halfHeight;
                                    Iterator it8 = rotated.iterator();
                                    if (it8.hasNext()) {
                                        float minY2 = Float.intBitsToFloat((int) (((Offset) it8.next()).packed & 0xffffffffL));
                                        while (it8.hasNext()) {
                                            minY2 = Math.min(minY2, Float.intBitsToFloat((int) (((Offset) it8.next()).packed & 0xffffffffL)));
                                        }
                                        float clampedCenterY = clampOrMidpoint(centerY, maxCenterY, minY2 + halfHeight);
                                        // Rotate the clamped center back into image space
                                        long newX = Float.floatToRawIntBits(clampedCenterX * cosAngle - clampedCenterY * sinAngle);
                                        // This is the inverse of the forward rotation, which
                                        // brings the clamped center back into unrotated
                                        // coordinates before it is stored.
                                        long newCenter = Float.floatToRawIntBits(clampedCenterY * cosAngle + clampedCenterX * sinAngle) & 0xffffffffL
                                                | newX << 32;
                                        centerState.setValue(new Offset(newCenter));
                                        return;
                                    }
                                    ExceptionsH.noWhenBranchMatchedException();
                                    return;
                                }
                                ExceptionsH.noWhenBranchMatchedException();
                                return;
                            }
                            ExceptionsH.noWhenBranchMatchedException();
                            return;
                        }
                        ExceptionsH.noWhenBranchMatchedException();
                        return;
                    }
                    ExceptionsH.noWhenBranchMatchedException();
                    return;
                }
                ExceptionsH.noWhenBranchMatchedException();
                return;
            }
            ExceptionsH.noWhenBranchMatchedException();
            return;
        }
        ExceptionsH.noWhenBranchMatchedException();
    }

    /**
     * Returns a copy of rect, with the same size, moved so that its corners, rotated by the crop
     * angle, stay within the scaled crop box around the current center. The input is returned as
     * is when the base box width is 1 pixel or less. The result changes position only and never
     * size.
     */
    public static final Rect2 fitRotatedRect(Rect2 imageBounds, BorderStyle border, FloatState aspectRatioState, FloatState rotationState, FloatState scaleState, MutableState centerState, Rect2 rect) {
        Rect2 fit = computeCropBounds(imageBounds, border, aspectRatioState);
        float width = fit.right - fit.left;
        if (width <= 1.0f) {
            return rect;
        }
        double radians = Math.toRadians(getRotationAngle(border, rotationState));
        float cosAngle = (float) Math.cos(radians);
        float sinAngle = (float) Math.sin(radians);
        float halfWidth = scaleState.get() * width / 2.0f;
        float height = fit.bottom - fit.top;
        float halfHeight = scaleState.get() * height / 2.0f;
        long center = getCenterOrDefault(centerState, imageBounds, border, aspectRatioState);
        int centerXBits = (int) (center >> 32);
        float centerXCos = Float.intBitsToFloat(centerXBits) * cosAngle;
        int centerYBits = (int) (center & 0xffffffffL);
        float rotatedCenterX = FloatBits.mulAdd(centerYBits, sinAngle, centerXCos);
        float rotatedCenterY = FloatBits.mulAdd(centerYBits, cosAngle, -Float.intBitsToFloat(centerXBits) * sinAngle);
        long rotatedCenter = (long) Float.floatToRawIntBits(rotatedCenterX) << 32 | Float.floatToRawIntBits(rotatedCenterY) & 0xffffffffL;
        Offset[] corners = new Offset[4];
        float rectRight = rect.right;
        float rectTop = rect.top;
        float rectBottom = rect.bottom;
        float rectLeft = rect.left;
        float rectHeight = rectBottom - rectTop;
        float negHalfHeight = -rectHeight / 2.0f;
        // Corners here are relative to the rect's own center, so their rotated extents can be
        // subtracted from the crop edges directly.
        corners[0] = new Offset((long) Float.floatToRawIntBits(-(rectRight - rectLeft) / 2.0f) << 32 | Float.floatToRawIntBits(negHalfHeight) & 0xffffffffL);
        float rectWidth = rectRight - rectLeft;
        float halfRectWidth = rectWidth / 2.0f;
        long halfRectWidthBits = Float.floatToRawIntBits(halfRectWidth);
        int negHalfHeightBits = Float.floatToRawIntBits(negHalfHeight);
        corners[1] = new Offset(negHalfHeightBits & 0xffffffffL | halfRectWidthBits << 32);
        float halfRectHeight = rectHeight / 2.0f;
        long halfRectWidthBits2 = Float.floatToRawIntBits(halfRectWidth);
        int halfRectHeightBits = Float.floatToRawIntBits(halfRectHeight);
        corners[2] = new Offset(halfRectHeightBits & 0xffffffffL | halfRectWidthBits2 << 32);
        corners[3] = new Offset((long) Float.floatToRawIntBits(-rectWidth / 2.0f) << 32 | Float.floatToRawIntBits(halfRectHeight) & 0xffffffffL);
        Iterable cornerList = (Iterable) ListUtils.asList(corners);
        ArrayList rotated = new ArrayList<>(ListUtils.collectionSizeOrDefault(cornerList, 10));
        // Corners of the rect relative to its center, rotated into the crop's frame
        for (Offset corner : (Iterable<Offset>) cornerList) {
            long packed = corner.packed;
            int xBits = (int) (packed >> 32);
            float xCos = Float.intBitsToFloat(xBits) * cosAngle;
            int yBits = (int) (packed & 0xffffffffL);
            float rotatedX = FloatBits.mulAdd(yBits, sinAngle, xCos);
            float rotatedY = FloatBits.mulAdd(yBits, cosAngle, -Float.intBitsToFloat(xBits) * sinAngle);
            long rotatedXBits = Float.floatToRawIntBits(rotatedX);
            rotated.add(new Offset(Float.floatToRawIntBits(rotatedY) & 0xffffffffL | rotatedXBits << 32));
        }
        int cropXBits = (int) (rotatedCenter >> 32);
        float cropLeft = Float.intBitsToFloat(cropXBits) - halfWidth;
        Iterator it = rotated.iterator();
        if (it.hasNext()) {
            float minX = Float.intBitsToFloat((int) (((Offset) it.next()).packed >> 32));
            while (it.hasNext()) {
                minX = Math.min(minX, Float.intBitsToFloat((int) (((Offset) it.next()).packed >> 32)));
            }
            // allowedLeft is the smallest rotated center x that keeps every corner right of the
            // crop's left edge. With the crop center at x 200, halfWidth 100 and corners from -30
            // to 30, the center is limited to between 130 and 270.
            float allowedLeft = cropLeft - minX;
            float cropRight = Float.intBitsToFloat(cropXBits) + halfWidth;
            Iterator it2 = rotated.iterator();
            if (it2.hasNext()) {
                float maxX = Float.intBitsToFloat((int) (((Offset) it2.next()).packed >> 32));
                while (it2.hasNext()) {
                    maxX = Math.max(maxX, Float.intBitsToFloat((int) (((Offset) it2.next()).packed >> 32)));
                }
                float allowedRight = cropRight - maxX;
                int cropYBits = (int) (rotatedCenter & 0xffffffffL);
                float cropTop = Float.intBitsToFloat(cropYBits) - halfHeight;
                Iterator it3 = rotated.iterator();
                if (it3.hasNext()) {
                    float minY = Float.intBitsToFloat((int) (((Offset) it3.next()).packed & 0xffffffffL));
                    while (it3.hasNext()) {
                        minY = Math.min(minY, Float.intBitsToFloat((int) (((Offset) it3.next()).packed & 0xffffffffL)));
                    }
                    float allowedTop = cropTop - minY;
                    float cropBottom = Float.intBitsToFloat(cropYBits) + halfHeight;
                    Iterator it4 = rotated.iterator();
                    if (it4.hasNext()) {
                        float maxY = Float.intBitsToFloat((int) (((Offset) it4.next()).packed & 0xffffffffL));
                        while (it4.hasNext()) {
                            maxY = Math.max(maxY, Float.intBitsToFloat((int) (((Offset) it4.next()).packed & 0xffffffffL)));
                        }
                        float allowedBottom = cropBottom - maxY;
                        long rectCenter = rect.getPackedCenter();
                        int rectCenterXBits = (int) (rectCenter >> 32);
                        float rectCenterXCos = Float.intBitsToFloat(rectCenterXBits) * cosAngle;
                        int rectCenterYBits = (int) (rectCenter & 0xffffffffL);
                        float rotatedRectX = FloatBits.mulAdd(rectCenterYBits, sinAngle, rectCenterXCos);
                        float rotatedRectY = FloatBits.mulAdd(rectCenterYBits, cosAngle, -Float.intBitsToFloat(rectCenterXBits) * sinAngle);
                        long rotatedRectCenter = (long) Float.floatToRawIntBits(rotatedRectX) << 32 | Float.floatToRawIntBits(rotatedRectY) & 0xffffffffL;
                        float clampedX;
                        // If the rect is wider than the box in this direction the range inverts.
                        // The center is then placed at the midpoint, so the rect overhangs both
                        // sides equally.
                        if (allowedLeft <= allowedRight) {
                            clampedX = MathUtils.clamp(Float.intBitsToFloat((int) (rotatedRectCenter >> 32)), allowedLeft, allowedRight);
                        } else {
                            clampedX = (allowedLeft + allowedRight) / 2.0f;
                        }
                        float clampedY;
                        if (allowedTop <= allowedBottom) {
                            clampedY = MathUtils.clamp(Float.intBitsToFloat((int) (rotatedRectCenter & 0xffffffffL)), allowedTop, allowedBottom);
                        } else {
                            clampedY = (allowedTop + allowedBottom) / 2.0f;
                        }
                        // Rotate the clamped center back into image space
                        float newCenterY = clampedY * cosAngle + clampedX * sinAngle;
                        long newCenterXBits = Float.floatToRawIntBits(clampedX * cosAngle - clampedY * sinAngle);
                        long newCenter = Float.floatToRawIntBits(newCenterY) & 0xffffffffL | newCenterXBits << 32;
                        // The new top-left is the back-rotated center minus half the original
                        // width and height. The packed size passed to RectFactory is the unchanged
                        // width and height.
                        float newLeft = Float.intBitsToFloat((int) (newCenter >> 32)) - halfRectWidth;
                        float newTop = Float.intBitsToFloat((int) (newCenter & 0xffffffffL)) - halfRectHeight;
                        return RectFactory.create((long) Float.floatToRawIntBits(newLeft) << 32
                                | Float.floatToRawIntBits(newTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 0xffffffffL);
                    }
                    ExceptionsH.noWhenBranchMatchedException();
                    return null;
                }
                ExceptionsH.noWhenBranchMatchedException();
                return null;
            }
            ExceptionsH.noWhenBranchMatchedException();
            return null;
        }
        ExceptionsH.noWhenBranchMatchedException();
        return null;
    }

    /**
     * Returns the axis-aligned box that encloses the crop box after rotation, centered on the
     * current or default center. The width is |cos|·w + |sin|·h and the height is |sin|·w +
     * |cos|·h. For example, at 90 degrees a 200 by 100 box gives 100 by 200, and at 45 degrees a
     * 100 by 100 box gives about 141.4 on each side.
     */
    public static final Rect2 rotatedBoundingBox(MutableState centerState, Rect2 imageBounds, BorderStyle border, FloatState aspectRatioState, FloatState scaleState, FloatState rotationState) {
        long center = getCenterOrDefault(centerState, imageBounds, border, aspectRatioState);
        long size = computeCropSize(imageBounds, border, aspectRatioState, scaleState);
        double angle = Math.toRadians(getRotationAngle(border, rotationState));
        double absCos = Math.abs(Math.cos(angle));
        int widthBits = (int) (size >> 32);
        double cosWidth = absCos * Float.intBitsToFloat(widthBits);
        double absSin = Math.abs(Math.sin(angle));
        int heightBits = (int) (size & 0xffffffffL);
        float halfWidth = (float) (absSin * Float.intBitsToFloat(heightBits) + cosWidth) / 2.0f;
        double sinWidth = Math.abs(Math.sin(angle)) * Float.intBitsToFloat(widthBits);
        float halfHeight = (float) (Math.abs(Math.cos(angle)) * Float.intBitsToFloat(heightBits) + sinWidth) / 2.0f;
        int centerYBits = (int) (center & 0xffffffffL);
        int centerXBits = (int) (center >> 32);
        return new Rect2(Float.intBitsToFloat(centerXBits) - halfWidth, Float.intBitsToFloat(centerYBits) - halfHeight,
                Float.intBitsToFloat(centerXBits) + halfWidth, Float.intBitsToFloat(centerYBits) + halfHeight);
    }

    /**
     * Uses the stored center when one is set, otherwise the center of computeCropBounds. A null
     * center state therefore means the box sits at its computed default.
     */
    public static final long getCenterOrDefault(MutableState centerState, Rect2 imageBounds, BorderStyle border, FloatState aspectRatioState) {
        Offset offset = (Offset) centerState.getValue();
        if (offset != null) {
            return offset.packed;
        }
        return computeCropBounds(imageBounds, border, aspectRatioState).getPackedCenter();
    }

    /**
     * The result is in degrees, since every caller passes it through Math.toRadians. The border's
     * angleOffset is added to the state value.
     */
    public static final float getRotationAngle(BorderStyle border, FloatState rotationState) {
        float angleOffset = border.angleOffset;
        return rotationState.get() + angleOffset;
    }

    /**
     * Returns the base box size multiplied by the scale state, packed as width in the high bits
     * and height in the low bits.
     */
    public static final long computeCropSize(Rect2 imageBounds, BorderStyle border, FloatState aspectRatioState, FloatState scaleState) {
        Rect2 fit = computeCropBounds(imageBounds, border, aspectRatioState);
        float f = scaleState.get() * (fit.right - fit.left);
        float componentY = scaleState.get() * (fit.bottom - fit.top);
        return (long) Float.floatToRawIntBits(f) << 32 | 0xffffffffL & Float.floatToRawIntBits(componentY);
    }

    /**
     * Draws two lines out from center. The first runs along x with length boxWidth·cos and the
     * second along y with length boxWidth·sin, so both lengths follow the given angle values.
     */
    public static final void drawCropGuides(DrawScope scope, long color, float boxWidth, float stroke, long center, float angleCos, float angleSin) {
        DrawScope.drawLine$default(scope, color, center,
                Offset.plusPacked(center, (long) Float.floatToRawIntBits(boxWidth * angleCos) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                stroke, 1, null, 480);
        DrawScope.drawLine$default(scope, color, center,
                Offset.plusPacked(center, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(boxWidth * angleSin) & 0xffffffffL),
                stroke, 1, null, 480);
    }

    /**
     * Clamps value into the range from min to max. When the range is inverted, the midpoint is
     * returned instead. For example, (70, 40, 60) gives 60 and (70, 60, 40) gives 50.
     */
    public static final float clampOrMidpoint(float value, float min, float max) {
        return min <= max ? MathUtils.clamp(value, min, max) : (min + max) / 2.0f;
    }
}
