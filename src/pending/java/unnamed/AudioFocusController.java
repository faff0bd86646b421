/*
 * Turns an audio-focus state into a volume multiplier and pushes that multiplier to the player's
 * renderer. The first constructor keeps a memoized supplier, which abandonAudioFocus2 reads as the
 * AudioManager, and an AudioFocusListener bound to this controller and the handler. setFocusState
 * stores each new state and sends a renderer message only when the multiplier changes.
 * stopPlayback abandons focus first and then resets the state to 0. The second constructor puts a
 * ConfigSpec, a UnaryFunction and a NullaryFunction into the same untyped fields.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController {

    public final Object audioManagerProvider;
    public final Object focusListener;
    public Object listener;
    /**
     * Set through setFocusState; state 4 is the only one that lowers the volume.
     */
    public int focusState;
    public float volumeMultiplier;

    public AudioFocusController(Context context, Handler handler, PlayerListener listener) {
        this.volumeMultiplier = 1.0f;
        this.audioManagerProvider = Memoizer.memoize(new ContextSupplier(context, 0));
        this.listener = listener;
        this.focusListener = new AudioFocusListener(this, handler);
        this.focusState = 0;
    }

    public void abandonAudioFocus2() {
        LazySupplier provider = (LazySupplier) this.audioManagerProvider;
        int state = this.focusState;
        // Focus is abandoned only for states other than 0 and 1, and only below API 26, through
        // the listener-based AudioManager call; in every other case nothing happens.
        if (state != 1 && state != 0 && Platform.sdkInt < 26) {
            ((AudioManager) provider.get()).abandonAudioFocus((AudioFocusListener) this.focusListener);
        }
    }

    public void setFocusState(int state) {
        if (this.focusState != state) {
            this.focusState = state;
            // Example: going from state 4 to state 2 changes 0.2 to 1.0 and sends the volume
            // again. Going from 0 to 2 keeps 1.0 and sends nothing.
            float multiplier = state == 4 ? 0.2f : 1.0f;
            if (this.volumeMultiplier != multiplier) {
                this.volumeMultiplier = multiplier;
                PlayerListener listener = (PlayerListener) this.listener;
                if (listener != null) {
                    PlayerCore mediaRenderer = listener.player;
                    int stateId = PlayerCore.stateId;
                    mediaRenderer.sendRendererMessage(1, 2, mediaRenderer.volume * mediaRenderer.audioFocus.volumeMultiplier);
                }
            }
        }
    }

    public int stopPlayback(int playbackState, boolean playWhenReady) {
        this.abandonAudioFocus2();
        // Resetting to state 0 restores the 1.0 multiplier; the method always returns 1.
        this.setFocusState(0);
        return 1;
    }

    public AudioFocusController(int state, float value, ConfigSpec spec, UnaryFunction transform, NullaryFunction supplier) {
        // Only transform and supplier are null-checked here; spec may be null.
        transform.getClass();
        supplier.getClass();
        this.focusState = state;
        this.volumeMultiplier = value;
        this.audioManagerProvider = spec;
        this.focusListener = transform;
        this.listener = supplier;
    }
}
