/*
 * Turns Android touch events into stroke input and into pan and rotate gestures on a shared
 * TransformState. toStrokeInput maps one pointer sample, current or historical, into the model's
 * frame and fills a single reused StrokeInput. onTouchEvent follows the centroid and angle of at
 * most the first two pointers from event to event. It moves and rotates the model while the
 * pointer count stays the same, and clears the gesture flags on up or cancel.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.ink.strokes.StrokeInput;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class StrokeInputConverter {

    public final TransformState model;
    public final HashMap pointerMap;
    public final StrokeInput strokeInput;
    public boolean gestureActive;
    public final we4 inputTracker;
    public long lastCentroid;
    public int lastPointerCount;
    public float lastAngle;

    public StrokeInputConverter(TransformState transformState) {
        this.model = transformState;
        this.pointerMap = new HashMap();
        this.strokeInput = new StrokeInput();
        this.inputTracker = new we4();
        this.lastCentroid = 0L;
    }

    public final StrokeInput toStrokeInput(int i, int i2, int i3, MotionEvent motionEvent) {
        xb3 inputToolType;
        // An i3 of zero or more selects that historical sample of pointer i. A negative i3 selects
        // the current values, here and for time, pressure and axes below.
        float x = i3 >= 0 ? motionEvent.getHistoricalX(i, i3) : motionEvent.getX(i);
        float y = i3 >= 0 ? motionEvent.getHistoricalY(i, i3) : motionEvent.getY(i);
        // packed offset: x in the high 32 bits, y in the low 32 bits
        long screenPoint = (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
        TransformState transformState = this.model;
        long localPoint = transformState.toLocal(screenPoint);
        // Only the local x is kept, clamped to half the width on either side, so width 200 allows
        // -100 to 100. The y placement comes only from i2: height when i2 is 1, and 0 otherwise.
        float clampedX = MathUtils.t(Float.intBitsToFloat((int) (localPoint >> 32)), (-transformState.width) / 2.0f, transformState.width / 2.0f);
        long canvasPoint = nn4.j(nn4.j(transformState.position(), nn4.k(transformState.xAxis(), clampedX)), nn4.k(transformState.yAxis(), i2 == 1 ? transformState.height : 0.0f));
        long eventTime = i3 >= 0 ? motionEvent.getHistoricalEventTime(i3) : motionEvent.getEventTime();
        int toolType = motionEvent.getToolType(i);
        xb3 stylus = xb3.g;
        // Finger (1) and palm (5) map to xb3.f, and so does any unknown type. Stylus (2) and
        // eraser (4) map to xb3.g, the value tested as stylus below. Mouse (3) maps to xb3.e.
        switch (toolType) {
            case 1:
            case 5:
                inputToolType = xb3.f;
                break;
            case 2:
            case 4:
                inputToolType = xb3.g;
                break;
            case 3:
                inputToolType = xb3.e;
                break;
            default:
                inputToolType = xb3.f;
                break;
        }
        float pressure = i3 >= 0 ? motionEvent.getHistoricalPressure(i, i3) : motionEvent.getPressure(i);
        boolean isStylus = Intrinsics.areEqual(inputToolType, stylus);
        float orientation = -1.0f;
        // Tilt (axis 25) and orientation (axis 8) are read only for stylus input and stay -1
        // otherwise.
        float tilt = isStylus ? MathUtils.t(i3 >= 0 ? motionEvent.getHistoricalAxisValue(25, i, i3) : motionEvent.getAxisValue(25, i), 0.0f, 1.5707964f) : -1.0f;
        if (isStylus) {
            // The value is shifted by 5π/2 and wrapped into 0 to 2π, adding 2π when Java's %
            // leaves a negative remainder. For example, an axis value of -π becomes about 4.712.
            float f2 = ((i3 >= 0 ? motionEvent.getHistoricalAxisValue(8, i, i3) : motionEvent.getAxisValue(8, i)) + 7.853982f) % 6.2831855f;
            orientation = (f2 == 0.0f || Math.signum(f2) == Math.signum(6.2831855f)) ? f2 : f2 + 6.2831855f;
        }
        float canvasX = Float.intBitsToFloat((int) (canvasPoint >> 32));
        float canvasY = Float.intBitsToFloat((int) (canvasPoint & 4294967295L));
        long downTime = eventTime - motionEvent.getDownTime();
        float clampedPressure = MathUtils.t(pressure, 0.0f, 1.0f);
        StrokeInput strokeInput = this.strokeInput;
        // Every call returns the same StrokeInput object, so successive results are not separate
        // instances.
        strokeInput.a(canvasX, canvasY, 0.0f, clampedPressure, tilt, orientation, downTime, inputToolType);
        return strokeInput;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        TransformState transformState = this.model;
        hx4 positionState = transformState.positionState;
        int pointerCount = Math.min(motionEvent.getPointerCount(), 2);
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            sumX += motionEvent.getX(i);
            sumY += motionEvent.getY(i);
        }
        // centroid packed as an offset: x in the high 32 bits, y in the low 32 bits
        long centroid = ((long) Float.floatToRawIntBits(sumX / pointerCount) << 32) | (Float.floatToRawIntBits(sumY / pointerCount) & 4294967295L);
        float angle;
        if (pointerCount == 2) {
            angle = (float) Math.toDegrees((float) Math.atan2(motionEvent.getY(1) - motionEvent.getY(0), motionEvent.getX(1) - motionEvent.getX(0)));
        } else {
            angle = 0.0f;
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_UP (1) and ACTION_CANCEL (3) end the gesture. ACTION_MOVE (2) applies motion. Any
        // other action only records a new baseline, so a change in pointer count causes no jump.
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                if (pointerCount == this.lastPointerCount) {
                    if (pointerCount == 2) {
                        float f = angle - this.lastAngle;
                        // The angle change is wrapped into -180 to 180. For example, 170 followed
                        // by -170 gives -340, corrected to 20.
                        if (f > 180.0f) {
                            f -= 360.0f;
                        }
                        if (f < -180.0f) {
                            f += 360.0f;
                        }
                        if (f != 0.0f) {
                            // rotate the position around the centroid
                            double radians = Math.toRadians(f);
                            float cos = (float) Math.cos(radians);
                            float sin = (float) Math.sin(radians);
                            long relative = nn4.i(transformState.position(), centroid);
                            int xBits = (int) (relative >> 32);
                            int yBits = (int) (relative & 4294967295L);
                            float rotatedX = (Float.intBitsToFloat(xBits) * cos) - (Float.intBitsToFloat(yBits) * sin);
                            float rotatedY = CoreUtils.a(yBits, cos, Float.intBitsToFloat(xBits) * sin);
                            long rotated = ((long) Float.floatToRawIntBits(rotatedX) << 32) | (Float.floatToRawIntBits(rotatedY) & 4294967295L);
                            positionState.setValue(new nn4(nn4.j(centroid, rotated)));
                            dx4 rotationState = transformState.rotationState;
                            // Rotation is kept in 0 to 360, so 350 + 20 gives 10 and 10 - 30 gives
                            // 330.
                            rotationState.g(((((rotationState.e() + f) % 360.0f) + 360.0f) % 360.0f));
                        }
                    }
                    // The pan is the centroid's change since the last event. It is added only when
                    // nn4.d does not match it to zero.
                    long pan = nn4.i(centroid, this.lastCentroid);
                    if (!nn4.d(pan, 0L)) {
                        positionState.setValue(new nn4(nn4.j(transformState.position(), pan)));
                    }
                }
                this.lastCentroid = centroid;
                this.lastAngle = angle;
                this.lastPointerCount = pointerCount;
                return;
            }
            if (actionMasked != 3) {
                this.lastCentroid = centroid;
                this.lastAngle = angle;
                this.lastPointerCount = pointerCount;
                return;
            }
        }
        this.gestureActive = false;
        transformState.gestureActiveState.setValue(Boolean.FALSE);
    }
}
