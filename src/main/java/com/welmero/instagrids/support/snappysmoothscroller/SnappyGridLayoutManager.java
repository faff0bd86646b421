/*
 * Grid layout manager whose smooth scrolls come from a SmoothScrollers.Builder it owns. Each
 * constructor creates that builder. The interpolator and snap alignment setters store their values
 * on it. Every smoothScrollToPosition call reuses the same builder with a new target and callback,
 * so earlier settings carry into each later scroll.
 */
package com.welmero.instagrids.support.snappysmoothscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import snap.SnapAlignment;

public final class SnappyGridLayoutManager extends GridLayoutManager {
    /**
     * Null only until initScroller runs in a constructor; every method that uses it checks first
     * and does nothing while it is null.
     */
    private SmoothScrollers.Builder smoothScrollerBuilder;

    public SnappyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        initScroller();
    }

    private final void initScroller() {
        this.smoothScrollerBuilder = new SmoothScrollers.Builder();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SmoothScrollers.Builder builder = this.smoothScrollerBuilder;
        if (builder != null) {
            // A fresh ScrollCallback bound to this manager is attached on each call, and the
            // scroller is built with the RecyclerView's context.
            SmoothScrollers.Builder configured = builder.setTargetPosition(position).setCallback(new ScrollCallback(this));
            Context context = recyclerView.getContext();
            startSmoothScroll(configured.build(context));
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        SmoothScrollers.Builder builder = this.smoothScrollerBuilder;
        if (builder != null) {
            builder.setInterpolator(interpolator);
        }
    }

    public void setSnapListener(SnapAlignment snapAlignment) {
        SmoothScrollers.Builder builder = this.smoothScrollerBuilder;
        if (builder != null) {
            builder.setSnapAlignment(snapAlignment);
        }
    }

    public SnappyGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initScroller();
    }
}
