/*
 * Pairs a from State and a to State with a rank, and records whether both are the same reference.
 */
package unnamed;

public final class StatePair {
    public final State from;
    public final State to;
    public final int rank;
    public final boolean sameState;

    public StatePair(State from, State to, int rank) {
        this.from = from;
        this.to = to;
        this.rank = rank;
        this.sameState = (from == to);
    }
}
