/*
 * Composes one text item: it reads every text attribute from the shared textState object, derives
 * a text size from a fixed scale, the constraint width or the constraint height, and caches font
 * info, typeface, line height and draw lambdas in composer slots rebuilt only when their keys
 * change. Curves of at least 0.05 in magnitude take a canvas-drawing path; flatter text is emitted
 * as a node holding shadow, stroke, outline and fill text draws, all but the fill optional. An
 * optional fallback block runs through BlurEffects helpers, and an optional overlay block goes to
 * the fill draw's callback.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Every field is final and read only inside invoke, which derives all sizes, styles and cached
 * values again on each call.
 */
public final class TextBlockContent implements TripleBlock {
    /**
     * A positive value is used directly as the fit factor and size scale; zero or negative makes
     * invoke derive the factor from the constraints and skips the curved-path fallback.
     */
    public final float scale;
    public final ItemInfo textStyle;
    /**
     * Supplies content, font, colours, spacing, curve, shadow, alignment and decoration flags; the
     * draw and decoration lambdas are rebuilt when this instance changes.
     */
    public final ContextProvider textState;
    /**
     * Applied to fontSize in every text-size formula and in scaledSize, which makes letter and
     * line spacing relative.
     */
    public final float sizeMultiplier;
    /**
     * Nullable; when null, font info comes from FontSettings.DEFAULT and the typeface value,
     * loaded typeface and line-height input are all null.
     */
    public final SelectedItem2 fontResolver;
    /**
     * Nullable; when set it is passed to BlurEffects in both paths, in the curved one only with a
     * positive scale and non-null measured bounds.
     */
    public final TripleBlock fallbackContent;
    /**
     * Nullable; handed to the fill draw's layout block, and its absence, with no fallback and no
     * positive scale, makes the text unsized.
     */
    public final Function2 overlayContent;

    public TextBlockContent(float scale, ItemInfo textStyle, ContextProvider textState, float sizeMultiplier, SelectedItem2 fontResolver, TripleBlock fallbackContent, Function2 overlayContent) {
        this.scale = scale;
        this.textStyle = textStyle;
        this.textState = textState;
        this.sizeMultiplier = sizeMultiplier;
        this.fontResolver = fontResolver;
        this.fallbackContent = fallbackContent;
        this.overlayContent = overlayContent;
    }

    /**
     * Expects a ContentSize scope, a ComposerImpl and Integer change flags; returns Unit, or null
     * when the alignment ordinal is outside 0 to 2. Every startReplaceGroup below is closed by a
     * matching end, and both arms of each branch open a group, so the slots read by later
     * rememberedValue calls stay aligned whichever arm runs.
     */
    @Override // unnamed.TripleBlock
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContextProvider gestureContext = this.textState;
        int fontWeight = gestureContext.fontWeight;
        String fontFamily = gestureContext.fontFamily;
        float curve = gestureContext.curve;
        float fontSize = gestureContext.fontSize;
        int italic = gestureContext.textItalic ? 1 : 0;
        ContentSize scope = (ContentSize) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Float zero = 0.0F;
        long constraints = scope.packedSize;
        // Bits 1 and 2 (mask 6) record whether the scope changed; if neither is set the composer
        // is asked, giving 4 for changed and 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4; work is needed unless exactly bits 1 and 4 remain.
        // Example: flags 16 with an unchanged scope become 18, so needsUpdate is false; flags 0
        // become 2, so it is true.
        boolean needsUpdate = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false the whole body is skipped through skipToGroupEnd.
        if (composerImpl.shouldExecute(forceFlag, needsUpdate)) {
            LocalKey densityKey = LocalColorScheme.current;
            ColorScheme color = (ColorScheme) composerImpl.consume(densityKey);
            float scale = this.scale;
            float layerScale;
            // Only a positive scale consumes defaultScale; otherwise the layer scale is 1 and no
            // graphics layer is added below.
            if (scale > 0.0F) {
                composerImpl.startReplaceGroup(-1418085598);
                layerScale = ((Number) composerImpl.consume(HandleGeometryKt.defaultScale)).floatValue();
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(54385379);
                composerImpl.end(false);
                layerScale = 1.0F;
            }
            float scaleDelta = Math.abs(layerScale - 1.0F);
            Modifier base = FillModifier.instance;
            ItemInfo itemInfo = this.textStyle;
            EmptySlot empty = Composer2.emptyValue;
            Modifier scaledModifier;
            // A layer scale within 0.0001 of 1 counts as none; e.g. 1.00005 gives a plain alpha-1
            // modifier, while 1.2 gives a sized, layered one.
            if (scaleDelta > 0.0001F) {
                composerImpl.startReplaceGroup(-1010879950);
                // The item's width and height are multiplied by scale and converted with toPx; a
                // non-positive scale never reaches here because layerScale is then 1.
                Modifier sized = ColorModifiers.sized(base, color.toPx(itemInfo.size.width * scale), color.toPx(itemInfo.size.height * scale));
                boolean scaleChanged = composerImpl.changed(layerScale);
                Object layerBlock = composerImpl.rememberedValue();
                // Remember pattern used throughout: rememberedValue reads the next slot, and a new
                // value is built and stored when any key changed or the slot still holds the empty
                // marker, so these calls must keep the same order on every composition.
                if (scaleChanged || layerBlock == empty) {
                    layerBlock = new StyleInvoker(8, layerScale);
                    composerImpl.updateRememberedValue(layerBlock);
                }
                scaledModifier = IconFactory.graphicsLayer(sized, (Function1) layerBlock);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1010452615);
                composerImpl.end(false);
                scaledModifier = ColorModifiers.alpha(base, 1.0F);
            }
            // Example: no scale, constraint width 300 and item width 150 give 2; an item width of
            // 0.5 is treated as 1, giving 300. Unspecified constraints give 0, which rules out
            // fitting.
            float fitScale;
            if (scale > 0.0F) {
                fitScale = scale;
            } else if (BoundsMath.isSpecified(constraints)) {
                float maxWidth = BoundsMath.getWidth(constraints);
                float width = itemInfo.size.width;
                fitScale = maxWidth / (width < 1.0F ? 1.0F : width);
            } else {
                fitScale = 0.0F;
            }
            boolean fitted;
            // Fitting needs a positive factor and a curve under 0.05 in magnitude, the same
            // threshold that later selects the flat path, so curved text is never fitted.
            if (fitScale > 0.0F && Math.abs(curve) < 0.05F) {
                fitted = true;
            } else {
                fitted = false;
            }
            float sizeMultiplier = this.sizeMultiplier;
            long textSize;
            // Fitted text uses the unscaled size floored at 1, e.g. fontSize 20 and multiplier 1.5
            // give 30 before toSp; fitFactor is instead given to the graphics layer and
            // GridLayoutContent built below.
            if (fitted) {
                float size = fontSize * sizeMultiplier * 1.0F;
                textSize = color.toSp(size < 1.0F ? 1.0F : size);
            } else if (scale > 0.0F) {
                float size = fontSize * sizeMultiplier * scale;
                textSize = color.toSp(size < 1.0F ? 1.0F : size);
            } else {
                float maxHeight = scope.getMaxHeight();
                float height = itemInfo.size.height;
                // Scales by available height over item height (height floored at 1) and clamps to
                // 4..300; e.g. 20 * 1.5 * (200 / 100) = 60, while a maxHeight of 10 would give 3,
                // raised to 4.
                textSize = HeaderUtils.packSize(4294967296L, MathUtils.clamp(fontSize * sizeMultiplier * (maxHeight / (height < 1.0F ? 1.0F : height)), 4.0F, 300.0F));
            }
            long fillColor = gestureContext.fillColor;
            Gradient gradient = gestureContext.gradient;
            long strokeColor = gestureContext.strokeColor;
            float strokeWidth = gestureContext.strokeWidth;
            TextAlignment textAlignment = gestureContext.textAlignment;
            Shadow shadow = gestureContext.shadow;
            float adjustWeight = gestureContext.fontAdjustWeight;
            float adjustWidth = gestureContext.fontAdjustWidth;
            float adjustSlant = gestureContext.fontAdjustSlant;
            boolean familyChanged = composerImpl.changed(fontFamily);
            SelectedItem2 resolver = this.fontResolver;
            // Font info is rebuilt when the family, the resolver or any of the three adjust values
            // changes.
            boolean fontChanged = familyChanged | composerImpl.changed(resolver) | composerImpl.changed(adjustWeight) | composerImpl.changed(adjustWidth) | composerImpl.changed(adjustSlant);
            Object fontValue = composerImpl.rememberedValue();
            if (fontChanged || fontValue == empty) {
                FontInfo resolved;
                // With no resolver, or when buildFontVariations returns null for the loaded info,
                // variations are built from FontSettings.DEFAULT instead; loadFontInfo is never
                // called on a null resolver.
                if (resolver == null || (resolved = WireFormatUtil.buildFontVariations(gestureContext, resolver.loadFontInfo(fontFamily))) == null) {
                    resolved = WireFormatUtil.buildFontVariations(gestureContext, FontSettings.DEFAULT);
                }
                fontValue = resolved;
                composerImpl.updateRememberedValue(fontValue);
            }
            FontInfo fontInfo = (FontInfo) fontValue;
            String family = fontInfo.getFamily();
            float extraSpacing = fontInfo.extraSpacing;
            // Also keyed on the resolved family name, so a different family from the font info
            // rebuilds the typeface value even when fontFamily is unchanged.
            boolean typefaceChanged = composerImpl.changed(fontFamily) | composerImpl.changed(resolver) | composerImpl.changed(family);
            Object typefaceSlot = composerImpl.rememberedValue();
            if (typefaceChanged || typefaceSlot == empty) {
                if (resolver != null) {
                    typefaceSlot = resolver.createFontFamilyWithVariations(fontFamily, fontInfo);
                } else {
                    typefaceSlot = null;
                }
                composerImpl.updateRememberedValue(typefaceSlot);
            }
            TypefaceValue typefaceValue = (TypefaceValue) typefaceSlot;
            // Carries the font info's ascent and descent into every TextSpanStyle below.
            FloatPairValue textLayoutConstraints = new FloatPairValue(fontInfo.ascent, fontInfo.descent);
            String rawText = gestureContext.content;
            // Everything below measures and draws this transformed text, not the raw content.
            String text = TextTransforms.transform(gestureContext.textCaps, rawText);
            float scaledSize = fontSize * sizeMultiplier;
            // The floor keeps the divisions below finite; e.g. fontSize 20 and multiplier 1.5 give
            // 30, so a letter spacing of 3 becomes 0.1 and a line spacing of 6 becomes 0.2, both
            // relative to the size.
            if (scaledSize < 0.001F) {
                scaledSize = 0.001F;
            }
            float letterSpacing = gestureContext.letterSpacing / scaledSize;
            float lineSpacing = gestureContext.lineSpacing / scaledSize;
            boolean lineHeightChanged = composerImpl.changed(fontFamily) | composerImpl.changed(resolver);
            // Relative letter spacing plus the font's extra spacing, used as the spacing of every
            // flat-path draw.
            float totalSpacing = letterSpacing + extraSpacing;
            Object lineHeightValue = composerImpl.rememberedValue();
            // Measured from the loaded typeface, or from null without a resolver, and cached per
            // family and resolver.
            if (lineHeightChanged || lineHeightValue == empty) {
                lineHeightValue = StringResources.measureFontLineHeight(resolver != null ? resolver.loadTypeface(fontFamily) : null);
                composerImpl.updateRememberedValue(lineHeightValue);
            }
            float lineHeight = ((Number) lineHeightValue).floatValue();
            float curveAbs = Math.abs(curve);
            TripleBlock fallback = this.fallbackContent;
            // At or above 0.05 the curved path runs; below it the flat path in the else branch
            // runs.
            if (curveAbs >= 0.05F) {
                // Curved text is drawn directly on a canvas.
                composerImpl.startReplaceGroup(-1006646187);
                boolean typefaceKeyChanged = composerImpl.changed(fontFamily) | composerImpl.changed(resolver);
                Object typefaceRemembered = composerImpl.rememberedValue();
                // This Typeface is cached apart from the typeface value above, keyed on family and
                // resolver, and is null without a resolver.
                if (typefaceKeyChanged || typefaceRemembered == empty) {
                    typefaceRemembered = resolver != null ? resolver.loadTypeface(fontFamily) : null;
                    composerImpl.updateRememberedValue(typefaceRemembered);
                }
                Typeface typeface = (Typeface) typefaceRemembered;
                // Blank content is measured and drawn as the placeholder Text.
                if (StringChecks.isBlank(text)) {
                    text = "Text";
                }
                // The fallback needs a positive scale because the measured bounds are divided by
                // it.
                if (fallback != null && scale > 0.0F) {
                    composerImpl.startReplaceGroup(-1005881014);
                    ColorScheme color2 = (ColorScheme) composerImpl.consume(densityKey);
                    // Bit 1 marks a weight of at least 600, bit 2 italic; e.g. weight 700 italic
                    // gives 3, weight 400 upright gives 0.
                    int styleFlags = (fontWeight >= 600 ? 1 : 0) | (italic != 0 ? 2 : 0);
                    boolean backgroundEnabled = gestureContext.textBackgroundEnabled;
                    boolean wrapText = gestureContext.textBackgroundWrapText;
                    boolean boundsChanged = composerImpl.changed(text) | composerImpl.changed(curve) | composerImpl.changed(textSize) | composerImpl.changed(typeface) | composerImpl.changed(styleFlags) | composerImpl.changed(backgroundEnabled) | composerImpl.changed(wrapText)
                            | composerImpl.changed(fontInfo);
                    Object boundsValue = composerImpl.rememberedValue();
                    if (boundsChanged || boundsValue == empty) {
                        // Paint(1) sets the anti-alias flag; text size comes from
                        // spToPx(textSize), and PaintStyler.applyStyle applies the shared style
                        // and typeface before measuring.
                        Paint paint = new Paint(1);
                        paint.setTextSize(color2.spToPx(textSize));
                        paint.setLetterSpacing(letterSpacing);
                        PaintStyler.applyStyle(paint, gestureContext, typeface);
                        // Line spacing is relative, so multiplying by the paint's text size turns
                        // it back into pixels; e.g. 0.2 at 60 px gives 12.
                        boundsValue = StringResources.measureCurvedText(text, curve, paint.getTextSize() * lineSpacing, paint);
                        composerImpl.updateRememberedValue(boundsValue);
                    }
                    Pair bounds = (Pair) boundsValue;
                    // Null bounds skip the fallback but still open a group so the end calls below
                    // stay balanced.
                    if (bounds != null) {
                        composerImpl.startReplaceGroup(-1005118414);
                        // Bounds are divided by scale and padded by 8; e.g. a 240 by 100
                        // measurement at scale 2 gives 128 by 58.
                        float boundsWidth = ((Number) bounds.first).floatValue() / scale + 8.0F;
                        float boundsHeight = ((Number) bounds.second).floatValue() / scale + 8.0F;
                        String key = itemInfo.key;
                        Float widthKey = boundsWidth;
                        Float heightKey = boundsHeight;
                        boolean effectChanged = composerImpl.changed(fallback) | composerImpl.changedInstance(itemInfo) | composerImpl.changed(boundsWidth) | composerImpl.changed(boundsHeight);
                        Object effectBlock = composerImpl.rememberedValue();
                        if (effectChanged || effectBlock == empty) {
                            // Rebuilt when the fallback, item or padded size changes, then run by
                            // renderBlurred under the item key.
                            effectBlock = new DelayedCallbackCoroutine(fallback, itemInfo, boundsWidth, boundsHeight, null);
                            composerImpl.updateRememberedValue(effectBlock);
                        }
                        BlurEffects.renderBlurred(key, widthKey, heightKey, (Function2) effectBlock, composerImpl);
                    } else {
                        composerImpl.startReplaceGroup(-1043330905);
                    }
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1043330905);
                }
                composerImpl.end(false);
                // The canvas draw lambda captures the state object, text, spacing, text size and
                // typeface; state and typeface are compared by instance.
                boolean drawChanged = composerImpl.changedInstance(gestureContext) | composerImpl.changed(textSize) | composerImpl.changed(letterSpacing) | composerImpl.changedInstance(typeface) | composerImpl.changed(text) | composerImpl.changed(lineSpacing);
                Object drawBlock = composerImpl.rememberedValue();
                if (drawChanged || drawBlock == empty) {
                    TextDrawLambda textDrawLambda = new TextDrawLambda(gestureContext, text, lineSpacing, textSize, letterSpacing, typeface);
                    composerImpl.updateRememberedValue(textDrawLambda);
                    drawBlock = textDrawLambda;
                }
                // ImageResources.render receives the scaled modifier with the draw lambda
                // attached, which ends the curved path.
                ImageResources.render(composerImpl, ModifierHelper.withDrawing(scaledModifier, (Function1) drawBlock));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1000608720);
                String key = itemInfo.key;
                boolean sizeKeyChanged = composerImpl.changed(key);
                Object sizeStateValue = composerImpl.rememberedValue();
                // Both the size state and the layout state are keyed on the item key, so switching
                // items resets them.
                if (sizeKeyChanged || sizeStateValue == empty) {
                    // Starts as a pair of zero floats and is later held by the layout block and
                    // the fallback effect.
                    sizeStateValue = MutableStateFactory.create(new Pair(zero, zero));
                    composerImpl.updateRememberedValue(sizeStateValue);
                }
                MutableState state = (MutableState) sizeStateValue;
                boolean layoutKeyChanged = composerImpl.changed(key);
                Object layoutStateValue = composerImpl.rememberedValue();
                if (layoutKeyChanged || layoutStateValue == empty) {
                    // Starts null and is held by both the decoration lambda and the layout block.
                    layoutStateValue = MutableStateFactory.create(null);
                    composerImpl.updateRememberedValue(layoutStateValue);
                }
                MutableState state2 = (MutableState) layoutStateValue;
                boolean decorated;
                // Decoration needs both the enabled and the visible flag.
                if (gestureContext.decorationEnabled && gestureContext.decorationVisible) {
                    decorated = true;
                } else {
                    decorated = false;
                }
                Function2 overlayContent = this.overlayContent;
                boolean unsized;
                // Unsized only with no fallback, no overlay and no positive scale; together with
                // not being fitted it selects the measure modifier below.
                if (fallback == null && overlayContent == null && scale <= 0.0F) {
                    unsized = true;
                } else {
                    unsized = false;
                }
                float fitFactor;
                if (fitted) {
                    // Dividing by 1 leaves fitScale unchanged, so fitFactor is fitScale when
                    // fitted and 1 otherwise; every later division by it is then a no-op for
                    // unfitted text.
                    fitFactor = fitScale / 1.0F;
                } else {
                    fitFactor = 1.0F;
                }
                Modifier combineWith;
                if (fitted) {
                    // Fitted text gets a graphics layer keyed on fitFactor plus a
                    // GridLayoutContent block keyed on scale, fitFactor and the item, joined
                    // through StringMatcher.combineWith.
                    composerImpl.startReplaceGroup(-999020807);
                    boolean factorChanged = composerImpl.changed(fitFactor);
                    Object layerBlock = composerImpl.rememberedValue();
                    if (factorChanged || layerBlock == empty) {
                        layerBlock = new StyleInvoker(9, fitFactor);
                        composerImpl.updateRememberedValue(layerBlock);
                    }
                    Modifier layered = IconFactory.graphicsLayer(base, (Function1) layerBlock);
                    boolean gridChanged = composerImpl.changed(scale) | composerImpl.changed(fitFactor) | composerImpl.changedInstance(itemInfo);
                    Object gridBlock = composerImpl.rememberedValue();
                    if (gridChanged || gridBlock == empty) {
                        gridBlock = new GridLayoutContent(scale, fitFactor, itemInfo);
                        composerImpl.updateRememberedValue(gridBlock);
                    }
                    combineWith = StringMatcher.combineWith(layered, (TripleBlock) gridBlock);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-997431809);
                    composerImpl.end(false);
                    combineWith = base;
                }
                Modifier unsizedModifier;
                if (unsized && !fitted) {
                    composerImpl.startReplaceGroup(-997232944);
                    Object measureBlock = composerImpl.rememberedValue();
                    // This lambda has no keys, so it is built once for its slot and reused.
                    if (measureBlock == empty) {
                        measureBlock = new ScreenComposableLambda(17);
                        composerImpl.updateRememberedValue(measureBlock);
                    }
                    unsizedModifier = StringMatcher.combineWith(base, (TripleBlock) measureBlock);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-996619361);
                    composerImpl.end(false);
                    unsizedModifier = base;
                }
                Modifier decorationModifier;
                if (decorated) {
                    composerImpl.startReplaceGroup(-996453573);
                    // Rebuilt when the layout state, the state object or fitFactor changes.
                    boolean decorationChanged = composerImpl.changed(state2) | composerImpl.changedInstance(gestureContext) | composerImpl.changed(fitFactor);
                    Object decorationBlock = composerImpl.rememberedValue();
                    if (decorationChanged || decorationBlock == empty) {
                        decorationBlock = new ActionLambda4(gestureContext, fitFactor, state2, 7);
                        composerImpl.updateRememberedValue(decorationBlock);
                    }
                    decorationModifier = ModifierHelper.withDrawing(base, (Function1) decorationBlock);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-994282209);
                    composerImpl.end(false);
                    decorationModifier = base;
                }
                boolean stroked;
                // Stroking needs a positive width and some bit at or above bit 24 of strokeColor;
                // e.g. 0xFF000000 passes and 0x00FFFFFF does not. The colour is cast to int before
                // conversion.
                if (strokeWidth > 0.0F && strokeColor >>> 24 != 0L) {
                    stroked = true;
                } else {
                    stroked = false;
                }
                boolean shadowEnabled = shadow.enabled;
                float shadowRadius = shadow.radius;
                // Outline width grows with text size by the font's extra spacing; e.g. 60 px and
                // 0.05 give 3 px, while zero extra spacing turns off both outline draws.
                float outlineWidth = color.spToPx(textSize) * extraSpacing;
                int gravity;
                // Alignment ordinals 0, 1 and 2 map to 5, 3 and 6; any other ordinal logs an error
                // and makes invoke return null. The shadow, stroke and fill draws repeat the same
                // mapping.
                switch (textAlignment.ordinal()) {
                    case 0:
                        gravity = 5;
                        break;
                    case 1:
                        gravity = 3;
                        break;
                    case 2:
                        gravity = 6;
                        break;
                    default:
                        Logger2.logError();
                        return null;
                }
                // The node uses a measure policy built from AlignmentHelper.topStart; its policy,
                // composition context, key hash and modifier are set before any child text is
                // emitted.
                MeasurePolicy rememberBoxMeasurePolicy = PolicyFactory.create(AlignmentHelper.topStart, false);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext localMap = composerImpl.getCompositionContext();
                Modifier nodeModifier = Layout2.createModifier(composerImpl, scaledModifier);
                Function0 function0 = ComposeKeys.factory;
                // A new node is created only while inserting; otherwise the existing node is
                // reused, and end(true) after the fill draw closes it.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                ComposeUpdater.set(composerImpl, ComposeKeys.measurePolicySetter, rememberBoxMeasurePolicy);
                ComposeUpdater.set(composerImpl, ComposeKeys.localMapSetter, localMap);
                ComposeUpdater.setInt(composerImpl, hashCode, ComposeKeys.keyHashSetter);
                ComposeUpdater.init(composerImpl, ComposeKeys.attachSetter);
                ComposeUpdater.set(composerImpl, ComposeKeys.modifierSetter, nodeModifier);
                // Shadow pass
                if (shadowEnabled) {
                    // The shadow draw carries the decoration modifier; stroke, outline and fill
                    // attach decoration only when no earlier draw did, so it is applied exactly
                    // once, to the first draw emitted.
                    composerImpl.startReplaceGroup(1117918258);
                    Pair shadowOffset = DrawUtils.computeShadowOffset(shadow, color.dpToPx(shadow.distance));
                    float offsetX = ((Number) shadowOffset.first).floatValue();
                    float offsetY = ((Number) shadowOffset.second).floatValue();
                    Modifier shadowModifier = combineWith.then(unsizedModifier).then(decorationModifier);
                    long textStrokeColor = ColorDefaults.defaultColor;
                    int shadowGravity;
                    switch (textAlignment.ordinal()) {
                        case 0:
                            shadowGravity = 5;
                            break;
                        case 1:
                            shadowGravity = 3;
                            break;
                        case 2:
                            shadowGravity = 6;
                            break;
                        default:
                            Logger2.logError();
                            return null;
                    }
                    ValueBox weight = new ValueBox(fontWeight);
                    ValueHolder2 resolveDispatcher = DispatcherHolder2.resolveDispatcher(gestureContext);
                    long spacing = HeaderUtils.packSize(8589934592L, totalSpacing);
                    float sizeValue = TextUnits.value(textSize);
                    float lineFactor = lineHeight + lineSpacing;
                    // Text size times relative line height plus line spacing, floored at 0.02;
                    // e.g. size 30, height 1.2 and spacing 0.1 give 39.
                    long lineHeightUnit = HeaderUtils.packSize(4294967296L, sizeValue * (lineFactor < 0.02F ? 0.02F : lineFactor));
                    long shadowColor = ColorConverter.toColorLong(DrawUtils.computeShadowColor(shadow, 1.0F));
                    // Shadow offset and blur are divided by fitFactor; e.g. a 12 px offset with
                    // fitFactor 2 becomes 6.
                    float scaledOffsetX = offsetX / fitFactor;
                    float scaledOffsetY = offsetY / fitFactor;
                    // X's raw float bits go in the high 32 bits and Y's in the low 32, masked so a
                    // Y with its sign bit set cannot fill the high half.
                    long packedOffset = (long) Float.floatToRawIntBits(scaledOffsetX) << 32 | Float.floatToRawIntBits(scaledOffsetY) & 0xffffffffL;
                    float blurRadius = color.dpToPx(shadowRadius) / fitFactor;
                    TripleValue shadowParams = new TripleValue(shadowColor, packedOffset, blurRadius);
                    // Combines the ascent and descent pair with the shadow params and no outline
                    // or stroke.
                    TextSpanStyle shadowStyle = new TextSpanStyle(0L, 0L, null, null, null, 0L, textLayoutConstraints, shadowParams, null, 0, 0L, 16768511);
                    TextBlock.draw(text, shadowModifier, textStrokeColor, null, textSize, new ShapeValue(italic), weight, typefaceValue, spacing, resolveDispatcher, new ScopeValue(shadowGravity), lineHeightUnit, 0, false, 0, 0, null,
                            shadowStyle, composerImpl, 384, 0, 126984);
                    // With a positive outline width the shadow is drawn again with an outline
                    // ShadowParams of outlineWidth; this draw omits the decoration modifier and
                    // uses the shared gravity.
                    if (outlineWidth > 0.0F) {
                        composerImpl.startReplaceGroup(1119524616);
                        Modifier outlineShadowModifier = combineWith.then(unsizedModifier);
                        ValueBox weight2 = new ValueBox(fontWeight);
                        ValueHolder2 resolveDispatcher2 = DispatcherHolder2.resolveDispatcher(gestureContext);
                        long spacing2 = HeaderUtils.packSize(8589934592L, totalSpacing);
                        long lineHeightUnit2 = HeaderUtils.packSize(4294967296L, TextUnits.value(textSize) * (lineFactor < 0.02F ? 0.02F : lineFactor));
                        long shadowColor2 = ColorConverter.toColorLong(DrawUtils.computeShadowColor(shadow, 1.0F));
                        long packedOffset2 = (long) Float.floatToRawIntBits(scaledOffsetX) << 32 | Float.floatToRawIntBits(scaledOffsetY) & 0xffffffffL;
                        float blurRadius2 = color.dpToPx(shadowRadius) / fitFactor;
                        TripleValue shadowParams2 = new TripleValue(shadowColor2, packedOffset2, blurRadius2);
                        ShadowParams outline = new ShadowParams(outlineWidth, 0.0F, 0, 0, null, 30);
                        TextSpanStyle outlineShadowStyle = new TextSpanStyle(0L, 0L, null, null, null, 0L, textLayoutConstraints, shadowParams2, outline, 0, 0L, 16752127);
                        TextBlock.draw(text, outlineShadowModifier, textStrokeColor, null, textSize, new ShapeValue(italic), weight2, typefaceValue, spacing2, resolveDispatcher2, new ScopeValue(gravity), lineHeightUnit2, 0, false, 0, 0,
                                null, outlineShadowStyle, composerImpl, 384, 0, 126984);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1067511793);
                        composerImpl.end(false);
                    }
                } else {
                    // A disabled shadow still opens a group, closed by the end call that follows.
                    composerImpl.startReplaceGroup(1067511793);
                }
                composerImpl.end(false);
                // Stroke pass
                if (stroked) {
                    composerImpl.startReplaceGroup(1120917911);
                    // Stroke takes decoration only when no shadow was drawn.
                    Modifier strokeModifier = combineWith.then(unsizedModifier).then(shadowEnabled ? base : decorationModifier);
                    long strokeColorLong = ColorConverter.toColorLong((int) strokeColor);
                    int strokeGravity;
                    switch (textAlignment.ordinal()) {
                        case 0:
                            strokeGravity = 5;
                            break;
                        case 1:
                            strokeGravity = 3;
                            break;
                        case 2:
                            strokeGravity = 6;
                            break;
                        default:
                            Logger2.logError();
                            return null;
                    }
                    ValueBox weight = new ValueBox(fontWeight);
                    ValueHolder2 resolveDispatcher = DispatcherHolder2.resolveDispatcher(gestureContext);
                    long spacing = HeaderUtils.packSize(8589934592L, totalSpacing);
                    float sizeValue = TextUnits.value(textSize);
                    float lineFactor = lineHeight + lineSpacing;
                    long lineHeightUnit = HeaderUtils.packSize(4294967296L, (lineFactor < 0.02F ? 0.02F : lineFactor) * sizeValue);
                    // Converted stroke width divided by fitFactor, plus the outline width; e.g. 6
                    // px with fitFactor 2 and a 1.5 px outline gives 4.5.
                    float strokeTotal = color.dpToPx(strokeWidth) / fitFactor + outlineWidth;
                    ShadowParams stroke = new ShadowParams(strokeTotal, 0.0F, 1, 1, null, 18);
                    TextSpanStyle strokeStyle = new TextSpanStyle(0L, 0L, null, null, null, 0L, textLayoutConstraints, null, stroke, 0, 0L, 16760319);
                    TextBlock.draw(text, strokeModifier, strokeColorLong, null, textSize, new ShapeValue(italic), weight, typefaceValue, spacing, resolveDispatcher, new ScopeValue(strokeGravity), lineHeightUnit, 0, false, 0, 0, null, strokeStyle,
                            composerImpl, 0, 0, 126984);
                } else {
                    composerImpl.startReplaceGroup(1067511793);
                }
                composerImpl.end(false);
                // Outline pass
                if (outlineWidth > 0.0F) {
                    composerImpl.startReplaceGroup(1122680075);
                    // Outline takes decoration only when neither shadow nor stroke was drawn.
                    Modifier outlineModifier = combineWith.then(unsizedModifier).then(!stroked && !shadowEnabled ? decorationModifier : base);
                    // An active gradient adds the same LayerLambda layer to both the outline and
                    // fill draws.
                    if (gradient.isActive()) {
                        outlineModifier = ModifierHelper.withLayer(outlineModifier, new LayerLambda(26, gradient));
                    }
                    long fillColorLong = ColorConverter.toColorLong((int) fillColor);
                    ValueBox weight = new ValueBox(fontWeight);
                    ValueHolder2 resolveDispatcher = DispatcherHolder2.resolveDispatcher(gestureContext);
                    long spacing = HeaderUtils.packSize(8589934592L, totalSpacing);
                    float sizeValue = TextUnits.value(textSize);
                    float lineFactor = lineHeight + lineSpacing;
                    long lineHeightUnit = HeaderUtils.packSize(4294967296L, (lineFactor < 0.02F ? 0.02F : lineFactor) * sizeValue);
                    // The outline draw uses the fill colour, not the stroke colour, with an
                    // outline of outlineWidth.
                    ShadowParams outline = new ShadowParams(outlineWidth, 0.0F, 0, 0, null, 30);
                    TextSpanStyle outlineStyle = new TextSpanStyle(0L, 0L, null, null, null, 0L, textLayoutConstraints, null, outline, 0, 0L, 16760319);
                    TextBlock.draw(text, outlineModifier, fillColorLong, null, textSize, new ShapeValue(italic), weight, typefaceValue, spacing, resolveDispatcher, new ScopeValue(gravity), lineHeightUnit, 0, false, 0, 0, null,
                            outlineStyle, composerImpl, 0, 0, 126984);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1067511793);
                    composerImpl.end(false);
                }
                // Fill pass
                Modifier fillModifier = combineWith.then(unsizedModifier).then(!stroked && !shadowEnabled && !(outlineWidth > 0.0F) ? decorationModifier : base);
                // Fill takes decoration only when none of shadow, stroke or outline was drawn.
                if (gradient.isActive()) {
                    fillModifier = ModifierHelper.withLayer(fillModifier, new LayerLambda(26, gradient));
                }
                long fillColorLong = ColorConverter.toColorLong((int) fillColor);
                int fillGravity;
                switch (textAlignment.ordinal()) {
                    case 0:
                        fillGravity = 5;
                        break;
                    case 1:
                        fillGravity = 3;
                        break;
                    case 2:
                        fillGravity = 6;
                        break;
                    default:
                        Logger2.logError();
                        return null;
                }
                ValueBox weight = new ValueBox(fontWeight);
                ValueHolder2 resolveDispatcher = DispatcherHolder2.resolveDispatcher(gestureContext);
                long spacing = HeaderUtils.packSize(8589934592L, totalSpacing);
                float sizeValue = TextUnits.value(textSize);
                float lineFactor = lineHeight + lineSpacing;
                // Same 0.02 floor as the other draws, written with the comparison negated.
                long lineHeightUnit = HeaderUtils.packSize(4294967296L, sizeValue * (!(lineFactor < 0.02F) ? lineFactor : 0.02F));
                TextSpanStyle fillStyle = new TextSpanStyle(0L, 0L, null, null, null, 0L, textLayoutConstraints, null, null, 0, 0L, 16776703);
                ShapeValue gk = new ShapeValue(italic);
                ScopeValue alignValue = new ScopeValue(fillGravity);
                // Keyed on both states, overlay, item, fitFactor, fallback, the fitted flag,
                // scaledSize and line height.
                boolean layoutChanged = composerImpl.changed(state2) | composerImpl.changed(overlayContent) | composerImpl.changedInstance(itemInfo) | composerImpl.changed(fitFactor) | composerImpl.changed(fallback) | composerImpl.changed(fitted) | composerImpl.changed(state) | composerImpl.changed(scaledSize)
                        | composerImpl.changed(lineHeight);
                Object layoutBlock = composerImpl.rememberedValue();
                if (layoutChanged || layoutBlock == empty) {
                    layoutBlock = new BlockLambda(overlayContent, itemInfo, fitFactor, fallback, fitted, scaledSize, lineHeight, state2, state);
                    composerImpl.updateRememberedValue(layoutBlock);
                }
                // Only the fill draw receives the layout block, so the two states are handed to
                // this draw alone.
                TextBlock.draw(text, fillModifier, fillColorLong, null, textSize, gk, weight, typefaceValue, spacing, resolveDispatcher, alignValue, lineHeightUnit, 0, false, 0, 0, (Function1) layoutBlock, fillStyle, composerImpl, 0, 0, 61448);
                // end(true) closes the node opened by startNode; the fallback below sits outside
                // it.
                composerImpl.end(true);
                if (fallback != null) {
                    composerImpl.startReplaceGroup(-983437882);
                    boolean sizeChanged = composerImpl.changed(state) | composerImpl.changed(fallback) | composerImpl.changedInstance(itemInfo);
                    Object sizeEffect = composerImpl.rememberedValue();
                    if (sizeChanged || sizeEffect == empty) {
                        // Holds the size state, so it is rebuilt when that state object, the
                        // fallback or the item changes.
                        sizeEffect = new Block(state, fallback, itemInfo, null, 10);
                        composerImpl.updateRememberedValue(sizeEffect);
                    }
                    // Unlike the curved path's renderBlurred, no padded size is passed here, only
                    // the item key.
                    BlurEffects.renderBlurredContent(composerImpl, (Function2) sizeEffect, key);
                } else {
                    composerImpl.startReplaceGroup(-1043330905);
                }
                composerImpl.end(false);
                // Closes the flat-path group opened with key -1000608720.
                composerImpl.end(false);
            }
        } else {
            // Skipping reuses the group's existing contents instead of running the body again.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
