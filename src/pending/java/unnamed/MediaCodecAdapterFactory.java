/*
 * Chooses between two codec adapter factories based on Util.a and a device feature flag, and hands
 * the stored context to the other interfaces it implements. createAdapter sends the AdEvent either
 * to a HistoryNode built for the event's track type or to a DefaultAdapterFactory(21). zza_6
 * lazily builds a single shared zzaby under a lock on its class.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzdek;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzjw;

import java.io.IOException;
import java.util.HashMap;

public final class MediaCodecAdapterFactory implements CodecAdapterFactory, zzdjm, zzgvc {
    public final Context appContext;
    /**
     * Keeps the application context rather than the one passed in; a null argument throws here, so
     * appContext can only be null through the two-argument constructor.
     */
    public MediaCodecAdapterFactory(Context context) {
        appContext = context.getApplicationContext();
    }
    @Override
    public void a_4(Object obj) {
        ((zzdek)obj).j(this.appContext);
    }
    @Override
    public CodecAdapter createAdapter(AdEvent adEvent) throws IOException {
        Context context;
        int i = Util.a;
        // Takes the HistoryNode path when Util.a is at least 31, or when it is at least 28 and a
        // non-null context reports the tv_screen feature; any value below 23 goes to the default
        // factory. For example, 30 without the feature falls through, while 28 with the feature
        // does not.
        if (i >= 23 && (i >= 31 || (context = this.appContext) != null && i >= 28 && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {

            int j = MimeTypeUtils.trackTypeOf(((TrackFormat) adEvent.format).mimeType);
            LogHelper.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type ".concat(Util.w(j)));
            return new HistoryNode(j).createAdapter(adEvent);
        }

        return new DefaultAdapterFactory(21).createAdapter(adEvent);
    }
    @Override
    public Object zza_6() {
        int schemaOID = zzjw.k;
        Context context = this.appContext;
        com.google.android.gms.internal.ads.s sVar = zzaby.n;
        synchronized (zzaby.class) {
            try {
                // zzaby.t is checked and set inside the class lock, so concurrent callers receive
                // the same instance.
                if (zzaby.t == null) {
                    HashMap hashMap = new HashMap(8);
                    Long l = -9223372036854775807L;
                    hashMap.put(0, 1000000L);
                    hashMap.put(2, l);
                    hashMap.put(3, l);
                    hashMap.put(4, l);
                    hashMap.put(5, l);
                    hashMap.put(10, l);
                    hashMap.put(9, l);
                    hashMap.put(7, l);
                    zzaby zzabyVar = new zzaby(context == null ? null : context.getApplicationContext(), hashMap);
                    zzaby.t = zzabyVar;
                    return zzabyVar;
                }
                return zzaby.t;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Keeps the given context as it is instead of its application context.
    public MediaCodecAdapterFactory(Context context, boolean rawContext) {
        appContext = context;
    }
}
