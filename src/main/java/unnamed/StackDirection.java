/*
 * Enum with two constants, TOP_DOWN and BOTTOM_UP, and no other behavior.
 */
package unnamed;

public enum StackDirection {

  TOP_DOWN,
  BOTTOM_UP;

  StackDirection() {
  }

}
