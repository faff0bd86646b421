/*
 * Draws the brand-kit screens with a composer-driven UI toolkit: an intro page, a main editor
 * screen, and the tiles that screen lists (color swatches, logo tiles, font cards, add buttons,
 * delete badges, titled sections and a suggested-color strip). The main editor wires a full-screen
 * scaffold to an image-picker launcher, a color picker, an info sheet and a font-style sheet, each
 * shown from remembered state. Every composable opens a restart group and packs per-parameter
 * change bits into an int mask. It skips its body when no tracked slot changed, and on exit stores
 * a lambda that can re-run it with the same arguments. Layout nodes are all emitted by one
 * repeated sequence: start the node, create it or reuse it, set measure policy, locals, key hash,
 * attach and modifier, emit children, then end it. parseColor and toHexString convert between hex
 * text and packed color values, and industryLabel picks the text of the industry line.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds only static members and is abstract, so it cannot be instantiated; every composable here
 * receives the composer as a parameter and casts it to UiComposer.
 */
public abstract class BrandKitComposablesKt {
    /**
     * Corner shape of size 10 passed to both clip and border for color swatches, font cards and
     * logo boxes, so these tiles share the same rounding.
     */
    public static final CornerShape smallPadding = DpFactory.of(10.0F);
    /**
     * Read only by brandKitIntro, where it supplies the 30-unit horizontal padding of both the
     * banner and the intro item list.
     */
    public static final float rowHeight;
    /**
     * Corner shape of size 16 used to clip and outline the intro banner.
     */
    public static final CornerShape largePadding;
    /**
     * Starting color for the color picker when the brand kit has no colors; brandKitContent uses
     * it when firstOrNull returns null.
     */
    public static final long defaultColor;

    static {
        rowHeight = 30.0F;
        largePadding = DpFactory.of(16.0F);
        defaultColor = ColorUtils.fromArgb(4286746755L);
    }

    /**
     * Draws the tile that starts adding an item: a box shaped by logoBoxModifier, so it matches
     * the 72-size logo tiles, made clickable with onClick and holding the add icon at size 32 in
     * the secondary text color. contentDescription goes to the icon, and itemRow places this tile
     * first in its row.
     */
    public static final void addButton(String contentDescription, FontListState fontListState, Callback onClick,
            UiModifier modifier, ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        // The fixed key identifies this restart group; it is paired with endRestartGroup at the
        // bottom, and every start/end between them must stay balanced on each path.
        composer.startRestartGroup(-1332800378);
        // Each parameter owns a 3-bit slot in the mask: slot 0 is bits 1-3 (4 changed, 2
        // unchanged), slot 1 is bits 4-6 (32 or 16) and slot 2 is bits 7-9 (256 or 128). Bit 0 and
        // any bits the caller already set come from i.
        int i1 = (composer.changed(contentDescription) ? 4 : 2) | i | (composer.changed(fontListState) ? 32 : 16);
        // When the caller already filled onClick's slot (0x180 covers 128 and 256), that answer is
        // reused and the composer is not asked to compare the callback again.
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x493 keeps bit 0 and the 'unchanged' bit of slots 0 to 3, which equals 1170
        // (2+16+128+1024) only when all four report unchanged and bit 0 is clear. Example: a new
        // contentDescription turns the 2 into 4, the masked value drops to 1168, and the body
        // runs.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            // clickable is applied on top of the logo box shape, so the tap target is the whole
            // 72-size rounded tile.
            UiModifier clickableModifier = ClickModifiers.clickable(logoBoxModifier(composer, modifier), false, null,
                    null, onClick, 15);
            LayoutPolicy boxPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
            // The key hash is read before the node starts and is written into the node further
            // down through setKeyHash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            // Materializing resolves the modifier against this composer before it is set on the
            // node with setModifier.
            UiModifier materialized = NodeUtils.materialize(composer, clickableModifier);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            // On the first composition (inserting) a new layout node is built from the factory; on
            // later ones the existing node in this position is reused, and the setters below
            // update it in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash, attach, then modifier: this order repeats for
            // every node in the file, and whatever is emitted before the matching end(true)
            // becomes this node's children.
            ComposeUpdater.update(composer, ComposeKeys.setMeasurePolicy, boxPolicy);
            ComposeUpdater.update(composer, ComposeKeys.setLocals, locals);
            ComposeUpdater.updateKeyHash(composer, hashCode, ComposeKeys.setKeyHash);
            ComposeUpdater.runCallback(composer, ComposeKeys.attach);
            ComposeUpdater.update(composer, ComposeKeys.setModifier, materialized);
            // Shifting the mask left by 3 moves contentDescription's bits from slot 0 into slot 1,
            // where icon takes its description; 0x180 fills slot 2 for the size modifier, which is
            // built only from constants.
            UiHelpers.icon(fontListState.addIcon, contentDescription, SizeModifiers.size(ModifierRoot.instance, 32.0F),
                    ((AppColors) composer.consume(AppColorLocals.current)).secondaryText, composer,
                    i1 << 3 & 0x70 | 0x180, 0);
            // end(true) closes the box node opened above; the end(false) calls elsewhere close
            // replace groups instead.
            composer.end(true);
        } else {
            // Nothing tracked changed, so the output already recorded for this group is kept and
            // the body is not run.
            composer.skipToGroupEnd();
        }
        // A non-null scope is given a lambda holding every argument and the original i, so the
        // composer can re-run this method on its own later.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CaptureLambda(contentDescription, fontListState, onClick, modifier, i);
        }
    }

    /**
     * Main editing screen: a full-size scaffold whose two composable lambdas receive the kit, the
     * callbacks and the shared state holders. Below the scaffold it shows the info sheet while
     * infoDialogVisible is true, the color picker while colorPickerVisible is true, and the
     * font-style sheet while fontStyleTarget holds a style kind. All of this state sits in
     * remembered values created on the first composition. A launcher built from PickerContract
     * delivers its result to a callback that receives the scope, the repository, the application
     * context and the logoColors holder.
     */
    public static final void brandKitContent(BrandKit brandKit,
                                             BrandKitRepository brandKitRepository,
                                             Callback onAddSwatch,
                                             Callback onDeleteColor,
                                             File file,
                                             FlowCollectable imageContent,
                                             Callback onDeleteLogo,
                                             ThreeArgFunction onAddFont,
                                             FontListState fontListState,
                                             ComposeValue containerColor,
                                             ContentLambda showBackIcon,
                                             Callback onClose,
                                             ComposerApi parentComposer,
                                             int i) {
        // getClass on each argument dereferences it, so a null in any of these nine parameters
        // throws here before any group is opened; brandKitRepository, fontListState and
        // showBackIcon are not checked.
        brandKit.getClass();
        onAddSwatch.getClass();
        onDeleteColor.getClass();
        file.getClass();
        imageContent.getClass();
        onDeleteLogo.getClass();
        onAddFont.getClass();
        containerColor.getClass();
        onClose.getClass();
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(-486682223);
        // Slots 0 and 1 hold brandKit and brandKitRepository. i2 goes on through slot 9 (bits
        // 28-30), so a second mask, i3, restarts at slot 0 for containerColor, showBackIcon and
        // onClose.
        int i1 = i | (composer.changedInstance(brandKit) ? 4 : 2) | (composer.changedInstance(brandKitRepository) ? 32 : 16);
        int i2 = i1 | (composer.changedInstance(onAddSwatch) ? 256 : 128) | (composer.changedInstance(onDeleteColor) ? 2048 : 1024)
                | (composer.changedInstance(file) ? 16384 : 8192)
                | (composer.changed("QVREtnmu24538SSRNU") ? 131072 : 65536)
                | (composer.changedInstance(imageContent) ? 1048576 : 524288)
                | (composer.changedInstance(onDeleteLogo) ? 8388608 : 4194304)
                | (composer.changedInstance(onAddFont) ? 67108864 : 33554432)
                | (composer.changed(fontListState) ? 536870912 : 268435456);
        int i3 = (composer.changed(containerColor) ? 4 : 2) | (!composer.changedInstance(showBackIcon) ? 16 : 32)
                | (composer.changedInstance(onClose) ? 256 : 128);
        // 0x12492493 keeps bit 0 plus the 'unchanged' bit of all ten slots in i2 and equals
        // 306783378 (0x12492492) only when all ten report unchanged. i3 must likewise read 146
        // (2+16+128) across its three slots, and failing either test runs the body.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 0x93) != 146)) {
            // getApplicationContext means the picker callback below is keyed on, and captures, the
            // application context instead of the composition's local context.
            Context applicationContext = ((Context) composer.consume(ResourceKeys.localContext)).getApplicationContext();
            // Remembered values come back in call order on every composition, and the empty marker
            // means this is the first time, so the value is created and stored once. Adding,
            // removing or reordering these remember blocks would change which value each later
            // read returns.
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (rememberedScope == empty) {
                // The scope belongs to this composition and is handed to the launcher callback,
                // the info sheet lambda and the content lambda.
                rememberedScope = ContentRenderer.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            UiScope scope = (UiScope) rememberedScope;
            Object rememberedColors = composer.rememberedValue();
            if (rememberedColors == empty) {
                // Starts as the shared empty items list; the launcher callback, the info sheet
                // lambda and ScreenContentLambda all receive this holder.
                rememberedColors = StateFactory.create(EmptyItems.items);
                composer.updateRememberedValue(rememberedColors);
            }
            MutableValue logoColors = (MutableValue) rememberedColors;
            Object rememberedPickerFlag = composer.rememberedValue();
            if (rememberedPickerFlag == empty) {
                // The picker starts hidden; ScreenContentLambda, the picker's dismiss callback and
                // its pick callback all receive this holder.
                rememberedPickerFlag = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPickerFlag);
            }
            MutableValue colorPickerVisible = (MutableValue) rememberedPickerFlag;
            Object rememberedDialogFlag = composer.rememberedValue();
            if (rememberedDialogFlag == empty) {
                // The info sheet starts hidden; the first scaffold lambda and the sheet's own
                // lambdas receive this holder.
                rememberedDialogFlag = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialogFlag);
            }
            MutableValue infoDialogVisible = (MutableValue) rememberedDialogFlag;
            Object rememberedStyle = composer.rememberedValue();
            if (rememberedStyle == empty) {
                // null means no font-style sheet; any FontStyleKind stored here opens the sheet
                // for that kind further down.
                rememberedStyle = StateFactory.create(null);
                composer.updateRememberedValue(rememberedStyle);
            }
            MutableValue fontStyleTarget = (MutableValue) rememberedStyle;
            // A new contract object is built on every pass and handed to rememberLauncher with the
            // remembered callback.
            PickerContract contract = new PickerContract(3);
            // The non-short-circuit | runs all three changedInstance calls on every pass, so each
            // call records its value in its own comparison slot; with || a true first result would
            // skip the later calls and shift those slots.
            boolean launcherChanged = composer.changedInstance(scope) | composer.changedInstance(brandKitRepository)
                    | composer.changedInstance(applicationContext);
            Object rememberedCallback = composer.rememberedValue();
            // The callback is rebuilt when the scope, repository or context differ, so it always
            // works with the current ones; otherwise the stored instance is reused.
            if (launcherChanged || rememberedCallback == empty) {
                StatefulLambda onPicked = new StatefulLambda(scope, brandKitRepository, applicationContext, logoColors, 1);
                composer.updateRememberedValue(onPicked);
                rememberedCallback = onPicked;
            }
            ImageCache launcher = CoroutineLauncher.rememberLauncher(contract, (Callback1) rememberedCallback, composer, 0);
            // Fills the whole screen. i3 << 24 & 0xe000000 moves containerColor's bits from i3
            // slot 0 (bits 1-3) to bits 25-27, which is slot 8, the position where containerColor
            // sits in the scaffold call.
            SurfaceHelper.scaffold(SizeModifiers.fillMaxSize(ModifierRoot.instance, 1.0F),
                    ComposableLambdas.create(1149389653,
                            new LambdaDispatcher2(onAddSwatch, fontListState, brandKit, infoDialogVisible, 3), composer),
                    null, null, null, 0, 0L, 0L, containerColor,
                    ComposableLambdas.create(-1601147936, new ScreenContentLambda(brandKit, onDeleteColor, fontListState,
                            launcher, scope, brandKitRepository, colorPickerVisible, logoColors, fontStyleTarget), composer),
                    composer, i3 << 24 & 0xe000000 | 0x30000036, 252);
            // Reading the flag here subscribes this scope to it, so toggling the flag recomposes
            // this method and adds or removes the sheet.
            if ((Boolean) infoDialogVisible.getValue()) {
                // The shown and empty branches use different group keys, so the composer can tell
                // a sheet branch apart from an empty one.
                composer.startReplaceGroup(1067900421);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss callback captures only the remembered flag holder, which is the
                    // same object on every pass, so it is built once with no change keys.
                    rememberedDismiss = new ValueLambda(infoDialogVisible, 14);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The sheet receives the remembered dismiss callback, lambdas built from the
                // scope, repository, flag and logoColors, one from fontListState, and the shared
                // dialogTitle and dialogText lambdas.
                ModalSheet.show((Callback) rememberedDismiss,
                        ComposableLambdas.create(729052132,
                                new LambdaDispatcher2(scope, brandKitRepository, infoDialogVisible, logoColors, 4), composer),
                        null, ComposableLambdas.create(-1163632478, new ChildLambda(infoDialogVisible, 2), composer),
                        ComposableLambdas.create(37508865, new FlagLambda(fontListState, 5), composer),
                        SharedLambdas.dialogTitle, SharedLambdas.dialogText, null, 0L, 0L, 0L, 0L, null, composer,
                        1797174, 0, 16260);
                composer.end(false);
            } else {
                // The empty branch still opens and closes a group, so this position holds a group
                // whichever branch runs.
                composer.startReplaceGroup(1055086385);
                composer.end(false);
            }
            if ((Boolean) colorPickerVisible.getValue()) {
                composer.startReplaceGroup(1068997480);
                // The kit's first color is the picker's start value. For colors ["1a2b3c", ...] it
                // starts at 0xFF1A2B3C; an empty list starts at defaultColor, and a first entry
                // that does not parse gives the unspecified color from parseColor.
                String firstColor = (String) CollectionUtils.firstOrNull(brandKit.colors);
                long initialColor = firstColor != null ? parseColor(firstColor) : defaultColor;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ValueLambda(colorPickerVisible, 15);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Callback onDismiss = (Callback) rememberedDismiss;
                boolean repositoryChanged = composer.changedInstance(brandKitRepository);
                Object rememberedPick = composer.rememberedValue();
                if (repositoryChanged || rememberedPick == empty) {
                    // Rebuilt whenever the repository changes, so a picked color goes to the
                    // current repository; the callback also receives the flag holder.
                    rememberedPick = new StateLambda(brandKitRepository, colorPickerVisible, 3);
                    composer.updateRememberedValue(rememberedPick);
                }
                // The trailing 48 is the change mask passed for the picker's arguments.
                ColorPickers.show(initialColor, onDismiss, (Callback1) rememberedPick, composer, 48);
            } else {
                // The empty branch opens the same key the info sheet's empty branch used; both
                // branches open exactly one group, which the end(false) that follows closes.
                composer.startReplaceGroup(1055086385);
            }
            composer.end(false);
            // Reading the holder subscribes this scope, so setting or clearing fontStyleTarget
            // recomposes and opens or closes the sheet.
            FontStyleKind value = (FontStyleKind) fontStyleTarget.getValue();
            if (value == null) {
                composer.startReplaceGroup(1069448281);
            } else {
                // Keys that differ by one mark the null and non-null cases; either branch opens
                // one group, which the end(false) after the block closes.
                composer.startReplaceGroup(1069448282);
                // Maps the kind's ordinal to the kit's font: 0 is the heading font, 1 the
                // subheading font and 2 the body font; any other ordinal goes to
                // noWhenBranchMatched.
                int ordinal = value.ordinal();
                FontPreviewState fontPreviewState;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.noWhenBranchMatched();
                            return;
                        }
                        fontPreviewState = brandKit.bodyFont;
                    } else {
                        fontPreviewState = brandKit.subheadingFont;
                    }
                } else {
                    fontPreviewState = brandKit.headingFont;
                }
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // Like the other dismiss callbacks, it captures only the stable holder and is
                    // created once.
                    rememberedDismiss = new ValueLambda(fontStyleTarget, 16);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Callback onDismissSheet = (Callback) rememberedDismiss;
                // Keyed on the repository and the ordinal, so switching from heading to body
                // builds a save callback bound to the new kind instead of reusing the old one.
                boolean styleChanged = composer.changedInstance(brandKitRepository) | composer.changedInt(value.ordinal());
                Object rememberedSave = composer.rememberedValue();
                if (styleChanged || rememberedSave == empty) {
                    // The save callback receives the repository, the current kind and the holder.
                    rememberedSave = new ActionDispatcher3(4, brandKitRepository, value, fontStyleTarget);
                    composer.updateRememberedValue(rememberedSave);
                }
                Callback1 onStyleSaved = (Callback1) rememberedSave;
                int i4 = i3 << 21;
                // The mask is built from bits of i2 shifted right by 6 and bits of i3 shifted left
                // by 21.
                EditorScreens.fontStyleSheet(value, fontPreviewState, file, imageContent, onDeleteLogo, onAddFont,
                        fontListState, showBackIcon, onClose, onDismissSheet, onStyleSaved, composer,
                        i2 >> 6 & 0x1ffff80 | i4 & 0xe000000 | i4 & 0x70000000);
            }
            // Closes whichever of the two style groups was opened above.
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures every parameter, so a re-run uses the same kit and
            // callbacks until the parent passes new ones.
            restartScope.updateBlock = new DispatchFunction2(brandKit, brandKitRepository, onAddSwatch, onDeleteColor, file,
                    imageContent, onDeleteLogo, onAddFont, fontListState, containerColor, showBackIcon, onClose, i);
        }
    }

    /**
     * Intro page: a root column that holds a scrolling column (banner image, title, three
     * icon-and-text rows, bottom spacer) followed by a full-width button that calls onNext. The
     * button sits outside the scrolling column, so it stays below the scrolled content. Icons come
     * from fontListState and all text from string resources.
     */
    public static final void brandKitIntro(Callback onNext, FontListState fontListState, UiModifier modifier,
            ComposerApi parentComposer, int i) {
        HorizontalAlignment start = Alignments.start;
        onNext.getClass();
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(-37067047);
        // Three slots: onNext is 4/2, fontListState 32/16 and modifier 256/128.
        int i1 = i | (composer.changedInstance(onNext) ? 4 : 2) | (composer.changed(fontListState) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 0 and the 'unchanged' bit of slots 0-2; the result is 146 (2+16+128) only
        // when all three are unchanged and bit 0 is clear, and only then is the body skipped.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            VerticalArrangement topArrangement = Arrangements.top;
            ColumnPolicy rootPolicy = ColumnHelper.columnPolicy(topArrangement, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            // The caller's modifier is applied only to the root column; the inner nodes build
            // their own modifiers from ModifierRoot.
            UiModifier rootModifier = NodeUtils.materialize(composer, modifier);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, rootModifier);
            // The inner column fills the width and scrolls vertically with a state from
            // rememberScrollState, which is kept in the composition across passes.
            UiModifier scrollModifier = ScrollModifiers.verticalScroll(
                    SizeModifiers.fillMaxWidth(new FloatFlagElement(1.0F, true), 1.0F),
                    ScrollModifiers.rememberScrollState(0, 1, composer), true);
            ColumnPolicy scrollPolicy = ColumnHelper.columnPolicy(topArrangement, Alignments.centerHorizontally, composer, 48);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier scrollMaterialized = NodeUtils.materialize(composer, scrollModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, scrollPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            // updateKeyHashAndAttach does in one call the key-hash and attach steps that the root
            // node ran as two.
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, scrollMaterialized);
            ModifierRoot root = ModifierRoot.instance;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(root, 1.0F);
            float horizontalPadding = rowHeight;
            // rowHeight (30) of padding on both sides, then 12 at the top; the border is 1 wide in
            // the outline color at 40% alpha.
            UiModifier bannerPadding = PaddingUtils.paddingEdges(
                    PaddingUtils.paddingSymmetric(fullWidth, horizontalPadding, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            long borderColor = ColorValue.withAlpha(((AppColors) composer.consume(AppColorLocals.current)).outline, 0.4F);
            CornerShape bannerShape = largePadding;
            // The border and the clip use the same shape, so the outline follows the banner's
            // rounded corners.
            UiModifier bannerModifier = ComposeUtils.clip(UiFunctions.border(bannerPadding, 1.0F, borderColor, bannerShape),
                    bannerShape);
            LayoutPolicy bannerPolicy = LayoutFactory.boxPolicy(Alignments.topStart, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            UiModifier bannerMaterialized = NodeUtils.materialize(composer, bannerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, bannerPolicy);
            ComposeUpdater.update(composer, setLocals, locals2);
            ComposeHelpers.updateKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, bannerMaterialized);
            // Crop scaling fills the full width and cuts off overflow instead of fitting the whole
            // image inside.
            Graphics.image(EditorScreens.painterResource(R.drawable.brandkit_banner, 0, composer), null,
                    SizeModifiers.fillMaxWidth(root, 1.0F), null, ContentScales.crop, 0.0F, null, composer, 25016, 104);
            // Closes the banner box, so the title and item list that follow are siblings of it
            // inside the scrolling column.
            composer.end(true);
            String title = StringResources.get(composer, R.string.feature_brandkit_intro_title);
            TextStyleSpec headline = ((TypographyScheme) composer.consume(TypographyLocals.current)).headline;
            FontWeights semiBold = FontWeights.semiBold;
            // The title gets 10 padding on each side and 25 on top, in the headline style with
            // semi-bold weight.
            TextComposables.text(title,
                    PaddingUtils.paddingEdges(PaddingUtils.paddingSymmetric(root, 10.0F, 0.0F, 2), 0.0F, 25.0F, 0.0F, 0.0F, 13),
                    0L, null, 0L, null, semiBold, null, 0L, null, new ScopeValue(3), 0L, 0, false, 0, 0, null, headline,
                    composer, 1572912, 0, 129980);
            // The item list sits 20 below the title, with the same horizontal padding as the
            // banner, so their side edges line up.
            UiModifier itemsModifier = PaddingUtils.paddingSymmetric(
                    PaddingUtils.paddingEdges(root, 0.0F, 20.0F, 0.0F, 0.0F, 13), horizontalPadding, 0.0F, 2);
            // 14 units of spacing between the three item rows.
            ColumnPolicy itemsPolicy = ColumnHelper.columnPolicy(new SpacingSpec(14.0F, true, new ArrangementHolder(2)),
                    start, composer, 6);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals3 = composer.currentLocals();
            UiModifier itemsMaterialized = NodeUtils.materialize(composer, itemsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, itemsPolicy);
            ComposeUpdater.update(composer, setLocals, locals3);
            ComposeHelpers.updateKeyHashAndAttach(hashCode3, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, itemsMaterialized);
            // A replace group around the loop keeps the emitted rows together; the list always has
            // exactly three entries, so the group has the same shape on every pass.
            composer.startReplaceGroup(-960981305);
            // Each entry pairs an icon from fontListState with the string ids of its title and
            // description.
            for (IntroItem item : (List<IntroItem>) UiFunctions.listOf(new IntroItem[]{
                    new IntroItem(fontListState.whatIcon, R.string.feature_brandkit_intro_what_title,
                            R.string.feature_brandkit_intro_what_description),
                    new IntroItem(fontListState.onceIcon, R.string.feature_brandkit_intro_once_title,
                            R.string.feature_brandkit_intro_once_description),
                    new IntroItem(fontListState.everywhereIcon, R.string.feature_brandkit_intro_everywhere_title,
                            R.string.feature_brandkit_intro_everywhere_description)})) {
                VerticalAlignment topAlignment = Alignments.top;
                // Rows put 16 between icon and text and align children to the top, so the icon's
                // top lines up with the title.
                RowPolicy rowPolicy = RowHelper.rowPolicy(new SpacingSpec(16.0F, true, new ArrangementHolder(2)),
                        topAlignment, composer, 54);
                int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals4 = composer.currentLocals();
                UiModifier rowModifier = NodeUtils.materialize(composer, root);
                ComposeRoot.companion.getClass();
                NodeFactory itemNodeFactory = ComposeKeys.nodeFactory;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(itemNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter itemSetMeasurePolicy = ComposeKeys.setMeasurePolicy;
                ComposeUpdater.update(composer, itemSetMeasurePolicy, rowPolicy);
                NodeSetter itemSetLocals = ComposeKeys.setLocals;
                ComposeUpdater.update(composer, itemSetLocals, locals4);
                Integer itemHash = hashCode4;
                NodeSetter itemSetKeyHash = ComposeKeys.setKeyHash;
                ComposeUpdater.updateKeyHash(composer, itemHash, itemSetKeyHash);
                NodeCallback itemAttach = ComposeKeys.attach;
                ComposeUpdater.runCallback(composer, itemAttach);
                NodeSetter itemSetModifier = ComposeKeys.setModifier;
                ComposeUpdater.update(composer, itemSetModifier, rowModifier);
                // A 52-size square with a zero-radius clip and the surface background holds a
                // 27-size icon tinted with the primary color.
                UiModifier iconClip = ComposeUtils.clip(SizeModifiers.size(root, 52.0F), DpFactory.zero);
                LocalKey colorsKey = AppColorLocals.current;
                UiModifier iconBackground = BackgroundModifiers.background(iconClip,
                        ((AppColors) composer.consume(colorsKey)).surface, Graphics.rectangleShape);
                LayoutPolicy iconPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
                int hashCode5 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals5 = composer.currentLocals();
                UiModifier iconMaterialized = NodeUtils.materialize(composer, iconBackground);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(itemNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(composer, itemSetMeasurePolicy, iconPolicy);
                ComposeUpdater.update(composer, itemSetLocals, locals5);
                ComposeHelpers.updateKeyHashAndAttach(hashCode5, composer, itemSetKeyHash, composer, itemAttach);
                ComposeUpdater.update(composer, itemSetModifier, iconMaterialized);
                UiHelpers.icon(item.icon, null, SizeModifiers.size(root, 27.0F),
                        ((AppColors) composer.consume(colorsKey)).primary, composer, 432, 0);
                // Closes the icon box before the text column starts, so the column becomes the
                // row's second child.
                composer.end(true);
                // 6 units between the title and the description.
                ColumnPolicy textPolicy = ColumnHelper.columnPolicy(new SpacingSpec(6.0F, true, new ArrangementHolder(2)),
                        start, composer, 6);
                int hashCode6 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals6 = composer.currentLocals();
                UiModifier textMaterialized = NodeUtils.materialize(composer, root);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(itemNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(composer, itemSetMeasurePolicy, textPolicy);
                ComposeUpdater.update(composer, itemSetLocals, locals6);
                ComposeHelpers.updateKeyHashAndAttach(hashCode6, composer, itemSetKeyHash, composer, itemAttach);
                ComposeUpdater.update(composer, itemSetModifier, textMaterialized);
                String itemTitle = StringResources.get(composer, item.titleRes);
                LocalKey typographyKey = TypographyLocals.current;
                TextStyleSpec titleStyle = ((TypographyScheme) composer.consume(typographyKey)).titleMedium;
                TextComposables.text(itemTitle, null, 0L, null, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131006);
                String itemDescription = StringResources.get(composer, item.descriptionRes);
                TextStyleSpec descriptionStyle = ((TypographyScheme) composer.consume(typographyKey)).bodySmall;
                // The description uses the secondary text color, the bodySmall style and an
                // explicit 18sp value.
                TextComposables.text(itemDescription, null, ((AppColors) composer.consume(colorsKey)).secondaryText, null,
                        0L, null, null, null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0, null, descriptionStyle,
                        composer, 0, 48, 129018);
                // The two ends close the text column and then the row, in reverse order of
                // opening.
                composer.end(true);
                composer.end(true);
            }
            // Closing order: the loop's replace group with false, then the item column, and after
            // the 24-high spacer the scrolling column.
            composer.end(false);
            composer.end(true);
            Spacers.spacer(composer, SizeModifiers.height(root, 24.0F));
            composer.end(true);
            // Full-width button with 50 horizontal padding, 10 above and 16 below; i1 & 0xe passes
            // onNext's slot 0 bits on to slot 0, where the button takes its click callback.
            NodeUtils.button(onNext,
                    PaddingUtils.paddingEdges(PaddingUtils.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0F), 50.0F,
                            0.0F, 2), 0.0F, 10.0F, 0.0F, 16.0F, 5),
                    false, null, null, null, null, PaddingUtils.paddingValues(1, 0.0F), SharedLambdas.introButtonContent,
                    composer, i1 & 0xe | 0x30c00030, 380);
            // Closes the root column opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeFunction(onNext, fontListState, modifier, i);
        }
    }

    /**
     * Header row: a 74-size surface tile showing brandIcon, a column with the brand name and the
     * industry label, and an underlined edit link that calls onEdit.
     */
    public static final void brandNameHeader(BrandKit brandKit, Callback onEdit, FontListState fontListState,
            ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(1095834136);
        // Slots: brandKit 4/2, onEdit 32/16, fontListState 256/128; 0x93 against 146 checks all
        // three.
        int i1 = i | (composer.changedInstance(brandKit) ? 4 : 2) | (composer.changedInstance(onEdit) ? 32 : 16)
                | (composer.changed(fontListState) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowHelper.rowPolicy(new SpacingSpec(22.0F, true, new ArrangementHolder(2)),
                    centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierRoot root = ModifierRoot.instance;
            UiModifier rowModifier = NodeUtils.materialize(composer, root);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, rowModifier);
            // A zero-radius clip with the surface background gives a square tile; the 30-size icon
            // is drawn with color 0L and the 8 default mask.
            UiModifier logoClip = ComposeUtils.clip(SizeModifiers.size(root, 74.0F), DpFactory.zero);
            LocalKey colorsKey = AppColorLocals.current;
            UiModifier logoBackground = BackgroundModifiers.background(logoClip,
                    ((AppColors) composer.consume(colorsKey)).surface, Graphics.rectangleShape);
            LayoutPolicy logoPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier logoMaterialized = NodeUtils.materialize(composer, logoBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, logoPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, logoMaterialized);
            UiHelpers.icon(fontListState.brandIcon, null, SizeModifiers.size(root, 30.0F), 0L, composer, 432, 8);
            composer.end(true);
            FloatFlagElement weight = new FloatFlagElement(1.0F, true);
            ColumnPolicy textPolicy = ColumnHelper.columnPolicy(new SpacingSpec(4.0F, true, new ArrangementHolder(2)),
                    Alignments.start, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            UiModifier textMaterialized = NodeUtils.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, textPolicy);
            ComposeUpdater.update(composer, setLocals, locals2);
            ComposeHelpers.updateKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, textMaterialized);
            // Wraps the name lookup in its own replace group, since the resource is read only in
            // one branch.
            composer.startReplaceGroup(1346587538);
            // The name is trimmed first, so '  my brand  ' shows as 'my brand', and a name made
            // only of spaces falls back to the localized default.
            String trimmedName = StringChecks.trimmed(brandKit.name).toString();
            String displayName = StringChecks.isBlank(trimmedName)
                    ? StringResources.get(composer, R.string.feature_brandkit_your_brand)
                    : trimmedName;
            composer.end(false);
            LocalKey typographyKey = TypographyLocals.current;
            TextComposables.text(displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, ((TypographyScheme) composer.consume(typographyKey)).titleLarge, composer, 0, 24960, 110590);
            // industryLabel opens its own groups, so it must be called during composition, here
            // inside the text column.
            String industry = industryLabel(brandKit, composer);
            TextStyleSpec bodyMedium = ((TypographyScheme) composer.consume(typographyKey)).bodyMedium;
            TextComposables.text(industry, null, ((AppColors) composer.consume(colorsKey)).secondaryText, null, 0L, null,
                    null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyMedium, composer, 0, 24960, 110586);
            composer.end(true);
            String editLabel = StringResources.get(composer, R.string.feature_brandkit_action_edit);
            TextStyleSpec labelLarge = ((TypographyScheme) composer.consume(typographyKey)).labelLarge;
            // The order is clip (corner 6), then clickable, then 6 by 4 padding: the padding sits
            // inside the clickable area, which makes the tap target larger than the text, and the
            // tap area takes the rounded clip.
            TextComposables.text(editLabel,
                    PaddingUtils.paddingXY(ClickModifiers.clickable(ComposeUtils.clip(root, DpFactory.of(6.0F)), false,
                            null, null, onEdit, 15), 6.0F, 4.0F),
                    0L, null, 0L, null, null, null, 0L, TextDecorations.underline, null, 0L, 0, false, 0, 0, null,
                    labelLarge, composer, 805306368, 0, 130556);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeFunction(brandKit, onEdit, fontListState, i, 3, false);
        }
    }

    /**
     * Shows one brand color: a 72-size rounded square filled with parseColor(hex) and outlined, a
     * delete badge pinned to its top-end corner, and the hex below as '#'-prefixed uppercase
     * monospace text.
     */
    public static final void colorSwatch(String hex, FontListState fontListState, Callback onDelete,
            ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(1177571577);
        // Slots: hex 4/2, fontListState 32/16, onDelete 256/128.
        int i1 = i | (composer.changed(hex) ? 4 : 2) | (composer.changed(fontListState) ? 32 : 16)
                | (composer.changedInstance(onDelete) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            ModifierRoot root = ModifierRoot.instance;
            // 8 above and 7 at the end reserve room for the badge, which is offset 7 right and 7
            // up past the square's corner.
            UiModifier outerPadding = PaddingUtils.paddingEdges(root, 0.0F, 8.0F, 7.0F, 0.0F, 9);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(new SpacingSpec(7.0F, true, new ArrangementHolder(2)),
                    centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier columnMaterialized = NodeUtils.materialize(composer, outerPadding);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, columnMaterialized);
            BoxAlignment topStart = Alignments.topStart;
            LayoutPolicy swatchPolicy = LayoutFactory.boxPolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier swatchMaterialized = NodeUtils.materialize(composer, root);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, swatchPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, swatchMaterialized);
            UiModifier swatchSize = SizeModifiers.size(root, 72.0F);
            CornerShape swatchShape = smallPadding;
            UiModifier swatchBackground = BackgroundModifiers.background(ComposeUtils.clip(swatchSize, swatchShape),
                    parseColor(hex), Graphics.rectangleShape);
            LocalKey colorsKey = AppColorLocals.current;
            // The border uses the same shape as the clip, so the outline follows the rounded
            // corners.
            LayoutFactory.box(UiFunctions.border(swatchBackground, 1.0F, ((AppColors) composer.consume(colorsKey)).outline,
                    swatchShape), composer, 0);
            BoxAlignment topEnd = Alignments.topEnd;
            // align(topEnd) pins the badge box to the swatch box's top-end corner, and the offset
            // of 7 and -7 moves it right and up past that corner.
            UiModifier badgeModifier = OffsetModifiers.offset(AlignmentHelper.instance.align(root, topEnd), 7.0F, -7.0F);
            LayoutPolicy badgePolicy = LayoutFactory.boxPolicy(topStart, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            UiModifier badgeMaterialized = NodeUtils.materialize(composer, badgeModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, badgePolicy);
            ComposeUpdater.update(composer, setLocals, locals2);
            ComposeHelpers.updateKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, badgeMaterialized);
            // 0x3f0 keeps slots 1 and 2 (fontListState and onDelete), which sit in the same slots
            // in deleteBadge; slot 0 is left empty, so deleteBadge compares the description it
            // receives itself.
            deleteBadge(StringResources.get(composer, R.string.feature_brandkit_delete_color), fontListState, onDelete,
                    composer, i1 & 0x3f0);
            // The two ends close the badge box and then the swatch box; the hex label is the
            // column's second child.
            composer.end(true);
            composer.end(true);
            // Locale.ROOT makes the case mapping independent of the device language, so 'a1b2c3'
            // always becomes '#A1B2C3'.
            String upperHex = hex.toUpperCase(Locale.ROOT);
            upperHex.getClass();
            String label = "#".concat(upperHex);
            TextStyleSpec labelSmall = ((TypographyScheme) composer.consume(TypographyLocals.current)).labelSmall;
            TextComposables.text(label, null, ((AppColors) composer.consume(colorsKey)).secondaryText, null, 0L, null,
                    null, FontSource.monospace, 0L, null, null, 0L, 0, false, 1, 0, null, labelSmall, composer, 0, 24576,
                    114554);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeFunction(hex, fontListState, onDelete, i, 6);
        }
    }

    /**
     * Font card: a label above an 88-high, full-width rounded card that calls onSelect when
     * tapped. With a font, the card shows sample text at 30sp in that font plus the font's display
     * name, and a remove badge sits at its corner; without one, it shows the add icon and no
     * badge.
     */
    public static final void fontItem(String label, String preview, FontPreviewState fontPreviewState,
            FontListState fontListState, Callback onSelect, Callback onDelete, ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(185121384);
        // Slots: label 0, preview 1, fontPreviewState 2 and fontListState 3; onDelete is added at
        // slot 5 (65536/131072).
        int i1 = i | (composer.changed(label) ? 4 : 2) | (composer.changed(preview) ? 32 : 16)
                | (composer.changed(fontPreviewState) ? 256 : 128) | (composer.changed(fontListState) ? 2048 : 1024);
        int i2 = (composer.changedInstance(onDelete) ? 131072 : 65536) | i1;
        // 0x12493 keeps bit 0 plus the 'unchanged' bit of slots 0-5; 74898 is
        // 2+16+128+1024+8192+65536, so all six must report unchanged to skip.
        if (composer.shouldExecute(i2 & 1, (0x12493 & i2) != 74898)) {
            Object loadedFamily = null;
            // The loaded family is remembered and keyed on the path, so the file is read again
            // only when a different path or a null state arrives.
            boolean pathChanged = composer.changed(fontPreviewState != null ? fontPreviewState.path : null);
            Object rememberedFamily = composer.rememberedValue();
            if (pathChanged || rememberedFamily == ComposerConstants.empty) {
                if (fontPreviewState != null) {
                    // Loading failures fall back to the default font family.
                    Object result;
                    try {
                        // The file is read during composition, on the thread running it.
                        File fontFile = new File(fontPreviewState.path);
                        if (fontFile.exists()) {
                            FontRef[] fonts = {FontLoader.fromFile(fontFile, null, 14)};
                            result = new FileFontSource(Objects.requireNonNull(Arrays.asList(fonts)));
                        } else {
                            result = null;
                        }
                    } catch (Throwable e) {
                        result = new FailureResult(e);
                    }
                    // A FailureResult is discarded and loadedFamily stays null; a missing file or
                    // a null fontPreviewState also leaves null.
                    if (!(result instanceof FailureResult)) {
                        loadedFamily = result;
                    }
                    loadedFamily = (FontSource) loadedFamily;
                }
                // null is remembered too, so a failed or missing font is not retried until the
                // path changes.
                composer.updateRememberedValue(loadedFamily);
                rememberedFamily = loadedFamily;
            }
            FontSource fontFamily = (FontSource) rememberedFamily;
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(new SpacingSpec(8.0F, true, new ArrangementHolder(2)),
                    Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierRoot root = ModifierRoot.instance;
            UiModifier columnMaterialized = NodeUtils.materialize(composer, root);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, columnMaterialized);
            LocalKey typographyKey = TypographyLocals.current;
            TextStyleSpec labelLarge = ((TypographyScheme) composer.consume(typographyKey)).labelLarge;
            LocalKey colorsKey = AppColorLocals.current;
            // The label is drawn in labelLarge with the secondary color; i2 & 0xe passes the
            // label's slot 0 bits straight through.
            TextComposables.text(label, null, ((AppColors) composer.consume(colorsKey)).secondaryText, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, i2 & 0xe, 0, 131066);
            // Same 8 top and 7 end padding as colorSwatch, leaving room for the remove badge
            // offset outside the card.
            UiModifier outerPadding = PaddingUtils.paddingEdges(root, 0.0F, 8.0F, 7.0F, 0.0F, 9);
            BoxAlignment topStart = Alignments.topStart;
            LayoutPolicy outerPolicy = LayoutFactory.boxPolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier outerMaterialized = NodeUtils.materialize(composer, outerPadding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, outerPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, outerMaterialized);
            UiModifier cardSize = SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0F), 88.0F);
            CornerShape cardShape = smallPadding;
            // The order is clip, background, border, clickable: the tap area follows the rounded
            // shape, and label is also handed to clickable along with onSelect.
            UiModifier cardModifier = ClickModifiers.clickable(
                    UiFunctions.border(BackgroundModifiers.background(ComposeUtils.clip(cardSize, cardShape),
                            ((AppColors) composer.consume(colorsKey)).surface, Graphics.rectangleShape), 1.0F,
                            ((AppColors) composer.consume(colorsKey)).outline, cardShape),
                    false, label, null, onSelect, 13);
            LayoutPolicy cardPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            UiModifier cardMaterialized = NodeUtils.materialize(composer, cardModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, cardPolicy);
            ComposeUpdater.update(composer, setLocals, locals2);
            ComposeHelpers.updateKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, cardMaterialized);
            // The preview and add-icon branches use different keys, so switching between them
            // replaces the whole subtree instead of reusing its slots.
            if (fontPreviewState != null) {
                composer.startReplaceGroup(-1706052114);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                SpacingSpec previewSpacing = new SpacingSpec(4.0F, true, new ArrangementHolder(2));
                UiModifier previewPadding = PaddingUtils.paddingSymmetric(root, 16.0F, 0.0F, 2);
                ColumnPolicy previewPolicy = ColumnHelper.columnPolicy(previewSpacing, centerHorizontally, composer, 54);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals3 = composer.currentLocals();
                UiModifier previewMaterialized = NodeUtils.materialize(composer, previewPadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(composer, setMeasurePolicy, previewPolicy);
                ComposeUpdater.update(composer, setLocals, locals3);
                ComposeHelpers.updateKeyHashAndAttach(hashCode3, composer, setKeyHash, composer, attach);
                ComposeUpdater.update(composer, setModifier, previewMaterialized);
                // The preview text is drawn in the loaded family, where null means the default,
                // with 30sp and 36sp values; i2 >> 3 & 0xe moves preview's bits from slot 1 to
                // slot 0, where text takes its string.
                TextComposables.text(preview, null, 0L, null, TextUnits.sp(30), null, null, fontFamily, 0L, null, null,
                        TextUnits.sp(36), 2, false, 1, 0, null, null, composer, i2 >> 3 & 0xe | 0x6000, 25008, 239470);
                String fontName = fontPreviewState.displayName;
                TextStyleSpec bodySmall = ((TypographyScheme) composer.consume(typographyKey)).bodySmall;
                TextComposables.text(fontName, null, ((AppColors) composer.consume(colorsKey)).secondaryText, null, 0L,
                        null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodySmall, composer, 0, 24960, 110586);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1705136312);
                UiHelpers.icon(fontListState.addIcon, null, SizeModifiers.size(root, 30.0F),
                        ((AppColors) composer.consume(colorsKey)).secondaryText, composer, 432, 0);
                composer.end(false);
            }
            composer.end(true);
            // The badge appears only when a font is set; the empty branch still opens a group, so
            // the single end(false) below closes one group on either path.
            if (fontPreviewState != null) {
                composer.startReplaceGroup(-1376530369);
                BoxAlignment topEnd = Alignments.topEnd;
                UiModifier badgeModifier = OffsetModifiers.offset(AlignmentHelper.instance.align(root, topEnd), 7.0F,
                        -7.0F);
                LayoutPolicy badgePolicy = LayoutFactory.boxPolicy(topStart, false);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals3 = composer.currentLocals();
                UiModifier badgeMaterialized = NodeUtils.materialize(composer, badgeModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.update(composer, setMeasurePolicy, badgePolicy);
                ComposeUpdater.update(composer, setLocals, locals3);
                ComposeHelpers.updateKeyHashAndAttach(hashCode3, composer, setKeyHash, composer, attach);
                ComposeUpdater.update(composer, setModifier, badgeMaterialized);
                // i2 >> 6 moves fontListState from slot 3 to slot 1, and i2 >> 9 moves onDelete
                // from slot 5 to slot 2, matching deleteBadge's order. Example: a changed onDelete
                // at bit 17 (131072) becomes bit 8, which is 256.
                deleteBadge(StringResources.get(composer, R.string.feature_brandkit_remove_font), fontListState, onDelete,
                        composer, i2 >> 6 & 0x70 | i2 >> 9 & 0x380);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-1408727682);
            }
            // Closing order: the badge group, then the padded outer box, then the column.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FontItemLambda(label, preview, fontPreviewState, fontListState, onSelect, onDelete, i);
        }
    }

    /**
     * One logo tile: the image from file drawn with 8 inner padding inside a 72-size
     * logoBoxModifier tile, wrapped in a padded box that leaves room for a delete badge at the
     * top-end corner.
     */
    public static final void logoItem(File file, FontListState fontListState, Callback onDelete,
            ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(1709791570);
        // Slots: file 4/2, fontListState 32/16, onDelete 256/128.
        int i1 = i | (composer.changedInstance(file) ? 4 : 2) | (composer.changed(fontListState) ? 32 : 16)
                | (composer.changedInstance(onDelete) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            ModifierRoot root = ModifierRoot.instance;
            UiModifier outerPadding = PaddingUtils.paddingEdges(root, 0.0F, 8.0F, 7.0F, 0.0F, 9);
            BoxAlignment topStart = Alignments.topStart;
            LayoutPolicy outerPolicy = LayoutFactory.boxPolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier outerMaterialized = NodeUtils.materialize(composer, outerPadding);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, outerMaterialized);
            // logoBoxModifier gives this tile the same size, shape and colors as the add tile
            // drawn by addButton.
            UiModifier logoBox = logoBoxModifier(composer, root);
            LayoutPolicy logoPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier logoMaterialized = NodeUtils.materialize(composer, logoBox);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, logoPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, logoMaterialized);
            // i1 & 0xe passes file's slot 0 bits on as the image's first argument.
            LogoImages.fileImage(file, null, PaddingUtils.paddingAll(SizeModifiers.fillMaxSize(root, 1.0F), 8.0F),
                    composer, i1 & 0xe | 0x1801b0);
            composer.end(true);
            BoxAlignment topEnd = Alignments.topEnd;
            // The same top-end alignment and 7/-7 offset as colorSwatch, which the 8 top and 7 end
            // outer padding make room for.
            UiModifier badgeModifier = OffsetModifiers.offset(AlignmentHelper.instance.align(root, topEnd), 7.0F, -7.0F);
            LayoutPolicy badgePolicy = LayoutFactory.boxPolicy(topStart, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            UiModifier badgeMaterialized = NodeUtils.materialize(composer, badgeModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, badgePolicy);
            ComposeUpdater.update(composer, setLocals, locals2);
            ComposeHelpers.updateKeyHashAndAttach(hashCode2, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, badgeMaterialized);
            // 0x3f0 passes fontListState and onDelete on at slots 1 and 2, as in colorSwatch.
            deleteBadge(StringResources.get(composer, R.string.feature_brandkit_delete_logo), fontListState, onDelete,
                    composer, i1 & 0x3f0);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeFunction(file, fontListState, onDelete, i, 5);
        }
    }

    /**
     * A 20-size white square, clickable with onClick, holding the close icon at size 20 in black
     * at 65% alpha. colorSwatch, fontItem and logoItem place it at a corner and pass in its
     * description.
     */
    public static final void deleteBadge(String contentDescription, FontListState fontListState, Callback onClick,
            ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(1276651975);
        int i1;
        // A caller that already filled slot 0 (mask 6 covers bits 1 and 2) skips the comparison;
        // colorSwatch, fontItem and logoItem leave that slot empty, so the description is compared
        // here.
        if ((i & 6) == 0) {
            i1 = (composer.changed(contentDescription) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // The same rule applies to slot 1 (0x30) and slot 2 (0x180): a caller's answer is used
        // when present, and the composer compares only when the slot is empty.
        if ((i & 0x30) == 0) {
            i1 |= composer.changed(fontListState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            ModifierRoot root = ModifierRoot.instance;
            // A zero-radius clip with a white background gives a square badge, and clickable
            // covers the whole square.
            UiModifier badgeModifier = ClickModifiers.clickable(
                    BackgroundModifiers.background(ComposeUtils.clip(SizeModifiers.size(root, 20.0F), DpFactory.zero),
                            ColorValue.white, Graphics.rectangleShape),
                    false, null, null, onClick, 15);
            LayoutPolicy boxPolicy = LayoutFactory.boxPolicy(Alignments.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = NodeUtils.materialize(composer, badgeModifier);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, ComposeKeys.setMeasurePolicy, boxPolicy);
            ComposeUpdater.update(composer, ComposeKeys.setLocals, locals);
            ComposeUpdater.updateKeyHash(composer, hashCode, ComposeKeys.setKeyHash);
            ComposeUpdater.runCallback(composer, ComposeKeys.attach);
            ComposeUpdater.update(composer, ComposeKeys.setModifier, materialized);
            // i1 << 3 moves the description's bits from slot 0 to slot 1, where icon takes
            // contentDescription; 0xd80 fills slots 2 and 3 for the size and tint built from
            // constants.
            UiHelpers.icon(fontListState.closeIcon, contentDescription, SizeModifiers.size(root, 20.0F),
                    ColorValue.withAlpha(ColorValue.black, 0.65F), composer, i1 << 3 & 0x70 | 0xd80, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionLambda(contentDescription, fontListState, onClick, i, 3);
        }
    }

    /**
     * Titled column: the title in titleMedium, then content invoked inside the same column, with
     * 16 between children.
     */
    public static final void section(String title, ContentLambda content, ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(-1695581938);
        int i1 = i | (composer.changed(title) ? 4 : 2);
        // 0x13 keeps bit 0 and the 'unchanged' bits of slots 0 and 1, so 18 (2+16) must match;
        // only title is compared here, while slot 1 (content) is filled only from the caller's i.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(new SpacingSpec(16.0F, true, new ArrangementHolder(2)),
                    Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = NodeUtils.materialize(composer, ModifierRoot.instance);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, ComposeKeys.setMeasurePolicy, columnPolicy);
            ComposeUpdater.update(composer, ComposeKeys.setLocals, locals);
            ComposeUpdater.updateKeyHash(composer, hashCode, ComposeKeys.setKeyHash);
            ComposeUpdater.runCallback(composer, ComposeKeys.attach);
            ComposeUpdater.update(composer, ComposeKeys.setModifier, materialized);
            TextComposables.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypographyScheme) composer.consume(TypographyLocals.current)).titleMedium, composer, i1 & 0xe, 0,
                    131070);
            // Calls content with flags 6 and then ends the column node, so the nodes content emits
            // become the column's children after the title.
            ComposeHelpers.invokeContentAndEnd(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RenderLambda(title, content, i, 0);
        }
    }

    /**
     * A surface card with a header row (label text, an apply text button, a 32-size dismiss icon
     * button) above a horizontal lazy row of colors. A remembered ItemsLambda built from colors
     * and onColorClick supplies that row's items.
     */
    public static final void suggestedColors(List colors, FontListState fontListState, Callback1 onColorClick,
            Callback onApply, Callback onDismiss, ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(1509290839);
        int i1 = i | (composer.changedInstance(colors) ? 4 : 2) | (composer.changed(fontListState) ? 32 : 16)
                | (composer.changedInstance(onColorClick) ? 256 : 128) | (composer.changedInstance(onApply) ? 2048 : 1024);
        boolean z = false;
        // 0x2493 keeps bit 0 and the 'unchanged' bits of slots 0-4; 9362 is 2+16+128+1024+8192,
        // and slot 4 (onDismiss) is filled only from i.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2493) != 9362)) {
            ModifierRoot root = ModifierRoot.instance;
            UiModifier cardClip = ComposeUtils.clip(SizeModifiers.fillMaxWidth(root, 1.0F), DpFactory.of(14.0F));
            LocalKey colorsKey = AppColorLocals.current;
            // A clip with corner 14 and the surface background come first, then 12 of padding
            // inside that background.
            UiModifier cardModifier = PaddingUtils.paddingAll(BackgroundModifiers.background(cardClip,
                    ((AppColors) composer.consume(colorsKey)).surface, Graphics.rectangleShape), 12.0F);
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(new SpacingSpec(10.0F, true, new ArrangementHolder(2)),
                    Alignments.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier cardMaterialized = NodeUtils.materialize(composer, cardModifier);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.update(composer, setLocals, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.updateKeyHash(composer, integer, setKeyHash);
            NodeCallback attach = ComposeKeys.attach;
            ComposeUpdater.runCallback(composer, attach);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.update(composer, setModifier, cardMaterialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy headerPolicy = RowHelper.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier headerMaterialized = NodeUtils.materialize(composer, root);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, setMeasurePolicy, headerPolicy);
            ComposeUpdater.update(composer, setLocals, locals1);
            ComposeHelpers.updateKeyHashAndAttach(hashCode1, composer, setKeyHash, composer, attach);
            ComposeUpdater.update(composer, setModifier, headerMaterialized);
            String header = StringResources.get(composer, R.string.feature_brandkit_suggested_from_logo);
            TextStyleSpec bodyMedium = ((TypographyScheme) composer.consume(TypographyLocals.current)).bodyMedium;
            long secondaryText = ((AppColors) composer.consume(colorsKey)).secondaryText;
            TextComposables.text(header, new FloatFlagElement(1.0F, true), secondaryText, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131064);
            // i1 >> 9 & 0xe moves onApply from slot 3 (bits 10-12) to slot 0, where textButton
            // takes its click callback.
            NodeUtils.textButton(onApply, null, false, null, null, PaddingUtils.paddingValues(2, 8.0F),
                    SharedLambdas.suggestedButtonContent, composer, i1 >> 9 & 0xe | 0x30c00000, 382);
            // The icon lambda for the dismiss button receives fontListState, from which the icon
            // is taken.
            IconButtons.iconButton(onDismiss, SizeModifiers.size(root, 32.0F), false, null, null,
                    ComposableLambdas.create(1326187983, new FlagLambda(fontListState, 4), composer), composer, 1572918, 60);
            composer.end(true);
            SpacingSpec rowSpacing = new SpacingSpec(10.0F, true, new ArrangementHolder(2));
            // (i1 & 0x380) == 256 is true exactly when onColorClick's slot reads 'changed';
            // together with changedInstance(colors) it decides whether ItemsLambda is rebuilt.
            boolean itemsChanged = composer.changedInstance(colors) | ((i1 & 0x380) == 256 ? true : z);
            Object rememberedItems = composer.rememberedValue();
            if (itemsChanged || rememberedItems == ComposerConstants.empty) {
                rememberedItems = new ItemsLambda(colors, onColorClick);
                composer.updateRememberedValue(rememberedItems);
            }
            // The lazy row puts 10 between items, and the remembered ItemsLambda is its content
            // builder.
            CoroutineLauncher.lazyRow(null, null, null, rowSpacing, null, null, false, null, (Callback1) rememberedItems,
                    composer, 24576, 495);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListLambda(colors, fontListState, onColorClick, onApply, onDismiss, i);
        }
    }

    /**
     * Row made of an add tile (addButton with 8 top padding) followed by a lazy horizontal list
     * filled by content, with 14 between items and extra start and end padding.
     */
    public static final void itemRow(String contentDescription, FontListState fontListState, Callback onAdd,
            Callback1 content, ComposerApi parentComposer, int i) {
        UiComposer composer = (UiComposer) parentComposer;
        composer.startRestartGroup(-1648984735);
        int i1 = (composer.changed(contentDescription) ? 4 : 2) | i | (composer.changed(fontListState) ? 32 : 16);
        // onAdd's slot is compared only when the caller left it empty (0x180 clear); content's
        // slot 3 (1024/2048) is always compared.
        int i2 = ((i & 0x180) == 0 ? i1 | (composer.changedInstance(onAdd) ? 256 : 128) : i1)
                | (composer.changedInstance(content) ? 2048 : 1024);
        // 0x493 against 1170 requires bit 0 clear and slots 0-3 all unchanged before the body is
        // skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            VerticalAlignment topAlignment = Alignments.top;
            RowPolicy rowPolicy = RowHelper.rowPolicy(Arrangements.start, topAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierRoot root = ModifierRoot.instance;
            UiModifier materialized = NodeUtils.materialize(composer, root);
            ComposeRoot.companion.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(composer, ComposeKeys.setMeasurePolicy, rowPolicy);
            ComposeUpdater.update(composer, ComposeKeys.setLocals, locals);
            ComposeUpdater.updateKeyHash(composer, hashCode, ComposeKeys.setKeyHash);
            ComposeUpdater.runCallback(composer, ComposeKeys.attach);
            ComposeUpdater.update(composer, ComposeKeys.setModifier, materialized);
            // Slots 0-2 are forwarded at the same positions, because addButton takes the
            // description, fontListState and click callback in the same order; 0xc00 fills slot 3
            // for the padded modifier.
            addButton(contentDescription, fontListState, onAdd, PaddingUtils.paddingEdges(root, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                    composer, i2 & 0xe | 0xc00 | i2 & 0x70 | i2 & 0x380);
            FloatFlagElement weight = new FloatFlagElement(1.0F, true);
            Object rememberedDraw = composer.rememberedValue();
            // ListFactory(4) captures nothing from this call, so it is built once with no keys and
            // reused on every pass.
            if (rememberedDraw == ComposerConstants.empty) {
                rememberedDraw = new ListFactory(4);
                composer.updateRememberedValue(rememberedDraw);
            }
            // The list's modifier is built from the FloatFlagElement, the remembered draw function
            // in drawWithContent, and an offscreen layer; content padding is 14 at the start and
            // 20 at the end.
            CoroutineLauncher.lazyRow(
                    ComposeUtils.offscreenLayer(ColorPickers.drawWithContent(weight, (ThreeArgFunction) rememberedDraw)),
                    null, PaddingUtils.paddingValuesEdges(14.0F, 0.0F, 20.0F, 0.0F, 10),
                    new SpacingSpec(14.0F, true, new ArrangementHolder(2)), null, null, false, null, content, composer,
                    i2 << 18 & 0x70000000 | 0x6180, 490);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CaptureLambda(contentDescription, fontListState, onAdd, content, i);
        }
    }

    /**
     * Parses an RGB hex string (with or without a leading '#') into an opaque color value.
     */
    public static final long parseColor(String hex) {
        hex.getClass();
        // Trims whitespace, strips the leading '#', then parses what remains in base 16; a null
        // result means it was not a hex number.
        Number number = NumberParsing.parseLongOrNull(16,
                StringChecks.trimStart(StringChecks.trimmed(hex).toString(), '#'));
        if (number != null) {
            // The low 24 bits are kept and alpha is forced to 0xFF: '#1a2b3c' gives 0xFF1A2B3C,
            // and the 8-digit '801a2b3c' loses its leading byte and also gives 0xFF1A2B3C.
            return ColorUtils.fromArgb(number.longValue() & 0xffffffL | 0xff000000L);
        }
        // Input such as 'zz' returns the unspecified color instead of throwing.
        int marker = ColorValue.unspecifiedMarker;
        return ColorValue.unspecified;
    }

    /**
     * Returns the text for the industry line. For 'Other' with a non-blank customIndustry it is
     * that value trimmed; for a blank industry it is a localized placeholder. Otherwise it is the
     * localized name of the INDUSTRIES entry whose name equals industry, or industry itself when
     * no entry matches. It reads string resources and opens replace groups, so it can only run
     * during composition.
     */
    public static final String industryLabel(BrandKit brandKit, ComposerApi parentComposer) {
        brandKit.getClass();
        String customIndustry = brandKit.customIndustry;
        String industry = brandKit.industry;
        // The comparison is exact and case-sensitive; 'Other' with a blank customIndustry falls
        // through to the blank check and the list lookup.
        if (industry.equals("Other") && !StringChecks.isBlank(customIndustry)) {
            UiComposer composer = (UiComposer) parentComposer;
            // Opens and closes an empty group, so this early-return branch also leaves one group
            // at this position.
            composer.startReplaceGroup(-1028895047);
            composer.end(false);
            return StringChecks.trimmed(customIndustry).toString();
        }
        if (StringChecks.isBlank(industry)) {
            UiComposer composer = (UiComposer) parentComposer;
            // Reads the placeholder resource inside a replace group with this branch's own key.
            return ComposeHelpers.stringInReplaceGroup(composer, -1028893627, R.string.feature_brandkit_industry,
                    composer, false);
        }
        UiComposer composer = (UiComposer) parentComposer;
        composer.startReplaceGroup(-1830868123);
        // Linear search: the loop ends with candidate set to the first entry whose name equals
        // industry, or to null once the iterator runs out; label is reset to null on each pass, so
        // it starts the lookup as null.
        Iterator iterator = ((Iterable) BrandKitIndustry.INDUSTRIES).iterator();
        String label;
        Object candidate;
        do {
            boolean hasNext = iterator.hasNext();
            label = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!((BrandKitIndustry) candidate).name.equals(industry));
        // If an entry named, say, 'Retail' exists and industry is 'Retail', its localized name is
        // shown; a value matching no entry is shown exactly as stored.
        BrandKitIndustry match = (BrandKitIndustry) candidate;
        if (match == null) {
            composer.startReplaceGroup(-1830851508);
        } else {
            composer.startReplaceGroup(-1830851507);
            label = StringResources.get(composer, match.nameRes);
        }
        // The inner group (match or no match) closes first, then the outer group opened before the
        // search.
        composer.end(false);
        String result = label != null ? label : industry;
        composer.end(false);
        return result;
    }

    /**
     * Builds the shared tile look on top of the given modifier: size 72, clipped to smallPadding's
     * shape, the surface background, and a 1-wide outline border in the same shape. The composer
     * is used only to read the current app colors.
     */
    public static final UiModifier logoBoxModifier(ComposerApi parentComposer, UiModifier modifier) {
        UiModifier sized = SizeModifiers.size(modifier, 72.0F);
        CornerShape shape = smallPadding;
        UiModifier clipped = ComposeUtils.clip(sized, shape);
        LocalKey colorsKey = AppColorLocals.current;
        UiComposer composer = (UiComposer) parentComposer;
        return UiFunctions.border(BackgroundModifiers.background(clipped,
                ((AppColors) composer.consume(colorsKey)).surface, Graphics.rectangleShape), 1.0F,
                ((AppColors) composer.consume(colorsKey)).outline, shape);
    }

    /**
     * Converts a packed color to six uppercase hex digits with no '#' and no alpha: an ARGB value
     * of 0x800A0B0C becomes '0A0B0C'. Calling parseColor on the result gives the opaque version of
     * the color.
     */
    public static final String toHexString(long color) {
        Object[] args = new Object[1];
        int argb = ColorUtils.toArgb(color);
        Locale locale = Locale.ROOT;
        // The mask keeps red, green and blue and drops alpha, so %06X never gets more than six
        // digits and zero-pads shorter values to six.
        args[0] = argb & 0xffffff;
        return String.format(locale, "%06X", Arrays.copyOf(args, 1));
    }
}
