/*
 * Immutable holder for a list of items, an options object, an index and a time in milliseconds.
 * The list reference is stored as given, not copied.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzzj;

import java.util.ArrayList;

public final class FrameBatch {
    public final ArrayList items;
    public final zzzj options;
    public final int index;
    public final long timeMillis;

    public FrameBatch(ArrayList items, zzzj options, int index, long timeMillis) {
        this.items = items;
        this.options = options;
        this.index = index;
        this.timeMillis = timeMillis;
    }
}
