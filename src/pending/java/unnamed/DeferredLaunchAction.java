/*
 * A no-argument callback whose behaviour is fixed by actionType at construction. Types 0 and 3,
 * and any other value not 1 or 2, launch a StateTask on scope and store the returned handle in
 * outputState. Types 1 and 2 hand scope, both states and a ScrollStepCoroutine to launchWhenReady
 * instead, so outputState is not written directly here. Each call returns UnitResult.INSTANCE.
 */
package unnamed;

public final class DeferredLaunchAction implements NoArgFunction {
    public final int actionType;
    public final CoroutineScope2 scope;
    public final MutableState2 inputState;
    public final MutableState2 outputState;

    public DeferredLaunchAction(CoroutineScope2 scope, MutableState2 inputState, MutableState2 outputState, int actionType) {
        this.actionType = actionType;
        this.scope = scope;
        this.inputState = inputState;
        this.outputState = outputState;
    }

    @Override
    public Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;

        switch (this.actionType) {
            case 0:
                this.outputState.setValue(
                        CoroutineLauncher.launch(this.scope, null, new StateTask(this.inputState, null, 1), 3));
                break;

            case 1:
                // The two scroll cases differ only in the second ScrollStepCoroutine argument, 1
                // here and 2 in the next case.
                BackgroundEditorKt.launchWhenReady(
                        this.scope,
                        this.inputState,
                        this.outputState,
                        new ScrollStepCoroutine(2, 1, null));
                break;

            case 2:
                BackgroundEditorKt.launchWhenReady(
                        this.scope,
                        this.inputState,
                        this.outputState,
                        new ScrollStepCoroutine(2, 2, null));
                break;

            case 3:
                this.outputState.setValue(
                        CoroutineLauncher.launch(this.scope, null, new StateTask(this.inputState, null, 2), 3));
                break;

            // Any actionType outside 0 to 3, such as 4 or -1, lands here and passes 3 as the
            // StateTask's third argument.
            default:
                this.outputState.setValue(
                        CoroutineLauncher.launch(this.scope, null, new StateTask(this.inputState, null, 3), 3));
                break;
        }

        return unit;
    }
}
