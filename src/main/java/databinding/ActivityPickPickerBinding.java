/*
 * Inflates or wraps the photo picker screen and holds typed references to its app bar, toolbar,
 * photo list, progress bar, bottom bar with count and clear/submit buttons, selected-photo list,
 * grid toggle, floating pick button and nested grid controls. The inflate overloads end in bind,
 * which casts the root to ConstraintLayout. The constructor then resolves every child by id in one
 * pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_pick_picker. */
public final class ActivityPickPickerBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerViewPhotoList;
    public final ProgressBar progressBar;
    public final LinearLayout layoutBottom;
    public final TextView textCount;
    public final Button buttonClear;
    public final Button buttonSubmit;
    public final RecyclerView recyclerViewSelected;
    public final ImageButton buttonGridToggle;
    public final FloatingActionButton imageViewPickImageFromOther;
    public final PickerGridControlsBinding gridControls;

    /**
     * Each findViewById searches the whole tree under the root and returns null when an id is
     * absent, so a layout without one of these views leaves that field null instead of failing
     * here.
     */
    private ActivityPickPickerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerViewPhotoList = rootView.findViewById(R.id.recyclerViewPhotoList);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.layoutBottom = rootView.findViewById(R.id.layoutBottom);
        this.textCount = rootView.findViewById(R.id.textCount);
        this.buttonClear = rootView.findViewById(R.id.buttonClear);
        this.buttonSubmit = rootView.findViewById(R.id.buttonSubmit);
        this.recyclerViewSelected = rootView.findViewById(R.id.recyclerViewSelected);
        this.buttonGridToggle = rootView.findViewById(R.id.buttonGridToggle);
        this.imageViewPickImageFromOther = rootView.findViewById(R.id.imageViewPickImageFromOther);
        // The included grid controls get their own binding, built by handing the view found under
        // R.id.gridControls to PickerGridControlsBinding.bind.
        this.gridControls = PickerGridControlsBinding.bind(rootView.findViewById(R.id.gridControls));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPickPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPickPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pick_picker, parent, false);
        // The root is attached only after inflation, so it is added to parent at most once. parent
        // must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPickPickerBinding bind(View view) {
        return new ActivityPickPickerBinding((ConstraintLayout) view);
    }
}
