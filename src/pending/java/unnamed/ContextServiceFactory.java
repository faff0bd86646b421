/*
 * A provider that builds a new object on each get, chosen by kind. Kind 0 builds a shared counter
 * session from the context and the coroutine scope that the provider supplies. Any other kind
 * builds a ClientInfoProvider from the context and a DefaultInstanceHolder.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements Provider2 {
    public final int kind;
    public final ContextSource contextSource;
    public final Provider2 serviceProvider;

    public ContextServiceFactory(ContextSource contextSource, Provider2 serviceProvider, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        ContextSource contextSource = this.contextSource;
        Provider2 provider = this.serviceProvider;
        // Both branches read the context from contextSource, but the object that serviceProvider
        // returns must match the branch or the cast fails.
        switch (this.kind) {
            case 0:
                Context context = (Context) contextSource.context;
                CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) provider.get();
                // The getClass calls act as null checks on the context and the scope before the
                // session is built.
                context.getClass();
                coroutineScope.getClass();
                return ProcessInfoHelper.createSharedCounterSession(
                        ProcessInfoHelper.VARIANT_20,
                        new SessionOptions(6, new FilterSpec(8)),
                        SharedHelpers.scopeContext(coroutineScope),
                        new ContextListener(context, 1));
            // Every kind other than 0 lands here, not only kind 1.
            default:
                Context context2 = (Context) contextSource.context;
                DefaultInstanceHolder defaultInstanceHolder = (DefaultInstanceHolder) provider.get();
                return new ClientInfoProvider(context2, defaultInstanceHolder);
        }
    }
}
