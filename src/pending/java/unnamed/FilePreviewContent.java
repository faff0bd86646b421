/*
 * Composable card body: a full-width box whose height is borderWidth and whose background uses the
 * theme color and the default shape, with an image inside. The image is loaded from imageFile and
 * rendered to fill the box with 8 padding. A composer node is created or reused and its policy,
 * context, key hash and modifier are set before the image is emitted. When the composer allows
 * skipping, the whole group is skipped.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FilePreviewContent implements ThreeArgFunction {
    /**
     * Height given to the card's box; it is used directly as the height argument.
     */
    public final float $borderWidth;
    public final Context $context;
    /**
     * Data source for the image request built on each composition.
     */
    public final File $imageFile;

    public FilePreviewContent(float f, Context context, File file) {
        this.$borderWidth = f;
        this.$context = context;
        this.$imageFile = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardScope Card = (CardScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear. So 16 gives
        // false and may skip, while 17 or 0 gives true and composes.
        boolean shouldRun = (intValue & 17) != 16;
        int changedBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldCompose(changedBit, shouldRun)) {
            Modifier3 modifier3 = Modifier3.INSTANCE;
            Modifier4 boxModifier = BackgroundKt.background(Dimension.withHeight(SizeKt.fillWidth(modifier3, 1.0f), this.$borderWidth, false), ThemeColors.current(composerImpl), CoroutineBuildersKt.defaultShape);
            MeasurePolicy measurePolicy = ExceptionUtil.boxPolicy(Alignments.start, false);
            // The compound key hash is folded to an int before being stored on the node.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContext = composerImpl.currentContext();
            Modifier4 materialized = ComposedModifierKt.materialize(composerImpl, boxModifier);
            ComposeRoot.Companion.getClass();
            ComposeNode nodeFactory = ComposeKeys.factory;
            composerImpl.startNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, context, key hash, attach hook and materialized modifier are
            // applied in this order, before the child image is emitted into the node.
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
            LineFactory.set(composerImpl, ComposeKeys.setContext, compositionContext);
            LineFactory.setHash(composerImpl, keyHash, ComposeKeys.setKeyHash);
            LineFactory.runUpdate(composerImpl, ComposeKeys.onAttach);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, materialized);
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(this.$context);
            requestBuilder.data = this.$imageFile;
            // prepare runs after the data is set and before build, so the built request uses the
            // file.
            requestBuilder.prepare();
            StockPhotosKt.renderImage(requestBuilder.build(), null, PaddingKt.padding(SizeKt.fillSize(modifier3, 1.0f), 8.0f), composerImpl, 1573296);
            composerImpl.endNode(true);
        } else {
            // Skips the box and the image for this recomposition, leaving the earlier output in
            // place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
