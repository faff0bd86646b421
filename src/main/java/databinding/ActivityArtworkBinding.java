/*
 * Holds direct references to the views of the artwork screen layout, each looked up once by id, so
 * callers do not search the view tree again. Both inflate methods load the layout and call bind.
 * bind on an already inflated root ends in the private constructor, which needs that root to be a
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_artwork. */
public final class ActivityArtworkBinding {
    /**
     * Private and returned by getRoot; every public field below was found by searching beneath it.
     */
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerViewStickerCategoryList;
    public final LinearLayout layoutSticker;
    public final RecyclerView recyclerViewStickerList;
    public final LinearLayout layoutDownloadSticker;
    public final MaterialButton btnUpgrade;
    public final LinearLayout layoutTryAgain;
    public final TextView tvMessage;
    public final Button btnTryAgain;
    public final FrameLayout layoutAd;

    /**
     * Each lookup runs only once, here. An id that is missing from the layout leaves its field
     * null instead of failing at this point.
     */
    private ActivityArtworkBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerViewStickerCategoryList = rootView.findViewById(R.id.recyclerViewStickerCategoryList);
        this.layoutSticker = rootView.findViewById(R.id.layoutSticker);
        this.recyclerViewStickerList = rootView.findViewById(R.id.recyclerViewStickerList);
        this.layoutDownloadSticker = rootView.findViewById(R.id.layoutDownloadSticker);
        this.btnUpgrade = rootView.findViewById(R.id.btnUpgrade);
        this.layoutTryAgain = rootView.findViewById(R.id.layoutTryAgain);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.btnTryAgain = rootView.findViewById(R.id.btnTryAgain);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityArtworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityArtworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from parent; addView
        // then attaches it by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_artwork, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityArtworkBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityArtworkBinding((LinearLayout) view);
    }
}
