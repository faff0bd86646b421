/*
 * A composable callback with two layouts, chosen by which constructor built it. The first
 * constructor sets mode 0, which renders IconRow. The second sets mode 1, which renders
 * ContentRow. The untyped fields animationValues, first and second hold different types in each
 * mode: an ImageRes and two Strings for IconRow, or an sy0, an oa4 and a di4 for ContentRow. Each
 * branch casts them back, so both kinds can share the one class.
 */
package unnamed;

public final class DeferredAction3 implements ep2 {

    public final int mode;
    public final oo2 action;
    public final boolean isFadingOut;
    public final Object second;
    public final boolean extraFlag;
    public final Object first;
    public final sy0 onContentUpdated;
    public final int changed;
    public final Object animationValues;

    public DeferredAction3(ImageRes animationValues, boolean isFadingOut, boolean extraFlag, oo2 action, String first, String second, sy0 onContentUpdated, int changed) {
        this.mode = 0;
        this.animationValues = animationValues;
        this.isFadingOut = isFadingOut;
        this.extraFlag = extraFlag;
        this.action = action;
        this.first = first;
        this.second = second;
        this.onContentUpdated = onContentUpdated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        mf7 unit = mf7.a;
        switch (this.mode) {
            case 0: {
                // Mode 0 sends changed through lr5.p after setting its lowest bit.
                ImageRes buttonColorScheme = (ImageRes) this.animationValues;
                oo2 editor = this.action;
                String selectedItem = (String) this.first;
                String onItemSelected = (String) this.second;
                b11 b1 = (b11) composer;
                ((Integer) flags).getClass();
                ComposeUtils2.IconRow(
                  buttonColorScheme,
                  isFadingOut,
                  extraFlag,
                  editor,
                  selectedItem,
                  onItemSelected,
                  this.onContentUpdated,
                  b1,
                  lr5.p(changed | 1)
                );
                return unit;
            }
            default: {
                // Here changed is passed as a plain argument, and lr5.p gets the constant 3457
                // instead.
                sy0 slot = (sy0) this.animationValues;
                oa4 modifier = (oa4) this.first;
                di4 content = (di4) this.second;
                b11 b2 = (b11) composer;
                ((Integer) flags).getClass();
                ContentLayouts.ContentRow(
                        isFadingOut,
                        this.action,
                        onContentUpdated,
                        slot,
                        modifier,
                        extraFlag,
                        changed,
                        content,
                        b2,
                        lr5.p(3457)
                );
                return unit;
            }
        }
    }

    /**
     * defaults is not stored.
     */
    public DeferredAction3(boolean isFadingOut, oo2 action, sy0 onContentUpdated, sy0 animationValues, oa4 first, boolean extraFlag, int changed, di4 second, int defaults) {
        this.mode = 1;
        this.isFadingOut = isFadingOut;
        this.action = action;
        this.onContentUpdated = onContentUpdated;
        this.animationValues = animationValues;
        this.first = first;
        this.extraFlag = extraFlag;
        this.changed = changed;
        this.second = second;
    }
}
