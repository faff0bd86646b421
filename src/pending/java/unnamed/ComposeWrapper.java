/*
 * Holds an item's settings and acts as a three-argument composable body taking (body, composer,
 * flags). When invoked, it forwards every setting to AppHelpers.INSTANCE.render, together with the
 * body it was given and a themed content lambda built from the enabled, elevated, shape,
 * content-state and color fields. The int flags choose between rendering and the composer's V
 * branch.
 */
package unnamed;

public final class ComposeWrapper implements ThreeArgFunction {
    public final boolean active;
    public final boolean enabled;
    public final boolean elevated;
    public final ColorScheme colors;
    public final Shape2 shape;
    public final NavigationState navState;
    public final SuspendFunction2 trailing;
    public final SuspendFunction2 leading;
    public final SuspendFunction2 label;
    public final SuspendFunction2 onLongClick;
    public final SuspendFunction2 onClick;
    public final SuspendFunction2 icon;
    public final String tag;
    public final ContentState contentState;
    public final SuspendFunction2 content;

    public ComposeWrapper(String tag, boolean enabled, boolean active, NavigationState navState, Shape2 shape, boolean elevated,
            SuspendFunction2 onClick, SuspendFunction2 onLongClick, SuspendFunction2 icon, SuspendFunction2 label,
            SuspendFunction2 content, SuspendFunction2 trailing, SuspendFunction2 leading, ContentState contentState,
            ColorScheme colors) {
        this.tag = tag;
        this.enabled = enabled;
        this.active = active;
        this.navState = navState;
        this.shape = shape;
        this.elevated = elevated;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.icon = icon;
        this.label = label;
        this.content = content;
        this.trailing = trailing;
        this.leading = leading;
        this.contentState = contentState;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scope, Object element, Object extra) {
        SuspendFunction2 body = (SuspendFunction2) scope;
        ComposerImpl composer = (ComposerImpl) element;
        int arg2Int = ((Number) extra).intValue();
        // When bits 1 and 2 (mask 6) are both clear, 4 or 2 is filled in from composer.h(body).
        // Flags 0 therefore become 4 or 2.
        if ((arg2Int & 6) == 0) {
            arg2Int |= composer.h(body) ? 4 : 2;
        }
        // (flags & 19) != 18 is false only when bits 1 and 4 are set and bit 0 is clear. Flags 18
        // and 22 give false, while 20 gives true.
        if (composer.S(arg2Int & 1, (arg2Int & 19) != 18)) {
            ColorScheme colorScheme = this.colors;
            boolean enabled = this.enabled;
            boolean elevated = this.elevated;
            Shape2 shape = this.shape;
            ContentState contentState = this.contentState;
            ComposableLambda2 lambda = ComposableLambdaFactory.rememberLambda(-656940872, new ThemeContent(enabled, elevated, shape, contentState, colorScheme), composer);
            // (flags << 3) & 112 moves bits 1 to 3 into bits 4 to 6, so flags 4 become 32 for
            // render.
            AppHelpers.INSTANCE.render(this.tag, body, this.enabled, this.active, this.navState, this.shape, this.elevated,
                    this.onClick, this.onLongClick, this.icon, this.label, this.content,
                    this.trailing, this.leading, this.contentState, null, lambda, composer,
                    (arg2Int << 3) & 112);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
