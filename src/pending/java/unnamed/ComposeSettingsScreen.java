/*
 * Composable row of editor controls: two action buttons enabled by the editor's position in its
 * history, two toggle buttons and a final action button. Each click handler is stored in the
 * composer's slot table and rebuilt only when the inputs it captures change, so recompositions
 * hand the same handler instances to the buttons. Every handler except the first toggle's captures
 * viewModel, titleState and subtitleState. The remembered-slot reads happen in a fixed order on
 * every composition.
 */
package unnamed;

import android.content.Context;

public final class ComposeSettingsScreen implements ThreeArgFunction {
    public final CoroutineScope2 viewModel;
    public final boolean isEnabled;
    public final CutoutEditor uiState;
    public final boolean isCompact;
    public final Context context;
    public final boolean showDetails;
    public final SuspendFunction2 contentProvider;
    public final qo2 overlayProvider;
    public final MutableState2 titleState;
    public final MutableState2 subtitleState;
    public final MutableState2 toggleState;

    public ComposeSettingsScreen(CoroutineScope2 viewModel, boolean isEnabled, CutoutEditor uiState, boolean isCompact, Context context, boolean showDetails, SuspendFunction2 contentProvider, qo2 overlayProvider, MutableState2 titleState, MutableState2 subtitleState, MutableState2 toggleState) {
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
        this.uiState = uiState;
        this.isCompact = isCompact;
        this.context = context;
        this.showDetails = showDetails;
        this.contentProvider = contentProvider;
        this.overlayProvider = overlayProvider;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState2 titleState;
        MutableState2 subtitleState;
        Object obj4;
        boolean changed;
        ComposeScope composeScope = (ComposeScope) obj;
        b11 composer = (b11) obj2;
        int intValue = (Integer) obj3;
        composeScope.getClass();
        boolean shouldCompose = false;
        // shouldCompose is false only when the 0x11 bits of the flags equal exactly 16; for
        // example, 16 or 48 give false while 17 or 0 give true. False lets S skip the body, and
        // then V() is called.
        if ((intValue & 0x11) != 16) {
            shouldCompose = true;
        }
        aq2 composerImpl = (aq2) composer;
        if (composerImpl.S(intValue & 1, shouldCompose)) {
            CoroutineScope2 viewModel = this.viewModel;
            changed = composerImpl.h(viewModel);
            // P() yields the stored slot value. A new handler is created and stored with l0 only
            // when viewModel changed or the slot still holds EMPTY.
            Object rememberedValue = composerImpl.P();
            titleState = this.titleState;
            subtitleState = this.subtitleState;
            if (changed || rememberedValue == ComposeConstants.EMPTY) {
                rememberedValue = new DeferredLaunchAction(viewModel, titleState, subtitleState, 1);
                composerImpl.l0(rememberedValue);
            }
            oo2 undoAction = (oo2) rememberedValue;
            boolean enabled = this.isEnabled;
            CutoutEditor editor = this.uiState;
            // Enabled only for a non-null editor whose history index is above 0, so index 0
            // disables it.
            EditorScreen.actionButton(undoAction, null, enabled && editor != null && editor.historyIndex.e() > 0, null, null, of3.l, composerImpl, 0x180000, 58);
            changed = composerImpl.h(viewModel);
            Object rememberedValue2 = composerImpl.P();
            if (changed || rememberedValue2 == ComposeConstants.EMPTY) {
                rememberedValue2 = new DeferredLaunchAction(viewModel, titleState, subtitleState, 2);
                composerImpl.l0(rememberedValue2);
            }
            // Enabled only while the history index is below the last index of the history list;
            // for example, index 3 with four entries (last index 3) disables it.
            EditorScreen.actionButton((oo2) rememberedValue2, null, enabled && editor != null && editor.historyIndex.e() < ListUtils.lastIndex(editor.getHistory()), null, null, of3.m, composerImpl, 0x180000, 58);
            MutableState2 toggleState = this.toggleState;
            boolean booleanValue = ((Boolean) toggleState.getValue()).booleanValue();
            Object rememberedValue3 = composerImpl.P();
            // This handler depends only on toggleState, so it is created once when the slot is
            // empty and is not rebuilt on viewModel changes.
            if (rememberedValue3 == ComposeConstants.EMPTY) {
                rememberedValue3 = new ConstantProvider(toggleState, 6);
                composerImpl.l0(rememberedValue3);
            }
            EditorScreen.toggleButton(12582960, of3.n, composerImpl, (qo2) rememberedValue3, null, null, null, booleanValue, this.isCompact);
            // A null editor counts as not cropped.
            boolean cropped = editor != null && editor.isCropped();
            changed = composerImpl.h(viewModel);
            Context context = this.context;
            // A change in either viewModel or context rebuilds the handler; the non-short-circuit
            // | keeps every check running on each composition.
            changed = changed | composerImpl.h(context);
            Object rememberedValue4 = composerImpl.P();
            if (changed || rememberedValue4 == ComposeConstants.EMPTY) {
                rememberedValue4 = new StatefulLambda(context, viewModel, titleState, subtitleState, 21);
                composerImpl.l0(rememberedValue4);
            }
            EditorScreen.toggleButton(12582912, of3.o, composerImpl, (qo2) rememberedValue4, null, null, null, cropped, enabled && this.showDetails);
            changed = composerImpl.h(viewModel);
            SuspendFunction2 contentProvider = this.contentProvider;
            // Rebuilt when viewModel, contentProvider or overlayProvider changes; the two
            // providers are checked with f instead of h.
            boolean anyChanged = changed | composerImpl.f(contentProvider);
            qo2 overlayProvider = this.overlayProvider;
            anyChanged = anyChanged | composerImpl.f(overlayProvider);
            Object rememberedValue5 = composerImpl.P();
            if (anyChanged || rememberedValue5 == ComposeConstants.EMPTY) {
                obj4 = new ComposedAction((Object) contentProvider, (Object) overlayProvider, (Object) viewModel, titleState, subtitleState, 10);
                composerImpl.l0(obj4);
            } else {
                obj4 = rememberedValue5;
            }
            // This button depends only on isEnabled, not on the editor state.
            EditorScreen.actionButton((oo2) obj4, null, enabled, null, null, of3.p, composerImpl, 0x180000, 58);
        } else {
            composerImpl.V();
        }
        return mf7.a;
    }
}
