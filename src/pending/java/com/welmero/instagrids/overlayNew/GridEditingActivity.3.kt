/*
 * Animates the editor's bottom tab panel on a tab switch and rebuilds its contents halfway
 * through. animateTabSwitch slides layoutTabs down by 120.toPx() pixels while fading the title
 * out. It then slides the panel back and fades the title in after a 260 ms delay, so a switch
 * takes about 520 ms. A listener on the slide-in animator first resets the shared widgets: opacity
 * seek bar, gallery layout and overlay action rows. Then, keyed on currentTab, it picks the title,
 * adapter and editor-view state, so the swap happens while the panel sits at its lowest point.
 */
package com.welmero.instagrids.overlayNew

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.ImageStorage.EditorTab
import com.welmero.instagrids.utils.toProgress
import com.welmero.instagrids.utils.toPx
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import photo.grid.editor.adapter.BackgroundAdapter
import photo.grid.editor.adapter.ColorAdapter
import photo.grid.editor.adapter.FilterAdapter
import photo.grid.editor.adapter.FilterAdapter2
import photo.grid.editor.adapter.FontAdapter
import photo.grid.editor.adapter.GridAdapter
import photo.grid.editor.adapter.StrokeAdapter
import photo.grid.editor.adapter.TabAdapter
import photo.grid.editor.databinding.EditingBinding
import photo.grid.editor.model.TemplateItem
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implementing these listener interfaces lets the activity itself be the callback target for the
 * adapters, the permission library and the colour picker.
 */
class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, GridAdapter.Listener,
    TabAdapter.Listener, LayerAdapter.Listener, FilterAdapter2.Listener, View.OnClickListener,
    FilterAdapter.Listener,
    FontAdapter.Listener,
    ColorAdapter.Listener,
    StrokeAdapter.Listener,
    BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {
    private lateinit var applicationClass: ApplicationClass
    private var imagePath: String? = null
    private var hasPendingChange = false
    private var gridSpacing: Int = 0

    private var columnCount=3
    private var gridRowIndex=0

    /**
     * Both stay null until assigned, so any reader has to handle the unset case.
     */
    private var gridSizes:IntArray?=null
    private var templateLists:ArrayList<TemplateItem>?=null

    private var rowCount = 0
    private var cropRatio = 0
    private var colorIndex=0
    /**
     * The COLOR branch reads colorAdapter, so it must be assigned before a switch to that tab;
     * reading any lateinit field here before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var stickerCategoryAdapter:StrokeAdapter

    private lateinit var tabAdapter: TabAdapter
    /**
     * The FILTER branch reads this adapter, so it has the same assign-before-use rule.
     */
    private lateinit var imageFilterAdapter: FilterAdapter

    /**
     * Every view this animation touches comes through binding, so it must be inflated before
     * animateTabSwitch is first called.
     */
    private lateinit var binding: EditingBinding

    private var selectedStickerText:String? =null

    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var layerAdapter: LayerAdapter


    /**
     * Set currentTab before calling this, because the branch is chosen when slide-in starts, 260
     * ms later, not when the call is made. Each call builds fresh animators and a fresh listener.
     */
    private fun animateTabSwitch() {
        // Slide the tab panel out
        val slideOut = ObjectAnimator.ofFloat(binding.layoutTabs, View.TRANSLATION_Y, 0f, 120.toPx().toFloat())
        // 260 ms equals the startDelay of slideIn and textFadeIn, so the second phase begins just
        // as this one ends.
        slideOut.duration = 260
        slideOut.interpolator = AccelerateDecelerateInterpolator()

        // Slide the tab panel back in
        val slideIn = ObjectAnimator.ofFloat(binding.layoutTabs, View.TRANSLATION_Y, 120.toPx().toFloat(), 0f)
        slideIn.duration = 260
        slideIn.startDelay = 260 // Start after slide out
        slideIn.interpolator = AccelerateDecelerateInterpolator()

// Fade out text over 260ms
        val textFadeOut = ObjectAnimator.ofFloat(binding.textViewTabTitle, View.ALPHA, 1f, 0f)
        textFadeOut.duration = 260
        textFadeOut.interpolator = AccelerateDecelerateInterpolator()

// Fade in text with a 260ms delay
        val textFadeIn = ObjectAnimator.ofFloat(binding.textViewTabTitle, View.ALPHA, 0f, 1f)
        textFadeIn.duration = 260
        textFadeIn.startDelay = 260 // Wait for slideOut to finish
        textFadeIn.interpolator = AccelerateDecelerateInterpolator()


        // Combine animations
        val animatorSet = AnimatorSet()
       // Each play().with() pair starts together at time zero, and the second pair is held back
       // only by its own startDelay. That is how the two phases are sequenced, without
       // play().before().
       animatorSet.play(slideOut).with(textFadeOut)
       animatorSet.play(slideIn).with(textFadeIn)
        animatorSet.start()

        // Change the panel contents when the slide in starts
        slideIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Reset the panel, then fill it for the selected tab
                binding.seekBarOpacity.visibility= View.INVISIBLE
                binding.opacityLabel.visibility= View.INVISIBLE

                 // These defaults are restored on every switch, so each branch only changes what
                 // differs. GALLERY is the only branch that hides the list again.
                 binding.recyclerViewTabItems.visibility= View.VISIBLE
                    binding.layoutGallery.visibility= View.GONE

                // Only the TEXT and STICKER branches show these three action rows again.
                binding.overlayActionsStart.visibility=View.GONE
                                        binding.overlayActionsMiddle.visibility=View.GONE
                                        binding.overlayActionsEnd.visibility=View.GONE
                // A tab with no branch falls into the empty else and keeps the reset state, with
                // the previous adapter and title still in place.
                when(currentTab){
                    EditorTab.GRID->{

                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_grid))
                        // GRID, EFFECT, TEXT and STICKER share tabItemAdapter. setTabType runs
                        // before setAdapter, so the list is attached with its type already set.
                        tabItemAdapter.setTabType(EditorTab.GRID)

                        binding.recyclerViewTabItems.setAdapter(tabItemAdapter)

                        // GRID and GALLERY both unlock the crop view. COLOR instead unlocks
                        // overlayEditorView.
                        binding.cropLayout.getCropImageView().setLock(false);
                    }
                    EditorTab.GALLERY->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_image))
                        binding.recyclerViewTabItems.visibility=View.INVISIBLE
                        binding.layoutGallery.visibility=View.VISIBLE
                        // Entering the gallery passes null as the overlay item. When COLOR is
                        // shown later without a new item, its seek bar falls back to the default
                        // progress.
                        binding.overlayEditorView.setOverlayBitmapItem(null)
                        binding.cropLayout.getCropImageView().setLock(false);
                    }
                    EditorTab.COLOR->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_color))
                        // COLOR, FILTER and OVERlAY each pass their own selected index to z2 and
                        // t1 after setting the adapter. The index comes from a different source in
                        // each tab.
                        binding.recyclerViewTabItems.setAdapter(colorAdapter)
                        (binding.recyclerViewTabItems.getLayoutManager() as LinearLayoutManager).z2(
                            colorAdapter.getSelectedPosition(),20)
                        binding.recyclerViewTabItems.t1( colorAdapter.getSelectedPosition());
                        binding.overlayEditorView.refreshOverlay();
                        binding.overlayEditorView.setTapEnabled(true);
                        binding.overlayEditorView.setLock(false);

                        binding.seekBarOpacity.setVisibility(View.VISIBLE)
                        binding.opacityLabel.setVisibility(View.VISIBLE)

                        val item = binding.overlayEditorView.getOverlayBitmapItem()
                        // 70 is the fallback progress when there is no overlay item. Otherwise the
                        // item's alpha, on a 0 to 255 scale, is converted with toProgress.
                        var progress=70;
                        if (item != null) {
                            progress = item.getAlpha().toProgress(
                                0f,
                                255f
                            )
                        }
                        binding.seekBarOpacity.setProgress(progress)
                        // COLOR is the only branch that calls setColorPanelVisible.
                        setColorPanelVisible(true)


                    }
                    EditorTab.FILTER->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_filter))
                        // FILTER, EFFECT, OVERlAY, TEXT and STICKER hide the sticker controls.
                        // GRID, GALLERY and COLOR leave them as they were.
                        binding.stickerView.setShowControls(false);
                        binding.recyclerViewTabItems.setAdapter( imageFilterAdapter);
                        (binding.recyclerViewTabItems.getLayoutManager() as LinearLayoutManager).z2(
                            binding.overlayEditorView.getBackgroundFilterPosition(),20
                        );
                        binding.recyclerViewTabItems.t1(binding.overlayEditorView.getBackgroundFilterPosition());

                    }
                    EditorTab.EFFECT->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_effect))
                        binding.stickerView.setShowControls(false);
                        tabItemAdapter.setTabType(EditorTab.EFFECT);
                        binding.recyclerViewTabItems.setAdapter(tabItemAdapter);

                    }
                    EditorTab.OVERlAY->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_overlay))
                        binding.stickerView.setShowControls(false);
                        binding.recyclerViewTabItems.setAdapter(overlayAdapter);
                        (binding.recyclerViewTabItems.getLayoutManager() as LinearLayoutManager).z2(
                            binding.overlayEditorView.getOverlayBitmapPosition(), 20
                        )
                        binding.recyclerViewTabItems.t1( binding.overlayEditorView.getOverlayBitmapPosition())
                        // At position 0 the seek bar and label keep the INVISIBLE state from the
                        // reset. Any other position shows them, preset from getOverlayAlpha on the
                        // 0 to 255 scale.
                        if ( binding.overlayEditorView.getOverlayBitmapPosition() != 0) {
                            binding.seekBarOpacity.setProgress(
                                binding.overlayEditorView.getOverlayAlpha().toProgress(
                                    0f, 255f
                                )
                            )
                            binding.seekBarOpacity.setVisibility(View.VISIBLE)
                            binding.opacityLabel.setVisibility(View.VISIBLE)
                        }


                    }
                    EditorTab.TEXT->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_text))
                        binding.stickerView.setShowControls(false);
                        tabItemAdapter.setTabType(EditorTab.TEXT);
                        binding.recyclerViewTabItems.setAdapter(tabItemAdapter);

                        // TEXT and STICKER are the only tabs that bring back these action rows
                        // after the reset hid them.
                        binding.overlayActionsStart.visibility=View.VISIBLE
                        binding.overlayActionsMiddle.visibility=View.VISIBLE
                        binding.overlayActionsEnd.visibility=View.VISIBLE
                    }
                    EditorTab.STICKER->{
                        binding.textViewTabTitle.setText(resources.getString(R.string.menu_sticker))
                        binding.stickerView.setShowControls(false);
                        tabItemAdapter.setTabType(EditorTab.STICKER);
                        binding.recyclerViewTabItems.setAdapter(tabItemAdapter);
                        binding.overlayActionsStart.visibility=View.VISIBLE
                        binding.overlayActionsMiddle.visibility=View.VISIBLE
                        binding.overlayActionsEnd.visibility=View.VISIBLE
                    }
                    else->{

                    }
                }

            }

            // Only the start callback does any work; Animator.AnimatorListener requires these
            // three to be implemented.
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
