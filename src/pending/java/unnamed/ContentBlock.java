/*
 * Captures every argument of one alert dialog call, so the same dialog can be composed again later
 * with identical values. invoke casts its first argument to a Composer and ignores the Integer. It
 * then calls CloseUtils.alertDialog with the stored callbacks, slots, shape, colors, properties
 * and flag words, and returns Unit.
 */
package unnamed;

public final class ContentBlock implements SuspendFunction2 {
    public final Function0 onDismissRequest;
    public final ComposableSlot confirmButton;
    public final Modifier4 modifier;
    public final SuspendFunction2 dismissButton;
    public final SuspendFunction2 icon;
    public final SuspendFunction2 title;
    public final SuspendFunction2 text;
    public final Shape shape;
    /**
     * The four colors are kept as packed longs and forwarded unchanged.
     */
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final DialogOptions properties;
    /**
     * The changed, changed1 and defaults words are flag ints handed back to alertDialog; only
     * changed is altered before the call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentBlock(Function0 onDismissRequest, ComposableSlot confirmButton, Modifier4 modifier, SuspendFunction2 dismissButton, SuspendFunction2 icon, SuspendFunction2 title, SuspendFunction2 text,
                        Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
                        DialogOptions properties, int changed, int changed1, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.properties = properties;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of changed is set before ChangedFlags.update; for example, 6 becomes 7.
        // changed1 goes through update with no change, and defaults is passed as stored.
        int n = ChangedFlags.update(this.changed | 1);
        int o = ChangedFlags.update(this.changed1);
        CloseUtils.alertDialog(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.properties, composer, n, o, this.defaults);
        return Unit.INSTANCE;
    }
}
