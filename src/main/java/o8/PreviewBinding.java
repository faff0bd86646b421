package o8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.welmero.instagrids.R;

/** View binding over R.layout.preview. */
public final class PreviewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final ImageButton btnInstagram;
    public final TextView tabPreview;
    public final TextView tabSave;
    public final ConstraintLayout previewLayout;
    public final RecyclerView recyclerViewPreview;
    public final FrameLayout emptyLayout;
    public final ImageView imageView;
    public final LinearLayout bottomBar;
    public final TextView saveHint;
    public final Button btnShare;
    public final FrameLayout adContainer;

    private PreviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.btnInstagram = rootView.findViewById(R.id.btnInstagram);
        this.tabPreview = rootView.findViewById(R.id.tabPreview);
        this.tabSave = rootView.findViewById(R.id.tabSave);
        this.previewLayout = rootView.findViewById(R.id.previewLayout);
        this.recyclerViewPreview = rootView.findViewById(R.id.recyclerViewPreview);
        this.emptyLayout = rootView.findViewById(R.id.emptyLayout);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.bottomBar = rootView.findViewById(R.id.bottomBar);
        this.saveHint = rootView.findViewById(R.id.saveHint);
        this.btnShare = rootView.findViewById(R.id.btnShare);
        this.adContainer = rootView.findViewById(R.id.adContainer);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PreviewBinding bind(View view) {
        return new PreviewBinding((LinearLayout) view);
    }
}
