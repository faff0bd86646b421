/*
 * A square grid cell that tracks three pieces of state: checked, selected and an overlay color.
 * setOverlayColor works as a toggle: passing the stored color again marks the cell checked, resets
 * the color to 0 and shows a paint-bucket icon. Any other color is shown as the background.
 * toggleSelect flips the selection and draws a highlight, and clearOverlay removes it. Both use
 * the background slot when the overlay color is 0 and the image slot otherwise. The $app_release
 * setters change fields without redrawing.
 */
package com.welmero.instagrids.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welmero.instagrids.R;

public final class SquareGridImageView extends AppCompatImageView {
    private boolean checked;
    private int overlayColor;
    private boolean selected;

    public SquareGridImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private final void applyOverlay() {
        // A color of 0 is the same as Color.TRANSPARENT, so an unchecked cell with no overlay
        // color also shows an empty background.
        setBackgroundColor(this.checked ? Color.TRANSPARENT : overlayColor);
        setImageDrawable(this.checked ? ContextCompat.getDrawable(getContext(), R.drawable.ic_paint_bucket) : null);
    }

    public final boolean isChecked() {
        return this.checked;
    }

    /** Toggled (highlighted by toggleSelect) while not selected: clearOverlay and new cells are selected. */
    public final boolean isToggled() {
        return !this.selected;
    }

    public final void check() {
        this.checked = true;
        // Zeroing the color first sends clearOverlay down its background branch, so the highlight
        // is removed while the paint-bucket icon stays in the image slot.
        this.overlayColor = 0;
        applyOverlay();
        clearOverlay();
    }

    public final void clearOverlay() {
        this.selected = true;
        if (this.overlayColor == 0) {
            setBackground(null);
        } else {
            setImageDrawable(null);
        }
    }

    public final int getOverlayColor() {
        return this.overlayColor;
    }

    public final void toggleSelect() {
        this.selected = !this.selected;
        this.checked = false;
        if (this.overlayColor == 0) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.color_drawable));
        } else {
            setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.color_drawable));
        }
    }

    // Keeps the view square by using the width spec for both dimensions.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    public final void setChecked$app_release(boolean checked) {
        this.checked = checked;
    }

    public final void setOverlayColor(int color) {
        // Example: with a stored color of 0xFF00FF00, passing 0xFF00FF00 again sets checked to
        // true and the color to 0, while passing 0xFFFF0000 sets checked to false and stores that
        // color. Passing 0 while the stored color is 0 also counts as a match.
        this.checked = this.overlayColor == color;
        this.overlayColor = this.checked ? 0 : color;
        applyOverlay();
    }

    public final void setOverlayColor$app_release(int color) {
        // Stores the value without redrawing, unlike setOverlayColor.
        this.overlayColor = color;
    }

    public final void setSelect$app_release(boolean select) {
        this.selected = select;
    }

    public SquareGridImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Because cells start out selected, isToggled returns false until the first toggleSelect
        // call.
        this.selected = true;
    }
}
