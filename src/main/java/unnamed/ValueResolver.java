/*
 * Resolver interface that turns a value into another value, given a Compose density.
 */
package unnamed;

public interface ValueResolver extends BaseResolver {
    Object transform(androidx.compose.ui.unit.Density density, Object value);
}
