/*
 * Composable lambda that shows one font's name, taken from its string resource, with 18 horizontal
 * and 8 vertical padding. The name is bold when selected and normal otherwise.
 */
package unnamed;

    public final class FontLabel implements SuspendFunction2 {
        public final FontItem font;
        public final boolean selected;

        public FontLabel(FontItem fontItem, boolean selected) {
            this.font = fontItem;
            this.selected = selected;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            // shouldExecute gets the low bit and whether the low two bits differ from 2. If it
            // declines, the text is not emitted and the group is skipped.
            boolean z3 = (intValue & 3) != 2;
            int i = intValue & 1;
            ComposerImpl aq = (ComposerImpl) composer;
            if (aq.shouldExecute(i, z3)) {
                TextBlock.text(StringResources.stringResource(aq, this.font.nameRes), PaddingUtils.paddingSymmetric(FillModifier.empty, 18.0F, 8.0F), 0L, null, 0L, null, this.selected ? ValueBox.bold : ValueBox.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, aq, 48, 0, 262076);
            } else {
                aq.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

    }
