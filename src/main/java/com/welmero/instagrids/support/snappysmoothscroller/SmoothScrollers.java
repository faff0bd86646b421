/*
 * Creates RecyclerView smooth scrollers through a Builder. The Builder collects the target
 * position, the ScrollCallback that gives the scroll direction, the interpolator and a
 * SnapAlignment, then hands them to a private LinearSmoothScroller subclass. That subclass decides
 * where the target view ends up inside the list: at the start, at the end, in the centre, or
 * wherever the library's smallest move that makes it visible puts it. Once the target view is laid
 * out, the subclass replaces the final step with one that uses the chosen interpolator. The
 * returned scroller still has to be started by a layout manager.
 */
package com.welmero.instagrids.support.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import snap.SnapAlignment;

/** Builds the smooth scrollers of the snappy layout managers: where the target lands, and how. */
public final class SmoothScrollers {
    /**
     * Private, so no instance can be created from outside.
     */
    private SmoothScrollers() {
    }

    public static final class Builder {
        /**
         * Defaults: no target, decelerating motion, and VISIBLE alignment, which leaves the fit to
         * LinearSmoothScroller.
         */
        private int targetPosition = RecyclerView.NO_POSITION;
        private ScrollCallback callback;
        private Interpolator interpolator = new DecelerateInterpolator();
        private SnapAlignment snapAlignment = SnapAlignment.VISIBLE;

        public Builder setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
            return this;
        }

        public Builder setCallback(ScrollCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setSnapAlignment(SnapAlignment snapAlignment) {
            this.snapAlignment = snapAlignment;
            return this;
        }

        /**
         * The target position is set on the scroller here; if setTargetPosition was never called,
         * it stays NO_POSITION.
         */
        public RecyclerView.SmoothScroller build(Context context) {
            SnappyScroller scroller = new SnappyScroller(context, callback, interpolator, snapAlignment);
            scroller.setTargetPosition(targetPosition);
            return scroller;
        }
    }

    private static final class SnappyScroller extends LinearSmoothScroller {
        private final ScrollCallback callback;
        private final Interpolator interpolator;
        private final SnapAlignment snapAlignment;

        SnappyScroller(Context context, ScrollCallback callback, Interpolator interpolator, SnapAlignment snapAlignment) {
            super(context);
            this.callback = callback;
            this.interpolator = interpolator;
            this.snapAlignment = snapAlignment;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Without a callback no direction is known, and null is returned.
            return callback == null ? null : callback.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // dt is how far the view must shift to fit. With the box at 0 to 1000 and the view at
            // 300 to 500, START gives -300, END gives 500 and CENTER gives 500 - 400 = 100. Halves
            // use integer division, so odd sizes round down.
            switch (snapAlignment) {
                case START:
                    return boxStart - viewStart;
                case END:
                    return boxEnd - viewEnd;
                case CENTER:
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                default:
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            // The snap preferences passed here matter only for VISIBLE, because the other
            // alignments ignore them in calculateDtToFit.
            int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
            int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
            // The time comes from the straight-line distance, so dx 300 and dy 400 give 500
            // pixels. When the view is already in place the time is 0 and no action is set.
            int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
            if (time > 0) {
                action.update(-dx, -dy, time, interpolator);
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is about 0.104, so 1000 pixels take about
            // 104 ms before calculateTimeForDeceleration lengthens it.
            return 50f / displayMetrics.densityDpi;
        }
    }
}
