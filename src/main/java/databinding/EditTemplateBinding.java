/*
 * Inflates or wraps the template editor layout and exposes its toolbar, save, export and photo
 * buttons, the main editing frame, the sticker view, the template image, a touch area and
 * imageViewAlphaTemplate. inflate ends in bind, which casts the root to ConstraintLayout. The
 * constructor then resolves each child once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.edit_template (the template editor). */
public final class EditTemplateBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * btnSave and btnExport are typed as plain View, so any view type with these ids binds, but
     * callers get only View methods unless they cast.
     */
    public final android.view.View btnSave;
    public final android.view.View btnExport;
    public final android.widget.TextView btnSelectPhoto;
    public final android.widget.FrameLayout layoutEditTemplateMain;
    public final com.welmero.instagrids.view.MyStickerView stickerView;
    public final android.widget.ImageView templateImage;
    /**
     * stickerTouchArea is also a plain View, so the layout needs no particular widget type for it.
     */
    public final android.view.View stickerTouchArea;
    public final android.widget.ImageView imageViewAlphaTemplate;

    private EditTemplateBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.btnSave = rootView.findViewById(R.id.btnSave);
        this.btnExport = rootView.findViewById(R.id.btnExport);
        this.btnSelectPhoto = rootView.findViewById(R.id.btnSelectPhoto);
        this.layoutEditTemplateMain = rootView.findViewById(R.id.layoutEditTemplateMain);
        this.stickerView = rootView.findViewById(R.id.stickerView);
        this.templateImage = rootView.findViewById(R.id.templateImage);
        this.stickerTouchArea = rootView.findViewById(R.id.stickerTouchArea);
        this.imageViewAlphaTemplate = rootView.findViewById(R.id.imageViewAlphaTemplate);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false; the root is attached only by the addView below, which
     * requires a non-null parent.
     */
    public static EditTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_template, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EditTemplateBinding bind(View view) {
        return new EditTemplateBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
