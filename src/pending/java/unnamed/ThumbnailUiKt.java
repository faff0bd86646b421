/*
 * UI functions that draw swatch thumbnails for editor backgrounds, placeholder tiles and a
 * page-number badge, plus a helper that adds a random suffix to a name. Each drawing function
 * wraps its work in startRestartGroup and endRestartGroup, skips the body when shouldExecute
 * reports unchanged inputs, and stores an update block holding its arguments on the returned
 * scope. Layout nodes are created or reused, then given a measure policy, local map, key hash and
 * modifier before their children are emitted; end(true) closes them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ThumbnailUiKt {
    /**
     * Eight Long values. The first is the same literal ThumbnailItem falls back to when a
     * background has no colors.
     */
    public static final List PALETTE_COLORS = ListUtils2.listOf(new Long[]{4291811548L, 4294967295L, 4279243290L, 4293532509L,
            4281058756L, 4294951499L, 4286340351L, 4288405853L});

    /**
     * Draws a 28-unit circle with a 2-unit border in the palette foreground, inset 4 units and
     * clipped to a circle. It fills the circle using the first case that matches: texture image,
     * gradient, checkerboard or solid color.
     */
    public static final void ThumbnailItem(EditorBackground background, Composer composer, int changed) {
        String textureAsset = background.textureAsset;
        FillType kind = background.kind;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1315203008);
        // Bit 4 marks background as changed and bit 2 as unchanged, ORed with the caller's bits.
        // With background unchanged and changed 0, flags is 2, (2 & 3) == 2, and shouldExecute
        // receives false as its second argument.
        int flags = (impl.changed(background) ? 4 : 2) | changed;
        if (impl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            FillModifier fill = FillModifier.INSTANCE;
            Modifier2 color1 = ColorModifiers.size(fill, 28.0F);
            long colorValue1 = ((ColorPalette) impl.consume(LocalContentColor.local)).foreground;
            Shape shape = ShapeDefaults.circle;
            Modifier2 modifier = CurveMath.clip(SizeModifiers.padding(ListUtils2.border(color1, 2.0F, colorValue1, shape), 4.0F), shape);
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignment.topStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext compositionRoot = impl.currentLocalMap();
            Modifier2 padding = Layout2.materialize(impl, modifier);
            ComposeNode factory = ComposeKeys.nodeFactory;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // Node properties are set after createNode or useNode and before any of the child
            // content below is emitted.
            ComposeUpdater.set(impl, ComposeKeys.setMeasurePolicy, measurePolicy);
            ComposeUpdater.set(impl, ComposeKeys.setLocalMap, compositionRoot);
            ComposeUpdater.setHash(impl, keyHash, ComposeKeys.setKeyHash);
            ComposeUpdater.runCheck(impl, ComposeKeys.nodeCheck);
            ComposeUpdater.set(impl, ComposeKeys.setModifier, padding);
            Iterable ourColors = (Iterable) background.colors;
            ArrayList colorList = new ArrayList<>(ListUtils2.collectionSizeOrDefault(ourColors, 10));
            // The (int) cast keeps only the low 32 bits of each stored Long before colorFromInt
            // converts it.
            for (Number number : (Iterable<Number>) ourColors) {
                long colorValue2 = ColorConverter.colorFromInt((int) number.longValue());
                colorList.add(new ColorValue(colorValue2));
            }
            String thumbnailUri = null;
            // Needs both the Texture kind and a non-blank asset name. A Texture with a blank name
            // falls through to the gradient and color cases.
            if (kind == FillType.Texture && !StringUtils.isBlank(textureAsset)) {
                impl.startReplaceGroup(495862571);
                AssetPackState pack = AssetPackState.INSTANCE;
                Context context2 = (Context) impl.consume(ResourceKeys.localContext);
                String uri = background.textureUri;
                // A blank stored path counts as absent, so new File is only built from a non-blank
                // path.
                if (StringUtils.isBlank(uri)) {
                    uri = null;
                }
                // Prefer the stored texture file, then a downloaded thumbnail, then the bundled or remote one
                resolve: {
                    if (uri != null) {
                        File file = new File(uri);
                        // A path that names a directory or a missing file is ignored, and
                        // resolution moves on to the downloaded thumbnail.
                        if (!file.isFile()) {
                            file = null;
                        }
                        if (file != null) {
                            thumbnailUri = Uri.fromFile(file).toString();
                            break resolve;
                        }
                    }
                    String fileName = AssetPackState.thumbnailName(textureAsset);
                    File file = new File(AssetPackState.storageDir(context2), "thumbnails/".concat(fileName));
                    if (!file.isFile()) {
                        file = null;
                    }
                    if (file != null) {
                        thumbnailUri = Uri.fromFile(file).toString();
                    } else if (AssetPackState.remoteSource() == null) {
                        thumbnailUri = PathBuilderStarter.concat("file:///android_asset/", AssetPackState.assetFolder(), "/thumbnails/", fileName);
                    } else {
                        String baseUrl = AssetPackState.remoteBaseUrl();
                        if (baseUrl != null) {
                            // Only the file name is URI-encoded, so separators in baseUrl are
                            // kept. A null base URL leaves thumbnailUri null, and it becomes the
                            // empty string below.
                            thumbnailUri = PathBuilderStarter.concat(baseUrl, "thumbnails/", Uri.encode(fileName));
                        }
                        if (thumbnailUri == null) {
                            thumbnailUri = "";
                        }
                    }
                }
                ImageKt.image(thumbnailUri, null, ColorModifiers.fillMaxSize(fill, 1.0F), ContentScale.crop, impl, 1573296, 1976);
                impl.end(false);
            } else if (colorList.size() >= 2 && kind != FillType.Solid) {
                impl.startReplaceGroup(293106599);
                Modifier2 fillMaxSize = ColorModifiers.fillMaxSize(fill, 1.0F);
                int ordinal = kind.ordinal();
                BoxKt.box(BrightnessIconCache.backgroundBrush(fillMaxSize,
                        ordinal != 2 ? ordinal != 3 ? BrushFactory.linear(colorList) : new SweepGradientShader(9205357640488583168L, colorList)
                        : new CircleShape(colorList, null, 9205357640488583168L, Float.POSITIVE_INFINITY), null, 6), impl, 0);
                impl.end(false);
            } else if (PathUtils.isTransparent(background)) {
                impl.startReplaceGroup(293121504);
                BoxKt.box(BrightnessIconCache.backgroundBrush(ColorModifiers.fillMaxSize(fill, 1.0F), PathUtils.checkerBrush(4.0F, 6, 0, impl), null, 6), impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(293125450);
                Modifier2 fillMaxSize2 = ColorModifiers.fillMaxSize(fill, 1.0F);
                // The first color becomes the fill. An empty list falls back to
                // ColorConverter.colorFromLong of the literal shared with PALETTE_COLORS.
                ColorValue color2 = (ColorValue) ListUtils.firstOrNull(colorList);
                BoxKt.box(BrightnessIconCache.background(fillMaxSize2, color2 != null ? color2.value : ColorConverter.colorFromLong(4291811548L), ColorScheme2.rectangle), impl, 0);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope t = impl.endRestartGroup();
        if (t != null) {
            // The update block captures background and the caller's original changed bits, not the
            // computed flags.
            t.updateBlock = new MultiLambda(background, changed, 7);
        }
    }

    /**
     * Draws a full-size box with 10-unit rounded corners in the palette surface color. item is
     * used only for change tracking and the update block.
     */
    public static final void PlaceholderItem(ItemInfo item, Composer composer, int changed) {
        int flags = changed;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1705995487);
        int suppressed = flags;
        // The item's change bit is computed only when both bits of mask 6 in changed are zero;
        // otherwise the caller's bits are used unchanged.
        if ((flags & 6) == 0) {
            suppressed |= impl.changed(item) ? 4 : 2;
        }
        if (impl.shouldExecute(suppressed & 1, (suppressed & 3) != 2)) {
            impl.startReplaceGroup(-1215780863);
            Modifier2 fillMaxSize = ColorModifiers.fillMaxSize(FillModifier.INSTANCE, 1.0F);
            long colorValue = ((ColorPalette) impl.consume(LocalContentColor.local)).surface;
            BoxKt.box(BrightnessIconCache.background(fillMaxSize, colorValue, ShapeDefaults.rounded(10.0F)), impl, 0);
            impl.end(false);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope t = impl.endRestartGroup();
        if (t != null) {
            t.updateBlock = new UpdateBlock(item, flags, 8);
        }
    }

    /**
     * Lays out a row of bar, spacer, bordered badge with the page number centered, spacer and bar,
     * all scaled down when small is true. Bit 2 of changed1 marks small as defaulted, which forces
     * it to false.
     */
    public static final void PageNumberBadge(int pageNumber, boolean small, Composer composer, int changed, int changed1) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1282211664);
        int flags = changed | (impl.changed(pageNumber) ? 4 : 2);
        int smallDefault = changed1 & 2;
        if (smallDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= impl.changed(small) ? 32 : 16;
        }
        // Mask 0x13 keeps the low bit plus one bit per parameter. A result of 18 means both
        // parameters report unchanged: pageNumber contributes 2, and small contributes 16 whether
        // unchanged or defaulted (0x30 & 0x13 = 0x10).
        if (impl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            if (smallDefault != 0) {
                small = false;
            }
            float scale;
            // At the small scale of 0.85714287, the 20 by 28 badge becomes about 17.1 by 24, and
            // the bars, spacers and corners shrink by the same factor.
            if (small) {
                scale = 0.85714287F;
            } else {
                scale = 1.0F;
            }
            float badgeWidth = 20.0F * scale;
            float badgeHeight = 28.0F * scale;
            float innerPadding = 18.0F * scale;
            float cornerWidth = 7.0F * scale;
            BiasAlignment alignment = Alignment.centerVertically;
            RowMeasurePolicy stackBoxMeasure = BoxLayout.rowMeasurePolicy(Preconditions3.start, alignment, impl, 48);
            int composerHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext composer2 = impl.currentLocalMap();
            FillModifier fill = FillModifier.INSTANCE;
            Modifier2 layoutGate2 = Layout2.materialize(impl, fill);
            ComposeNode factory = ComposeKeys.nodeFactory;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.set(impl, setMeasurePolicy, stackBoxMeasure);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposeUpdater.set(impl, setLocalMap, composer2);
            Integer boxedHash = composerHash;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeUpdater.setHash(impl, boxedHash, setKeyHash);
            NodeAction nodeCheck = ComposeKeys.nodeCheck;
            ComposeUpdater.runCheck(impl, nodeCheck);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeUpdater.set(impl, setModifier, layoutGate2);
            float horizontalPadding = 4.0F * scale;
            Modifier2 leftBar = CurveMath.clip(ColorModifiers.size(fill, horizontalPadding, innerPadding), ShapeDefaults.rounded(2.0F));
            LocalKey paletteLocal = LocalContentColor.local;
            long accentColor = ((ColorPalette) impl.consume(paletteLocal)).foreground;
            BoxShape rectangle = ColorScheme2.rectangle;
            BoxKt.box(BrightnessIconCache.background(leftBar, accentColor, rectangle), impl, 0);
            float divSize = 3.0F * scale;
            ImageResources.spacer(impl, ColorModifiers.width(fill, divSize));
            Modifier2 selectedBadge = ListUtils2.border(CurveMath.clip(ColorModifiers.size(fill, badgeWidth, badgeHeight), ShapeDefaults.rounded(cornerWidth)), 2.0F,
                    ((ColorPalette) impl.consume(paletteLocal)).foreground, ShapeDefaults.rounded(cornerWidth));
            MeasurePolicy boxBadgeMeasure = BoxKt.measurePolicy(Alignment.center, false);
            int labelHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext labelComposer = impl.currentLocalMap();
            Modifier2 badgeLayout = Layout2.materialize(impl, selectedBadge);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, setMeasurePolicy, boxBadgeMeasure);
            ComposeUpdater.set(impl, setLocalMap, labelComposer);
            // Applies in one call the key-hash setter and node check that the outer row applied
            // separately.
            ComposerSteps.setHashAndCheck(labelHash, impl, setKeyHash, impl, nodeCheck);
            ComposeUpdater.set(impl, setModifier, badgeLayout);
            // Shrink the label as the page number gets more digits
            long textSize = ((ColorScheme) impl.consume(LocalColorScheme.density)).toSp(badgeHeight * (pageNumber >= 100 ? 0.34F : pageNumber >= 10 ? 0.42F : 0.52F));
            String labelText = String.valueOf(pageNumber);
            long textColor = ((ColorPalette) impl.consume(paletteLocal)).foreground;
            TextStyleSpec labelStyle = ((Typography) impl.consume(LocalTypography.local)).labelStyle;
            TextBlock.text(labelText, null, textColor, null, textSize, null, ValueBox.bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, impl, 1572864,
                    27648, 106410);
            // Closes the badge box, so the spacer and bar that follow are children of the row
            // again.
            impl.end(true);
            ImageResources.spacer(impl, ColorModifiers.width(fill, divSize));
            BoxKt.box(BrightnessIconCache.background(CurveMath.clip(ColorModifiers.size(fill, horizontalPadding, innerPadding), ShapeDefaults.rounded(2.0F)),
                    ((ColorPalette) impl.consume(paletteLocal)).foreground, rectangle), impl, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope t = impl.endRestartGroup();
        if (t != null) {
            t.updateBlock = new PageNumberBlock(pageNumber, changed, changed1, small);
        }
    }

    /**
     * Appends "-" and the first 8 characters of a random UUID, which form its first hex group; for
     * example, "bg" becomes something like "bg-1f3a9c0d".
     */
    public static final String uniqueSuffixedName(String str) {
        String uuid = UUID.randomUUID().toString();
        return PathBuilderStarter.concat(str, "-", uuid.substring(0, 8));
    }
}
