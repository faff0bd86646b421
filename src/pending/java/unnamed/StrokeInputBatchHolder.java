/*
 * Wraps a native stroke input batch. A NativeHolder keeps the given function together with a
 * reference to StrokeInputBatchNative's free(J)V. getSize and populate go through the native
 * pointer. populate rejects an index outside [0, size) through Logger5.fail, with a message such
 * as "index (5) must be in [0, size=3)".
 */
package unnamed;

import androidx.ink.strokes.StrokeInput;
import androidx.ink.strokes.StrokeInputBatchNative;

public abstract class StrokeInputBatchHolder {
    public static final Property[] PROPERTIES = {new KProperty0(StrokeInputBatchHolder.class, "nativePointer", "getNativePointer()J", 0)};
    public static final StrokeInputPool POOL = new StrokeInputPool(19);
    public final NativeHolder holder;

    public StrokeInputBatchHolder(Function0 function0) {
        this.holder = new NativeHolder(function0, new NativeFunction(1, StrokeInputBatchNative.a, StrokeInputBatchNative.class, "free", "free(J)V", 0, 2));
    }

    public final long getNativePointer() {
        PROPERTIES[0].getClass();
        return this.holder.pointer;
    }

    public abstract InputBatch getInputBatch();

    public final int getSize() {
        return StrokeInputBatchNative.a.getSize(getNativePointer());
    }

    public final void populate(int i, StrokeInput strokeInput) {
        if (i < getSize() && i >= 0) {
            StrokeInputBatchNative.a.populate(getNativePointer(), i, strokeInput);
            return;
        }
        Logger5.fail(TextUtils2.concatFive(i, "index (", ") must be in [0, size=", getSize(), ")"));
    }
}
