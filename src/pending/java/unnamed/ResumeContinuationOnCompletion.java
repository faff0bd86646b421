/*
 * Resumes a continuation from the state of the job this node is attached to.
 */
package unnamed;

public final class ResumeContinuationOnCompletion extends CompletionNode {

    public final ResumableContinuation continuation;

    public ResumeContinuationOnCompletion(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancelling() {
        return false;
    }

    /**
     * Ignores the passed throwable and reads the job's current state instead. A CompletedFailure
     * resumes the continuation with its cause wrapped as a failure, and any other state resumes it
     * with the unboxed value.
     */
    @Override
    public final void onCancellation(Throwable th) {
        Object state = this.getJob().currentState();
        boolean failed = state instanceof CompletedFailure;
        ResumableContinuation target;
        if (failed) {
            target = this.continuation;
            Throwable cause = ((CompletedFailure) state).cause;
            target.resumeWith(ResultFailures.wrap(cause));
        } else {
            target = this.continuation;
            target.resumeWith(StateUnboxing.unbox(state));
        }

    }
}
