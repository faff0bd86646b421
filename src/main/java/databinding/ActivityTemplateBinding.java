/*
 * Inflates or wraps the template list screen and exposes its toolbar, pro and Instagram buttons,
 * tab bar, list, empty state with retry button, loading indicator and floating image picker. Both
 * inflate overloads go through bind, which casts the root to CoordinatorLayout. The constructor
 * resolves each child by id and also exposes the root itself as mainLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_template. */
public final class ActivityTemplateBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout mainLayout;
    public final MaterialToolbar toolbar;
    public final ImageButton buttonPro;
    public final ImageButton imageViewInstagram;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final Button buttonTryAgain;
    public final ProgressBar loadingLayout;
    public final FloatingActionButton floatingSelectImage;

    private ActivityTemplateBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // mainLayout is not looked up: it is the root view itself, the same object getRoot
        // returns, so changes made through either name affect one view.
        this.mainLayout = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.buttonPro = rootView.findViewById(R.id.buttonPro);
        this.imageViewInstagram = rootView.findViewById(R.id.imageViewInstagram);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.buttonTryAgain = rootView.findViewById(R.id.buttonTryAgain);
        // The view with this id must be a ProgressBar. The generic findViewById result is cast at
        // this assignment, so any other type throws ClassCastException.
        this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
        this.floatingSelectImage = rootView.findViewById(R.id.floatingSelectImage);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_template, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityTemplateBinding bind(View view) {
        return new ActivityTemplateBinding((CoordinatorLayout) view);
    }
}
