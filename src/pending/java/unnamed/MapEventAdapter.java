/*
 * Receives an event carrying a string map and reacts according to the kind fixed at construction,
 * which also decides target's expected type. Kind 0 reads a "height" entry and applies it to a
 * view; every other kind hands the whole map to d on target's b field.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzdsm;

import java.util.Map;

public final class MapEventAdapter implements zzbqh
{
    public final int kind;
    public final Object target;
    
    public MapEventAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void a(final Object sender, final Map map) {
        switch (this.kind) {
            default: {
                ((zzdsm)this.target).b.d(map);
                break;
            }
            case 0: {
                // A null map, or a missing or empty height, leaves the view untouched.
                if (map != null) {
                    final String height = (String) map.get("height");
                    if (!TextUtils.isEmpty((CharSequence)height)) {
                        try {
                            final int parsedHeight = Integer.parseInt(height);
                            final com.google.android.gms.internal.ads.n view = (com.google.android.gms.internal.ads.n)this.target;
                            // H is compared and set while holding the view's lock, and layout is
                            // requested only on a change: height "250" with H already 250 does
                            // nothing.
                            synchronized (view) {
                                if (view.H != parsedHeight) {
                                    view.H = parsedHeight;
                                    view.requestLayout();
                                }
                            }
                        }
                        catch (Exception ex) {
                            final int ignored = zze.b;
                            zzo.g("Exception occurred while getting webview content height", (Throwable)ex);
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
