/*
 * Zero-argument callback that launches one ExportJobBody coroutine on the stored scope and returns
 * the shared mf7.a value. The body receives the export state, project summary, progress, store and
 * callback captured at construction.
 */
package unnamed;

public final class LaunchExportJob implements oo2 {
    public final n71 scope;
    public final LegacyStorage exportState;
    public final ProjectSummary settings;
    public final ue4 progress;
    public final ex4 store;
    public final ue4 callback;

    public LaunchExportJob(n71 coroutineScope, LegacyStorage exportState, ProjectSummary projectSummary, ue4 state, ex4 intState, ue4 state2) {
        this.scope = coroutineScope;
        this.exportState = exportState;
        this.settings = projectSummary;
        this.progress = state;
        this.store = intState;
        this.callback = state2;
    }

    @Override
    public final Object invoke() {
        LegacyStorage exportState = this.exportState;
        ProjectSummary projectSummary = this.settings;
        n71 coroutineScope = this.scope;
        // The scope is passed twice: once as the launch target and once into ExportJobBody itself.
        CoroutineLauncher.launch(coroutineScope, null, new ExportJobBody(exportState, projectSummary, coroutineScope, this.progress, this.store, this.callback, null, 0), 3);
        return mf7.a;
    }
}
