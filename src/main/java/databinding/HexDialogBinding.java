/*
 * Inflates or wraps the hex dialog layout and keeps its input layout, text field, and cancel and
 * confirm buttons, resolved by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmero.instagrids.R;

/** View binding over R.layout.hex_dialog. */
public final class HexDialogBinding {
    private final LinearLayout rootView;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText hexEditText;
    public final Button cancelButton;
    public final Button confirmButton;

    private HexDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.textInputLayout = rootView.findViewById(R.id.textInputLayout);
        // findViewById searches every depth below the root, so the text field resolves whether or
        // not it is nested inside textInputLayout.
        this.hexEditText = rootView.findViewById(R.id.hexEditText);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HexDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false; attaching happens only through the explicit addView,
     * which requires a non-null parent.
     */
    public static HexDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hex_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HexDialogBinding bind(View view) {
        return new HexDialogBinding((LinearLayout) view);
    }
}
