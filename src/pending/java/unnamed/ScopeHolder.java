/*
 * Pairs a repository with its own coroutine scope, built from a shared default context plus a
 * dispatcher, one context element and a null CoroutineName.
 */
package unnamed;

public final class  ScopeHolder {
    public static final DefaultContextHolder DEFAULT_CONTEXT = new DefaultContextHolder(Dispatchers.INSTANCE, 0);
    public final ServiceHelper repository;
    public final CoroutineScope scope;

    public ScopeHolder(ServiceHelper repository) {
        this.repository = repository;
        this.scope = CoroutineBuildersKt.createScope(DEFAULT_CONTEXT.plus(ScopeDispatcher.INSTANCE).plus(ScopeContextElement.INSTANCE).plus(new CoroutineName(null)));
    }
}
