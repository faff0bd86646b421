/*
 * One function object serving three Compose callbacks, chosen by caseIndex, which each constructor
 * fixes: 0 fills a font list, 1 measures a gap while drawing, 2 fills a two-section picker. The
 * eight fields are untyped slots whose meaning depends on the case, so each branch casts them back
 * to the types its constructor stored. invoke takes the case's receiver, a list scope, a draw
 * scope or an interval content, fills it or reads from it, and returns mf7.a.
 */
package unnamed;

import java.util.List;

public final class StateUpdateLambda implements qo2 {
    /**
     * Selects the branch in invoke: 0, 1 or 2 depending on the constructor used.
     */
    public final int caseIndex;
    public final Object list;
    public final Object secondList;
    public final Object text;
    public final boolean flag;
    public final Object state;
    public final Object target;
    public final Object callbacks;
    public final Object secondText;

    /**
     * Builds case 1; the slot names do not match what is stored, so the casts in invoke show which
     * value sits where.
     */
    public StateUpdateLambda(em1 list, ItemEntry secondList, kq1 text, boolean flag, qo2 state, ue4 target, ue4 callbacks, ue4 secondText) {
        this.caseIndex = 1;
        this.list = list;
        this.secondList = secondList;
        this.text = text;
        this.flag = flag;
        this.state = state;
        this.target = target;
        this.callbacks = callbacks;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                List list = (List) this.list;
                FontListSource present = (FontListSource) this.secondList;
                BrandKitRepository brandKitRepository = (BrandKitRepository) this.text;
                FontListCallbacks fontListCallbacks = (FontListCallbacks) this.state;
                oo2 callback = (oo2) this.callbacks;
                FontListState fontListState = (FontListState) this.secondText;
                ue4 itemState = (ue4) this.target;
                // The list scope must be non-null; getClass() fails at once otherwise.
                pr3 listScope = (pr3) obj;
                listScope.getClass();
                boolean inLiveMode = this.flag;
                // With flag set, an extra item passed with "other" is registered before the font
                // entries.
                if (inLiveMode) {
                    ComposeScreenContent action = new ComposeScreenContent(1, present, brandKitRepository, fontListCallbacks);
                    pr3.c(listScope, "other", new sy0(action, true, 326717520), 2);
                }
                FontListLambdas keyLambda = new FontListLambdas(19);
                // One entry per list element, with key and content type from the adapters over the
                // list and content from FontListItemContent.
                int size = list.size();
                ItemKeyAdapter keyAdapter = new ItemKeyAdapter(keyLambda, list, 6);
                ItemContentTypeAdapter contentTypeAdapter = new ItemContentTypeAdapter(7, list);
                FontListItemContent itemContent = new FontListItemContent(list, present, brandKitRepository, callback, fontListState, itemState);
                sy0 composableLambdaImpl = new sy0(itemContent, true, 802480018);
                ((hr3) listScope).R(size, keyAdapter, contentTypeAdapter, composableLambdaImpl);
                return mf7.a;
            }
            case 1: {
                em1 density = (em1) this.list;
                ItemEntry item = (ItemEntry) this.secondList;
                kq1 previousGap = (kq1) this.text;
                qo2 onGapChange = (qo2) this.state;
                ue4 gapSnapshot = (ue4) this.target;
                ue4 editingGap = (ue4) this.callbacks;
                ue4 stabilizedGap = (ue4) this.secondText;
                tm3 drawWithContent = (tm3) obj;
                drawWithContent.getClass();
                // Only the low 32 bits of the packed l() value (mask 0xFFFFFFFF) are kept as an
                // int and converted by density.P; a packed value whose low half is 120 stores
                // P(120).
                long totalSize = drawWithContent.l();
                float f = density.P((int) (4294967295L & totalSize));

                // The new value is stored in gapSnapshot first; both updates below copy from it.
                gapSnapshot.setValue(new kq1(f));
                // With no item, editingGap follows every new measurement.
                if (item == null) {
                    kq1 value = (kq1) gapSnapshot.getValue();
                    value.getClass();
                    editingGap.setValue(value);
                }
                // Only when no previous gap was given and flag is false does the value become the
                // stabilized gap and reach onGapChange; otherwise the callback is not called.
                boolean measuredGap = previousGap == null;
                boolean shouldStabilize = measuredGap && !this.flag;
                if (shouldStabilize) {
                    kq1 value2 = (kq1) gapSnapshot.getValue();
                    value2.getClass();
                    stabilizedGap.setValue(value2);
                    kq1 value3 = (kq1) gapSnapshot.getValue();
                    value3.getClass();
                    onGapChange.invoke(value3);
                }
                return mf7.a;
            }
            default: {
                List list = (List) this.list;
                List present = (List) this.secondList;
                String selectedCategory = (String) this.text;
                ItemPickerState selection = (ItemPickerState) this.state;
                oc5 onEvent = (oc5) this.callbacks;
                String bottomContentRes = (String) this.secondText;
                EditorObject bottomContentVisible = (EditorObject) this.target;
                xo3 showSecondSection = (xo3) obj;
                showSecondSection.getClass();
                PickerLambdas createKey = new PickerLambdas(19);
                // Section order is fixed: items from list, then the header when flag is set, then
                // items from the second list, then the footer.
                int size = list.size();
                PickerKeyAdapter key = new PickerKeyAdapter(createKey, list, 1);
                PickerContentTypeAdapter contentType = new PickerContentTypeAdapter(9, list);
                // The first section uses PickerItemContent mode 3 and the second mode 2, sharing
                // the selected category, selection and event handler.
                PickerItemContent itemContent = new PickerItemContent(list, selectedCategory, selection, onEvent, 3);
                sy0 firstSectionContent = new sy0(itemContent, true, -1117249557);
                io3 intervalContent = (io3) showSecondSection;
                intervalContent.Q(size, key, contentType, firstSectionContent);

                if (this.flag) {
                    ComposeScreenContent action2 = new ComposeScreenContent(14, bottomContentRes, bottomContentVisible, selection);
                    sy0 headerContent = new sy0(action2, true, 74952389);
                    xo3.b(showSecondSection, null, null, headerContent, 7);
                }
                PickerLambdas secondKey = new PickerLambdas(20);
                int secondSize = present.size();
                PickerKeyAdapter secondKeyAdapter = new PickerKeyAdapter(secondKey, present, 2);
                PickerContentTypeAdapter secondContentType = new PickerContentTypeAdapter(10, present);
                PickerItemContent secondItemContent = new PickerItemContent(present, selectedCategory, selection, onEvent, 2);
                sy0 secondSectionContent = new sy0(secondItemContent, true, -1117249557);
                intervalContent.Q(secondSize, secondKeyAdapter, secondContentType, secondSectionContent);

                // The footer is added on every call, even when both lists are empty.
                xo3.b(showSecondSection, null, new PickerLambdas(21), NavGraphBuilderHelper.footerContent, 5);

                return mf7.a;
            }
        }
    }

    /**
     * Builds case 2; str2 and the EditorObject feed the header, which is added only when z is
     * true.
     */
    public StateUpdateLambda(List list, boolean z, List list2, String str, ItemPickerState itemPickerState, oc5 eventHandler, String str2, EditorObject editorObject) {
        this.caseIndex = 2;
        this.list = list;
        this.flag = z;
        this.secondList = list2;
        this.text = str;
        this.state = itemPickerState;
        this.callbacks = eventHandler;
        this.secondText = str2;
        this.target = editorObject;
    }

    /**
     * Builds case 0; z decides whether the extra "other" item is emitted.
     */
    public StateUpdateLambda(boolean z, List list, FontListSource fontListSource, BrandKitRepository brandKitRepository, FontListCallbacks fontListCallbacks, oo2 callback, FontListState fontListState, ue4 itemState) {
        this.caseIndex = 0;
        this.flag = z;
        this.list = list;
        this.secondList = fontListSource;
        this.text = brandKitRepository;
        this.state = fontListCallbacks;
        this.callbacks = callback;
        this.secondText = fontListState;
        this.target = itemState;
    }
}
