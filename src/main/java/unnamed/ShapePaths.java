/*
 * Builds Android Path outlines for named shapes, each fitted to a RectF. createShapePath is the
 * entry point. It switches on the shape ID and draws simple shapes inline. Stars and speech
 * bubbles go to the add* helpers. Remaining IDs are resolved through the static lookup maps, and
 * an ID none of them knows yields null. Every coordinate is derived from the rect's edges, center
 * and size, so a non-square rect stretches the shape rather than letting it overflow.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;
import java.util.Map;
import kotlin.Pair;

public abstract class ShapePaths {
    /**
     * Maps an ID to its outer point count; the default branch of createShapePath passes it to
     * addStarPath with inner ratio 0.5, so "hexastar" gives 12 vertices with the first at the top.
     */
    public static final Map starSides = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("star", 5),
            new Pair("hexastar", 6),
            new Pair("heptastar", 7),
            new Pair("octastar", 8),
            new Pair("nonastar", 9),
            new Pair("decastar", 10),
            new Pair("hendecastar", 11),
            new Pair("dodecastar", 12)
    });
    public static final List starNames = ListUtils.asList(new String[]{
            "star4",
            "artlabStar5",
            "star6",
            "star9",
            "star16",
            "star34",
            "star50"
    });
    /**
     * Each value is (outer point count, rotation in degrees), fed to addRegularStar with inner
     * ratio 0.5 and swapPattern false, so even vertices are inner. For "star5" the outer vertices
     * fall at 126, 198, 270, 342 and 54 degrees, which puts one point straight up.
     */
    public static final Map starParams = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("star5", new Pair(5, 90.0f)),
            new Pair("star6", new Pair(6, 0.0f)),
            new Pair("star9", new Pair(9, 0.0f)),
            new Pair("star16", new Pair(16, 0.0f)),
            new Pair("star34", new Pair(34, 0.0f)),
            new Pair("star50", new Pair(50, 0.0f))
    });
    public static final List polygonStarNames = ListUtils.asList(new String[]{
            "hexastar",
            "heptastar",
            "octastar",
            "nonastar",
            "decastar",
            "hendecastar",
            "dodecastar"
    });
    /**
     * Each value is (point count, inner ratio), passed to addStarPath. "pentagon" therefore yields
     * 10 vertices alternating between the full radius and 0.8 of it, starting at the top.
     */
    public static final Map polygonParams = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("pentagon", new Pair(5, 0.8f)),
            new Pair("hexagon", new Pair(6, 0.87f)),
            new Pair("heptagon", new Pair(7, 0.9f)),
            new Pair("octagon", new Pair(8, 0.923f)),
            new Pair("nonagon", new Pair(9, 0.945f)),
            new Pair("decagon", new Pair(10, 0.955f)),
            new Pair("hendecagon", new Pair(11, 0.96f)),
            new Pair("dodecagon", new Pair(12, 0.97f))
    });

    /**
     * Appends one closed star contour of pointCount*2 vertices spaced evenly around the ellipse
     * inscribed in rect, starting at rotationDegrees. A pointCount of zero or less skips the loop
     * and only closes the path.
     */
    public static final void addRegularStar(
            Path path,
            RectF rect,
            int pointCount,
            float innerRatio,
            float rotationDegrees,
            boolean swapPattern
    ) {
        double rotationRadians = Math.toRadians(rotationDegrees);
        int totalPoints = pointCount * 2;

        for (int i = 0; i < totalPoints; i++) {
            double angle = rotationRadians + (2.0 * Math.PI / totalPoints) * i;
            // Which parity is outer depends on swapPattern: with true, even i uses radius 1 and
            // odd i uses innerRatio; with false, it is the reverse.
            float ratio = ((i % 2 == 0) == swapPattern) ? 1.0f : innerRatio;

            // Half-width and half-height scale separately, so the star follows an ellipse; since
            // screen y grows downward, rising angles step clockwise on screen.
            float x = rect.centerX() + (float) (Math.cos(angle) * (rect.width() / 2.0) * ratio);
            float y = rect.centerY() + (float) (Math.sin(angle) * (rect.height() / 2.0) * ratio);

            // The first vertex starts a new contour, and close() later supplies the edge from the
            // last vertex back to it.
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        path.close();
    }

    /**
     * Same star construction as addRegularStar with the outer point fixed on even indices and
     * vertex 0 at the top, using float angle math throughout.
     */
    public static final void addStarPath(
            Path path,
            RectF rect,
            int pointCount,
            float innerRatio
    ) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float radiusX = rect.width() / 2f;
        float radiusY = rect.height() / 2f;
        int totalPoints = pointCount * 2;
        float angleStep = (float) ((Math.PI * 2.0) / totalPoints);
        // Minus 90 degrees points up in y-down coordinates; for pointCount 5 the step is 36
        // degrees, giving outer points at -90, -18, 54, 126 and 198.
        float startAngle = -(float) (Math.PI / 2.0);

        for (int i = 0; i < totalPoints; i++) {
            float angle = i * angleStep + startAngle;
            float ratio = (i % 2 == 0) ? 1f : innerRatio;
            float x = (float) Math.cos(angle) * radiusX * ratio + cx;
            float y = (float) Math.sin(angle) * radiusY * ratio + cy;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }

    /**
     * Oval bubble in the upper part of the rect with a tail down to a bottom corner.
     */
    public static final void addOvalBubble(Path path, RectF rect, boolean pointsLeft) {
        // The bubble is an elliptical arc with a 35-degree gap, and three line segments through
        // that gap form the tail whose tip sits on a bottom corner of rect.
        float w = rect.width();
        float h = rect.height();

        // bubble occupies upper 85%
        RectF bubbleRect = new RectF(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom - h * 0.15f
        );

        // From 145 degrees a 325-degree sweep ends at 110 degrees, leaving the gap on the lower
        // left; the tail runs from the arc end to the inner anchor, the tip and the outer anchor.
        if (pointsLeft) {
            // start angle = 145°, sweep = 325°
            path.addArc(bubbleRect, 145, 325);

            // tail
            path.lineTo(
                    rect.left + w * 0.33f,
                    rect.top + h * 0.825f
            );

            path.lineTo(rect.left, rect.bottom);

            path.lineTo(
                    rect.left + w * 0.1f,
                    rect.top + h * 0.68f
            );

        } else {
            // RIGHT VERSION (mirror)
            // start angle = 70°, sweep = 325°
            path.addArc(bubbleRect, 70, 325);

            // Here the arc runs from 70 to 395, that is 35 degrees, so the gap is lower right and
            // the tail visits the outer anchor first.
            path.lineTo(
                    rect.right - w * 0.1f,
                    rect.top + h * 0.68f
            );

            path.lineTo(rect.right, rect.bottom);

            path.lineTo(
                    rect.right - w * 0.33f,
                    rect.top + h * 0.825f
            );
        }

        // Closing draws the last tail edge back to the arc's start point.
        path.close();
    }

    /**
     * Draws a rounded rectangle clockwise from its top-left and inserts the tail while crossing
     * the bottom edge, then finishes the bottom-left and top-left corners.
     */
    public static final void addTailedRectBubble(Path path, RectF rect, boolean pointsLeft) {
        float w = rect.width();
        float h = rect.height();

        // bubble occupies upper 77%
        RectF bubbleRect = new RectF(
                rect.left + w * 0.027f,
                rect.top,
                rect.right - w * 0.027f,
                rect.bottom - h * 0.23f
        );

        // corner radius: half of 34% of the bubble height
        float rx = bubbleRect.height() * 0.34f / 2f;

        // This equals bubbleRect.bottom, so both tail anchors sit on the bottom edge. For rect
        // 0..200 by 0..100, bubbleRect spans x 5.4..194.6 and y 0..77, and rx is about 13.1.
        float tailTop = rect.top + h * 0.77f;

        // rounded rect corners
        path.moveTo(bubbleRect.left + rx, bubbleRect.top);

        // top edge
        path.lineTo(bubbleRect.right - rx, bubbleRect.top);

        // top-right corner
        path.quadTo(bubbleRect.right, bubbleRect.top,
                bubbleRect.right, bubbleRect.top + rx);

        // right edge
        path.lineTo(bubbleRect.right, bubbleRect.bottom - rx);

        // bottom-right corner
        path.quadTo(bubbleRect.right, bubbleRect.bottom,
                bubbleRect.right - rx, bubbleRect.bottom);

        // The bottom edge is walked right to left, so the anchor with the larger x must come
        // first; for the 200-wide example the left tail visits x 80, then the tip (0,100), then x
        // 28.
        if (pointsLeft) {

            // tail anchor
            path.lineTo(rect.left + w * 0.4f, tailTop);

            // tip
            path.lineTo(rect.left, rect.bottom);

            // anchor return
            path.lineTo(rect.left + w * 0.14f, tailTop);

        } else {

            path.lineTo(rect.right - w * 0.14f, tailTop);

            path.lineTo(rect.right, rect.bottom);

            path.lineTo(rect.right - w * 0.4f, tailTop);
        }

        // bottom-left corner
        path.lineTo(bubbleRect.left + rx, bubbleRect.bottom);

        // Each quadTo uses the true corner as its control point, rounding it with radius rx along
        // both edges.
        path.quadTo(bubbleRect.left, bubbleRect.bottom,
                bubbleRect.left, bubbleRect.bottom - rx);

        // left edge
        path.lineTo(bubbleRect.left, bubbleRect.top + rx);

        // top-left corner
        path.quadTo(bubbleRect.left, bubbleRect.top,
                bubbleRect.left + rx, bubbleRect.top);

        path.close();
    }

    /**
     * Draws an elliptical bubble in the top 80% of rect as a nearly full arc, leaving a 20-degree
     * gap from which a tail runs to a bottom corner.
     */
    public static final void addSpeechBubble(Path path, RectF rect, boolean pointsLeft) {
        RectF bubbleRect = new RectF(
                rect.left,
                rect.top,
                rect.right,
                rect.top + rect.height() * 0.8f
        );

        float angleDeg = pointsLeft ? 110f : 60f;
        float angleRad = (float) Math.toRadians(angleDeg);

        // Finds the point at angleDeg on the bubble ellipse. For rect 0..100 square the center is
        // (50,40), and pointsLeft gives about (32.9, 77.6).
        float px = bubbleRect.centerX()
                + bubbleRect.width() / 2f * (float) Math.cos(angleRad);

        float py = bubbleRect.centerY()
                + bubbleRect.height() / 2f * (float) Math.sin(angleRad);

        PointF end = new PointF(px, py);
        path.moveTo(end.x, end.y);

        // The negative sweep runs counterclockwise on screen, so the arc ends 20 degrees past the
        // start on the far side: at 130 when starting at 110, or at 80 when starting at 60.
        path.arcTo(
                bubbleRect,
                angleDeg,
                -340f          // long arc, leaving a gap for the tail
        );

        // The tail tip is the bottom corner on the chosen side, and close() draws the edge back to
        // the starting point.
        path.lineTo(
                pointsLeft ? rect.left : rect.right,
                rect.bottom
        );

        path.close();
    }

    /**
     * Builds a rounded rectangle in the top 75% of rect with a triangular tail down to a bottom
     * corner, tracing the tail first and then the corners as arcs.
     */
    public static final void addSpeechRectBubble(Path path, RectF rect, boolean pointsLeft) {

        // The corner radius is 4% of the shorter side. With a negative width or height, the upper
        // bound drops below zero and coerceIn throws an IllegalArgumentException.
        float r = kotlin.ranges.RangesKt.coerceIn(
                Math.min(rect.width(), rect.height()) * 0.04f,
                0f,
                Math.min(rect.width(), rect.height()) / 2f
        );

        RectF rectShape = new RectF(rect);

        float ix = rectShape.width() / 4f;
        float iy = rectShape.height() / 4f;
        float offset = rectShape.width() / 42f;

        // Cutting iy off the bottom leaves the lower quarter of rect for the tail.
        rectShape.bottom -= iy;

        RectF tipRect = new RectF(rectShape);

        // Insetting the body by offset on the tail side lets the tip, placed offset beyond
        // tipRect, land exactly on rect's edge.
        if (pointsLeft)
            tipRect.left += offset;
        else
            tipRect.right -= offset;

        if (pointsLeft) {
            // For rect 0..420 by 0..200 (ix 105, iy 50, offset 10), the left tail goes
            // (167.5,150), (0,200), (62.5,150), with a tail base one ix wide.
            path.moveTo(tipRect.left + ix + ix / 2f, tipRect.bottom);
            path.lineTo(tipRect.left - offset, tipRect.bottom + iy);
            path.lineTo(tipRect.left + ix - ix / 2f, tipRect.bottom);
        } else {
            path.moveTo(tipRect.right - ix + ix / 2f, tipRect.bottom);
            path.lineTo(tipRect.right + offset, tipRect.bottom + iy);
            path.lineTo(tipRect.right - ix - ix / 2f, tipRect.bottom);
        }

        // The bottom-left radius is capped at ix/2 so its arc cannot start left of the near tail
        // base point; the bottom-right radius gets the same treatment, with bound ix*4, when the
        // tail is on the right.
        float rl = pointsLeft
                ? kotlin.ranges.RangesKt.coerceIn(r, 0f, ix / 2f)
                : r;

        float rr = !pointsLeft
                ? kotlin.ranges.RangesKt.coerceIn(r, 0f, ix * 4f)
                : r;

        // bottom-left corner
        path.arcTo(
                tipRect.left,
                tipRect.bottom - 2 * rl,
                tipRect.left + 2 * rl,
                tipRect.bottom,
                90f,
                90f,
                false
        );

        // top-left corner
        path.arcTo(
                tipRect.left,
                tipRect.top,
                tipRect.left + 2 * r,
                tipRect.top + 2 * r,
                180f,
                90f,
                false
        );

        // top-right corner
        path.arcTo(
                tipRect.right - 2 * r,
                tipRect.top,
                tipRect.right,
                tipRect.top + 2 * r,
                270f,
                90f,
                false
        );

        // bottom-right corner
        path.arcTo(
                tipRect.right - 2 * rr,
                tipRect.bottom - 2 * rr,
                tipRect.right,
                tipRect.bottom,
                0f,
                90f,
                false
        );

        // The last arc ends on the bottom edge, and close() runs along that edge back to the
        // tail's first point.
        path.close();
    }

    /**
     * Returns a new Path for shapeId fitted to rect, or null when the ID is unknown. A null
     * shapeId makes the String switch throw a NullPointerException.
     */
    public static final Path createShapePath(String shapeId, RectF rect) {
        Path path = new Path();

        switch (shapeId) {

            case "rectangle":
                path.addRect(rect, Path.Direction.CW);
                break;

            case "circle":
                path.addOval(rect, Path.Direction.CW);
                break;

            // The radius is half the shorter side. If the rect is taller than wide, both centers
            // coincide and the result is a circle as wide as rect, centered vertically.
            case "capsule": {

                float radius = Math.min(rect.width(), rect.height()) / 2f;

                float centerY = rect.centerY();

                float leftCenterX = rect.left + radius;
                float rightCenterX = rect.right - radius;

                // Start at top-right
                path.moveTo(rightCenterX, centerY - radius);

                // Right semicircle
                path.arcTo(
                        new RectF(
                                rightCenterX - radius,
                                centerY - radius,
                                rightCenterX + radius,
                                centerY + radius
                        ),
                        -90f,
                        180f,
                        false
                );

                // Bottom line
                path.lineTo(leftCenterX, centerY + radius);

                // Left semicircle
                path.arcTo(
                        new RectF(
                                leftCenterX - radius,
                                centerY - radius,
                                leftCenterX + radius,
                                centerY + radius
                        ),
                        90f,
                        180f,
                        false
                );

                path.close();
                break;
            }

            // Builds a dome whose flat side lies on rect.bottom, first as a true half circle of
            // radius width/2, then stretched vertically so its top meets rect.top.
            case "halfCircle": {

                float centerX = rect.centerX();
                float centerY = rect.bottom;

                float radius = rect.width() / 2f;
                float targetHeight = rect.height();

                // First, build perfect circle
                path.moveTo(rect.right, rect.bottom);

                // The pen sits at the right end, so arcTo first draws a line across to the left
                // end of the diameter, then sweeps over the top back to the right.
                path.arcTo(
                        new RectF(
                                centerX - radius,
                                centerY - radius,
                                centerX + radius,
                                centerY + radius
                        ),
                        180f,
                        180f,
                        false
                );

                path.close();

                // If symmetric, no transform needed
                if (radius == targetHeight || targetHeight <= 0f || radius <= 0f) {
                    break;
                }

                // Transform: keep width, adjust height
                Matrix matrix = new Matrix();

                // Move center to origin
                matrix.postTranslate(-centerX, -centerY);

                // Scale Y to match desired height
                float scaleY = targetHeight / radius;
                // The translations make the scale pivot on (centerX, bottom). For rect 0..200 by
                // 0..50 the radius is 100, scaleY is 0.5, and the top moves from y -50 to 0.
                matrix.postScale(1f, scaleY);

                // Move back
                matrix.postTranslate(centerX, centerY);

                path.transform(matrix);
                break;
            }

            // The apex is at the top center, with the base along the bottom edge.
            case "triangle":
                path.moveTo(rect.left, rect.bottom);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.centerX(), rect.top);
                path.close();
                break;

            // The right angle sits at the bottom-left corner.
            case "rightTriangle":
                path.moveTo(rect.left, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.lineTo(rect.left, rect.bottom);
                path.close();
                break;

            case "diamond":
                path.moveTo(rect.centerX(), rect.top);
                path.lineTo(rect.right, rect.centerY());
                path.lineTo(rect.centerX(), rect.bottom);
                path.lineTo(rect.left, rect.centerY());
                path.close();
                break;

            // The top edge spans 24% to 76% of the width, and the bottom edge spans the full
            // width.
            case "trapezoid":
                path.moveTo(rect.left, rect.bottom);
                path.lineTo(rect.left + rect.width() * 0.24f, rect.top);
                path.lineTo(rect.left + rect.width() * 0.76f, rect.top);
                path.lineTo(rect.right, rect.bottom);
                path.close();
                break;

            /* ---------------- Stars ---------------- */

            case "star4":
                // With swapPattern true and rotation 0, even vertices are outer, so the four
                // points face right, down, left and up, with inner vertices at 0.4 of the radius.
                addRegularStar(path, rect, 4, 0.4f, 0f, true);
                break;

            case "artlabStar5":
                // Five outer points with the first facing right, inner vertices at half the
                // radius.
                addRegularStar(path, rect, 5, 0.5f, 0f, true);
                break;

            /* ---------------- Bubbles ---------------- */

            case "bubble1":
                addOvalBubble(path, rect, true);   // pointer left
                break;
            case "bubble2":
                addOvalBubble(path, rect, false);  // pointer right
                break;
            case "bubble3":
                addTailedRectBubble(path, rect, true);
                break;
            case "bubble4":
                addTailedRectBubble(path, rect, false);
                break;
            // A rounded body fills the right 78% of rect with a tail pointing left to rect.left at
            // mid height. The body is traced clockwise from the top-left and the tail is spliced
            // into the left edge.
            case "bubble5": {
                float w = rect.width();
                float h = rect.height();

                // bubble occupies right 78%
                RectF bubbleRect = new RectF(
                        rect.left + w * 0.22f,
                        rect.top,
                        rect.right,
                        rect.bottom
                );

                float rx = bubbleRect.height() * 0.34f / 2f;

                // tail Y anchors
                float tailTop = rect.top + h * 0.30f;
                // The tail base spans 30% to 70% of the height and sits below the corner radius
                // (17% of the height), so the left edge keeps moving upward.
                float tailBottom = rect.bottom - h * 0.30f;

                // ---- rounded right bubble body
                path.moveTo(bubbleRect.left + rx, bubbleRect.top);

                path.lineTo(bubbleRect.right - rx, bubbleRect.top);

                path.quadTo(bubbleRect.right, bubbleRect.top,
                        bubbleRect.right, bubbleRect.top + rx);

                path.lineTo(bubbleRect.right, bubbleRect.bottom - rx);

                path.quadTo(bubbleRect.right, bubbleRect.bottom,
                        bubbleRect.right - rx, bubbleRect.bottom);

                path.lineTo(bubbleRect.left + rx, bubbleRect.bottom);

                path.quadTo(bubbleRect.left, bubbleRect.bottom,
                        bubbleRect.left, bubbleRect.bottom - rx);

                // ---- left tail down to card left
                path.lineTo(bubbleRect.left, tailBottom);

                // tip
                path.lineTo(rect.left, (tailTop + tailBottom) / 2f);

                // back into bubble
                path.lineTo(bubbleRect.left, tailTop);

                // ---- finish left corner
                path.lineTo(bubbleRect.left, bubbleRect.top + rx);

                path.quadTo(bubbleRect.left, bubbleRect.top,
                        bubbleRect.left + rx, bubbleRect.top);

                path.close();
                break;
            }
            case "speechBubbleLeft":
                addSpeechBubble(path, rect, true);
                break;
            case "speechBubbleRight":
                addSpeechBubble(path, rect, false);
                break;
            case "speechRectBubbleLeft":
                addSpeechRectBubble(path, rect, true);
                break;
            case "speechRectBubbleRight":
                addSpeechRectBubble(path, rect, false);
                break;

            // The shaft is 40% of the height thick and runs from the left edge to the center; the
            // head fills the right half at full height.
            case "arrowRight": {
                float top = rect.top;
                float bottom = rect.bottom;

                float midY = rect.centerY();
                float headTop = midY + 0.20f * rect.height();
                float headBottom = midY - 0.2f * rect.height();

                path.moveTo(rect.right, midY);           // tip
                path.lineTo(rect.centerX(), bottom);     // lower head corner
                path.lineTo(rect.centerX(), headTop);    // head top
                path.lineTo(rect.left, headTop);         // shaft top
                path.lineTo(rect.left, headBottom);      // shaft bottom
                path.lineTo(rect.centerX(), headBottom); // head bottom
                path.lineTo(rect.centerX(), top);        // upper head corner
                path.close();
                break;
            }

            // Heads fill the outer 30% on each side at full height; the shaft joins them at 40% of
            // the height thick.
            case "arrowBoth": {
                float top = rect.top;
                float bottom = rect.bottom;
                float left = rect.left;
                float right = rect.right;
                float midY = rect.centerY();
                float headBackLeft = left + rect.width() * 0.30f;
                float headBackRight = left + rect.width() * 0.70f;
                float shaftTop = midY - 0.20f * rect.height();
                float shaftBottom = midY + 0.20f * rect.height();

                path.moveTo(left, midY);                    // left tip
                path.lineTo(headBackLeft, top);             // left head top
                path.lineTo(headBackLeft, shaftTop);        // left shaft top
                path.lineTo(headBackRight, shaftTop);       // right shaft top
                path.lineTo(headBackRight, top);            // right head top
                path.lineTo(right, midY);                   // right tip
                path.lineTo(headBackRight, bottom);         // right head bottom
                path.lineTo(headBackRight, shaftBottom);    // right shaft bottom
                path.lineTo(headBackLeft, shaftBottom);     // left shaft bottom
                path.lineTo(headBackLeft, bottom);          // left head bottom
                path.close();
                break;
            }

            // The design is symmetric about x 65. The notch is at (65,29) and the bottom point at
            // (65,118), and x and y scale independently to the rect.
            case "heart": {
                // Heart outline defined in a 130x130 design space
                float vw = 130f;   // design width
                float vh = 130f;   // design height

                float sx = rect.width() / vw;
                float sy = rect.height() / vh;

                float l = rect.left;
                float t = rect.top;

                // Heart parts
                path.moveTo(l + 65f * sx, t + 29f * sy);

                path.cubicTo(
                        l + 59f * sx, t + 19f * sy,
                        l + 49f * sx, t + 12f * sy,
                        l + 37f * sx, t + 12f * sy
                );

                path.cubicTo(
                        l + 20f * sx, t + 12f * sy,
                        l + 7f * sx, t + 25f * sy,
                        l + 7f * sx, t + 42f * sy
                );

                // This curve reaches the bottom point, and the next three mirror the first three
                // around x 65 back up to the notch.
                path.cubicTo(
                        l + 7f * sx, t + 75f * sy,
                        l + 25f * sx, t + 80f * sy,
                        l + 65f * sx, t + 118f * sy
                );

                path.cubicTo(
                        l + 105f * sx, t + 80f * sy,
                        l + 123f * sx, t + 75f * sy,
                        l + 123f * sx, t + 42f * sy
                );

                path.cubicTo(
                        l + 123f * sx, t + 25f * sy,
                        l + 110f * sx, t + 12f * sy,
                        l + 93f * sx,  t + 12f * sy
                );

                path.cubicTo(
                        l + 81f * sx,  t + 12f * sy,
                        l + 71f * sx,  t + 19f * sy,
                        l + 65f * sx,  t + 29f * sy
                );

                path.close();
                break;
            }

            // Table lookups resolve in the order starParams, then starSides, then polygonParams.
            // starParams uses addRegularStar; the other two use addStarPath.
            default: {
                // ---------- Regular stars ----------
                Integer points = (Integer) starSides.get(shapeId);
                Pair polygon = (Pair) polygonParams.get(shapeId);

                Pair params = (Pair) starParams.get(shapeId);
                if (params != null) {
                    addRegularStar(
                            path,
                            rect,
                            ((Number) params.getFirst()).intValue(),
                            0.5f,
                            ((Number) params.getSecond()).floatValue(),
                            false
                    );
                }
                else if (points != null) {
                    addStarPath(path, rect, points, 0.5f);
                }
                else if (polygon != null) {
                    addStarPath(path, rect, ((Number) polygon.getFirst()).intValue(),
                            ((Number) polygon.getSecond()).floatValue());
                } else {
                    // Returning null here discards the empty Path for an ID that no switch case or
                    // table matches.
                    return null;
                }
            }
        }

        return path;
    }
}
