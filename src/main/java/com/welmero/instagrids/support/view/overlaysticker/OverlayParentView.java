/*
 * Draws a layered editing canvas and routes touch gestures to one selected overlay item. onDraw
 * paints the background bitmap, then each item in overlayBitmapList, then the single colour item,
 * then the main bitmap blended with SCREEN, and last the grid lines when lineShow is set. Slider
 * progress fields are turned into filter values, and updateColorFilter folds them into one
 * ColorFilter that goes on the background paint and onto each list item's paint at draw time.
 * Touches reach the pinch detector first and, while no pinch runs, the gesture detector;
 * tapEnabled chooses whether taps reach the item or drags and pinches move and scale it. Cell
 * sizes are copied into an item when it is created, so setNumRows and setViewSize must run before
 * overlays are added.
 */
package com.welmero.instagrids.support.view.overlaysticker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import util.AppUtils;
import util.ColorFilterBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.Regex;

import res.DrawableIds;

import androidx.core.content.ContextCompat;

/**
 * Editing surface that stacks an optional background bitmap, overlay items, an optional colour
 * item and a main bitmap, with a grid of three columns and numRows rows on top.
 */
public final class OverlayParentView extends View {

    private float cellHeight;
    private float cellWidth;
    private final Paint linePaint;
    /**
     * Default 5; cellHeight is derived from it only inside setViewSize.
     */
    private int numRows;
    /**
     * Both stay -1 until setViewSize runs; matrices and new items built before then use that -1
     * size.
     */
    private int viewHeight;
    private int viewWidth;
    private int colorizeIntensity;
    /**
     * May be null when the drawable resource cannot be loaded; the same holds for rotateIcon and
     * scaleIcon.
     */
    private final Bitmap deleteIcon;
    private boolean locked;
    private Bitmap rotateIcon;
    private final Bitmap scaleIcon;
    private Bitmap mainBitmap;

    /**
     * Kept outside overlayBitmapList, created lazily by addColorOverlay and drawn after all list
     * items.
     */
    private OverlayItem colorItem;
    /**
     * The item that drags, pinches, taps and removeSelectedOverlay act on; it can be a list item
     * or colorItem.
     */
    private OverlayItem selectedItem;
    private ArrayList<OverlayItem> overlayBitmapList;

    /**
     * Applied to bitmapPaint, so it changes only how mainBitmap is drawn, not the overlays.
     */
    private int overlayAlpha;
    private int overlayBitmapPosition;
    /**
     * True routes single taps to the selected item's onTap and makes drag and pinch handlers
     * return false; false does the reverse.
     */
    private boolean tapEnabled;
    private int colorizeHue;
    private Paint bitmapPaint;
    private Paint backgroundPaint;
    private ColorFilter backgroundColorFilter;
    private Bitmap backgroundsBitmap;
    private boolean lineShow;

    private Matrix bitmapMatrix;
    /**
     * 0 means no preset; applyFilterString treats it as a full reset.
     */
    private int backgroundFilterPosition;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private final Matrix backgroundMatrix = new Matrix();

    /**
     * Each *Progress field holds a raw control position and its *Value partner is what
     * buildColorFilter reads; temperature and x-process copy the progress unscaled.
     */
    private int sharpness;
    private int exposureValue;
    private int hueValue;
    private int temperatureValue;
    private int xProcessValue;
    private int contrastValue;
    private int saturationValue;
    private int brightnessValue;
    private int brightnessProgress;
    private int contrastProgress;
    private int saturationProgress;
    private int exposureProgress;
    private int hueProgress;
    private int temperatureProgress;
    private int xProcessProgress;

    /**
     * Static accessors used by the inner gesture listeners.
     */
    public static final ScaleGestureDetector getScaleDetector(OverlayParentView v) {
        return v.scaleDetector;
    }

    public static final boolean isTapEnabled(OverlayParentView v) {
        return v.tapEnabled;
    }

    /**
     * Reads only the *Value fields plus colorizeHue and colorizeIntensity, so a progress change
     * reaches the filter only after its *Value field is updated.
     */
    private final ColorFilter buildColorFilter() {
        ColorFilterBuilder.Builder builder = (new ColorFilterBuilder.Builder()).contrast(contrastValue).saturation(saturationValue).brightness(brightnessValue).exposure(exposureValue).xProcess(xProcessValue);
        builder = builder.hue(hueValue).temperature(temperatureValue);
        builder = builder.colorize(colorizeHue, colorizeIntensity);
        return builder.build();
    }


    /**
     * Renders the drawable into a bitmap twice its intrinsic size, e.g. a 24x24 icon becomes
     * 48x48. Returns null when the resource yields no drawable; a drawable reporting -1 intrinsic
     * size would give -2 here, which createBitmap rejects.
     */
    private final Bitmap loadBitmapFromResource(Context context, int id) {
        Drawable value = ContextCompat.getDrawable(context, id);
        if (value == null) {
            return null;
        }
        int intrinsicWidth = value.getIntrinsicWidth() * 2;
        int intrinsicHeight = value.getIntrinsicHeight() * 2;
        Bitmap bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        value.draw(canvas);
        return bmp;
    }

    private static final void invalidateView(OverlayParentView view) {
        view.invalidate();
    }

    /**
     * postInvalidate rather than invalidate, so the filter setters can run from threads other than
     * the UI thread.
     */
    private final void updateColorFilter() {
        backgroundColorFilter = buildColorFilter();
        backgroundPaint.setColorFilter(backgroundColorFilter);
        postInvalidate();
    }

    /**
     * Each set*Progress call below already rebuilds the filter once; the block that follows
     * derives the *Value fields again from the stored progress and rebuilds a final time.
     */
    public final void resetFilters() {
        setBrightnessProgress(50);
        setContrastProgress(50);
        setSaturationProgress(50);
        setExposureProgress(50);
        setHueProgress(50);
        setTemperatureProgress(50);
        setXProcessProgress(50);
        this.sharpness = 50;
        setColorizeIntensityProgress(0);
        this.colorizeHue = 0;
        this.backgroundFilterPosition = 0;

        // Each control passes its own pair of bounds to AppUtils.scaleValue: ±100 for saturation
        // and brightness, ±80 contrast, ±50 exposure, ±180 hue.
        this.saturationValue = (int) AppUtils.scaleValue(this.saturationProgress, -100.0F, 100.0F, 0.0F, 4, null);
        this.brightnessValue = (int) AppUtils.scaleValue(this.brightnessProgress, -100.0F, 100.0F, 0.0F, 4, null);
        this.contrastValue = (int) AppUtils.scaleValue(this.contrastProgress, -80.0F, 80.0F, 0.0F, 4, null);
        this.exposureValue = (int) AppUtils.scaleValue(this.exposureProgress, -50.0F, 50.0F, 0.0F, 4, null);
        this.hueValue = (int) AppUtils.scaleValue(this.hueProgress, -180.0F, 180.0F, 0.0F, 4, null);
        this.temperatureValue = this.temperatureProgress;
        this.xProcessValue = this.xProcessProgress;
        updateColorFilter();
    }

    /**
     * Selection is cleared even when no tag matches; only the first matching item is removed, and
     * the immediate return keeps the index loop from running on after the list shrank.
     */
    public final void removeOverlayByTag(String tag) {
        this.selectedItem = null;
        invalidate();
        int i = 0;
        for (int size = this.overlayBitmapList.size(); i < size; ++i) {
            OverlayItem item = this.overlayBitmapList.get(i);
            if (Intrinsics.areEqual(item.getTag(), tag)) {
                this.overlayBitmapList.remove(item);
                invalidate();
                return;
            }
        }
    }

    /**
     * Deleting takes two calls: the first only deactivates an active item, the second removes it
     * and clears the selection. If the selection is colorItem, the remove finds nothing in the
     * list, so colorItem stays and only the selection is cleared.
     */
    public final void removeSelectedOverlay() {
        OverlayItem item = this.selectedItem;
        if (item != null) {
            if (item.isActive()) {
                item.setActive(false);
            } else {
                this.overlayBitmapList.remove(item);
                this.selectedItem = null;
            }
            invalidate();
        }
    }

    /**
     * Renders the view into another canvas scaled to frmWidth with the grid hidden: a 1080-wide
     * view drawn for frmWidth 2160 is scaled by 2. lineShow is set to true afterwards whatever it
     * was before.
     */
    public final void drawScaled(Canvas canvas, int frmWidth) {
        this.lineShow = false;
        canvas.save();
        float f = (float) ((double) frmWidth / this.getWidth());
        canvas.scale(f, f);
        this.draw(canvas);
        canvas.restore();
        this.lineShow = true;
    }

    /** True when the grid editor would lose work on a reset: overlays, coloured cells, a texture or a filter. */
    public final boolean hasChanges() {
        return !this.overlayBitmapList.isEmpty() || hasActiveBackgroundPart() || this.mainBitmap != null
                || this.backgroundFilterPosition != 0;
    }

    /** Drops the colour overlay; the next addColorOverlay makes a new one. */
    public final void resetColorOverlay() {
        // The selection is cleared only when it pointed at the colour item, so an unrelated
        // selected overlay stays selected.
        if (this.selectedItem == this.colorItem) this.selectedItem = null;
        this.colorItem = null;
        invalidate();
    }

    /** Leaves no overlay selected. */
    public final void clearSelection() {
        if (this.selectedItem != null) this.selectedItem.setActive(false);
        this.selectedItem = null;
        invalidate();
    }

    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * True only when colorItem exists and at least one of its handles reports isSelected; a
     * missing item or null handle list gives false.
     */
    public final boolean hasActiveBackgroundPart() {
        Iterable it;
        Iterator iterator;
        Object element;
        OverlayItem.Handle part;

        OverlayItem item = this.colorItem;
        if (item != null && (it = item.getHandles()) != null) {
            iterator = it.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                element = iterator.next();
                part = (OverlayItem.Handle) element;
            } while (!part.isSelected());

            return true;
        }

        return false;
    }

    /**
     * Assigns a fresh list instead of clearing the old one, so a list fetched earlier through
     * getOverlayBitmapList keeps its items. The background bitmap and filters are untouched and
     * nothing is invalidated.
     */
    public final void clearOverlays() {
        this.overlayBitmapList = new ArrayList<>();
        this.selectedItem = null;
        this.colorItem = null;
        this.mainBitmap = null;
    }

    /**
     * After recycle the field is nulled, and onDraw also skips a recycled bitmap. On API 24 and
     * below the invalidate is posted to the main looper, elsewhere it runs directly.
     */
    public final void recycleBackgroundBitmap() {
        Bitmap bmp = this.backgroundsBitmap;
        if (bmp != null) {
            bmp.recycle();
            this.backgroundsBitmap = null;

            if (Build.VERSION.SDK_INT <= 24) {

                OverlayParentView view = this;
                Runnable r = () -> {

                    OverlayParentView.invalidateView(view);
                };
                new Handler(Looper.getMainLooper()).post(r);
            } else {
                this.invalidate();
            }
        }
    }

    /**
     * The copy is reset at once, so the result is only the FILL mapping, which stretches without
     * keeping the aspect ratio: a 500x500 bitmap on a 1080x1800 view is scaled 2.16 across and 3.6
     * down. The view is invalidated even when there is no main bitmap.
     */
    public final void updateOverlayMatrix() {
        Bitmap bmp = this.mainBitmap;
        if (bmp != null) {
            Matrix helper = new Matrix(this.bitmapMatrix);
            helper.reset();

            RectF viewBounds = new RectF(0.0F, 0.0F, (float) this.viewWidth, (float) this.viewHeight);

            RectF bitmapBounds = new RectF(0.0F, 0.0F, (float) bmp.getWidth(), (float) bmp.getHeight());

            helper.setRectToRect(bitmapBounds, viewBounds, Matrix.ScaleToFit.FILL);
            this.bitmapMatrix = helper;
        }

        this.invalidate();
    }

    /**
     * Selects the first item whose tag matches, or none; the active flags of items are not
     * changed.
     */
    public final void selectOverlayByTag(String tag) {
        this.selectedItem = null;
        this.invalidate();
        int i = 0;
        for (int size = this.overlayBitmapList.size(); i < size; ++i) {
            OverlayItem item = this.overlayBitmapList.get(i);
            if (Intrinsics.areEqual(item.getTag(), tag)) {
                this.selectedItem = item;
                this.invalidate();
                return;
            }
        }

    }

    // Values in the filter string: brightness, contrast, saturation, exposure, temperature,
    // sharpness, colorize intensity, colorize hue, x-process, hue
    public final void applyFilterString(int position, String filterString) {
        // Stored before any parsing, so a string that fails to parse still leaves the new position
        // recorded.
        this.backgroundFilterPosition = position;
        // Position 0 resets all filters and ignores filterString.
        if (position == 0) {
            resetFilters();
        } else {
            // Splits on bare commas and needs at least ten fields; Integer.parseInt does not trim,
            // so a space after a comma throws NumberFormatException, and fewer fields throw
            // ArrayIndexOutOfBoundsException.
            String[] values = new String[0];
            Regex separator = new Regex(",");
            Collection collection = separator.split(filterString, 0);
            values = (String[]) collection.toArray(values);

            setSaturationProgress(Integer.parseInt(values[2]));
            setBrightnessProgress(Integer.parseInt(values[0]));
            setContrastProgress(Integer.parseInt(values[1]));
            setExposureProgress(Integer.parseInt(values[3]));
            setHueProgress(Integer.parseInt(values[9]));
            setTemperatureProgress(Integer.parseInt(values[4]));
            setXProcessProgress(Integer.parseInt(values[8]));

            // Set before setColorizeIntensityProgress so that call's filter rebuild already
            // includes the new hue.
            this.colorizeHue = Integer.parseInt(values[7]);
            this.sharpness = Integer.parseInt(values[5]);
            setColorizeIntensityProgress(Integer.parseInt(values[6]));

            this.saturationValue = (int) AppUtils.scaleValue(this.saturationProgress, -100.0F, 100.0F, 0.0F, 4, null);
            this.brightnessValue = (int) AppUtils.scaleValue(this.brightnessProgress, -100.0F, 100.0F, 0.0F, 4, null);
            this.contrastValue = (int) AppUtils.scaleValue(this.contrastProgress, -80.0F, 80.0F, 0.0F, 4, null);
            this.exposureValue = (int) AppUtils.scaleValue(this.exposureProgress, -50.0F, 50.0F, 0.0F, 4, null);
            this.hueValue = (int) AppUtils.scaleValue(this.hueProgress, -180.0F, 180.0F, 0.0F, 4, null);
            this.temperatureValue = this.temperatureProgress;
            this.xProcessValue = this.xProcessProgress;

            this.updateColorFilter();
        }
    }

    public final void setMainBitmap(Bitmap bmp, int position) {
        this.mainBitmap = bmp;
        this.overlayBitmapPosition = position;
        this.updateOverlayMatrix();
    }

    /**
     * The current selection is deactivated, then the single colour item is reused or created. A
     * new one is active, not removable, tagged "overlayColor" with a rotate corner icon, and
     * copies the grid and view sizes at that moment, so later size changes do not reach it.
     */
    public final void addColorOverlay() {
        OverlayItem item = this.selectedItem;
        if (item != null) {
            item.setActive(false);
        }

        if (this.colorItem == null) {
            OverlayItem color = new OverlayItem();
            color.setActive(true);
            color.setTag("overlayColor");
            color.setRemovable(false);
            color.setScaleIcon(this.scaleIcon);
            color.setCornerIcon(this.rotateIcon);
            color.setSize(1.0F, 1.0F);
            color.setGridSize(this.numRows, this.cellWidth, this.cellHeight);
            color.setViewSize(this.viewWidth, this.viewHeight);
            color.setLayer(0);
            this.colorItem = color;
        }

        this.selectedItem = this.colorItem;
        this.invalidate();
    }

    /**
     * A 1080x1800 view with numRows 5 gets 360x360 cells. Items already created keep the sizes
     * they were given.
     */
    public final void setViewSize(int width, int height) {
        this.viewHeight = height;
        this.viewWidth = width;
        this.cellWidth = width / 3.0F;
        this.cellHeight = (float) height / this.numRows;
    }

    public OverlayParentView(Context context, AttributeSet attr) {
        super(context, attr);
        this.linePaint = new Paint();

        this.numRows = 5;
        this.lineShow = true;

        this.tapEnabled = true;
        this.bitmapMatrix = new Matrix();
        this.bitmapPaint = new Paint();
        this.backgroundPaint = new Paint();

        this.viewHeight = -1;
        this.viewWidth = -1;
        this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setStrokeWidth(4);

        this.gestureDetector = new GestureDetector(context, new OverlayParentView.GestureListener());
        this.scaleDetector = new ScaleGestureDetector(context, new OverlayParentView.ScaleListener());

        this.overlayBitmapList = new ArrayList();
        this.deleteIcon = this.loadBitmapFromResource(context, DrawableIds.deleteIcon);
        this.scaleIcon = this.loadBitmapFromResource(context, DrawableIds.scaleIcon);
        this.rotateIcon = this.loadBitmapFromResource(context, DrawableIds.rotateIcon);

        // Replaces the plain paint made above; flag 1 is Paint.ANTI_ALIAS_FLAG. SCREEN blending
        // lets the main bitmap only lighten the layers beneath it: black pixels leave them
        // unchanged.
        this.bitmapPaint = new Paint(1);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        // Only progress fields are set here; no filter is built, so backgroundColorFilter stays
        // null until a filter method runs.
        this.brightnessProgress = 50;
        this.contrastProgress = 50;
        this.saturationProgress = 50;
        this.exposureProgress = 50;
        this.hueProgress = 50;
        this.temperatureProgress = 50;
        this.xProcessProgress = 50;
    }



    /**
     * Like the other progress setters below, it rebuilds and applies the filter at once, so
     * setting several in a row rebuilds several times.
     */
    private final void setBrightnessProgress(int progress) {
        this.brightnessProgress = progress;
        this.brightnessValue = (int) AppUtils.scaleValue(progress, -100.0F, 100.0F, 0.0F, 4, null);
        this.updateColorFilter();
    }

    private final void setColorizeIntensityProgress(int progress) {
        this.colorizeIntensity = progress;
        this.updateColorFilter();
    }

    private final void setContrastProgress(int progress) {
        this.contrastProgress = progress;
        this.contrastValue = (int) AppUtils.scaleValue(progress, -80.0F, 80.0F, 0.0F, 4, null);
        this.updateColorFilter();
    }

    private final void setExposureProgress(int progress) {
        this.exposureProgress = progress;
        this.exposureValue = (int) AppUtils.scaleValue(progress, -50.0F, 50.0F, 0.0F, 4, null);
        this.updateColorFilter();
    }

    private final void setHueProgress(int progress) {
        this.hueProgress = progress;
        this.hueValue = (int) AppUtils.scaleValue(progress, -180.0F, 180.0F, 0.0F, 4, null);
        this.updateColorFilter();
    }

    private final void setSaturationProgress(int progress) {
        this.saturationProgress = progress;
        this.saturationValue = (int) AppUtils.scaleValue(progress, -100.0F, 100.0F, 0.0F, 4, null);
        this.updateColorFilter();
    }

    private final void setTemperatureProgress(int progress) {
        this.temperatureProgress = progress;
        this.temperatureValue = progress;
        this.updateColorFilter();
    }

    private final void setXProcessProgress(int progress) {
        this.xProcessProgress = progress;
        this.xProcessValue = progress;
        this.updateColorFilter();
    }

    public final ColorFilter getBackgroundColorFilter() {
        return this.backgroundColorFilter;
    }

    public final int getBackgroundFilterPosition() {
        return this.backgroundFilterPosition;
    }

    public final Paint getBackgroundPaint() {
        return this.backgroundPaint;
    }

    public final int getOverlayAlpha() {
        return this.overlayAlpha;
    }

    public final OverlayItem getOverlayBitmapItem() {
        return this.selectedItem;
    }

    /**
     * Returns the live list, so edits through it change what onDraw paints.
     */
    public final ArrayList<OverlayItem> getOverlayBitmapList() {
        return this.overlayBitmapList;
    }

    public final int getOverlayBitmapPosition() {
        return this.overlayBitmapPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background bitmap goes first, under everything else.
        Bitmap background = this.backgroundsBitmap;
        if (background != null && !background.isRecycled()) {
            canvas.drawBitmap(background, this.backgroundMatrix, this.backgroundPaint);
        }

        int i = 0;
        for (int size = this.overlayBitmapList.size(); i < size; ++i) {
            ((OverlayItem) this.overlayBitmapList.get(i)).getPaint().setColorFilter(backgroundColorFilter);
            ((OverlayItem) this.overlayBitmapList.get(i)).draw(canvas);
        }

        OverlayItem item = this.colorItem;
        if (item != null) {
            // The colour item is not given the shared filter, unlike the list items above.
            item.draw(canvas);
        }

        Bitmap bmp = this.mainBitmap;
        if (bmp != null) {
            // Drawn above all overlays, with alpha from setOverlayAlpha and SCREEN blending.
            canvas.drawBitmap(bmp, this.bitmapMatrix, this.bitmapPaint);
        }


        // Same layout as the grid in GridTemplateImageView: two inner vertical lines and numRows -
        // 1 horizontal ones.
        if (this.lineShow) {
            int firstRow = 1;

            int col;
            for (col = 1; col < 3; ++col) {
                float x = cellWidth * (float) col;
                canvas.drawLine(x, 0.0F, x, (float) this.viewHeight, this.linePaint);
            }

            col = this.numRows;
            for (int row = firstRow; row < col; ++row) {
                float y = cellHeight * (float) row;
                canvas.drawLine(0.0F, y, (float) this.viewWidth, y, this.linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // While locked every event is swallowed without reaching either detector.
        if (this.locked) {
            return true;
        } else {

            // The pinch detector sees every event so it can track a second finger; the gesture
            // detector is fed only while no pinch is running, so a pinch does not also drag.
            ScaleGestureDetector scale = this.scaleDetector;

            if (scale != null) {
                scale.onTouchEvent(ev);

                boolean inProgress = scale.isInProgress();
                if (!inProgress) {
                    GestureDetector gesture = this.gestureDetector;
                    if (gesture != null) {
                        gesture.onTouchEvent(ev);
                    }
                }
            }

            // Redraws after every event and always claims it, so views underneath never get the
            // touch.
            this.invalidate();
            return true;
        }
    }

    /**
     * Only stores the filter: list items pick it up on the next draw, but backgroundPaint keeps
     * its old filter until updateColorFilter runs.
     */
    public final void setBackgroundColorFilter(ColorFilter filter) {
        this.backgroundColorFilter = filter;
    }

    public final void setBackgroundFilterPosition(int position) {
        this.backgroundFilterPosition = position;
    }

    /**
     * The next updateColorFilter writes the rebuilt filter onto this new paint.
     */
    public final void setBackgroundPaint(Paint paint) {
        this.backgroundPaint = paint;
    }

    public final void setLineShow(boolean show) {
        this.lineShow = show;
    }

    public final void setLock(boolean isLock) {
        this.locked = isLock;
    }

    public final void setMyBackgroundsBitmap(Bitmap bmp) {
        this.backgroundsBitmap = bmp;
        Bitmap background = bmp;
        // The matrix stretches the bitmap to the current view size; a null bitmap leaves the
        // previous matrix in place.
        if (bmp != null) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(0.0F, 0.0F);
            RectF source = new RectF(0.0F, 0.0F, (float) background.getWidth(), (float) background.getHeight());
            RectF target = new RectF(0.0F, 0.0F, (float) this.viewWidth, (float) this.viewHeight);
            matrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
            this.backgroundMatrix.set(matrix);
        }

        if (Build.VERSION.SDK_INT <= 24) {

            OverlayParentView v = this;
            Runnable task = () -> {
                v.invalidate();
            };

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(task);
        } else {

            this.invalidate();
        }
    }

    /**
     * Only stores the count; cellHeight and new items see it after the next setViewSize.
     */
    public final void setNumRows(int row) {
        this.numRows = row;
    }

    /**
     * Paint alpha runs 0 to 255 and affects only the main bitmap.
     */
    public final void setOverlayAlpha(int alpha) {
        this.overlayAlpha = alpha;
        this.bitmapPaint.setAlpha(alpha);
        this.invalidate();
    }

    public final void setOverlayBitmap(Bitmap bmp) {
        OverlayItem previous = this.selectedItem;
        if (previous != null) {
            previous.setActive(false);
        }

        OverlayItem overlay = new OverlayItem();
        overlay.setActive(true);
        // Tags are the current time in milliseconds, so two overlays added in the same millisecond
        // share a tag and tag lookups find the earlier one.
        overlay.setTag(String.valueOf(System.currentTimeMillis()));
        overlay.setRemovable(true);

        float width = bmp.getWidth();
        float height = bmp.getHeight();

        overlay.setSize(width, height);
        overlay.setScaleIcon(this.scaleIcon);
        // Removable overlays carry the delete icon in the corner slot, where the colour item
        // carries the rotate icon.
        overlay.setCornerIcon(this.deleteIcon);

        overlay.setBitmap(bmp, this.viewWidth, this.viewHeight);
        overlay.setGridSize(this.numRows, this.cellWidth, this.cellHeight);
        overlay.setLayer(0);
        this.overlayBitmapList.add(overlay);
        this.selectedItem = overlay;
        this.invalidate();
    }

    /**
     * Changes no active flags and does not redraw.
     */
    public final void setOverlayBitmapItem(OverlayItem item) {
        this.selectedItem = item;
    }

    public final void setOverlayBitmapList(ArrayList<OverlayItem> list) {
        this.overlayBitmapList = list;
    }

    public final void setOverlayBitmapPosition(int position) {
        this.overlayBitmapPosition = position;
    }

    /**
     * The selected item's active flag follows the mode, so it shows as active only while tapping
     * is enabled.
     */
    public final void setTapEnabled(boolean enabled) {
        this.tapEnabled = enabled;
        OverlayItem item = this.selectedItem;
        if (item != null) {
            item.setActive(enabled);
        }

        this.invalidate();
    }

    /**
     * Acts only when tapEnabled is false; returning false from onScaleBegin tells the detector to
     * ignore the pinch.
     */
    private final class ScaleListener implements android.view.ScaleGestureDetector.OnScaleGestureListener {
        public ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector det) {
            if (OverlayParentView.isTapEnabled(OverlayParentView.this)) {
                return false;
            } else {

                OverlayItem item = OverlayParentView.this.getOverlayBitmapItem();
                if (item != null) {
                    // The factor is relative to the previous scale event, not to the start of the
                    // pinch.
                    item.scale(det.getScaleFactor());
                }

                return true;
            }
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector det) {
            if (OverlayParentView.isTapEnabled(OverlayParentView.this)) {
                return false;
            } else {
                OverlayItem item = OverlayParentView.this.getOverlayBitmapItem();
                if (item != null) {
                    item.startScale();
                }

                return true;
            }
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector det) {
            if (OverlayParentView.isTapEnabled(OverlayParentView.this)) {
                return;
            } else {
                OverlayItem item = OverlayParentView.this.getOverlayBitmapItem();
                if (item != null) {

                    item.endScale();
                }
            }
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            ScaleGestureDetector detector = OverlayParentView.getScaleDetector(OverlayParentView.this);
            if (detector != null) {

                // Drag events that arrive during a pinch are dropped so the item is not moved and
                // scaled together.
                if (detector.isInProgress()) {
                    return false;
                }
            }

            if (OverlayParentView.isTapEnabled(OverlayParentView.this)) {
                return false;
            } else {

                OverlayItem item = OverlayParentView.this.getOverlayBitmapItem();
                if (item != null) {

                    // distanceX and distanceY are old minus new position, so they are negated: a
                    // finger moving 10 px right gives distanceX -10 and translates the item by
                    // +10.
                    item.translate(-distanceX, -distanceY);
                }
                return true;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            if (!OverlayParentView.isTapEnabled(OverlayParentView.this)) {
                return false;
            } else {
                OverlayItem item = OverlayParentView.this.getOverlayBitmapItem();
                if (item != null) {

                    // Passes view coordinates to the selected item; with no selection the tap is
                    // still consumed.
                    item.onTap(ev.getX(), ev.getY());
                }

                return true;
            }
        }
    }
}
