/*
 * Touch listener that passes every event to one of two static handlers chosen by variant: 0 casts
 * target to k and calls k.a, and any other value casts it to r1 and calls r1.a. The handler's
 * boolean becomes the result of onTouch, and a target of the wrong class throws ClassCastException
 * when the event arrives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int variant;
    public final Object target;

    public TouchDispatcher(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.ui.view.k) this.target, view, motionEvent);
            default:
                return com.vungle.ads.internal.r1.a((com.vungle.ads.internal.r1) this.target, view, motionEvent);
        }
    }
}
