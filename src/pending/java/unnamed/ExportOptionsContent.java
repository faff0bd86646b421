/*
 * Composable content that draws one export summary row: a padded row holding a rounded 54-unit
 * icon tile, a 16-unit spacer and a column with two lines of text. The tile shows the video or the
 * image icon depending on isVideo. The first line counts the export from columns and rows, and the
 * second states the format and pixel size. Video sizes come from ExportUiKt.fitScale and image
 * sizes from ExportUiKt.targetScale, both applied to width and height. Composer calls are paired:
 * each node start and each b0 group is ended by a matching p call, so any branch must keep that
 * balance.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.Locale;

public final class ExportOptionsContent implements ThreeArgFunction {
    public final TextStyleHolder project;
    public final boolean isVideo;
    public final int columns;
    public final int rows;
    public final int width;
    public final int height;
    public final ExportFormat format;

    /**
     * Arguments are stored as given: columns and rows feed only the count text, while width,
     * height and format feed only the size text.
     */
    public ExportOptionsContent(TextStyleHolder textStyle, boolean isVideo, int i, int i2, int i3, int i4, ExportFormat format) {
        this.project = textStyle;
        this.isVideo = isVideo;
        this.columns = i;
        this.rows = i2;
        this.width = i3;
        this.height = i4;
        this.format = format;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        b11 composer = (b11) obj2;
        int intValue = (Integer) obj3;
        layoutScope.getClass();
        // The flags argument decides whether anything is drawn. changed is false only when bit 4
        // is set and bit 0 is clear, so flags 16 give false while 0 or 17 give true. Both values
        // are handed to composerImpl.S.
        boolean changed = (intValue & 17) != 16;
        int skipFlag = intValue & 1;
        aq2 composerImpl = (aq2) composer;
        if (composerImpl.S(skipFlag, changed)) {
            la4 modifier = la4.a;
            oa4 padding = PaddingUtils.padding(modifier, 16.0f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            i26 rowPolicy = RowMeasure.measure(Arrangements.rowDefault, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            qz4 locals = composerImpl.l();
            oa4 materialize = Materializer.materialize(composerImpl, padding);
            ComposeRoot.instance.getClass();
            NodeFactory composeNode = ComposeKeys.constructor;
            // Every node follows the same order: f0, then k with the node factory or o0 depending
            // on the S field, then the measure policy, the locals, the hash, the updater and the
            // materialized modifier. The tile and the column below repeat this order.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            NodeSetter setter = ComposeKeys.setter;
            LineFactory.set(composerImpl, setter, rowPolicy);
            NodeSetter density = ComposeKeys.density;
            LineFactory.set(composerImpl, density, locals);
            Integer boxedHash = hashCode;
            NodeSetter hash = ComposeKeys.hash;
            LineFactory.setBoxed(composerImpl, boxedHash, hash);
            NodeInitializer updater = ComposeKeys.updater;
            LineFactory.init(composerImpl, updater);
            NodeSetter modifierKey = ComposeKeys.modifier;
            LineFactory.set(composerImpl, modifierKey, materialize);
            // The tile is clipped to 14-unit rounded corners before its background is drawn, so
            // project.iconBackground fills only the rounded shape.
            oa4 clipped = ClipModifiers.clip(ColorModifiers.size(modifier, 54.0f), RoundedShapes.rounded(14.0f));
            TextStyleHolder project = this.project;
            oa4 q = BackgroundModifiers.background(clipped, project.iconBackground, BasicShapes.rectangle);
            w34 c = ColumnMeasure.measure(Alignments.center, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            qz4 locals2 = composerImpl.l();
            oa4 materialize2 = Materializer.materialize(composerImpl, q);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            LineFactory.set(composerImpl, setter, c);
            LineFactory.set(composerImpl, density, locals2);
            NodeUpdates.setHashAndInit(hashCode2, composerImpl, hash, composerImpl, updater);
            LineFactory.set(composerImpl, modifierKey, materialize2);
            boolean isVideo = this.isVideo;
            g43 icon;
            if (isVideo) {
                // Each branch opens its own b0 group, and the single p(false) after the branches
                // closes whichever one ran.
                composerImpl.b0(-431577737);
                icon = ImageResources.loadPainter(composerImpl, R.drawable.video);
            } else {
                composerImpl.b0(-431577097);
                icon = ImageResources.loadPainter(composerImpl, R.drawable.image);
            }
            composerImpl.p(false);
            long contentColor = project.contentColor;
            i13.a(icon, null, ColorModifiers.size(modifier, 26.0f), contentColor, composerImpl, 432, 0);
            // Three nodes are started in this method and three p(true) calls follow: this one
            // after the icon, and the last two after both texts.
            composerImpl.p(true);
            ImageResources.spacer(composerImpl, ColorModifiers.width(modifier, 16.0f));
            ColumnLayoutPolicy columnPolicy = VerticalMeasure.measure(Arrangements.columnDefault, Alignments.start, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            qz4 locals3 = composerImpl.l();
            oa4 materialize3 = Materializer.materialize(composerImpl, modifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(composeNode);
            } else {
                composerImpl.o0();
            }
            LineFactory.set(composerImpl, setter, columnPolicy);
            LineFactory.set(composerImpl, density, locals3);
            NodeUpdates.setHashAndInit(hashCode3, composerImpl, hash, composerImpl, updater);
            LineFactory.set(composerImpl, modifierKey, materialize3);
            int columns = this.columns;
            int rows = this.rows;
            // The first line uses contentColor with the primary style; the second line further
            // down uses secondaryColor with the secondary style.
            String exportCountText = ExportUiKt.exportCountText(columns, rows, composerImpl);
            long j = project.contentColor;
            ProvidableKey providableKey = TypographyLocals.local;
            TextBlock.render(exportCountText, null, j, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((LocalStyle) composerImpl.j(providableKey)).primaryStyle, composerImpl, 0, 0, 131066);
            ImageResources.spacer(composerImpl, ColorModifiers.height(modifier, 2.0f));
            int width = this.width;
            int height = this.height;
            String string;
            if (isVideo) {
                composerImpl.b0(1599985228);
                // Video sides are scaled by fitScale, truncated, raised to at least 2 and rounded
                // down to an even number. For example, a scaled side of 1081.7 becomes 1081 and
                // then 1080, and a side of 1 becomes 2.
                int scaledWidth = (int) (ExportUiKt.fitScale(width, height) * width);
                Integer evenWidth = (scaledWidth < 2 ? 2 : scaledWidth) / 2 * 2;
                int scaledHeight = (int) (ExportUiKt.fitScale(width, height) * height);
                string = StringResources.get(R.string.export_image_format, new Object[]{"MP4", evenWidth, (scaledHeight < 2 ? 2 : scaledHeight) / 2 * 2}, composerImpl);
                composerImpl.p(false);
            } else if (rows > 0) {
                composerImpl.b0(1599990157);
                float widthF = width;
                ExportFormat png = ExportFormat.PNG;
                int imageWidth = (int) (ExportUiKt.targetScale(width, height, png) * widthF);
                // Image sides are only raised to at least 1 and are not made even: a scaled side
                // of 0.6 truncates to 0 and is shown as 1.
                Integer imageWidthValue = imageWidth < 1 ? 1 : imageWidth;
                float heightF = height;
                int imageHeight = (int) (ExportUiKt.targetScale(width, height, png) * heightF);
                Integer imageHeightValue = imageHeight < 1 ? 1 : imageHeight;
                int videoWidth = (int) (ExportUiKt.fitScale(width, height) * widthF);
                Integer videoWidthValue = (videoWidth < 2 ? 2 : videoWidth) / 2 * 2;
                int videoHeight = (int) (ExportUiKt.fitScale(width, height) * heightF);
                string = StringResources.get(R.string.export_mixed_format, new Object[]{imageWidthValue, imageHeightValue, videoWidthValue, (videoHeight < 2 ? 2 : videoHeight) / 2 * 2}, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.b0(1599999777);
                ExportFormat format = this.format;
                String formatName;
                // PDF gets a fixed label. Other formats show their extension upper-cased with
                // Locale.ROOT, so jpg becomes JPG even under a locale such as Turkish whose case
                // rules differ.
                if (format.isPdf()) {
                    formatName = "PDF";
                } else {
                    formatName = format.extension.toUpperCase(Locale.ROOT);
                }
                float widthF = width;
                int imageWidth = (int) (ExportUiKt.targetScale(width, height, format) * widthF);
                Integer imageWidthValue = imageWidth < 1 ? 1 : imageWidth;
                // Uses the same truncation and floor of 1 as the width, with targetScale called
                // again for the chosen format.
                int imageHeight = (int) (ExportUiKt.targetScale(width, height, format) * height);
                string = StringResources.get(R.string.export_image_format, new Object[]{formatName, imageWidthValue, imageHeight < 1 ? 1 : imageHeight}, composerImpl);
                composerImpl.p(false);
            }
            TextBlock.render(string, null, project.secondaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((LocalStyle) composerImpl.j(providableKey)).secondaryStyle, composerImpl, 0, 0, 131066);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            // Reached when composerImpl.S returns false; nothing is drawn and V is called instead.
            composerImpl.V();
        }
        return mf7.a;
    }
}
