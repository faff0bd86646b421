/*
 * Small working replacement for com.xiaopo.flying.puzzle.PuzzleView (see PuzzleLayout.java): lays the
 * pieces of a PuzzleLayout out inside its padding with a gap between them, draws each image clipped
 * to its (rounded) area, selects a piece on tap and moves its image with a drag. The one-letter
 * methods are the names the collage editor calls; they hand on to the named ones.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private PuzzleLayout puzzleLayout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzlePiece handlingPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true, needDrawLine, needDrawOuterLine;
    private float piecePadding, pieceRadian;
    private int animateDuration;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int handleBarColor = Color.WHITE;
    private float downX, downY, lastX, lastY;
    private boolean dragged;

    public PuzzleView(Context context) { this(context, null); }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(6);
    }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }
    public void setNeedDrawLine(boolean need) { needDrawLine = need; }
    public void setNeedDrawOuterLine(boolean need) { needDrawOuterLine = need; }
    public void setLineSize(int size) { linePaint.setStrokeWidth(size); }
    public void setLineColor(int color) { linePaint.setColor(color); }
    public void setSelectedLineColor(int color) { selectedPaint.setColor(color); }
    /**
     * The colour is stored but never drawn here, unlike the library's view, which paints handle
     * bars on the selected piece's lines.
     */
    public void setHandleBarColor(int color) { handleBarColor = color; }
    /**
     * The duration is stored but never read: pieces change at once here, whereas the library's
     * view animates its moves over this time.
     */
    public void setAnimateDuration(int duration) { animateDuration = duration; }
    public void setOnPieceSelectedListener(OnPieceSelectedListener l) { onPieceSelectedListener = l; }

    public float getPiecePadding() { return piecePadding; }
    public void setPiecePadding(float padding) { piecePadding = padding; layoutPieces(); invalidate(); }
    public float getPieceRadian() { return pieceRadian; }
    public void setPieceRadian(float radian) { pieceRadian = radian; invalidate(); }

    public PuzzleLayout getPuzzleLayout() { return puzzleLayout; }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        pieces.clear();
        handlingPiece = null;
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() { return pieces; }

    /** Fills the next empty area with [bitmap]; nothing happens when every area is taken. */
    public void addPiece(Bitmap bitmap, Matrix initialMatrix, String path) {
        // initialMatrix is ignored here; every new piece is centre-cropped into its area, while
        // the library starts a piece from the given matrix when one is passed.
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) return;
        pieces.add(new PuzzlePiece(bitmap, path));
        layoutPieces();
        invalidate();
    }

    public void addPiece(Bitmap bitmap) { addPiece(bitmap, null, null); }

    /** Puts a new image into the selected piece. */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece == null) return;
        handlingPiece.setBitmap(bitmap, path);
        postInvalidate();
    }

    public boolean hasHandlingPiece() { return handlingPiece != null; }

    public void rotate(float degrees) {
        if (handlingPiece == null) return;
        handlingPiece.postRotate(degrees);
        invalidate();
    }

    /** Applies a photo filter string (see the editors' ImageFilterAdapter) to every piece; position 0 clears it. */
    public void setFilter(int position, String filter) {
        android.graphics.ColorFilter cf = position == 0 ? null : FilterStrings.toColorFilter(filter);
        for (PuzzlePiece p : pieces) p.setColorFilter(cf);
        invalidate();
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    /** Recomputes the piece areas, e.g. after the view's padding changed. */
    public void refreshLayout() {
        layoutPieces();
        invalidate();
    }

    private RectF bounds() {
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    private void layoutPieces() {
        if (puzzleLayout == null || getWidth() == 0) return;
        List<RectF> areas = puzzleLayout.getAreas(bounds());
        for (int i = 0; i < pieces.size() && i < areas.size(); i++) {
            RectF a = new RectF(areas.get(i));
            a.inset(piecePadding / 2f, piecePadding / 2f);
            pieces.get(i).setArea(a);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPieces();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPieces(canvas);
    }

    private void drawPieces(Canvas canvas) {
        if (puzzleLayout == null) return;
        for (PuzzlePiece p : pieces) {
            p.draw(canvas, puzzleLayout.getAreaPath(p.getArea(), pieceRadian));
            if (needDrawLine) canvas.drawPath(puzzleLayout.getAreaPath(p.getArea(), pieceRadian), linePaint);
        }
        if (needDrawOuterLine) canvas.drawRect(bounds(), linePaint);
        if (handlingPiece != null) canvas.drawPath(puzzleLayout.getAreaPath(handlingPiece.getArea(), pieceRadian), selectedPaint);
    }

    /** The collage at width x height (background colour and pieces, no selection). */
    public Bitmap createBitmap(int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        PuzzlePiece selected = handlingPiece;
        handlingPiece = null;
        if (getWidth() > 0 && getHeight() > 0) canvas.scale(width / (float) getWidth(), height / (float) getHeight());
        if (getBackground() != null) getBackground().draw(canvas);
        drawPieces(canvas);
        handlingPiece = selected;
        return out;
    }

    private PuzzlePiece findPiece(float x, float y) {
        for (PuzzlePiece p : pieces) if (p.getArea().contains(x, y)) return p;
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        // Only tap-to-select and one-finger drag are handled here; the library's view also zooms a
        // piece with two fingers, drags the layout lines and swaps pieces.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > 8 || Math.abs(event.getY() - downY) > 8) dragged = true;
                if (dragged && handlingPiece != null) {
                    handlingPiece.translate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    PuzzlePiece p = findPiece(event.getX(), event.getY());
                    handlingPiece = p;
                    invalidate();
                    if (p != null && onPieceSelectedListener != null) onPieceSelectedListener.onPieceSelected(p, pieces.indexOf(p));
                }
                return true;
            default:
                return true;
        }
    }

    // names the collage editor calls
    public void K() { refreshLayout(); }
    public void o() { clearHandling(); }
    public void N(int position, String filter) { setFilter(position, filter); }
    public boolean B() { return hasHandlingPiece(); }
    public void M(float degrees) { rotate(degrees); }
    public void h(Bitmap bitmap, Matrix matrix, String path) { addPiece(bitmap, matrix, path); }
    public void g(Bitmap bitmap) { addPiece(bitmap); }
    public void I(Bitmap bitmap, String path) { replace(bitmap, path); }
    public Bitmap r(int width, int height) { return createBitmap(width, height); }
}
