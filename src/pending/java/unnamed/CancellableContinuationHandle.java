/*
 * Pairs a HandleOwner with a CancellableContinuation so the continuation is resumed with Dismissed
 * only while its state is still incomplete; equality compares the owner by value and the
 * continuation by identity.
 */
package unnamed;

public final class CancellableContinuationHandle {
    public final HandleOwner owner;
    public final CancellableContinuation continuation;

    public CancellableContinuationHandle(HandleOwner ownerView, CancellableContinuation continuation) {
        this.owner = ownerView;
        this.continuation = continuation;
    }

    public final void cancelIfActive() {
        // The IncompleteState check keeps an already completed continuation from being resumed
        // again.
        if (this.continuation.s() instanceof IncompleteState) {
            this.continuation.resumeWith(ContinuationResult.Dismissed);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && CancellableContinuationHandle.class == obj.getClass() && Checks.areEqual(this.owner, ((CancellableContinuationHandle) obj).owner) && this.continuation == ((CancellableContinuationHandle) obj).continuation;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares.
        return this.continuation.hashCode() + (this.owner.hashCode() * 31);
    }
}
