/*
 * One class that implements many small callback interfaces, exposed as shared KIND_n singletons.
 * Only notifyListener and zza_6 read kind. Every other method returns a fixed answer, passes its
 * argument through or does nothing, whatever the kind. The only field is kind, so one constant can
 * safely serve many callers.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.internal.ads.zzagb;
import com.google.android.gms.internal.ads.zzagd;
import com.google.android.gms.internal.ads.zzagh;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbuu;
import com.google.android.gms.internal.ads.zzcgq;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdej;
import com.google.android.gms.internal.ads.zzdir;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdlb;
import com.google.android.gms.internal.ads.zzdlf;
import com.google.android.gms.internal.ads.zzfyd;
import com.google.android.gms.internal.ads.zzfzy;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahh;
import com.google.android.gms.internal.measurement.zzahi;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.zzfy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.json.JSONObject;

public final class ProxyDispatcher implements ClassRegistry, zzagb, JsonParser, zzfzy, ValueSupplier, zzcgq, zzbuu, zzci, zzdjm {
    /**
     * Kinds 2, 3, 7 and 12 have no constant here; kind 3 is built only through the two-argument
     * constructor.
     */
    public static final ProxyDispatcher KIND_1 = new ProxyDispatcher(1);
    public static final ProxyDispatcher KIND_10 = new ProxyDispatcher(10);
    public static final ProxyDispatcher KIND_11 = new ProxyDispatcher(11);
    public static final ProxyDispatcher KIND_13 = new ProxyDispatcher(13);
    public static final ProxyDispatcher KIND_14 = new ProxyDispatcher(14);
    public static final ProxyDispatcher KIND_15 = new ProxyDispatcher(15);
    public static final ProxyDispatcher KIND_16 = new ProxyDispatcher(16);
    public static final ProxyDispatcher KIND_17 = new ProxyDispatcher(17);
    public static final ProxyDispatcher KIND_18 = new ProxyDispatcher(18);
    public static final ProxyDispatcher KIND_19 = new ProxyDispatcher(19);
    public static final ProxyDispatcher KIND_20 = new ProxyDispatcher(20);
    public static final ProxyDispatcher KIND_21 = new ProxyDispatcher(21);
    public static final ProxyDispatcher KIND_22 = new ProxyDispatcher(22);
    public static final ProxyDispatcher KIND_23 = new ProxyDispatcher(23);
    public static final ProxyDispatcher KIND_24 = new ProxyDispatcher(24);
    public static final ProxyDispatcher KIND_25 = new ProxyDispatcher(25);
    public static final ProxyDispatcher KIND_26 = new ProxyDispatcher(26);
    public static final ProxyDispatcher KIND_27 = new ProxyDispatcher(27);
    public static final ProxyDispatcher KIND_28 = new ProxyDispatcher(28);
    public static final ProxyDispatcher KIND_29 = new ProxyDispatcher(29);
    public static final ProxyDispatcher KIND_4 = new ProxyDispatcher(4);
    public static final ProxyDispatcher KIND_5 = new ProxyDispatcher(5);
    public static final ProxyDispatcher KIND_6 = new ProxyDispatcher(6);
    public static final ProxyDispatcher KIND_8 = new ProxyDispatcher(8);
    public static final ProxyDispatcher KIND_9 = new ProxyDispatcher(9);
    public final int kind;

    public ProxyDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final MessageInfo getRegistration(Class cls) {
        // isRegistered answers false for every class, so a caller that checks registration first
        // never reaches this throw.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isRegistered(Class cls) {
        return false;
    }

    @Override
    public final zzahk createDefault() {
        // Builds a new zzahj from fixed arguments on each call, so callers never share an
        // instance.
        return new zzahj(-9223372036854775807L, 0);
    }

    @Override
    public final void notifyListener(Object obj) {
        // Each listed kind casts the listener to its expected type and calls one no-argument
        // method on it. Any kind not listed, such as 29 or 3, takes the default cast to zzdlf, and
        // a listener of another type fails there with ClassCastException.
        switch (this.kind) {
            case 18:
                ((zza) obj).onAdClicked();
                return;
            case 19:
                ((zzdej) obj).w();
                return;
            case 20:
                ((zzddp) obj).f();
                return;
            case 21:
                ((OnAdMetadataChangedListener) obj).e();
                return;
            case 22:
                ((zzr) obj).D0();
                return;
            case 23:
                ((zzr) obj).U2();
                return;
            case 26:
                ((zzdir) obj).s();
                return;
            case 28:
                ((zzdlb) obj).i();
                return;
            default:
                ((zzdlf) obj).z();
                return;
        }
    }

    /**
     * parseJson and zzb_2 both hand back the same JSONObject reference they receive.
     */
    @Override
    public final Object parseJson(JSONObject jSONObject) {
        return jSONObject;
    }

    // Returns the FLAC extractor constructor only when the native FLAC library is available.
    @Override
    public final Constructor zza_3() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection keeps the media3 FLAC classes optional at compile time. Class.forName throws
        // ClassNotFoundException when they are absent, while a present library whose isAvailable
        // is not TRUE yields null. The constructor returned takes one int.
        int[] flags = zzagd.c;
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(zzagh.class).getConstructor(new Class[]{Integer.TYPE});
        }
        return null;
    }

    @Override
    public final Object zza_6() {
        // Each branch first reads zzfy.a, which makes the JVM initialize zzfy before the fetch.
        // Kind 4 returns a Boolean. Kinds 8, 9, 13, 24 and 25 cast their value to int and box it.
        // Kinds 5, 10, 11, 14, 15, 16 and 17 return the value as fetched. Every other kind,
        // including 1, 3 and 6, falls through to the zzaic branch.
        switch (this.kind) {
            case 4:
                return new Boolean(((zzahi) zzahh.b.a.a).zzb());
            case 5:
                List list = zzfy.a;
                return zzags.b.get().d();
            case 8:
                List list2 = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().j0());
            case 9:
                List list3 = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().A());
            case 10:
                List list4 = zzfy.a;
                return zzags.b.get().T();
            case 11:
                List list5 = zzfy.a;
                return zzags.b.get().b();
            case 13:
                List list6 = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().d0());
            case 14:
                List list7 = zzfy.a;
                return zzags.b.get().E();
            case 15:
                List list8 = zzfy.a;
                return zzags.b.get().s0();
            case 16:
                List list9 = zzfy.a;
                return zzags.b.get().Q();
            case 17:
                List list10 = zzfy.a;
                return zzags.b.get().u0();
            case 24:
                List list11 = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().n());
            case 25:
                List list12 = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().I());
            default:
                List list13 = zzfy.a;
                return zzaic.b.get().zza();
        }
    }

    @Override
    public final JSONObject zzb_2(Object obj) {
        return (JSONObject) obj;
    }

    @Override
    public final void zza_7() {
    }

    @Override
    public final long getDuration(zzagi zzagi) {
        // Returns -1 for every input without looking at it.
        return -1;
    }

    @Override
    public final void onValue(long j2) {
    }

    /**
     * Both arguments are ignored. Only kind 3 is recorded, which sends notifyListener and zza_6 to
     * their default branches.
     */
    public ProxyDispatcher(zzbav zzbav, zzfyd zzfyd) {
        this.kind = 3;
    }
}
