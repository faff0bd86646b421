/*
 * Builds the editor's tool bars with a composer-driven UI API: a scrolling bar of tools for the
 * selected canvas layer, a bar for multi-selection, and the small controls they share.
 * SelectionToolBar takes the controller's selected layer, remembers scroll, highlight, width and
 * coroutine state, and hands them to SelectionTools. SelectionTools reads the layer's LayerInfo,
 * registers the matching tools with addTool, orders them with a ToolOrderComparator built from one
 * of the static name lists, emits them, and then adds forward, backward and pin items. ToolItem,
 * ToolButton, ToolIcon, ToolItemLabel, ToolDivider and ToolSpacer draw single controls, and
 * ToolListSection shows a list whose entries can swap in a nested list. Many helpers throw an
 * uninitialized-property exception while UiHelpers.chrome is null, so it has to be set before
 * these bars are composed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract and without instance state: it only groups composition-local style keys, tool-name
 * order lists and static composable functions.
 */
public abstract class ToolMenuComponents {

    /**
     * Style key that ToolButton consumes and casts to Dp; that value becomes the padding on every
     * side of the button's icon, added after the clip and clickable in the modifier chain.
     */
    public static final StyleKey2 toolPadding = new StyleKey2(0, new IntFactory(10));
    public static final List colorPalette = ListUtils.listOf(new Long[]{4279308561L, 4294967295L, 4288585380L, 4293532509L, 4293482059L, 4294942533L, 4294951499L, 4288405853L, 4281058756L, 4283076834L, 4286340351L, 4289738105L});
    /**
     * The six shared names; each order list below is built by plusAll from these names and a
     * type-specific tail, so these common tools keep the same relative names in every list.
     */
    public static final List basicToolNames = ListUtils.listOf(new String[]{"Opacity", "Flip", "Position", "Blend", "Rotate", "Size"});
    /**
     * Order list for text layers, the shared names plus thirteen text tools; SelectionTools hands
     * it to ToolOrderComparator whenever the selected layer's LayerInfo type is Text.
     */
    public static final ArrayList textToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"Edit", "Font", "TextColor", "Gradient", "Border", "TextBackground", "Curve", "Property", "FontAdjust", "Spacing", "Perspective", "Mask", "Shadow"}));
    /**
     * Same ArrayList object as textToolNames, not a copy, so the text cases of the order choice in
     * SelectionTools give identical ordering with show-all on or off, and changing one list
     * changes the other.
     */
    public static final ArrayList textTools = textToolNames;
    /**
     * Order list for plain image layers, used when the layer is not text, shape or puzzle, has no
     * frameId, is not an overlay, and is neither a video nor a GIF with a source URI.
     */
    public static final ArrayList imageToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"Edit", "Filter", "Adjust", "Blur", "RemoveBg", "Eraser", "Mask", "Corner", "Border", "Crop", "Tint", "FrameTint", "Shadow"}));
    /**
     * Order list for video layers and GIF layers with a non-blank source URI; Audio and Speed
     * appear in this list and in no other.
     */
    public static final ArrayList videoToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"Filter", "Adjust", "Blur", "Eraser", "Mask", "Corner", "Border", "Crop", "Audio", "Speed", "Tint", "FrameTint", "Shadow"}));
    /**
     * Order list chosen by a non-blank frameId, not by the CustomFrame layer type; a CustomFrame
     * layer without a frameId falls through to the overlay, video or image list instead.
     */
    public static final ArrayList frameToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"Filter", "Adjust", "Blur", "Eraser", "Mask", "Tint", "FrameTint", "Shadow"}));
    /**
     * Order list for overlay layers (LayerInfo.isOverlay) that have no frameId and are not text,
     * shape or puzzle layers.
     */
    public static final ArrayList maskToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"Eraser", "Mask", "Tint", "Shadow"}));
    /**
     * Order list for Shape and SvgShape layers; LineStyle and LineEnds, which SelectionTools
     * registers for line shapes, are not in it, so their position is left to ToolOrderComparator.
     */
    public static final ArrayList shapeToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"EditPoints", "ShapeColor", "Gradient", "Corner", "Border", "Mask", "Shadow"}));
    /**
     * Order list for Puzzle layers; the puzzle-specific tools listed here are registered only in
     * the puzzle branch of SelectionTools.
     */
    public static final ArrayList puzzleToolNames = CollectionUtils.plusAll((Iterable) basicToolNames, (Collection) ListUtils.listOf(new String[]{"PuzzleLayout", "PuzzleSpacing", "PuzzleAdjust", "Photos", "PuzzleBackground", "Border", "Mask", "Shadow"}));
    /**
     * Style key that ToolItem consumes as a ToolbarLayoutMode and switches on by ordinal: 0 and 1
     * give the compact column with a rounded clickable area, 2 gives the 78-wide column with a
     * 54-size circular button, and any other ordinal throws from ComposeErrors.invalidBranch.
     */
    public static final StyleKey2 toolbarLayoutMode = new StyleKey2(0, new IntFactory(11));
    /**
     * Style key consumed only in ToolItem's circular layout, where its Dp value sets the icon's
     * size inside the 54-size circle.
     */
    public static final StyleKey2 iconSpacing = new StyleKey2(0, new IntFactory(12));
    /**
     * Style key read by ToolItem as a Boolean; false draws the tint at 0.32 alpha, halves the
     * circle background alpha and disables the click.
     */
    public static final StyleKey2 enabledState = new StyleKey2(0, new IntFactory(13));

    public ToolMenuComponents() {
    }

    /**
     * Appends a name and content pair without looking for an existing entry of the same name;
     * SelectionTools later sorts the registrations and invokes each content once, so a duplicate
     * name would draw that tool twice.
     */
    public static final void addTool(ArrayList receiver, String name, ComposableLambda2 content) {
        receiver.add(new ToolRegistration(name, content));
    }

    /**
     * Shows a list of ToolItemInfo entries through NavGraphBuilderHelper.render while keeping an
     * optional replacement list in remembered state. Entries with children get a remembered
     * ExpandItemAction over that state as their action, and while the state is non-null a trailing
     * entry is appended. title only acts as a reset key for the state; the modifier argument is
     * marked static and is replaced by Modifier3.INSTANCE whenever the body runs.
     */
    public static final void ToolListSection(Rect2 receiver, List items, String title, Modifier4 modifier, Composer composer, int $changed) {
        // getClass on a null reference throws NullPointerException, so these two calls reject null
        // items and title before any composer group is opened.
        items.getClass();
        title.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1222257358);
        // Each parameter owns a three-bit slot in the change mask, the first at bits 1 to 3; a
        // changed value sets the higher pattern (4 here) and an unchanged one the lower (2), and
        // the caller's bits are ORed in.
        int $dirty0 = ($composer.changed(receiver) ? 4 : 2) | $changed;
        List originalItems = items;
        // items takes the second slot, bits 4 to 6: 32 when a different instance arrives, 16
        // otherwise.
        int $dirty1 = $dirty0 | ($composer.changedInstance(items) ? 32 : 16);
        // title is compared only when the caller left its slot (bits 7 and 8) clear; the fourth
        // slot is set to 0xc00 unconditionally, so the modifier never counts as changed.
        int $dirty = (($changed & 0x180) == 0 ? $dirty1 | ($composer.changed(title) ? 256 : 128) : $dirty1) | 0xc00;
        Modifier4 resultModifier;
        // The body may be skipped only when bit 0 is clear and every slot carries its unchanged
        // pattern. Example: unchanged receiver 2, items 16, title 128 and the fixed 0xc00 give a
        // masked value of 2 + 16 + 128 + 1024 = 1170, so the test is false; a changed receiver
        // gives 4, the masked value loses bit 1 and the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Object scopeValue = $composer.rememberedValue();
            EmptyValue empty = ComposeConstants.EMPTY;
            // The coroutine scope is created on the first composition of this slot and reused
            // afterwards; it is passed into the content lambda below.
            if (scopeValue == empty) {
                scopeValue = ContentRenderer.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            // The same scope object is later a key of the content lambda, so a new scope would
            // also rebuild that lambda.
            CoroutineScope scope = (CoroutineScope) scopeValue;
            int titleChanged = ($dirty & 0x380) == 256 ? 1 : 0;
            Object stateValue = $composer.rememberedValue();
            // Recreating the state whenever title's slot reads changed (256) starts the new title
            // with a null list, so a nested list that was showing is dropped when the title
            // changes.
            if (titleChanged != 0 || stateValue == empty) {
                stateValue = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(stateValue);
            }
            // The remembered MutableState3 holds either null or the list shown in place of items;
            // every lambda built below is keyed on this object.
            MutableState3 expandState$delegate = (MutableState3) stateValue;
            $composer.startReplaceGroup(2063271397);
            List expandedItems = (List) expandState$delegate.getValue();
            // While the state holds a list it is shown instead of items; null means the top-level
            // items are shown.
            List displayItems = expandedItems == null ? originalItems : expandedItems;
            $composer.startReplaceGroup(2063273442);
            Iterable displayIterable = (Iterable) displayItems;
            // Capacity comes from collectionSizeOrDefault, with 10 as the fallback when the size
            // is not known.
            ArrayList destination = new ArrayList<>(ListUtils.collectionSizeOrDefault(displayIterable, 10));
            for (ToolItemInfo item : (Iterable<ToolItemInfo>) displayIterable) {
                // Entries with children are rebuilt with the expand lambda as their action;
                // entries without children are added as they are. Each branch opens its own
                // replace group with a distinct key, so their remembered slots do not mix across
                // recompositions.
                if (item.children != null) {
                    $composer.startReplaceGroup(472531331);
                    boolean itemChanged = $composer.changed(expandState$delegate) | $composer.changedInstance(item);
                    Object expandValue = $composer.rememberedValue();
                    // The expand lambda is remembered per entry and rebuilt when either the state
                    // object or the entry instance changes, so an unchanged list reuses the same
                    // lambda objects.
                    if (itemChanged || expandValue == empty) {
                        expandValue = new ExpandItemAction(item, expandState$delegate, 2);
                        $composer.updateRememberedValue(expandValue);
                    }
                    Function0 onExpand = (Function0) expandValue;
                    String label = item.label;
                    boolean enabled = item.enabled;
                    boolean selected = item.selected;
                    ToolIconType iconType = item.iconType;
                    ImageRes icon = item.icon;
                    label.getClass();
                    onExpand.getClass();
                    // The copy keeps label, enabled, selected, iconType and icon, passes null as
                    // its fourth argument and takes onExpand as its last one.
                    item = new ToolItemInfo(label, enabled, selected, null, iconType, icon, onExpand);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(472635522);
                    $composer.end(false);
                }
                destination.add(item);
            }
            // Closes the replace group around the mapping loop; the group opened before the state
            // read is closed only after the trailing-entry choice below.
            $composer.end(false);
            // A non-null state means a nested list is showing, so an extra entry with an empty
            // label, whose action is a remembered ClearLambda over the same state, is appended
            // after the shown entries.
            if ((List) expandState$delegate.getValue() != null) {
                $composer.startReplaceGroup(-1340054481);
                boolean stateChanged = $composer.changed(expandState$delegate);
                Object clearValue = $composer.rememberedValue();
                if (stateChanged || clearValue == empty) {
                    clearValue = new ClearLambda(expandState$delegate, 24);
                    $composer.updateRememberedValue(clearValue);
                }
                Function0 onBack = (Function0) clearValue;
                destination = CollectionUtils.plusAll(destination, (Collection) ListUtils.listOfSingle(new ToolItemInfo("", null, null, onBack, 46)));
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1339938944);
                $composer.end(false);
            }
            $composer.end(false);
            // The content lambda is rebuilt if the shown list instance, the state, the scope or
            // the receiver's slot (bits 1 to 3 reading 4) changed; otherwise the remembered one is
            // reused.
            boolean contentChanged = $composer.changedInstance(destination) | $composer.changed(expandState$delegate) | $composer.changedInstance(scope) | ($dirty & 0xe) == 4;
            Object contentValue = $composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                contentValue = new LambdaDispatcher2(destination, receiver, expandState$delegate, scope, 18);
                $composer.updateRememberedValue(contentValue);
            }
            SuspendFunction2 content = (SuspendFunction2) contentValue;
            Modifier3 defaultModifier = Modifier3.INSTANCE;
            // The body always renders with Modifier3.INSTANCE, and that same value is kept in
            // resultModifier for the restart block.
            NavGraphBuilderHelper.render(defaultModifier, content, $composer, 6, 0);
            resultModifier = defaultModifier;
        } else {
            // When skipped nothing is emitted, and the caller's modifier is kept so the restart
            // block still receives it.
            $composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // With a null scope there is nothing to attach the restart block to, so the method simply
        // ends.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's items and $changed rather than the displayed
            // list, so a re-run rebuilds the display list from the state again.
            endRestartGroup.block = new ToolListSectionUpdate($changed, 12, resultModifier, receiver, items, title);
        }
    }

    /**
     * Adds one layer through ModifierExtensions.applyLayer with a DispatchFunction; MultiSelectBar
     * and SelectionToolBar apply it to their inner content. A null receiver throws
     * NullPointerException from getClass.
     */
    public static final Modifier4 withHorizontalPadding(Modifier4 $this$withHorizontalPadding) {
        $this$withHorizontalPadding.getClass();
        return ModifierExtensions.applyLayer($this$withHorizontalPadding, new DispatchFunction(18));
    }

    /**
     * Draws one ToolItemInfo: an entry with an iconType becomes a ToolIcon, any other becomes a
     * clickable 15sp text label whose colour follows enabled and selected.
     */
    public static final void ToolItemLabel(ToolItemInfo item, Composer composer, int $changed) {
        item.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1803916367);
        int $dirty = ($composer.changedInstance(item) ? 4 : 2) | $changed;
        RecomposeScope endRestartGroup;
        ToolItemLabelUpdate update;
        // Only one slot is tracked, so the body may be skipped when the masked value is 2, meaning
        // the same item instance arrived and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // The icon path returns early, so it ends the restart group and installs its own
            // restart block here; the shared tail at the end of the method is not reached on this
            // path.
            if (item.iconType != null) {
                $composer.startReplaceGroup(-1841581117);
                // ToolIcon gets $default 0, so the item's enabled value is used instead of the
                // default true.
                ToolIcon(item.iconType, item.enabled, item.onClick, $composer, 0, 0);
                $composer.end(false);
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    update = new ToolItemLabelUpdate(item, $changed, 3);
                    endRestartGroup.block = update;
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-1861131887);
            $composer.end(false);
            String label = item.label;
            long textColor;
            // Enabled is tested first, so a disabled entry is drawn at 0.4 alpha of the content
            // colour even when it is also selected; only an enabled, selected entry gets the
            // highlight colour.
            if (!item.enabled) {
                $composer.startReplaceGroup(1603171810);
                textColor = ColorValue.copyWithAlpha(ThemeColors.current($composer).content, 0.4F);
                $composer.end(false);
            } else if (item.selected) {
                $composer.startReplaceGroup(1603173477);
                textColor = ThemeColors.current($composer).highlight;
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1603175450);
                textColor = ThemeColors.current($composer).content;
                $composer.end(false);
            }
            // Label text uses 15sp with the labelWeight font weight from ValueBox.
            long fontSize = HeaderUtils.sp(15);
            ValueBox fontWeight = ValueBox.labelWeight;
            boolean enabled = item.enabled;
            Function0 onClick = item.onClick;
            // clickable comes before the 16 and 13 padding in the chain and uses the entry's
            // enabled flag and onClick, so a disabled label ignores clicks.
            TextBlock.text(label, PaddingUtils.padding(SubscriptionKt.clickable(Modifier3.INSTANCE, enabled, null, null, onClick, 14), 16.0F, 13.0F), textColor, null, fontSize, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, null, $composer, 1597440, 24576, 245672);
        } else {
            $composer.skipToGroupEnd();
        }
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        update = new ToolItemLabelUpdate(item, $changed, 4);
        endRestartGroup.block = update;
    }

    /**
     * Draws an 18 by 9 canvas whose drawing is delegated to ToolDividerLambda, given the divider
     * colour at 0.96 alpha and the isCompact flag.
     */
    public static final void ToolDivider(boolean isCompact, Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1494470697);
        int $dirty = ($composer.changedBoolean(isCompact) ? 4 : 2) | $changed;
        boolean unchanged = false;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            long lineColor = ColorValue.copyWithAlpha(ThemeColors.current($composer).divider, 0.96F);
            Modifier4 modifier$iv = ColorModifiers.sizeWH(Modifier3.INSTANCE, 18.0F, 9.0F);
            // ($dirty & 0xe) == 4 means isCompact's slot reports changed; otherwise the fallback
            // false is used.
            boolean compactChanged = ($dirty & 0xe) == 4 ? true : unchanged;
            boolean $changed$iv = $composer.changedLong(lineColor) | compactChanged;
            Object it$iv = $composer.rememberedValue();
            // The draw lambda is rebuilt when the computed colour or isCompact changes, so a theme
            // colour change also produces a new lambda.
            if ($changed$iv || it$iv == ComposeConstants.EMPTY) {
                it$iv = new ToolDividerLambda(lineColor, isCompact);
                $composer.updateRememberedValue(it$iv);
            }
            // The canvas receives the remembered draw lambda and the 18 by 9 size modifier.
            ComposeUtils.canvas(6, $composer, (Function1) it$iv, modifier$iv);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToolDividerUpdate(isCompact, $changed);
        }
    }

    /**
     * Returns false once UiHelpers.chrome is set; while chrome is null it throws an
     * uninitialized-property exception, so calling it fails fast before chrome is ready.
     */
    public static final boolean useCompactLayout() {
        if (UiHelpers.chrome != null) {
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chrome");
        throw null;
    }

    /**
     * Draws the multi-selection bar: a rounded surface holding a column of a row with the
     * formatted selection count and a Done action, a row of Duplicate, Forward, Backward and
     * Delete buttons, and a hint line. The bar keeps no state of its own; the callbacks are only
     * invoked by its controls.
     */
    public static final void MultiSelectBar(int selectedCount, boolean canForward, boolean canBackward, Function0 onDuplicate, Function0 onForward, Function0 onBackward, Function0 onDelete, Function0 onDone, Dp cornerRadius, Modifier4 visualEffect, Dp shadowElevation, Composer composer, int $changed) {
        // getClass throws NullPointerException on a null callback, so all five callbacks must be
        // non-null.
        onDuplicate.getClass();
        onForward.getClass();
        onBackward.getClass();
        onDelete.getClass();
        onDone.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1396510919);
        // Ten parameters share this mask in three-bit slots, from selectedCount at bits 1 to 3 up
        // to visualEffect at bits 28 to 30; each adds its higher value when changed and its lower
        // one otherwise. shadowElevation does not fit and is tracked in $dirty1.
        int $dirty = $changed | ($composer.changedInt(selectedCount) ? 4 : 2) | ($composer.changedBoolean(canForward) ? 32 : 16)
                | ($composer.changedBoolean(canBackward) ? 256 : 128) | ($composer.changedInstance(onDuplicate) ? 2048 : 1024)
                | ($composer.changedInstance(onForward) ? 16384 : 8192) | ($composer.changedInstance(onBackward) ? 131072 : 65536)
                | ($composer.changedInstance(onDelete) ? 1048576 : 524288) | ($composer.changedInstance(onDone) ? 8388608 : 4194304)
                | ($composer.changed(cornerRadius) ? 67108864 : 33554432)
                | ($composer.changed(visualEffect) ? 536870912 : 268435456);
        int $dirty1 = !$composer.changed(shadowElevation) ? 2 : 4;
        // 0x12492493 keeps bit 0 plus the low bit of each of the ten slots, and 306783378 is that
        // mask without bit 0, the all-unchanged pattern. The body runs if any slot changed, bit 0
        // is set, or shadowElevation changed (its slot reading 4 instead of 2).
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2)) {
            boolean hasSelection;
            // A count of zero or below disables Duplicate and Delete; Forward and Backward follow
            // canForward and canBackward instead.
            if (selectedCount > 0) {
                hasSelection = true;
            } else {
                hasSelection = false;
            }
            Modifier3 base = Modifier3.INSTANCE;
            Modifier4 fillWidth = ColorModifiers.fillMaxWidth(base, 1.0F);
            Modifier4 sizeModifier;
            // A non-null cornerRadius fixes the bar height to its value and wins over
            // shadowElevation, whose value otherwise goes to heightIn; with both null no height
            // modifier is added.
            if (cornerRadius != null) {
                sizeModifier = ColorModifiers.height(base, cornerRadius.value);
            } else if (shadowElevation != null) {
                sizeModifier = ColorModifiers.heightIn(base, shadowElevation.value, 0.0F, 2);
            } else {
                sizeModifier = base;
            }
            // Width is filled before the height and visualEffect modifiers are chained on, and
            // getHorizontalInset's value is passed to paddingSidesDefault twice.
            Modifier4 barModifier = PaddingUtils.paddingSidesDefault(fillWidth.then(sizeModifier).then(visualEffect), getHorizontalInset($composer), 0.0F, getHorizontalInset($composer), 1.0F, 2);
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentKeys.CENTER, false);
            int hash = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap = $composer.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materializeModifier($composer, barModifier);
            ComposeRoot.Companion.getClass();
            NodeFactory factory = ComposeKeys.CONSTRUCTOR;
            // On the first composition inserting is true and a new layout node is created; later
            // passes reuse the existing node. The measure policy, local map, key hash and apply
            // steps run before the modifier is set, and every node started in this method is
            // closed by a matching end(true) further down.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set($composer, setLocalMap, localMap);
            Integer hashValue = hash;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposeUpdater.setCompositeKeyHash($composer, hashValue, setHash);
            NodeAction applyAction = ComposeKeys.APPLY;
            ComposeUpdater.apply($composer, applyAction);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set($composer, setModifier, materialized);
            // The inner surface fills the width, fills the height only when cornerRadius fixed it,
            // is clipped to 18-rounded corners and painted with getToolBorderColor.
            Modifier4 barModifier2 = BackgroundModifiers.background(ClipModifiers.clip(ColorModifiers.fillMaxWidth(base, 1.0F).then(cornerRadius != null ? ColorModifiers.fillMaxHeight(base, 1.0F) : base), DpFactory.rounded(18.0F)), getToolBorderColor($composer), Shapes.RECTANGLE);
            // The call throws while chrome is null.
            withDefaultPadding($composer, barModifier2);
            // Padding values 16, 4, 8 and 8 are applied after the horizontal-padding layer and
            // give the column its inner spacing.
            Modifier4 barContentPadding = PaddingUtils.paddingSides(withHorizontalPadding(barModifier2), 16.0F, 4.0F, 8.0F, 8.0F);
            // The column stacks three children top to bottom: the count row, the action row and
            // the hint text.
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Preconditions3.TOP, AlignmentKeys.START, $composer, 6);
            int hash2 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap2 = $composer.currentCompositionLocalMap();
            Modifier4 materialized2 = ListUtils3.materializeModifier($composer, barContentPadding);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap2);
            ComposeHelpers.setHashAndApply(hash2, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized2);
            Modifier4 topRowModifier = ColorModifiers.fillMaxWidth(base, 1.0F);
            VerticalAlignment centerVertically = AlignmentKeys.CENTER_VERTICALLY;
            // The top row places its children from the leading edge and centres them vertically.
            RowMeasurePolicy topRowPolicy = RowLayouts.rowPolicy(Preconditions3.START, centerVertically, $composer, 48);
            int hash3 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap3 = $composer.currentCompositionLocalMap();
            Modifier4 materialized3 = ListUtils3.materializeModifier($composer, topRowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, topRowPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap3);
            ComposeHelpers.setHashAndApply(hash3, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized3);
            // The count string resource is formatted with selectedCount as its only argument, so
            // the text follows the current selection size.
            String count1 = ArcTextUtils.formattedString(R.string.multi_select_count, new Object[]{selectedCount}, $composer);
            StyleKey2 colorsKey = StyleKeys.LOCAL_COLORS;
            // Colours are read from the LOCAL_COLORS provider at each use, so the count, Done and
            // hint texts take the provided theme colours.
            long countTextColor = ((TextStyleHolder) $composer.consume(colorsKey)).content;
            long countTextSize = HeaderUtils.sp(16);
            ValueBox countWeight = ValueBox.titleWeight;
            TextBlock.text(count1, new ImageRes2(1.0F, true), countTextColor, null, countTextSize, null, countWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    $composer, 1597440, 24576, 245672);
            // Done is clickable text in the accent colour at 16sp inside a 10-rounded clip with 10
            // and 5 padding, and it calls onDone.
            String done = ArcTextUtils.string($composer, R.string.common_done);
            long doneTextColor = ((TextStyleHolder) $composer.consume(colorsKey)).accent;
            long doneTextSize = HeaderUtils.sp(16);
            ValueBox doneWeight = ValueBox.actionWeight;
            TextBlock.text(done, PaddingUtils.padding(SubscriptionKt.clickable(ClipModifiers.clip(base, DpFactory.rounded(10.0F)), false, null, null, onDone, 15), 10.0F, 5.0F), doneTextColor, null, doneTextSize, null,
                    doneWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 1597440, 24576, 245672);
            // Closes the top row node; the two end(true) calls at the end of this branch close the
            // column and the outer box.
            $composer.end(true);
            Modifier4 actionButtonsRowModifier = PaddingUtils.paddingSidesDefault(ColorModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 8.0F, 0.0F, 11);
            // SPACE_BETWEEN spreads the four buttons across the full row width.
            RowMeasurePolicy actionsRowPolicy = RowLayouts.rowPolicy(Preconditions3.SPACE_BETWEEN, centerVertically, $composer, 54);
            int hash4 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap4 = $composer.currentCompositionLocalMap();
            Modifier4 materialized4 = ListUtils3.materializeModifier($composer, actionButtonsRowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, actionsRowPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap4);
            ComposeHelpers.setHashAndApply(hash4, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized4);
            ImageRes duplicateIcon = ImageResources.vectorResource($composer, R.drawable.duplicate);
            String duplicateLabel = ArcTextUtils.string($composer, R.string.tool_duplicate);
            // ToolButton's enabled slot is bits 10 to 12 and its onClick slot bits 13 to 15, so
            // each caller slot is shifted into place. For Duplicate, onDuplicate sits at bits 10
            // to 12 here and a left shift by 3 moves it to 13 to 15; its enabled value is
            // computed, so no slot is passed for it.
            int shiftedDirty = $dirty << 3;
            ToolButton(duplicateIcon, duplicateLabel, 0L, hasSelection, onDuplicate, $composer, shiftedDirty & 0xe000, 4);
            // Forward: canForward at bits 4 to 6 shifted left by 6 lands on 10 to 12, and
            // onForward already sits at 13 to 15. $default 4 lets ToolButton take its tint from
            // the local colours.
            ToolButton(ImageResources.vectorResource($composer, R.drawable.forward), ArcTextUtils.string($composer, R.string.tool_forward), 0L, canForward, onForward, $composer,
                    $dirty << 6 & 0x1c00 | $dirty & 0xe000, 4);
            // Backward: canBackward at bits 7 to 9 shifted left by 3 lands on 10 to 12, and
            // onBackward at 16 to 18 shifted right by 3 lands on 13 to 15.
            ToolButton(ImageResources.vectorResource($composer, R.drawable.backward), ArcTextUtils.string($composer, R.string.tool_backward), 0L, canBackward, onBackward, $composer,
                    shiftedDirty & 0x1c00 | $dirty >> 3 & 0xe000, 4);
            // Delete passes an explicit tint from getDeleteColor with $default 0, and onDelete at
            // bits 19 to 21 shifted right by 6 fills the onClick slot.
            ToolButton(ImageResources.vectorResource($composer, R.drawable.delete), ArcTextUtils.string($composer, R.string.tool_delete), getDeleteColor($composer), hasSelection, onDelete, $composer, $dirty >> 6 & 0xe000, 0);
            $composer.end(true);
            // The hint is drawn at 11sp with a 14sp line height in the provided hint colour, below
            // the action row.
            String hint = ArcTextUtils.string($composer, R.string.multi_select_hint);
            long hintColor = ((TextStyleHolder) $composer.consume(colorsKey)).hint;
            long hintSize = HeaderUtils.sp(11);
            long hintLineHeight = HeaderUtils.sp(14);
            TextBlock.text(hint, PaddingUtils.paddingSidesDefault(ColorModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 8.0F, 0.0F, 11), hintColor, null, hintSize, null, null, null, 0L, null,
                    new OverflowMode(3), hintLineHeight, 2, false, 2, 0, null, null, $composer, 24624, 25008, 238568);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures every argument and the caller's $changed, so a re-run
            // repeats this call with the same inputs.
            endRestartGroup.block = new MultiSelectBarUpdate(selectedCount, canForward, canBackward, onDuplicate, onForward, onBackward, onDelete, onDone, cornerRadius, visualEffect, shadowElevation, $changed);
        }
    }

    /**
     * Hosts the tool row for the controller's selected layer: a rounded, horizontally scrolling
     * row filled by SelectionTools, an 80-wide fade laid over its end, and a circular deselect
     * button aligned to the end. With no selected layer it emits nothing.
     */
    public static final void SelectionToolBar(CanvasController controller, SelectionOptions options, Function0 onEdit, Function1 onToolSelected, Function0 onCrop, Function0 onSecondaryAction, Function0 onEraser, Function0 onPhotos, Function0 onDrawingEdit, Function0 onEditPoints,
            ToolScrollPosition toolScroll, MutableState3 toolScrollState, Composer composer, int $changed) {
        onEdit.getClass();
        onToolSelected.getClass();
        onCrop.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1915562113);
        // Slots run from controller at bits 1 to 3 to onEditPoints at bits 28 to 30; the options
        // slot, bits 4 to 6, is never filled, and toolScroll and toolScrollState have no slot at
        // all.
        int $dirty = $changed | ($composer.changed(controller) ? 4 : 2) | ($composer.changedInstance(onEdit) ? 256 : 128) | ($composer.changedInstance(onToolSelected) ? 2048 : 1024) | ($composer.changedInstance(onCrop) ? 16384 : 8192)
                | ($composer.changedInstance(onSecondaryAction) ? 131072 : 65536) | ($composer.changedInstance(onEraser) ? 1048576 : 524288) | ($composer.changedInstance(onPhotos) ? 8388608 : 4194304)
                | ($composer.changedInstance(onDrawingEdit) ? 67108864 : 33554432) | ($composer.changedInstance(onEditPoints) ? 536870912 : 268435456);
        RecomposeScope endRestartGroup;
        SelectionToolBarUpdate update;
        // 0x12492483 is 0x12492493 without bit 4, and 306783362 is the all-unchanged pattern for
        // the nine remaining slots, so options never forces the body to run.
        if ($composer.shouldExecute($dirty & 1, (0x12492483 & $dirty) != 306783362)) {
            Layer layer = controller.getSelectedLayer();
            // Without a selected layer the restart group is closed here and a restart block is
            // installed before returning, so the composer can still re-run this call.
            if (layer == null) {
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    update = new SelectionToolBarUpdate(controller, options, onEdit, onToolSelected, onCrop, onSecondaryAction, onEraser, onPhotos, onDrawingEdit, onEditPoints, toolScroll, toolScrollState, $changed, 0);
                    endRestartGroup.block = update;
                    return;
                }
                return;
            }
            // The scroll position starts at toolScroll's initial offset; both effects below are
            // keyed on this scroll state.
            ScrollState scrollState = ScrollModifiers.rememberScrollState(toolScroll.getInitialOffset(), 0, $composer);
            boolean scrollChanged = $composer.changed(scrollState);
            Object syncValue = $composer.rememberedValue();
            EmptyValue empty = ComposeConstants.EMPTY;
            if (scrollChanged || syncValue == empty) {
                // ScrollSyncEffect receives scrollState and toolScroll; it is remembered and
                // rebuilt only when the scroll state object changes.
                syncValue = new ScrollSyncEffect(scrollState, toolScroll, null, 5);
                $composer.updateRememberedValue(syncValue);
            }
            // launchEffect gets scrollState as its key, so the effect is relaunched when a
            // different scroll state is remembered.
            ContentRenderer.launchEffect($composer, (SuspendFunction2) syncValue, scrollState);
            boolean scrollChanged2 = $composer.changed(scrollState);
            Object observeValue = $composer.rememberedValue();
            if (scrollChanged2 || observeValue == empty) {
                // ScrollObserverEffect is given toolScrollState together with scrollState and
                // follows the same remember and relaunch rule.
                observeValue = new ScrollObserverEffect(toolScrollState, scrollState, null, 1);
                $composer.updateRememberedValue(observeValue);
            }
            ContentRenderer.launchEffect($composer, (SuspendFunction2) observeValue, scrollState);
            Object scopeValue = $composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ContentRenderer.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object widthValue = $composer.rememberedValue();
            // A float state starting at 0; WidthObserver, attached to the bar through onPlaced
            // further down, is built over it, and ToolSelectAction also receives it.
            FloatState barWidth = (FloatState) (widthValue == empty ? ComposeFactories.createFloatState(0.0F, $composer) : widthValue);
            Object highlightValue = $composer.rememberedValue();
            if (highlightValue == empty) {
                // One ToolHighlightState per composition slot is shared by the select action and
                // the content wrapper, so both work on the same object.
                highlightValue = new ToolHighlightState();
                $composer.updateRememberedValue(highlightValue);
            }
            ToolHighlightState highlightState = (ToolHighlightState) highlightValue;
            Modifier3 base = Modifier3.INSTANCE;
            Modifier4 fillWidth = ColorModifiers.fillMaxWidth(base, 1.0F);
            float inset = getHorizontalInset($composer);
            // Throws while chrome is null, before any layout node is started.
            if (UiHelpers.chrome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chrome");
                throw null;
            }
            // The outer box fills the width with getHorizontalInset's value on the sides and 10
            // vertically.
            Modifier4 rootModifier = PaddingUtils.padding(fillWidth, inset, 10.0F);
            BoxAlignment topStart = AlignmentKeys.TOP_START;
            BoxMeasurePolicy rootPolicy = BoxLayouts.boxPolicy(topStart, false);
            int hash = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap = $composer.currentCompositionLocalMap();
            Modifier4 materialized = ListUtils3.materializeModifier($composer, rootModifier);
            ComposeRoot.Companion.getClass();
            NodeFactory factory = ComposeKeys.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set($composer, setLocalMap, localMap);
            Integer hashValue = hash;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposeUpdater.setCompositeKeyHash($composer, hashValue, setHash);
            NodeAction applyAction = ComposeKeys.APPLY;
            ComposeUpdater.apply($composer, applyAction);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set($composer, setModifier, materialized);
            Modifier4 clipped = ClipModifiers.clip(ColorModifiers.fillMaxWidth(base, 1.0F), DpFactory.rounded(18.0F));
            long barColor = getToolBorderColor($composer);
            ShapeSpec rectangle = Shapes.RECTANGLE;
            // The bar surface: full width, 18-rounded clip and the getToolBorderColor fill; the
            // same colour feeds the fade gradient, so the fade ends in the bar's own colour.
            Modifier4 barBackground = BackgroundModifiers.background(clipped, barColor, rectangle);
            withDefaultPadding($composer, barBackground);
            Object widthObserverValue = $composer.rememberedValue();
            if (widthObserverValue == empty) {
                widthObserverValue = new WidthObserver(barWidth, 0);
                $composer.updateRememberedValue(widthObserverValue);
            }
            // WidthObserver is remembered once, created with barWidth, and attached through
            // onPlaced to the bar surface.
            Modifier4 barModifier = ListUtils3.onPlaced(barBackground, (Function1) widthObserverValue);
            // The bar box aligns its children top-start; the scrolling row and the fade overlay
            // are both its children.
            BoxMeasurePolicy barPolicy = BoxLayouts.boxPolicy(topStart, false);
            int hash2 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap2 = $composer.currentCompositionLocalMap();
            Modifier4 materialized2 = ListUtils3.materializeModifier($composer, barModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, barPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap2);
            ComposeHelpers.setHashAndApply(hash2, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized2);
            // Scrolling is bound to the remembered scroll state, and the horizontal-padding layer
            // is added outside the scroll modifier.
            Modifier4 scrollModifier = withHorizontalPadding(ScrollModifiers.horizontalScroll(ColorModifiers.fillMaxWidth(base, 1.0F), scrollState, false));
            getBarHeightCompact($composer);
            // Padding values 6 and 88 are passed to paddingSidesDefault around the scrolled row,
            // while the 80-wide fade and the 44-size deselect button with its 8 padding are laid
            // over the end of the bar.
            Modifier4 rowModifier = PaddingUtils.paddingSidesDefault(scrollModifier, 6.0F, 0.0F, 88.0F, 0.0F, 10);
            VerticalAlignment centerVertically = AlignmentKeys.CENTER_VERTICALLY;
            // The row starts at the leading edge and centres each tool vertically.
            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Preconditions3.START, centerVertically, $composer, 48);
            int hash3 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap3 = $composer.currentCompositionLocalMap();
            Modifier4 materialized3 = ListUtils3.materializeModifier($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, rowPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap3);
            ComposeHelpers.setHashAndApply(hash3, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized3);
            // Bits 10 to 12 reading 2048 mean onToolSelected changed, which forces a new select
            // action.
            boolean toolSelectedChanged = ($dirty & 0x1c00) == 2048;
            boolean selectChanged = $composer.changed(scrollState) | toolSelectedChanged | $composer.changedInstance(scope);
            Object selectValue = $composer.rememberedValue();
            Object selectAction;
            ToolHighlightState highlight;
            // The select action wraps onToolSelected with the shared highlight, scroll state,
            // toolScroll, scope and barWidth, and is rebuilt when the scroll state, onToolSelected
            // or the scope changes. Both branches assign highlight, so it is definitely set before
            // the wrapper below uses it.
            if (!selectChanged && selectValue != empty) {
                selectAction = selectValue;
                highlight = highlightState;
            } else {
                selectAction = new ToolSelectAction(onToolSelected, highlight = highlightState, scrollState, toolScroll, scope, barWidth);
                $composer.updateRememberedValue(selectAction);
            }
            // onSelect is what SelectionTools receives as its onToolSelected, so tool selections
            // go through ToolSelectAction rather than straight to the caller's callback.
            Function1 onSelect = (Function1) (LambdaBase) selectAction;
            Object wrapperValue = $composer.rememberedValue();
            if (wrapperValue == empty) {
                // The content wrapper is created once with the shared highlight and passed to
                // every tool as toolContent.
                wrapperValue = new ToolContentWrapper(highlight, 0);
                $composer.updateRememberedValue(wrapperValue);
            }
            SuspendFunction2 toolContent = (SuspendFunction2) wrapperValue;
            // controllerBits is reused below to decide whether the deselect action must be
            // rebuilt.
            int controllerBits = $dirty & 0xe;
            // SelectionTools gets its own change bits: controller keeps bits 1 to 3, 0x40 asks for
            // an instance comparison of layer, and the callback slots from onEdit to onEditPoints
            // are copied in place except onToolSelected, whose value here is the new onSelect.
            // $changed1 6 fills toolContent's slot so it is not compared, and $default 2048
            // (0x800) marks showAllTools as defaulted, which SelectionTools resolves to false.
            SelectionTools(controller, layer, onEdit, onSelect, onCrop, onSecondaryAction, onEraser, onPhotos, onDrawingEdit, onEditPoints, toolContent, false, $composer,
                    $dirty & 0x70000000 | (controllerBits | 0x40 | $dirty & 0x380 | 0xe000 & $dirty | 0x70000 & $dirty | 0x380000 & $dirty
                    | 0x1c00000 & $dirty | 0xe000000 & $dirty), 6, 2048);
            // Closes the scrolling row; the fade overlay that follows is a sibling of the row
            // inside the bar box.
            $composer.end(true);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The overlay takes the bar's size without affecting its measurement and aligns its
            // child to the centre end.
            Modifier4 overlayModifier = boxScope.matchParentSize(base);
            BoxAlignment centerEnd = AlignmentKeys.CENTER_END;
            BoxMeasurePolicy overlayPolicy = BoxLayouts.boxPolicy(centerEnd, false);
            int hash4 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap4 = $composer.currentCompositionLocalMap();
            Modifier4 materialized4 = ListUtils3.materializeModifier($composer, overlayModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, overlayPolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap4);
            ComposeHelpers.setHashAndApply(hash4, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized4);
            Modifier4 fillHeight = ColorModifiers.fillMaxHeight(base, 1.0F);
            getBarHeight();
            // Fade at the end of the scrolling tool row
            BoxLayouts.box(BackgroundModifiers.backgroundBrush(ColorModifiers.width(fillHeight, 80.0F), createToolGradient($composer), null, 6), $composer, 0);
            $composer.end(true);
            $composer.end(true);
            // The deselect button is aligned to the centre end of the root box, given symmetric
            // padding of 8 and 0, clipped to a 44-size circle and filled with
            // getDeselectBackgroundColor.
            Modifier4 closeBackground = BackgroundModifiers.background(ClipModifiers.clip(ColorModifiers.size(PaddingUtils.paddingSymmetric(boxScope.align(base, centerEnd), 8.0F, 0.0F, 2), 44.0F), DpFactory.CIRCLE), getDeselectBackgroundColor($composer), rectangle);
            // The deselect action is rebuilt only when the controller's slot reads changed (4).
            int controllerChanged = controllerBits == 4 ? 1 : 0;
            Object deselectValue = $composer.rememberedValue();
            if (controllerChanged != 0 || deselectValue == empty) {
                deselectValue = new DeselectAction(controller, 6);
                $composer.updateRememberedValue(deselectValue);
            }
            // clickable comes after the background, so the whole 44-size circle carries the
            // DeselectAction click.
            Modifier4 closeModifier = SubscriptionKt.clickable(closeBackground, false, null, null, (Function0) deselectValue, 15);
            BoxMeasurePolicy closePolicy = BoxLayouts.boxPolicy(AlignmentKeys.CENTER, false);
            int hash5 = Long.hashCode($composer.compositeKeyHash);
            CompositionContext localMap5 = $composer.currentCompositionLocalMap();
            Modifier4 materialized5 = ListUtils3.materializeModifier($composer, closeModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, closePolicy);
            ComposeUpdater.set($composer, setLocalMap, localMap5);
            ComposeHelpers.setHashAndApply(hash5, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, materialized5);
            ImageRes closeIcon = ImageResources.vectorResource($composer, R.drawable.close);
            String deselectLabel = ArcTextUtils.string($composer, R.string.tool_deselect);
            long closeTint = ((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).content;
            // The close icon is drawn at 22 in the content colour, with the tool_deselect string
            // as its description.
            IconComposables.icon(closeIcon, deselectLabel, ColorModifiers.size(base, 22.0F), closeTint, $composer, 384, 0);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Both restart blocks carry the same arguments; only the final int differs, 0 for the
        // no-layer return and 1 here.
        update = new SelectionToolBarUpdate(controller, options, onEdit, onToolSelected, onCrop, onSecondaryAction, onEraser, onPhotos, onDrawingEdit, onEditPoints, toolScroll, toolScrollState, $changed, 1);
        endRestartGroup.block = update;
    }

    /**
     * Draws a 24-size icon button with a 10-rounded click area padded by the toolPadding value.
     * Bit 4 of $default replaces customTint with the local content colour and bit 8 makes enabled
     * true; a disabled button draws its tint at 0.3 alpha and ignores clicks.
     */
    public static final void ToolButton(ImageRes icon, String label, long customTint, boolean enabled, Function0 onClick, Composer composer, int $changed, int $default) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2123855647);
        int $dirty;
        // A slot is computed only when the caller left it at 0; a caller that already knows the
        // state passes it in $changed and the comparison is skipped.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(label) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            int tintBits;
            // A defaulted tint is recorded as unchanged (128) without comparison, since the passed
            // value is replaced in the defaults block.
            if (($default & 4) == 0 && $composer.changedLong(customTint)) {
                tintBits = 256;
            } else {
                tintBits = 128;
            }
            $dirty |= tintBits;
        }
        int enabledDefault = $default & 8;
        if (enabledDefault != 0) {
            // A defaulted enabled gets 0xc00 in its slot, so it never counts as changed.
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the low bit of all five slots; 9362 (0x2492) is the
        // all-unchanged pattern.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.startDefaults();
            // With bit 0 set and the composer not skipping, the defaults group is skipped and the
            // values are kept as passed; otherwise the defaults are resolved here. In both cases a
            // defaulted tint has its slot bits cleared.
            if (($changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= ~0x380;
                }
            } else {
                if (($default & 4) != 0) {
                    // The local content colour becomes the default tint, so a button without an
                    // explicit tint follows the provided colours.
                    customTint = ((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).content;
                    $dirty &= ~0x380;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            $composer.endDefaults();
            CornerSpec buttonShape = DpFactory.rounded(10.0F);
            Modifier3 base = Modifier3.INSTANCE;
            // The chain clips to 10-rounded corners before clickable and adds the toolPadding
            // value on every side last.
            Modifier4 buttonModifier = PaddingUtils.paddingAll(SubscriptionKt.clickable(ClipModifiers.clip(base, buttonShape), enabled, null, null, onClick, 14), ((Dp) $composer.consume(ToolMenuComponents.toolPadding)).value);
            BoxMeasurePolicy boxPolicy$iv = BoxLayouts.boxPolicy(AlignmentKeys.CENTER, false);
            int hash$iv = Long.hashCode($composer.compositeKeyHash);
            CompositionContext cc = $composer.currentCompositionLocalMap();
            Modifier4 buttonModifier2 = ListUtils3.materializeModifier($composer, buttonModifier);
            ComposeRoot.Companion.getClass();
            NodeFactory factory$iv = ComposeKeys.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, ComposeKeys.SET_MEASURE_POLICY, boxPolicy$iv);
            ComposeUpdater.set($composer, ComposeKeys.SET_LOCAL_MAP, cc);
            ComposeUpdater.setCompositeKeyHash($composer, hash$iv, ComposeKeys.SET_HASH);
            ComposeUpdater.apply($composer, ComposeKeys.APPLY);
            ComposeUpdater.set($composer, ComposeKeys.SET_MODIFIER, buttonModifier2);
            long buttonTint = enabled ? customTint : ColorValue.copyWithAlpha(customTint, 0.3F);
            // The icon and label slots (bits 1 to 6) are forwarded, and 0x180 fills the third slot
            // of the icon call.
            IconComposables.icon(icon, label, ColorModifiers.size(base, 24.0F), buttonTint, $composer, $dirty & 0xe | 0x180 | $dirty & 0x70, 0);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the resolved tint and enabled values together with the
            // caller's $changed and $default.
            endRestartGroup.block = new ToolButtonUpdate(icon, label, customTint, enabled, onClick, $changed, $default);
        }
    }

    /**
     * Draws an icon with a 12sp label as one clickable tool entry. The tint defaults (bit 4) to
     * the local content colour and the modifier (bit 8) to Modifier3.INSTANCE; the enabledState
     * local decides alpha and clickability, and the toolbarLayoutMode local picks between the
     * compact column and the circular button.
     */
    public static final void ToolItem(ImageRes icon, String label, long customTint, Modifier4 modifier, Function0 onClick, Composer composer, int $changed, int $default) {
        Arrangement centerArrangement = Preconditions3.CENTER;
        HorizontalAlignment centerHorizontally = AlignmentKeys.CENTER_HORIZONTALLY;
        // getClass rejects null icon, label and onClick with NullPointerException; only tint and
        // modifier may take defaults.
        icon.getClass();
        label.getClass();
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-395909544);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(icon) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(label) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            int tintBits;
            if (($default & 4) == 0 && $composer.changedLong(customTint)) {
                tintBits = 256;
            } else {
                tintBits = 128;
            }
            $dirty |= tintBits;
        }
        int modifierDefault = $default & 8;
        Modifier4 modifiers;
        // With bit 8 of $default set the modifier slot is marked 0xc00, and the passed modifier is
        // replaced by Modifier3.INSTANCE in the defaults block.
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifiers = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifiers = modifier;
            $dirty |= $composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifiers = modifier;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Same rule as ToolButton: skipped only when all five slots read unchanged and bit 0 is
        // clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            $composer.startDefaults();
            Modifier3 base = Modifier3.INSTANCE;
            if (($changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= ~0x380;
                }
            } else {
                // Resolving defaults here lets callers pass 0L and null for tint and modifier, as
                // SelectionTools does for its forward and backward items.
                if (($default & 4) != 0) {
                    customTint = ((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).content;
                    $dirty &= ~0x380;
                }
                if (modifierDefault != 0) {
                    modifiers = base;
                }
            }
            $composer.endDefaults();
            // Enabled comes from the enabledState local rather than from an argument, so all
            // ToolItems under one provided value share it.
            boolean enabled = (Boolean) $composer.consume(enabledState);
            long adaptedColor;
            if (enabled) {
                adaptedColor = customTint;
            } else {
                // Example: enabled false draws the tint at 0.32 alpha; in the circular layout the
                // button background also drops to 0.5 alpha.
                adaptedColor = ColorValue.copyWithAlpha(customTint, 0.32F);
            }
            StyleKey2 layoutModeKey = ToolMenuComponents.toolbarLayoutMode;
            // The mode is consumed as an enum and switched on its ordinal.
            int ordinal = ((ToolbarLayoutMode) $composer.consume(layoutModeKey)).ordinal();
            float fullAlpha = 1.0F;
            // Ordinals 0 and 1 fall through to the compact branch, 2 builds the circular layout,
            // and any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw ComposeErrors.invalidBranch($composer, 1783034058, false);
                }
                $composer.startReplaceGroup(1783067687);
                // A 78-wide column with 4 vertical padding holds the circle and the label.
                Modifier4 buttonModifier1 = PaddingUtils.paddingSymmetric(ColorModifiers.width(modifiers, 78.0F), 0.0F, 4.0F, 1);
                ColumnMeasurePolicy columnPolicy$iv1 = ColumnLayouts.columnPolicy(centerArrangement, centerHorizontally, $composer, 48);
                int hash$iv$iv2 = Long.hashCode($composer.compositeKeyHash);
                CompositionContext cc$iv2 = $composer.currentCompositionLocalMap();
                Modifier4 buttonModifier3 = ListUtils3.materializeModifier($composer, buttonModifier1);
                ComposeRoot.Companion.getClass();
                NodeFactory factory$iv$iv2 = ComposeKeys.CONSTRUCTOR;
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory$iv$iv2);
                } else {
                    $composer.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                ComposeUpdater.set($composer, setMeasurePolicy, columnPolicy$iv1);
                NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                ComposeUpdater.set($composer, setLocalMap, cc$iv2);
                Integer hashValue = hash$iv$iv2;
                NodeSetter setHash = ComposeKeys.SET_HASH;
                ComposeUpdater.setCompositeKeyHash($composer, hashValue, setHash);
                NodeAction applyAction = ComposeKeys.APPLY;
                ComposeUpdater.apply($composer, applyAction);
                NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                ComposeUpdater.set($composer, setModifier, buttonModifier3);
                // The 54-size circle is clipped, filled with the local buttonBackground colour
                // (0.5 alpha when disabled, 1.0 otherwise) and made clickable with the enabled
                // flag.
                Modifier4 buttonModifier4 = SubscriptionKt.clickable(BackgroundModifiers.background(ClipModifiers.clip(ColorModifiers.size(base, 54.0F), DpFactory.CIRCLE),
                        ColorValue.copyWithAlpha(((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).buttonBackground, !enabled ? 0.5F : fullAlpha), Shapes.RECTANGLE), enabled, null, null, onClick,
                        14);
                BoxMeasurePolicy boxPolicy$iv = BoxLayouts.boxPolicy(AlignmentKeys.CENTER, false);
                int hash$iv$iv3 = Long.hashCode($composer.compositeKeyHash);
                CompositionContext cc$iv3 = $composer.currentCompositionLocalMap();
                Modifier4 buttonModifier5 = ListUtils3.materializeModifier($composer, buttonModifier4);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory$iv$iv2);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, setMeasurePolicy, boxPolicy$iv);
                ComposeUpdater.set($composer, setLocalMap, cc$iv3);
                ComposeHelpers.setHashAndApply(hash$iv$iv3, $composer, setHash, $composer, applyAction);
                ComposeUpdater.set($composer, setModifier, buttonModifier5);
                IconComposables.icon(icon, label, ColorModifiers.size(base, ((Dp) $composer.consume(iconSpacing)).value), adaptedColor, $composer, $dirty & 0x7e, 0);
                // Closes the circle box and adds a 6-high spacer before the label.
                ComposeHelpers.endNodeWithSpacer($composer, true, base, 6.0F, $composer);
                TextBlock.text(label, null, adaptedColor, null, HeaderUtils.sp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        $composer, $dirty >> 3 & 0xe | 0x6000, 24960, 241642);
                $composer.end(true);
                // end(true) closes the column node and end(false) the replace group opened for
                // this branch.
                $composer.end(false);
            } else {
                float tabVerticalPadding = 6.0F;
                float labelSpacing = 4.0F;
                $composer.startReplaceGroup(-560457513);
                int isTab;
                // Tab mode tightens the layout: 6 instead of 10 vertical padding and a 1-high
                // instead of 4-high gap between icon and label.
                if ($composer.consume(layoutModeKey) == ToolbarLayoutMode.Tab) {
                    isTab = 1;
                } else {
                    isTab = 0;
                }
                // Non-Tab modes require chrome and throw while it is null.
                if (isTab == 0 && UiHelpers.chrome == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chrome");
                    throw null;
                }
                // The modifier is clipped to 12-rounded corners and made clickable, then padded by
                // 13 and by 10, or 6 in Tab mode, for the vertical padding.
                Modifier4 buttonModifier = PaddingUtils.padding(SubscriptionKt.clickable(ClipModifiers.clip(modifiers, DpFactory.rounded(12.0F)), enabled, null, null, onClick, 14), 13.0F,
                        isTab == 0 ? 10.0F : tabVerticalPadding);
                // The compact column centres icon and label both horizontally and vertically.
                ColumnMeasurePolicy columnPolicy$iv = ColumnLayouts.columnPolicy(centerArrangement, centerHorizontally, $composer, 48);
                int hash$iv$iv = Long.hashCode($composer.compositeKeyHash);
                CompositionContext cc$iv = $composer.currentCompositionLocalMap();
                Modifier4 buttonModifier2 = ListUtils3.materializeModifier($composer, buttonModifier);
                ComposeRoot.Companion.getClass();
                NodeFactory factory$iv$iv = ComposeKeys.CONSTRUCTOR;
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory$iv$iv);
                } else {
                    $composer.useNode();
                }
                ComposeUpdater.set($composer, ComposeKeys.SET_MEASURE_POLICY, columnPolicy$iv);
                ComposeUpdater.set($composer, ComposeKeys.SET_LOCAL_MAP, cc$iv);
                ComposeUpdater.setCompositeKeyHash($composer, hash$iv$iv, ComposeKeys.SET_HASH);
                ComposeUpdater.apply($composer, ComposeKeys.APPLY);
                ComposeUpdater.set($composer, ComposeKeys.SET_MODIFIER, buttonModifier2);
                IconComposables.icon(icon, label, ColorModifiers.size(base, 24.0F), adaptedColor, $composer, $dirty & 0xe | 0x180 | $dirty & 0x70, 0);
                ImageResources.spacer($composer, ColorModifiers.height(base, isTab != 0 ? 1.0F : labelSpacing));
                TextBlock.text(label, null, adaptedColor, null, HeaderUtils.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        $composer, $dirty >> 3 & 0xe | 0x6000, 0, 262122);
                $composer.end(true);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the resolved modifier; when it was defaulted that is
            // Modifier3.INSTANCE, and bit 8 of $default stays set.
            endRestartGroup.block = new ToolItemUpdate(icon, label, customTint, modifiers, onClick, $changed, $default);
        }
    }

    /**
     * Registers the tools that fit the selected layer, sorts and emits them, and, unless
     * showAllTools resolves true, adds forward, backward and pin items. The layer's LayerInfo
     * picks the branch: text, shape (including SvgShape), CustomFrame, Puzzle, or a generic branch
     * for everything else; then Audio, Speed, Blend, FrameTint and five tools common to all layers
     * are added.
     */
    public static final void SelectionTools(CanvasController controller, Layer layer, Function0 onEdit, Function1 onToolSelected, Function0 onCrop, Function0 onSecondaryAction, Function0 onEraser, Function0 onPhotos, Function0 onDrawingEdit, Function0 onEditPoints,
            SuspendFunction2 toolContent, boolean showAllTools, Composer composer, int $changed, int $changed1, int $default) {
        // pinned is read before any check, so a null layer throws NullPointerException here.
        boolean pinned = layer.pinned;
        onEdit.getClass();
        onToolSelected.getClass();
        onCrop.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1053031029);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(controller) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Bit 0x40 from the caller asks for an instance comparison of layer, as
            // SelectionToolBar sets it; without it a plain changed check is used.
            $dirty |= (($changed & 0x40) == 0 ? $composer.changed(layer) : $composer.changedInstance(layer)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onEdit) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changedInstance(onToolSelected) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onCrop) ? 16384 : 8192;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onEraser) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onPhotos) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onDrawingEdit) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onEditPoints) ? 536870912 : 268435456;
        }
        int $dirty1;
        // toolContent and showAllTools live in $dirty1 because the first mask has no room after
        // onEditPoints.
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer.changedInstance(toolContent) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        // Bit 0x800 of $default marks showAllTools as defaulted: its slot is then fixed at 0x30
        // and its value forced to false below.
        int showAllDefault = $default & 0x800;
        if (showAllDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= $composer.changedBoolean(showAllTools) ? 32 : 16;
        }
        Function0 secondaryAction;
        boolean resolvedShowAll;
        // 0x12482493 leaves out the low bit of the onSecondaryAction slot (0x10000), which is not
        // computed above; $dirty1 & 0x13 checks bit 0 and the low bits of the toolContent and
        // showAllTools slots against 18, the unchanged pattern.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x12482493) != 306717842 || ($dirty1 & 0x13) != 18)) {
            EmptyValue empty = ComposeConstants.EMPTY;
            // Bit 0x20 of $default replaces onSecondaryAction with a remembered IntFactory
            // instance; the resolved action is used only by the restart blocks in this method.
            if (($default & 0x20) != 0) {
                Object defaultAction = $composer.rememberedValue();
                if (defaultAction == empty) {
                    defaultAction = new IntFactory(14);
                    $composer.updateRememberedValue(defaultAction);
                }
                secondaryAction = (Function0) defaultAction;
            } else {
                secondaryAction = onSecondaryAction;
            }
            if (showAllDefault != 0) {
                showAllTools = false;
            }
            // Layer data that is not a LayerInfo leaves info null, so every type flag, hasImage
            // and hasFrame are 0 and only the generic branch runs. Example: on API 29 or higher
            // with showAllTools false that gives Filter, Adjust, Tint, Flip, Border, Blend, Mask,
            // Opacity, Rotate, Size and Position, ordered by the image list, followed by forward,
            // backward and pin.
            Object layerData = layer.data;
            LayerInfo info;
            if (layerData instanceof LayerInfo) {
                info = (LayerInfo) layerData;
            } else {
                info = null;
            }
            int isText = (info != null ? info.type : null) == LayerType.Text ? 1 : 0;
            // An SvgShape layer sets both isSvgShape and isShape, so it takes the shape branch and
            // can also get EditPoints.
            int isSvgShape = (info != null ? info.type : null) == LayerType.SvgShape ? 1 : 0;
            int isShape = (info != null ? info.type : null) != LayerType.Shape && isSvgShape == 0 ? 0 : 1;
            int isFrame = (info != null ? info.type : null) == LayerType.CustomFrame ? 1 : 0;
            // The Context comes from the LOCAL_CONTEXT provider and is used only for the Play
            // services check.
            Context context = (Context) $composer.consume(ResourceKeys.LOCAL_CONTEXT);
            // The Play services check runs on the first composition of this slot only; the Boolean
            // is remembered and reused on every recomposition. A result of 0 is
            // ConnectionResult.SUCCESS.
            Object availabilityValue = $composer.rememberedValue();
            if (availabilityValue == empty) {
                AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
                context.getClass();
                // Background removal needs Google Play services
                availabilityValue = GoogleApiAvailability.e.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
                $composer.updateRememberedValue(availabilityValue);
            }
            boolean playServicesAvailable = (Boolean) availabilityValue;
            // Throws while UiHelpers.config is null, before any tool is registered.
            if (UiHelpers.config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            int isPuzzle;
            if ((info != null ? info.type : null) == LayerType.Puzzle) {
                isPuzzle = 1;
            } else {
                isPuzzle = 0;
            }
            int isOverlay;
            if (info != null && info.isOverlay) {
                isOverlay = 1;
            } else {
                isOverlay = 0;
            }
            MediaType mediaType = info != null ? info.mediaType : null;
            MediaType video = MediaType.Video;
            int isVideo;
            // A video counts only with a non-blank sourceUri; such a layer later gets Audio and
            // Speed.
            if (mediaType == video && !StringUtils.isBlank(info.sourceUri)) {
                isVideo = 1;
            } else {
                isVideo = 0;
            }
            ShapeInfo shapeInfo;
            int isLine;
            // isLine needs a shape layer with a non-null ShapeInfo whose isLine is true; it swaps
            // Corner and Border for LineStyle and drops Shadow.
            if (isShape != 0 && info != null && (shapeInfo = info.shape) != null && shapeInfo.isLine()) {
                isLine = 1;
            } else {
                isLine = 0;
            }
            String frameId;
            int hasFrame;
            // hasFrame needs a non-null, non-blank frameId; it gates several generic tools and the
            // frame order list, and is independent of the CustomFrame type.
            if (info != null && (frameId = info.frameId) != null && !StringUtils.isBlank(frameId)) {
                hasFrame = 1;
            } else {
                hasFrame = 0;
            }
            boolean hasImage;
            // hasImage is false for text layers and for null info; otherwise filePath is used,
            // falling back to sourceUri when filePath is blank, and the chosen string must be
            // non-blank.
            if (info != null && isText == 0) {
                String filePath = info.filePath;
                if (!StringUtils.isBlank(StringUtils.isBlank(filePath) ? info.sourceUri : filePath)) {
                    hasImage = true;
                } else {
                    hasImage = false;
                }
            } else {
                hasImage = false;
            }
            // Tools are only collected here and drawn after sorting, so the order of the addTool
            // calls below does not decide display order.
            ArrayList tools = new ArrayList<>();
            // Text layers: Edit (calling onEdit) only when showAllTools is false, then Font,
            // FontAdjust, TextColor, TextBackground and Property; Spacing and Perspective only
            // with showAllTools; then Curve and Border, and Shadow and Flip only with
            // showAllTools.
            if (isText != 0) {
                // Each if and else opens exactly one replace group, using the same key for every
                // empty branch, and the following endReplaceGroup closes it; a new branch must
                // keep this pairing or the composer's group structure no longer matches.
                $composer.startReplaceGroup(-403208180);
                if (!showAllTools) {
                    if (UiHelpers.chrome == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chrome");
                        throw null;
                    }
                    $composer.startReplaceGroup(-403116420);
                    addTool(tools, "Edit", ComposableLambdas.remember(953039567, new ToolActionButton(13, onEdit), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                addTool(tools, "Font", ComposableLambdas.remember(627560650, new ToolTabContent(onToolSelected, toolContent, 15), $composer));
                addTool(tools, "FontAdjust", ComposableLambdas.remember(1195679347, new ToolTabContent(onToolSelected, toolContent, 16), $composer));
                addTool(tools, "TextColor", ComposableLambdas.remember(1078042578, new ToolTabContent(onToolSelected, toolContent, 17), $composer));
                addTool(tools, "TextBackground", ComposableLambdas.remember(960405809, new ToolOptionContent(onToolSelected, toolContent, 0), $composer));
                addTool(tools, "Property", ComposableLambdas.remember(842769040, new ToolOptionContent(onToolSelected, toolContent, 1), $composer));
                if (!showAllTools) {
                    useCompactLayout();
                    $composer.startReplaceGroup(-442614729);
                } else {
                    $composer.startReplaceGroup(-401351435);
                    addTool(tools, "Spacing", ComposableLambdas.remember(448305976, new ToolOptionContent(onToolSelected, toolContent, 2), $composer));
                    addTool(tools, "Perspective", ComposableLambdas.remember(-1287048351, new ToolOptionContent(onToolSelected, toolContent, 3), $composer));
                }
                $composer.endReplaceGroup();
                addTool(tools, "Curve", ComposableLambdas.remember(725132271, new ToolOptionContent(onToolSelected, toolContent, 4), $composer));
                addTool(tools, "Border", ComposableLambdas.remember(607495502, new ToolOptionContent(onToolSelected, toolContent, 5), $composer));
                if (showAllTools) {
                    $composer.startReplaceGroup(-399798738);
                    addTool(tools, "Shadow", ComposableLambdas.remember(330669207, new ToolOptionContent(onToolSelected, toolContent, 6), $composer));
                    addTool(tools, "Flip", ComposableLambdas.remember(-1404685120, new ToolOptionContent(onToolSelected, toolContent, 7), $composer));
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-442614729);
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            // Shape layers: EditPoints for SvgShape when showAllTools is false, then ShapeColor;
            // lines get LineStyle and, with showAllTools, LineEnds; other shapes get Corner (only
            // with showAllTools), Border and Shadow; Flip only with showAllTools.
            if (isShape != 0) {
                $composer.startReplaceGroup(-399098417);
                if (isSvgShape != 0 && !showAllTools) {
                    $composer.startReplaceGroup(-399099285);
                    // EditPoints uses ToolActionButton with onEditPoints directly instead of going
                    // through onToolSelected.
                    addTool(tools, "EditPoints", ComposableLambdas.remember(-270078664, new ToolActionButton(7, onEditPoints), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                addTool(tools, "ShapeColor", ComposableLambdas.remember(477294707, new ToolOptionContent(onToolSelected, toolContent, 8), $composer));
                // Non-line shapes require UiHelpers.config and throw while it is null.
                if (isLine == 0 && UiHelpers.config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                $composer.startReplaceGroup(-442614729);
                $composer.endReplaceGroup();
                if (isLine != 0) {
                    $composer.startReplaceGroup(-398048912);
                    addTool(tools, "LineStyle", ComposableLambdas.remember(-1367540480, new ToolOptionContent(onToolSelected, toolContent, 9), $composer));
                    if (showAllTools) {
                        $composer.startReplaceGroup(-397590825);
                        addTool(tools, "LineEnds", ComposableLambdas.remember(1923807813, new ToolOptionContent(onToolSelected, toolContent, 10), $composer));
                    } else {
                        $composer.startReplaceGroup(-442614729);
                    }
                    $composer.endReplaceGroup();
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-397212067);
                    if (showAllTools) {
                        $composer.startReplaceGroup(-397070552);
                        addTool(tools, "Corner", ComposableLambdas.remember(-115602980, new ToolOptionContent(onToolSelected, toolContent, 11), $composer));
                    } else {
                        $composer.startReplaceGroup(-442614729);
                    }
                    $composer.endReplaceGroup();
                    addTool(tools, "Border", ComposableLambdas.remember(-445284521, new ToolOptionContent(onToolSelected, toolContent, 12), $composer));
                    $composer.endReplaceGroup();
                }
                if (isLine == 0) {
                    $composer.startReplaceGroup(-396240248);
                    addTool(tools, "Shadow", ComposableLambdas.remember(1547641503, new ToolOptionContent(onToolSelected, toolContent, 13), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                if (showAllTools) {
                    $composer.startReplaceGroup(-395841774);
                    addTool(tools, "Flip", ComposableLambdas.remember(167856190, new ToolOptionContent(onToolSelected, toolContent, 14), $composer));
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-442614729);
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            // CustomFrame layers always get Filter, Adjust, Corner, Shadow and Border; Crop and
            // Tint need media; RemoveBg needs Play services and Image media; Eraser needs Image
            // media; Flip needs media or showAllTools.
            if (isFrame != 0) {
                $composer.startReplaceGroup(-395386539);
                addTool(tools, "Filter", ComposableLambdas.remember(922832018, new ToolOptionContent(onToolSelected, toolContent, 15), $composer));
                addTool(tools, "Adjust", ComposableLambdas.remember(1424053243, new ToolOptionContent(onToolSelected, toolContent, 16), $composer));
                // On API 31 or higher chrome must be set; lower API levels skip the check.
                if (Build.VERSION.SDK_INT >= 31 && UiHelpers.chrome == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chrome");
                    throw null;
                }
                $composer.startReplaceGroup(-442614729);
                $composer.endReplaceGroup();
                if (info != null && ComposeUtils.hasMedia(info)) {
                    $composer.startReplaceGroup(-393919092);
                    addTool(tools, "Crop", ComposableLambdas.remember(457782144, new ToolActionButton(8, onCrop), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                MediaType image = MediaType.Image;
                // In this branch RemoveBg checks only Play services and Image media; unlike the
                // generic branch it does not exclude overlays or layers with a frameId.
                if (playServicesAvailable && info != null && (ComposeUtils.hasMedia(info) && info.mediaType == image)) {
                    $composer.startReplaceGroup(-393281515);
                    addTool(tools, "RemoveBg", ComposableLambdas.remember(-922003169, new ToolOptionContent(onToolSelected, toolContent, 17), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                if (info != null && ComposeUtils.hasMedia(info) && info.mediaType == image) {
                    $composer.startReplaceGroup(-392837378);
                    // Eraser calls onEraser directly through ToolActionButton rather than going
                    // through onToolSelected.
                    addTool(tools, "Eraser", ComposableLambdas.remember(1993178814, new ToolActionButton(9, onEraser), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                if (info != null && ComposeUtils.hasMedia(info)) {
                    $composer.startReplaceGroup(-392431247);
                    addTool(tools, "Tint", ComposableLambdas.remember(613393501, new ToolOptionContent(onToolSelected, toolContent, 18), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                // Flip is kept for any media-backed frame and, with showAllTools, for frames
                // without media as well.
                if (info != null && ComposeUtils.hasMedia(info) || showAllTools) {
                    $composer.startReplaceGroup(-391998766);
                    addTool(tools, "Flip", ComposableLambdas.remember(-766391812, new ToolOptionContent(onToolSelected, toolContent, 19), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                addTool(tools, "Corner", ComposableLambdas.remember(44267930, new ToolOptionContent(onToolSelected, toolContent, 20), $composer));
                addTool(tools, "Shadow", ComposableLambdas.remember(-1335517383, new ToolOptionContent(onToolSelected, toolContent, 21), $composer));
                addTool(tools, "Border", ComposableLambdas.remember(1579664600, new ToolOptionContent(onToolSelected, toolContent, 22), $composer));
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            boolean showAll;
            // Puzzle layers get six puzzle tools; Photos takes showAllTools and onPhotos instead
            // of the tool callbacks, and Flip is added only with showAllTools.
            if (isPuzzle != 0) {
                $composer.startReplaceGroup(-390830779);
                addTool(tools, "PuzzleLayout", ComposableLambdas.remember(1368369329, new ToolOptionContent(onToolSelected, toolContent, 23), $composer));
                addTool(tools, "PuzzleSpacing", ComposableLambdas.remember(1869590554, new ToolOptionContent(onToolSelected, toolContent, 24), $composer));
                addTool(tools, "PuzzleAdjust", ComposableLambdas.remember(489805241, new ToolOptionContent(onToolSelected, toolContent, 25), $composer));
                // showAll is assigned inside the argument list and read by the Flip check below;
                // the else branch assigns it too, so it is always set for the sections that
                // follow.
                addTool(tools, "Photos", ComposableLambdas.remember(-889980072, new PhotosToolContent(showAll = showAllTools, onPhotos, 5), $composer));
                addTool(tools, "Border", ComposableLambdas.remember(2025201911, new ToolOptionContent(onToolSelected, toolContent, 26), $composer));
                addTool(tools, "PuzzleBackground", ComposableLambdas.remember(645416598, new ToolOptionContent(onToolSelected, toolContent, 27), $composer));
                if (showAll) {
                    $composer.startReplaceGroup(-388763854);
                    addTool(tools, "Flip", ComposableLambdas.remember(620995958, new ToolOptionContent(onToolSelected, toolContent, 28), $composer));
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-442614729);
                    $composer.endReplaceGroup();
                }
            } else {
                showAll = showAllTools;
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            MediaType gif = MediaType.Gif;
            // The generic section covers every layer that is not text, shape, CustomFrame or
            // Puzzle, including layers without LayerInfo.
            if (isText == 0 && isShape == 0 && isFrame == 0 && isPuzzle == 0) {
                $composer.startReplaceGroup(-388226283);
                // Drawings get an Edit entry that calls onDrawingEdit, plus a DrawingColor entry.
                if (info != null && ComposeUtils.isDrawing(info)) {
                    $composer.startReplaceGroup(-388288314);
                    addTool(tools, "Edit", ComposableLambdas.remember(1066533269, new ToolActionButton(10, onDrawingEdit), $composer));
                    addTool(tools, "DrawingColor", ComposableLambdas.remember(-668821058, new ToolOptionContent(onToolSelected, toolContent, 29), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                // The generic branch builds its entries with ToolTabContent, while the shape and
                // frame branches use ToolOptionContent; each entry passes its own int.
                addTool(tools, "Filter", ComposableLambdas.remember(1813906640, new ToolTabContent(onToolSelected, toolContent, 0), $composer));
                addTool(tools, "Adjust", ComposableLambdas.remember(-1979839431, new ToolTabContent(onToolSelected, toolContent, 1), $composer));
                if (Build.VERSION.SDK_INT >= 31 && UiHelpers.chrome == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chrome");
                    throw null;
                }
                $composer.startReplaceGroup(-442614729);
                $composer.endReplaceGroup();
                // Crop needs an image path and no frame.
                if (hasImage && hasFrame == 0) {
                    $composer.startReplaceGroup(-386032692);
                    addTool(tools, "Crop", ComposableLambdas.remember(-30928547, new ToolActionButton(11, onCrop), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                // RemoveBg needs Play services, an image, a non-overlay layer, no frame, and media
                // that is neither Video nor Gif.
                if (playServicesAvailable && hasImage && isOverlay == 0 && hasFrame == 0
                        && ((info != null ? info.mediaType : null) != video && (info != null ? info.mediaType : null) != gif)) {
                    $composer.startReplaceGroup(-385414955);
                    addTool(tools, "RemoveBg", ComposableLambdas.remember(-1410713860, new ToolTabContent(onToolSelected, toolContent, 2), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                // Eraser needs an image whose media type is neither Video nor Gif; overlays and
                // framed layers still get it.
                if (hasImage && (info != null ? info.mediaType : null) != video && (info != null ? info.mediaType : null) != gif) {
                    $composer.startReplaceGroup(-384673218);
                    addTool(tools, "Eraser", ComposableLambdas.remember(1504468123, new ToolActionButton(12, onEraser), $composer));
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-442614729);
                    $composer.endReplaceGroup();
                }
                // Tint is left out only for a framed layer when showAll is false or there is no
                // image. Example: frame, showAll true and an image path give Tint; frame and
                // showAll true without an image do not.
                if (hasFrame != 0 && (!showAll || !hasImage)) {
                    $composer.startReplaceGroup(-442614729);
                } else {
                    $composer.startReplaceGroup(-384027023);
                    addTool(tools, "Tint", ComposableLambdas.remember(124682810, new ToolTabContent(onToolSelected, toolContent, 3), $composer));
                }
                $composer.endReplaceGroup();
                // Flip is left out only for a framed layer with showAll false.
                if (hasFrame != 0 && !showAll) {
                    $composer.startReplaceGroup(-442614729);
                } else {
                    $composer.startReplaceGroup(-383443758);
                    addTool(tools, "Flip", ComposableLambdas.remember(-1255102503, new ToolTabContent(onToolSelected, toolContent, 4), $composer));
                }
                $composer.endReplaceGroup();
                // Border is offered only without a frame.
                if (hasFrame == 0) {
                    $composer.startReplaceGroup(-383125016);
                    addTool(tools, "Border", ComposableLambdas.remember(1660079480, new ToolTabContent(onToolSelected, toolContent, 5), $composer));
                } else {
                    $composer.startReplaceGroup(-442614729);
                }
                $composer.endReplaceGroup();
                // Shadow appears only with showAll and only for overlay or framed layers.
                if (showAll && (isOverlay != 0 || hasFrame != 0)) {
                    $composer.startReplaceGroup(-382647864);
                    addTool(tools, "Shadow", ComposableLambdas.remember(280294167, new ToolTabContent(onToolSelected, toolContent, 6), $composer));
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-442614729);
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            // Audio and Speed follow every branch above, so any layer flagged as video gets them,
            // whatever its type.
            if (isVideo != 0) {
                $composer.startReplaceGroup(-382306151);
                addTool(tools, "Audio", ComposableLambdas.remember(-2035523345, new ToolTabContent(onToolSelected, toolContent, 7), $composer));
                addTool(tools, "Speed", ComposableLambdas.remember(-1534302120, new ToolTabContent(onToolSelected, toolContent, 8), $composer));
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            // Blend is registered only on API level 29 or higher.
            if (Build.VERSION.SDK_INT >= 29) {
                $composer.startReplaceGroup(-381343539);
                addTool(tools, "Blend", ComposableLambdas.remember(-1589986034, new ToolTabContent(onToolSelected, toolContent, 9), $composer));
            } else {
                $composer.startReplaceGroup(-442614729);
            }
            $composer.endReplaceGroup();
            if (hasFrame != 0) {
                $composer.startReplaceGroup(-381048791);
                // FrameTintToolContent receives resolvedShowAll and hasImage with the callbacks;
                // resolvedShowAll is assigned in both branches, so the checks below can read it.
                addTool(tools, "FrameTint", ComposableLambdas.remember(-1144448723, new FrameTintToolContent(resolvedShowAll = showAll, hasImage, onToolSelected, toolContent), $composer));
                $composer.endReplaceGroup();
            } else {
                resolvedShowAll = showAll;
                $composer.startReplaceGroup(-442614729);
                $composer.endReplaceGroup();
            }
            // These five tools are added for every layer.
            addTool(tools, "Mask", ComposableLambdas.remember(222991493, new ToolTabContent(onToolSelected, toolContent, 10), $composer));
            addTool(tools, "Opacity", ComposableLambdas.remember(-1766608530, new ToolTabContent(onToolSelected, toolContent, 11), $composer));
            addTool(tools, "Rotate", ComposableLambdas.remember(-1321071219, new ToolTabContent(onToolSelected, toolContent, 12), $composer));
            addTool(tools, "Size", ComposableLambdas.remember(-875533908, new ToolTabContent(onToolSelected, toolContent, 13), $composer));
            addTool(tools, "Position", ComposableLambdas.remember(-429996597, new ToolTabContent(onToolSelected, toolContent, 14), $composer));
            // isGif needs Gif media and a non-blank sourceUri. The order choice below tests text,
            // shape, puzzle, frameId, overlay and then video or GIF in that order, so a shape with
            // a frameId, for example, still uses the shape list.
            int isGif = (info != null ? info.mediaType : null) == gif && !StringUtils.isBlank(info.sourceUri) ? 1 : 0;
            // Order in which the collected tools are shown for this kind of layer
            ArrayList toolOrder = isText != 0 && !resolvedShowAll ? textTools
                    : isText != 0 ? textToolNames
                    : isShape != 0 ? shapeToolNames
                    : isPuzzle != 0 ? puzzleToolNames : hasFrame != 0 ? frameToolNames : isOverlay != 0 ? maskToolNames : isVideo == 0 && isGif == 0 ? imageToolNames : videoToolNames;
            $composer.startReplaceGroup(1650368259);
            // The sorted registrations are iterated inside one replace group, and each content is
            // invoked with the composer and a changed value of 0.
            for (ToolRegistration tool : (List<ToolRegistration>) CollectionUtils.sortedWith(tools, new ToolOrderComparator(0, toolOrder))) {
                tool.content.invoke($composer, Integer.valueOf(0));
            }
            $composer.endReplaceGroup();
            // With showAll resolved true the method ends here: it closes the restart group,
            // installs its restart block and returns without the forward, backward and pin items.
            if (resolvedShowAll) {
                RecomposeScope earlyScope = $composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new SelectionToolsUpdate(controller, layer, onEdit, onToolSelected, onCrop, secondaryAction, onEraser, onPhotos, onDrawingEdit, onEditPoints, toolContent, resolvedShowAll, $changed, $changed1, $default, 0));
                    return;
                }
                return;
            }
            // The forward, backward and pin items require chrome and throw here while it is null.
            if (UiHelpers.chrome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chrome");
                throw null;
            }
            ImageRes forwardIcon = ImageResources.vectorResource($composer, R.drawable.forward);
            String forwardLabel = ArcTextUtils.string($composer, R.string.tool_forward);
            int controllerBits = $dirty & 0xe;
            int layerBits = $dirty & 0x70;
            // The forward action is rebuilt when the controller's slot reads 4, when the layer's
            // slot reads 32, or when bit 0x40 is set and changedInstance(layer) is true.
            int forwardChanged = (controllerBits == 4 ? 1 : 0) | (layerBits != 32 && (($dirty & 0x40) == 0 || !$composer.changedInstance(layer)) ? 0 : 1);
            Object forwardValue = $composer.rememberedValue();
            if (forwardChanged != 0 || forwardValue == empty) {
                // Forward, backward and pin all build LayerOrderAction over the same controller
                // and layer; only the last argument, 0, 1 or 2, differs.
                forwardValue = new LayerOrderAction(controller, layer, 0);
                $composer.updateRememberedValue(forwardValue);
            }
            Function0 onForward = (Function0) forwardValue;
            int noChange = 0;
            // $default 12 defaults both the tint (4) and the modifier (8), so the item takes the
            // local content colour.
            ToolItem(forwardIcon, forwardLabel, 0L, null, onForward, $composer, 0, 12);
            ImageRes backwardIcon = ImageResources.vectorResource($composer, R.drawable.backward);
            String backwardLabel = ArcTextUtils.string($composer, R.string.tool_backward);
            // Backward uses the same rebuild rule as forward.
            int backwardChanged = (controllerBits == 4 ? 1 : 0) | (layerBits != 32 && (($dirty & 0x40) == 0 || !$composer.changedInstance(layer)) ? 0 : 1);
            Object backwardValue = $composer.rememberedValue();
            if (backwardChanged != 0 || backwardValue == empty) {
                backwardValue = new LayerOrderAction(controller, layer, 1);
                $composer.updateRememberedValue(backwardValue);
            }
            ToolItem(backwardIcon, backwardLabel, 0L, null, (Function0) backwardValue, $composer, 0, 12);
            ImageRes pinIcon;
            // A pinned layer shows the unpin icon in the accent colour; an unpinned one shows the
            // pin icon in the content colour.
            if (pinned) {
                $composer.startReplaceGroup(1650389264);
                pinIcon = ImageResources.vectorResource($composer, R.drawable.unpin);
            } else {
                $composer.startReplaceGroup(1650389902);
                pinIcon = ImageResources.vectorResource($composer, R.drawable.pin);
            }
            $composer.endReplaceGroup();
            // The label is the same string whether pinning or unpinning; only icon and tint
            // change.
            String pinLabel = ArcTextUtils.string($composer, R.string.tool_pin);
            long pinTint;
            if (pinned) {
                $composer.startReplaceGroup(1650393874);
                pinTint = ((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).accent;
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1650395508);
                pinTint = ((TextStyleHolder) $composer.consume(StyleKeys.LOCAL_COLORS)).content;
                $composer.endReplaceGroup();
            }
            int pinChanged = (controllerBits == 4 ? 1 : 0) | (layerBits == 32 || ($dirty & 0x40) != 0 && $composer.changedInstance(layer) ? 1 : noChange);
            Object pinValue = $composer.rememberedValue();
            if (pinChanged != 0 || pinValue == empty) {
                pinValue = new LayerOrderAction(controller, layer, 2);
                $composer.updateRememberedValue(pinValue);
            }
            // $default 8 defaults only the modifier, so the pin tint chosen above is used.
            ToolItem(pinIcon, pinLabel, pinTint, null, (Function0) pinValue, $composer, 0, 8);
            if (UiHelpers.chrome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chrome");
                throw null;
            }
            $composer.startReplaceGroup(-442614729);
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
            secondaryAction = onSecondaryAction;
            resolvedShowAll = showAllTools;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the resolved secondary action and showAll value together
            // with the caller's flags.
            endRestartGroup.updateScope(new SelectionToolsUpdate(controller, layer, onEdit, onToolSelected, onCrop, secondaryAction, onEraser, onPhotos, onDrawingEdit, onEditPoints, toolContent, resolvedShowAll, $changed, $changed1, $default, 1));
        }
    }

    /**
     * Draws a clickable 30-size translucent white circle holding a 22-size white arrow chosen by
     * iconType. enabled is forced to true when bit 2 of $default is set.
     */
    public static final void ToolIcon(ToolIconType iconType, boolean enabled, Function0 onClick, Composer composer, int $changed, int $default) {
        iconType.getClass();
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1953003193);
        int $dirty0;
        if (($changed & 6) == 0) {
            // The enum is compared by its ordinal, so any change of value sets the slot to 4.
            $dirty0 = ($composer.changedInt(iconType.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty0 = $changed;
        }
        int enabledDefault = $default & 2;
        int $dirty;
        if (enabledDefault != 0) {
            $dirty = $dirty0 | 0x30;
        } else {
            $dirty = $dirty0 | ($composer.changedBoolean(enabled) ? 32 : 16);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of the three slots; 146 (0x92) is the all-unchanged
        // pattern.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            Modifier3 base = Modifier3.INSTANCE;
            // clickable comes before the 4 and 7 padding in the chain around the circle.
            Modifier4 buttonModifier = PaddingUtils.padding(SubscriptionKt.clickable(base, enabled, null, null, onClick, 14), 4.0F, 7.0F);
            BoxAlignment center = AlignmentKeys.CENTER;
            BoxMeasurePolicy boxPolicy$iv = BoxLayouts.boxPolicy(center, false);
            int hash = Long.hashCode($composer.compositeKeyHash);
            CompositionContext cc = $composer.currentCompositionLocalMap();
            Modifier4 buttonModifier2 = ListUtils3.materializeModifier($composer, buttonModifier);
            ComposeRoot.Companion.getClass();
            NodeFactory factory = ComposeKeys.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set($composer, setMeasurePolicy, boxPolicy$iv);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set($composer, setLocalMap, cc);
            Integer hashValue = hash;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposeUpdater.setCompositeKeyHash($composer, hashValue, setHash);
            NodeAction applyAction = ComposeKeys.APPLY;
            ComposeUpdater.apply($composer, applyAction);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set($composer, setModifier, buttonModifier2);
            Modifier4 circleModifier = ClipModifiers.clip(ColorModifiers.size(base, 30.0F), DpFactory.CIRCLE);
            long iconColor = ColorValue.WHITE;
            // The circle background is white at 0.14 alpha; the arrow itself is drawn in opaque
            // white.
            Modifier4 buttonModifier3 = BackgroundModifiers.background(circleModifier, ColorValue.copyWithAlpha(iconColor, 0.14F), Shapes.RECTANGLE);
            BoxMeasurePolicy boxPolicy$iv2 = BoxLayouts.boxPolicy(center, false);
            int hash$iv$iv = Long.hashCode($composer.compositeKeyHash);
            CompositionContext cc$iv = $composer.currentCompositionLocalMap();
            Modifier4 buttonModifier4 = ListUtils3.materializeModifier($composer, buttonModifier3);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, setMeasurePolicy, boxPolicy$iv2);
            ComposeUpdater.set($composer, setLocalMap, cc$iv);
            ComposeHelpers.setHashAndApply(hash$iv$iv, $composer, setHash, $composer, applyAction);
            ComposeUpdater.set($composer, setModifier, buttonModifier4);
            int ordinal = iconType.ordinal();
            ImageRes arrowIcon;
            // Ordinal 1 takes the right arrow from ContentRenderer, ordinal 0 builds or reuses the
            // left arrow, and any other ordinal goes to Branches.unreachable.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Branches.unreachable();
                    return;
                }
                arrowIcon = ContentRenderer.getArrowRightIcon();
            } else {
                // The left arrow is built once and stored in BoxHelper.cachedIcon; later calls
                // with ordinal 0 reuse that vector and skip the path building.
                arrowIcon = BoxHelper.cachedIcon;
                if (arrowIcon == null) {
                    ImageVectorBuilder $this$ImageVector$iv$iv = new ImageVectorBuilder("AutoMirrored.Rounded.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                            96);
                    int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = new SolidColor(ColorValue.BLACK);
                    PathBuilder path = ComposeFactories.startPath(14.71F, 15.88F, 10.83F, 12.0F);
                    path.lineToRelative(3.88F, -3.88F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.lineTo(8.71F, 11.3F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.lineToRelative(4.59F, 4.59F);
                    path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.curveToRelative(0.38F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                    path.close();
                    ImageVectorBuilder.addPath($this$ImageVector$iv$iv, path.nodes, fill);
                    arrowIcon = $this$ImageVector$iv$iv.build();
                    BoxHelper.cachedIcon = arrowIcon;
                }
            }
            // The arrow is drawn at 22 with no content description.
            IconComposables.icon(arrowIcon, null, ColorModifiers.size(base, 22.0F), iconColor, $composer, 3504, 0);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToolIconUpdate(iconType, enabled, onClick, $changed, $default, 0);
        }
    }

    /**
     * Draws a 1-wide vertical line filling 0.42 of the available height, in the content colour at
     * 0.19 alpha.
     */
    public static final void ToolSpacer(Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(894651119);
        // With no parameters of its own, the body may be skipped only when $changed is 0.
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            Modifier4 modifier$iv = ColorModifiers.fillMaxHeight(ColorModifiers.width(Modifier3.INSTANCE, 1.0F), 0.42F);
            long background$iv = ColorValue.copyWithAlpha(ThemeColors.current($composer).content, 0.19F);
            Modifier4 lineModifier = BackgroundModifiers.background(modifier$iv, background$iv, Shapes.RECTANGLE);
            BoxLayouts.box(lineModifier, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IndexedInvoker($changed);
        }
    }

    /**
     * Returns 80 when chrome is set and throws while it is null.
     */
    public static final float getBarHeight() {
        if (UiHelpers.chrome != null) {
            return 80.0F;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chrome");
        throw null;
    }

    /**
     * Checks chrome, calls getBarHeight inside its own replace group, and returns 88.
     */
    public static final float getBarHeightCompact(Composer composer) {
        if (UiHelpers.chrome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        ComposerImpl it$iv = (ComposerImpl) composer;
        it$iv.startReplaceGroup(-2092417465);
        getBarHeight();
        it$iv.end(false);
        return 88.0F;
    }

    /**
     * Throws while chrome is null; otherwise returns the closeBackground colour from the local
     * colours, read inside its own replace group.
     */
    public static final long getDeselectBackgroundColor(Composer composer) {
        if (UiHelpers.chrome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceGroup(-1714581331);
        long color = ((TextStyleHolder) composer2.consume(StyleKeys.LOCAL_COLORS)).closeBackground;
        composer2.end(false);
        return color;
    }

    /**
     * Returns the receiver as given; a null receiver throws NullPointerException and a null chrome
     * the uninitialized-property exception.
     */
    public static final Modifier4 withDefaultPadding(Composer composer, Modifier4 $this$withDefaultPadding) {
        $this$withDefaultPadding.getClass();
        DpFactory.rounded(18.0F);
        if (UiHelpers.chrome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startReplaceGroup(-843869059);
        $composer.end(false);
        return $this$withDefaultPadding;
    }

    /**
     * Returns the local highlight colour, the same one ToolItemLabel uses for a selected entry;
     * MultiSelectBar passes it as the Delete tint.
     */
    public static final long getDeleteColor(Composer composer) {
        StyleKey2 colorsKey = StyleKeys.LOCAL_COLORS;
        return ((TextStyleHolder) ((ComposerImpl) composer).consume(colorsKey)).highlight;
    }

    /**
     * Builds a three-stop gradient: transparent at 0 and the bar colour at 0.4 and 1.0. If the
     * brush spans the 80-wide fade box, that is 32 units of blend followed by 48 of solid bar
     * colour.
     */
    public static final BrushSpec createToolGradient(Composer composer) {
        long barColor = getToolBorderColor(composer);
        if (UiHelpers.chrome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        // Each stop pairs a Float offset with a ColorValue.
        Pair[] stops = new Pair[3];
        Float start = 0.0F;
        long transparent = ColorValue.TRANSPARENT;
        ColorValue startColor = new ColorValue(transparent);
        stops[0] = new Pair(start, startColor);
        Float middle = 0.4F;
        ColorValue middleColor = new ColorValue(barColor);
        stops[1] = new Pair(middle, middleColor);
        Float end = 1.0F;
        ColorValue endColor = new ColorValue(barColor);
        stops[2] = new Pair(end, endColor);
        return BrushFactory.gradientOf(stops);
    }

    /**
     * Throws while chrome is null; otherwise returns the local surface colour, which serves as the
     * bar background and the fade's solid stops.
     */
    public static final long getToolBorderColor(Composer composer) {
        if (UiHelpers.chrome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceGroup(34576521);
        long color = ((TextStyleHolder) composer2.consume(StyleKeys.LOCAL_COLORS)).surface;
        composer2.end(false);
        return color;
    }

    /**
     * Returns the larger of 24 and half the screen width beyond 640. Example: a 400 width gives
     * (400 - 640) / 2 = -120, so 24; a 1000 width gives 180, leaving 640 between the two insets.
     * The two values meet at a width of 688.
     */
    public static final float getHorizontalInset(Composer composer) {
        StyleKey2 configurationKey = ResourceKeys.LOCAL_CONFIGURATION;
        float screenWidth = ((Configuration) ((ComposerImpl) composer).consume(configurationKey)).screenWidthDp;
        return ((Dp) OutcomeKt.maxDp(new Dp(24.0F), new Dp((screenWidth - 640.0F) / 2.0F))).value;
    }

    /**
     * Returns the tool_spacing string resource id after checking that chrome is set.
     */
    public static final int getSpacingLabelRes() {
        SurfaceState chromeState = UiHelpers.chrome;
        if (chromeState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        if (chromeState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        return R.string.tool_spacing;
    }

}
