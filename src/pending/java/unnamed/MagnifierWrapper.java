/*
 * Wraps an Android Magnifier behind MagnifierController, unpacking a packed float position for
 * show and packing the magnifier's integer size into one long.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierController {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    /**
     * Example: x 1.5f and y 2.0f arrive as their Float.floatToIntBits values in the high and low
     * halves of j, and intBitsToFloat restores them.
     */
    @Override
    public void show(long j, long j2, float f) {
        // The position is packed as two float bit patterns: x in the high and y in the low 32 bits
        this.magnifier.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    // Width goes into the high and height into the low 32 bits
    public final long getPackedSize() {
        // Example: width 100 and height 48 give (100L << 32) | 48, and the mask stops the height
        // sign-extending into the width half.
        return (long) this.magnifier.getWidth() << 32 | this.magnifier.getHeight() & 0xffffffffL;
    }

    public final void update() {
        this.magnifier.update();
    }
}
