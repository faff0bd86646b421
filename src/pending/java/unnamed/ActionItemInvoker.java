/*
 * Captures every argument of one OptionalSection call so the composable can be run again with the
 * same inputs. invoke takes the composer and an integer, copies the captured fields to locals and
 * repeats the call, then returns Unit.
 */
package unnamed;

public final class ActionItemInvoker implements Invocable2 {
    public final String title;
    public final Modifier4 textStyle;
    public final String subtitle;
    public final ImageRes shape;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final String testTag;
    public final Invocable2 content;
    public final Invocable0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionItemInvoker(String title, Modifier4 textStyle, String subtitle, ImageRes shape, boolean enabled, boolean visible, boolean selected, String testTag, Invocable2 content, Invocable0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.textStyle = textStyle;
        this.subtitle = subtitle;
        this.shape = shape;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.testTag = testTag;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        String title = this.title;
        Modifier4 textStyle = this.textStyle;
        String subtitle = this.subtitle;
        ImageRes shape = this.shape;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean selected = this.selected;
        String testTag = this.testTag;
        Invocable2 content = this.content;
        Invocable0 onClick = this.onClick;
        // changedFlags is ORed with 1 before interleaveBits, so the lowest bit is always set on
        // the re-run, while defaultFlags passes through unchanged.
        ComposeUtils2.OptionalSection(title, textStyle, subtitle, shape, enabled, visible, selected, testTag, content, onClick, composer, ComposeUtilKt.interleaveBits(this.changedFlags | 1), this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
