/*
 * Two-argument function reference whose invoke switches on kind, so one class backs several
 * unrelated targets. They cover focus-driven pinning, focusable-node focus handling, element-null
 * marking, staggered-grid lane lookup, error logging, bitmap saving and running suspend blocks.
 * The receiver is cast to the type its kind expects, so each kind must be built with a matching
 * receiver. The seven-argument constructor sets any kind; the MediaSaver constructor fixes kind 6.
 */
package unnamed;

import android.graphics.Bitmap;

// Function reference whose target is selected by kind.
public final class  SaveBitmapReference extends FunctionReferenceBase implements SuspendFunction2 {
    /**
     * Selects the invoke branch. Kinds 5, 6 and 7 all save a bitmap; kind 8 and any unmatched
     * value run a suspend block.
     */
    public final int kind;

    public SaveBitmapReference(MediaSaver receiver) {
        super(2, 0, MediaSaver.class, receiver, "saveBitmapToMedia", "saveBitmapToMedia(Landroid/graphics/Bitmap;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                FocusState previous = (FocusState) first;
                FocusState current = (FocusState) second;
                FocusPinNode node = (FocusPinNode) this.receiver;
                // Acts only when the node is attached and the focus state actually changed between
                // previous and current.
                if (node.isAttached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        if (focused) {
                            // The handle is read under observation into a ref, pinned, then
                            // stored, so a later focus loss releases exactly what was pinned; a
                            // null lookup stores null.
                            ValueRef ref = new ValueRef();
                            ObserverHelpers.observeReads(node, new PinLookupLambda(ref, node, 6));
                            PinHandle handle = (PinHandle) ref.value;
                            if (handle != null) {
                                handle.pin();
                            }
                            node.pinHandle = handle;
                        } else {
                            PinHandle handle = node.pinHandle;
                            if (handle != null) {
                                handle.release();
                            }
                            node.pinHandle = null;
                        }
                    }
                }
                return unit;
            }
            case 1: {
                FocusState previous = (FocusState) first;
                FocusState current = (FocusState) second;
                FocusableNode node = (FocusableNode) this.receiver;
                if (node.isAttached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        // The focus callback runs first, before pinning, bounds notification and
                        // interaction events.
                        Function1 onFocusChanged = node.onFocusChanged;
                        if (onFocusChanged != null) {
                            onFocusChanged.invoke(focused);
                        }
                        // Gaining focus launches a coroutine and takes the pin handle as in kind
                        // 0; focused bounds are reported only if the coordinator's tail is
                        // attached. Losing focus releases the pin and reports bounds
                        // unconditionally.
                        if (focused) {
                            CoroutineLauncher.launch(node.getCoroutineScope(), null, new NodeCoroutineLambda(node, null, 8), 3);
                            ValueRef ref = new ValueRef();
                            ObserverHelpers.observeReads(node, new NodeReadLambda(ref, node, 25));
                            PinHandle handle = (PinHandle) ref.value;
                            if (handle != null) {
                                handle.pin();
                            }
                            node.pinHandle = handle;
                            NodeCoordinator coordinator = node.coordinator;
                            if (coordinator != null && coordinator.getTail().isAttached) {
                                node.notifyFocusedBounds();
                            }
                        } else {
                            PinHandle handle = node.pinHandle;
                            if (handle != null) {
                                handle.release();
                            }
                            node.pinHandle = null;
                            node.notifyFocusedBounds();
                        }
                        // Invalidation happens on every real focus change, in both directions.
                        NodeInvalidation.invalidate(node);
                        InteractionSource source = node.interactionSource;
                        if (source != null) {
                            FocusInteraction interaction = node.focusInteraction;
                            // An open focus interaction is ended with an unfocus before a new one
                            // is emitted, so the source never sees two open at once. On loss, an
                            // unfocus is emitted only if one is open.
                            if (focused) {
                                if (interaction != null) {
                                    node.emitInteraction(source, new UnfocusInteraction(interaction));
                                    node.focusInteraction = null;
                                }
                                FocusInteraction newInteraction = new FocusInteraction();
                                node.emitInteraction(source, newInteraction);
                                node.focusInteraction = newInteraction;
                            } else if (interaction != null) {
                                node.emitInteraction(source, new UnfocusInteraction(interaction));
                                node.focusInteraction = null;
                            }
                        }
                    }
                }
                return unit;
            }
            case 2: {
                SerialDescriptorBase descriptor = (SerialDescriptorBase) first;
                int index = ((Number) second).intValue();
                ElementMarker marker = (ElementMarker) this.receiver;
                // Marks the element as unmarked-null when it is required and its descriptor is
                // nullable, and returns that flag. An optional element gives false; a required
                // nullable one gives true.
                boolean unmarkedNull = true;
                if (descriptor.isElementOptional(index) || !descriptor.getElementDescriptor(index).isNullable()) {
                    unmarkedNull = false;
                }
                marker.isUnmarkedNull = unmarkedNull;
                return unmarkedNull;
            }
            case 3: {
                // Returns an item index per lane. Earlier lanes get the nearest preceding item in
                // that lane, the item's own lane gets itemIndex, and later lanes the next
                // following item. Full-span items take the fill path at the end instead.
                int itemIndex = ((Number) first).intValue();
                int laneCount = ((Number) second).intValue();
                StaggeredGridState state = (StaggeredGridState) this.receiver;
                LaneInfo laneInfo = state.laneInfo;
                int[] indices = new int[laneCount];
                if (!((StaggeredGridMeasurement) state.layoutInfoState.getValue()).spanProvider.isFullSpan(itemIndex)) {
                    // Called with itemIndex + laneCount before any lane lookup.
                    laneInfo.ensureValidIndex(itemIndex + laneCount);
                    int previousLane = laneInfo.getLane(itemIndex);
                    int targetLane = 0;
                    // -1 and -2 both fall back to lane 0; other negatives are rejected, and larger
                    // lanes are capped at laneCount.
                    if (previousLane != -2 && previousLane != -1) {
                        if (previousLane < 0) {
                            Preconditions.throwIllegalArgument("Expected positive lane number, got " + previousLane + " instead.");
                        }
                        targetLane = Math.min(previousLane, laneCount);
                    }
                    // Walk backwards through the lanes before the target lane.
                    int currentIndex = itemIndex;
                    // Each step searches back from the index found for the lane above it. For item
                    // 10 in lane 2 of 3, lane 1 gets its item before 10, say 8, and lane 0 its
                    // item before 8.
                    for (int lane = targetLane - 1; -1 < lane; lane--) {
                        currentIndex = laneInfo.findPreviousItemIndex(currentIndex, lane);
                        indices[lane] = currentIndex;
                        // A -1 result triggers a fill with -1 starting at this lane and ends the
                        // walk.
                        if (currentIndex == -1) {
                            ArrayUtils.fill(indices, -1, lane, 2);
                            break;
                        }
                    }
                    indices[targetLane] = itemIndex;
                    // Walk forwards through the lanes after the target lane.
                    for (int lane = targetLane + 1; lane < laneCount; lane++) {
                        // itemIndex itself advances, so each lane's scan starts just past the
                        // previous lane's result; item 5 in lane 0 of 3 scans from 6 for lane 1.
                        itemIndex++;
                        int upperBound = laneInfo.anchor + ((int[]) laneInfo.lanes).length;
                        while (true) {
                            // When no item up to anchor + lanes.length belongs to the lane, that
                            // bound itself is stored.
                            if (itemIndex >= upperBound) {
                                itemIndex = laneInfo.anchor + ((int[]) laneInfo.lanes).length;
                                break;
                            }
                            if (laneInfo.isAssignedToLane(itemIndex, lane)) {
                                break;
                            }
                            itemIndex++;
                        }
                        indices[lane] = itemIndex;
                    }
                    return indices;
                }
                ArrayUtils.fill(indices, itemIndex, 0, 6);
                return indices;
            }
            case 4: {
                Throwable error = (Throwable) first;
                String message = (String) second;
                // Arguments arrive as error then message, but logError takes the message first.
                ErrorLogger.logError(message, error);
                return unit;
            }
            case 5: {
                Bitmap bitmap = (Bitmap) first;
                Continuation continuation = (Continuation) second;
                // Returns the suspend call's result unchanged.
                return ((MediaSaver) this.receiver).saveBitmapToMedia(bitmap, continuation);
            }
            case 6: {
                Bitmap bitmap = (Bitmap) first;
                Continuation continuation = (Continuation) second;
                return ((MediaSaver) this.receiver).saveBitmapToMedia(bitmap, continuation);
            }
            case 7: {
                Bitmap bitmap = (Bitmap) first;
                Continuation continuation = (Continuation) second;
                return ((MediaSaver) this.receiver).saveBitmapToMedia(bitmap, continuation);
            }
            case 8: {
                Function1 block = (Function1) first;
                Continuation continuation = (Continuation) second;
                return SuspendRunners.run((SuspendRunner) this.receiver, block, continuation);
            }
            default: {
                Function1 block = (Function1) first;
                Continuation continuation = (Continuation) second;
                return SuspendRunners.run((SuspendRunner) this.receiver, block, continuation);
            }
        }
    }

    /**
     * Parameters come in a different order from the superclass call: flags is passed second and
     * receiver fourth.
     */
    public SaveBitmapReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

}
