package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welmero.instagrids.R;

/** View binding over R.layout.view_picker_bottom_sheet. */
public final class ViewPickerBottomSheetBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private ViewPickerBottomSheetBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewPickerBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPickerBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_picker_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ViewPickerBottomSheetBinding bind(View view) {
        return new ViewPickerBottomSheetBinding((FrameLayout) view);
    }
}
