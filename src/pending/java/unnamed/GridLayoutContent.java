/*
 * Measures one child with limits derived from the incoming constraints, then lays it out at its
 * measured size scaled by cellSpacing. When minCellSize is positive, the max width and height are
 * divided by cellSpacing and rounded up; otherwise a single limit comes from the density scale.
 */
package unnamed;

public final class GridLayoutContent implements ThreeArgFunction {
    public final float minCellSize;
    public final float cellSpacing;
    public final BorderSpec density;

    public GridLayoutContent(float minCellSize, float cellSpacing, BorderSpec density) {
        this.minCellSize = minCellSize;
        this.cellSpacing = cellSpacing;
        this.density = density;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MeasureScope2 scope = (MeasureScope2) p1;
        s34 measurable = (s34) p2;
        f41 constraints = (f41) p3;
        scope.getClass();
        measurable.getClass();

        // Only the sign of minCellSize matters here: any positive value takes the scaled branch.
        float cellSize = this.minCellSize;
        long cellConstraints;
        if (cellSize > 0.0f) {
            float maxW = f41.maxWidth(constraints.value);
            // For example, a max width of 100 with cellSpacing 2.5 gives ceil(40) = 40, and a
            // width of 0 gives 0, which the next line raises to 1.
            int cols = (int) (float) Math.ceil(maxW / this.cellSpacing);
            if (cols < 1) cols = 1;

            float maxH = f41.maxHeight(constraints.value);
            int rows = (int) (float) Math.ceil(maxH / this.cellSpacing);
            if (rows < 1) rows = 1;

            cellConstraints = SizeMath.pack(0, cols, rows, 5);
        } else {
            float px = this.density.metrics.scale * 1.0f;
            // Subtracting 0.01 before ceil stops a scale just above a whole number from rounding
            // up: 2.0 and 2.005 both give 2, while 2.5 gives 3.
            int fallback = (int) (float) Math.ceil(px - 0.01f);
            if (fallback < 1) fallback = 1;

            cellConstraints = SizeMath.pack(0, fallback, 0, 13);
        }

        ImageSize size = measurable.measure(cellConstraints);
        // Multiplying by cellSpacing undoes the earlier division, so a 40-unit result at 2.5 lays
        // out at 100, and the int cast drops any fraction.
        int width = (int) (size.width * this.cellSpacing);
        int height = (int) (size.height * this.cellSpacing);

        MemoryLeakMonitor maxConstraints = new MemoryLeakMonitor(size, 13);
        return scope.layout(width, height, DefaultOptions.DEFAULT, maxConstraints);
    }
}
