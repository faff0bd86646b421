/*
 * Collects standalone static helpers for an Android UI built with Compose. The composable
 * functions emit icon buttons, modal sheets, lazy lists, slot layouts, a dropdown and a crop
 * canvas. The plain helpers walk slot-table groups, run binary searches, compute zoom and viewport
 * geometry, draw checkerboards and images, and adapt zip names, serializers, drawables and key
 * events. Every composable follows one order of calls: open a restart group, build a change mask
 * with three bits per parameter, run or skip the body, cache objects with rememberedValue and
 * updateRememberedValue, then store a block that calls the function again with the same arguments.
 * CropCanvas renders through drawGridAndShapes, which calls toBoundsRect, drawGridLines and
 * drawStrokedShape in a fixed layer order. The only instance state is viewType, and toString uses
 * it to defer to the abstract getValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.internal.ads.zzdle;
import com.google.android.gms.internal.ads.zzfph;
import com.welmero.instagrids.R;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The static members are used without an instance; a subclass only has to supply getValue.
 */
public abstract class ComposeHelpers {
    public static ImageRes cachedIcon;
    /**
     * Stays null until the first getCheckIcon call, which stores the built vector here; later
     * calls return it.
     */
    public static ImageRes checkIcon;
    /**
     * Stays null until the first getPhotoLibraryIcon call, which fills it the same way.
     */
    public static ImageRes photoLibraryIcon;
    public static final TokenSymbol RESUME_TOKEN = new TokenSymbol("RESUME_TOKEN", 3);
    public static final ComposableSlot EMPTY_CONTENT;
    /**
     * Shared zero-length arrays; one instance can be handed to any number of holders because an
     * empty array has no element to change.
     */
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    public static final SharedCallbacks DEFAULT_CALLBACKS;
    public static final DefaultHandlers DEFAULT_HANDLERS;
    public static final EmptyState EMPTY_STATE;
    public static final zzdle ADS_STATE;
    public static final zzfph ADS_HANDLER;
    /**
     * Final, and set to 20 by the only constructor, so toString always takes its getValue branch.
     */
    public final int viewType;

    static {
        EmptyContentLambda emptyContentLambda = new EmptyContentLambda(9);
        EMPTY_CONTENT = new ComposableSlot(emptyContentLambda, false, 1965407373);
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        DEFAULT_CALLBACKS = new SharedCallbacks(14);
        DEFAULT_HANDLERS = new DefaultHandlers(17);
        EMPTY_STATE = new EmptyState();
        ADS_STATE = new zzdle();
        ADS_HANDLER = new zzfph();
    }

    public ComposeHelpers() {
        viewType = 20;
    }

    /**
     * Draws a full-width canvas whose picture depends on textMode and the color j. Each argument
     * owns three bits of the change mask: textMode reports 4 if its ordinal changed and 2 if not,
     * and OR-ing 16 fixes j's slot as unchanged. Because (i2 & 19) == 18 needs bit 0 clear and
     * exactly 2 and 16, the body is skipped only when textMode is known unchanged and the caller
     * did not set bit 0.
     */
    public static final void ArrowStyleIcon(TextMode textMode, long j, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1194433771);
        int i2 = (composerImpl.changedInt(textMode.ordinal()) ? 4 : 2) | i | 16;
        boolean z = false;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composerImpl.startDefaults();
            // When the caller set bit 0 and the defaults are still valid, the default block is
            // skipped and j keeps the value passed in. Otherwise j is replaced by the palette's
            // primaryText, so on a fresh default pass the j argument is not used.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                j = ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).primaryText;
            }
            // -113 is ~0x70, which clears j's three change bits because j may just have been
            // replaced; from here on only textMode's bits are read from i3.
            int i3 = i2 & -113;
            composerImpl.endDefaults();
            Modifier2 modifier = ModifierFactory.fillMaxWidth(FillModifier.INSTANCE, 1.0f);
            // True only when textMode's slot holds 4, meaning the caller or the composer reported
            // a change.
            boolean modeChanged = (i3 & 14) == 4 ? true : z;
            boolean e = composerImpl.changedLong(j) | modeChanged;
            Object value = composerImpl.rememberedValue();
            // The draw lambda is rebuilt when textMode or j changed, or on first composition when
            // the slot still holds EMPTY; otherwise the cached lambda is reused and the canvas
            // keeps the same draw block.
            if (e || value == Composer2.EMPTY) {
                value = new ShapeDrawAction(textMode, j, 4);
                composerImpl.updateRememberedValue(value);
            }
            EditorObjectUtils.drawCanvas(6, composerImpl, (Function1) value, modifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read in this call can trigger
        // recomposition; the stored block re-enters this function with the same textMode, j and
        // flags.
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            BrightnessIconCache brightnessIconCache = new BrightnessIconCache(textMode, j, i, 5);
            s.block = brightnessIconCache;
        }
    }

    // Returns the index of i2, or the inverted insertion point when it is absent.
    public static final int binarySearchInts(int[] iArr, int i, int i2) {
        // getClass() acts as the null check, so a null array throws NullPointerException before
        // the search starts.
        iArr.getClass();
        // Only the first i elements are searched, and they must be sorted ascending. With i = 0
        // the loop never runs and ~0 = -1 is returned.
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift keeps the midpoint correct even when i4 + i3 overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            // Example: [1, 3, 5] with i = 3 and i2 = 4. Mid 1 holds 3 < 4, so i4 = 2; mid 2 holds
            // 5 > 4, so i3 = 1. The loop ends and ~2 = -3 is returned, from which a caller gets
            // insertion point 2.
            if (i6 < i2) {
                i4 = i5 + 1;
            } else {
                if (i6 <= i2) {
                    return i5;
                }
                i3 = i5 - 1;
            }
        }
        // With duplicate values the index returned is whichever equal element a midpoint hits
        // first, not always the first of the run.
        return ~i4;
    }

    /**
     * Same search as binarySearchInts over the first i longs, returning the index or
     * ~insertionPoint. Example: [10, 20] with i = 2 and j = 5 ends with i3 = 0 and returns -1.
     */
    public static final int binarySearchLongs(long[] jArr, int i, long j) {
        jArr.getClass();
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else {
                if (j2 <= j) {
                    return i4;
                }
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    public static final ValueSourceWrapper wrapValueSource(ValueSource source) {
        // getClass() rejects a null source with NullPointerException before the wrapper is built.
        source.getClass();
        return new ValueSourceWrapper(source);
    }

    public static final TableSourceWrapper wrapTableSource(TableSource source) {
        // Same null check before wrapping, as in wrapValueSource.
        source.getClass();
        return new TableSourceWrapper(source);
    }

    /**
     * Walks from group i up to the root of the writer's slot table and records one trace entry per
     * group, innermost first. Each entry gets the group key, its object key when it has one, the
     * group's aux data and a child marker. For the start group the marker is num, a slot offset;
     * for each ancestor it is the anchor of the group visited just before. A closed writer or one
     * without groups yields the shared empty list.
     */
    public static final List collectNodes(DispatchSink writer, Integer num, int i, Integer num2) {
        Object child = num;
        if (!writer.closed && writer.groupCount() != 0) {
            TraceCollector collector = new SlotTraceBuilder(writer);
            int next;
            // num2, when given, is taken as the parent index. Otherwise the writer's current
            // parent is used, and when that is negative the parent is computed from the group
            // records.
            if (num2 != null) {
                next = num2;
            } else {
                next = writer.parent;
                if (next < 0) {
                    next = writer.parentOf(writer.groups, i);
                }
            }
            // Without an explicit offset, the position is how far currentSlot has moved past the
            // group's first data slot, plus any node offset stored for the group in sourceInfoMap;
            // a missing map or entry counts as 0. Example: currentSlot 12, data index 9 and
            // nodeOffset 2 give 5.
            if (num == null) {
                int offset = writer.currentSlot - writer.dataIndex(writer.groups, writer.groupIndexToAddress(i));
                IndexedMap infoMap = writer.sourceInfoMap;
                ComposeNodeHolder composeNodeHolder;
                int nodeOffset;
                if (infoMap != null && (composeNodeHolder = (ComposeNodeHolder) infoMap.get(i)) != null) {
                    nodeOffset = composeNodeHolder.nodeOffset;
                } else {
                    nodeOffset = 0;
                }
                num = offset + nodeOffset;
                child = num;
            }
            // Each group record spans five ints, so the address times 5 is where the record starts
            // in groups.
            int address = writer.groupIndexToAddress(i) * 5;
            int[] groups = writer.groups;
            int key;
            // If the record lies past the end of the array, group i cannot be read. The walk then
            // starts at its parent, and the parent's parent becomes next.
            if (address < groups.length) {
                key = writer.groupKey(i);
            } else {
                int parentOfNext = next >= 0 ? writer.parentOf(groups, next) : next;
                key = writer.groupKey(next);
                i = next;
                next = parentOfNext;
            }
            while (i >= 0) {
                int groupAddress = writer.groupIndexToAddress(i);
                // Bit 0x20000000 in the record's second int marks a group with an object key.
                // Without it EMPTY is recorded, so every entry has the same shape.
                collector.add(key, (writer.groups[groupAddress * 5 + 1] & 0x20000000) != 0 ? writer.groupObjectKey(i) : Composer2.EMPTY, writer.groupAux(i), child);
                // The anchor of the group just recorded becomes the child marker of its parent's
                // entry.
                child = writer.anchor(i);
                if (next >= 0) {
                    int parentOfNext = writer.parentOf(writer.groups, next);
                    key = writer.groupKey(next);
                    i = next;
                    next = parentOfNext;
                    continue;
                }
                // next is negative here, so this assignment ends the loop once the root has been
                // recorded.
                i = next;
            }
            return (ArrayList) collector.items;
        }
        return EmptyItems.LIST;
    }

    /**
     * Gathers the nodes under group i in depth-first order. A node group adds its own node and
     * stops there, because anything below it belongs to that node. Any other group recurses into
     * each direct child. The recursion is as deep as the groups are nested.
     */
    public static final void collectLeafNodes(ArrayNodes reader, ArrayList arrayList, int i) {
        boolean isNode = reader.isNode(i);
        int[] groups = reader.groups;
        if (isNode) {
            arrayList.add(reader.node(i));
            return;
        }
        // The fourth int of a record is the group's size in groups, counting itself, so i + size
        // is one past its last descendant. Stepping a child by its own size skips its descendants
        // and lands on the next sibling. Example: group 10 of size 4 covers 10 to 13; a child at
        // 11 of size 2 leads to the next child at 13.
        int end = groups[i * 5 + 3] + i;
        for (int child = i + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeafNodes(reader, arrayList, child);
        }
    }

    /**
     * Same upward walk as collectNodes, but over a reader. Each step records the key, the object
     * key or EMPTY, the table's source info and the child marker, which is num for group i and
     * then the anchor of the group visited before. Each group's anchor is read before the step
     * moves on, so it can be handed to the parent's entry.
     */
    public static final ArrayList collectAncestors(ArrayNodes reader, int i, Integer num) {
        Object child = num;
        TraceCollector collector = new SlotTraceBuilder(reader);
        int parent = reader.parent(i);
        NodeRef nodeRef = reader.anchor(i);
        while (i >= 0) {
            Object objectKey = reader.hasObjectKey(i) ? reader.objectKey(reader.groups, i) : Composer2.EMPTY;
            collector.add(reader.groupKey(i), objectKey, reader.table.sourceInfo(i), child);
            if (parent >= 0) {
                NodeRef parentRef = reader.anchor(parent);
                int grandParent = reader.parent(parent);
                NodeRef previousRef = nodeRef;
                nodeRef = parentRef;
                i = parent;
                parent = grandParent;
                child = previousRef;
                continue;
            }
            // At the root, parent is negative. The root's anchor goes into child but is never
            // recorded, because the loop ends.
            i = parent;
            child = nodeRef;
        }
        return (ArrayList) collector.items;
    }

    /**
     * Same structure as ArrowStyleIcon with a string in place of textMode. str is compared with
     * changed(), j is replaced by the palette's primaryText on a fresh default pass, and the
     * remembered draw lambda is rebuilt only when str or j changed.
     */
    public static final void PlaceholderText(String str, long j, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(724539788);
        int i2 = (composerImpl.changed(str) ? 4 : 2) | i | 16;
        boolean z = false;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                j = ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).primaryText;
            }
            int i3 = i2 & -113;
            composerImpl.endDefaults();
            Modifier2 modifier = ModifierFactory.fillMaxWidth(FillModifier.INSTANCE, 1.0f);
            boolean textChanged = (i3 & 14) == 4 ? true : z;
            boolean e = composerImpl.changedLong(j) | textChanged;
            Object value = composerImpl.rememberedValue();
            if (e || value == Composer2.EMPTY) {
                value = new ShapeDrawAction(str, j, 3);
                composerImpl.updateRememberedValue(value);
            }
            EditorObjectUtils.drawCanvas(6, composerImpl, (Function1) value, modifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            BrightnessIconCache brightnessIconCache = new BrightnessIconCache(str, j, i, 4);
            s.block = brightnessIconCache;
        }
    }

    /**
     * Splits length i into i2 parts separated by i2 - 1 gaps of i3, giving one extra unit to each
     * of the first parts until the remainder is used up. The sizes differ by at most one, and
     * parts plus gaps add back to i. Example: i = 101, i2 = 3, i3 = 5 leaves 91, which is 30 with
     * remainder 1, so [31, 30, 30]. i2 must be positive; 0 throws ArithmeticException at the
     * division.
     */
    public static final ArrayList splitIntoParts(int i, int i2, int i3) {
        int i4 = (i - ((i2 - 1) * i3)) / i2;
        int i5 = (i - ((i2 - 1) * i3)) % i2;
        ArrayList arrayList = new ArrayList(i2);
        for (int i6 = 0; i6 < i2; i6++) {
            arrayList.add(Integer.valueOf((i6 < i5 ? 1 : 0) + i4));
        }
        return arrayList;
    }

    /**
     * Computes a height. It takes the largest of the constraint's minimum height, the line-count
     * token height in px, and the tallest content (i, i2, or the sum i3 + i4 + i5) plus i7, then
     * clamps the result to the constraint's maximum height. i6 selects the token: 1 and 2 have
     * their own heights, and any other value uses the three-line height.
     */
    public static final int computeMaxLineLength(LayoutScopeBase layoutScopeBase, int i, int i2, int i3, int i4, int i5, int i6, int i7, long j) {
        float f = i6 == 1 ? UiDefaults.ONE_LINE_HEIGHT : i6 == 2 ? UiDefaults.TWO_LINE_HEIGHT : UiDefaults.THREE_LINE_HEIGHT;
        int max = Math.max(Math.max(Constraints.minHeight(j), layoutScopeBase.roundToPx(f)), Math.max(i, Math.max(i3 + i4 + i5, i2)) + i7);
        int maxHeight = Constraints.maxHeight(j);
        // Example: content 40 plus i7 = 16 gives 56; with a token of 72 px the result is 72, and
        // with a maximum height of 64 it is clamped to 64.
        if (max > maxHeight) {
            return maxHeight;
        }
        return max;
    }

    /**
     * Builds a channel flow around block with an empty context, capacity argument -2 and SUSPEND
     * overflow, so a sender waits on a full buffer instead of dropping values.
     */
    public static final ChannelFlowBuilder createBufferedChannelFlow(Function2 block) {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        ChannelDefaults context = ChannelDefaults.EMPTY_CONTEXT;
        return new ChannelFlowBuilder(block, context, -2, overflow);
    }

    /**
     * Shows content inside a modal sheet that closes through onDismiss and uses the palette's
     * sheetBackground. Only content is change-tracked: if the caller left its bits at 0,
     * changedInstance decides; otherwise the caller's bits stand. The content is wrapped in a
     * composable lambda with a constant key, so its group identity does not change between
     * recompositions.
     */
    public static final void ContentBox(int i, Composer composer, Function0 onDismiss, Function1 content) {
        int i2;
        // Both getClass() calls throw NullPointerException for a null content or onDismiss before
        // any restart group is opened.
        content.getClass();
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1901566226);
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(content) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            ImageButtonKt.ModalSheet(onDismiss, null, null, 0.0f, false, null, ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(-35235344, new ContentRenderer(content, 4), composerImpl), composerImpl, 6, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            ComposeLambda3 composeLambda3 = new ComposeLambda3(content, onDismiss, i, 15);
            s.block = composeLambda3;
        }
    }

    /**
     * Lays out a title built from iconSlot, plus optional leading, supporting and trailing slots,
     * on a surface colored by style. Bits 8, 0x10 and 0x20 of i1 mark the leading, supporting and
     * trailing arguments as defaulted. A defaulted slot is treated as static in the change mask
     * and becomes null when the defaults are evaluated.
     */
    public static final void ContentWithSlots(ComposableSlot iconSlot, Modifier2 modifier, Function2 leadingSlot, Function2 supportingSlot, Function2 trailingSlot, SlotLayoutStyle style, Composer composer, int i, int i1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(487133126);
        int i2 = (composerImpl.changed(modifier) ? 32 : 16) | i;
        int i3 = i2 | 0x180;
        int leadingDefault = i1 & 8;
        int dirty;
        Function2 leading;
        // 0xd80 includes 0x180 and also puts leading's slot at the static value, so a defaulted
        // argument needs no changedInstance call.
        if (leadingDefault != 0) {
            dirty = i2 | 0xd80;
            leading = leadingSlot;
        } else {
            leading = leadingSlot;
            dirty = i3 | (composerImpl.changedInstance(leadingSlot) ? 2048 : 1024);
        }
        int supportingDefault = i1 & 0x10;
        Function2 supporting;
        if (supportingDefault != 0) {
            dirty |= 0x6000;
            supporting = supportingSlot;
        } else if ((i & 0x6000) == 0) {
            supporting = supportingSlot;
            dirty |= composerImpl.changedInstance(supportingSlot) ? 16384 : 8192;
        } else {
            supporting = supportingSlot;
        }
        int trailingDefault = i1 & 0x20;
        Function2 trailing;
        if (trailingDefault != 0) {
            dirty |= 0x30000;
            trailing = trailingSlot;
        } else if ((0x30000 & i) == 0) {
            trailing = trailingSlot;
            dirty |= composerImpl.changedInstance(trailingSlot) ? 131072 : 65536;
        } else {
            trailing = trailingSlot;
        }
        // style is always change-checked, and 0x6c00000 fixes the last two slots. The skip test
        // therefore compares against 38347922, the value at which every tracked slot reads 2
        // ("same").
        int i8 = dirty | (composerImpl.changed(style) ? 1048576 : 524288) | 0x6c00000;
        if (composerImpl.shouldExecute(i8 & 1, (0x2492493 & i8) != 38347922)) {
            composerImpl.startDefaults();
            // On a skipped default pass the slot values passed in are kept, even when i1 marks
            // them as defaulted.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (leadingDefault != 0) {
                    leading = null;
                }
                if (supportingDefault != 0) {
                    supporting = null;
                }
                if (trailingDefault != 0) {
                    trailing = null;
                }
            }
            composerImpl.endDefaults();
            ComposableSlot title = ComposableLambdaFactory.composableLambda(629852750, new TitleSlot(style, iconSlot, 4), composerImpl);
            ComposableSlot leadingContent;
            // Present and absent slots use neighbouring replace-group keys. Switching a slot
            // between null and non-null therefore replaces that group instead of reusing slot data
            // that no longer matches.
            if (leading == null) {
                composerImpl.startReplaceGroup(-510713870);
                composerImpl.endGroup(false);
                leadingContent = null;
            } else {
                composerImpl.startReplaceGroup(-510713869);
                leadingContent = ComposableLambdaFactory.composableLambda(-1291211644, new SlotWrapper(style, leading, 1), composerImpl);
                composerImpl.endGroup(false);
            }
            // An empty group is still opened and closed here, so the sequence of groups stays the
            // same from one composition to the next.
            composerImpl.startReplaceGroup(-510395686);
            composerImpl.endGroup(false);
            ComposableSlot supportingContent;
            if (supporting == null) {
                composerImpl.startReplaceGroup(-510083888);
                composerImpl.endGroup(false);
                supportingContent = null;
            } else {
                composerImpl.startReplaceGroup(-510083887);
                supportingContent = ComposableLambdaFactory.composableLambda(449548451, new SlotWrapper(style, supporting, 0), composerImpl);
                composerImpl.endGroup(false);
            }
            ComposableSlot trailingContent;
            if (trailing == null) {
                composerImpl.startReplaceGroup(-509666659);
                composerImpl.endGroup(false);
                trailingContent = null;
            } else {
                composerImpl.startReplaceGroup(-509666658);
                trailingContent = ComposableLambdaFactory.composableLambda(1946411067, new SlotWrapper(style, trailing, 2), composerImpl);
                composerImpl.endGroup(false);
            }
            // The semantics block has no inputs, so it is created on first composition and then
            // reused at this call site.
            Object value = composerImpl.rememberedValue();
            if (value == Composer2.EMPTY) {
                value = new SemanticsLambdas(17);
                composerImpl.updateRememberedValue(value);
            }
            Function1 semanticsBlock = (Function1) value;
            // The semantics modifier comes first and the caller's modifier follows it. The surface
            // content receives the slots in the order supporting, trailing, title, null, leading.
            SurfaceLayout.surface(Semantics.semantics(FillModifier.INSTANCE, true, semanticsBlock).then(modifier), HeaderUtils.insetsOf(UiDefaults.DEFAULT_INSETS, composerImpl), style.containerColor, style.contentColor, 0.0f, 0.0f,
                    ComposableLambdaFactory.composableLambda(1192488737, new SlotsLayout(supportingContent, trailingContent, title, null, leadingContent, 1), composerImpl), composerImpl, 12804096, 64);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new SlotsRestart(iconSlot, modifier, leading, supporting, trailing, style, i, i1, 0);
        }
    }

    /**
     * Computes a zoom state that shows rect inside a viewport of size j, with width in the high 32
     * bits and height in the low, both as float bits. The minimum scale fits the whole rect; the
     * requested scale f is clamped between that and 8 times it, and the center j2 is clamped on
     * each axis by clampCenter. Example: a 1000 x 500 viewport and a 200 x 100 rect give a minimum
     * of 5, so f = 2 becomes 5 and f = 50 becomes 40.
     */
    public static final ScaledBounds computeScaledBounds(long j, Rect rect, float f, long j2) {
        // With an unspecified size nothing can be fitted, so the scale and the minimum are both 1
        // and j2 is returned unchanged.
        if (PackedSize.isUnspecified(j)) {
            return new ScaledBounds(1.0f, 1.0f, j2);
        }
        int widthBits = (int) (j >> 32);
        float f2 = Float.intBitsToFloat(widthBits) / rect.width();
        int heightBits = (int) (j & 4294967295L);
        // Taking the smaller ratio keeps both dimensions of rect inside the viewport at the
        // minimum scale.
        float min = Math.min(f2, Float.intBitsToFloat(heightBits) / rect.height());
        float t = MathUtils.coerceIn(f, min, 8.0f * min);
        float clampCenter = clampCenter(t, Float.intBitsToFloat((int) (j2 >> 32)), rect.left, rect.right, Float.intBitsToFloat(widthBits));
        float a = clampCenter(t, Float.intBitsToFloat((int) (j2 & 4294967295L)), rect.top, rect.bottom, Float.intBitsToFloat(heightBits));
        // x in the high 32 bits, y in the low 32 bits
        long floatToRawIntBits = (long) Float.floatToRawIntBits(clampCenter) << 32 | Float.floatToRawIntBits(a) & 4294967295L;
        return new ScaledBounds(t, min, floatToRawIntBits);
    }

    /**
     * f3 / f / 2 is half of the viewport's span in rect units at scale f. If the span i..i2 fits
     * within that visible span, the center is pinned to its midpoint; otherwise f2 is clamped so
     * the view never shows past either edge. Example: f3 = 1000 and f = 10 give a half of 50; for
     * a span of 0..200, a center of 20 becomes 50 and 190 becomes 150.
     */
    public static final float clampCenter(float f, float f2, int i, int i2, float f3) {
        float f4 = f3 / f / 2.0f;
        if (i2 - i <= f4 * 2.0f) {
            return (i + i2) / 2.0f;
        }
        return MathUtils.coerceIn(f2, i + f4, i2 - f4);
    }

    /**
     * An explicit charset takes priority. Without one, names flagged as UTF-8 are decoded as UTF-8
     * and all others as code page 437, which Java names Cp437.
     */
    public static String decodeFileName(byte[] bytes, boolean isUtf8, Charset charset) {
        if (charset != null) {
            return new String(bytes, charset);
        }
        if (isUtf8) {
            return new String(bytes, ZipCharsets.UTF8);
        }
        try {
            return new String(bytes, "Cp437");
        } catch (UnsupportedEncodingException e) {
            // If the runtime lacks that charset, the platform default charset is used, so a name
            // is still returned.
            return new String(bytes);
        }
    }

    /**
     * Draws the same circle twice at center j with radius f: first a 3 dp white stroke, then a 1
     * dp black stroke on top, leaving a thin dark ring edged in white that shows on both light and
     * dark content.
     */
    public static final void drawDottedGrid(DrawScope drawScope, long j, float f) {
        DottedTo dottedTo = new DottedTo(drawScope.toPx(3.0f), 0.0f, 0, 0, null, 30);
        DrawScope.drawCircle(drawScope, ColorDefaults.WHITE, f, j, dottedTo, 104);
        DottedTo dottedTo2 = new DottedTo(drawScope.toPx(1.0f), 0.0f, 0, 0, null, 30);
        DrawScope.drawCircle(drawScope, ColorDefaults.BLACK, f, j, dottedTo2, 104);
    }

    /**
     * Paints one frame of the crop editor in layers. The checkerboard covers the image's screen
     * rectangle, an optional faint copy of the source follows, and then, inside a separate layer,
     * the source at full opacity and, unless previewOnly, the mask image. j3 and f are the pan
     * offset and scale shared by toBoundsRect and drawStrokedShape, so every layer lines up.
     */
    public static final void drawGridAndShapes(DrawScope drawScope, boolean showSource, boolean previewOnly, CutoutEditor editor, Rect rect, long j, long j2, Dimension dimension, long j3, float f, CropRect rect2, float f2) {
        CropRect viewportBoundsToScreenRect = toBoundsRect(rect, j3, f);
        drawGridLines(drawScope, viewportBoundsToScreenRect, f2, rect2);

        // The faint copy uses flag 128, which gives opacity 0.45, and is drawn only when
        // showSource is set and previewOnly is not.
        if (showSource && !previewOnly) {
            drawStrokedShape(drawScope, j3, f, j, j2, editor.sourceImage, 128);
        }

        Canvas2 canvas = drawScope.getDrawContext().getCanvas();
        // Everything drawn before restore goes into a layer bounded by rect2 and using the given
        // paint; restore then composites it over the checkerboard as one unit.
        canvas.saveLayer(rect2, dimension);

        // Flag 192 sets both bits: full opacity, and the same draw value (3) as the faint copy.
        drawStrokedShape(drawScope, j3, f, j, j2, editor.sourceImage, 192);

        if (!previewOnly) {
            // Flag 64 gives full opacity but passes the other draw value, 6 instead of 3, to
            // drawImage.
            drawStrokedShape(drawScope, j3, f, j, j2, editor.maskImage, 64);
        }

        canvas.restore();
    }

    // Draws a checkerboard over the part of screenRect that lies inside fullImageViewport.
    public static final void drawGridLines(DrawScope drawScope, CropRect screenRect, float gridSpacing, CropRect fullImageViewport) {
        float top = screenRect.top;
        float left = screenRect.left;
        // Only the intersection gets a white base, so panning the image partly out of the viewport
        // leaves the area outside it unpainted; an empty intersection draws nothing at all.
        CropRect gridRect = screenRect.intersect(fullImageViewport);
        if (!gridRect.isEmpty()) {
            // The white base goes down first; the loop then paints every other tile on top in the
            // tile color.
            DrawScope.drawRect(drawScope, ColorDefaults.WHITE, gridRect.topLeft(), gridRect.size(), 0.0f, null, 0, 120);
            float g = drawScope.toPx(gridSpacing);
            // Tile indices count from screenRect's corner rather than the intersection's, so the
            // pattern stays fixed to the image while it moves. Example: g = 10 px with the
            // intersection starting 25 px right of the corner gives startI = 2.
            int startI = (int) (float) Math.floor((gridRect.left - left) / g);
            int j = (int) (float) Math.floor((gridRect.top - top) / g);
            while (true) {
                float y = j * g + top;
                if (!(y < gridRect.bottom)) {
                    return;
                }
                // (startI + j) % 2 shifts each row's first colored tile by one column, so the
                // colored tiles alternate from row to row.
                int i = (startI + j) % 2 + startI;
                while (true) {
                    float x = i * g + left;
                    if (!(x < gridRect.right)) {
                        break;
                    }
                    // Position and size are packed as float bits, with x or width in the high half
                    // and y or height in the low half; each tile is g by g px.
                    DrawScope.drawRect(drawScope, ColorConverter.toColor(4292467161L),
                            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                            (long) Float.floatToRawIntBits(g) << 32 | Float.floatToRawIntBits(g) & 4294967295L, 0.0f,
                            null, 0, 120);
                    i += 2;
                }
                j++;
            }
        }
    }

    /**
     * Binary search for location i over a list that must be sorted by SlotEntry.location. It
     * returns the matching index, or -(insertionPoint + 1) when i is absent. Example: locations
     * [2, 8, 15] and i = 9 leave low at 2, so -3 is returned.
     */
    public static final int searchSlotIndex(int i, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int cmp = StringMatcher.compare(((SlotEntry) list.get(mid)).location, i);
            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Searches the sibling groups from i up to i2 (exclusive) for a reference group whose
     * remembered holder wraps a NodeOwner with this very query, compared by identity. A group
     * qualifies only if it is marked, has key 206 and has REFERENCE_KEY as its object key, and its
     * first slot must hold an EqHolder. Subtrees are searched depth first, but only under groups
     * where containsMark reports a mark, which skips unmarked branches. Returns the group index,
     * or null when nothing matches.
     */
    public static final Integer findNodeIndex(ArrayNodes arrayNodes, NodeQuery nodeQuery, int i, int i2) {
        int[] iArr = arrayNodes.groups;
        while (true) {
            NodeOwner nodeOwner = null;
            if (i >= i2) {
                return null;
            }
            // The record's size field gives the index just past this group, which is where the
            // next sibling starts.
            int i3 = iArr[i * 5 + 3] + i;
            if (arrayNodes.hasMark(i) && arrayNodes.groupKey(i) == 206 && StringMatcher.areEqual(arrayNodes.objectKey(iArr, i), ComposeRuntime.REFERENCE_KEY)) {
                Object h = arrayNodes.slotAt(i, 0);
                EqHolder eqHolder;
                if (h instanceof EqHolder) {
                    eqHolder = (EqHolder) h;
                } else {
                    eqHolder = null;
                }
                RememberedValue wrapped;
                if (eqHolder != null) {
                    wrapped = eqHolder.wrapped;
                } else {
                    wrapped = null;
                }
                if (wrapped instanceof NodeOwner) {
                    nodeOwner = (NodeOwner) wrapped;
                }
                if (nodeOwner != null && nodeOwner.query == nodeQuery) {
                    return i;
                }
            }
            if (arrayNodes.containsMark(i)) {
                // The children run from just after the group to its last descendant, so the
                // recursion takes i + 1 and i3 as its bounds.
                i++;
                Number found = findNodeIndex(arrayNodes, nodeQuery, i, i3);
                if (found != null) {
                    return found.intValue();
                }
            }
            i = i3;
        }
    }

    /**
     * Builds the rounded check-mark vector once and stores it in checkIcon, which later calls
     * return. Path coordinates are in the 24 by 24 viewport given to the builder.
     */
    public static final ImageRes getCheckIcon() {
        ImageRes icon = ComposeHelpers.checkIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidColor fill = new SolidColor(ColorDefaults.BLACK);
        PathAccumulator path = VectorBuilder.pathFrom(9.0f, 16.17f, 5.53f, 12.7f);
        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.lineToRelative(4.18f, 4.18f);
        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.lineTo(20.29f, 7.71f);
        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.lineTo(9.0f, 16.17f);
        path.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
        return ComposeHelpers.checkIcon = imageVectorBuilder.build();
    }

    /**
     * Unwraps a DrawableImage to its drawable, turns a BitmapImage into a BitmapDrawable whose
     * density comes from resources, and adapts any other ImageData through ImageDataDrawable.
     */
    public static final Drawable asDrawable(ImageData image, Resources resources) {
        if (image instanceof DrawableImage) {
            return ((DrawableImage) image).drawable;
        }
        if (image instanceof BitmapImage) {
            Bitmap bitmap = ((BitmapImage) image).bitmap;
            return new BitmapDrawable(resources, bitmap);
        }
        return new ImageDataDrawable(image);
    }

    /**
     * A BitmapDrawable is turned into a BitmapImage of its bitmap, which asDrawable turns back
     * into a BitmapDrawable; any other drawable is kept as is inside DrawableImage.
     */
    public static final ImageData asImage(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return new BitmapImage(bitmap);
        }
        return new DrawableImage(drawable);
    }

    /**
     * Returns decoder cast to JsonSerialDecoder. Any other decoder is reported through
     * failWithClass with its class and a fixed message, and null is returned if that call comes
     * back.
     */
    public static final JsonSerialDecoder asJsonDecoder(SerialDecoder decoder) {
        decoder.getClass();
        JsonSerialDecoder jsonDecoder;
        if (decoder instanceof JsonSerialDecoder) {
            jsonDecoder = (JsonSerialDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        ErrorHelper.failWithClass(ClassRefs.classOf(decoder.getClass()),
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * Same check as asJsonDecoder for encoders: a JsonSerialEncoder is returned cast, any other
     * encoder goes to failWithClass, and null follows if that call returns.
     */
    public static final JsonSerialEncoder asJsonEncoder(SerialEncoder encoder) {
        encoder.getClass();
        JsonSerialEncoder jsonEncoder;
        if (encoder instanceof JsonSerialEncoder) {
            jsonEncoder = (JsonSerialEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        ErrorHelper.failWithClass(ClassRefs.classOf(encoder.getClass()),
                "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        return null;
    }

    /**
     * Keeps one SlotHolder for slot at this call site and ties a disposable effect to it. A new
     * holder also gets a new dispose lambda. Because disposableEffect is keyed on the holder, the
     * effect starts again whenever the holder is replaced.
     */
    public static final SlotHolder rememberSlotHolder(ComposableSlot slot, Composer composer, int i) {
        // slot's caller bits decide reuse. (bits ^ 6) > 4 holds only when the bits are 0, and only
        // then is changed(slot) called; bits of 4 force a new holder, and any other value keeps
        // the stored one. Example: bits of 2 give 2 ^ 6 = 4, which is not above 4, so no
        // comparison is made.
        int slotChanged = (i & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(slot) || (i & 6) == 4 ? 1 : 0;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object value = composerImpl.rememberedValue();
        EmptyValue empty = Composer2.EMPTY;
        if (slotChanged != 0 || value == empty) {
            value = new SlotHolder(slot);
            composerImpl.updateRememberedValue(value);
        }
        SlotHolder holder = (SlotHolder) value;
        boolean holderChanged = composerImpl.changed(holder);
        Object disposer = composerImpl.rememberedValue();
        if (holderChanged || disposer == empty) {
            disposer = new DisposeLambdas(7, holder);
            composerImpl.updateRememberedValue(disposer);
        }
        EffectUtils.disposableEffect(holder, (Function1) disposer, composerImpl);
        return holder;
    }

    /**
     * Removes every entry whose location lies in [i, i2) from a list sorted by location. A miss
     * from searchSlotIndex is turned back into its insertion point, the first entry at or after i.
     * Nothing is removed when i2 <= i.
     */
    public static final void removeEntriesInRange(int i, int i2, List list) {
        int searchSlotIndex = searchSlotIndex(i, list);
        if (searchSlotIndex < 0) {
            searchSlotIndex = -(searchSlotIndex + 1);
        }
        // Removing at a fixed index works because each removal shifts the next entry into that
        // index. Example: locations [2, 5, 9] with the range [4, 9) start at index 1, remove 5,
        // then stop at 9.
        while (searchSlotIndex < list.size() && ((SlotEntry) list.get(searchSlotIndex)).location < i2) {
            SlotEntry slotEntry = (SlotEntry) list.remove(searchSlotIndex);
        }
    }

    /**
     * Maps rect from image coordinates to screen coordinates: each edge is scaled by f and then
     * shifted by the offset packed in j (x high, y low). Example: rect (10, 20, 30, 40) with
     * offset (100, 50) and f = 2 gives (120, 90, 160, 130).
     */
    public static final CropRect toBoundsRect(Rect rect, long j, float f) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float f2 = intBitsToFloat + (rect.left * f);
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float f3 = intBitsToFloat2 + (rect.top * f);
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
        float f4 = intBitsToFloat3 + (rect.right * f);
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j & 4294967295L));
        return new CropRect(f2, f3, f4, intBitsToFloat4 + (f * rect.bottom));
    }

    /**
     * Emits a clickable column holding a 56 dp shadowed, bordered card with a 34 dp icon, a 6 dp
     * spacer, and the label in 11 sp secondary text. icon, str, onClick and modifier are all
     * change-checked, and the body is skipped only when all four read "same" (1170) and bit 0 is
     * clear.
     */
    public static final void DrawIconWithLabel(int i, Composer composer, Function0 onClick, ImageRes icon, Modifier2 modifier, String str) {
        icon.getClass();
        str.getClass();
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1512688727);
        int i2 = i | (composerImpl.changed(icon) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            // Clip comes before clickable, so the click area follows the 14 dp rounded corners;
            // the padding comes after clickable and so lies inside the click area.
            Modifier2 columnModifier = PaddingUtils.padding(FileLookupIcons.clickable(ComposeUtils.clip(modifier, PaddingValueUtils.roundedCorner(14.0f)), false, null, null, onClick, 15), 0.0f, 6.0f, 1);
            HorizontalAlign alignment = Alignments.CENTER_HORIZONTALLY;
            BoxMeasurer columnPolicy = BoxKt.columnPolicy(Arrangements.TOP, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            Int2 locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            TextNode.FACTORY.getClass();
            ComposeNodeFactory constructor = ComposeKeys.CONSTRUCTOR;
            // The node is created when first inserted and reused on later passes. The setters
            // below then apply the measure policy, locals, compound hash and modifier to it, in
            // that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            ComposeUpdater.set(composerImpl, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposeUpdater.setCompositeHash(composerImpl, integer, setHash);
            NodeAction onAttach = ComposeKeys.ON_ATTACH;
            ComposeUpdater.runOnAttach(composerImpl, onAttach);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set(composerImpl, setModifier, materialized);
            FillModifier sizeModifier = FillModifier.INSTANCE;
            // One sizeModifier base is reused for the card, icon and spacer sizes.
            Modifier2 shadowed = FillingKt.shadow(ModifierFactory.size(sizeModifier, 56.0f), 1.0f, PaddingValueUtils.roundedCorner(16.0f), 28);
            CompositionLocalKey paletteLocal = LocalContentColor.palette;
            Modifier2 boxModifier = UiDefaults.background(FatArrayObject.border(shadowed, 0.35f, ((ColorPalette) composerImpl.consume(paletteLocal)).borderColor, PaddingValueUtils.roundedCorner(16.0f)), ((ColorPalette) composerImpl.consume(paletteLocal)).cardBackground, CoroutineBuildersKt.RECTANGLE);
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, false);
            int boxHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            Int2 boxLocals = composerImpl.currentLocals();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeUpdater.set(composerImpl, setLocals, boxLocals);
            ComposeSetter.updateHash(boxHashCode, composerImpl, setHash, composerImpl, onAttach);
            ComposeUpdater.set(composerImpl, setModifier, boxMaterialized);
            long j = ((ColorPalette) composerImpl.consume(paletteLocal)).primaryText;
            // (i2 & 14) and (i2 & 112) pass icon's and str's bits on to Icon's first two slots, so
            // Icon can skip when neither changed; 384 fixes the size slot as static.
            IconFactory.Icon(icon, str, ModifierFactory.size(sizeModifier, 34.0f), j, composerImpl, (i2 & 14) | 384 | (i2 & 112), 0);
            ComposeSetter.endNodeWithSpacer(composerImpl, true, sizeModifier, 6.0f, composerImpl);
            // ((i2 >> 3) & 14) moves str's bits from slot 1 into slot 0, where Text takes its
            // string.
            TextBlock.Text(str, null, ((ColorPalette) composerImpl.consume(paletteLocal)).secondaryText, null, SizeModifiers.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, ((i2 >> 3) & 14) | 24576, 24576, 245738);
            // endGroup(true) closes the outer column node opened above.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            ComposeLambda4 composeLambda4 = new ComposeLambda4(icon, str, onClick, modifier, i);
            s.block = composeLambda4;
        }
    }

    /**
     * Creates the shared DrawableCache on first use under the class lock, so concurrent first
     * callers end up with one instance; imageRes is then resolved through that cache.
     */
    public static Drawable loadDrawable(Context context, int imageRes) {
        DrawableCache current = DrawableCache.instance;
        DrawableCache cache;
        synchronized (DrawableCache.class) {
            cache = DrawableCache.instance;
            if (cache == null) {
                cache = new DrawableCache();
                DrawableCache.instance = cache;
            }
        }
        return cache.getDrawable(context, imageRes);
    }

    /**
     * Hosts the crop editor. Zoom, pan, layout, a paint, two paths, a coroutine scope, a timestamp
     * holder and gesture state live in remembered slots. They feed a pointer-input handler that
     * edits the editor and a draw action that renders it. Zoom, pan and the timestamp are
     * recreated when editor's bits equal 4, so a new editor starts from a fresh view; the other
     * objects are created once at this call site.
     */
    public static final void CropCanvas(CutoutEditor editor, boolean showSource, boolean previewOnly, BrushSettings brush, boolean editable, Function0 onChange, Modifier2 modifier, Composer composer, int i) {
        editor.getClass();
        onChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(758646406);
        int dirty = i | (composerImpl.changed(editor) ? 4 : 2) | (composerImpl.changedBoolean(showSource) ? 32 : 16) | (composerImpl.changedBoolean(previewOnly) ? 256 : 128) | (composerImpl.changed(brush) ? 2048 : 1024)
                | (composerImpl.changedBoolean(editable) ? 16384 : 8192) | (composerImpl.changedInstance(onChange) ? 131072 : 65536);
        boolean z3 = true;
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Rect rect = editor.getBounds();
            int editorFlags = dirty & 0xe;
            int editorChanged = editorFlags == 4 ? 1 : 0;
            Object value = composerImpl.rememberedValue();
            EmptyValue empty = Composer2.EMPTY;
            FloatState scaleState = (FloatState) (editorChanged != 0 || value == empty ? VectorBuilder.rememberFloatState(0.0f, composerImpl) : value);
            int editorChanged1 = editorFlags == 4 ? 1 : 0;
            Object offsetValue = composerImpl.rememberedValue();
            if (editorChanged1 != 0 || offsetValue == empty) {
                // Pan starts at offset 0 and scale at 0.0f; the gesture handler and draw action
                // read both through their state objects.
                offsetValue = StateFactory.mutableStateOf(new PackedOffset(0L));
                composerImpl.updateRememberedValue(offsetValue);
            }
            MutableState offsetState = (MutableState) offsetValue;
            Object layoutValue = composerImpl.rememberedValue();
            if (layoutValue == empty) {
                layoutValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(layoutValue);
            }
            MutableState layoutState = (MutableState) layoutValue;
            Object paintValue = composerImpl.rememberedValue();
            if (paintValue == empty) {
                paintValue = PaintFactory.create();
                composerImpl.updateRememberedValue(paintValue);
            }
            Dimension paint = (Dimension) paintValue;
            Object strokeValue = composerImpl.rememberedValue();
            if (strokeValue == empty) {
                strokeValue = Paths.create();
                composerImpl.updateRememberedValue(strokeValue);
            }
            DrawPath strokePath = (DrawPath) strokeValue;
            Object eraserValue = composerImpl.rememberedValue();
            if (eraserValue == empty) {
                eraserValue = Paths.create();
                composerImpl.updateRememberedValue(eraserValue);
            }
            DrawPath eraserPath = (DrawPath) eraserValue;
            long accentColor = ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).accentColor;
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectUtils.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScopeRef scope = (CoroutineScopeRef) scopeValue;
            int editorChanged2 = editorFlags == 4 ? 1 : 0;
            Object timeValue = composerImpl.rememberedValue();
            if (editorChanged2 != 0 || timeValue == empty) {
                LongHolder holder = new LongHolder();
                timeValue = holder;
                holder.value = 0L;
                composerImpl.updateRememberedValue(timeValue);
            }
            LongHolder lastTime = (LongHolder) timeValue;
            Object gestureValue = composerImpl.rememberedValue();
            if (gestureValue == empty) {
                gestureValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(gestureValue);
            }
            MutableState gestureState = (MutableState) gestureValue;
            Modifier2 clipped = ComposeUtils.clipToBounds(modifier);
            // The gesture handler is rebuilt when any object it captures changes: editor, the two
            // states, the timestamp holder, onChange, the scope or brush.
            boolean handlerInputsChanged = editorFlags == 4 | composerImpl.changed(scaleState) | composerImpl.changed(offsetState) | composerImpl.changedInstance(lastTime) | (dirty & 0x70000) == 131072 | composerImpl.changedInstance(scope);
            int brushFlags = dirty & 0x1c00;
            boolean handlerChanged = handlerInputsChanged | brushFlags == 2048;
            Object handler = composerImpl.rememberedValue();
            if (handlerChanged || handler == empty) {
                handler = new CropGestureHandler(lastTime, editor, onChange, scope, brush, gestureState, scaleState, offsetState, layoutState);
                composerImpl.updateRememberedValue(handler);
            }
            // pointerInput is keyed on editor and brush, so a new editor or brush starts gesture
            // handling again with the current handler.
            Modifier2 gestureModifier = PointerInputs.pointerInput(clipped, editor, brush, (PointerInputEventHandler) handler);
            // The draw action captures every drawing input. A change to any of them, including
            // previewOnly, showSource, editable and the accent color, rebuilds it, so the next
            // frame draws with the new values.
            boolean drawChanged = editorFlags == 4 | composerImpl.changedInstance(rect) | composerImpl.changed(scaleState) | composerImpl.changed(offsetState) | (dirty & 0x380) == 256 | (dirty & 0x70) == 32
                    | composerImpl.changedInstance(paint) | composerImpl.changedInstance(strokePath) | brushFlags == 2048 | composerImpl.changedInstance(eraserPath) | composerImpl.changedLong(accentColor) | ((0xe000 & dirty) != 16384 ? false : z3);
            Object drawAction = composerImpl.rememberedValue();
            if (drawChanged || drawAction == empty) {
                CropDrawAction action = new CropDrawAction(editor, rect, strokePath, brush, editable, scaleState, offsetState, previewOnly, showSource, paint, layoutState, eraserPath, accentColor);
                composerImpl.updateRememberedValue(action);
                drawAction = action;
            }
            // The canvas uses the gesture modifier, which is built on the clipped modifier, so
            // drawing and touch handling share the same bounds.
            EditorObjectUtils.drawCanvas(0, composerImpl, (Function1) drawAction, gestureModifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new CropCanvasRestart(editor, showSource, previewOnly, brush, editable, onChange, modifier, i);
        }
    }

    /**
     * Adds a new shape element for mode to the page, sized against a 1080 px reference width; the
     * scale is page width / 1080 * 3, so a 1080 px page gives 3. Ordinals 22 and 23 select dashed
     * and dotted strokes, and 24 to 27 select the line end. Stroked modes get a stroke color and
     * width 3 with no fill; other modes get a fill with no stroke.
     */
    public static final void drawLineStyle(ItemPickerState state, TextMode mode, String str) {
        float widthRatio = state.getPage().size.width / 1080.0f;
        float f2 = 3.0f;
        float scale = widthRatio * 3.0f;
        int ordinal = mode.ordinal();
        StrokeStyle strokeStyle = ordinal != 22 ? ordinal != 23 ? StrokeStyle.Solid : StrokeStyle.Dotted : StrokeStyle.Dashed;
        LineEnd lineEnd;
        switch (mode.ordinal()) {
            case 24:
                lineEnd = LineEnd.Arrow;
                break;
            case 25:
                lineEnd = LineEnd.Triangle;
                break;
            case 26:
                lineEnd = LineEnd.Circle;
                break;
            case 27:
                lineEnd = LineEnd.Diamond;
                break;
            default:
                lineEnd = LineEnd.None;
                break;
        }
        long fillColor = mode.isStroked() ? 0L : 4283076834L;
        long strokeColor = mode.isStroked() ? 4279703580L : 0L;
        float strokeWidth = !mode.isStroked() ? 0.0f : f2;
        ElementType type = ElementType.Shape;
        ContextProvider element = new ContextProvider(null, type, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, fillColor, strokeColor, strokeWidth, strokeStyle, 0.0f, false, false, null, 0.0f, false, mode, str, 0L, 0L, null, null, lineEnd, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, 0, 0, 0, null, -145411, -13, -65, 1048575);

        int ordinal1 = mode.ordinal();
        float height = 180.0f;
        float width = 240.0f;
        // Width is 240 for ordinals 2, 3 and 21 to 27, and 180 for every other mode.
        if (ordinal1 != 2 && ordinal1 != 3) {
            switch (ordinal1) {
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    break;
                default:
                    width = 180.0f;
                    break;
            }
        }
        float scaledWidth = width * scale;

        int ordinal2 = mode.ordinal();
        // Height is 120 for ordinals 2 and 3, 36 for 21 to 27, and 180 otherwise. Example on a
        // 1080 px page: a plain shape is 540 by 540, ordinal 2 is 720 by 360, and a line is 720 by
        // 108.
        if (ordinal2 != 2 && ordinal2 != 3) {
            switch (ordinal2) {
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    height = 36.0f;
                    break;
                default:
                    break;
            }
        } else {
            height = 120.0f;
        }

        state.addElement(element, new CanvasSize(scaledWidth, height * scale), null, -1);
    }

    /**
     * Returns the first central-directory header whose name equals fileName exactly, case
     * included. A null model or a name without text is reported through ZipErrors.fail. Null is
     * returned if that call comes back, if the directory is empty, or if nothing matches.
     */
    public static ZipHeader findZipEntry(ZipModel zipModel, String fileName) {
        if (zipModel == null) {
            ZipErrors.fail(VectorBuilder.concat("zip model is null, cannot determine file header with exact match for fileName: ", fileName));
            return null;
        }

        if (!StringChecks.hasText(fileName)) {
            ZipErrors.fail(VectorBuilder.concat("file name is null, cannot determine file header with exact match for fileName: ", fileName));
            return null;
        }

        if (zipModel.centralDirectory.headers.size() == 0) {
            return null;
        }

        ArrayList headers = zipModel.centralDirectory.headers;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            ZipHeader fileHeader = (ZipHeader) headers.get(i);
            String fileName2 = fileHeader.fileName;

            // Headers whose own name has no text are passed over.
            if (StringChecks.hasText(fileName2) && fileName.equals(fileName2)) {
                return fileHeader;
            }
        }

        return null;
    }

    /**
     * Looks through KeyedEntry objects for one whose key equals num and whose value equals obj2 by
     * areEqual. It checks the current entry, then searches its key, then its value, so entries
     * nested as values are found depth first. Anything that is not a KeyedEntry, null included,
     * yields null.
     */
    public static final Object findKeyInTree(Object obj, Integer num, Object obj2) {
        KeyedEntry entry;
        if (obj instanceof KeyedEntry) {
            entry = (KeyedEntry) obj;
        } else {
            entry = null;
        }
        if (entry != null) {
            Object b = entry.value;
            Integer key = entry.key;
            if (key.equals(num) && StringMatcher.areEqual(b, obj2)) {
                return obj;
            }
            Object found = findKeyInTree(key, num, obj2);
            return found == null ? findKeyInTree(b, num, obj2) : found;
        }
        return null;
    }

    /**
     * Returns serializer unchanged when its descriptor already allows null; otherwise wraps it in
     * NullableSerializer.
     */
    public static final SerializerRef nullable(SerializerRef serializer) {
        serializer.getClass();
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer(serializer);
    }

    /**
     * Builds the rounded photo-library vector once and stores it in photoLibraryIcon for later
     * calls. The path holds two closed subpaths, the second starting at moveTo(2, 7), and both are
     * filled with one solid color.
     */
    public static final ImageRes getPhotoLibraryIcon() {
        ImageRes icon = ComposeHelpers.photoLibraryIcon;
        if (icon != null) {
            return icon;
        }

        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidColor fill = new SolidColor(ColorDefaults.BLACK);

        PathAccumulator path = VectorBuilder.pathFrom(22.0f, 16.0f, 22.0f, 4.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.lineTo(8.0f, 2.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(12.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(12.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        PathBuilderOffset.moveToThenLineRelative(path, 11.4f, 12.53f, 1.63f, 2.18f);
        path.lineToRelative(2.58f, -3.22f);
        path.curveToRelative(0.2f, -0.25f, 0.58f, -0.25f, 0.78f, 0.0f);
        path.lineToRelative(2.96f, 3.7f);
        path.curveToRelative(0.26f, 0.33f, 0.03f, 0.81f, -0.39f, 0.81f);
        path.lineTo(9.0f, 16.0f);
        path.curveToRelative(-0.41f, 0.0f, -0.65f, -0.47f, -0.4f, -0.8f);
        path.lineToRelative(2.0f, -2.67f);
        path.curveToRelative(0.2f, -0.26f, 0.6f, -0.26f, 0.8f, 0.0f);
        path.close();

        path.moveTo(2.0f, 7.0f);
        path.verticalLineToRelative(13.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(13.0f);
        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
        path.lineTo(5.0f, 20.0f);
        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        path.lineTo(4.0f, 7.0f);
        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
        path.close();

        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
        return ComposeHelpers.photoLibraryIcon = imageVectorBuilder.build();
    }

    // Packs the drag position as x in the high and y in the low 32 bits.
    public static final long dragPosition(WrapperAdapter adapter) {
        // adapter.wrapped must hold a DragEvent; anything else throws ClassCastException at this
        // cast.
        DragEvent event = (DragEvent) adapter.wrapped;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * D-pad center, Enter and numpad Enter all count as the select key; every other key gives
     * false.
     */
    public static final boolean isSelectKey(KeyEvent event) {
        long key = KeyEvents.getKey(event);
        int keyType = Keys.DEFAULT;
        return Keys.isSameKey(key, Keys.DPAD_CENTER) || Keys.isSameKey(key, Keys.ENTER) || Keys.isSameKey(key, Keys.NUMPAD_ENTER);
    }

    /**
     * The nested-scroll element is appended at the end of modifier's chain, after the elements
     * already in it.
     */
    public static final Modifier2 nestedScroll(Modifier2 modifier, ScrollConnection connection, ScrollDispatcher dispatcher) {
        return modifier.then(new NestedScrollElement(connection, dispatcher));
    }

    /**
     * Draws the image shadowOffsetY on a canvas translated by the offset packed in drawRect and
     * scaled uniformly by pathBounds. This is the same offset-then-scale mapping as toBoundsRect,
     * so image pixels line up with that rectangle. path and shapeMode are passed as both the
     * source pair and the destination pair. Flag 64 in shadowBlurRadius selects opacity 1 instead
     * of 0.45, and flag 128 selects 3 instead of 6 for the draw value.
     */
    public static void drawStrokedShape(DrawScope drawScope, long drawRect, float pathBounds, long path, long shapeMode, AnimatedShape shadowOffsetY, int shadowBlurRadius) {
        float shadowOpacity = (shadowBlurRadius & 64) != 0 ? 1.0f : 0.45f;
        int innerStrokeWidth = (shadowBlurRadius & 128) != 0 ? 3 : 6;
        ServiceHelper dl = drawScope.getDrawContext();
        long j2 = dl.getSize();
        // The size is captured before the transform changes. The finally block passes it back to
        // restoreSize even if drawing throws, so the draw context gets back its earlier size.
        dl.getCanvas().save();
        try {
            WrapperAdapter transform = (WrapperAdapter) dl.transform;
            transform.translate(Float.intBitsToFloat((int) (drawRect >> 32)), Float.intBitsToFloat((int) (drawRect & 4294967295L)));
            transform.scale(pathBounds, pathBounds, 0L);
            DrawScope.drawImage(drawScope, shadowOffsetY, path, shapeMode, path, shapeMode, shadowOpacity, null, innerStrokeWidth, 0, 704);
        } finally {
            PathBuilderOffset.restoreSize(dl, j2);
        }
    }

    /**
     * Empties the slot for i, then checks by identity that it held expected. The slot is cleared
     * before the check, so it ends up EMPTY even on a mismatch; a mismatch raises a runtime error
     * that names both values.
     */
    public static final void removeSlotChecked(DispatchSink writer, int i, Object expected) {
        int index = writer.slotIndexOf(i);
        Object[] slots = writer.slots;
        Object actual = slots[index];
        slots[index] = Composer2.EMPTY;
        if (expected == actual) {
            return;
        }
        ComposeRuntime.runtimeError("Slot table is out of sync (expected " + expected + ", got " + actual + ")");
    }

    /**
     * Hosts a dropdown anchor. content receives a DropdownScope holding the expanded flag, focus
     * handle, three accessibility labels, keyboard, anchor info and the menu width and maximum
     * height, while an onPositioned callback measures the anchor against the window. While
     * expanded, an effect recomputes the menu's maximum height after commit. A side effect hands
     * expanded to the focus handle, and a back handler enabled by expanded runs a DismissAction
     * built on onExpandedChange.
     */
    public static final void DropdownBox(boolean expanded, Function1 onExpandedChange, Modifier2 modifier, ComposableSlot content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1597265892);
        // 0x180 fixes slot 2 as static, so skipping depends on expanded's bits and the caller's
        // flags.
        int dirty = i | (composerImpl.changedBoolean(expanded) ? 4 : 2) | 0x180;
        Modifier2 usedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Configuration configuration = (Configuration) composerImpl.consume(AndroidLocals.CONFIGURATION);
            View view = (View) composerImpl.consume(AndroidLocals.VIEW);
            boolean viewChanged = composerImpl.changed(configuration) | composerImpl.changed(view);
            Object value = composerImpl.rememberedValue();
            EmptyValue empty = Composer2.EMPTY;
            // The window bounds calculator is tied to the current view and rebuilt on a
            // configuration change, so measurements after rotation use the new window.
            if (viewChanged || value == empty) {
                value = new WindowBoundsCalculator(view);
                composerImpl.updateRememberedValue(value);
            }
            WindowBoundsCalculator calculator = (WindowBoundsCalculator) value;
            DensityScope density = (DensityScope) composerImpl.consume(UiLocals.DENSITY);
            // A 48 dp margin in px, shared by the position callback and the expanded effect.
            int verticalMargin = density.roundToPx(48.0f);
            Object anchorValue = composerImpl.rememberedValue();
            if (anchorValue == empty) {
                anchorValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(anchorValue);
            }
            MutableState anchorBounds = (MutableState) anchorValue;
            Object widthValue = composerImpl.rememberedValue();
            if (widthValue == empty) {
                widthValue = new IntState(0);
                composerImpl.updateRememberedValue(widthValue);
            }
            IntState menuWidth = (IntState) widthValue;
            Object heightValue = composerImpl.rememberedValue();
            if (heightValue == empty) {
                heightValue = new IntState(0);
                composerImpl.updateRememberedValue(heightValue);
            }
            IntState menuMaxHeight = (IntState) heightValue;
            Object focusValue = composerImpl.rememberedValue();
            if (focusValue == empty) {
                focusValue = new FocusHandle();
                composerImpl.updateRememberedValue(focusValue);
            }
            FocusHandle focusHandle = (FocusHandle) focusValue;
            KeyboardController keyboard = (KeyboardController) composerImpl.consume(UiLocals.KEYBOARD);
            String expandedLabel = StringResources.get(composerImpl, R.string.m3c_dropdown_menu_expanded);
            String collapsedLabel = StringResources.get(composerImpl, R.string.m3c_dropdown_menu_collapsed);
            String toggleLabel = StringResources.get(composerImpl, R.string.m3c_dropdown_menu_toggle);
            Object anchorInfoValue = composerImpl.rememberedValue();
            if (anchorInfoValue == empty) {
                anchorInfoValue = StateFactory.mutableStateOf(new AnchorInfo());
                composerImpl.updateRememberedValue(anchorInfoValue);
            }
            MutableState anchorInfo = (MutableState) anchorInfoValue;
            Object focusedValue = composerImpl.rememberedValue();
            if (focusedValue == empty) {
                focusedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(focusedValue);
            }
            MutableState focusedState = (MutableState) focusedValue;
            int expandedFlags = dirty & 0xe;
            // The scope is rebuilt when expanded, the calculator or density changes, so content
            // always receives the current expanded value.
            boolean scopeChanged = expandedFlags == 4 | composerImpl.changed(calculator) | composerImpl.changed(density);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeChanged || scopeValue == empty) {
                DropdownScope created = new DropdownScope(focusHandle, expanded, focusedState, expandedLabel, collapsedLabel, toggleLabel, keyboard, anchorInfo, onExpandedChange, menuWidth, menuMaxHeight);
                composerImpl.updateRememberedValue(created);
                scopeValue = created;
            }
            DropdownScope scope = (DropdownScope) scopeValue;
            // The position callback is keyed only on the calculator and the margin; the states it
            // writes to are remembered once, so they survive its rebuilds.
            boolean callbackChanged = composerImpl.changedInstance(calculator) | composerImpl.changedInt(verticalMargin);
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackChanged || callbackValue == empty) {
                AnchorPositionCallback callback = new AnchorPositionCallback(calculator, verticalMargin, anchorBounds, menuWidth, menuMaxHeight);
                composerImpl.updateRememberedValue(callback);
                callbackValue = callback;
            }
            Function1 positionCallback = (Function1) callbackValue;
            FillModifier base = FillModifier.INSTANCE;
            Modifier2 positioned = ModifierMaterializer.onPositioned(base, positionCallback);
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false);
            int keyHash = CompositionUtils.currentKeyHash(composerImpl);
            Int2 locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, positioned);
            TextNode.FACTORY.getClass();
            ComposeNodeFactory constructor = ComposeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_LOCALS, locals);
            NodeSetter setHash = ComposeKeys.SET_HASH;
            // The compound hash is written only on insert or when it differs from the value stored
            // in this slot, which avoids an update on every pass.
            if (composerImpl.inserting || !StringMatcher.areEqual(composerImpl.rememberedValue(), keyHash)) {
                PathBuilderOffset.applyKeyHash(keyHash, composerImpl, keyHash, setHash);
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
            // content runs inside the box node with the scope as receiver; 48 is the change mask
            // passed to it.
            content.invoke(scope, composerImpl, Integer.valueOf(48));
            composerImpl.endGroup(true);
            // Distinct replace-group keys for the expanded and collapsed branches keep the
            // effect's remembered slot separate from the empty branch.
            if (expanded) {
                composerImpl.startReplaceGroup(209894723);
                boolean effectChanged = composerImpl.changedInstance(calculator) | composerImpl.changedInt(verticalMargin);
                Object effectValue = composerImpl.rememberedValue();
                // Rebuilt on the same keys as the position callback, so both use the same
                // calculator and margin.
                if (effectChanged || effectValue == empty) {
                    effectValue = new MenuVisibilityEffect(calculator, verticalMargin, anchorBounds, menuMaxHeight);
                    composerImpl.updateRememberedValue(effectValue);
                }
                FileLookupIcons.onCommit((Function0) effectValue, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(210228190);
                composerImpl.endGroup(false);
            }
            int expandedChanged = expandedFlags == 4 ? 1 : 0;
            Object focusEffect = composerImpl.rememberedValue();
            if (expandedChanged != 0 || focusEffect == empty) {
                // Rebuilt whenever expanded's bits read 4, so the side effect always carries the
                // current expanded value to the focus handle.
                focusEffect = new FocusEffect(expanded, focusHandle, 3);
                composerImpl.updateRememberedValue(focusEffect);
            }
            EffectUtils.sideEffect((Function0) focusEffect, composerImpl);
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new DismissAction(onExpandedChange, 1);
                composerImpl.updateRememberedValue(dismissValue);
            }
            // expandedFlags forwards expanded's bits as the back handler's change mask for its
            // first argument.
            CompositionUtils.backHandler(expanded, (Function0) dismissValue, composerImpl, expandedFlags);
            usedModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new DropdownBoxRestart(expanded, onExpandedChange, usedModifier, content, i, 1);
        }
    }

    /**
     * Emits a clickable, card-colored column with 16 dp rounded corners and 18 dp padding inside
     * the click area. It holds a 28 dp icon with no content description, an 8 dp spacer, and the
     * label in 14 sp primary text. modifier and onClick use slot bits 256 and 2048 here, the
     * reverse of DrawIconWithLabel.
     */
    public static final void IconLabelButton(int i, Composer composer, Function0 onClick, ImageRes icon, Modifier2 modifier, String str) {
        icon.getClass();
        str.getClass();
        onClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-584570946);
        int dirty = i | (composerImpl.changed(icon) ? 4 : 2) | (composerImpl.changed(str) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier2 clipped = ComposeUtils.clip(modifier, PaddingValueUtils.roundedCorner(16.0f));
            CompositionLocalKey paletteLocal = LocalContentColor.palette;
            Modifier2 columnModifier = PaddingUtils.padding(FileLookupIcons.clickable(UiDefaults.background(clipped, ((ColorPalette) composerImpl.consume(paletteLocal)).cardBackground, CoroutineBuildersKt.RECTANGLE), false, null, null, onClick, 15), 0.0f, 18.0f, 1);
            HorizontalAlign alignment = Alignments.CENTER_HORIZONTALLY;
            BoxMeasurer columnPolicy = BoxKt.columnPolicy(Arrangements.TOP, alignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            Int2 locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            TextNode.FACTORY.getClass();
            ComposeNodeFactory constructor = ComposeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_LOCALS, locals);
            ComposeUpdater.setCompositeHash(composerImpl, hashCode, ComposeKeys.SET_HASH);
            ComposeUpdater.runOnAttach(composerImpl, ComposeKeys.ON_ATTACH);
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
            long j = ((ColorPalette) composerImpl.consume(paletteLocal)).primaryText;
            FillModifier base = FillModifier.INSTANCE;
            // dirty & 0xe forwards icon's bits; 0x1b0 marks the null description slot and the size
            // slot as static.
            IconFactory.Icon(icon, null, ModifierFactory.size(base, 28.0f), j, composerImpl, dirty & 0xe | 0x1b0, 0);
            Spacers.spacer(composerImpl, ModifierFactory.height(base, 8.0f));
            // dirty >> 3 & 0xe moves str's bits from slot 1 into slot 0, where Text takes its
            // string.
            TextBlock.Text(str, null, ((ColorPalette) composerImpl.consume(paletteLocal)).primaryText, null, SizeModifiers.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, dirty >> 3 & 0xe | 0x6000, 0, 262122);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ComposeLambda4(icon, str, modifier, onClick, i);
        }
    }

    /**
     * Opens a modal sheet with a remembered sheet state; its body, SheetContent, receives
     * showPreview, mode, onSelect and enabled. mode is compared by ordinal. onDismiss has no
     * change check here, so only its caller-supplied bits take part in the skip test.
     */
    public static final void OptionsSheet(SheetMode mode, Function1 onSelect, Function0 onDismiss, boolean enabled, boolean showPreview, Composer composer, int i) {
        onSelect.getClass();
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1659444514);
        int dirty = i | (composerImpl.changedInt(mode.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(onSelect) ? 32 : 16) | (composerImpl.changedBoolean(enabled) ? 2048 : 1024)
                | (composerImpl.changedBoolean(showPreview) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ImageButtonKt.ModalSheet(onDismiss, null, ImageButtonKt.rememberSheetState(null, composerImpl, 6, 2), 0.0f, false, null, ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(1117030208, new SheetContent(showPreview, mode, onSelect, enabled), composerImpl), composerImpl, 6, 3072, 8122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new SheetRestart(mode, onSelect, onDismiss, enabled, showPreview, i, 3);
        }
    }

    /**
     * Horizontal lazy list over content. 0x16596000 fixes the change bits of the later parameters,
     * so skipping depends on content, modifier, state, the caller's bits, and itemsBuilder, which
     * is checked in a separate mask, dirty1.
     */
    public static final void LazyRowList(RowItemsSpec content, Modifier2 modifier, ListScrollState state, FixedPadding padding, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Function1 itemsBuilder, Composer composer,
            int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(635941664);
        int dirty = i | (composerImpl.changed(content) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16) | (composerImpl.changed(state) ? 256 : 128) | 0x16596000;
        int dirty1;
        if (composerImpl.changedInstance(itemsBuilder)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        OverscrollEffect overscroll;
        FlingBehavior fling;
        VerticalArrangement vertical;
        HorizontalArrangement horizontal;
        // The body runs unless every tracked slot in dirty reads "same" and itemsBuilder's mask
        // reads 2 ("same").
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            composerImpl.startDefaults();
            EmptyValue empty = Composer2.EMPTY;
            int flags;
            int one;
            // On a skipped default pass the arrangements, fling, overscroll and flag passed in are
            // kept. Otherwise they are replaced by START, TOP, a decay fling remembered per decay
            // spec, a remembered overscroll, and true.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                horizontal = horizontalArrangement;
                vertical = verticalArrangement;
                fling = flingBehavior;
                flags = dirty & 0x8e38ffff;
                one = 1;
                overscroll = overscrollEffect;
            } else {
                horizontal = Arrangements.START;
                TopArrangement top = Arrangements.TOP;
                DecaySpec decay = DecaySpecs.remember(composerImpl);
                boolean decayChanged = composerImpl.changed(decay);
                Object flingValue = composerImpl.rememberedValue();
                if (decayChanged || flingValue == empty) {
                    flingValue = new DecayFlingBehavior(decay);
                    composerImpl.updateRememberedValue(flingValue);
                }
                fling = (DecayFlingBehavior) flingValue;
                overscroll = OverscrollEffects.remember(composerImpl);
                vertical = top;
                flags = dirty & 0x8e38ffff;
                z = true;
                one = 1;
            }
            composerImpl.endDefaults();
            int contentFlags = flags & 0xe | 0x30;
            // content's bits decide reuse by the same rule as rememberSlotHolder: 4 forces a
            // rebuild, 0 asks changed(), and any other value keeps the provider.
            int contentChanged = ((contentFlags & 0xe ^ 6) <= 4 || !composerImpl.changed(content)) && (contentFlags & 6) != 4 ? 0 : one;
            Object providerValue = composerImpl.rememberedValue();
            if (contentChanged != 0 || providerValue == empty) {
                providerValue = new ItemProviderHolder(new ItemProviderFactory(content, vertical, 27));
                composerImpl.updateRememberedValue(providerValue);
            }
            ItemProviderHolder provider = (ItemProviderHolder) providerValue;
            int shifted = flags >> 3;
            // The masks move modifier's and state's bits down one slot, because LazyList takes
            // them as its first two arguments, and pass itemsBuilder's bits into the second mask.
            FileLookupIcons.LazyList(modifier, state, provider, padding, false, fling, z, overscroll, vertical, horizontal, itemsBuilder, composerImpl, shifted & 0x70 | (shifted & 0xe | 0x30000) | 0x30c06c00,
                    dirty1 << 3 & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
            horizontal = horizontalArrangement;
            vertical = verticalArrangement;
            fling = flingBehavior;
            overscroll = overscrollEffect;
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new LazyRowRestart(content, modifier, state, padding, horizontal, vertical, fling, z, overscroll, itemsBuilder, i);
        }
    }

    /**
     * Vertical counterpart of LazyRowList, with defaults selected by i1. Bit 4 remembers a fresh
     * scroll state, 8 uses zero padding, 0x20 uses TOP and 0x40 uses START. The change bits of a
     * defaulted state or vertical arrangement are cleared after defaults, because that value may
     * have been replaced.
     */
    public static final void LazyColumnList(ColumnItemsSpec content, Modifier2 modifier, ListScrollState state, PaddingSpec padding, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Function1 itemsBuilder, Composer composer,
            int i, int i1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2072102870);
        int i2 = i | (composerImpl.changed(content) ? 4 : 2);
        // Caller-supplied bits for a slot are kept as they are; the composer is asked only when
        // they are 0.
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int i3;
        ListScrollState usedState;
        if ((i1 & 4) == 0) {
            usedState = state;
            if (composerImpl.changed(state)) {
                i3 = 256;
            } else {
                i3 = 128;
            }
        } else {
            usedState = state;
            i3 = 128;
        }
        int i4 = i2 | i3;
        int paddingDefault = i1 & 8;
        int i6;
        PaddingSpec usedPadding;
        if (paddingDefault != 0) {
            i6 = i4 | 0xc00;
            usedPadding = padding;
        } else {
            usedPadding = padding;
            i6 = i4 | (composerImpl.changed(padding) ? 2048 : 1024);
        }
        int i7 = i6 | 0x6000;
        VerticalArrangement vertical;
        if ((i & 0x30000) == 0) {
            int i8;
            if ((i1 & 0x20) == 0) {
                vertical = verticalArrangement;
                if (composerImpl.changed(verticalArrangement)) {
                    i8 = 131072;
                } else {
                    i8 = 65536;
                }
            } else {
                vertical = verticalArrangement;
                i8 = 65536;
            }
            i7 |= i8;
        } else {
            vertical = verticalArrangement;
        }
        int horizontalDefault = i1 & 0x40;
        HorizontalArrangement horizontal;
        if (horizontalDefault != 0) {
            i7 |= 0x180000;
            horizontal = horizontalArrangement;
        } else if ((i & 0x180000) == 0) {
            horizontal = horizontalArrangement;
            i7 |= composerImpl.changed(horizontalArrangement) ? 1048576 : 524288;
        } else {
            horizontal = horizontalArrangement;
        }
        int i9 = i7 | 0x16400000;
        int i10;
        if (composerImpl.changedInstance(itemsBuilder)) {
            i10 = 4;
        } else {
            i10 = 2;
        }
        int i11 = 1;
        FlingBehavior fling;
        OverscrollEffect overscroll;
        if (composerImpl.shouldExecute(i9 & 1, (i9 & 0x12492493) != 306783378 || (i10 & 3) != 2)) {
            composerImpl.startDefaults();
            EmptyValue empty = Composer2.EMPTY;
            int i12;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i1 & 4) != 0) {
                    i9 &= ~0x380;
                }
                fling = flingBehavior;
                i12 = ((i1 & 0x20) != 0 ? i9 & ~0x70000 : i9) & 0x8e3fffff;
                overscroll = overscrollEffect;
            } else {
                if ((i1 & 4) != 0) {
                    usedState = ListScrollStates.remember(0, 3, composerImpl);
                    i9 &= ~0x380;
                }
                if (paddingDefault != 0) {
                    usedPadding = new FixedPadding(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if ((i1 & 0x20) != 0) {
                    TopArrangement top = Arrangements.TOP;
                    i9 &= ~0x70000;
                    vertical = top;
                }
                if (horizontalDefault != 0) {
                    horizontal = Arrangements.START;
                }
                DecaySpec decay = DecaySpecs.remember(composerImpl);
                boolean decayChanged = composerImpl.changed(decay);
                Object flingValue = composerImpl.rememberedValue();
                if (decayChanged || flingValue == empty) {
                    flingValue = new DecayFlingBehavior(decay);
                    composerImpl.updateRememberedValue(flingValue);
                }
                DecayFlingBehavior decayFling = (DecayFlingBehavior) flingValue;
                overscroll = OverscrollEffects.remember(composerImpl);
                fling = decayFling;
                i12 = i9 & 0x8e3fffff;
                z = true;
            }
            composerImpl.endDefaults();
            int i14 = i12 & 0xe | i12 >> 15 & 0x70;
            // The provider is rebuilt when content or horizontal changed, each checked by the 4/0
            // rule of rememberSlotHolder. Before the check, horizontal's bits are moved from slot
            // 6 into slot 1 of i14.
            int i15 = ((i14 & 0xe ^ 6) > 4 && composerImpl.changed(content) || (i14 & 6) == 4 ? 1 : 0)
                    | (((i14 & 0x70 ^ 0x30) <= 32 || !composerImpl.changed(horizontal)) && (i14 & 0x30) != 32 ? 0 : i11);
            Object providerValue = composerImpl.rememberedValue();
            if (i15 != 0 || providerValue == empty) {
                providerValue = new ItemProviderHolder(new ItemProviderFactory(content, horizontal, 28));
                composerImpl.updateRememberedValue(providerValue);
            }
            ItemProviderHolder provider = (ItemProviderHolder) providerValue;
            int i16 = i12 >> 3;
            // Passes true where LazyRowList passes false, and repacks the remaining change bits
            // into LazyList's parameter order.
            FileLookupIcons.LazyList(modifier, usedState, provider, usedPadding, true, fling, z, overscroll, vertical, horizontal, itemsBuilder, composerImpl,
                    i16 & 0x70 | (i16 & 0xe | 0x30000) | i12 & 0x1c00 | 0xc06000 | i12 << 12 & 0x70000000,
                    i12 >> 18 & 0xe | i10 << 3 & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
            fling = flingBehavior;
            overscroll = overscrollEffect;
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new LazyColumnRestart(content, modifier, usedState, usedPadding, vertical, horizontal, fling, z, overscroll, itemsBuilder, i, i1);
        }
    }

    /**
     * Lays out five slots under one measure policy. content, header, footer, leading and trailing
     * are combined in that fixed order, and a missing slot is replaced by an EmptySlots
     * placeholder so the others keep their positions. The policy and its SlotLayoutState are
     * created once at this call site. content has no change check, so apart from the caller's bits
     * the skip test covers only the other four functions.
     */
    public static final void SlotScaffold(Function2 leading, Function2 trailing, ComposableSlot content, Function2 header, Function2 footer, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-61277522);
        int dirty = i | (composerImpl.changedInstance(leading) ? 4 : 2) | (composerImpl.changedInstance(trailing) ? 32 : 16) | (composerImpl.changedInstance(header) ? 2048 : 1024) | (composerImpl.changedInstance(footer) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object value = composerImpl.rememberedValue();
            EmptyValue empty = Composer2.EMPTY;
            if (value == empty) {
                value = new SlotLayoutState();
                composerImpl.updateRememberedValue(value);
            }
            SlotLayoutState layoutState = (SlotLayoutState) value;
            ComposableSlot combined = ComposableLists.combine(FatArrayObject.listOf(new Function2[]{content, header == null ? EmptySlots.HEADER : header, footer == null ? EmptySlots.FOOTER : footer,
                    leading == null ? EmptySlots.LEADING : leading, trailing == null ? EmptySlots.TRAILING : trailing}));
            Object policyValue = composerImpl.rememberedValue();
            if (policyValue == empty) {
                policyValue = new SlotMeasurePolicy(layoutState);
                composerImpl.updateRememberedValue(policyValue);
            }
            MeasurePolicy policy = (MeasurePolicy) policyValue;
            int keyHash = CompositionUtils.currentKeyHash(composerImpl);
            Int2 locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, FillModifier.INSTANCE);
            TextNode.FACTORY.getClass();
            ComposeNodeFactory constructor = ComposeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, policy);
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_LOCALS, locals);
            NodeSetter setHash = ComposeKeys.SET_HASH;
            // As in DropdownBox, the compound hash is written only on insert or when it differs
            // from the stored value.
            if (composerImpl.inserting || !StringMatcher.areEqual(composerImpl.rememberedValue(), keyHash)) {
                PathBuilderOffset.applyKeyHash(keyHash, composerImpl, keyHash, setHash);
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
            ComposeSetter.invokeAndEnd(0, combined, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new SlotScaffoldRestart(leading, trailing, content, header, footer, i, 9);
        }
    }

    /**
     * Null-checks both serializers with getClass(), then builds the KeyValueSerializer with the
     * constant 1 as its last argument.
     */
    public static final KeyValueSerializer keyValueSerializer(SerializerRef keySerializer, SerializerRef valueSerializer) {
        keySerializer.getClass();
        valueSerializer.getClass();
        return new KeyValueSerializer(keySerializer, valueSerializer, 1);
    }

    /**
     * Opens a modal sheet whose body, SheetBody, receives title, text and onConfirm. dirty >> 6 &
     * 0xe moves onDismiss's bits from slot 2 into slot 0, where ModalSheet takes onDismiss, so the
     * sheet can skip its work when onDismiss did not change.
     */
    public static final void TextInputSheet(String title, Function1 onConfirm, Function0 onDismiss, String text, Composer composer, int i) {
        title.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-420816447);
        int dirty = i | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(onConfirm) ? 32 : 16) | (composerImpl.changedInstance(onDismiss) ? 256 : 128) | (composerImpl.changed(text) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ImageButtonKt.ModalSheet(onDismiss, null, null, 0.0f, false, null, ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(-425135709, new SheetBody(9, title, text, onConfirm), composerImpl), composerImpl, dirty >> 6 & 0xe, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ComposableCallbacks(title, onConfirm, onDismiss, text, i, 15);
        }
    }

    /**
     * Only model and onAction are change-checked. 0x93 covers bit 0 and slots 0 to 2, and 146 is
     * the value at which all three read "same".
     */
    public static final void ActionSheet(SheetModel model, Function0 onDismiss, Function0 onAction, Composer composer, int i) {
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(668456188);
        int dirty = i | (composerImpl.changed(model) ? 4 : 2) | (composerImpl.changedInstance(onAction) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long background = ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground;
            ImageButtonKt.ModalSheet(onDismiss, null, ImageButtonKt.rememberSheetState(null, composerImpl, 6, 2), 0.0f, false, null, background, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(812612702, new SheetBody(10, model, onAction, onDismiss), composerImpl), composerImpl, 6, 3078, 7098);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ActionSheetRestart(model, onDismiss, onAction, i, 26, false);
        }
    }

    /**
     * Provides a remembered SlotHolder for Arrangements.DEFAULT_SLOT through providers, then
     * composes content inside that provided scope together with modifier and a host state that
     * starts as null. Each of the four slots is change-checked only when the caller left its bits
     * at 0.
     */
    public static final void ProvideSlotHost(Modifier2 modifier, LocalProviderFactory providers, ComposableSlot content, Composer composer, int i) {
        ComposableSlot defaultSlot = Arrangements.DEFAULT_SLOT;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-714464401);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changed(providers) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(defaultSlot) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object value = composerImpl.rememberedValue();
            if (value == Composer2.EMPTY) {
                EqualityPolicies policy = EqualityPolicies.STRUCTURAL;
                SnapshotState snapshotState = new SnapshotState(null, policy);
                composerImpl.updateRememberedValue(snapshotState);
                value = snapshotState;
            }
            MutableState hostState = (MutableState) value;
            // dirty >> 6 & 0xe hands the default slot's bits from slot 2 to rememberSlotHolder's
            // slot 0.
            SlotHolder holder = rememberSlotHolder(defaultSlot, composerImpl, dirty >> 6 & 0xe);
            ComposeUtils.provideLocals(providers.provides(holder), ComposableLambdaFactory.composableLambda(274270255, new ComposableCallbacks(modifier, hostState, content, holder, 0), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ProviderRestart(modifier, providers, content, i, 1);
        }
    }

    /**
     * Resolves token to a text style and provides it, with color, to content. 0x38e forwards only
     * the bits of color (slot 0) and content (slot 2); token's slot is dropped, so token never
     * counts as changed in the provide call.
     */
    public static final void ProvideContentStyle(long color, TypographyToken token, Function2 content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-285397024);
        int dirty = i | (composerImpl.changedLong(color) ? 4 : 2) | (composerImpl.changedInstance(content) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ContentStyles.provide(color, TypographyTokens.resolve(token, composerImpl), content, composerImpl, dirty & 0x38e);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new StyleRestart(color, token, content, i, 2);
        }
    }

    /**
     * Same sheet as ContentBox, except that content is change-checked even when the caller already
     * set its bits.
     */
    public static final void ContentSheet(int i, Composer composer, Function0 onDismiss, Function1 content) {
        content.getClass();
        onDismiss.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1246313120);
        int dirty = (composerImpl.changedInstance(content) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ImageButtonKt.ModalSheet(onDismiss, null, null, 0.0f, false, null, ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(1081040126, new ContentRenderer(content, 3), composerImpl), composerImpl, 6, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ContentSheetRestart(content, onDismiss, i, 3);
        }
    }

    /**
     * Opens a modal sheet whose body, SheetBody, receives onSelect, onItemAction and items.
     * onDismiss is not change-checked; ModalSheet gets it with a fixed mask of 6.
     */
    public static final void ListPickerSheet(Function0 onDismiss, Function1 onSelect, List items, Function1 onItemAction, Composer composer, int i) {
        onDismiss.getClass();
        onSelect.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(867440088);
        int dirty = i | (composerImpl.changedInstance(onSelect) ? 32 : 16) | (composerImpl.changedInstance(null) ? 256 : 128) | (composerImpl.changedInstance(items) ? 2048 : 1024)
                | (composerImpl.changedInstance(onItemAction) ? 16384 : 8192);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ImageButtonKt.ModalSheet(onDismiss, null, null, 0.0f, false, null, ((ColorPalette) composerImpl.consume(LocalContentColor.palette)).sheetBackground, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(1374002358, new SheetBody(11, onSelect, onItemAction, items), composerImpl), composerImpl, 6, 3072, 8126);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope s = composerImpl.endRestartGroup();
        if (s != null) {
            s.block = new ComposableCallbacks(onDismiss, onSelect, items, onItemAction, i, 16);
        }
    }

    @Override
    public String toString() {
        // viewType is final and the constructor sets it to 20, so instances always take the
        // getValue branch; a null getValue result throws NullPointerException here.
        switch (viewType) {
            case 20:
                return getValue().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Supplied by subclasses; toString returns the string form of this value.
     */
    public abstract Object getValue();
}
