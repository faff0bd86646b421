package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Color
import android.text.Layout
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.ImageStorage.EditorTab
import com.welmero.instagrids.utils.ImageStorage.LayoutMode
import com.welmero.instagrids.utils.toProgress
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.d_2
import com.xiaopo.flying.sticker.g_2
import com.xiaopo.flying.sticker.j_2
import editor.grid.ui.adapter.BackgroundAdapter
import editor.grid.ui.adapter.ColorAdapter
import editor.grid.ui.adapter.FilterAdapter
import editor.grid.ui.adapter.FontAdapter
import editor.grid.ui.adapter.FrameAdapter
import editor.grid.ui.adapter.GridAdapter
import editor.grid.ui.adapter.ShapeAdapter
import editor.grid.ui.adapter.StickerAdapter
import editor.grid.ui.adapter.TabAdapter
import pub.devrel.easypermissions.EasyPermissions

class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, FrameAdapter.Listener,
    TabAdapter.Listener, StickerAdapter.Listener, FilterAdapter.Listener, View.OnClickListener,
    GridAdapter.Listener, FontAdapter.Listener, ColorAdapter.Listener, ShapeAdapter.Listener,
    BackgroundAdapter.Listener, ColorPickerViewKt.OnColorPickedListener {

    private var isEdited = false
    private lateinit var tabAdapter: TabAdapter
    private lateinit var frameAdapter: FrameAdapter
    private lateinit var gridAdapter: GridAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var shapeAdapter: ShapeAdapter
    private lateinit var backgroundAdapter: BackgroundAdapter
    private lateinit var stickerAdapter: StickerAdapter
    private var selectedOverlay = 0
    private var isReady = false
    private var imagePath: String? = null
    private var imageWidth = 0
    private var imageHeight = 0
    private var rowCount = 0
    private var columnCount = 3
    private var splitPoints: IntArray? = null
    private var selectedFilter = 0
    private var selectedFrame = 0
    private var currentTab: EditorTab? = null
    private var selectedTextOption = 0
    private var outputPath: String? = null
    private val pickImageLauncher: ActivityResultLauncher<Intent>
    private val editImageLauncher: ActivityResultLauncher<Intent>

    // Applies a picked colour to the overlay, or opens the colour picker for the "picker" item.
    private inner class OverlayColorListener : ColorAdapter.Listener {
        override fun onColorSelected(position: Int, color: String) {
            // "picker" opens the colour picker instead of applying a colour. It starts from the
            // overlay's current colour, or from the adapter's selected colour when there is no
            // overlay item.
            if (color.contentEquals("picker")) {
                showColorPicker(
                    if (binding.overlayView.overlayBitmapItem != null) binding.overlayView.overlayBitmapItem!!.color
                    else colorAdapter.getColor(colorAdapter.selectedPosition)
                )
            } else {
                binding.overlayColorRecycler.t1(position)
                if (binding.overlayView.overlayBitmapItem != null) {
                    // The chosen swatch is always applied at full alpha (255).
                    binding.overlayView.overlayBitmapItem!!.color = colorAdapter.getColorWithAlpha(255, position)
                    binding.overlayView.invalidate()
                }
            }
        }
    }

    // Switches to the text or sticker tab when a sticker is touched and syncs the option panels with it.
    private inner class StickerListener : StickerView.c {
        /**
         * Nothing to do for this callback.
         */
        override fun a(sticker: g_2) {
        }

        override fun b(sticker: g_2) {
            if (sticker is j_2) {
                // When the text tab is already open, this returns before G(sticker), so tabs and
                // panels are not rebuilt on every touch.
                if (currentTab == EditorTab.TEXT) return
                closeOpenPanels()
                // The tab index passed to onTabSelected and tabAdapter.select must be the same so
                // the strip and the panel agree: 5 is text and 6 is sticker.
                onTabSelected(EditorTab.TEXT, 5)
                tabAdapter.select(5)
            } else {
                // Stickers that are neither j_2 nor d_2 are ignored.
                if (sticker !is d_2) return
                if (currentTab == EditorTab.STICKER) return
                closeOpenPanels()
                onTabSelected(EditorTab.STICKER, 6)
                tabAdapter.select(6)
            }
            binding.stickerView.G(sticker)
        }

        override fun c(sticker: g_2) {
            if (sticker is j_2) {
                closeOpenPanels()
                // Double tap on a text sticker closes open panels before the edit dialog opens
                // with the sticker's current K() and F().
                openTextEditDialog(sticker.K(), sticker.F(), false)
            }
        }

        override fun d(sticker: g_2) {
            if (sticker is j_2) {
                if (currentTab == EditorTab.TEXT) return
                closeOpenPanels()
                onTabSelected(EditorTab.TEXT, 5)
                tabAdapter.select(5)
            } else {
                if (sticker !is d_2) return
                if (currentTab == EditorTab.STICKER) return
                closeOpenPanels()
                onTabSelected(EditorTab.STICKER, 6)
                tabAdapter.select(6)
            }
            binding.stickerView.G(sticker)
        }

        override fun e(sticker: g_2) {
            if (sticker is j_2) {
                if (currentTab == EditorTab.TEXT) return
                closeOpenPanels()
                onTabSelected(EditorTab.TEXT, 5)
                tabAdapter.select(5)
            } else {
                if (sticker !is d_2) return
                if (currentTab == EditorTab.STICKER) return
                closeOpenPanels()
                onTabSelected(EditorTab.STICKER, 6)
                tabAdapter.select(6)
            }
            binding.stickerView.G(sticker)
        }

        override fun f(sticker: g_2) {
            if (sticker is j_2) {
                // Unlike the other callbacks, this one does not return when the tab is already
                // open. It still syncs the open option panel with the sticker.
                if (currentTab != EditorTab.TEXT) {
                    closeOpenPanels()
                    onTabSelected(EditorTab.TEXT, 5)
                    tabAdapter.select(5)
                    binding.stickerView.G(sticker)
                }
                // Only the panel picked by selectedTextOption is refreshed; the others pick up the
                // sticker's values when they are next opened.
                when (selectedTextOption) {
                    LayoutMode.textFont -> {
                        val index = fontAdapter.indexOfFont(sticker.F())
                        if (index != -1) {
                            fontAdapter.select(index)
                            binding.fontLayout.fontRecycler.l1(index)
                            binding.fontLayout.fontRecycler.t1(index)
                        }
                    }
                    LayoutMode.textColor -> {
                        // The seek bar is inverted against the sticker value: progress is 255
                        // minus it, so 255 shows as 0 and 200 shows as 55.
                        binding.colorLayout.opacitySeekBar.progress = 255 - sticker.M()
                        val index = textColorAdapter.indexOfColor(binding.stickerView.color)
                        // If the colour is not in the palette, nothing is selected or scrolled,
                        // and the rest of the callback is skipped.
                        if (index == -1) return
                        textColorAdapter.select(index)
                        (binding.colorLayout.colorRecycler.layoutManager!! as LinearLayoutManager)
                            .scrollToPositionWithOffset(index, 20)
                        binding.colorLayout.colorRecycler.layoutManager!!
                            .smoothScrollToPosition(binding.colorLayout.colorRecycler, RecyclerView.State(), index)
                    }
                    LayoutMode.textStroke -> {
                        // The seek bar holds 20 steps per unit of stroke width, so 1.5 becomes 30;
                        // toInt truncates, so 1.52 also gives 30.
                        binding.strokeLayout.strokeWidthSeekBar.progress = (sticker.J() * 20).toInt()
                        // Color.parseColor throws IllegalArgumentException if the stroke colour
                        // string is not a colour it can parse.
                        val index = textStrokeAdapter.indexOfColor(Color.parseColor(sticker.I()))
                        if (index == -1) return
                        textStrokeAdapter.select(index)
                        (binding.strokeLayout.strokeColorRecycler.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(index, 20)
                        binding.strokeLayout.strokeColorRecycler.layoutManager!!
                            .smoothScrollToPosition(binding.strokeLayout.strokeColorRecycler, RecyclerView.State(), index)
                    }
                    LayoutMode.textFormat -> {
                        // Exactly one alignment button is tinted with the accent colour, matching
                        // D(); the other two use the primary colour.
                        binding.formatLayout.alignLeft.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if (sticker.D() == Layout.Alignment.ALIGN_NORMAL) R.color.colorAccent
                                else R.color.colorPrimary
                            )
                        )
                        binding.formatLayout.alignCenter.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if (sticker.D() == Layout.Alignment.ALIGN_CENTER) R.color.colorAccent
                                else R.color.colorPrimary
                            )
                        )
                        binding.formatLayout.alignRight.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                if (sticker.D() == Layout.Alignment.ALIGN_OPPOSITE) R.color.colorAccent
                                else R.color.colorPrimary
                            )
                        )
                        // Both spacing bars go through toProgress with fixed bounds, so the values
                        // used here must match those used when a bar is moved.
                        binding.formatLayout.letterSpacingSeekBar.progress = sticker.H().toProgress(-30f, 100f)
                        binding.formatLayout.lineSpacingSeekBar.progress = sticker.G().toProgress(0f, 0.9f, 200f)
                    }
                }
            } else {
                if (sticker !is d_2) return
                if (currentTab != EditorTab.STICKER) {
                    closeOpenPanels()
                    tabAdapter.select(6)
                    onTabSelected(EditorTab.STICKER, 6)
                    binding.stickerView.G(sticker)
                }
                // Sticker opacity uses the same inverted scale (C() of 255 gives progress 0).
                // Image stickers share the colour panel driven by colorAdapter.
                binding.colorLayout.opacitySeekBar.progress = 255 - sticker.C()
                val index = colorAdapter.indexOfColor(binding.stickerView.color)
                if (index == -1) return
                colorAdapter.select(index)
                (binding.colorLayout.colorRecycler.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(index, 20)
                binding.colorLayout.colorRecycler.layoutManager!!
                    .smoothScrollToPosition(binding.colorLayout.colorRecycler, RecyclerView.State(), index)
            }
        }

        override fun g(sticker: g_2) {
        }
    }
}
