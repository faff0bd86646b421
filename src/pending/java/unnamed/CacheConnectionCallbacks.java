/*
 * Connection callbacks that share a monitor with the owner and wake every thread waiting on it. On
 * connection, the callback asks the owner's client for its B() object and stores it in owner.f as
 * a zzbht. On suspension, it clears owner.f. Waiters can therefore re-check owner.f after either
 * event.
 */
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbhn;
import com.google.android.gms.internal.ads.zzbht;

public final class CacheConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {

    public CacheConnectionCallbacks(zzbhn owner) {
        this.owner = owner;
    }
    
    public final zzbhn owner;

    @Override
    public final void a() {
        zzbhn owner = this.owner;
        synchronized (owner.c) {
            try {
                BaseGmsClient client = owner.d;
                // With no client on the owner, f is left as it was, but waiters are still woken
                // below.
                if (client != null) {
                    owner.f = (zzbht) client.B();
                }
            } catch (DeadObjectException t) {
                // On DeadObjectException, f is not set; the failure is passed to zzo.d and the
                // owner's c() is called.
                int i = zze.b;
                zzo.d("Unable to obtain a cache service instance.", t);
                this.owner.c();
            }
            // This runs after success and after a caught failure alike, so no waiter stays
            // blocked.
            this.owner.c.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        zzbhn owner = this.owner;
        synchronized (owner.c) {
            owner.f = null;
            owner.c.notifyAll();
        }
    }
}
