/*
 * Suspend lambda with four numbered variants that share one body: each rethrows a failed result
 * and otherwise returns Unit. create copies the variant and payload onto a new continuation, and
 * invoke runs invokeSuspend with Unit on that copy rather than on the receiving instance.
 */
package unnamed;

public final class SuspendLambdaTask extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in every switch. Any value other than 0, 1 or 2 takes the default branch,
     * and create stores such a value as 3.
     */
    public final int variant;
    public final StatePayload SuperMergerApiChecker;

    public SuspendLambdaTask(StatePayload statePayload, Continuation2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.SuperMergerApiChecker = statePayload;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (variant) {
            case 0:
                return new SuspendLambdaTask(SuperMergerApiChecker, continuation, 0);
            case 1:
                return new SuspendLambdaTask(SuperMergerApiChecker, continuation, 1);
            case 2:
                return new SuspendLambdaTask(SuperMergerApiChecker, continuation, 2);
            default:
                return new SuspendLambdaTask(SuperMergerApiChecker, continuation, 3);
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                // The first argument must be a CoroutineScope2 and the second a Continuation2;
                // other types fail the casts with ClassCastException before create runs.
                return ((SuspendLambdaTask) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambdaTask) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambdaTask) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambdaTask) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                // throwOnFailure rethrows when obj carries a failure result, so a failed resume
                // ends here instead of returning Unit.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
