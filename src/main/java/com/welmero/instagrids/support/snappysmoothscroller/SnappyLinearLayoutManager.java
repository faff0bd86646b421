/*
 * Linear layout manager whose smooth scrolls come from a single SmoothScrollers.Builder created in
 * each constructor. The interpolator and snap alignment setters write into that builder.
 * smoothScrollToPosition then sets the target and a new callback on the same builder, builds a
 * scroller and starts it, so configured values apply to every later scroll.
 */
package com.welmero.instagrids.support.snappysmoothscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import snap.SnapAlignment;

public final class SnappyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Shared by all scrolls of this manager; the null checks below make any use before
     * initScroller a no-op.
     */
    private SmoothScrollers.Builder smoothScrollerBuilder;

    public SnappyLinearLayoutManager(Context context) {
        // Keeps LinearLayoutManager's defaults of vertical orientation and no reversed layout.
        super(context);
        initScroller();
    }

    private final void initScroller() {
        this.smoothScrollerBuilder = new SmoothScrollers.Builder();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SmoothScrollers.Builder builder = this.smoothScrollerBuilder;
        if (builder != null) {
            // Each call replaces the previous target and callback on the shared builder before
            // building with the RecyclerView's context.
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

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initScroller();
    }

    public SnappyLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initScroller();
    }
}
