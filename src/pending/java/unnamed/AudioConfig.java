/*
 * Audio format settings, a bit depth and stereo flag, carried on a PayloadReader built around the
 * given output.
 */
package unnamed;

public final class AudioConfig extends PayloadReader {
   public static final int[] SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};
   public boolean enabled;
   public int bitDepth;
   public boolean stereo;

   public AudioConfig(Object output) {
      super(output);
   }
}
