/*
 * Rectangular LayoutPart bounded by four LineSegment edges. The content insets come from the inner
 * side of each edge line plus the matching padding, hit testing uses the bounds rectangle, and the
 * outline is a rounded rectangle over those bounds. Each edge line must be assigned before
 * getLines, the insets or the copy constructor run, since each getter throws on an unset line.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedLineBoxShape extends LayoutPart {

    public static final ShapeSpecList SHAPE_SPECS =
            OutcomeKt.specListOf(
                    new FontStoreMapper(15),
                    new FontStoreMapper(16));

    public LineSegment lineLeft;

    public LineSegment lineTop;

    public LineSegment lineRight;

    public LineSegment lineBottom;

    /**
     * Shares the source's four LineSegment objects rather than duplicating them, and throws if any
     * of the source's lines is unset.
     */
    public RoundedLineBoxShape(RoundedLineBoxShape contourShape) {
        contourShape.getClass();
        lineLeft = contourShape.getLineLeft();
        lineTop = contourShape.getLineTop();
        lineRight = contourShape.getLineRight();
        lineBottom = contourShape.getLineBottom();
    }

    /**
     * Leaves all four lines null; they have to be assigned before use.
     */
    public RoundedLineBoxShape() {
    }

    @Override
    public final List getLines() {
        // Order is left, top, right, bottom.
        return ListUtils.listOf(new LineSegment[]{
                getLineLeft(),
                getLineTop(),
                getLineRight(),
                getLineBottom()
        });
    }

    @Override
    public final boolean contains2(float x, float y) {
        return getBounds().contains(x, y);
    }

    @Override
    public final Path buildPath() {
        // Rebuilds the inherited Path object on every call, so a previously returned path is
        // overwritten by the next call.
        Path path = this.path;
        path.reset();
        RectF pairs = getBounds();
        float r = this.cornerRadius;
        path.addRoundRect(pairs, r, r, Path.Direction.CCW);
        return path;
    }

    @Override
    public final float getLeftInset() {
        // The left inset is the right edge of the left line plus padding: a line spanning x 10 to
        // 12 with paddingLeft 4 gives 16.
        return this.getLineLeft().getMaxX() + this.paddingLeft;
    }

    @Override
    public final float getTopInset() {
        return this.getLineTop().getMaxY() + this.paddingTop;
    }

    @Override
    public final float getRightInset() {
        // The right and bottom insets subtract padding from the inner, minimum side of their
        // lines, mirroring left and top.
        return this.getLineRight().getMinX() - this.paddingRight;
    }

    @Override
    public final float getBottomInset() {
        return this.getLineBottom().getMinY() - this.paddingBottom;
    }

    /**
     * Throws if the line is unset. Throwing null raises NullPointerException if
     * Intrinsics.throwUninitializedPropertyAccessException returns normally.
     */
    public final LineSegment getLineLeft() {
        LineSegment lineSegment = this.lineLeft;
        if (lineSegment != null) {
            return lineSegment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lineLeft");
            throw null;
        }
    }

    public final LineSegment getLineTop() {
        LineSegment lineSegment = this.lineTop;
        if (lineSegment != null) {
            return lineSegment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lineTop");
            throw null;
        }
    }

    public final LineSegment getLineRight() {
        LineSegment lineSegment = this.lineRight;
        if (lineSegment != null) {
            return lineSegment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lineRight");
            throw null;
        }
    }

    public final LineSegment getLineBottom() {
        LineSegment lineSegment = this.lineBottom;
        if (lineSegment != null) {
            return lineSegment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lineBottom");
            throw null;
        }
    }
}
