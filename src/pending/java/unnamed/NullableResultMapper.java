/*
 * Maps a result to a task. In mode 0, a null result returns what zzhcy.b yields for a zzeqf built
 * from code 1 and a message, while a non-null result returns the stored task.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;

public final class NullableResultMapper implements zzhcg {
    public final int mode;
    public final ListenableTask fallback;

    public NullableResultMapper(int i, ListenableTask listenableTask) {
        this.mode = i;
        this.fallback = listenableTask;
    }

    @Override
    public final ListenableTask a(Object obj) {
        int i = this.mode;
        ListenableTask listenableTask = this.fallback;
        // Any nonzero mode skips the null check and always returns the stored task.
        if (i != 0) {
            return listenableTask;
        }
        if (obj != null) {
            return listenableTask;
        }
        return zzhcy.b(new zzeqf(1, "Retrieve required value in native ad response failed."));
    }
}
