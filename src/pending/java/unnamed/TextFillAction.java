/*
 * Zero-argument action that searches for a StripDocument matching the stored color, using the
 * picker state and the onChange callback. If one is found, it replaces the picker state with it.
 * Both mode branches currently run the same steps.
 */
package unnamed;

    public final class TextFillAction implements Function0 {
        public final int mode;
        public final long color;
        public final ItemPickerState pickerState;
        public final SuspendFunction2 onChange;

        public TextFillAction(long color, ItemPickerState itemPickerState, SuspendFunction2 onChange, int mode) {
            this.mode = mode;
            this.color = color;
            this.pickerState = itemPickerState;
            this.onChange = onChange;
        }

        @Override
        public final Object invoke() {
            int i = this.mode;
            Unit unit = Unit.INSTANCE;
            long color = this.color;
            SuspendFunction2 function2 = this.onChange;
            ItemPickerState itemPickerState = this.pickerState;
            switch (i) {
                case 0: {
                    // A null match leaves the picker state untouched; either way the action
                    // returns Unit.
                    StripDocument srcDefaultState = PickerHelpers.findMatch(itemPickerState, function2, color);
                    if (srcDefaultState != null)
                        itemPickerState.replaceState(srcDefaultState);
                    return unit;
                }
                default: {
                    StripDocument convertedParentForState = PickerHelpers.findMatch(itemPickerState, function2, color);
                    if (convertedParentForState != null)
                        itemPickerState.replaceState(convertedParentForState);
                    return unit;
                }
            }
        }
    }
