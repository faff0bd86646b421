/*
 * Acts both as a consumer for the ads library's zzeb interface and as a factory that turns a
 * binder into an interface, with kind choosing how consume behaves. FIVE_INSTANCE and SIX_INSTANCE
 * are shared instances for kinds 5 and 6; asInterface ignores kind.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzqx;

public final class IntegerTypeHolder implements zzeb, BinderInterfaceFactory {
    public static final IntegerTypeHolder FIVE_INSTANCE = new IntegerTypeHolder(5);
    public static final IntegerTypeHolder SIX_INSTANCE = new IntegerTypeHolder(6);
    public final int kind;

    public IntegerTypeHolder(int value) {
        this.kind = value;
    }

    @Override
    public void consume(Object value) {
        // Kinds 0 to 3 only cast value to zznt, which fails with ClassCastException on any other
        // type; kind 5 calls d(), and every other kind, including 4 and 6, calls zzb().
        switch (this.kind) {
            case 0:
                zznt result = (zznt) value;
                break;
            case 1:
                zznt result2 = (zznt) value;
                break;
            case 2:
                zznt result9 = (zznt) value;
                break;
            case 3:
                zznt result4 = (zznt) value;
                break;
            case 5:
                ((zzqx) value).d();
                break;
            default:
                ((zzqx) value).zzb();
                break;
        }
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        int resultCode = EmptyTaskBase.DEFAULT_TAG;
        HsdpService service = null;
        if (iBinder != null) {
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
            if (iInterfaceQueryLocalInterface instanceof HsdpService) {
                service = (HsdpService) iInterfaceQueryLocalInterface;
            } else {
                service = new HsdpServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
            }
        }
        return service;
    }
}
