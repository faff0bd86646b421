/*
 * Inflates or wraps the share sheet layout and resolves its grids, share and cancel text views
 * once by id from a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.dialog_share (freestyle export sheet). */
public final class DialogShareBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView textViewGrids;
    public final android.widget.TextView textViewShare;
    public final android.widget.TextView textViewCancel;

    /**
     * These ids match the ones ExportOptionsBinding reads, so both sheets expose the same field
     * names, though each binding reads only its own inflated tree.
     */
    private DialogShareBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.textViewGrids = rootView.findViewById(R.id.textViewGrids);
        this.textViewShare = rootView.findViewById(R.id.textViewShare);
        this.textViewCancel = rootView.findViewById(R.id.textViewCancel);
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast requires the root of this layout; a view of a different type throws
     * ClassCastException.
     */
    public static DialogShareBinding bind(View view) {
        return new DialogShareBinding((android.widget.LinearLayout) view);
    }
}
