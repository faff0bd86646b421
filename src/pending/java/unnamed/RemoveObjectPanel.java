/*
 * Composes the object-removal screen as a three-argument composable lambda: invoke gets the object
 * the outer padding is taken from, the composer and a change bitmask, and lays out one full-size
 * column. The column holds a box for the editing area (open error text, the mask editor canvas
 * with an optional removal overlay, or a spinner while no editor exists), a status row with an
 * optional retry button, and a control area whose layout depends on isAutoMode. Everything shown
 * comes from the constructor's states and flags, which invoke only reads with getValue and
 * otherwise passes to click handlers and child content.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.io.File;

public final class RemoveObjectPanel implements ThreeArgFunction {
    public final MaskEditor imageState;
    /**
     * Chooses the layout: true gives the hard/soft selector plus labelled size and offset sliders
     * and feeds the offset to the canvas; false gives remove/restore switches, tool and size
     * content in a row, then the action content.
     */
    public final boolean isAutoMode;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final boolean isWide;
    /**
     * Offset slider value; the canvas receives it only in auto mode and 0 otherwise.
     */
    public final FloatState offsetState;
    public final MutableState2 isReady;
    /**
     * Brush size; reaches the canvas as a Dp only while nothing is removing, ready or loading.
     */
    public final FloatState sizeState;
    public final IntState scrollState;
    public final CoroutineScope2 layoutRule;
    /**
     * Consulted only while the removal overlay is waiting, as the last condition for showing its
     * progress indicator.
     */
    public final MemorySizeChecker sizeChecker;
    /**
     * When true and statusText is null, the status row shows the model error string in the error
     * color and adds a retry button.
     */
    public final boolean hasError;
    /**
     * Enables hint text in the status row; in auto mode it also hides the hard/soft selector.
     */
    public final boolean showHint;
    public final MutableState2 isRemoving;
    public final MutableState2 isLoading;
    public final MutableState2 maskMode;
    public final MutableState2 sliderValue;
    public final MutableState2 isSizeEnabled;
    public final MutableState2 isOffsetEnabled;
    public final MutableState2 isRestoreEnabled;
    public final MutableState2 eraseEnabled;
    public final MutableState2 restoreEnabled;
    /**
     * Holds a String or null; a non-null value wins over every other status message and is drawn
     * in the error color.
     */
    public final MutableState2 statusText;
    public final MutableState2 selectedTool;
    public final MutableState2 maskState;
    public final MutableState2 offsetValue;
    /**
     * Holds the removal result File or null; while it is null the removal overlay counts as
     * waiting.
     */
    public final MutableState2 resultFile;
    public final MutableState2 isProcessing;
    /**
     * Download fraction as a Float, or null when none is reported; read only when isProcessing is
     * false.
     */
    public final MutableState2 downloadProgress;
    /**
     * When true, the editing area shows only the open-error text instead of the canvas or spinner.
     */
    public final MutableState2 hasOpenError;

    /**
     * Stores every argument unchanged; the parameter order differs from the field order, so
     * callers must follow this parameter list.
     */
    public RemoveObjectPanel(boolean isAutoMode, boolean hasError, MaskEditor imageState, boolean showHint, MutableState2 isProcessing, MutableState2 downloadProgress, boolean isEnabled, MemorySizeChecker sizeChecker, MutableState2 hasOpenError, MutableState2 isLoading, MutableState2 isRemoving, MutableState2 isReady, FloatState sizeState, MutableState2 maskMode, FloatState offsetState, MutableState2 isSizeEnabled, MutableState2 isOffsetEnabled, MutableState2 isRestoreEnabled, MutableState2 resultFile, MutableState2 statusText, MutableState2 selectedTool, IntState scrollState, boolean isCompact, CoroutineScope2 layoutRule, MutableState2 sliderValue, boolean isWide, MutableState2 maskState, MutableState2 eraseEnabled, MutableState2 restoreEnabled, MutableState2 offsetValue) {
        this.isAutoMode = isAutoMode;
        this.hasError = hasError;
        this.imageState = imageState;
        this.showHint = showHint;
        this.isProcessing = isProcessing;
        this.downloadProgress = downloadProgress;
        this.isEnabled = isEnabled;
        this.sizeChecker = sizeChecker;
        this.hasOpenError = hasOpenError;
        this.isLoading = isLoading;
        this.isRemoving = isRemoving;
        this.isReady = isReady;
        this.sizeState = sizeState;
        this.maskMode = maskMode;
        this.offsetState = offsetState;
        this.isSizeEnabled = isSizeEnabled;
        this.isOffsetEnabled = isOffsetEnabled;
        this.isRestoreEnabled = isRestoreEnabled;
        this.resultFile = resultFile;
        this.statusText = statusText;
        this.selectedTool = selectedTool;
        this.scrollState = scrollState;
        this.isCompact = isCompact;
        this.layoutRule = layoutRule;
        this.sliderValue = sliderValue;
        this.isWide = isWide;
        this.maskState = maskState;
        this.eraseEnabled = eraseEnabled;
        this.restoreEnabled = restoreEnabled;
        this.offsetValue = offsetValue;
    }

    /**
     * Always returns Unit; all output is emitted into the composer passed as the second argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Navigator navigator = (Navigator) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        HorizontalArrangement rowArrangement = Preconditions3.rowArrangement;
        VerticalAlignment rowAlignment = Alignments.rowAlignment;
        // Dereferences navigator so a null first argument fails with NullPointerException before
        // anything is composed.
        navigator.getClass();
        // Boxed 6, later passed as the flags argument when toolContent and actionContent are
        // invoked.
        Integer stableFlags = 6;
        // If the caller has not filled the bits under mask 6 for this argument, ask the composer:
        // 4 when navigator changed, 2 when it did not.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(navigator) ? 4 : 2;
        }
        // Example: an unchanged navigator adds 2; if bit 16 is also set and bit 1 clear, flags &
        // 0x13 is 18 and shouldExecute receives false; any other combination of those bits passes
        // true.
        boolean shouldCompose = (flags & 0x13) != 18;
        int forceFlag = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldCompose)) {
            Modifier3 modifier3 = Modifier3.INSTANCE;
            // The column fills its space inside padding derived from navigator; the symmetric
            // padding uses 16 for the first value and, for the second, 16 in manual mode but 0 in
            // auto mode.
            Modifier4 rootModifier = ColorModifiers.fillMaxSize(PaddingUtils.paddingValues(modifier3, navigator), 1.0F);
            boolean autoMode = this.isAutoMode;
            Modifier4 paddedModifier = PaddingUtils.paddingSymmetric(rootModifier, 16.0F, autoMode ? 0.0F : 16.0F);
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            VerticalArrangement columnArrangement = Preconditions3.columnArrangement;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentLocalMap();
            Modifier4 columnModifier = ListUtils3.materializeModifier(composerImpl, paddedModifier);
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            // Node emission sequence used for every layout node here: start a reusable node,
            // create it while inserting or reuse the existing one, then set measure policy, local
            // map, key hash and modifier in that order; each node is later closed by a matching
            // endGroup(true), the last one in this body closing this column.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
            LineFactory.set(composerImpl, measurePolicySetter, columnPolicy);
            NodeSetter localMapSetter = ComposeKeys.localMapSetter;
            LineFactory.set(composerImpl, localMapSetter, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter keyHashSetter = ComposeKeys.keyHashSetter;
            LineFactory.setKeyHash(composerImpl, keyHashValue, keyHashSetter);
            NodeUpdater modifierUpdater = ComposeKeys.modifierUpdater;
            LineFactory.update(composerImpl, modifierUpdater);
            NodeSetter modifierSetter = ComposeKeys.modifierSetter;
            LineFactory.set(composerImpl, modifierSetter, columnModifier);
            ReadableState processingState = this.isProcessing;
            boolean processing = (Boolean) processingState.getValue();
            String hint = null;
            String progressText;
            // progressText comes from two states: while processing it is the processing-model
            // string; otherwise it is the download percentage or null. Example: progress 0.427
            // gives (int) 42.7 = 42 in the formatted string.
            if (processing) {
                progressText = StringBuilderUtil.groupString(composerImpl, -906504231, R.string.remove_object_processing_model, composerImpl, false);
            } else {
                // Each branch opens and closes its own keyed group, even when empty, so the
                // composer's group structure stays balanced whichever path runs.
                composerImpl.startGroup(-906409495);
                Number progress = (Float) this.downloadProgress.getValue();
                if (progress == null) {
                    composerImpl.startGroup(-906378217);
                    composerImpl.endGroup(false);
                    progressText = null;
                } else {
                    composerImpl.startGroup(-906378216);
                    progressText = StringResources.formatString(R.string.remove_object_downloading_model,
                            new Object[]{(int) (progress.floatValue() * 100.0F)}, composerImpl);
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
            }
            Modifier4 boxModifier = ColorModifiers.fillMaxSize(new FloatFlagElement(1.0F, true), 1.0F);
            MeasurePolicy boxPolicy = BrushFactory.boxMeasurePolicy(Alignments.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext boxLocalMap = composerImpl.currentLocalMap();
            Modifier4 boxMaterialized = ListUtils3.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, measurePolicySetter, boxPolicy);
            LineFactory.set(composerImpl, localMapSetter, boxLocalMap);
            StringBuilderUtil.updateKeyHash(boxKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
            LineFactory.set(composerImpl, modifierSetter, boxMaterialized);
            // The editing area has three exclusive cases, checked in order: open error, editor
            // present, no editor yet.
            boolean openError = (Boolean) this.hasOpenError.getValue();
            MaskEditor editor = this.imageState;
            MutableState2 removingState = this.isRemoving;
            ReadableState readyState = this.isReady;
            FloatState size = this.sizeState;
            MutableState2 modeState = this.maskMode;
            FloatState offset = this.offsetState;
            MutableState2 sizeEnabledState = this.isSizeEnabled;
            MutableState2 offsetEnabledState = this.isOffsetEnabled;
            MutableState2 fileState = this.resultFile;
            if (openError) {
                composerImpl.startGroup(-1290760255);
                String errorText = StringResources.getString(composerImpl, R.string.remove_object_error_open);
                StyleKey errorStyle = ((ThemeHolder) composerImpl.consume(ThemeKeys.typographyKey)).primaryStyle;
                TextBlock.text(errorText, null, ((TextStyleHolder) composerImpl.consume(StyleKeys.colorsKey)).errorColor, null, 0L, null, null, null, 0L, null, new ScopeValue(3), 0L, 0, false,
                        0, 0, null, errorStyle, composerImpl, 0, 0, 130042);
                composerImpl.endGroup(false);
            } else if (editor != null) {
                composerImpl.startGroup(-1290366121);
                ReadableState loadingState = this.isLoading;
                boolean loading = (Boolean) loadingState.getValue();
                Dp brushSize;
                // Only the idle state gets a brush size; if removing, ready or loading is true the
                // canvas receives null.
                if (!(Boolean) removingState.getValue() && !(Boolean) readyState.getValue() && !(Boolean) loadingState.getValue()) {
                    float sizeValue = size.floatValue();
                    brushSize = new Dp(sizeValue);
                } else {
                    brushSize = null;
                }
                SelectionMode selectionMode = (SelectionMode) modeState.getValue();
                // Manual mode forces the offset to 0, so offsetState has no effect on the canvas
                // there.
                float offsetAmount = autoMode ? offset.floatValue() : 0.0F;
                boolean sizeEnabled = (Boolean) sizeEnabledState.getValue();
                boolean offsetEnabled = (Boolean) offsetEnabledState.getValue();
                // The canvas is locked while a removal runs or isRestoreEnabled is true.
                boolean locked = (Boolean) removingState.getValue() || (Boolean) this.isRestoreEnabled.getValue();
                Modifier4 canvasModifier = ColorModifiers.fillMaxSize(modifier3, 1.0F);
                MaskEditorCanvas.draw(editor, loading, brushSize, selectionMode, this.isEnabled, offsetAmount, sizeEnabled, offsetEnabled, locked, canvasModifier, composerImpl, 805306368);
                // The overlay exists only while isRemoving is true; its group is closed by the
                // shared endGroup after this if/else.
                if ((Boolean) removingState.getValue()) {
                    composerImpl.startGroup(-1289425023);
                    boolean waiting;
                    // waiting stays true until a result file exists and processing has finished; a
                    // present file with processing still true counts as waiting.
                    if ((File) fileState.getValue() != null && !(Boolean) processingState.getValue()) {
                        waiting = false;
                    } else {
                        waiting = true;
                    }
                    String title;
                    if (waiting) {
                        title = progressText;
                    } else {
                        title = null;
                    }
                    // The title is progressText while waiting; it falls back to the generic
                    // removing string when not waiting or when no progress text exists, and the
                    // empty keyed group keeps both branches balanced.
                    if (title == null) {
                        title = StringBuilderUtil.groupString(composerImpl, 651151751, R.string.remove_object_removing, composerImpl, false);
                    } else {
                        composerImpl.startGroup(651149333);
                        composerImpl.endGroup(false);
                    }
                    // The progress indicator needs all three: waiting, a non-null progress text,
                    // and enough memory as reported by sizeChecker.
                    boolean showProgress = waiting && progressText != null && this.sizeChecker.hasEnoughMemory();
                    if (waiting) {
                        composerImpl.startGroup(-1288716642);
                        composerImpl.endGroup(false);
                    } else {
                        // The hint appears only after waiting ends, meaning the file exists and
                        // processing is over.
                        hint = StringBuilderUtil.groupString(composerImpl, -1288633810, R.string.remove_object_removing_hint, composerImpl, false);
                    }
                    BoxAlignment bottomAlignment = Alignments.bottomAlignment;
                    // Overlay is aligned to the bottom of the box, padded with 16 on the last of
                    // the four edge values.
                    RemoveObjectWidgets.SubtitledText(title, PaddingUtils.paddingEdges(BiasHolder.INSTANCE.align(modifier3, bottomAlignment), 0.0F, 0.0F, 0.0F, 16.0F, 7), hint, showProgress, composerImpl, 0);
                } else {
                    // Opens a group for the non-removing case; the shared endGroup that follows
                    // closes whichever group this if/else opened.
                    composerImpl.startGroup(-1311964534);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(651183090);
                // Spinner of size 48 shown while no MaskEditor is available.
                ProgressIndicators.circular(ColorModifiers.size(modifier3, 48.0F), 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 6, 62);
                composerImpl.endGroup(false);
            }
            // Closes the box node that holds the editing area.
            composerImpl.endGroup(true);
            MutableState2 statusState = this.statusText;
            String message = (String) statusState.getValue();
            boolean error = this.hasError;
            boolean hintEnabled = this.showHint;
            String status;
            // Message precedence: non-null statusText, then the model error string when hasError,
            // then an empty string for no editor or a manual-mode removal, then progressText, then
            // a mode-specific hint when hints are on and either auto mode is active or nothing is
            // selected, else empty. status keeps the original statusText value and later only
            // picks the text color.
            if (message != null) {
                composerImpl.startGroup(1079242937);
                composerImpl.endGroup(false);
                status = message;
            } else if (error) {
                // status is null here, so the color choice below goes to the error color through
                // hasError.
                status = message;
                message = StringBuilderUtil.groupString(composerImpl, 1079244228, R.string.remove_object_error_model, composerImpl, false);
            } else {
                status = message;
                message = "";
                if (editor == null) {
                    composerImpl.startGroup(-903083476);
                    composerImpl.endGroup(false);
                } else if ((Boolean) removingState.getValue() && !autoMode) {
                    composerImpl.startGroup(-902953524);
                    composerImpl.endGroup(false);
                } else if (progressText != null) {
                    composerImpl.startGroup(1079252477);
                    composerImpl.endGroup(false);
                    message = progressText;
                } else if (hintEnabled && (autoMode || !(Boolean) editor.hasSelection.getValue())) {
                    composerImpl.startGroup(1079257329);
                    int groupKey;
                    int hintRes;
                    if (autoMode) {
                        groupKey = -902750472;
                        hintRes = R.string.remove_object_hint_auto;
                    } else {
                        groupKey = -902657379;
                        hintRes = R.string.remove_object_hint;
                    }
                    message = StringBuilderUtil.groupString(composerImpl, groupKey, hintRes, composerImpl, false);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(-902552756);
                    composerImpl.endGroup(false);
                }
            }
            MutableState2 toolState = this.selectedTool;
            IntState scroll = this.scrollState;
            EmptyMarker empty = Composables.EMPTY;
            // In auto mode an empty message removes the whole status row; manual mode always emits
            // the row, possibly with empty text.
            if (autoMode && message.length() <= 0) {
                composerImpl.startGroup(-927198064);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(1079279244);
                // Top padding is 8 in auto mode and 12 in manual mode.
                Modifier4 statusModifier = PaddingUtils.paddingEdges(ColorModifiers.fillMaxWidth(modifier3, 1.0F), 0.0F, autoMode ? 8.0F : 12.0F, 0.0F, 0.0F, 13);
                RowMeasurePolicy statusPolicy = BoxLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl, 48);
                int statusKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext statusLocalMap = composerImpl.currentLocalMap();
                Modifier4 statusMaterialized = ListUtils3.materializeModifier(composerImpl, statusModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                LineFactory.set(composerImpl, measurePolicySetter, statusPolicy);
                LineFactory.set(composerImpl, localMapSetter, statusLocalMap);
                StringBuilderUtil.updateKeyHash(statusKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                LineFactory.set(composerImpl, modifierSetter, statusMaterialized);
                FloatFlagElement floatFlagElement = new FloatFlagElement(1.0F, true);
                StyleKey statusStyle = ((ThemeHolder) composerImpl.consume(ThemeKeys.typographyKey)).secondaryStyle;
                long statusColor;
                // Secondary color only when there is neither a statusText nor a model error; any
                // non-null statusText uses the error color.
                if (status == null && !error) {
                    composerImpl.startGroup(148614327);
                    statusColor = ((TextStyleHolder) composerImpl.consume(StyleKeys.colorsKey)).secondaryColor;
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(148529666);
                    statusColor = ((TextStyleHolder) composerImpl.consume(StyleKeys.colorsKey)).errorColor;
                    composerImpl.endGroup(false);
                }
                // Alignment code follows hasError, and the line limit is 1 in auto mode and 2
                // otherwise.
                int textAlign = error ? 5 : 3;
                int maxLines = autoMode ? 1 : 2;
                TextBlock.text(message, floatFlagElement, statusColor, null, 0L, null, null, null, 0L, null, new ScopeValue(textAlign), 0L, 0, false, 2, maxLines, null, statusStyle,
                        composerImpl, 0, 24576, 80888);
                if (error) {
                    composerImpl.startGroup(148942183);
                    // The retry handler is created on the first composition that reaches this slot
                    // and remembered; later compositions reuse that instance with the state
                    // objects it captured then.
                    Object retryClick = composerImpl.rememberedValue();
                    if (retryClick == empty) {
                        retryClick = new ClickHandler(1, statusState, toolState, scroll);
                        composerImpl.updateRememberedValue(retryClick);
                    }
                    // Retry is enabled only when an editor exists and isReady is false.
                    ListUtils3.textButton((Function0) retryClick, null, editor != null && !(Boolean) readyState.getValue(), null, null, null, Preconditions3.retryContent, composerImpl,
                            805306374, 506);
                } else {
                    // Non-error placeholder group, closed by the shared endGroup right after this
                    // if/else.
                    composerImpl.startGroup(122994129);
                }
                // Closes the retry or placeholder group, then the row node, then the status group
                // opened above.
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
            boolean compact = this.isCompact;
            CoroutineScope2 scope = this.layoutRule;
            // Child contents are built as keyed composable lambdas on every pass; sizeContent is
            // used in both layouts, while toolContent and actionContent are invoked only in the
            // manual branch.
            ComposableLambda2 sizeContent = ComposableLambdaFactory.create(-1529433851, new SliderContent(compact, scope, size, this.sliderValue, sizeEnabledState, 1), composerImpl);
            boolean wide = this.isWide;
            ComposableLambda2 toolContent = ComposableLambdaFactory.create(1206115802, new ToolContent(compact, hintEnabled, wide, modeState, 1), composerImpl);
            ComposableLambda2 actionContent = ComposableLambdaFactory.create(2014241698, new ActionContent(fileState, compact, wide, statusState, this.maskState, toolState, scroll, removingState), composerImpl);
            if (autoMode) {
                composerImpl.startGroup(-898078772);
                // Auto-mode control column, padded 12 and 4 on two edges and filling the width.
                Modifier4 autoModifier = PaddingUtils.paddingEdges(ColorModifiers.fillMaxWidth(modifier3, 1.0F), 0.0F, 12.0F, 0.0F, 4.0F, 5);
                ColumnMeasurePolicy autoPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, 48);
                int autoKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext autoLocalMap = composerImpl.currentLocalMap();
                Modifier4 autoMaterialized = ListUtils3.materializeModifier(composerImpl, autoModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                LineFactory.set(composerImpl, measurePolicySetter, autoPolicy);
                LineFactory.set(composerImpl, localMapSetter, autoLocalMap);
                StringBuilderUtil.updateKeyHash(autoKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                LineFactory.set(composerImpl, modifierSetter, autoMaterialized);
                // The hard/soft selector is emitted only when hints are disabled; otherwise a
                // different empty-keyed group takes its place.
                if (!hintEnabled) {
                    composerImpl.startGroup(369921852);
                    Modifier4 segmentModifier = ColorModifiers.fillMaxWidth(modifier3, 1.0F);
                    SpacedArrangement segmentArrangement = Preconditions3.segmentArrangement;
                    VerticalAlignment segmentAlignment = Alignments.segmentAlignment;
                    RowMeasurePolicy segmentPolicy = BoxLayouts.rowMeasurePolicy(segmentArrangement, segmentAlignment, composerImpl, 6);
                    int segmentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext segmentLocalMap = composerImpl.currentLocalMap();
                    Modifier4 segmentMaterialized = ListUtils3.materializeModifier(composerImpl, segmentModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    LineFactory.set(composerImpl, measurePolicySetter, segmentPolicy);
                    LineFactory.set(composerImpl, localMapSetter, segmentLocalMap);
                    StringBuilderUtil.updateKeyHash(segmentKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                    LineFactory.set(composerImpl, modifierSetter, segmentMaterialized);
                    SelectionMode currentMode = (SelectionMode) modeState.getValue();
                    SelectionMode eraseMode = SelectionMode.Erase;
                    MutableState2 eraseState = this.eraseEnabled;
                    MutableState2 restoreState = this.restoreEnabled;
                    // softSelected reads the flag that belongs to the current mode, eraseEnabled
                    // in Erase mode and restoreEnabled in any other; hard is its negation, so
                    // exactly one segment shows as selected.
                    boolean softSelected = currentMode == eraseMode ? ((Boolean) eraseState.getValue()).booleanValue()
                            : ((Boolean) restoreState.getValue()).booleanValue();
                    RowMeasurePolicy buttonsPolicy = BoxLayouts.rowMeasurePolicy(rowArrangement, segmentAlignment, composerImpl, 0);
                    int buttonsKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext buttonsLocalMap = composerImpl.currentLocalMap();
                    Modifier4 buttonsMaterialized = ListUtils3.materializeModifier(composerImpl, modifier3);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    LineFactory.set(composerImpl, measurePolicySetter, buttonsPolicy);
                    LineFactory.set(composerImpl, localMapSetter, buttonsLocalMap);
                    StringBuilderUtil.updateKeyHash(buttonsKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                    LineFactory.set(composerImpl, modifierSetter, buttonsMaterialized);
                    String strN = StringResources.getString(composerImpl, R.string.remove_object_hard);
                    boolean hardSelected = !softSelected;
                    // Shape for segment 0 of 2; the soft card uses segment 1 of 2.
                    ColorScheme hardShape = ButtonDefaults.segmentedShape(0, 2, composerImpl);
                    Object hardClick = composerImpl.rememberedValue();
                    if (hardClick == empty) {
                        // Both card handlers are remembered on first composition; they take the
                        // same three states and differ only in the code 5 or 6.
                        hardClick = new ToolAction(modeState, eraseState, restoreState, 5);
                        composerImpl.updateRememberedValue(hardClick);
                    }
                    RemoveObjectWidgets.ImageStyleCard(strN, hardSelected, compact, hardShape, (Function0) hardClick, null, composerImpl, 24576, 32);
                    String strN2 = StringResources.getString(composerImpl, R.string.remove_object_soft);
                    ColorScheme softShape = ButtonDefaults.segmentedShape(1, 2, composerImpl);
                    Object softClick = composerImpl.rememberedValue();
                    if (softClick == empty) {
                        softClick = new ToolAction(modeState, eraseState, restoreState, 6);
                        composerImpl.updateRememberedValue(softClick);
                    }
                    RemoveObjectWidgets.ImageStyleCard(strN2, softSelected, compact, softShape, (Function0) softClick, OffsetModifiers.offset(modifier3, -1.0F, 0.0F, 2), composerImpl, 221184, 0);
                    // Closes the buttons row and then the segment row; the spacer below separates
                    // the selector from the sliders by 8.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    Spacers.spacer(composerImpl, ColorModifiers.height(modifier3, 8.0F));
                } else {
                    composerImpl.startGroup(340269608);
                }
                composerImpl.endGroup(false);
                // The size slider is wrapped into a labelled section via sizeContent; the offset
                // slider is built inline from offsetState, offsetValue and isOffsetEnabled.
                RemoveObjectWidgets.LabeledSection(StringResources.getString(composerImpl, R.string.remove_object_size), ComposableLambdaFactory.create(-1657188887, new WrappedContent(sizeContent, 2), composerImpl), composerImpl, 48);
                RemoveObjectWidgets.LabeledSection(StringResources.getString(composerImpl, R.string.remove_object_offset), ComposableLambdaFactory.create(1656057312, new SliderContent(compact, scope, offset, this.offsetValue, offsetEnabledState, 0), composerImpl), composerImpl,
                        48);
                // Closes the auto-mode column node, then the auto-mode group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                // Manual mode: first row holds the Remove and Restore switches, second row the
                // tool content and size slider, then the action content below.
                composerImpl.startGroup(-894579027);
                Modifier4 toolsModifier = ColorModifiers.fillMaxWidth(modifier3, 1.0F);
                RowMeasurePolicy toolsPolicy = BoxLayouts.rowMeasurePolicy(new RoundedShape(8.0F, true, new ShapeBuilder(2)), rowAlignment, composerImpl, 54);
                int toolsKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext toolsLocalMap = composerImpl.currentLocalMap();
                Modifier4 toolsMaterialized = ListUtils3.materializeModifier(composerImpl, toolsModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                LineFactory.set(composerImpl, measurePolicySetter, toolsPolicy);
                LineFactory.set(composerImpl, localMapSetter, toolsLocalMap);
                StringBuilderUtil.updateKeyHash(toolsKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                LineFactory.set(composerImpl, modifierSetter, toolsMaterialized);
                String strN5 = StringResources.getString(composerImpl, R.string.remove_object_tool_remove);
                ImageRes imageResM = ItemVisitor.removeIcon();
                Object objP4 = composerImpl.rememberedValue();
                if (objP4 == empty) {
                    // Like the other handlers, both switch handlers are remembered once and reuse
                    // the captured maskMode state.
                    objP4 = new ToolClick(modeState, 19);
                    composerImpl.updateRememberedValue(objP4);
                }
                // Remove counts as selected in every mode except Restore, so exactly one of the
                // two switches is selected.
                RemoveObjectWidgets.SwitchItem(strN5, imageResM, (SelectionMode) modeState.getValue() != SelectionMode.Restore, compact, (Function0) objP4, composerImpl, 24576);
                String strN6 = StringResources.getString(composerImpl, R.string.remove_object_tool_restore);
                ImageRes imageResV = ListUtils3.restoreIcon();
                boolean zBooleanValue2 = (SelectionMode) modeState.getValue() == SelectionMode.Restore;
                Object objP5 = composerImpl.rememberedValue();
                if (objP5 == empty) {
                    objP5 = new ToolClick(modeState, 20);
                    composerImpl.updateRememberedValue(objP5);
                }
                RemoveObjectWidgets.SwitchItem(strN6, imageResV, zBooleanValue2, compact, (Function0) objP5, composerImpl, 24576);
                composerImpl.endGroup(true);
                Modifier4 slidersModifier = ColorModifiers.fillMaxWidth(modifier3, 1.0F);
                RowMeasurePolicy slidersPolicy = BoxLayouts.rowMeasurePolicy(new RoundedShape(8.0F, true, new ShapeBuilder(2)), rowAlignment, composerImpl, 54);
                int slidersKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext slidersLocalMap = composerImpl.currentLocalMap();
                Modifier4 slidersMaterialized = ListUtils3.materializeModifier(composerImpl, slidersModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                LineFactory.set(composerImpl, measurePolicySetter, slidersPolicy);
                LineFactory.set(composerImpl, localMapSetter, slidersLocalMap);
                StringBuilderUtil.updateKeyHash(slidersKeyHash, composerImpl, keyHashSetter, composerImpl, modifierUpdater);
                LineFactory.set(composerImpl, modifierSetter, slidersMaterialized);
                // toolContent and actionContent receive the fixed flags 6; sizeContent receives a
                // modifier with 8 of leading padding and flags 48.
                toolContent.invoke(composerImpl, stableFlags);
                sizeContent.invoke(PaddingUtils.paddingEdges(new FloatFlagElement(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14), composerImpl, Integer.valueOf(48));
                composerImpl.endGroup(true);
                actionContent.invoke(composerImpl, stableFlags);
                composerImpl.endGroup(false);
            }
            // Closes the outer column node emitted at the start of the body.
            composerImpl.endGroup(true);
        } else {
            // Composition was not requested, so the composer skips the rest of this group.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
