/*
 * Small working replacement for uCrop's UCropView (uCrop is not served by a registry): a frame holding
 * the crop image view and the overlay view above it, with the overlay's frame driving the crop rect.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) { this(context, null); }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts a fresh crop image view (no image, no transform) in place of the old one. */
    public void resetCropImageView() {
        removeView(cropImageView);
        cropImageView = new GestureCropImageView(getContext());
        addView(cropImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Back to the starting zoom: the image scaled to cover the crop rectangle, centred, unrotated. */
    public void resetZoom() { cropImageView.fitToCrop(); }

    public GestureCropImageView getCropImageView() { return cropImageView; }
    public OverlayView getOverlayView() { return overlayView; }

    @Override
    public boolean shouldDelayChildPressedState() { return false; }
}
