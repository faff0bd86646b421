/*
 * Reposts each audio focus change to the stored handler as an ActionLambda2 of kind 2, so the
 * change is handled on that handler's thread.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
    public final Handler handler;
    public final AudioFocusController owner;

    public AudioFocusListener(final AudioFocusController owner, final Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public final void onAudioFocusChange(final int n) {
        this.handler.post((Runnable)new ActionLambda2(this, n, 2));
    }
}
