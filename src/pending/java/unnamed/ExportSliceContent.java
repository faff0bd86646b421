/*
 * Draws one of four pieces of slice-export UI, chosen by kind, each built from the same slice
 * index and slice count. Kind 2 draws a rounded card whose content is a kind-1 instance with the
 * same numbers. Kind 1 lays out a column holding a loading indicator, a processing title and a
 * "saving slice" line. Kind 0 shows only an order message, and any other kind hands off to
 * ExportDialogs.sliceMessage. The three composable branches draw only when the composer reports
 * that they must, and otherwise skip their group.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class ExportSliceContent implements SuspendFunction2 {
    public final int kind;
    public final int sliceIndex;
    public final int sliceCount;

    /**
     * Arguments map as index, count, then kind, so new ExportSliceContent(i3, i2, 1) below builds
     * a kind-1 instance with the same index and count.
     */
    public ExportSliceContent(int i, int i2, int i3) {
        this.kind = i3;
        this.sliceIndex = i;
        this.sliceCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.kind;
        Unit unit = Unit.a;
        int i2 = this.sliceCount;
        int i3 = this.sliceIndex;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // The low bits of the changed-flags integer tell the composer whether inputs may
                // differ. When it returns false, V skips the group and nothing is redrawn.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The message receives the slice index first and the count second, so the
                    // string resource must take its arguments in that order.
                    TextBlock.draw(ArcTextUtils.getStringWithArgs(R.string.export_slice_order_message, new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)}, composer), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer2.S(intValue & 1, (intValue & 3) != 2)) {
                    Modifier3 modifier3 = Modifier3.INSTANCE;
                    Modifier4 sizedModifier = ColorModifiers.sizeIn(PaddingUtils.padding(modifier3, 24.0f), 220.0f, 0.0f, 2);
                    Alignment alignment = AlignmentDefaults.center;
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Preconditions3.arrangement, alignment, composer2, 48);
                    int hashCode = Long.hashCode(composer2.T);
                    CompositionContext context = composer2.l();
                    Modifier4 materialized = ListUtils3.materialize(composer2, sizedModifier);
                    ComposeRoot.instance.getClass();
                    NodeFactory factory = ComposeKeys.factory;
                    // Opens a layout node. When the composer is inserting, the node is created
                    // from the factory. Otherwise the existing node is reused, and the setters
                    // below push the measure policy, locals, hash and modifier onto it.
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.o0();
                    }
                    LineFactory.update(composer2, ComposeKeys.measurePolicySetter, measurePolicy);
                    LineFactory.update(composer2, ComposeKeys.localsSetter, context);
                    LineFactory.updateHash(composer2, hashCode, ComposeKeys.hashSetter);
                    LineFactory.updateNode(composer2, ComposeKeys.nodeSetter);
                    LineFactory.update(composer2, ComposeKeys.modifierSetter, materialized);
                    LoadingIndicator.draw(null, 0L, 0.0f, 0L, 0, 0.0f, composer2, 0, 63);
                    ImageResources.space(composer2, ColorModifiers.height(modifier3, 16.0f));
                    String stringRes = ArcTextUtils.getStringRes(composer2, R.string.panorama_processing);
                    StyleKey2 styleKey2 = TextStyleLocals.current;
                    // The title and body styles are both read from the current TextStyleLocals
                    // value through the composer.
                    TextBlock.draw(stringRes, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyleSet) composer2.j(styleKey2)).titleStyle, composer2, 0, 0, 131070);
                    ImageResources.space(composer2, ColorModifiers.height(modifier3, 8.0f));
                    TextBlock.draw(ArcTextUtils.getStringWithArgs(R.string.panorama_saving_slice, new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)}, composer2), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyleSet) composer2.j(styleKey2)).bodyStyle, composer2, 0, 0, 131070);
                    // Closes the node group opened by f0 above. The loading indicator, spacers and
                    // texts between them become that column's children.
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer3.S(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 2 wraps kind 1 in a card with corners rounded by 24 and a 6 value. The
                    // lambda key 1549240838 lets the composer match this content between
                    // recompositions.
                    CardSurface.draw(null, CornerShapes.rounded(24.0f), 0L, 0L, 6.0f, 0.0f, ComposableLambdaFactory.create(1549240838, new ExportSliceContent(i3, i2, 1), composer3), composer3, 12607488, 109);
                } else {
                    composer3.V();
                }
                return unit;
            default:
                ComposerBase composer4 = (ComposerBase) obj;
                ((Integer) obj2).getClass();
                // Any kind other than 0 to 2 delegates to ExportDialogs.sliceMessage with the
                // slice index. The incoming integer is only checked for null.
                ExportDialogs.sliceMessage(i3, ComposeUtilKt.interleaveBits(i2 | 1), composer4);
                return unit;
        }
    }
}
