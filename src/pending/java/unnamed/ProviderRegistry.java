package unnamed;

/**
 * Answers whether a Class has a provider and returns it as a TileMode.
 */
public interface ProviderRegistry {
    boolean hasProvider(Class type);

    TileMode getProvider(Class type);
}
