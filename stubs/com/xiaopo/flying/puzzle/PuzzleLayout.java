/*
 * Small working replacement for the puzzle layout library com.xiaopo.flying.puzzle (not served by a
 * registry). Written from the collage editor's callers with only the members it uses: a layout says
 * how many pieces it has and where each lies in a frame. k() is the name the collage editor calls.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public abstract class PuzzleLayout {
    /** The piece areas inside [bounds], one per piece, in piece order. */
    public abstract List<RectF> getAreas(RectF bounds);

    public int getAreaCount() { return getAreas(new RectF(0, 0, 300, 300)).size(); }

    /** The outline of one area with corners rounded by [radian]. */
    public Path getAreaPath(RectF area, float radian) {
        Path path = new Path();
        path.addRoundRect(area, radian, radian, Path.Direction.CW);
        return path;
    }

    public int k() { return getAreaCount(); }
}
