/*
 * Builds the panorama editor screen as one composable body: a header, an image area that shows the
 * chosen bitmap in one of two frame modes, an optional slide strip, and a column of controls for
 * applying, picking slides, shape and height. The shared holders passed to the constructor are
 * read here and handed to remembered callbacks and draw lambdas, so a drag, a tap or a slider
 * change writes the same state that the next composition reads. The layout size reported by the
 * image box's resize callback feeds back into containerSize, which sets the height scale, the
 * maximum scroll offset and the strip geometry. Each node and group opened on the composer must be
 * closed in the same nesting order, and remembered slots must be visited in the same order on
 * every pass.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

/**
 * Composable content lambda taking the scaffold padding, the composer and the change bits; every
 * field is captured state shared with the callbacks it creates, so the class itself holds no logic
 * beyond invoke.
 */
public final class PanoramaEditorContent implements ThreeArgFunction {
    /**
     * Holds the Bitmap being edited; null means no image yet, which disables the toggle and apply
     * buttons and changes the loading overlay.
     */
    public final MutableState2 bitmapState;
    public final String headerText;
    /**
     * Reference height that the measured container height is divided by in fill mode; a value of
     * zero or less forces the scale to 1.
     */
    public final float baseHeight;
    /**
     * Reference width; the frame and scroll limits are computed as this width times the height
     * scale.
     */
    public final float baseWidth;
    /**
     * Packed size written through the image box's resize callback; only its low 32 bits (the
     * height) are read here.
     */
    public final MutableState2 containerSize;
    public final Modifier4 imageModifier;
    /**
     * Boolean selecting the frame mode: false gives the aspect-ratio frame, true gives the
     * fill-size canvas plus the slide strip.
     */
    public final MutableState2 fillHeightState;
    /**
     * Horizontal scroll position shared by the fill-mode drag handler, the strip drag handler, the
     * slide click actions and the window indicator.
     */
    public final FloatHolder scrollOffset;
    /**
     * Number of slides; it divides the scaled width into equal slide widths and is the numerator
     * of the frame's aspect ratio.
     */
    public final IntHolder slideCount;
    /**
     * Current height ratio; the denominator of the frame's aspect ratio and the value shown by the
     * height slider.
     */
    public final FloatHolder heightRatio;
    public final FloatHolder offsetY;
    public final FloatHolder scale;
    public final MutableState2 cropState;
    public final MutableState2 loadingState;
    /**
     * Slide and preview lists passed on, never read here, to the apply action, the slide list
     * content, the shape row and the slider finish callback.
     */
    public final ItemList slides;
    public final ItemList slidePreviews;
    public final IntHolder selectedSlide;

    /**
     * Stores the references only; because the holders are shared, writes made by callbacks are
     * seen by later compositions of this lambda.
     */
    public PanoramaEditorContent(MutableState2 bitmapState, String headerText, float baseHeight, float baseWidth,
            MutableState2 containerSize, Modifier4 imageModifier, MutableState2 fillHeightState, FloatHolder scrollOffset,
            IntHolder slideCount, FloatHolder heightRatio, FloatHolder offsetY, FloatHolder scale, MutableState2 cropState,
            MutableState2 loadingState, ItemList slides, ItemList slidePreviews, IntHolder selectedSlide) {
        this.bitmapState = bitmapState;
        this.headerText = headerText;
        this.baseHeight = baseHeight;
        this.baseWidth = baseWidth;
        this.containerSize = containerSize;
        this.imageModifier = imageModifier;
        this.fillHeightState = fillHeightState;
        this.scrollOffset = scrollOffset;
        this.slideCount = slideCount;
        this.heightRatio = heightRatio;
        this.offsetY = offsetY;
        this.scale = scale;
        this.cropState = cropState;
        this.loadingState = loadingState;
        this.slides = slides;
        this.slidePreviews = slidePreviews;
        this.selectedSlide = selectedSlide;
    }

    /**
     * Emits the whole screen for one composition pass, or skips it when the change bits say
     * nothing relevant changed; returns the Unit instance in both cases.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ScaffoldPadding padding = (ScaffoldPadding) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // One column arrangement and alignment pair is reused for the outer, panel and controls
        // columns.
        Alignment2 columnAlignment = Alignments.columnAlignment;
        Arrangement2 columnArrangement = Preconditions3.columnArrangement;
        // When bits 1 and 2 are both clear the padding's status is unknown, so the composer is
        // asked and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) composer).changedObject(padding) ? 4 : 2;
        }
        // Work is skipped only when the masked bits equal exactly 18: padding marked unchanged
        // (2), bit 16 set and bit 1 clear; any other combination renders.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        UiComposerImpl comp = (UiComposerImpl) composer;
        if (comp.shouldExecute(forceFlag, shouldRun)) {
            MutableState2 bitmapHolder = this.bitmapState;
            // Read once and reused below so every branch of this pass sees the same bitmap.
            Bitmap currentBitmap = (Bitmap) bitmapHolder.getValue();
            TextMeasurerRef measurer = ObservableList.rememberMeasurer(comp);
            // 12 sp label style in the label colour and weight, handed to both frame draw
            // callbacks for drawing text on the image.
            TextStyleSpec labelStyle = new TextStyleSpec(ColorUtils.labelColor, TextUnits.sp(12), FontWeights.labelWeight,
                    null, null, 0L, null, null, null, 0, 0L, 16777208);
            FillModifier empty = FillModifier.empty;
            // Outer column fills the available size and then insets by the scaffold padding so
            // content clears the bars.
            Modifier4 paddedModifier = PaddingUtils.paddingValues(ColorModifiers.fillSize(empty, 1.0F), padding);
            ColumnLayoutPolicy outerPolicy = ColumnMeasurePolicy.create(columnArrangement, columnAlignment, comp, 0);
            int outerHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap outerLocals = comp.currentLocalMap();
            Modifier4 outerModifier = LayoutPart.materialize(comp, paddedModifier);
            NodeFactory factory = ComposeKeys.constructor;
            // On the first composition a node is created from the factory; on later passes the
            // existing node is reused, and the setters below apply policy, locals, key hash,
            // attach hook and modifier in that order to either one.
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.set(comp, setPolicy, outerPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeUpdater.set(comp, setLocals, outerLocals);
            Integer outerHashKey = outerHash;
            NodeSetter setHash = ComposeKeys.setCompositeKeyHash;
            ComposeUpdater.setHash(comp, outerHashKey, setHash);
            NodeHook attachHook = ComposeKeys.attachHook;
            ComposeUpdater.runHook(comp, attachHook);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.set(comp, setModifier, outerModifier);
            String header = this.headerText;
            // A null header is shown as an empty line rather than failing.
            String headerLabel = header == null ? "" : header;
            TextStyleSpec bodyStyle = ((ComposeSlots) comp.consume(TypographyKeys.localTypography)).bodyStyle;
            LocalKey colorsKey = StyleKeys.localColors;
            long textColor = ((ColorValue) comp.consume(colorsKey)).textColor;
            // Header spans the full width with 16 horizontal and 4 vertical padding, in the body
            // style and theme text colour.
            TextBlock.text(headerLabel, PaddingUtils.paddingSymmetric(ColorModifiers.fillWidth(empty, 1.0F), 16.0F, 4.0F),
                    textColor, null, 0L, null, null, null, 0L, null, new ScopeValue(3), 0L, 0,
                    false, 1, 0, null, bodyStyle, comp, 48, 24576, 113656);
            Modifier4 panelBase = SizeModifiers.bounded(ColorModifiers.fillWidth(empty, 1.0F));
            long panelColor = ((ColorValue) comp.consume(colorsKey)).panelColor;
            ShapeSpec rectangle = BasicShapes.rectangle;
            // Panel column gets the theme panel colour on a rectangle behind the image box, strip
            // and their overlays.
            Modifier4 panelModifier = BrightnessIconCache.background(panelBase, panelColor, rectangle);
            ColumnLayoutPolicy panelPolicy = ColumnMeasurePolicy.create(columnArrangement, columnAlignment, comp, 0);
            int panelHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap panelLocals = comp.currentLocalMap();
            Modifier4 panelMaterialized = LayoutPart.materialize(comp, panelModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, panelPolicy);
            ComposeUpdater.set(comp, setLocals, panelLocals);
            ComposeHelpers.updateKeyHash(panelHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, panelMaterialized);
            Modifier4 imageBoxBase = SizeModifiers.bounded(ColorModifiers.fillWidth(empty, 1.0F));
            // On the first pass rememberedValue returns the empty marker, so the callback built
            // around containerSize is created and stored; later passes reuse it, keeping the
            // resize listener stable.
            Object sizeCallback = comp.rememberedValue();
            MutableState2 sizeState = this.containerSize;
            EmptyName emptyMarker = ComposerConstants.empty;
            if (sizeCallback == emptyMarker) {
                sizeCallback = new BlurIconCache2(sizeState, 19);
                comp.updateRememberedValue(sizeCallback);
            }
            // Resizing the image box reports through this callback, which is the source of the
            // containerSize value read a few lines below.
            Modifier4 imageBoxModifier = ModifierBuilders.onResize(imageBoxBase, (Callback1) sizeCallback);
            BoxAlignment boxAlignment = Alignments.boxAlignment;
            ReadState sizeReader = sizeState;
            BoxLayoutPolicy imageBoxPolicy = ComposeUtils.boxPolicy(boxAlignment, false);
            int imageBoxHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap imageBoxLocals = comp.currentLocalMap();
            Modifier4 imageBoxMaterialized = LayoutPart.materialize(comp, imageBoxModifier);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, imageBoxPolicy);
            ComposeUpdater.set(comp, setLocals, imageBoxLocals);
            ComposeHelpers.updateKeyHash(imageBoxHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, imageBoxMaterialized);
            // Measured container height sits in the low 32 bits of the packed size
            float measuredHeight = (int) (((FloatPair) sizeReader.getValue()).packed & 0xffffffffL);
            MutableState2 fillHeight = this.fillHeightState;
            boolean fillHeightOn = (Boolean) fillHeight.getValue();
            float referenceHeight = this.baseHeight;
            float heightScale;
            // Only fill mode scales; for example measured height 1200 with base height 800 gives
            // 1.5, while fill off or base height 0 gives 1.
            if (fillHeightOn && referenceHeight > 0.0F) {
                heightScale = measuredHeight / referenceHeight;
            } else {
                heightScale = 1.0F;
            }
            float width = this.baseWidth;
            // Extra width the scaled image has beyond the frame; width 1000 at scale 1.5 gives
            // 1500 − 1000 = 500, and a scale below 1 would go negative and is clamped to 0.
            float maxOffset = width * heightScale - width;
            if (maxOffset < 0.0F) {
                maxOffset = 0.0F;
            }
            Float maxOffsetKey = maxOffset;
            // The change check runs before rememberedValue so the slots are visited in the same
            // order on every pass; the effect object is rebuilt when the limit moves.
            boolean maxOffsetChanged = comp.changedFloat(maxOffset);
            Object clampEffect = comp.rememberedValue();
            FloatHolder offset = this.scrollOffset;
            if (maxOffsetChanged || clampEffect == emptyMarker) {
                clampEffect = new OffsetClampEffect(maxOffset, offset, null);
                comp.updateRememberedValue(clampEffect);
            }
            // Launched effect keyed by maxOffset, so it restarts with the new limit and the scroll
            // offset holder whenever the computed maximum changes.
            FrameDrawer2.launchedEffect(comp, (SuspendCallback2) clampEffect, maxOffsetKey);
            // fillHeight is read again here; reading the state during composition also ties this
            // pass to later toggles.
            boolean fillHeightNow = (Boolean) fillHeight.getValue();
            Modifier4 baseImageModifier = this.imageModifier;
            IntHolder slideCountHolder = this.slideCount;
            FloatHolder heightRatioHolder = this.heightRatio;
            FloatHolder offsetYHolder = this.offsetY;
            FloatHolder scaleHolder = this.scale;
            MutableState2 cropHolder = this.cropState;
            // Aspect-ratio mode: the frame spans the width with ratio slideCount / heightRatio,
            // for example 3 slides at ratio 1.25 give 2.4.
            if (!fillHeightNow) {
                comp.startReplaceGroup(-715458441);
                Modifier4 frameModifier = ClipModifiers.clipContent(PaddingUtils2.aspectRatio(
                        ColorModifiers.fillWidth(baseImageModifier, 1.0F),
                        slideCountHolder.intValue() / heightRatioHolder.floatValue(), false));
                // Pointer input restarts its handler when the bitmap, width or reference height in
                // these keys changes.
                Object[] frameKeys = new Object[]{currentBitmap, width, referenceHeight};
                // Non-short-circuit | makes both change checks run every pass, keeping slot order
                // fixed; with || a true first check would skip the second.
                boolean frameChanged = comp.changedFloat(width) | comp.changedFloat(referenceHeight);
                Object dragHandler = comp.rememberedValue();
                if (frameChanged || dragHandler == emptyMarker) {
                    dragHandler = new PointerDragHandler2(width, referenceHeight, offsetYHolder, scaleHolder, cropHolder,
                            bitmapHolder);
                    comp.updateRememberedValue(dragHandler);
                }
                // Draws the clipped frame on the theme canvas colour, with the drag handler
                // attached and a remembered content lambda holding the bitmap, crop and offset
                // state, measurer and label style.
                ComposeUtils2.panel(PointerModifiers.pointerInput(frameModifier, frameKeys, (PointerInputEventHandler) dragHandler),
                        null, ((ColorValue) comp.consume(colorsKey)).canvasColor, 0L, 0.0F, 0.0F,
                        ComposableLambdas.rememberLambda(-1922684798, new FrameDrawer(width, referenceHeight, cropHolder,
                                offsetYHolder, slideCountHolder, measurer, labelStyle, currentBitmap), comp),
                        comp, 12582912, 122);
                comp.endGroup(false);
            } else {
                // Fill mode: the canvas fills the box and is clipped, and heightScale joins the
                // keys because the drag handler and drawing depend on it.
                comp.startReplaceGroup(-713832522);
                Modifier4 frameModifier = EdgeModifiers.clipped(ClipModifiers.clipContent(
                        ColorModifiers.fillSize(baseImageModifier, 1.0F)));
                Object[] frameKeys = new Object[]{currentBitmap, width, referenceHeight, heightScale};
                boolean frameChanged = comp.changedFloat(heightScale) | comp.changedFloat(width)
                        | comp.changedFloat(referenceHeight);
                Object dragHandler = comp.rememberedValue();
                if (frameChanged || dragHandler == emptyMarker) {
                    dragHandler = new PointerDragHandler3(heightScale, width, referenceHeight, offsetYHolder, scaleHolder,
                            offset, cropHolder, bitmapHolder);
                    comp.updateRememberedValue(dragHandler);
                }
                Modifier4 canvasModifier = PointerModifiers.pointerInput(frameModifier, frameKeys,
                        (PointerInputEventHandler) dragHandler);
                // The draw callback is rebuilt when the bitmap, width, reference height, scale or
                // text measurer changes; each check runs because of the single |.
                boolean drawChanged = comp.changedInstance(currentBitmap) | comp.changedFloat(width)
                        | comp.changedFloat(referenceHeight) | comp.changedFloat(heightScale) | comp.changedObject(measurer);
                Object drawCallback = comp.rememberedValue();
                if (drawChanged || drawCallback == emptyMarker) {
                    drawCallback = new PanoramaEditorContent3(currentBitmap, width, referenceHeight, heightScale,
                            offsetYHolder, cropHolder, slideCountHolder, offset, measurer, labelStyle);
                    comp.updateRememberedValue(drawCallback);
                }
                // Canvas draws through the remembered callback, which also receives the scroll
                // offset and slide count holders.
                Composer2.canvas(0, comp, (Callback1) drawCallback, canvasModifier);
                comp.endGroup(false);
            }
            // When not loading and a bitmap exists an empty group is emitted, keeping the group
            // structure stable so the overlay can appear without shifting later slots.
            if (!(Boolean) this.loadingState.getValue() && currentBitmap != null) {
                comp.startReplaceGroup(-736160458);
                comp.endGroup(false);
            } else {
                comp.startReplaceGroup(-712129506);
                Modifier4 overlayBase = ColorModifiers.fillSize(empty, 1.0F);
                Modifier4 overlayBackground;
                // With a bitmap the overlay dims it with the scrim colour at 32% alpha; without
                // one the overlay stays transparent, and the empty group keeps both branches the
                // same shape.
                if (currentBitmap != null) {
                    comp.startReplaceGroup(-438608789);
                    overlayBackground = BrightnessIconCache.background(empty,
                            ColorUtils.withAlpha(((ColorValue) comp.consume(colorsKey)).scrimColor, 0.32F), rectangle);
                    comp.endGroup(false);
                } else {
                    comp.startReplaceGroup(-438606636);
                    comp.endGroup(false);
                    overlayBackground = empty;
                }
                Modifier4 overlayModifier = overlayBase.then(overlayBackground);
                BoxLayoutPolicy overlayPolicy = ComposeUtils.boxPolicy(boxAlignment, false);
                int overlayHash = Long.hashCode(comp.compoundKeyHash);
                LocalValueMap overlayLocals = comp.currentLocalMap();
                Modifier4 overlayMaterialized = LayoutPart.materialize(comp, overlayModifier);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                ComposeUpdater.set(comp, setPolicy, overlayPolicy);
                ComposeUpdater.set(comp, setLocals, overlayLocals);
                ComposeHelpers.updateKeyHash(overlayHash, comp, setHash, comp, attachHook);
                ComposeUpdater.set(comp, setModifier, overlayMaterialized);
                // Progress panel centered in the overlay box; the first endGroup below closes the
                // overlay node, the second its replace group.
                ComposeUtils2.panel(null, ExceptionUtil.circle, 0L, 0L, 6.0F, 4.0F, ListUtils2.progressContent, comp,
                        12804096, 77);
                comp.endGroup(true);
                comp.endGroup(false);
            }
            boolean hasBitmap = currentBitmap != null;
            BoxAlignment buttonAlignment = Alignments.buttonAlignment;
            // Toggle sits at the button alignment with 12 padding; its action is remembered once
            // since it only needs the fillHeight state reference, and it is enabled only when a
            // bitmap exists.
            Modifier4 toggleModifier = PaddingUtils.paddingAll(PaddingUtils3.instance.align(empty, buttonAlignment), 12.0F);
            Object toggleAction = comp.rememberedValue();
            if (toggleAction == emptyMarker) {
                toggleAction = new ClickFactory(fillHeight, 1);
                comp.updateRememberedValue(toggleAction);
            }
            ModifierBuilders.iconButton((Callback0) toggleAction, toggleModifier, hasBitmap, null, null,
                    ComposableLambdas.rememberLambda(217724802, new EditorScreen2(fillHeight, 16), comp), comp, 1572870, 56);
            // Closes the image box node opened with the resize modifier.
            comp.endGroup(true);
            // The slide strip exists only in fill mode; otherwise an empty replace group is
            // emitted.
            if ((Boolean) fillHeight.getValue()) {
                comp.startReplaceGroup(892677133);
                float stripScale;
                // Same formula as heightScale above: measured height over reference height, or 1
                // when the reference height is not positive.
                if (referenceHeight > 0.0F) {
                    stripScale = (int) (((FloatPair) sizeReader.getValue()).packed & 0xffffffffL) / referenceHeight;
                } else {
                    stripScale = 1.0F;
                }
                float scaledWidth = width * stripScale;
                float stripMaxOffset = scaledWidth - width;
                if (stripMaxOffset < 0.0F) {
                    stripMaxOffset = 0.0F;
                }
                // Each slide covers an equal share of the scaled width, and visibleEnd is the
                // right edge of the visible window; scaledWidth 1500 with 3 slides gives 500 each,
                // and offset 400 with width 1000 gives visibleEnd 1400.
                float slideWidth = scaledWidth / slideCountHolder.intValue();
                float visibleEnd = offset.floatValue() + width;
                // Strip width starts at 0 and is filled by the strip's resize callback; until it
                // is positive the window indicator below is not drawn.
                Object stripWidthHolder = comp.rememberedValue();
                if (stripWidthHolder == emptyMarker) {
                    stripWidthHolder = new IntHolder(0);
                    comp.updateRememberedValue(stripWidthHolder);
                }
                IntHolder stripWidth = (IntHolder) stripWidthHolder;
                // Strip is 44 tall, full width, with 12 horizontal and 8 vertical padding.
                Modifier4 stripBase = ColorModifiers.height(PaddingUtils.paddingSymmetric(
                        ColorModifiers.fillWidth(empty, 1.0F), 12.0F, 8.0F), 44.0F);
                Object stripSizeCallback = comp.rememberedValue();
                if (stripSizeCallback == emptyMarker) {
                    stripSizeCallback = new IntLambda(stripWidth, 2);
                    comp.updateRememberedValue(stripSizeCallback);
                }
                Modifier4 stripClipped = EdgeModifiers.clipped(ModifierBuilders.onResize(stripBase,
                        (Callback1) stripSizeCallback));
                // Pointer input restarts when the scaled width, measured strip width or maximum
                // offset changes, so drags map onto the current geometry.
                Object[] stripKeys = {scaledWidth, stripWidth.intValue(), stripMaxOffset};
                boolean stripChanged = comp.changedFloat(scaledWidth) | comp.changedFloat(stripMaxOffset);
                Object stripDrag = comp.rememberedValue();
                if (stripChanged || stripDrag == emptyMarker) {
                    stripDrag = new PointerDragHandler4(scaledWidth, stripMaxOffset, stripWidth, offset);
                    comp.updateRememberedValue(stripDrag);
                }
                Modifier4 stripModifier = PointerModifiers.pointerInput(stripClipped, stripKeys,
                        (PointerInputEventHandler) stripDrag);
                BoxLayoutPolicy stripPolicy = ComposeUtils.boxPolicy(Alignments.stripAlignment, false);
                int stripHash = Long.hashCode(comp.compoundKeyHash);
                LocalValueMap stripLocals = comp.currentLocalMap();
                Modifier4 stripMaterialized = LayoutPart.materialize(comp, stripModifier);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                ComposeUpdater.set(comp, setPolicy, stripPolicy);
                ComposeUpdater.set(comp, setLocals, stripLocals);
                ComposeHelpers.updateKeyHash(stripHash, comp, setHash, comp, attachHook);
                ComposeUpdater.set(comp, setModifier, stripMaterialized);
                Modifier4 slideRowBase = PaddingUtils.paddingDefaults(ColorModifiers.fillSize(empty, 1.0F), 0.0F, 2.0F, 1);
                // Slides are laid out in a row with 6 spacing, inside 2 vertical padding.
                RowLayoutPolicy slideRowPolicy = Alignments2.rowPolicy(new Alignment3(6.0F, true, new Composer3(2)),
                        Alignments.slideRowAlignment, comp, 6);
                int slideRowHash = Long.hashCode(comp.compoundKeyHash);
                LocalValueMap slideRowLocals = comp.currentLocalMap();
                Modifier4 slideRowMaterialized = LayoutPart.materialize(comp, slideRowBase);
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(factory);
                } else {
                    comp.useNode();
                }
                ComposeUpdater.set(comp, setPolicy, slideRowPolicy);
                ComposeUpdater.set(comp, setLocals, slideRowLocals);
                ComposeHelpers.updateKeyHash(slideRowHash, comp, setHash, comp, attachHook);
                ComposeUpdater.set(comp, setModifier, slideRowMaterialized);
                comp.startReplaceGroup(1299379437);
                int slideTotal = slideCountHolder.intValue();
                for (int index = 0; index < slideTotal; index++) {
                    float slideStart = index * slideWidth;
                    // Overlap of the slide with the visible window; with the numbers above slide 0
                    // gives min(500,1400) − max(0,400) = 100, i.e. 0.2, slide 1 gives 500 (1.0)
                    // and slide 2 gives 400 (0.8).
                    float overlap = Math.min(slideStart + slideWidth, visibleEnd) - Math.max(slideStart, offset.floatValue());
                    // A slide counts as visible when at least a quarter of it is inside the view
                    boolean covered;
                    // slideWidth must be positive before the ratio is taken; in the example only
                    // slides 1 and 2 pass the 0.25 test.
                    if (slideWidth > 0.0F && overlap / slideWidth >= 0.25F) {
                        covered = true;
                    } else {
                        covered = false;
                    }
                    Shape3 slideShape = ExceptionUtil.rounded(10.0F);
                    LocalKey slideColorsKey;
                    long containerColor;
                    // Covered slides take the active container colour, others the canvas colour;
                    // the distinct group keys keep the two branches apart in the slot table.
                    if (covered) {
                        comp.startReplaceGroup(1144183723);
                        slideColorsKey = StyleKeys.localColors;
                        containerColor = ((ColorValue) comp.consume(slideColorsKey)).activeColor;
                    } else {
                        comp.startReplaceGroup(1144185266);
                        slideColorsKey = StyleKeys.localColors;
                        containerColor = ((ColorValue) comp.consume(slideColorsKey)).canvasColor;
                    }
                    comp.endGroup(false);
                    long contentColor;
                    // Content colour follows the same covered test, using the active or inactive
                    // content colour.
                    if (covered) {
                        comp.startReplaceGroup(1144188909);
                        contentColor = ((ColorValue) comp.consume(slideColorsKey)).activeContentColor;
                    } else {
                        comp.startReplaceGroup(1144190500);
                        contentColor = ((ColorValue) comp.consume(slideColorsKey)).inactiveContentColor;
                    }
                    comp.endGroup(false);
                    Modifier4 slideModifier = ColorModifiers.fillHeight(new FloatState2(1.0F, true), 1.0F);
                    // Each slide's click action is remembered per loop position and rebuilt when
                    // its start or the maximum offset changes.
                    boolean slideChanged = comp.changedFloat(slideStart) | comp.changedFloat(stripMaxOffset);
                    Object slideClick = comp.rememberedValue();
                    if (slideChanged || slideClick == emptyMarker) {
                        slideClick = new SlideClickAction(slideStart, stripMaxOffset, offset);
                        comp.updateRememberedValue(slideClick);
                    }
                    // Rounded 10 panel coloured by coverage, with a content lambda that receives
                    // the slide index.
                    ComposeUtils2.clickablePanel((Callback0) slideClick, slideModifier, false, slideShape, containerColor,
                            contentColor, 0.0F, 0.0F, null, null,
                            ComposableLambdas.rememberLambda(1876943056, new IndexLambda(index, 0), comp), comp, 0, 964);
                }
                // Closes the loop's replace group, then the slide row node.
                comp.endGroup(false);
                comp.endGroup(true);
                // Guard keeps both divisions and the clamp range valid: a zero scaled width or a
                // not yet measured strip skips the window.
                if (scaledWidth > 0.0F && stripWidth.intValue() > 0) {
                    comp.startReplaceGroup(-678712677);
                    // Window width is the visible fraction of the strip, at least 1 pixel; width
                    // 1000 over scaledWidth 1500 on a 300 wide strip gives 200.
                    int windowWidth = MathUtils.clamp(Preconditions3.roundToInt(width / scaledWidth * stripWidth.intValue()),
                            1, stripWidth.intValue());
                    // Window start maps the scroll offset onto the strip and stays inside it;
                    // offset 400 gives round(80) clamped to [0, 100], so 80.
                    int windowStart = MathUtils.clamp(
                            Preconditions3.roundToInt(offset.floatValue() / scaledWidth * stripWidth.intValue()),
                            0, stripWidth.intValue() - windowWidth);
                    boolean startChanged = comp.changedInt(windowStart);
                    Object windowOffset = comp.rememberedValue();
                    if (startChanged || windowOffset == emptyMarker) {
                        // Offset callback is rebuilt whenever the rounded start changes.
                        windowOffset = new IntLambda2(windowStart, 4);
                        comp.updateRememberedValue(windowOffset);
                    }
                    // Pixel window width is converted to dp through the current density before
                    // sizing the box.
                    Modifier4 windowModifier = ColorModifiers.fillHeight(ColorModifiers.width(
                            ExposureIconCache.offset(empty, (Callback1) windowOffset),
                            ((ScreenDensity) comp.consume(DensityKeys.localDensity)).toDp(windowWidth)), 1.0F);
                    LocalKey highlightKey = StyleKeys.localColors;
                    // Window box has a 2.5 border in the highlight colour, an 8% alpha fill of
                    // that colour and 12 rounded corners.
                    ComposeUtils.box(BrightnessIconCache.background(ListUtils.border(windowModifier, 2.5F,
                            ((ColorValue) comp.consume(highlightKey)).highlightColor, ExceptionUtil.rounded(12.0F)),
                            ColorUtils.withAlpha(((ColorValue) comp.consume(highlightKey)).highlightColor, 0.08F),
                            ExceptionUtil.rounded(12.0F)), comp, 0);
                } else {
                    comp.startReplaceGroup(-707027333);
                }
                comp.endGroup(false);
                // Closes the strip node, then the fill-mode group, then the panel column.
                comp.endGroup(true);
            } else {
                comp.startReplaceGroup(867227900);
            }
            comp.endGroup(false);
            comp.endGroup(true);
            // Controls column spans the width with 16 horizontal padding.
            Modifier4 controlsBase = PaddingUtils.paddingDefaults(ColorModifiers.fillWidth(empty, 1.0F), 16.0F, 0.0F, 2);
            ColumnLayoutPolicy controlsPolicy = ColumnMeasurePolicy.create(columnArrangement, columnAlignment, comp, 0);
            int controlsHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap controlsLocals = comp.currentLocalMap();
            Modifier4 controlsMaterialized = LayoutPart.materialize(comp, controlsBase);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, controlsPolicy);
            ComposeUpdater.set(comp, setLocals, controlsLocals);
            Integer controlsHashKey = controlsHash;
            ComposeUpdater.setHash(comp, controlsHashKey, setHash);
            ComposeUpdater.runHook(comp, attachHook);
            ComposeUpdater.set(comp, setModifier, controlsMaterialized);
            Modifier4 hintRowBase = ColorModifiers.fillWidth(empty, 1.0F);
            RowAlignment labelRowAlignment = Alignments.labelRowAlignment;
            RowArrangement rowArrangement = Preconditions3.rowArrangement;
            RowLayoutPolicy hintRowPolicy = Alignments2.rowPolicy(rowArrangement, labelRowAlignment, comp, 48);
            int hintRowHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap hintRowLocals = comp.currentLocalMap();
            Modifier4 hintRowMaterialized = LayoutPart.materialize(comp, hintRowBase);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, hintRowPolicy);
            ComposeUpdater.set(comp, setLocals, hintRowLocals);
            ComposeHelpers.updateKeyHash(hintRowHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, hintRowMaterialized);
            String dragHint = StringResources.get(comp, R.string.panorama_drag_hint);
            LocalKey typographyKey = TypographyKeys.localTypography;
            TextStyleSpec hintStyle = ((ComposeSlots) comp.consume(typographyKey)).bodyStyle;
            long hintColor = ((ColorValue) comp.consume(StyleKeys.localColors)).textColor;
            // Drag hint text in the body style and theme text colour, sharing the row with the
            // apply button.
            TextBlock.text(dragHint, new FloatState2(1.0F, true), hintColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, hintStyle, comp, 0, 0, 131064);
            // Apply action is rebuilt when the bitmap, width or reference height changes; it
            // captures the lists, selection and every geometry holder.
            boolean applyChanged = comp.changedInstance(currentBitmap) | comp.changedFloat(width)
                    | comp.changedFloat(referenceHeight);
            Object applyAction = comp.rememberedValue();
            ItemList slideList = this.slides;
            ItemList previewList = this.slidePreviews;
            IntHolder selected = this.selectedSlide;
            if (applyChanged || applyAction == emptyMarker) {
                applyAction = new PanoramaEditorContent4(currentBitmap, slideList, previewList, selected, slideCountHolder,
                        heightRatioHolder, offsetYHolder, cropHolder, width, referenceHeight, scaleHolder, offset);
                comp.updateRememberedValue(applyAction);
            }
            Callback0 applyCallback = (Callback0) applyAction;
            // Apply is enabled only when a bitmap exists.
            boolean applyEnabled = currentBitmap != null;
            LayoutPart.textButton(applyCallback, null, applyEnabled, null, null, null, ListUtils2.buttonContent, comp,
                    805306368, 506);
            comp.endGroup(true);
            Modifier4 slidesRowBase = ColorModifiers.fillWidth(empty, 1.0F);
            RowLayoutPolicy slidesRowPolicy = Alignments2.rowPolicy(rowArrangement, labelRowAlignment, comp, 48);
            int slidesRowHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap slidesRowLocals = comp.currentLocalMap();
            Modifier4 slidesRowMaterialized = LayoutPart.materialize(comp, slidesRowBase);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, slidesRowPolicy);
            ComposeUpdater.set(comp, setLocals, slidesRowLocals);
            ComposeHelpers.updateKeyHash(slidesRowHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, slidesRowMaterialized);
            String slidesLabel = StringResources.get(comp, R.string.panorama_slides);
            TextStyleSpec slidesLabelStyle = ((ComposeSlots) comp.consume(typographyKey)).labelStyle;
            // Slides, shape and height labels all use a fixed 112 width so their controls line up
            // across rows.
            TextBlock.text(slidesLabel, ColorModifiers.width(empty, 112.0F), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, slidesLabelStyle, comp, 48, 0, 131068);
            // Scroll state is remembered for the slide list; the effect is keyed by slide count,
            // so it relaunches when the count changes.
            ListScrollState listState = ListScrollStates.remember(comp);
            Integer countKey = slideCountHolder.intValue();
            boolean listChanged = comp.changedObject(listState);
            Object scrollEffect = comp.rememberedValue();
            if (listChanged || scrollEffect == emptyMarker) {
                scrollEffect = new EffectBlock(listState, slideCountHolder, null, 29);
                comp.updateRememberedValue(scrollEffect);
            }
            FrameDrawer2.launchedEffect(comp, (SuspendCallback2) scrollEffect, countKey);
            Modifier4 listModifier = EdgeModifiers.clipped(new FloatState2(1.0F, true));
            Alignment3 itemSpacing = new Alignment3(4.0F, true, new Composer3(2));
            // List content is remembered once; it reads the shared holders, so later changes show
            // without rebuilding the lambda.
            Object listContent = comp.rememberedValue();
            if (listContent == emptyMarker) {
                listContent = new RowContentLambda(slideCountHolder, slideList, previewList, selected, heightRatioHolder,
                        offsetYHolder, cropHolder, 2);
                comp.updateRememberedValue(listContent);
            }
            LazyRowLayout.lazyRow(listModifier, listState, null, itemSpacing, null, null, false, null,
                    (Callback1) listContent, comp, 805330944, 492);
            ComposeHelpers.endAndSpace(comp, true, empty, 8.0F, comp);
            Modifier4 shapeRowBase = ColorModifiers.fillWidth(empty, 1.0F);
            RowLayoutPolicy shapeRowPolicy = Alignments2.rowPolicy(rowArrangement, labelRowAlignment, comp, 48);
            int shapeRowHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap shapeRowLocals = comp.currentLocalMap();
            Modifier4 shapeRowMaterialized = LayoutPart.materialize(comp, shapeRowBase);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, shapeRowPolicy);
            ComposeUpdater.set(comp, setLocals, shapeRowLocals);
            ComposeHelpers.updateKeyHash(shapeRowHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, shapeRowMaterialized);
            String shapeLabel = StringResources.get(comp, R.string.panorama_post_shape);
            TextStyleSpec shapeLabelStyle = ((ComposeSlots) comp.consume(typographyKey)).labelStyle;
            TextBlock.text(shapeLabel, ColorModifiers.width(empty, 112.0F), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, shapeLabelStyle, comp, 48, 0, 131068);
            // Segmented shape control with a remembered content lambda that receives the ratio,
            // lists, selection, slide count, offset and crop holders.
            SegmentedRow.segmentedRow(new FloatState2(1.0F, true), 0.0F,
                    ComposableLambdas.rememberLambda(1331357294, new ComposeNode3(heightRatioHolder, slideList, previewList,
                            selected, slideCountHolder, offsetYHolder, cropHolder, 1), comp),
                    comp, 384);
            comp.endGroup(true);
            Modifier4 heightRowBase = ColorModifiers.fillWidth(empty, 1.0F);
            RowLayoutPolicy heightRowPolicy = Alignments2.rowPolicy(rowArrangement, labelRowAlignment, comp, 48);
            int heightRowHash = Long.hashCode(comp.compoundKeyHash);
            LocalValueMap heightRowLocals = comp.currentLocalMap();
            Modifier4 heightRowMaterialized = LayoutPart.materialize(comp, heightRowBase);
            comp.startNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            ComposeUpdater.set(comp, setPolicy, heightRowPolicy);
            ComposeUpdater.set(comp, setLocals, heightRowLocals);
            ComposeHelpers.updateKeyHash(heightRowHash, comp, setHash, comp, attachHook);
            ComposeUpdater.set(comp, setModifier, heightRowMaterialized);
            String heightLabel = StringResources.get(comp, R.string.panorama_height);
            TextStyleSpec heightLabelStyle = ((ComposeSlots) comp.consume(typographyKey)).labelStyle;
            TextBlock.text(heightLabel, ColorModifiers.width(empty, 112.0F), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, heightLabelStyle, comp, 48, 0, 131068);
            // Pending value starts as null and is shared by the slider's change and finish
            // callbacks.
            Object pendingHolder = comp.rememberedValue();
            if (pendingHolder == emptyMarker) {
                pendingHolder = StateFactory.mutableState(null);
                comp.updateRememberedValue(pendingHolder);
            }
            MutableState2 pendingHeight = (MutableState2) pendingHolder;
            Modifier4 sliderModifier = EdgeModifiers.clipped(new FloatState2(1.0F, true));
            float maxRatio = SliderLimits.maxHeightRatio;
            // Slider range runs from a fixed lower bound up to SliderLimits.maxHeightRatio.
            ValueRange heightRange = new ValueRange(0.5235602F, maxRatio);
            float currentRatio = heightRatioHolder.floatValue();
            Object valueChange = comp.rememberedValue();
            if (valueChange == emptyMarker) {
                valueChange = new ValueChangeLambda(pendingHeight, selected, slideCountHolder, heightRatioHolder,
                        offsetYHolder, cropHolder, 5);
                comp.updateRememberedValue(valueChange);
            }
            Callback1 onValueChange = (Callback1) valueChange;
            Object valueFinished = comp.rememberedValue();
            if (valueFinished == emptyMarker) {
                valueFinished = new PanoramaEditorContent5(pendingHeight, heightRatioHolder, slideList, previewList,
                        selected, slideCountHolder, offsetYHolder, cropHolder);
                comp.updateRememberedValue(valueFinished);
            }
            // Slider shows the current heightRatio; change and finish callbacks are each
            // remembered once and work through the shared holders.
            ValueSlider.slider(currentRatio, onValueChange, sliderModifier, false, heightRange, (Callback0) valueFinished,
                    null, null, comp, 1572912, 424);
            ComposeHelpers.endAndSpace(comp, true, empty, 8.0F, comp);
            // Closes the controls column, then the outer column opened first.
            comp.endGroup(true);
            comp.endGroup(true);
        } else {
            // Nothing relevant changed, so the composer skips to the end of this group and keeps
            // the previous output.
            comp.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
