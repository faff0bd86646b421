/*
 * Adds a three-argument invoke returning Object to the ap2 function type.
 */
package unnamed;

public interface ThreeArgFunction extends ap2 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
