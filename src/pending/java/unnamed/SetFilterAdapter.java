/*
 * Subclass of zzcwk that hands its view, host and two settings objects to the parent and overrides
 * a(Set) to ignore the set it gets.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcwk;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzdfb;
import com.google.android.gms.internal.ads.zzfle;

import java.util.Collections;
import java.util.Set;

public final class SetFilterAdapter extends zzcwk {
    public SetFilterAdapter(View view, zzclm host, zzcyj params, zzfle info) {
        super(view, host, params, info);
    }

    @Override // com.google.android.gms.internal.ads.zzcwk
    public final zzdfb a(Set set) {
        // Collections.EMPTY_SET is the shared immutable empty set, so the result never reflects
        // the input.
        return new zzdfb(Collections.EMPTY_SET);
    }
}
