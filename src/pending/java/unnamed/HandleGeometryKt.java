/*
 * Geometry, drawing and interaction helpers for a selection layer that sits over a horizontal
 * strip of canvases, plus two composer-driven entry points that wrap the layer and a single
 * canvas. SelectionLayer and CanvasLayer track which arguments changed, skip when nothing did, and
 * register restart lambdas that re-invoke them with the same arguments. The static helpers work in
 * packed offsets (x float bits in the high 32 bits, y in the low 32): they place corner handles,
 * clip points to bounds, snap moves and rotations, and draw outlines and the rotate glyph. A
 * HandleDragState is shared between them. updateSnapping writes its position, guides and snap
 * targets, updateRotation writes its rotation and haptic bookkeeping, and collectSelectedItems
 * reads that live state back for the dragged element.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members and constants; being abstract, it cannot be instantiated directly.
 */
public abstract class HandleGeometryKt {

    public static final StyleKey2 movingPointer = new StyleKey2(0, new PointerKind(1));
    public static final StyleKey2 transformPointer = new StyleKey2(0, new PointerKind(2));
    /**
     * Handle types for which collectSelectedItems takes position, size and rotation from the live
     * drag state instead of the stored element.
     */
    public static final Set movingHandles = ArrayUtils.setOf(new HandleType[]{HandleType.Moving, HandleType.Transforming, HandleType.RotatingHandle, HandleType.ScalingHandle, HandleType.ResizingLeft, HandleType.ResizingRight, HandleType.ResizingTop, HandleType.ResizingBottom});
    /**
     * Subset of handle types for which collectSelectedItems also uses the drag state's scale;
     * every other handle type gets scale 1.
     */
    public static final Set transformHandles = ArrayUtils.setOf(new HandleType[]{HandleType.Transforming, HandleType.ScalingHandle});
    public static final Set scaleHandles = ArrayUtils.setOf(new HandleType[]{HandleType.RotatingHandle, HandleType.ScalingHandle, HandleType.ResizingLeft, HandleType.ResizingRight, HandleType.ResizingTop, HandleType.ResizingBottom});
    // Unit directions towards the four corners, packed as two floats in one long (x high, y low)
    public static final List cornerDirections = ListUtils.listOf(new Offset[]{
            new Offset((long) Float.floatToRawIntBits(-1.0f) << 32 | Float.floatToRawIntBits(-1.0f) & 0xffffffffL),
            new Offset((long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(-1.0f) & 0xffffffffL),
            new Offset((long) Float.floatToRawIntBits(-1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL),
            new Offset((long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL)});
    public static final long defaultSize = ColorUtils.colorOf(4294956544L);
    public static final StyleKey2 rotationPointer = new StyleKey2(0, new PointerKind(3));

    public static final void SelectionLayer(StripDocument document, String str, OneArgFunction function1, OneArgFunction function12, Modifier4 modifier4, OneArgFunction function13, OneArgFunction function14, OneArgFunction function15, ValuePair pair, ValuePair pair2, TwoArgFunction function2, TwoArgFunction function22, ThreeArgFunction threeArgFunction, OneArgFunction function16, OneArgFunction function17, OneArgFunction function18, SixArgFunction sixArgFunction, OneArgFunction function19, OneArgFunction function110, OneArgFunction function111, TwoArgFunction function23, NoArgFunction function0, OneArgFunction function112, OneArgFunction function113, OneArgFunction function114, OneArgFunction function115, String str2, boolean z, boolean z2, HandleStyle handleStyle, String str3, FiveArgFunction function5, NoArgFunction function02, OneArgFunction function116, OneArgFunction function117, OneArgFunction function118, OneArgFunction function119, TwoArgFunction function24, ThreeArgFunction threeArgFunction2, ThreeArgFunction threeArgFunction3, OneArgFunction function120, Offset2 offset2, TwoArgFunction function25, float f, float f2, Integer num, float f3, long j, long j2, ComposableLambda2 composableLambda2, QuadFunction quadFunction, ComposableLambda2 composableLambda22, UiComposer composer, int i) {
        document.getClass();
        function1.getClass();
        function12.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(504894086);
        // Each tracked argument adds two bits: the higher one when the composer reports it
        // changed, the lower one otherwise. For example, document adds 4 or 2 and str adds 32 or
        // 16. Arguments that are not checked are given fixed bits through the constants in i4 to
        // i8.
        int i1 = i | (composerImpl.changedInstance(document) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128) | (composerImpl.changedInstance(function12) ? 2048 : 1024)
                | (composerImpl.changed(modifier4) ? 16384 : 8192) | (composerImpl.changedInstance(function13) ? 131072 : 65536) | (composerImpl.changedInstance(function15) ? 8388608 : 4194304);
        int i2 = i1 | (composerImpl.changed(pair) ? 67108864 : 33554432);
        int i3 = i2 | (composerImpl.changed(pair2) ? 536870912 : 268435456);
        int i4 = 0x36db6c36 | (composerImpl.changedInstance(threeArgFunction) ? 256 : 128);
        int i5 = 0x36036 | (composerImpl.changedInstance(function112) ? 256 : 128) | (composerImpl.changedInstance(function113) ? 2048 : 1024) | (composerImpl.changed(str2) ? 1048576 : 524288)
                | (composerImpl.changedBoolean(z) ? 8388608 : 4194304) | (composerImpl.changedBoolean(true) ? 67108864 : 33554432)
                | (composerImpl.changedBoolean(false) ? 536870912 : 268435456);
        int i6 = 0x6c30046 | (composerImpl.changedInstance(handleStyle) ? 32 : 16) | (composerImpl.changed(str3) ? 256 : 128) | (composerImpl.changedInstance(function5) ? 2048 : 1024)
                | (composerImpl.changedInstance(function02) ? 16384 : 8192) | (composerImpl.changedInstance(function117) ? 1048576 : 524288) | (composerImpl.changedInstance(function24) ? 536870912 : 268435456);
        int i7 = 0x61b6000 | (composerImpl.changedInstance(threeArgFunction2) ? 4 : 2) | (composerImpl.changedInstance(threeArgFunction3) ? 32 : 16) | (composerImpl.changedInstance(function120) ? 256 : 128)
                | (composerImpl.changed(offset2) ? 2048 : 1024) | (composerImpl.changed(num) ? 8388608 : 4194304) | (composerImpl.changedLong(j) ? 536870912 : 268435456);
        int i8 = 0xc36 | (composerImpl.changedInstance(quadFunction) ? 256 : 128);
        // The body runs when bit 0 of i3 is set, or when any of the six masked groups differs from
        // its all-unchanged pattern. Otherwise the composer skips to the end of the group.
        if (composerImpl.shouldExecute(i3 & 1,
                (i3 & 0x12492493) != 306783378 || (i4 & 0x12492493) != 306783378 || (i5 & 0x12492493) != 306783378
                || (i6 & 0x12492493) != 306783378 || (i7 & 0x12492493) != 306783378 || (i8 & 0x493) != 1170)) {
            // j2 is overwritten here, so both the body and the empty-canvas restart receive
            // ColorDefaults.unspecified instead of the caller's value. Only the skip branch
            // forwards the original j2.
            j2 = ColorDefaults.unspecified;
            // With no canvases, only a placeholder is composed with the modifier. i3 >> 12 & 0xe
            // moves the modifier's change bits (8192/16384) down into the 2/4 slot that
            // placeholder reads.
            if (document.canvases.isEmpty()) {
                composerImpl.startReplaceGroup(335678608);
                ComposeHelper.placeholder(modifier4, composerImpl, i3 >> 12 & 0xe);
                composerImpl.end(false);
                RestartScope scope = composerImpl.endRestartGroup();
                // This branch ends the restart group itself and returns, so it never reaches the
                // second endRestartGroup below. The registered lambda replays the call with the
                // same arguments.
                if (scope != null) {
                    scope.block = new SelectionLayerBody(document, str, function1, function12, modifier4, function13, function14, function15, pair, pair2, function2, function22, threeArgFunction, function16, function17, function18, sixArgFunction, function19,
                            function110, function111, function23, function0, function112, function113, function114, function115, str2, z, handleStyle, str3, function5, function02, function116, function117, function118, function119,
                            function24, threeArgFunction2, threeArgFunction3, function120, offset2, function25, f, f2, num, f3, j, j2, composableLambda2, quadFunction, composableLambda22, i);
                    return;
                }
                return;
            }
            // An empty replace group under a different key keeps this branch's group structure
            // distinct from the placeholder branch.
            composerImpl.startReplaceGroup(317770652);
            composerImpl.end(false);
            // The layer body runs with layoutDirection provided as Ltr, so its contents lay out
            // left to right whatever the surrounding direction is.
            ComposeUtils.runStateBlock(LocalColorScheme.layoutDirection.provides(LayoutDir.Ltr),
                    ComposableLambdaFactory.create(-1672530106,
                    new SelectionLayerBody(modifier4, document, f, f2, num, function22, str, function1, threeArgFunction, function12, function16, function17, function18, sixArgFunction, str3, function5, function02, function116, function111,
                    function117, function118, function119, function24, threeArgFunction2, threeArgFunction3, function120, function19, str2, z, function110, function0, function112, function113, function114, function13, function15, function14, pair,
                    pair2, function2, j, function23, j2, handleStyle, offset2, function25, f3, composableLambda2, quadFunction, function115, composableLambda22), composerImpl), composerImpl, 56);
            // z2 is set to true only after the body has run. That value reaches the restart lambda
            // below, while the skip branch forwards the caller's z2.
            z2 = true;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda captures every argument, so the composer can call SelectionLayer
        // again with identical inputs.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionLayerOverlay(document, str, function1, function12, modifier4, function13, function14, function15, pair, pair2, function2, function22, threeArgFunction, function16, function17, function18, sixArgFunction, function19, function110, function111,
                    function23, function0, function112, function113, function114, function115, str2, z, z2, handleStyle, str3, function5, function02, function116, function117, function118, function119, function24, threeArgFunction2, threeArgFunction3,
                    function120, offset2, function25, f, f2, num, f3, j, j2, composableLambda2, quadFunction, composableLambda22, i);
        }
    }

    /**
     * Composes one canvas of the document by index, running content and overlay inside a
     * left-to-right layout. An index with no canvas composes nothing and only registers a restart.
     */
    public static final void CanvasLayer(StripDocument document, int index, Modifier4 modifier, OneArgFunction onSelect, ComposableLambda2 content, ComposableLambda2 overlay, UiComposer composer, int changed) {
        document.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(972055192);
        int dirty;
        // A slot's change bits are computed only when the caller passed zero in that slot. If the
        // caller already set bits in 0x6, for example, document is not checked again.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(document) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onSelect) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(overlay) ? 131072 : 65536;
        }
        RestartScope scope;
        CanvasLayerRestart restart;
        // 74898 is the masked pattern for all six arguments reported as unchanged. With that
        // pattern and bit 0 clear, the group is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // getOrNull turns an out-of-range index into null instead of failing. The restart is
            // registered with flag 0, and the method returns before any content is composed.
            if (CollectionUtils.getOrNull(index, document.canvases) == null) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new CanvasLayerRestart(document, index, modifier, onSelect, content, overlay, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            ComposeUtils.runStateBlock(LocalColorScheme.layoutDirection.provides(LayoutDir.Ltr), ComposableLambdaFactory.create(-207468712, new CanvasLayerContent(modifier, document, content, index, onSelect, overlay), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Normal exit path: it runs both after composing and after skipping, and registers the
        // restart with flag 1.
        restart = new CanvasLayerRestart(document, index, modifier, onSelect, content, overlay, changed, 1);
        scope.block = restart;
    }

    /**
     * Clamps f to plus or minus half the distance between f2 and f3. For example, f = 7, f2 = 2,
     * f3 = 10 gives a half range of 4, so the result is 4. The order of f2 and f3 does not matter
     * because of the abs.
     */
    public static final float clampToHalfRange(float f, float f2, float f3) {
        float abs = Math.abs(f3 - f2) / 2.0f;
        return MathUtils.coerceIn(f, -abs, abs);
    }

    // True when the value lies close to the start, the middle or the end of the given length
    public static final boolean isNearSnapPoint(float f, float f2) {
        // With f2 = 100, values within 0.01 of 0, 50 or 100 count as near. Anything else, such as
        // 49.98, does not.
        return Math.abs(f) < 0.01f || Math.abs(f - f2 / 2.0f) < 0.01f || Math.abs(f - f2) < 0.01f;
    }

    /**
     * Returns one HandleAnchor per corner, in the order (-1,-1), (1,-1), (-1,1), (1,1) of axis
     * directions. Each anchor pairs the corner point, pulled back inside bounds when possible,
     * with a handle position pushed outward when a point in occupied lies closer than minDistance.
     */
    public static final ArrayList cornerHandles(long center, long axisX, long axisY, float halfWidth, float halfHeight, ArrayList occupied, Bounds bounds, float minDistance, float pushDistance) {
        Offset[] corners = new Offset[4];
        long topLeft = (long) Float.floatToRawIntBits(-1.0f) << 32 | Float.floatToRawIntBits(-1.0f) & 0xffffffffL;
        corners[0] = new Offset(topLeft);
        long topRight = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(-1.0f) & 0xffffffffL;
        corners[1] = new Offset(topRight);
        long bottomLeft = (long) Float.floatToRawIntBits(-1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        corners[2] = new Offset(bottomLeft);
        long bottomRight = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        corners[3] = new Offset(bottomRight);
        Iterable directions = (Iterable) ListUtils.listOf(corners);
        ArrayList result = new ArrayList<>(ListUtils.collectionSizeOrDefault(directions, 10));
        for (Offset direction : (Iterable<Offset>) directions) {
            long packed = direction.packedValue;
            int xBits = (int) (packed >> 32);
            float dirX = Float.intBitsToFloat(xBits);
            int yBits = (int) (packed & 0xffffffffL);
            // The corner is center + axisX·(dirX·halfWidth) + axisY·(dirY·halfHeight), so a
            // rotated box is handled by passing rotated axis vectors.
            long corner = cornerPoint(center, axisX, halfWidth, axisY, halfHeight, dirX, Float.intBitsToFloat(yBits));
            if (!bounds.contains(corner)) {
                // Corner is outside the bounds: move it along the edges towards the mirrored corners
                Offset[] mirrored = new Offset[2];
                // Flipping one sign gives the neighbouring corners that share an edge with this
                // one. The edges towards them are the paths along which the corner is slid back
                // into bounds.
                long mirroredX = cornerPoint(center, axisX, halfWidth, axisY, halfHeight, -Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
                mirrored[0] = new Offset(mirroredX);
                long mirroredY = cornerPoint(center, axisX, halfWidth, axisY, halfHeight, Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
                mirrored[1] = new Offset(mirroredY);
                Iterable candidates = (Iterable) ListUtils.listOf(mirrored);
                ArrayList clipped = new ArrayList<>();
                for (Offset candidate : (Iterable<Offset>) candidates) {
                    long target = candidate.packedValue;
                    // entry and exit bound the segment parameter t from corner (t = 0) to target
                    // (t = 1). exit starts at 1, and entry keeps MutableFloat's initial value.
                    MutableFloat entry = new MutableFloat();
                    MutableFloat exit = new MutableFloat();
                    exit.value = 1.0f;
                    long delta = Offset.minus(target, corner);
                    int deltaXBits = (int) (delta >> 32);
                    float negDeltaX = -Float.intBitsToFloat(deltaXBits);
                    int cornerXBits = (int) (corner >> 32);
                    Number fraction;
                    // The four clipRay calls test the left, right, top and bottom sides in turn,
                    // and any rejection leaves fraction null. Example: corner x = 120, bounds
                    // 0..100, target x = -80. The left side sets exit to 0.6 and the right side
                    // sets entry to 0.1, giving x = 100.
                    if (clipRay(exit, entry, negDeltaX, Float.intBitsToFloat(cornerXBits) - bounds.left)
                            && clipRay(exit, entry, Float.intBitsToFloat(deltaXBits), bounds.right - Float.intBitsToFloat(cornerXBits))) {
                        int deltaYBits = (int) (delta & 0xffffffffL);
                        float negDeltaY = -Float.intBitsToFloat(deltaYBits);
                        int cornerYBits = (int) (corner & 0xffffffffL);
                        if (clipRay(exit, entry, negDeltaY, Float.intBitsToFloat(cornerYBits) - bounds.top)
                                && clipRay(exit, entry, Float.intBitsToFloat(deltaYBits), bounds.bottom - Float.intBitsToFloat(cornerYBits))) {
                            fraction = entry.value;
                        } else {
                            fraction = null;
                        }
                    } else {
                        fraction = null;
                    }
                    Offset clippedPoint;
                    if (fraction != null) {
                        float t = fraction.floatValue();
                        // The clipped point is where the edge first enters the bounds: corner +
                        // (target − corner)·entry.
                        long point = Offset.plus(corner, Offset.times(Offset.minus(target, corner), t));
                        clippedPoint = new Offset(point);
                    } else {
                        clippedPoint = null;
                    }
                    if (clippedPoint != null) {
                        clipped.add(clippedPoint);
                    }
                }
                // Keeps the clipped candidate closest to the original corner; ties keep the
                // earlier one. If neither edge reaches the bounds, corner stays outside.
                Iterator iterator = clipped.iterator();
                Object nearest;
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        float nearestDistance = Offset.getDistance(Offset.minus(((Offset) nearest).packedValue, corner));
                        do {
                            Object next = iterator.next();
                            float distance = Offset.getDistance(Offset.minus(((Offset) next).packedValue, corner));
                            if (Float.compare(nearestDistance, distance) > 0) {
                                nearest = next;
                                nearestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                Offset nearestOffset = (Offset) nearest;
                if (nearestOffset != null) {
                    corner = nearestOffset.packedValue;
                }
            }
            long handle;
            resolved: {
                unchanged: {
                    // The labelled blocks give three outcomes. An empty occupied list and a loop
                    // that finds no point nearer than minDistance both fall through to handle =
                    // corner. Only a point strictly nearer than minDistance pushes the handle.
                    if (!occupied.isEmpty()) {
                        int size = occupied.size();
                        int index = 0;
                        Object other;
                        do {
                            if (index >= size) {
                                break unchanged;
                            }
                            other = occupied.get(index);
                            index++;
                        } while (!(Offset.getDistance(Offset.minus(((Offset) other).packedValue, corner)) < minDistance));
                        // Another point is too close: push the handle outwards along the corner direction
                        long outward = Offset.plus(Offset.times(axisX, Float.intBitsToFloat(xBits)), Offset.times(axisY, Float.intBitsToFloat(yBits)));
                        float length = Offset.getDistance(outward);
                        // Flooring the length at 0.001 avoids dividing by zero when both axis
                        // vectors are zero.
                        if (length < 0.001f) {
                            length = 0.001f;
                        }
                        handle = Offset.plus(corner, Offset.times(Offset.div(outward, length), pushDistance));
                        break resolved;
                    }
                }
                handle = corner;
            }
            result.add(new HandleAnchor(corner, handle));
        }
        return result;
    }

    /**
     * Example: center (50,50), axisX (1,0), axisY (0,1), halfWidth 20, halfHeight 10, direction
     * (-1,-1) gives (30,40).
     */
    public static final long cornerPoint(long center, long axisX, float halfWidth, long axisY, float halfHeight, float dirX, float dirY) {
        return Offset.plus(Offset.plus(center, Offset.times(axisX, dirX * halfWidth)), Offset.times(axisY, dirY * halfHeight));
    }

    /**
     * Builds one SelectedItem for each id in globalOrder that indexOfElement resolves to a canvas.
     * Ids with no canvas index are dropped.
     */
    public static final ArrayList collectSelectedItems(StripDocument stripDocument, HandleDragState handleDragState) {
        // The element being dragged is tracked only while the handle type is in movingHandles.
        // Otherwise every element is built from stored values.
        String kStateV = handleDragState != null && movingHandles.contains(handleDragState.getHandleType()) ? handleDragState.getElementId() : null;
        Iterable order = (Iterable) stripDocument.globalOrder;
        ArrayList selectionEntries = new ArrayList<>();
        for (String str : (Iterable<String>) order) {
            Integer iIndexOfElement = stripDocument.indexOfElement(str);
            SelectedItem selectedItem;
            if (iIndexOfElement != null) {
                int index = iIndexOfElement;
                Iterator it = ((Iterable) ((Canvas2) stripDocument.canvases.get(index)).elements).iterator();
                BorderSpec elementM;
                // Scans the canvas for the element with this id. If none matches,
                // ErrorUtils.noSuchElement is called, and the method returns null instead of a
                // list.
                do {
                    if (!it.hasNext()) {
                        ErrorUtils.noSuchElement("Collection contains no element matching the predicate.");
                        return null;
                    }
                    elementM = (BorderSpec) it.next();
                } while (!Equality.areEqual(elementM.id, str));
                if (str.equals(kStateV) && handleDragState != null) {
                    Object kStateV2 = handleDragState.styleOverride.getValue();
                    if (kStateV2 != null) {
                        // A non-null style override from the drag is applied by copying the
                        // element with only that field replaced.
                        elementM = BorderSpec.copy(elementM, null, null, null, 0.0f, 0.0f, false, false, kStateV2, 127);
                    }
                    Offset2 position = handleDragState.getPosition();
                    CanvasSize size = handleDragState.getSize();
                    float rotation = handleDragState.getRotation();
                    float scale = transformHandles.contains(handleDragState.getHandleType()) ? ((Number) handleDragState.scale.getValue()).floatValue() : 1.0f;
                    selectedItem = new SelectedItem(elementM, position, size, rotation, scale);
                } else {
                    Offset2 k = elementM.position;
                    // Stored positions are per canvas, so x is shifted by the canvas index times
                    // the canvas width. For example, index 2, width 1080 and x 100 give 2260.
                    selectedItem = new SelectedItem(elementM, new Offset2(index * stripDocument.canvasSize.width + k.x, k.y), elementM.size, elementM.rotation, 1.0f);
                }
            } else {
                selectedItem = null;
            }
            if (selectedItem != null) {
                selectionEntries.add(selectedItem);
            }
        }
        return selectionEntries;
    }

    // One clipping step of the Liang-Barsky algorithm; narrows the [lower, upper] range or rejects it
    public static final boolean clipRay(MutableFloat upper, MutableFloat lower, float f, float f2) {
        // A zero direction means the ray is parallel to this side. It is kept only when q is
        // non-negative, that is, when the start lies on the inner side.
        if (f == 0.0f) {
            if (f2 >= 0.0f) {
                return true;
            }
        } else {
            // For p < 0 the ray enters across this side: it is rejected if r exceeds the current
            // upper limit, otherwise lower becomes max(lower, r). For p > 0 it leaves: it is
            // rejected if r is below lower, otherwise upper becomes min(upper, r).
            float f3 = f2 / f;
            if (f < 0.0f) {
                if (!(f3 > upper.value)) {
                    if (f3 > lower.value) {
                        lower.value = f3;
                        return true;
                    }
                    return true;
                }
            } else if (!(f3 < lower.value)) {
                if (f3 < upper.value) {
                    upper.value = f3;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Strokes the rectangle twice at the same 1.5 width converted by toPx. The solid baseColor
     * pass fills the gaps of the dashed dashColor pass drawn over it, so the outline alternates
     * between the two colours.
     */
    public static final void drawDashedOutline(DrawScope2 drawScope2, long topLeft, long size, long dashColor, long baseColor) {
        float f = 1.5f;
        float eE0 = drawScope2.toPx(f);
        DrawScope2.drawRect(drawScope2, baseColor, topLeft, size, 0.0f, new StrokeStyle(eE0, 0.0f, 0, 0, null, 30), 0, 104);
        float eE02 = drawScope2.toPx(6.0f);
        float eE03 = drawScope2.toPx(4.5f);
        // Dash pattern of 6 on and 4.5 off, both converted through toPx, starting at phase 0.
        float[] fArrV = {eE02, eE03};
        NativePathEffect effect = new NativePathEffect(new DashPathEffect(fArrV, 0.0f));
        DrawScope2.drawRect(drawScope2, dashColor, topLeft, size, 0.0f, new StrokeStyle(eE0, 0.0f, 0, 0, effect, 14), 0, 104);
    }

    /**
     * Draws the rotate handle at center j: a filled circle of radius 13 (through toPx) in colour
     * j2. On top, colour j3 draws two opposed arcs of radius 5.2, each finished by a short arrow
     * stroke.
     */
    public static final void drawRotateHandle(DrawScope2 drawScope2, long j, long j2, long j3) {
        float f = 1.8f;
        float eE0 = drawScope2.toPx(f);
        StrokeStyle strokeStyle = new StrokeStyle(eE0, 0.0f, 1, 0, null, 26);
        float eE02 = drawScope2.toPx(3.0f);
        DrawScope2.drawCircle(drawScope2, j2, drawScope2.toPx(13.0f), j, null, 120);
        float eE03 = drawScope2.toPx(5.2f);
        // The arc bounding box starts at center minus the radius on both axes and is a square of
        // side 2·radius.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) - eE03;
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - eE03;
        long jC = (long) Float.floatToRawIntBits(fIntBitsToFloat) << 32 | Float.floatToRawIntBits(fIntBitsToFloat2) & 0xffffffffL;
        float diameter = eE03 * 2.0f;
        long jC2 = (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL;
        // Arcs from -150° and from 30° with 120° sweeps leave gaps around 0° and 180°. They end at
        // -30° and 150°, where the arrow strokes start.
        drawScope2.drawArc(j3, -150.0f, 120.0f, jC, jC2, strokeStyle);
        drawScope2.drawArc(j3, 30.0f, 120.0f, jC, jC2, strokeStyle);
        // The end of the first arc is the point at -30° on the circle. With a radius of 5.2 it is
        // center + (4.50, -2.60).
        float x3 = (((float) Math.cos(Math.toRadians(-30.0d))) * eE03) + Float.intBitsToFloat((int) (j >> 32));
        float y3 = (((float) Math.sin(Math.toRadians(-30.0d))) * eE03) + Float.intBitsToFloat((int) (j & 4294967295L));
        long jC3 = (long) Float.floatToRawIntBits(x3) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL;
        float x4 = (((float) Math.cos(Math.toRadians(150.0d))) * eE03) + Float.intBitsToFloat((int) (j >> 32));
        float y4 = (eE03 * ((float) Math.sin(Math.toRadians(150.0d)))) + Float.intBitsToFloat((int) (j & 4294967295L));
        long jC4 = (long) Float.floatToRawIntBits(x4) << 32 | Float.floatToRawIntBits(y4) & 0xffffffffL;
        float arrowHeight = eE02 * 0.4f;
        // The arrow vector is (w, 0.4·w) with w = toPx(3). It is added at the -30° end and
        // subtracted at the 150° end, so the two arrows point in opposite directions.
        long arrow = (long) Float.floatToRawIntBits(eE02) << 32 | Float.floatToRawIntBits(arrowHeight) & 0xffffffffL;
        DrawScope2.drawLine(drawScope2, j3, jC3, Offset.plus(jC3, arrow), eE0, 1, null, 480);
        DrawScope2.drawLine(drawScope2, j3, jC4, Offset.minus(jC4, arrow), eE0, 1, null, 480);
    }

    /**
     * Returns a SnapResult holding a list of corner directions and four flags. When z is false,
     * all four directions are dropped and the flags are simply (z2, z2, z3, z3).
     */
    public static final SnapResult computeSnapLines(float f, float f2, boolean z, boolean z2, boolean z3, float f3, float f4) {
        boolean z4;
        boolean z5 = false;
        if (!z) {
            return new SnapResult(EmptyItems.instance, z2, z2, z3, z3);
        }
        // z4 requires z2 and f2 below f3; z5 requires z3 and f below f3. Note the crossed pairing
        // of f2 with z2 and f with z3.
        if (z2 && f2 < f3) {
            z4 = true;
        } else {
            z4 = false;
        }
        if (z3 && f < f3) {
            z5 = true;
        }
        // If both conditions hold and both values are also below f4, the result is all four
        // directions with every flag false.
        if (z4 && z5 && f < f4 && f2 < f4) {
            return new SnapResult(cornerDirections, false, false, false, false);
        }
        Iterable iterable = (Iterable) cornerDirections;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            long jL = ((Offset) obj).packedValue;
            // When z4 holds, only directions with negative x are kept; when z5 holds, only
            // directions with negative y. Example: z4 true and z5 false keep (-1,-1) and (-1,1),
            // and the flags become (false, true, false, false) if z3 is false.
            if (z4 && !(Float.intBitsToFloat((int) (jL >> 32)) < 0.0f)
                    || z5 && !(Float.intBitsToFloat((int) (jL & 4294967295L)) < 0.0f)) {
                continue;
            }
            arrayList.add(obj);
        }
        boolean z6 = z2 && !z4;
        boolean z7 = z3 && !z5;
        return new SnapResult(arrayList, z6, z2, z7, z3);
    }

    /**
     * Converts a point into the element's unrotated frame, measured from its top-left corner, with
     * positionOf treated as the element's centre. An element unknown to positionOf yields null.
     */
    public static final Offset2 toLocalPoint(StripDocument document, BorderSpec element, Offset2 point) {
        document.getClass();
        point.getClass();
        Offset2 origin = document.positionOf(element.id);
        if (origin == null) {
            return null;
        }
        float dx = point.x - origin.x;
        float dy = point.y - origin.y;
        // The offset from the origin is rotated by minus the element's rotation, then half the
        // size is added. Example: rotation 0, size 100×50, origin (200,200), point (210,190) gives
        // (60,15).
        double radians = Math.toRadians(-(double) element.rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        CanvasSize size = element.size;
        return new Offset2(size.width / 2.0f + (dx * cos - dy * sin), size.height / 2.0f + (dy * cos + dx * sin));
    }

    /**
     * Averages the centers of the Channel2 entries. Example: centers (0,0) and (10,20) give
     * (5,10).
     */
    public static final long averageCenter(ArrayList arrayList) {
        int size = arrayList.size();
        float sum = 0.0f;
        float sum2 = 0.0f;
        for (int i = 0; i < size; i++) {
            Channel2 channel = (Channel2) arrayList.get(i);
            sum += Float.intBitsToFloat((int) (channel.center >> 32));
            sum2 += Float.intBitsToFloat((int) (channel.center & 4294967295L));
        }
        int size2 = arrayList.size();
        // The divisor is kept at least 1, so an empty list returns (0,0) instead of dividing by
        // zero.
        if (size2 < 1) {
            size2 = 1;
        }
        float f = size2;
        return (long) Float.floatToRawIntBits(sum / f) << 32 | Float.floatToRawIntBits(sum2 / f) & 0xffffffffL;
    }

    /**
     * Recomputes the dragged position from rawPosition. When z is true, the handle type is Moving
     * and the document has exactly one canvas, it snaps to targets; otherwise it only constrains.
     * Returns true only when a guide became non-null with a value different from before, meaning a
     * new snap was engaged.
     */
    public static final boolean updateSnapping(HandleDragState handleDragState, StripDocument stripDocument, SnapConfig snapConfig, String str, boolean z, boolean z2) {
        MutableValue positionState = handleDragState.positionState;
        MutableValue horizontalGuide = handleDragState.horizontalGuide;
        MutableValue verticalGuide = handleDragState.verticalGuide;
        Offset2 rawPosition = handleDragState.rawPosition;
        SnapTargets snapTargets = handleDragState.snapTargets;
        if (z && handleDragState.getHandleType() == HandleType.Moving && stripDocument.canvases.size() == 1) {
            // The half extents of the rotated box let snapAxis align the element's edges, not just
            // its centre, with each target.
            ValuePair pairM = ComposeUtils3.halfExtents(handleDragState.getSize(), handleDragState.getRotation());
            float fFloatValue = ((Number) pairM.first).floatValue();
            float fFloatValue2 = ((Number) pairM.second).floatValue();
            String strBouncePx = handleDragState.getElementId();
            CanvasSize canvasSize = stripDocument.canvasSize;
            float f = canvasSize.width;
            float f2 = canvasSize.height;
            // Both axes always include the canvas edges 0 and width (or height). Other elements
            // add targets only when z2 is true and canvas 0 exists.
            ArrayList xTargets = new ArrayList<>();
            ArrayList yTargets = new ArrayList<>();
            Float zero = 0.0f;
            xTargets.add(zero);
            xTargets.add(Float.valueOf(f));
            yTargets.add(zero);
            yTargets.add(Float.valueOf(f2));
            Canvas2 canvas;
            if (z2) {
                canvas = (Canvas2) CollectionUtils.getOrNull(0, stripDocument.canvases);
            } else {
                canvas = null;
            }
            if (canvas != null) {
                List elements = canvas.elements;
                if (elements != null) {
                    for (BorderSpec pathEffectEntry : (List<BorderSpec>) elements) {
                        String elementId = pathEffectEntry.id;
                        Offset2 position = pathEffectEntry.position;
                        // Skipped elements are the dragged one, the element with id str, and any
                        // element with opacity 0 or below. Each remaining element adds its low
                        // edge, centre and high edge. For example, x 300 with half-width 50 adds
                        // 250, 300 and 350.
                        if (!Equality.areEqual(elementId, strBouncePx) && (!Equality.areEqual(pathEffectEntry.id, str) && !(pathEffectEntry.opacity <= 0.0f))) {
                            ValuePair pairM2 = ComposeUtils3.halfExtents(pathEffectEntry.size, pathEffectEntry.rotation);
                            float fFloatValue3 = ((Number) pairM2.first).floatValue();
                            float fFloatValue4 = ((Number) pairM2.second).floatValue();
                            float f3 = position.x;
                            float f4 = position.y;
                            xTargets.add(Float.valueOf(f3 - fFloatValue3));
                            xTargets.add(Float.valueOf(f3));
                            xTargets.add(Float.valueOf(f3 + fFloatValue3));
                            yTargets.add(Float.valueOf(f4 - fFloatValue4));
                            yTargets.add(Float.valueOf(f4));
                            yTargets.add(Float.valueOf(f4 + fFloatValue4));
                        }
                    }
                }
            }
            float[] arrayUtils = CollectionUtils.toFloatArray(xTargets);
            float[] arrayUtils2 = CollectionUtils.toFloatArray(yTargets);
            // The previous guide values are read before snapAxis runs, because the return value
            // compares the new guides against them.
            Float value = (Float) verticalGuide.getValue();
            Float value2 = (Float) horizontalGuide.getValue();
            float snapDistance = snapConfig.snapDistance;
            float releaseDistance = snapConfig.releaseDistance;
            // Each axis passes the previous SnapLine, so snapAxis can apply releaseDistance to
            // keep a line already engaged. Half the canvas size is also passed as the centre
            // value.
            SnapOutcome snapToGridM = ServiceLocator2.snapAxis(rawPosition.x, fFloatValue, arrayUtils, (SnapLine) snapTargets.snapX, snapDistance, releaseDistance, f / 2.0f);
            SnapOutcome snapToGridM2 = ServiceLocator2.snapAxis(rawPosition.y, fFloatValue2, arrayUtils2, (SnapLine) snapTargets.snapY, snapDistance, releaseDistance, f2 / 2.0f);
            snapTargets.snapX = (SnapLine) snapToGridM.line;
            snapTargets.snapY = (SnapLine) snapToGridM2.line;
            positionState.setValue(new Offset2(snapToGridM.value, snapToGridM2.value));
            SnapLine snapLineX = (SnapLine) snapTargets.snapX;
            // The x snap line feeds verticalGuide and the y snap line feeds horizontalGuide. A
            // null line clears the guide.
            verticalGuide.setValue(snapLineX != null ? Float.valueOf(snapLineX.position) : null);
            SnapLine snapLineY = (SnapLine) snapTargets.snapY;
            horizontalGuide.setValue(snapLineY != null ? Float.valueOf(snapLineY.position) : null);
            return (Float) verticalGuide.getValue() != null && !Equality.boxedFloatsEqual((Float) verticalGuide.getValue(), value)
                    || (Float) horizontalGuide.getValue() != null && !Equality.boxedFloatsEqual((Float) horizontalGuide.getValue(), value2);
        }
        // Outside the snapping case, the position is only constrained, and all snap state and
        // guides are cleared, so the next snapping pass starts with no engaged lines.
        positionState.setValue(ComposeUtils3.constrainPosition(rawPosition, handleDragState.getSize(), handleDragState.getRotation(), stripDocument, snapConfig.constraints));
        snapTargets.snapX = null;
        snapTargets.snapY = null;
        verticalGuide.setValue(null);
        horizontalGuide.setValue(null);
        return false;
    }

    /**
     * Snaps the raw rotation to the nearest multiple of 45° when within 5°. Example: 47 becomes
     * 45, but 52 stays 52 because it is 7° from 45.
     */
    public static final void updateRotation(HandleDragState handleDragState, View view) {
        float fAbs = handleDragState.rawRotation;
        Float fValueOf = Float.valueOf(Rounding.roundToInt(fAbs / 45.0f) * 45.0f);
        if (Math.abs(fAbs - fValueOf.floatValue()) <= 5.0f) {
            fAbs = fValueOf.floatValue();
        }
        handleDragState.rotationState.setValue(Float.valueOf(fAbs));
        // A raw angle already exactly on a multiple counts as not snapped, so it neither vibrates
        // nor records a snapped angle.
        boolean zEquals = fAbs == handleDragState.rawRotation;
        // Vibrates only on entering a snap to an angle other than the one last recorded. Clearing
        // lastSnappedRotation while unsnapped lets a later return to the same angle vibrate again.
        if (!zEquals && !Equality.floatEqualsBoxed(fAbs, handleDragState.lastSnappedRotation)) {
            vibrateTick(handleDragState, view);
        }
        handleDragState.lastSnappedRotation = !zEquals ? Float.valueOf(fAbs) : null;
    }

    public static final void vibrateTick(HandleDragState handleDragState, View view) {
        long jUptimeMillis = SystemClock.uptimeMillis();
        // Calls less than 90 ms apart are ignored. The timestamp is updated before the platform
        // check, so the interval also advances on devices that cannot vibrate.
        if (jUptimeMillis - handleDragState.lastVibration < 90) {
            return;
        }
        handleDragState.lastVibration = jUptimeMillis;
        // Below API 31 this method never vibrates.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vibratorManager = view.getContext().getSystemService(VibratorManager.class);
            Vibrator vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
            if (vibrator != null) {
                if (!vibrator.hasVibrator()) {
                    vibrator = null;
                }
                if (vibrator == null) {
                    return;
                }
                try {
                    // A 6 ms one-shot pulse at amplitude 40 on the platform's 1 to 255 scale. Any
                    // failure from the vibrator is swallowed so a drag is never interrupted by it.
                    vibrator.vibrate(VibrationEffect.createOneShot(6L, 40));
                } catch (Throwable unused) {
                }
            }
        }
    }

    public static final float currentValue(FloatStateHolder floatState) {
        return floatState.getFloatValue();
    }

    /**
     * Scales both dimensions by the same factor so the larger one does not exceed 32000, keeping
     * the aspect ratio. Example: 64000×16000 uses factor 0.5 and becomes 32000×8000; anything up
     * to 32000 is returned unchanged.
     */
    public static final ValuePair clampSize(float f, float f2) {
        float fMax = Math.max(f, f2);
        if (fMax <= 32000.0f) {
            return new ValuePair(Float.valueOf(f), Float.valueOf(f2));
        }
        float f3 = 32000.0f / fMax;
        return new ValuePair(Float.valueOf(f * f3), Float.valueOf(f2 * f3));
    }

    public static final void setCurrentValue(FloatStateHolder floatState, float f) {
        floatState.setFloatValue(f);
    }
}
