package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welmero.instagrids.R;

/** View binding over R.layout.select_crop_type. */
public final class SelectCropTypeBinding {
    private final LinearLayout rootView;
    public final TextView textViewGrids;
    public final TextView textViewPanorama;
    public final TextView textViewFreestyle;
    public final TextView textViewCollage;
    public final TextView textViewCancel;

    private SelectCropTypeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.textViewGrids = rootView.findViewById(R.id.textViewGrids);
        this.textViewPanorama = rootView.findViewById(R.id.textViewPanorama);
        this.textViewFreestyle = rootView.findViewById(R.id.textViewFreestyle);
        this.textViewCollage = rootView.findViewById(R.id.textViewCollage);
        this.textViewCancel = rootView.findViewById(R.id.textViewCancel);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectCropTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectCropTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_crop_type, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectCropTypeBinding bind(View view) {
        return new SelectCropTypeBinding((LinearLayout) view);
    }
}
