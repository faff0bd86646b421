/*
 * Runs one of many no-argument actions chosen by the opcode fixed at construction, casting the
 * inherited receiver to the type that action needs and returning UnitResult.INSTANCE in every
 * case. Opcodes 0 and 1 navigate between two stored endpoints in opposite directions, 2 toggles a
 * search panel, 3 notifies a DialogRenderer that it closed, and 4 stops a loader. Opcodes 5
 * through 9 edit a vector path held by a ViewModelRef through undo, redo, split, delete and commit
 * steps. These path edits share the view model's undo and redo stacks, its pending state and its
 * current selection. Opcodes 10 to 25 apply a ToolState, and every remaining opcode clears pending
 * work on a StyleApplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionDispatcher extends FunctionReferenceBase implements NoArgFunction {
    public final int opcode;

    /**
     * The opcode is the only state this class adds. The other six arguments go to
     * FunctionReferenceBase in a different order from the one they arrive in: i2 moves up to
     * second place, and obj is passed after cls.
     */
    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.opcode = i3;
    }

    @Override
    public final Object invoke() {
        // Each branch reads this.receiver afresh and casts it, so a receiver of the wrong type for
        // the opcode fails with ClassCastException at the cast.
        switch (this.opcode) {
            case 0:
                NavigatorState navigatorState = (NavigatorState) this.receiver;
                // Opcode 0 navigates from start to end, and opcode 1 passes the same two fields
                // swapped, so the two opcodes move in opposite directions over one shared
                // NavigatorState.
                navigatorState.navigate(navigatorState.start, navigatorState.end);
                return UnitResult.INSTANCE;
            case 1:
                NavigatorState navigatorState2 = (NavigatorState) this.receiver;
                navigatorState2.navigate(navigatorState2.end, navigatorState2.start);
                return UnitResult.INSTANCE;
            case 2:
                SearchState searchState = (SearchState) this.receiver;
                // Collapsing also resets the query to the empty string and clears active, so the
                // panel reopens on a blank search; expanding changes only expanded.
                if (((Boolean) searchState.expanded.getValue()).booleanValue()) {
                    searchState.expanded.setValue(false);
                    searchState.query.setValue("");
                    searchState.active.setValue(false);
                } else {
                    searchState.expanded.setValue(true);
                }
                return UnitResult.INSTANCE;
            case 3:
                DialogRenderer._access$onClosed((DialogRenderer) this.receiver);
                return UnitResult.INSTANCE;
            case 4:
                CacheLoader cacheLoader = (CacheLoader) this.receiver;
                JobHandle jobHandle = cacheLoader.job;
                // The job may be absent, so cancel is called with a null cause only when there is
                // one; finish(null) runs in both cases, so the loader is finished even when no job
                // was running.
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                }
                cacheLoader.finish(null);
                return UnitResult.INSTANCE;
            case 5:
                // Undo: the current state moves to the redo stack.
                ViewModelRef viewModelRef = (ViewModelRef) this.receiver;
                // When lastOrNull yields null, nothing changes. The snapshot is pushed before
                // restore so that it captures the state being left, and the selection is then
                // resolved again against the restored state.
                PathState pathState = (PathState) ListUtils.lastOrNull(viewModelRef.undoStack);
                if (pathState != null) {
                    viewModelRef.undoStack.remove(viewModelRef.undoStack.size() - 1);
                    viewModelRef.redoStack.add(viewModelRef.snapshot());
                    viewModelRef.restore(pathState);
                    viewModelRef.setCurrent(viewModelRef.resolve(viewModelRef.currentRef()));
                }
                return UnitResult.INSTANCE;
            case 6:
                // Redo: the current state moves to the undo stack.
                ViewModelRef viewModelRef2 = (ViewModelRef) this.receiver;
                // This mirrors undo. The current snapshot goes onto the undo stack before the
                // popped redo entry is restored, so afterwards the top of the undo stack holds the
                // state that was current before the redo.
                PathState pathState2 = (PathState) ListUtils.lastOrNull(viewModelRef2.redoStack);
                if (pathState2 != null) {
                    viewModelRef2.redoStack.remove(viewModelRef2.redoStack.size() - 1);
                    viewModelRef2.undoStack.add(viewModelRef2.snapshot());
                    viewModelRef2.restore(pathState2);
                    viewModelRef2.setCurrent(viewModelRef2.resolve(viewModelRef2.currentRef()));
                }
                return UnitResult.INSTANCE;
            case 7:
                // Splits the selected segment at its clamped position and inserts a new anchor there.
                ViewModelRef viewModelRef3 = (ViewModelRef) this.receiver;
                PathRef pathRef = viewModelRef3.currentRef();
                // Splitting needs a CurveRef selection, which carries a fractional position along
                // a segment; any other selection, or none, leaves everything unchanged.
                CurveRef curveRef = pathRef instanceof CurveRef ? (CurveRef) pathRef : null;
                if (curveRef == null) {
                    return UnitResult.INSTANCE;
                }
                int segIndexValue = curveRef.segmentIndex;
                int subpathIndexValue = curveRef.subpathIndex;
                int pathIndexValue = curveRef.pathIndex;
                VectorSubpath subpath = viewModelRef3.subpathAt(pathIndexValue, subpathIndexValue);
                // Guards against a missing subpath or a stale segment index before segmentAt is
                // called.
                if (subpath == null || segIndexValue >= subpath.segmentCount()) {
                    return UnitResult.INSTANCE;
                }
                Segment segmentAt = subpath.segmentAt(segIndexValue);
                // Each point is packed as two floats in one long, with x in the high 32 bits and y
                // in the low 32 bits; the line branch unpacks and repacks points this way.
                long j2 = segmentAt.endValue;
                int i2 = segIndexValue + 1;
                // i2 is the index where the new anchor is inserted, and i3 is the anchor that ends
                // the segment. The modulo wraps the closing segment back to anchor 0: with 4
                // anchors and segment 3, i2 is 4 and i3 is 0.
                int i3 = i2 % subpath.anchors.size();
                // Clamping keeps the split at least 0.05 of the parameter range from either end: a
                // position of 0.0 becomes 0.05 and 1.0 becomes 0.95.
                float fClamp = MathUtils.clamp(curveRef.position, 0.05f, 0.95f);
                VectorSubpath vectorSubpathSubpathAt = viewModelRef3.subpathAt(pathIndexValue, subpathIndexValue);
                // If the subpath is gone on this second lookup, the unchanged snapshot becomes the
                // pending state, but the selection below still moves to index i2.
                if (vectorSubpathSubpathAt == null) {
                    pathState2 = viewModelRef3.snapshot();
                } else {
                    List mutableList = new ArrayList<>((Collection) vectorSubpathSubpathAt.anchors);
                    boolean z = segmentAt.isLine;
                    long j3 = segmentAt.startValue;
                    // A straight segment is split by interpolating each coordinate linearly: from
                    // (0, 0) to (10, 20) at 0.25 this gives (2.5, 5). The new anchor is built from
                    // that position with null as its second argument.
                    if (z) {
                        float x2 = Float.intBitsToFloat((int) (j3 >> 32));
                        float fIntBitsToFloat = x2 + ((Float.intBitsToFloat((int) (j2 >> 32)) - x2) * fClamp);
                        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j3 & 4294967295L));
                        float y2 = fIntBitsToFloat2 + ((Float.intBitsToFloat((int) (j2 & 4294967295L)) - fIntBitsToFloat2) * fClamp);
                        long packed = (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(y2) & 4294967295L);
                        mutableList.add(i2, new Anchor(packed, null, 14));
                    } else {
                        // A cubic segment is split by de Casteljau subdivision. Three first-level
                        // points lie between start, both controls and end; two second-level points
                        // lie between those; and the final point, on the curve, is where the new
                        // anchor goes.
                        long j4 = segmentAt.control1Value;
                        long j5 = segmentAt.control2Value;
                        long jLerpOffsetPacked = ComposeUtils.lerpOffsetPacked(j3, j4, fClamp);
                        long jLerpOffsetPacked2 = ComposeUtils.lerpOffsetPacked(j4, j5, fClamp);
                        long jLerpOffsetPacked3 = ComposeUtils.lerpOffsetPacked(j5, j2, fClamp);
                        long jLerpOffsetPacked4 = ComposeUtils.lerpOffsetPacked(jLerpOffsetPacked, jLerpOffsetPacked2, fClamp);
                        long jLerpOffsetPacked5 = ComposeUtils.lerpOffsetPacked(jLerpOffsetPacked2, jLerpOffsetPacked3, fClamp);
                        long jLerpOffsetPacked6 = ComposeUtils.lerpOffsetPacked(jLerpOffsetPacked4, jLerpOffsetPacked5, fClamp);
                        // The handles of the neighbouring anchors are rewritten: the start
                        // anchor's copy takes the first-level point next to the start, the end
                        // anchor's copy takes the first-level point next to the end, and the
                        // inserted anchor takes the two second-level points as its handles. Both
                        // sets happen before the insertion, so segIndexValue and i3 still point at
                        // the original anchors.
                        Anchor anchor = (Anchor) mutableList.get(segIndexValue);
                        Offset offset = new Offset(jLerpOffsetPacked);
                        mutableList.set(segIndexValue, Anchor.copy$default(anchor, 0L, null, offset, null, 11));
                        mutableList.set(i3, Anchor.copy$default((Anchor) mutableList.get(i3), 0L, new Offset(jLerpOffsetPacked3), null, null, 13));
                        mutableList.add(i2, new Anchor(jLerpOffsetPacked6, new Offset(jLerpOffsetPacked4), new Offset(jLerpOffsetPacked5), CloseUtils.createShape(jLerpOffsetPacked6, new Offset(jLerpOffsetPacked4), new Offset(jLerpOffsetPacked5))));
                    }
                    // The edited copy becomes a new VectorSubpath that keeps the original closed
                    // flag, and buildState produces the path state with that subpath replaced; the
                    // live subpath's anchor list is not modified here.
                    pathState2 = viewModelRef3.buildState(pathIndexValue, subpathIndexValue, new VectorSubpath(mutableList, vectorSubpathSubpathAt.closed));
                }
                viewModelRef3.setPendingState(pathState2);
                // The selection moves to the inserted anchor at index i2, as a SegmentRef rather
                // than the CurveRef that started the split.
                viewModelRef3.setCurrent(new SegmentRef(pathIndexValue, subpathIndexValue, i2));
                return UnitResult.INSTANCE;
            case 8:
                // Removes the selected anchor; a subpath with two anchors or fewer is removed as a whole.
                ViewModelRef viewModelRef4 = (ViewModelRef) this.receiver;
                PathRef pathRef2 = viewModelRef4.currentRef();
                // Only an anchor selection (a SegmentRef) can be deleted, and its index is checked
                // against the current anchor list before any state is built.
                SegmentRef segmentRef = pathRef2 instanceof SegmentRef ? (SegmentRef) pathRef2 : null;
                if (segmentRef == null) {
                    return UnitResult.INSTANCE;
                }
                int i4 = segmentRef.anchorIndex;
                int i5 = segmentRef.pathIndex;
                int i6 = segmentRef.subpathIndex;
                VectorSubpath vectorSubpathSubpathAt2 = viewModelRef4.subpathAt(i5, i6);
                if (vectorSubpathSubpathAt2 == null) {
                    return UnitResult.INSTANCE;
                }
                List list = vectorSubpathSubpathAt2.anchors;
                if (i4 < 0 || i4 >= list.size()) {
                    return UnitResult.INSTANCE;
                }
                // With two anchors or fewer, null is passed to buildState in place of the subpath,
                // so the whole subpath is dropped instead of being left with a single anchor.
                boolean z2 = list.size() <= 2;
                if (z2) {
                    pathState = viewModelRef4.buildState(i5, i6, null);
                } else {
                    VectorSubpath vectorSubpathSubpathAt3 = viewModelRef4.subpathAt(i5, i6);
                    if (vectorSubpathSubpathAt3 == null) {
                        pathState = viewModelRef4.snapshot();
                    } else {
                        List mutableList2 = new ArrayList<>((Collection) vectorSubpathSubpathAt3.anchors);
                        mutableList2.remove(i4);
                        pathState = viewModelRef4.buildState(i5, i6, new VectorSubpath(mutableList2, vectorSubpathSubpathAt3.closed));
                    }
                }
                viewModelRef4.setPendingState(pathState);
                // The deleted anchor cannot stay selected, so the selection is cleared after the
                // pending state is set.
                viewModelRef4.setCurrent(null);
                return UnitResult.INSTANCE;
            case 9:
                ViewModelRef viewModelRef5 = (ViewModelRef) this.receiver;
                // Compares a fresh snapshot with the pending state using EqualityUtils.areEqual.
                // Only when they differ is the pending state passed back through setPendingState
                // and the selection cleared; when they match, nothing happens.
                if (!EqualityUtils.areEqual(viewModelRef5.snapshot(), viewModelRef5.pendingState)) {
                    viewModelRef5.setPendingState(viewModelRef5.pendingState);
                    viewModelRef5.setCurrent(null);
                }
                return UnitResult.INSTANCE;
            // Opcodes 10 through 25 all make the same call, so for each of them the receiver must
            // be a ToolState, and apply() runs on it.
            case 10:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 11:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 12:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 13:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 14:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 15:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 16:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 17:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 18:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 19:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 20:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 21:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 22:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 23:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 24:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            case 25:
                ((ToolState) this.receiver).apply();
                return UnitResult.INSTANCE;
            // Opcodes 26 through 28 share one behavior with default, so any opcode not matched
            // above, including negative or very large values, also clears the StyleApplier's
            // pending work.
            case 26:
                ((StyleApplier) this.receiver).clearPending();
                return UnitResult.INSTANCE;
            case 27:
                ((StyleApplier) this.receiver).clearPending();
                return UnitResult.INSTANCE;
            case 28:
                ((StyleApplier) this.receiver).clearPending();
                return UnitResult.INSTANCE;
            default:
                ((StyleApplier) this.receiver).clearPending();
                return UnitResult.INSTANCE;
        }
    }
}
