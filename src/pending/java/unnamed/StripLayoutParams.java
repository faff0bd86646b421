/*
 * Layout params that add an anchor and a span index to RecyclerLayoutParams, with one constructor
 * for each superclass form.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class StripLayoutParams extends RecyclerLayoutParams {
    public int anchor;
    public int spanIndex;

    public StripLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Only this constructor sets anchor to -1; the other constructors leave anchor and spanIndex
     * at Java's default 0.
     */
    public StripLayoutParams(int width, int height) {
        super(width, height);
        this.anchor = -1;
        this.spanIndex = 0;
    }

    public StripLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public StripLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
