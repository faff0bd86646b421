/*
 * Drives the grid editor's tab-bar transition. animateTabSwitch slides the tab strip down and back
 * up, and when the upward slide starts it hides every option panel. It then re-shows and rewires
 * only the panels, adapter and toolbar title that match the current pickerSource mode. The class
 * also implements many selection and canvas callbacks and keeps canvas size, grid count and load
 * state in mutable fields. The switch needs binding, tabItemAdapter and imageFilterAdapter to be
 * assigned first, since reading a lateinit property before assignment throws.
 */
package com.welmero.instagrids.editing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import canvas.CanvasListener
import colors.ColorAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewKt
import com.xiaopo.flying.sticker.TextSticker
import adapters.FilterAdapter
import adapters.ImageFilterAdapter
import adapters.OverlayAdapter
import databinding.ActivityGridEditingBinding
import downloads.TemplateDownloader
import fonts.FontAdapter
import permissions.PermissionUtils
import tabs.TabAdapter
import tabs.ToolAdapter
import utils.EditMode
import utils.shouldShowToolbarTitle
import utils.toProgress
import utils.toPx

class GridEditingActivity : BaseActivity(), PermissionUtils.PermissionCallbacks,
        ToolAdapter.ToolSelectionListener, TabAdapter.TabSelectionListener,
        FilterAdapter.FilterSelectionListener, CanvasListener, OverlayAdapter.OverlaySelectionListener, View.OnClickListener,
        ImageFilterAdapter.ImageFilterSelectionListener, FontAdapter.FontSelectionListener, ColorAdapter.ColorSelectionListener,
        ColorPickerViewKt.ColorPickerCallback {

    private var gridCount        = 3
    /**
     * Both canvas sizes and the available height start at 0, so they hold no real size until they
     * are assigned.
     */
    private var canvasWidth      = 0
    private var canvasHeight     = 0
    private var availableHeightPx = 0
    private var imageLoaded      = false
    private var pendingCanvasWidthSteps = 0

    /**
     * Reading any of these lateinit properties before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationClass: ApplicationClass
    private lateinit var binding: ActivityGridEditingBinding
    private lateinit var tabItemAdapter:   ToolAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var adHelper:         TemplateDownloader

    /**
     * Only the COLOR branch of the tab switch sets this to true, and nothing here resets it.
     */
    private var readyFlag = false

    // =========================================================================
    // Animations
    // =========================================================================

    private fun animateTabSwitch() {
        // Moves the tab strip from its resting position down by 150 converted with toPx, over 260
        // ms, easing in and out.
        val slideDown = ObjectAnimator.ofFloat(binding.layoutTabs, View.TRANSLATION_Y, 0f, 150.toPx().toFloat()).apply {
            duration = 260; interpolator = AccelerateDecelerateInterpolator()
        }
        // Reverses the move. Its 260 ms start delay equals the slide-down duration, so it begins
        // as the strip reaches the bottom.
        val slideUp   = ObjectAnimator.ofFloat(binding.layoutTabs, View.TRANSLATION_Y, 150.toPx().toFloat(), 0f).apply {
            duration = 260; startDelay = 260; interpolator = AccelerateDecelerateInterpolator()
        }
        // Both animators are added with separate play calls and no ordering, so they start
        // together; the sequence comes only from slideUp's start delay.
        val set = AnimatorSet()
        set.play(slideDown)
        set.play(slideUp)
        set.start()
        // The mode-specific panel swap runs in slideUp's start callback, which ties the content
        // change to the second half of the motion rather than to the call itself.
        slideUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator)   {}
            override fun onAnimationEnd(animation: Animator)      {}
            override fun onAnimationRepeat(animation: Animator)   {}
            override fun onAnimationStart(animation: Animator) {
                // Every option panel is hidden first so that no panel from the previous mode stays
                // visible; each branch below re-shows only its own views. Recycler and option
                // containers become INVISIBLE and keep their space, while the sticker and filter
                // rows become GONE.
                binding.recyclerViewItems.visibility = View.INVISIBLE
                binding.imageOptions.layoutImageOptions.visibility = View.INVISIBLE
                binding.colorOptions.layoutColorOptions.visibility = View.INVISIBLE
                binding.layoutStickerTools.visibility = View.GONE
                binding.layoutStickerControls.visibility = View.GONE
                binding.layoutStickerActions.visibility = View.GONE
                binding.layoutFilterOptions.visibility = View.GONE
                when (pickerSource) {
                    EditMode.GRID -> {
                        // The title goes through v on the action bar, and the safe call skips it
                        // when supportActionBar is null.
                        supportActionBar?.v(getString(R.string.menu_grid))
                        tabItemAdapter.setMode(EditMode.GRID)
                        binding.recyclerViewItems.visibility = View.VISIBLE
                        binding.recyclerViewItems.adapter = tabItemAdapter
                        binding.cropView.cropImageView.setLock(false)
                        // tabIndex is treated as one-based, so tabIndex 1 selects adapter item 0.
                        tabItemAdapter.selectItem(tabIndex - 1)
                    }
                    EditMode.GALLERY -> {
                        supportActionBar?.v(getString(R.string.menu_image))
                        binding.imageOptions.layoutImageOptions.visibility = View.VISIBLE
                        binding.gridCanvasView.setOverlayBitmapItem(null)
                        binding.cropView.cropImageView.setLock(false)
                    }
                    EditMode.COLOR -> {
                        supportActionBar?.v(getString(R.string.menu_color))
                        binding.colorOptions.layoutColorOptions.visibility = View.VISIBLE
                        // The colour list is scrolled so the selected entry sits 20 pixels from
                        // the start, and the same position is then passed to u1.
                        binding.colorOptions.recyclerViewColors.adapter = colorAdapter
                        (binding.colorOptions.recyclerViewColors.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(colorAdapter.selectedPosition(), 20)
                        binding.colorOptions.recyclerViewColors.u1(colorAdapter.selectedPosition())
                        // Clears the canvas selection, re-enables taps and unlocks the canvas
                        // before the colour panel is used.
                        binding.gridCanvasView.clearSelection()
                        binding.gridCanvasView.setTapEnabled(true)
                        binding.gridCanvasView.setLock(false)
                        binding.colorOptions.seekBarOpacity.setEnabled(true)
                        // Opacity comes from the overlay item's alpha, mapped from the 0 to 255
                        // range with toProgress. When there is no item, the Elvis fallback sets
                        // progress to 70.
                        binding.gridCanvasView.getOverlayBitmapItem()?.let { item ->
                            binding.colorOptions.seekBarOpacity.progress = item.getAlpha().toProgress(0f, 255f)
                        } ?: binding.colorOptions.seekBarOpacity.setProgress(70)
                        // Set only here, after the colour panel and opacity slider have been
                        // prepared.
                        readyFlag = true
                    }
                    EditMode.FILTER -> {
                        supportActionBar?.v(getString(R.string.menu_filter))
                        binding.stickerViewGrid.J(false)
                        binding.layoutFilterOptions.visibility = View.VISIBLE
                        binding.recyclerViewItems.visibility = View.VISIBLE
                        binding.recyclerViewItems.adapter = imageFilterAdapter
                        (binding.recyclerViewItems.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(binding.gridCanvasView.getBackgroundFilterPosition(), 20)
                        binding.recyclerViewItems.u1(binding.gridCanvasView.getBackgroundFilterPosition())
                    }
                    EditMode.OVERlAY -> {
                        binding.colorOptions.layoutColorOptions.visibility = View.VISIBLE
                        supportActionBar?.v(getString(R.string.menu_overlay))
                        binding.stickerViewGrid.J(false)

                        // Overlay choices reuse the colour list container by swapping its adapter
                        // to overlayAdapter, so the COLOR branch has to put colorAdapter back,
                        // which it does.
                        binding.colorOptions.recyclerViewColors.adapter = overlayAdapter
                        (binding.colorOptions.recyclerViewColors.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(binding.gridCanvasView.getOverlayBitmapPosition(), 20)
                        binding.colorOptions.recyclerViewColors.u1(binding.gridCanvasView.getOverlayBitmapPosition())

                        // Position 0 counts as no overlay: opacity resets to 0 and the slider is
                        // disabled. Any other position shows the overlay's alpha on an enabled
                        // slider.
                        if (binding.gridCanvasView.getOverlayBitmapPosition() != 0) {
                            binding.colorOptions.seekBarOpacity.setProgress(
                                    binding.gridCanvasView.getOverlayAlpha().toProgress(0f, 255f))
                            binding.colorOptions.seekBarOpacity.setEnabled(true)
                        } else {
                            binding.colorOptions.seekBarOpacity.setProgress(0)
                            binding.colorOptions.seekBarOpacity.setEnabled(false)
                        }
                    }
                    EditMode.TEXT -> {
                        // The title is shown only when shouldShowToolbarTitle returns true;
                        // otherwise an empty string is set.
                        supportActionBar?.v(if (shouldShowToolbarTitle()) getString(R.string.menu_text) else "")
                        binding.recyclerViewItems.visibility = View.VISIBLE
                        binding.recyclerViewItems.adapter = tabItemAdapter
                        binding.layoutStickerTools.visibility = View.VISIBLE
                        binding.layoutStickerControls.visibility = View.VISIBLE
                        binding.layoutStickerActions.visibility = View.VISIBLE
                        binding.stickerViewGrid.J(false)
                        tabItemAdapter.setMode(EditMode.TEXT)
                        // Sticker selection is attempted only when no sticker is current, so an
                        // existing selection is kept.
                        if (binding.stickerViewGrid.getCurrentSticker() == null) {
                            // Pick existing text stickers; add a default one when there is none
                            var found = false
                            binding.stickerViewGrid.getStickers().forEach {
                                if (it is TextSticker) { binding.stickerViewGrid.I(it); found = true }
                            }
                            // The default text starts from an empty string with the bundled font
                            // asset path, and the last argument is true.
                            if (!found) addTextFromStrings("", "fonts/proxima_soft_semi_bold_1.otf", true)
                        }
                    }
                    // Shows the same panels as TEXT, but sets the title after them and never picks
                    // or adds a sticker.
                    EditMode.STICKER -> {
                        binding.recyclerViewItems.visibility = View.VISIBLE
                        binding.recyclerViewItems.adapter = tabItemAdapter
                        binding.layoutStickerTools.visibility = View.VISIBLE
                        binding.layoutStickerControls.visibility = View.VISIBLE
                        binding.layoutStickerActions.visibility = View.VISIBLE
                        supportActionBar?.v(if (shouldShowToolbarTitle()) getString(R.string.menu_sticker) else "")
                        binding.stickerViewGrid.J(false)
                        tabItemAdapter.setMode(EditMode.STICKER)
                    }
                    else -> {}
                }
            }
        })
    }

}
