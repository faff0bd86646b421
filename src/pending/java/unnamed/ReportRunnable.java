/*
 * Runnable that sends one numeric event code to the sink of the owner's session state, each report
 * carrying a new DispatchAdapter(10). The kind, fixed by which constructor was used, picks the
 * code and whether the id comes from the sink's current id or from idOf applied to the sink's
 * period. Only the constructor taking an Object and an int sets the kind from its argument; the
 * others set fixed kinds.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final ReportOwner owner;

    /**
     * Selects kind 1: code 1018 with the period's id.
     */
    public ReportRunnable(ReportOwner owner, int i, long l) {
        super();
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ReportOwner owner = this.owner;
        // Kinds map to codes as follows: 0 to 1016, 1 to 1018, 2 to 1021, 3 to 1030, 4 to 1015, 5
        // to 1017, and any other value to 1019. Only kinds 1 and 2 use idOf on the period; the
        // rest use currentId.
        switch (kind) {
            case 0: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSink sink = session.state.sink;
                sink.report(sink.currentId(), 1016, new DispatchAdapter(10));
                return;
            }
            case 1: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSink sink = session.state.sink;
                // The period is cast to g64 before idOf, so a period of another type throws
                // ClassCastException here.
                sink.report(sink.idOf((g64) sink.state.period), 1018, new DispatchAdapter(10));
                return;
            }
            case 2: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSink sink = session.state.sink;
                sink.report(sink.idOf((g64) sink.state.period), 1021, new DispatchAdapter(10));
                return;
            }
            case 3: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSink sink = session.state.sink;
                sink.report(sink.currentId(), 1030, new DispatchAdapter(10));
                return;
            }
            case 4: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSessionState state = session.state;
                int version = ReportSessionState.VERSION;
                ReportSink sink = state.sink;
                sink.report(sink.currentId(), 1015, new DispatchAdapter(10));
                return;
            }
            case 5: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSessionState state = session.state;
                int version = ReportSessionState.VERSION;
                ReportSink sink = state.sink;
                sink.report(sink.currentId(), 1017, new DispatchAdapter(10));
                return;
            }
            default: {
                ReportSession session = owner.session;
                int sessionTag = yh7.a;
                ReportSink sink = session.state.sink;
                sink.report(sink.currentId(), 1019, new DispatchAdapter(10));
                return;
            }
        }
    }

    /**
     * Selects kind 2: code 1021 with the period's id.
     */
    public ReportRunnable(ReportOwner owner, long l, int i) {
        this.kind = 2;
        this.owner = owner;
    }

    /**
     * Selects kind 5: code 1017 with the current id.
     */
    public ReportRunnable(ReportOwner owner, EventPayload payload, EventMetadata metadata) {
        this.kind = 5;
        this.owner = owner;
    }

    /**
     * Takes the kind from i, so any value outside 0 to 5 ends in the default branch with code
     * 1019.
     */
    public ReportRunnable(ReportOwner owner, Object o, int i) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * Selects kind 0: code 1016 with the current id.
     */
    public ReportRunnable(ReportOwner owner, String s, long l, long l1) {
        this.kind = 0;
        this.owner = owner;
    }
}
