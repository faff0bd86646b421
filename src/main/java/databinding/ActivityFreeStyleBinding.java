/*
 * Holds references to the freestyle editor's views, each found once by id, together with two
 * nested holders for panels included in that layout. inflate loads the layout and calls bind. bind
 * casts the root to CoordinatorLayout. The constructor looks up the top-level views first, then
 * hands each panel's root to that panel's own bind, which searches only inside the panel. Every
 * field is final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_free_style (the freestyle editor). */
public final class ActivityFreeStyleBinding {
    /**
     * Private and returned by getRoot; all public fields were found by searching beneath it.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView imageViewAddPhoto;
    public final android.widget.ImageView imageViewLayerDown;
    public final android.widget.ImageView imageViewLayerUp;
    public final android.widget.ImageView imageViewPreview;
    public final android.widget.FrameLayout layoutCanvasFreeStyle;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMainFreeStyle;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewColors;
    /**
     * View types from other libraries are written with full class names. The layout must use
     * exactly these classes, or the generic findViewById assignment throws ClassCastException.
     */
    public final com.xiaopo.flying.sticker.StickerView stickerView;
    public final android.widget.TextView textViewLayers;
    public final android.widget.TextView textViewNextFreeStyle;
    public final android.widget.TextView textViewStroke;
    /**
     * Panels get their own holder classes, so their views are searched from the panel's root
     * rather than from the whole screen, and an id used elsewhere in the layout cannot be returned
     * in their place.
     */
    public final LayerPanel layerPanel;
    public final StrokePanel layoutStrokePanel;

    /**
     * Each lookup runs once, here; an id missing from the layout leaves its field null instead of
     * failing now.
     */
    private ActivityFreeStyleBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.imageViewAddPhoto = rootView.findViewById(R.id.imageViewAddPhoto);
        this.imageViewLayerDown = rootView.findViewById(R.id.imageViewLayerDown);
        this.imageViewLayerUp = rootView.findViewById(R.id.imageViewLayerUp);
        this.imageViewPreview = rootView.findViewById(R.id.imageViewPreview);
        this.layoutCanvasFreeStyle = rootView.findViewById(R.id.layoutCanvasFreeStyle);
        this.layoutMainFreeStyle = rootView.findViewById(R.id.layoutMainFreeStyle);
        this.recyclerViewColors = rootView.findViewById(R.id.recyclerViewColors);
        this.stickerView = rootView.findViewById(R.id.stickerView);
        this.textViewLayers = rootView.findViewById(R.id.textViewLayers);
        this.textViewNextFreeStyle = rootView.findViewById(R.id.textViewNextFreeStyle);
        this.textViewStroke = rootView.findViewById(R.id.textViewStroke);
        // Each included panel must exist and be a FrameLayout. If it is missing, null reaches the
        // panel constructor, whose first findViewById throws NullPointerException; any other type
        // fails the cast in bind.
        this.layerPanel = LayerPanel.bind(rootView.findViewById(R.id.layerPanel));
        this.layoutStrokePanel = StrokePanel.bind(rootView.findViewById(R.id.layoutStrokePanel));
    }

    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityFreeStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFreeStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attaching is done by addView afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_free_style, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityFreeStyleBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
        return new ActivityFreeStyleBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) view);
    }

    /** The views of an included panel. */
    public static final class LayerPanel {
        /**
         * Public and final like the outer fields, so callers can use this field directly or go
         * through getRoot.
         */
        public final android.widget.FrameLayout root;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewLayer;

        private LayerPanel(android.widget.FrameLayout root) {
            this.root = root;
            // Searched only beneath this panel's root.
            this.recyclerViewLayer = root.findViewById(R.id.recyclerViewLayer);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        public static LayerPanel bind(View view) {
            // Casts the view the outer constructor found under R.id.layerPanel; a view of another
            // type throws ClassCastException.
            return new LayerPanel((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class StrokePanel {
        public final android.widget.FrameLayout root;
        public final android.widget.TextView buttonStrokeDone;
        public final android.widget.LinearLayout layoutStroke;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewBorderColors;
        /**
         * A Material Slider, whose value is a float; this binding sets no range or listener on it.
         */
        public final com.google.android.material.slider.Slider sliderStroke;
        public final android.widget.TextView textViewStrokeTitle;

        private StrokePanel(android.widget.FrameLayout root) {
            this.root = root;
            // Every lookup here starts at the panel root, so these views come from this panel
            // only.
            this.buttonStrokeDone = root.findViewById(R.id.buttonStrokeDone);
            this.layoutStroke = root.findViewById(R.id.layoutStroke);
            this.recyclerViewBorderColors = root.findViewById(R.id.recyclerViewBorderColors);
            this.sliderStroke = root.findViewById(R.id.sliderStroke);
            this.textViewStrokeTitle = root.findViewById(R.id.textViewStrokeTitle);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        public static StrokePanel bind(View view) {
            // Casts the view found under R.id.layoutStrokePanel; a view of another type throws
            // ClassCastException.
            return new StrokePanel((android.widget.FrameLayout) view);
        }
    }
}
