/*
 * Groups a parent, a string key, a sequence number and a list of ReadableSource objects; on close,
 * each source is passed to lu7.b in list order.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

public final class CloseableGroup implements Closeable {
   public final ParentGroup parent;
   public final String key;
   public final long sequence;
   public final ArrayList sources;

   public CloseableGroup(ParentGroup parent, String key, long sequence, ArrayList sources, long[] lengths) {
      // A null key or lengths throws NullPointerException here, before any field is set.
      key.getClass();
      lengths.getClass();
      this.parent = parent;
      this.key = key;
      this.sequence = sequence;
      this.sources = sources;
   }

   @Override
   public final void close() {
      ArrayList sources = this.sources;
      int size = sources.size();
      for (int index = 0; index < size; index++) {
         lu7.b((Closeable) (ReadableSource) sources.get(index));
      }
   }
}
