/*
 * Runs one of four static calls on the same target, chosen by the integer given at construction.
 * Values 0, 1 and 2 each pick their own call; every other value, negative ones included, takes the
 * last.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final j target;

    public TaskRunnable(j target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        j target = this.target;
        switch (type) {
            case 0:
                AnalyticsClient.a(target);
                return;
            case 1:
                j.c(target);
                return;
            case 2:
                j.a(target);
                return;
            default:
                j.b(target);
                return;
        }
    }
}
