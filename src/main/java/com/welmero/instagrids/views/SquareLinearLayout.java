/*
 * Linear layout whose measured height is tied to its measured width rather than to its content or
 * to the parent's height.
 */
package com.welmero.instagrids.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is derived from the width: three quarters of it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division rounds the quarter down, so width 10 gives height 8; the width spec's
        // mode is reused for the height.
        int newSpec = MeasureSpec.makeMeasureSpec(width - (width / 4), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, newSpec);
        setMeasuredDimension(width, MeasureSpec.getSize(newSpec));
    }
}
