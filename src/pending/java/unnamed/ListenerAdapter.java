/*
 * Adapts one stored target to several callback interfaces. The kind tag chooses what a_4 does, and
 * the other methods cast the target to the type each of them needs. The two typed constructors
 * keep only the payload and set kind to 2 or 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzje;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzyg;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import java.util.concurrent.Callable;

public final class ListenerAdapter implements yq, zzeb, pp9, OnTokenCanceledListener, zzsf, zzyg {
    public final int kind;
    public final Object target;

    public ListenerAdapter(zznr source, zzv payload, zzjf details) {
        this.kind = 4;
        this.target = payload;
    }

    public ListenerAdapter(zznr source, zzje payload) {
        this.kind = 2;
        this.target = payload;
    }

    public ListenerAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 passes the zzje target to g; every other kind, including 4, passes the zzv target to
     * i.
     */
    @Override
    public void a_4(Object obj) {
        switch (this.kind) {
            case 2:
                ((zznt) obj).g((zzje) this.target);
                return;
            default:
                ((zznt) obj).i((zzv) this.target);
                return;
        }
    }

    /**
     * Always logs the error; it forwards the error to the dispatcher's handler only when that
     * handler is non-null, and otherwise the error is only logged.
     */
    public void b(Exception exc) {
        zzeh.f("MediaCodecAudioRenderer", "Audio sink error", exc);
        final zzry dispatcher = ((zzuc) this.target).z0;
        Handler handler = dispatcher.a;
        if (handler != null) {
            handler.post(new tq9(dispatcher, exc, 5));
        }
    }

    /**
     * Wraps the Callable in an sc7, starts it on sn1.INSTANCE and returns that same task, so the
     * caller can observe its result.
     */
    @Override
    public jx3 call() {
        Callable callable = (Callable) this.target;
        sc7 task = new sc7(callable);
        sn1.INSTANCE.execute(task);
        return task;
    }

    /**
     * An event with an empty app id is never sent: it is logged as an error when the service
     * exists and dropped silently when it does not. Any other event is handed to the target's
     * d().H as an op7 task.
     */
    @Override
    public void logEvent(String appId, String name, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            zzic service = ((zzpg) this.target).l;
            if (service != null) {
                zzgu logger = service.f;
                zzic.l(logger);
                logger.f.b(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((zzpg) this.target).d().H(new op7(19, this, appId, name, bundle, false));
    }
}
