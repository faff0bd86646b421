/*
 * Routes the grid editor's tool, overlay and permission callbacks to the sticker view and its
 * control panels. Selecting a tool records the mode, then changes the grid's row count, opens the
 * text dialog, launches the sticker screen or photo picker, or shows a panel and loads the
 * selected sticker's values into it. changeBackground keeps the overlay alpha slider consistent
 * with the chosen overlay before applying it. The pickPending flag connects the gallery branch to
 * a later permission grant with request code 102.
 */
package com.welmero.instagrids.editing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Layout
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmero.instagrids.R
import com.welmero.instagrids.color.ColorPickerViewKt
import com.welmero.instagrids.sticker.StickerActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import kotlin.math.roundToInt
import p8.showPanel
import pub.devrel.easypermissions.AppSettingsDialog
import q8.StickerModes
import q8.mapRangeClamped
import q8.valueToProgress
import q8.valueToScaledProgress
import s7.BaseActivity
import u7.ColorAdapter
import ub.PermissionUtils
import v7.ActivityGridEditingBinding
import w7.DialogAdapter
import w7.FilterAdapter
import w7.SliderAdapter
import w8.ItemSelectionListener
import x7.FontAdapter
import x8.TabAdapter
import x8.ToolAdapter

/**
 * Handles callbacks from many adapters and views at once, so all their state lives in this one
 * activity.
 */
class GridEditingActivity : BaseActivity(),
    PermissionUtils.PermissionCallbacks,
    ToolAdapter.ToolSelectionListener, TabAdapter.TabSelectionListener, FilterAdapter.FilterSelectionListener,
    ItemSelectionListener, SliderAdapter.SliderListener, View.OnClickListener,
    DialogAdapter.DialogListener, FontAdapter.FontSelectionListener,
    ColorAdapter.ColorSelectionListener, ColorPickerViewKt.ColorPickerListener {

    /**
     * The three adapters are lateinit, so onToolSelected throws
     * UninitializedPropertyAccessException if they are read before being assigned.
     * textColorAdapter serves both text and drawable stickers.
     */
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var filterAdapter: FilterAdapter
    /**
     * Set only by the GALLERY tool and cleared in onPermissionsGranted, so one grant reopens the
     * picker at most once per gallery tap.
     */
    private var pickPending = false

    private lateinit var binding: ActivityGridEditingBinding

    private var imageUri: Uri? = null
    private var selectedPosition: Int = 0
    private var gridCount: Int = 2
    private var currentMode: Int = StickerModes.NONE

    /**
     * Both launchers are registered as property initializers, which runs during construction,
     * before the activity starts, as registerForActivityResult requires.
     */
    private val stickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onToolSelected(mode: Int, position: Int) {
        binding.recyclerViewTools.u1(position)
        // The mode is stored before the branch runs, so even the early-returning branches leave it
        // set. GALLERY is the exception: it resets the mode to NONE.
        currentMode = mode
        when (mode) {
            // The five grid modes map directly to 1 to 5 rows, and nothing else in this call
            // follows the row change.
            StickerModes.GRID_1 -> changeGridRows(1)
            StickerModes.GRID_2 -> changeGridRows(2)
            StickerModes.GRID_3 -> changeGridRows(3)
            StickerModes.GRID_4 -> changeGridRows(4)
            StickerModes.GRID_5 -> changeGridRows(5)
            StickerModes.TEXT_ADD -> {
                showTextEditDialog("", "fonts/proxima_soft_semi_bold_1.otf", true)
                return
            }
            StickerModes.TEXT_FONT -> {
                // Every panel branch shows its panel before the guards run. With no stickers, or a
                // selected sticker of the other kind, the panel opens but keeps its previous
                // values.
                binding.fonts.layoutFont.showPanel()
                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if (binding.stickerView.currentSticker !is TextSticker) {
                    return
                }
                val textSticker = binding.stickerView.currentSticker as TextSticker
                // A font not found in the adapter gives -1, and the selection and scroll are
                // skipped.
                val position1 = fontAdapter.indexOfFont(textSticker.fontName)
                if (position1 != -1) {
                    fontAdapter.setSelectedPosition(position1)
                    binding.fonts.recyclerViewFont.u1(position1)
                }
            }
            StickerModes.TEXT_COLOR -> {
                binding.color.layoutColor.showPanel()
                // false tells the shared color adapter that picks apply to text stickers.
                // STICKER_COLOR passes true for the same panel.
                textColorAdapter.setStickerColorMode(false)
                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if (binding.stickerView.currentSticker !is TextSticker) {
                    return
                }
                val textSticker = binding.stickerView.currentSticker as TextSticker
                // The seek bar shows transparency, the sticker keeps its alpha
                binding.color.seekBarOpacity.progress = 255 - textSticker.N()
                val position1 = textColorAdapter.indexOfColor(textSticker.i())
                if (position1 != -1) {
                    textColorAdapter.setSelectedPosition(position1)
                    val layoutManager = binding.color.recyclerViewColor.layoutManager!!
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position1, 20)
                    binding.color.recyclerViewColor.u1(position1)
                }
            }
            StickerModes.TEXT_STROKE -> {
                binding.stroke.layoutStroke.showPanel()
                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if (binding.stickerView.currentSticker !is TextSticker) {
                    return
                }
                val textSticker = binding.stickerView.currentSticker as TextSticker
                // Scaled by 20 and truncated toward zero, so a K() of 2.5 gives progress 50 and
                // 2.57 gives 51.
                binding.stroke.seekBarStroke.progress = (textSticker.K() * 20).toInt()
                // "-1" means no stroke color was set yet
                val position1 = textStrokeAdapter.indexOfColor(
                    if (textSticker.J() == "-1") Color.BLACK else Color.parseColor(textSticker.J())
                )
                if (position1 != -1) {
                    textStrokeAdapter.setSelectedPosition(position1)
                    val layoutManager = binding.stroke.recyclerViewStroke.layoutManager
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position1, 20)
                    binding.stroke.recyclerViewStroke.u1(position1)
                }
            }
            StickerModes.TEXT_PROPERTY -> {
                binding.property.layoutProperty.showPanel()
                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if (binding.stickerView.currentSticker !is TextSticker) {
                    return
                }
                val textSticker = binding.stickerView.currentSticker as TextSticker
                // Exactly one of the three alignment icons gets the accent color: ALIGN_NORMAL
                // lights left, ALIGN_CENTER lights center and ALIGN_OPPOSITE lights right. The
                // other two get the primary color.
                binding.property.imageAlignLeft.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        if (textSticker.E() == Layout.Alignment.ALIGN_NORMAL) R.color.colorAccent else R.color.colorPrimary
                    )
                )
                binding.property.imageAlignCenter.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        if (textSticker.E() == Layout.Alignment.ALIGN_CENTER) R.color.colorAccent else R.color.colorPrimary
                    )
                )
                binding.property.imageAlignRight.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        if (textSticker.E() == Layout.Alignment.ALIGN_OPPOSITE) R.color.colorAccent else R.color.colorPrimary
                    )
                )
                // The letter and line spacing bars are set through the q8 helpers using the bounds
                // given here. These bounds must stay in step with whatever code converts the bars
                // back into sticker values.
                binding.property.seekBarLetterSpacing.progress = textSticker.I().valueToProgress(-30.0f, 100.0f)
                binding.property.seekBarLineSpacing.progress = textSticker.H().valueToScaledProgress(0.0f, 0.9f, 200.0f)
            }
            StickerModes.STICKER_ADD -> {
                // Returns right after launching, because there is no panel to show for this mode.
                stickerLauncher.launch(Intent(this, StickerActivity::class.java))
                return
            }
            StickerModes.GALLERY -> {
                currentMode = StickerModes.NONE
                // Set before the picker call, so a permission grant that arrives later can tell it
                // came from this gallery request.
                pickPending = true
                openPhotoPicker(1, pickImageLauncher)
                return
            }
            StickerModes.STICKER_COLOR -> {
                binding.color.layoutColor.showPanel()
                // Reuses the text color panel in sticker mode. The opacity and swatch are read
                // from the DrawableSticker using the same 255-minus rule as text.
                textColorAdapter.setStickerColorMode(true)
                if (binding.stickerView.stickerCount <= 0) {
                    return
                }
                if (binding.stickerView.currentSticker !is DrawableSticker) {
                    return
                }
                val drawableSticker = binding.stickerView.currentSticker as DrawableSticker
                binding.color.seekBarOpacity.progress = 255 - drawableSticker.D()
                val position1 = textColorAdapter.indexOfColor(drawableSticker.i())
                if (position1 != -1) {
                    textColorAdapter.setSelectedPosition(position1)
                    val layoutManager = binding.color.recyclerViewColor.layoutManager!!
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position1, 20)
                    binding.color.recyclerViewColor.u1(position1)
                }
            }
        }
    }

    /**
     * Handles permission denial results.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (PermissionUtils.somePermissionPermanentlyDenied(this, perms)) {
            // Only permanent denials open the app settings screen. A denial that can still be
            // asked again does nothing here.
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun changeBackground(backgroundRes: String?, i: Int) {
        // i is the overlay's list position and is used both for the scroll and as the index handed
        // to setOverlayImage.
        binding.overlay.recyclerViewOverlay.u1(i)
        // The first item is "no overlay", so its alpha slider is disabled
        if (i == 0) {
            binding.overlay.seekBarOverlay.progress = 0
            binding.overlay.seekBarOverlay.isEnabled = false
        } else {
            binding.overlay.seekBarOverlay.isEnabled = true
            // Re-enabling from "no overlay" would leave an invisible overlay at progress 0, so it
            // starts at 50. A nonzero value the user chose earlier is kept.
            if (binding.overlay.seekBarOverlay.progress == 0) {
                binding.overlay.seekBarOverlay.progress = 50
            }
        }
        // A null name updates only the slider and list, and leaves the current overlay image as it
        // is.
        if (backgroundRes != null) {
            // Any name containing "none" clears the image rather than loading it, even when it is
            // not at position 0.
            if (backgroundRes.contains("none")) {
                binding.overlayParentView.setOverlayImage(null, i)
            } else {
                i7.d_2.k().q("assets://$backgroundRes", object : p7.c_2() {
                    override fun a(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        super.a(imageUri, view, loadedImage)
                        loadedImage?.let { bitmap ->
                            binding.overlayParentView.setOverlayAlpha(
                                binding.overlay.seekBarOverlay.progress
                                    .mapRangeClamped(0.0f, 255.0f)
                                    .roundToInt()
                            )
                            binding.overlayParentView.setOverlayImage(bitmap, i)
                            setReadyFlag(true)
                        }
                    }
                })
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Grants with any other request code are ignored.
        if (requestCode == 102) {
            if (pickPending) {
                // The pending flag is cleared here, so a later grant with this request code
                // replays the permission button's click instead.
                pickPending = false
                openPhotoPicker(1, pickImageLauncher)
            } else {
                // Without a pending pick, the grant is treated as answering the permission button,
                // and its click handler is replayed.
                binding.permissionButton.performClick()
            }
        }
    }
}
