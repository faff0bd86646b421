/*
 * Turns touch events on an ink view into stroke lifecycle events: a down starts a stroke, a move
 * appends input batches, an up finishes it and a cancel marks every open stroke canceled, each
 * posted to the InkState held in the view's frame cache. The converter's pointerHistory map
 * records which stroke each pointer owns and whether it is fed from converter-built StrokeInputs,
 * chosen when a down lands in a band just outside a local region, or directly from MotionEvents.
 * Mixing the two kinds for one stroke is reported as an illegal state. The view's strokeTable
 * links pointer ids to MotionEvent strokes. A primary down inside the region switches the
 * converter into drawing mode, after which it receives every event.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.ink.strokes.MutableStrokeInputBatchNative;
import androidx.ink.strokes.StrokeInput;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Its boolean result tells Android whether the event was consumed, which here mostly tracks
 * whether any pointer still owns a stroke.
 */
public final class StrokeTouchListener implements View.OnTouchListener {

    /**
     * Converter holding the pointer-to-stroke tracker, the reusable input batch, the transform
     * model used for hit-testing and the drawing-mode flag.
     */
    public final StrokeInputConverter state;
    /**
     * Supplies the ink view whose frame cache holds the InkState that receives stroke events and
     * whose strokeTable maps pointer ids to strokes.
     */
    public final InkStrokeView transform;
    /**
     * Read on every event; its value supplies the brush for new strokes, so a brush change takes
     * effect from the next down.
     */
    public final MutableState2 strokeProvider;

    public StrokeTouchListener(StrokeInputConverter state, InkStrokeView transform, MutableState2 strokeProvider) {
        this.state = state;
        this.transform = transform;
        this.strokeProvider = strokeProvider;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Asks the framework to deliver this gesture's events as they arrive rather than batched
        // per frame, lowering latency for ink.
        view.requestUnbufferedDispatch(event);
        // This getClass call and the later ones only force a NullPointerException on a null
        // reference before any work begins.
        event.getClass();
        ValueSupplier localProvider = (ValueSupplier) this.strokeProvider.getValue();

        StrokeInputConverter converter = this.state;
        TransformState ts = converter.model;
        InputBatchBuffer batchBuffer = converter.strokeInput;
        HashMap tracker = converter.pointerHistory;
        InkView inkView = this.transform.inkView;

        localProvider.getClass();

        // While the converter's drawing flag stays set, every event goes to it whatever its
        // action, and the stroke handling below is skipped.
        if (converter.isDrawing) {
            converter.onTouchEvent(event);
            return true;
        }

        int ct = event.getActionMasked();


        // Masked actions: 0 down, 5 pointer down, 1 up, 6 pointer up, 2 move, 3 cancel; any other
        // action is not consumed.
        switch (ct) {
            case 0:
            case 5: {
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                float downX = event.getX(actionIndex);
                float downY = event.getY(actionIndex);
                // Packs the raw float bits of x into the high 32 bits and y into the low 32, the
                // layout mapToLocal takes and returns.
                long encodedDownXY = ((long) Float.floatToRawIntBits(downX) << 32) | (Float.floatToRawIntBits(downY) & 0xFFFFFFFFL);
                boolean shouldFinishLeft = ts.isFlipped();
                float pivotX = ts.pivotX;
                // 9205357640488583168L is the packed (NaN, NaN) offset
                if (shouldFinishLeft && !PackedOffsets.areEqual(ts.translation(), 9205357640488583168L)) {
                    long transformed = ts.mapToLocal(encodedDownXY);
                    float absoluteX = Float.intBitsToFloat((int) (transformed >> 32));
                    // Inside when the absolute local x is at most half of rotationOffset and local
                    // y lies in 0..pivotX; with rotationOffset 60 and pivotX 100, (10, 50) is
                    // inside and (40, 50) is not.
                    if (Math.abs(absoluteX) <= ts.rotationOffset / 2.0f) {
                        float localY = Float.intBitsToFloat((int) (transformed & 0xFFFFFFFFL));
                        if (0.0f <= localY && localY <= pivotX) {
                            int mt = event.getActionMasked();
                            // Only a primary down enters drawing mode; previousPointerCount is
                            // reset and the same event is passed on, so the converter starts from
                            // this down.
                            if (mt == 0) {
                                converter.isDrawing = true;
                                ts.pressedState.setValue(true);
                                converter.previousPointerCount = 0;
                                converter.onTouchEvent(event);
                                return true;
                            }
                            // A second pointer landing in the region starts no stroke and is
                            // consumed only if other pointers are still tracked.
                            return !tracker.isEmpty();
                        }
                    }
                }

                float pivotY = ts.pivotY;
                Integer obj;
                // The second hit test gives input source 0 or 1 when the point falls in a band
                // pivotY deep just before local y 0 or just past pivotX, with the side limit
                // widened by pivotY; anything else stays null and becomes a MotionEvent stroke.
                if (ts.isFlipped() && !PackedOffsets.areEqual(ts.translation(), 9205357640488583168L)) {
                    long transformed = ts.mapToLocal(encodedDownXY);
                    float absoluteX = Float.intBitsToFloat((int) (transformed >> 32));
                    if (!(Math.abs(absoluteX) > ts.rotationOffset / 2.0f + pivotY)) {
                        int yBits = (int) (transformed & 0xFFFFFFFFL);
                        float y = Float.intBitsToFloat(yBits);
                        // With pivotX 100, pivotY 20 and rotationOffset 60: local (45, -5) gives 0
                        // because 45 <= 50 and 5 <= 20; (10, 115) gives 1 because 15 <= 20; (10,
                        // 130) gives null.
                        if (y < 0.0f && -y <= pivotY) {
                            obj = 0;
                        } else if (Float.intBitsToFloat(yBits) > pivotX && Float.intBitsToFloat(yBits) - pivotX <= pivotY) {
                            obj = 1;
                        } else {
                            obj = null;
                        }
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }

                StrokeId strokeId;
                // A non-null source means the stroke is fed from StrokeInputs the converter
                // builds; index -1 selects the event's current sample rather than a historical
                // one.
                if (obj != null) {

                    StrokeInput si = converter.toStrokeInput(actionIndex, obj, -1, event);
                    InkBrush currentBrush = (InkBrush) localProvider.invoke();
                    Matrix t = InkStrokeView.identityMatrix;

                    currentBrush.getClass();
                    t.getClass();

                    inkView.getClass();
                    PlutoCacheManager frameCache = inkView.getFrameCache();
                    InkState inkState = (InkState) frameCache.inkState;

                    // The clock reports nanoseconds, and dividing by 1,000,000 gives the
                    // millisecond start time stored with the stroke: 5,000,000,000 ns becomes 5000
                    // ms.
                    long elapsedNanos = ((Number) inkState.clock.invoke()).longValue();
                    long timeMillis3 = elapsedNanos / 1000000L;
                    // Copies t and inverts it in place, then preConcat multiplies in a copy of the
                    // InkState world transform, giving the stroke-to-world matrix.
                    Matrix strokeToWorld = new Matrix();
                    strokeToWorld.set(t);
                    strokeToWorld.invert(strokeToWorld);
                    strokeToWorld.preConcat(new Matrix(inkState.worldTransform));
                    StrokeId strokeId3 = new StrokeId();

                    // checkLocked runs before every access to the strokes map in this listener.
                    // The stroke is registered with fromMotionEvent false, so move and up route it
                    // through the StrokeInput path; its start event carries no latency entry.
                    ViewUtils.checkLocked();
                    ((LinkedHashMap) inkState.strokeIndex.strokes).put(strokeId3, new StrokeInputState(strokeToWorld, timeMillis3, false, si.e));

                    StrokeStartEvent event2 = new StrokeStartEvent(si, strokeId3, strokeToWorld, currentBrush, null, timeMillis3);
                    inkState.enqueue(event2);
                    strokeId = strokeId3;
                } else {
                    // MotionEvent path: the matrix built below maps event pixels to centimeters
                    // and is used only to derive the stroke's scale.
                    InkBrush currentBrush = (InkBrush) localProvider.invoke();
                    Matrix t = InkStrokeView.identityMatrix;
                    currentBrush.getClass();
                    t.getClass();
                    inkView.getClass();
                    PlutoCacheManager inkcache = inkView.getFrameCache();

                    InkState state = (InkState) inkcache.inkState;

                    Matrix m = new Matrix();
                    // A non-invertible matrix aborts the down, leaving the pointer untracked and
                    // the event unconsumed.
                    if (!t.invert(m)) {
                        MatrixChecks.checkInvertible(t, "motionEventToWorldTransform must be invertible, but was ");
                        return false;
                    }
                    m.preConcat(t);
                    // From API 29 the view transform is applied directly. Older releases try the
                    // same call, and after a NoSuchMethodError they set useReflection false, so
                    // every later call goes straight to applyFallback.
                    if (Build.VERSION.SDK_INT >= 29) {
                        Field field = ReflectionCache.field;
                        MatrixTransformer.apply(inkView, m);
                    } else if (ReflectionCache.useReflection) {
                        try {
                            MatrixTransformer.apply(inkView, m);
                        } catch (NoSuchMethodError e) {
                            ReflectionCache.useReflection = false;
                            ReflectionCache.applyFallback(inkView, m);
                        }
                    } else {
                        ReflectionCache.applyFallback(inkView, m);
                    }
                    DisplayMetrics d = inkView.getContext().getResources().getDisplayMetrics();
                    // Converts pixels to centimeters as 2.54 cm per inch divided by dots per inch;
                    // at 420 dpi one pixel is about 0.006 cm.
                    m.postScale(2.54f / d.xdpi, 2.54f / d.ydpi);

                    float[] v = new float[9];
                    m.getValues(v);
                    // The scale is the mean length of the matrix's first two rows; a pure scale of
                    // 0.006 on both axes gives 0.006, and a rotation leaves the value unchanged.
                    float scale = ((float) Math.hypot(v[0], v[1]) + (float) Math.hypot(v[3], v[4])) * 0.5f;
                    state.getClass();
                    long startNanos = ((Number) state.clock.invoke()).longValue();
                    // A negative index means the id is absent from this event; it is logged, and
                    // the down starts no stroke and is not consumed.
                    int pid = event.findPointerIndex(pointerId);
                    if (pid < 0) {
                        ErrorReporter.logError(CoreUtils.joinIntString(pointerId, "Pointer id ", " is not present in event."));
                        return false;
                    }
                    Matrix worldInv = new Matrix();
                    if (!t.invert(worldInv)) {
                        MatrixChecks.checkInvertible(t, "strokeToWorldTransform must be invertible, but was ");
                        return false;
                    }
                    // worldInv is t inverted and then multiplied by t; it becomes the stroke's
                    // stored matrix and is reused for every later sample of this stroke.
                    worldInv.preConcat(t);
                    strokeId = new StrokeId();
                    StrokeInputFactory factory = (StrokeInputFactory) state.session.inputFactory;
                    long timeStamp = event.getEventTime();
                    // Passing historySize as the sample index selects the current sample, matching
                    // the move loop, where index == historySize means the latest position.
                    StrokeInput si = factory.create(event, pid, event.getHistorySize(), worldInv, timeStamp, scale, null, null, null);
                    long elapsed = event.getEventTime();
                    InputHistoryEntry startEntry = InkDrawer.createEntry(state.drawer, event, ProcessInfoHelper.STROKE_START, strokeId, startNanos);
                    // Registered with fromMotionEvent true and the event time as its timestamp, so
                    // move and up must feed this stroke with MotionEvents.
                    ViewUtils.checkLocked();
                    ((LinkedHashMap) state.strokeIndex.strokes).put(strokeId, new StrokeInputState(worldInv, elapsed, true, si.e));
                    StrokeStartEvent startEvent = new StrokeStartEvent(si, strokeId, worldInv, currentBrush, startEntry, elapsed);
                    state.enqueue(startEvent);
                    // Only MotionEvent strokes are entered in strokeTable here; up and cancel
                    // remove entries from it by stroke id.
                    inkView.strokeTable.put(pointerId, strokeId);
                }
                // obj is kept as the stroke's input source, non-null for converter-fed strokes and
                // null for MotionEvent strokes, and it picks the branch taken on move and up.
                tracker.put(pointerId, new PointerStroke(strokeId, obj));
                return true;
            }

            case 1:
            // Up: the lifted pointer stops being tracked; a pointer with no tracked stroke is
            // consumed only while others are still tracked.
            case 6: {
                int actionIndex = event.getActionIndex();
                PointerStroke sv = (PointerStroke) tracker.remove(Integer.valueOf(event.getPointerId(actionIndex)));
                if (sv == null) {
                    return !tracker.isEmpty();
                }
                StrokeId sid = sv.strokeId;
                Integer inputSource = sv.inputSource;
                // Converter-fed stroke: build the final input, drop every table link to the
                // stroke, then finish it if InkState still holds it in progress.
                if (inputSource != null) {
                    StrokeInput s = converter.toStrokeInput(actionIndex, inputSource, -1, event);
                    inkView.getClass();
                    PointerStrokeMap table = inkView.strokeTable;
                    // Drop every pointer mapping that still refers to this stroke.
                    long[] metadata = table.metadata;
                    // The table keeps eight one-byte slot tags per long. A group is scanned only
                    // when its tags show at least one slot that is not empty or deleted, and a tag
                    // below 128 marks a full slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots per group except the last, which scans seven: for
                                // group == lastGroup, ~0 >>> 31 is 1, while for earlier groups the
                                // difference is negative and the shift gives 0.
                                int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                for (int slotIndex = 0; slotIndex < slotsInGroup; slotIndex++) {
                                    if ((word & 0xffL) < 128L) {
                                        int slot = (group << 3) + slotIndex;
                                        int key = table.keys[slot];
                                        // Removes by value, so every pointer id still mapped to
                                        // this stroke is dropped, not only the lifted one.
                                        if (Equality.areEqual((StrokeId) table.values[slot], sid)) {
                                            table.removeValueAt(slot);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Fewer than eight slots means the last group has just been
                                // scanned.
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // With no frame cache or InkState there is nothing to finish, yet the up is
                    // still consumed.
                    PlutoCacheManager localInkView = inkView.frameCache;
                    if (localInkView != null) {
                        InkState inkState = (InkState) localInkView.inkState;
                        if (inkState != null) {
                            ViewUtils.checkLocked();
                            StrokeState current = (StrokeState) ((LinkedHashMap) inkState.strokeIndex.strokes).get(sid);
                            if (current instanceof StrokeInputState) {
                                StrokeInputState inputState = (StrokeInputState) current;
                                // A converter-fed stroke finishes at the clock time in
                                // milliseconds, with no latency entry.
                                if (!inputState.fromMotionEvent) {
                                    long timeMillis2 = ((Number) inkState.clock.invoke()).longValue();
                                    timeMillis2 /= 1000000L;
                                    InkState.finishStroke(inkState, s, sid, timeMillis2, null, 24);
                                    return true;
                                }
                                // A stroke started from a MotionEvent cannot be finished with a
                                // StrokeInput; the mismatch is reported and the event is not
                                // consumed.
                                DispatchAdapter.throwIllegalState("Stroke ID ", sid, " was started with a MotionEvent but finished with a StrokeInput");
                                return false;
                            }
                        }
                    }
                    return true;
                } else {
                    // MotionEvent stroke: the lifted pointer's entry is looked up in strokeTable
                    // so it can be removed.
                    int pointerId2 = event.getPointerId(actionIndex);
                    inkView.getClass();
                    PointerStrokeMap table = inkView.strokeTable;
                    // Open-addressing lookup of pointerId2 in the pointer table.
                    int hash = Integer.hashCode(pointerId2) * -862048943;
                    int spread = hash ^ hash << 16;
                    int tag = spread & 0x7f;
                    int mask = table.capacity;
                    int probe = spread >>> 7 & mask;
                    int probeStep = 0;
                    while (true) {
                        long[] metadata = table.metadata;
                        int wordIndex = probe >> 3;
                        int shift = (probe & 7) << 3;
                        // Reads eight tag bytes starting at any probe position by joining two
                        // longs. Java masks shift counts to six bits, so a shift by 64 would leave
                        // the second word unshifted; when shift is 0, the mask term zeroes that
                        // word instead.
                        long group = metadata[wordIndex] >>> shift | metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63;
                        // XOR with the tag copied into all eight bytes turns matching bytes into
                        // zero; the subtract-and-mask step then sets the high bit of each zero
                        // byte, marking the candidate slots.
                        long match = tag * 72340172838076673L ^ group;
                        long candidates = match - 72340172838076673L & ~match & 0x8080808080808080L;
                        while (true) {
                            int slot;
                            if (candidates != 0L) {
                                // The lowest candidate bit gives the byte offset, and adding probe
                                // and masking by capacity gives the slot. A key mismatch clears
                                // that bit and tries the next candidate.
                                slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                                if (table.keys[slot] != pointerId2) {
                                    candidates &= candidates - 1L;
                                    continue;
                                }
                            } else {
                                // With no candidates left: if the group has no empty slot, the key
                                // may lie further on, so the probe advances by a step that grows
                                // by 8 each round (8, 16, 24); an empty slot proves the key is
                                // absent.
                                if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                                    probeStep += 8;
                                    probe = probe + probeStep & mask;
                                    break;
                                }
                                slot = -1;
                            }
                            // If the pointer has no entry, or its entry names another stroke,
                            // every entry for this stroke is removed instead.
                            if (slot >= 0 && Equality.areEqual(table.values[slot], sid)) {
                                table.removeValueAt(slot);
                            } else {
                                // Fall back to dropping every mapping that refers to this stroke.
                                long[] words = table.metadata;
                                int lastGroup = words.length - 2;
                                if (lastGroup >= 0) {
                                    int groupIndex = 0;
                                    while (true) {
                                        long word = words[groupIndex];
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                                            for (int slotIndex = 0; slotIndex < slotsInGroup; slotIndex++) {
                                                if ((word & 0xffL) < 128L) {
                                                    int fullSlot = (groupIndex << 3) + slotIndex;
                                                    int key = table.keys[fullSlot];
                                                    if (Equality.areEqual((StrokeId) table.values[fullSlot], sid)) {
                                                        table.removeValueAt(fullSlot);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            if (slotsInGroup != 8) {
                                                break;
                                            }
                                        }
                                        if (groupIndex == lastGroup) {
                                            break;
                                        }
                                        groupIndex++;
                                    }
                                }
                            }
                            PlutoCacheManager cache = inkView.frameCache;
                            if (cache != null) {
                                InkState inkState = (InkState) cache.inkState;
                                if (inkState != null) {
                                    long timeNanos3 = ((Number) inkState.clock.invoke()).longValue();
                                    ViewUtils.checkLocked();

                                    StrokeState current = (StrokeState) ((LinkedHashMap) inkState.strokeIndex.strokes).get(sid);
                                    // A stroke already finished or canceled is no longer a
                                    // StrokeInputState, so the up is simply consumed.
                                    if (!(current instanceof StrokeInputState)) {
                                        return true;
                                    }
                                    StrokeInputState sis = (StrokeInputState) current;

                                    if (sis.fromMotionEvent) {
                                        int pid2 = event.findPointerIndex(pointerId2);
                                        if (pid2 < 0) {
                                            ErrorReporter.logError(CoreUtils.joinIntString(pointerId2, "Pointer id ", " is not present in event."));
                                            return false;
                                        }

                                        StrokeInputFactory factory = (StrokeInputFactory) inkState.session.inputFactory;
                                        // The final input reuses the stroke's stored matrix, start
                                        // timestamp and scale, taken at the current sample.
                                        StrokeInput finalInput = factory.create(event, pid2, event.getHistorySize(), sis.matrix, sis.timestamp, sis.scale, null, null, null);
                                        InkDrawer drawer = inkState.drawer;
                                        long eventTime = event.getEventTime();
                                        // Finishes at the event time with a STROKE_FINISH latency
                                        // entry.
                                        InkState.finishStroke(inkState, finalInput, sid, eventTime, InkDrawer.createEntry(drawer, event, ProcessInfoHelper.STROKE_FINISH, sid, timeNanos3), 8);
                                        return true;
                                    } else {
                                        DispatchAdapter.throwIllegalState("Stroke ID ", sid, " was started with a StrokeInput but finished with a MotionEvent");
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                }
            }

            // Move: each pointer with a tracked stroke appends the samples this event carries,
            // historical ones first and then the current one; untracked pointers are skipped.
            case 2: {
                int pointerCount = event.getPointerCount();
                for (int i = 0; i < pointerCount; ++i) {
                    int pointerId = event.getPointerId(i);
                    PointerStroke strokev = (PointerStroke) tracker.get(pointerId);
                    if (strokev != null) {
                        StrokeId strokeId = strokev.strokeId;
                        Integer source = strokev.inputSource;
                        if (source != null) {
                            // The shared batchBuffer is cleared and refilled for each pointer, so
                            // it holds only this pointer's samples until they are copied into a
                            // pooled PendingStroke.
                            MutableStrokeInputBatchNative.INSTANCE.clear(batchBuffer.nativePointer());
                            int historyCount = event.getHistorySize();
                            for (int historyIdx = 0; historyIdx < historyCount; ++historyIdx) {
                                StrokeInput historical = converter.toStrokeInput(i, source, historyIdx, event);
                                batchBuffer.add(historical);
                            }
                            StrokeInput current = converter.toStrokeInput(i, source, -1, event);
                            batchBuffer.add(current);
                            // InputBatch.EMPTY is what gets appended to the holder on this path,
                            // in place of a second batch of samples.
                            StrokeInputBatchHolder SIBH = InputBatch.EMPTY;
                            SIBH.getClass();
                            inkView.getClass();
                            PlutoCacheManager cache = inkView.frameCache;
                            // With no frame cache or InkState, this pointer's samples are dropped
                            // and the loop moves on to the next pointer.
                            if (cache == null) {
                                continue;
                            }
                            InkState inkState = (InkState) cache.inkState;
                            if (inkState == null) {
                                continue;
                            }

                            StrokeSession session = inkState.session;
                            if (inkState.requireInputState(strokeId).fromMotionEvent) {
                                DispatchAdapter.throwIllegalState("Stroke ID ", strokeId, " was started with a MotionEvent but added to with a StrokeInputBatch");
                                return false;
                            }

                            // PendingStroke objects are taken from a queue-backed pool and
                            // returned through recycle when nothing was added, which limits
                            // allocation on each move.
                            PendingStroke pendingStroke = (PendingStroke) ((ConcurrentLinkedQueue) ((InkDrawer) session.pendingPool).pool).poll();
                            if (pendingStroke == null) {
                                pendingStroke = new PendingStroke();
                            }

                            InputBatchBuffer IBB = pendingStroke.batch;
                            StrokeInputBatchHolder holder = pendingStroke.holder;

                            try {
                                // appendBatch returning false becomes an IllegalStateException,
                                // and both catch blocks rethrow whatever they catch unchanged.
                                if (!MutableStrokeInputBatchNative.INSTANCE.appendBatch(IBB.nativePointer(), batchBuffer.nativePointer())) {
                                    throw new IllegalStateException("Should have thrown an exception if add failed.");
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                            try {
                                if (!MutableStrokeInputBatchNative.INSTANCE.appendBatch(holder.nativePointer(), SIBH.nativePointer())) {
                                    throw new IllegalStateException("Should have thrown an exception if add failed.");
                                }
                            } catch (Throwable e) {
                                throw e;
                            }

                            pendingStroke.strokeId = strokeId;

                            // Only a PendingStroke with samples in its batch or holder is enqueued
                            // to InkState.
                            if (pendingStroke.batch.size() == 0 && pendingStroke.holder.size() == 0) {
                                ((InkDrawer) session.pendingPool).recycle(pendingStroke);
                            } else {
                                inkState.enqueue(pendingStroke);
                            }
                        } else {
                            int pointerIdx = event.getPointerId(i);
                            inkView.getClass();
                            PlutoCacheManager cache = inkView.frameCache;
                            if (cache == null) {
                                continue;
                            }
                            InkState state5 = (InkState) cache.inkState;
                            if (state5 == null) {
                                continue;
                            }

                            StrokeSession session = state5.session;

                            // elapsed is the clock reading when this move is processed; it is
                            // stored on every latency entry next to each sample's own event time.
                            long elapsed = ((Number) state5.clock.invoke()).longValue();
                            StrokeInputState state6 = state5.requireInputState(strokeId);

                            if (!state6.fromMotionEvent) {
                                DispatchAdapter.throwIllegalState("Stroke ID ", strokeId, " was started with a StrokeInput but added to with a MotionEvent");
                                return false;
                            }

                            int pid = event.findPointerIndex(pointerIdx);
                            if (pid >= 0) {
                                PendingStroke objRes = (PendingStroke) ((ConcurrentLinkedQueue) ((InkDrawer) session.pendingPool).pool).poll();
                                if (objRes == null) {
                                    objRes = new PendingStroke();
                                }

                                InputBatchBuffer IBB2 = objRes.batch;
                                StrokeInputBatchHolder SIBH2 = objRes.holder;
                                StrokeInputFactory SIF = (StrokeInputFactory) session.inputFactory;

                                Matrix matrix = state6.matrix;
                                long timeStamp = state6.timestamp;
                                float scale2 = state6.scale;

                                MutableStrokeInputBatchNative.INSTANCE.clear(IBB2.nativePointer());
                                int hstype = event.getHistorySize();
                                // The loop runs historySize + 1 times: indexes below historySize
                                // are historical samples and historySize is the current one, so 3
                                // historical samples give 4 inputs.
                                if (hstype >= 0) {
                                    int historyIdx = 0;

                                    while (true) {
                                        // Each input goes into the pooled batch and is also
                                        // offered to the factory's inputQueue.
                                        StrokeInput historical = SIF.create(event, pid, historyIdx, matrix, timeStamp, scale2, null, null, null);
                                        try {
                                            IBB2.add(historical);
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                        ((ConcurrentLinkedQueue) SIF.inputQueue).offer(historical);
                                        if (historyIdx == hstype) {
                                            break;
                                        }
                                        ++historyIdx;
                                    }
                                }

                                // Latency entries are recorded only when samples were added; the
                                // queue is cleared first, so a pooled object carries no entries
                                // from an earlier use.
                                if (IBB2.size() != 0) {
                                    InkDrawer k = state5.drawer;
                                    ProcessInfoHelper strokeAdd = ProcessInfoHelper.STROKE_ADD;
                                    EventQueue q = objRes.eventQueue;
                                    k.getClass();
                                    q.clear();
                                    AppHelpers localAction1;
                                    int mt = event.getActionMasked();
                                    // Maps the masked action to a latency action; inside this move
                                    // branch it yields the move entry, and unknown values are
                                    // logged.
                                    switch (mt) {
                                        case 0: localAction1 = AppHelpers.eventActionDown; break;
                                        case 1:
                                        case 6: localAction1 = AppHelpers.eventActionUp; break;
                                        case 2: localAction1 = AppHelpers.eventActionMove; break;
                                        case 3: localAction1 = AppHelpers.eventActionCancel; break;
                                        case 4:
                                        default:
                                            localAction1 = AppHelpers.eventActionUnknown;
                                            Log.e("LatencyData.EventAction", "Unknown MotionEvent.actionMasked " + event.getActionMasked());
                                            break;
                                        case 5: localAction1 = AppHelpers.eventActionDown; break;
                                    }

                                    hstype = event.getHistorySize();
                                    if (hstype >= 0) {
                                        int historyIdx = 0;

                                        while (true) {
                                            // Gives the sample time in nanoseconds: API 34 has
                                            // nanosecond getters, while earlier releases scale
                                            // milliseconds, so 1234 ms becomes 1,234,000,000 ns;
                                            // index == historySize reads the current event time.
                                            long eventNanos = Build.VERSION.SDK_INT >= 34 ? (historyIdx == event.getHistorySize() ? event.getEventTimeNanos() : event.getHistoricalEventTimeNanos(historyIdx)) : (historyIdx == event.getHistorySize() ? event.getEventTime() * 1000000L : event.getHistoricalEventTime(historyIdx) * 1000000L);
                                            InputHistoryEntry entry = k.obtainEntry();
                                            entry.strokeId = strokeId;
                                            entry.type = strokeAdd;
                                            entry.action = localAction1;
                                            // count is the number of samples in this event and
                                            // index is this sample's position, for example 4 with
                                            // indexes 0 to 3.
                                            entry.count = hstype + 1;
                                            entry.index = historyIdx;
                                            entry.timeNanos = eventNanos;
                                            entry.elapsedNanos = elapsed;
                                            q.addLast(entry);
                                            if (historyIdx == hstype) {
                                                break;
                                            }
                                            ++historyIdx;
                                        }
                                    }
                                }

                                // On this path the holder and leftovers must both be empty;
                                // otherwise a failure is logged and the event is not consumed.
                                if (SIBH2.size() != 0) {
                                    ErrorReporter.logFailure("Check failed.");
                                    return false;
                                }

                                if (!objRes.leftovers.isEmpty()) {
                                    ErrorReporter.logFailure("Check failed.");
                                    return false;
                                }

                                objRes.strokeId = strokeId;
                                if (IBB2.size() == 0 && SIBH2.size() == 0) {
                                    ((InkDrawer) session.pendingPool).recycle(objRes);
                                } else {
                                    state5.enqueue(objRes);
                                }
                            } else {
                                // A tracked pointer missing from the event aborts the move, and
                                // the event is not consumed.
                                ErrorReporter.logError(CoreUtils.joinIntString(pointerIdx, "Pointer id ", " is not present in event."));
                                return false;
                            }
                        }
                    }
                }

                // The move is consumed only while strokes remain tracked; break falls through to
                // the final return, which then yields false.
                if (tracker.isEmpty()) break;
                return true;
            }

            // Cancel: every tracked stroke loses its table links, and any stroke still in progress
            // in InkState is marked canceled.
            case 3: {
                Collection pointerStrokes = tracker.values();
                pointerStrokes.getClass();
                for (PointerStroke pointerStroke : (Collection<PointerStroke>) pointerStrokes) {
                    StrokeId cancelledId = pointerStroke.strokeId;
                    inkView.getClass();
                    PointerStrokeMap table = inkView.strokeTable;
                    // Drop every pointer mapping that still refers to this stroke.
                    long[] metadata = table.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                for (int slotIndex = 0; slotIndex < slotsInGroup; slotIndex++) {
                                    if ((word & 0xffL) < 128L) {
                                        int slot = (group << 3) + slotIndex;
                                        int key = table.keys[slot];
                                        if (Equality.areEqual((StrokeId) table.values[slot], cancelledId)) {
                                            table.removeValueAt(slot);
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    PlutoCacheManager cache = inkView.frameCache;
                    if (cache != null) {
                        InkState inkState = (InkState) cache.inkState;
                        if (inkState != null) {
                            long timeNanos4 = ((Number) inkState.clock.invoke()).longValue();
                            ViewUtils.checkLocked();
                            StrokeIndex index = inkState.strokeIndex;
                            // Strokes already finished or canceled are skipped, with no new event.
                            if (!(((LinkedHashMap) index.strokes).get(cancelledId) instanceof StrokeInputState)) {
                                continue;
                            }
                            // Replaces the input state with the shared canceled marker, stamps
                            // updatedAtMillis with the clock in milliseconds and enqueues a cancel
                            // event carrying a STROKE_CANCEL latency entry.
                            ViewUtils.checkLocked();
                            ((LinkedHashMap) index.strokes).put(cancelledId, CanceledStrokeState.INSTANCE);
                            ViewUtils.checkLocked();
                            index.updatedAtMillis = timeNanos4 / 1000000L;
                            inkState.enqueue(new StrokeCancelEvent(cancelledId, InkDrawer.createEntry(inkState.drawer, event, ProcessInfoHelper.STROKE_CANCEL, cancelledId, timeNanos4)));
                        }
                    }
                }
                // Every pointer is forgotten, so later up or move events for these pointers find
                // no tracked stroke.
                tracker.clear();
                return true;
            }
            // Any other action, including 4, is not consumed.
            default:
                return false;
        }


        // Reached only from the move branch once no stroke remains tracked.
        return !tracker.isEmpty();
    }
}
