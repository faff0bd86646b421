/*
 * Inflates or wraps the web page screen and keeps typed references to its toolbar, progress bar
 * and WebView, each resolved by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.appbar.MaterialToolbar;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_web. */
public final class ActivityWebBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    private ActivityWebBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.webView = rootView.findViewById(R.id.webView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        // Without a parent, no layout params are generated and the result stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind accepts only the LinearLayout root of this layout. A root inflated elsewhere works as
     * well as one from inflate, since both paths end here.
     */
    public static ActivityWebBinding bind(View view) {
        return new ActivityWebBinding((LinearLayout) view);
    }
}
