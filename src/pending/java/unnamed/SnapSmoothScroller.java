/*
 * Smooth scroller that moves a RecyclerView so the target view lands where a snap helper computes
 * it should rest. Mode 0 caps each scroll duration at 100 ms and reads the recycler view from the
 * helper cast to CustomSnapHelper. Other modes skip the snap when the helper has no recycler view.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapSmoothScroller extends SmoothScrollerBase {
    public final SnapHelperBase snapHelper;
    public final int mode;

    public SnapSmoothScroller(SnapHelperBase snapHelper, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.snapHelper = snapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int i;
        switch (mode) {
            case 0 -> i = displayMetrics.densityDpi;
            default -> i = displayMetrics.densityDpi;
        }
        // Both modes return 100 divided by densityDpi, so 0.25 at 400 dpi.
        return 100.0f / i;
    }

    @Override
    public int calculateTimeForScrolling(int n) {
        switch (mode) {
            // In mode 0 the base duration is cut to at most 100 for any distance.
            case 0 -> { return Math.min(100, super.calculateTimeForScrolling(n)); }
            default -> { return super.calculateTimeForScrolling(n); }
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollerState state, ScrollerAction action) {
        int mode1 = mode;
        final SnapHelperBase snapHelper = this.snapHelper;
        switch (mode1) {
            case 0 -> {
                CustomSnapHelper customSnapHelper = (CustomSnapHelper) snapHelper;
                int[] distances = customSnapHelper.calculateDistanceToFinalSnap(customSnapHelper.mRecyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The duration comes from the larger of the two axis distances, so dx 300 and dy
                // -40 use 300; a duration of 0 leaves the action unchanged.
                int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (calculateTimeForDeceleration > 0) {
                    action.update(dx, dy, calculateTimeForDeceleration, mDecelerateInterpolator);
                }
            }
            default -> {
                RecyclerView recyclerView = snapHelper.mRecyclerView;
                // A helper not attached to a recycler view produces no update.
                if (recyclerView != null) {
                int[] distances = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (calculateTimeForDeceleration > 0) {
                    action.update(dx, dy, calculateTimeForDeceleration, mDecelerateInterpolator);
                }
                }
            }
        }
    }
}
