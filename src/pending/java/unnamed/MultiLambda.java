/*
 * Bundles many unrelated two-argument callbacks in one class: kind picks a case, and target is
 * cast to whatever that case needs. The composable cases take a composer and change flags, usually
 * run a skip check, then render text, an editor screen, a thumbnail or a labelled string resource.
 * Other cases merge changed-object sets into observer state, find characters in text, close an
 * animation channel, read labels from platform text classification objects, or pass packed sizes
 * through alignment functions. Any kind above 18 goes to the default case.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.inmobi.media.Ub;
import com.welmero.instagrids.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiLambda implements SuspendFunction2 {
    public final int kind;
    /**
     * Cast per case, so a target whose type does not match the kind's case throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Stores kind first and target second, so MultiLambda(3, holder) selects the key scan case.
     */
    public MultiLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.target;
        // z starts false and is set only when the two low flag bits differ from 2. obj3 serves
        // both as the null result and as the found-listener marker in case 3.
        boolean z = false;
        Object obj3 = null;
        switch (i) {
            case 0:
                ComposableAction composableAction = (ComposableAction) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes flags built by interleaveBits from 7; the incoming flags are unboxed and
                // ignored.
                composableAction.invoke(composer, ComposeUtilKt.interleaveBits(7));
                return Unit.INSTANCE;
            case 1:
                Channel channel = (Channel) target;
                Channel2 animateTo = (Channel2) obj;
                Offset offset = (Offset) obj2;
                // Closes the channel passed in, then stores the offset's packed value into the
                // target channel.
                animateTo.close();
                channel.value = offset.packedValue;
                return Unit.INSTANCE;
            case 2:
                TextBlockHolder holder = (TextBlockHolder) target;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // When shouldExecute is false, the group is skipped and nothing is rendered.
                if (!((ComposerImpl) composer2).shouldExecute(intValue & 1, z)) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Renders the holder's text with every other argument left at zero, null or false.
                TextBlock.render(holder.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposerImpl) composer2, 0, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                KeyHolder keyHolder = (KeyHolder) target;
                Set set = (Set) obj;
                ChangeListener listener = null;
                // Under keyHolder.lock, looks for any changed object among the holder's keys; with
                // no table, it falls back to a containsAny check on keys.
                synchronized (keyHolder.lock) {
                    EventHandlerSink eventHandlerSink = keyHolder.table;
                    if (eventHandlerSink == null) {
                        if (CollectionUtils.containsAny(set, keyHolder.keys)) {
                            listener = keyHolder.listener;
                            obj3 = listener;
                        }
                    } else {
                        Object[] keys = eventHandlerSink.keys;
                        long[] states = eventHandlerSink.metadata;
                        // length is the index of the last metadata word scanned, two less than the
                        // array length.
                        int length = states.length - 2;
                        if (length >= 0) {
                            int i2 = 0;
                            // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot
                            scan:
                            while (true) {
                                long j = states[i2];
                                // The test equals its mask only when no byte of the word marks an
                                // occupied slot, so such words are skipped whole.
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Scans 8 slots in every word except the last one, where i2
                                    // equals length and the expression gives 8 - 1 = 7.
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        if ((255 & j) < 128) {
                                            Object obj4 = keys[(i2 << 3) + i4];
                                            if (set.contains(obj4)) {
                                                listener = keyHolder.listener;
                                                obj3 = listener;
                                                break scan;
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    // Fewer than 8 slots means the last word was just scanned, so
                                    // scanning stops.
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                    }
                }
                // The listener is applied after the synchronized block ends, so it runs without
                // holding keyHolder.lock.
                if (obj3 != null) {
                    listener.apply(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 4:
                StateHolder stateHolder = (StateHolder) target;
                Set set2 = (Set) obj;
                AtomicReference atomicReference = stateHolder.state;
                // Merges the changed set into the atomic state without locking. A null state
                // becomes the set itself, a stored set becomes the union, and a stored list
                // becomes one list combining the incoming set and that list.
                retry:
                while (true) {
                    Object obj5 = atomicReference.get();
                    Collection mergeWith;
                    if (obj5 == null) {
                        mergeWith = set2;
                    } else if (obj5 instanceof Set) {
                        mergeWith = (Collection) ListUtils.unionOf(new Set[]{(Set) obj5, set2});
                    } else if (obj5 instanceof List) {
                        Collection collection = (Collection) obj5;
                        mergeWith = CollectionUtils.addAll(ListUtils.copyOf(set2), collection);
                    } else {
                        // A stored value of any other type is logged and passed to
                        // Preconditions4.fail; if that call returns, invoke returns null.
                        Logs.warn("Unexpected notification");
                        Preconditions4.fail();
                        return obj3;
                    }
                    // Retries compareAndSet while the reference still holds obj5; once another
                    // thread has changed it, the merge restarts from the new value.
                    while (!atomicReference.compareAndSet(obj5, mergeWith)) {
                        if (atomicReference.get() != obj5) {
                            continue retry;
                        }
                    }
                    // Listeners are notified only after the new state has been published.
                    if (stateHolder.hasListeners()) {
                        stateHolder.listener.invoke(new ActionLambda3(21, stateHolder));
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                ToolbarItem toolbarItem = (ToolbarItem) target;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (!((ComposerImpl) composer3).shouldExecute(intValue2 & 1, z)) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Shows the editor screen for the toolbar item's label, using the ICON constant.
                EditorScreen.show(toolbarItem.label, null, false, null, null, IntrinsicsKt.ICON, (ComposerImpl) composer3, 1572864, 62);
                return Unit.INSTANCE;
            case 6:
                char[] cArr = (char[]) target;
                CharSequence charSequence = (CharSequence) obj;
                int intValue3 = ((Integer) obj2).intValue();
                charSequence.getClass();
                // Searches case-sensitively, from the start index in obj2, for any character of
                // target. For target {','} on "a,b" from 0 it returns Pair(1, 1); when no
                // character is found it returns null.
                int indexOfAny = StringChecks.indexOfAny(charSequence, cArr, intValue3, false);
                if (indexOfAny >= 0) {
                    obj3 = new Pair(Integer.valueOf(indexOfAny), 1);
                }
                return obj3;
            case 7:
                EditorBackground editorBackground = (EditorBackground) target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Draws the thumbnail for the background, with flags from interleaveBits(1).
                ThumbnailUiKt.ThumbnailItem(editorBackground, composer4, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 8:
                SizeSpec sizeSpec = (SizeSpec) target;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                if (!((ComposerImpl) composer5).shouldExecute(intValue4 & 1, z)) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Encodes the size spec through SizeCodec and shows it in a padded box.
                EditorUiUtils.showPaddedBox(SizeCodec.encode(sizeSpec), false, (ComposerImpl) composer5, 0, 2);
                return Unit.INSTANCE;
            case 9:
                TextClassification classification = (TextClassification) target;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer6;
                // Wraps the read in a group with a fixed key and returns the label as a String; a
                // null label becomes "null" through String.valueOf.
                composerImpl.startGroup(950061013);
                String label = String.valueOf(classification.getLabel());
                composerImpl.endGroup(false);
                return label;
            case 10:
                RemoteAction remoteAction = (RemoteAction) target;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer7;
                // Follows the same pattern as case 9, but for a remote action's title, read with
                // toString.
                composerImpl2.startGroup(-1376593684);
                String title = remoteAction.getTitle().toString();
                composerImpl2.endGroup(false);
                return title;
            case 11:
                Renderable renderable = (Renderable) target;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                renderable.render(composer8, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 12:
                // Returns whatever Ub.a yields for target, the string and the map.
                return Ub.a((Ub) target, (String) obj, (Map) obj2);
            case 13:
                OrientationOption orientationOption = (OrientationOption) target;
                Composer composer9 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer9).shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                orientationOption.getClass();
                int orientationRes;
                // Maps the option's ordinal to a string resource; an ordinal beyond 3 is logged as
                // unexpected and returns null without rendering. Cases 14 and 15 follow the same
                // pattern with their own ordinals.
                switch (orientationOption.ordinal()) {
                    case 0:
                        orientationRes = R.string.stock_orientation_all;
                        break;
                    case 1:
                        orientationRes = R.string.stock_orientation_landscape;
                        break;
                    case 2:
                        orientationRes = R.string.stock_orientation_portrait;
                        break;
                    case 3:
                        orientationRes = R.string.stock_orientation_squarish;
                        break;
                    default:
                        Logger5.logUnexpected();
                        return null;
                }
                TextBlock.render(ArcTextUtils.getStringRes((ComposerImpl) composer9, orientationRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposerImpl) composer9, 0, 0, 262142);
                return Unit.INSTANCE;
            case 14:
                OrderOption orderOption = (OrderOption) target;
                Composer composer10 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer10).shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                orderOption.getClass();
                int orderRes;
                switch (orderOption.ordinal()) {
                    case 0:
                        orderRes = R.string.stock_order_popular;
                        break;
                    case 1:
                        orderRes = R.string.stock_order_latest;
                        break;
                    default:
                        Logger5.logUnexpected();
                        return null;
                }
                TextBlock.render(ArcTextUtils.getStringRes((ComposerImpl) composer10, orderRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposerImpl) composer10, 0, 0, 262142);
                return Unit.INSTANCE;
            case 15:
                ColorOption colorOption = (ColorOption) target;
                Composer composer11 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer11).shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                colorOption.getClass();
                int colorRes;
                switch (colorOption.ordinal()) {
                    case 0:
                        colorRes = R.string.stock_color_black_and_white;
                        break;
                    case 1:
                        colorRes = R.string.stock_color_black;
                        break;
                    case 2:
                        colorRes = R.string.stock_color_white;
                        break;
                    case 3:
                        colorRes = R.string.stock_color_yellow;
                        break;
                    case 4:
                        colorRes = R.string.stock_color_orange;
                        break;
                    case 5:
                        colorRes = R.string.stock_color_red;
                        break;
                    case 6:
                        colorRes = R.string.stock_color_purple;
                        break;
                    case 7:
                        colorRes = R.string.stock_color_magenta;
                        break;
                    case 8:
                        colorRes = R.string.stock_color_green;
                        break;
                    case 9:
                        colorRes = R.string.stock_color_teal;
                        break;
                    case 10:
                        colorRes = R.string.stock_color_blue;
                        break;
                    default:
                        Logger5.logUnexpected();
                        return null;
                }
                TextBlock.render(ArcTextUtils.getStringRes((ComposerImpl) composer11, colorRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (ComposerImpl) composer11, 0, 0, 262142);
                return Unit.INSTANCE;
            case 16:
                // Passes the high 32 bits of the packed value to align with start 0 and shifts the
                // result back into the high half, leaving the low half zero; if align returns 30,
                // the result is 30 << 32.
                return new PackedSize(((long) ((IntToIntFn) target).align(0, (int) (((FloatPair) obj).packedValue >> 32), (LayoutDirection) obj2)) << 32);
            case 17:
                // Uses the low 32 bits instead and masks the result into the low half, so the high
                // half is zero.
                return new PackedSize(((IntToLongFn) target).align(0, (int) (((FloatPair) obj).packedValue & 4294967295L)) & 4294967295L);
            case 18:
                // Passes the whole packed long to align and wraps its result as is.
                return new PackedSize(((LongToLongFn) target).align(0L, ((FloatPair) obj).packedValue, (LayoutDirection) obj2));
            default:
                // Any kind above 18 returns w6.a for target, the string and the map.
                return com.inmobi.media.w6.a((com.inmobi.media.w6) target, (String) obj, (Map) obj2);
        }
    }

    /**
     * Takes kind from the third argument, so MultiLambda(t, x, 6) builds the character search
     * case.
     */
    public MultiLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
    }
}
