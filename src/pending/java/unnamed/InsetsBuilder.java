/*
 * Collects inset values per type and pushes them to subclass setters. The constructor takes a
 * snapshot of rects from a WindowInsetsCompat for each of ten bit types, 1 through 512, into
 * arrays indexed through InsetTypes.indexOf. setInsetsFor records one InsetsCompat under every
 * type bit set in a mask. applyInsets later reads those slots, falls back to the window insets for
 * the first two, and calls the matching setters.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsBuilder {
    /**
     * There is one entry for each type bit from 1 to 512, hence ten.
     */
    public final Rect[][] cachedRects = new Rect[10][];
    public final Rect[][] cachedRectsAlt = new Rect[10][];

    public InsetsCompat[] insets;
    public final WindowInsetsCompat windowInsets;

    public abstract WindowInsetsCompat getInsetsCompat();

    public InsetsBuilder() {
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public InsetsBuilder(WindowInsetsCompat windowInsetsCompat) {
        this.windowInsets = windowInsetsCompat;

        cacheRects(windowInsetsCompat);
    }

    /**
     * Does nothing until setInsetsFor has run; the left, right and bottom setters are called only
     * for types 16, 32 and 64 when they hold a value.
     */
    public final void applyInsets() {
        if (insets != null) {
            InsetsCompat statusBars = this.insets[0];
            InsetsCompat navigationBars = this.insets[1];

            if (navigationBars == null)
                navigationBars = windowInsets.impl.getInsets(2);

            if (statusBars == null)
                statusBars = windowInsets.impl.getInsets(1);

            // The first setter gets InsetsCompat.max of the two values, each taken from the window
            // insets when its slot is unset.
            setFirstInset(InsetsCompat.max(statusBars, navigationBars));

            InsetsCompat left = this.insets[InsetTypes.indexOf(16)];
            if (left != null)
                setLeftInset(left);

            InsetsCompat right = this.insets[InsetTypes.indexOf(32)];
            if (right != null)
                setRightInset(right);

            InsetsCompat bottom = this.insets[InsetTypes.indexOf(64)];
            if (bottom != null)
                setBottomInset(bottom);
        }
    }

    public void cacheRects(WindowInsetsCompat windowInsetsCompat) {
        for (int i = 1; i <= 512; i <<= 1) {
            List<Rect> rects = windowInsetsCompat.impl.getRects(i);
            int index = InsetTypes.indexOf(i);
            cachedRects[index] = rects.toArray((new Rect[rects.size()]));

            // Type 8 gets no ignoring-visibility rects, so its cachedRectsAlt slot stays null.
            if (i != 8) {
                List<Rect> rectsAlt = windowInsetsCompat.impl.getRectsIgnoringVisibility(i);
                cachedRectsAlt[index] = rectsAlt.toArray((new Rect[rectsAlt.size()]));

            }
        }
    }

    public abstract void setFirstInset(InsetsCompat insetsCompat);

    public abstract void setTopInset(InsetsCompat insetsCompat);

    public void setLeftInset(InsetsCompat insetsCompat) {}

    public void setRightInset(InsetsCompat insetsCompat) {}

    public void setBottomInset(InsetsCompat insetsCompat) {}

    /**
     * For example, mask 3 stores the value under types 1 and 2; the array is created on first use.
     */
    public void setInsetsFor(int i, InsetsCompat insetsCompat) {
        if (insets == null) {
            insets = new InsetsCompat[10];
        }

        for (int j = 1; j <= 512; j = (j << 1)) {
            if ((i & j) != 0) {
                insets[InsetTypes.indexOf(j)] = insetsCompat;
            }
        }
    }
}
