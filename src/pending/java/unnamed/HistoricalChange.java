/*
 * Immutable value holding an uptime, a position, a scale factor, a pan offset and a time offset,
 * with a readable toString.
 */
package unnamed;

public final class HistoricalChange {
   public final long uptimeMillis;
   public final long position;
   public final float scaleFactor;
   public final long panOffset;
   public final long timeOffset;

   /**
    * The constructor takes scaleFactor first, ahead of the longs, so callers cannot rely on the
    * field order when passing arguments.
    */
   public HistoricalChange(float scaleFactor, long uptimeMillis, long position, long panOffset, long timeOffset) {
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      this.scaleFactor = scaleFactor;
      this.panOffset = panOffset;
      this.timeOffset = timeOffset;
   }

   @Override
   public final String toString() {
      // Position and panOffset are rendered through nn4.l, and timeOffset is not included in the
      // text.
      return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + nn4.l(this.position) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + nn4.l(this.panOffset) + ")";
   }
}
