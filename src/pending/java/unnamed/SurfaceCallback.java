/*
 * Reports one surface event name to the target through c: 0 sends surfaceCreated, 1 sends
 * surfaceDestroyed, and any other value sends firstFrameRendered.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcht;

public final class SurfaceCallback implements Runnable {
    public final int switching_field;
    public final zzcht target;

    public SurfaceCallback(zzcht target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.target.c("surfaceCreated");
                return;
            case 1:
                this.target.c("surfaceDestroyed");
                return;
            default:
                this.target.c("firstFrameRendered");
                return;
        }
    }
}
