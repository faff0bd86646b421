/*
 * A composable item lambda that renders the entry of labels at the given index. It finds the
 * label's group in the pager state, scans that group for the item whose key matches, and draws a
 * divider before every item except the first. It then emits a Tab whose content is a TabItemLambda
 * built from the captured state and the found item. It follows the Compose changed-bit protocol,
 * so it can skip work when neither the scope nor the index changed.
 */
package unnamed;

import java.util.Iterator;

public final class TabItemComposable implements QuadFunction {
    public final LabelList labels;
    public final ItemPickerState pagerState;
    public final ComposeTheme theme;
    public final Invocable1 leadingContent;
    public final Invocable0 trailingContent;
    public final Invocable1 iconContent;
    public final MutableState2 selectedState;
    public final MutableState2 hoverState;
    public final FontLoaderRef indicatorStyle;
    public final MutableState2 activeState;

    public TabItemComposable(LabelList labels, ItemPickerState pagerState, ComposeTheme theme, Invocable1 leadingContent, Invocable0 trailingContent, Invocable1 iconContent, MutableState2 selectedState, MutableState2 hoverState, FontLoaderRef indicatorStyle, MutableState2 activeState) {
        this.labels = labels;
        this.pagerState = pagerState;
        this.theme = theme;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.iconContent = iconContent;
        this.selectedState = selectedState;
        this.hoverState = hoverState;
        this.indicatorStyle = indicatorStyle;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        int index = ((Number) obj2).intValue();
        ComposeContext composer = (ComposeContext) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Bits 0x6 carry the scope's change state: when the caller left them 0, the composer is
        // asked, and 4 marks changed while 2 marks unchanged.
        if ((changed & 6) == 0) {
            dirty = (((ComposeContextImpl) composer).changed(composeScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 do the same for index, with 32 for changed and 16 for unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposeContextImpl) composer).changed(index) ? 32 : 16;
        }
        // The body is skipped only when dirty masked by 0x93 equals 146 (0x92), which means bits 2
        // and 16 for an unchanged scope and index, bit 128 from the caller, and force bit 1 clear.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            String label = (String) this.labels.get(index);
            composerImpl.startReplaceGroup(2068570787);
            ItemPickerState itemPickerState = this.pagerState;
            // A label missing from the state's key index just closes the replace group and draws
            // nothing.
            Integer groupIndex = itemPickerState.getState().indexOfKey(label);
            if (groupIndex != null) {
                int groupPosition = groupIndex;
                // Scans the group's items in order for the first one whose key equals the label,
                // and reports an error when none matches.
                Iterator iterator = ((Iterable) ((LayoutGroup) itemPickerState.getState().groups.get(groupPosition)).items).iterator();
                ItemInfo itemInfo;
                do {
                    if (!iterator.hasNext()) {
                        ComposeException.reportError("Collection contains no element matching the predicate.");
                        return null;
                    }
                    itemInfo = (ItemInfo) iterator.next();
                } while (!EqualityUtils.areEqual(itemInfo.key, label));
                Object value = itemInfo.value;
                // The item value is passed on only if it is an EditorObject, otherwise null is
                // passed.
                EditorObject editorObject = value instanceof EditorObject ? (EditorObject) value : null;
                boolean isSelected = label.equals(itemPickerState.getSelectedKey());
                // The divider and no-divider branches use different group keys, and each group is
                // closed right after, so the two shapes stay apart.
                if (index > 0) {
                    composerImpl.startReplaceGroup(2068620231);
                    // The divider is inset by 52 on one side and takes dividerColor from the style
                    // read through LOCAL_STYLE.
                    SharedHelpers.drawDivider(PaddingUtils.padding(Modifier3.EMPTY, 52.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_STYLE)).dividerColor, composerImpl, 6, 2);
                } else {
                    composerImpl.startReplaceGroup(2057817072);
                }
                composerImpl.endGroup(false);
                FontLoaderRef indicatorStyle = this.indicatorStyle;
                MutableState2 activeState = this.activeState;
                Invocable1 leadingContent = this.leadingContent;
                Invocable0 trailingContent = this.trailingContent;
                Invocable1 iconContent = this.iconContent;
                MutableState2 selectedState = this.selectedState;
                MutableState2 hoverState = this.hoverState;
                ComposableLambda2 tabContent = ComposableLambdaFactory.create(244737688, new TabItemLambda(label, isSelected, itemInfo, itemPickerState, leadingContent, groupPosition, trailingContent, iconContent, selectedState, hoverState, editorObject, indicatorStyle, activeState), composerImpl);
                // Passes the scope's changed bits (dirty & 0xe) plus 0x180000 as the Tab call's
                // changed mask.
                TabComposables.Tab(composeScope, this.theme, label, null, false, null, tabContent, composerImpl, dirty & 0xe | 0x180000);
                composerImpl.endGroup(false);
            } else {
                composerImpl.endGroup(false);
            }
        } else {
            // Nothing changed, so the whole group is kept from the previous composition.
            composerImpl.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
