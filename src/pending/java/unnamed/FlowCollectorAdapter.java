/*
 * Starts collection of the AtomicInt source, with the emitter wrapped in an IndexedCollector. The
 * index is 0 for variant 0 and 1 for any other variant. collect then returns COROUTINE_SUSPENDED
 * whatever the source's collect returned.
 */
package unnamed;

public final class FlowCollectorAdapter implements FlowCollectable {
    public final int variant;
    public final AtomicInt flow;

    public FlowCollectorAdapter(AtomicInt atomicInt, int i) {
        this.variant = i;
        this.flow = atomicInt;
    }

    @Override
    public final Object collect(Emitter2 emitter2, Continuation2 continuation2) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.variant;
        AtomicInt atomicInt = this.flow;
        switch (i) {
            case 0:
                atomicInt.collect(new IndexedCollector(emitter2, 0), continuation2);
                return coroutineSingletons;
            default:
                atomicInt.collect(new IndexedCollector(emitter2, 1), continuation2);
                return coroutineSingletons;
        }
    }
}
