/*
 * Renders the editor route. invoke reads the isPremium state, builds three callbacks and passes
 * them with the stored repository, navigator, scope and state to ArcTextUtils.editorScreen. Each
 * callback is cached through the composer: P() returns the stored slot value, and l0 stores a
 * newly built object only when one of its tracked inputs changed or the slot still holds
 * ComposeConstants.empty. Otherwise the previously stored callback object is reused as is.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class EditorRouteContent implements QuadFunction {

    public final ActionHandler repository;
    public final rs4 navigator;
    public final ComposableLambda2 scope;
    public final qo2 onSave;
    public final oo2 onClose;
    public final NavHostDelegate viewModel;
    public final BooleanState isPremium;
    public final oo2 onDismiss;
    public final File cacheDir;
    public final Context context;
    public final CoroutineScope2 theme;
    public final Bundled state;
    public final KeyedResourceGate dispatcher;

    public EditorRouteContent(ActionHandler repository, rs4 navigator, ComposableLambda2 scope, qo2 onSave, oo2 onClose, NavHostDelegate viewModel, BooleanState isPremium, oo2 onDismiss, File cacheDir, Context context, CoroutineScope2 theme, Bundled state, KeyedResourceGate dispatcher) {
        this.repository = repository;
        this.navigator = navigator;
        this.scope = scope;
        this.onSave = onSave;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.isPremium = isPremium;
        this.onDismiss = onDismiss;
        this.cacheDir = cacheDir;
        this.context = context;
        this.theme = theme;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object scopeObj, Object entryObj, Object composerObj, Object flagsObj) {
        oi pagerScope = (oi) scopeObj;
        BackStackEntry backStackEntry = (BackStackEntry) entryObj;
        b11 composer = (b11) composerObj;
        ((Integer) flagsObj).getClass();
        pagerScope.getClass();
        backStackEntry.getClass();
        // The premium flag is read once per invocation and passed as a plain boolean, so
        // editorScreen gets the value current at this moment.
        boolean booleanValue = ((Boolean) this.isPremium.getValue()).booleanValue();
        Object saveCallback = this.onSave;
        Object closeCallback = this.onClose;
        aq2 composerImpl = (aq2) composer;
        // The non-short-circuit | makes both change checks run every time, even when the first
        // already reports a change.
        boolean callbacksChanged = composerImpl.f(saveCallback) | composerImpl.f(closeCallback);
        Object cachedCallbacks = composerImpl.P();
        EmptyMarker emptyMarker = ComposeConstants.empty;
        if (callbacksChanged || cachedCallbacks == emptyMarker) {
            // Combines onSave and onClose into one qo2, built with the tag 1.
            cachedCallbacks = new CallbackHolder((qo2) saveCallback, (oo2) closeCallback, 1);
            composerImpl.l0(cachedCallbacks);
        }
        qo2 callbackHolder = (qo2) cachedCallbacks;
        NavHostDelegate navHostDelegate = this.viewModel;
        boolean viewModelChanged = composerImpl.h(navHostDelegate);
        Object cachedClick = composerImpl.P();
        // Rebuilt only when viewModel changed or nothing is cached yet.
        if (viewModelChanged || cachedClick == emptyMarker) {
            cachedClick = new ClickFactory(this.viewModel, 3);
            composerImpl.l0(cachedClick);
        }
        qo2 clickHandler = (qo2) cachedClick;
        Object saveAction = this.onSave;
        Object closeAction = this.onClose;
        // The NavCallback is rebuilt when any of these eight inputs changes. | again makes every
        // check run.
        boolean navChanged = composerImpl.f(this.isPremium) | composerImpl.f(this.onDismiss) | composerImpl.h(this.repository) | composerImpl.h(this.cacheDir) | composerImpl.h(this.context) | composerImpl.h(this.theme) | composerImpl.f(saveAction) | composerImpl.f(closeAction);
        Object cachedNav = composerImpl.P();
        if (navChanged || cachedNav == emptyMarker) {
            cachedNav = new NavCallback(this.onDismiss, this.repository, this.cacheDir, this.isPremium, this.context, this.theme, this.onSave, this.onClose, this.dispatcher, 1);
            composerImpl.l0(cachedNav);
        }
        qo2 navHandler = (qo2) cachedNav;
        // The last argument 0 is passed to editorScreen unchanged.
        ArcTextUtils.editorScreen(this.repository, this.navigator, booleanValue, this.scope, callbackHolder, clickHandler, navHandler, this.state, composerImpl, 0);
        return mf7.a;
    }
}
