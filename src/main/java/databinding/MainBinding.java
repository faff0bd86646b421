package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.main (the collage editor). */
public final class MainBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView imageViewPreview;
    public final android.widget.TextView textViewNextCollage;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMainCollage;
    public final android.widget.FrameLayout layoutPuzzle;
    public final com.xiaopo.flying.puzzle.PuzzleView puzzleView;
    public final android.widget.LinearLayout layoutBottomPanel;
    public final android.widget.LinearLayout layoutGroup;
    public final android.widget.TextView labelText;
    public final android.widget.TextView textViewValue;
    public final com.google.android.material.slider.Slider sliderPuzzle;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewColorCollage;
    public final androidx.recyclerview.widget.RecyclerView rvTabs;

    private MainBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.imageViewPreview = rootView.findViewById(R.id.imageViewPreview);
        this.textViewNextCollage = rootView.findViewById(R.id.textViewNextCollage);
        this.layoutMainCollage = rootView.findViewById(R.id.layoutMainCollage);
        this.layoutPuzzle = rootView.findViewById(R.id.layoutPuzzle);
        this.puzzleView = rootView.findViewById(R.id.puzzleView);
        this.layoutBottomPanel = rootView.findViewById(R.id.layoutBottomPanel);
        this.layoutGroup = rootView.findViewById(R.id.layoutGroup);
        this.labelText = rootView.findViewById(R.id.labelText);
        this.textViewValue = rootView.findViewById(R.id.textViewValue);
        this.sliderPuzzle = rootView.findViewById(R.id.sliderPuzzle);
        this.recyclerViewColorCollage = rootView.findViewById(R.id.recyclerViewColorCollage);
        this.rvTabs = rootView.findViewById(R.id.rvTabs);
    }

    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static MainBinding bind(View view) {
        return new MainBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) view);
    }
}
