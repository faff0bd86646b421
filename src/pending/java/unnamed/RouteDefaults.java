/*
 * On class load, builds one route discovery preference from a preset route list with active scan
 * off; the built object is not stored.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

import com.google.android.gms.internal.ads.zzgxm;

public abstract class  RouteDefaults {
    public static final int DEFAULT_FLAG = 0;

    static {
        ListIteratorBase listBase = zzgxm.b;
        com.google.android.gms.internal.ads.s routes = com.google.android.gms.internal.ads.s.e;
        new RouteDiscoveryPreference.Builder(routes, false).build();
    }
}
