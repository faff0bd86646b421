/*
 * Forwards a ResultState's queries and change notifications to a delegate, or to
 * SnapshotGlobals.global when the delegate is null, while keeping a label of its own. That label
 * is fixed at construction by merging the given label with the delegate's label, or with the
 * global observer when there is none. Nested states come from the resolved delegate and carry the
 * merged label, and disposing closes the delegate only when closeDelegate is set.
 */
package unnamed;

public final class DelegatingTimeline extends ResultState{

  public final ResultState delegate;
  public final boolean closeDelegate;
  public final boolean passthrough;
  public SingleArgFunction mergedLabel;
  public final long createdAt;

  @Override
  public final void activateNested() {
     // Activating or deactivating nested states is not supported on this wrapper.
     PaddingUtils.unsupported();
     throw null;
  }

  @Override
  public final void deactivateNested() {
     PaddingUtils.unsupported();
     throw null;
  }

  public DelegatingTimeline(ResultState delegate, SingleArgFunction label, boolean lblfwd, boolean closeDelegate) {
    // The base gets id 0 and an empty policy, but getId and getPolicy report the delegate's values
    // instead.
    super(0L,
     SnapshotPolicy.EMPTY);
    this.delegate = delegate;
    this.passthrough = lblfwd;
    this.closeDelegate = closeDelegate;
    SingleArgFunction label2;
    // Uses the delegate's label when it has one, else the global observer.
    SingleArgFunction delegateLabel = (delegate == null || (label2 = delegate.getLabel()) == null) ? SnapshotGlobals.global.observer : label2;
    this.mergedLabel = SnapshotGlobals.mergeLabels(label, delegateLabel, lblfwd);
    this.createdAt = PurchaseComposables.currentStamp();
  }

  @Override
  public final void dispose() {
    disposed = true;
    // Without closeDelegate the delegate outlives this wrapper; a null delegate is skipped.
    if (closeDelegate) {
      ResultState delegate = this.delegate;
      if (delegate != null) {
        delegate.dispose();
      }
    }
  }

  @Override
  public final SnapshotPolicy getPolicy() {
    return resolveDelegate().getPolicy();
  }

  @Override
  public final SingleArgFunction getLabel() {
    return mergedLabel;
  }

  @Override
  public final boolean isReadOnly() {
    return resolveDelegate().isReadOnly();
  }

  @Override
  public final long getId() {
    return resolveDelegate().getId();
  }

  @Override
  public final SingleArgFunction getWriteLabel() {
    return null;
  }

  @Override
  public final void notifyInitialized() {
    resolveDelegate().notifyInitialized();
  }

  @Override
  public final void recordModified(TrackedState state) {
    resolveDelegate().recordModified(state);
  }

  @Override
  public final ResultState takeNested(SingleArgFunction lbl) {
    SingleArgFunction then = SnapshotGlobals.mergeLabels(lbl, mergedLabel, true);
    // With passthrough the merged label goes into the delegate's nested state; otherwise the
    // nested state is taken unlabeled and then wrapped with the merged label.
    if (!passthrough) {
      ResultState nextTimeline = resolveDelegate().takeNested(null);
      return SnapshotGlobals.withLabel(nextTimeline, then, true);
    }
    return resolveDelegate().takeNested(then);
  }

  /**
   * Resolved on every call, so a null delegate follows whatever SnapshotGlobals.global holds at
   * that moment.
   */
  public final ResultState resolveDelegate() {
    ResultState delegate = this.delegate;
    if (delegate == null) delegate = SnapshotGlobals.global;
    return delegate;
  }

}
