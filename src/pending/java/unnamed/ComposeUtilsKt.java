/*
 * Builds Android Path outlines for a set of text-frame shapes, lays out several UI functions
 * (switch rows, cards, a titled row, an image picker sheet and a mask-editing screen), writes
 * vector paths as SVG text, escapes bytes, keeps a map whose values are single objects or oe4
 * sets, performs a coroutine yield, names text-overflow codes and builds font variation axes. The
 * shape code flows from createShapePath into roundedPolygonPath, which cuts each corner with
 * offsetPointAlong, or into speechBubblePath. The UI functions share one pattern: they OR
 * per-argument change bits into dirty, let S decide whether the body runs or V is called, then
 * hand t()'s scope an object holding the same arguments. toSvgString depends on formatFloat and
 * formatOffset for every number it prints. addToMultiMap, removeValue and removeMapping rely on
 * one value layout, and clearAndRetry bumps the counter that MediaPickerScreen reads as an effect
 * key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.fonts.FontVariationAxis;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzagn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeUtilsKt implements zzagn {
    public static ImageRes placeholderIcon;
    public static final int STABLE = 0;

    /**
     * Traces a closed polygon through the points, whose a field is read as x and b as y. With a
     * positive radius, each corner is replaced by a quadratic curve that starts on the incoming
     * edge, bends toward the corner and ends on the outgoing edge. Each edge therefore becomes a
     * straight line from the end of one corner's curve to the start of the next corner's curve.
     */
    public static final Path roundedPolygonPath(float radius, List list) {
        Path path = new Path();
        // Two points or fewer cannot enclose an area, so an empty Path comes back rather than a
        // degenerate line.
        if (list.size() < 3) {
            return path;
        }
        // A zero or negative radius gives sharp corners. The path moves to the first point, adds a
        // line to each point that iu0.v0 returns for 1, and then closes.
        if (radius <= 0.0f) {
            path.moveTo(((Number) ((yt4) list.get(0)).a).floatValue(), ((Number) ((yt4) list.get(0)).b).floatValue());
            for (yt4 pair : (List<yt4>) iu0.v0((Iterable) list, 1)) {
                path.lineTo(((Number) pair.a).floatValue(), ((Number) pair.b).floatValue());
            }
            path.close();
            return path;
        }
        Iterator it = ju0.z((Collection) list).iterator();
        while (((kd3) it).c) {
            int nextInt = ((dd3) it).nextInt();
            // Adding list.size() before the modulo keeps the index from going negative. For four
            // points at index 0, (4 + (0 - 1)) % 4 = 3, so the first corner's previous neighbour
            // is the last point.
            yt4 previous = (yt4) list.get((list.size() + (nextInt - 1)) % list.size());
            yt4 corner = (yt4) list.get(nextInt);
            yt4 next = (yt4) list.get((nextInt + 1) % list.size());
            // start lies on the edge toward the previous point and end on the edge toward the next
            // point, each at most radius from the corner. The quad curve uses the corner itself as
            // its control point, so the outline never reaches the sharp vertex.
            yt4 start = offsetPointAlong(corner, previous, radius);
            Object startY = start.b;
            yt4 end = offsetPointAlong(corner, next, radius);
            Number startX = (Number) start.a;
            // Only the first corner moves the pen. Every later corner draws a line from the
            // previous curve's end, and close() adds the final edge from the last curve back to
            // the first start point.
            if (nextInt == 0) {
                path.moveTo(startX.floatValue(), ((Number) startY).floatValue());
            } else {
                path.lineTo(startX.floatValue(), ((Number) startY).floatValue());
            }
            path.quadTo(((Number) corner.a).floatValue(), ((Number) corner.b).floatValue(), ((Number) end.a).floatValue(),
                    ((Number) end.b).floatValue());
        }
        path.close();
        return path;
    }

    /**
     * Returns the point that lies distance along the segment from the first point toward the
     * second, capped at the segment's midpoint. For from (0,0) and to (10,0): a distance of 3
     * gives (3,0), while a distance of 8 is capped at 5 and gives (5,0).
     */
    public static final yt4 offsetPointAlong(yt4 from, yt4 to, float distance) {
        float deltaX = ((Number) to.a).floatValue() - ((Number) from.a).floatValue();
        float toY = ((Number) to.b).floatValue();
        Object fromY = from.b;
        float deltaY = toY - ((Number) fromY).floatValue();
        float hypot = (float) Math.hypot(deltaX, deltaY);
        // Points that coincide or nearly coincide would make the division below blow up, so from
        // is returned unchanged.
        if (hypot <= 0.001f) {
            return from;
        }
        // Capping at half the edge length keeps the cut points from two neighbouring corners from
        // crossing on a short edge. The result is the fraction of the edge to travel; for distance
        // 3 and length 10 it is 0.3.
        float min = Math.min(distance, hypot / 2.0f) / hypot;
        Float x = deltaX * min + ((Number) from.a).floatValue();
        Float y = deltaY * min + ((Number) fromY).floatValue();
        return new yt4(x, y);
    }

    /**
     * Returns a fresh Path for the given shape inside rectF. The corner radius is the shorter side
     * times the fraction. For a 200 by 100 box and a fraction of 0.25 that it9.t leaves unchanged,
     * the radius is 100 * 0.25 = 25. A mode that matches none of the branches yields an empty
     * Path.
     */
    public static final Path createShapePath(TextMode textMode, RectF rectF, float cornerFraction) {
        textMode.getClass();
        Path path = new Path();
        // it9.t receives the fraction together with the bounds 0 and 0.5.
        float fraction = it9.t(cornerFraction, 0.0f, 0.5f);
        Float cornerRadius = Math.min(rectF.width(), rectF.height()) * fraction;
        // Only these shapes take a corner radius
        switch (textMode.ordinal()) {
            // These are ordinal positions in TextMode's declaration order, so adding or reordering
            // TextMode constants changes which shapes are rounded.
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
                break;
            default:
                // Every other mode gets a radius of 0, so the polygon branches below draw sharp
                // corners for them.
                cornerRadius = null;
                break;
        }
        float floatValue = cornerRadius == null ? 0.0f : cornerRadius.floatValue();
        // The circle fills the whole box as an oval and ignores the radius.
        if (textMode == TextMode.Circle) {
            path.addOval(rectF, Path.Direction.CW);
        } else if (textMode == TextMode.Capsule) {
            // Half of the shorter side as the corner radius turns the short ends into full
            // semicircles.
            float min = Math.min(rectF.width(), rectF.height()) / 2.0f;
            path.addRoundRect(rectF, min, min, Path.Direction.CW);
        } else if (textMode == TextMode.Rectangle) {
            // A zero radius falls back to a plain rectangle instead of a round rect with zero
            // corners.
            if (floatValue > 0.0f) {
                path.addRoundRect(rectF, floatValue, floatValue, Path.Direction.CW);
            } else {
                path.addRect(rectF, Path.Direction.CW);
            }
        } else if (textMode == TextMode.HalfCircle) {
            // The oval's box runs from the top to twice the height, so its centre sits on the
            // bottom edge. The arc starts at 180 degrees (the left end) and sweeps clockwise over
            // the top to the right end, and close() draws the flat bottom chord.
            path.addArc(new RectF(rectF.left, rectF.top, rectF.right, rectF.top + (rectF.height() * 2.0f)), 180.0f, 180.0f);
            path.close();
        } else if (textMode == TextMode.Heart) {
            // Heart outline on a 130x130 grid, scaled to the bounds
            Path path2 = new Path();
            // x and y are scaled separately, so a box that is not square stretches the heart. The
            // outline starts at the notch (65,29), runs down the left lobe to the tip at (65,118)
            // and climbs the right lobe back to the notch.
            float width = rectF.width() / 130.0f;
            float height = rectF.height() / 130.0f;
            path2.moveTo(rectF.left + (65.0f * width), rectF.top + (29.0f * height));
            path2.cubicTo(rectF.left + (59.0f * width), rectF.top + (19.0f * height), rectF.left + (49.0f * width), rectF.top + (12.0f * height), rectF.left + (width * 37.0f), rectF.top + (height * 12.0f));
            path2.cubicTo(rectF.left + (20.0f * width), rectF.top + (12.0f * height), rectF.left + (7.0f * width), rectF.top + (25.0f * height), rectF.left + (7.0f * width), rectF.top + (height * 42.0f));
            path2.cubicTo(rectF.left + (7.0f * width), rectF.top + (75.0f * height), rectF.left + (25.0f * width), rectF.top + (80.0f * height), rectF.left + (65.0f * width), rectF.top + (118.0f * height));
            path2.cubicTo(rectF.left + (105.0f * width), rectF.top + (80.0f * height), rectF.left + (123.0f * width), rectF.top + (75.0f * height), rectF.left + (123.0f * width), rectF.top + (42.0f * height));
            path2.cubicTo(rectF.left + (123.0f * width), rectF.top + (25.0f * height), rectF.left + (110.0f * width), rectF.top + (12.0f * height), rectF.left + (93.0f * width), rectF.top + (12.0f * height));
            path2.cubicTo(rectF.left + (81.0f * width), rectF.top + (12.0f * height), rectF.left + (71.0f * width), rectF.top + (19.0f * height), rectF.left + (65.0f * width), rectF.top + (29.0f * height));
            path2.close();
            path.set(path2);
        } else if (textMode == TextMode.Star) {
            // Ten points alternate between outer and inner radii, and the x and y radii are half
            // the box's width and height, so the star fits an ellipse inside the box.
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            float width2 = rectF.width() / 2.0f;
            float height2 = rectF.height() / 2.0f;
            jd3 points = it9.K(0, 10);
            ArrayList arrayList = new ArrayList<>(ju0.u(points, 10));
            Iterator it = points.iterator();
            while (((kd3) it).c) {
                int nextInt = ((dd3) it).nextInt();
                // Each step adds pi/5 (36 degrees). Starting at -pi/2 puts point 0 straight up,
                // because y grows downward: sin(-pi/2) = -1 places it at the top edge.
                double d = ((nextInt * 3.141592653589793d) / 5.0d) + -1.5707963267948966d;
                // Even indices are outer tips at the full radius, and odd indices are inner
                // notches at 42% of it.
                float f2 = nextInt % 2 == 0 ? 1.0f : 0.42f;
                arrayList.add(new yt4(Float.valueOf((float) (centerX + (width2 * f2 * Math.cos(d)))), Float.valueOf((float) (centerY + (height2 * f2 * Math.sin(d))))));
            }
            path.set(roundedPolygonPath(floatValue, arrayList));
        } else if (textMode == TextMode.RightTriangle) {
            // The corners are bottom-left, bottom-right and top-left, so the right angle sits at
            // the bottom-left of the box.
            path.set(roundedPolygonPath(floatValue, ju0.K(new yt4[]{new yt4(Float.valueOf(rectF.left), Float.valueOf(rectF.bottom)), new yt4(Float.valueOf(rectF.right), Float.valueOf(rectF.bottom)), new yt4(Float.valueOf(rectF.left), Float.valueOf(rectF.top))})));
        } else if (textMode.sideCount() != null) {
            // The null check above guarantees a value here. getClass() is still called and would
            // throw on a null.
            Integer sides = textMode.sideCount();
            sides.getClass();
            int intValue = sides;
            float centerX2 = rectF.centerX();
            float centerY2 = rectF.centerY();
            float width3 = rectF.width() / 2.0f;
            float height3 = rectF.height() / 2.0f;
            jd3 corners = it9.K(0, intValue);
            ArrayList arrayList2 = new ArrayList<>(ju0.u(corners, 10));
            Iterator it2 = corners.iterator();
            while (((kd3) it2).c) {
                // The vertices are spaced evenly, starting at the top. With 4 sides the angles are
                // -90, 0, 90 and 180 degrees, which gives a diamond touching the top, right,
                // bottom and left edge midpoints.
                double angle = ((dd3) it2).nextInt() * 6.283185307179586d / intValue + -1.5707963267948966d;
                Float x = (float) (Math.cos(angle) * width3 + centerX2);
                Float y = (float) (Math.sin(angle) * height3 + centerY2);
                arrayList2.add(new yt4(x, y));
            }
            path.set(roundedPolygonPath(floatValue, arrayList2));
        } else if (textMode == TextMode.SpeechBubbleLeft || textMode == TextMode.SpeechBubbleRight) {
            // Oval bubbles pass a radius of 0, which speechBubblePath does not read when oval is
            // true.
            path.set(speechBubblePath(rectF, true, textMode == TextMode.SpeechBubbleLeft, 0.0f));
        } else if (textMode == TextMode.SpeechRectBubbleLeft || textMode == TextMode.SpeechRectBubbleRight) {
            // Rectangular bubbles pass the clamped radius on, and a zero radius lets
            // speechBubblePath choose its own.
            path.set(speechBubblePath(rectF, false, textMode == TextMode.SpeechRectBubbleLeft, floatValue));
        }
        return path;
    }

    /**
     * Joins a body shape and a triangular tail with Path.op UNION, so the tail and body share one
     * outline with no seam. The tail sits near the left or the right side of the box.
     */
    public static final Path speechBubblePath(RectF rectF, boolean oval, boolean tailLeft, float radius) {
        Path path = new Path();
        // The bottom 22% of the height is kept for the tail tip. For a box 100 high the body ends
        // at 78.
        float tailHeight = rectF.height() * 0.22f;
        RectF body = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom - tailHeight);
        if (oval) {
            path.addOval(body, Path.Direction.CW);
        } else {
            // The negated test also catches NaN, which is not greater than zero. Such a value
            // falls back to 8% of the width, for example 8 for a box 100 wide.
            if (!(radius > 0.0f)) {
                radius = 0.08f * rectF.width();
            }
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
        }
        Path tail = new Path();
        float tailWidth = rectF.width() * 0.22f;
        // The tail's base is raised a quarter of the body height into the body, so the union
        // covers any gap at the rounded corners. For a body 78 high ending at 78, the top is 78 -
        // 19.5 = 58.5.
        float tailTop = body.bottom - body.height() * 0.25f;
        float tailCenter;
        // The base is centred 32% in from the chosen side, and its width is 22% of the box. For a
        // 100-wide box with a left tail the base runs from 21 to 43.
        if (tailLeft) {
            float left = rectF.left;
            tailCenter = rectF.width() * 0.32f + left;
        } else {
            tailCenter = rectF.right - rectF.width() * 0.32f;
        }
        float tailTip;
        // The tip sits 12% in from the same side at the box's bottom, (12,100) in the example, so
        // the tail leans outward.
        if (tailLeft) {
            float left = rectF.left;
            tailTip = rectF.width() * 0.12f + left;
        } else {
            tailTip = rectF.right - rectF.width() * 0.12f;
        }
        float halfWidth = tailWidth / 2.0f;
        tail.moveTo(tailCenter - halfWidth, tailTop);
        tail.lineTo(tailCenter + halfWidth, tailTop);
        tail.lineTo(tailTip, rectF.bottom);
        tail.close();
        path.op(tail, Path.Op.UNION);
        return path;
    }

    /**
     * Draws a switch row through wr0.e. The label lambda receives str and the icon lambda receives
     * imageRes; checked, onClick and enabled go straight to wr0.e.
     */
    public static final void SwitchItem(String str, ImageRes imageRes, boolean checked, boolean enabled, oo2 onClick, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-465691478);
        // Each argument has a three-bit group, and the probe picks the group's higher or lower
        // bit: 4 or 2 for str, 32 or 16 for imageRes, 256 or 128 for checked, and 2048 or 1024 for
        // enabled. onClick's bits come only from changed.
        int dirty = changed | (composerImpl.f(str) ? 4 : 2) | (composerImpl.f(imageRes) ? 32 : 16) | (composerImpl.g(checked) ? 256 : 128) | (composerImpl.g(enabled) ? 2048 : 1024);
        // Masking with 0x2493 and comparing with 9362 (0x2492) is false only when bit 0 is clear
        // and the low bits 2, 16, 128, 1024 and 8192 are all set. S receives bit 0 and this test;
        // when it returns false the body is skipped and V runs.
        if (composerImpl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The last flag word moves checked's group from bits 7-9 to bits 1-3 and enabled's
            // group from bits 10-12 to bits 13-15, matching their positions in wr0.e. The constant
            // supplies the groups of the other arguments.
            wr0.e(checked, onClick, t08.D(282887645, new nc0(str, 11), composerImpl), null, enabled, t08.D(-1224764256, new ym4(imageRes, 3), composerImpl), null,
                    null, null, null, composerImpl, dirty >> 6 & 0xe | 0x301b0 | dirty << 3 & 0xe000, 4040);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            // The scope gets the original changed value, not dirty, together with every argument.
            scope.d = new xv5(str, imageRes, checked, enabled, onClick, changed, 1);
        }
    }

    /**
     * Draws a selectable card through xu6.c. Its colours depend on both selected and enabled, and
     * the card's content lambda receives str.
     */
    public static final void ThemedCard(String str, boolean selected, boolean enabled, xd6 shape, oo2 onClick, oa4 modifier, b11 composer, int changed, int defaults) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1669199020);
        int dirty = changed | (composerImpl.f(str) ? 4 : 2) | (composerImpl.g(selected) ? 32 : 16) | (composerImpl.g(enabled) ? 256 : 128) | (composerImpl.f(shape) ? 2048 : 1024);
        // Bit 0x20 of defaults marks the modifier as not given. That sets its dirty group to
        // 0x30000, and the body later substitutes la4.a.
        int modifierDefault = defaults & 0x20;
        oa4 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((changed & 0x30000) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        if (composerImpl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                // The substitution happens inside the body only, so a skipped run keeps the
                // modifier as passed.
                actualModifier = la4.a;
            }
            j86 colors = m86.c(composerImpl);
            // The colour fields of the m86.c result form a table. Disabled and selected uses g, h
            // and i; disabled only uses j, k and l; selected only uses a, b and c; otherwise d, e
            // and f. The three lines must keep the same order of tests.
            long containerColor = !enabled && selected ? colors.g : !enabled ? colors.j : selected ? colors.a : colors.d;
            long contentColor = !enabled && selected ? colors.h : !enabled ? colors.k : selected ? colors.b : colors.e;
            long borderColor = !enabled && selected ? colors.i : !enabled ? colors.l : selected ? colors.c : colors.f;
            // Selection becomes 1 or 0 and is passed to st7 through the modifier chain.
            float selectedFraction = selected ? 1.0f : 0.0f;
            oa4 cardModifier = actualModifier.e(new st7(selectedFraction));
            float ignoredSize = tb2.a;
            // The card is given a size of 32 through fh6.h and a border of width 1 in borderColor.
            // The flag word keeps enabled's bits (0x380) and shape's bits (0x1c00) in place and
            // adds 6 for the first argument.
            xu6.c(onClick, fh6.h(cardModifier, 32.0f), enabled, shape, containerColor, contentColor, 0.0f, 0.0f, yd1.h(borderColor, 1.0f), null,
                    t08.D(2076456193, new nc0(str, 12), composerImpl), composerImpl, dirty & 0x380 | 6 | dirty & 0x1c00, 704);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            // Because actualModifier was reassigned in the body, the scope receives la4.a instead
            // of the caller's modifier when the default bit was set.
            scope.d = new ql0(str, selected, enabled, shape, onClick, actualModifier, changed, defaults);
        }
    }

    /**
     * Lays out a full-width row whose first child is str as text and whose remaining space goes to
     * content.
     */
    public static final void TitledContainer(String str, sy0 content, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1858420498);
        int dirty = changed | (composerImpl.f(str) ? 4 : 2);
        // Only str is probed. 0x13 covers bit 0, str's low bit and content's low bit, and 18 is
        // their "unchanged" pattern.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            la4 companion = la4.a;
            oa4 rowModifier = fh6.f(companion, 1.0f);
            g30 verticalAlignment = zw2.l;
            // The row's measure policy is built from n34.a and the vertical alignment zw2.l, with
            // a flag of 48.
            i26 measurePolicy = h26.a(n34.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            qz4 localMap = composerImpl.l();
            oa4 materialized = nw0.F(composerImpl, rowModifier);
            t01.t1.getClass();
            z11 factory = s01.b;
            // f0 opens the row node and p(true) below closes it. The composer's S field chooses
            // between k(factory) and o0(), and the text and content calls must stay between the
            // two.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.o0();
            }
            // The measure policy, local map, hash key and materialised modifier are written into
            // the node through the s01 keys. This must happen before any child is emitted.
            fp5.n(composerImpl, s01.f, measurePolicy);
            fp5.n(composerImpl, s01.e, localMap);
            fp5.i(composerImpl, hashCode, s01.g);
            fp5.m(composerImpl, s01.h);
            fp5.n(composerImpl, s01.d, materialized);
            m47 textStyle = ((yd7) composerImpl.j(ae7.a)).m;
            // The text is given the size set by fh6.t(companion, 64) and the m style read from the
            // j(ae7.a) result. Its flags keep str's bits (0xe) and add 0x30.
            n37.b(str, fh6.t(companion, 64.0f), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                    dirty & 0xe | 0x30, 0, 131068);
            // content gets an ao3 weight of 1.0 with true, so it takes whatever space the text
            // leaves.
            content.invoke(new ao3(1.0f, true), composerImpl, Integer.valueOf(48));
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new y70(str, content, changed, 1);
        }
    }

    /**
     * Shows a sheet through ga4.a with 16-unit rounded corners and a dismiss callback. The h70
     * content receives the uri, loader, callbacks and selected uri.
     */
    public static final void ImageStyleCard(Uri uri, ImageLoader imageLoader, oo2 onDismiss, qo2 onPick, Uri selectedUri, ChipStyle chipStyle, int option, b11 composer, int changed) {
        onDismiss.getClass();
        onPick.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1410263340);
        // onDismiss is not probed. The constant 0xdb0000 fills the higher argument groups
        // outright.
        int dirty = changed | (composerImpl.h(uri) ? 4 : 2) | (composerImpl.f(imageLoader) ? 32 : 16) | (composerImpl.h(onPick) ? 2048 : 1024)
                | (composerImpl.h(selectedUri) ? 16384 : 8192) | 0xdb0000;
        ChipStyle actualStyle;
        if (composerImpl.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ga4.a(onDismiss, null, ga4.f(null, composerImpl, 6, 2), 0.0f, false, a26.c(16.0f, 16.0f), 0L, 0L, 0L, null, new ck5(7), null,
                    t08.D(685803662, new h70(uri, imageLoader, onDismiss, onPick, selectedUri), composerImpl), composerImpl, 24582, 3078, 5066);
            // When the body ran, the scope receives Style2 and 2048 whatever chipStyle and option
            // were. When it was skipped, they pass through unchanged.
            actualStyle = ChipStyle.Style2;
            option = 2048;
        } else {
            composerImpl.V();
            actualStyle = chipStyle;
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new qy0(uri, imageLoader, onDismiss, onPick, selectedUri, actualStyle, option, changed);
        }
    }

    /**
     * Runs the mask-editing screen. It keeps about twenty remembered states, starts keyed effects
     * that load the image, request a result file and save, derives flags such as canEdit and
     * canApply from those states, and hands all of them to hu5.a's three content lambdas.
     */
    public static final void MediaPickerScreen(Uri uri, ImageLoader imageLoader, oo2 onBack, qo2 onResult, oa4 modifier, Uri outputUri, b11 composer, int changed) {
        onBack.getClass();
        onResult.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1287778677);
        // Besides the real arguments, the constants 1, false and 2048 are probed through d and g,
        // so their groups are filled the same way.
        int dirty = changed | (composerImpl.h(uri) ? 4 : 2) | (composerImpl.f(imageLoader) ? 32 : 16) | (composerImpl.h(onBack) ? 256 : 128) | (composerImpl.h(onResult) ? 2048 : 1024)
                | (composerImpl.f(modifier) ? 16384 : 8192) | (composerImpl.h(outputUri) ? 131072 : 65536) | (composerImpl.d(1) ? 1048576 : 524288)
                | (composerImpl.g(false) ? 8388608 : 4194304) | (composerImpl.d(2048) ? 67108864 : 33554432);
        if (composerImpl.S(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            Context context = (Context) composerImpl.j(nc.b);
            // Each P() reads the next remembered slot in order. The first run sees z01.a and
            // stores a new state with l0. Because slots are paired by position, moving, adding or
            // conditionally skipping one of these reads shifts every later one.
            Object scopeSlot = composerImpl.P();
            ey8 empty = z01.a;
            if (scopeSlot == empty) {
                scopeSlot = v24.u(composerImpl);
                composerImpl.l0(scopeSlot);
            }
            // The coroutine scope remembered here is handed to the top-bar and content lambdas, so
            // their launched work shares it.
            n71 coroutineScope = (n71) scopeSlot;
            Object editorSlot = composerImpl.P();
            if (editorSlot == empty) {
                editorSlot = et5.o(null);
                composerImpl.l0(editorSlot);
            }
            ue4 editorState = (ue4) editorSlot;
            Object loadedSlot = composerImpl.P();
            if (loadedSlot == empty) {
                loadedSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(loadedSlot);
            }
            ue4 loadedState = (ue4) loadedSlot;
            Object savingSlot = composerImpl.P();
            if (savingSlot == empty) {
                savingSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(savingSlot);
            }
            ue4 savingState = (ue4) savingSlot;
            Object dialogSlot = composerImpl.P();
            if (dialogSlot == empty) {
                dialogSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(dialogSlot);
            }
            ue4 dialogState = (ue4) dialogSlot;
            Object messageSlot = composerImpl.P();
            if (messageSlot == empty) {
                messageSlot = et5.o(null);
                composerImpl.l0(messageSlot);
            }
            ue4 messageState = (ue4) messageSlot;
            Object processingSlot = composerImpl.P();
            if (processingSlot == empty) {
                processingSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(processingSlot);
            }
            ue4 processingState = (ue4) processingSlot;
            Object modeSlot = composerImpl.P();
            SelectionMode markMode = SelectionMode.Mark;
            if (modeSlot == empty) {
                modeSlot = et5.o(markMode);
                composerImpl.l0(modeSlot);
            }
            ue4 modeState = (ue4) modeSlot;
            Object sliderSlot = composerImpl.P();
            dx4 sliderState = (dx4) (sliderSlot == empty ? bj2.d(0.0f, composerImpl) : sliderSlot);
            Object panelSlot = composerImpl.P();
            if (panelSlot == empty) {
                panelSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(panelSlot);
            }
            ue4 panelState = (ue4) panelSlot;
            Object pendingSlot = composerImpl.P();
            if (pendingSlot == empty) {
                pendingSlot = et5.o(null);
                composerImpl.l0(pendingSlot);
            }
            ue4 pendingState = (ue4) pendingSlot;
            Object thirdModeSlot = composerImpl.P();
            if (thirdModeSlot == empty) {
                thirdModeSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(thirdModeSlot);
            }
            ue4 thirdModeFlagState = (ue4) thirdModeSlot;
            Object fourthModeSlot = composerImpl.P();
            if (fourthModeSlot == empty) {
                fourthModeSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(fourthModeSlot);
            }
            ue4 fourthModeFlagState = (ue4) fourthModeSlot;
            Object brushSizeSlot = composerImpl.P();
            dx4 brushSizeState = (dx4) (brushSizeSlot == empty ? bj2.d(32.0f, composerImpl) : brushSizeSlot);
            Object toolsSlot = composerImpl.P();
            if (toolsSlot == empty) {
                toolsSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(toolsSlot);
            }
            ue4 toolsVisibleState = (ue4) toolsSlot;
            Object previewSlot = composerImpl.P();
            if (previewSlot == empty) {
                previewSlot = et5.o(null);
                composerImpl.l0(previewSlot);
            }
            ue4 previewState = (ue4) previewSlot;
            // loaderBits is 32 exactly when imageLoader's group reports a change.
            int loaderBits = dirty & 0x70;
            int loaderChanged = loaderBits != 32 ? 0 : 1;
            Object fileSlot = composerImpl.P();
            // A new loader replaces the file state with a fresh null one, which also changes the
            // request effect's key below.
            if (loaderChanged != 0 || fileSlot == empty) {
                fileSlot = et5.o(null);
                composerImpl.l0(fileSlot);
            }
            ue4 fileState = (ue4) fileSlot;
            Object resultSlot = composerImpl.P();
            if (resultSlot == empty) {
                resultSlot = et5.o(null);
                composerImpl.l0(resultSlot);
            }
            ue4 resultState = (ue4) resultSlot;
            Object resultFlagSlot = composerImpl.P();
            if (resultFlagSlot == empty) {
                resultFlagSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(resultFlagSlot);
            }
            ue4 resultFlagState = (ue4) resultFlagSlot;
            Object fileRequestedSlot = composerImpl.P();
            if (fileRequestedSlot == empty) {
                fileRequestedSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(fileRequestedSlot);
            }
            ue4 fileRequestedState = (ue4) fileRequestedSlot;
            Object counterSlot = composerImpl.P();
            if (counterSlot == empty) {
                counterSlot = new ex4(0);
                composerImpl.l0(counterSlot);
            }
            ex4 retryCounter = (ex4) counterSlot;
            Object launchResultSlot = composerImpl.P();
            if (launchResultSlot == empty) {
                launchResultSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(launchResultSlot);
            }
            ue4 launchResultState = (ue4) launchResultSlot;
            // The launcher is built from contract t5(5). Its result callback is a ConstantProvider
            // that writes launchResultState, and launchResultState is itself a key of the request
            // effect.
            t5 contract = new t5(5);
            Object callbackSlot = composerImpl.P();
            if (callbackSlot == empty) {
                callbackSlot = new ConstantProvider(launchResultState, 10);
                composerImpl.l0(callbackSlot);
            }
            u14 launcher = od8.M(contract, (qo2) callbackSlot, composerImpl, 48);
            Integer sizeKey = 2048;
            // The load effect is rebuilt when the context, uri or outputUri changes, or when the
            // 2048 probe reports a change (0x4000000 in the 0xe000000 group).
            boolean loadChanged = composerImpl.h(context) | composerImpl.h(uri) | (dirty & 0xe000000) == 67108864 | composerImpl.h(outputUri);
            Object loadSlot = composerImpl.P();
            if (loadChanged || loadSlot == empty) {
                ImageLoadState loadEffect = new ImageLoadState(context, outputUri, editorState, loadedState, savingState, messageState, processingState, uri, null);
                composerImpl.l0(loadEffect);
                loadSlot = loadEffect;
            }
            ep2 loadBlock = (ep2) loadSlot;
            int shiftedDirty = dirty >> 12;
            // The load effect is keyed on uri, outputUri and 2048. Its ImageLoadState fills the
            // editor, loaded, saving, message and processing states.
            v24.o(uri, outputUri, sizeKey, loadBlock, composerImpl);
            // The retry count is one of the request effect's keys, so clearAndRetry incrementing
            // this counter reruns the request.
            Integer retryCount = retryCounter.e();
            Boolean launchResult = (Boolean) launchResultState.getValue();
            launchResult.getClass();
            boolean loaderKeyChanged = loaderBits == 32;
            // The request block is rebuilt when the launcher, the loader or the file state object
            // changes.
            boolean requestChanged = composerImpl.h(launcher) | loaderKeyChanged | composerImpl.f(fileState);
            Object requestSlot = composerImpl.P();
            if (requestChanged || requestSlot == empty) {
                ImageLoadState requestEffect = new ImageLoadState(imageLoader, launchResultState, fileRequestedState, savingState, launcher, resultState, resultFlagState, fileState, null);
                composerImpl.l0(requestEffect);
                requestSlot = requestEffect;
            }
            v24.o(imageLoader, retryCount, launchResult, (ep2) requestSlot, composerImpl);
            Boolean saving = ((Boolean) savingState.getValue()).booleanValue();
            File file = (File) fileState.getValue();
            MaskEditor editorKey = (MaskEditor) editorState.getValue();
            // The save effect is keyed on the saving flag, the current file and the editor, so
            // toggling savingState starts it again.
            boolean saveChanged = composerImpl.f(fileState) | composerImpl.h(context);
            Object saveSlot = composerImpl.P();
            if (saveChanged || saveSlot == empty) {
                saveSlot = new fe(context, editorState, fileState, savingState, messageState, null, 11);
                composerImpl.l0(saveSlot);
            }
            v24.o(saving, file, editorKey, (ep2) saveSlot, composerImpl);
            Object disposeSlot = composerImpl.P();
            if (disposeSlot == empty) {
                disposeSlot = new sl5(8);
                composerImpl.l0(disposeSlot);
            }
            qo2 disposeEffect = (qo2) disposeSlot;
            // Keyed on the constant mf7.a, so sl5(8) is registered once for the screen's lifetime.
            v24.g(mf7.a, disposeEffect, composerImpl);
            boolean savingNow = (Boolean) savingState.getValue();
            Object backSlot = composerImpl.P();
            if (backSlot == empty) {
                backSlot = new SwitchingSupplier(1);
                composerImpl.l0(backSlot);
            }
            // The saving flag is passed to t08.b together with a remembered SwitchingSupplier.
            t08.b(savingNow, (oo2) backSlot, composerImpl, 48, 0);
            MaskEditor editor = (MaskEditor) editorState.getValue();
            boolean hasMask;
            // An absent editor counts as having no mask.
            if (editor != null && (Boolean) editor.hasMask.getValue()) {
                hasMask = true;
            } else {
                hasMask = false;
            }
            Boolean hasMaskKey = hasMask;
            boolean hasMaskChanged = composerImpl.g(hasMask);
            Object maskSlot = composerImpl.P();
            // Keyed on hasMask, so the dp block runs each time the mask appears or disappears, and
            // it may update modeState.
            if (hasMaskChanged || maskSlot == empty) {
                maskSlot = new dp(hasMask, modeState, null, 2);
                composerImpl.l0(maskSlot);
            }
            v24.m(composerImpl, (ep2) maskSlot, hasMaskKey);
            // Mark and Unmark both count as marking.
            boolean markingMode = (SelectionMode) modeState.getValue() == markMode || (SelectionMode) modeState.getValue() == SelectionMode.Unmark;
            boolean busy;
            if (editor != null && (Boolean) editor.isBusy.getValue()) {
                busy = true;
            } else {
                busy = false;
            }
            Object modeSwitchSlot = composerImpl.P();
            if (modeSwitchSlot == empty) {
                modeSwitchSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(modeSwitchSlot);
            }
            ue4 modeSwitchState = (ue4) modeSwitchSlot;
            Object autoModeSlot = composerImpl.P();
            if (autoModeSlot == empty) {
                autoModeSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(autoModeSlot);
            }
            ue4 autoModeState = (ue4) autoModeSlot;
            Boolean busyKey = busy;
            // g(true) always probes the same constant, so in practice only a change in busy
            // rebuilds this block.
            boolean busyChanged = composerImpl.g(busy) | composerImpl.g(true);
            Object busySlot = composerImpl.P();
            if (busyChanged || busySlot == empty) {
                busySlot = new yw5(busy, true, messageState, autoModeState, modeState, modeSwitchState, null);
                composerImpl.l0(busySlot);
            }
            v24.m(composerImpl, (ep2) busySlot, busyKey);
            SelectionMode currentMode = (SelectionMode) modeState.getValue();
            Object modeEffectSlot = composerImpl.P();
            if (modeEffectSlot == empty) {
                modeEffectSlot = new BackgroundTaskLambda(modeState, modeSwitchState, null, 25);
                composerImpl.l0(modeEffectSlot);
            }
            v24.m(composerImpl, (ep2) modeEffectSlot, currentMode);
            boolean awaitingFile;
            // A file was requested but none has arrived yet.
            if ((File) fileState.getValue() == null && (Boolean) fileRequestedState.getValue()) {
                awaitingFile = true;
            } else {
                awaitingFile = false;
            }
            Object confirmSlot = composerImpl.P();
            if (confirmSlot == empty) {
                confirmSlot = et5.o(Boolean.FALSE);
                composerImpl.l0(confirmSlot);
            }
            ue4 confirmState = (ue4) confirmSlot;
            // These ten values key the state effect. Any change in the editor, mode, mask, busy,
            // saving, processing, message, waiting or mode-switch flag restarts it.
            Object[] keys = new Object[10];
            Boolean alwaysTrue = true;
            SelectionMode modeKey = (SelectionMode) modeState.getValue();
            Boolean hasMaskValue = hasMask;
            Boolean busyValue = busy;
            Boolean savingValue = (Boolean) savingState.getValue();
            savingValue.getClass();
            Boolean processingValue = (Boolean) processingState.getValue();
            processingValue.getClass();
            String message = (String) messageState.getValue();
            Boolean awaitingValue = awaitingFile;
            Boolean modeSwitchValue = (Boolean) modeSwitchState.getValue();
            modeSwitchValue.getClass();
            keys[0] = editor;
            keys[1] = alwaysTrue;
            keys[2] = modeKey;
            keys[3] = hasMaskValue;
            keys[4] = busyValue;
            keys[5] = savingValue;
            keys[6] = processingValue;
            keys[7] = message;
            keys[8] = awaitingValue;
            keys[9] = modeSwitchValue;
            // The block is rebuilt only for the flags probed here or a new file state object. The
            // other keys restart it without rebuilding.
            boolean keysChanged = composerImpl.g(true) | composerImpl.g(hasMask) | composerImpl.g(busy) | composerImpl.g(awaitingFile) | composerImpl.f(fileState);
            Object stateSlot = composerImpl.P();
            if (keysChanged || stateSlot == empty) {
                stateSlot = new zw5(true, hasMask, busy, awaitingFile, modeSwitchState, modeState, savingState, processingState, messageState, confirmState,
                        fileState, fileRequestedState, launchResultState, retryCounter, null);
                composerImpl.l0(stateSlot);
            }
            v24.p(keys, (ep2) stateSlot, composerImpl);
            // Ordinal 2 reads the third-mode flag, ordinal 3 reads the fourth, and every other
            // mode is not ready.
            int ordinal = ((SelectionMode) modeState.getValue()).ordinal();
            boolean modeReady = ordinal != 2 ? ordinal != 3 ? false : ((Boolean) fourthModeFlagState.getValue()).booleanValue()
                    : ((Boolean) thirdModeFlagState.getValue()).booleanValue();
            boolean canEdit;
            // Editing needs a loaded editor that is not busy while nothing is saving and no dialog
            // is open.
            if (editor != null && !(Boolean) savingState.getValue() && !(Boolean) dialogState.getValue()
                    && !(Boolean) editor.isBusy.getValue()) {
                canEdit = true;
            } else {
                canEdit = false;
            }
            boolean canApply;
            // Applying also needs processing to be finished.
            if (canEdit && !(Boolean) processingState.getValue()) {
                canApply = true;
            } else {
                canApply = false;
            }
            // Shifting dirty right by 12 moves modifier's group (bits 13-15) to bits 1-3, matching
            // hu5.a's first argument. A changed modifier gives 16384, which becomes 4.
            hu5.a(modifier,
                    t08.D(1693983815, new vw5(onBack, savingState, editor, canApply, canEdit, coroutineScope, onResult, modeSwitchState, processingState, dialogState),
                    composerImpl), t08.D(1019917030, new ww5(true, markingMode, canApply, modeState, 0), composerImpl), null, null, 0, 0L, 0L,
                    null,
                    t08.D(520239196,
                    new xw5(true, awaitingFile, editor, markingMode, resultFlagState, resultState, modeReady, imageLoader, loadedState, processingState, savingState,
                    dialogState, brushSizeState, modeState, sliderState, toolsVisibleState, panelState, confirmState, fileState, messageState, launchResultState,
                    retryCounter, canApply, coroutineScope, previewState, hasMask, fileRequestedState, thirdModeFlagState, fourthModeFlagState, pendingState), composerImpl),
                    composerImpl, shiftedDirty & 0xe | 0x300001b0, 504);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new i70(uri, imageLoader, onBack, onResult, modifier, outputUri, changed, 9);
        }
    }

    /**
     * Writes the boolean into the state; callers pass whichever flag they toggle.
     */
    public static final void setFlag(ue4 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Same body as setFlag: the value is written into the given state.
     */
    public static final void updateFlag(ue4 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Clears the pending value and, when the awaited file never came, re-arms the request.
     * doneState is set to true in every case.
     */
    public static final void clearAndRetry(ue4 pendingState, ue4 fileState, ue4 requestedState, ue4 flagState, ex4 counter, ue4 doneState) {
        pendingState.setValue(null);
        // Resetting the flag and raising the counter changes the request effect's keys in
        // MediaPickerScreen, so the file request runs again. For example, a counter at 2 becomes
        // 3.
        if ((File) fileState.getValue() == null && (Boolean) requestedState.getValue()) {
            flagState.setValue(Boolean.FALSE);
            counter.g(counter.e() + 1);
        }
        doneState.setValue(Boolean.TRUE);
    }

    /**
     * Draws a toolbar button through yk.a. The label, icon and action lambdas receive the toolbar
     * state and item, and the enabled and highlighted flags steer them.
     */
    public static final void DecoratedButton(ToolbarState toolbarState, ToolbarItem toolbarItem, oa4 modifier, boolean enabled, boolean highlighted, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-880166846);
        // 0x6180 marks the groups of modifier, enabled and highlighted without probing them.
        int dirty = changed | (composerImpl.h(toolbarState) ? 4 : 2) | (composerImpl.f(toolbarItem) ? 32 : 16) | 0x6180;
        oa4 actualModifier;
        if (composerImpl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            ru1 colorsLocal = ev0.a;
            // The highlight colour is q derived with 0.15 by qu0.b. The button colours override
            // the w87 defaults with qu0.k, qu0.l, q twice and a, keeping the defaults' f field.
            long highlightColor = qu0.b(((cv0) composerImpl.j(colorsLocal)).q, 0.15f);
            long transparent = qu0.k;
            long primary = ((cv0) composerImpl.j(colorsLocal)).q;
            long primary2 = ((cv0) composerImpl.j(colorsLocal)).q;
            long accent = ((cv0) composerImpl.j(colorsLocal)).a;
            long unspecified = qu0.l;
            w87 defaultColors = vr5.f((cv0) composerImpl.j(colorsLocal));
            w87 buttonColors = defaultColors.a(transparent, unspecified, primary, primary2, accent, defaultColors.f);
            sy0 label = t08.D(1118547133, new fg(highlighted, toolbarState, toolbarItem, highlightColor), composerImpl);
            sy0 icon = t08.D(-955686021, new l86(5, toolbarItem), composerImpl);
            sy0 action = t08.D(610736690, new ua1(enabled, toolbarItem, toolbarState, 5), composerImpl);
            la4 companion = la4.a;
            // yk.a receives la4.a in place of modifier, and the scope is given la4.a after the
            // body runs.
            yk.a(label, companion, icon, action, 0.0f, null, buttonColors, composerImpl, 3510, 176);
            actualModifier = companion;
        } else {
            composerImpl.V();
            actualModifier = modifier;
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new pc3(toolbarState, toolbarItem, actualModifier, enabled, highlighted, changed, 5);
        }
    }

    /**
     * Draws a surface through xu6.a whose content lambda shows str, the subtitle and the enabled
     * state.
     */
    public static final void SubtitledText(String str, oa4 modifier, String subtitle, boolean enabled, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-37933789);
        int dirty = changed | (composerImpl.f(str) ? 4 : 2) | (composerImpl.f(modifier) ? 32 : 16) | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.g(enabled) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // A null subtitle uses the a26.a shape; otherwise the a26.b shape with 20 is used.
            z16 shape = subtitle == null ? a26.a : a26.b(20.0f);
            ru1 colorsLocal = ev0.a;
            // Shifting dirty right by 3 moves modifier's group (bits 4-6) to bits 1-3, matching
            // its first position in xu6.a.
            xu6.a(modifier, shape, ((cv0) composerImpl.j(colorsLocal)).u, ((cv0) composerImpl.j(colorsLocal)).v, 0.0f, 0.0f,
                    t08.D(-290109336, new u91(enabled, str, subtitle, 11), composerImpl), composerImpl, dirty >> 3 & 0xe | 0xc00000, 112);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new il0(str, modifier, subtitle, enabled, changed);
        }
    }

    /**
     * Builds an SVG document with one path element per group whose subpaths produce drawing
     * commands. A group with one closed subpath of two lines produces something like: path d="M0
     * 0L10 0L10 10Z" fill="black". The root sets fill none, so each path needs its own fill or
     * stroke to be visible.
     */
    public static String toSvgString(PathState pathState) {
        pathState.getClass();
        yr5 viewBox = pathState.viewBox;
        // The capacity is an estimate of 40 characters per point plus 200 for the wrapper. It only
        // avoids resizing and puts no limit on the output.
        StringBuilder sb = new StringBuilder((pathState.pointCount() * 40) + 200);
        sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"");
        sb.append(formatFloat(pathState.width));
        sb.append("\" height=\"");
        sb.append(formatFloat(pathState.height));
        // viewBox a and b are written as the origin. Width and height are derived as c minus a and
        // d minus b, so c and d hold the far edges.
        sb.append("\" viewBox=\"");
        float f = viewBox.a;
        sb.append(formatFloat(f));
        sb.append(' ');
        float f2 = viewBox.b;
        sb.append(formatFloat(f2));
        sb.append(' ');
        sb.append(formatFloat(viewBox.c - f));
        sb.append(' ');
        sb.append(formatFloat(viewBox.d - f2));
        sb.append("\" fill=\"none\">\n");
        for (PathGroup pathGroup : (List<PathGroup>) pathState.groups) {
            // Subpaths of one group are joined into a single d attribute, so they share one fill
            // rule and one set of attributes.
            StringBuilder sb2 = new StringBuilder();
            List subpaths = pathGroup.subpaths;
            Map attributes = pathGroup.attributes;
            for (VectorSubpath vectorSubpath : (List<VectorSubpath>) subpaths) {
                // A subpath with no points writes nothing, not even its M command.
                if (!vectorSubpath.points.isEmpty()) {
                    sb2.append('M');
                    sb2.append(formatOffset(((Anchor) iu0.A0(vectorSubpath.points)).position));
                    // Each segment ends at endPoint. Lines write only that point, and curves write
                    // both control points first.
                    int count = vectorSubpath.segmentCount();
                    for (int i = 0; i < count; i++) {
                        Segment segment = vectorSubpath.segmentAt(i);
                        long j = segment.endPoint;
                        if (segment.isLine) {
                            sb2.append('L');
                            sb2.append(formatOffset(j));
                        } else {
                            sb2.append('C');
                            sb2.append(formatOffset(segment.controlPoint1));
                            sb2.append(' ');
                            sb2.append(formatOffset(segment.controlPoint2));
                            sb2.append(' ');
                            sb2.append(formatOffset(j));
                        }
                    }
                    // Z is written only for closed subpaths. Open ones stop at their last
                    // segment's end.
                    if (vectorSubpath.closed) {
                        sb2.append('Z');
                    }
                }
            }
            // A group whose subpaths were all empty writes no element, and its attributes are
            // dropped with it.
            if (sb2.length() != 0) {
                sb.append("<path d=\"");
                sb.append(sb2);
                sb.append('\"');
                // Both fill-rule and clip-rule are set, so the same evenodd rule applies when the
                // path is used for clipping.
                if (pathGroup.fillRule == FillRule.EvenOdd) {
                    sb.append(" fill-rule=\"evenodd\" clip-rule=\"evenodd\"");
                }
                // Attributes are written in the map's iteration order after d and the fill rule.
                for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    sb.append(' ');
                    sb.append(key);
                    sb.append("=\"");
                    // Ampersands are replaced first; replacing them after the other two would turn
                    // &quot; into &amp;quot;. Keys are written as given.
                    sb.append(dr6.S(dr6.S(dr6.S(value, "&", "&amp;"), "\"", "&quot;"), "<", "&lt;"));
                    sb.append('\"');
                }
                // A group with no fill attribute and no stroke gets black fill, because the root's
                // fill none would otherwise hide it.
                if (!attributes.containsKey("fill") && !pathGroup.hasStroke()) {
                    sb.append(" fill=\"black\"");
                }
                sb.append("/>\n");
            }
        }
        return sb.append("</svg>").toString();
    }

    /**
     * Prints whole numbers without a decimal point, and other values with at most three decimals,
     * in US format so the separator is always a dot whatever the device locale.
     */
    public static String formatFloat(float f) {
        long whole = (long) f;
        // 2.0 prints as "2". -0.0 also prints as "0", because it equals its long cast of 0.
        if (f == whole) {
            return String.valueOf(whole);
        }
        // 2.5 first becomes "2.500". That text passes through wq6.B0 with '0' and then with '.'.
        // NaN and values beyond the long range also take this path.
        return wq6.B0(wq6.B0(String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)), '0'),
                '.');
    }

    // Offset packed as two float bits in one long
    public static String formatOffset(long j) {
        // The upper 32 bits are printed first and the lower 32 bits second, separated by a single
        // space, matching SVG's "x y" pairs.
        return hs7.o(formatFloat(Float.intBitsToFloat((int) (j >> 32))), " ", formatFloat(Float.intBitsToFloat((int) (j & 0xffffffffL))));
    }

    /**
     * Escapes each byte in C style. Quote, apostrophe and backslash get a backslash; bytes 7 to 13
     * get their letter escapes; printable ASCII from 32 to 126 is kept; every other byte becomes a
     * backslash and three octal digits.
     */
    public static String escapeBytes(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (byte b : bArr) {
            // The three quoting characters are tested before the switch, so they never reach the
            // printable-range branch.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                if (b >= 32 && b <= 126) {
                                    sb.append((char) b);
                                    break;
                                } else {
                                    // Bytes are signed, so -1 is widened to int first. (b>>>6)&3 =
                                    // 3, (b>>>3)&7 = 7 and b&7 = 7 give "\377". Byte 0 gives
                                    // "\000", and 127 gives "\177".
                                    sb.append('\\');
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Adds value under key, keeping one bare object for a single value and switching to an oe4 set
     * when a second, different value arrives. Adding A and then B leaves a set holding A and B.
     */
    public static final void addToMultiMap(ne4 map, Object key, Object value) {
        int index = map.f(key);
        // A negative result from f means the key is absent, and its complement is the free slot to
        // fill.
        boolean z = index < 0;
        Object existing = z ? null : map.c[index];
        if (existing != null) {
            // An existing set simply receives the value, and the set is stored back.
            if (existing instanceof oe4) {
                ((oe4) existing).a(value);
                value = existing;
            } else if (existing != value) {
                oe4 set = new oe4();
                set.a(existing);
                set.a(value);
                value = set;
            } else {
                value = existing;
            }
        }
        if (z) {
            int i = ~index;
            map.b[i] = key;
            map.c[i] = value;
            return;
        }
        map.c[index] = value;
    }

    /**
     * Removes value from every key's entry and drops each key whose entry becomes empty. It walks
     * the table's control words eight slots at a time, and slots are removed while the scan goes
     * on.
     */
    public static final void removeValue(ne4 map, Object value) {
        long[] jArr = map.a;
        int length = jArr.length - 2;
        if (length < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long j = jArr[i];
            // -9187201950435737472L is 0x8080808080808080L. A group is skipped only when all eight
            // of its control bytes mark unused slots.
            if ((((~j) << 7) & j & 0x8080808080808080L) != -9187201950435737472L) {
                // For every group before the last, i - length is negative and the shift yields 0,
                // so 8 bytes are read. For the last group the shift yields 1, so 7 are read.
                int i2 = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < i2; i3++) {
                    // A control byte below 128 marks a used slot. Its index is the group number
                    // times 8 plus the byte position, for example 2 * 8 + 3 = 19.
                    if ((0xffL & j) < 128L) {
                        int i4 = (i << 3) + i3;
                        Object slotKey = map.b[i4];
                        Object slotValue = map.c[i4];
                        boolean emptied;
                        // A set has the value removed and counts as emptied when g() reports so. A
                        // bare value counts only when it is the same object.
                        if (slotValue instanceof oe4) {
                            oe4 set = (oe4) slotValue;
                            set.l(value);
                            emptied = set.g();
                        } else {
                            emptied = slotValue == value;
                        }
                        if (emptied) {
                            map.l(i4);
                        }
                    }
                    j >>= 8;
                }
                // After the shorter final group the walk ends.
                if (i2 != 8) {
                    return;
                }
            }
            if (i == length) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Removes one value from key's entry and returns whether anything was removed. The key itself
     * is dropped once its set empties or its single value matches.
     */
    public static final boolean removeMapping(ne4 map, Object key, Object value) {
        Object existing = map.g(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof oe4) {
            oe4 set = (oe4) existing;
            boolean removed = set.l(value);
            if (removed && set.g()) {
                map.k(key);
            }
            return removed;
        }
        // A bare value is matched with equals here, while addToMultiMap compares by reference.
        if (!existing.equals(value)) {
            return false;
        }
        map.k(key);
        return true;
    }

    /**
     * Returns a new, empty ne4 for use with the multi-map helpers above.
     */
    public static ne4 createMultiMap() {
        long[] jArr = b56.a;
        return new ne4();
    }

    /**
     * Gives other work on the same dispatcher a turn and then resumes, returning
     * COROUTINE_SUSPENDED when the caller must wait and the unit otherwise. v48.r checks the
     * context before anything else.
     */
    public static final Object awaitYield(c61 continuation) {
        c71 context = continuation.getContext();
        v48.r(context);
        a61 intercepted = tp5.o(continuation);
        // Without a po1 continuation there is nothing to dispatch through, so the unit is returned
        // at once.
        po1 dispatchedContinuation = intercepted instanceof po1 ? (po1) intercepted : null;
        o71 suspended = o71.COROUTINE_SUSPENDED;
        mf7 unit = mf7.a;
        Object result;
        if (dispatchedContinuation != null) {
            f71 dispatcher = dispatchedContinuation.d;
            // When lc.B accepts the dispatcher, the continuation is given the unit as its result
            // and mode 1, is handed to N, and the caller suspends.
            if (lc.B(dispatcher, context)) {
                dispatchedContinuation.f = unit;
                dispatchedContinuation.c = 1;
                dispatcher.N(context, dispatchedContinuation);
                result = suspended;
            } else {
                // Otherwise the continuation is dispatched with an rt7 marker added to the
                // context. After N returns, the marker's b field decides whether to use the event
                // loop.
                rt7 marker = new rt7(rt7.c);
                c71 markedContext = context.plus(marker);
                dispatchedContinuation.f = unit;
                dispatchedContinuation.c = 1;
                dispatcher.N(markedContext, dispatchedContinuation);
                if (marker.b) {
                    n12 eventLoop = t57.a();
                    em queue = eventLoop.e;
                    // With no queued work in the event loop there is nothing to give way to, so
                    // the coroutine continues without suspending.
                    if (queue != null ? queue.isEmpty() : true) {
                        result = unit;
                    } else if (eventLoop.c < 4294967296L) {
                        eventLoop.H0(true);
                        try {
                            dispatchedContinuation.run();
                            while (eventLoop.W0()) {
                            }
                        } catch (Throwable th) {
                            // A failure is passed to the continuation's g. If g itself throws,
                            // x0(true) still runs before that error propagates.
                            try {
                                dispatchedContinuation.g(th);
                            } catch (Throwable th2) {
                                eventLoop.x0(true);
                                throw th2;
                            }
                        }
                        eventLoop.x0(true);
                        result = unit;
                    } else {
                        // At or above the limit the continuation is queued with B0 instead, and
                        // the caller suspends.
                        dispatchedContinuation.f = unit;
                        dispatchedContinuation.c = 1;
                        eventLoop.B0(dispatchedContinuation);
                        result = suspended;
                    }
                } else {
                    result = suspended;
                }
            }
        } else {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Maps overflow codes 1 to 5 to their names. Any other code, including 0 and negatives, gives
     * "Invalid".
     */
    public static String overflowName(int i) {
        if (i == 1) {
            return "Clip";
        }
        if (i == 2) {
            return "Ellipsis";
        }
        if (i == 5) {
            return "MiddleEllipsis";
        }
        if (i == 3) {
            return "Visible";
        }
        return i == 4 ? "StartEllipsis" : "Invalid";
    }

    /**
     * Turns the settings' axes into FontVariationAxis objects, adding the e8.r weight adjustment
     * to the "wght" axis. It returns null when density is required and no context was given.
     */
    public static FontVariationAxis[] buildFontVariationAxes(lk2 settings, Context context) {
        // A context is checked with yd1.k. Without one, settings that set b report the error
        // through ze0.l and give up.
        if (context != null) {
            yd1.k(context);
        } else if (settings.b) {
            ze0.l("Required density, but not provided");
            return null;
        }
        int weightAdjustment = e8.r(context);
        int i = 0;
        // With no adjustment, each axis is copied with tag b() and value a(), in order.
        if (weightAdjustment == 0) {
            List list = settings.a;
            int size = list.size();
            FontVariationAxis[] axes = new FontVariationAxis[size];
            for (; i < size; i++) {
                axes[i] = new FontVariationAxis(((ik2) list.get(i)).b(), ((ik2) list.get(i)).a());
            }
            return axes;
        }
        List list2 = settings.a;
        int size2 = list2.size();
        int index = 0;
        int count;
        // One extra slot when no weight axis is present
        while (true) {
            if (index >= size2) {
                count = list2.size() + 1;
                break;
            }
            if (Intrinsics.areEqual(((ik2) list2.get(index)).b(), "wght")) {
                count = list2.size();
                break;
            }
            index++;
        }
        FontVariationAxis[] axes2 = new FontVariationAxis[count];
        for (; i < count; i++) {
            // With [wdth 100] and an adjustment of 300, the array gets wdth 100 and an appended
            // wght of 400 + 300 = 700. With [wght 500] it gets wght 800. it9.t receives the bounds
            // 1 and 1000 in both cases.
            axes2[i] = i == list2.size() ? new FontVariationAxis("wght", it9.t(weightAdjustment + 400.0f, 1.0f, 1000.0f))
                    : Intrinsics.areEqual(((ik2) list2.get(i)).b(), "wght")
                    ? new FontVariationAxis("wght", it9.t(((ik2) list2.get(i)).a() + weightAdjustment, 1.0f, 1000.0f))
                    : new FontVariationAxis(((ik2) list2.get(i)).b(), ((ik2) list2.get(i)).a());
        }
        return axes2;
    }
}
