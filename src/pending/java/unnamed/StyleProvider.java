/*
 * Supplies the current style from a composition local and remembers a StyleModel built from the
 * StyleInfo's four fields. The model is rebuilt only when the StyleInfo changes.
 */
package unnamed;

public abstract class StyleProvider {

    public static final CompositionLocal LocalStyle = new CompositionLocal(new NavigatorFactory(16));

    public static final StyleModel rememberStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(282942128);
        StyleInfo styleInfo = (StyleInfo) composerImpl.j(LocalStyle);
        // When no StyleInfo is provided, p(false) still runs before returning null, so both return
        // paths make the same closing call after b0.
        if (styleInfo == null) {
            composerImpl.p(false);
            return null;
        }
        boolean changed = composerImpl.f(styleInfo);
        Object cached = composerImpl.P();
        // A new StyleModel is built and stored only when styleInfo changed or the slot is still
        // EMPTY; otherwise the stored instance is reused.
        if (changed || cached == Composer2.EMPTY) {
            StyleModel styleModel2 = new StyleModel(
                    styleInfo.primary,
                    styleInfo.secondary,
                    styleInfo.tertiary,
                    styleInfo.quaternary);
            composerImpl.l0(styleModel2);
            cached = styleModel2;
        }
        StyleModel styleModel = (StyleModel) cached;
        composerImpl.p(false);
        return styleModel;
    }
}
