/*
 * Marks the prepared state TRUE when the MediaPlayer finishes preparing, then starts playback only
 * if playWhenReady holds TRUE.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final androidx.compose.runtime.MutableState preparedState;
    public final androidx.compose.runtime.MutableState playWhenReady;

    public PlaybackStartListener(androidx.compose.runtime.MutableState preparedState, androidx.compose.runtime.MutableState playWhenReady) {
        this.preparedState = preparedState;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        this.preparedState.setValue(Boolean.TRUE);
        // The prepared flag is already set before this check. A null in playWhenReady would throw
        // NullPointerException here.
        if (((Boolean) this.playWhenReady.getValue()).booleanValue()) {
            mp.start();
        }
    }
}
