/*
 * Collects an ad request, an ad config and two modules through chained setters, then assembles
 * them into a com.google.android.gms.internal.ads.o in g. Setters a and c both store adRequest,
 * and b and d both store adConfig; they differ only in their declared return type, and each
 * returns this so calls can chain. Before building, g passes eventModule and adModule to zzioe.b
 * together with their classes, and it creates fresh zzeay and zzeqk instances on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdwo;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;
import com.google.android.gms.internal.ads.zzioe;

public final class ComponentBuilder implements zzdwo {
    public final AppModule appModule;
    public zzfic adRequest;
    public zzdcz adModule;
    public zzfiy adConfig;
    public zzdjp eventModule;

    public ComponentBuilder(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final zzdcw b(zzfiy zzfiyVar) {
        this.adConfig = zzfiyVar;
        return this;
    }

    @Override
    public final zzdcw a(zzfic zzficVar) {
        this.adRequest = zzficVar;
        return this;
    }

    @Override
    public final ComponentBuilder c(zzfic zzficVar) {
        this.adRequest = zzficVar;
        return this;
    }

    @Override
    public final ComponentBuilder d(zzfiy zzfiyVar) {
        this.adConfig = zzfiyVar;
        return this;
    }

    @Override
    public final com.google.android.gms.internal.ads.o g() {
        zzioe.b(this.eventModule, zzdjp.class);
        zzioe.b(this.adModule, zzdcz.class);
        return new com.google.android.gms.internal.ads.o(this.appModule, new zzeay(), this.eventModule, this.adModule, new zzeqk(), this.adConfig, this.adRequest);
    }
}
