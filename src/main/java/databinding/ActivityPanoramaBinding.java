/*
 * Inflates or wraps the panorama screen layout and keeps typed references to its toolbar, done and
 * reset buttons, crop area, crop view, height slider and column list. Both inflate overloads end
 * in bind, which casts the root to ConstraintLayout. The private constructor then looks up each
 * child once by id, so callers read fields instead of repeating findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.welmero.instagrids.R;
import com.yalantis.ucrop.view.UCropView;

/** View binding over R.layout.activity_panorama. */
public final class ActivityPanoramaBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout layoutMain;
    public final MaterialToolbar toolbar;
    public final Button buttonDone;
    public final FrameLayout layoutCropArea;
    public final UCropView cropView;
    public final Slider sliderHeight;
    public final Button buttonReset;
    public final RecyclerView recyclerViewColumns;

    private ActivityPanoramaBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // layoutMain is not looked up: it is the root itself under a second name, so layoutMain,
        // rootView and getRoot all refer to one object.
        this.layoutMain = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.buttonDone = rootView.findViewById(R.id.buttonDone);
        this.layoutCropArea = rootView.findViewById(R.id.layoutCropArea);
        this.cropView = rootView.findViewById(R.id.cropView);
        this.sliderHeight = rootView.findViewById(R.id.sliderHeight);
        this.buttonReset = rootView.findViewById(R.id.buttonReset);
        this.recyclerViewColumns = rootView.findViewById(R.id.recyclerViewColumns);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPanoramaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false, so parent only supplies layout params and the root stays
     * detached until the explicit addView. Passing attachToParent true with a null parent fails at
     * addView.
     */
    public static ActivityPanoramaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_panorama, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityPanoramaBinding bind(View view) {
        return new ActivityPanoramaBinding((ConstraintLayout) view);
    }
}
