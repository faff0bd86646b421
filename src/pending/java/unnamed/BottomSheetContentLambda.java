/*
 * Composable content lambda that sizes a grid from the incoming constraints and the two stored
 * offsets. invoke first works out whether anything changed. It then gets a pair of Dp sizes from
 * CanvasSizeUi.computeSizes and reuses or rebuilds a BottomSheetGridContentLambda from those sizes
 * and the stored state objects. That content lambda goes to CoroutineLauncher.grid together with a
 * fill modifier and the shared content alignment.
 */
package unnamed;

public final class BottomSheetContentLambda implements ThreeArgFunction {
    public final float offsetX;
    public final float offsetY;
    public final Grid scope;
    public final StripDocument pagerState;
    public final ListState listState;
    public final EditorState contentPadding;
    public final ComposableLambda2 contentModifier;
    public final Function0 density;
    public final CoroutineScope2 scrollState;
    public final MutableState2 state;

    /**
     * Constructor arguments arrive in a different order from the fields: the EditorState goes to
     * contentPadding, the Grid to scope and the StripDocument to pagerState.
     */
    public BottomSheetContentLambda(float f, float f2, EditorState stackPanelState, ComposableLambda2 composableLambda2, CoroutineScope2 coroutineScope2, Function0 function0, Grid grid, MutableState2 mutableState, ListState listState, StripDocument stripDocument) {
        this.offsetX = f;
        this.offsetY = f2;
        this.scope = grid;
        this.pagerState = stripDocument;
        this.listState = listState;
        this.contentPadding = stackPanelState;
        this.contentModifier = composableLambda2;
        this.density = function0;
        this.scrollState = coroutineScope2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If neither the 2 nor the 4 bit is set, the result of f on constraintsScope adds 4 when
        // true and 2 when false.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).f(constraintsScope) ? 4 : 2;
        }
        // Of the 16, 2 and 1 bits, only the exact pattern 18 (16 and 2 set, 1 clear) makes
        // parametersChanged false; any other combination makes it true.
        boolean parametersChanged = (intValue & 19) != 18;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags, parametersChanged)) {
            // computeSizes returns a Pair of Dp; its first value lands in f2 and its second in f3.
            Pair computeSizes = CanvasSizeUi.computeSizes(constraintsScope.width(), constraintsScope.height(), this.offsetX, this.offsetY);
            float f2 = ((Dp) computeSizes.a).a;
            float f3 = ((Dp) computeSizes.b).a;
            UiModifier modifier = ColorModifiers.fill(Modifier3.INSTANCE, 1.0f);
            LayoutAlignment alignment = LayoutAlignments.contentAlignment;
            StripDocument pagerState = this.pagerState;
            // The check results are combined with bitwise OR rather than ||, so every input is
            // still passed to the composer even after an earlier one reports a change.
            boolean changed = composerImpl.h(pagerState);
            ListState listState = this.listState;
            boolean changed1 = changed | composerImpl.f(listState) | composerImpl.c(f3) | composerImpl.c(f2);
            EditorState contentPadding = this.contentPadding;
            boolean changed2 = changed1 | composerImpl.f(contentPadding);
            ComposableLambda2 contentModifier = this.contentModifier;
            boolean changed3 = changed2 | composerImpl.f(contentModifier);
            Function0 density = this.density;
            boolean changed4 = changed3 | composerImpl.f(density);
            CoroutineScope2 scrollState = this.scrollState;
            boolean changed5 = changed4 | composerImpl.h(scrollState);
            Grid scope = this.scope;
            boolean changed6 = changed5 | composerImpl.f(scope) | composerImpl.f(this.state);
            // The grid content is rebuilt only when one of its inputs changed.
            Object content = composerImpl.P();
            if (changed6 || content == ComposerCompanion.EMPTY) {
                // The sizes go in second value first, f3 then f2, the same order used in the
                // checks above.
                BottomSheetGridContentLambda contentLambda = new BottomSheetGridContentLambda(f3, f2, contentPadding, contentModifier, scrollState, density, scope, this.state, listState, pagerState);
                composerImpl.l0(contentLambda);
                content = contentLambda;
            }
            CoroutineLauncher.grid(modifier, scope, null, null, alignment, null, false, null, (Function1) content, composerImpl, 196614, 476);
        } else {
            composerImpl.V();
        }
        return UnitValue.INSTANCE;
    }
}
