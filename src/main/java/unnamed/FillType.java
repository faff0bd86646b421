package unnamed;

/** Kind of a slide background fill. */
public enum FillType {
    Solid, LinearGradient, RadialGradient, SweepGradient, Texture
}
