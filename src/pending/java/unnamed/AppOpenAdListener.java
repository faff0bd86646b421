/*
 * Receives app-open ad load results, logs failures together with the ad unit id, and forwards each
 * result to the waiting AdHolder. adHolder and adUnitId must be set before a result arrives. Each
 * callback clears both fields afterwards, so a result is delivered at most once, and any callback
 * that arrives with no holder set is ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzbgz;
import com.google.android.gms.internal.ads.zzbhb;
import com.google.android.gms.internal.ads.zzftr;

public final class AppOpenAdListener extends zzbhb {
    
    public AdHolder adHolder;

    public String adUnitId;

    @Override
    public final void C(int i) {
        // Clears the pending request without notifying the holder.
        adHolder = null;
        adUnitId = null;
    }

    @Override
    public final void X(final zze zzeVar) {
        AdHolder holder = adHolder;
        if(holder == null) return;

        String error = zzeVar.X0().toString();
        String unitId = adUnitId;
        zzo.f(new StringBuilder(error.length() + 60 + String.valueOf(unitId).length())
            .append("Failed to load app open ad with error parcel: ").append(error)
            .append(" for ad unit: ").append(unitId)
            .toString());

        // The error goes to holder.b and a loaded ad goes to holder.a in b1.
        holder.b.c(zzeVar);
        adHolder = null;
        adUnitId = null;
    }

    @Override
    public final void b1(zzbgz zzbgzVar) {
        zzftr holder = adHolder;
        if(holder == null) return;

        holder.a.c(zzbgzVar);
        adHolder = null;
        adUnitId = null;
    }
}
