package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.welmero.instagrids.R;

/** View binding over R.layout.picker_grid_controls. */
public final class PickerGridControlsBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutListToGrid;
    public final MaterialToolbar toolbarGrid;
    public final Button buttonGridMode;
    public final RecyclerView recyclerViewGrid;

    private PickerGridControlsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutListToGrid = rootView;
        this.toolbarGrid = rootView.findViewById(R.id.toolbarGrid);
        this.buttonGridMode = rootView.findViewById(R.id.buttonGridMode);
        this.recyclerViewGrid = rootView.findViewById(R.id.recyclerViewGrid);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickerGridControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerGridControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.picker_grid_controls, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PickerGridControlsBinding bind(View view) {
        return new PickerGridControlsBinding((LinearLayout) view);
    }
}
