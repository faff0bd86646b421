/*
 * Builds the export screen and its parts with the Compose runtime, plus a few plain helpers for
 * scale limits, durations and count labels. exportContent is the entry point. It reads an
 * ExportState, derives flags such as carouselPdf, isGrid and the first unsaved grid cell, and
 * keeps three remembered states: expanded, previewOpen and pendingCell. It then composes
 * exportTopBar, a header, exportPreview (which picks previewPager for video or
 * HeaderUtils.gridPreview otherwise), an options section and a footer, and forwards the
 * ExportActions callbacks into them. The card-style parts (progress, format, quality) all wrap
 * their content in exportCard. Each void composable method ends by storing a restart object that
 * holds its own arguments on the object returned by composerImpl.t(), when that object is not
 * null.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ExportUiKt {
    /**
     * Five ascending boxed Integers, 10 to 30 in steps of 5, built once when the class loads and
     * shared by all readers.
     */
    public static final List presetCounts = ListUtils.listOf(new Integer[]{10, 15, 20, 25, 30});

    /**
     * Renders list through UndoIcon.lazyList, building the item content object from list. The
     * modifier is passed through unchanged and the list itself is never read here.
     */
    public static final void presetCountList(Modifier modifier, List list, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(2114164334);
        // Each parameter adds one of two bit values depending on its check, and the result is ORed
        // onto the caller's i. The combined mask decides whether the body runs or the else branch
        // is taken.
        int i1 = (composerImpl.h(list) ? 256 : 128) | i;
        if (composerImpl.S(i1 & 1, (i1 & 0x93) != 146)) {
            boolean listChanged = composerImpl.h(list);
            Object content = composerImpl.P();
            // Builds a new PresetListContent only when the list check reports true or the slot
            // still holds ComposeConstants.EMPTY. Otherwise the object stored earlier is reused,
            // so the lazy list receives the same content instance across calls.
            if (listChanged || content == ComposeConstants.EMPTY) {
                content = new PresetListContent(list, 0, (byte) 0);
                composerImpl.l0(content);
            }
            // The constant 6 and the trailing 0 are passed through unchanged as the call's flag
            // arguments.
            UndoIcon.lazyList(modifier, (Function2) content, composerImpl, 6, 0);
        } else {
            composerImpl.V();
        }
        // Stores a RestartLambda holding modifier, list and the original i, not the widened i1, so
        // a later run starts from the caller's flags.
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new RestartLambda(modifier, list, i, 5);
        }
    }

    /**
     * Returns a uniform scale factor so that the first dimension fits within 1080 and the scaled
     * second dimension fits within 1920, and never scales up. Example: (1000, 3000) gives minOf =
     * min(1, 1.08) = 1.0; then 1.0 * 3000 = 3000 > 1920, so the result is 1920 / 3000 = 0.64. With
     * (2160, 3840) the result is 0.5, because 0.5 * 3840 equals 1920 exactly and the strict > does
     * not fire.
     */
    public static final float fitScale(int i, int i2) {
        // Values below 1, including 0 and negatives, are treated as 1 so the division is always
        // finite. For (0, 0) this gives min(1, 1080) = 1.0.
        float minOf = Math.min(1.0f, 1080.0f / (i < 1 ? 1 : i));
        int i3 = i2 < 1 ? 1 : i2;
        // The second dimension is also floored at 1. When the first-pass scale still leaves it
        // above 1920, the result is replaced by the smaller 1920 / i3, which also satisfies the
        // first limit.
        return minOf * ((float) i3) > 1920.0f ? 1920.0f / ((float) i3) : minOf;
    }

    /**
     * Turns milliseconds into "m:ss", dropping sub-second remainders through integer division.
     * Example: 125500 ms gives 125 s, which prints as "2:05".
     */
    public static final String formatDuration(long j) {
        long j2 = j / 1000;
        // Negative inputs print as "0:00" instead of showing a minus sign.
        if (j2 < 0) {
            j2 = 0;
        }
        // Minutes are not wrapped into hours, so 3725000 ms prints as "62:05". Arrays.copyOf with
        // length 2 produces the same two boxed values it was given.
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2 / 60), Long.valueOf(j2 % 60)}, 2));
    }

    /**
     * Wraps composableLambda2 in a full-width box with a 22-unit rounded clip and the
     * surfaceVariant color as its background. The progress, format and quality cards all render
     * their content through this method.
     */
    public static final void exportCard(ComposableLambda2 composableLambda2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-992655383);
        if (composerImpl.S(i & 1, (i & 3) != 2)) {
            // The clip is applied to the full-width modifier first and the background second. The
            // colors come from StyleKeys.LocalColors and m26.n is the background shape argument.
            Modifier cardModifier = ExceptionUtil.background(ComposeUtils.clip(ColorModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), ShapeUtils.rounded(22.0f)),
                    ((TextStyleHolder) composerImpl.j(StyleKeys.LocalColors)).surfaceVariant, m26.n);
            MeasurePolicy boxPolicy = BoxKt.c(Alignment.b, false);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, cardModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
            ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
            ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
            ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
            ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
            Integer integer = 54;
            // Calls the content with ComposableLambda3.INSTANCE, the same object this file uses
            // for align calls, and with the constant flag value 54.
            composableLambda2.invoke(ComposableLambda3.INSTANCE, composerImpl, integer);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new LambdaDispatcher(composableLambda2, i, 3);
        }
    }

    /**
     * Composes the whole export screen. When previewOpen is true, only the full-screen preview is
     * built and the method returns early. Otherwise it builds a column with the top bar, an
     * optional cell dialog, an animated section holding the header, the preview box and the
     * options, and finally a bottom box with the footer banner.
     */
    public static final void exportContent(ExportState state, ExportActions actions, boolean z, Composer composer, int i) {
        RectShape rectangle = m26.n;
        BiasAlignment topStart = Alignment.b;
        Integer integer = 54;
        int columns = state.columns;
        int rows = state.rows;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-1465923568);
        // Flags for state and actions are ORed onto i. The z argument has no check of its own here
        // and is only forwarded to the header and to the restart objects.
        int i1 = i | (composerImpl.h(state) ? 4 : 2) | (composerImpl.f(actions) ? 32 : 16);
        kr5 recomposeScope;
        ExportContentRestart restart;
        if (composerImpl.S(i1 & 1, (i1 & 0x493) != 1170)) {
            CanvasSize canvas = state.canvas;
            float spacing = state.spacing;
            RenderConfig renderConfig = state.renderConfig;
            int imageCount = state.imageCount;
            int videoCount = state.videoCount;
            ExportMode mode = state.mode;
            Function1 onModeChange = (Function1) actions.onModeChange;
            int videoSeconds = state.videoSeconds;
            Function1 onQualityChange = (Function1) actions.onQualityChange;
            QualityOption quality = state.quality;
            Function0 onExport = (Function0) actions.onExport;
            Function0 onBack = (Function0) actions.onBack;
            Function0 onExportAll = (Function0) actions.onExportAll;
            Function0 onShare = (Function0) actions.onShare;
            Function0 onSave = (Function0) actions.onSave;
            Function0 onUpgrade = (Function0) actions.onUpgrade;
            Function0 onFormatClick = (Function0) actions.onFormatClick;
            boolean gridLines = state.gridLines;
            ExportFormat format = state.format;
            boolean carouselPdf;
            // carouselPdf is true only for Carousel mode combined with a PDF format. It disables
            // sharing and saving and is also passed on to the options content.
            if (mode == ExportMode.Carousel && format.isPdf()) {
                carouselPdf = true;
            } else {
                carouselPdf = false;
            }
            boolean isGrid;
            // Any layout with at least one row and one column counts as a grid. A value of 0 on
            // either axis means no grid.
            if (rows > 0 && columns > 0) {
                isGrid = true;
            } else {
                isGrid = false;
            }
            // Sharing requires the state's own flag and a non-carousel-PDF export.
            boolean shareEnabled = state.shareEnabled && !carouselPdf;
            // Saving is further blocked whenever a grid is present, so a 3x3 export never enables
            // this button even when state.saveEnabled is true.
            boolean saveEnabled = state.saveEnabled && !carouselPdf && !isGrid;
            boolean premium = state.premium;
            // The expanded flag starts false and is created only when the slot holds
            // ComposeConstants.EMPTY, so it persists across later runs of this method. It drives
            // the back handler, the top bar, the side padding, the preview width and the preview's
            // corner radius.
            Object expandedSlot = composerImpl.P();
            EmptyValue empty = ComposeConstants.EMPTY;
            if (expandedSlot == empty) {
                expandedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.l0(expandedSlot);
            }
            MutableState expanded = (MutableState) expandedSlot;
            // Starts false. While it is true, the method renders only the full-screen preview. It
            // is set back to false by StateLambda variant 28 and by PreviewToggle.
            Object previewSlot = composerImpl.P();
            if (previewSlot == empty) {
                previewSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.l0(previewSlot);
            }
            MutableState previewOpen = (MutableState) previewSlot;
            // Holds a pending 1-based cell number, or null when no dialog should be shown. It
            // starts null and is written by CellSelectHandler and by the dialog's lambdas.
            Object pendingSlot = composerImpl.P();
            if (pendingSlot == empty) {
                pendingSlot = StateFactory.mutableStateOf(null);
                composerImpl.l0(pendingSlot);
            }
            MutableState pendingCell = (MutableState) pendingSlot;
            // first grid cell (1-based) that is not yet in the saved set
            int cellCount = rows * columns;
            // When cellCount is 0, which is the non-grid case, the range is empty and firstUnsaved
            // ends up null.
            Iterator iterator = new IntProgression(1, cellCount, 1).iterator();
            int intValue;
            Object found;
            do {
                if (!((IntRangeIterator) iterator).hasNext) {
                    found = null;
                    break;
                }
                Object next;
                found = next = ((IntIterator) iterator).next();
                intValue = ((Number) next).intValue();
            } while (state.savedCells.contains(intValue));
            Integer firstUnsaved = (Integer) found;
            int pageCount = state.pageCount;
            // The page-count lambda is rebuilt when the pageCount check is true or the slot is
            // still empty, so the pager always reads the latest page count.
            boolean pageCountChanged = composerImpl.d(pageCount);
            Object pageCountSlot = composerImpl.P();
            if (pageCountChanged || pageCountSlot == empty) {
                pageCountSlot = new PageCountLambda(pageCount, 0);
                composerImpl.l0(pageCountSlot);
            }
            // The pager starts at page 0. The same pagerState is passed to exportPreview for the
            // grid preview and for the page indicator.
            DefaultPagerState pagerState = PagerStateKt.b(0, (Function0) pageCountSlot, composerImpl, 0, 3);
            // Only while expanded is a back handler installed, and its StateLambda (variant 27) is
            // built from expanded. Both branches end at the same composerImpl.p(false) call.
            if ((Boolean) expanded.getValue()) {
                composerImpl.b0(-3204976);
                Object collapseSlot = composerImpl.P();
                if (collapseSlot == empty) {
                    collapseSlot = new StateLambda(expanded, 27);
                    composerImpl.l0(collapseSlot);
                }
                ComposableLambdaFactory.backHandler(false, (Function0) collapseSlot, composerImpl, 48, 1);
            } else {
                composerImpl.b0(-106741678);
            }
            composerImpl.p(false);
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            boolean previewOpenValue = (Boolean) previewOpen.getValue();
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            // Full-screen preview path: a single box filled with the background color that holds
            // ColorPalette.fullscreenPreview, with none of the normal screen built.
            if (previewOpenValue) {
                composerImpl.b0(-99244793);
                Modifier previewBackground = ExceptionUtil.background(ColorModifiers.fillMaxSize(modifier3, 1.0f), textStyleHolder.background, rectangle);
                MeasurePolicy boxPolicy = BoxKt.c(topStart, false);
                int keyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap = composerImpl.l();
                Modifier materialized = ListUtils3.materialize(composerImpl, previewBackground);
                StripDocument.COMPANION.getClass();
                NodeFactory nodeFactory = ComposeKeys.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
                ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
                ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
                ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
                ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
                int previewRows = state.rows;
                int previewColumns = state.columns;
                Object closeSlot = composerImpl.P();
                if (closeSlot == empty) {
                    // StateLambda variant 28 wraps previewOpen and is passed as the preview's
                    // close callback.
                    closeSlot = new StateLambda(previewOpen, 28);
                    composerImpl.l0(closeSlot);
                }
                // The preview reads spacing, rows, columns, renderConfig and canvas directly from
                // state, with 196616 as its flag argument.
                ColorPalette.fullscreenPreview(spacing, previewRows, previewColumns, 196616, composerImpl, (Function0) closeSlot, renderConfig, canvas);
                composerImpl.p(true);
                composerImpl.p(false);
                // This early exit stores ExportContentRestart with final argument 1, while the
                // normal path at the end of the method uses 0.
                recomposeScope = composerImpl.t();
                if (recomposeScope != null) {
                    restart = new ExportContentRestart(state, actions, z, i, 1);
                    recomposeScope.d = restart;
                    return;
                }
                return;
            }
            composerImpl.b0(-106741678);
            composerImpl.p(false);
            // Normal path: a full-size column on the background color.
            Modifier screenBackground = ExceptionUtil.background(ColorModifiers.fillMaxSize(modifier3, 1.0f), textStyleHolder.background, rectangle);
            Object tapSlot = composerImpl.P();
            if (tapSlot == empty) {
                tapSlot = ConsumeTaps.INSTANCE;
                composerImpl.l0(tapSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) tapSlot;
            // The pointerInput handler is ConsumeTaps.INSTANCE keyed on Unit.a, and
            // safeDrawingPadding is added around the whole column.
            Modifier screenModifier = InsetModifiers.safeDrawingPadding(PointerInputModifiers.pointerInput(screenBackground, Unit.a, handler));
            VerticalArrangement top = Arrangement.c;
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(top, Alignment.n, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, screenModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposeUpdater.update(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeAction onAttach = ComposeKeys.onAttach;
            ComposeUpdater.runAction(composerImpl, onAttach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composerImpl, setModifier, materialized);
            // For a grid, ConfigHolder.config must already be set. If it is null, Intrinsics.L is
            // called with "config" and the following throw stops composition here.
            if (isGrid && ConfigHolder.config == null) {
                Intrinsics.L("config");
                throw null;
            }
            boolean expandedValue = (Boolean) expanded.getValue();
            Object collapseSlot = composerImpl.P();
            if (collapseSlot == empty) {
                // StateLambda variant 25 built from expanded becomes the top bar's collapse
                // callback.
                collapseSlot = new StateLambda(expanded, 25);
                composerImpl.l0(collapseSlot);
            }
            Function0 onCollapse = (Function0) collapseSlot;
            composerImpl.b0(-752352008);
            composerImpl.p(false);
            // No end-slot content is passed, so exportTopBar shows only the back button and title
            // when collapsed and the close button when expanded.
            exportTopBar(expandedValue, onBack, onCollapse, null, composerImpl, 384);
            // The dialog is shown only while pendingCell holds a number.
            Number pending = (Integer) pendingCell.getValue();
            if (pending == null) {
                composerImpl.b0(-752253584);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-752253583);
                int pendingValue = pending.intValue();
                int targetCell;
                // The first button targets the first unsaved cell when one exists and falls back
                // to the pending cell otherwise. Example: with pending 5 and cells 1 to 4 saved
                // except 2, targetCell is 2. When every cell is saved, both values are 5.
                if (firstUnsaved != null) {
                    targetCell = firstUnsaved;
                } else {
                    targetCell = pendingValue;
                }
                Object dismissSlot = composerImpl.P();
                if (dismissSlot == empty) {
                    // StateLambda variant 26 built from pendingCell is the dialog's dismiss
                    // callback.
                    dismissSlot = new StateLambda(pendingCell, 26);
                    composerImpl.l0(dismissSlot);
                }
                // The two DialogButton instances (variants 0 and 1) receive targetCell and
                // pendingValue respectively together with actions and pendingCell. DialogText
                // receives both numbers for the message.
                Dialogs.alertDialog((Function0) dismissSlot, ComposableLambdaFactory.rememberLambda(638977800, new DialogButton(actions, targetCell, pendingCell, 0), composerImpl), null,
                        ComposableLambdaFactory.rememberLambda(487300678, new DialogButton(actions, pendingValue, pendingCell, 1), composerImpl), null, n81.j,
                        ComposableLambdaFactory.rememberLambda(259784995, new DialogText(targetCell, pendingValue, 0), composerImpl), null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598,
                        0, 16276);
                composerImpl.p(false);
            }
            // Side padding animates between 16 when collapsed and 0 when expanded, under the label
            // "exportSidePadding".
            State sidePadding = AnimateAsState.animateDp(((Boolean) expanded.getValue()).booleanValue() ? 0.0f : 16.0f, null, "exportSidePadding", composerImpl, 384,
                    10);
            // The inner column takes the remaining height through fillWeight and uses the animated
            // value as its horizontal padding.
            Modifier contentModifier = PaddingUtils.paddingDefaults(ColumnsKt.fillWeight(modifier3), ((Dp) sidePadding.getValue()).a, 0.0f, 2);
            ColumnMeasurePolicy contentPolicy = ColumnKt.a(top, Alignment.o, composerImpl, 48);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap contentLocalMap = composerImpl.l();
            Modifier contentMaterialized = ListUtils3.materialize(composerImpl, contentModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, contentPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, contentLocalMap);
            NodeUpdates.setKeyHashAndAttach(contentKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, contentMaterialized);
            // sy is the AnimatedSection built from expanded. It wraps both the header block and
            // the options block below, with the preview box composed between them.
            ComposableLambda2 sy = ComposableLambdaFactory.rememberLambda(429104504, new AnimatedSection(expanded, 1), composerImpl);
            // ExportHeader gets the mode switch callback, the grid flags, the first unsaved cell
            // and the cell count, so it can show grid progress next to the mode selector.
            sy.invoke(ComposableLambdaFactory.rememberLambda(895893537, new ExportHeader(z, mode, onModeChange, isGrid, state, firstUnsaved, cellCount), composerImpl), composerImpl, integer);
            Modifier previewArea = ColumnsKt.fillWeight(modifier3);
            ExportMode video = ExportMode.Video;
            // In Video mode while collapsed, the preview takes 82% of the width. In any other case
            // it takes the full width.
            Modifier previewModifier = ColorModifiers.fillMaxWidth(previewArea, mode == video && !((Boolean) expanded.getValue()).booleanValue() ? 0.82f : 1.0f);
            MeasurePolicy centerPolicy = BoxKt.c(Alignment.f, false);
            int previewKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap previewLocalMap = composerImpl.l();
            Modifier previewMaterialized = ListUtils3.materialize(composerImpl, previewModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, centerPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, previewLocalMap);
            NodeUpdates.setKeyHashAndAttach(previewKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, previewMaterialized);
            boolean expandedNow = (Boolean) expanded.getValue();
            // A non-null length makes exportPreview use the video pager, and null selects the grid
            // preview.
            Integer videoLength = mode == video ? Integer.valueOf(videoSeconds) : null;
            boolean gridChanged = composerImpl.g(isGrid);
            Object toggleSlot = composerImpl.P();
            if (gridChanged || toggleSlot == empty) {
                // PreviewToggle is rebuilt only when the isGrid check reports true. It captures
                // previewOpen and expanded, which are the two states the preview button can flip.
                toggleSlot = new PreviewToggle(isGrid, previewOpen, expanded);
                composerImpl.l0(toggleSlot);
            }
            Function0 onToggle = (Function0) toggleSlot;
            int gridRows = state.rows;
            int gridColumns = state.columns;
            Set savedCells = state.savedCells;
            // The cell handler is rebuilt when the firstUnsaved check, the state bits or check, or
            // the actions bits indicate a change, so it never holds a stale state or callback set.
            boolean selectChanged = composerImpl.f(firstUnsaved) | ((i1 & 0xe) == 4 || composerImpl.h(state)) | (i1 & 0x70) == 32;
            Object selectSlot = composerImpl.P();
            if (selectChanged || selectSlot == empty) {
                CellSelectHandler cellSelectHandler = new CellSelectHandler(firstUnsaved, state, actions, pendingCell, 5);
                composerImpl.l0(cellSelectHandler);
                selectSlot = cellSelectHandler;
            }
            // The overlay flag z2 is always true here and modifier is null. The final 8 is the
            // flag value this call passes.
            exportPreview(canvas, spacing, renderConfig, pagerState, gridLines, expandedNow, videoLength, onToggle, true, null, gridRows, gridColumns, savedCells, (Function1) selectSlot, composerImpl, 8);
            composerImpl.p(true);
            // ExportOptionsContent receives every callback and derived flag computed above,
            // including the share and save gates, so the enable rules live in this method and not
            // in the options UI.
            sy.invoke(ComposableLambdaFactory.rememberLambda(-605532648,
                    new ExportOptionsContent(mode, videoSeconds, onQualityChange, quality, onExport, state, premium, isGrid, carouselPdf, firstUnsaved, actions, pageCount, onExportAll,
                            imageCount, videoCount, format, shareEnabled, onShare, saveEnabled, onSave, onUpgrade, onFormatClick), composerImpl),
                    composerImpl, integer);
            composerImpl.p(true);
            // Bottom box padded for the navigation bars.
            Modifier bottomModifier = InsetModifiers.navigationBarsPadding(modifier3);
            MeasurePolicy bottomPolicy = BoxKt.c(topStart, false);
            int bottomKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap bottomLocalMap = composerImpl.l();
            Modifier bottomMaterialized = ListUtils3.materialize(composerImpl, bottomModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, bottomPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, bottomLocalMap);
            NodeUpdates.setKeyHashAndAttach(bottomKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, bottomMaterialized);
            // The footer banner is shown only to non-premium users.
            if (!premium) {
                composerImpl.b0(207425110);
                FooterBanner.render(null, composerImpl, 0);
            } else {
                composerImpl.b0(2110673686);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        recomposeScope = composerImpl.t();
        if (recomposeScope == null) {
            return;
        }
        restart = new ExportContentRestart(state, actions, z, i, 0);
        recomposeScope.d = restart;
    }

    /**
     * Builds the summary label: images only when the second count is 0, videos only when the first
     * is 0, and the mixed string otherwise.
     */
    public static final String exportCountText(int i, int i2, ComposerImpl composerImpl) {
        // Because this branch is checked first, (0, 0) yields the images plural for a count of 0
        // and not the videos text.
        if (i2 == 0) {
            composerImpl.b0(467363730);
            String strJ = StringResources.plural(R.plurals.export_images_count, i, new Object[]{Integer.valueOf(i)}, composerImpl);
            composerImpl.p(false);
            return strJ;
        }
        // Reached only when the second count is non-zero, so a (0, 4) input selects the videos
        // plural with 4.
        if (i == 0) {
            composerImpl.b0(467366898);
            String strJ2 = StringResources.plural(R.plurals.export_videos_count, i2, new Object[]{Integer.valueOf(i2)}, composerImpl);
            composerImpl.p(false);
            return strJ2;
        }
        composerImpl.b0(467369867);
        // Both plural strings are resolved first and passed as the two arguments of
        // export_mixed_count. Example: (3, 2) formats the images plural for 3 and the videos
        // plural for 2 into that template.
        String strM = StringResources.format(R.string.export_mixed_count, new Object[]{StringResources.plural(R.plurals.export_images_count, i, new Object[]{Integer.valueOf(i)}, composerImpl), StringResources.plural(R.plurals.export_videos_count, i2, new Object[]{Integer.valueOf(i2)}, composerImpl)}, composerImpl);
        composerImpl.p(false);
        return strM;
    }

    /**
     * Shows progress inside exportCard. ProgressContent receives a clamped remaining count, a
     * finished flag, the raw second to fourth counts and the format.
     */
    public static final void exportProgress(int i, int i2, int i3, int i4, ExportFormat pdfFormat, Composer composer, int i5) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(2088536340);
        int i6 = i5 | (composerImpl.d(i) ? 4 : 2) | (composerImpl.d(i2) ? 32 : 16) | (composerImpl.d(i3) ? 256 : 128) | (composerImpl.d(i4) ? 2048 : 1024)
                | (composerImpl.d(pdfFormat.ordinal()) ? 16384 : 8192);
        boolean z = false;
        if (composerImpl.S(i6 & 1, (i6 & 0x2493) != 9362)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            // remaining is the first count minus the second, floored at 0. Example: (5, 3) gives
            // 2, and (3, 4) gives 0.
            int remaining = i - i2;
            if (remaining < 0) {
                remaining = 0;
            }
            // finished needs at least one item counted in the second value and nothing remaining.
            // (5, 5) is finished, while (0, 0) is not, because the second value is 0.
            boolean finished = i2 > 0 && remaining == 0 ? true : z;
            exportCard(ComposableLambdaFactory.rememberLambda(-1488583716, new ProgressContent(textStyleHolder, finished, remaining, i2, i3, i4, pdfFormat), composerImpl), composerImpl, 6);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ProgressRestart(i, i2, i3, i4, pdfFormat, i5);
        }
    }

    /**
     * Draws one clickable pill for every ExportMode entry in a rounded row. The entry equal to
     * mode is highlighted, and tapping an entry calls onModeChange with that entry.
     */
    public static final void exportModeSelector(ExportMode mode, Function1 onModeChange, Composer composer, int i) {
        RectShape rectangle = m26.n;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-1117686932);
        int i1 = (composerImpl.d(mode.ordinal()) ? 4 : 2) | i | (composerImpl.h(onModeChange) ? 32 : 16);
        if (composerImpl.S(i1 & 1, (i1 & 0x13) != 18)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            RoundedShape shape = ShapeUtils.rounded(12.0f);
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            // The row is clipped to a 12-unit rounded shape, filled with surfaceVariant, and then
            // padded by 3 on all sides.
            Modifier selectorModifier = PaddingUtils.paddingAll(ExceptionUtil.background(ComposeUtils.clip(modifier3, shape), textStyleHolder.surfaceVariant, rectangle), 3.0f);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.k, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, selectorModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
            ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
            ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
            ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
            ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
            composerImpl.b0(-897035921);
            EnumEntries entries = ExportMode.entries;
            entries.getClass();
            IndexedIterator modes = new IndexedIterator(0, entries);
            // Iterates ExportMode.entries in declaration order, so adding a mode adds a pill
            // without any change here.
            while (modes.hasNext()) {
                ExportMode option = (ExportMode) modes.next();
                int selected;
                if (option == mode) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // Only the selected entry gets selectedContainer, and all others are transparent.
                Modifier optionBackground = ExceptionUtil.background(ComposeUtils.clip(modifier3, ShapeUtils.rounded(10.0f)), selected != 0 ? textStyleHolder.selectedContainer : ColorDefaults.TRANSPARENT, rectangle);
                // The click lambda is rebuilt when the onModeChange bits equal 32 or the ordinal
                // check for this entry is true.
                boolean optionChanged = (i1 & 0x70) == 32 | composerImpl.d(option.ordinal());
                Object clickSlot = composerImpl.P();
                if (optionChanged || clickSlot == ComposeConstants.EMPTY) {
                    clickSlot = new PairLambda(onModeChange, option, 15);
                    composerImpl.l0(clickSlot);
                }
                // Each pill is clipped to 10-unit corners, made clickable, and padded 22 by 6.
                Modifier optionModifier = PaddingUtils.padding(SubscriptionKt.clickable(optionBackground, false, null, null, (Function0) clickSlot, 15), 22.0f, 6.0f);
                MeasurePolicy boxPolicy = BoxKt.c(Alignment.b, false);
                int optionKeyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap optionLocalMap = composerImpl.l();
                Modifier optionMaterialized = ListUtils3.materialize(composerImpl, optionModifier);
                StripDocument.COMPANION.getClass();
                NodeFactory optionFactory = ComposeKeys.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(optionFactory);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
                ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, optionLocalMap);
                ComposeUpdater.updateKeyHash(composerImpl, optionKeyHash, ComposeKeys.setKeyHash);
                ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
                ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, optionMaterialized);
                // Any entry other than Carousel is labelled export_mode_video, so a new mode would
                // reuse that label until this line changes.
                String label = StringResources.string(composerImpl, option == ExportMode.Carousel ? R.string.export_mode_carousel : R.string.export_mode_video);
                long textColor = textStyleHolder.onSurface;
                TextStyle labelStyle = ((StyleKey2) composerImpl.j(TypographyKeys.LocalTypography)).labelStyle;
                // The selected pill uses SEMIBOLD and the others use MEDIUM, both in the label
                // style and the onSurface color.
                TextBlock.text(label, null, textColor, null, 0L, null, selected != 0 ? FontWeights.SEMIBOLD : FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, labelStyle, composerImpl, 0, 0, 131002);
                composerImpl.p(true);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new RestartLambda(mode, onModeChange, i, 4);
        }
    }

    /**
     * Draws the preview card: an aspect-ratio box holding either previewPager (when videoSeconds
     * is non-null) or gridPreview, with a top-end overlay button, a page indicator, and then
     * either a time badge or page dots.
     */
    public static final void exportPreview(CanvasSize canvasSize, float f, RenderConfig renderConfig, PagerState pagerState, boolean z, boolean z1, Integer videoSeconds, Function0 onToggle,
            boolean z2, Modifier modifier, int i, int i1, Set set, Function1 onCellSelected, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(740285245);
        // The final 0x30000000 is always ORed in for the modifier position, and a second mask i4
        // carries the four trailing parameters.
        int i3 = i2 | (composerImpl.h(canvasSize) ? 4 : 2) | (composerImpl.c(f) ? 32 : 16) | (composerImpl.h(renderConfig) ? 256 : 128) | (composerImpl.f(pagerState) ? 2048 : 1024)
                | (composerImpl.g(z) ? 16384 : 8192) | (composerImpl.g(z1) ? 131072 : 65536) | (composerImpl.f(videoSeconds) ? 1048576 : 524288)
                | (composerImpl.h(onToggle) ? 8388608 : 4194304) | (composerImpl.g(z2) ? 67108864 : 33554432) | 0x30000000;
        int i4 = (composerImpl.d(i) ? 4 : 2) | (composerImpl.d(i1) ? 32 : 16) | (composerImpl.h(set) ? 256 : 128) | (composerImpl.h(onCellSelected) ? 2048 : 1024);
        Modifier restartModifier;
        if (composerImpl.S(i3 & 1, (i3 & 0x12492493) != 306783378 || (i4 & 0x493) != 1170)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            // The page count is taken from canvasSize.pages and floored at 1, so an empty canvas
            // still yields one page for the page-index calculations.
            int size = canvasSize.pages.size();
            if (size < 1) {
                size = 1;
            }
            // i5 isolates the videoSeconds position in i3. The value 1048576 there is the one set
            // when the videoSeconds check returned true.
            int i5 = i3 & 0x380000;
            int i6 = i5 == 1048576 ? 1 : 0;
            Object positionSlot = composerImpl.P();
            EmptyValue empty = ComposeConstants.EMPTY;
            // position starts at 0 and is created anew whenever that videoSeconds bit pattern is
            // present, so playback restarts from 0 for a new length.
            MutableFloatState position = (MutableFloatState) (i6 != 0 || positionSlot == empty ? FloatStates.rememberFloatState(0.0f, composerImpl) : positionSlot);
            boolean effectChanged = i5 == 1048576 | composerImpl.f(position);
            Object effectSlot = composerImpl.P();
            if (effectChanged || effectSlot == empty) {
                // PlaybackEffect gets videoSeconds and position and is launched keyed on
                // videoSeconds.
                effectSlot = new PlaybackEffect(videoSeconds, position, null);
                composerImpl.l0(effectSlot);
            }
            BlurIconCache.launchedEffect(composerImpl, (Function2) effectSlot, videoSeconds);
            boolean elapsedChanged = composerImpl.f(position) | i5 == 1048576;
            Object elapsedSlot = composerImpl.P();
            if (elapsedChanged || elapsedSlot == empty) {
                // elapsed is a derived value from videoSeconds and position. The badge reads it as
                // whole seconds.
                elapsedSlot = DerivedStates.derivedStateOf(new PairLambda(videoSeconds, position, 16));
                composerImpl.l0(elapsedSlot);
            }
            State elapsed = (State) elapsedSlot;
            boolean pageChanged = composerImpl.f(position) | composerImpl.d(size);
            Object pageSlot = composerImpl.P();
            if (pageChanged || pageSlot == empty) {
                // currentPage is derived from position and the clamped page count, and it feeds
                // the page indicator.
                pageSlot = DerivedStates.derivedStateOf(new PageIndexLambda(position, size, 5));
                composerImpl.l0(pageSlot);
            }
            State currentPage = (State) pageSlot;
            Dimensions dimensions = canvasSize.size;
            float width = dimensions.width;
            float height = dimensions.height;
            // The aspect ratio is width over height, with height floored at 1 and the result
            // clamped to the range 0.2 to 5. Example: 1080 x 1920 gives 0.5625, while 1080 x 100
            // gives 10.8, which is clamped to 5.0.
            float ratio = RangeUtils.coerceIn(width / (height < 1.0f ? 1.0f : height), 0.2f, 5.0f);
            // The corner radius animates to 0 when z1 is true and to 24 otherwise, under the label
            // "exportCardCorner".
            State corner = AnimateAsState.animateDp(z1 ? 0.0f : 24.0f, null, "exportCardCorner", composerImpl, 384, 10);
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            Modifier clipped = ComposeUtils.clip(AspectRatioModifiers.aspectRatio(modifier3, ratio, false), ShapeUtils.rounded(((Dp) corner.getValue()).a));
            long surface = textStyleHolder.surfaceVariant;
            RectShape rectangle = m26.n;
            Modifier cardModifier = ExceptionUtil.background(clipped, surface, rectangle);
            BiasAlignment topStart = Alignment.b;
            MeasurePolicy boxPolicy = BoxKt.c(topStart, false);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, cardModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposeUpdater.update(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeAction onAttach = ComposeKeys.onAttach;
            ComposeUpdater.runAction(composerImpl, onAttach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composerImpl, setModifier, materialized);
            // The video path must use previewPager because only it receives the seek lambda that
            // drives position.
            if (videoSeconds != null) {
                composerImpl.b0(1906292567);
                boolean positionChanged = composerImpl.f(position);
                Object seekSlot = composerImpl.P();
                if (positionChanged || seekSlot == empty) {
                    seekSlot = new SeekLambda(position, 0);
                    composerImpl.l0(seekSlot);
                }
                // The flag value is assembled from bits taken from i3 together with a constant
                // part and handed straight through.
                previewPager(canvasSize, f, renderConfig, z, (Function0) seekSlot, ColorModifiers.fillMaxSize(modifier3, 1.0f), composerImpl,
                        i3 >> 3 & 0x1c00 | (i3 & 0x380 | (0x30008 | i3 & 0xe | i3 & 0x70)));
                composerImpl.p(false);
            } else {
                composerImpl.b0(1906641782);
                Modifier fill = ColorModifiers.fillMaxSize(modifier3, 1.0f);
                int i7 = i3 << 3;
                int i8 = i4 << 21;
                // The grid path passes the pager state, grid size, saved cells and selection
                // callback. Its flag values are built by shifting bits out of i3 and i4.
                HeaderUtils.gridPreview(canvasSize, pagerState, f, renderConfig, fill, z, false, i, i1, set, onCellSelected, composerImpl,
                        i7 & 0x70000 | (i3 & 0xe | 0x186008 | i3 >> 6 & 0x70 | i7 & 0x380 | i7 & 0x1c00)
                        | 0x1c00000 & i8 | 0xe000000 & i8 | i8 & 0x70000000, i4 >> 9 & 0xe, 0);
                composerImpl.p(false);
            }
            BiasAlignment topEnd = Alignment.d;
            ComposableLambda3 boxScope = ComposableLambda3.INSTANCE;
            // The overlay box is aligned to the top end of the card and padded by 14.
            Modifier overlayModifier = PaddingUtils.paddingAll(boxScope.align(modifier3, topEnd), 14.0f);
            MeasurePolicy overlayPolicy = BoxKt.c(topStart, false);
            int overlayKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap overlayLocalMap = composerImpl.l();
            Modifier overlayMaterialized = ListUtils3.materialize(composerImpl, overlayModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, overlayPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, overlayLocalMap);
            NodeUpdates.setKeyHashAndAttach(overlayKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, overlayMaterialized);
            // ConfigHolder.config must be set before the overlay is drawn. A null value leads to
            // Intrinsics.L being called with "config", followed by a throw.
            if (ConfigHolder.config == null) {
                Intrinsics.L("config");
                throw null;
            }
            // The overlay button's visibility follows z2 with fade-in and fade-out, and
            // OverlayButtonContent invokes onToggle.
            UndoIcon.animatedVisibility(z2, null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null, ComposableLambdaFactory.rememberLambda(1904047705, new OverlayButtonContent(5, onToggle), composerImpl), composerImpl, 200064,
                    18);
            // The page indicator appears only when z1 is true, the preview is not video, and there
            // are at least two pages.
            boolean showIndicator = z1 && videoSeconds == null && size > 1;
            UndoIcon.animatedVisibility(showIndicator, null, Transitions.fadeIn(null, 3), Transitions.fadeOut(null, 3), null, ComposableLambdaFactory.rememberLambda(480340290, new PageIndicatorContent(videoSeconds, pagerState, size, currentPage), composerImpl),
                    composerImpl, 200064, 18);
            composerImpl.p(true);
            // Video previews get a bottom-aligned pill with a 55% black background that shows the
            // elapsed time over the total time.
            if (videoSeconds != null) {
                composerImpl.b0(1909056868);
                Modifier badgeModifier = PaddingUtils.padding(ExceptionUtil.background(ComposeUtils.clip(PaddingUtils.paddingSides(boxScope.align(modifier3, Alignment.i), 0.0f, 0.0f, 0.0f, 14.0f, 7), ShapeUtils.roundedPercent(50)),
                        ColorDefaults.withAlpha(ColorDefaults.BLACK, 0.55f), rectangle), 12.0f, 6.0f);
                MeasurePolicy badgePolicy = BoxKt.c(topStart, false);
                int badgeKeyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap badgeLocalMap = composerImpl.l();
                Modifier badgeMaterialized = ListUtils3.materialize(composerImpl, badgeModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, setMeasurePolicy, badgePolicy);
                ComposeUpdater.update(composerImpl, setLocalMap, badgeLocalMap);
                NodeUpdates.setKeyHashAndAttach(badgeKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
                ComposeUpdater.update(composerImpl, setModifier, badgeMaterialized);
                // Both values are whole seconds converted to milliseconds for formatDuration.
                // Example: elapsed 7 and length 30 print as "0:07" and "0:30" inside
                // export_time_position.
                TextBlock.text(StringResources.format(R.string.export_time_position,
                        new Object[]{formatDuration(((Number) elapsed.getValue()).intValue() * 1000L), formatDuration(videoSeconds.intValue() * 1000L)}, composerImpl),
                        null, ColorDefaults.WHITE, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((StyleKey2) composerImpl.j(TypographyKeys.LocalTypography)).captionStyle, composerImpl, 384, 0, 131066);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                // Non-video previews with at least two pages show dots. The layout direction is
                // fixed to Ltr so that the dot order does not flip in right-to-left locales.
                if (size > 1) {
                    composerImpl.b0(1909749222);
                    ComposeUtils.provide(Locals.LAYOUT_DIRECTION.provides(LayoutDirection.Ltr), ComposableLambdaFactory.rememberLambda(1309369692, new PageDotsContent(z1, size, pagerState), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.b0(1876303787);
                }
                composerImpl.p(false);
            }
            composerImpl.p(true);
            restartModifier = modifier3;
        } else {
            composerImpl.V();
            // When the body is not run, the incoming modifier is kept for the restart object
            // instead of ModifierCompanion.INSTANCE.
            restartModifier = modifier;
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new PreviewRestart(canvasSize, f, renderConfig, pagerState, z, z1, videoSeconds, onToggle, z2, restartModifier, i, i1, set, onCellSelected, i2);
        }
    }

    /**
     * A 56-tall full-width top bar. When z is false it shows the back button (calls function0),
     * the centered title, and the optional function2 end slot. When z is true it shows only a
     * close button at the end that calls function02. All items fade in and out as z changes.
     */
    public static final void exportTopBar(boolean z, Function0 function0, Function0 function02, Function2 function2, Composer composer, int i) {
        BiasAlignment endAlignment = Alignment.g;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(1830154984);
        // function02 has no check bits in i2. It is only captured by the close button's lambda.
        int i2 = i | (composerImpl.g(z) ? 4 : 2) | (composerImpl.h(function0) ? 32 : 16) | (composerImpl.h(function2) ? 2048 : 1024);
        if (composerImpl.S(i2 & 1, (i2 & 0x493) != 1170)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            Modifier barModifier = ColorModifiers.height(ColorModifiers.fillMaxWidth(modifier3, 1.0f), 56.0f);
            MeasurePolicy boxPolicy = BoxKt.c(Alignment.b, false);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, barModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, boxPolicy);
            ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
            ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
            ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
            ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
            ComposableLambda3 boxScope = ComposableLambda3.INSTANCE;
            // The end slot exists only when function2 is non-null and is hidden while z is true.
            // It shares the end alignment with the close button, so the two never show at the same
            // time.
            if (function2 != null) {
                composerImpl.b0(1662089343);
                EnterTransition enter = Transitions.fadeIn(null, 3);
                ExitTransition exit = Transitions.fadeOut(null, 3);
                UndoIcon.animatedVisibility(!z, PaddingUtils.paddingSides(boxScope.align(modifier3, endAlignment), 0.0f, 0.0f, 4.0f, 0.0f, 11), enter, exit, null,
                        ComposableLambdaFactory.rememberLambda(-1488120799, new EndSlotContent(0, function2), composerImpl), composerImpl, 200064, 16);
            } else {
                composerImpl.b0(1637146836);
            }
            composerImpl.p(false);
            // The back button and the title share this negated flag, so they appear together.
            boolean z2 = !z;
            EnterTransition backEnter = Transitions.fadeIn(null, 3);
            ExitTransition backExit = Transitions.fadeOut(null, 3);
            UndoIcon.animatedVisibility(z2, PaddingUtils.paddingSides(boxScope.align(modifier3, Alignment.e), 4.0f, 0.0f, 0.0f, 0.0f, 14), backEnter, backExit, null,
                    ComposableLambdaFactory.rememberLambda(-429482170, new IconButtonContent(function0, textStyleHolder, 0), composerImpl), composerImpl, 200064, 16);
            EnterTransition titleEnter = Transitions.fadeIn(null, 3);
            ExitTransition titleExit = Transitions.fadeOut(null, 3);
            UndoIcon.animatedVisibility(z2, boxScope.align(modifier3, Alignment.f), titleEnter, titleExit, null, ComposableLambdaFactory.rememberLambda(-1033533955, new TitleContent(2, textStyleHolder), composerImpl), composerImpl, 200064, 16);
            EnterTransition closeEnter = Transitions.fadeIn(null, 3);
            ExitTransition closeExit = Transitions.fadeOut(null, 3);
            // The close button uses the same end alignment and padding as the end slot, and its
            // flag value carries z's bits from i2.
            UndoIcon.animatedVisibility(z, PaddingUtils.paddingSides(boxScope.align(modifier3, endAlignment), 0.0f, 0.0f, 4.0f, 0.0f, 11), closeEnter, closeExit, null,
                    ComposableLambdaFactory.rememberLambda(1565409982, new IconButtonContent(function02, textStyleHolder, 1), composerImpl), composerImpl, 0x30d80 | i2 & 0xe, 16);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new TopBarRestart(z, function0, function02, function2, i, 0);
        }
    }

    /**
     * Renders the export format card through exportCard. FormatCardContent (variant 3) gets the
     * click callback, the colors and pdfFormat.
     */
    public static final void exportFormatCard(ExportFormat pdfFormat, Function0 function0, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(374119445);
        int i2 = (composerImpl.d(pdfFormat.ordinal()) ? 4 : 2) | i | (composerImpl.h(function0) ? 32 : 16);
        if (composerImpl.S(i2 & 1, (i2 & 0x13) != 18)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            exportCard(ComposableLambdaFactory.rememberLambda(-1852809139, new FormatCardContent(3, function0, textStyleHolder, pdfFormat), composerImpl), composerImpl, 6);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new RestartLambda(pdfFormat, function0, i, 6);
        }
    }

    /**
     * Shows the video pages in a clipped box with constraints. A page lambda built from function0
     * and the clamped page count, plus a derived page state from it, are handed to PagerContent.
     */
    public static final void previewPager(CanvasSize canvasSize, float f, RenderConfig renderConfig, boolean z, Function0 function0, Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-1801253078);
        int i2;
        // Bits for a parameter are computed only when the caller left that position of i at zero.
        // Otherwise the caller's bits are used as given.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.f(canvasSize) : composerImpl.h(canvasSize)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.c(f) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.h(renderConfig) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.g(z) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composerImpl.h(function0) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i2 |= composerImpl.f(modifier) ? 131072 : 65536;
        }
        if (composerImpl.S(i2 & 1, (0x12493 & i2) != 74898)) {
            // The page count is floored at 1, as in exportPreview, so the page math always has at
            // least one page.
            int size = canvasSize.pages.size();
            if (size < 1) {
                size = 1;
            }
            // PageLambda variant 0 is rebuilt when the function0 bits show 16384 or the size check
            // is true.
            boolean zD = (i2 & 0xe000) == 16384 | composerImpl.d(size);
            Object objP = composerImpl.P();
            EmptyValue empty = ComposeConstants.EMPTY;
            if (zD || objP == empty) {
                objP = new PageLambda(function0, size, 0);
                composerImpl.l0(objP);
            }
            Function0 function02 = (Function0) objP;
            boolean zD2 = composerImpl.d(size);
            Object objP2 = composerImpl.P();
            if (zD2 || objP2 == empty) {
                // The derived page state wraps PageLambda variant 1 around function02, and it is
                // rebuilt only when the size check is true.
                objP2 = DerivedStates.derivedStateOf(new PageLambda(function02, size, 1));
                composerImpl.l0(objP2);
            }
            State pageState = (State) objP2;
            // The given modifier is clipped to bounds so that neighboring pages drawn during
            // paging stay inside the card.
            ColorPalette.boxWithConstraints(ComposeUtils.clipToBounds(modifier), null, false, ComposableLambdaFactory.rememberLambda(459100308, new PagerContent(size, canvasSize, f, renderConfig, z, function02, pageState), composerImpl), composerImpl, 3072, 6);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new PagerRestart(canvasSize, f, renderConfig, z, function0, modifier, i);
        }
    }

    /**
     * A full-width action row with an icon tile, title and subtitle text, an optional pro badge
     * and a trailing chevron. Bits in i2 mark str2, image and z2 as omitted: 8 for the title, 0x10
     * for the icon, 0x20 for the enabled flag.
     */
    public static final void exportActionButton(String str, boolean z, Function0 function0, String str2, ImageVector image, boolean z2, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(-1530453475);
        int i3 = i | (composerImpl.f(str) ? 4 : 2);
        int i4 = ((i & 0x30) == 0 ? i3 | (composerImpl.g(z) ? 32 : 16) : i3) | (composerImpl.h(function0) ? 256 : 128);
        int i5;
        String str3;
        // When bit 8 of i2 is set, the title's check is skipped and the fallback value is resolved
        // further down.
        if ((i2 & 8) == 0) {
            str3 = str2;
            if (composerImpl.f(str2)) {
                i5 = 2048;
            } else {
                i5 = 1024;
            }
        } else {
            str3 = str2;
            i5 = 1024;
        }
        int i6 = i4 | i5;
        int i7;
        ImageVector imageK;
        // Same pattern for the icon, using bit 0x10 of i2.
        if ((i2 & 0x10) == 0) {
            imageK = image;
            if (composerImpl.f(image)) {
                i7 = 16384;
            } else {
                i7 = 8192;
            }
        } else {
            imageK = image;
            i7 = 8192;
        }
        int i8 = i6 | i7;
        // When bit 0x20 is set, z2 contributes the fixed 0x30000 bits instead of a check.
        int i9 = i2 & 0x20;
        int i10;
        if (i9 != 0) {
            i10 = i8 | 0x30000;
        } else {
            i10 = i8 | (composerImpl.g(z2) ? 131072 : 65536);
        }
        if (composerImpl.S(i10 & 1, (0x12493 & i10) != 74898)) {
            composerImpl.X();
            // On this branch the passed values are kept and only the mask bits for omitted
            // arguments are cleared. The other branch fills in the defaults.
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                if ((i2 & 8) != 0) {
                    i10 &= ~0x1c00;
                }
                if ((i2 & 0x10) != 0) {
                    i10 &= ~0xe000;
                }
            } else {
                // The default title is export_download, the default icon is
                // DownloadIcons.download(), and the default enabled flag is true. The mask bits
                // for the title and icon are cleared because those values no longer come from the
                // caller.
                if ((i2 & 8) != 0) {
                    str3 = StringResources.string(composerImpl, R.string.export_download);
                    i10 &= ~0x1c00;
                }
                if ((i2 & 0x10) != 0) {
                    imageK = DownloadIcons.download();
                    i10 &= ~0xe000;
                }
                if (i9 != 0) {
                    z2 = true;
                }
            }
            composerImpl.q();
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            Modifier clipped = ComposeUtils.clip(ColorModifiers.fillMaxWidth(modifier3, 1.0f), ShapeUtils.rounded(20.0f));
            // A disabled button uses primary at 50% alpha, and the same z2 flag also disables the
            // click.
            long j = z2 ? textStyleHolder.primary : ColorDefaults.withAlpha(textStyleHolder.primary, 0.5f);
            RectShape rectangle = m26.n;
            // The background sits inside the 20-unit rounded clip, with the click area and the 14
            // padding on top of it.
            Modifier buttonModifier = PaddingUtils.paddingAll(SubscriptionKt.clickable(ExceptionUtil.background(clipped, j, rectangle), z2, null, null, function0, 14), 14.0f);
            VerticalBias centerVertically = Alignment.l;
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap localMap = composerImpl.l();
            Modifier materialized = ListUtils3.materialize(composerImpl, buttonModifier);
            StripDocument.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeKeys.constructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposeUpdater.update(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composerImpl, keyHashValue, setKeyHash);
            NodeAction onAttach = ComposeKeys.onAttach;
            ComposeUpdater.runAction(composerImpl, onAttach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composerImpl, setModifier, materialized);
            // A 50-unit icon tile with 14-unit corners, filled with onPrimary at 18% alpha,
            // holding a 26-unit icon tinted onPrimary.
            Modifier iconBox = ExceptionUtil.background(ComposeUtils.clip(ColorModifiers.size(modifier3, 50.0f), ShapeUtils.rounded(14.0f)), ColorDefaults.withAlpha(textStyleHolder.onPrimary, 0.18f), rectangle);
            MeasurePolicy boxPolicy = BoxKt.c(Alignment.f, false);
            int iconKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap iconLocalMap = composerImpl.l();
            Modifier iconMaterialized = ListUtils3.materialize(composerImpl, iconBox);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, iconLocalMap);
            NodeUpdates.setKeyHashAndAttach(iconKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, iconMaterialized);
            long iconTint = textStyleHolder.onPrimary;
            IconView.icon(imageK, null, ColorModifiers.size(modifier3, 26.0f), iconTint, composerImpl, i10 >> 12 & 0xe | 0x1b0, 0);
            composerImpl.p(true);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier3, 14.0f));
            // The text column takes a weight of 1 so that the badge and chevron stay at the end of
            // the row.
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.n, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.T);
            CompositionLocalMap textLocalMap = composerImpl.l();
            Modifier textMaterialized = ListUtils3.materialize(composerImpl, weightModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeUpdater.update(composerImpl, setLocalMap, textLocalMap);
            NodeUpdates.setKeyHashAndAttach(textKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposeUpdater.update(composerImpl, setModifier, textMaterialized);
            long titleColor = textStyleHolder.onPrimary;
            ProvidableLocal typography = TypographyKeys.LocalTypography;
            TextStyle titleStyle = ((StyleKey2) composerImpl.j(typography)).titleStyle;
            // The title is bold in the title style. Its flag value is taken from i10's title bits.
            TextBlock.text(str3, null, titleColor, null, 0L, null, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                    i10 >> 9 & 0xe | 0x180000, 0, 131002);
            // The subtitle uses onPrimary at 80% alpha in the body style, with 2 and 1 as its
            // text-layout arguments.
            TextBlock.text(str, null, ColorDefaults.withAlpha(textStyleHolder.onPrimary, 0.8f), null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ((StyleKey2) composerImpl.j(typography)).bodyStyle, composerImpl, i10 & 0xe, 24960, 110586);
            composerImpl.p(true);
            // The pro badge icon and its 6-unit spacer are drawn only when z is true. The
            // badge_pro string serves as the icon's description.
            if (z) {
                composerImpl.b0(-1082890330);
                ImageVector imageH = ProIcons.badge();
                String strN = StringResources.string(composerImpl, R.string.badge_pro);
                long j2 = textStyleHolder.onPrimary;
                IconView.icon(imageH, strN, ColorModifiers.size(modifier3, 22.0f), j2, composerImpl, 384, 0);
                ImageResources.spacer(composerImpl, ColorModifiers.width(modifier3, 6.0f));
            } else {
                composerImpl.b0(-1132288055);
            }
            composerImpl.p(false);
            IconView.icon(BlurIconCache.chevronIcon(), null, null, textStyleHolder.onPrimary, composerImpl, 48, 4);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // The restart object stores str3 and imageK, so once defaults are filled in they are
            // passed back as explicit values.
            recomposeScope.d = new ActionButtonRestart(str, z, function0, str3, imageK, z2, i, i2);
        }
    }

    /**
     * A clickable rounded tile that shows composableLambda2's content and then the label. When z
     * is true the layout is a centered column with a caption, otherwise a row with a label.
     */
    public static final void exportOptionButton(String str, Function0 function0, Modifier modifier, boolean z, ComposableLambda2 composableLambda2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(2050794234);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composerImpl.f(str) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // 0x180 is always set for the modifier position. The modifier parameter gets no check and
        // is not applied to the layout.
        int i3 = ((i & 0x30) == 0 ? i1 | (composerImpl.h(function0) ? 32 : 16) : i1) | 0x180;
        if ((i & 0xc00) == 0) {
            i3 |= composerImpl.g(z) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i3 |= composerImpl.h(composableLambda2) ? 16384 : 8192;
        }
        Modifier restartModifier;
        if (composerImpl.S(i3 & 1, (i3 & 0x2493) != 9362)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            RoundedShape shape = ShapeUtils.rounded(18.0f);
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            Modifier clipped = ComposeUtils.clip(modifier3, shape);
            long surface = textStyleHolder.surfaceVariant;
            long contentColor = textStyleHolder.onSurface;
            // The tile is clipped to 18-unit corners, filled with surfaceVariant, and then made
            // clickable with function0.
            Modifier clickable = SubscriptionKt.clickable(ExceptionUtil.background(clipped, surface, m26.n), false, null, null, function0, 15);
            // The column form pads by 6 and 12 and puts a 4-unit gap between the content and a
            // caption-style label of up to 2 lines.
            if (z) {
                composerImpl.b0(-698339989);
                Modifier padded = PaddingUtils.padding(clickable, 6.0f, 12.0f);
                HorizontalBias centerHorizontally = Alignment.o;
                ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap = composerImpl.l();
                Modifier materialized = ListUtils3.materialize(composerImpl, padded);
                StripDocument.COMPANION.getClass();
                NodeFactory nodeFactory = ComposeKeys.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, columnPolicy);
                ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
                ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
                ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
                ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
                // The content lambda runs with onSurface provided as the local content color, so
                // icons inside inherit the tile's text color.
                ComposeUtils.provide(ColorLocals.provide(contentColor, ContentColors.LOCAL), ComposableLambdaFactory.rememberLambda(814867337, new LambdaDispatcher(composableLambda2, 1), composerImpl), composerImpl, 56);
                ImageResources.spacer(composerImpl, ColorModifiers.height(modifier3, 4.0f));
                TextBlock.text(str, null, textStyleHolder.onSurface, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        ((StyleKey2) composerImpl.j(TypographyKeys.LocalTypography)).captionStyle, composerImpl, i3 & 0xe, 24960, 110586);
                composerImpl.p(true);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-697764133);
                // The row form pads by 10 and 16 and puts a 6-unit gap before a label-style text.
                Modifier padded = PaddingUtils.padding(clickable, 10.0f, 16.0f);
                RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.d, Alignment.l, composerImpl, 54);
                int keyHash = Long.hashCode(composerImpl.T);
                CompositionLocalMap localMap = composerImpl.l();
                Modifier materialized = ListUtils3.materialize(composerImpl, padded);
                StripDocument.COMPANION.getClass();
                NodeFactory nodeFactory = ComposeKeys.constructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
                ComposeUpdater.update(composerImpl, ComposeKeys.setLocalMap, localMap);
                ComposeUpdater.updateKeyHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
                ComposeUpdater.runAction(composerImpl, ComposeKeys.onAttach);
                ComposeUpdater.update(composerImpl, ComposeKeys.setModifier, materialized);
                ComposeUtils.provide(ColorLocals.provide(contentColor, ContentColors.LOCAL), ComposableLambdaFactory.rememberLambda(1219723314, new LambdaDispatcher(composableLambda2, 2), composerImpl), composerImpl, 56);
                ImageResources.spacer(composerImpl, ColorModifiers.width(modifier3, 6.0f));
                TextBlock.text(str, null, textStyleHolder.onSurface, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        ((StyleKey2) composerImpl.j(TypographyKeys.LocalTypography)).labelStyle, composerImpl, i3 & 0xe, 24960, 110586);
                composerImpl.p(true);
                composerImpl.p(false);
            }
            // restartModifier is ModifierCompanion.INSTANCE after the body runs and the passed
            // modifier after the skip branch.
            restartModifier = modifier3;
        } else {
            composerImpl.V();
            restartModifier = modifier;
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new OptionButtonRestart(str, function0, restartModifier, z, composableLambda2, i);
        }
    }

    /**
     * Renders the quality card through exportCard. QualityCardContent receives the int value, the
     * change callback, the current quality and function0.
     */
    public static final void exportQualityCard(int i, Function1 function1, QualityOption quality, Function0 function0, Composer composer, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(1076032875);
        int i3 = (composerImpl.d(i) ? 4 : 2) | i2 | (composerImpl.h(function1) ? 32 : 16) | (composerImpl.d(quality.ordinal()) ? 256 : 128)
                | (composerImpl.h(function0) ? 2048 : 1024);
        if (composerImpl.S(i3 & 1, (i3 & 0x493) != 1170)) {
            TextStyleHolder textStyleHolder = (TextStyleHolder) composerImpl.j(StyleKeys.LocalColors);
            exportCard(ComposableLambdaFactory.rememberLambda(2085042739, new QualityCardContent(textStyleHolder, function0, i, function1, quality, 0), composerImpl), composerImpl, 6);
        } else {
            composerImpl.V();
        }
        kr5 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new QualityCardRestart(i, function1, quality, function0, i2);
        }
    }

    /**
     * Returns the scale needed to fit the larger of the two sides within a format-dependent cap,
     * never above 1.
     */
    public static final float getMaxExportEdge(int i, int i1, ExportFormat format) {
        // The cap is 1080 for PDF_SMALL, 2160 for other PDF formats and 8000 for everything else.
        float f = format.isPdf() ? format == ExportFormat.PDF_SMALL ? 1080.0f : 2160.0f : 8000.0f;
        int max = Math.max(i, i1);
        // The larger side is floored at 1. Example: (4000, 3000) with a PDF format other than
        // PDF_SMALL gives 2160 / 4000 = 0.54. With a non-PDF format, 8000 / 4000 = 2 is capped to
        // 1.0. (0, 0) always returns 1.0.
        return Math.min(1.0f, f / (max < 1 ? 1 : max));
    }

}
