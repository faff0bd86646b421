/*
 * Loudness codec update listener that returns the parameter Bundle it is given unchanged, for
 * every codec.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class PassthroughLoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle mediaCodecParams) {
        return mediaCodecParams;
    }
}
