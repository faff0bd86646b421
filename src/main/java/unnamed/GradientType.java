package unnamed;

/** Kind of a gradient fill (SpanStyle.type). */
public enum GradientType {
    Linear, Radial, Sweep
}
