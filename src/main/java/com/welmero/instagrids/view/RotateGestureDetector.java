/*
 * Reports how far the line between two touch pointers has turned since the previous move event.
 * The owner feeds every MotionEvent to handleTouch. ACTION_DOWN and ACTION_POINTER_DOWN record the
 * two pointer indices and arm firstMove. Each later ACTION_MOVE with both indices set computes the
 * angle change into angleDelta and calls the listener, which reads it through getAngleDelta.
 * Lifting either pointer clears its index and stops the reports.
 */
package com.welmero.instagrids.view;

import android.view.MotionEvent;

public class RotateGestureDetector {

    public interface RotationListener {
        boolean onRotate(RotateGestureDetector rotateGestureDetector);
    }

    /**
     * No-op base so a listener overrides only what it needs; handleTouch does not read the
     * returned value.
     */
    public static class SimpleRotationListener implements RotationListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    /**
     * Latest angle change in degrees, within [-180, 180]; meaningful while onRotate runs.
     */
    private float angleDelta;
    private boolean firstMove;
    private RotationListener listener;
    /**
     * Positions of both pointers at the previous move, used as the starting line of the next
     * angle.
     */
    private float lastX0;
    private float lastX1;
    private float lastY0;
    private float lastY1;
    private int firstPointerIndex;
    private int secondPointerIndex;

    public RotateGestureDetector(RotationListener rotationListener) {
        this.listener = rotationListener;
        this.firstPointerIndex = -1;
        this.secondPointerIndex = -1;
    }

    // Angle change between the line (startX1, startY1)-(startX2, startY2) and the line (endX1, endY1)-(endX2, endY2).
    private float computeAngle(float startX1, float startY1, float startX2, float startY2,
                               float endX1, float endY1, float endX2, float endY2) {
        // atan2 gives each line's direction in degrees within [-180, 180]; normalizeAngle turns
        // the difference into the shortest signed turn.
        float temp = (float) Math.toDegrees((float) Math.atan2(startY1 - startY2, startX1 - startX2));
        return normalizeAngle(temp, (float) Math.toDegrees((float) Math.atan2(endY1 - endY2, endX1 - endX2)));
    }

    private float normalizeAngle(float vA, float vB) {
        // Example: a line going from 170 to -170 degrees gives a raw difference of -340, below
        // -180, so 360 is added to give 20, a small turn rather than almost a full one.
        this.angleDelta = (vB % 360.0f) - (vA % 360.0f);
        if (this.angleDelta < -180.0f) {
            this.angleDelta += 360.0f;
        } else if (this.angleDelta > 180.0f) {
            this.angleDelta -= 360.0f;
        }
        return this.angleDelta;
    }

    public float getAngleDelta() {
        return this.angleDelta;
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX0 = event.getX();
                this.lastY0 = event.getY();
                this.firstPointerIndex = event.findPointerIndex(event.getPointerId(0));
                break;
            case MotionEvent.ACTION_MOVE:
                // Requires both pointers registered and the event to hold the second index, so
                // getX never reads past the pointer count.
                if (!(this.firstPointerIndex == -1 || this.secondPointerIndex == -1 || event.getPointerCount() <= this.secondPointerIndex)) {
                    float x0 = event.getX(this.firstPointerIndex);
                    float y0 = event.getY(this.firstPointerIndex);
                    float x1 = event.getX(this.secondPointerIndex);
                    float y1 = event.getY(this.secondPointerIndex);
                    // The first move after a pointer goes down reports 0 and only seeds the last
                    // positions, so values stored at down time never feed an angle.
                    if (this.firstMove) {
                        this.angleDelta = 0.0f;
                        this.firstMove = false;
                    } else {
                        // Passes the previous line and the current line, second pointer first in
                        // each pair; the result lands in angleDelta.
                        computeAngle(this.lastX1, this.lastY1, this.lastX0, this.lastY0, x1, y1, x0, y0);
                    }
                    if (this.listener != null) {
                        this.listener.onRotate(this);
                    }
                    this.lastX1 = x1;
                    this.lastY1 = y1;
                    this.lastX0 = x0;
                    this.lastY0 = y0;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                this.secondPointerIndex = -1;
                return true;
            case MotionEvent.ACTION_UP:
                this.firstPointerIndex = -1;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastX1 = event.getX();
                this.lastY1 = event.getY();
                this.secondPointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                break;
            default:
                return true;
        }
        // Reached only from ACTION_DOWN and ACTION_POINTER_DOWN, so a new pointer starts a fresh
        // measurement.
        this.angleDelta = 0.0f;
        this.firstMove = true;
        return true;
    }
}
