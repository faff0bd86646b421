/*
 * Jetpack Compose functions for a project picker screen: cards, rows and header pieces, plus two
 * screen-level functions that own the screen's state and hand it to ProjectContent.
 * ProjectListScreen keeps the chosen kind (saveable), a selection index, an optional banner, list
 * and scroll state, a storage object and the loaded projects, and reloads projects through a
 * launched effect. It then builds an action handler and calls ProjectContent. ProjectContent picks
 * a list layout from the kind's ordinal and draws the banner over it. Every composable opens a
 * restart group, turns its parameters into dirty bits, either runs or skips its body, then stores
 * a restart block on the scope.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ProjectItemsKt {
    public static final int zeroIndex;
    public static final long spacingLarge;
    public static final long spacingSmall;

    static {
        zeroIndex = 0;
        // Both spacing values are computed once when the class loads and differ only in the dp
        // argument, 18 versus 10.
        spacingLarge = HeaderUtils.dp(18);
        spacingSmall = HeaderUtils.dp(10);
    }

    /**
     * Shows an icon button with the shared icon content that calls onClick when pressed.
     */
    public static final void ProjectsPreview(Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1626335156);
        // Bits 1-3 hold onClick's change state: 4 if the composer reports a new instance, 2 if it
        // is the same. The caller's bits are OR-ed in, so a caller that already knows the state
        // overrides the probe.
        int dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        // The body is skipped only when dirty & 3 equals 2, meaning the force bit 0 is clear and
        // onClick reported unchanged. For example, dirty 2 skips, while dirty 4 or 3 runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // dirty & 0xe forwards onClick's slot unchanged to the button's first parameter, so
            // the button can skip on its own as well.
            IconButtons.iconButton(onClick, null, false, null, null, ComposableSingletons.iconContent, composerImpl,
                    dirty & 0xe | 0x180000, 62);
        } else {
            // The previous output stays in place, and every slot of this group is passed over.
            composerImpl.skipToGroupEnd();
        }
        // The scope is null when nothing read during this pass can invalidate it, so no block is
        // needed.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block is built from the original changed value, not from dirty, so a restart
            // probes every parameter again.
            scope.block = new ContentRestartBlock(onClick, changed, 5);
        }
    }

    /**
     * Chooses the list layout for the current kind and draws the optional banner on top, all
     * inside one full-size box. Parameters one to ten are tracked in dirty and the later ones in
     * dirty1, three bits per parameter.
     */
    public static final void ProjectContent(ProjectKind kind, boolean enabled, int selectedIndex,
            ProjectListState listState, ScrollState scrollState, Function1 onOpen, Function0 onCreate,
            BannerState banner, Function1 onBannerChange, Function1 onAction, PaddingValues contentPadding,
            boolean handled, float topInset, Grid grid, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2031557677);
        int dirty;
        // A slot is probed only when the caller left it at zero (unknown); otherwise the caller's
        // state for that parameter is kept. This avoids an extra slot-table read per known
        // parameter.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInt(kind.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInt(selectedIndex) ? 256 : 128;
        }
        // Holds the value placed in grid's slot in dirty1 when the composer reports grid as
        // changed.
        int changedGridFlag = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(listState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(scrollState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onOpen) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onCreate) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(banner) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onBannerChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 536870912 : 268435456;
        }
        // 0x36 fills the slots of contentPadding and handled with 0b11 without asking the
        // composer. Because the skip test below only checks bits 1 and 4 for those two slots, and
        // they are always set, they never force a re-run. topInset and grid are probed each time.
        int dirty1 = 0x36 | (composerImpl.changedFloat(topInset) ? 256 : 128)
                | (!composerImpl.changed(grid) ? 1024 : changedGridFlag);
        // 0x12492493 picks bit 0 plus the low bit of each of the ten slots, and 306783378
        // (0x12492492) is the pattern where all ten report unchanged. The body is skipped only
        // when both words match that pattern.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            // The offset is the status-bar top padding plus 64. For example, a 24 dp status bar
            // gives 88, and the padding below adds 4 to make 92.
            float bannerOffset = InsetsPadding.asPaddingValues(InsetsHolder.current(composerImpl).statusBars,
                    composerImpl).calculateTopPadding() + 64.0F;
            PaddingValues padding;
            if (banner != null) {
                // Leaves room for the banner shown above the content
                padding = Padding.paddingValues(0.0F, bannerOffset + 4.0F, 0.0F, contentPadding.bottom, 5);
            } else {
                padding = contentPadding;
            }
            // The outer box fills the screen and stacks its children from the top-start corner, so
            // the banner drawn later lies over the list.
            Modifier fillModifier = Sizes.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F);
            MeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, fillModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // Opens a reusable node and either creates a new layout node on first insertion or
            // reuses the existing one. The setters below must follow in this order before any
            // child is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, the composition locals, the key hash and the modifier are
            // written to the node. The compare-and-set helpers skip writes when the value is
            // unchanged.
            Updaters.set(composerImpl, NodeSetters.setMeasurePolicy, boxPolicy);
            Updaters.set(composerImpl, NodeSetters.setCompositionLocalMap, localMap);
            Updaters.setKey(composerImpl, keyHash, NodeSetters.setCompositeKeyHash);
            Updaters.initNode(composerImpl, NodeSetters.applyOnDeactivatedNodeAssertion);
            Updaters.set(composerImpl, NodeSetters.setModifier, materialized);
            int ordinal = kind.ordinal();
            content: {
                // Ordinal 1 uses the scroll-state list. Ordinals 0 and 2 both fall through to the
                // tabbed list below. Any other ordinal reaches invalidBranch and throws.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        composerImpl.startReplaceGroup(-1933797301);
                        // Shifting realigns the caller's slots with the callee's parameter order.
                        // For example, dirty >> 3 & 0x7e moves enabled from bits 4-6 and
                        // selectedIndex from bits 7-9 down to bits 1-3 and 4-6.
                        int shifted = dirty >> 6;
                        ScreenParts.projectList(enabled, selectedIndex, scrollState, onOpen, onCreate, onBannerChange,
                                null, onAction, padding, topInset, grid, composerImpl,
                                dirty >> 9 & 0x70000 | (dirty >> 3 & 0x7e | shifted & 0x380 | shifted & 0x1c00
                                        | 0xe000 & shifted) | 0x1c00000 & shifted | dirty1 << 21 & 0x70000000,
                                dirty1 >> 9 & 0xe);
                        composerImpl.end(false);
                        // Leaves the labelled block so the tabbed-list branch below does not also
                        // run.
                        break content;
                    }
                    if (ordinal != 2) {
                        throw ComposeErrors.invalidBranch(composerImpl, -1933816325, false);
                    }
                }
                composerImpl.startReplaceGroup(-1933814867);
                // Only ProjectKind.Grids maps to the Grids tab; any other kind reaching this point
                // gets Designs.
                TemplateTab tab = kind == ProjectKind.Grids ? TemplateTab.Grids : TemplateTab.Designs;
                // dirty & 0x1ff0 keeps the enabled, selectedIndex and listState slots at the same
                // bit positions, because tab takes over kind's first slot.
                int shifted = dirty >> 3;
                TabbedProjectList.tabbedList(tab, enabled, selectedIndex, listState, onOpen, onCreate, onBannerChange,
                        null, onAction, padding, topInset, grid, composerImpl,
                        dirty >> 6 & 0x380000 | (dirty & 0x1ff0 | 0xe000 & shifted | 0x70000 & shifted)
                                | 0xe000000 & shifted,
                        dirty1 >> 6 & 0x7e);
                composerImpl.end(false);
            }
            // The banner gets its own replace group, with two different inner keys for the present
            // and absent cases, so switching between them replaces that part of the slot table
            // cleanly.
            composerImpl.startReplaceGroup(-1933782597);
            if (banner == null) {
                composerImpl.startReplaceGroup(182281638);
            } else {
                composerImpl.startReplaceGroup(182281639);
                // Two remembered lambdas, built from the same banner with variant indices 0 and 1,
                // fill the banner's first and third content parameters. The colours come from a
                // shared helper.
                Banners.banner(ComposableLambdas.rememberLambda(-563607280, new BannerLambda(banner, 0), composerImpl),
                        null, ComposableLambdas.rememberLambda(-100270258, new BannerLambda(banner, 1), composerImpl),
                        null, 0.0F, null, ProjectHelpers.bannerColors(composerImpl), composerImpl, 390, 186);
            }
            // Three ends close, in order, the banner's inner group, the banner's outer group and
            // the box node opened above (true marks a node).
            composerImpl.end(false);
            composerImpl.end(false);
            composerImpl.end(true);
            // Set only after the body has run, so the restart block created below captures true
            // for this pass.
            handled = true;
        } else {
            // A skipped pass leaves handled as it was passed in.
            composerImpl.skipToGroupEnd();
        }
        // On invalidation, the stored block receives the original arguments, including
        // contentPadding rather than the derived padding.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProjectContentRestartBlock(kind, enabled, selectedIndex, listState, scrollState, onOpen,
                    onCreate, banner, onBannerChange, onAction, contentPadding, handled, topInset, grid, changed);
        }
    }

    /**
     * Draws a full-width header bar, padded 16 horizontally and 4 vertically, whose content lambda
     * is built from kind and onKindChange.
     */
    public static final void ProjectTypeHeader(ProjectKind kind, Function1 onKindChange, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-84272288);
        // kind is tracked by its ordinal in bits 1-3 and onKindChange by instance in bits 4-6.
        int dirty = (composerImpl.changedInt(kind.ordinal()) ? 4 : 2) | changed
                | (composerImpl.changedInstance(onKindChange) ? 32 : 16);
        // 0x13 selects bit 0 and the low bits of both slots, and 18 (0b10010) means both are
        // unchanged with no force bit. So dirty 18 skips, while dirty 20 (kind changed) runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiComponents.headerBar(
                    Padding.paddingSymmetric(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 16.0F, 4.0F), 0.0F,
                    ComposableLambdas.rememberLambda(598477867,
                            new HeaderContentLambda((Object) kind, (Object) onKindChange, 8), composerImpl),
                    composerImpl, 390);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Uses the same block class as ProjectBackground with variant index 2, carrying the
            // original changed value.
            scope.block = new ProjectKindLambda(kind, onKindChange, changed, 2);
        }
    }

    /**
     * Draws a square-ish tile (aspect ratio 1.19) with rounded corners, a clickable card
     * background and merged semantics. Inside the box, from back to front: the kind's image,
     * optional grid lines, a dark gradient, an optional carousel overlay, and a bottom row with
     * the title and a trailing icon.
     */
    public static final void ProjectCard(CardKind kind, TextStyle textStyle, Modifier modifier, Function0 onClick,
            Composer composer, int changed) {
        // Boxed once so the Pair cases below share the same Integer objects.
        Integer three = 3;
        Integer one = 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1443042331);
        // Four slots: kind's ordinal at bits 1-3, textStyle at 4-6, modifier at 7-9 and onClick at
        // 10-12. The test below uses 0x493 and 1170 to check all four for "unchanged".
        int dirty = changed | (composerImpl.changedInt(kind.ordinal()) ? 4 : 2)
                | (composerImpl.changed(textStyle) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128)
                | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Both strings are resolved from the kind's resource ids on every run, then fed into
            // the semantics block and the title text.
            String title = StringResources.getStringRes(composerImpl, kind.titleRes);
            String description = StringResources.getStringRes(composerImpl, kind.descriptionRes);
            // Modifiers apply outer to inner: first the aspect ratio on the caller's modifier,
            // then the clip, then the background, then the click handling. Background and clicks
            // are therefore clipped to the rounded shape.
            Modifier clickableModifier = Clickables.clickable(
                    ScreenParts.background(
                            Clips.clip(AspectRatios.aspectRatio(modifier, 1.19F, false), Shapes.roundedCorner(16.0F)),
                            ((ColorScheme) composerImpl.consume(ColorSchemeLocals.localColorScheme)).cardBackground,
                            Visuals.rectangleShape),
                    false, null, null, onClick, 15);
            // The non-short-circuit | makes both changed() calls run every time. Each call
            // consumes a slot, and skipping one would shift the slots read after it.
            boolean changedTexts = composerImpl.changed(title) | composerImpl.changed(description);
            Object semanticsBlock = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            // The semantics block is rebuilt only when a text changed or on first composition,
            // when the slot still holds the empty marker.
            if (changedTexts || semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambda(title, description, 7);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            Modifier cardModifier = Semantics.semantics(clickableModifier, (Function1) semanticsBlock);
            MeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updaters.set(composerImpl, setCompositionLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updaters.setKey(composerImpl, boxedKeyHash, setCompositeKeyHash);
            NodeAction applyOnDeactivated = NodeSetters.applyOnDeactivatedNodeAssertion;
            Updaters.initNode(composerImpl, applyOnDeactivated);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composerImpl, setModifier, materialized);
            // The image fills the whole box and is cropped to it, so the aspect ratio set above
            // decides the visible area.
            Painter painter = Painters.painterResource(kind.imageRes, 0, composerImpl);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Visuals.image(painter, null, Sizes.fillMaxSize(modifierCompanion, 1.0F), null, ContentScales.crop, 0.0F,
                    null, composerImpl, 25016, 104);
            int ordinal = kind.ordinal();
            // Columns and rows of the grid lines drawn over the preview
            Pair span;
            // Ordinal 0 gives a 3 by 3 grid, ordinal 2 gives 3 columns by 1 row, and every other
            // ordinal gives 1 by 1.
            if (ordinal != 0) {
                if (ordinal != 2) {
                    span = new Pair(one, one);
                } else {
                    span = new Pair(three, one);
                }
            } else {
                span = new Pair(three, three);
            }
            int columns = ((Number) span.first).intValue();
            int rows = ((Number) span.second).intValue();
            // A 1 by 1 span draws no lines, but it still opens and closes an empty group so the
            // slot layout stays the same across both cases.
            if (columns <= 1 && rows <= 1) {
                composerImpl.startReplaceGroup(371865175);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(392913431);
                Modifier linesModifier = Sizes.fillMaxSize(modifierCompanion, 1.0F);
                // Both counts are compared with | for the same slot-order reason as the semantics
                // block. The drawer is rebuilt only when one of them changes.
                boolean changedSpan = composerImpl.changedInt(columns) | composerImpl.changedInt(rows);
                Object linesDrawer = composerImpl.rememberedValue();
                if (changedSpan || linesDrawer == empty) {
                    linesDrawer = new GridLinesDrawer(columns, rows);
                    composerImpl.updateRememberedValue(linesDrawer);
                }
                Canvases.canvas(6, composerImpl, (Function1) linesDrawer, linesModifier);
                composerImpl.end(false);
            }
            Modifier scrimModifier = Sizes.fillMaxSize(modifierCompanion, 1.0F);
            // The gradient stays transparent down to 40 percent of the height, reaches black at 55
            // percent alpha by 75 percent, and 85 percent alpha at the bottom. This darkens the
            // area where the white title row sits.
            Pair[] stops = new Pair[3];
            Float firstStop = 0.4F;
            long transparent = Color.transparent;
            Color firstColor = new Color(transparent);
            stops[0] = new Pair(firstStop, firstColor);
            Float secondStop = 0.75F;
            long black = Color.black;
            long blackMedium = Color.withAlpha(black, 0.55F);
            Color secondColor = new Color(blackMedium);
            stops[1] = new Pair(secondStop, secondColor);
            Float thirdStop = 1.0F;
            long blackStrong = Color.withAlpha(black, 0.85F);
            Color thirdColor = new Color(blackStrong);
            stops[2] = new Pair(thirdStop, thirdColor);
            Boxes.box(ScreenParts.gradientBackground(scrimModifier, Brushes.verticalGradient(stops, 0.0F, 14), null, 6),
                    composerImpl, 6);
            // Only the carousel kind gets the extra overlay. Its drawer is remembered once with no
            // keys, because it takes no input from this function.
            if (kind == CardKind.Carousel) {
                composerImpl.startReplaceGroup(394112790);
                Modifier carouselModifier = Sizes.fillMaxSize(modifierCompanion, 1.0F);
                Object carouselDrawer = composerImpl.rememberedValue();
                if (carouselDrawer == empty) {
                    carouselDrawer = new DrawLambda(2);
                    composerImpl.updateRememberedValue(carouselDrawer);
                }
                Canvases.canvas(54, composerImpl, (Function1) carouselDrawer, carouselModifier);
            } else {
                // Uses the same empty-group key as the single-span lines case.
                composerImpl.startReplaceGroup(371865175);
            }
            // Closes whichever carousel group was opened above.
            composerImpl.end(false);
            Alignment bottomAlignment = Alignments.bottomStart;
            // The row is pinned to the bottom-start corner of the box, fills the width and is
            // padded 16 horizontally and 14 vertically.
            Modifier rowModifier = Padding.paddingSymmetric(
                    Sizes.fillMaxWidth(BoxScopeInstance.INSTANCE.align(modifierCompanion, bottomAlignment), 1.0F),
                    16.0F, 14.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifiers.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, setCompositionLocalMap, rowLocalMap);
            ComposeHelpers.setKeyAndInit(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl,
                    applyOnDeactivated);
            Updaters.set(composerImpl, setModifier, rowMaterialized);
            long white = Color.white;
            // The title takes all remaining width with 8 end padding, leaving the 22-size icon at
            // the row's end. dirty << 18 & 0x1c00000 moves textStyle's slot from bits 4-6 to bits
            // 22-24 of the text call's flags.
            Texts.text(title, Padding.paddingEdges(new WeightModifier(1.0F, true), 0.0F, 0.0F, 8.0F, 0.0F, 11), white,
                    null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 384,
                    dirty << 18 & 0x1c00000 | 0x6d80, 102392);
            Icons.icon(IconVectors.cardTrailingIcon(), null, Sizes.size(modifierCompanion, 22.0F), white, composerImpl,
                    3504, 0);
            // The first end closes the row node and the second closes the card box.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block gets the arguments in its own order, with variant index 9.
            scope.block = new CardRestartBlock(changed, 9, modifier, kind, textStyle, onClick);
        }
    }

    /**
     * Owns the state of the full project list screen: it loads the projects, builds the handlers
     * and passes everything to ProjectContent. The six parameters use slots 1-3 through 16-18 of
     * dirty.
     */
    public static final void ProjectListScreen(boolean enabled, Function1 onProjectSelected, Function0 onPrimary,
            Function0 onSecondary, Function1 onProjectAction, Function0 onCreate, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(808839963);
        int dirty = changed | (composerImpl.changedBoolean(enabled) ? 4 : 2)
                | (composerImpl.changedInstance(onProjectSelected) ? 32 : 16)
                | (composerImpl.changedInstance(onPrimary) ? 256 : 128)
                | (composerImpl.changedInstance(onSecondary) ? 2048 : 1024)
                | (composerImpl.changedInstance(onProjectAction) ? 16384 : 8192)
                | (composerImpl.changedInstance(onCreate) ? 131072 : 65536);
        // Always true; it only stands in for the result of the onSecondary slot check below.
        boolean matched = true;
        // 0x12493 selects bit 0 plus the low bit of each of the six slots, and 74898 (0x12492)
        // means all six are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // With no inputs, the saveable kind state is never reset by a key change. It is only
            // restored after recreation or created by the remembered initializer.
            Object[] inputs = new Object[0];
            Object initializer = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (initializer == empty) {
                initializer = new StateInitializer(13);
                composerImpl.updateRememberedValue(initializer);
            }
            MutableState kindState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) initializer,
                    composerImpl, 48);
            Object selectionHolder = composerImpl.rememberedValue();
            if (selectionHolder == empty) {
                // The selection starts at 0 and is remembered for the life of this composition.
                selectionHolder = new MutableIntState(0);
                composerImpl.updateRememberedValue(selectionHolder);
            }
            MutableIntState selection = (MutableIntState) selectionHolder;
            Object bannerHolder = composerImpl.rememberedValue();
            if (bannerHolder == empty) {
                bannerHolder = SnapshotStates.mutableStateOf(null);
                composerImpl.updateRememberedValue(bannerHolder);
            }
            MutableState bannerState = (MutableState) bannerHolder;
            Object listStateHolder = composerImpl.rememberedValue();
            if (listStateHolder == empty) {
                listStateHolder = new ProjectListState();
                composerImpl.updateRememberedValue(listStateHolder);
            }
            ProjectListState listState = (ProjectListState) listStateHolder;
            Object scrollStateHolder = composerImpl.rememberedValue();
            if (scrollStateHolder == empty) {
                scrollStateHolder = new ScrollState();
                composerImpl.updateRememberedValue(scrollStateHolder);
            }
            ScrollState scrollState = (ScrollState) scrollStateHolder;
            Object storageHolder = composerImpl.rememberedValue();
            if (storageHolder == empty) {
                // Created once with the application context. The remembered object therefore holds
                // no reference to the screen's own Context, and requireNonNull throws if that
                // context is null.
                storageHolder = new LegacyStorage(Objects.requireNonNull(context.getApplicationContext()));
                composerImpl.updateRememberedValue(storageHolder);
            }
            LegacyStorage storage = (LegacyStorage) storageHolder;
            // The count is collected from a shared flow and later used as a key for the loading
            // effect.
            State countState = FlowStates.collectAsState(ProjectCounts.countFlow, composerImpl);
            Object projectsHolder = composerImpl.rememberedValue();
            if (projectsHolder == empty) {
                projectsHolder = SnapshotStates.mutableStateOf(EmptyList.INSTANCE);
                composerImpl.updateRememberedValue(projectsHolder);
            }
            MutableState projectsState = (MutableState) projectsHolder;
            State repairingState = FlowStates.collectAsState(LegacyProjects.repairingFlow, composerImpl);
            Long count = ((Number) countState.getValue()).longValue();
            Boolean repairing = (Boolean) repairingState.getValue();
            // The load task is rebuilt when the repair State instance or the storage instance
            // changes. It writes the loaded list into projectsState.
            boolean changedLoad = composerImpl.changed(repairingState) | composerImpl.changedInstance(storage);
            Object loadTask = composerImpl.rememberedValue();
            if (changedLoad || loadTask == empty) {
                loadTask = new ProjectLoadTask(repairingState, storage, projectsState, null, 3);
                composerImpl.updateRememberedValue(loadTask);
            }
            // Reloads the project list whenever the count or the repair state changes
            Effects.launchedEffect(count, repairing, (Function2) loadTask, composerImpl);
            Grid grid = GridStates.rememberGrid(composerImpl);
            // Four when at least one project has been loaded, three while the list is empty. This
            // count goes to rememberOffsetState.
            int spanCount = !((List) projectsState.getValue()).isEmpty() ? 4 : 3;
            boolean changedKind = composerImpl.changed(kindState);
            Object kindSetter = composerImpl.rememberedValue();
            if (changedKind || kindSetter == empty) {
                // A remembered setter that writes to kindState. It is rebuilt only if the state
                // object itself changes.
                kindSetter = new StateLambda(kindState, 5);
                composerImpl.updateRememberedValue(kindSetter);
            }
            Function2 offsetHandler = rememberOffsetState(grid, spanCount, 16.0F, (Function1) kindSetter, composerImpl,
                    384);
            // Uses the slots already in dirty instead of new slot reads. A slot equal to 0b100
            // (16384 for onProjectAction, 256 for onPrimary, 32 for onProjectSelected, 2048 for
            // onSecondary) means that callback changed. Because matched is true, the fourth term
            // equals (dirty & 0x1c00) == 2048.
            boolean changedHandler = (0xe000 & dirty) == 16384 | (dirty & 0x380) == 256 | (dirty & 0x70) == 32
                    | ((dirty & 0x1c00) != 2048 ? false : matched) | composerImpl.changed(kindState)
                    | composerImpl.changed(offsetHandler);
            Object actionHolder = composerImpl.rememberedValue();
            if (changedHandler || actionHolder == empty) {
                // The handler captures the callbacks, the loaded projects, the offset handler and
                // the kind state. It becomes the onAction passed to ProjectContent.
                ProjectActionHandler handler = new ProjectActionHandler(onProjectAction, projectsState, onPrimary,
                        onProjectSelected, onSecondary, offsetHandler, kindState);
                composerImpl.updateRememberedValue(handler);
                actionHolder = handler;
            }
            Function1 onAction = (Function1) actionHolder;
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            // The status-bar top padding is read here and passed down as topInset.
            float topInset = InsetsPadding.asPaddingValues(InsetsHolder.current(composerImpl).statusBars, composerImpl)
                    .calculateTopPadding();
            ProjectKind kind = (ProjectKind) kindState.getValue();
            int selectedIndex = selection.getIntValue();
            BannerState banner = (BannerState) bannerState.getValue();
            Object bannerSetter = composerImpl.rememberedValue();
            if (bannerSetter == empty) {
                bannerSetter = new StateLambda(bannerState, 6);
                composerImpl.updateRememberedValue(bannerSetter);
            }
            // dirty << 3 & 0x70 moves enabled to slot 1, dirty << 12 & 0x70000 moves
            // onProjectSelected to onOpen's slot, and dirty << 3 & 0x380000 moves onCreate to bits
            // 19-21. 0x6000000 marks onBannerChange's slot 0b11, so ProjectContent does not probe
            // the remembered setter.
            ProjectContent(kind, enabled, selectedIndex, listState, scrollState, onProjectSelected, onCreate, banner,
                    (Function1) bannerSetter, onAction, Padding.paddingValues(0.0F, 16.0F, 0.0F, 16.0F, 5), false,
                    topInset, grid, composerImpl, dirty << 12 & 0x70000 | (dirty << 3 & 0x70 | 0x6000000) | dirty << 3 & 0x380000);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Variant index 1 of the list-screen block, with the original changed value.
            scope.block = new ListScreenRestartBlock(enabled, onProjectSelected, onPrimary, onSecondary,
                    onProjectAction, onCreate, changed, 1);
        }
    }

    /**
     * A rounded, clickable card row: a 64-size thumbnail with 12-radius corners, a 12 spacer, a
     * weighted column with the title and kind label, and a trailing chevron.
     */
    public static final void ProjectInfoCard(ProjectSummary summary, Modifier modifier, Function0 onClick,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1089214024);
        // Three slots: summary by instance, modifier by equality, onClick by instance. 0x93 with
        // 146 is the all-unchanged test for these three.
        int dirty = changed | (composerImpl.changedInstance(summary) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier clipped = Clips.clip(modifier, Shapes.roundedCorner(16.0F));
            CompositionLocal colorSchemeLocal = ColorSchemeLocals.localColorScheme;
            long background = ((ColorScheme) composerImpl.consume(colorSchemeLocal)).infoCardBackground;
            Shape rectangle = Visuals.rectangleShape;
            // The 12 padding is applied after the click modifier, so the whole padded card,
            // including the padding, reacts to taps.
            Modifier cardModifier = Padding.paddingAll(
                    Clickables.clickable(ScreenParts.background(clipped, background, rectangle), false, null, null,
                            onClick, 15),
                    12.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updaters.set(composerImpl, setCompositionLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updaters.setKey(composerImpl, boxedKeyHash, setCompositeKeyHash);
            NodeAction applyOnDeactivated = NodeSetters.applyOnDeactivatedNodeAssertion;
            Updaters.initNode(composerImpl, applyOnDeactivated);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composerImpl, setModifier, materialized);
            // The thumbnail painter is remembered per summary by a shared helper that
            // ProjectListRow also uses.
            ImagePainter thumbnail = ProjectHelpers.rememberThumbnail(summary, composerImpl);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiComponents.thumbnailImage(thumbnail, null,
                    ScreenParts.background(Clips.clip(Sizes.size(modifierCompanion, 64.0F), Shapes.roundedCorner(12.0F)),
                            ((ColorScheme) composerImpl.consume(colorSchemeLocal)).thumbnailBackground, rectangle),
                    ContentScales.crop, composerImpl, 1572912, 1976);
            Spacers.spacer(composerImpl, Sizes.width(modifierCompanion, 12.0F));
            // Weight 1 with fill lets the text column take the width left between the thumbnail
            // and the chevron.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, setCompositionLocalMap, columnLocalMap);
            ComposeHelpers.setKeyAndInit(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl,
                    applyOnDeactivated);
            Updaters.set(composerImpl, setModifier, columnMaterialized);
            String title = summary.title;
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyLocal)).titleStyle;
            Texts.text(title, null, 0L, null, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, titleStyle, composerImpl, 1572864, 24960, 110526);
            // The caption text depends on the kind; see kindLabel.
            String label = kindLabel(summary, composerImpl);
            TextStyle captionStyle = ((Typography) composerImpl.consume(typographyLocal)).captionStyle;
            Texts.text(label, null, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).secondaryContent, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composerImpl, 0, 24576,
                    114682);
            // Closes the text column. The chevron that follows is placed in the outer row.
            composerImpl.end(true);
            Icons.icon(Effects.trailingChevron(), null, null,
                    ((ColorScheme) composerImpl.consume(colorSchemeLocal)).secondaryContent, composerImpl, 48, 4);
            // Closes the outer row node opened for the card.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardRestartBlock(summary, modifier, onClick, changed, 14);
        }
    }

    /**
     * A flat full-width clickable row padded 20 by 8, with a 56-size thumbnail (radius 10), a 14
     * spacer, a weighted title and label column, and a chevron. Unlike ProjectInfoCard, it has no
     * card background or outer clip.
     */
    public static final void ProjectListRow(ProjectSummary summary, Function0 onClick, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1130665947);
        int dirty = (composerImpl.changedInstance(summary) ? 4 : 2) | changed
                | (composerImpl.changedInstance(onClick) ? 32 : 16);
        // 0x13 and 18 form the unchanged test for the summary and onClick slots, the same as in
        // ProjectTypeHeader.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = Padding.paddingSymmetric(
                    Clickables.clickable(Sizes.fillMaxWidth(modifierCompanion, 1.0F), false, null, null, onClick, 15),
                    20.0F, 8.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composerImpl, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            Updaters.set(composerImpl, setCompositionLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            Updaters.setKey(composerImpl, boxedKeyHash, setCompositeKeyHash);
            NodeAction applyOnDeactivated = NodeSetters.applyOnDeactivatedNodeAssertion;
            Updaters.initNode(composerImpl, applyOnDeactivated);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(composerImpl, setModifier, materialized);
            ImagePainter thumbnail = ProjectHelpers.rememberThumbnail(summary, composerImpl);
            Modifier thumbnailModifier = Clips.clip(Sizes.size(modifierCompanion, 56.0F), Shapes.roundedCorner(10.0F));
            CompositionLocal colorSchemeLocal = ColorSchemeLocals.localColorScheme;
            UiComponents.thumbnailImage(thumbnail, null,
                    ScreenParts.background(thumbnailModifier,
                            ((ColorScheme) composerImpl.consume(colorSchemeLocal)).thumbnailBackground,
                            Visuals.rectangleShape),
                    ContentScales.crop, composerImpl, 1572912, 1976);
            Spacers.spacer(composerImpl, Sizes.width(modifierCompanion, 14.0F));
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifiers.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, setCompositionLocalMap, columnLocalMap);
            ComposeHelpers.setKeyAndInit(columnKeyHash, composerImpl, setCompositeKeyHash, composerImpl,
                    applyOnDeactivated);
            Updaters.set(composerImpl, setModifier, columnMaterialized);
            String title = summary.title;
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) composerImpl.consume(typographyLocal)).titleStyle;
            Texts.text(title, null, 0L, null, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, titleStyle, composerImpl, 1572864, 24576, 114622);
            String label = kindLabel(summary, composerImpl);
            TextStyle captionStyle = ((Typography) composerImpl.consume(typographyLocal)).captionStyle;
            Texts.text(label, null, ((ColorScheme) composerImpl.consume(colorSchemeLocal)).secondaryContent, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 0,
                    131066);
            // Closes the column; the final end closes the row node.
            composerImpl.end(true);
            Icons.icon(Effects.trailingChevron(), null, null,
                    ((ColorScheme) composerImpl.consume(colorSchemeLocal)).secondaryContent, composerImpl, 48, 4);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SummaryRestartBlock(summary, onClick, changed, 21);
        }
    }

    /**
     * Wraps the kind-dependent header content in a full-width surface coloured with the scheme's
     * header background.
     */
    public static final void ProjectBackground(ProjectKind kind, Function1 onKindChange, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1750310123);
        int dirty = (composerImpl.changedInt(kind.ordinal()) ? 4 : 2) | changed
                | (composerImpl.changedInstance(onKindChange) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long background = ((ColorScheme) composerImpl.consume(ColorSchemeLocals.localColorScheme)).headerBackground;
            Surfaces.surface(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, background, 0L, 0.0F, 0.0F,
                    ComposableLambdas.rememberLambda(2128659568, new ProjectKindLambda(kind, onKindChange),
                            composerImpl),
                    composerImpl, 12582918, 122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProjectKindLambda(kind, onKindChange, changed, 1);
        }
    }

    /**
     * A lighter form of ProjectListScreen. It has no storage, loading or selection, and it passes
     * a fixed selectedIndex of 0 and smaller padding to ProjectContent.
     */
    public static final void ProjectsSection(boolean enabled, Function1 onOpen, Function0 onCreate, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1538283422);
        int dirty = changed | (composerImpl.changedBoolean(enabled) ? 4 : 2)
                | (composerImpl.changedInstance(onOpen) ? 32 : 16)
                | (composerImpl.changedInstance(onCreate) ? 256 : 128);
        // Three slots here: enabled, onOpen and onCreate. 0x493 with 1170 is their all-unchanged
        // test.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object initializer = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (initializer == empty) {
                initializer = new StateInitializer(12);
                composerImpl.updateRememberedValue(initializer);
            }
            MutableState kindState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) initializer,
                    composerImpl, 48);
            Object bannerHolder = composerImpl.rememberedValue();
            if (bannerHolder == empty) {
                bannerHolder = SnapshotStates.mutableStateOf(null);
                composerImpl.updateRememberedValue(bannerHolder);
            }
            MutableState bannerState = (MutableState) bannerHolder;
            Object listStateHolder = composerImpl.rememberedValue();
            if (listStateHolder == empty) {
                listStateHolder = new ProjectListState();
                composerImpl.updateRememberedValue(listStateHolder);
            }
            ProjectListState listState = (ProjectListState) listStateHolder;
            Object scrollStateHolder = composerImpl.rememberedValue();
            if (scrollStateHolder == empty) {
                scrollStateHolder = new ScrollState();
                composerImpl.updateRememberedValue(scrollStateHolder);
            }
            ScrollState scrollState = (ScrollState) scrollStateHolder;
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            float topInset = InsetsPadding.asPaddingValues(InsetsHolder.current(composerImpl).statusBars, composerImpl)
                    .calculateTopPadding();
            Grid grid = GridStates.rememberGrid(composerImpl);
            boolean changedKind = composerImpl.changed(kindState);
            Object kindSetter = composerImpl.rememberedValue();
            if (changedKind || kindSetter == empty) {
                kindSetter = new StateLambda(kindState, 3);
                composerImpl.updateRememberedValue(kindSetter);
            }
            // The flags 432 (0x1b0) set the count and spacing slots to 0b11. With count at 0x30,
            // rememberOffsetState skips probing count, because (0x30 ^ 0x30) is 0 and 0x30 is not
            // 32.
            Function2 offsetHandler = rememberOffsetState(grid, 1, 8.0F, (Function1) kindSetter, composerImpl, 432);
            ProjectKind kind = (ProjectKind) kindState.getValue();
            BannerState banner = (BannerState) bannerState.getValue();
            Object bannerSetter = composerImpl.rememberedValue();
            if (bannerSetter == empty) {
                bannerSetter = new StateLambda(bannerState, 4);
                composerImpl.updateRememberedValue(bannerSetter);
            }
            Function1 onBannerChange = (Function1) bannerSetter;
            // The handler wraps the offset handler and the kind state. It is rebuilt when either
            // instance changes.
            boolean changedHandler = composerImpl.changed(kindState) | composerImpl.changed(offsetHandler);
            Object handlerHolder = composerImpl.rememberedValue();
            if (changedHandler || handlerHolder == empty) {
                handlerHolder = new OffsetHandler(offsetHandler, kindState, 0);
                composerImpl.updateRememberedValue(handlerHolder);
            }
            // 0x6000180 marks the fixed selectedIndex slot (bits 7-9) and onBannerChange as 0b11.
            // The two dirty << 12 terms move onOpen from bits 4-6 to 16-18 and onCreate from 7-9
            // to 19-21.
            ProjectContent(kind, enabled, 0, listState, scrollState, onOpen, onCreate, banner, onBannerChange,
                    (Function1) handlerHolder, Padding.paddingValues(0.0F, 8.0F, 0.0F, 16.0F, 5), false, topInset,
                    grid, composerImpl, dirty << 3 & 0x70 | 0x6000180 | 0x70000 & dirty << 12 | 0x380000 & dirty << 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestartBlock(enabled, onOpen, onCreate, changed, 3);
        }
    }

    /**
     * Builds the caption for a summary from the kind the helper derives from it. Ordinal 0 formats
     * rows and columns, ordinal 2 formats the slide count, and any other ordinal uses the plain
     * design string.
     */
    public static final String kindLabel(ProjectSummary summary, Composer composer) {
        int ordinal = ProjectHelpers.kindOf(summary).ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The helper wraps the plain string lookup in its own group, so each of the three
                // branches occupies a distinct group.
                return ComposeHelpers.groupedString(composerImpl, 1966896784, R.string.project_kind_design,
                        composerImpl, false);
            }
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1966894526);
            // The carousel string gets a single argument, for example a slideCount of 5 as its
            // only format value.
            String label = StringResources.getStringWithArgs(R.string.project_kind_carousel,
                    new Object[]{summary.slideCount}, composerImpl);
            composerImpl.end(false);
            return label;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1966891525);
        // The arguments go in rows-then-columns order, for example rows 3 and columns 2.
        String label = StringResources.getStringWithArgs(R.string.project_kind_grid,
                new Object[]{summary.rows, summary.columns}, composerImpl);
        composerImpl.end(false);
        return label;
    }

    /**
     * Returns a remembered handler built from the grid, an item count, the spacing in pixels and
     * the latest callback. It is rebuilt only when the grid, the count or the pixel spacing
     * changes.
     */
    public static final Function2 rememberOffsetState(Grid grid, int count, float spacing, Function1 onOffsetChange,
            Composer composer, int changed) {
        CompositionLocal densityLocal = UiLocals.localDensity;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Spacing is converted with the current density. For example, 16 at density 2.0 gives 32,
        // and a density change with the same dp value still rebuilds the handler.
        int spacingPx = ((Density) composerImpl.consume(densityLocal)).roundToPx(spacing);
        // Wrapping the callback in updated state lets the handler read the newest lambda without
        // being rebuilt when only the callback changes.
        MutableState callbackState = SnapshotStates.rememberUpdatedState(onOffsetChange, composerImpl);
        boolean changedGrid = composerImpl.changed(grid);
        // count is probed only when the caller left its slot unknown; it is treated as changed
        // outright when the slot is 0b10 (32). For example, flags 384 leave the slot at 0, so (0 ^
        // 0x30) = 48 > 32 and changedInt runs. The grid and pixel checks are joined with | so
        // their slot reads always happen.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changedInt(count) || (changed & 0x30) == 32)
                | changedGrid | composerImpl.changedInt(spacingPx);
        Object handler = composerImpl.rememberedValue();
        if (invalid || handler == ComposerCompanion.empty) {
            handler = new OffsetStateHandler(grid, count, spacingPx, callbackState);
            composerImpl.updateRememberedValue(handler);
        }
        // On first composition the slot holds the empty marker, so a handler is always created
        // then.
        return (Function2) handler;
    }
}
