/*
 * Turns one incoming value into a view-model action, chosen by the kind fixed at construction.
 * Kind 0 and every other kind except 1 submit a string and then clear loading. Kind 1 hides the
 * visible state and opens a dialog through dialogCallback, passing a callback that wraps the
 * received flag.
 */
package unnamed;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final ActionHandler2 viewModel;

    public ActionCallback(ActionHandler2 actionHandler2, int kind) {
        this.kind = kind;
        this.viewModel = actionHandler2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        ActionHandler2 actionHandler2 = this.viewModel;
        switch (this.kind) {
            case 0:
                String code = (String) obj;
                // getClass() throws NullPointerException on a null argument, so a null code fails
                // here before submit runs.
                code.getClass();
                actionHandler2.submit(code);
                actionHandler2.setLoading(false);
                return result;
            case 1:
                RouteFlag routedFlag = (RouteFlag) obj;
                routedFlag.getClass();
                actionHandler2.visibleState.setValue(Boolean.FALSE);
                // The wrapper keeps the received flag so the dialog callback can use it later.
                RouteFlagCallback callback = new RouteFlagCallback(routedFlag, 1);
                actionHandler2.dialogCallback.invoke(Boolean.TRUE, callback);
                return result;
            default:
                String value = (String) obj;
                value.getClass();
                actionHandler2.submit(value);
                actionHandler2.setLoading(false);
                return result;
        }
    }
}
