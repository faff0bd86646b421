/*
 * Two chart styles, Basic and Lines, and the enum carries no data.
 */
package unnamed;

public enum ChartStyle {
    Basic,
    Lines
}
