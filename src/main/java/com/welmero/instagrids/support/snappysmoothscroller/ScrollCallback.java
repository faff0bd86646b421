package com.welmero.instagrids.support.snappysmoothscroller;

import android.graphics.PointF;

import androidx.recyclerview.widget.RecyclerView;

/** Tells a smooth scroller which way its target lies, by asking the list's layout manager. */
public final class ScrollCallback {
    private final RecyclerView.LayoutManager layoutManager;

    public ScrollCallback(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(targetPosition);
        }
        return null;
    }
}
