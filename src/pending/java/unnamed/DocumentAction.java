/*
 * Acts as one Function1 whose behaviour depends on the kind integer. Each invoke casts its
 * argument to the type that kind expects. Most kinds wrap the argument in a small edit function
 * and pass it, with the shared ItemPickerState, to a SelectionEdits, CanvasEdits or ElementEdits
 * helper. A non-null result document is then committed, or previewed for kinds 15 and 16. Kinds 4,
 * 5 and 8 write view state directly, and kind 6 returns a lookup result instead of Unit.
 */
package unnamed;

import java.util.List;

public final class DocumentAction implements Function1 {
    public final int kind;
    public final ItemPickerState state;

    /**
     * The parameter order is state first, then kind. A kind outside 0 to 18, including a negative
     * one, falls through to the default text case.
     */
    public DocumentAction(ItemPickerState itemPickerState, int i) {
        this.kind = i;
        this.state = itemPickerState;
    }

    /**
     * Returns Unit for every kind except 6. An argument of the wrong type for the kind throws
     * ClassCastException at its cast.
     */
    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.a;
        ItemPickerState state = this.state;
        switch (kind) {
            case 0:
                {
                    List list = (List) o;
                    // The getClass() call acts only as a null check, so a null list throws before
                    // any edit is attempted.
                    list.getClass();
                    StripDocument document = SelectionEdits.editSelection(state, new ListArgFunction(1, list));
                    // A null from the edit helper means the edit did not apply, so nothing is
                    // committed.
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 1:
                {
                    StyleOption styleOption = (StyleOption) o;
                    styleOption.getClass();
                    StripDocument document = SelectionEdits.editSelection(state, new StyleArgFunction(0, styleOption));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 2:
                {
                    // Unboxing a null Integer throws NullPointerException here.
                    int intValue = (Integer) o;
                    // Kinds 2 and 3 differ only in the second IntArgFunction argument, 5 versus 6.
                    StripDocument document = CanvasEdits.editCanvas(state, new IntArgFunction(intValue, 5));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 3:
                {
                    int intValue = (Integer) o;
                    StripDocument document = CanvasEdits.editCanvas(state, new IntArgFunction(intValue, 6));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 4:
                {
                    Offset2 offset2 = (Offset2) o;
                    offset2.getClass();
                    // Only the offset field is replaced; the document is not touched and nothing
                    // is committed.
                    state.offset = offset2;
                    return unit;
                }
            case 5:
                {
                    Float value = (Float) o;
                    value.getClass();
                    state.scale.setValue(value);
                    return unit;
                }
            case 6:
                {
                    BorderSpec borderSpec = (BorderSpec) o;
                    borderSpec.getClass();
                    // The lookup result is returned as it is, and nothing is committed.
                    return DocumentOps.lookupElement(state.document(), borderSpec);
                }
            case 7:
                {
                    StripDocument document = (StripDocument) o;
                    document.getClass();
                    // The incoming document is merged into the current one, normalized and
                    // committed. No null check is made on the merged result first.
                    state.commit(DocumentNormalizer.normalize(DocumentOps.merge(state.document(), document)));
                    return unit;
                }
            case 8:
                {
                    Integer integer = (Integer) o;
                    // Calling intValue() only forces a null check before the boxed Integer is
                    // stored.
                    integer.intValue();
                    state.currentIndex.setValue(integer);
                    return unit;
                }
            case 9:
                {
                    boolean booleanValue = (Boolean) o;
                    // Kinds 9, 10 and 11 send the same boolean through the text, shape and image
                    // helpers, with BooleanArgFunction tags 3, 4 and 5.
                    StripDocument document = ElementEdits.editText(state, new BooleanArgFunction(booleanValue, 3));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 10:
                {
                    boolean booleanValue = (Boolean) o;
                    StripDocument document = ElementEdits.editShape(state, new BooleanArgFunction(booleanValue, 4));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 11:
                {
                    boolean booleanValue = (Boolean) o;
                    StripDocument document = ElementEdits.editImage(state, new BooleanArgFunction(booleanValue, 5));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 12:
                {
                    LayoutOption layoutOption = (LayoutOption) o;
                    layoutOption.getClass();
                    // Kinds 12 and 13 differ only in the LayoutArgFunction tag, 0 versus 1.
                    StripDocument document = ElementEdits.editElement(state, new LayoutArgFunction(layoutOption, 0));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 13:
                {
                    LayoutOption layoutOption = (LayoutOption) o;
                    layoutOption.getClass();
                    StripDocument document = ElementEdits.editElement(state, new LayoutArgFunction(layoutOption, 1));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 14:
                {
                    boolean booleanValue = (Boolean) o;
                    // Kind 14 uses the general element helper with boolean tag 2.
                    StripDocument document = ElementEdits.editElement(state, new BooleanArgFunction(booleanValue, 2));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 15:
                {
                    float floatValue = (Float) o;
                    StripDocument document = ElementEdits.editElement(state, new FloatArgFunction(26, floatValue));
                    if (document != null) {
                        // Unlike the other edit kinds, this result goes to preview rather than
                        // commit. Kinds 15 and 16 differ only in the FloatArgFunction tag, 26
                        // versus 20.
                        state.preview(document);
                    }
                    return unit;
                }
            case 16:
                {
                    float floatValue = (Float) o;
                    StripDocument document = ElementEdits.editElement(state, new FloatArgFunction(20, floatValue));
                    if (document != null) {
                        state.preview(document);
                    }
                    return unit;
                }
            case 17:
                {
                    boolean booleanValue = (Boolean) o;
                    // Kinds 17 and 18 use the group helper with boolean tags 0 and 1.
                    StripDocument document = ElementEdits.editGroup(state, new BooleanArgFunction(booleanValue, 0));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) o;
                    StripDocument document = ElementEdits.editGroup(state, new BooleanArgFunction(booleanValue, 1));
                    if (document != null) {
                        state.commit(document);
                    }
                    return unit;
                }
            // Nothing changes unless an element is selected and its content is a TextContent; in
            // every case Unit is returned.
            default:
                {
                    String text = (String) o;
                    text.getClass();
                    BorderSpec selected = state.selectedElement();
                    if (selected != null) {
                        Object content = selected.content;
                        TextContent textContent;
                        if (content instanceof TextContent) {
                            textContent = (TextContent) content;
                        } else {
                            textContent = null;
                        }
                        if (textContent != null) {
                            // The edit goes through the document's updateElement using the
                            // selected element's id, so only that element is transformed in the
                            // rebuilt canvases.
                            state.commit(state.document().updateElement(selected.id, new TextArgFunction(textContent, text, 14)));
                        }
                    }
                    return unit;
                }
        }
    }
}
