/*
 * A BaseNode holding a mutable NodeState owner and a long start time.
 */
package unnamed;

public final class TimedValueHolder extends BaseNode {
    public NodeState owner;
    public long startTime;
}
