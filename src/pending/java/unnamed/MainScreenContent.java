/*
 * Builds the main screen inside an ActiveComposer. It remembers screen, dialog, selection, export
 * and visibility state, and creates long-lived services from the application context once. It
 * emits a full-width box holding a scaffold, then layers an overlay, a pending dialog, share
 * handling, an export panel, a feedback prompt, a purchase sheet and a store prompt on top.
 * Launched effects and callbacks write back into the same MutableState2 holders the layout reads.
 * rememberedValue takes no key, so slots match by call order, and every remember block and
 * start/end group pair must run in the same sequence on each pass.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.welmero.instagrids.R;

import ist.composable.purchase.data.BillingManager;

import java.io.File;
import java.util.Arrays;
import java.util.WeakHashMap;

public abstract class MainScreenContent {
    /**
     * Built once when the class loads, from a FlipAction and a StringMapper. The pending-dialog
     * saver in mainScreen uses the same Logger2 constructor shape but is built fresh on each pass.
     */
    public static final Logger2 stateSaver;

    static {
        FlipAction flipAction = new FlipAction(21);
        StringMapper stringMapper = new StringMapper(21);
        stateSaver = new Logger2(flipAction, stringMapper, false, 13);
    }

    /**
     * flags carries the caller's change bits, and the local dirty value adds bits for the two
     * parameters to decide whether the body runs or is skipped. On the normal exit, a
     * RestartLambdas holding the same billingManager, themeRepository and flags is stored as the
     * restart block.
     */
    public static final void mainScreen(final BillingManager billingManager, final ThemeRepository themeRepository, ComposerHandle composer, final int flags) {
        ActiveComposer activeComposer = (ActiveComposer) composer;
        activeComposer.startRestartGroup(1397832681);
        int dirty;
        // When neither bit of 6 is set in flags, the billing manager is checked here. Bit 8 picks
        // changedInstance over changed, and the result ORs in 4 if it changed or 2 if not. If
        // either bit of 6 is already set, flags is kept as is.
        if ((flags & 6) == 0) {
            dirty = flags | (((flags & 8) == 0 ? activeComposer.changed(billingManager) : activeComposer.changedInstance(billingManager)) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // Same scheme for themeRepository: the bits of 48 decide whether to check, bit 64 picks
        // the comparison, and 32 or 16 is ORed in.
        if ((flags & 48) == 0) {
            dirty |= ((flags & 64) == 0 ? activeComposer.changed(themeRepository) : activeComposer.changedInstance(themeRepository)) ? 32 : 16;
        }
        // Worked case: with flags 0, a changed billing manager and an unchanged theme repository,
        // dirty is 4 | 16 = 20. Then 20 & 19 is 16, not 18, so the second argument is true. Only
        // when the bits of 19 set in dirty are exactly 2 and 16 does that argument become false.
        if (activeComposer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            LocalKey contextKey = ResourceKeys.localContext;
            Object localContext = activeComposer.consume(contextKey);
            // activity stays null when the local context is not a HostActivity, and is still
            // handed to the setup effect below.
            HostActivity activity = localContext instanceof HostActivity ? (HostActivity) localContext : null;
            // Services and initializers built below hold this application context rather than the
            // consumed local context.
            Context applicationContext = ((Context) activeComposer.consume(contextKey)).getApplicationContext();
            MutableState2 purchasedState = DragFrame.collectState(billingManager.isPurchased(), activeComposer);
            // Each initializer is created only while its slot is empty, so later passes hand
            // rememberSaved the same function object.
            Object[] screenInputs = new Object[0];
            Object rememberedScreenInit = activeComposer.rememberedValue();
            EmptyMarker emptyMarker = ComposeConstants.empty;
            if (rememberedScreenInit == emptyMarker) {
                rememberedScreenInit = new DependencyProvider(5);
                activeComposer.updateRememberedValue(rememberedScreenInit);
            }
            MutableState2 screenState = (MutableState2) ScreenComposables.rememberSaved(screenInputs, (NoArgFunction) rememberedScreenInit, activeComposer, 48);
            Object[] dialogInputs = new Object[0];
            // Unlike the other initializers, the dialog initializer is rebuilt whenever the
            // application context instance changes.
            boolean contextChanged = activeComposer.changedInstance(applicationContext);
            Object rememberedDialogInit = activeComposer.rememberedValue();
            if (contextChanged || rememberedDialogInit == emptyMarker) {
                rememberedDialogInit = new ContextInitializer(applicationContext, 5);
                activeComposer.updateRememberedValue(rememberedDialogInit);
            }
            NoArgFunction dialogInit = (NoArgFunction) rememberedDialogInit;
            // Arrays.copyOf of a zero-length array yields another empty array.
            Object[] copiedInputs = Arrays.copyOf(dialogInputs, 0);
            SaverDispatcher saverDispatcher = new SaverDispatcher(5);
            ValueConverter valueConverter = new ValueConverter(3);
            // pendingDialog is kept through a custom Logger2 saver. Its value is read later as a
            // ValuePair of a title String and a ContentItem, and null means no dialog is pending.
            MutableState2 pendingDialog = (MutableState2) ScreenComposables.rememberSavedWith(copiedInputs, new Logger2(saverDispatcher, valueConverter, false, 13), dialogInit, activeComposer, 384, 0);
            // Purchase, overlay and secondary flags are plain states made with stateOf, all
            // starting false and not passed through rememberSaved.
            Object rememberedShowPurchase = activeComposer.rememberedValue();
            if (rememberedShowPurchase == emptyMarker) {
                rememberedShowPurchase = StateFactory.stateOf(Boolean.FALSE);
                activeComposer.updateRememberedValue(rememberedShowPurchase);
            }
            MutableState2 showPurchase = (MutableState2) rememberedShowPurchase;
            Object rememberedShowOverlay = activeComposer.rememberedValue();
            if (rememberedShowOverlay == emptyMarker) {
                rememberedShowOverlay = StateFactory.stateOf(Boolean.FALSE);
                activeComposer.updateRememberedValue(rememberedShowOverlay);
            }
            MutableState2 showOverlay = (MutableState2) rememberedShowOverlay;
            Object rememberedShowSecondary = activeComposer.rememberedValue();
            if (rememberedShowSecondary == emptyMarker) {
                rememberedShowSecondary = StateFactory.stateOf(Boolean.FALSE);
                activeComposer.updateRememberedValue(rememberedShowSecondary);
            }
            MutableState2 showSecondary = (MutableState2) rememberedShowSecondary;
            Object[] exportInputs = new Object[0];
            Object rememberedExportInit = activeComposer.rememberedValue();
            if (rememberedExportInit == emptyMarker) {
                rememberedExportInit = new DependencyProvider(2);
                activeComposer.updateRememberedValue(rememberedExportInit);
            }
            MutableState2 exportRequest = (MutableState2) ScreenComposables.rememberSaved(exportInputs, (NoArgFunction) rememberedExportInit, activeComposer, 48);
            Object[] selectionInputs = new Object[0];
            Object rememberedSelectionInit = activeComposer.rememberedValue();
            if (rememberedSelectionInit == emptyMarker) {
                rememberedSelectionInit = new DependencyProvider(3);
                activeComposer.updateRememberedValue(rememberedSelectionInit);
            }
            MutableState2 selectionState = (MutableState2) ScreenComposables.rememberSaved(selectionInputs, (NoArgFunction) rememberedSelectionInit, activeComposer, 48);
            // The selection effect object is replaced only when selectionState changes identity.
            // It is launched keyed on the screen state's current SavedValue.
            SavedValue screenValue = (SavedValue) screenState.getValue();
            boolean selectionChanged = activeComposer.changed(selectionState);
            Object rememberedSelectionEffect = activeComposer.rememberedValue();
            if (selectionChanged || rememberedSelectionEffect == emptyMarker) {
                rememberedSelectionEffect = new RememberedEffects(selectionState, null, 0);
                activeComposer.updateRememberedValue(rememberedSelectionEffect);
            }
            EffectLauncher.launchedEffect(activeComposer, (SuspendFunction2) rememberedSelectionEffect, screenValue);
            // The controller is built once from PurchaseModule.billingManager, not from the
            // billingManager parameter, and reused on every later pass.
            Object rememberedController = activeComposer.rememberedValue();
            if (rememberedController == emptyMarker) {
                // Calling getClass() on a null context would throw NullPointerException, so this
                // acts as a null check before the context is stored. The same idiom repeats in the
                // blocks below.
                applicationContext.getClass();
                BillingManager moduleManager = PurchaseModule.billingManager;
                if (moduleManager == null) {
                    Logger5.reportError("PurchaseModule must be initialized with init() first");
                    return;
                }
                rememberedController = new BillingController(moduleManager);
                activeComposer.updateRememberedValue(rememberedController);
            }
            BillingController billingController = (BillingController) rememberedController;
            Object rememberedFeedback = activeComposer.rememberedValue();
            if (rememberedFeedback == emptyMarker) {
                applicationContext.getClass();
                // The feedback manager is built once from the application context and a fixed
                // PromptConfig, whose last argument is the string key handed to it.
                PromptConfig promptConfig = new PromptConfig(2, 5, 7, 180, 3, 3, "feedbackkit.prompt.state");
                rememberedFeedback = new FeedbackManager(applicationContext, promptConfig);
                activeComposer.updateRememberedValue(rememberedFeedback);
            }
            FeedbackManager feedbackManager = (FeedbackManager) rememberedFeedback;
            Object rememberedAppInfo = activeComposer.rememberedValue();
            if (rememberedAppInfo == emptyMarker) {
                // App name and package name are read once and stored as AppInfo for the feedback
                // prompt near the end.
                String string = applicationContext.getString(R.string.app_name);
                string.getClass();
                String packageName = applicationContext.getPackageName();
                packageName.getClass();
                rememberedAppInfo = new AppInfo(string, packageName);
                activeComposer.updateRememberedValue(rememberedAppInfo);
            }
            AppInfo appInfo = (AppInfo) rememberedAppInfo;
            Object rememberedContextService = activeComposer.rememberedValue();
            if (rememberedContextService == emptyMarker) {
                applicationContext.getClass();
                rememberedContextService = new AppContextService(applicationContext);
                activeComposer.updateRememberedValue(rememberedContextService);
            }
            AppContextService contextService = (AppContextService) rememberedContextService;
            Object rememberedReviewService = activeComposer.rememberedValue();
            if (rememberedReviewService == emptyMarker) {
                applicationContext.getClass();
                rememberedReviewService = new StoreReviewService(applicationContext);
                activeComposer.updateRememberedValue(rememberedReviewService);
            }
            StoreReviewService storeReviewService = (StoreReviewService) rememberedReviewService;
            Object rememberedStoreOptions = activeComposer.rememberedValue();
            if (rememberedStoreOptions == emptyMarker) {
                applicationContext.getClass();
                boolean installedFromSamsung;
                // True only when the Samsung store is present and installed this app
                try {
                    // getPackageInfo throws NameNotFoundException when the named store package is
                    // absent. That lands in the outer catch and yields false without any installer
                    // lookup.
                    applicationContext.getPackageManager().getPackageInfo("com.sec.android.app.samsungapps", 0);
                    String installerPackageName = null;
                    // API level 30 and above read the installer through getInstallSourceInfo, and
                    // older levels use getInstallerPackageName. Any exception leaves
                    // installerPackageName null, and ObjectUtils.areEqual then gives false.
                    try {
                        if (Build.VERSION.SDK_INT >= 30) {
                            installerPackageName = applicationContext.getPackageManager().getInstallSourceInfo(applicationContext.getPackageName()).getInstallingPackageName();
                        } else {
                            installerPackageName = applicationContext.getPackageManager().getInstallerPackageName(applicationContext.getPackageName());
                        }
                    } catch (Exception ignored) {
                    }
                    installedFromSamsung = ObjectUtils.areEqual(installerPackageName, "com.sec.android.app.samsungapps");
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    installedFromSamsung = false;
                }
                // The result is remembered inside StoreOptions, so the package queries run only on
                // the first pass.
                StoreOptions newStoreOptions = new StoreOptions(installedFromSamsung, 47);
                activeComposer.updateRememberedValue(newStoreOptions);
                rememberedStoreOptions = newStoreOptions;
            }
            StoreOptions storeOptions = (StoreOptions) rememberedStoreOptions;
            Object rememberedShowStorePrompt = activeComposer.rememberedValue();
            if (rememberedShowStorePrompt == emptyMarker) {
                rememberedShowStorePrompt = StateFactory.stateOf(Boolean.FALSE);
                activeComposer.updateRememberedValue(rememberedShowStorePrompt);
            }
            MutableState2 showStorePrompt = (MutableState2) rememberedShowStorePrompt;
            Object rememberedFontsDir = activeComposer.rememberedValue();
            if (rememberedFontsDir == emptyMarker) {
                // Creates a fonts directory under the app's internal files directory on the first
                // pass. mkdirs also succeeds silently when the directory already exists.
                File filesDir = applicationContext.getFilesDir();
                File newFontsDir = new File(filesDir, "fonts");
                rememberedFontsDir = newFontsDir;
                newFontsDir.mkdirs();
                activeComposer.updateRememberedValue(rememberedFontsDir);
            }
            File fontsDir = (File) rememberedFontsDir;
            UnitValue unitValue = UnitValue.instance;
            // The setup effect is rebuilt if any of its captured inputs changes, but it is
            // launched with the constant UnitValue.instance as its key. The other effects here are
            // keyed on a changing value instead.
            boolean setupChanged = activeComposer.changedInstance(applicationContext) | activeComposer.changedInstance(activity) | activeComposer.changedInstance(fontsDir) | activeComposer.changedInstance(storeReviewService) | activeComposer.changedInstance(feedbackManager) | activeComposer.changed(exportRequest) | activeComposer.changedInstance(storeOptions);
            Object rememberedSetup = activeComposer.rememberedValue();
            if (setupChanged || rememberedSetup == emptyMarker) {
                rememberedSetup = new RequestActivity(activity, applicationContext, fontsDir, storeReviewService, feedbackManager, storeOptions, exportRequest, showStorePrompt, null);
                activeComposer.updateRememberedValue(rememberedSetup);
            }
            EffectLauncher.launchedEffect(activeComposer, (SuspendFunction2) rememberedSetup, unitValue);
            // showDialog is rebuilt only when pendingDialog changes identity. It is shared by the
            // main content, the share sheet and the export panel.
            boolean dialogChanged = activeComposer.changed(pendingDialog);
            Object rememberedShowDialog = activeComposer.rememberedValue();
            if (dialogChanged || rememberedShowDialog == emptyMarker) {
                rememberedShowDialog = new StateUpdateLambdas(pendingDialog, 13);
                activeComposer.updateRememberedValue(rememberedShowDialog);
            }
            OneArgFunction showDialog = (OneArgFunction) rememberedShowDialog;
            // dialogResult starts null and is passed to both the main content and the dismiss
            // callback.
            Object rememberedDialogResult = activeComposer.rememberedValue();
            if (rememberedDialogResult == emptyMarker) {
                rememberedDialogResult = StateFactory.stateOf(null);
                activeComposer.updateRememberedValue(rememberedDialogResult);
            }
            MutableState2 dialogResult = (MutableState2) rememberedDialogResult;
            // dismissDialog holds pendingDialog, dialogResult and screenState, and is rebuilt if
            // either the dialog or the screen state object changes.
            boolean dismissInputsChanged = activeComposer.changed(pendingDialog) | activeComposer.changed(screenState);
            Object rememberedDismiss = activeComposer.rememberedValue();
            if (dismissInputsChanged || rememberedDismiss == emptyMarker) {
                rememberedDismiss = new ResetLambdas(pendingDialog, dialogResult, screenState, 2);
                activeComposer.updateRememberedValue(rememberedDismiss);
            }
            NoArgFunction dismissDialog = (NoArgFunction) rememberedDismiss;
            // This same non-null test on pendingDialog also decides, further down, whether the
            // dialog surface is shown and composition stops early.
            boolean hasDialog = ((ValuePair) pendingDialog.getValue()) != null;
            Modifier3 baseModifier = Modifier3.instance;
            Modifier4 fullWidth = ColorModifiers.fillMaxWidth(baseModifier, 1.0F);
            Modifier4 inputModifier;
            // While a dialog is pending, the box gets an intercept modifier from a remembered
            // StringMapper. Each branch opens its own replace group with a distinct key, even the
            // empty one, so the slots that follow line up whichever branch ran.
            if (hasDialog) {
                activeComposer.startReplaceGroup(-1007383872);
                Object rememberedBlocker = activeComposer.rememberedValue();
                if (rememberedBlocker == emptyMarker) {
                    rememberedBlocker = new StringMapper(22);
                    activeComposer.updateRememberedValue(rememberedBlocker);
                }
                inputModifier = InputModifiers.intercept(baseModifier, (OneArgFunction) rememberedBlocker);
                activeComposer.endGroup(false);
            } else {
                activeComposer.startReplaceGroup(-1007382959);
                activeComposer.endGroup(false);
                inputModifier = baseModifier;
            }
            // Width fill comes first, and the optional input intercept is chained after it.
            Modifier4 boxModifier = fullWidth.then(inputModifier);
            BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(AlignmentValues.start, false);
            // The compound key hash, current locals and materialized modifier are captured before
            // the node starts, then written onto it after creation or reuse.
            int hashCode = Long.hashCode(activeComposer.compoundKeyHash);
            LocalValuesMap locals = activeComposer.currentLocals();
            Modifier4 materializedModifier = ListUtils3.materialize(activeComposer, boxModifier);
            ComposeRoot.companion.getClass();
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused. Either way the policy, locals, hash and modifier
            // updates are applied, and endGroup(true) after the scaffold closes this node.
            activeComposer.startNode();
            if (activeComposer.inserting) {
                activeComposer.createNode(composeNode);
            } else {
                activeComposer.useNode();
            }
            LineFactory.update(activeComposer, ComposeKeys.measurePolicyUpdate, measurePolicy);
            LineFactory.update(activeComposer, ComposeKeys.localsUpdate, locals);
            LineFactory.updateHash(activeComposer, hashCode, ComposeKeys.hashUpdate);
            LineFactory.applyUpdate(activeComposer, ComposeKeys.nodeUpdate);
            LineFactory.update(activeComposer, ComposeKeys.modifierUpdate, materializedModifier);
            InsetSpec insetSpec = new InsetSpec(0);
            // The top bar reads screenState. The bottom bar reads screen, selection and export
            // state. The main content holds most of the state holders and callbacks built above.
            ComposableLambda2 topBar = ComposableLambdaFactory.create(701697150, new ContentLambdas(screenState, 14), activeComposer);
            ComposableLambda2 bottomBar = ComposableLambdaFactory.create(1210475964, new BarLambdas(screenState, selectionState, exportRequest, 0), activeComposer);
            StateValue dialogState = pendingDialog;
            MainContentLambda mainContent = new MainContentLambda(screenState, showDialog, exportRequest, themeRepository, billingController, selectionState, purchasedState, showPurchase, dialogResult, showSecondary, showStorePrompt, showOverlay);
            StateValue secondaryState = showSecondary;
            ScreenComposables.scaffold(null, null, topBar, null, bottomBar, 0, 0L, 0L, insetSpec, ComposableLambdaFactory.create(-733987340, mainContent, activeComposer), activeComposer, 805331328, 235);
            activeComposer.endGroup(true);
            // Events from EventStreams.events are collected as state. The media effect is rebuilt
            // when the event, dialog, screen or export state object changes, and is launched keyed
            // on the current event value.
            StateValue eventState = DragFrame.collectState(EventStreams.events, activeComposer);
            EventValue eventValue = (EventValue) eventState.getValue();
            boolean eventInputsChanged = activeComposer.changed(eventState) | activeComposer.changed(dialogState) | activeComposer.changed(screenState) | activeComposer.changed(exportRequest);
            Object rememberedEventEffect = activeComposer.rememberedValue();
            if (eventInputsChanged || rememberedEventEffect == emptyMarker) {
                rememberedEventEffect = new MediaActionCoroutine(eventState, dialogState, screenState, exportRequest, null, 8);
                activeComposer.updateRememberedValue(rememberedEventEffect);
            }
            EffectLauncher.launchedEffect(activeComposer, (SuspendFunction2) rememberedEventEffect, eventValue);
            // While the overlay flag is true, back presses run a remembered action over
            // showOverlay, and a full-width surface shows the overlay content. Both branches open
            // a replace group that the single endGroup after them closes.
            if ((Boolean) showOverlay.getValue()) {
                activeComposer.startReplaceGroup(-1159575461);
                Object rememberedHideOverlay = activeComposer.rememberedValue();
                if (rememberedHideOverlay == emptyMarker) {
                    rememberedHideOverlay = new BindingAction(showOverlay, 20);
                    activeComposer.updateRememberedValue(rememberedHideOverlay);
                }
                ComposableLambdaFactory.backHandler(false, (NoArgFunction) rememberedHideOverlay, activeComposer, 48, 1);
                SurfaceContainer.show(ColorModifiers.fillMaxWidth(baseModifier, 1.0F), null, 0L, 0L, 0.0F, 0.0F, ComposableLambdaFactory.create(1655193331, new ContentLambdas(showOverlay, 15), activeComposer), activeComposer, 12582918, 126);
            } else {
                activeComposer.startReplaceGroup(-1183379431);
            }
            activeComposer.endGroup(false);
            // With a dialog pending, back press calls dismissDialog and a surface shows the title
            // and item. The method then ends its restart group and returns, so share handling, the
            // export panel, feedback, purchase sheet and store prompt are not composed on this
            // pass. This exit stores RestartLambdas variant 1 instead of the 0 used at the normal
            // exit.
            ValuePair dialog = (ValuePair) dialogState.getValue();
            if (dialog != null) {
                activeComposer.startReplaceGroup(-1159301390);
                String dialogTitle = (String) dialog.first;
                ContentItem dialogItem = (ContentItem) dialog.second;
                boolean dismissChanged = activeComposer.changed(dismissDialog);
                Object rememberedDialogBack = activeComposer.rememberedValue();
                if (dismissChanged || rememberedDialogBack == emptyMarker) {
                    rememberedDialogBack = new ActionLambdas(6, dismissDialog);
                    activeComposer.updateRememberedValue(rememberedDialogBack);
                }
                ComposableLambdaFactory.backHandler(false, (NoArgFunction) rememberedDialogBack, activeComposer, 0, 1);
                SurfaceContainer.show(ColorModifiers.fillMaxWidth(baseModifier, 1.0F), null, 0L, 0L, 0.0F, 0.0F, ComposableLambdaFactory.create(1510339236, new DialogContentLambda(20, dialogTitle, dialogItem, dismissDialog), activeComposer), activeComposer, 12582918, 126);
                activeComposer.endGroup(false);
                RestartScope dialogRestartScope = activeComposer.endRestartGroup();
                if (dialogRestartScope != null) {
                    dialogRestartScope.block = new RestartLambdas(billingManager, themeRepository, flags, 1);
                    return;
                }
                return;
            }
            // This empty group keeps the no-dialog path's group structure parallel to the dialog
            // branch.
            activeComposer.startReplaceGroup(-1159301391);
            activeComposer.endGroup(false);
            // exportFile starts null. It is handed to the grid export effect and read by the
            // export panel.
            Object rememberedExportFile = activeComposer.rememberedValue();
            if (rememberedExportFile == emptyMarker) {
                rememberedExportFile = StateFactory.stateOf(null);
                activeComposer.updateRememberedValue(rememberedExportFile);
            }
            MutableState2 exportFile = (MutableState2) rememberedExportFile;
            ShareEvents shareEvents = ShareEvents.instance;
            // The current share event is read on every pass. Dismissing it goes through a function
            // reference to ShareEvents.consume.
            ShareEvent shareEvent = (ShareEvent) DragFrame.collectState(ShareEvents.events, activeComposer).getValue();
            if (shareEvent instanceof ImageSource) {
                activeComposer.startReplaceGroup(-1158354247);
                ImageSource imageSource = (ImageSource) shareEvent;
                String kind = imageSource.kind;
                // Kinds other than ShareGrid and SharePanorama show the share sheet directly,
                // typed "carousel" for ShareCarousel and "design" otherwise. For example, kind
                // "ShareCarousel" shows the sheet with type "carousel". The two excluded kinds
                // launch a grid export effect keyed on the event instead.
                if (!kind.equals("ShareGrid") && !kind.equals("SharePanorama")) {
                    activeComposer.startReplaceGroup(-1157618431);
                    Uri uri = imageSource.uri;
                    String name = imageSource.name;
                    String shareType = imageSource.kind.equals("ShareCarousel") ? "carousel" : "design";
                    boolean shareEventsChanged = activeComposer.changedInstance(shareEvents);
                    Object rememberedConsume = activeComposer.rememberedValue();
                    if (shareEventsChanged || rememberedConsume == emptyMarker) {
                        // The reference is recreated only if the ShareEvents instance changes, so
                        // the same consume callback is reused across passes.
                        FunctionReferenceAdapter consumeReference = new FunctionReferenceAdapter(0, shareEvents, ShareEvents.class, "consume", "consume()V", 0, 14);
                        activeComposer.updateRememberedValue(consumeReference);
                        rememberedConsume = consumeReference;
                    }
                    ClickableAction consumeAction = (ClickableAction) rememberedConsume;
                    boolean showDialogChanged = activeComposer.changed(showDialog);
                    Object rememberedShareDialog = activeComposer.rememberedValue();
                    if (showDialogChanged || rememberedShareDialog == emptyMarker) {
                        // The share callback wraps showDialog and is rebuilt when showDialog
                        // changes.
                        rememberedShareDialog = new ArgumentAdapter(showDialog, 3);
                        activeComposer.updateRememberedValue(rememberedShareDialog);
                    }
                    FontLoader.showShare(uri, name, (OneArgFunction) rememberedShareDialog, (NoArgFunction) consumeAction, shareType, activeComposer, 0);
                    activeComposer.endGroup(false);
                } else {
                    activeComposer.startReplaceGroup(-1007192138);
                    // The export effect holds the context, the event, exportFile and
                    // exportRequest. It is rebuilt when the context, the event or exportRequest
                    // changes.
                    boolean exportInputsChanged = activeComposer.changedInstance(applicationContext) | activeComposer.changedInstance(shareEvent) | activeComposer.changed(exportRequest);
                    Object rememberedExportEffect = activeComposer.rememberedValue();
                    if (exportInputsChanged || rememberedExportEffect == emptyMarker) {
                        rememberedExportEffect = new MediaGridCoroutine(applicationContext, imageSource, exportFile, exportRequest, null, 18);
                        activeComposer.updateRememberedValue(rememberedExportEffect);
                    }
                    EffectLauncher.launchedEffect(activeComposer, (SuspendFunction2) rememberedExportEffect, shareEvent);
                    activeComposer.endGroup(false);
                }
                activeComposer.endGroup(false);
            } else if (shareEvent instanceof ShareMessage) {
                activeComposer.startReplaceGroup(-1007160576);
                ShareMessage shareMessage = (ShareMessage) shareEvent;
                boolean shareEventsChanged = activeComposer.changedInstance(shareEvents);
                Object rememberedConsume = activeComposer.rememberedValue();
                if (shareEventsChanged || rememberedConsume == emptyMarker) {
                    FunctionReferenceAdapter consumeReference = new FunctionReferenceAdapter(0, shareEvents, ShareEvents.class, "consume", "consume()V", 0, 15);
                    activeComposer.updateRememberedValue(consumeReference);
                    rememberedConsume = consumeReference;
                }
                FontLoader.showMessage(shareMessage, (NoArgFunction) (ClickableAction) rememberedConsume, activeComposer, 8);
                activeComposer.endGroup(false);
            } else {
                // Any other non-null event type throws through CoreUtils.unmatchedBranch. A null
                // event composes only an empty group.
                if (shareEvent != null) {
                    throw CoreUtils.unmatchedBranch(activeComposer, -1007199578, false);
                }
                activeComposer.startReplaceGroup(-1007158323);
                activeComposer.endGroup(false);
            }
            // The reset callback holds exportRequest and exportFile and is rebuilt when
            // exportRequest changes. The panel receives the current export value and file.
            EventValue exportValue = (EventValue) exportRequest.getValue();
            boolean exportRequestChanged = activeComposer.changed(exportRequest);
            Object rememberedExportReset = activeComposer.rememberedValue();
            if (exportRequestChanged || rememberedExportReset == emptyMarker) {
                rememberedExportReset = new FileStateLambdas(exportRequest, exportFile, 4);
                activeComposer.updateRememberedValue(rememberedExportReset);
            }
            ExportPanel.show(exportValue, (NoArgFunction) rememberedExportReset, showDialog, (File) exportFile.getValue(), activeComposer, 0);
            // The feedback prompt gets the once-built manager and AppInfo, plus a suspend block
            // over the context service that is rebuilt if that service changes.
            boolean contextServiceChanged = activeComposer.changedInstance(contextService);
            Object rememberedFeedbackBlock = activeComposer.rememberedValue();
            if (contextServiceChanged || rememberedFeedbackBlock == emptyMarker) {
                rememberedFeedbackBlock = new ContextCoroutines(contextService, null, 22);
                activeComposer.updateRememberedValue(rememberedFeedbackBlock);
            }
            FeedbackPrompt.show(feedbackManager, appInfo, (SuspendFunction2) rememberedFeedbackBlock, activeComposer, 8);
            ((Boolean) secondaryState.getValue()).getClass();
            // The purchase sheet's visibility comes from showPurchase. The surface color is read
            // from PaletteLocals inside its own replace group.
            boolean purchaseVisible = (Boolean) showPurchase.getValue();
            activeComposer.startReplaceGroup(-1007135597);
            long surfaceColor = ((ColorPalette) activeComposer.consume(PaletteLocals.current)).surface;
            activeComposer.endGroup(false);
            StyleValue style = StyleDefaults.standard;
            // The hide and set callbacks both target showPurchase and are remembered once, since
            // that state object is itself remembered once.
            Object rememberedHidePurchase = activeComposer.rememberedValue();
            if (rememberedHidePurchase == emptyMarker) {
                rememberedHidePurchase = new BindingAction(showPurchase, 13);
                activeComposer.updateRememberedValue(rememberedHidePurchase);
            }
            NoArgFunction hidePurchase = (NoArgFunction) rememberedHidePurchase;
            Object rememberedSetPurchase = activeComposer.rememberedValue();
            if (rememberedSetPurchase == emptyMarker) {
                rememberedSetPurchase = new StateUpdateLambdas(showPurchase, 12);
                activeComposer.updateRememberedValue(rememberedSetPurchase);
            }
            PurchaseSheet.show(billingController, purchaseVisible, hidePurchase, (OneArgFunction) rememberedSetPurchase, surfaceColor, style, true, ComposableLambdaFactory.create(1167341163, new PurchaseLambdas(1, billingController, billingManager, showPurchase), activeComposer), activeComposer, 12586376);
            // The store prompt appears only while showStorePrompt is true, a state the setup
            // effect also holds. Its close, action and dismiss callbacks all hold showStorePrompt.
            // The action is rebuilt when the review service or feedback manager changes, the
            // dismiss only when the review service does.
            if ((Boolean) showStorePrompt.getValue()) {
                activeComposer.startReplaceGroup(-1155200710);
                Object rememberedClosePrompt = activeComposer.rememberedValue();
                if (rememberedClosePrompt == emptyMarker) {
                    rememberedClosePrompt = new BindingAction(showStorePrompt, 14);
                    activeComposer.updateRememberedValue(rememberedClosePrompt);
                }
                NoArgFunction closePrompt = (NoArgFunction) rememberedClosePrompt;
                boolean promptInputsChanged = activeComposer.changedInstance(storeReviewService) | activeComposer.changedInstance(feedbackManager);
                Object rememberedPromptAction = activeComposer.rememberedValue();
                if (promptInputsChanged || rememberedPromptAction == emptyMarker) {
                    rememberedPromptAction = new StoreActionLambdas(24, storeReviewService, feedbackManager, showStorePrompt);
                    activeComposer.updateRememberedValue(rememberedPromptAction);
                }
                OneArgFunction promptAction = (OneArgFunction) rememberedPromptAction;
                boolean reviewServiceChanged = activeComposer.changedInstance(storeReviewService);
                Object rememberedPromptDismiss = activeComposer.rememberedValue();
                if (reviewServiceChanged || rememberedPromptDismiss == emptyMarker) {
                    rememberedPromptDismiss = new DismissLambdas(storeReviewService, showStorePrompt, 13);
                    activeComposer.updateRememberedValue(rememberedPromptDismiss);
                }
                StorePromptDialog.show(closePrompt, promptAction, (NoArgFunction) rememberedPromptDismiss, storeOptions, activeComposer, 6);
            } else {
                activeComposer.startReplaceGroup(-1183379431);
            }
            activeComposer.endGroup(false);
        } else {
            // When the body is not executed, all of its slots are skipped in one step.
            activeComposer.skipToGroupEnd();
        }
        // Reached after both the full body and the skip path, but not after the dialog exit above,
        // which stores its own block.
        RestartScope restartScope = activeComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambdas(billingManager, themeRepository, flags, 0);
        }
    }

    /**
     * Boxes value and writes it into state, so any boolean MutableState2 holder can be passed.
     */
    public static final void setState(MutableState2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Shows a theme dialog only when the local context is a HostActivity and the collected theme
     * value is a ThemeSource. Each early exit ends the restart group itself and stores a
     * FlipAction carrying flags, with a different variant number per exit. For example, a
     * non-activity context exits with variant 22 before the theme value is read.
     */
    public static final void themeDialog(ComposerHandle composer, final int flags) {
        ActiveComposer activeComposer = (ActiveComposer) composer;
        activeComposer.startRestartGroup(-1331242501);
        RestartScope restartScope;
        FlipAction restartBlock;
        // The arguments are flags & 1 and whether flags is nonzero at all.
        if (activeComposer.shouldExecute(flags & 1, flags != 0)) {
            StateValue themeState = DragFrame.collectState(GestureMetrics.state, activeComposer);
            Context context = (Context) activeComposer.consume(ResourceKeys.localContext);
            boolean isActivity = context instanceof HostActivity;
            ThemeSource themeSource = null;
            HostActivity activity;
            if (isActivity) {
                activity = (HostActivity) context;
            } else {
                activity = null;
            }
            if (activity == null) {
                restartScope = activeComposer.endRestartGroup();
                if (restartScope != null) {
                    restartBlock = new FlipAction(flags, 22);
                    restartScope.block = restartBlock;
                    return;
                }
                return;
            }
            // Any theme value other than a ThemeSource leaves themeSource null and takes the
            // second early exit, variant 23.
            ThemeValue themeValue = (ThemeValue) themeState.getValue();
            if (themeValue instanceof ThemeSource) {
                themeSource = (ThemeSource) themeValue;
            }
            if (themeSource == null) {
                restartScope = activeComposer.endRestartGroup();
                if (restartScope != null) {
                    restartBlock = new FlipAction(flags, 23);
                    restartScope.block = restartBlock;
                    return;
                }
                return;
            }
            Options options = new Options(false, 4);
            // The dismiss action is created on the first pass only.
            Object rememberedDismiss = activeComposer.rememberedValue();
            if (rememberedDismiss == ComposeConstants.empty) {
                rememberedDismiss = new DependencyProvider(4);
                activeComposer.updateRememberedValue(rememberedDismiss);
            }
            // The dialog gets three content lambdas: one over themeSource and activity, one over
            // activity, and one over themeSource, plus the options built above.
            AppThemeKt.show((NoArgFunction) rememberedDismiss, ComposableLambdaFactory.create(-1974006605, new ThemeLambdas(themeSource, activity, 2), activeComposer), null, ComposableLambdaFactory.create(-96943375, new ComposeLambda2(12, activity), activeComposer), null, ListUtils3.defaultValue, ComposableLambdaFactory.create(-1576315826, new ComposeLambda2(13, themeSource), activeComposer), null, 0L, 0L, 0L, 0L, options, activeComposer, 1772598, 3072, 8084);
        } else {
            activeComposer.skipToGroupEnd();
        }
        restartScope = activeComposer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartBlock = new FlipAction(flags, 24);
        restartScope.block = restartBlock;
    }

    /**
     * A new SaverRegistry is created on every call, from the entry of the current cache holder for
     * this composer and DragFrame.defaultFlags.
     */
    public static final SaverRegistry saverRegistry(ActiveComposer activeComposer) {
        WeakHashMap cache = WeakCacheHolder.cache;
        CachedEntry entry = CacheHolderLocator.current(activeComposer).entry;
        return new SaverRegistry(entry, DragFrame.defaultFlags);
    }
}
