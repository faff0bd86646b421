/*
 * Measures how long a player stays in one suppression state other than 0 or 1 while playWhenReady
 * is set and the playback state is neither 1 nor 4. Once that span reaches 600000 ms, every later
 * update reports it. update is meant to be called repeatedly. The timer fields persist between
 * calls and restart whenever the state changes or the playing condition stops holding.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzfe;

public final class BufferingWatchdog {
    public final zzfd holder;
    public boolean timerActive;
    public long startTimeMs;
    public int lastState;

    public BufferingWatchdog(zzfd holder) {
        this.holder = holder;
    }

    public final void update() {
        zzfd holder = this.holder;
        PlayerStateSource player = holder.a;
        zzea sink = holder.e;
        int currentState = player.getSuppressionState();

        if (player.getPlayWhenReady() && player.getPlaybackState() != 1 && player.getPlaybackState() != 4 && currentState != 0 && currentState != 1) {
            long now = SystemClock.elapsedRealtime();
            // A different suppression state restarts the timer; for example, state 2 held for
            // 400000 ms and then switching to 3 begins counting again from zero.
            if (this.timerActive && this.lastState == currentState) {
                long elapsed = now - this.startTimeMs;
                if (elapsed >= 600000L) {
                    holder.c.d(new zzfe(4, 600000));
                }
            } else {
                this.timerActive = true;
                this.startTimeMs = now;
                this.lastState = currentState;
                sink.L(4);
                sink.n(4, 600000);
            }
        } else {
            // The sink is notified only when a timer was running, so repeated updates outside the
            // playing condition do not repeat that call.
            if (this.timerActive) {
                sink.L(4);
            }
            this.timerActive = false;
        }
    }
}
