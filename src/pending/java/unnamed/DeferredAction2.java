/*
 * Packages one of three deferred editor actions as a Thunk; the constructor that builds it picks
 * the action and records it in state. The eight generic fields hold a different type under each
 * constructor, and invoke casts them back per branch. The branches either sync a float value while
 * recording an edit, apply a border after running an action, or clear a loading state and launch
 * an image import.
 */
package unnamed;

public final class DeferredAction2 implements Thunk {
    /**
     * Set to 0, 1 or 2 by the constructor; every value other than 0 and 1 takes the import branch.
     */
    public final int state;
    /**
     * Holds a FloatSource, a Thunk or a CoroutineScope2, depending on state.
     */
    public final Object scope;
    /**
     * Every branch uses it: it is passed to recordEdit or to commitBorder, or cleared to null
     * before the import.
     */
    public final MutableState2 loading;
    public final Object source;
    public final Object target;
    public final Object first;
    public final Object second;
    public final MutableState2 third;
    public final MutableState2 fourth;

    /**
     * Builds the value-sync action, with targetValue stored in target and the two index holders in
     * third and fourth.
     */
    public DeferredAction2(FloatSource valueSource, FloatStateHolder currentValue, ItemList firstItems, ItemList secondItems, IntStateHolder firstIndex, IntStateHolder secondIndex, FloatStateHolder targetValue, MutableState2 loading) {
        this.state = 0;
        this.scope = valueSource;
        this.source = currentValue;
        this.first = firstItems;
        this.second = secondItems;
        this.third = firstIndex;
        this.fourth = secondIndex;
        this.target = targetValue;
        this.loading = loading;
    }

    /**
     * Builds the border action; the wrapped Thunk is run before the border is committed.
     */
    public DeferredAction2(Thunk action, BorderSpec borderSpec, MutableState2 loading, MutableState2 targetState, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, MutableState2 fourthState) {
        this.state = 1;
        this.scope = action;
        this.source = borderSpec;
        this.loading = loading;
        this.target = targetState;
        this.first = firstState;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
    }

    /**
     * Builds the import action, with storage and summary stored in source and target, the
     * IntStateHolder in third and fourthState in fourth.
     */
    public DeferredAction2(CoroutineScope2 scope, MutableState2 loading, MutableState2 firstState, MutableState2 secondState, MutableState2 fourthState, IntStateHolder thirdState, LegacyStorage legacyStorage, ProjectSummary projectSummary) {
        this.state = 2;
        this.scope = scope;
        this.loading = loading;
        this.source = legacyStorage;
        this.target = projectSummary;
        this.first = firstState;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
    }

    @Override
    public final Object invoke() {
        int kind = this.state;
        MutableState2 loadingState = this.loading;
        Object fourthValue = this.fourth;
        UnitValue unit = UnitValue.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object targetValue = this.target;
        Object sourceValue = this.source;
        Object scopeValue = this.scope;
        switch (kind) {
            case 0: {
                FloatSource valueSource = (FloatSource) scopeValue;
                FloatStateHolder currentValue = (FloatStateHolder) sourceValue;
                ItemList firstItems = (ItemList) firstValue;
                ItemList secondItems = (ItemList) secondValue;
                IntStateHolder firstIndex = (IntStateHolder) thirdValue;
                IntStateHolder secondIndex = (IntStateHolder) fourthValue;
                FloatStateHolder targetFloat = (FloatStateHolder) targetValue;
                // Only a changed value records an edit, and recordEdit runs before currentValue is
                // updated, so it sees the old value. Calling again with no change does nothing.
                if (currentValue.getFloatValue() != valueSource.getValue()) {
                    PanoramaImages.recordEdit(loadingState, currentValue, targetFloat, firstIndex, secondIndex, firstItems, secondItems);
                    currentValue.setFloatValue(valueSource.getValue());
                }
                return unit;
            }
            case 1: {
                Thunk action = (Thunk) scopeValue;
                BorderSpec borderSpec = (BorderSpec) sourceValue;
                MutableState2 targetState = (MutableState2) targetValue;
                MutableState2 firstState = (MutableState2) firstValue;
                MutableState2 secondState = (MutableState2) secondValue;
                // Runs first, so its effects happen before the border from borderSpec.value is
                // committed.
                action.invoke();
                EditorScreenKt.commitBorder(loadingState, targetState, firstState, secondState, (MutableState2) thirdValue, (MutableState2) fourthValue, borderSpec.value);
                return unit;
            }
            default: {
                CoroutineScope2 coroutineScope = (CoroutineScope2) scopeValue;
                LegacyStorage legacyStorage = (LegacyStorage) sourceValue;
                ProjectSummary projectSummary = (ProjectSummary) targetValue;
                MutableState2 firstState = (MutableState2) firstValue;
                MutableState2 secondState = (MutableState2) secondValue;
                IntStateHolder thirdState = (IntStateHolder) thirdValue;
                // Loading is cleared before the import coroutine starts, not when it finishes.
                loadingState.setValue(null);
                CoroutineLauncher.launch(coroutineScope, null, new ImageImportCoroutine(legacyStorage, projectSummary, firstState, coroutineScope, secondState, thirdState, (MutableState2) fourthValue, null), 3);
                return unit;
            }
        }
    }
}
