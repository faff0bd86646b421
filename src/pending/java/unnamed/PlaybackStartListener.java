package unnamed;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final MutableState2 preparedState;
    public final MutableState2 playWhenReady;

    public PlaybackStartListener(MutableState2 preparedState, MutableState2 playWhenReady) {
        this.preparedState = preparedState;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Prepared is recorded before the start check, so it stays true even when playWhenReady is
        // false and playback does not start.
        this.preparedState.setValue(Boolean.TRUE);
        if (((Boolean) this.playWhenReady.getValue()).booleanValue()) {
            mp.start();
        }
    }
}
