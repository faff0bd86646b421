/*
 * Provider of priority 2 for ProvidedService. Each create call wraps a fresh
 * DependencyProvider(18) in a new DelegatingLayouter.
 */
package unnamed;

public final class ServiceFactoryProvider implements FactoryProvider {
    @Override
    public final Layouter create() {
        return new DelegatingLayouter(new DependencyProvider(18));
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final TypeRef type() {
        return ClassNames.of(ProvidedService.class);
    }
}
