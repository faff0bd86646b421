/*
 * Holds references to the grid editor's views, each found once by id, plus eight nested holders
 * for the panels included in that layout. inflate loads the layout and calls bind. bind casts the
 * root to ConstraintLayout. The constructor finds the top-level views first, then passes each
 * panel's root view to that panel's bind, whose constructor searches only inside that panel. The
 * holders share no state, and every field is final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.welmero.instagrids.R;

/** View binding over R.layout.activity_grid_editing (the grid editor). */
public final class ActivityGridEditingBinding {
    /**
     * Private and returned by getRoot; every other view here was found by searching beneath it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * These toolbar buttons are typed as plain View, so without a cast a caller reaches only View
     * members such as click listeners, enabled state and visibility.
     */
    public final android.view.View buttonSave;
    public final android.view.View buttonPreview;
    public final android.view.View buttonDuplicate;
    public final android.view.View buttonSendBackward;
    public final android.view.View buttonBringForward;
    /**
     * Two FrameLayout containers found at screen level; this binding adds nothing to them.
     */
    public final android.widget.FrameLayout layoutBottomBar;
    public final android.widget.FrameLayout layoutCanvasGrid;
    /**
     * Views from the app's overlay package and from the sticker and uCrop libraries are declared
     * by full class name. The layout must use exactly these classes, or the generic findViewById
     * assignment throws ClassCastException.
     */
    public final com.welmero.instagrids.support.view.overlaysticker.OverlayParentView overlayParentView;
    public final com.xiaopo.flying.sticker.StickerView stickerView;
    public final com.yalantis.ucrop.view.UCropView ucropView;
    /**
     * A plain View, found by id like the others; this binding attaches no listener to it.
     */
    public final android.view.View viewTouchArea;
    /**
     * Two separate RecyclerViews. This binding sets no adapter or layout manager on either, and a
     * RecyclerView without a layout manager shows nothing.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTabs;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTabItems;
    public final android.view.View viewShadowUpSide1;
    /**
     * The panels are holders rather than flat fields because several of them reuse an id.
     * buttonClose, for example, appears in four panels, and a search from the screen root returns
     * only the first match in the tree.
     */
    public final LayoutGallery layoutGallery;
    public final LayoutOverlayColor layoutOverlayColor;
    public final LayoutOverlayOptions layoutOverlayOptions;
    public final LayoutLayers layoutLayers;
    public final LayoutTextFont layoutTextFont;
    public final LayoutTextColor layoutTextColor;
    public final LayoutTextStroke layoutTextStroke;
    public final LayoutTextProperty layoutTextProperty;

    /**
     * Every lookup runs once, here; an id missing from the layout leaves its field null instead of
     * failing at this point.
     */
    private ActivityGridEditingBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.buttonSave = rootView.findViewById(R.id.buttonSave);
        this.buttonPreview = rootView.findViewById(R.id.buttonPreview);
        this.buttonDuplicate = rootView.findViewById(R.id.buttonDuplicate);
        this.buttonSendBackward = rootView.findViewById(R.id.buttonSendBackward);
        this.buttonBringForward = rootView.findViewById(R.id.buttonBringForward);
        this.layoutBottomBar = rootView.findViewById(R.id.layoutBottomBar);
        this.layoutCanvasGrid = rootView.findViewById(R.id.layoutCanvasGrid);
        this.overlayParentView = rootView.findViewById(R.id.overlayParentView);
        this.stickerView = rootView.findViewById(R.id.stickerView);
        this.ucropView = rootView.findViewById(R.id.ucropView);
        this.viewTouchArea = rootView.findViewById(R.id.viewTouchArea);
        this.recyclerViewTabs = rootView.findViewById(R.id.recyclerViewTabs);
        this.recyclerViewTabItems = rootView.findViewById(R.id.recyclerViewTabItems);
        this.viewShadowUpSide1 = rootView.findViewById(R.id.viewShadowUpSide1);
        // Each panel id must exist and name a FrameLayout. A null view reaches the panel
        // constructor, whose first findViewById throws NullPointerException, and a view of any
        // other type fails the cast in bind.
        this.layoutGallery = LayoutGallery.bind(rootView.findViewById(R.id.layoutGallery));
        this.layoutOverlayColor = LayoutOverlayColor.bind(rootView.findViewById(R.id.layoutOverlayColor));
        this.layoutOverlayOptions = LayoutOverlayOptions.bind(rootView.findViewById(R.id.layoutOverlayOptions));
        this.layoutLayers = LayoutLayers.bind(rootView.findViewById(R.id.layoutLayers));
        this.layoutTextFont = LayoutTextFont.bind(rootView.findViewById(R.id.layoutTextFont));
        this.layoutTextColor = LayoutTextColor.bind(rootView.findViewById(R.id.layoutTextColor));
        this.layoutTextStroke = LayoutTextStroke.bind(rootView.findViewById(R.id.layoutTextStroke));
        this.layoutTextProperty = LayoutTextProperty.bind(rootView.findViewById(R.id.layoutTextProperty));
    }

    /**
     * The view that bind was given. After inflate without attaching, this is the view to place on
     * screen.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and nothing is
     * attached.
     */
    public static ActivityGridEditingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGridEditingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent;
        // addView attaches it by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_grid_editing, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityGridEditingBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityGridEditingBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }

    /** The views of an included panel. */
    public static final class LayoutGallery {
        /**
         * The included panel's top view; the fields below are searched only beneath it.
         */
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutGalleryOptions;
        /**
         * Typed as plain View, like the outer toolbar buttons, so only View members are reachable
         * without a cast.
         */
        public final android.view.View buttonAddImage;
        public final android.view.View buttonLayers;
        public final android.view.View buttonEditImage;

        private LayoutGallery(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutGalleryOptions = root.findViewById(R.id.layoutGalleryOptions);
            this.buttonAddImage = root.findViewById(R.id.buttonAddImage);
            this.buttonLayers = root.findViewById(R.id.buttonLayers);
            this.buttonEditImage = root.findViewById(R.id.buttonEditImage);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutGallery; a view of another type throws
         * ClassCastException.
         */
        public static LayoutGallery bind(View view) {
            return new LayoutGallery((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutOverlayColor {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutColorOptions;
        /**
         * Found within this panel only, so a view with the same id elsewhere on the screen is
         * never returned here.
         */
        public final androidx.recyclerview.widget.RecyclerView recyclerViewColors;
        /**
         * A Material Slider, whose value is a float; this binding sets no range or listener on it.
         */
        public final com.google.android.material.slider.Slider sliderAlpha;

        private LayoutOverlayColor(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutColorOptions = root.findViewById(R.id.layoutColorOptions);
            this.recyclerViewColors = root.findViewById(R.id.recyclerViewColors);
            this.sliderAlpha = root.findViewById(R.id.sliderAlpha);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutOverlayColor; any type other than FrameLayout
         * throws ClassCastException.
         */
        public static LayoutOverlayColor bind(View view) {
            return new LayoutOverlayColor((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutOverlayOptions {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutOverlayButton;
        /**
         * Cancel and done are plain Views, while textHint is a TextView, so its text can be set
         * without a cast.
         */
        public final android.view.View buttonCancel;
        public final android.view.View buttonDone;
        public final android.widget.TextView textHint;

        private LayoutOverlayOptions(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutOverlayButton = root.findViewById(R.id.layoutOverlayButton);
            this.buttonCancel = root.findViewById(R.id.buttonCancel);
            this.buttonDone = root.findViewById(R.id.buttonDone);
            this.textHint = root.findViewById(R.id.textHint);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutOverlayOptions to FrameLayout, as every panel's
         * bind does.
         */
        public static LayoutOverlayOptions bind(View view) {
            return new LayoutOverlayOptions((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutLayers {
        /**
         * A panel whose only child field is the layer list; it is bound the same way as the other
         * panels.
         */
        public final android.widget.FrameLayout root;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewLayer;

        private LayoutLayers(android.widget.FrameLayout root) {
            this.root = root;
            // Searched from this panel's root, not from the whole screen.
            this.recyclerViewLayer = root.findViewById(R.id.recyclerViewLayer);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutLayers; a view of another type throws
         * ClassCastException.
         */
        public static LayoutLayers bind(View view) {
            return new LayoutLayers((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutTextFont {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutFont;
        /**
         * One of four fields named buttonClose (font, colour, stroke and property panels). Because
         * each holder searches from its own root, each field holds its own panel's close button.
         */
        public final android.view.View buttonClose;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewFont;

        private LayoutTextFont(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutFont = root.findViewById(R.id.layoutFont);
            this.buttonClose = root.findViewById(R.id.buttonClose);
            this.recyclerViewFont = root.findViewById(R.id.recyclerViewFont);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutTextFont to FrameLayout.
         */
        public static LayoutTextFont bind(View view) {
            return new LayoutTextFont((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutTextColor {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutColor;
        public final android.view.View buttonClose;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewColor;
        /**
         * A float-valued Material Slider; this binding sets no range or listener on it.
         */
        public final com.google.android.material.slider.Slider sliderOpacity;

        private LayoutTextColor(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutColor = root.findViewById(R.id.layoutColor);
            this.buttonClose = root.findViewById(R.id.buttonClose);
            this.recyclerViewColor = root.findViewById(R.id.recyclerViewColor);
            this.sliderOpacity = root.findViewById(R.id.sliderOpacity);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutTextColor to FrameLayout.
         */
        public static LayoutTextColor bind(View view) {
            return new LayoutTextColor((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutTextStroke {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutStroke;
        public final android.view.View buttonClose;
        public final androidx.recyclerview.widget.RecyclerView recyclerViewStroke;
        /**
         * Found only inside the text stroke panel, so this field never refers to a view with the
         * same id in another panel.
         */
        public final com.google.android.material.slider.Slider sliderStroke;

        private LayoutTextStroke(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutStroke = root.findViewById(R.id.layoutStroke);
            this.buttonClose = root.findViewById(R.id.buttonClose);
            this.recyclerViewStroke = root.findViewById(R.id.recyclerViewStroke);
            this.sliderStroke = root.findViewById(R.id.sliderStroke);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutTextStroke to FrameLayout.
         */
        public static LayoutTextStroke bind(View view) {
            return new LayoutTextStroke((android.widget.FrameLayout) view);
        }
    }

    /** The views of an included panel. */
    public static final class LayoutTextProperty {
        public final android.widget.FrameLayout root;
        public final android.widget.LinearLayout layoutProperty;
        public final android.view.View buttonClose;
        /**
         * The toggle group and its three alignment buttons are separate fields, so a caller can
         * listen on the group or change one button directly; this binding links none of them.
         */
        public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupAlignment;
        public final com.google.android.material.button.MaterialButton buttonAlignLeft;
        public final com.google.android.material.button.MaterialButton buttonAlignCenter;
        public final com.google.android.material.button.MaterialButton buttonAlignRight;
        /**
         * Two float-valued Material Sliders; no range or listener is set on them here.
         */
        public final com.google.android.material.slider.Slider sliderLetterSpacing;
        public final com.google.android.material.slider.Slider sliderLineSpacing;
        public final android.widget.LinearLayout layoutSpacing;

        private LayoutTextProperty(android.widget.FrameLayout root) {
            this.root = root;
            this.layoutProperty = root.findViewById(R.id.layoutProperty);
            this.buttonClose = root.findViewById(R.id.buttonClose);
            this.toggleGroupAlignment = root.findViewById(R.id.toggleGroupAlignment);
            this.buttonAlignLeft = root.findViewById(R.id.buttonAlignLeft);
            this.buttonAlignCenter = root.findViewById(R.id.buttonAlignCenter);
            this.buttonAlignRight = root.findViewById(R.id.buttonAlignRight);
            this.sliderLetterSpacing = root.findViewById(R.id.sliderLetterSpacing);
            this.sliderLineSpacing = root.findViewById(R.id.sliderLineSpacing);
            // Looked up last, but order does not matter because each findViewById call is
            // independent.
            this.layoutSpacing = root.findViewById(R.id.layoutSpacing);
        }

        public android.widget.FrameLayout getRoot() {
            return root;
        }

        /**
         * Casts the view found under R.id.layoutTextProperty; a view of another type throws
         * ClassCastException.
         */
        public static LayoutTextProperty bind(View view) {
            return new LayoutTextProperty((android.widget.FrameLayout) view);
        }
    }
}
