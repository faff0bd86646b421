/*
 * Forwards one ads event to the zzaz object it receives, choosing the call by the eventType fixed
 * at construction: 0 calls f(), 1 calls k(), and any other value calls Q with the listener's
 * payload.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzeb;

public final class AdsEventHandler implements zzeb {
    public final int eventType;
    public final AdEventState listener;

    public AdsEventHandler(AdEventState state, int eventType) {
        this.eventType = eventType;
        this.listener = state;
    }

    /**
     * The argument must be a zzaz, or the cast throws ClassCastException.
     */
    @Override
    public final void a_4(Object object) {
        switch (this.eventType) {
            case 0:
                int n = AdsDispatcher.state;
                boolean bl = listener.started;
                ((zzaz) object).f();
                break;
            case 1:
                int n2 = AdsDispatcher.state;
                boolean bl2 = listener.completed;
                ((zzaz) object).k();
                break;
            default:
                int n3 = AdsDispatcher.state;
                ((zzaz) object).Q(listener.payload);
        }
    }
}
