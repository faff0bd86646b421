/*
 * An image view that draws one bitmap through its own Matrix, or a gray tile with a centered add
 * icon when it has no bitmap. setContent and fitToView reset that matrix to a centered cover fit.
 * rotate, scale and translate then post-concatenate gesture steps onto it, and the setImageMatrix
 * override keeps the field in step with the matrix ImageView holds. mapCenter and getCurrentAngle
 * read the matrix back so the parent can pivot gestures on the mapped center.
 */
package com.welmero.instagrids.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welmero.instagrids.R;

public class StickerItem extends AppCompatImageView {

    private Bitmap bitmap;
    private String filePath;
    private Bitmap placeholderBitmap;
    private Paint paint;
    /**
     * Scratch buffer for Matrix.getValues, shared by every getMatrixValue call.
     */
    private final float[] matrixValues;
    /**
     * Transform onDraw uses for the bitmap; each refit replaces it with a new object, and gesture
     * steps change it in place.
     */
    protected Matrix matrix;

    public StickerItem(Context context) {
        this(context, null);
    }

    public StickerItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.matrixValues = new float[9];
        new RectF();
        this.matrix = new Matrix();
        initialize(context);
    }

    private void fillCenter(PointF center) {
        center.set((((float) getWidth()) * 1.0f) / 2.0f, (((float) getHeight()) * 1.0f) / 2.0f);
    }

    private float computeAngle(Matrix m) {
        // Index 0 is the x-scale entry and 1 the x-skew entry; a rotation by t holds s*cos t and
        // -s*sin t there, so the negated atan2 recovers t. After postRotate(90) on identity they
        // are 0 and -1, atan2 gives -90, and 90 is returned.
        return (float) Math.toDegrees(-Math.atan2((double) getMatrixValue(m, 1), (double) getMatrixValue(m, 0)));
    }

    private float getMatrixValue(Matrix m, int valueIndex) {
        m.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    private PointF getCenterPoint() {
        PointF center = new PointF();
        fillCenter(center);
        return center;
    }

    /**
     * Writes the unmapped view center into point, maps it through the content matrix into
     * mappedPoint, and leaves the result in center; callers pass reusable arrays.
     */
    void mapCenter(PointF center, float[] mappedPoint, float[] point) {
        fillCenter(center);
        point[0] = center.x;
        point[1] = center.y;
        mapPoints(mappedPoint, point);
        center.set(mappedPoint[0], mappedPoint[1]);
    }

    void mapPoints(float[] mappedPoint, float[] point) {
        this.matrix.mapPoints(mappedPoint, point);
    }

    public float getCurrentAngle() {
        return computeAngle(this.matrix);
    }

    PointF getMappedCenterPoint() {
        PointF point = getCenterPoint();
        mapCenter(point, new float[2], new float[2]);
        return point;
    }

    protected void initialize(Context context) {
        // The MATRIX scale type makes ImageView honor the matrix passed to setImageMatrix.
        setScaleType(ImageView.ScaleType.MATRIX);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        // Decoded once per item and drawn whenever bitmap is null.
        placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_add_template_photo);
    }

    public void setContent(Bitmap bitmap, String filePath) {
        this.filePath = filePath;
        this.bitmap = bitmap;
        // A null path yields the placeholder, even if a bitmap was passed.
        if (filePath == null) {
            this.bitmap = null;
        }
        if (bitmap != null) {
            float ratioX = ((float) getWidth()) / ((float) bitmap.getWidth());
            float ratioY = ((float) getHeight()) / ((float) bitmap.getHeight());
            // Cover fit: the larger ratio fills both sides. A 300x300 view with a 600x300 bitmap
            // gives ratioX 0.5, ratioY 1 and factor 1, so the bitmap stays 600 wide and is shifted
            // by (300 - 600) / 2 = -150 to center it, cropping 150 px on each side.
            float factor = Math.max(ratioX, ratioY);
            Matrix mtx = new Matrix(matrix);
            // Copying and then resetting gives an identity matrix in a new object, so any gesture
            // steps applied so far are dropped.
            mtx.reset();
            mtx.postScale(factor, factor);
            mtx.postTranslate((((float) getWidth()) - (((float) bitmap.getWidth()) * factor)) / 2.0f,
                    (((float) getHeight()) - (((float) bitmap.getHeight()) * factor)) / 2.0f);
            this.matrix = mtx;
        }
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setLock(boolean lock) {
    }

    public void setSave(boolean save) {
    }

    // Scales the bitmap to cover the view and centers it.
    public void fitToView() {
        // With no bitmap there is nothing to fit, and the placeholder does not use the matrix.
        if(bitmap == null)
            return;

        float ratioX = ((float) getWidth()) / ((float) bitmap.getWidth());
        float ratioY = ((float) getHeight()) / ((float) bitmap.getHeight());
        float factor = Math.max(ratioX, ratioY);
        Matrix mtx = new Matrix(matrix);
        mtx.reset();
        mtx.postScale(factor, factor);
        mtx.postTranslate((((float) getWidth()) - (((float) bitmap.getWidth()) * factor)) / 2.0f,
                (((float) getHeight()) - (((float) bitmap.getHeight()) * factor)) / 2.0f);
        this.matrix = mtx;
        invalidate();
    }

    public void rotate(float dr, float centerX, float centerY) {
        // Post operations act in view coordinates after the existing transform, turning around the
        // given point; setImageMatrix then pushes the result to ImageView as well.
        this.matrix.postRotate(dr, centerX, centerY);
        setImageMatrix(this.matrix);
    }

    public void scale(float dx, float centerX, float centerY) {
        this.matrix.postScale(dx, dx, centerX, centerY);
        setImageMatrix(this.matrix);
    }

    public void translate(float dx, float dy) {
        this.matrix.postTranslate(dx, dy);
        setImageMatrix(this.matrix);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // For the placeholder, the canvas is scaled about the view center by the icon's
        // width/height ratio before the icon is drawn centered. An icon 100 wide and 50 tall is
        // drawn twice as large, and save and restore undo that scale.
        if (bitmap == null) {
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.gray));
            float scale = ((float) placeholderBitmap.getWidth()) / ((float) placeholderBitmap.getHeight());
            canvas.scale(scale, scale, (float)getWidth() / 2f, (float)getHeight() / 2f);
            canvas.drawBitmap(placeholderBitmap,
                    (float) (getWidth() - placeholderBitmap.getWidth()) / 2.0f,
                    (float) (getHeight() - placeholderBitmap.getHeight()) / 2.0f,
                    this.paint);
        }
        else {
            // The white fill paints over whatever super.onDraw produced, then the bitmap is drawn
            // through the content matrix without the smoothing paint.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, matrix, null);
        }

        canvas.restore();
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        // Keeps the field equal to the matrix ImageView now uses, so onDraw and getCurrentAngle
        // stay in step with any caller of setImageMatrix.
        this.matrix.set(matrix);
    }
}
