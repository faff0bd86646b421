/*
 * Ads signal source that reports type code 38 and builds its task by handing a ProviderTask, made
 * with variant 0 and this provider, to the held executor's F0_2.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzeez;
import com.google.android.gms.internal.ads.zzfdi;
import com.google.android.gms.internal.ads.zzhdi;

public final class SignalTaskProvider implements zzfdi {
    public final zzhdi executor;
    public final Context context;
    public final zzeez params;
    public final String identifier;

    public SignalTaskProvider(zzhdi executor, Context context, zzeez params, String identifier) {
        this.executor = executor;
        this.context = context;
        this.params = params;
        this.identifier = identifier;
    }

    @Override
    public final int zzb() {
        return 38;
    }

    @Override
    public final ListenableTask zza() {
        ProviderTask task = new ProviderTask(0, this);
        return this.executor.F0_2(task);
    }
}
