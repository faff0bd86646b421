package unnamed;

/**
 * Keeps the two values exactly as passed, with no null checks.
 */
public final class LayoutPair {
    public final StringPairList layoutInfo;
    public final my5 styleSpec;

    public LayoutPair(StringPairList layoutInfo, my5 styleSpec) {
        this.layoutInfo = layoutInfo;
        this.styleSpec = styleSpec;
    }
}
