/*
 * Runs one of two measurement calls on the service's shared state, chosen by mode. Mode 0 prepares
 * a zznl instance, builds a zzr with O(false), and queues a kg9 task that carries the zzcs. Any
 * other mode passes the zzcs to zzpp.r0 with a flag taken from zzic.y.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;

public final class AppMeasurementTask implements Runnable {

    public final int mode;
    public final zzcs align;
    public final AppMeasurementDynamiteService view;

    public AppMeasurementTask(AppMeasurementDynamiteService view, zzcs align, int n) {
        this.mode = n;
        this.align = align;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                boolean arg5 = false;
                zzpp zzpp = this.view.a.i;
                // zzic.j is called on the zzpp before it is used.
                zzic.j(zzpp);
                zzic zzic = this.view.a;
                // The flag is true only when y is non-null and true; a null y counts as false.
                if (zzic.y != null && zzic.y.booleanValue()) {
                    arg5 = true;
                }
                zzpp.r0(this.align, arg5);
                return;
            }
            case 0: {
                zznl zznl = this.view.a.n();
                zzcs align = this.align;
                // x and y are called before O and M, in that order.
                zznl.x();
                zznl.y();
                zzr zzr = zznl.O(false);
                zznl.M(new kg9(zznl, zzr, align, 5));
                return;
            }
        }
    }
}
