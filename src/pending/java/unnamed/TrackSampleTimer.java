/*
 * Tracks per-sample state while scanning chunked byte data. It reads one header byte to flag
 * non-reference frames, and emits sample metadata that covers the bytes since the last recorded
 * position. commitAvcSample expects trackOutput to be a TrackOutput, and commitSample expects a
 * zzaht.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzguk;

public final class TrackSampleTimer {
   public final Object trackOutput;
   public boolean sawKeyFrame;
   public boolean nonReferenceFrame;
   public boolean waitingForNalHeader;
   public long previousTimestamp;
   public int lastNalType;
   public long frameDurationUs;
   public int nalCursor;

   public void readNalHeader(int offset, int limit, byte[] data) {
      if (waitingForNalHeader) {
         // nalCursor counts bytes already scanned in earlier chunks. Example: offset 10 and limit
         // 11 give headerIndex 11, which is not below the limit, so nalCursor becomes 1; a next
         // chunk starting at offset 0 then reads data[0].
         int headerIndex = offset + 1 - nalCursor;
         if (headerIndex < limit) {
            // Tests the byte's top two bits: 5 gives 0 and sets the flag, while 64 gives 1 and
            // clears it.
            nonReferenceFrame = ((data[headerIndex] & 192) >> 6) == 0;
            waitingForNalHeader = false;
         } else {
            nalCursor += limit - offset;
         }
      }
   }
   public void commitAvcSample(long position, int offset, boolean hasOutputFormat) {
      CanvasUtils.checkState(frameDurationUs != -9223372036854775807L);
      if (lastNalType == 182 && hasOutputFormat && sawKeyFrame) {
         // Example: position 5000 with previousTimestamp 3800 gives a sample size of 1200, flagged
         // 1 when nonReferenceFrame is set.
         int size = (int)(position - previousTimestamp);
         ((TrackOutput) trackOutput).sampleMetadata(frameDurationUs, nonReferenceFrame ? 1 : 0, size, offset, null);
      }

      // Type 179 leaves the start position unchanged, so its bytes are counted in the next emitted
      // sample.
      if (lastNalType != 179) {
         previousTimestamp = position;
      }
   }

   public void readNalHeaderFallback(int offset, int limit, byte[] data) {
      if (waitingForNalHeader) {
         int headerIndex = offset + 1 - nalCursor;
         if (headerIndex < limit) {
            nonReferenceFrame = ((data[headerIndex] & 192) >> 6) == 0;
            waitingForNalHeader = false;
         } else {
            nalCursor += limit - offset;
         }
      }
   }

   public void commitSample(long position, int offset, boolean hasOutputFormat) {
      zzguk.f(frameDurationUs != -9223372036854775807L);
      if (lastNalType == 182 && hasOutputFormat && sawKeyFrame) {
         long distance = position - previousTimestamp;
         int size = (int)distance;
         ((zzaht) trackOutput).c(frameDurationUs, nonReferenceFrame ? 1 : 0, size, offset, null);
      }

      if (lastNalType != 179) {
         previousTimestamp = position;
      }
   }

   public TrackSampleTimer(Object trackOutput) {
      this.trackOutput = trackOutput;
   }
}
