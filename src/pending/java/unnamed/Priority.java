/*
 * Three priority constants; declaration order fixes each ordinal.
 */
package unnamed;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST,
}
