/*
 * Holds one ResultStore passed in at construction; the class adds no behavior of its own.
 */
package unnamed;

public final class ResultHolder {
    public final ResultStore store;

    public ResultHolder(ResultStore resultStore) {
        this.store = resultStore;
    }
}
