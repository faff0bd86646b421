/*
 * Function type that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public interface QuadFunction extends FunctionBase {
    Object invoke(Object a, Object b, Object c, Object d);
}
