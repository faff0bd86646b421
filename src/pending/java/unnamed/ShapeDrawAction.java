/*
 * A single callable whose mode selects one of several actions on its argument; the payload's type
 * and the meaning of the packed long size both depend on the mode. Mode 0 sets scale, alpha and
 * translation on a layer, and mode 1 moves a drag position by a packed offset. The drawing modes
 * render into a DrawScope2: a rectangle faded by progress, a named shape centred in a square, a
 * fitted line or shape with an optional head, or every part of a puzzle layout. Each mode returns
 * unit.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShapeDrawAction implements qo2 {
    /**
     * Cast per mode to BorderStyle, DragPositionState, BooleanState, String, TextMode or
     * PuzzleLayoutParams. A payload of the wrong type fails with ClassCastException when invoke
     * runs.
     */
    public final Object payload;
    /**
     * A packed long. In mode 0 it holds two ints, width in the high half and height in the low
     * half. In mode 1 it is an offset. In the drawing modes it is passed through to each draw
     * call.
     */
    public final long size;
    public final int mode;

    /**
     * This constructor always selects mode 2.
     */
    public ShapeDrawAction(long size, BooleanState payload) {
        this.mode = 2;
        this.size = size;
        this.payload = payload;
    }

    public ShapeDrawAction(Object payload, long size, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        long size = this.size;
        Object payload = this.payload;
        mf7 unit = mf7.a;
        switch (mode) {
            case 0: {
                BorderStyle style = (BorderStyle) payload;
                LayerScope layerScope = (LayerScope) p1;
                layerScope.getClass();
                float scale = style.scale;
                ShapeNode node = (ShapeNode) layerScope;
                node.setScaleX(scale);
                node.setScaleY(style.scale);
                node.setAlpha(style.alpha);
                // Translation is a fraction of the packed integer dimensions: with a high half of
                // 200, a low half of 100 and offsets of 0.5 and 0.25, the translations are 100 and
                // 25.
                node.setTranslationX(style.offsetX * ((int) (size >> 32)));
                node.setTranslationY(style.offsetY * ((int) (size & 0xFFFFFFFFL)));
                return unit;
            }
            case 1: {
                DragPositionState position = (DragPositionState) payload;
                ColorPaletteState palette = (ColorPaletteState) p1;
                // The packed size is added to the palette's current packed offset, and onChanged
                // runs only after the new position is stored.
                position.setPosition(PackedOffset.plus(((PackedOffset) palette.getCurrent()).packed, size));
                position.onChanged.invoke();
                return unit;
            }
            case 2: {
                BooleanState progress = (BooleanState) payload;
                DrawScope2 scope = (DrawScope2) p1;
                // Values outside 0 to 1 are pulled back in range: a progress of 1.3 draws at alpha
                // 1, and -0.2 draws at alpha 0.
                float alpha = MathUtils.clamp(((Number) (progress.getValue())).floatValue(), 0f, 1f);
                DrawScope2.drawRectDefault(scope, size, 0L, 0L, alpha, null, 0, 118);
                return unit;
            }
            case 3: {
                String s = (String) payload;
                DrawScope2 scope = (DrawScope2) p1;
                scope.getClass();
                // The largest square that fits is centred: a 300 by 200 scope gives a side of 200,
                // a left of 50 and a top of 0.
                float side = Math.min(Float.intBitsToFloat((int) (scope.getSize() >> 32)), Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)));
                float left = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - side) / 2;
                float top = (Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) - side) / 2;
                Path path = ShapePaths.pathFor(s, new RectF(left, top, left + side, top + side));
                // When pathFor returns null, nothing is drawn.
                if (path != null) {
                    DrawScope2.drawPathDefault(scope, new PathAdapter(path), size, 0f, null, 60);
                }
                return unit;
            }
            case 4: {
                TextMode shape = (TextMode) payload;
                DrawScope2 scope = (DrawScope2) p1;
                scope.getClass();
                // Shapes 2, 3 and 21-27 use their own width-to-height ratio.
                int ordinal = shape.ordinal();
                // Width units are 240 for ordinals 2, 3 and 21 to 27, and 180 otherwise. Height
                // units are 120 for 2 and 3, 36 for 21 to 27, and 180 otherwise. This gives
                // aspects of 2, about 6.67 and 1.
                float heightUnits = 180f;
                float widthUnits = 240f;
                if (ordinal != 2 && ordinal != 3) {
                    switch (ordinal) {
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                            break;
                        default:
                            widthUnits = 180f;
                            break;
                    }
                }
                int heightOrdinal = shape.ordinal();
                if (heightOrdinal != 2 && heightOrdinal != 3) {
                    switch (heightOrdinal) {
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                            heightUnits = 36f;
                            break;
                        default:
                            break;
                    }
                } else {
                    heightUnits = 120f;
                }
                float aspect = widthUnits / heightUnits;
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                // The box takes the full width unless that makes it too tall: a 300 by 100 scope
                // with aspect 2 gives a height of 150, so height drops to 100 and width becomes
                // 200, centred at left 50.
                float height = width / aspect;
                if (height > Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL))) {
                    height = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL));
                    width = height * aspect;
                }
                float left = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - width) / 2;
                float top = (Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) - height) / 2;
                RectF bounds = new RectF(left, top, width + left, height + top);
                if (shape.isLine()) {
                    float centerY = bounds.centerY();
                    // The stroke is 34% of the box height with a floor of 3: a box 45 high gives
                    // 15.3, while a box 6 high gives 2.04, which is raised to 3.
                    float minStroke = bounds.height() * 0.34f;
                    float strokeWidth = minStroke < 3f ? 3f : minStroke;
                    float headSize;
                    // Ordinals 21 to 23 draw no head. Other ordinals use the box height, capped at
                    // 30% of the width, so a 300 by 45 box gets a head of 45 and a 300 by 400 box
                    // gets one of 90.
                    switch (shape.ordinal()) {
                        case 21:
                        case 22:
                        case 23:
                            headSize = 0f;
                            break;
                        default: {
                            headSize = bounds.height();
                            float maxHead = bounds.width() * 0.3f;
                            if (headSize > maxHead) {
                                headSize = maxHead;
                            }
                            break;
                        }
                    }
                    // Offsets are packed as (x bits << 32) | y bits.
                    long start = Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(bounds.left) << 32;
                    // The line stops 0.9 head lengths short of the right edge, so it ends just
                    // inside the head, which spans the last full head length.
                    long end = (long) Float.floatToRawIntBits(bounds.right - 0.9f * headSize) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                    int styleOrdinal = shape.ordinal();
                    PathEffectAdapter pathEffect;
                    // Ordinal 22 draws dashes 2.2 stroke widths long with gaps of 1.6 widths.
                    // Ordinal 23 draws near-zero dashes about every two stroke widths. Any other
                    // ordinal gets no path effect.
                    if (styleOrdinal != 22) {
                        if (styleOrdinal != 23) {
                            pathEffect = null;
                        } else {
                            pathEffect = new PathEffectAdapter(new DashPathEffect(new float[]{0.01f, strokeWidth * 2.0f}, 0f));
                        }
                    } else {
                        pathEffect = new PathEffectAdapter(new DashPathEffect(new float[]{2.2f * strokeWidth, 1.6f * strokeWidth}, 0f));
                    }
                    DrawScope2.drawLineDefault(scope, size, start, end, strokeWidth, ((int) (shape == TextMode.DottedLine ? 1 : 0)), pathEffect, 448);
                    // The head is drawn as a separate path after the line, with the same size
                    // value.
                    if (headSize > 0f) {
                        float right = bounds.right;
                        PathAdapter head = PathFactory.create();
                        int headOrdinal = shape.ordinal();
                        // Ordinal 26 gives a circle headSize across whose right edge meets the box
                        // edge. Ordinal 27 gives a rhombus from right - headSize to right. Any
                        // other ordinal gives a right-pointing triangle with its tip at the edge
                        // and a base headSize tall.
                        if (headOrdinal != 26) {
                            if (headOrdinal != 27) {
                                head.moveTo(right, centerY);
                                float baseX = right - headSize;
                                float halfHead = headSize / 2f;
                                head.lineTo(baseX, centerY - halfHead);
                                head.lineTo(baseX, centerY + halfHead);
                                head.close();
                            } else {
                                float halfHead = headSize / 2f;
                                float midX = right - halfHead;
                                head.moveTo(midX, centerY - halfHead);
                                head.lineTo(right, centerY);
                                head.lineTo(midX, halfHead + centerY);
                                head.lineTo(right - headSize, centerY);
                                head.close();
                            }
                        } else {
                            PathAdapter.addOval(head,
                                    RectBuilder.fromOffsetAndSize((long) Float.floatToRawIntBits(right - headSize) << 32
                                    | Float.floatToRawIntBits(centerY - headSize / 2.0f) & 0xFFFFFFFFL,
                                    (long) Float.floatToRawIntBits(headSize) << 32
                                    | Float.floatToRawIntBits(headSize) & 0xFFFFFFFFL));
                        }
                        DrawScope2.drawPathDefault(scope, head, size, 0f, null, 60);
                    }
                }
                else {
                    // Shapes that are not lines take their path from createShapePath over the
                    // fitted box.
                    Path path = ComposeUtilsKt.createShapePath(shape, bounds, 0f);
                    DrawScope2.drawPathDefault(scope, new PathAdapter(path), size, 0f, null, 60);
                }
                return unit;
            }
            default: {
                PuzzleLayoutParams params = (PuzzleLayoutParams) payload;
                DrawScope2 scope = (DrawScope2) p1;
                scope.getClass();
                int type = params.type;
                int rows = params.rows;
                int columns = params.columns;
                float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL));
                // The margin is 3.5% of the width, so a 400-wide scope gives 14. It is set after
                // initLayout, and each part's inset is then forced to 0.
                float margin = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * 0.035f;
                BaseNumberLayout layout = LayoutFactory.create(type, rows, columns);
                layout.setOuterBounds2(new RectF(0f, 0f, width, height));
                layout.initLayout();
                layout.setMargin(margin);
                for (Object part : layout.parts) {
                    ((LayoutPart) part).inset = 0f;
                }
                // The parts' paths are first collected by index, from 0 to parts.size() - 1. Each
                // path is then drawn with the size value at alpha 0.45.
                IndexRange indices = MathUtils.until(0, layout.parts.size());
                ArrayList paths = new ArrayList(ListUtils.sizeOrDefault(indices, 10));
                Iterator indexIterator = indices.iterator();
                while (true) {
                    if (!((IntRangeIterator) indexIterator).hasMore) {
                        break;
                    }
                    paths.add(layout.getPart(((IndexIterator) indexIterator).nextInt()).getPath());
                }
                Iterator pathIterator = paths.iterator();
                while (true) {
                    if (!pathIterator.hasNext()) {
                        break;
                    }
                    Object path = pathIterator.next();
                    DrawScope2.drawPathDefault(scope, new PathAdapter(((Path) path)), ColorValue.withAlpha(size, 0.45f), 0f, null, 60);
                }
                return unit;
            }
        }
    }
}
