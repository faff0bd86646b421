/*
 * Holds an integer priority fixed at construction and overrides one callback of the ads client
 * base class that receives a zze value.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;

public final class AdClientStub extends zzdj {
    public final int priority;

    public AdClientStub(int priority) {
        this.priority = priority;
    }

    private final void handleRequest(zze localRequest) {
    }

    private final void handleResponse(zze info) {
    }

    @Override
    public final void T2(zze info) {
        int priority = this.priority;
    }
}
