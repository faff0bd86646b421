/*
 * Inflates or wraps the sticker screen and keeps its app bar, toolbar, category list, sticker list
 * with its container, download section with the upgrade button, and ad slot. inflate delegates to
 * bind, which casts the root to LinearLayout before the constructor looks up each child by id.
 * Every field is therefore fixed once the binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_sticker. */
public final class ActivityStickerBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerViewStickerCategoryList;
    public final LinearLayout layoutSticker;
    public final RecyclerView recyclerViewStickerList;
    public final LinearLayout layoutDownloadSticker;
    public final MaterialButton upgradeButton;
    public final FrameLayout layoutAd;

    /**
     * Lookups run only against rootView's subtree. If an id appears twice, findViewById returns
     * the first match in traversal order.
     */
    private ActivityStickerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerViewStickerCategoryList = rootView.findViewById(R.id.recyclerViewStickerCategoryList);
        this.layoutSticker = rootView.findViewById(R.id.layoutSticker);
        this.recyclerViewStickerList = rootView.findViewById(R.id.recyclerViewStickerList);
        this.layoutDownloadSticker = rootView.findViewById(R.id.layoutDownloadSticker);
        this.upgradeButton = rootView.findViewById(R.id.upgradeButton);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sticker, parent, false);
        // Inflation never attaches on its own because false is passed above. This addView is the
        // only place the root joins parent, which must then be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityStickerBinding bind(View view) {
        return new ActivityStickerBinding((LinearLayout) view);
    }
}
