/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix that is adjusted for the display
 * rotation and transposed, then publishes it for readers through copyRotationMatrix. Event
 * handling and reading use one lock around remappedMatrix. After each update, threads waiting on
 * the zzcid listener's u object are woken. stop unregisters the listener and drops the handler.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzgbp;
import com.google.android.gms.internal.ads.zzgbs;

public final class RotationVectorListener extends zzgbs {
    public zzgbp handler;
    public zzcid listener;
    public final SensorManager sensorManager;
    public final Display display;
    public float[] remappedMatrix;
    /**
     * Scratch 3x3 matrices that a uses outside the lock; remappedMatrix is the copy that readers
     * see.
     */
    public final float[] rotationMatrix;
    public final float[] remapBuffer;
    public final Object lock;

    public RotationVectorListener(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        this.rotationMatrix = new float[9];
        this.remapBuffer = new float[9];
        this.lock = new Object();
    }

    @Override
    public final void a(SensorEvent sensorEvent) {
        float[] fArr = sensorEvent.values;
        // An all-zero vector is ignored, which leaves the last published matrix in place.
        if (!(fArr[0] == 0.0f && fArr[1] == 0.0f && fArr[2] == 0.0f)) {
            synchronized (this.lock) {
                // remappedMatrix is created on the first non-zero event, so copyRotationMatrix
                // returns false until then.
                if (this.remappedMatrix == null) {
                    this.remappedMatrix = new float[9];
                }
            }
            float[] fArr2 = this.rotationMatrix;
            SensorManager.getRotationMatrixFromVector(fArr2, fArr);
            // Remap the rotation matrix to the current display rotation.
            int rotation = this.display.getRotation();
            // Display rotation 1 remaps with (AXIS_Y, AXIS_MINUS_X), 2 with (AXIS_MINUS_X,
            // AXIS_MINUS_Y) and 3 with (AXIS_MINUS_Y, AXIS_X); 0 or any other value copies the
            // matrix unchanged.
            if (rotation != 1) {
                float[] remapBuffer = this.remapBuffer;
                if (rotation != 2) {
                    if (rotation != 3) {
                        System.arraycopy(fArr2, 0, remapBuffer, 0, 9);
                    } else {
                        SensorManager.remapCoordinateSystem(fArr2, 130, 1, remapBuffer);
                    }
                } else {
                    SensorManager.remapCoordinateSystem(fArr2, 129, 130, remapBuffer);
                }
            } else {
                SensorManager.remapCoordinateSystem(fArr2, 2, 129, this.remapBuffer);
            }
            // Transpose the remapped matrix in place.
            float[] fArr3 = this.remapBuffer;
            // Swapping indices 1/3, 2/6 and 5/7 mirrors the off-diagonal entries of the row-major
            // matrix, while the diagonal entries 0, 4 and 8 stay put.
            float f = fArr3[1];
            fArr3[1] = fArr3[3];
            fArr3[3] = f;
            float f2 = fArr3[2];
            fArr3[2] = fArr3[6];
            fArr3[6] = f2;
            float f3 = fArr3[5];
            fArr3[5] = fArr3[7];
            fArr3[7] = f3;
            synchronized (this.lock) {
                System.arraycopy(fArr3, 0, this.remappedMatrix, 0, 9);
            }
            zzcid zzcid = this.listener;
            if (zzcid != null) {
                Object obj = zzcid.u;
                synchronized (obj) {
                    obj.notifyAll();
                }
            }
        }
    }

    /**
     * Does nothing once handler is null, so repeated calls unregister only once.
     */
    public final void stop() {
        zzgbp zzgbp = this.handler;
        if (zzgbp != null) {
            this.sensorManager.unregisterListener(this);
            zzgbp.post(new TaskRunnable(6));
            this.handler = null;
        }
    }

    /**
     * The caller's array needs at least 9 elements. Before the first usable event the method
     * returns false and leaves the array untouched.
     */
    public final boolean copyRotationMatrix(float[] fArr) {
        synchronized (this.lock) {
            if (this.remappedMatrix != null) {
                System.arraycopy(this.remappedMatrix, 0, fArr, 0, 9);
                return true;
            }
            return false;
        }
    }
}
