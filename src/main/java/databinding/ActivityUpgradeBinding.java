/*
 * Inflates or wraps the upgrade screen and resolves its close, buy-all and restore buttons once,
 * so callers reach them through typed fields instead of repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_upgrade. */
public final class ActivityUpgradeBinding {
    private final LinearLayout rootView;
    public final ImageButton buttonClose;
    public final MaterialButton buttonBuyAll;
    public final MaterialButton buttonRestore;

    /**
     * Each field is null if its id is missing from this tree, because findViewById returns null
     * rather than throwing.
     */
    private ActivityUpgradeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.buttonClose = rootView.findViewById(R.id.buttonClose);
        this.buttonBuyAll = rootView.findViewById(R.id.buttonBuyAll);
        this.buttonRestore = rootView.findViewById(R.id.buttonRestore);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and is attached afterwards only on request. A true flag
     * with a null parent therefore throws at addView.
     */
    public static ActivityUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityUpgradeBinding bind(View view) {
        return new ActivityUpgradeBinding((LinearLayout) view);
    }
}
