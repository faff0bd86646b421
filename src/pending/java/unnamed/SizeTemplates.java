/*
 * Compose UI for picking a design canvas size. CreateDesignScreen remembers a mutable list seeded
 * from presets, the selected template and a custom-size flag, then shows a titled dialog whose
 * body is CreateDesignBody. While the flag is set it also shows DimensionFields, a dialog that
 * edits width and height as text and checks each side against 200..8000. TemplateItem draws one
 * template as a clickable chip whose height comes from the template ratio and whose scale follows
 * press and selection. Each composable opens a restart group, skips its body when its change bits
 * show unchanged inputs, and registers a block so the runtime can rerun it.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.Collection;
import java.util.List;

public abstract class SizeTemplates {
    /**
     * Each remember slot below is read with rememberedValue in a fixed order, so adding, removing
     * or reordering slots changes which stored value each read gets.
     */
    public static final void CreateDesignScreen(int $changed, Composer $composer, Function0 onDismiss, Function1 onCreate) {
        // getClass throws NullPointerException on a null callback before any composer work starts.
        onDismiss.getClass();
        onCreate.getClass();
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1787675886);
        // Change bits: 4 when onDismiss differs from the last call and 2 when it is the same, then
        // 32 or 16 for onCreate in the next slot.
        int p = $changed | ($composer2.changedInstance(onDismiss) ? 4 : 2) | ($composer2.changedInstance(onCreate) ? 32 : 16);
        // The body is skipped only when (p & 0x13) equals 18, i.e. bit 0 is clear and both
        // callbacks are reported unchanged (2 + 16); a changed onCreate gives 32 instead of 16 and
        // forces the body to run.
        if ($composer2.shouldExecute(p & 1, (p & 0x13) != 18)) {
            Object listValue = $composer2.rememberedValue();
            EmptyMarker companion = Composer2.empty;
            if (listValue == companion) {
                // The list is a copy of presets built once, so adding entries to it leaves the
                // shared presets list unchanged.
                ItemList result = new ItemList();
                result.addAll((Collection)SizeTemplates.presets);
                $composer2.updateRememberedValue(result);
                listValue = result;
            }
            ItemList list = (ItemList) listValue;
            Object templateValue = $composer2.rememberedValue();
            if (templateValue == companion) {
                // The first selection is list.get(0), the square preset; get(0) would throw on an
                // empty list, but presets always starts with entries.
                templateValue = MutableStateFactory.mutableStateOf(list.get(0));
                $composer2.updateRememberedValue(templateValue);
            }
            MutableState selectedTemplate = (MutableState) templateValue;
            Object expandedValue = $composer2.rememberedValue();
            if (expandedValue == companion) {
                expandedValue = MutableStateFactory.mutableStateOf(false);
                $composer2.updateRememberedValue(expandedValue);
            }
            MutableState isCustomExpanded = (MutableState) expandedValue;
            Grid ratioSpec = GridStates.rememberState($composer2);
            long primaryColor = ((ColorPalette) $composer2.consume(LocalContentColor.local)).primary;
            Item2 value = (Item2) selectedTemplate.getValue();
            // The float cast makes the division exact: square 2048/2048 gives 1.0 and portrait
            // 1536/2048 gives 0.75, so picking portrait animates the ratio from 1.0 to 0.75 over
            // 350 ms.
            BooleanState designRatio = FloatAnimation.animateFloatAsState((float) value.width / value.height, ComposableLambdaKt.tween(350, 0, Easings.standard, 2), "designRatio", $composer2, 3072, 20);
            Item2 value1 = (Item2) selectedTemplate.getValue();
            boolean gridChanged = $composer2.changed(ratioSpec);
            Object effectValue = $composer2.rememberedValue();
            // The effect is rebuilt when ratioSpec changes; value1, the current selected template,
            // is also passed to launchedEffect with it.
            if (gridChanged || effectValue == companion) {
                effectValue = new SuspendTask2(list, ratioSpec, selectedTemplate, null, 13);
                $composer2.updateRememberedValue(effectValue);
            }
            BlurIconCache.launchedEffect($composer2, (Function2) effectValue, value1);
            // The two branches open replace groups with different keys, and the single end(false)
            // after the if/else closes whichever one was opened.
            if (((Boolean)isCustomExpanded.getValue()).booleanValue()) {
                $composer2.startReplaceGroup(942939898);
                int width = ((Item2)selectedTemplate.getValue()).width;
                int height = ((Item2)selectedTemplate.getValue()).height;
                Object dismissValue = $composer2.rememberedValue();
                if (dismissValue == companion) {
                    dismissValue = new StateLambda(isCustomExpanded, 6);
                    $composer2.updateRememberedValue(dismissValue);
                }
                Function0 onDismissSize = (Function0) dismissValue;
                Object confirmValue = $composer2.rememberedValue();
                if (confirmValue == companion) {
                    // Built once and stored, so it keeps the first list, selectedTemplate and
                    // isCustomExpanded it saw; these are remembered objects, so they are the same
                    // instances on later passes.
                    confirmValue = new ComposeFunction(11, list, selectedTemplate, isCustomExpanded);
                    $composer2.updateRememberedValue(confirmValue);
                }
                // The dialog gets the current template's width and height; DimensionFields seeds
                // its text fields from them only when it is first composed.
                DimensionFields(width, height, onDismissSize, (Function2) confirmValue, $composer2, 3456);
            } else {
                $composer2.startReplaceGroup(935580560);
            }
            $composer2.end(false);
            String title = StringResources.stringResource($composer2, R.string.create_design_title);
            boolean createChanged = false;
            // Bit 32 in the onCreate slot means it changed, so the click handler must be rebuilt
            // to capture the new callback rather than the old one.
            if ((p & 0x70) == 32) {
                createChanged = true;
            }
            Object createValue = $composer2.rememberedValue();
            if (createChanged || createValue == companion) {
                createValue = new CreateClick(0, onCreate, selectedTemplate);
                $composer2.updateRememberedValue(createValue);
            }
            Function0 onCreateClick = (Function0) createValue;
            CreateDesignBody content = new CreateDesignBody(ratioSpec, primaryColor, designRatio, isCustomExpanded, selectedTemplate, list);
            // p << 3 & 0x70 moves onDismiss's two bits (0x0E) into the second parameter slot of
            // titledDialog, where onDismiss is passed; e.g. 4 becomes 32.
            AppUtils.titledDialog(title, onDismiss, onCreateClick, false, null, null, false, ComposableLambdaKt.rememberComposableLambda(425642245, content, $composer2), $composer2, p << 3 & 0x70 | 0x6000000, 244);
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope gets a block that reruns this function with the original $changed, not
        // the computed p.
        RecomposeScope $this$updateScope = $composer2.endRestartGroup();
        if ($this$updateScope != null) {
            CreateDesignRestart block = new CreateDesignRestart(onDismiss, onCreate, $changed, 0);
            $this$updateScope.updateBlock = block;
        }
    }

    /**
     * Only width and height get change bits here; the function parameters count as unchanged only
     * when the caller already set their bits in $changed.
     */
    public static final void DimensionFields(int width, int height, Function0 onToggleUnit, Function2 customSizePresets, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(187068835);
        int p = $changed | ($composer2.changedInt(width) ? 4 : 2) | ($composer2.changedInt(height) ? 32 : 16);
        // 0x493 tests bits 1, 2, 16, 128 and 1024. From CreateDesignScreen $changed is 3456
        // (0xD80), which supplies 128 and 1024; with width and height unchanged (2 and 16) the
        // masked value is 1170 and the body is skipped.
        if ($composer2.shouldExecute(p & 1, (p & 0x493) != 1170)) {
            Object widthValue = $composer2.rememberedValue();
            EmptyMarker companion = Composer2.empty;
            if (widthValue == companion) {
                // Remembered without a key, so later width or height arguments do not reset text
                // the user has already edited.
                widthValue = MutableStateFactory.mutableStateOf(String.valueOf(width));
                $composer2.updateRememberedValue(widthValue);
            }
            MutableState widthText = (MutableState) widthValue;
            Object heightValue = $composer2.rememberedValue();
            if (heightValue == companion) {
                heightValue = MutableStateFactory.mutableStateOf(String.valueOf(height));
                $composer2.updateRememberedValue(heightValue);
            }
            MutableState heightText = (MutableState) heightValue;
            Object errorValue = $composer2.rememberedValue();
            if (errorValue == companion) {
                errorValue = MutableStateFactory.mutableStateOf(true);
                $composer2.updateRememberedValue(errorValue);
            }
            MutableState widthError = (MutableState) errorValue;
            Object ratioValue = $composer2.rememberedValue();
            // Seeded from the incoming size by float division, e.g. 1080 by 1920 gives 0.5625.
            AnimatedFloat ratio = (AnimatedFloat) (ratioValue == companion ? PathBuilderStarter.rememberFloat((float) width / height, $composer2) : ratioValue);
            // toIntOrNull yields null for empty or non-numeric text, which makes that side invalid
            // below.
            Integer widthNumber = StringEquals.toIntOrNull((String) widthText.getValue());
            Integer heightNumber = StringEquals.toIntOrNull((String) heightText.getValue());
            // Each side must parse and lie within 200..8000
            boolean widthValid;
            // The progression has step 1 and includes both ends, so 200 and 8000 pass while 199
            // and 8001 fail.
            if (widthNumber != null && new IntProgression(200, 8000, 1).contains(widthNumber)) {
                widthValid = true;
            } else {
                widthValid = false;
            }
            boolean heightValid;
            if (heightNumber != null && new IntProgression(200, 8000, 1).contains(heightNumber)) {
                heightValid = true;
            } else {
                heightValid = false;
            }
            boolean bothValid = widthValid && heightValid;
            // The content lambda gets the parsed numbers, their validity flags, the text and error
            // states, the ratio and customSizePresets.
            AlertDialogs.alertDialog(onToggleUnit, null, null, 0.0f, false, null, 0L, 0L, 0L, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(124591365, new SizeDialogContent(widthNumber, widthValid, heightNumber, heightValid, bothValid, customSizePresets, widthText, widthError, ratio, heightText), $composer2), $composer2, 6, 3072,
                    8190);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope $this$updateScope = $composer2.endRestartGroup();
        if ($this$updateScope != null) {
            GroupRestart block = new GroupRestart(width, height, onToggleUnit, customSizePresets, $changed, 1);
            $this$updateScope.updateBlock = block;
        }
    }

    /**
     * Scale target priority is pressed, then selected, then normal; chip height comes from the
     * template ratio and is capped at 86dp.
     */
    public static final void TemplateItem(Item2 template, boolean isSelected, Function0 onClick, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1183380050);
        // Bits are 2 or 4 for template, 16 or 32 for isSelected, 128 or 256 for onClick, with the
        // lower value meaning unchanged.
        int p = $changed | (!$composer2.changed(template) ? 2 : 4) | (!$composer2.changedBoolean(isSelected) ? 16 : 32) | (!$composer2.changedInstance(onClick) ? 128: 256);
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 means all three inputs are unchanged. If
        // isSelected flips, 32 replaces 16, the masked value drops to 130, and the body runs.
        if ($composer2.shouldExecute(p & 1, (p & 0x93) != 146)) {
            Object sourceValue = $composer2.rememberedValue();
            EmptyMarker companion = Composer2.empty;
            if (sourceValue == companion) {
                sourceValue = ComposeSetter.newInteractionState($composer2);
            }
            InteractionState interactionSource = (InteractionState) sourceValue;
            Object pressedValue = $composer2.rememberedValue();
            if (pressedValue == companion) {
                pressedValue = MutableStateFactory.mutableStateOf(false);
                $composer2.updateRememberedValue(pressedValue);
            }
            MutableState chipPressed = (MutableState) pressedValue;
            Object collectorValue = $composer2.rememberedValue();
            if (collectorValue == companion) {
                // The collector effect gets the same interactionSource that the clickable modifier
                // uses below, so both see the same interactions.
                collectorValue = new FlowListCollector(interactionSource, chipPressed, null, 1);
                $composer2.updateRememberedValue(collectorValue);
            }
            BlurIconCache.launchedEffect($composer2, (Function2) collectorValue, interactionSource);
            // Pressed wins over selected: a pressed, selected chip targets 0.9, not 1.05.
            float f = ((Boolean)chipPressed.getValue()).booleanValue() ? 0.9f : isSelected ? 1.05f : 1.0f;
            BooleanState chipScale = FloatAnimation.animateFloatAsState(f, ComposableLambdaKt.spring(0.5f, 1500.0f, null, 4), "chipScale", $composer2, 3120, 20);
            float ratio = (float) template.width / template.height;
            // The 0.1 floor limits 80 / ratio to 800dp before the later cap; e.g. square 1.0 gives
            // 80dp and portrait 0.75 gives about 106.7dp.
            float effectiveRatio = ratio < 0.1f ? 0.1f : ratio;
            Dp heightDp = new Dp(80.0f / effectiveRatio);
            Dp size = (Dp) AppUtils.maxOf(heightDp, new Dp(29.0f));
            FillModifier modifierBase = FillModifier.base;
            // The outer box has a fixed 90dp height.
            ModifierLocalConsumer outerModifier = ColorModifiers.height(modifierBase, 90.0f);
            BoxAlignment alignment = Alignments.contentAlignment;
            LayoutPolicy align = BoxLayouts.measurePolicy(alignment, false);
            int keyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionContext localMap = $composer2.currentCompositionLocalMap();
            ModifierLocalConsumer boxModifier = Layout2.materialize($composer2, outerModifier);
            ComposeRoot.companion.getClass();
            ComposeNode constructor = ComposeKeys.constructor;
            // On first composition the node is created, otherwise the existing one is reused; the
            // set calls that follow then update its policy, locals, key hash and modifier.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.set($composer2, setPolicy, align);
            NodeSetter setLocals = ComposeKeys.setLocalMap;
            ComposeUpdater.set($composer2, setLocals, localMap);
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.setKey($composer2, keyHash, setKeyHash);
            NodeAction checkNode = ComposeKeys.nodeCheck;
            ComposeUpdater.check($composer2, checkNode);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.set($composer2, setModifier, boxModifier);
            // The inner chip is 80dp wide, matching the 80 used for the height formula.
            ModifierLocalConsumer modifier = ColorModifiers.width(modifierBase, 80.0f);

            // Chip height follows the template ratio, capped at 86dp
            Dp maxSize = new Dp(86.0f);
            // Portrait's 106.7dp is cut to 86dp here, while square's 80dp is left as is.
            if (size.compareTo(maxSize) > 0) {
                size = maxSize;
            }
            ModifierLocalConsumer sizedModifier = ColorModifiers.height(modifier, size.value);

            boolean scaleChanged = $composer2.changed(chipScale);
            Object obj = $composer2.rememberedValue();
            // Rebuilt whenever chipScale changes, so the layer block always reads the current
            // animated scale.
            if (scaleChanged || obj == companion) {
                obj = new LayerBlock(chipScale, 0);
                $composer2.updateRememberedValue(obj);
            }
            ModifierLocalConsumer modifier2 = IconFactory.graphicsLayer(sizedModifier, (Function1) obj);

            // The rounded clip is applied before the border, and the border uses the same 8dp
            // corner shape.
            modifier2 = CurveMath.clip(modifier2, CornerShapes.rounded(8.0f));
            long borderColor;
            if (isSelected) {
                // Separate replace-group keys for the selected and unselected border colors;
                // end(false) closes whichever group was opened.
                $composer2.startReplaceGroup(800707443);
                borderColor = UndoIcon.colors($composer2).accent;
            } else {
                $composer2.startReplaceGroup(800708698);
                borderColor = UndoIcon.colors($composer2).outline;
            }
            $composer2.end(false);
            ModifierLocalConsumer border = ListUtils2.border(modifier2, 1.0f, borderColor, CornerShapes.rounded(8.0f));

            ModifierLocalConsumer clickable = IconFactory.clickable(border, interactionSource, null, false, null, onClick, 28);

            LayoutPolicy align2 = BoxLayouts.measurePolicy(alignment, false);
            int keyHash2 = Long.hashCode($composer2.compoundKeyHash);
            CompositionContext localMap2 = $composer2.currentCompositionLocalMap();
            ModifierLocalConsumer chipModifier = Layout2.materialize($composer2, clickable);
            // A second node nested inside the outer box holds the clickable chip and its icon.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            ComposeUpdater.set($composer2, setPolicy, align2);
            ComposeUpdater.set($composer2, setLocals, localMap2);
            ComposeSetter.updateKeyHash(keyHash2, $composer2, setKeyHash, $composer2, checkNode);
            ComposeUpdater.set($composer2, setModifier, chipModifier);

            ImagePainter icon = ComposeSlots.painterResource(template.iconRes, 0, $composer2);
            String str = StringResources.stringResource($composer2, template.titleRes);
            ModifierLocalConsumer iconModifier = ColorModifiers.size(modifierBase, 24.0f);
            long tint;
            if (isSelected) {
                // The icon tint uses the same accent color as the selected border; otherwise it
                // uses the muted color.
                $composer2.startReplaceGroup(661263437);
                tint = UndoIcon.colors($composer2).accent;
            } else {
                $composer2.startReplaceGroup(661264694);
                tint = UndoIcon.colors($composer2).muted;
            }
            $composer2.end(false);
            IconViews.icon(icon, str, iconModifier, tint, $composer2, 392);
            // The first end(true) closes the inner chip node and the second closes the outer 90dp
            // box, in reverse of how they were opened.
            $composer2.end(true);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope $this$updateScope = $composer2.endRestartGroup();
        if ($this$updateScope != null) {
            // Reruns use the original $changed so the change bits are computed again from the new
            // arguments.
            TemplateItemRestart block = new TemplateItemRestart(template, isSelected, onClick, $changed, 0);
            $this$updateScope.updateBlock = block;
        }
    }
    /**
     * Each entry has a title string, two sizes read back as width and height, an icon, a string
     * key and a false flag; CreateDesignScreen copies this list, and its first entry is the
     * initial selection.
     */
    public static final List presets = ListUtils2.listOf(
            new Item2(R.string.tmpl_square, 2048, 2048, R.drawable.ic_size_square, "square", false),
            new Item2(R.string.tmpl_portrait, 1536, 2048, R.drawable.ic_size_portrait, "portrait", false),
            new Item2(R.string.tmpl_mobile_wallpaper, 1170, 2532, R.drawable.ic_size_mobile_wallpaper, "mobile_wallpaper", false),
            new Item2(R.string.tmpl_business_card, 1750, 1000, R.drawable.ic_size_business_card, "business_card", false),
            new Item2(R.string.tmpl_invitation_card, 1536, 2150, R.drawable.ic_size_invitation_card, "invitation_card", false),
            new Item2(R.string.tmpl_desktop_wallpaper, 1920, 1080, R.drawable.ic_size_desktop_wallpaper, "desktop_wallpaper", false),
            new Item2(R.string.tmpl_story, 1080, 1920, R.drawable.ic_size_story, "story", false),
            new Item2(R.string.tmpl_instagram, 1080, 1080, R.drawable.ic_size_instagram_story, "instagram", false),
            new Item2(R.string.tmpl_instagram_story, 1080, 1920, R.drawable.ic_size_instagram_story, "instagram_story", false),
            new Item2(R.string.tmpl_instagram_portrait, 1080, 1350, R.drawable.ic_size_instagram_portrait, "instagram_portrait", false),
            new Item2(R.string.tmpl_instagram_landscape, 1080, 566, R.drawable.ic_size_instagram_landscape, "instagram_landscape", false),
            new Item2(R.string.tmpl_facebook_square, 1080, 1080, R.drawable.ic_size_facebook_square, "facebook_square", false),
            new Item2(R.string.tmpl_facebook_post, 1200, 630, R.drawable.ic_size_facebook_post, "facebook_post", false),
            new Item2(R.string.tmpl_facebook_story, 1080, 1920, R.drawable.ic_size_facebook_story, "facebook_story", false),
            new Item2(R.string.tmpl_facebook_cover, 1640, 924, R.drawable.ic_size_facebook_cover, "facebook_cover", false),
            new Item2(R.string.tmpl_facebook_ad, 1200, 628, R.drawable.ic_size_facebook_ad, "facebook_ad", false),
            new Item2(R.string.tmpl_facebook_event_cover, 1200, 630, R.drawable.ic_size_facebook_event_cover, "facebook_event_cover", false),
            new Item2(R.string.tmpl_presentation, 2048, 1152, R.drawable.ic_size_presentation, "presentation", false),
            new Item2(R.string.tmpl_wide, 2048, 1024, R.drawable.ic_size_wide, "wide", false),
            new Item2(R.string.tmpl_pinterest_post, 1000, 1500, R.drawable.ic_size_pinterest_post, "pinterest_post", false),
            new Item2(R.string.tmpl_twitter_post, 1200, 675, R.drawable.ic_size_twitter_post, "twitter_post", false),
            new Item2(R.string.tmpl_twitter_cover, 1500, 500, R.drawable.ic_size_twitter_cover, "twitter_cover", false),
            new Item2(R.string.tmpl_youtube_channel_cover, 2560, 1440, R.drawable.ic_size_youtube_channel_cover, "youtube_channel_cover", false),
            new Item2(R.string.tmpl_youtube_thumbnail, 1280, 720, R.drawable.ic_size_youtube_thumbnail, "youtube_thumbnail", false),
            new Item2(R.string.tmpl_snapchat_geo_filter, 1080, 2340, R.drawable.ic_size_snapchat_geo_filter, "snapchat_geo_filter", false),
            new Item2(R.string.tmpl_web_banner, 1350, 650, R.drawable.ic_size_web_banner, "web_banner", false),
            new Item2(R.string.tmpl_etsy_cover, 1600, 400, R.drawable.ic_size_etsy_cover, "etsy_cover", false)
    );
}
