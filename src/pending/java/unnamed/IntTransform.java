/*
 * Single-method contract that maps one int index to another int.
 */
package unnamed;

public interface IntTransform {
   int mapIndex(int index);
}
