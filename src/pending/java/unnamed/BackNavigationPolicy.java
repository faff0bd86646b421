/*
 * Three-way back navigation setting: allow, prevent when empty, or prevent.
 */
package unnamed;

public enum BackNavigationPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
