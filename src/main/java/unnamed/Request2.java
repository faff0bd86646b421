package unnamed;

/**
 * A request type: ValueHolder implements it without methods
 * and its other users only pass it on, so it has no members.
 */
public interface Request2 {
}
