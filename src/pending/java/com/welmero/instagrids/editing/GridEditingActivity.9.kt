/*
 * Routes user input on the grid editing screen to the overlay view and the sticker view held in
 * the view binding. One inner listener turns seek bar progress into alpha, scale or spacing values
 * for the overlay item or the selected sticker. Another applies palette picks to the overlay item
 * or opens the tool panel. A third moves the tool tabs to the text or sticker tab when a sticker
 * is touched. The handlers branch on the shared currentTab mode, and the seek bar handler also on
 * activeTabIndex, and each change ends with invalidate so it gets drawn.
 */
package com.welmero.instagrids.editing

import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.k_2
import base.BaseActivity
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerCallback
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import databinding.ActivityGridEditingBinding
import fonts.FontAdapter
import kotlin.math.roundToInt
import overlay.OverlayListener
import palette.ColorAdapter
import panels.FilterAdapter
import panels.PanelCallbacks
import panels.SliderCallbacks
import permissions.PermissionUtils
import tabs.TabAdapter
import tabs.ToolAdapter
import templates.TemplateDownloader
import textstyle.TextStyleBuilder
import textstyle.TypefaceLoader
import util.EditMode
import util.ImageFileUtils
import util.StickerModes

class GridEditingActivity : BaseActivity(),
    PermissionUtils.PermissionCallbacks,
    ToolAdapter.ToolSelectionListener,
    TabAdapter.TabSelectionListener,
    FilterAdapter.FilterSelectionListener,
    OverlayListener,
    PanelCallbacks.PanelListener,
    SliderCallbacks.SliderListener,
    View.OnClickListener,
    FontAdapter.FontSelectionListener,
    ColorAdapter.ColorSelectionListener,
    ColorPickerCallback {

    // ---------- State Flags ----------
    private var isAnimating = false
    private var filterApplied = false
    private var isBusy = false
    private var imageLoaded = false

    // ---------- Layout & UI ----------
    private lateinit var binding: ActivityGridEditingBinding
    private var canvasHeight = 0
    private var availableWidthPx = 0
    private var canvasSize = IntArray(2)

    // ---------- Tool / Adapter ----------
    private lateinit var tabItemAdapter: ToolAdapter
    private lateinit var itemTouchHelper: k_2
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var layerAdapter: FilterAdapter


    // ---------- Dependencies ----------
    private lateinit var adHelper: TemplateDownloader
    private lateinit var applicationClass: ApplicationClass

    // ---------- Image / Tool Mode ----------
    private var imageUri: Uri? = null
    /**
     * Starts at NONE, so until a tab is chosen the seek bar handler skips its overlay and color
     * branches, and the sticker listener never returns early.
     */
    private var currentTab: EditMode = EditMode.NONE

    // ---------- Activity Launcher ----------
    private val pickImageLauncher: ActivityResultLauncher<Intent>

    // ===============================================================
    // -------------------- SEEK BAR HANDLERS ------------------------
    // ===============================================================

    private inner class StickerSeekBarListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress set from code arrives with fromUser false and is dropped, so calling
            // setProgress changes nothing on the views.
            if (!fromUser) return

            when (currentTab) {

                // ------------------ OVERLAY MODE ------------------------
                EditMode.OVERlAY -> {
                    // With position 0 this branch does nothing and control falls through to the
                    // activeTabIndex checks below; any other position updates the overlay alpha
                    // and returns.
                    if (binding.overlayView.getOverlayBitmapPosition() != 0) {
                        // roundToInt rounds halves up, so a mapped value of 127.5 is passed as
                        // 128.
                        val newAlpha = ImageFileUtils.mapRange(progress, 0f, 255f)
                        binding.overlayView.setOverlayAlpha(newAlpha.roundToInt())
                        return
                    }
                }

                // ------------------ COLOR MODE --------------------------
                EditMode.COLOR -> {
                    // When there is no overlay item, apply is skipped and its return is never
                    // reached, so the slider goes on to the text and sticker branches.
                    binding.overlayView.getOverlayBitmapItem()?.apply {
                        val newAlpha = ImageFileUtils.mapRange(progress, 0f, 255f)
                        setAlpha(newAlpha.roundToInt())
                        binding.overlayView.invalidate()
                        return
                    }
                }

                else -> {}
            }

            // ------------------ TEXT & STICKER CONTROLS -----------------
            when (activeTabIndex) {

                // ------------------ Text Opacity ------------------------
                StickerModes.textOpacityMode() -> {
                    // Each sticker branch first checks the count, so with no stickers a slider
                    // move changes nothing.
                    if (binding.stickerView.getStickerCount() > 0) {
                        val sticker = binding.stickerView.getCurrentSticker()
                        if (sticker is TextSticker) {
                            // The value is inverted: progress 55 passes 200 to Y, progress 0
                            // passes 255.
                            val newOpacity = 255 - progress
                            sticker.Y(newOpacity)
                            binding.stickerView.invalidate()
                        }
                    }
                }

                // ------------------ Text Size ---------------------------
                StickerModes.textSizeMode() -> {
                    if (binding.stickerView.getStickerCount() > 0) {
                        binding.stickerView.getCurrentSticker()?.let { sticker ->
                            if (sticker is TextSticker) {
                                // Progress is divided by 20, so progress 20 gives 1.0, 30 gives
                                // 1.5 and 0 gives 0.
                                val scale = progress / 20f
                                sticker.T(scale)
                                binding.stickerView.invalidate()
                            }
                        }
                    }
                }

                // ------------------ Text Edit (spacing) -----------------
                StickerModes.textEditMode() -> {
                    // These returns leave onProgressChanged entirely, since this is the last check
                    // the handler makes.
                    if (binding.stickerView.getStickerCount() <= 0) return

                    val sticker = binding.stickerView.getCurrentSticker()
                    if (sticker !is TextSticker) return

                    // fontName is unwrapped with !! below, so a text sticker with a null font name
                    // throws NullPointerException on this path.
                    val typeface = sticker.fontName

                    // The value E returns is matched against Layout.Alignment; ALIGN_CENTER and
                    // any other value fall to "CENTER".
                    val alignment = when (sticker.E()) {
                        Layout.Alignment.ALIGN_NORMAL -> "LEFT"
                        Layout.Alignment.ALIGN_OPPOSITE -> "RIGHT"
                        else -> "CENTER"
                    }

                    // Both bar values are read fresh from layoutTextAdjust on every move, so
                    // changing either bar rebuilds the text with the current value of the other.
                    val spacing = ImageFileUtils.scaleProgress(binding.layoutTextAdjust.seekBarLineLength.getProgress(), 0f, 0.9f, 200f)
                    val curX = ImageFileUtils.mapRange(binding.layoutTextAdjust.seekBarLetterSpacing.getProgress(), -30f, 100f)

                    val text = sticker.L()

                    // The bitmap is always built at fontSize 30f, whatever the sticker's current
                    // size.
                    val bitmap = TextStyleBuilder.build(
                        text = text,
                        fontSize = 30f,
                        typeface = TypefaceLoader.load(applicationContext, typeface!!),
                        align = alignment,
                        letterSpacing = curX,
                        lineLength = spacing
                    )
                    // The new bitmap is passed to P before R and Q receive the same letter and
                    // line values, so all three use one pair of inputs.
                    sticker.P(bitmap)

                    sticker.R(curX, 1f)
                    sticker.Q(spacing)
                    binding.stickerView.invalidate()
                }

                // ------------------ Sticker Opacity ---------------------
                StickerModes.stickerOpacityMode() -> {
                    if (binding.stickerView.getStickerCount() > 0) {
                        val sticker = binding.stickerView.getCurrentSticker()
                        if (sticker is DrawableSticker) {
                            // Same inversion as the text opacity branch, here passed to G for
                            // drawable stickers only.
                            val newAlpha = 255 - progress
                            sticker.G(newAlpha)
                            binding.stickerView.invalidate()
                        }
                    }
                }
            }
        }

        // Only progress changes matter, so touch start and stop are left empty.
        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    // ===============================================================
    // ---------------------- COLOR PICKER ---------------------------
    // ===============================================================

    private inner class ColorPickerListener : ColorAdapter.ColorSelectionListener {

        override fun onColorSelected(position: Int, color: String) {

            // The "picker" entry opens the tool panel instead of applying a color.
            if (color.contentEquals("picker")) {

                binding.overlayView.getOverlayBitmapItem()?.let {
                    // The panel is seeded with the overlay item's color if one exists, otherwise
                    // with the palette's selected color.
                    showToolPanel(it.getColor())
                } ?: run {
                    showToolPanel(colorAdapter.getColorAt(colorAdapter.getSelectedPosition()))
                }

            } else {

                // u1 is called with the tapped position before the color is applied to the
                // overlay.
                binding.layoutColor.recyclerViewColor.u1(position)

                binding.overlayView.getOverlayBitmapItem()?.apply {
                    // The palette color at this position is taken with alpha 255, so a pick always
                    // writes a fully opaque color.
                    setColor(colorAdapter.getColorWithAlpha(255, position))
                    binding.overlayView.invalidate()
                }
            }
        }
    }

    // ===============================================================
    // ---------------------- STICKER ACTIONS ------------------------
    // ===============================================================

    private inner class StickerActionListener : StickerView.OnStickerOperationListener {

        /**
         * a is left empty, so that sticker event changes nothing here.
         */
        override fun a(sticker: Sticker) {}

        /**
         * Text stickers select tab index 4 when isImageLoadedOf() is true and 5 otherwise;
         * drawable stickers use 5 and 6, so indexes shift by one with image state.
         */
        override fun b(sticker: Sticker) {

            if (sticker is TextSticker) {

                // Returning when the text tab is already active keeps the open panel from being
                // hidden and the tab from being reselected.
                if (currentTab == EditMode.TEXT) return
                hideActivePanel()

                onTabSelected(
                    EditMode.TEXT,
                    if (isImageLoadedOf()) 4 else 5
                )

                tabAdapter.selectTab(
                    if (isImageLoadedOf()) 4 else 5
                )

                binding.stickerView.I(sticker)

            } else if (sticker is DrawableSticker) {

                if (currentTab == EditMode.STICKER) return
                hideActivePanel()

                // Drawable stickers go to the sticker tab, index 5 with an image loaded and 6
                // without.
                onTabSelected(EditMode.STICKER, if (isImageLoadedOf()) 5 else 6)

                tabAdapter.selectTab(
                    if (isImageLoadedOf()) 5 else 6
                )

                binding.stickerView.I(sticker)
            }
        }

        /**
         * Only text stickers are handled: the panel is hidden and the sticker's text and font go
         * to addTextFromStrings with false, while a null text skips that call.
         */
        override fun c(sticker: Sticker) {

            if (sticker is TextSticker) {

                hideActivePanel()

                val text = sticker.L()
                if (text != null) {
                    val font = sticker.fontName
                    addTextFromStrings(text, font, false)
                }
            }
        }

        /**
         * Same steps as b: switch to the text or sticker tab unless it is already current, then
         * pass the sticker to I.
         */
        override fun d(sticker: Sticker) {

            if (sticker is TextSticker) {

                if (currentTab == EditMode.TEXT) return
                hideActivePanel()

                onTabSelected(EditMode.TEXT, if (isImageLoadedOf()) 4 else 5)

                tabAdapter.selectTab(if (isImageLoadedOf()) 4 else 5)
                binding.stickerView.I(sticker)

            } else if (sticker is DrawableSticker) {

                if (currentTab == EditMode.STICKER) return
                hideActivePanel()

                onTabSelected(
                    EditMode.STICKER,
                    if (isImageLoadedOf()) 5 else 6
                )

                tabAdapter.selectTab(if (isImageLoadedOf()) 5 else 6)
                binding.stickerView.I(sticker)
            }
        }

        /**
         * Same steps as b and d, for a further sticker event.
         */
        override fun e(sticker: Sticker) {

            if (sticker is TextSticker) {

                if (currentTab == EditMode.TEXT) return
                hideActivePanel()

                onTabSelected(EditMode.TEXT, if (isImageLoadedOf()) 4 else 5)
                tabAdapter.selectTab(if (isImageLoadedOf()) 4 else 5)

                binding.stickerView.I(sticker)

            } else if (sticker is DrawableSticker) {

                if (currentTab == EditMode.STICKER) return
                hideActivePanel()

                onTabSelected(
                    EditMode.STICKER,
                    if (isImageLoadedOf()) 5 else 6
                )

                tabAdapter.selectTab(if (isImageLoadedOf()) 5 else 6)

                binding.stickerView.I(sticker)
            }
        }
    }


}
