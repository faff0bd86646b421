package o8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;
import com.welmero.instagrids.support.view.customview.GridTemplateImageView;

/** View binding over R.layout.activity_instagram_preview. */
public final class ActivityInstagramPreviewBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final ImageButton btnShare;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final FrameLayout LayoutInstaPreview;
    public final GridTemplateImageView instagramPreviewImage;
    public final MaterialButton btnEditTemplate;

    private ActivityInstagramPreviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.btnShare = rootView.findViewById(R.id.btnShare);
        this.textView1 = rootView.findViewById(R.id.textView1);
        this.textView2 = rootView.findViewById(R.id.textView2);
        this.textView3 = rootView.findViewById(R.id.textView3);
        this.LayoutInstaPreview = rootView.findViewById(R.id.LayoutInstaPreview);
        this.instagramPreviewImage = rootView.findViewById(R.id.instagramPreviewImage);
        this.btnEditTemplate = rootView.findViewById(R.id.btnEditTemplate);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstagramPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInstagramPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_instagram_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityInstagramPreviewBinding bind(View view) {
        return new ActivityInstagramPreviewBinding((LinearLayout) view);
    }
}
