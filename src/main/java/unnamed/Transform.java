/*
 * Single-method contract that maps one value to another, untyped.
 */
package unnamed;

public interface Transform {

    public Object apply(Object value);
}
