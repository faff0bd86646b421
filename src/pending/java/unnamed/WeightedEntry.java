/*
 * A no6 record with a mutable weight: a copies the weight from another WeightedEntry, and b clones
 * it under a new id.
 */
package unnamed;

public final class WeightedEntry extends no6
{
    public float weight;
    
    public WeightedEntry(final long id, final float weight) {
        super(id);
        this.weight = weight;
    }
    
    @Override
    public final void a(final no6 record) {
        record.getClass();
        this.weight = ((WeightedEntry)record).weight;
    }
    
    @Override
    public final no6 b(final long id) {
        return new WeightedEntry(id, this.weight);
    }
}
