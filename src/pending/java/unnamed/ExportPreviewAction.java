/*
 * Composable content lambda that draws an icon button labeled with the export_close_preview
 * string, in one of two styles chosen by variant. Variant 0 uses PaddingUtils.closeIcon with the
 * holder's secondaryTint; every other variant uses ServiceLocator2.closeIcon with primaryTint.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class ExportPreviewAction implements TwoArgFunction {
    public final int variant;
    public final TextStyleHolder previewState;

    public ExportPreviewAction(TextStyleHolder textStyleHolder, int i) {
        this.variant = i;
        this.previewState = textStyleHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        UnitResult unit = UnitResult.INSTANCE;
        TextStyleHolder textStyleHolder = this.previewState;
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // z1 is false only when the low two bits of the flags equal 2 (flags 2 or 6, for
                // example) and true otherwise. Together with bit 0, it lets shouldExecute decide
                // whether the button is emitted or the group is skipped.
                boolean z1 = (intValue & 3) != 2 ? true : z;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, z1)) {
                    IconButtons.iconButton(PaddingUtils.closeIcon(), ArcTextUtils.getStringRes(composerImpl, R.string.export_close_preview), null, textStyleHolder.secondaryTint, composerImpl, 0, 4);
                } else {
                    // When the content is not emitted again, skipToGroupEnd moves the composer
                    // past this group so that its position stays consistent.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, z)) {
                    IconButtons.iconButton(ServiceLocator2.closeIcon(), ArcTextUtils.getStringRes(composerImpl2, R.string.export_close_preview), null, textStyleHolder.primaryTint, composerImpl2, 0, 4);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
