package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbzn;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzp;

public final class OfflineUtilsLoader extends LoaderBase {
    public final Context context;
    public final zzbvq offlineConfig;

    public OfflineUtilsLoader(zzaw client, Context context, zzbvq config) {
            this.context = context;
            this.offlineConfig = config;
        }

    @Override
    public final Object a() {
            return null;
    }

    @Override
    public final Object b() {
            zzbzp creator;
            ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
            try {
                // The lookup result is cast to IBinder; a result of another type throws
                // ClassCastException, which the catch below also turns into null.
                IBinder binder = (IBinder) zzs.a(this.context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int i = zzbzo.a;
                if (binder == null) {
                    creator = null;
                } else {
                    // queryLocalInterface returns an in-process implementation when one exists, so
                    // the binder is used directly. Otherwise zzbzn wraps the raw binder together
                    // with the same descriptor.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    if (queryLocalInterface instanceof zzbzp) {
                        creator = (zzbzp) queryLocalInterface;
                    } else {
                        creator = new zzbzn(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    }
                }
            } catch (Exception e) {
                // Any failure while loading the creator yields no result
                return null;
            }
            try {
                // A missing creator surfaces as a NullPointerException and yields no result
                return creator.c0(objectWrapper, this.offlineConfig);
            } catch (RemoteException | NullPointerException e) {
                return null;
            }
        }

    @Override
    public final Object c(zzco loader) {
        // Unlike b, this path lets exceptions from d1 reach the caller.
        return loader.d1(new ObjectWrapper(this.context), this.offlineConfig, 262180000);
    }
}
