/*
 * Routes window insets through listeners kept in view tags. dispatchWindowInsets forwards insets
 * to the listener stored under the animation-callback tag. setWindowInsetsListener wraps a
 * callback in a WindowInsetsApplier and installs it on the view. When the callback is null, it
 * falls back to that tagged listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.welmero.instagrids.R;

public abstract class WindowInsetsHelper {
    public static void dispatchWindowInsets(WindowInsets insets, View view) {
        // Does nothing when no listener is stored under that tag.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    public static void setWindowInsetsListener(View view, final InsetsCallback listener) {
        final WindowInsetsApplier listenerWrapper;
        if (listener != null) {
            listenerWrapper = new WindowInsetsApplier(view, listener);
        } else {
            listenerWrapper = null;
        }
        // Below API level 30, the wrapper is also kept under its own tag. With no callback, that
        // tag is set to null.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listenerWrapper);
        }

        // When the compat dispatch tag is set, the view's listener is left as it is, and only the
        // tag above may have changed.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
        } else if (listenerWrapper != null) {
            view.setOnApplyWindowInsetsListener(listenerWrapper);
        } else {
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
