/*
 * Draws a base bitmap scaled to cover the view, with an optional overlay bitmap stretched across
 * it and composited through a Porter-Duff blend mode and alpha. Each adjustment keeps two values:
 * a slider-style progress, defaulting to 50, and a filter value that Interpolation.mapProgress
 * derives from it. All filter values are passed to ColorFilterBuilder, and the resulting
 * ColorFilter is applied only to the base image's paint. Settings round-trip through a ten-field
 * comma string: getBackgroundFilterString writes it and applyFilterString reads it back in the
 * same order. captureBitmap renders the view into a new bitmap at a requested size.
 */
package com.welmero.instagrids.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welmero.instagrids.utils.ColorMatrixFilters.ColorFilterBuilder;

public class MyOverlayStickerView extends FrameLayout {
    /**
     * Filter fields hold the mapped values handed to ColorFilterBuilder; the matching progress
     * fields hold the raw slider values that getters and the filter string expose.
     */
    private int brightnessFilter;
    private int contrastFilter;
    private int exposureFilter;
    private int hueFilter;
    private int saturationFilter;
    private int temperatureFilter;
    private int xProcessFilter;
    private int brightnessProgress;

    private int colorizeIntensityProgress;

    private int colorizeProgress;

    private int contrastProgress;
    private Bitmap bitmapImage;

    private Bitmap bitmapOverlay;
    /**
     * Blend mode for the overlay paint; SCREEN until setBlendMode changes it.
     */
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;
    private ColorFilter colorFilter;

    private int colorizeHue = 0;

    private int exposureProgress;

    private int hueProgress;

    private Matrix imageMatrix;
    private Paint overlayPaint;

    private Matrix overlayMatrix;

    /**
     * Kept in step with overlayPaint's alpha by setOverlayAlpha; 255 is fully opaque.
     */
    private int overlayAlpha = 255;

    /**
     * Paint for the base image; it carries the color filter. overlayPaint carries the blend mode
     * and alpha instead.
     */
    private Paint paint;

    private int saturationProgress;

    private int temperatureProgress;

    private int xProcessProgress;

    public MyOverlayStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyOverlayStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        brightnessProgress = 50;
        contrastProgress = 50;
        saturationProgress = 50;
        exposureProgress = 50;
        hueProgress = 50;
        temperatureProgress = 50;
        xProcessProgress = 50;
        colorizeProgress = 0;
        colorizeIntensityProgress = 0;
        temperatureFilter = 0;
        xProcessFilter = 0;
        hueFilter = 0;
        saturationFilter = 0;

        contrastFilter = 0;
        brightnessFilter = 0;
        exposureFilter = 0;

        // Must run after super so the paints exist before any setter or dispatchDraw uses them.
        initPaints();
    }

    private ColorFilter buildColorFilter() {
        ColorFilterBuilder a1 = new ColorFilterBuilder();
        a1.setContrast(contrastFilter);
        a1.setSaturation(saturationFilter);
        a1.setBrightness(brightnessFilter);
        a1.setExposure(exposureFilter);
        a1.setXProcess(xProcessFilter);
        a1.setHue(hueFilter);
        a1.setTemperature(temperatureFilter);
        a1.setColorize(colorizeHue, colorizeIntensityProgress);
        return a1.build();
    }

    private void initPaints() {
        paint = new Paint();

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setFilterBitmap(true);
        overlayPaint.setDither(true);
        overlayPaint.setXfermode(new PorterDuffXfermode(blendMode));
    }

    public void resetFilters() {
        brightnessProgress = 50;
        contrastProgress = 50;
        saturationProgress = 50;
        exposureProgress = 50;
        hueProgress = 50;
        temperatureProgress = 50;
        xProcessProgress = 50;
        // Unlike the constructor, which leaves colorizeProgress at 0, a reset sets it to 50.
        colorizeProgress = 50;
        colorizeIntensityProgress = 0;
        colorizeHue = 0;
        // Every progress value is back at 50, so each filter is mapped from the slider midpoint of
        // its own range.
        saturationFilter = Interpolation.mapProgress(50, -100.0f, 100.0f);
        brightnessFilter = Interpolation.mapProgress(brightnessProgress, -100.0f, 100.0f);
        contrastFilter = Interpolation.mapProgress(contrastProgress, -80.0f, 80.0f);
        exposureFilter = Interpolation.mapProgress(exposureProgress, -50.0f, 50.0f);
        hueFilter = Interpolation.mapProgress(hueProgress, -180.0f, 180.0f);
        // Temperature and cross-process are passed to the builder as raw progress, without
        // mapping.
        temperatureFilter = temperatureProgress;
        xProcessFilter = xProcessProgress;
        ColorFilter buildColorFilter = buildColorFilter();
        colorFilter = buildColorFilter;
        paint.setColorFilter(buildColorFilter);
        postInvalidate();
    }

    public Bitmap captureBitmap(int width, int height) {
        Bitmap captured = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas temCanvas = new Canvas(captured);
        // A uniform scale taken from the width ratio, e.g. a 540-px-wide view captured at 1080
        // wide gives 2.0. Content below the requested height is cut off, and any unused height
        // stays transparent.
        float scale = (float) ((double) width / ((double) getWidth()));
        temCanvas.scale(scale, scale);
        this.draw(temCanvas);
        return captured;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so both bitmaps are painted on top of any child views.
        super.dispatchDraw(canvas);
        canvas.save();

        if (bitmapImage != null) {
            canvas.drawBitmap(bitmapImage, imageMatrix, paint);
            // The overlay is drawn only when a base image is present.
            if (bitmapOverlay != null) {
                canvas.drawBitmap(bitmapOverlay, overlayMatrix, overlayPaint);
            }
        }

        canvas.restore();
    }

    public void applyFilterString(int filterIndex, String filterString, boolean fromUser) {
        // Index 0 resets all filters and ignores filterString.
        if (filterIndex == 0) {
            resetFilters();
            return;
        }
        // Field order is brightness, contrast, saturation, exposure, temperature, colorize,
        // colorize intensity, colorize hue, cross-process, hue, matching
        // getBackgroundFilterString. Fewer than ten fields throws ArrayIndexOutOfBoundsException,
        // and a non-integer field throws NumberFormatException.
        String[] split = filterString.split(",");
        saturationProgress = Integer.parseInt(split[2]);
        brightnessProgress = Integer.parseInt(split[0]);
        contrastProgress = Integer.parseInt(split[1]);
        exposureProgress = Integer.parseInt(split[3]);
        hueProgress = Integer.parseInt(split[9]);
        temperatureProgress = Integer.parseInt(split[4]);
        xProcessProgress = Integer.parseInt(split[8]);
        colorizeHue = Integer.parseInt(split[7]);
        colorizeProgress = Integer.parseInt(split[5]);
        colorizeIntensityProgress = Integer.parseInt(split[6]);

        saturationFilter = Interpolation.mapProgress(saturationProgress, -100.0f, 100.0f);
        brightnessFilter = Interpolation.mapProgress(brightnessProgress, -100.0f, 100.0f);
        contrastFilter = Interpolation.mapProgress(contrastProgress, -80.0f, 80.0f);
        exposureFilter = Interpolation.mapProgress(exposureProgress, -50.0f, 50.0f);
        hueFilter = Interpolation.mapProgress(hueProgress, -180.0f, 180.0f);
        temperatureFilter = temperatureProgress;
        xProcessFilter = xProcessProgress;
        updateColorFilter();
    }

    public void setBitmapImage(Bitmap bitmapImage, String path) {
        this.bitmapImage = bitmapImage;
        // A null path clears the stored image, so nothing is drawn.
        if (path == null) {
            this.bitmapImage = null;
        }

        if (bitmapImage != null) {
            // Center-crop: the larger ratio makes the bitmap cover the whole view. For example, a
            // 200×200 bitmap in a 1000×500 view gives scale max(5, 2.5) = 5, so it is 1000×1000,
            // translated by (0, (500−1000)/2 = −250).
            float scale = Math.max(((float) getWidth()) / ((float) bitmapImage.getWidth()), ((float) getHeight()) / ((float) bitmapImage.getHeight()));
            Matrix matrix = new Matrix(imageMatrix);
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate((((float) getWidth()) - ((float) bitmapImage.getWidth()) * scale) / 2.0f, (((float) getHeight()) - (((float) bitmapImage.getHeight()) * scale)) / 2.0f);
            imageMatrix = matrix;
        }
        invalidate();
    }

    /**
     * The overlay uses its own matrix, so its placement does not depend on the base image's crop.
     */
    public void setBitmapOverlay(Bitmap bitmapOverlay, String path) {
        this.bitmapOverlay = bitmapOverlay;
        if (path == null) {
            this.bitmapOverlay = null;
        }
        if (bitmapOverlay != null) {
            Matrix mat = new Matrix(overlayMatrix);
            mat.reset();
            RectF rectDes = new RectF(0f, 0f, getWidth(), getHeight());
            RectF rectSrc = new RectF(0f, 0f, bitmapOverlay.getWidth(), bitmapOverlay.getHeight());
            // FILL stretches each axis on its own, so aspect ratio is not kept: a 500×500 overlay
            // in a 1000×500 view scales x by 2 and y by 1.
            mat.setRectToRect(rectSrc, rectDes, Matrix.ScaleToFit.FILL);
            overlayMatrix = mat;
        }
        invalidate();
    }

    public String getBackgroundFilterString() {
        return brightnessProgress + "," +
                contrastProgress + "," +
                saturationProgress + "," +
                exposureProgress + "," +
                temperatureProgress + "," +
                colorizeProgress + "," +
                colorizeIntensityProgress + "," +
                colorizeHue + "," +
                xProcessProgress + "," +
                hueProgress;
    }

    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    public Bitmap getBitmapOverlayImage() {
        return bitmapOverlay;
    }

    PorterDuff.Mode getBlendMode() {
        return blendMode;
    }

    public int getBrightnessProgress() {
        return brightnessProgress;
    }

    public int getColorizeIntensityProgress() {
        return colorizeIntensityProgress;
    }

    public int getColorizeProgress() {
        return colorizeProgress;
    }

    public int getContrastProgress() {
        return contrastProgress;
    }

    public int getExposureProgress() {
        return exposureProgress;
    }

    public int getHueProgress() {
        return hueProgress;
    }

    public int getOverlayAlpha() {
        return overlayAlpha;
    }

    public int getSaturationProgress() {
        return saturationProgress;
    }

    public int getTemperatureProgress() {
        return temperatureProgress;
    }

    public int getXProcessProgress() {
        return xProcessProgress;
    }

    /**
     * Rebuilds the whole filter from every stored filter value, so each setter only has to update
     * its own field before calling this.
     */
    public void updateColorFilter() {
        colorFilter = buildColorFilter();
        paint.setColorFilter(colorFilter);
        postInvalidate();
    }

    public void setBlendMode(PorterDuff.Mode blendMode) {
        this.blendMode = blendMode;
        // CLEAR removes the xfermode altogether, so the overlay falls back to Paint's default
        // source-over drawing rather than clearing pixels.
        if (blendMode == PorterDuff.Mode.CLEAR) {
            overlayPaint.setXfermode(null);
        } else {
            overlayPaint.setXfermode(new PorterDuffXfermode(blendMode));
        }
        invalidate();
    }


    public void setBrightnessProgress(int brightnessProgress) {
        this.brightnessProgress = brightnessProgress;
        brightnessFilter = Interpolation.mapProgress(brightnessProgress, -100.0f, 100.0f);
        updateColorFilter();
    }

    /**
     * Same effect as setColorizeProgressIntensity; the colorize intensity is passed to the builder
     * without mapping.
     */
    public void setColorizeIntensityProgress(int intensity) {
        colorizeIntensityProgress = intensity;
        updateColorFilter();
    }

    public void setColorizeProgressIntensity(int intensity) {
        colorizeIntensityProgress = intensity;
        updateColorFilter();
    }

    public void setContrastProgress(int contrastProgress) {
        this.contrastProgress = contrastProgress;
        contrastFilter = Interpolation.mapProgress(contrastProgress, -80.0f, 80.0f);
        updateColorFilter();
    }

    public void setExposureProgress(int exposureHue) {
        exposureProgress = exposureHue;
        exposureFilter = Interpolation.mapProgress(exposureHue, -50.0f, 50.0f);
        updateColorFilter();
    }

    public void setHueProgress(int hueProgress) {
        this.hueProgress = hueProgress;
        hueFilter = Interpolation.mapProgress(hueProgress, -180.0f, 180.0f);
        updateColorFilter();
    }

    public void setOverlayAlpha(int overlayAlpha) {
        this.overlayAlpha = overlayAlpha;
        // Changes only the overlay paint; the base image is always drawn at its own opacity.
        overlayPaint.setAlpha(overlayAlpha);
        invalidate();
    }

    public void setSaturationProgress(int saturationHue) {
        saturationProgress = saturationHue;
        saturationFilter = Interpolation.mapProgress(saturationHue, -100.0f, 100.0f);
        updateColorFilter();
    }

    public void setTemperatureProgress(int temperatureHue) {
        temperatureProgress = temperatureHue;
        // No mapping here: the slider value itself becomes the filter value, just as in
        // applyFilterString and resetFilters.
        temperatureFilter = temperatureHue;
        updateColorFilter();
    }

    public void setXProcessProgress(int xProcessHue) {
        xProcessProgress = xProcessHue;
        xProcessFilter = xProcessHue;
        updateColorFilter();
    }
}
