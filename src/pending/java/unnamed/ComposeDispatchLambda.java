/*
 * Runs one of many composable bodies, plus one pointer callback, from a single class. Each
 * constructor records a kind number and up to four captured objects. invoke switches on kind, with
 * cases 0 to 14 and a default for any other value, and casts the captures and its three arguments
 * to the types that body expects. Most bodies take a scope, a Composer and a changed-bit int. They
 * skip when the composer reports nothing to redo, and otherwise emit sheets, menus, lists, effects
 * or modifiers. Callbacks are cached in composer slots through rememberedValue and
 * updateRememberedValue, so the order of those calls inside each group must stay fixed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.FontStoreScreenKt;
import ist.composable.fontstore.ui.FontViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Composable lambda bodies that share one class; {@link #kind} selects the body to run.
 */
public final class ComposeDispatchLambda implements ThreeArgFunction {
    /**
     * Chooses the branch of invoke. Each constructor either hard-codes it (2, 7 or 8) or takes it
     * from the caller, and any value outside 0 to 14 falls to the default branch.
     */
    public final int kind;
    /**
     * The four captures are untyped. Their meaning depends on kind, and the kind-8 and kind-7
     * constructors fill them out of sequence, storing the second argument in captured3. Each
     * branch of invoke must cast them in the same slot order its constructor used.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * The three parameters mean different things per kind. For most kinds they are a scope or
     * modifier, the Composer and the changed-flags int. For kind 8 they are an offset, a pointer
     * id and a position. The result is Unit, except that kind 13 returns a Modifier and kind 4
     * returns whatever renderTabItems returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Fields and shared constants are copied to locals once, so every branch reads the same
        // values. emptyModifier doubles as the result of kind 13 when no handle modifier is built.
        int kind = this.kind;
        TouchPoint touchPoint = null;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = ComposeConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        boolean trueValue = true;
        // captured3 is read before captured2 here. Several branches likewise pull their
        // MutableState2 values from captured3 first.
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        Object captured0 = this.captured0;
        boolean falseValue = false;
        // Composable branches follow one shape. They may fold the scope's change state into
        // changed, compute shouldRun from the flag bits and ask shouldExecute. They then either
        // emit content or call skipToGroupEnd so the composer keeps the previous output for this
        // group.
        switch (kind) {
            // Kind 0 sets up a subcompose-based lazy layout. It remembers an item factory and a
            // subcompose state, optionally wires prefetch, and finally calls subcomposeLayout with
            // a remembered measure lambda.
            case 0:
                {
                    PrefetchScheduler taggedScheduler = null;
                    PrefetchState prefetchState = (PrefetchState) captured0;
                    Modifier modifier = (Modifier) captured1;
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) captured2;
                    MutableState2 itemProvider = (MutableState2) captured3;
                    SaveableStateHolder stateHolder = (SaveableStateHolder) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // On first composition the slot holds the EMPTY marker, so a factory is built
                    // from the state holder and a reader of itemProvider. After that the same
                    // factory comes back on every pass, since no key is compared.
                    Object rememberedFactory = composerImpl.rememberedValue();
                    if (rememberedFactory == empty) {
                        rememberedFactory = new ItemContentFactory(stateHolder, new StateReaderLambda(itemProvider, 10));
                        composerImpl.updateRememberedValue(rememberedFactory);
                    }
                    ItemContentFactory contentFactory = (ItemContentFactory) rememberedFactory;
                    // The SubcomposeState is built once around a reuse policy tied to the
                    // remembered factory. Both objects therefore live as long as this group.
                    Object rememberedSubcompose = composerImpl.rememberedValue();
                    if (rememberedSubcompose == empty) {
                        rememberedSubcompose = new SubcomposeState(new SlotReusePolicy(contentFactory));
                        composerImpl.updateRememberedValue(rememberedSubcompose);
                    }
                    SubcomposeState subcomposeState = (SubcomposeState) rememberedSubcompose;
                    // The outer group opened here, or the one at the else branch, is closed by the
                    // endGroup after the if/else. That keeps the group count balanced whether or
                    // not prefetchState is null.
                    if (prefetchState != null) {
                        composerImpl.startReplaceGroup(1743490539);
                        composerImpl.startReplaceGroup(887527095);
                        // A non-null shared override wins and is used as is, inside its own empty
                        // group. Otherwise a scheduler is found or made for the current View.
                        PrefetchScheduler scheduler = PrefetchSchedulerDefaults.override;
                        // The two branches use distinct replace groups. Switching between override
                        // and per-view scheduler therefore discards the other branch's remembered
                        // slot instead of misreading it.
                        if (scheduler != null) {
                            composerImpl.startReplaceGroup(1345554384);
                            composerImpl.endGroup(false);
                        } else {
                            // The View is read from the composition local, and changed(view) makes
                            // the lookup rerun when a different View hosts this layout.
                            composerImpl.startReplaceGroup(1345603457);
                            View view = (View) composerImpl.consume(AndroidLocals.VIEW);
                            boolean viewChanged = composerImpl.changed(view);
                            Object rememberedScheduler = composerImpl.rememberedValue();
                            // The tag lookup runs only on first composition or when the View
                            // changed. On other passes the cached scheduler in the slot is reused
                            // without touching the tag.
                            if (viewChanged || rememberedScheduler == empty) {
                                // The scheduler is shared per view through its tag.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                // A tag of any other type is ignored, and a fresh
                                // ViewPrefetchScheduler then replaces it in the tag.
                                if (tag instanceof PrefetchScheduler) {
                                    taggedScheduler = (PrefetchScheduler) tag;
                                }
                                // When no scheduler is tagged yet, one is created and written back
                                // to the tag. A second lazy layout in the same View then picks it
                                // up at the else branch instead of creating its own.
                                if (taggedScheduler == null) {
                                    rememberedScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                } else {
                                    rememberedScheduler = taggedScheduler;
                                }
                                composerImpl.updateRememberedValue(rememberedScheduler);
                            }
                            scheduler = (PrefetchScheduler) rememberedScheduler;
                            composerImpl.endGroup(false);
                        }
                        // Closes the group opened just before the override check. The earlier
                        // endGroup calls closed the branch-specific inner groups.
                        composerImpl.endGroup(false);
                        // The same four objects serve as effect keys and as change checks. If any
                        // of them differs from the last pass, a new PrefetchEffectLambda is stored
                        // and the disposable effect restarts with the new keys.
                        Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
                        // Non-short-circuit | is used so that every changed call runs on every
                        // pass. Each call consumes its own slot in the composer, so skipping one
                        // with || would shift the later comparisons.
                        boolean keysChanged = composerImpl.changed(prefetchState) | composerImpl.changedInstance(contentFactory)
                                | composerImpl.changedInstance(subcomposeState) | composerImpl.changedInstance(scheduler);
                        Object rememberedEffect = composerImpl.rememberedValue();
                        // The effect lambda captures all four keys plus a variant number. It is
                        // rebuilt only when a key changed or nothing was stored yet.
                        if (keysChanged || rememberedEffect == empty) {
                            PrefetchEffectLambda effect = new PrefetchEffectLambda(prefetchState, contentFactory, subcomposeState,
                                    scheduler, 12);
                            composerImpl.updateRememberedValue(effect);
                            rememberedEffect = effect;
                        }
                        // disposableEffect receives the keys array and the remembered lambda. A
                        // change in any key disposes the previous effect before the new one runs.
                        ContentRenderer.disposableEffect(keys, (Function1) rememberedEffect, composerImpl);
                    } else {
                        // Without prefetch state an empty group is still opened, so the closing
                        // endGroup below matches in both branches.
                        composerImpl.startReplaceGroup(1737291469);
                    }
                    // Closes whichever of the two outer replace groups was opened above.
                    composerImpl.endGroup(false);
                    int layoutConfig = LazyLayoutConfig.value;
                    if (prefetchState != null) {
                        // The prefetch element is appended only when prefetchState exists, so
                        // layouts without prefetch keep the caller's modifier unchanged.
                        Modifier prefetchModifier = modifier.then(new PrefetchModifierElement(prefetchState));
                        if (prefetchModifier != null) {
                            modifier = prefetchModifier;
                        }
                    }
                    // The measure lambda pairs the factory with the measure policy. Passing a new
                    // measurePolicy yields a new ItemContentLambda on the next pass.
                    boolean measureChanged = composerImpl.changed(contentFactory) | composerImpl.changed(measurePolicy);
                    Object rememberedMeasure = composerImpl.rememberedValue();
                    if (measureChanged || rememberedMeasure == empty) {
                        rememberedMeasure = new ItemContentLambda(contentFactory, measurePolicy, 0);
                        composerImpl.updateRememberedValue(rememberedMeasure);
                    }
                    // Hands the remembered SubcomposeState, the possibly extended modifier and the
                    // measure lambda to the layout call. The body itself then returns Unit.
                    UndoIcon.subcomposeLayout(subcomposeState, modifier, (Function2) rememberedMeasure, composerImpl, 8);
                    return unit;
                }
            // Kind 1 builds a canvas-size sheet. A box holds a title and a close button, and a
            // scrollable column holds one row per option triple, dividers between rows, and a
            // trailing custom-size row.
            case 1:
                {
                    Function0 onClose = (Function0) captured0;
                    List options = (List) captured1;
                    Function1 onSelect = (Function1) captured2;
                    MutableState2 showCustom = (MutableState2) captured3;
                    ColorScheme scope = (ColorScheme) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // When the low flag bits (mask 6) are zero, the composer is asked whether
                    // scope changed and bit 4 or bit 2 is set. For example, changed 0 with an
                    // unchanged scope becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                    }
                    // The body is skipped only when bit 0 is clear, bit 1 is set and bit 4 is set,
                    // so that changed & 0x13 equals 18. For example, 0x12 skips, while 0x14 gives
                    // 0x10 and runs.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // force is bit 0 of changed. shouldExecute decides from it and shouldRun
                    // whether to emit or to skip the group.
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        EmptyModifier modifierBase = EmptyModifier.INSTANCE;
                        Modifier boxModifier = ColorModifiers.fillMaxWidth(modifierBase, 1.0F);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TOP_START, false);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        // The box modifier is materialized against the current composer before the
                        // node is created or reused. It is applied last through SET_MODIFIER.
                        Modifier materialized = ListUtils3.materialize(composerImpl, boxModifier);
                        ComposeRoot.COMPANION.getClass();
                        NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                        // A reusable node is opened. A new one is created only while the composer
                        // is inserting, and otherwise the existing node is reused. The setters
                        // then update measure policy, locals, key hash and modifier in that order.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        // The setter instances fetched here are reused for the inner column node
                        // below, which applies the same sequence of updates.
                        Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                        Updater.set(composerImpl, setLocals, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                        Updater.setKeyHash(composerImpl, boxedKeyHash, setKeyHash);
                        NodeAction onDeactivated = ComposeKeys.ON_DEACTIVATED;
                        Updater.reconcile(composerImpl, onDeactivated);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        Updater.set(composerImpl, setModifier, materialized);
                        // The title color and the close-button colors are read from the
                        // LOCAL_COLORS local on each pass, so a theme change recolors them on
                        // recomposition.
                        String title = ArcTextUtils.getStringRes(composerImpl, R.string.canvas_choose_size);
                        StyleKey2 colorsKey = StyleKeys.LOCAL_COLORS;
                        long titleColor = ((TextStyleHolder) composerImpl.consume(colorsKey)).textPrimary;
                        long titleSize = TextUnits.sp(18);
                        FontWeight titleWeight = FontWeight.TITLE;
                        BoxAlignment topCenter = Alignment.TOP_CENTER;
                        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                        TextBlock.render(title, PaddingUtils.padding(boxScope.align(modifierBase, topCenter), 0.0F, 20.0F, 0.0F, 12.0F, 5),
                                titleColor, null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composerImpl, 1597440, 0, 262056);
                        // The close button is aligned to the top end of the box and sized 44
                        // square. It calls onClose directly with no remembered wrapper.
                        EditorScreen.iconButton(onClose,
                                ColorModifiers.size(PaddingUtils.padding(boxScope.align(modifierBase, Alignment.TOP_END), 0.0F, 8.0F,
                                        8.0F, 0.0F, 9), 44.0F),
                                false,
                                UndoIcon.iconButtonColors(((TextStyleHolder) composerImpl.consume(colorsKey)).buttonBackground,
                                        ((TextStyleHolder) composerImpl.consume(colorsKey)).textPrimary, 0L, 0L, composerImpl, 12),
                                null, ContentRenderer.closeIcon, composerImpl, 1572864, 52);
                        // Closes the box node opened above. The column that follows is a sibling
                        // of the box, not a child.
                        composerImpl.endGroup(true);
                        Modifier listWidth = ColorModifiers.fillMaxWidth(modifierBase, 1.0F);
                        // The column takes weight inside the surrounding scope (cast to
                        // ModifierDecorator), scrolls vertically with a remembered scroll state,
                        // applies insets padding and then extra padding.
                        Modifier listModifier = PaddingUtils.padding(
                                CloseUtils.insetsPadding(SizeModifiers.verticalScroll(((ModifierDecorator) scope).weight(listWidth, false),
                                        SizeModifiers.rememberScrollState(0, 1, composerImpl), true)),
                                0.0F, 0.0F, 0.0F, 16.0F, 7);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignment.START,
                                composerImpl, 0);
                        int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocals columnLocals = composerImpl.currentLocals();
                        // The column repeats the node pattern of the box but uses
                        // NodeUpdates.applyKeyHash, which takes the key hash setter and the
                        // deactivation action in one call.
                        Modifier columnModifier = ListUtils3.materialize(composerImpl, listModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        Updater.set(composerImpl, setLocals, columnLocals);
                        // Key hash and deactivation handling are applied after measure policy and
                        // locals, matching the order used for the box.
                        NodeUpdates.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
                        Updater.set(composerImpl, setModifier, columnModifier);
                        // The replace group wraps the whole option loop so that rows are
                        // positioned by their index within it.
                        composerImpl.startReplaceGroup(1222536305);
                        int index = 0;
                        // Each element of options must be a ValueTriple of label string, string
                        // resource id and float ratio. Any other element type fails at the cast.
                        for (Object element : options) {
                            int nextIndex = index + 1;
                            // index can only go negative after wrapping past Integer.MAX_VALUE,
                            // and that case throws instead of continuing.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // The second value is looked up as a string resource for the row
                            // description, and the third is the ratio passed to both the icon and
                            // the click lambda.
                            ValueTriple option = (ValueTriple) element;
                            String label = (String) option.first;
                            int labelRes = ((Number) option.second).intValue();
                            float ratio = ((Number) option.third).floatValue();
                            // A divider precedes every row except the first. With three options
                            // the rows come out as row, divider, row, divider, row. The else group
                            // keeps the slot layout the same size.
                            if (index > 0) {
                                composerImpl.startReplaceGroup(-270420845);
                                CoroutineBuildersKt.divider(PaddingUtils.padding(modifierBase, 88.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                                        ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_COLORS)).divider, composerImpl, 6, 2);
                            } else {
                                composerImpl.startReplaceGroup(-306355766);
                            }
                            composerImpl.endGroup(false);
                            String description = ArcTextUtils.getStringRes(composerImpl, labelRes);
                            // The ratio icon is wrapped in a composable lambda with a fixed key,
                            // so its lambda instance is tracked across passes.
                            ComposableLambda2 icon = ComposableLambdaFactory.composableLambda(-1659598677,
                                    new RatioIconLambda(0, ratio), composerImpl);
                            // The click lambda is rebuilt when onSelect or the ratio changes. For
                            // example, options with ratios 1.0 and 0.75 each get a
                            // RatioSelectLambda bound to their own value.
                            boolean selectChanged = composerImpl.changed(onSelect) | composerImpl.changedFloat(ratio);
                            Object rememberedClick = composerImpl.rememberedValue();
                            if (selectChanged || rememberedClick == empty) {
                                rememberedClick = new RatioSelectLambda(ratio, 1, onSelect);
                                composerImpl.updateRememberedValue(rememberedClick);
                            }
                            // Each option row is emitted with its selected argument set to false.
                            CanvasSizeUi.sizeOptionRow(label, description, false, icon, (Function0) rememberedClick, composerImpl, 3072);
                            index = nextIndex;
                        }
                        // Closes the loop group. The trailing divider and custom row sit outside
                        // it, so they are not keyed by option index.
                        composerImpl.endGroup(false);
                        CoroutineBuildersKt.divider(PaddingUtils.padding(modifierBase, 88.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                                ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_COLORS)).divider, composerImpl, 6, 2);
                        String ratioLabel = ArcTextUtils.getStringRes(composerImpl, R.string.canvas_ratio_label);
                        String customLabel = ArcTextUtils.getStringRes(composerImpl, R.string.canvas_size_custom);
                        ComposableLambda2 customIcon = ContentRenderer.customSizeIcon;
                        // The custom-size click wraps showCustom and is remembered without keys,
                        // so the lambda built on first composition is reused for the life of this
                        // group.
                        Object rememberedCustom = composerImpl.rememberedValue();
                        if (rememberedCustom == empty) {
                            rememberedCustom = new StateLambda(showCustom, 23);
                            composerImpl.updateRememberedValue(rememberedCustom);
                        }
                        CanvasSizeUi.sizeOptionRow(ratioLabel, customLabel, false, customIcon, (Function0) rememberedCustom,
                                composerImpl, 27648);
                        // Closes the column node.
                        composerImpl.endGroup(true);
                    } else {
                        // Skipping leaves both the box and the column as they were on the last
                        // executed pass.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 validates a label and delegates to toggleSection with the captured content
            // and toggle callback.
            case 2:
                {
                    Function2 labelProvider = (Function2) captured0;
                    ToggleSectionDefaults defaults = (ToggleSectionDefaults) captured1;
                    ThreeArgFunction content = (ThreeArgFunction) captured2;
                    Function0 onToggle = (Function0) captured3;
                    ToggleSectionScope scope = (ToggleSectionScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // Folds the scope's change state into changed the same way as kind 1, via bits
                    // 4 or 2.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                    }
                    // The same 0x13 versus 18 skip rule as kind 1, written with the trueValue
                    // local.
                    boolean shouldRun = (changed & 0x13) == 18 ? false : trueValue;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // labelProvider is itself a composable function, invoked with this
                        // composer and 0 as its changed flags.
                        String label = (String) labelProvider.invoke(composerImpl, 0);
                        // A blank label stops composition with an IllegalArgumentException
                        // carrying the shown message, before any content is emitted.
                        if (JvmPlatform.isBlank(label)) {
                            Preconditions2.throwIllegalArgument("Label must not be blank");
                        }
                        defaults.getClass();
                        // changed << 9 & 0x1c00 moves the scope's three low flag bits into the
                        // slot toggleSection expects for its scope argument. For example, changed
                        // 4 becomes 0x800.
                        CanvasUtils.memoOne.toggleSection(label, Boolean.TRUE, scope, content, onToggle, composerImpl,
                                changed << 9 & 0x1c00);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 3 builds a new-grid sheet: a box with a title and a close button, followed by
            // the grid options with a remembered dismiss callback.
            case 3:
                {
                    Function0 onOptionSelected = (Function0) captured0;
                    Function0 onClose = (Function0) captured1;
                    MutableState2 firstState = (MutableState2) captured3;
                    MutableState2 secondState = (MutableState2) captured2;
                    ColorScheme scope = (ColorScheme) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    // This body does not fold the scope's change state into changed. It skips only
                    // when bit 4 is set and bit 0 is clear, since changed & 0x11 equals 16.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        Modifier boxModifier = ColorModifiers.fillMaxWidth(emptyModifier, 1.0F);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TOP_START, false);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = ListUtils3.materialize(composerImpl, boxModifier);
                        ComposeRoot.COMPANION.getClass();
                        NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
                        Updater.set(composerImpl, ComposeKeys.SET_LOCALS, locals);
                        Updater.setKeyHash(composerImpl, keyHash, ComposeKeys.SET_KEY_HASH);
                        Updater.reconcile(composerImpl, ComposeKeys.ON_DEACTIVATED);
                        Updater.set(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
                        String title = ArcTextUtils.getStringRes(composerImpl, R.string.new_grid_title);
                        TextStyle titleStyle = ((GradientParser) composerImpl.consume(ButtonUtils.LOCAL_TYPOGRAPHY)).titleStyle;
                        FontWeight titleWeight = FontWeight.TITLE;
                        BoxAlignment topCenter = Alignment.TOP_CENTER;
                        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                        TextBlock.render(title, PaddingUtils.padding(boxScope.align(emptyModifier, topCenter), 0.0F, 20.0F, 0.0F, 12.0F, 5),
                                0L, null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                                composerImpl, 1572864, 0, 131004);
                        Modifier closeModifier = ColorModifiers.size(
                                PaddingUtils.padding(boxScope.align(emptyModifier, Alignment.TOP_END), 0.0F, 8.0F, 8.0F, 0.0F, 9), 44.0F);
                        StyleKey2 colorsKey = StyleKeys.LOCAL_COLORS;
                        EditorScreen.iconButton(onClose, closeModifier, false,
                                UndoIcon.iconButtonColors(((TextStyleHolder) composerImpl.consume(colorsKey)).buttonBackgroundAlt,
                                        ((TextStyleHolder) composerImpl.consume(colorsKey)).textPrimary, 0L, 0L, composerImpl, 12),
                                null, IconContents.close, composerImpl, 1572864, 52);
                        composerImpl.endGroup(true);
                        // The dismiss callback binds both captured states and is remembered
                        // without keys. Later passes reuse the first instance even if different
                        // states are captured.
                        Object rememberedDismiss = composerImpl.rememberedValue();
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new EditorMode1(firstState, secondState, 0);
                            composerImpl.updateRememberedValue(rememberedDismiss);
                        }
                        // The options composable receives the captured selection callback and the
                        // remembered dismiss callback.
                        NewGridOptions.options(onOptionSelected, (Function0) rememberedDismiss, composerImpl, 48);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 4 forwards the four captures and all three parameters to renderTabItems and
            // returns whatever it returns.
            case 4:
                return FontStoreScreenKt.renderTabItems((List) captured0, (String) captured1, (FontViewModel) captured2,
                        (NavHostDelegate) captured3, (ComposeScope) p1, (Composer) p2, (Integer) p3);
            // Kind 5 shows a drag-handle button only when the picker has more than two items.
            case 5:
                {
                    SpanStyle pickerState = (SpanStyle) captured0;
                    ItemPickerState reorderState = (ItemPickerState) captured1;
                    Integer item = (Integer) captured2;
                    MutableState2 dragging = (MutableState2) captured3;
                    ComposeScope scope = (ComposeScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // With three or more items the handle appears, and with two or fewer an
                        // empty group is emitted instead. The distinct group keys keep the two
                        // layouts from sharing slots.
                        if (pickerState.items.size() > 2) {
                            composerImpl.startReplaceGroup(-317189677);
                            // The click lambda is rebuilt when reorderState or the item changes.
                            // The dragging state is captured but not compared.
                            boolean stateChanged = composerImpl.changed(reorderState) | composerImpl.changed(item);
                            Object rememberedClick = composerImpl.rememberedValue();
                            if (stateChanged || rememberedClick == empty) {
                                rememberedClick = new ReorderLambda(12, dragging, item, reorderState);
                                composerImpl.updateRememberedValue(rememberedClick);
                            }
                            // The handle button is sized 34 square and receives the remembered
                            // click.
                            EditorScreen.iconButton((Function0) rememberedClick, ColorModifiers.size(emptyModifier, 34.0F), false, null,
                                    null, ReorderIcons.dragHandle, composerImpl, 1572912, 60);
                        } else {
                            composerImpl.startReplaceGroup(-321265743);
                        }
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 6 builds a column that hosts a lazy column of screen items, using a list state
            // kept in the captured config.
            case 6:
                {
                    ScreenConfig config = (ScreenConfig) captured0;
                    ScreenInfo screen = (ScreenInfo) captured1;
                    ScreenView view = (ScreenView) captured2;
                    MutableState2 state = (MutableState2) captured3;
                    ItemScope scope = (ItemScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignment.START,
                                composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocals locals = composerImpl.currentLocals();
                        Modifier materialized = ListUtils3.materialize(composerImpl, emptyModifier);
                        ComposeRoot.COMPANION.getClass();
                        NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composerImpl, ComposeKeys.SET_LOCALS, locals);
                        Updater.setKeyHash(composerImpl, keyHash, ComposeKeys.SET_KEY_HASH);
                        Updater.reconcile(composerImpl, ComposeKeys.ON_DEACTIVATED);
                        Updater.set(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
                        // The Grid state lives in config's map rather than in a composer slot, so
                        // it outlives this group as long as the map holds it.
                        LinkedHashMap listStates = config.listStates;
                        // For example, a screen id of "home" yields the key "home-events". Two
                        // screens with the same id share one state.
                        String key = screen.id.concat("-events");
                        Object listState = listStates.get(key);
                        // The first lookup for a key creates a Grid(0, 3, 0) and stores it. Later
                        // lookups return that same object.
                        if (listState == null) {
                            listState = new Grid(0, 3, 0);
                            listStates.put(key, listState);
                        }
                        Grid grid = (Grid) listState;
                        PaddingSpec contentPadding = PaddingUtils.paddingValuesOf(2, 16.0F);
                        // The arrangement and padding objects are rebuilt on every executed pass.
                        // They are not remembered.
                        SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new ObjectPool2(2));
                        // The item content lambda captures view and state, and is rebuilt only
                        // when a different view instance arrives.
                        boolean viewChanged = composerImpl.changedInstance(view);
                        Object rememberedContent = composerImpl.rememberedValue();
                        if (viewChanged || rememberedContent == empty) {
                            rememberedContent = new ScreenItemsLambda(view, state, 0);
                            composerImpl.updateRememberedValue(rememberedContent);
                        }
                        // The lazy column receives the stored Grid as its state, the padding, the
                        // spaced arrangement and the remembered content lambda.
                        LazyLists.lazyColumn(null, grid, contentPadding, arrangement, null, null, false, null,
                                (Function1) rememberedContent, composerImpl, 24960, 489);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 7 emits one navigation item per theme mode, marking the one equal to the
            // current UI state's selected mode.
            case 7:
                {
                    ThemeController controller = (ThemeController) captured0;
                    BooleanState uiState = (MutableState2) captured3;
                    ThemeConfig config = (ThemeConfig) captured1;
                    Context context = (Context) captured2;
                    ComposeScope scope = (ComposeScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // Items follow the declaration order of ThemeMode.ENTRIES, and each
                        // iteration consumes its own remembered slot, so adding a mode shifts the
                        // slots of later items.
                        for (ThemeMode mode : (Iterable<ThemeMode>) ThemeMode.ENTRIES) {
                            // uiState is read once per mode, and selection is true for exactly the
                            // mode that matches selectedMode.
                            boolean selected = ((ThemeUiState) uiState.getValue()).selectedMode == mode;
                            // The click lambda is keyed on the controller instance and the mode's
                            // ordinal.
                            boolean modeChanged = composerImpl.changedInstance(controller) | composerImpl.changedInt(mode.ordinal());
                            Object rememberedClick = composerImpl.rememberedValue();
                            if (modeChanged || rememberedClick == empty) {
                                rememberedClick = new ThemeLambda(controller, mode, 8);
                                composerImpl.updateRememberedValue(rememberedClick);
                            }
                            // changed & 0xe passes the scope's flag bits through to item. The icon
                            // and label lambdas are recreated each pass with fixed keys.
                            NavigationItems.item(scope, selected, (Function0) rememberedClick,
                                    ComposableLambdaFactory.composableLambda(-492947656, new ThemeIconLambda(16, mode, config, context),
                                            composerImpl),
                                    null, false,
                                    ComposableLambdaFactory.composableLambda(-1531841477, new ThemeLabelLambda(mode, context, 25),
                                            composerImpl),
                                    false, null, composerImpl, changed & 0xe | 0x180c00);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 8 is a pointer callback rather than a composable. It decides whether a new
            // touch point starts and writes the result, or null, to touchPointState.
            case 8:
                {
                    Function0 canStart = (Function0) captured0;
                    MutableState2 touchPointState = (MutableState2) captured3;
                    BooleanState guardActive = (MutableState2) captured1;
                    BooleanState returning = (MutableState2) captured2;
                    ObservableState selection = SelectionStore.current;
                    Offset offset = (Offset) p1;
                    int pointerId = (Integer) p2;
                    Offset2 position = (Offset2) p3;
                    position.getClass();
                    // A touch point starts only when none is held, neither flag is set, and either
                    // a global selection already exists or canStart returns true. canStart is
                    // called only when no global selection exists.
                    if ((TouchPoint) touchPointState.getValue() == null && !(Boolean) guardActive.getValue()
                            && !(Boolean) returning.getValue()
                            && ((TouchPoint) SelectionStore.current.getValue() != null || (Boolean) canStart.invoke())) {
                        // The payload pairs the pointer id with the position, and the touch point
                        // adds the offset from the first argument.
                        Payload payload = new Payload(pointerId, position);
                        touchPoint = new TouchPoint(offset, payload);
                    }
                    // The state is written on every call. When any check fails the value becomes
                    // null, so a call made while a touch point is held clears it.
                    touchPointState.setValue(touchPoint);
                    return unit;
                }
            // Kind 9 builds a preset menu: a save item first, then, if presets exist, a divider, a
            // header and one menu item per preset.
            case 9:
                {
                    Function0 onSave = (Function0) captured0;
                    List presets = (List) captured1;
                    Function1 onApply = (Function1) captured2;
                    Function1 onRename = (Function1) captured3;
                    ColorScheme scope = (ColorScheme) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // The save item uses shared header text and icon values and calls onSave
                        // directly.
                        PopupUtils.menuItem(ListUtils.headerItemText, onSave, null, null, ListUtils.headerItemIcon, false, null, null,
                                composerImpl, 24582, 492);
                        // With an empty preset list only the save item is shown, inside an empty
                        // group with a different key.
                        if (!((Collection) presets).isEmpty()) {
                            composerImpl.startReplaceGroup(-2054129871);
                            CoroutineBuildersKt.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                            String header = ArcTextUtils.getStringRes(composerImpl, R.string.adjust_saved_presets);
                            long headerColor = ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_COLORS)).textSecondary;
                            long headerSize = TextUnits.sp(12);
                            TextBlock.render(header, PaddingUtils.paddingSymmetric(emptyModifier, 16.0F, 6.0F), headerColor, null,
                                    headerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624,
                                    0, 262120);
                            // Each preset gets a text lambda, a click lambda and a trailing
                            // lambda. The click lambda is stored per loop iteration, so preset
                            // order determines which slot each one uses.
                            for (Preset preset : (List<Preset>) presets) {
                                ComposableLambda2 text = ComposableLambdaFactory.composableLambda(1883689314,
                                        new PresetTextLambda(preset, 0), composerImpl);
                                // The click lambda is rebuilt when onApply or that preset changes,
                                // and calls onApply with its own preset.
                                boolean presetChanged = composerImpl.changed(onApply) | composerImpl.changed(preset);
                                Object rememberedClick = composerImpl.rememberedValue();
                                if (presetChanged || rememberedClick == empty) {
                                    rememberedClick = new PresetClickLambda(onApply, preset, 0);
                                    composerImpl.updateRememberedValue(rememberedClick);
                                }
                                // The trailing content lambda pairs onRename with the preset, so
                                // each row renames its own preset.
                                PopupUtils.menuItem(text, (Function0) rememberedClick, null, null,
                                        ComposableLambdaFactory.composableLambda(-1067612194, new ItemContentLambda(onRename, preset, 10),
                                                composerImpl),
                                        false, null, null, composerImpl, 24582, 492);
                            }
                        } else {
                            composerImpl.startReplaceGroup(-2118694811);
                        }
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 10 shows purchase content. It runs a view side effect, collects the
            // controller's banner state, finds the activity, and then renders through the given
            // renderer or the default content.
            case 10:
                {
                    PurchaseController controller = (PurchaseController) captured0;
                    PurchaseRenderer renderer = (PurchaseRenderer) captured1;
                    Function0 onActivate = (Function0) captured2;
                    Function1 onRestore = (Function1) captured3;
                    ColorScheme scope = (ColorScheme) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // The side-effect lambda captures the current View and is rebuilt when a
                        // different View hosts the composition.
                        View view = (View) composerImpl.consume(AndroidLocals.VIEW);
                        boolean viewChanged = composerImpl.changedInstance(view);
                        Object rememberedEffect = composerImpl.rememberedValue();
                        if (viewChanged || rememberedEffect == empty) {
                            rememberedEffect = new ViewLambda(7, view);
                            composerImpl.updateRememberedValue(rememberedEffect);
                        }
                        ContentRenderer.sideEffect((Function0) rememberedEffect, composerImpl);
                        // The banner flow is collected as state here, before the branch, so both
                        // branches read the same banner value.
                        BooleanState bannerState = DragFrame.collectAsState(controller.banner, composerImpl);
                        // The activity is resolved from the Context local and passed into the
                        // purchase lambda, which is rebuilt when either the activity or the
                        // controller changes.
                        Activity activity = PurchaseComposables.findActivity((Context) composerImpl.consume(AndroidLocals.CONTEXT));
                        // A non-null renderer draws the banner with purchase lambda variant 0.
                        // Otherwise the default content is used with variant 1 plus the activate
                        // and restore callbacks.
                        if (renderer != null) {
                            composerImpl.startReplaceGroup(-979434361);
                            BillingErrorBannerState banner = (BillingErrorBannerState) bannerState.getValue();
                            boolean purchaseChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(controller);
                            Object rememberedPurchase = composerImpl.rememberedValue();
                            if (purchaseChanged || rememberedPurchase == empty) {
                                rememberedPurchase = new PurchaseLambda(activity, controller, 0);
                                composerImpl.updateRememberedValue(rememberedPurchase);
                            }
                            renderer.render(scope, banner, (Function1) rememberedPurchase, composerImpl, changed & 0xe);
                            composerImpl.endGroup(false);
                        } else {
                            // The fallback branch uses its own group key, so switching between a
                            // renderer and no renderer replaces the slots instead of reusing them.
                            composerImpl.startReplaceGroup(-979017845);
                            BillingErrorBannerState banner = (BillingErrorBannerState) bannerState.getValue();
                            boolean purchaseChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance(controller);
                            Object rememberedPurchase = composerImpl.rememberedValue();
                            if (purchaseChanged || rememberedPurchase == empty) {
                                rememberedPurchase = new PurchaseLambda(activity, controller, 1);
                                composerImpl.updateRememberedValue(rememberedPurchase);
                            }
                            PurchaseComposables.PurchaseContent(banner, onActivate, onRestore, (Function1) rememberedPurchase,
                                    composerImpl, 0);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 11 fills the available size with an action panel, padded by the Navigator
            // argument and driven by two boolean flags.
            case 11:
                {
                    ViewModelRef viewModelRef = (ViewModelRef) captured0;
                    StateHolder2 stateHolder2 = (StateHolder2) captured1;
                    BooleanState primaryFlag = (MutableState2) captured3;
                    BooleanState secondaryFlag = (MutableState2) captured2;
                    Navigator padding = (Navigator) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(padding) ? 4 : 2;
                    }
                    // The skip check uses the same 0x13 versus 18 rule, written with the
                    // falseValue local.
                    boolean shouldRun = (changed & 0x13) != 18 ? true : falseValue;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // Both flags are read on every executed pass and passed by value to
                        // actionPanel.
                        boolean primary = (Boolean) primaryFlag.getValue();
                        boolean secondary = (Boolean) secondaryFlag.getValue();
                        // The padding object from p1 is applied to the modifier before
                        // fillMaxSize.
                        SizeModifiers.actionPanel(viewModelRef, stateHolder2,
                                ColorModifiers.fillMaxSize(PaddingUtils.withPadding(emptyModifier, padding), 1.0F), primary, secondary,
                                composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 12 draws a full-size scrim that reacts to pointer input through a remembered
            // TouchOverlayHandler.
            case 12:
                {
                    CanvasState canvas = (CanvasState) captured0;
                    Function0 onTap = (Function0) captured1;
                    MutableState2 firstState = (MutableState2) captured3;
                    MutableState2 secondState = (MutableState2) captured2;
                    CoroutineScope2 visibilityScope = (CoroutineScope2) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    visibilityScope.getClass();
                    Modifier fillSize = ColorModifiers.fillMaxSize(emptyModifier, 1.0F);
                    StyleKey2 colorsKey = StyleKeys.LOCAL_COLORS;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The scrim color is the theme's scrim with alpha set to 0.32, drawn as a
                    // rectangle over the whole area.
                    Modifier scrim = ExceptionUtil.background(fillSize,
                            ColorValue.copyAlpha(((TextStyleHolder) composerImpl.consume(colorsKey)).scrim, 0.32F),
                            CoroutineBuildersKt.RECTANGLE);
                    // The handler is rebuilt when the canvas instance or onTap changes. The
                    // captured states are included but not compared.
                    boolean handlerChanged = composerImpl.changedInstance(canvas) | composerImpl.changed(onTap);
                    Object rememberedHandler = composerImpl.rememberedValue();
                    if (handlerChanged || rememberedHandler == empty) {
                        TouchOverlayHandler handler = new TouchOverlayHandler(canvas, firstState, onTap, secondState, 0);
                        composerImpl.updateRememberedValue(handler);
                        rememberedHandler = handler;
                    }
                    // pointerInput is keyed on Unit, a value that never changes, and receives the
                    // handler stored in the slot.
                    BoxLayouts.box(PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) rememberedHandler), composerImpl,
                            0);
                    return unit;
                }
            // Kind 13 returns a modifier that adds selection handles only while the window is
            // focused, layout exists, the selection is collapsed and the handle color is
            // specified.
            case 13:
                {
                    HandleColor handleColor = (HandleColor) captured0;
                    Layout2 layout = (Layout2) captured1;
                    EditorState state = (EditorState) captured2;
                    IntConverter converter = (IntConverter) captured3;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    ((Integer) p3).getClass();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-84507373);
                    // A new SelectionTracker is remembered whenever the boolean read from
                    // ENABLED_FLAG flips.
                    boolean flag = (Boolean) composerImpl.consume(LocalColorScheme.ENABLED_FLAG);
                    boolean flagChanged = composerImpl.changedBoolean(flag);
                    Object rememberedTracker = composerImpl.rememberedValue();
                    if (flagChanged || rememberedTracker == empty) {
                        rememberedTracker = new SelectionTracker(flag);
                        composerImpl.updateRememberedValue(rememberedTracker);
                    }
                    SelectionTracker tracker = (SelectionTracker) rememberedTracker;
                    // 16L marks an unspecified color.
                    boolean colorSpecified = handleColor.value == 16L ? false : trueValue;
                    // All four conditions must hold. For example, an expanded selection or a
                    // handle color of 16 yields the else branch and leaves the result as
                    // EmptyModifier.
                    if ((Boolean) ((WindowInfoImpl) (WindowInfo) composerImpl.consume(LocalColorScheme.WINDOW_INFO)).focused.getValue()
                            && layout.hasLayout() && SelectionRange.isCollapsed(state.selection) && colorSpecified) {
                        composerImpl.startReplaceGroup(-707487962);
                        AnnotatedText text = state.text;
                        long selection = state.selection;
                        SelectionRange range = new SelectionRange(selection);
                        // The effect lambda is rebuilt when the tracker changes. The launched
                        // effect itself restarts when the text or the selection range changes.
                        boolean trackerChanged = composerImpl.changedInstance(tracker);
                        Object rememberedEffect = composerImpl.rememberedValue();
                        if (trackerChanged || rememberedEffect == empty) {
                            rememberedEffect = new SelectionEffect(tracker, null, 0);
                            composerImpl.updateRememberedValue(rememberedEffect);
                        }
                        // The text and the collapsed selection range are the effect keys, so
                        // moving the cursor restarts the effect.
                        ContentRenderer.launchedEffect(text, range, (Function2) rememberedEffect, composerImpl);
                        // The gesture lambda is rebuilt when any of tracker, converter, state,
                        // layout or handle color changes, with every check run because of the
                        // non-short-circuit |.
                        boolean gestureChanged = composerImpl.changedInstance(tracker) | composerImpl.changedInstance(converter)
                                | composerImpl.changed(state) | composerImpl.changedInstance(layout) | composerImpl.changed(handleColor);
                        Object rememberedGesture = composerImpl.rememberedValue();
                        if (gestureChanged || rememberedGesture == empty) {
                            SelectionGestureLambda gesture = new SelectionGestureLambda(tracker, converter, state, layout, handleColor, 10);
                            composerImpl.updateRememberedValue(gesture);
                            rememberedGesture = gesture;
                        }
                        // The handle modifier is built on the incoming modifier and replaces
                        // emptyModifier as the value returned below.
                        emptyModifier = ModifierExtensions.applyHandles(modifier, (Function1) rememberedGesture);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-705473241);
                        composerImpl.endGroup(false);
                    }
                    // Closes the group opened at the start of kind 13, after the inner replace
                    // group has closed.
                    composerImpl.endGroup(false);
                    // Either the handle modifier or EmptyModifier is returned. In the second case
                    // the caller's modifier is not passed back.
                    return emptyModifier;
                }
            // Kind 14 runs composeContent with the same three parameters.
            case 14:
                return composeContent(p1, p2, p3);
            // The default kind shows a color palette bar from a ShadowStyle. The color comes
            // straight from the style, and the unset flag is the negation of isSet.
            default:
                {
                    ShadowStyle style = (ShadowStyle) captured0;
                    ToolState tool = (ToolState) captured1;
                    List items = (List) captured2;
                    ItemList itemList = (ItemList) captured3;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    modifier.getClass();
                    // Folds the modifier's change state into changed, via bit 4 or 2, before the
                    // skip check.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
                    }
                    // Skips on the same 0x13 versus 18 rule used by the other bodies that fold a
                    // parameter.
                    boolean shouldRun = (changed & 0x13) != 18 ? true : falseValue;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // The style color is passed without any alpha change, unlike
                        // composeContent, which forces it opaque.
                        long color = style.color;
                        boolean unset = !style.isSet;
                        // All four remembered callbacks are keyed only on the tool instance, so a
                        // new ToolState rebuilds all of them.
                        boolean toolChanged = composerImpl.changedInstance(tool);
                        Object rememberedFinish = composerImpl.rememberedValue();
                        if (toolChanged || rememberedFinish == empty) {
                            // A reference to the tool's finish method with variant 20, cast below
                            // to a ClickableAction and then passed as the finish callback.
                            rememberedFinish = new ReferenceLambda(0, tool, ToolState.class, "finish", "finish()V", 0, 20);
                            composerImpl.updateRememberedValue(rememberedFinish);
                        }
                        ClickableAction finishAction = (ClickableAction) rememberedFinish;
                        Long colorValue = color;
                        // The two ValueCallback variants, 8 and 9, fill the two Function1 slots of
                        // colorPaletteBar.
                        boolean firstChanged = composerImpl.changedInstance(tool);
                        Object rememberedFirst = composerImpl.rememberedValue();
                        if (firstChanged || rememberedFirst == empty) {
                            rememberedFirst = new ValueCallback(tool, 8);
                            composerImpl.updateRememberedValue(rememberedFirst);
                        }
                        Function1 firstCallback = (Function1) rememberedFirst;
                        boolean secondChanged = composerImpl.changedInstance(tool);
                        Object rememberedSecond = composerImpl.rememberedValue();
                        if (secondChanged || rememberedSecond == empty) {
                            rememberedSecond = new ValueCallback(tool, 9);
                            composerImpl.updateRememberedValue(rememberedSecond);
                        }
                        Function1 secondCallback = (Function1) rememberedSecond;
                        // The finish reference doubles as a Function0 for the onFinish argument.
                        Function0 onFinish = (Function0) finishAction;
                        Boolean unsetValue = unset;
                        boolean lastChanged = composerImpl.changedInstance(tool);
                        Object rememberedLast = composerImpl.rememberedValue();
                        if (lastChanged || rememberedLast == empty) {
                            rememberedLast = new ToolCallback(tool, 1);
                            composerImpl.updateRememberedValue(rememberedLast);
                        }
                        // changed << 21 & 0x1c00000 moves the modifier's flag bits into the slot
                        // for colorPaletteBar's modifier argument, and 6 is ORed in. For example,
                        // changed 4 gives 0x800006.
                        BorderStyleSection.colorPaletteBar(colorValue, items, itemList, firstCallback, secondCallback, onFinish, modifier,
                                unsetValue, (Function0) rememberedLast, 0.0F, composerImpl, changed << 21 & 0x1c00000 | 6, 0, 1024);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Used only by kind 14. It reads a nullable Long color from captured0 and otherwise mirrors
     * the default body with different callback variants.
     */
    private final Object composeContent(Object p1, Object p2, Object p3) {
        Number color = (Long) this.captured0;
        ToolState tool = (ToolState) this.captured1;
        List items = (List) this.captured2;
        ItemList itemList = (ItemList) this.captured3;
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        int changedParam = (Integer) p3;
        modifier.getClass();
        // Folds the modifier's change state into changed with a conditional expression instead of
        // |=. The result is the same: bit 4 if the modifier changed, bit 2 if not.
        int changed = (changedParam & 6) == 0
                ? changedParam | (((ComposerImpl) composer).changed(modifier) ? 4 : 2)
                : changedParam;
        boolean shouldRun = (changed & 0x13) != 18;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(force, shouldRun)) {
            // The stored color is forced to full opacity.
            Long opaqueColor = color != null ? Long.valueOf(color.longValue() | 0xff000000L) : null;
            // For example, a stored 0x00336699 becomes 0xff336699 above. A null color leaves
            // opaqueColor null and makes this flag true, which colorPaletteBar gets as its boolean
            // argument.
            boolean noColor = color == null;
            boolean toolChanged = composerImpl.changedInstance(tool);
            Object rememberedFinish = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (toolChanged || rememberedFinish == empty) {
                ReferenceLambda reference = new ReferenceLambda(0, tool, ToolState.class, "finish", "finish()V", 0, 15);
                composerImpl.updateRememberedValue(reference);
                rememberedFinish = reference;
            }
            ClickableAction finishAction = (ClickableAction) rememberedFinish;
            boolean firstChanged = composerImpl.changedInstance(tool);
            Object rememberedFirst = composerImpl.rememberedValue();
            if (firstChanged || rememberedFirst == empty) {
                rememberedFirst = new ValueCallback(tool, 12);
                composerImpl.updateRememberedValue(rememberedFirst);
            }
            Function1 firstCallback = (Function1) rememberedFirst;
            boolean secondChanged = composerImpl.changedInstance(tool);
            Object rememberedSecond = composerImpl.rememberedValue();
            if (secondChanged || rememberedSecond == empty) {
                rememberedSecond = new ValueCallback(tool, 13);
                composerImpl.updateRememberedValue(rememberedSecond);
            }
            Function1 secondCallback = (Function1) rememberedSecond;
            Function0 onFinish = (Function0) finishAction;
            Boolean noColorValue = noColor;
            boolean lastChanged = composerImpl.changedInstance(tool);
            Object rememberedLast = composerImpl.rememberedValue();
            if (lastChanged || rememberedLast == empty) {
                rememberedLast = new ToolCallback(tool, 3);
                composerImpl.updateRememberedValue(rememberedLast);
            }
            BorderStyleSection.colorPaletteBar(opaqueColor, items, itemList, firstCallback, secondCallback, onFinish, modifier,
                    noColorValue, (Function0) rememberedLast, 0.0F, composerImpl, changed << 21 & 0x1c00000 | 6, 0, 1024);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 8, storing canStart in captured0, touchPointState in captured3, guardActive in
     * captured1 and returning in captured2, the slots that branch reads back.
     */
    public ComposeDispatchLambda(Function0 canStart, MutableState2 touchPointState, MutableState2 guardActive,
            MutableState2 returning) {
        this.kind = 8;
        ObservableState selection = SelectionStore.current;
        this.captured0 = canStart;
        this.captured3 = touchPointState;
        this.captured1 = guardActive;
        this.captured2 = returning;
    }

    /**
     * Builds kind 2 with the captures in argument order.
     */
    public ComposeDispatchLambda(Function2 labelProvider, ToggleSectionDefaults defaults, ThreeArgFunction content,
            Function0 onToggle) {
        kind = 2;
        this.captured0 = labelProvider;
        this.captured1 = defaults;
        this.captured2 = content;
        this.captured3 = onToggle;
    }

    /**
     * Builds kind 7: the controller goes to captured0, the UI state to captured3, the config to
     * captured1 and the context to captured2.
     */
    public ComposeDispatchLambda(ThemeController controller, MutableState2 uiState, ThemeConfig config, Context context) {
        kind = 7;
        this.captured0 = controller;
        this.captured3 = uiState;
        this.captured1 = config;
        this.captured2 = context;
    }

    /**
     * The caller picks kind. The first state goes to captured3 and the second to captured2, the
     * order kinds 3 and 12 expect.
     */
    public ComposeDispatchLambda(Object first, Object second, MutableState2 firstState, MutableState2 secondState, int kind) {
        this.kind = kind;
        captured0 = first;
        captured1 = second;
        captured3 = firstState;
        captured2 = secondState;
    }

    /**
     * The caller picks kind, and the four objects are stored in argument order.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        captured0 = first;
        captured1 = second;
        captured2 = third;
        captured3 = fourth;
    }
}
