/*
 * Renders editor canvas elements in a Compose-style composer, and provides the file, crop and
 * decoration helpers they rely on. canvasElement takes the element from a BorderSpec payload and
 * resolves it. It wraps the content when the element has effects, then layers it under a mask from
 * MaskLayers.BY_ID or under an overlay image loaded by rememberImageBitmap, with drawImageLayer
 * doing the drawing. imageElementContent and imageShadow pick a preview or media source, remember
 * per-source state, and stack shadow, stroke, clip and background around the image. Every function
 * that opens a restart group computes dirty bits from its arguments, either emits nodes or skips
 * to the group end, and gives any returned recompose scope a block built from its arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Declared abstract and made only of static members, so callers use it through the class rather
 * than through instances.
 */
public abstract class DispatcherHolder2 {
    /**
     * Created once when the class initializes and shared by every reader of this field.
     */
    public static final Dispatchers2 DEFAULT_DISPATCHERS;
    /**
     * Template image element built once at class initialization. Type and media kind are both
     * Image, almost every other argument is zero, false or null, and one boolean argument is true.
     */
    public static final ContextProvider DEFAULT_IMAGE_ELEMENT;
    // Erases whatever is already drawn where this paint draws.
    public static final Paint ERASE_PAINT;

    static {
        // Runs once on first use of the class, and each final field is assigned exactly once here,
        // in the order they are declared.
        Dispatchers2 dispatchers2 = new Dispatchers2(50331648);
        DEFAULT_DISPATCHERS = dispatchers2;
        DEFAULT_IMAGE_ELEMENT = new ContextProvider(null, ElementType.Image, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, null, 0.0f, false, false, null, 0.0f, true, null, null, 0L, 0L, null, null, null, FrameMediaKind.Image, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, 0, 0, 0, null, 2147483645, -1, -1025, 1048575);
        // Flag value 3 combines anti-aliasing (1) and bitmap filtering (2). DST_OUT multiplies the
        // destination by one minus the source alpha, so a half-transparent draw removes about half
        // of what is there.
        Paint paint = new Paint(3);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        ERASE_PAINT = paint;
    }

    /**
     * Draws a 56-wide card with a shadow, 12-radius corners, the palette's surface color and a
     * 2-wide border, and shows str inside it only when str is not blank. The card is shifted up 66
     * and left 28, half its width, so it sits horizontally centered over its position.
     */
    public static final void overlayLabel(String str, Composer composer, int changed) {
        // Fails with NullPointerException on a null str, before any composer group is opened.
        str.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1027028814);
        // Value 4 marks str as changed and 2 as unchanged, OR-ed with the caller's bits. With
        // changed 0 and the same str as last time, dirty is 2, so the second shouldExecute
        // argument is false.
        int dirty = (impl.changed(str) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Order in the chain: offset and width first, then the shadow, then the clip and
            // background sharing the 12 radius, and the border last.
            Modifier2 boxModifier = ComposeToggleSectionHelpers.border(BrightnessIconCache.background(ComposeSlots.clip(ShadowModifiers.shadow(FillModifier.width(ExposureIconCache.offset(modifier, -28.0f, -66.0f), 56.0f), 6.0f, RoundedShapes.rounded(12.0f), 28), RoundedShapes.rounded(12.0f)), ((ColorPalette) impl.consume(PaletteLocals.CURRENT)).surfaceColor, ColorScheme2.RECTANGLE), 2.0f, ColorDefaults.BORDER_COLOR, RoundedShapes.rounded(12.0f));
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            // The composition key hash and the locals map are read here and written into the node
            // once it is created or reused.
            int hashCode = Long.hashCode(impl.compositionKey);
            CompositionContext localMap = impl.currentCompositionLocalMap();
            Modifier2 materialized = ComposeKeys2.materializeModifier(impl, boxModifier);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            // A new layout node is created only while the composer is inserting. On later runs the
            // node already in place is reused, and the setters that follow write policy, locals,
            // key hash and modifier into it.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(impl, ComposeKeys.SET_LOCALS, localMap);
            NodeUpdater.setCompositeKeyHash(impl, hashCode, ComposeKeys.SET_KEY_HASH);
            NodeUpdater.initialize(impl, ComposeKeys.APPLY_MODIFIER);
            NodeUpdater.set(impl, ComposeKeys.SET_MODIFIER, materialized);
            // Both branches open a replace group under different keys, so the text slot and the
            // empty slot stay apart when str switches between blank and non-blank.
            if (!StringUtils.isBlank(str)) {
                impl.startReplaceGroup(1349629600);
                // dirty & 0xe forwards only this function's change bits for str to the text call.
                // The other constant bits are passed as given.
                ColorConverter.text(str, null, ExposureIconCache.labelStyle(impl), FillModifier.fillMaxSize(modifier, 1.0f), null, TextDefaults.LABEL, null, 0, false, impl, dirty & 0xe | 0xc00c30, 0, 3952);
            } else {
                impl.startReplaceGroup(1322589850);
            }
            // The first end closes the replace group and the second, with true, pairs with the
            // reusable node started above, so these two calls must stay in this order.
            impl.endReplaceableGroup(false);
            impl.endReplaceableGroup(true);
        } else {
            // Leaves the card from the last run in place; the restart group is still closed below,
            // so a scope block can be registered on both paths.
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        // endRestartGroup may return null. When it returns a scope, the block stored here holds
        // the same str and changed so the label can be called again.
        if (scope != null) {
            scope.block = new ActionLambda4(str, changed, 8);
        }
    }

    /**
     * Composes one image or custom frame element. It chooses the image source, derives the corner
     * shape, stroke and shadow settings from the element, and keeps per-source state across
     * recompositions. It launches effects that are handed this state, then builds the box modifier
     * from shadow, stroke, a content-draw step, the corner clip and optional fills, and places a
     * CropOverlay lambda inside it.
     */
    public static final void imageElementContent(ContextProvider element, boolean flag, ColorProvider colorProvider, LayoutPart layoutPart, Composer composer, int changed) {
        String outlineSource = element.outlineSource;
        long strokeColor = element.strokeColor;
        FrameMediaKind frameMediaKind = element.frameMediaKind;
        float shadowOpacity = element.shadowOpacity;
        float strokeWidth = element.strokeWidth;
        ElementType type = element.type;
        String source = element.mediaUri;
        ShadowSettings shadow = element.shadow;
        String maskUri = element.maskUri;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(294513000);
        // Each argument owns a 3-bit slot, with the higher value meaning changed: element uses
        // 4/2, flag 32/16, colorProvider 256/128 and layoutPart 2048/1024.
        int dirty = changed | (impl.changedInstance(element) ? 4 : 2) | (impl.changed(flag) ? 32 : 16) | (impl.changed(colorProvider) ? 256 : 128) | (impl.changed(layoutPart) ? 2048 : 1024);
        // 1171 keeps bit 0 plus the unchanged bit of each slot (1+2+16+128+1024). It equals 1170
        // only when bit 0 is clear and all four arguments are unchanged; a changed flag, giving 32
        // instead of 16, makes the body run.
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // A GIF with media keeps its original file, everything else prefers the preview.
            if (frameMediaKind != FrameMediaKind.Gif || StringUtils.isBlank(source)) {
                // A blank preview leaves source as it is, so an element with only mediaUri still
                // shows its media. A GIF with a blank mediaUri also falls through to the preview.
                String previewUri = element.previewUri;
                source = StringUtils.isBlank(previewUri) ? source : previewUri;
            }
            // Corner fractions come in topStart, topEnd, bottomEnd, bottomStart order and become
            // whole percentages clamped to 0..50. For example, 0.123 becomes 12, 0.8 becomes 80
            // and is cut to 50, and a negative value becomes 0.
            float[] fs = EditorObjectUtils.cornerFractions(element);
            int topStart = MathUtils.clamp(Preconditions3.roundToInt(fs[0] * 100.0f), 0, 50);
            int topEnd = MathUtils.clamp(Preconditions3.roundToInt(fs[1] * 100.0f), 0, 50);
            int bottomEnd = MathUtils.clamp(Preconditions3.roundToInt(fs[2] * 100.0f), 0, 50);
            int bottomStart = MathUtils.clamp(Preconditions3.roundToInt(fs[3] * 100.0f), 0, 50);
            Padding circleShape = RoundedShapes.CIRCLE;
            Padding cornerShape = new Padding(CornerSizes.percent(topStart), CornerSizes.percent(topEnd), CornerSizes.percent(bottomEnd), CornerSizes.percent(bottomStart));
            FrameMediaKind none = FrameMediaKind.None;
            ElementType customFrame = ElementType.CustomFrame;
            // hasMedia is true for any media kind other than None, and for every custom frame even
            // when it has no media.
            boolean hasMedia = frameMediaKind != none || type == customFrame;
            // With an ARGB value in the low 32 bits, >>> 24 leaves the alpha byte. A fully
            // transparent color such as 0x00FF0000 gives 0 and hides the stroke even when
            // strokeWidth is positive.
            boolean showColor = strokeWidth > 0.0f && strokeColor >>> 24 != 0L;
            ElementType image = ElementType.Image;
            // A separate stroke mask is wanted only when a stroke shows, a source exists, no
            // maskUri is set, and the element is an Image or a CustomFrame.
            boolean needsStrokeMask = showColor && !StringUtils.isBlank(source) && StringUtils.isBlank(maskUri) && (type == image || type == customFrame);
            EmptyMarker empty = Composer2.EMPTY;
            // This state and the next are recreated whenever source changes, so a new source
            // starts with a null image and a false loaded flag. Each changed and rememberedValue
            // call consumes a slot, so their order must stay the same on every run.
            boolean sourceChanged = impl.changed(source);
            Object rememberedImage = impl.rememberedValue();
            if (sourceChanged || rememberedImage == empty) {
                rememberedImage = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(rememberedImage);
            }
            MutableState imageState = (MutableState) rememberedImage;
            boolean sourceChanged2 = impl.changed(source);
            Object rememberedLoaded = impl.rememberedValue();
            if (sourceChanged2 || rememberedLoaded == empty) {
                rememberedLoaded = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(rememberedLoaded);
            }
            ReadableState loadedState = (MutableState) rememberedLoaded;
            Boolean needsStrokeMaskKey = needsStrokeMask;
            // The effect block is rebuilt when the mask flag, either state object or the source
            // changes. It is handed to launchedEffect with source and the mask flag as keys.
            boolean effectChanged = impl.changed(needsStrokeMask) | impl.changed(loadedState) | impl.changed(source) | impl.changed(imageState);
            Object rememberedEffect = impl.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new SuspendPipeline(needsStrokeMask, loadedState, source, imageState, null, 2);
                impl.updateRememberedValue(rememberedEffect);
            }
            BlurIconCache.launchedEffect(source, needsStrokeMaskKey, (Function2) rememberedEffect, impl);
            // Without a mask, the ring stroke draws whenever showColor holds. With a mask wanted,
            // it draws only after loading finished with no bitmap: loaded true with a null image
            // draws the ring, while loaded false draws nothing yet.
            boolean drawStroke = showColor && (!needsStrokeMask || (Boolean) loadedState.getValue() && (Bitmap) imageState.getValue() == null);
            boolean sourceChanged3 = impl.changed(source);
            Object rememberedBounds = impl.rememberedValue();
            // Bounds state is also reset per source and is shared by the content-draw lambda and
            // the CropOverlay below.
            if (sourceChanged3 || rememberedBounds == empty) {
                rememberedBounds = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(rememberedBounds);
            }
            MutableState boundsState = (MutableState) rememberedBounds;
            // Only Image elements with shadow on that are artwork or carry a maskUri use the
            // silhouette path. Other shadowed elements go to the rounded shadow built from the
            // corner fractions.
            boolean showShadow = shadow.enabled && type == image && (element.isArtwork || !StringUtils.isBlank(maskUri));
            boolean silhouetteKeysChanged = impl.changed(source) | impl.changed(maskUri) | impl.changed(outlineSource);
            Object rememberedSilhouette = impl.rememberedValue();
            if (silhouetteKeysChanged || rememberedSilhouette == empty) {
                rememberedSilhouette = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(rememberedSilhouette);
            }
            ReadableState silhouetteState = (MutableState) rememberedSilhouette;
            // These four values are the silhouette effect's keys; the silhouette state slot above
            // is reset by the first three of them.
            Object[] keys = {source, maskUri, outlineSource, showShadow};
            boolean silhouetteChanged = impl.changed(showShadow) | impl.changed(silhouetteState) | impl.changedInstance(element) | impl.changed(source);
            Object rememberedSilhouetteEffect = impl.rememberedValue();
            if (silhouetteChanged || rememberedSilhouetteEffect == empty) {
                rememberedSilhouetteEffect = new SuspendPipeline(showShadow, silhouetteState, element, source, null, 3);
                impl.updateRememberedValue(rememberedSilhouetteEffect);
            }
            BlurIconCache.launchedEffectForKeys(keys, (Function2) rememberedSilhouetteEffect, impl);
            Modifier2 fillElement = EmptyModifier.INSTANCE;
            Modifier2 sizeModifier = FillModifier.fillMaxSize(fillElement, 1.0f);
            Modifier2 shadowModifier;
            // Shadow off draws nothing, and shadow on without the silhouette path draws the
            // rounded shadow. On the silhouette path, the silhouette bitmap is drawn once the pair
            // holds one. If the pair has no bitmap and there is no mask, it falls back to the
            // rounded shadow. It draws nothing while the pair is still null, or when a mask exists
            // without a bitmap.
            if (shadow.enabled) {
                if (!showShadow) {
                    // Opacity is clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
                    float t = MathUtils.clampFloat(shadowOpacity, 0.0f, 1.0f);
                    shadowModifier = ModifierFactory.drawBehind(fillElement, new ShadowDrawAction(fs, shadow, t, 6));
                } else if ((ValuePair) silhouetteState.getValue() != null) {
                    ValuePair value = (ValuePair) silhouetteState.getValue();
                    if ((value != null ? (Bitmap) value.second : null) != null) {
                        ValuePair value1 = (ValuePair) silhouetteState.getValue();
                        value1.getClass();
                        Object second = value1.second;
                        second.getClass();
                        Bitmap bitmap = (Bitmap) second;
                        float t = MathUtils.clampFloat(shadowOpacity, 0.0f, 1.0f);
                        shadowModifier = ModifierFactory.drawBehind(fillElement, new ShadowDrawAction(bitmap, shadow, t, 4));
                    } else if (StringUtils.isBlank(maskUri)) {
                        float t = MathUtils.clampFloat(shadowOpacity, 0.0f, 1.0f);
                        shadowModifier = ModifierFactory.drawBehind(fillElement, new ShadowDrawAction(fs, shadow, t, 6));
                    } else {
                        shadowModifier = fillElement;
                    }
                } else {
                    shadowModifier = fillElement;
                }
            } else {
                shadowModifier = fillElement;
            }
            // Order of the chain: fill size, then shadow, then stroke, then the content-draw
            // lambda, and only after those the corner clip, background and frame border.
            Modifier2 withShadow = sizeModifier.then(shadowModifier);
            Modifier2 strokeModifier;
            if (drawStroke) {
                // Width is clamped to 0..50 and blur to 0..20, so a width of 80 draws as 50. The
                // (int) cast keeps the low 32 bits of strokeColor as the color.
                float width = MathUtils.clampFloat(strokeWidth, 0.0f, 50.0f);
                long color = ColorConverter.color((int) strokeColor);
                float blur = MathUtils.clampFloat(element.borderBlur, 0.0f, 20.0f);
                strokeModifier = ModifierFactory.drawWithCache(fillElement, new HdRing(width, blur, fs, color));
            } else {
                strokeModifier = fillElement;
            }
            Modifier2 withStroke = withShadow.then(strokeModifier);
            // The draw lambda is rebuilt when the bounds state, showColor or the element instance
            // changes, and it receives the same bounds state that CropOverlay reads.
            boolean boundsChanged = impl.changed(boundsState) | impl.changed(showColor) | impl.changedInstance(element);
            Object rememberedDraw = impl.rememberedValue();
            if (boundsChanged || rememberedDraw == empty) {
                rememberedDraw = new DensityConverter(boundsState, showColor, element, 3);
                impl.updateRememberedValue(rememberedDraw);
            }
            // With neither source nor mask, the area is filled with a color made from
            // element.baseWidth. A CustomFrame with no source and no stroke also gets a 1.5-wide
            // border in a fixed color.
            Modifier2 modifier = ComposeSlots.clip(ModifierFactory.drawWithContent(withStroke, (Function1) rememberedDraw), cornerShape)
                    .then(StringUtils.isBlank(source) && StringUtils.isBlank(maskUri) ? BrightnessIconCache.background(fillElement, ColorConverter.color((int) element.baseWidth), ColorScheme2.RECTANGLE) : fillElement)
                    .then(StringUtils.isBlank(source) && type == customFrame && strokeWidth <= 0.0f ? ComposeToggleSectionHelpers.border(fillElement, 1.5f, ColorConverter.color(-7696231), cornerShape) : fillElement);
            // CropOverlay receives the chosen source, the media and stroke flags, both shared
            // states and the caller's providers, and runs as the box content centered inside the
            // clipped modifier.
            CropOverlay cropOverlay = new CropOverlay(element, source, hasMedia, flag, layoutPart, showColor, boundsState, colorProvider, imageState);
            ComposeIdFactory.constrainedBox(modifier, Alignments.CENTER, false, ComposableLambdaKt.composableLambda(-194618946, cropOverlay, impl), impl, 3120, 4);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block holds the original arguments, not the chosen source or the derived
            // flags, so those are worked out again on each call.
            scope.block = new LambdaDispatcher(element, flag, colorProvider, layoutPart, changed);
        }
    }

    /**
     * Builds a request for str sized to width by height. Only GIF elements get an "animated"
     * parameter, set to the text "true" or "false", and a non-animated GIF also gets
     * CrossfadeOff(0) as its frame option. For other media kinds the animated argument has no
     * effect.
     */
    public static final ImageRequest buildImageRequest(Context context, String str, ContextProvider element, boolean animated, int width, int height) {
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.data = str;
        SizeResolver sizeResolver = new SizeResolver(ViewUtils.size(width, height));
        builder.sizeResolver = sizeResolver;
        if (element.frameMediaKind == FrameMediaKind.Gif) {
            String valueOf = String.valueOf(animated);
            if (valueOf != null) {
                builder.parameters().put("animated", valueOf);
            } else {
                builder.parameters().remove("animated");
            }
            if (!animated) {
                builder.frameOption = new CrossfadeOff(0);
            }
        }
        return builder.build();
    }

    /**
     * Draws a darker, more transparent copy of the element's image, using its filter, adjustments
     * and tint. The preview is preferred and mediaUri is the fallback.
     */
    public static final void imageShadow(ContextProvider element, Composer composer, int changed) {
        long tintColor = element.tintColor;
        boolean tintEnabled = element.tintEnabled;
        float tintStrength = element.tintStrength;
        Adjustments adjustments = element.adjustments;
        String imageFilter = element.imageFilter;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-843529877);
        int dirty = (impl.changedInstance(element) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String source = element.previewUri;
            if (StringUtils.isBlank(source)) {
                source = element.mediaUri;
            }
            // With no image at all, the function returns early. It first closes the restart group
            // and registers an ItemInfo block with last argument 0, so this path also leaves the
            // groups balanced.
            if (StringUtils.isBlank(source)) {
                RecomposeScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ItemInfo(element, changed, 0);
                }
                return;
            }
            // A disabled tint is keyed as color 0, so turning the tint off counts as a change even
            // when tintColor stays the same.
            long effectiveTint = tintEnabled ? tintColor : 0L;
            boolean matrixChanged = impl.changed(imageFilter) | impl.changed(adjustments) | impl.changed(effectiveTint) | impl.changed(tintStrength);
            Object remembered = impl.rememberedValue();
            if (matrixChanged || remembered == Composer2.EMPTY) {
                ColorMatrix colorMatrix = ColorMatrices.forFilter(imageFilter, adjustments, !tintEnabled ? 0L : tintColor, tintStrength);
                // The filter matrix, or an identity matrix when forFilter returns null, is copied
                // so the darkening below changes only this copy.
                ColorMatrix shadowMatrix = new ColorMatrix(colorMatrix == null ? new ColorMatrix() : colorMatrix);
                remembered = shadowMatrix;
                // Darkens the colors and lowers the opacity for the shadow copy.
                ColorMatrix darken = new ColorMatrix();
                // postConcat applies the scale after the filter: a red channel of 200 becomes 84,
                // and an alpha of 255 becomes 204.
                darken.setScale(0.42f, 0.42f, 0.42f, 0.8f);
                shadowMatrix.postConcat(darken);
                impl.updateRememberedValue(remembered);
            }
            ColorMatrix matrix = (ColorMatrix) remembered;
            ComposeIdFactory.constrainedBox(FillModifier.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), null, false, ComposableLambdaKt.composableLambda(-1737665599, new ComposeScreenContent(12, element, matrix, source), impl), impl, 3078, 6);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ItemInfo(element, changed, 1);
    }

    /**
     * Composes one canvas slot from its BorderSpec. It shows a placeholder box when the payload
     * gives no resolved element. Otherwise it draws the content directly, under a mask layer
     * registered for spec.id, or under an overlay image. Bits in defaults mark arguments the
     * caller left out; these are replaced by null, false or 0 only when the body runs.
     */
    public static final void canvasElement(BorderSpec spec, float scale, AndroidFontLoader fontLoader, ColorProvider2 colorProvider2, Function2 callback, float offset, boolean flag, boolean secondFlag, Integer firstValue, Integer secondValue, Integer thirdValue, ColorProvider colorProvider, Composer composer, int changed, int defaults) {
        Alignment topStart = Alignments.TOP_START;
        Integer zero = 0;
        spec.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-662762502);
        int dirty;
        // (changed & 6) == 0 means the caller supplied no change state for spec, so it is compared
        // here. Each later argument repeats this pattern with its own slot mask.
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(spec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(scale) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(fontLoader) ? 256 : 128;
        }
        int colorProvider2Default = defaults & 8;
        ColorProvider2 colorProvider2Value;
        if (colorProvider2Default != 0) {
            // A defaulted argument sets both bits of its slot, 0xc00 here, and the skip test below
            // treats that as unchanged.
            dirty |= 0xc00;
            colorProvider2Value = colorProvider2;
        } else if ((changed & 0xc00) == 0) {
            colorProvider2Value = colorProvider2;
            dirty |= impl.changedInstance(colorProvider2) ? 2048 : 1024;
        } else {
            colorProvider2Value = colorProvider2;
        }
        int callbackDefault = defaults & 0x10;
        Function2 callbackValue;
        if (callbackDefault != 0) {
            dirty |= 0x6000;
            callbackValue = callback;
        } else if ((changed & 0x6000) == 0) {
            callbackValue = callback;
            dirty |= impl.changedInstance(callback) ? 16384 : 8192;
        } else {
            callbackValue = callback;
        }
        int offsetDefault = defaults & 0x20;
        if (offsetDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.changed(offset) ? 131072 : 65536;
        }
        int flagDefault = defaults & 0x40;
        if (flagDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(flag) ? 1048576 : 524288;
        }
        int secondFlagDefault = defaults & 0x80;
        if (secondFlagDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.changed(secondFlag) ? 8388608 : 4194304;
        }
        int firstDefault = defaults & 0x100;
        if (firstDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= impl.changed(firstValue) ? 67108864 : 33554432;
        }
        int secondDefault = defaults & 0x200;
        if (secondDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= impl.changed(secondValue) ? 536870912 : 268435456;
        }
        int thirdDefault = defaults & 0x400;
        int dirty1;
        if (thirdDefault != 0) {
            // thirdValue and colorProvider have no room left in the first dirty word, so they get
            // slots in a second word. That word starts from 2, 4 or 6 and ignores changed.
            dirty1 = 6;
        } else if (impl.changed(thirdValue)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int colorProviderDefault = defaults & 0x800;
        int dirty2;
        if (colorProviderDefault != 0) {
            dirty2 = dirty1 | 0x30;
        } else {
            dirty2 = dirty1 | (impl.changed(colorProvider) ? 32 : 16);
        }
        ColorProvider2 finalColorProvider2;
        boolean finalFlag;
        boolean finalSecondFlag;
        Integer finalFirst;
        Integer finalSecond;
        Integer finalThird;
        ColorProvider finalColorProvider;
        // 0x12492493 keeps bit 0 and the unchanged bit of all ten slots in the first word. The
        // body is skipped only when the result equals 0x12492492 and the second word's slots give
        // 18 (2+16). A changed flag sets 1048576 instead of 524288, clearing a masked bit and
        // forcing the body to run.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x13) != 18)) {
            // Defaults are applied only inside the executed body; the skip branch below keeps the
            // raw arguments.
            if (colorProvider2Default != 0) {
                colorProvider2Value = null;
            }
            if (callbackDefault != 0) {
                callbackValue = null;
            }
            if (offsetDefault != 0) {
                offset = 0.0f;
            }
            Integer resolvedSecond = secondDefault != 0 ? null : secondValue;
            boolean resolvedFlag = flagDefault != 0 ? false : flag;
            boolean resolvedSecondFlag = secondFlagDefault != 0 ? false : secondFlag;
            Integer resolvedFirst = firstDefault != 0 ? null : firstValue;
            Integer resolvedThird;
            if (thirdDefault != 0) {
                resolvedThird = null;
            } else {
                resolvedThird = thirdValue;
            }
            ColorProvider resolvedColorProvider;
            if (colorProviderDefault != 0) {
                resolvedColorProvider = null;
            } else {
                resolvedColorProvider = colorProvider;
            }
            // A payload that is not a ContextProvider, or one that resolves to null, leads to the
            // placeholder.
            Object payload = spec.payload;
            ContextProvider element;
            if (payload instanceof ContextProvider) {
                element = (ContextProvider) payload;
            } else {
                element = null;
            }
            ContextProvider resolved;
            if (element != null) {
                resolved = EditorObjectUtils.resolved(element);
            } else {
                resolved = null;
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            if (resolved == null) {
                // Placeholder while the element has no content to show.
                impl.startReplaceGroup(-392167291);
                BoxLayouts.box(BrightnessIconCache.background(FillModifier.fillMaxSize(modifier, 1.0f), ((ColorPalette) impl.consume(PaletteLocals.CURRENT)).placeholderColor, RoundedShapes.rounded(8.0f)), impl, 0);
                impl.endReplaceableGroup(false);
                // This path returns early, so it closes the restart group itself and registers a
                // block with last argument 0 carrying the already-defaulted values.
                RecomposeScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ItemInfoAu(spec, scale, fontLoader, colorProvider2Value, callbackValue, offset, resolvedFlag, resolvedSecondFlag, resolvedFirst, resolvedSecond, resolvedThird, resolvedColorProvider, changed, defaults, 0);
                }
                return;
            }
            // An empty replace group under its own key stands in for the placeholder group, so
            // both outcomes open and close one group here.
            impl.startReplaceGroup(-400983288);
            impl.endReplaceableGroup(false);
            finalColorProvider2 = colorProvider2Value;
            finalFlag = resolvedFlag;
            finalSecondFlag = resolvedSecondFlag;
            finalColorProvider = resolvedColorProvider;
            finalFirst = resolvedFirst;
            finalSecond = resolvedSecond;
            finalThird = resolvedThird;
            // The content lambda captures the resolved element and the defaulted arguments. The
            // mask branch below invokes it twice and the other branches once.
            ComposableLambda content = ComposableLambdaKt.composableLambda(39081805,
                    new CanvasElementContent(resolved, spec, scale, fontLoader, finalColorProvider2, callbackValue, offset, finalFlag, finalSecondFlag, finalColorProvider,
                            finalFirst, finalSecond, finalThird), impl);
            // Elements with effects get their content wrapped once more, and every branch below
            // then uses the wrapped lambda.
            if (resolved.hasEffects()) {
                impl.startReplaceGroup(-389214014);
                content = ComposableLambdaKt.composableLambda(753338206, new ElementWrapper(resolved, content, 9), impl);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceGroup(-388924691);
                impl.endReplaceableGroup(false);
            }
            // A mask registered for spec.id in the shared MaskLayers.BY_ID map takes priority over
            // the overlay image. The overlay bitmap is still remembered on every run, so the slot
            // order stays fixed.
            MaskLayer maskLayer = (MaskLayer) MaskLayers.BY_ID.get(spec.id);
            // rememberImageBitmap throws on a null path and returns null for a blank one, which
            // selects the plain branch when no mask exists either.
            PreviewImage overlayImage = rememberImageBitmap(resolved.overlayImagePath, impl);
            if (maskLayer != null) {
                // Faded copy below, masked copy on top.
                impl.startReplaceGroup(-1259455508);
                Modifier2 outerModifier = FillModifier.fillMaxSize(modifier, 1.0f);
                MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(topStart, false);
                int hashCode = Long.hashCode(impl.compositionKey);
                CompositionContext localMap = impl.currentCompositionLocalMap();
                Modifier2 materialized = ComposeKeys2.materializeModifier(impl, outerModifier);
                ComposeRoot.COMPANION.getClass();
                ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                NodeUpdater.set(impl, setMeasurePolicy, measurePolicy);
                NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                NodeUpdater.set(impl, setLocals, localMap);
                Integer keyHash = hashCode;
                NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                NodeUpdater.setCompositeKeyHash(impl, keyHash, setKeyHash);
                NodeInitializer applyModifier = ComposeKeys.APPLY_MODIFIER;
                NodeUpdater.initialize(impl, applyModifier);
                NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                NodeUpdater.set(impl, setModifier, materialized);
                // The first child draws the whole content at 0.18 alpha as the faded copy lying
                // under the masked one.
                Modifier2 fadedModifier = GraphicsModifiers.alpha(FillModifier.fillMaxSize(modifier, 1.0f), 0.18f);
                MeasurePolicy fadedPolicy = BoxLayouts.measurePolicy(topStart, false);
                int fadedHashCode = Long.hashCode(impl.compositionKey);
                CompositionContext fadedLocalMap = impl.currentCompositionLocalMap();
                Modifier2 fadedMaterialized = ComposeKeys2.materializeModifier(impl, fadedModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, setMeasurePolicy, fadedPolicy);
                NodeUpdater.set(impl, setLocals, fadedLocalMap);
                NodeHelpers.setKeyHashAndInit(fadedHashCode, impl, setKeyHash, impl, applyModifier);
                NodeUpdater.set(impl, setModifier, fadedMaterialized);
                // Content is invoked once per child, so it is composed twice in this branch.
                content.invoke(impl, zero);
                impl.endReplaceableGroup(true);
                // defaults 28 is 4+8+16, so drawImageLayer drops onDraw and both offsets. It keeps
                // maskLayer.flags because value 2 is not set.
                Modifier2 maskedModifier = drawImageLayer(FillModifier.fillMaxSize(modifier, 1.0f), maskLayer.image, maskLayer.flags, null, 0.0f, 0.0f, 28);
                MeasurePolicy maskedPolicy = BoxLayouts.measurePolicy(topStart, false);
                int maskedHashCode = Long.hashCode(impl.compositionKey);
                CompositionContext maskedLocalMap = impl.currentCompositionLocalMap();
                Modifier2 maskedMaterialized = ComposeKeys2.materializeModifier(impl, maskedModifier);
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, setMeasurePolicy, maskedPolicy);
                NodeUpdater.set(impl, setLocals, maskedLocalMap);
                NodeHelpers.setKeyHashAndInit(maskedHashCode, impl, setKeyHash, impl, applyModifier);
                NodeUpdater.set(impl, setModifier, maskedMaterialized);
                content.invoke(impl, zero);
                // The closings run in reverse order of opening: the masked child, then the outer
                // box, then the replace group opened for this branch.
                impl.endReplaceableGroup(true);
                impl.endReplaceableGroup(true);
                impl.endReplaceableGroup(false);
            } else if (overlayImage != null) {
                impl.startReplaceGroup(-1259443551);
                Modifier2 outerModifier = FillModifier.fillMaxSize(modifier, 1.0f);
                // The draw callback is rebuilt only when the resolved element instance changes.
                boolean elementChanged = impl.changedInstance(resolved);
                Object remembered = impl.rememberedValue();
                if (elementChanged || remembered == Composer2.EMPTY) {
                    remembered = new ItemInfo(resolved);
                    impl.updateRememberedValue(remembered);
                }
                // defaults 2 forces flags to 0 and keeps the callback, offset and spec.size.width
                // as given.
                Modifier2 layered = drawImageLayer(outerModifier, overlayImage, 0, (Function2) remembered, offset, spec.size.width, 2);
                MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(topStart, false);
                int hashCode = Long.hashCode(impl.compositionKey);
                CompositionContext localMap = impl.currentCompositionLocalMap();
                Modifier2 materialized = ComposeKeys2.materializeModifier(impl, layered);
                ComposeRoot.COMPANION.getClass();
                ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
                NodeUpdater.set(impl, ComposeKeys.SET_LOCALS, localMap);
                NodeUpdater.setCompositeKeyHash(impl, hashCode, ComposeKeys.SET_KEY_HASH);
                NodeUpdater.initialize(impl, ComposeKeys.APPLY_MODIFIER);
                NodeUpdater.set(impl, ComposeKeys.SET_MODIFIER, materialized);
                content.invoke(impl, zero);
                impl.endReplaceableGroup(true);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceGroup(-1259426909);
                // With neither mask nor overlay, the content is emitted directly, without an extra
                // node.
                content.invoke(impl, zero);
                impl.endReplaceableGroup(false);
            }
        } else {
            // On skip, the raw arguments rather than defaulted values are carried into the restart
            // block.
            impl.skipToGroupEnd();
            finalFirst = firstValue;
            finalSecond = secondValue;
            finalThird = thirdValue;
            finalFlag = flag;
            finalColorProvider2 = colorProvider2Value;
            finalSecondFlag = secondFlag;
            finalColorProvider = colorProvider;
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Uses last argument 1, unlike the placeholder's early-return block, which uses 0.
        scope.block = new ItemInfoAu(spec, scale, fontLoader, finalColorProvider2, callbackValue, offset, finalFlag, finalSecondFlag, finalFirst, finalSecond, finalThird, finalColorProvider, changed, defaults, 1);
    }

    /**
     * Wraps the element in a full-size box whose lambda gets the current color scheme, the
     * element, flag and the three optional values. The lambda takes them in a different order from
     * this signature: second, third, flag, first.
     */
    public static final void elementContentWithOptions(ContextProvider element, boolean flag, Integer firstValue, Integer secondValue, Integer thirdValue, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(976305753);
        int dirty = changed | (impl.changedInstance(element) ? 4 : 2) | (impl.changed(flag) ? 32 : 16) | (impl.changed(firstValue) ? 256 : 128) | (impl.changed(secondValue) ? 2048 : 1024) | (impl.changed(thirdValue) ? 16384 : 8192);
        // 9363 is bit 0 plus the unchanged bits 2, 16, 128, 1024 and 8192. The body is skipped
        // only when the result equals 9362, meaning all five arguments are unchanged.
        if (impl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            ColorScheme colorScheme = (ColorScheme) impl.consume(LocalColorScheme.CURRENT);
            ComposeIdFactory.constrainedBox(FillModifier.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), null, false, ComposableLambdaKt.composableLambda(679933251, new ComposeColorSection(colorScheme, element, secondValue, thirdValue, flag, firstValue), impl), impl, 3078, 6);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new BackgroundRemover(element, flag, firstValue, secondValue, thirdValue, changed, 6);
        }
    }

    /**
     * Single-argument form: a full-size box whose lambda gets the current color scheme and the
     * element. Its restart block is an ItemInfo with last argument 2.
     */
    public static final void elementContent(ContextProvider element, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(667406129);
        int dirty = (impl.changedInstance(element) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorScheme colorScheme = (ColorScheme) impl.consume(LocalColorScheme.CURRENT);
            ComposeIdFactory.constrainedBox(FillModifier.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), null, false, ComposableLambdaKt.composableLambda(-258582009, new ActionWrapper(colorScheme, element, 13), impl), impl, 3078, 6);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemInfo(element, changed, 2);
        }
    }

    /**
     * Composes an element container: a full-size box, a handler modifier for interactive elements,
     * an optional background drawn around the content, and a centered lambda that receives offset,
     * spec, element, scale, font loader, color provider and callback.
     */
    public static final void elementContainer(ContextProvider element, BorderSpec spec, float scale, AndroidFontLoader fontLoader, ColorProvider2 colorProvider2, Function2 callback, float offset, Composer composer, int changed) {
        spec.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-270864879);
        int dirty = changed | (impl.changedInstance(element) ? 4 : 2) | (impl.changedInstance(spec) ? 32 : 16) | (impl.changed(scale) ? 256 : 128) | (impl.changedInstance(fontLoader) ? 2048 : 1024) | (impl.changedInstance(colorProvider2) ? 16384 : 8192) | (impl.changedInstance(callback) ? 131072 : 65536) | (impl.changed(offset) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the unchanged bit of each of the seven slots, and equality with
        // 599186 (0x92492) means none of them changed.
        if (impl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The background is drawn unless wrapping is on and the curve is nearly flat. With
            // wrapping on, a curve of 0.03 skips it and -0.1 draws it, because the absolute value
            // is compared to 0.05.
            boolean drawBackground = element.textBackgroundEnabled && (!element.textBackgroundWrapText || Math.abs(element.curve) >= 0.05f);
            ColorScheme colorScheme = (ColorScheme) impl.consume(LocalColorScheme.CURRENT);
            boolean interactive = ElementRules.isInteractive(element);
            Modifier2 modifier = EmptyModifier.INSTANCE;
            EmptyMarker empty = Composer2.EMPTY;
            Modifier2 handlerModifier;
            if (interactive) {
                impl.startReplaceGroup(909151927);
                // Scale and offset changes are read straight from dirty: (dirty & 0x380) == 256 is
                // scale's changed value and (dirty & 0x380000) == 1048576 is offset's. Spec, color
                // scheme and element are compared again, while font loader and callback are not
                // keys.
                boolean handlerChanged = (dirty & 0x380) == 256 | ((0x380000 & dirty) == 1048576 | impl.changedInstance(spec)) | impl.changed(colorScheme) | impl.changedInstance(element);
                Object remembered = impl.rememberedValue();
                if (handlerChanged || remembered == empty) {
                    TextureRedirect handler = new TextureRedirect(offset, spec, scale, colorScheme, element);
                    impl.updateRememberedValue(handler);
                    remembered = handler;
                }
                handlerModifier = ColorModifiers.withHandler(modifier, (Function1) remembered);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceGroup(909737145);
                impl.endReplaceableGroup(false);
                handlerModifier = modifier;
            }
            // sizeModifier is taken before modifier is reassigned below, so the final chain is
            // fill size, then the handler, then the background draw.
            Modifier2 sizeModifier = FillModifier.fillMaxSize(modifier, 1.0f).then(handlerModifier);
            if (drawBackground) {
                impl.startReplaceGroup(909977798);
                boolean elementChanged = impl.changedInstance(element);
                Object remembered = impl.rememberedValue();
                if (elementChanged || remembered == empty) {
                    remembered = new ItemInfoE(element, 1);
                    impl.updateRememberedValue(remembered);
                }
                modifier = ModifierFactory.drawWithContent(modifier, (Function1) remembered);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceGroup(911625665);
                impl.endReplaceableGroup(false);
            }
            ComposeIdFactory.constrainedBox(sizeModifier.then(modifier), Alignments.CENTER, false, ComposableLambdaKt.composableLambda(-1909853445, new ItemInfoF(offset, spec, element, scale, fontLoader, colorProvider2, callback), impl), impl, 3120, 4);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemInfoG(element, spec, scale, fontLoader, colorProvider2, callback, offset, changed);
        }
    }

    /**
     * Decodes the file behind a URI string at reduced resolution. It returns null when the URI has
     * no path, when decoding yields nothing, or when any Throwable is thrown, which is wrapped in
     * a Failure and dropped.
     */
    public static final Bitmap decodeSampledBitmap(int minSize, String str) {
        str.getClass();
        String path = Uri.parse(str).getPath();
        if (path == null) return null;

        Object result;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            BitmapFactory.decodeFile(path, options);
            // Largest power of two that keeps the longer side at least minSize.
            int sampleSize = 1;
            // For a 4000x3000 file and minSize 1000, 4000/2 = 2000 and 4000/4 = 1000 both pass and
            // 4000/8 = 500 fails. sampleSize ends at 4, giving about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= minSize) {
                sampleSize *= 2;
            }
            // A fresh Options object keeps the bounds-only flag out of the real decode.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            result = BitmapFactory.decodeFile(path, options2);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (Bitmap) (!(result instanceof Failure) ? result : null);
    }

    /**
     * Adds a cached draw step for image to modifier. Bits in defaults restore values: 2 sets flags
     * to 0, 4 drops onDraw, and 8 and 16 zero f and f2 in turn.
     */
    public static Modifier2 drawImageLayer(Modifier2 modifier, PreviewImage image, int flags, Function2 onDraw, float f, float f2, int defaults) {
        if ((defaults & 2) != 0) {
            flags = 0;
        }
        Function2 onDrawValue = (defaults & 4) != 0 ? null : onDraw;
        float f3 = (defaults & 8) != 0 ? 0.0f : f;
        float f4 = (defaults & 16) != 0 ? 0.0f : f2;
        // Throws NullPointerException on a null modifier before the draw step is built.
        modifier.getClass();
        return ModifierFactory.drawWithCache(modifier, new ItemInfoH(flags, f3, f4, onDrawValue, image));
    }

    /**
     * Returns a TintFilter built from the low 32 bits of overlayColor, or null when overlayColor
     * is 0, so a zero color means no filter at all.
     */
    public static final TintFilter tintColorFilter(ContextProvider element) {
        Number color = Long.valueOf(element.overlayColor);
        if (element.overlayColor == 0) {
            color = null;
        }
        if (color != null) {
            long longValue = color.longValue();
            return new TintFilter(ColorConverter.color((int) longValue), 9);
        }
        return null;
    }

    /**
     * True only for Image or CustomFrame elements that also report a crop. effectiveCrop and
     * normalizeCrops fit crops only when this holds.
     */
    public static final boolean hasAdjustableCrop(ContextProvider element) {
        ElementType type = element.type;

        return (type == ElementType.Image || type == ElementType.CustomFrame) && EditorObjectUtils.hasCrop(element);
    }

    /**
     * No flags give null and a single flag gives its own decoration. With both flags, the two
     * masks are OR-ed into one new TextDecoration that carries both bits.
     */
    public static final TextDecoration textDecoration(ContextProvider element) {
        boolean strikethrough = element.textStrikethrough;
        boolean underline = element.textUnderline;
        TextDecoration lineThrough = TextDecoration.LINE_THROUGH;
        TextDecoration underlineDecoration = TextDecoration.UNDERLINE;
        if (!(underline && strikethrough)) {
            return underline ? underlineDecoration : strikethrough ? lineThrough : null;
        }
        List decorations = ComposeToggleSectionHelpers.listOf(new TextDecoration[]{underlineDecoration, lineThrough});

        int mask = 0;
        int i = 0;
        int size = decorations.size();
        while (i < size) {
            mask |= ((TextDecoration) decorations.get(i)).mask;
            i++;
        }
        return new TextDecoration(mask);
    }

    /**
     * Decodes the file behind str at full size and remembers the result until str changes. A blank
     * str, a missing file or any thrown error gives null. Null is remembered too, so a failed path
     * is not tried again until str changes.
     */
    public static final PreviewImage rememberImageBitmap(String str, Composer composer) {
        // Throws on a null str before any slot is read.
        str.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        boolean changed = impl.changed(str);
        Object obj = impl.rememberedValue();
        if (changed || obj == Composer2.EMPTY) {
            boolean blank = StringUtils.isBlank(str);
            obj = null;
            if (!blank) {
                Object result;
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(str).getPath());
                    if (bitmap != null) {
                        result = new PreviewImage(bitmap);
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                if (!(result instanceof Failure)) {
                    obj = result;
                }
            }
            impl.updateRememberedValue(obj);
        }
        return (PreviewImage) obj;
    }

    /**
     * For adjustable elements, the stored crop is fitted to an f by f2 box, the media aspect and
     * the element's limits; normalizeCrops passes the spec's width and height in those places.
     * Other elements get their crop back as stored.
     */
    public static final Crop effectiveCrop(ContextProvider element, float f, float f2) {
        boolean adjustable = hasAdjustableCrop(element);
        Crop crop = element.crop;
        if (adjustable) {
            return EditorObjectUtils.fitCrop(crop, f, f2, element.mediaAspect, EditorObjectUtils.cropLimits(element, f, f2), 16);
        }
        return crop;
    }

    /**
     * Fits the crop of each adjustable element in every canvas to its spec size and writes back
     * only crops that change, through updateElement keyed by spec.id. Later updates build on the
     * results of earlier ones, while the loop keeps reading the lists of the document it started
     * with.
     */
    public static final StripDocument normalizeCrops(StripDocument document) {
        Iterator iterator = ((Iterable) document.canvases).iterator();
        while (iterator.hasNext()) {
            for (BorderSpec spec : (List<BorderSpec>) ((LayoutGroup) iterator.next()).elements) {
                Object payload = spec.payload;
                ContextProvider element;
                if (payload instanceof ContextProvider) {
                    element = (ContextProvider) payload;
                } else {
                    element = null;
                }
                if (element == null || !hasAdjustableCrop(element)) {
                    continue;
                }
                Crop crop = element.crop;
                ElementSize size = spec.size;
                float width = size.width;
                float height = size.height;
                Crop fitted = EditorObjectUtils.fitCrop(crop, width, height, element.mediaAspect, EditorObjectUtils.cropLimits(element, width, height), 16);
                // equals skips the update when fitting leaves the crop as it was, so a document
                // whose crops are all already fitted comes back as the same instance.
                if (!fitted.equals(element.crop)) {
                    document = document.updateElement(spec.id, new CropUpdate(element, fitted, 6));
                }
            }
        }
        return document;
    }

    /**
     * Returns a copy made by ContextProvider.copy. Among the many null, zero and false arguments
     * it passes several empty strings and a new Crop of zeros, followed by the trailing integer
     * arguments as written.
     */
    public static final ContextProvider resetMedia(ContextProvider element) {
        return ContextProvider.copy(element, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, "", "", "", false, false, "", "", 0.0f, 0.0f, 0.0f, new Crop(0.0f, 0.0f, 0.0f, 0.0f, 63), null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -536608769, 1048575);
    }

    // A custom frame without crop that still has the default stroke (color and width) gets that stroke reset.
    public static final ContextProvider normalizeDefaultFrame(ContextProvider element) {
        if (element.type == ElementType.CustomFrame && !EditorObjectUtils.hasCrop(element)) {
            // Both values must match exactly, including float equality on 4.0, so a width of 4.01
            // keeps the stroke.
            if (element.strokeColor == 4287271065L && element.strokeWidth == 4.0f) {
                // Same copy call shape as resetMedia, but with nulls where resetMedia passes
                // strings and a Crop, and different integer arguments at the end.
                return ContextProvider.copy(element, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -8193, -1, -1, 1048575);
            }
            // A cropless custom frame with any other stroke comes back as the same instance.
            return element;
        }
        // Elements that are not custom frames, or that have a crop, are also returned as given.
        return element;
    }
}
