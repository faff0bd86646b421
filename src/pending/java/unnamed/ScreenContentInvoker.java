/*
 * Holds the arguments of one LabeledOptionList call so the call can be replayed. invoke casts its
 * first argument to a Composer, ORs 1 into the stored flags and passes the result through
 * interleaveBits, then forwards everything, with changedFlags unchanged. The second argument of
 * invoke is ignored, and Unit is returned.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Composable lambda that renders a labeled option list with the captured arguments.
 */
public final class ScreenContentInvoker implements SuspendFunction2 {
    public final List items;
    public final Map itemStyles;
    public final float spacing;
    public final Dp shape;
    public final Function1 colors;
    public final int flags;
    public final int changedFlags;

    public ScreenContentInvoker(List items, Map itemStyles, float spacing, Dp shape, Function1 colors, int flags, int changedFlags) {
        this.items = items;
        this.itemStyles = itemStyles;
        this.spacing = spacing;
        this.shape = shape;
        this.colors = colors;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int updatedFlags = ComposeUtilKt.interleaveBits(flags | 1);
        BorderStyleSection.LabeledOptionList(this.items, this.itemStyles,this.spacing, shape, colors, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
