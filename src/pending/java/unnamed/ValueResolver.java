package unnamed;

/**
 * Converts a value with the help of a DensityConverter.
 */
public interface ValueResolver extends BaseResolver {
    Object transform(DensityConverter density, Object value);
}
