/*
 * Builds a one-argument function that either writes a single float into one property of an editor
 * element's ContextProvider or, for kind 11, tests that float. invoke is the only public entry
 * point. Kind 11 is answered there with a Boolean, and every other kind goes to invoke$lambda$0,
 * which switches on kind and returns whatever ContextProvider.copyWith$default produces. Many
 * kinds first pass the provider through a helper such as resetShadow, withDefaultColor or
 * resolveLayerStyle, and then write the value into that helper's result. Both fields are final and
 * set only in the constructor, so one instance always applies the same kind and amount.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Applies a single style value ({@link #amount}) to an editor element; {@link #kind} selects which property is set.
 */
public final class StyleModifier implements Function1 {
    /**
     * Selects the branch in invoke and invoke$lambda$0. Any int is accepted: 11 is answered in
     * invoke, and values with no case of their own (such as 29 or negatives) reach the default
     * branch. Some kinds issue identical calls: 2 and 13, 5 and 20, 9 and 17, and 10 and 21.
     */
    public final int kind;
    /**
     * The value that each branch applies. Most cases store it unchanged. Case 1 passes it through
     * normalizeAmount, case 3 scales it for Puzzle elements, cases 12, 24 and 25 snap small values
     * to zero, case 14 combines it with a color, and kind 11 only tests it.
     */
    public final float amount;

    /**
     * Stores both arguments without any range check, so an unknown kind or an out-of-range amount
     * only shows up when invoke runs.
     */
    public StyleModifier(int i, float f) {
        this.kind = i;
        this.amount = f;
    }

    /**
     * Turns the given provider into the result of one ContextProvider.copyWith$default call chosen
     * by kind. The call carries amount, or a value derived from it, at one argument position. Only
     * invoke calls this method, and it never does so for kind 11. Cases that run a helper first
     * hand that helper's result, not the original provider, to copyWith$default.
     */
    private final Object invoke$lambda$0(ContextProvider contextProvider) {
        switch (this.kind) {
            case 0:
                // Case 0 writes amount straight into the copy, with no helper call and no
                // getClass() null check beforehand.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, this.amount, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -131073, -1, 1048575);
            case 1:
                // The only case that routes amount through AdjustPanelKt.normalizeAmount before it
                // is stored. What gets written is that method's return value, not the raw amount.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, AdjustPanelKt.normalizeAmount(this.amount), 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -134217729, -1, 1048575);
            case 2:
                // This issues exactly the same call as case 13. Cases 6, 19 and 28 write to the
                // same argument position, but only after a helper has run.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, this.amount, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            case 3:
                // The element type is read first, which also fails with a NullPointerException on
                // a null provider. For any type other than Puzzle, amount goes unchanged into a
                // single argument position and the piece list is left alone.
                ElementType elementType = contextProvider.type;
                if (elementType != ElementType.Puzzle) {
                    return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, this.amount, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -262145, -1, -1, 1048575);
                }
                // Puzzle elements scale the value and reset every piece
                float f = this.amount;
                // Dividing by 0.5 and multiplying by 40 comes to amount times 80. For example,
                // 0.25 gives 20, 0.5 gives 40 and 1.0 gives 80.
                float f2 = (f / 0.5f) * 40.0f;
                Iterable<PuzzlePieceModel> iterable = contextProvider.puzzlePieces;
                // ListUtils2.sizeOrDefault, given the pieces and 10, only supplies the list's
                // starting capacity. It does not affect which elements end up in the list.
                ArrayList arrayList = new ArrayList(ListUtils2.sizeOrDefault(iterable, 10));
                for (PuzzlePieceModel puzzlePieceModel : iterable) {
                    // Each piece is copied with -1.0f and mask 127 passed to
                    // PuzzlePieceModel.copy$default. The new list keeps the original count and
                    // order, and an empty piece list yields an empty list.
                    arrayList.add(PuzzlePieceModel.copy$default(puzzlePieceModel, null, null, null, 0.0f, null, null, null, -1.0f, 127));
                }
                // For Puzzle elements the raw amount is not passed at all. Only the scaled value
                // f2 and the rebuilt piece list go into the copy, at positions different from the
                // non-Puzzle branch.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, f2, 0L, 0.0f, null, arrayList, -1, -1, -1, 491519);
            case 4:
                // getClass() throws a NullPointerException here when the provider is null, before
                // normalizeTint receives it. The later cases use the same guard ahead of their
                // helpers.
                contextProvider.getClass();
                // normalizeTint runs first, and amount is then written into the copy of its
                // result, so amount takes precedence over anything the helper put at that
                // position. Case 22 writes the same position after
                // BorderStyleSection.normalizeColor instead.
                return ContextProvider.copyWith$default(AdjustPanelKt.normalizeTint(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, this.amount, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048571);
            case 5:
                contextProvider.getClass();
                // The shadow is reset before the value is applied. The next line reads .shadow
                // from this reset provider, so the new shadow is built on the reset state and not
                // on the caller's original shadow.
                ContextProvider contextProviderResetShadow = EditorObjectUtils.resetShadow(contextProvider);
                // amount is the fifth value given to PatternSection.copy$default, with mask 47,
                // and the resulting shadow goes into the provider copy. Case 20 issues the
                // identical pair of calls.
                return ContextProvider.copyWith$default(contextProviderResetShadow, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow.shadow, false, 0L, 0.0f, 0.0f, this.amount, 0.0f, 47), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 6:
                contextProvider.getClass();
                // withDefaultColor prepares the provider, and amount is then written at the same
                // position used by cases 2, 13, 19 and 28.
                return ContextProvider.copyWith$default(AdjustPanelKt.withDefaultColor(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, this.amount, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            case 7:
                contextProvider.getClass();
                // Follows the same pattern as case 6 but writes to the next float position, which
                // case 27 also uses after withDefaultShadow.
                return ContextProvider.copyWith$default(AdjustPanelKt.withDefaultColor(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, this.amount, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -16385, -1, -1, 1048575);
            case 8:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow2 = EditorObjectUtils.resetShadow(contextProvider);
                // The same shadow-reset pattern as case 5, except that amount is the third value
                // to PatternSection.copy$default, with mask 59.
                return ContextProvider.copyWith$default(contextProviderResetShadow2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow2.shadow, false, 0L, this.amount, 0.0f, 0.0f, 0.0f, 59), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 9:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow3 = EditorObjectUtils.resetShadow(contextProvider);
                // amount is the fourth value to PatternSection.copy$default, with mask 55, the
                // same calls as case 17.
                return ContextProvider.copyWith$default(contextProviderResetShadow3, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow3.shadow, false, 0L, 0.0f, this.amount, 0.0f, 0.0f, 55), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 10:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow7 = EditorObjectUtils.resetShadow(contextProvider);
                // amount is the sixth value to PatternSection.copy$default, with mask 31, the same
                // calls as case 21.
                return ContextProvider.copyWith$default(contextProviderResetShadow7, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow7.shadow, false, 0L, 0.0f, 0.0f, 0.0f, this.amount, 31), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            // The test is strict: 2.9 and -2.9 are stored as 0, while 3.0 and -3.0 are kept as
            // given.
            case 12:
                // Values within 3 of zero snap to zero
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, Math.abs(this.amount) < 3.0f ? 0.0f : this.amount, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -16777217, -1, 1048575);
            case 13:
                // Identical to case 2: no helper runs, and amount goes to the same position with
                // the same masks.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, this.amount, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            case 14:
                // The null guard matters here because frameTintColor is read directly on the next
                // lines.
                contextProvider.getClass();
                // An unset (zero) tint falls back to the first palette color
                long tintColor = contextProvider.frameTintColor;
                // Boxing into a nullable Long lets a zero tint be treated as missing. A stored
                // tint of exactly 0 is therefore never kept and is always replaced by the palette
                // color.
                Long l = tintColor != 0L ? Long.valueOf(tintColor) : null;
                // The chosen base color and amount are passed to BorderStyleSection.withAlpha, and
                // its long result is the only value placed into the copy. The palette entry is
                // read through ItemLists.firstItem and unboxed via Number.longValue.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, BorderStyleSection.withAlpha(l != null ? l.longValue() : ((Number) ItemLists.firstItem(ToolMenuComponents.colorPalette)).longValue(), this.amount), false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, Integer.MAX_VALUE, 1048575);
            case 15:
                contextProvider.getClass();
                // resolveLayerStyle runs before amount is written. Case 23 and the default branch
                // also start from resolveLayerStyle but each writes a different float position.
                return ContextProvider.copyWith$default(BorderStyleSection.resolveLayerStyle(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, this.amount, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, Integer.MAX_VALUE, -1, 1048575);
            case 16:
                contextProvider.getClass();
                // withColorOrDefaultAlpha prepares the provider before amount is written. Case 18
                // writes the same position after withDefaultShadow instead.
                return ContextProvider.copyWith$default(BorderStyleSection.withColorOrDefaultAlpha(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, this.amount, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -65537, -1, -1, 1048575);
            case 17:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow4 = EditorObjectUtils.resetShadow(contextProvider);
                // Identical to case 9: the shadow is reset, then rebuilt with amount as the fourth
                // value, mask 55.
                return ContextProvider.copyWith$default(contextProviderResetShadow4, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow4.shadow, false, 0L, 0.0f, this.amount, 0.0f, 0.0f, 55), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 18:
                contextProvider.getClass();
                // withDefaultShadow runs first, and amount then fills the same position that case
                // 16 uses.
                return ContextProvider.copyWith$default(BorderStyleSection.withDefaultShadow(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, this.amount, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -65537, -1, -1, 1048575);
            case 19:
                contextProvider.getClass();
                // withDefaultShadow runs first, and amount then fills the position shared with
                // cases 2, 6, 13 and 28.
                return ContextProvider.copyWith$default(BorderStyleSection.withDefaultShadow(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, this.amount, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            case 20:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow5 = EditorObjectUtils.resetShadow(contextProvider);
                // Identical to case 5: a reset shadow with amount as the fifth value, mask 47.
                return ContextProvider.copyWith$default(contextProviderResetShadow5, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow5.shadow, false, 0L, 0.0f, 0.0f, this.amount, 0.0f, 47), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 21:
                contextProvider.getClass();
                ContextProvider contextProviderResetShadow6 = EditorObjectUtils.resetShadow(contextProvider);
                // Identical to case 10: a reset shadow with amount as the sixth value, mask 31.
                return ContextProvider.copyWith$default(contextProviderResetShadow6, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, PatternSection.copy$default(contextProviderResetShadow6.shadow, false, 0L, 0.0f, 0.0f, 0.0f, this.amount, 31), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 22:
                contextProvider.getClass();
                // Writes the same position as case 4, but the helper that runs first is
                // BorderStyleSection.normalizeColor rather than normalizeTint.
                return ContextProvider.copyWith$default(BorderStyleSection.normalizeColor(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, this.amount, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048571);
            case 23:
                contextProvider.getClass();
                // Starts from resolveLayerStyle like case 15, but writes the float position two
                // places further along.
                return ContextProvider.copyWith$default(BorderStyleSection.resolveLayerStyle(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, this.amount, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -3, 1048575);
            case 24:
                contextProvider.getClass();
                float f3 = this.amount;
                // Uses the same snap rule as case 12 but a different position. For example, 1.5 is
                // stored as 0 and 45.0 as 45.0.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, Math.abs(f3) < 3.0f ? 0.0f : f3, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -33554433, -1, 1048575);
            case 25:
                contextProvider.getClass();
                float f4 = this.amount;
                // Again the values below 3 in magnitude become 0, this time at a third position.
                // For example, -0.5 gives 0 and -10 stays -10.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, Math.abs(f4) < 3.0f ? 0.0f : f4, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -8388609, -1, 1048575);
            case 26:
                contextProvider.getClass();
                // No helper runs here: amount goes straight into a single float position of the
                // unchanged provider.
                return ContextProvider.copyWith$default(contextProvider, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, this.amount, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -257, 1048575);
            case 27:
                contextProvider.getClass();
                // withDefaultShadow runs first, and amount then fills the position shared with
                // case 7.
                return ContextProvider.copyWith$default(BorderStyleSection.withDefaultShadow(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, this.amount, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -16385, -1, -1, 1048575);
            case 28:
                contextProvider.getClass();
                // withColorOrDefaultAlpha runs first, and amount then fills the position shared
                // with cases 2, 6, 13 and 19.
                return ContextProvider.copyWith$default(BorderStyleSection.withColorOrDefaultAlpha(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, this.amount, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            // Reached by every kind without its own case, for example 29 or a negative number.
            // Kind 11 never arrives here because invoke answers it before delegating. The branch
            // uses resolveLayerStyle and the position just before the one case 23 writes.
            default:
                contextProvider.getClass();
                return ContextProvider.copyWith$default(BorderStyleSection.resolveLayerStyle(contextProvider), null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, this.amount, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -2, 1048575);
        }
    }

    /**
     * Single entry point. The argument's expected type depends on kind: a Float for 11 and a
     * ContextProvider otherwise. The result is a Boolean for 11 and the value built by
     * invoke$lambda$0 otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        // Kind 11 is checked here, ahead of the delegation, so that invoke$lambda$0 never needs a
        // case for it.
        switch (this.kind) {
            case 11:
                // The argument must be a Float; the check itself looks only at the held amount
                ((Float) obj).floatValue();
                boolean z = false;
                // The range test is done in double and is inclusive, so it requires 0 <= amount <=
                // 1. The value must also not be reported as contained among 0 and 1. For example,
                // 0.5 yields true, 1.5 fails the range, and NaN fails every comparison and yields
                // false.
                if (0.0d <= this.amount && this.amount <= 1.0d && !SetFactory.contains(this.amount, new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)})) {
                    z = true;
                }
                // Returned boxed, because the method's declared result is Object.
                return Boolean.valueOf(z);
            default:
                // The cast throws ClassCastException for any argument that is not a
                // ContextProvider. A null passes the cast and is caught by the null guards in the
                // individual cases.
                return invoke$lambda$0((ContextProvider) obj);
        }
    }
}
