package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.color_picker (the collage and freestyle colour picker panel). */
public final class ColorPickerBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout layoutColorPicker;
    public final com.welmero.instagrids.color.ColorPickerViewKt colorPickerView;
    public final android.widget.ImageView buttonClose;
    /** The same picker under the name the freestyle editor uses. */
    public final com.welmero.instagrids.color.ColorPickerViewKt colorPicker;
    /** The same close button under the name the freestyle editor uses. */
    public final android.widget.ImageView buttonCloseColorPicker;

    private ColorPickerBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutColorPicker = rootView.findViewById(R.id.layoutColorPicker);
        this.colorPickerView = rootView.findViewById(R.id.colorPickerView);
        this.buttonClose = rootView.findViewById(R.id.buttonClose);
        this.colorPicker = this.colorPickerView;
        this.buttonCloseColorPicker = this.buttonClose;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds the views of R.layout.color_picker where it is included in a screen (layoutColorPicker is its root id). */
    public static ColorPickerBinding bind(View view) {
        View root = view.getId() == R.id.layoutColorPicker ? view : view.findViewById(R.id.layoutColorPicker);
        return new ColorPickerBinding((android.widget.LinearLayout) (root != null ? root : view));
    }
}
