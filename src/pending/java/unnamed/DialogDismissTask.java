/*
 * Runs one of two timer actions, chosen by kind, which each constructor fixes. Kind 0 dismisses
 * the AlertDialog, cancels the timer and then calls z() on the overlay when one was given. Kind 1
 * logs the session name with OmidLogger, posts a ScriptRunnable for the holder's view through
 * zzs.l and cancels the timer. Both paths cancel the timer, so it fires this task at most once.
 */
package unnamed;

import android.app.AlertDialog;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzcmi;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzfvy;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {
    public final int kind;
    public final Object target;

    public final Object payload;

    public final Timer timer;

    /**
     * The zzelp argument is not stored; only the dialog, timer and overlay are kept, and the
     * overlay may be null.
     */
    public DialogDismissTask(zzelp source, AlertDialog alertDialog, Timer timer, zzm overlay) {
        this.kind = 0;
        this.target = alertDialog;
        this.timer = timer;
        this.payload = overlay;
    }

    /**
     * requireNonNull makes a null sessionConfig fail at construction rather than when the timer
     * fires.
     */
    public DialogDismissTask(zzfvy sessionConfig, DialogHolder dialogHolder, Timer timer) {
        this.kind = 1;
        this.target = dialogHolder;
        this.timer = timer;
        this.payload = Objects.requireNonNull(sessionConfig);
    }

    @Override
    public final void run() {
        int i;
        i = this.kind;
        Timer timer = this.timer;
        final Object payload = this.payload;
        switch (i) {
            default:
                zzfvy sessionConfig = (zzfvy)this.payload;
                final String sessionName = sessionConfig.b;
                final String s = "omidJsSessionService";
                OmidLogger.log(sessionName, s);
                final com.google.android.gms.internal.ads.n adsView = ((zzcmi)((DialogHolder)this.target).content).a;
                // A null view throws here, before anything is posted or the timer is cancelled.
                Objects.requireNonNull(adsView);
                zzs.l.post(new ScriptRunnable(adsView, 0));
                timer.cancel();
                return;
            case 0:
                ((AlertDialog)this.target).dismiss();
                timer.cancel();
                final zzm overlay = (zzm)payload;
                if (overlay != null) {
                    overlay.z();
                }
                return;
        }
    }
}
