/*
 * Declares the callbacks a player reports to: play, pause, resume, stop and position progress.
 */
package unnamed;

public interface PlaybackListener {
    void onPlay();
    void onPause();
    void onResume();
    void onStop();
    void onProgress(long currentPosition, long totalDuration);
}
