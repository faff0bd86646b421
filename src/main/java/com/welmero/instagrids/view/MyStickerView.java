/*
 * Hosts a stack of StickerItem children and turns touch input into selection, drag, pinch scale,
 * two-finger rotation and long-press swapping of sticker contents. onTouchEvent handles the swap
 * drag itself, then feeds every event to a ScaleGestureDetector and a RotateGestureDetector.
 * Outside a pinch it also feeds a GestureDetector, and the inner listeners of all three act on the
 * shared handlingSticker field. Taps and long presses select the sticker under the last
 * ACTION_DOWN point; scroll, scale and rotate then transform that sticker's matrix around a pivot
 * recomputed on each event. A long press on a filled sticker sets isSwapping, and the next
 * ACTION_UP exchanges contents with the sticker under the finger.
 */
package com.welmero.instagrids.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class MyStickerView extends FrameLayout {

    /**
     * Callbacks to the host: drag positions and release during a swap, taps on a sticker (on
     * single tap only for empty placeholders), and the start of a swap drag with the dragged
     * sticker's path, view size and touch-down point.
     */
    public interface StickerOperationListener {
        void onStickerDragged(float x, float y);
        void onStickerReleased();
        void onPlaceholderClicked();
        void onStickerLongPressed(String filePath, int targetWidth, int targetHeight, float x, float y);
    }

    /**
     * Position of the latest ACTION_DOWN in this view's coordinates; hit tests for taps and long
     * presses use it rather than the event passed to the gesture callback, and it is reported as
     * the long-press origin.
     */
    private float downX;
    private float downY;
    private StickerOperationListener listener;
    private PointF pivot;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotationDetector;
    /**
     * The sticker that gestures act on, or null; set by addSticker, taps, long press and the
     * setters, and cleared by createSnapshot and by a cancelled swap.
     */
    private StickerItem handlingSticker;
    private ArrayList<StickerItem> stickers;
    /**
     * Scratch arrays handed to StickerItem.mapCenter so computing the pivot on every touch event
     * allocates nothing.
     */
    private final float[] mappedPoint;
    private final float[] point;
    /**
     * True from a qualifying long press until ACTION_UP, ACTION_POINTER_UP or ACTION_CANCEL; while
     * set, moves are forwarded to the listener as drag positions.
     */
    private boolean isSwapping = false;


    public MyStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.stickers = new ArrayList<>();
        this.handlingSticker = null;
        this.pivot = new PointF();
        this.mappedPoint = new float[2];
        this.point = new float[2];
        initDetectors();
    }

    /**
     * Bounces the selected view's scaleX and scaleY from 1 to 1.1 and back over 100 ms; these are
     * View properties, separate from the sticker's content matrix, so the bitmap transform is not
     * altered.
     */
    private void playPulseAnimation() {
        if (handlingSticker != null) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(handlingSticker, pvhX, pvhY);
            animator.setDuration(100);
            animator.start();
        }
    }

    private void initDetectors() {
        this.gestureDetector = new GestureDetector(getContext(), new StickerGestureListener(), null, true);
        this.scaleDetector = new ScaleGestureDetector(getContext(), new StickerScaleListener());
        this.rotationDetector = new RotateGestureDetector(new StickerRotationListener());
    }

    public StickerOperationListener getOnStickerOperationListener() {
        return this.listener;
    }

    public ArrayList<StickerItem> getStickerList() {
        return this.stickers;
    }

    /**
     * The newest sticker is appended last, which makes it the first candidate in hit tests, and it
     * becomes the selected one.
     */
    public void addSticker(StickerItem sticker) {
        this.stickers.add(sticker);
        this.handlingSticker = sticker;
        addView(sticker);
    }

    /**
     * Returns the selected sticker's view center mapped through its content matrix, or (0, 0) with
     * no selection. The same PointF instance is refilled and returned each time, so a caller must
     * copy it to keep a value past the next call.
     */
    public PointF getPivotPoint() {
        if (this.handlingSticker == null) {
            this.pivot.set(0.0f, 0.0f);
        } else {
            this.handlingSticker.mapCenter(this.pivot, this.mappedPoint, this.point);
        }
        return this.pivot;
    }

    /**
     * Clears the selection, then draws this view on white into a new bitmap of the given size. The
     * scale factor is the larger of the two ratios, so the content covers the bitmap and the
     * excess is cut off. A 500x1000 view rendered to 1000x1000 gives sx 2, sy 1 and factor 2, so
     * the lower half falls outside. The view must be laid out, since its width and height are the
     * divisors.
     */
    public Bitmap createSnapshot(int width, int height) {
        this.handlingSticker = null;
        float sx = ((float) width) / ((float) getWidth());
        float sy = ((float) height) / ((float) getHeight());
        float factor = Math.max(sx, sy);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.scale(factor, factor);
        draw(canvas);
        return bitmap;
    }

    /**
     * Walks the list from the end so the most recently added sticker wins where several overlap;
     * returns null when the down point hits none.
     */
    protected StickerItem findStickerAtTouch() {
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            if (isPointInSticker(this.stickers.get(i), this.downX, this.downY)) {
                return this.stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Tests against the view's own bounds offset by its x/y position, not against the transformed
     * bitmap, so scaling or rotating the content does not change the hit area.
     */
    protected boolean isPointInSticker(StickerItem sticker, float x, float y) {
        RectF rect = new RectF(sticker.getX(), sticker.getY(), sticker.getX() + sticker.getWidth(), sticker.getY() + sticker.getHeight());
        return rect.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stored for findStickerAtTouch, which the gesture callbacks call later in the
                // same stream.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwapping && listener != null) {
                    listener.onStickerDragged(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:             // ACTION_UP의 일부로서 swap 과정을 처리하는 부분
                if (isSwapping) {
                    StickerItem previous = handlingSticker;
                    int ptr = -1;
                    int size = stickers.size();
                    StickerItem swapTarget = null;
                    // Scans from the top for the sticker under the lift point and skips any whose
                    // file path matches the dragged one, so a drop back onto itself finds no
                    // target and ptr stays -1.
                    for (int i = size - 1; i >= 0; i--) {
                        if (isPointInSticker(stickers.get(i), event.getX(), event.getY())) {
                            swapTarget = stickers.get(i);
                            if(!previous.getFilePath().equals(swapTarget.getFilePath())) {
                                ptr = i;
                                break;
                            }
                        }
                    }

                    if (previous != null && swapTarget != null && ptr != -1) {
                        // index locates the dragged sticker so both list slots can be written; if
                        // it is no longer in the list, nothing is swapped.
                        int index = stickers.indexOf(handlingSticker);
                        if (index != -1) {
                            // 교환 로직
                            Bitmap tempBitmap = swapTarget.getBitmap();
                            // The target's bitmap and path are held before the target is
                            // overwritten with the dragged sticker's content, and are then written
                            // into the dragged sticker.
                            String tempFilePath = swapTarget.getFilePath();
                            stickers.get(ptr).setContent(previous.getBitmap(), previous.getFilePath());

                            stickers.get(index).setContent(tempBitmap, tempFilePath);

                            // 이미지 위치 조정
                            stickers.get(ptr).fitToView();
                            stickers.get(index).fitToView();

                        }
                    }

                    // Swap mode ends on every ACTION_UP that began in swap mode, whether or not a
                    // target was found, and the listener is told the drag is over.
                    isSwapping = false;
                    if (listener != null) {
                        listener.onStickerReleased();
                    }
                }

                break;

            // Lifting a second finger, or a cancelled stream, during a swap drag cancels it and
            // drops the selection.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSwapping) {
                    isSwapping = false;
                    handlingSticker = null;
                    if (listener != null) {
                        listener.onStickerReleased();
                    }
                }
                break;
        }
        // Recomputed before the detectors run so scale and rotation pivot on the selected
        // sticker's current mapped center, which moves as the sticker is translated.
        this.pivot = getPivotPoint();
        // Both multi-touch detectors see every event; the gesture detector is skipped while a
        // pinch is in progress so two-finger motion does not also scroll the sticker.
        scaleDetector.onTouchEvent(event);
        rotationDetector.handleTouch(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture stream coming
        // to this view.
        return true;
    }

    public void setStickersLocked(boolean lock) {
        for (int i = 0; i < this.stickers.size(); i++) {
            this.stickers.get(i).setLock(lock);
        }
    }

    public void resetAllStickers() {
        for (int i = 0; i < this.stickers.size(); i++) {
            this.stickers.get(i).fitToView();
        }
    }

    public void setStickersSaveMode(boolean save) {
        for (int i = 0; i < this.stickers.size(); i++) {
            this.stickers.get(i).setSave(save);
        }
    }

    public void setHandlingStickerContent(Bitmap bitmap, String filePath) {
        if (this.handlingSticker != null) {
            this.handlingSticker.setContent(bitmap, filePath);
        }
    }

    /**
     * index must lie within the sticker list, or ArrayList.get throws.
     */
    public void setHandlingSticker(int index) {
        this.handlingSticker = this.stickers.get(index);
    }

    public void setHandlingSticker(StickerItem sticker) {
        this.handlingSticker = sticker;
    }

    public void setOnStickerOperationListener(StickerOperationListener operationListener) {
        this.listener = operationListener;
    }

    private class StickerGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            isSwapping = false;
            handlingSticker = findStickerAtTouch();
            if (handlingSticker != null) {
                if (handlingSticker.getBitmap() == null) {
                    if (listener != null) {
                        listener.onPlaceholderClicked();
                    }
                }
                else
                    playPulseAnimation();
            }
            return super.onSingleTapUp(event);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            isSwapping = false;
            handlingSticker = findStickerAtTouch();
            if (handlingSticker != null) {
                if (listener != null) {
                    listener.onPlaceholderClicked();
                }
            }
            return super.onDoubleTap(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            isSwapping = false;
            return super.onSingleTapConfirmed(event);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float dx = -distanceX;
            float dy = -distanceY;
            if (!(dx == 0.0f && dy == 0.0f)) {
                if (handlingSticker != null) {
                    handlingSticker.translate(dx, dy);
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (stickers.size() > 1) {
                handlingSticker = findStickerAtTouch();
                if (handlingSticker != null
                        && handlingSticker.getBitmap() != null
                        && handlingSticker.getFilePath()!= null) {

                    isSwapping = true;
                    if (listener != null) {
                        listener.onStickerLongPressed(handlingSticker.getFilePath(), handlingSticker.getWidth(), handlingSticker.getHeight(),
                                downX, downY);
                    }
                }
            }
        }
    }

    private class StickerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float dscale = detector.getScaleFactor();
            if (!(dscale == 0.0f || handlingSticker == null)) {
                handlingSticker.scale(dscale, pivot.x, pivot.y);
            }
            return true;
        }
    }

    private class StickerRotationListener extends RotateGestureDetector.SimpleRotationListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is the turn since the previous move, applied around the same pivot as
            // scaling.
            float dangle = detector.getAngleDelta();
            if (!(dangle == 0.0f || handlingSticker == null)) {
                handlingSticker.rotate(dangle, pivot.x, pivot.y);
            }
            return true;
        }
    }
}
