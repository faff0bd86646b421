/*
 * Turns a glyph's contours into an Android Path by reading each point through a vector obtained
 * from vecHolder. appendOutline clears the path first, then draws each non-empty contour as a
 * closed polygon.
 */
package unnamed;

import android.graphics.Path;

import androidx.ink.geometry.MutableVec;

public abstract class PathBuilder {
    public static final r57 vecHolder;

    static {

        // Three r57 holders are built, but only the last is kept in vecHolder.
        c6 entry3 = new c6(3);
        new r57(entry3);
        c6 entry4 = new c6(4);
        new r57(entry4);
        c6 entry5 = new c6(5);
        vecHolder = new r57(entry5);
    }

    public static final MutableVec obtainVec() {
        Object obj = vecHolder.get();
        obj.getClass();
        return (MutableVec) obj;
    }

    public static final void appendOutline(sx4 outline, int glyphIndex, Path path) {
        outline.getClass();
        // Rewinding makes the call replace the path's contents instead of adding to them.
        path.rewind();

        int contourCount = outline.b(glyphIndex);

        for (int c = 0; c < contourCount; c++) {

            int contourPointCount = outline.c(glyphIndex, c);

            if (contourPointCount != 0) {

                for (int p = 0; p < contourPointCount; p++) {

                    // The point is written into the vector from obtainVec and then read back
                    // through obtainVec.
                    outline.e(glyphIndex, c, p, obtainVec());

                    float x = obtainVec().a;
                    float y = obtainVec().b;

                    // The first point of each contour starts a new subpath, and every later point
                    // adds a straight segment.
                    if (p == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }

                path.close();
            }
        }
    }
}
