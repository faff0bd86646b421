/*
 * Keeps a read-only view of the given LinkedHashMap: entries keeps its insertion order and shows
 * later changes to that map, but rejects writes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzinw;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UnmodifiableMapHolder implements zzinw {
   public final Map entries;

   public UnmodifiableMapHolder(LinkedHashMap columnMap) {
      this.entries = Collections.unmodifiableMap(columnMap);
   }
}
