/*
 * Contract for a function mapping one double value to another.
 */
package unnamed;

public interface DoubleTransform {
    public abstract double transform(double d);
}
