/*
 * Stores the settings of a cutout editor panel and renders it when called with a composer. The
 * flags argument is only checked for type, and the changed value passed on is the constant 1572865
 * run through lr5.p.
 */
package unnamed;

public final class ComposeLambda3 implements ep2 {

    public final rb0 ballColorScheme;
    public final boolean drawSideText;
    public final boolean giveColorsToEdge;
    public final oo2 writeColorOnEdge;
    public final boolean shouldDrawWrap;
    public final oa4 isResizeWrap;
    public final CutoutEditor giveHardWrapAfter;

    /**
     * The constructor does not store flags. Fields are not matched to parameters by name:
     * resizeMode goes to giveColorsToEdge, resizeWrap to drawSideText, and writeColorOnEdge to
     * isResizeWrap.
     */
    public ComposeLambda3(CutoutEditor giveHardWrapAfter, boolean resizeMode, boolean drawWrap, rb0 ballColorScheme, boolean resizeWrap, oo2 colorSchemeProvider, oa4 writeColorOnEdge, int flags) {
        this.giveHardWrapAfter = giveHardWrapAfter;
        this.giveColorsToEdge = resizeMode;
        this.shouldDrawWrap = drawWrap;
        this.ballColorScheme = ballColorScheme;
        this.drawSideText = resizeWrap;
        this.writeColorOnEdge = colorSchemeProvider;
        this.isResizeWrap = writeColorOnEdge;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        b11 b1 = (b11) composer;
        ((Integer) flags).getClass();
        int changed = lr5.p(1572865);
        ComposeHelpers.CutoutEditorPanel(
          this.giveHardWrapAfter,
          this.giveColorsToEdge,
          this.shouldDrawWrap,
          this.ballColorScheme,
          this.drawSideText,
          this.writeColorOnEdge,
          this.isResizeWrap,
          b1,
          changed
        );
        return mf7.a;
    }
}
