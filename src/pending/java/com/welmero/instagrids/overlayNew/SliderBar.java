/*
 * Seek bar that paints its own track under the standard thumb: a thin gray line across the view
 * and an accent segment for the selected range. In normal mode the accent runs from the left side
 * to the thumb. In center point mode a dot marks the middle and the accent runs from the middle
 * toward the thumb on either side. Colors, thumb width and padding are fixed at construction, and
 * setCenterPointBar switches mode and forces a redraw.
 */
package com.welmero.instagrids.overlayNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Seek bar that draws its own thin track and the active part of it,
 * either from the start or, in center point mode, from the middle.
 */
public final class SliderBar extends androidx.appcompat.widget.AppCompatSeekBar {

    /**
     * Delegates with the default seek bar style attribute.
     */
    public SliderBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SliderBar(@NotNull Context context, @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inactiveColor = ContextCompat.getColor(context, R.color.gray600);
        activeColor = ContextCompat.getColor(context, R.color.colorAccent);

        thumbWidth = AppUtils.dpToPx(23);
        barPadding = AppUtils.dpToPx(16);

        // Paint setup reads barPadding for its stroke width, so it must run after the sizes are
        // assigned.
        initPaint();
    }

    private Paint paint;
    private int inactiveColor;
    private int activeColor;
    private boolean centerPointBar;
    private float thumbWidth, barPadding;

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE);
        // With 16 dp padding the stroke is 4 dp wide, which gives the 1 px tall track rectangles
        // their visible thickness.
        paint.setStrokeWidth(barPadding / 4);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(inactiveColor);
        // The inactive track runs from barPadding to 16 dp short of the right edge, centered
        // vertically.
        canvas.drawRect(barPadding, (float) getHeight() / 2 - 0.5f, (float) getWidth() - AppUtils.dpToPx(16),
                (float) getHeight() / 2 + 0.5f, paint);

        final float to, from;
        if (centerPointBar) {
            paint.setColor(activeColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) getWidth() / 2,
                    (float) getHeight() / 2, barPadding / 4, paint);
            paint.setStyle(Paint.Style.STROKE);

            // getMax() / 2 is integer division here, so with a max of 101 the split falls at 50.
            if (getProgress() >= getMax() / 2) {
                // Width times half of max over max reduces to the horizontal midpoint, width / 2.
                from = ((float) getWidth() * ((float) getMax() / 2f) /
                        (float) getMax()) * 1.0f;
                // Integer arithmetic: width 400, max 100 and progress 75 give 300, and half the
                // thumb width is then subtracted, pulling the end back toward the middle.
                to = ((getWidth() * getProgress() /
                        getMax()) * 1.0f) - thumbWidth / 2f;

                canvas.drawRect(from, (float) getHeight() / 2 - 0.5f,
                        to,
                        (float) getHeight() / 2 + 0.5f, paint);
            } else {
                from = ((float) getWidth() * ((float) getMax() / 2f) /
                        (float) getMax()) * 1.0f;
                // Below the middle the end moves right, toward the center, by half the thumb
                // width, and the rectangle is drawn from to up to from; progress 25 of 100 on 400
                // px gives 100 plus half the thumb.
                to = ((getWidth() * getProgress() /
                        getMax()) * 1.0f) + thumbWidth / 2f;

                canvas.drawRect(to, (float) getHeight() / 2 - 0.5f,
                        from,
                        (float) getHeight() / 2 + 0.5f, paint);
            }
        } else {
            paint.setColor(activeColor);
            paint.setStyle(Paint.Style.STROKE);

            // The first term is multiplied by zero, so the accent always starts half the thumb
            // width from the left edge.
            from = ((getWidth() /
                    getMax()) * 0.0f) + thumbWidth / 2f;
            // At or past half of max the end is moved left by half the thumb, and below it right
            // by half.
            if(getProgress() >= getMax() / 2f) {
                to = ((getWidth() * getProgress() / getMax()) * 1.0f) - thumbWidth / 2f;
            } else {
                to = ((getWidth() * getProgress() / getMax()) * 1.0f) +
                        thumbWidth / 2f;
            }

            canvas.drawRect(from, (float) getHeight() / 2 - 0.5f,
                    to,
                    (float) getHeight() / 2 + 0.5f, paint);
        }

        // The default drawing, including the thumb, runs after the custom track, so the thumb is
        // painted on top.
        super.onDraw(canvas);
    }

    public void setCenterPointBar(boolean centerPointBar) {
        this.centerPointBar = centerPointBar;
        // Forces a redraw so onDraw uses the new mode.
        invalidate();
    }
}
