/*
 * Holds static UI builders for an editor screen, plus separate byte, stream, time, container and
 * text helpers, all under an abstract base for creating typefaces. showEditorScreen keeps a loaded
 * path, a loading flag and a reload counter in remembered state. It launches a loading effect
 * keyed on the screen state and the counter. It then shows a title bar while loading is true, a
 * progress spinner while no path exists, or drawEditorPanel once a path is present. Every
 * composable here opens a restart group with a fixed key, skips its body when shouldExecute says
 * nothing needs redrawing, and registers a block that re-runs it with the same arguments. Most of
 * them first fold change bits for each argument into a mask.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzeu;
import com.welmero.instagrids.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The static members need no instance. Only the typeface methods at the end are instance members,
 * and a subclass must supply the three abstract ones.
 */
public abstract class EditorUiUtils implements EditorUiContract {
    public static ImageVector cachedIcon;
    /**
     * Starts null. getShareIcon fills it on its first call, and later calls return the stored
     * vector.
     */
    public static ImageVector cachedShareIcon;
    public static ImageVector cachedOtherIcon;

    public EditorUiUtils() {
        new ConcurrentHashMap();
    }

    /**
     * Builds the editor body for one path. The remembered holder, state holder and boolean state
     * are all tied to pathState, so a new path resets them together. They are then handed to the
     * three content lambdas of a scaffold.
     */
    public static final void drawEditorPanel(final PathState pathState, final Function0 function0, final Function1 function1, final Modifier4 modifier4, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        // The fixed integer is this function's group key. It must stay stable, or the stored slots
        // from the previous pass will not match.
        composerImpl.startRestartGroup(1092695785);
        int n2;
        // Each argument owns three bits of n, starting at bit 1. When the caller has not already
        // filled pathState's bits (0x6), 4 marks a new instance and 2 marks the same one.
        if ((n & 0x6) == 0x0) {
            n2 = (composerImpl.changedInstance(pathState) ? 4 : 2) | n;
        }
        else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composerImpl.changedInstance(function0) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n2 |= (composerImpl.changedInstance(function1) ? 256 : 128);
        }
        // The modifier uses the fourth slot (0xC00). Here 2048 means changed and 1024 means
        // unchanged, compared by equality rather than by instance.
        final int n3 = (n & 0xC00) == 0x0 ? n2 | (composerImpl.changed(modifier4) ? 2048 : 1024) : n2;
        // The four "unchanged" codes add up to 2+16+128+1024 = 0x492. The body is skipped only
        // when every slot reports unchanged and bit 1, which forces a run, is clear, because the
        // mask 0x493 also covers bit 1.
        if (composerImpl.shouldExecute(n3 & 1, (n3 & 0x493) != 0x492)) {
            // Remembered values are read by position, so these blocks must keep their order.
            // Otherwise one slot's stored object would be cast to another slot's type.
            final boolean pathChanged = composerImpl.changed(pathState);
            Object rememberedValue = composerImpl.rememberedValue();
            final EmptySentinel empty = ComposerCompanion.empty;
            if (pathChanged || rememberedValue == empty) {
                rememberedValue = new ViewModelRef(pathState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final ViewModelRef viewModelRef = (ViewModelRef) rememberedValue;
            final boolean pathChanged2 = composerImpl.changed(pathState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (pathChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new StateHolder2();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final StateHolder2 stateHolder2 = (StateHolder2) rememberedValue2;
            final boolean pathChanged3 = composerImpl.changed(pathState);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (pathChanged3 || rememberedValue3 == empty) {
                // The flag starts false and is recreated with the other two whenever pathState
                // changes. All three lambdas receive the same state object.
                rememberedValue3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final MutableState mutableState = (MutableState) rememberedValue3;
            final Object[] elements = { pathState };
            // This lambda has no key, so it is created once and kept for as long as this call
            // stays in the composition.
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = new SelectorLambda(2);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // The saved state is keyed on the one-element array holding pathState. It reaches only
            // the second and third lambdas.
            final MutableState savedState = (MutableState) ScaffoldHelper.rememberCompositionState(elements, (Function0) rememberedValue4, composerImpl, 48);
            // n3 & 0x70 forwards function0's change bits in their original slot, because function0
            // is the second argument here as well.
            ComposableLambdas.ProvideComposable(false, function0, composerImpl, n3 & 0x70, 1);
            // n3 >> 9 & 0xE moves the modifier's bits from slot four down to slot one, where
            // ScaffoldBox takes its modifier. The constant ORed in carries the flags for the
            // lambda arguments.
            ScaffoldHelper.ScaffoldBox(modifier4,
                    ComposableLambdas.composableLambda(818638509, new LambdaDispatcher2(function0, mutableState, viewModelRef, function1, 21), composerImpl),
                    ComposableLambdas.composableLambda(-75296402, new LambdaDispatcher2(viewModelRef, stateHolder2, savedState, mutableState, 22), composerImpl),
                    null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(862716344, new ComposeDispatchLambda(viewModelRef, stateHolder2, mutableState, savedState, 11), composerImpl),
                    composerImpl, n3 >> 9 & 0xE | 0x300001B0, 504);
        }
        else {
            // On a skip, the previous output stays as it was, and the restart block below is still
            // registered.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the block stores the original
        // arguments and the caller's n, so a later redraw can call this function again directly.
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdate(pathState, function0, function1, modifier4, n, 13);
        }
    }
    
    /**
     * Unlike drawEditorPanel, the change bits for all five arguments are computed every time, even
     * when the caller's n already holds some.
     */
    public static final void showToggleSlider(final ViewModelRef viewModelRef, final StateHolder2 stateHolder2, final boolean b, final boolean b2, final Function1 function1, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(518779444);
        final int n2 = n | (composerImpl.changedInstance(viewModelRef) ? 4 : 2) | (composerImpl.changedInstance(stateHolder2) ? 32 : 16)
                | (composerImpl.changed(b) ? 256 : 128) | (composerImpl.changed(b2) ? 2048 : 1024)
                | (composerImpl.changedInstance(function1) ? 16384 : 8192);
        // For five slots the unchanged pattern is 2+16+128+1024+8192 = 0x2492, so the mask 0x2493
        // adds the force bit.
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 0x2493) != 0x2492)) {
            // When b is true, viewModelRef is not consulted, and the content receives a null
            // range.
            final SliderRange sliderRange = b ? null : viewModelRef.resolve();
            SurfaceContainers.surface(null, null, 0L, 0L, 3.0f, 0.0f,
                    ComposableLambdas.composableLambda(-1066656839, new ToggleSliderContent(b2, b, function1, sliderRange, viewModelRef, stateHolder2), composerImpl),
                    composerImpl, 12607488, 111);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleSliderUpdate(viewModelRef, stateHolder2, b, b2, function1, n);
        }
    }
    
    /**
     * Lays out a centered, full-width legend of four labeled markers with 14-unit gaps between
     * them. Only the first marker is drawn with the selected (square) shape.
     */
    public static final void showNodeTypeOptions(final Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1397411138);
        // With no arguments, only n counts: a call with n equal to 0 may be skipped, and any other
        // value forces a run.
        if (composerImpl.shouldExecute(n & 1, n != 0)) {
            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier4 rowModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
            final RowMeasurePolicy rowMeasurePolicy = ListUtils.rowMeasurePolicy(Preconditions3.center, Alignments.centerVertically, composerImpl, 54);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final ComposableObject localMap = composerImpl.getCurrentLocals();
            final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            final NodeFactory factory = NodeSetters.constructor;
            // A node is created when the composer is inserting and reused otherwise. The measure
            // policy, locals, key hash, attach hook and modifier are then applied in this fixed
            // order for each layout node in this class.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            OnceKt.set(composerImpl, NodeSetters.setMeasurePolicy, rowMeasurePolicy);
            OnceKt.set(composerImpl, NodeSetters.setLocalMap, localMap);
            OnceKt.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            OnceKt.runHook(composerImpl, NodeSetters.attachHook);
            OnceKt.set(composerImpl, NodeSetters.setModifier, materialized);
            // Flags of 390 (0x186) fill the boolean's slot bits (0x180), so true is used as given.
            // The other rows pass n3 = 4, which lets their flag default to false.
            showLabeledRow(ItemAlignment.corner, StringResources.stringResource(composerImpl, R.string.feature_svgsdk_type_corner), true, composerImpl, 390, 0);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 14.0f));
            showLabeledRow(ItemAlignment.smooth, StringResources.stringResource(composerImpl, R.string.feature_svgsdk_type_smooth), false, composerImpl, 6, 4);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 14.0f));
            showLabeledRow(ItemAlignment.symmetric, StringResources.stringResource(composerImpl, R.string.feature_svgsdk_type_symmetric), false, composerImpl, 6, 4);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 14.0f));
            showLabeledRow(ItemAlignment.handle, StringResources.stringResource(composerImpl, R.string.feature_svgsdk_legend_handle), false, composerImpl, 6, 4);
            // end(true) closes the row node opened by startReusableNode. It must pair with that
            // call.
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NodeTypeOptionsUpdate(n);
        }
    }
    
    /**
     * Draws a marker coloured by n, with a label in labelMedium text beside it. The marker is
     * square when b is true and round otherwise.
     */
    public static final void showLabeledRow(final long n, final String s, boolean b, final Composer composer, final int n2, final int n3) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(226183246);
        // Only the string is compared here (32 or 16 in slot two). The long colour gets no check,
        // so its slot bits come only from n2.
        int n4 = (composerImpl.changed(s) ? 32 : 16) | n2;
        // Bit 4 of n3 means the caller left b out. The slot is then filled with 0x180 so b is
        // never compared, and b is forced to false before it is used.
        final int defaultSelected = n3 & 0x4;
        if (defaultSelected != 0x0) {
            n4 |= 0x180;
        }
        else if ((n2 & 0x180) == 0x0) {
            n4 |= (composerImpl.changed(b) ? 256 : 128);
        }
        // The unchanged pattern for three slots is 2+16+128 = 0x92, and the mask 0x93 adds the
        // force bit.
        if (composerImpl.shouldExecute(n4 & 1, (n4 & 0x93) != 0x92)) {
            if (defaultSelected != 0x0) {
                b = false;
            }
            final VerticalAlignment alignment = Alignments.centerVertically;
            final RowMeasurePolicy rowMeasurePolicy = ListUtils.rowMeasurePolicy(Preconditions3.start, alignment, composerImpl, 48);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final ComposableObject localMap = composerImpl.getCurrentLocals();
            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            final NodeFactory factory = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            OnceKt.set(composerImpl, NodeSetters.setMeasurePolicy, rowMeasurePolicy);
            OnceKt.set(composerImpl, NodeSetters.setLocalMap, localMap);
            OnceKt.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            OnceKt.runHook(composerImpl, NodeSetters.attachHook);
            OnceKt.set(composerImpl, NodeSetters.setModifier, materialized);
            // Shifting right by 3 moves each argument down one slot. For example, b's bits at
            // 0x180 land at 0x30, and the string's bits at 0x30 land at 0x6.
            final int n5 = n4 >> 3;
            // The 6 fills slot one for the colour. n5 & 0x70 passes b's bits as the second
            // argument of showPaddedBox.
            showPaddedBox(n, b, composerImpl, 6 | n5 & 0x70, 0);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 6.0f));
            final TextStyle textStyle = ((TypeScale) composerImpl.consume(TypographyLocals.typography)).labelMedium;
            // n5 & 0xE hands the string's change bits to the text call's first slot, so an
            // unchanged label can be skipped there.
            TextComponents.text(s, null, ((ColorPalette) composerImpl.consume(ThemeLocals.colorPalette)).onSurfaceVariant, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, n5 & 0xE, 0, 131066);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabeledRowUpdate(n2, n3, n, s, b);
        }
    }
    
    /**
     * Builds a scaffold whose first lambda captures the string and function0, and whose content
     * lambda captures function2. n2 >> 9 & 0xE moves the modifier's bits into ScaffoldBox's first
     * slot.
     */
    public static final void showTitleBar(final String s, final Function0 function0, final Function0 function2, final Modifier4 modifier4, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2144767603);
        int n2;
        if ((n & 0x6) == 0x0) {
            n2 = (composerImpl.changed(s) ? 4 : 2) | n;
        }
        else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composerImpl.changedInstance(function0) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n2 |= (composerImpl.changedInstance(function2) ? 256 : 128);
        }
        if ((n & 0xC00) == 0x0) {
            n2 |= (composerImpl.changed(modifier4) ? 2048 : 1024);
        }
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 0x493) != 0x492)) {
            ScaffoldHelper.ScaffoldBox(modifier4, ComposableLambdas.composableLambda(162934609, new StringContentLambda(s, function0), composerImpl), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(883604188, new ScreenContentLambda3(10, function2), composerImpl), composerImpl, n2 >> 9 & 0xE | 0x30000030, 508);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdate(s, function0, function2, modifier4, n, 14);
        }
    }
    
    /**
     * Shows a small card for one item. Text items show their styled label, and all other items
     * show a rendering sized to keep the item's aspect ratio within a 72 by 44 box.
     */
    public static final void showObjectPreview(final ItemInfo itemInfo, final ContextProvider contextProvider, final float n, final FontLoader fontLoader, Composer composer, final int n2) {
        final BoxAlignment boxAlignment = Alignments.topStart;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-199826929);
        final int n3 = n2 | (composerImpl.changedInstance(itemInfo) ? 4 : 2) | (composerImpl.changedInstance(contextProvider) ? 32 : 16)
                | (composerImpl.changed(n) ? 256 : 128) | (composerImpl.changedInstance(fontLoader) ? 2048 : 1024);
        ScopeUpdateScope endRestartGroup;
        if (composerImpl.shouldExecute(n3 & 1, (n3 & 0x493) != 0x492)) {
            // Builds the card decoration once for both branches: clip to 8-unit rounded corners,
            // fill the background, add a 1-unit border in the same shape, then pad by 6.
            final CornerShape cardShape = RoundedShapes.rounded(8.0f);
            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier4 clipped = ClipModifiers.clip(modifier, cardShape);
            final CompositionLocalKey colorsLocal = ThemeLocals.colorPalette;
            final long containerColor = ((ColorPalette) composerImpl.consume(colorsLocal)).surfaceContainerHighest;
            final RectShape rectangleShape = LayoutUtils.rectangleShape;
            final Modifier4 cardModifier = PaddingModifiers.padding(BorderModifiers.border(BackgroundModifiers.background(clipped, containerColor, rectangleShape), 1.0f,
                    ((ColorPalette) composerImpl.consume(colorsLocal)).outlineVariant, cardShape), 6.0f);
            TextPainter loadedFont = null;
            // A null contextProvider makes this test false, so the code only dereferences the
            // provider once the type check has passed.
            if ((contextProvider != null ? contextProvider.type : null) == BooleanUtilKt.Text) {
                composerImpl.startReplaceGroup(-218684388);
                // The font is reloaded only when the font name or the loader changes. A null
                // loader leaves null as the remembered painter, and the text then gets no custom
                // painter.
                final boolean fontChanged = composerImpl.changed(contextProvider.fontName) | composerImpl.changed(fontLoader);
                Object rememberedValue = composerImpl.rememberedValue();
                if (fontChanged || rememberedValue == ComposerCompanion.empty) {
                    if (fontLoader != null) {
                        loadedFont = fontLoader.loadFont(contextProvider.fontName);
                    }
                    composerImpl.updateRememberedValue(loadedFont);
                    rememberedValue = loadedFont;
                }
                final TextPainter textPainter = (TextPainter) rememberedValue;
                final long textColor = ColorConverter.fromInt((int) contextProvider.textColor);
                // dark backdrop behind light text, none behind dark text
                final long backdropColor = ColorConverter.luminance(textColor) > 0.6f ? ColorConverter.fromLong(4280953907L) : ColorDefaults.transparent;
                final BoxMeasurePolicy boxMeasurePolicy = Boxes.boxMeasurePolicy(boxAlignment, false);
                final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                final ComposableObject localMap = composerImpl.getCurrentLocals();
                final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                final NodeFactory factory = NodeSetters.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                }
                else {
                    composerImpl.useNode();
                }
                OnceKt.set(composerImpl, NodeSetters.setMeasurePolicy, boxMeasurePolicy);
                OnceKt.set(composerImpl, NodeSetters.setLocalMap, localMap);
                OnceKt.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
                OnceKt.runHook(composerImpl, NodeSetters.attachHook);
                OnceKt.set(composerImpl, NodeSetters.setModifier, materialized);
                composerImpl.startReplaceGroup(1400769639);
                final String text = contextProvider.text;
                // The case rule is applied before the blank check, so a label that is empty after
                // casing falls back to the generic string resource.
                String label = TextCases.applyCase(contextProvider.textCase, text);
                if (StringUtils.isBlank(label)) {
                    label = StringResources.stringResource(composerImpl, R.string.editor_object_text);
                }
                composerImpl.end(false);
                final TextWeight textWeight = new TextWeight(contextProvider.fontWeight);
                final long fontSize = HeaderUtils.sp(14);
                final Modifier4 labelBackground = BackgroundModifiers.background(ClipModifiers.clip(modifier, RoundedShapes.rounded(4.0f)), backdropColor, rectangleShape);
                final long transparent = ColorDefaults.transparent;
                final boolean noBackdrop = ColorComparisons.equal(backdropColor, transparent);
                // Padding is added only when a backdrop is drawn: 6 horizontally and 2 vertically.
                // A transparent backdrop adds no space around the text.
                float horizontalPadding;
                if (noBackdrop) {
                    horizontalPadding = 0.0f;
                }
                else {
                    horizontalPadding = 6.0f;
                }
                TextComponents.text(label, PaddingModifiers.paddingSymmetric(labelBackground, horizontalPadding, !ColorComparisons.equal(backdropColor, transparent) ? 2.0f : 0.0f),
                        textColor, null, fontSize, null, textWeight, textPainter, 0L, null, null, 0L, 2, false, 3, 0, null, null, composerImpl, 24576, 24960, 241448);
                // end(true) closes the box node, and end(false) closes the replace group opened
                // for the text branch. The order must match the order in which they were opened.
                composerImpl.end(true);
                composerImpl.end(false);
                // The early return skips the common registration at the end, so this branch
                // registers its own restart block, passing 0 where the other path passes 1.
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new PreviewUpdate(itemInfo, contextProvider, n, fontLoader, n2, 0);
                }
                return;
            }
            // The non-text branch opens and closes an empty replace group so that both branches
            // keep a group at this position.
            composerImpl.startReplaceGroup(-243374989);
            composerImpl.end(false);
            final SizeF size = itemInfo.size;
            final float width = size.width;
            final float height = size.height;
            // Dividing by a height of at least 0.001 avoids division by zero, and the ratio is
            // clamped to between 1/8 and 8. For example, a 0-height item gives a huge ratio, which
            // is clamped to 8.
            final float ratio = MathUtils.coerceIn(width / (height < 0.001f ? 0.001f : height), 0.125f, 8.0f);
            // Height is capped at 44 and width ends up at most 72. Examples: 300×100 gives ratio
            // 3, height 24 and width 72. A square gives 44×44. A 100×800 item gives ratio 0.125
            // and 44×5.5.
            final float previewHeight = Math.min(44.0f, 72.0f / ratio);
            final float previewWidth = ratio * previewHeight;
            final BoxMeasurePolicy outerPolicy = Boxes.boxMeasurePolicy(boxAlignment, false);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final ComposableObject localMap = composerImpl.getCurrentLocals();
            final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            final NodeFactory factory = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            OnceKt.set(composerImpl, setMeasurePolicy, outerPolicy);
            final NodeSetter setLocalMap = NodeSetters.setLocalMap;
            OnceKt.set(composerImpl, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setKeyHash = NodeSetters.setKeyHash;
            OnceKt.setKeyHash(composerImpl, keyHash, setKeyHash);
            final NodeHook attachHook = NodeSetters.attachHook;
            OnceKt.runHook(composerImpl, attachHook);
            final NodeSetter setModifier = NodeSetters.setModifier;
            OnceKt.set(composerImpl, setModifier, materialized);
            // The inner box has exactly the computed size and clips to its bounds, so the rendered
            // object cannot spill into the card's padding.
            final Modifier4 innerModifier = ClipModifiers.clipToBounds(ColorModifiers.size(modifier, previewWidth, previewHeight));
            final BoxMeasurePolicy innerPolicy = Boxes.boxMeasurePolicy(boxAlignment, false);
            final int innerHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final ComposableObject innerLocalMap = composerImpl.getCurrentLocals();
            final Modifier4 innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            OnceKt.set(composerImpl, setMeasurePolicy, innerPolicy);
            OnceKt.set(composerImpl, setLocalMap, innerLocalMap);
            NodeUpdates.setKeyHashAndRunHook(innerHashCode, composerImpl, setKeyHash, composerImpl, attachHook);
            OnceKt.set(composerImpl, setModifier, innerMaterialized);
            // The flags are rearranged to match renderObject's arguments: itemInfo stays in slot
            // one, while n and fontLoader each move down one slot (0x70 and 0x380).
            final int n4 = n3 >> 3;
            ImageRequestUtils.renderObject(itemInfo, n, fontLoader, null, null, 0.0f, false, false, null, null, null, null, composerImpl,
                    n3 & 0xE | n4 & 0x70 | n4 & 0x380, 4088);
            // The first end closes the inner box and the second closes the outer card box.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new PreviewUpdate(itemInfo, contextProvider, n, fontLoader, n2, 1);
    }
    
    /**
     * Opens a modal sheet with function2 as its first argument and a sheet state that is
     * remembered across passes. All five arguments are captured in the sheet's content lambda.
     */
    public static final void showScaffold(final ItemPickerState itemPickerState, final FontLoader fontLoader, final Function1 function1, final Function0 function2, final Function1 function3, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1708253738);
        // Only itemPickerState, fontLoader and function3 (slot five: 16384 or 8192) are compared.
        // The slots for function1 and function2 carry only what the caller put in n.
        final int n2 = n | (composerImpl.changed(itemPickerState) ? 4 : 2) | (composerImpl.changedInstance(fontLoader) ? 32 : 16)
                | (composerImpl.changedInstance(function3) ? 16384 : 8192);
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 0x2493) != 0x2492)) {
            ScaffoldHelper2.modalSheet(function2, null, ScaffoldHelper2.rememberSheetState(null, composerImpl, 6, 2), 0.0f, false, null,
                    ((ColorPalette) composerImpl.consume(ThemeLocals.colorPalette)).surface, 0L, 0L, null, null, null,
                    ComposableLambdas.composableLambda(1287205132, new ContentLambda3(itemPickerState, function1, function2, function3, fontLoader), composerImpl),
                    composerImpl, 6, 3078, 7098);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EditorUpdate(itemPickerState, fontLoader, function1, function2, function3, n, 11);
        }
    }
    
    public static final void showEditorScreen(final EditorScreenState editorScreenState, final Function0 function0, final Function1 function1, final Modifier4 modifier4, final String s, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(143322112);
        // 0x2000 fills slot five for s in advance, so s is never compared.
        final int n2 = n | (composerImpl.changed(editorScreenState) ? 4 : 2) | (composerImpl.changedInstance(function1) ? 256 : 128)
                | (composerImpl.changed(modifier4) ? 2048 : 1024) | 0x2000;
        String textCommit;
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 0x2493) != 0x2492)) {
            // The defaults block decides the title. When bit 1 of n is set and the defaults are
            // still valid, s is kept. Otherwise the title is read from the string resource.
            composerImpl.startDefaults();
            int n3;
            if ((n & 0x1) != 0x0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Slot five's bits (0xE000) are cleared after defaults are resolved, so the flags
                // forwarded below carry nothing for the title.
                n3 = n2 & ~0xE000;
                textCommit = s;
            }
            else {
                textCommit = StringResources.stringResource(composerImpl, R.string.feature_svgsdk_editor_title);
                n3 = n2 & ~0xE000;
            }
            composerImpl.endDefaults();
            final Context context = (Context) composerImpl.consume(AndroidLocals.context);
            // A value of 4 in slot one means the screen state is a different object. All three
            // remembered states below are then recreated with their initial values.
            final int stateFlags = n3 & 0xE;
            final boolean stateChanged = stateFlags == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            final EmptySentinel empty = ComposerCompanion.empty;
            if (stateChanged || rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final ValueState loadedPath = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (stateChanged || rememberedValue2 == empty) {
                rememberedValue2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final MutableState loading = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (stateChanged || rememberedValue3 == empty) {
                rememberedValue3 = new IntState(0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final IntState intState = (IntState) rememberedValue3;
            final Integer reloadCount = intState.getIntValue();
            // The effect object is rebuilt when any captured state object, the context or the
            // screen state changes. Its identity is then handed to launchEffect.
            final boolean effectChanged = composerImpl.changed(loading) | composerImpl.changed(loadedPath) | composerImpl.changedInstance(context) | stateFlags == 4;
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ExportWorker(loading, context, editorScreenState, loadedPath, null, 15);
                composerImpl.updateRememberedValue(effect);
            }
            // The effect is keyed on the screen state and the counter's current value. A change to
            // either makes it run again with the ExportWorker, which holds the loading flag,
            // context, screen state and path state.
            BlurIconCache.launchEffect(editorScreenState, reloadCount, (Function2) effect, composerImpl);
            final PathState pathState = (PathState) loadedPath.getValue();
            // The loading flag is checked before the path. While it is true, the title bar is
            // shown even if a path has already been set.
            if ((Boolean) loading.getValue()) {
                composerImpl.startReplaceGroup(293622327);
                final boolean changed = composerImpl.changed(intState);
                Object counterLambda = composerImpl.rememberedValue();
                if (changed || counterLambda == empty) {
                    // The counter lambda is bound to intState and passed as showTitleBar's second
                    // callback. If it changes the count, reloadCount changes and the effect is
                    // launched again.
                    counterLambda = new CounterLambda(intState, 2);
                    composerImpl.updateRememberedValue(counterLambda);
                }
                // n3 & 0x1C00 forwards the modifier's bits in the same fourth slot, and 0x30 fills
                // slot two for function0.
                showTitleBar(textCommit, function0, (Function0) counterLambda, modifier4, composerImpl, 0x30 | n3 & 0x1C00);
                composerImpl.end(false);
            }
            else if (pathState == null) {
                composerImpl.startReplaceGroup(293625984);
                // The spinner is centered in a box that fills the space allowed by the caller's
                // modifier.
                final Modifier4 fillModifier = ColorModifiers.fillMaxSize(modifier4, 1.0f);
                final BoxMeasurePolicy boxMeasurePolicy = Boxes.boxMeasurePolicy(Alignments.center, false);
                final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                final ComposableObject localMap = composerImpl.getCurrentLocals();
                final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, fillModifier);
                final NodeFactory factory = NodeSetters.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                }
                else {
                    composerImpl.useNode();
                }
                OnceKt.set(composerImpl, NodeSetters.setMeasurePolicy, boxMeasurePolicy);
                OnceKt.set(composerImpl, NodeSetters.setLocalMap, localMap);
                OnceKt.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
                OnceKt.runHook(composerImpl, NodeSetters.attachHook);
                OnceKt.set(composerImpl, NodeSetters.setModifier, materialized);
                ProgressHelper.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            else {
                composerImpl.startReplaceGroup(293629691);
                // A slot-three value of 0x100 means function1 changed. The wrapper is rebuilt when
                // function1 or the screen state changes.
                final boolean changed2 = ((n3 & 0x380) == 0x100) | (stateFlags == 4);
                Object dispatchLambda2 = composerImpl.rememberedValue();
                if (changed2 || dispatchLambda2 == empty) {
                    dispatchLambda2 = new DispatchLambda2(function1, editorScreenState, 27);
                    composerImpl.updateRememberedValue(dispatchLambda2);
                }
                // 0x1C70 keeps only the bits for function0 and the modifier. Slots one and three
                // differ because the path state and the wrapper lambda are new values here.
                drawEditorPanel(pathState, function0, (Function1) dispatchLambda2, modifier4, composerImpl, n3 & 0x1C70);
                composerImpl.end(false);
            }
        }
        else {
            composerImpl.skipToGroupEnd();
            textCommit = s;
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block stores textCommit, the resolved title, rather than the raw s argument.
            endRestartGroup.block = new EditorUpdate(editorScreenState, function0, function1, modifier4, textCommit, n, 19);
        }
    }
    
    /**
     * Draws a button holding the icon, with its label below in labelSmall text. The label is at
     * full onSurface colour when b is true, and at 38% alpha otherwise.
     */
    public static final void showIconButton(final ImageVector imageVector, final String s, final boolean b, final Function0 function0, Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(352811550);
        final int n2 = (composerImpl.changed(imageVector) ? 4 : 2) | n | (composerImpl.changed(s) ? 32 : 16);
        // b's bits are filled only when the caller left slot three empty. function0 is always
        // compared by instance in slot four.
        final int n3 = ((n & 0x180) == 0x0 ? n2 | (composerImpl.changed(b) ? 256 : 128) : n2) | (composerImpl.changedInstance(function0) ? 2048 : 1024);
        if (composerImpl.shouldExecute(n3 & 1, (n3 & 0x493) != 0x492)) {
            long textColor;
            if (b) {
                // Each branch uses its own replace-group key, so switching between enabled and
                // disabled replaces the group instead of mixing the two colour reads.
                composerImpl.startReplaceGroup(-250511321);
                textColor = ThemeAccessors.colors(composerImpl).onSurface;
            }
            else {
                composerImpl.startReplaceGroup(-250509679);
                textColor = ColorDefaults.withAlpha(ThemeAccessors.colors(composerImpl).onSurface, 0.38f);
            }
            composerImpl.end(false);
            final HorizontalAlignment alignment = Alignments.centerHorizontally;
            final ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Preconditions3.top, alignment, composerImpl, 48);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final ComposableObject localMap = composerImpl.getCurrentLocals();
            final Modifier4 materialized = ModifierMaterializer.materialize(composerImpl, ModifierCompanion.INSTANCE);
            final NodeFactory factory = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            OnceKt.set(composerImpl, NodeSetters.setMeasurePolicy, columnMeasurePolicy);
            OnceKt.set(composerImpl, NodeSetters.setLocalMap, localMap);
            OnceKt.setKeyHash(composerImpl, hashCode, NodeSetters.setKeyHash);
            OnceKt.runHook(composerImpl, NodeSetters.attachHook);
            OnceKt.set(composerImpl, NodeSetters.setModifier, materialized);
            // n3 >> 9 & 0xE moves function0 from slot four into the button's first slot, and n3 &
            // 0x380 keeps b in slot three, matching the button's enabled argument.
            EditorScreen.button(function0, null, b, null, null, ComposableLambdas.composableLambda(-1613167438, new IconLambda(imageVector, s, 1), composerImpl), composerImpl,
                    n3 >> 9 & 0xE | 0x180000 | n3 & 0x380, 58);
            // n3 >> 3 & 0xE moves the label string from slot two into the text call's first slot.
            TextComponents.text(s, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeAccessors.typography(composerImpl).labelSmall, composerImpl,
                    n3 >> 3 & 0xE, 0, 131066);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IconButtonUpdate(n, 2, function0, imageVector, s, b);
        }
    }
    
    /**
     * Draws a 10-unit square dot filled with colour n. Its shape is the theme's extraSmall shape
     * when b is true, or a circle otherwise.
     */
    public static final void showPaddedBox(final long n, boolean b, Composer composer, final int n2, final int n3) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1390304033);
        int n4;
        if ((n2 & 0x6) == 0x0) {
            n4 = (composerImpl.changed(n) ? 4 : 2) | n2;
        }
        else {
            n4 = n2;
        }
        // Bit 2 of n3 means b was left out. Slot two is filled with 0x30 so b is not compared, and
        // b is set to false before use.
        final int defaultSelected = n3 & 0x2;
        if (defaultSelected != 0x0) {
            n4 |= 0x30;
        }
        else if ((n2 & 0x30) == 0x0) {
            n4 |= (composerImpl.changed(b) ? 32 : 16);
        }
        // The unchanged pattern for two slots is 2+16 = 0x12, so the mask 0x13 adds the force bit.
        if (composerImpl.shouldExecute(n4 & 1, (n4 & 0x13) != 0x12)) {
            if (defaultSelected != 0x0) {
                b = false;
            }
            final Modifier4 dotModifier = ColorModifiers.squareSize(ModifierCompanion.INSTANCE, 10.0f);
            CornerShape shape;
            if (b) {
                composerImpl.startReplaceGroup(-347338167);
                shape = ((ShapeScale) composerImpl.consume(ShapeLocals.shapes)).extraSmall;
                composerImpl.end(false);
            }
            else {
                composerImpl.startReplaceGroup(-347337654);
                composerImpl.end(false);
                shape = RoundedShapes.circle;
            }
            Boxes.box(BackgroundModifiers.background(ClipModifiers.clip(dotModifier, shape), n, LayoutUtils.rectangleShape), composerImpl, 0);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PaddedBoxUpdate(n2, n3, n, b);
        }
    }
    
    /**
     * Converts chars to bytes. With b set, it uses AppInfoSource's charset. Without it, or when
     * encoding throws, each char is cast to its low 8 bits.
     */
    public static byte[] toBytes(final char[] array, final boolean b) {
        if (b) {
            try {
                final ByteBuffer encode = AppInfoSource.charset.encode(CharBuffer.wrap(array));
                // limit() is the encoded length, which can differ from the char count. For
                // example, a multi-byte charset can give more bytes than chars.
                final byte[] array2 = new byte[encode.limit()];
                encode.get(array2);
                return array2;
            }
            catch (Exception ex) {
                // The fallback keeps one byte per char, and anything above 0xFF loses its high
                // byte. For example, 0xE9 becomes byte -23 and 0x100 becomes 0.
                final byte[] array3 = new byte[array.length];
                for (int i = 0; i < array.length; ++i) {
                    array3[i] = (byte)array[i];
                }
                return array3;
            }
        }
        final byte[] array4 = new byte[array.length];
        for (int j = 0; j < array.length; ++j) {
            array4[j] = (byte)array[j];
        }
        return array4;
    }

    /**
     * Unpacks a DOS-format date and time from the low 32 bits into the default time zone. It then
     * adds the value's upper 32 bits as extra milliseconds.
     */
    public static long dosTimeToMillis(final long n) {
        final Calendar instance = Calendar.getInstance();
        // Bits 25 to 31 are years after 1980, and bits 21 to 24 are the month. The month is
        // 1-based, so 1 becomes Calendar's 0. The remaining fields are day (16–20), hour (11–15)
        // and minute (5–10). Bits 0 to 4 count two-second steps, so a field of 15 gives 30
        // seconds.
        instance.set((int)(1980L + ((n >> 25) & 0x7FL)), (int)((n >> 21 & 0xFL) - 1L), (int)(n >> 16 & 0x1FL), (int)(n >> 11 & 0x1FL), (int)(n >> 5 & 0x3FL), (int)(n << 1 & 0x3EL));
        // Field 14 is Calendar.MILLISECOND. It is cleared so that the milliseconds left over from
        // getInstance's current time do not leak into the result.
        instance.set(14, 0);
        return instance.getTime().getTime() + (n >> 32);
    }

    /**
     * Paints a laid-out text at offset n, using the shadow, decoration and draw style from the
     * input's span style. The canvas is translated and clipped only inside a save/restore pair.
     */
    public static void drawTextLayout(final DrawScope drawScope, final Cursor2 cursor2, final long n) {
        final ParagraphLayout b = cursor2.multiParagraph;
        final long clr = ColorDefaults.unspecified;
        final LayoutInput input = cursor2.layoutInput;
        final TextBuffer a = input.style.spanStyle;
        final Source n2 = a.shadow;
        final ValueHolder2 m = a.decoration;
        final PaintParams p4 = a.drawStyle;
        final FileLookupState j0 = drawScope.getDrawContext();
        // The value taken before save is what restoreState receives in the finally block, so the
        // draw context returns to this state even if painting throws.
        final long duration = j0.getDuration();
        j0.getCanvas().save();
        try {
            final HeaderBuilder b2 = (HeaderBuilder)j0.primary;
            // n packs two float bit patterns: x in the high 32 bits and y in the low 32.
            b2.translate(Float.intBitsToFloat((int)(n >> 32)), Float.intBitsToFloat((int)(n & 0xFFFFFFFFL)));
            // The layout size is applied only when the text overflows and the input's overflow
            // mode is not 3. With mode 3, overflowing text is drawn beyond that size.
            if (cursor2.hasVisualOverflow() && input.overflow != 3) {
                final long size = cursor2.size;
                HeaderBuilder.setSizeOrDefault(b2, (int)(size >> 32), (int)(size & 0xFFFFFFFFL), 16);
            }
            final TextStyle style = input.style;
            final ShapeFill c = style.spanStyle.foreground.getBrush();
            final float alpha = Float.NaN;
            if (c != null && clr == 16L) {
                Preconditions3.paintWithShape(b, drawScope.getDrawContext().getCanvas(), c, Float.isNaN(Float.NaN) ? style.spanStyle.foreground.getAlpha() : alpha, n2, m, p4);
            }
            else {
                b.paint(drawScope.getDrawContext().getCanvas(), RectFactory.applyAlpha((clr == 16L) ? style.getColor() : clr, Float.NaN), n2, m, p4);
            }
        }
        finally {
            ComposeRoot.restoreState(j0, duration);
        }
    }

    /**
     * Returns the stored compression method, except for method 3. The error message ties method 3
     * to AES-encrypted data, so the real method is read from the AES extra record instead.
     */
    public static int getEncryptionMethod(final ZipEntryInfo zipEntryInfo) {
        final int c = zipEntryInfo.compressionMethod;
        if (c != 3) {
            return c;
        }
        final AesExtraData n = zipEntryInfo.aesExtraData;
        if (n != null) {
            return n.actualCompressionMethod;
        }
        // A method-3 entry without the AES record is routed to ProtoErrors.fail. The 0 after it is
        // returned only if that call returns normally.
        ProtoErrors.fail("AesExtraDataRecord not present in local header for aes encrypted data");
        return 0;
    }

    /**
     * Builds a 24×24 filled share icon on the first call and keeps it in cachedShareIcon. Later
     * calls return the stored vector without rebuilding it.
     */
    public static final ImageVector getShareIcon() {
        final ImageVector icon = cachedShareIcon;
        if (icon != null) {
            return icon;
        }
        final VectorBuilder vectorBuilder = new VectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int a = VectorDefaults.defaultBlendMode;
        final SolidColor solidColor = new SolidColor(ColorDefaults.black);
        final PathBuilder pathBuilder = CoreUtils.newPoint(18.0f, 16.08f);
        pathBuilder.curveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
        pathBuilder.moveTo(8.91f, 12.7f);
        pathBuilder.curveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        pathBuilder.reflectiveCurveTo(-0.04f, -0.47f, -0.09f, -0.7f);
        pathBuilder.lineTo(7.05f, -4.11f);
        pathBuilder.curveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        pathBuilder.curveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.reflectiveCurveTo(-1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.reflectiveCurveTo(-3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.curveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        pathBuilder.moveTo(8.04f, 9.81f);
        pathBuilder.curveToAbsolute(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        pathBuilder.curveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.reflectiveCurveTo(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.curveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
        pathBuilder.lineTo(7.12f, 4.16f);
        pathBuilder.curveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        pathBuilder.curveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        pathBuilder.curveTo(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
        pathBuilder.reflectiveCurveTo(-1.31f, -2.92f, -2.92f, -2.92f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
        return EditorUiUtils.cachedShareIcon = vectorBuilder.build();
    }

    /**
     * Returns false for null. trim removes chars at or below U+0020, so spaces and control-only
     * strings also count as blank.
     */
    public static boolean isNotBlank(final String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Tries to fill the whole array. It returns array.length on success, and on EOF, a first read
     * of 0 or a short fill, it logs a warning and returns 0.
     */
    public static int readFully(final InputStream inputStream, final byte[] array) throws IOException {
        int read = inputStream.read(array);
        if (read == -1) {
            ErrorLog.warn("Unexpected EOF reached when trying to read stream");
            return 0;
        }
        // An empty array ends here, because 0 equals its length, before the zero-read check below.
        if (read == array.length) {
            return read;
        }
        if (read < 0) {
            ErrorLog.warn("Invalid readLength");
            return 0;
        }
        int n2;
        // A first read of 0 is not retried. It falls through to the warning and a result of 0.
        if (read == 0) {
            n2 = 0;
        }
        else {
            // retry a limited number of times to fill the rest of the buffer
            int n = array.length - read;
            int i = 1;
            int read2 = 0;
            // i starts at 1, so at most 14 further reads are made. Reads returning 0 still use up
            // an attempt, and -1 stops the loop.
            while (i < 15 && read2 != -1 && read < array.length) {
                read2 = inputStream.read(array, read, n);
                if (read2 > 0) {
                    read += read2;
                    n -= read2;
                }
                ++i;
            }
            n2 = read;
        }
        // A partial fill also returns 0, so callers cannot tell it apart from an immediate EOF.
        // Any bytes already read are left in the array.
        if (n2 == array.length) {
            return n2;
        }
        ErrorLog.warn("Cannot read fully into byte buffer");
        return 0;
    }

    /**
     * Reads up to n2 bytes at offset n. It returns the count read, or -1 only when EOF comes
     * before any byte. Bad arguments are logged and give 0.
     */
    public static int readAtMost(final InputStream inputStream, final byte[] array, final int n, final int n2) throws IOException {
        if (n < 0) {
            Logger2.error("Negative offset");
            return 0;
        }
        if (n2 < 0) {
            Logger2.error("Negative length");
            return 0;
        }
        // A zero length returns 0 before the bounds check, so even an offset past the end of the
        // array is accepted here.
        if (n2 == 0) {
            return 0;
        }
        // The check uses n + n2. For example, offset 6 with length 5 on a 10-byte array is
        // rejected.
        if (n + n2 > array.length) {
            Logger2.error("Length greater than buffer size");
            return 0;
        }
        int i = 0;
        int n3;
        do {
            n3 = i;
            if (i == n2) {
                break;
            }
            final int read = inputStream.read(array, n + i, n2 - i);
            if (read == -1) {
                // EOF after some progress returns the partial count. For example, asking for 10
                // bytes when the stream yields 4 and then -1 returns 4, and -1 with nothing read
                // returns -1.
                if ((n3 = i) == 0) {
                    n3 = -1;
                    break;
                }
                break;
            }
            else {
                i += read;
            }
        } while (true);
        return n3;
    }

    /**
     * Walks the semantics tree depth-first and reports each visible node with non-empty bounds
     * that can scroll. For each one it recurses with depth n + 1 and passes the new depth to the
     * callback.
     */
    public static final void traverseSemanticsTree(final SemanticsNode semanticsNode, final int n, final SemanticsCallback semanticsCallback) {
        // Children are appended to the end and popped from the end, so the last child is visited
        // first. The 16 is only the starting capacity.
        final NodeVector stack = new NodeVector(new SemanticsNode[16]);
        List list = semanticsNode.getChildren(false, false);
        while (true) {
            stack.addAll(stack.size, list);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                final SemanticsNode child = (SemanticsNode) stack.removeAt(size);
                final boolean rootNode = SemanticsChecks.isRootNode(child);
                final SemanticsConfiguration config = child.config;
                final PropertyMap props = config.props;
                // Root nodes and nodes marked invisible to the user are dropped together with
                // their whole subtree, because their children are never pushed.
                if (!rootNode && !props.contains(SemanticsProperties.invisibleToUser)) {
                    final Query coordinator = child.getCoordinator();
                    if (coordinator == null) {
                        // Every visible, non-root node must have a coordinator. Without one, the
                        // walk stops with an exception instead of skipping the node.
                        throw ComposeRoot.createException("Expected semantics node to have a coordinator.");
                    }
                    final Bounds bounds = RectUtils.toBounds(LayoutUtils.boundingBoxInRoot(coordinator, true));
                    // A node whose bounds are empty or inverted is also dropped with its subtree.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        final Function2 scrollBy = (Function2) config.props.get(SemanticsActions.scrollBy);
                        final ActionBox scrollRange = (ActionBox) props.get(SemanticsProperties.scrollRange);
                        // scrollable nodes are reported and searched on their own level
                        if (scrollBy != null && scrollRange != null && ((Number) scrollRange.maxValue.invoke()).floatValue() > 0.0f) {
                            final int depth = 1 + n;
                            semanticsCallback.invoke(new SemanticsNodeWrapper(child, depth, bounds, coordinator));
                            traverseSemanticsTree(child, depth, semanticsCallback);
                            continue;
                        }
                        // Breaking out of the inner loop returns to the outer loop, which pushes
                        // these children onto the stack before popping again.
                        list = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks length-prefixed boxes from the start of the reader. The first box's type and the next
     * 4 bytes must match fixed values. With b false, that match alone gives true. Otherwise the
     * rest of that box is passed over, and later boxes are scanned until one has a third fixed
     * type, which gives true.
     */
    public static boolean findMoovBox(final zzagi zzagi, final boolean b) {
        final zzeu zzeu = new zzeu(16);
        int n = 1;
        while (true) {
            zzeu.y(8);
            if (!zzagi.Q(zzeu.a, 0, 8, true)) {
                break;
            }
            final long j = zzeu.N();
            final int b2 = zzeu.b();
            int n2;
            long n3;
            // A first header value of 1 makes the header 16 bytes, and the size is taken from a
            // second 8-byte read. Any other value is itself the size, with an 8-byte header.
            if (j == 1L) {
                n2 = 16;
                if (!zzagi.Q(zzeu.a, 8, 8, true)) {
                    break;
                }
                n3 = zzeu.j();
            }
            else {
                n2 = 8;
                n3 = j;
            }
            final long n4 = n2;
            // A size smaller than its own header ends the scan with false, which also keeps the
            // payload length from going negative.
            if (n3 < n4) {
                break;
            }
            final int n5 = (int)(n3 - n4);
            // n is 1 only on the first pass, so the type and 4-byte checks apply only to the first
            // box. It is cleared after each box.
            if (n != 0) {
                if (b2 != 1718909296) {
                    break;
                }
                // The first box must carry at least 8 payload bytes before its 4-byte value is
                // checked.
                if (n5 < 8) {
                    return false;
                }
                zzeu.y(4);
                zzagi.O(0, 4, zzeu.a);
                if (zzeu.b() != 1751476579) {
                    return false;
                }
                if (!b) {
                    return true;
                }
                zzagi.L(n5 - 4);
            }
            else {
                if (b2 == 1836086884) {
                    return true;
                }
                // A zero-length payload needs no skip call, and the scan goes on to the next
                // header.
                if (n5 != 0) {
                    zzagi.L(n5);
                }
            }
            n = 0;
        }
        return false;
    }

    /**
     * Checks bytes as signed values. -65 is 0xBF, so the UTF-8 continuation range 0x80–0xBF (-128
     * to -65) gives false. For example, 0x80 gives false while 0xC3 (-61) and any ASCII byte give
     * true.
     */
    public static boolean isNotContinuationByte(final byte b) {
        return b > -65;
    }

    /**
     * The base version always throws, and the message limits this path to API 29 and above.
     * Subclasses must override it where that path is used.
     */
    public Typeface createFromFontInfoWithFallback(final Context context, final List list) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Subclasses build a Typeface from font files, from a family described in resource XML, or
     * from a single resource font file.
     */
    public abstract Typeface createFromFontFamilyFiles(final Context p0, final FontFile[] p1);

    public abstract Typeface createFromResourcesFamilyXml(final Context p0, final FontFamilyXml p1, final Resources p2);

    public abstract Typeface createFromResourcesFontFile(final Context p0, final Resources p1, final int p2, final String p3);
}
