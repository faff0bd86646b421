/*
 * Routes touches from the editor layout and sticker view to the sticker, crop or overlay view,
 * chosen by the current tab and each view's lock state, and handles callbacks from the tool,
 * color, layer, overlay and font adapters. currentTab and activeTabIndex are the shared state:
 * onTabSelected sets currentTab and locks both the crop and overlay views, and the touch listener
 * and onColorSelected read that state to pick a target. onImageAdded and onOverlayUpdated keep the
 * layer adapter's list and the overlay view's bitmap list in step, copying in opposite directions.
 */
package com.welmero.instagrids.editing

import android.annotation.SuppressLint
import android.text.Layout
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewKt
import com.xiaopo.flying.sticker.TextSticker
import d9.TextStyleBuilder
import d9.TypefaceLoader
import p8.ViewUtils
import q8.EditMode
import q8.StickerModes
import s7.BaseActivity
import u7.ColorAdapter
import ub.PermissionUtils
import v7.ActivityGridEditingBinding
import w7.FilterAdapter
import w7.ImageFilterAdapter
import w7.OverlayAdapter
import w8.alignmentButtonListener
import x7.FontAdapter
import x8.TabAdapter
import x8.ToolAdapter
import x9.l_2

class GridEditingActivity : BaseActivity(), PermissionUtils.PermissionCallbacks,
    ToolAdapter.ToolSelectionListener,
    TabAdapter.TabSelectionListener, FilterAdapter.FilterSelectionListener,
    alignmentButtonListener, OverlayAdapter.OverlayListener,
    View.OnClickListener, ImageFilterAdapter.FilterListener, FontAdapter.FontSelectionListener,
    ColorAdapter.ColorSelectionListener, ColorPickerViewKt.OnColorChangedListener {
    private var bottomBarHeightPx: Int = 0
    private lateinit var tabAdapter: TabAdapter
    private lateinit var tabItemAdapter: ToolAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var overlayAdapter: OverlayAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var layerAdapter: FilterAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var applicationClass: ApplicationClass
    private lateinit var binding: ActivityGridEditingBinding
    private var imageLoaded: Boolean = false

    private var canvasWidth = 0
    private var canvasHeight = 0
    private var gridCount = 3
    private var defaultGridCount = 3
    /**
     * Written only by onTabSelected, and read by the touch listener and onColorSelected to decide
     * where input and colors go.
     */
    private var currentTab = EditMode.NONE
    /**
     * Compared against the StickerModes.modeIds ids to pick which text or sticker color branch
     * runs.
     */
    private var activeTabIndex: Int = StickerModes.modeIds.defaultId()

    /**
     * Any exception thrown while forwarding an event is printed and swallowed, so a failing target
     * view cannot break the gesture stream.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createTouchListener(): View.OnTouchListener =
        View.OnTouchListener { _, e: MotionEvent ->
            try {
                when (currentTab) {
                    // Sticker-based tabs forward events only while at least one sticker exists.
                    EditMode.FILTER, EditMode.OVERlAY, EditMode.TEXT, EditMode.STICKER -> {
                        if (binding.stickerView.getStickerCount() > 0) {
                            binding.stickerView.onTouchEvent(e)
                        }
                    }

                    // In GRID the crop image view receives touches only while it is unlocked, so a
                    // tab switch, which locks it, stops image panning until something unlocks it.
                    EditMode.GRID -> {
                        if (!binding.cropView.getCropImageView().isLock()) {
                            binding.cropView.getCropImageView().onTouchEvent(e)
                        }
                    }

                    EditMode.GALLERY -> {
                        if (binding.cropView.getCropImageView().isLock()) {
                            // While the image is locked, touches go to the overlays
                            if (overlayAdapter.itemCount > 1 && !binding.overlayView.isTouchLocked()) {
                                binding.overlayView.onTouchEvent(e)
                            }
                        } else {
                            binding.cropView.getCropImageView().onTouchEvent(e)
                        }
                    }

                    EditMode.COLOR -> {
                        if (!binding.overlayView.isTouchLocked()) {
                            binding.overlayView.onTouchEvent(e)
                        }
                    }

                    else -> {}
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Always returns true, so every event is consumed, even when no branch forwarded it.
            true
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        try {
            // Each view gets its own listener instance, but both dispatch on the same currentTab.
            binding.layoutEditor.setOnTouchListener(createTouchListener())
            binding.stickerView.setOnTouchListener(createTouchListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onColorSelected(position: Int, color: String) {
        // Branches are tested in order and only the first match runs.
        when {
            currentTab == EditMode.COLOR -> {
                binding.overlayView.getOverlayBitmapItem()?.let { item ->
                    item.applyColor(position)
                    binding.overlayView.invalidate()
                }
            }

            // This branch catches every TEXT state except the text-color one, then continues only
            // for the stroke id.
            currentTab == EditMode.TEXT && activeTabIndex != StickerModes.modeIds.textColorId() -> {
                if (activeTabIndex != StickerModes.modeIds.textStrokeId()) return
                if (binding.stickerView.getStickerCount() <= 0) return

                val sticker = binding.stickerView.getCurrentSticker() as? TextSticker
                    ?: return

                binding.textOptions.seekBarStroke.setEnabled(true)
                sticker.S(color)

                // When K() returns 0, T(2f) is called and the bar is set to 40, which is 2 times
                // the factor of 20 used below. Otherwise K() of 1.5, for example, gives progress
                // 30.
                if ((sticker.K() == 0f)) {
                    sticker.T(2f)
                    binding.textOptions.seekBarStroke.setProgress(40)
                } else {
                    val progressValue = (sticker.K() * 20).toInt()
                    binding.textOptions.seekBarStroke.setProgress(progressValue)
                }

                binding.stickerView.invalidate()
            }

            currentTab == EditMode.STICKER && activeTabIndex == StickerModes.modeIds.stickerColorId() -> {
                if (binding.stickerView.getStickerCount() <= 0) return
                // Only a current sticker of type b_2 takes the color.
                if (binding.stickerView.getCurrentSticker() !is com.xiaopo.flying.sticker.b_2) return
                binding.stickerView.setColor(color)
            }

            currentTab == EditMode.TEXT && activeTabIndex == StickerModes.modeIds.textColorId() -> {
                if (binding.stickerView.getStickerCount() <= 0) return
                if (binding.stickerView.getCurrentSticker() !is TextSticker) return
                binding.stickerView.setColor(color)
            }
        }
    }

    override fun onImageAdded(path: String?) {
        // A null path is ignored. Otherwise the layer adapter's list is cleared and refilled from
        // l_2.u of the overlay view's list, so the layers mirror the overlays after each add.
        if (path != null) {
            binding.overlayView.addOverlay(path)
            val newList = l_2.u(
                binding.overlayView.getOverlayBitmapList()
            )
            layerAdapter.getLayerList().clear()
            layerAdapter.getLayerList().addAll(newList)
            layerAdapter.notifyDataSetChanged()
        }
    }

    override fun onOverlayUpdated(path: String?, overlayIndex: Int) {
        if (path != null) {
            // Both views are locked first, then exactly one is unlocked. An index of -1 unlocks
            // the crop image view, and any other index unlocks the overlay view and updates it
            // with the path.
            binding.cropView.getCropImageView().setLock(true)
            binding.overlayView.setLock(true)
            if (overlayIndex == -1) {
                binding.cropView.getCropImageView().setLock(false)
            } else {
                binding.overlayView.setLock(false)
                binding.overlayView.updateOverlay(path)
            }
            // Copying in this direction makes the overlay view adopt the layer adapter's current
            // order.
            binding.overlayView.setOverlayBitmapList(
                ArrayList(l_2.u(layerAdapter.getLayerList()))
            )
            binding.overlayView.invalidate()

            supportActionBar?.v(getString(com.welmero.instagrids.R.string.menu_image))
            binding.layoutBottomBar.setVisibility(View.VISIBLE)
            binding.layoutMenu.setVisibility(View.VISIBLE)

            // Once the update is applied, the layer list is hidden and the bottom bar and menu are
            // shown again.
            val recyclerView: RecyclerView = binding.layer.recyclerViewLayer
            ViewUtils.hide(recyclerView)
        }
    }

    override fun onTabSelected(tab: EditMode, position: Int) {
        // The scroll is posted before the early return, so reselecting the current tab still
        // scrolls to it.
        binding.recyclerViewTab.post { binding.recyclerViewTab.smoothScrollToPosition(position) }
        if (currentTab === tab) return
        currentTab = tab

        // Every real tab change resets the editor: both views are locked, taps are disabled and
        // any overlay selection is cleared before the transition animation.
        binding.overlayView.setLock(true)
        binding.cropView.getCropImageView().setLock(true)
        binding.stickerView.I(null)
        binding.stickerView.J(true)
        binding.overlayView.setTapEnabled(false)
        binding.overlayView.clearSelection()

        animateTabSwitch()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A null view holder is ignored.
        viewHolder?.let {
            itemTouchHelper.startDrag(it)
        }
    }

    override fun onFontChanged(fontPath: String?, position: Int) {
        // u1(position) runs even when there is no sticker to restyle.
        binding.font.recyclerViewFont.u1(position)

        if (binding.stickerView.getStickerCount() <= 0) return
        val sticker = binding.stickerView.getCurrentSticker()

        if (sticker !is TextSticker) return
        // E() must be non-null here. The three Layout.Alignment values map to LEFT, CENTER and
        // RIGHT for TextStyleBuilder.
        val existingAlignment = sticker.E()!!
        val alignmentString = when (existingAlignment) {
            Layout.Alignment.ALIGN_NORMAL ->  "LEFT"

            Layout.Alignment.ALIGN_CENTER -> "CENTER"

            Layout.Alignment.ALIGN_OPPOSITE -> "RIGHT"
        }
        val existingText = sticker.L()
        // The style is rebuilt from the sticker's own text with a fixed size of 30f, and fontPath
        // must be non-null at this point.
        val newStyle = TextStyleBuilder.build(
            existingText,
            30f,
            TypefaceLoader.load(applicationClass, fontPath!!),
            alignmentString,
            sticker.I(),
            sticker.H()
        )
        // The font path is stored on the sticker together with the new style, and the view is
        // redrawn so the change shows at once.
        sticker.P(newStyle)
        sticker.a0(fontPath)
        binding.stickerView.invalidate()
    }

}
