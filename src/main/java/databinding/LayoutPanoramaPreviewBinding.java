package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;

/** View binding over R.layout.layout_panorama_preview. */
public final class LayoutPanoramaPreviewBinding {
    private final View rootView;
    public final FrameLayout layoutPreviewPanel;
    public final LinearLayout layoutPreviewContent;
    public final RecyclerView recyclerViewPreview;
    public final MaterialButton buttonShare;
    public final TextView layoutDonePanoramaPreview;

    private LayoutPanoramaPreviewBinding(View rootView) {
        this.rootView = rootView;
        this.layoutPreviewPanel = rootView.findViewById(R.id.layoutPreviewPanel);
        this.layoutPreviewContent = rootView.findViewById(R.id.layoutPreviewContent);
        this.recyclerViewPreview = rootView.findViewById(R.id.recyclerViewPreview);
        this.buttonShare = rootView.findViewById(R.id.buttonShare);
        this.layoutDonePanoramaPreview = rootView.findViewById(R.id.layoutDonePanoramaPreview);
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutPanoramaPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPanoramaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_panorama_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutPanoramaPreviewBinding bind(View view) {
        return new LayoutPanoramaPreviewBinding((View) view);
    }
}
