/*
 * Mutable per-sample record that pairs sample fields with a MediaCodec.CryptoInfo, created once
 * per instance and never replaced.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleBuffer {
   public int timeUs;
   public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
   public long trackIndex;
   public int sampleSize;
   public int flags;
}
