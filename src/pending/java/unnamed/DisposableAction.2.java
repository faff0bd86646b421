/*
 * Disposable whose cleanup depends on variant. Variant 0 checks a Boolean state flag, may launch a
 * task with a stored payload and run a callback, then clears the flag; any other variant removes a
 * posted Task3 from a Handler and calls c on the lifecycle of a bv3 with a b6. The four Object
 * fields are reinterpreted per variant, so a mismatched construction fails with ClassCastException
 * on dispose.
 */
package unnamed;

import android.os.Handler;

public final class DisposableAction implements Disposable {

    public final int variant;

    public final Object target;

    public final Object flagState;

    public final Object holder;

    public final Object scope;

    public DisposableAction(Object target, Object flagState, Object holder, Object scope, int i) {
        this.variant = i;
        this.target = target;
        this.flagState = flagState;
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final void dispose() {

        switch (this.variant) {

            case 0: {
                MutableState2 flag = (MutableState2) this.flagState;
                // When the flag is already false nothing happens, so after one dispose in this
                // branch a second dispose does nothing.
                boolean enabled = ((Boolean) flag.getValue()).booleanValue();
                if (enabled) {

                    MutableState2 holder =
                            (MutableState2) this.holder;

                    StatePayload payload =
                            (StatePayload) holder.getValue();

                    // A null payload skips the launch but still lets the callback run below.
                    if (payload != null) {
                        CoroutineScope2 scope =
                                (CoroutineScope2) this.scope;


                        CoroutineLauncher.launch(
                                scope,
                                null,
                                new SuspendLambdaTask(payload, null, 0),
                                3
                        );
                    }

                    // The flag is read again after the launch, so the callback runs only if it is
                    // still true at this point.
                    if (((Boolean) flag.getValue()).booleanValue())
                        ((oo2) this.target).invoke();
                    flag.setValue(Boolean.FALSE);
                }

                return;
            }

            default: {
                Handler handler =
                        (Handler) this.target;

                handler.removeCallbacks(
                        (Task3) this.flagState);

                bv3 lifecycleOwner =
                        (bv3) this.holder;

                lifecycleOwner
                        .getLifecycle()
                        .c(
                                (b6) this.scope
                        );
            }
        }
    }
}
