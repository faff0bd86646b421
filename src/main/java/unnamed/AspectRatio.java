package unnamed;

/**
 * Written from the panorama code: a slide aspect with a label and whole-number sides, e.g.
 * ("4:5", 4, 5); ratio() is height over width (1.25 for 4:5).
 */
public final class AspectRatio {
    public final String label;
    public final int widthRatio;
    public final int heightRatio;

    public AspectRatio(String label, int widthRatio, int heightRatio) {
        this.label = label;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public float ratio() {
        return (float) heightRatio / widthRatio;
    }
}
