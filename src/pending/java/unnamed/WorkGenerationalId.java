/*
 * Pairs a work spec id with a generation number; equality, hashing and the text form all use both
 * fields.
 */
package unnamed;

public final class WorkGenerationalId
{
    public final int generation;
    public final String workSpecId;

    public WorkGenerationalId(final String workSpecId, final int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationalId)) {
            return false;
        }
        final WorkGenerationalId workGenerationalId = (WorkGenerationalId)o;
        return Intrinsics.areEqual((Object)this.workSpecId, (Object)workGenerationalId.workSpecId) && this.generation == workGenerationalId.generation;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so an id hash of 10 and generation 2 give 312.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as WorkGenerationalId(workSpecId=abc, generation=2).
        final StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(')');
        return sb.toString();
    }
}
