/*
 * Captures every argument of colorPaletteBar and replays the call with the composer it is invoked
 * with, returning Unit.
 */
package unnamed;

import java.util.List;

public final class ToolbarStateLambda implements SuspendFunction2 {
    public final Long color;
    public final List palette;
    public final ItemList history;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onOpen;
    public final Modifier4 modifier;
    public final Boolean enabled;
    public final Function0 onClose;
    public final float alpha;
    public final int changed;
    public final int changed2;
    public final int defaults;

    public ToolbarStateLambda(Long color, List palette, ItemList history, Function1 onSelect, Function1 onChange, Function0 onOpen, Modifier4 modifier, Boolean enabled, Function0 onClose, float alpha, int changed, int changed2, int defaults) {
        this.color = color;
        this.palette = palette;
        this.history = history;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClose = onClose;
        this.alpha = alpha;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in changed before interleaving, e.g. 6 becomes 7; changed2 is
        // interleaved as is and defaults passes through untouched.
        int interleavedChanged = ComposeUtilKt.interleaveBits(this.changed | 1);
        int interleavedChanged2 = ComposeUtilKt.interleaveBits(this.changed2);
        BorderStyleSection.colorPaletteBar(this.color, this.palette, this.history, this.onSelect, this.onChange, this.onOpen, this.modifier, this.enabled, this.onClose, this.alpha, composer, interleavedChanged, interleavedChanged2, this.defaults);
        return Unit.INSTANCE;
    }
}
