/*
 * Holds a scope source, an enabled flag, a radius and callbacks. On both onEnter and onExit it
 * passes a new variant-0 ScopedAction for itself to ComposableLambdaFactory.create.
 */
package unnamed;

public final class ScopedActionHolder extends ScopeBase implements ScopedAware, ScopeListener {
    public final ScopeSource scope;
    public PendingAction pending;
    public final boolean enabled;
    public final float radius;
    public final ScopeCallbacks callbacks;

    public ScopedActionHolder(ScopeSource source, boolean z, float f, ScopeCallbacks scopeCallbacks) {
        this.scope = source;
        this.enabled = z;
        this.radius = f;
        this.callbacks = scopeCallbacks;
    }

    @Override
    public final void onEnter() {
        ComposableLambdaFactory.create(this, new ScopedAction(this, 0));
    }

    @Override
    public final void onExit() {
        ComposableLambdaFactory.create(this, new ScopedAction(this, 0));
    }
}
