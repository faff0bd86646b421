/*
 * Resolves an animation vector from earlier, later and snapshot values by computing a key first
 * and then building from that key.
 */
package unnamed;

public interface TransitionResolver {
    AnimVector buildFromKey(long key, AnimVector earlier, AnimVector later, AnimVector snapshot);

    AnimVector buildTransient(long key, AnimVector earlier, AnimVector later, AnimVector snapshot);

    long computeKey(AnimVector earlier, AnimVector later, AnimVector snapshot);

    boolean isStable();

    /**
     * Uses only computeKey and buildFromKey; buildTransient and isStable are left to callers.
     */
    default AnimVector resolve(AnimVector earlier, AnimVector later, AnimVector snapshot) {
        return buildFromKey(computeKey(earlier, later, snapshot), earlier, later, snapshot);
    }
}
