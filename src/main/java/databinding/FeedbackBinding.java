/*
 * Inflates or wraps the feedback screen and holds its toolbar, message input and send button, each
 * looked up by id once when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welmero.instagrids.R;

/** View binding over R.layout.feedback. */
public final class FeedbackBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final EditText messageInput;
    public final Button sendButton;

    private FeedbackBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.messageInput = rootView.findViewById(R.id.messageInput);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        // With a null parent, no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The view must be this layout's LinearLayout root, because the cast runs before any lookup; a
     * wrong type throws ClassCastException.
     */
    public static FeedbackBinding bind(View view) {
        return new FeedbackBinding((LinearLayout) view);
    }
}
