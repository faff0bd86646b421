/*
 * Handles color, stroke and filter choices made in the grid editor. It applies them to the overlay
 * view, the crop image and the current sticker on the sticker view. Choices arrive through adapter
 * listener callbacks: onColorSelected works from a list position, onColorChanged from a color
 * string, and onFilterSelected from a filter position. Shared state decides which target a color
 * reaches. colorIndex picks text color, text stroke or sticker color mode, and currentTab picks
 * overlay, text or sticker handling in onColorChanged. Color and stroke changes touch the sticker
 * view only when it holds at least one sticker of the type that mode edits.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import app.grids.core.adapter.BackgroundAdapter
import app.grids.core.adapter.ColorAdapter
import app.grids.core.adapter.FilterAdapter
import app.grids.core.adapter.FilterAdapter2
import app.grids.core.adapter.FontAdapter
import app.grids.core.adapter.GridAdapter
import app.grids.core.adapter.StrokeAdapter
import app.grids.core.adapter.TabAdapter
import app.grids.core.databinding.EditingBinding
import app.grids.core.model.ListItem
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.TextSticker
import java.util.Objects

/**
 * Implements one listener interface per adapter, so each list's selection is routed back into this
 * activity.
 */
class GridEditingActivity : BaseActivity(), pub.devrel.easypermissions.b.a, GridAdapter.Listener, TabAdapter.Listener,
    OverlayAdapter.Listener, BackgroundAdapter.Listener, View.OnClickListener, FilterAdapter2.Listener,
    FilterAdapter.Listener, ColorAdapter.Listener, StrokeAdapter.Listener, FontAdapter.Listener, ColorPickerViewKt.a {
    private var isLoading = false
    private var tabAdapter: TabAdapter? = null
    private var gridAdapter: GridAdapter? = null
    private var filterAdapter: FilterAdapter2? = null
    private var colorAdapter: ColorAdapter? = null
    private var fontAdapter: FontAdapter? = null
    private lateinit var binding: EditingBinding
    private var imagePath: String? = null
    private var canvasWidth = 0
    private var cropRatio = 0
    private var gridCount = 3
    private var gridSizes: IntArray? = null
    private var selectedPosition = 0
    private var previousPosition = 0
    private var currentTab: ImageStorage.EditorTab? = null
    /**
     * Holds the mode the color list currently drives. It is compared with the LayoutType modes
     * textColorMode, textStrokeMode and stickerColorMode, and any other value makes the color
     * callbacks return without changes.
     */
    private var colorIndex = 0

    /**
     * Both are lateinit, so a color callback that reads them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private var stickerAdapter: BackgroundAdapter? = null

    private var stickerItems: ArrayList<ListItem>? = null
    private var isAllStickersUnlocked = false
    private var lastText: String? = null

    /**
     * Set to true after a filter is applied in onFilterSelected.
     */
    private var hasPendingChange = false

    private var cropLauncher: ActivityResultLauncher<Intent?>? = null
    private var imageLauncher: ActivityResultLauncher<Intent?>? = null

    override fun onColorSelected(index: Int, color: String) {
        // "picker" opens the color picker with the current sticker color
        if (Objects.equals(color, "picker")) {
            // Each mode opens the picker only when the sticker view has stickers and the current
            // one is of the type that mode edits; a mode outside the three returns without opening
            // anything.
            if (colorIndex == ImageStorage.LayoutMode.LayoutType.textColorMode()) {
                // The sticker count must be above zero before the type of currentSticker is
                // tested.
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    showColorPicker(binding!!.stickerView.currentSticker!!.i())
                }
            } else if (colorIndex == ImageStorage.LayoutMode.LayoutType.textStrokeMode()) {
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    val stroke = (binding!!.stickerView.currentSticker as TextSticker?)!!.I()
                    // A stroke of "-1" has no parseable color, so it maps to white. Any other
                    // string goes to Color.parseColor, which throws IllegalArgumentException on
                    // text it cannot parse.
                    showColorPicker(
                        if (stroke == "-1") Color.WHITE else Color.parseColor(stroke)
                    )
                }
            } else {
                if (colorIndex != ImageStorage.LayoutMode.LayoutType.stickerColorMode()) return

                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is DrawableSticker) {
                    showColorPicker(binding!!.stickerView.currentSticker!!.i())
                }
            }
        } else {
            // A plain list choice: the position is turned into a color through the adapter before
            // it reaches the sticker.
            if (colorIndex == ImageStorage.LayoutMode.LayoutType.textColorMode()) {
                binding!!.colorLayout.colorList.t1(index)
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    // Position 0 is fixed to white instead of being read from the adapter.
                    if (index == 0) {
                        binding!!.stickerView.setColor("#ffffff")
                    } else {
                        // getColorAt is called with 255 and the position. Masking with 0xFFFFFF
                        // drops the top byte, so a returned 0xFF336699 is formatted as "#336699".
                        binding!!.stickerView.setColor(
                            String.format(
                                "#%06X", 0xFFFFFF
                                        and textColorAdapter.getColorAt(255, index)
                            )
                        )
                    }
                }
            } else if (colorIndex == ImageStorage.LayoutMode.LayoutType.textStrokeMode()) {
                binding!!.strokeLayout.strokeColorList.t1(index)
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    val tsk = binding!!.stickerView.currentSticker as TextSticker?
                    if (index == 0) {
                        // Position 0 passes "-1", the same value the picker branch shows as white,
                        // then zeroes and disables the width seek bar.
                        tsk!!.R("-1")
                        binding!!.strokeLayout.strokeWidthSeekBar.progress = 0
                        binding!!.strokeLayout.strokeWidthSeekBar.isEnabled = false
                    } else {
                        binding!!.strokeLayout.strokeWidthSeekBar.isEnabled = true
                        tsk!!.R(
                            String.format(
                                "#%06X",
                                0xFFFFFF and textStrokeAdapter.getColorAt(
                                    255,
                                    index
                                ).toLong().toInt()
                            )
                        )
                        // The seek bar shows J() times 20. When J() is 0, S(2f) is called and
                        // progress is set to 40, which matches 2 times 20. A J() of 1.5 would give
                        // progress 30.
                        if (tsk.J() == 0f) {
                            tsk.S(2f)
                            binding!!.strokeLayout.strokeWidthSeekBar.progress = 40
                        } else {
                            binding!!.strokeLayout.strokeWidthSeekBar.progress = (tsk.J() * 20).toInt()
                        }
                    }
                    // The stroke branch works on the sticker object rather than through the view's
                    // setColor, so the view is redrawn here.
                    binding!!.stickerView.invalidate()
                }
            } else if (colorIndex == ImageStorage.LayoutMode.LayoutType.stickerColorMode()) {
                binding!!.colorLayout.colorList.t1(index)
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is DrawableSticker) {
                    if (index == 0) {
                        // Index 0 reloads the sticker from its source image
                        val sticker = binding!!.stickerView.currentSticker as DrawableSticker
                        // Only stickers whose F() is STICKER are reloaded; for other kinds,
                        // position 0 changes nothing.
                        if (sticker.F() == Sticker.a.STICKER) {
                            ImageLoader.getInstance()
                                .loadImage(sticker.E(), object : SimpleImageLoadingListener() {
                                    // Runs when the asynchronous load finishes, so the replacement
                                    // happens after onColorSelected has already returned.
                                    override fun onLoadingComplete(
                                        imageUri: String?, view: View?, loadedImage: Bitmap?
                                    ) {
                                        super.onLoadingComplete(imageUri, view, loadedImage)
                                        // Builds a new DrawableSticker from the loaded bitmap and
                                        // gives it the loaded URI, the STICKER kind, the old
                                        // sticker's C() and -2 through y, then hands it to D.
                                        val sticker1 = DrawableSticker(
                                            BitmapDrawable(getResources(), loadedImage)
                                        )
                                        sticker1.H(imageUri)
                                        sticker1.I(Sticker.a.STICKER)
                                        sticker1.G(sticker.C())
                                        sticker1.y(-2)
                                        binding!!.stickerView.D(
                                            sticker1
                                        )
                                    }
                                })
                        }
                    } else {
                        // Non-zero positions use the same 0xFFFFFF masking and "#%06X" formatting
                        // as the text color path.
                        binding!!.stickerView.setColor(
                            String.format(
                                "#%06X", 0xFFFFFF
                                        and textColorAdapter.getColorAt(255, index)
                            )
                        )
                    }
                }
            } else {
                return
            }
        }
    }

    override fun onFilterSelected(index: Int, filterString: String) {
        // Besides applying the filter to the overlay, this copies the overlay's background color
        // filter onto the crop image so both show the same filtered look, then records the pending
        // change.
        binding!!.filterList.t1(index)
        binding!!.overlayView.applyFilter(index, filterString)
        val image: ImageView = binding!!.cropLayout.getCropImageView()
        image.setColorFilter(binding!!.overlayView.getBackgroundColorFilter())
        hasPendingChange = true
    }

    override fun onColorChanged(index: Int, color: String?) {
        // Receives a color string rather than a list position, so text and sticker colors are
        // passed on as given, without the 0xFFFFFF formatting. currentTab decides which branch
        // runs, and any other tab does nothing.
        if (currentTab == ImageStorage.EditorTab.COLOR) {
            // In the COLOR tab the position, not the string, goes to the overlay bitmap item, and
            // nothing happens when there is no item.
            if (binding!!.overlayView.getOverlayBitmapItem() != null) {
                val bi: OverlayBitmapItem = binding!!.overlayView.getOverlayBitmapItem()!!
                bi.updateColor(index)
                binding!!.overlayView.invalidate()
            }
        } else if (currentTab == ImageStorage.EditorTab.TEXT) {
            if (colorIndex == ImageStorage.LayoutMode.LayoutType.textColorMode()) {
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    binding!!.stickerView.setColor(color)
                }
            } else if (colorIndex == ImageStorage.LayoutMode.LayoutType.textStrokeMode()) {
                // The width seek bar is re-enabled, since choosing position 0 in the list path may
                // have disabled it.
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is TextSticker) {
                    val tsk = binding!!.stickerView.currentSticker as TextSticker?
                    binding!!.strokeLayout.strokeWidthSeekBar.isEnabled = true
                    tsk!!.R(color)
                    // Same width rule as the list path: a J() of zero leads to S(2f) and progress
                    // 40, otherwise progress is J() times 20.
                    if (tsk.J() == 0f) {
                        tsk.S(2f)
                        binding!!.strokeLayout.strokeWidthSeekBar.progress = 40
                    } else {
                        binding!!.strokeLayout.strokeWidthSeekBar.progress = (tsk.J() * 20).toInt()
                    }
                    binding!!.stickerView.invalidate()
                }
            } else {
                return
            }
        } else if (currentTab == ImageStorage.EditorTab.STICKER) {
            // In the STICKER tab, only stickerColorMode has an effect, and only on a
            // DrawableSticker.
            if (colorIndex == ImageStorage.LayoutMode.LayoutType.stickerColorMode()) {
                if (binding!!.stickerView.getStickerCount() > 0) if (binding!!.stickerView.currentSticker is DrawableSticker) {
                    binding!!.stickerView.setColor(color)
                }
            } else {
                return
            }
        }
    }
}
