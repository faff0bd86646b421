/*
 * Computes a value through the wrapped service, stores it in a shared AtomicReference and wakes a
 * thread waiting on that reference. switching_field picks one of two service calls. The
 * constructor stores the same fields for any value.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultNotifier implements Runnable {
    public final int switching_field;
    public final AtomicReference atomicReference;
    public final zzlj service;

    public ResultNotifier(zzlj service, AtomicReference atomicReference, int i) {
        this.switching_field = i;
        switch (i) {
            case 1:
                this.atomicReference = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                return;
            default:
                this.atomicReference = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Locks the reference itself because notify requires holding its monitor; a
                // waiting thread must wait on this same object to be woken.
                synchronized (this.atomicReference) {
                    try {
                        AtomicReference atomicReference = this.atomicReference;
                        zzic instance = (zzic) this.service.a;
                        atomicReference.set(instance.d.J(instance.p().E(), zzfy.a0));
                    } finally {
                        // Runs in finally, so a waiting thread is woken even if the lookup throws
                        // and leaves the reference unchanged; notify wakes only one waiter.
                        this.atomicReference.notify();
                    }
                }
                return;
            // Any value other than 0 lands here and uses the other service call and argument.
            default:
                synchronized (this.atomicReference) {
                    try {
                        AtomicReference atomicReference2 = this.atomicReference;
                        zzic instance2 = (zzic) this.service.a;
                        atomicReference2.set(instance2.d.H(instance2.p().E(), zzfy.d0));
                    } finally {
                        this.atomicReference.notify();
                    }
                }
                return;
        }
    }
}
