/*
 * Inflates or wraps the settings screen, a LinearLayout root holding a toolbar, a settings
 * container and an ad slot. Those three children are resolved once, so callers can use them
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_settings. */
public final class ActivitySettingsBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final FrameLayout settings;
    public final FrameLayout layoutAd;

    private ActivitySettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.settings = rootView.findViewById(R.id.settings);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast requires the given view to be this layout's LinearLayout root; passing a view of
     * another type throws ClassCastException.
     */
    public static ActivitySettingsBinding bind(View view) {
        return new ActivitySettingsBinding((LinearLayout) view);
    }
}
