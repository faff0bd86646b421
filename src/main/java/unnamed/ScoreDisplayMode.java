/*
 * Enumerates two display modes, Score then Details, in ordinal order.
 */
package unnamed;

public enum ScoreDisplayMode {
    Score,
    Details
}
