/*
 * Caches the result of a calculation as snapshot state, storing each result in a DerivedRecord
 * together with the states it read and their nesting depths. Reads go through calculateRecord. If
 * the readable record is still valid, it is reused, and for getValue its recorded dependencies are
 * replayed to the snapshot's read observer. Otherwise the calculation reruns inside runInSnapshot
 * with a fresh dependency map. A thread-local ThreadState depth counter tracks nested derived
 * reads, and apply hooks receive onEnter and onExit around both the replay and the recalculation.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObject implements BooleanState {

    /**
     * Producer run by getValue and getCurrentRecord when a record must be recalculated.
     */
    public final Action calculation;
    /**
     * Optional equivalence check; when it finds a new value equal to the old one, the old record
     * and value are kept.
     */
    public final StateRecordHolder policy;
    public DerivedRecord firstRecord;

    public DerivedSnapshotState(Action calculation, StateRecordHolder policy) {
        this.calculation = calculation;
        this.policy = policy;
        // The initial record is stamped with the snapshot that is current at construction.
        firstRecord = new DerivedRecord(Snapshot.current().getId());
    }

    /**
     * Returns derivedRecord unchanged when it is valid for resultState, and otherwise a record
     * holding a freshly computed value. flag asks for a valid record's dependencies to be reported
     * to the observer, so the caller registers the same reads it would have made by recalculating.
     */
    public final DerivedRecord calculateRecord(DerivedRecord derivedRecord, ResultState resultState, boolean flag, Action action) {
        DerivedRecord result = derivedRecord;
        if (derivedRecord.isValid(this, resultState)) {
            if (flag) {
                NodeVector hooks = CompositionContexts.getOrCreateContext();
                Object[] hookElements = hooks.elements;
                int hookCount = hooks.size;
                for (int index = 0; index < hookCount; ++index) {
                    ((ApplyHook) hookElements[index]).onEnter();
                }

                // onExit runs in finally, so the hooks are closed even if an observer throws.
                try {
                    RecordMap elements = derivedRecord.recordMap;
                    ThreadLocalHolder holder = CompositionContexts.primaryCache;
                    ThreadState threadState = (ThreadState) holder.get();
                    if (threadState == null) {
                        threadState = new ThreadState();
                        holder.set(threadState);
                    }

                    int depth = threadState.depth;
                    Object[] keys = elements.keys;
                    int[] hashes = elements.hashes;
                    long[] metadata = elements.metadata;
                    // metadata holds one long per group of eight slots. lastGroup is its
                    // second-to-last index, so an empty array or one with a single long skips the
                    // scan.
                    int lastGroup = metadata.length - 2;
                    // Walk the occupied slots of the map, eight metadata bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A byte matches the mask when its top bit is set and its lowest bit
                            // is clear. A group is skipped only when all eight of its bytes match,
                            // and within a group each byte below 0x80 marks a filled slot whose
                            // key and depth are read.
                            if (((~slots << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself. For example, with group 0 and lastGroup 2, ~(-2) >>> 31
                                // is 0; at group 2, ~0 >>> 31 is 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((slots & 0xFFL) < 0x80L) {
                                        int position = (group << 3) + slot;
                                        TrackedState dependency = (TrackedState) keys[position];
                                        int dependencyDepth = hashes[position];
                                        // Each dependency is reported with the thread depth raised
                                        // by the depth it was recorded at; the saved depth is
                                        // restored after the scan.
                                        threadState.depth = depth + dependencyDepth;
                                        Function1 observer = resultState.getObserver();
                                        if (observer != null) {
                                            observer.invoke(dependency);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    threadState.depth = depth;
                } finally {
                    Object[] exitElements = hooks.elements;
                    int exitCount = hooks.size;
                    for (int index = 0; index < exitCount; ++index) {
                        ((ApplyHook) exitElements[index]).onExit();
                    }
                }
            }
            return derivedRecord;
        }

        // Recalculation path: the calculator fills newDependencies while action runs one level
        // deeper than the caller.
        RecordMap newDependencies = new RecordMap();
        ThreadLocalHolder holder = CompositionContexts.primaryCache;
        ThreadState threadState = (ThreadState) holder.get();
        if (threadState == null) {
            threadState = new ThreadState();
            holder.set(threadState);
        }

        int depth = threadState.depth;
        NodeVector hooks = CompositionContexts.getOrCreateContext();
        Object[] hookElements = hooks.elements;
        int hookCount = hooks.size;
        for (int index = 0; index < hookCount; ++index) {
            ((ApplyHook) hookElements[index]).onEnter();
        }

        int nextDepth = depth + 1;
        Object value;
        try {
            threadState.depth = nextDepth;
            value = ComposeUtilKt.runInSnapshot(new RecordCalculator(this, threadState, newDependencies, depth), action);
            threadState.depth = depth;
        } finally {
            Object[] exitElements = hooks.elements;
            int exitCount = hooks.size;
            for (int index = 0; index < exitCount; ++index) {
                ((ApplyHook) exitElements[index]).onExit();
            }
        }

        Object lock = Snapshot.lock;
        synchronized (lock) {
            ResultState current = Snapshot.current();
            Object previousValue = derivedRecord.value;
            StateRecordHolder currentPolicy;
            // Under the snapshot lock, a value that is not UNSET and that the policy finds
            // equivalent keeps the existing record and old value, refreshing only its dependencies
            // and hash. Otherwise a new record is created from firstRecord, stamped with the
            // current snapshot id and given the new value.
            if (previousValue != DerivedRecord.UNSET && (currentPolicy = this.policy) != null && currentPolicy.equivalent(value, previousValue)) {
                derivedRecord.recordMap = newDependencies;
                derivedRecord.hash = derivedRecord.computeHash(this, current);
            } else {
                DerivedRecord first = this.firstRecord;
                StateRecord newRecord;
                // Java monitors are reentrant, so taking the same lock again here does not block.
                synchronized (lock) {
                    newRecord = Snapshot.newRecord(first, this);
                    newRecord.takeOver(first);
                    newRecord.id = current.getId();
                }
                result = (DerivedRecord) newRecord;
                result.recordMap = newDependencies;
                result.hash = result.computeHash(this, current);
                result.value = value;
            }
        }

        ThreadState outerState = (ThreadState) CompositionContexts.primaryCache.get();
        // Only the outermost derived read, at depth 0, marks the snapshot for collection and
        // stamps the record with the snapshot's id and hash; nested reads return the record
        // without that stamp.
        if (outerState != null && outerState.depth == 0) {
            Snapshot.current().markForGc();
            synchronized (lock) {
                ResultState current = Snapshot.current();
                result.validatedId = current.getId();
                result.validatedHash = current.getHash();
            }
            return result;
        }
        return result;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return firstRecord;
    }

    /**
     * Same lookup as getValue, but without notifying the read observer or replaying dependencies.
     */
    public final DerivedRecord getCurrentRecord() {
        ResultState resultState = Snapshot.current();
        return calculateRecord((DerivedRecord) Snapshot.readable(firstRecord, resultState), resultState, false, calculation);
    }

    @Override
    public final Object getValue() {
        // Registers this state itself as read before computing, then replays its dependencies
        // through calculateRecord with flag true.
        Function1 observer = Snapshot.current().getObserver();
        if (observer != null) {
            observer.invoke(this);
        }
        ResultState resultState = Snapshot.current();
        return calculateRecord((DerivedRecord) Snapshot.readable(firstRecord, resultState), resultState, true, calculation).value;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        firstRecord = (DerivedRecord) stateRecord;
    }

    @Override
    public final String toString() {
        // Never recalculates; an invalid record prints as <Not calculated>.
        DerivedRecord record = (DerivedRecord) Snapshot.currentRecord(firstRecord);
        StringBuilder builder = new StringBuilder("DerivedState(value=");
        DerivedRecord current = (DerivedRecord) Snapshot.currentRecord(firstRecord);
        return builder.append(current.isValid(this, Snapshot.current()) ? String.valueOf(current.value) : "<Not calculated>").append(")@")
                .append(hashCode()).toString();
    }
}
