/*
 * Zero-argument callback that launches one ExportRunnable for the controller on the stored
 * coroutine scope and returns the shared mf7.a value. The mode given at construction picks which
 * ExportRunnable variant is launched.
 */
package unnamed;

public final class ExportJobLauncher implements oo2 {
    public final int mode;
    public final n71 scope;
    public final ExportController controller;

    public ExportJobLauncher(n71 coroutineScope, ExportController controller, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        mf7 unit = mf7.a;
        ExportController controller = this.controller;
        n71 coroutineScope = this.scope;
        // The mapping does not follow the numbers: mode 0 launches variant 0, mode 1 launches
        // variant 2, and every other mode launches variant 1.
        switch (mode) {
            case 0:
                CoroutineLauncher.launch(coroutineScope, null, new ExportRunnable(controller, null, 0), 3);
                return unit;
            case 1:
                CoroutineLauncher.launch(coroutineScope, null, new ExportRunnable(controller, null, 2), 3);
                return unit;
            default:
                CoroutineLauncher.launch(coroutineScope, null, new ExportRunnable(controller, null, 1), 3);
                return unit;
        }
    }
}
