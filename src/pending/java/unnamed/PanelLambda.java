/*
 * Two-argument callback for a panel, selected by the code given at construction. Code 0 receives a
 * width and height, sets the shared boolean state to false and passes a CanvasSize to the
 * callback. Any other code is a composable body that draws a button enabled only while the shared
 * text state is not blank.
 */
package unnamed;

public final class PanelLambda implements SuspendFunction2 {
    public final int classId;
    public final Function1 callback;
    public final MutableState2 state;

    public PanelLambda(int i, Function1 function1, MutableState2 mutableState2) {
        this.classId = i;
        this.callback = function1;
        this.state = mutableState2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState2 mutableState2 = this.state;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                mutableState2.setValue(Boolean.FALSE);
                function1.invoke(new CanvasSize(intValue, intValue2));
                return unit;
            default:
                Composer composer = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skips the body when the composer reports nothing needs recomposing, jumping to
                // the group end instead.
                if (composerImpl.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean z = !StringChecks.isBlank((String) mutableState2.getValue());
                    boolean changed = composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    // The click action is rebuilt only when the callback changed or nothing was
                    // remembered yet, so later recompositions reuse the same action object.
                    if (changed || remembered == ComposeConstants.EMPTY) {
                        remembered = new PanelAction(1, function1, mutableState2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ListUtils3.button((Function0) remembered, null, z, null, null, null, ComposableLambdaFactory.create(654221736, new PanelTitle(mutableState2, 9), composerImpl), composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
        }
    }
}
