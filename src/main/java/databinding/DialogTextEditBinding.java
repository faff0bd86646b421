/*
 * Inflates or wraps the text edit dialog layout and keeps its auto line break switch, text field,
 * and cancel and done buttons, each resolved by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.dialog_text_edit (the grid editor text dialog). */
public final class DialogTextEditBinding {
    private final android.widget.LinearLayout rootView;
    public final com.google.android.material.switchmaterial.SwitchMaterial switchAutoLineBreak;
    public final android.widget.EditText editText;
    /**
     * The cancel and done controls are typed as TextView, so the views under these ids may be any
     * TextView subclass, Button included.
     */
    public final android.widget.TextView buttonCancel;
    public final android.widget.TextView buttonDone;

    private DialogTextEditBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.switchAutoLineBreak = rootView.findViewById(R.id.switchAutoLineBreak);
        this.editText = rootView.findViewById(R.id.editText);
        this.buttonCancel = rootView.findViewById(R.id.buttonCancel);
        this.buttonDone = rootView.findViewById(R.id.buttonDone);
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTextEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTextEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_text_edit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind checks nothing beyond the cast; views missing from the layout leave their fields null.
     */
    public static DialogTextEditBinding bind(View view) {
        return new DialogTextEditBinding((android.widget.LinearLayout) view);
    }
}
