/*
 * Single-method contract turning a zzcbv request into a ListenableTask.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

public interface ResponseFactory {
    ListenableTask create(zzcbv request);
}
