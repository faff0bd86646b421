/*
 * Inflates or wraps the progress dialog layout and holds its message text view, looked up once by
 * id, so callers set the message through a typed field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmero.instagrids.R;

/** View binding over R.layout.dialog_progress. */
public final class DialogProgressBinding {
    private final LinearLayout rootView;
    public final TextView textMessage;

    private DialogProgressBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.textMessage = rootView.findViewById(R.id.textMessage);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. It receives the root only when
     * attachToParent is true and must then be non-null.
     */
    public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogProgressBinding bind(View view) {
        return new DialogProgressBinding((LinearLayout) view);
    }
}
