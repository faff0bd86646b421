/*
 * Packs five composable bodies into one three-argument function object, chosen by kind. Kind 0
 * draws a square image tile from a File with a selection overlay. Kind 1 forwards to the font
 * picker row. Kind 2 lays out a title, icon and action button. Kind 3 draws a stock thumbnail with
 * an optional badge, kind 4 lays out three actions in a bar, and any other kind draws one tab per
 * TabType entry. A constructor stores the three captured objects and the enabled flag once, and
 * invoke casts them back to the types the chosen branch expects, so the constructor arguments must
 * match the kind. Every branch receives a scope, a Composer and a changed bitmask, and balances
 * each start call on the composer with an end call before returning Unit.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.CustomFontScreenKt;
import ist.composable.fontstore.ui.FontStoreIconConfig;

import java.io.File;

public final class ComposeContentLambda implements ThreeArgFunction {
    /**
     * Selects the branch in invoke: 0 to 4 pick a named case, and any other value falls to the
     * tab-row default.
     */
    public final int kind;
    /**
     * Meaning depends on kind. It picks the tile background and allows the selection overlay in 0,
     * chooses the two-column layout in 2 and suppresses the badge in 3. In 1, 4 and the default it
     * is passed on to the content that is built.
     */
    public final boolean enabled;
    /**
     * Untyped captures that invoke casts per kind, so a wrong type for the chosen kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Always kind 3. Note that badge goes into captured2 and imageLoaded into captured3, the slots
     * case 3 reads them from, not the order of the parameters.
     */
    public ComposeContentLambda(StockItem stockItem, boolean enabled, MutableState2 imageLoaded, ComposableLambda2 badge) {
        this.kind = 3;
        this.captured1 = stockItem;
        this.enabled = enabled;
        this.captured3 = imageLoaded;
        this.captured2 = badge;
    }

    /**
     * General form: each argument lands in the slot of the same name, and the caller must match
     * them to the types the given kind casts to.
     */
    public ComposeContentLambda(int kind, Object captured1, Object captured2, Object captured3, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Like the general constructor with kind last; the function object becomes captured1 and so is
     * the first value its branch casts.
     */
    public ComposeContentLambda(LambdaBase function, Object first, Object second, boolean enabled, int kind) {
        this.kind = kind;
        this.captured1 = function;
        this.captured2 = first;
        this.captured3 = second;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has yet been stored in the current
        // slot; the remember blocks below compare against it by identity.
        EmptyMarker empty = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        boolean fallback = false;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (kind) {
            case 0: {
                int iconSize = ThemeColors.ICON_SIZE;
                File file = (File) captured1;
                DatabaseHolder databaseHolder = (DatabaseHolder) captured2;
                MutableState2 imageLoaded = (MutableState2) captured3;
                ScopeReceiver scopeReceiver = (ScopeReceiver) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // getClass only throws NullPointerException for a null scope; this branch aligns
                // through the shared boxScope instead.
                scopeReceiver.getClass();
                // 0x11 is 17, so this is false only when bit 4 is set and bit 0 is clear: changed
                // 16 gives false, 17 or 0 give true. It and bit 0 decide through shouldExecute
                // whether the body runs.
                boolean changedOrForced = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, changedOrForced)) {
                    Modifier squareModifier = Dimension.aspectRatio(ColorModifiers.fillMaxWidth(companion, 1.0F), 1.0F, false);
                    long background;
                    // Each side opens a replace group with its own key so the composer tracks the
                    // two backgrounds as different structure. The enabled side closes its group at
                    // once because it reads a constant and composes nothing inside.
                    if (enabled) {
                        composerImpl.startReplaceGroup(1470792590);
                        composerImpl.end(false);
                        background = ThemeColors.DEFAULT_BACKGROUND;
                    } else {
                        composerImpl.startReplaceGroup(1470794086);
                        background = ThemeColors.backgroundColor(composerImpl);
                        composerImpl.end(false);
                    }
                    RectangleShape rectangle = ShapeConstants.RECTANGLE;
                    Modifier backgroundModifier = BackgroundModifiers.background(squareModifier, background, rectangle);
                    BoxLayoutPolicy boxPolicy = BoxDefaults.measurePolicy(Alignments.TOP_START, false);
                    // Hash, composition locals and materialized modifier are gathered before the
                    // node is started, then written into the new or reused node by the setters
                    // below.
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                    Modifier materializeModifier = ListUtils3.materializeModifier(composerImpl, backgroundModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    // On first composition the node is created from the factory; on recomposition
                    // the existing node is reused and only updated by the setters.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
                    NodeUpdater.set(composerImpl, ComposeKeys.SET_COMPOSITION, localMap);
                    NodeUpdater.setKeyHash(composerImpl, hashCode, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    NodeUpdater.update(composerImpl, ComposeKeys.UPDATE_NODE);
                    NodeUpdater.set(composerImpl, ComposeKeys.SET_MODIFIER, materializeModifier);
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) composerImpl.consume(ResourceKeys.CONTEXT));
                    imageRequestBuilder.data = file;
                    imageRequestBuilder.applyDefaults();
                    ImageRequest build = imageRequestBuilder.build();
                    Modifier padding = PaddingUtils.padding(ColorModifiers.fillMaxHeight(companion, 1.0F), 8.0F);
                    // The image callback is built once and cached in the slot table. Later passes
                    // get the same StateLambda back, so drawLabel is not handed a new function on
                    // each recomposition.
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new StateLambda(imageLoaded, 15);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    StockPhotosKt.drawLabel(build, null, padding, (Function1) rememberedValue, ContentScales.CROP, composerImpl, 12583344);
                    // The overlay appears only once imageLoaded is true and enabled is set.
                    // Otherwise an empty replace group with a different key keeps the shared
                    // end(false) below paired.
                    if ((Boolean) imageLoaded.getValue() && enabled) {
                        composerImpl.startReplaceGroup(636592774);
                        // A full-height box tinted with SELECTED_BORDER covers the image, then the
                        // selected icon is pinned to the top end corner with 4 padding in the
                        // current content color.
                        BoxDefaults.Box(BackgroundModifiers.background(ColorModifiers.fillMaxHeight(companion, 1.0F), ThemeColors.SELECTED_BORDER, rectangle), composerImpl, 6);
                        VectorIcon selectedIcon = databaseHolder.selectedIcon;
                        String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.feature_artworkstore_content_desc_selected);
                        long contentColor = ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_CONTENT_COLOR)).contentColor;
                        ListUtils.icon(selectedIcon, stringRes, PaddingUtils.padding(boxScope.align(companion, Alignments.TOP_END), 4.0F), contentColor, composerImpl, 0, 0);
                    } else {
                        composerImpl.startReplaceGroup(631440388);
                    }
                    // end(false) closes whichever replace group was opened above, and end(true)
                    // closes the Box node from startReusableNode. Dropping or reordering either
                    // would unbalance the composer's groups.
                    composerImpl.end(false);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Only unpacks and forwards: showPickFontRowContent draws the row with
                // this.enabled and the unchanged changed value.
                FontStoreIconConfig fontStoreIconConfig = (FontStoreIconConfig) captured1;
                ThreeArgFunction iconContent = (ThreeArgFunction) captured2;
                BooleanState fontState = (BooleanState) captured3;
                ComposeScope rowScope = (ComposeScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return CustomFontScreenKt.showPickFontRowContent(this.enabled, fontStoreIconConfig, iconContent, fontState, rowScope, composer, changed);
            }
            case 2: {
                String title = (String) captured1;
                Integer iconRes = (Integer) captured2;
                Function1 onAction = (Function1) captured3;
                ItemState itemState = (ItemState) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTAL;
                itemState.getClass();
                // If bits 1 and 2 say nothing about itemState yet, the composer is asked whether
                // itemState changed, and 4 (changed) or 2 (same) is set.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(itemState) ? 4 : 2;
                }
                // 0x13 is 19, and 18 is bits 1 and 4. So this is false only when itemState was
                // reported unchanged, bit 4 is set and bit 0 is clear: changed 18 skips, 20 runs.
                boolean changedOrForced = (changed & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, changedOrForced)) {
                    // fraction is read from itemState on every pass and fed into heightIn, so the
                    // panel height follows the item state.
                    float fraction = itemState.fraction();
                    ModifierCompanion contentCompanion = ModifierCompanion.INSTANCE;
                    // enabled chooses the layout: a row of two equal columns, with title and
                    // divider on one side and icon and button on the other, versus one centered
                    // column holding title, icon and button.
                    if (enabled) {
                        composerImpl.startReplaceGroup(-1235516266);
                        // The scroll state is remembered through the composer, so the scroll
                        // position survives recomposition.
                        Modifier paddingVertical = PaddingUtils.paddingVertical(ColorModifiers.heightIn(ScrollModifiers.verticalScroll(ColorModifiers.fillMaxWidth(contentCompanion, 1.0F), ScrollModifiers.rememberScrollState(0, 1, composerImpl), true), fraction, 0.0F, 2), 24.0F,
                                8.0F);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICAL;
                        HorizontalArrangement start = Preconditions3.START;
                        RowLayoutPolicy rowPolicy = RowDefaults.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materializeModifier = ListUtils3.materializeModifier(composerImpl, paddingVertical);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                        NodeSetter setComposition = ComposeKeys.SET_COMPOSITION;
                        NodeUpdater.set(composerImpl, setComposition, localMap);
                        Integer keyHash = hashCode;
                        NodeSetter setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                        NodeUpdater.setKeyHash(composerImpl, keyHash, setCompositeKeyHash);
                        NodeAction updateNode = ComposeKeys.UPDATE_NODE;
                        NodeUpdater.update(composerImpl, updateNode);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        NodeUpdater.set(composerImpl, setModifier, materializeModifier);
                        // Weight 1 with fill true on both columns splits the row width equally,
                        // with a 24 spacer placed between them.
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                        VerticalArrangement verticalArrangement = Preconditions3.TOP;
                        ColumnLayoutPolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(verticalArrangement, centerHorizontally, composerImpl, 0);
                        int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                        PersistentCompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                        Modifier columnModifier = ListUtils3.materializeModifier(composerImpl, layoutWeightElement);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composerImpl, setComposition, columnLocalMap);
                        // Writes the column's key hash and runs the node update in one call,
                        // matching the separate setKeyHash and update calls used for the row.
                        NodeOutlines.setKeyHashAndUpdate(columnHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
                        NodeUpdater.set(composerImpl, setModifier, columnModifier);
                        PaddingUtils.drawSpacer(null, 1, 6, composerImpl, 2);
                        ListUtils.drawText(48, composerImpl, PaddingUtils.paddingEdges(contentCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13), title);
                        ListUtils.drawDivider(PaddingUtils.paddingEdges(contentCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), start, composerImpl, 54, 0);
                        // Closes the first column node before the spacer, so the spacer and the
                        // second column become siblings inside the row.
                        composerImpl.end(true);
                        ImageResources.spacer(composerImpl, ColorModifiers.size(contentCompanion, 24.0F));
                        LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F, true);
                        ColumnLayoutPolicy columnPolicy2 = ColumnDefaults.columnMeasurePolicy(verticalArrangement, centerHorizontally, composerImpl, 0);
                        int columnHash2 = Long.hashCode(composerImpl.compositeKeyHash);
                        PersistentCompositionLocalMap columnLocalMap2 = composerImpl.currentCompositionLocalMap();
                        Modifier columnModifier2 = ListUtils3.materializeModifier(composerImpl, layoutWeightElement2);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy2);
                        NodeUpdater.set(composerImpl, setComposition, columnLocalMap2);
                        NodeOutlines.setKeyHashAndUpdate(columnHash2, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
                        NodeUpdater.set(composerImpl, setModifier, columnModifier2);
                        PaddingUtils.drawIconSlot(iconRes, null, 64, composerImpl, 384, 2);
                        ListUtils.drawButton(iconRes, onAction, PaddingUtils.paddingEdges(contentCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), composerImpl, 384);
                        GroupUtils.writeBooleans(composerImpl, true, true, false);
                    } else {
                        composerImpl.startReplaceGroup(-1234274034);
                        Modifier paddingVertical = PaddingUtils.paddingVertical(ColorModifiers.heightIn(ScrollModifiers.verticalScroll(ColorModifiers.fillMaxWidth(contentCompanion, 1.0F), ScrollModifiers.rememberScrollState(0, 1, composerImpl), true), fraction, 0.0F, 2), 24.0F,
                                8.0F);
                        // Disabled layout: a single column centered horizontally, where the icon
                        // slot gets 16 padding in place of the divider used in the enabled layout.
                        ColumnLayoutPolicy columnPolicy = ColumnDefaults.columnMeasurePolicy(Preconditions3.TOP_CENTER, centerHorizontally, composerImpl, 6);
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                        PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        Modifier materializeModifier = ListUtils3.materializeModifier(composerImpl, paddingVertical);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(composerImpl, ComposeKeys.SET_COMPOSITION, localMap);
                        NodeUpdater.setKeyHash(composerImpl, hashCode, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.update(composerImpl, ComposeKeys.UPDATE_NODE);
                        NodeUpdater.set(composerImpl, ComposeKeys.SET_MODIFIER, materializeModifier);
                        PaddingUtils.drawSpacer(null, 1, 6, composerImpl, 2);
                        ListUtils.drawText(48, composerImpl, PaddingUtils.paddingEdges(contentCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13), title);
                        PaddingUtils.drawIconSlot(iconRes, PaddingUtils.paddingEdges(contentCompanion, 0.0F, 16.0F, 0.0F, 0.0F, 13), 64, composerImpl, 432, 0);
                        ListUtils.drawButton(iconRes, onAction, PaddingUtils.paddingEdges(contentCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), composerImpl, 384);
                        // Closes the column node first, then the replace group opened for the
                        // disabled branch.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    }
                } else {
                    // Nothing changed and nothing forced: the composer jumps past this group and
                    // keeps the previously emitted nodes.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                StockItem stockItem = (StockItem) captured1;
                MutableState2 imageLoaded = (MutableState2) captured3;
                ComposableLambda2 badge = (ComposableLambda2) captured2;
                ScopeReceiver scopeReceiver = (ScopeReceiver) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scopeReceiver.getClass();
                // Same skip test as kind 0: false only for bit 4 set with bit 0 clear.
                boolean changedOrForced = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedOrForced)) {
                    Modifier squareModifier = Dimension.aspectRatio(ColorModifiers.fillMaxWidth(companion, 1.0F), 1.0F, false);
                    int thumbnailSize = StockDefaults.THUMBNAIL_SIZE;
                    // Unlike kind 0, the tile background always comes from the backgroundColor of
                    // the current LOCAL_CONTENT_COLOR holder, whatever enabled is.
                    Modifier backgroundModifier = BackgroundModifiers.background(squareModifier, ((TextStyleHolder) composerImpl.consume(StyleKeys.LOCAL_CONTENT_COLOR)).backgroundColor, ShapeConstants.RECTANGLE);
                    BoxAlignment topStart = Alignments.TOP_START;
                    BoxLayoutPolicy boxPolicy = BoxDefaults.measurePolicy(topStart, false);
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                    Modifier materializeModifier = ListUtils3.materializeModifier(composerImpl, backgroundModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeKeys.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                    NodeSetter setComposition = ComposeKeys.SET_COMPOSITION;
                    NodeUpdater.set(composerImpl, setComposition, localMap);
                    Integer keyHash = hashCode;
                    NodeSetter setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.setKeyHash(composerImpl, keyHash, setCompositeKeyHash);
                    NodeAction updateNode = ComposeKeys.UPDATE_NODE;
                    NodeUpdater.update(composerImpl, updateNode);
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    NodeUpdater.set(composerImpl, setModifier, materializeModifier);
                    // The thumbnail string goes to drawLabel directly as the image source, where
                    // kind 0 passes a built ImageRequest.
                    String thumb = stockItem.getThumb();
                    Modifier padding = PaddingUtils.padding(ColorModifiers.fillMaxHeight(companion, 1.0F), 8.0F);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == empty) {
                        // Cached once per slot, like kind 0's callback, and tied to the same
                        // imageLoaded state that gates the badge below.
                        rememberedValue = new StateLambda(imageLoaded, 28);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    StockPhotosKt.drawLabel(thumb, null, padding, (Function1) rememberedValue, ContentScales.CROP, composerImpl, 12583344);
                    // The badge shows only when the image has loaded, the item is pro and enabled
                    // is false. The empty replace group in the else branch keeps the end(false)
                    // below paired.
                    if ((Boolean) imageLoaded.getValue() && stockItem.getPro() && !enabled) {
                        composerImpl.startReplaceGroup(1783572000);
                        // The badge box is aligned to the top end corner with 4 padding; inside it
                        // the captured badge lambda is invoked with the plain modifier and changed
                        // value 6.
                        Modifier align = boxScope.align(PaddingUtils.padding(companion, 4.0F), Alignments.TOP_END);
                        BoxLayoutPolicy badgePolicy = BoxDefaults.measurePolicy(topStart, false);
                        int badgeHash = Long.hashCode(composerImpl.compositeKeyHash);
                        PersistentCompositionLocalMap badgeLocalMap = composerImpl.currentCompositionLocalMap();
                        Modifier badgeModifier = ListUtils3.materializeModifier(composerImpl, align);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, setMeasurePolicy, badgePolicy);
                        NodeUpdater.set(composerImpl, setComposition, badgeLocalMap);
                        NodeOutlines.setKeyHashAndUpdate(badgeHash, composerImpl, setCompositeKeyHash, composerImpl, updateNode);
                        NodeUpdater.set(composerImpl, setModifier, badgeModifier);
                        badge.invoke(companion, composerImpl, Integer.valueOf(6));
                        // Closes the badge box node; the replace group and the outer box are
                        // closed after it.
                        composerImpl.end(true);
                    } else {
                        composerImpl.startReplaceGroup(1781998161);
                    }
                    composerImpl.end(false);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Function0 firstAction = (Function0) captured1;
                Function0 secondAction = (Function0) captured2;
                Function0 thirdAction = (Function0) captured3;
                ComposeScope scope = (ComposeScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                // Same test as kind 2, applied to the row scope: bit 4 reports a changed scope and
                // bit 2 an unchanged one.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                boolean changedOrForced = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Emits in order: a 44 icon button for firstAction, a spacer sized through
                // scope.align, the scaffold for secondAction with 44 width and a toolbar lambda
                // carrying enabled, a navigation spacer, then bottomBarContent for thirdAction.
                // Reordering the calls changes the order on screen.
                if (composerImpl.shouldExecute(forceFlag, changedOrForced)) {
                    ItemVisitor.iconButton(firstAction, 44.0F, null, composerImpl, 48, 4);
                    ImageResources.spacer(composerImpl, scope.align(companion, true));
                    AppBar.scaffold(secondAction, ColorModifiers.width(companion, 44.0F), false, null, null, ComposableLambdaFactory.composableLambdaImpl(1598781740, new ToolbarContentLambda(enabled, 1, (byte) 0), composerImpl),
                            composerImpl, 1572912, 60);
                    ItemVisitor.navigationSpacer(composerImpl, 0);
                    ItemVisitor.bottomBarContent(44.0F, thirdAction, composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function1 onSelect = (Function1) captured1;
                TabType selectedTab = (TabType) captured2;
                MutableState2 imageLoaderState = (MutableState2) captured3;
                ScopeReceiver scopeReceiver = (ScopeReceiver) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scopeReceiver.getClass();
                // fallback is false, so this is the same test as the other cases: false only when
                // bit 4 is set and bit 0 is clear.
                boolean changedOrForced = (changed & 0x11) != 16 ? true : fallback;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, changedOrForced)) {
                    // One tab per entry of TabType.ENTRIES, in that order; each tab's content
                    // lambda is built from that tab and selectedTab.
                    for (TabType tab : (Iterable<TabType>) TabType.ENTRIES) {
                        ComposableLambda2 tabContent = ComposableLambdaFactory.composableLambdaImpl(245444408, new ItemLambda(tab, selectedTab, 22), composerImpl);
                        // Uses | rather than || so both changed calls always run. Each pass then
                        // records onSelect and the ordinal, keeping the slot sequence the same
                        // whatever the first result.
                        boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(tab.ordinal());
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The click handler is rebuilt the first time, or when onSelect or the tab
                        // ordinal changed; otherwise the cached ClickLambda over onSelect, tab and
                        // imageLoaderState is reused.
                        if (invalid || rememberedValue == empty) {
                            rememberedValue = new ClickLambda(7, onSelect, tab, imageLoaderState);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The tab receives its content lambda, the remembered click handler and a
                        // second lambda built from tab and enabled.
                        TabDefaults.tab(tabContent, (Function0) rememberedValue, null, null, ComposableLambdaFactory.composableLambdaImpl(-523093836, new EnabledLambda(tab, enabled, 9), composerImpl), false, null, null,
                                composerImpl, 24582, 492);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
