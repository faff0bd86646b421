/*
 * Compose host view tied to a dialog Window. It renders whatever composable is held in
 * contentState, which starts as the empty default content, and it reports this window and the
 * create-on-attach flag to the base view.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

public final class DialogComposeView extends ComposeViewBase implements WindowProvider {
    /**
     * Returned to the base class from getShouldCreateCompositionOnAttachedToWindow; it is false
     * until something sets it.
     */
    public boolean shouldCreateComposition;
    public final Window window;
    public final MutableState contentState;

    public DialogComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        this.contentState = StateFactory.mutableStateOf(DialogContentDefaults.emptyContent);
    }

    @Override
    public final void content(Composer composer, int i) {
        ComposerImpl aq = (ComposerImpl) composer;
        aq.startRestartGroup(576708319);
        // Adds 4 if the composer reports this instance changed, otherwise 2, then ORs in the
        // caller's flags. The stored content runs only when shouldExecute approves; otherwise the
        // group is skipped.
        int flags = (aq.changedInstance(this) ? 4 : 2) | i;
        if (aq.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ((SuspendFunction2) this.contentState.getValue()).invoke(aq, 0);
        } else {
            aq.skipToGroupEnd();
        }
        // A non-null scope gets a ComposeLambda2 over this view and the original flags, so
        // recomposition re-enters content the same way.
        RecomposeScope scope = aq.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposeLambda2(this, i, 15);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final Window getDialogWindow() {
        return this.window;
    }
}
