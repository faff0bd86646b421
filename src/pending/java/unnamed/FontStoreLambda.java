/*
 * Implements one three-argument composable callback whose behaviour depends on `branch`, which is
 * fixed by the constructor that ran. Each of the five constructors stores its eight arguments in
 * the same eight Object fields, and invoke casts them back to the types that branch expects.
 * Branches 0 and 2 show a dashboard or a file action sheet after registering a remembered view
 * side effect. Branch 1 forwards to showFontDetail, branch 3 fits scaled media content inside a
 * BoxScope, and the default branch lays out the editor canvas as an explicit layout node. Most
 * branches use the remember pattern: a cached value is rebuilt only when changed() reports a new
 * input or the slot still holds EMPTY.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.media.MediaPlayer;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import ist.composable.fontstore.ui.FontStoreIconConfig;
import ist.composable.fontstore.ui.FontStoreScreenKt;
import ist.composable.fontstore.ui.FontViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class FontStoreLambda implements ThreeArgFunction {
    /**
     * Selects the case in invoke. The constructors set it to 0, 1, 2 or 3, and the EditorState
     * constructor sets it to 4, which is handled by the default case.
     */
    public final int branch;
    /**
     * Like the other seven fields, this holds a different type per branch, so its name does not
     * describe its contents. Here it is a Function0 in branches 0 and 2, a FontStoreIconConfig in
     * branch 1, a MediaPlayer in branch 3 and a BooleanState in branch 4.
     */
    public final Object iconConfig;
    public final Object stateHolder;
    public final Object fileHolder;
    public final Object uiState;
    public final Object scopeHolder;
    public final Object nestedLambda;
    public final Object extraHolder;
    public final Object configHolder;

    /**
     * Branch 4 constructor, used by the default case: the EditorState goes to scopeHolder, the
     * page index state to stateHolder and the font loader to configHolder.
     */
    public FontStoreLambda(EditorState editorState, BooleanState booleanState, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, AndroidFontLoader androidFontLoader) {
        int i = 4;
        this.branch = i;
        this.scopeHolder = editorState;
        this.iconConfig = booleanState;
        this.stateHolder = mutableState2;
        this.fileHolder = mutableState22;
        this.uiState = mutableState23;
        this.nestedLambda = mutableState24;
        this.extraHolder = mutableState25;
        this.configHolder = androidFontLoader;
    }


    /**
     * Branch 0 constructor. Its arguments are later passed in a rearranged order to
     * DashboardScreen, with the FontListState rebuilt first.
     */
    public FontStoreLambda(Function0 function0, File file, FlowCollectable flowCollectable, Function0 function02, ThreeArgFunction threeArgFunction, FontListState fontListState, ComposableLambda2 composableLambda2, Function0 function03) {
        this.branch = 0;
        this.scopeHolder = function0;
        this.fileHolder = file;
        this.uiState = flowCollectable;
        this.iconConfig = function02;
        this.nestedLambda = threeArgFunction;
        this.extraHolder = fontListState;
        this.configHolder = composableLambda2;
        this.stateHolder = function03;
    }

    /**
     * Branch 1 constructor. Every stored value is passed straight to showFontDetail.
     */
    public FontStoreLambda(ThreeArgFunction threeArgFunction, FontStoreIconConfig fontStoreIconConfig, MutableState2 mutableState2, Function0 function0, FontViewModel fontViewModel, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24) {
        this.branch = 1;
        this.nestedLambda = threeArgFunction;
        this.iconConfig = fontStoreIconConfig;
        this.stateHolder = mutableState2;
        this.scopeHolder = function0;
        this.fileHolder = fontViewModel;
        this.uiState = mutableState22;
        this.extraHolder = mutableState23;
        this.configHolder = mutableState24;
    }

    /**
     * Branch 2 constructor. The Function1 in stateHolder is not passed on directly; invoke wraps
     * it together with scopeHolder first.
     */
    public FontStoreLambda(Function0 function0, Function0 function02, Function1 function1, File file, FlowCollectable flowCollectable, ComposableLambda2 composableLambda2, Bundled bundled, ComposableLambda2 composableLambda22) {
        this.branch = 2;
        this.scopeHolder = function0;
        this.iconConfig = function02;
        this.stateHolder = function1;
        this.fileHolder = file;
        this.uiState = flowCollectable;
        this.configHolder = composableLambda2;
        this.nestedLambda = bundled;
        this.extraHolder = composableLambda22;
    }

    /**
     * Branch 3 constructor. The ColorMatrix may be null, and invoke then skips the graphics layer.
     */
    public FontStoreLambda(MediaPlayer mediaPlayer, String string, FloatState floatState, MutableState2 mutableState2, Function0 function0, MutableState2 mutableState22, BorderStyle borderStyle, ColorMatrix colorMatrix) {
        int i = 3;
        this.branch = i;
        this.iconConfig = mediaPlayer;
        this.stateHolder = string;
        this.fileHolder = floatState;
        this.uiState = mutableState2;
        this.scopeHolder = function0;
        this.nestedLambda = mutableState22;
        this.extraHolder = borderStyle;
        this.configHolder = colorMatrix;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object unit;
        switch (this.branch) {
            case 0 -> {
                ContentScope contentScope = (ContentScope)p1;
                Composer composer = (Composer)p2;
                // p3 carries the composer's change flags; bit 0 and the 0x11 mask decide whether
                // this body runs or is skipped.
                int flags = (Integer)p3;
                // Calling getClass throws NullPointerException if the scope is null, before any
                // composer work starts.
                contentScope.getClass();
                // For example, flags 16 give false, while flags 0 or 17 give true; the pair passed
                // to shouldExecute decides between rendering and skipToGroupEnd.
                boolean shouldRender = (flags & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // The ViewLambda is rebuilt only when the LocalView instance changes or
                    // nothing is cached yet, and it is handed to sideEffect on every executed
                    // pass.
                    View localView = (View)composerImpl.consume(ResourceKeys.LocalView);
                    boolean invalid = composerImpl.changedInstance(localView);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        rememberedValue = new ViewLambda(1, localView);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ContentRenderer.sideEffect((Function0)rememberedValue, composerImpl);
                    FontListState fonts = (FontListState)this.extraHolder;
                    // the second entry also takes the place of the first one
                    FontListState adjustedFonts = new FontListState(fonts.secondEntry, fonts.secondEntry, fonts.thirdEntry, fonts.fourthEntry, fonts.fifthEntry, fonts.sixthEntry, fonts.seventhEntry, fonts.eighthEntry, fonts.ninthEntry, fonts.tenthEntry, fonts.eleventhEntry, fonts.twelfthEntry, fonts.thirteenthEntry, fonts.fourteenthEntry, fonts.fifteenthEntry);
                    // The fonts go in with the rebuilt list, the two following parameters are
                    // null, and the final 0 passes no change flags.
                    UiHelpers.DashboardScreen((Function0)this.scopeHolder, (File)this.fileHolder, (FlowCollectable)this.uiState, (Function0)this.iconConfig, (ThreeArgFunction)this.nestedLambda, adjustedFonts, null, null, (ComposableLambda2)this.configHolder, (Function0)this.stateHolder, composerImpl, 0);
                } else {
                    // When this body is skipped, the composer jumps over the group so earlier
                    // output is kept.
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
            }
            case 1 -> {
                // Delegates everything, including the scope, the composer and the flags, and
                // returns whatever showFontDetail returns instead of Unit.
                unit = FontStoreScreenKt.showFontDetail((ThreeArgFunction)this.nestedLambda, (FontStoreIconConfig)this.iconConfig, (BooleanState)this.stateHolder, (Function0)this.scopeHolder, (FontViewModel)this.fileHolder, (MutableState2)this.uiState, (BooleanState)this.extraHolder, (BooleanState)this.configHolder, (ContentScope)p1, (Composer)p2, (Integer)p3);
            }
            case 2 -> {
                ContentScope contentScope2 = (ContentScope)p1;
                Composer composer = (Composer)p2;
                int flags = (Integer)p3;
                contentScope2.getClass();
                boolean shouldRender = (flags & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    View localView = (View)composerImpl.consume(ResourceKeys.LocalView);
                    boolean invalid = composerImpl.changedInstance(localView);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        // The same view side effect pattern as branch 0, but it builds ViewLambda
                        // with selector 4 instead of 1.
                        rememberedValue = new ViewLambda(4, localView);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ContentRenderer.sideEffect((Function0)rememberedValue, composerImpl);
                    // The non-short-circuit `|` makes both changed() calls run on every pass, so
                    // the number and order of checks stay the same whatever the first one returns.
                    invalid = composerImpl.changed(this.stateHolder) | composerImpl.changed(this.scopeHolder);
                    rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        // The wrapped callback replaces the raw Function1 as the third argument to
                        // showFileActionSheet, and it is rebuilt only when either input changes.
                        rememberedValue = new ActionLambda((Function1)this.stateHolder, (Function0)this.scopeHolder, 2);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    EditorScreen.showFileActionSheet((Function0)this.scopeHolder, (Function0)this.iconConfig, (Function1)rememberedValue, (File)this.fileHolder, (FlowCollectable)this.uiState, (ComposableLambda2)this.configHolder, (Bundled)this.nestedLambda, (ComposableLambda2)this.extraHolder, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
            }
            case 3 -> {
                BoxScope boxScope = (BoxScope)p1;
                Composer composer = (Composer)p2;
                int flags = (Integer)p3;
                boxScope.getClass();
                // If neither bit in 0x6 is set yet, the flags record whether the box scope
                // changed: 4 if it did, 2 if not.
                if ((flags & 0x6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(boxScope) ? 4 : 2;
                }
                // For example, incoming flags 16 with an unchanged scope become 18, giving false;
                // with a changed scope they become 20, and (20 & 0x13) = 16 gives true.
                boolean shouldRender = (flags & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    // Computes the container's width-to-height ratio; both the divisor and the
                    // result are floored at 0.01, which avoids division by zero and a zero ratio.
                    float maxWidth = boxScope.maxWidth();
                    float h = boxScope.maxHeight();
                    if (h < 0.01F) {
                        h = 0.01F;
                    }
                    // For example, maxWidth 300 and maxHeight 200 give h = 1.5.
                    h = maxWidth / h;
                    if (h < 0.01F) {
                        h = 0.01F;
                    }
                    float scale;
                    // The FloatState in fileHolder is compared with the container ratio. If it is
                    // wider, the content is scaled by their quotient: a value of 2.0 against h =
                    // 1.5 gives a scale of about 1.33.
                    if (((FloatState)this.fileHolder).getValue() > h) {
                        scale = ((FloatState)this.fileHolder).getValue() / h;
                    } else {
                        scale = 1.0F;
                    }
                    float value = ((FloatState)this.fileHolder).getValue();
                    // h is reused as the second factor: a value of 1.0 against h = 1.5 gives 1.5,
                    // while values above h or below 0.01 give 1. So at most one of scale and h
                    // ends above 1.
                    if (0.01F <= value && value <= h) {
                        h /= ((FloatState)this.fileHolder).getValue();
                    } else {
                        h = 1.0F;
                    }
                    // The MediaPlayer is compared by instance and the other five inputs with
                    // changed(); the PlayerLambda is rebuilt if any of them differs.
                    boolean invalid = composerImpl.changedInstance(this.iconConfig) | composerImpl.changed(this.stateHolder) | composerImpl.changed(this.fileHolder) | composerImpl.changed(this.uiState) | composerImpl.changed(this.scopeHolder) | composerImpl.changed(this.nestedLambda);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        rememberedValue = new PlayerLambda((MediaPlayer)this.iconConfig, (String)this.stateHolder, (FloatState)this.fileHolder, (MutableState2)this.uiState, (Function0)this.scopeHolder, (MutableState2)this.nestedLambda, 3);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 rememberedFunction = (Function1)rememberedValue;
                    Modifier4 matched = boxScope.matchParentSize(Modifier3.Companion);
                    // The draw callback depends on both factors and the border style, so a change
                    // to any of them replaces it before it is attached with drawWithCallback.
                    invalid = composerImpl.changed(scale) | composerImpl.changed((BorderStyle)this.extraHolder) | composerImpl.changed(h);
                    rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        rememberedValue = new ScaleLambda(scale, (BorderStyle)this.extraHolder, h);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Modifier4 onDraw = SubscriptionKt.drawWithCallback(matched, (Function1)rememberedValue);
                    Modifier4 modifier = Modifier3.Companion;
                    // The two paths open groups with different keys, so switching between a null
                    // and a non-null matrix is seen as a structural change rather than a mismatch
                    // of cached slots.
                    if ((ColorMatrix)this.configHolder == null) {
                        composerImpl.startGroup(-865188869);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-865097295);
                        invalid = composerImpl.changedInstance((ColorMatrix)this.configHolder);
                        rememberedValue = composerImpl.rememberedValue();
                        if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                            rememberedValue = new MatrixLambda(29, (ColorMatrix)this.configHolder);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The matrix is applied as a graphics layer on a separate modifier, which
                        // is chained after the draw modifier below.
                        modifier = ModifierUtils.graphicsLayer(modifier, (Function1)rememberedValue);
                        composerImpl.endGroup(false);
                    }
                    // The player callback renders inside the parent-sized, drawn and optionally
                    // colour-filtered modifier.
                    ContentRenderer.renderContent(rememberedFunction, onDraw.then(modifier), null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
            }
            default -> {
                BoxScope boxScope2 = (BoxScope)p1;
                Composer composer = (Composer)p2;
                int flags = (Integer)p3;
                boxScope2.getClass();
                // The packed constraints are used below for the centring and scroll limits through
                // Constraints.width and Constraints.height.
                long j = boxScope2.constraints;
                if ((flags & 0x6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(boxScope2) ? 4 : 2;
                }
                boolean shouldRender = (flags & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRender)) {
                    Configuration cfg = (Configuration)composerImpl.consume(ResourceKeys.LocalConfiguration);
                    float screenHeightDp = cfg.screenHeightDp;
                    EditorState es = (EditorState)this.scopeHolder;
                    // The document's width-to-height ratio, passed with the box bounds and the
                    // screen height to computeSizes, which returns the canvas size as a pair of Dp
                    // values.
                    float aspectRatio = es.getDocument().size.width / es.getDocument().size.height;
                    Pair pair = CanvasSizeUi.computeSizes(boxScope2.maxWidth(), boxScope2.maxHeight(), screenHeightDp, aspectRatio);
                    float canvasWidth = ((Dp)pair.first).value;
                    float canvasHeight = ((Dp)pair.second).value;
                    DensityConverter conv = (DensityConverter)composerImpl.consume(LocalColorScheme.current);
                    List items = es.listState.layoutInfo().visibleItems;
                    Object obj2 = null;
                    Iterator itr = items.iterator();
                    // first item that is not scrolled out of view by more than half its size
                    while (true) {
                        if (!itr.hasNext()) {
                            break;
                        }
                        Object item = itr.next();
                        ChildItemInfo stroke = (ChildItemInfo)item;
                        // For example, an item of size 100 at offset -60 is skipped because -60 <
                        // -50, while one at offset -40 is chosen.
                        if (!(stroke.offset < -stroke.size / 2)) {
                            obj2 = item;
                            break;
                        }
                    }
                    ChildItem centerStroke = (ChildItem)obj2;
                    // When every visible item is more than half scrolled away, the last one is
                    // used instead.
                    if (centerStroke == null) {
                        centerStroke = (ChildItem)CollectionUtils.last(items);
                    }
                    // The Dp sizes are converted to pixels, along with a 0.2 dp gap between pages
                    // and a 46 dp toolbar area.
                    float canvasW = conv.toPx(canvasWidth);
                    float canvasH = conv.toPx(canvasHeight);
                    float gap = conv.toPx(0.2F);
                    float toolbarAreaHeight = conv.toPx(46.0F);
                    float effectiveCanvasHeight = toolbarAreaHeight + canvasH;
                    // For example, Constraints.width 1000, a canvas height of 600 and a toolbar of
                    // 46 give a top of (1000 - 646) / 2 = 177.
                    float canvasTop = (Constraints.width(j) - effectiveCanvasHeight) / 2.0F;
                    float visibleStrokeOffset;
                    if (centerStroke != null) {
                        visibleStrokeOffset = ((ChildItemInfo)centerStroke).offset;
                    } else {
                        // no laid out item: derive the offset from the selected page and the scroll limit
                        int pageCount = es.getDocument().pages.size();
                        int rawIndex = ((Number)((MutableState2)this.stateHolder).getValue()).intValue();
                        int maxIndex = pageCount - 1;
                        // The clamp bound is floored at 0, so a document with no pages still
                        // yields index 0.
                        int safeIndex = MathUtils.clamp(rawIndex, 0, maxIndex < 0 ? 0 : maxIndex);
                        // The total strip length minus the viewport from Constraints.height,
                        // floored at 0. For example, 3 pages of width 500 with a gap of 1 and a
                        // viewport of 800 give 2 + 1500 - 800 = 702.
                        float maxScroll = (maxIndex < 0 ? 0 : maxIndex) * gap + pageCount * canvasW - Constraints.height(j);
                        if (maxScroll < 0.0F) {
                            maxScroll = 0.0F;
                        }
                        float scrollPos = (canvasW + gap) * safeIndex;
                        // The part of the page position beyond the scroll limit: with the numbers
                        // above, index 2 gives 1002 - 702 = 300, and index 1 gives 501 - 501 = 0.
                        visibleStrokeOffset = scrollPos - (!(scrollPos > maxScroll) ? scrollPos : maxScroll);
                    }
                    // The rectangle is given as left, top, right, bottom, and it is the key for
                    // both remembered callbacks that follow.
                    Rect2 baseCanvasRect = new Rect2(visibleStrokeOffset, canvasTop, visibleStrokeOffset + canvasW, canvasTop + canvasH);
                    boolean invalid = composerImpl.changed(baseCanvasRect);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        // Rebuilt only when the rectangle changes, and paired with the
                        // MutableState2 from fileHolder before being passed to sideEffect.
                        rememberedValue = new CaseDispatcher(baseCanvasRect, (MutableState2)this.fileHolder, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ContentRenderer.sideEffect((Function0)rememberedValue, composerImpl);
                    // The available height minus 32, floored at 1 Dp, is divided by the canvas
                    // height, and the result is floored at 1. For example, 632 and 300 give 2.0,
                    // and a box of 20 gives 1/300, which becomes 1.
                    float animH = boxScope2.maxHeight() - 32.0F;
                    Dp high = new Dp(animH);
                    Dp low = new Dp(1.0F);
                    float scale = (high.compareTo(low) < 0 ? low : high).value / canvasHeight;
                    if (scale < 1.0F) {
                        scale = 1.0F;
                    }
                    Modifier4 baseModifier = ColorModifiers.alpha(Modifier3.Companion, 1.0F);
                    invalid = composerImpl.changed((BooleanState)this.iconConfig) | composerImpl.changed(baseCanvasRect) | composerImpl.changed(scale);
                    rememberedValue = composerImpl.rememberedValue();
                    if (invalid || rememberedValue == ComposeConstants.EMPTY) {
                        // The draw callback is rebuilt when the BooleanState, the rectangle or the
                        // scale changes; the two MutableState2 values are not part of the key.
                        rememberedValue = new CanvasLambda(baseCanvasRect, scale, (BooleanState)this.iconConfig, (MutableState2)this.uiState, (MutableState2)this.nestedLambda, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Modifier4 canvasModifier2 = ExceptionUtil.withBackground(SubscriptionKt.drawWithCallback(baseModifier, (Function1)rememberedValue), ((TextStyleHolder)composerImpl.consume(StyleKeys.localTextStyle)).backgroundColor, CoroutineBuildersKt.defaultShape);
                    // The pointer handler has no change key, so it is created once when the slot
                    // is empty and reused after that.
                    rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposeConstants.EMPTY) {
                        rememberedValue = PointerHandlers.NO_OP;
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // Keying pointerInput on Unit.INSTANCE keeps the same input handling across
                    // recompositions.
                    Modifier4 withPointerInput = PointerInputKt.pointerInput(canvasModifier2, Unit.INSTANCE, (PointerInputEventHandler)rememberedValue);
                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignments.TOP_START, false);
                    int hash = Long.hashCode(composerImpl.compositionKey);
                    CompositionContext ctx = composerImpl.compositionContext();
                    Modifier4 finalModifier = ListUtils3.materialize(composerImpl, withPointerInput);
                    ComposableLambda.root.getClass();
                    ComposeNode factory = ComposeKeys.Constructor;
                    // The layout node is emitted by hand: startNode here must be matched by
                    // endGroup(true) below, and the content panel call in between becomes its
                    // child.
                    composerImpl.startNode();
                    // While inserting, a new node is built with the factory; otherwise the
                    // existing node is reused and its properties are updated.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Applies the measure policy, the composition context, the key hash and the
                    // materialized modifier to the node before its content is composed.
                    LineFactory.set(composerImpl, ComposeKeys.SetModifier, measurePolicy);
                    LineFactory.set(composerImpl, ComposeKeys.SetCompositionContext, ctx);
                    LineFactory.setInt(composerImpl, hash, ComposeKeys.SetKey);
                    LineFactory.init(composerImpl, ComposeKeys.SetBlock);
                    LineFactory.set(composerImpl, ComposeKeys.SetLayout, finalModifier);
                    invalid = composerImpl.changed((BooleanState)this.iconConfig);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (invalid || rememberedValue2 == ComposeConstants.EMPTY) {
                        // Rebuilt only when the BooleanState changes; a change to the
                        // MutableState2 in extraHolder alone keeps the cached dispatcher.
                        rememberedValue2 = new CaseDispatcher((MutableState2)this.extraHolder, (BooleanState)this.iconConfig, 2);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // The editor content is wrapped as a composable lambda with a fixed key, and
                    // 3072 passes flags for the lambda argument.
                    CanvasSizeUi.contentPanel(es, null, (Function0)rememberedValue2, ComposableLambdaFactory.create(153094124, new EditorContentLambda(es, (AndroidFontLoader)this.configHolder), composerImpl), composerImpl, 3072);
                    // Closes the node opened by startNode above.
                    composerImpl.endGroup(true);
                    unit = Unit.INSTANCE;
                } else {
                    composerImpl.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                }
            }
        }
        // Every case yields Unit.INSTANCE except case 1, which returns the result of
        // showFontDetail.
        return unit;
    }

}
