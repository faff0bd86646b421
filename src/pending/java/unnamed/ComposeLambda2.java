/*
 * Dispatches a single two-argument call to one of thirty behaviours, chosen by an integer fixed at
 * construction, with one captured object as context. The branch values cover composable UI content
 * (text labels, badges, a row with a button, an undo icon button and titles), coroutine and flow
 * checks, change propagation from a changed set into pending objects, and the building of
 * bottom-sheet anchors. The branch values also cover editing one gradient color, routing dispatch
 * targets and testing two rectangles. Each case casts `payload` and both arguments to the types it
 * expects, so a caller must pair each branch value with matching argument types or a
 * ClassCastException follows. Most UI branches read a flags integer from the second argument and
 * either compose or call skipGroup, and most return UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.RectF;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ComposeLambda2 implements SuspendFunction2 {
    /**
     * Selects the case in invoke; any value not listed there, including negative ones, runs the
     * default animation launch.
     */
    public final int branch;
    /**
     * Context object that every case except 7 casts to its own expected type; it is never
     * reassigned after construction.
     */
    public final Object payload;

    /**
     * Stores the integer as the branch and the object as the payload, unchanged.
     */
    public ComposeLambda2(int n, Object obj) {
        this.branch = n;
        this.payload = obj;
    }

    /**
     * Takes the branch from the third argument, and the payload comes first here.
     */
    public ComposeLambda2(Object obj, int n, int n2) {
        this.branch = n2;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3 = null;
        switch (this.branch) {
            // Launches an offset animation on the holder's scope with the two floats, then reports
            // true to the caller straight away, without waiting for the animation.
            default: {
                AnimateHolder animateHolder = (AnimateHolder)this.payload;
                float f = (Float)object;
                float f2 = (Float)object2;
                CoroutineLauncher.launch(animateHolder.getScope(), null, new AnimateOffsetLambda(animateHolder, f, f2, null), 3);
                return Boolean.TRUE;
            }
            // Folds one context element into a running count, checking for a job element that the
            // element belongs to the job stored in scopeStore.context under the same key.
            case 28: {
                ScopeStore scopeStore = (ScopeStore)this.payload;
                int n = (Integer)object;
                ScopeElement element = (ScopeElement)object2;
                ScopeKey scopeKey = element.getKey();
                ScopeElement current = scopeStore.context.get(scopeKey);
                // Only the key in JobKeys.stateThirteen gets the ancestry walk; for every other
                // key the element must be the very object stored in the context.
                if (scopeKey == JobKeys.stateThirteen) {
                    OwnerJob expected = (OwnerJob)current;
                    OwnerJob job = (OwnerJob)element;
                    // Walk up the parent chain until the expected job or a non-child job is reached.
                    while (job != null) {
                        // The walk ends on the expected job or at the first job that is not a
                        // ChildJob. Reaching either stores that job in object3, while a missing
                        // parent handle leaves object3 null.
                        if (job == expected || !(job instanceof ChildJob)) {
                            object3 = job;
                            break;
                        }
                        ChildJob childJob = (ChildJob)job;
                        // Reads the parent handle with a volatile read, so the walk sees a parent
                        // set by another thread.
                        ParentHandle handle = (ParentHandle)UnsafeAccess.UNSAFE.getObjectVolatile(childJob, JobHandle.PARENT_HANDLE_OFFSET);
                        if (handle != null) {
                            job = handle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Throws when the walk lands on a job other than the expected one. When the
                    // expected job is null and the chain ends without a non-child job, object3 is
                    // also null and nothing is thrown.
                    if (object3 != expected) {
                        String message = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + object3 + ", expected child of " + expected
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(message);
                    }
                    // A null expected job adds nothing to the count, so only a present job counts
                    // as one matching element.
                    if (expected != null) {
                        n++;
                    }
                } else if (element != current) {
                    // A mismatching element replaces the count with Integer.MIN_VALUE rather than
                    // adding to it.
                    n = Integer.MIN_VALUE;
                } else {
                    n++;
                }
                return n;
            }
            case 27: {
                // Moves the changed objects into the owner's pending sink while the owner is in
                // the Idle state or later, then wakes at most one awaiter.
                CoroutineOwner owner = (CoroutineOwner)this.payload;
                Set set = (Set)object;
                // Both the state check and the sink writes happen under owner.lock, so two changed
                // sets are not merged into the sink at the same time.
                synchronized (owner.lock) {
                    if (((ShutdownState)owner.state.getValue()).compareTo(ShutdownState.Idle) >= 0) {
                        EventHandlerSink eventHandlerSink = owner.changedObjects;
                        // A SetHolder gets a direct walk over its packed backing arrays; any other
                        // Set goes through its iterator, and both paths apply the same
                        // TrackedState filter.
                        if (set instanceof SetHolder) {
                            EventHandlerSink backing = ((SetHolder)set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            // Visit every occupied slot of the packed hash set.
                            int lastGroup = metadata.length - 2;
                            // A metadata array shorter than two entries gives a negative
                            // lastGroup, and then no slot is visited.
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // The test is true for a byte only when its high bit is set
                                    // and its low bit clear. A word is skipped only when that
                                    // holds for all eight bytes, and then no byte in it can be
                                    // below 128.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 slots while group is below lastGroup and 7 on
                                        // the last group. With a metadata length of 3, lastGroup
                                        // is 1, so group 0 scans 8 slots and group 1 scans 7,
                                        // which is 15 slots in all.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // The low byte of the shifted word is the marker for
                                            // the current slot, and a value below 128 means that
                                            // element is read.
                                            if ((word & 0xffL) < 128L) {
                                                Object item = elements[(group << 3) + slot];
                                                // A TrackedState is added only when isObservedIn(1)
                                                // is true, while any other item is always added.
                                                if (!(item instanceof TrackedState) || ((TrackedState)item).isObservedIn(1)) {
                                                    eventHandlerSink.add(item);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group scans fewer than eight slots, so
                                        // this ends the walk right after it.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object item : set) {
                                if (item instanceof TrackedState && !((TrackedState)item).isObservedIn(1)) {
                                    continue;
                                }
                                eventHandlerSink.add(item);
                            }
                        }
                        // The awaiter is taken inside the lock but resumed below, after the lock
                        // is released, so its resume code runs without holding owner.lock.
                        object3 = owner.takeAwaiter();
                    }
                }
                // When the state check failed, object3 stays null and no awaiter is resumed.
                if (object3 != null) {
                    UnitValue unit = UnitValue.INSTANCE;
                    ((Resumable)object3).resumeWith(unit);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                ProjectSummary projectSummary = (ProjectSummary)this.payload;
                UiComposer composer = (UiComposer)object;
                // Renders the summary badge, passing the fixed value from interleaveBits(71) as
                // its last argument.
                BadgeViews.SummaryBadge(projectSummary, composer, ComposeUtilKt.interleaveBits(71));
                return UnitValue.INSTANCE;
            }
            case 25: {
                BadgeType badgeType = (BadgeType)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                // A flags value whose low two bits equal 2 means nothing changed. With flags 2,
                // changed is false and force is 0, while with flags 3 changed is true and force is
                // 1.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                // When shouldCompose is false, skipGroup keeps the earlier output of this group in
                // place of drawing it again.
                if (composerImpl.shouldCompose(force, changed)) {
                    // Badge ordinals 0, 1 and 2 map to the grid, design and panorama drawables, in
                    // that order.
                    int ordinal = badgeType.ordinal();
                    int n;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal outside 0 to 2 calls noBranchMatched and then returns
                                // null, with nothing drawn.
                                Logger5.noBranchMatched();
                                return object3;
                            }
                            n = R.drawable.ic_badge_panorama;
                        } else {
                            n = R.drawable.ic_badge_design;
                        }
                    } else {
                        n = R.drawable.ic_badge_grid;
                    }
                    BadgeViews.Badge(n, 0, composerImpl);
                } else {
                    composerImpl.skipGroup();
                }
                object3 = UnitValue.INSTANCE;
                return object3;
            }
            case 24: {
                SearchState searchState = (SearchState)this.payload;
                UiComposer composer = (UiComposer)object;
                EditorComposablesKt.ToolNameLabel(searchState, composer, ComposeUtilKt.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 23: {
                ChannelHolder channelHolder = (ChannelHolder)this.payload;
                long l = (Long)object;
                long l2 = (Long)object2;
                // Packs both longs into a single PackedPair and offers it to the channel; what
                // offer does when the channel cannot take it is up to that channel.
                channelHolder.channel.offer(new PackedPair(l, l2));
                return UnitValue.INSTANCE;
            }
            case 22: {
                ExportResult exportResult = (ExportResult)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Fills the saved-export message with the result's location as its one format
                    // argument.
                    TextBlock.Text(ArcTextUtils.getStringWithArgs(R.string.export_tiktok_saved_message, new Object[]{exportResult.location}, composerImpl), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                StockOrientation stockOrientation = (StockOrientation)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Orientation ordinals 0, 1 and 2 give the all, horizontal and vertical
                    // labels; any other ordinal returns null without drawing.
                    int ordinal = stockOrientation.ordinal();
                    int n;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Logger5.noBranchMatched();
                                return object3;
                            }
                            n = R.string.stock_orientation_vertical;
                        } else {
                            n = R.string.stock_orientation_horizontal;
                        }
                    } else {
                        n = R.string.stock_orientation_all;
                    }
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl, n), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                object3 = UnitValue.INSTANCE;
                return object3;
            }
            case 20: {
                StockType stockType = (StockType)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Type ordinals 0 to 3 give the all, photo, vector and illustration labels; a
                    // fifth ordinal or more returns null.
                    int ordinal = stockType.ordinal();
                    int n;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    Logger5.noBranchMatched();
                                    return object3;
                                }
                                n = R.string.stock_type_illustration;
                            } else {
                                n = R.string.stock_type_vector;
                            }
                        } else {
                            n = R.string.stock_type_photo;
                        }
                    } else {
                        n = R.string.stock_type_all;
                    }
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl, n), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                object3 = UnitValue.INSTANCE;
                return object3;
            }
            case 19: {
                StockOrder stockOrder = (StockOrder)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Order ordinal 0 gives the popular label and 1 the latest label; any other
                    // ordinal returns null.
                    int ordinal = stockOrder.ordinal();
                    int n;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Logger5.noBranchMatched();
                            return object3;
                        }
                        n = R.string.stock_order_latest;
                    } else {
                        n = R.string.stock_order_popular;
                    }
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl, n), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                object3 = UnitValue.INSTANCE;
                return object3;
            }
            case 18: {
                ErrorMessageState errorMessageState = (ErrorMessageState)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Shows the message string as it is, with no resource lookup.
                    TextBlock.Text(errorMessageState.message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                // Under the registry lock, runs an action over every key of scopeMap, then resumes
                // and clears all waiters.
                ScopeRegistry scopeRegistry = (ScopeRegistry)this.payload;
                Set set = (Set)object;
                synchronized (scopeRegistry.lock) {
                    MapStorage mapStorage = scopeRegistry.scopeMap;
                    // Each key visited below goes to this action, built from the changed set and
                    // the registry.
                    ForEachAction action = new ForEachAction(set, scopeRegistry, 23);
                    // Checks that the action accepts one argument before it is used as a
                    // one-argument function.
                    GradientParser.checkArity(1, action);
                    Object[] keys = mapStorage.keys;
                    long[] metadata = mapStorage.metadata;
                    // Visit every occupied key slot of the packed hash map.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        // Every occupied key slot, by the same byte test as the
                                        // walk above, is passed to the action once.
                                        action.invoke(keys[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    EventHandlerSink waiters = scopeRegistry.waiters;
                    Object[] elements = waiters.elements;
                    long[] waiterMetadata = waiters.metadata;
                    // Resume every pending waiter, then forget them.
                    int lastWaiterGroup = waiterMetadata.length - 2;
                    // Waiters are read from the same packed layout, so the 8-and-7 slot rule
                    // applies here too.
                    if (lastWaiterGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = waiterMetadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slots = 8 - (~(group - lastWaiterGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // Each occupied slot is cast to ResumeTarget and resumed with
                                    // UnitValue.INSTANCE while the lock is still held.
                                    if ((word & 0xffL) < 128L) {
                                        ((ResumeTarget)elements[(group << 3) + slot]).resume(UnitValue.INSTANCE);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastWaiterGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Clearing comes only after the loop, so each waiter present at the start is
                    // resumed once and then removed.
                    scopeRegistry.waiters.clear();
                }
                return UnitValue.INSTANCE;
            }
            // Builds the sheet anchors from the measured content size and the layout constraints,
            // then picks the target position.
            case 16: {
                SheetPosition partial = SheetPosition.PartiallyExpanded;
                SheetPosition expanded = SheetPosition.Expanded;
                AnchoredHolder anchoredHolder = (AnchoredHolder)this.payload;
                PackedSize packedSize = (PackedSize)object;
                // The full height from the constraints is the Hidden anchor, so a hidden sheet
                // sits one full height down.
                float f = PackedConstraints.maxExtent(((PackedConstraints)object2).packed);
                Map<SheetPosition, Float> map = new LinkedHashMap<>();
                SheetPosition hidden = SheetPosition.Hidden;
                map.put(hidden, f);
                // Reads the content height from the low 32 bits of the packed size.
                float contentHeight = (int)(packedSize.packed & 0xffffffffL);
                float half = f / 2.0F;
                // The PartiallyExpanded anchor at half height is added only when the content is
                // taller than half and skipPartial is false. With a full height of 1000 and a
                // content height of 800, the map gets Hidden at 1000 and PartiallyExpanded at 500.
                if (contentHeight > half && !anchoredHolder.skipPartial) {
                    map.put(partial, half);
                }
                int n = (int)(packedSize.packed & 0xffffffffL);
                // A zero content height adds no Expanded anchor. Otherwise Expanded sits at the
                // full height minus the content height, clamped at 0: content 800 of 1000 gives
                // 200, and content 1200 gives 0.
                if (n != 0) {
                    map.put(expanded, Math.max(0.0F, f - n));
                }
                AnchorMap anchorMap = new AnchorMap(map);
                // Keep the current position if it is still an anchor, else fall back to a smaller one.
                int ordinal = ((SheetPosition)anchoredHolder.sheetState.currentValue.getValue()).ordinal();
                // Ordinal 0 always yields Hidden, and ordinal 1 yields Expanded if that anchor
                // exists, otherwise Hidden.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An ordinal above 2 returns null rather than an AnchorResult.
                            Logger5.noBranchMatched();
                            return object3;
                        }
                        // For ordinal 2, the choice falls from PartiallyExpanded to Expanded to
                        // Hidden, taking the first one that has an anchor. Content of 300 out of
                        // 1000 has no partial anchor, so Expanded is chosen.
                        if (!map.containsKey(partial)) {
                            if (map.containsKey(expanded)) {
                                partial = expanded;
                            } else {
                                partial = hidden;
                            }
                        }
                        expanded = partial;
                    } else if (!map.containsKey(expanded)) {
                        expanded = hidden;
                    }
                } else {
                    expanded = hidden;
                }
                // Pairs the full anchor map with the chosen target position.
                object3 = new AnchorResult(anchorMap, expanded);
                return object3;
            }
            case 15: {
                DialogComposeView dialogComposeView = (DialogComposeView)this.payload;
                UiComposer composer = (UiComposer)object;
                dialogComposeView.Content(composer, ComposeUtilKt.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 14: {
                ErrorState errorState = (ErrorState)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl, errorState.messageRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                LicenceState licenceState = (LicenceState)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // A code of 291 selects the retry message, and any other code selects the
                    // not-licensed message.
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl,
                            licenceState.code == 291 ? R.string.licence_retry_message : R.string.licence_not_licensed_message),
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                PreviewHolder previewHolder = (PreviewHolder)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    // Builds a horizontal row node that holds one button; its click action is
                    // remembered across recompositions.
                    ItemAlignment itemAlignment = new ItemAlignment(2);
                    ShadowSpec shadowSpec = new ShadowSpec(8.0F, true, itemAlignment);
                    Modifier3 modifier = Modifier3.INSTANCE;
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(shadowSpec, Easings.rowAlignment, composerImpl, 6);
                    // The group key hash is reduced to an int and stored on the node below under
                    // ComposeKeys.keyHash.
                    int hashCode = Long.hashCode(composerImpl.groupKeyHash);
                    LocalMap localMap = composerImpl.currentLocals();
                    MaterializedModifier materialized = ListUtils3.materialize(composerImpl, modifier);
                    NodeFactory nodeFactory = ComposeKeys.factory;
                    composerImpl.startNode();
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, locals, key hash, init hook and modifier are set on the node
                    // before its children are emitted.
                    LineFactory.set(composerImpl, ComposeKeys.measurePolicy, rowPolicy);
                    LineFactory.set(composerImpl, ComposeKeys.locals, localMap);
                    LineFactory.setHash(composerImpl, hashCode, ComposeKeys.keyHash);
                    LineFactory.init(composerImpl, ComposeKeys.initHook);
                    LineFactory.set(composerImpl, ComposeKeys.modifier, materialized);
                    composerImpl.startGroup(-1448906635);
                    composerImpl.endGroup(false);
                    boolean holderChanged = composerImpl.changed(previewHolder);
                    Object remembered = composerImpl.rememberedValue();
                    // The ClickAction is rebuilt only when the holder changed or nothing was
                    // remembered yet; otherwise the same instance is passed to Button again.
                    if (holderChanged || remembered == ComposeConstants.EMPTY) {
                        remembered = new ClickAction(previewHolder, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ListUtils3.Button((NoArgFunction)remembered, null, false, null, null, null, ListUtils3.defaultContent, composerImpl, 805306368, 510);
                    // Closes the node opened by startNode, after the button has been emitted
                    // inside it.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                OffsetDispatcher offsetDispatcher = (OffsetDispatcher)this.payload;
                // Only the second argument's packed offset is used; the first argument is ignored.
                offsetDispatcher.onOffset(((PackedOffset)object2).packed);
                return UnitValue.INSTANCE;
            }
            case 10: {
                LayoutHolder layoutHolder = (LayoutHolder)this.payload;
                UiComposer composer = (UiComposer)object;
                layoutHolder.Content(composer, ComposeUtilKt.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 9: {
                TitleInfo titleInfo = (TitleInfo)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    TextBlock.Text(ArcTextUtils.getStringRes(composerImpl, titleInfo.titleRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                // Replaces one color of an editor object's gradient, with the payload as the index
                // to replace.
                Integer index = (Integer)this.payload;
                EditorObject editorObject = (EditorObject)object;
                long value = (Long)object2;
                GradientSpec gradient = editorObject.gradient;
                Iterable<?> colors = (Iterable<?>)gradient.colors;
                // Sizes the new list from the colors when they form a collection, and otherwise
                // starts at a capacity of 10.
                int size = ListUtils.collectionSizeOrDefault(colors, 10);
                ArrayList<Long> list = new ArrayList<>(size);
                int n = 0;
                // Replace the color at the given index, keep the others.
                for (Object item : colors) {
                    int next = n + 1;
                    // The running index turns negative only after int overflow, and then this
                    // throws.
                    if (n < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    long color = ((Number)item).longValue();
                    // Only the color at the payload index takes the new value. With colors A, B,
                    // C, index 1 and value V, the list becomes A, V, C; an index outside the list
                    // leaves every color as it was.
                    if (n == index.intValue()) {
                        color = value;
                    }
                    list.add(Long.valueOf(color));
                    n = next;
                }
                // Returns a copy of the editor object whose gradient is a copy holding the new
                // color list.
                return EditorObject.copyWith(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                        false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                        null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                        null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                        0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                        null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
                        GradientSpec.copy(gradient, null, list, 0.0F, 0.0F, 13), null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0,
                        0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -536870913, 1048575);
            }
            case 7: {
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    throw null;
                }
                composerImpl.skipGroup();
                return UnitValue.INSTANCE;
            }
            case 6: {
                ContentState2 contentState = (ContentState2)this.payload;
                UiComposer composer = (UiComposer)object;
                Preconditions3.Content(contentState, composer, ComposeUtilKt.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                MenuEntry menuEntry = (MenuEntry)this.payload;
                UiComposer composer = (UiComposer)object;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                // Returns the entry's title as the result, inside an empty group, rather than
                // drawing anything.
                composerImpl.startGroup(666084174);
                String title = menuEntry.title;
                composerImpl.endGroup(false);
                return title;
            }
            case 4: {
                TextFieldValueState textFieldValueState = (TextFieldValueState)this.payload;
                UiComposer composer = (UiComposer)object;
                TextFieldViews.TextFieldContent(textFieldValueState, composer, ComposeUtilKt.interleaveBits(1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                DispatchTargets dispatchTargets = (DispatchTargets)this.payload;
                // These three type checks are independent, so an object that is a subscriber, an
                // event and a scope callback is handled by all three in this order.
                if (object2 instanceof EventSubscriber) {
                    EventSubscriber subscriber = (EventSubscriber)object2;
                    EventHandlerSink eventHandlerSink = (EventHandlerSink)dispatchTargets.subscriberSet;
                    // Creates the subscriber set on first use and stores it back in the targets,
                    // so later calls add to the same set.
                    if (eventHandlerSink == null) {
                        EventHandlerSink emptySink = EmptySinks.EMPTY;
                        eventHandlerSink = new EventHandlerSink();
                        dispatchTargets.subscriberSet = eventHandlerSink;
                    }
                    // Each subscriber goes into both the set and the list.
                    eventHandlerSink.insert(subscriber);
                    ((ObjectArrayList2)dispatchTargets.subscriberList).append(subscriber);
                }
                if (object2 instanceof DispatchEvent) {
                    dispatchTargets.handle((DispatchEvent)object2);
                }
                if (object2 instanceof ScopeCallback) {
                    ((ScopeCallback)object2).onScope();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                EditorState editorState = (EditorState)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    ImageRes imageRes = HeaderUtils.undoIcon();
                    String label = ArcTextUtils.getStringRes(composerImpl, R.string.common_undo);
                    long l;
                    // A non-empty undo history draws the icon in the enabled color, and an empty
                    // one draws it in the disabled color.
                    if (!editorState.undoHistory.isEmpty()) {
                        // Each branch opens its own group key, so switching between the two colors
                        // changes the group structure seen by the composer.
                        composerImpl.startGroup(1534728403);
                        l = ((TextStyleHolder)composerImpl.readLocal(StyleKeys.LOCAL)).enabledColor;
                    } else {
                        composerImpl.startGroup(1534729238);
                        l = ((TextStyleHolder)composerImpl.readLocal(StyleKeys.LOCAL)).disabledColor;
                    }
                    composerImpl.endGroup(false);
                    IconButtonUtils.IconButton(imageRes, label, null, l, composerImpl, 0, 4);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                TitleState titleState = (TitleState)this.payload;
                UiComposer composer = (UiComposer)object;
                int flags = (Integer)object2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                if (composerImpl.shouldCompose(force, changed)) {
                    String title = null;
                    FileConfig fileConfig = titleState.config;
                    // With no file config the title stays null and a separate group key is opened.
                    if (fileConfig == null) {
                        composerImpl.startGroup(14132377);
                    } else {
                        composerImpl.startGroup(970287208);
                        title = StockPhotosKt.getTabLabel(fileConfig, composerImpl);
                    }
                    composerImpl.endGroup(false);
                    // Falls back to the state's title resource, or to the artwork store title when
                    // that resource is null.
                    if (title == null) {
                        composerImpl.startGroup(970287616);
                        Integer titleRes = titleState.titleRes;
                        title = ArcTextUtils.getStringRes(composerImpl, titleRes != null ? titleRes.intValue() : R.string.feature_artworkstore_title);
                    } else {
                        composerImpl.startGroup(970286965);
                    }
                    composerImpl.endGroup(false);
                    // The title is drawn as emphasized text, passing 1 where the other Text calls
                    // here pass 0.
                    TextBlock.Text(title, null, 0L, null, 0L, null, ValueBox.emphasized, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                            composerImpl, 1572864, 24576, 245694);
                } else {
                    composerImpl.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 0: {
                RectMatcher rectMatcher = (RectMatcher)this.payload;
                RectF rectF = (RectF)object;
                RectF rectF2 = (RectF)object2;
                // Both RectF values are converted to Rect2 before they are compared.
                Rect2 rect = RectConverter.toRect(rectF);
                Rect2 rect2 = RectConverter.toRect(rectF2);
                boolean bl;
                switch (rectMatcher.kind) {
                    // Matcher kind 14 tests whether the two rectangles overlap; every other kind
                    // tests whether the second rectangle contains the center of the first.
                    case 14:
                        bl = rect.overlaps(rect2);
                        break;
                    default:
                        bl = rect2.contains(rect.toPackedCenter());
                        break;
                }
                return bl;
            }
        }
    }
}
