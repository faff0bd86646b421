/*
 * Runs a grid photo editor in which taps and back presses move through layered editing states: the
 * colour picker, the overlay confirm bar, the layer list, a non-default tool tab, and finally
 * leaving the screen. Overlay images live in overlayView. They are copied into layerAdapter when
 * the layer list opens and copied back when it is closed with back. Nearly every action locks or
 * unlocks the sticker, overlay and crop views to decide which surface takes touches.
 * isOverlayEditing and isBusy record whether a gallery image was just added. Saving and previewing
 * freeze editing, render canvasView and then restore interaction.
 */
package com.welmero.instagrids.editing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.welmero.instagrids.R
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.color.ColorPickerViewKt
import databinding.ActivityGridEditingBinding
import utils.EditMode
import utils.StickerModes
import adapter.LayerAdapter
import adapter.ImageFilterAdapter
import adapter.ItemAdapter
import utils.FileDirs
import utils.ImageFileUtils
import animation.AnimationUtils
import permissions.PermissionUtils
import base.BaseActivity
import callbacks.EditorCallback
import colors.ColorAdapter
import options.OptionsAdapter
import toolbar.TabAdapter
import toolbar.ToolAdapter
import x9.l_2
import java.io.File

class GridEditingActivity : BaseActivity(), PermissionUtils.PermissionCallbacks, ToolAdapter.ToolSelectionListener,
    TabAdapter.TabSelectionListener, LayerAdapter.LayerListener, EditorCallback, ItemAdapter.ItemListener,
    View.OnClickListener, ImageFilterAdapter.FilterListener, OptionsAdapter.OptionsListener,
    ColorAdapter.ColorSelectionListener, ColorPickerViewKt.ColorChangeListener {

    private lateinit var binding: ActivityGridEditingBinding
    private lateinit var layerAdapter: LayerAdapter
    private var tabAdapter: TabAdapter? = null
    private var imageFilterAdapter: ImageFilterAdapter? = null
    /**
     * Read by the preview branch to decide whether overlay tapping is turned back on afterwards.
     */
    private var currentTab = EditMode.NONE
    /**
     * Any value other than StickerModes.defaultMode() makes back reset the tool panel instead of
     * leaving the screen.
     */
    private var activeTabIndex: Int = StickerModes.defaultMode()
    private var isOverlayEditing = false
    /**
     * Set to true when a gallery pick starts and to false when delete mode opens; while true, the
     * overlay cancel button removes the selected overlay instead of only ending tap mode.
     */
    private var isBusy = false

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Gives the size of the preview bitmap, so both must be positive before preview is tapped,
     * because Bitmap.createBitmap rejects zero sizes.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var availableHeightPx = 0
    /**
     * Forwarded unchanged to the preview screen as the "grid_count" extra.
     */
    private var gridCount = 3

    private var imageLoaded = false

    /**
     * Only the first matching state is handled, so each back press closes one layer of UI,
     * starting with the outermost.
     */
    override fun onBackPressed() {
        when {
            binding.colorPicker.layoutColorPicker.visibility == View.VISIBLE -> AnimationUtils.hide(binding.colorPicker.layoutColorPicker)
            binding.overlayBottom.layoutOverlayButton.visibility == View.VISIBLE -> binding.overlayBottom.buttonOverlayCancel.performClick()
            binding.layer.recyclerViewLayer.visibility == View.VISIBLE -> {
                // Copies the layer list back into overlayView through l_2.u before the list
                // closes, so changes made in the list reach the canvas.
                val overlays = l_2.u(layerAdapter.items())
                binding.overlayView.setOverlayBitmapList(ArrayList(overlays))
                binding.overlayView.invalidate()
                supportActionBar?.v(getString(R.string.menu_image))
                binding.toolsPanel.visibility = View.VISIBLE
                binding.tabsPanel.visibility = View.VISIBLE
                AnimationUtils.dismiss(binding.layer.recyclerViewLayer)
            }
            activeTabIndex != StickerModes.defaultMode() -> {
                resetToolPanelVisibility()
            }
            else -> {
                // Back always finishes with RESULT_OK once nothing else is open; it never reports
                // a cancel.
                System.gc()
                Runtime.getRuntime().gc()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.imageViewDoneGrid -> {
                    // While the confirm bar is showing, Done only confirms the overlay and
                    // returns, so a second tap is needed to save.
                    if (binding.overlayBottom.layoutOverlayButton.visibility == View.VISIBLE) {
                        binding.overlayBottom.buttonOverlayDone.performClick()
                        return
                    }

                    isOverlayEditing = false
                    binding.stickerView.J(true)
                    binding.overlayView.setLock(true)
                    binding.overlayView.setTapEnabled(false)
                    binding.cropPanel.cropImageView.setLock(true)
                    resetToolPanelVisibility()

                    // Only API 30 and above skip the storage permission check; on API 29 and
                    // below, a missing permission is requested and the save is dropped for this
                    // tap. Posting to the main looper runs the save after the current click and
                    // the panel reset have finished.
                    if (Build.VERSION.SDK_INT > 29) {
                        Handler(Looper.getMainLooper())
                            .post(Runnable { startCropSave(this) })
                    } else {
                        if (!ImageFileUtils.hasStoragePermission(this)) {
                            ImageFileUtils.requestStoragePermission(this)
                            return
                        }
                        Handler(Looper.getMainLooper())
                            .post(Runnable { retryCropSave(this) })
                    }
                }

                // All four sub-panel close buttons lead back to the same tool panel state.
                R.id.imageViewPropertyClose,
                R.id.imageViewStrokeClose,
                R.id.imageViewFontClose,
                R.id.imageViewColorClose -> {
                    resetToolPanelVisibility()
                }
                // Confirms the overlay and then unlocks the overlay view for dragging again, while
                // cropping stays locked.
                R.id.buttonOverlayDone -> {
                    AnimationUtils.hide(binding.overlayBottom.layoutOverlayButton)
                    binding.overlayView.setTapEnabled(false)
                    binding.overlayView.confirmOverlay()
                    binding.overlayView.setLock(false)
                    binding.cropPanel.cropImageView.setLock(true)
                }
                R.id.buttonOverlayCancel -> {
                    AnimationUtils.hide(binding.overlayBottom.layoutOverlayButton)
                    // A true isBusy means the bar opened right after a gallery pick, so cancel
                    // discards that new overlay by its id; otherwise existing overlays are kept
                    // and only tapping is switched off.
                    if (isBusy) {
                        val sticker = binding.overlayView.getOverlayBitmapItem()
                        if (sticker != null) {
                            val drawable = sticker.id
                            if (drawable != null) {
                                binding.overlayView.removeOverlay(drawable)
                            }
                        }
                    } else {
                        binding.overlayView.setTapEnabled(false)
                        binding.overlayView.invalidate()
                    }
                    binding.overlayView.setLock(false)
                    binding.cropPanel.cropImageView.setLock(true)
                }
                // Locks both editing views while the picker is open and asks for exactly one
                // image.
                R.id.buttonGalleryGrid -> {
                    binding.overlayView.setLock(true)
                    binding.cropPanel.cropImageView.setLock(true)
                    isOverlayEditing = true
                    pickImages(1, pickImageLauncher)
                    isBusy = true
                }
                // Opens delete mode. If nothing is selected, the last overlay in the list is
                // selected (index 2 of three overlays); with an empty list, nothing is selected.
                R.id.buttonLayerDelete -> {
                    AnimationUtils.show(binding.overlayBottom.layoutOverlayButton)
                    binding.overlayBottom.overlayText.text = getString(R.string.tap_cancel_icon_to_remove_image)
                    if (binding.overlayView.getOverlayBitmapItem() == null) {
                        if (binding.overlayView.getOverlayBitmapList().size > 0) {
                            binding.overlayView.getOverlayBitmapList()[binding.overlayView.getOverlayBitmapList().size - 1].id?.let {
                                binding.overlayView.selectOverlay(
                                    it
                                )
                            }
                        }
                    }
                    binding.overlayView.setTapEnabled(true)
                    binding.overlayView.setLock(false)
                    binding.cropPanel.cropImageView.setLock(true)
                    layerAdapter.notifyDataSetChanged()
                    isBusy = false
                }
                // Replaces the adapter's items with a fresh snapshot each time, so the list never
                // keeps stale overlays, then hides both panels until back is pressed.
                R.id.buttonLayerGrid -> {
                    val overlays = l_2.u(binding.overlayView.getOverlayBitmapList())
                    layerAdapter.items().clear()
                    layerAdapter.items().addAll(overlays)
                    layerAdapter.notifyDataSetChanged()
                    supportActionBar?.v(getString(R.string.menu_layers))
                    binding.toolsPanel.visibility = View.GONE
                    binding.tabsPanel.visibility = View.GONE
                    AnimationUtils.reveal(binding.layer.recyclerViewLayer)
                }
                // Example: with 3 stickers, position 1 moves to 2, but position 2 would become 3,
                // which equals the count, so the top sticker stays put.
                R.id.imageViewLayerUp -> {
                    if (binding.stickerView.getCurrentSticker() == null) {
                        return
                    }
                    val stickerCount = binding.stickerView.getStickerCount()
                    val position = binding.stickerView.v(binding.stickerView.getCurrentSticker())
                    if (position < stickerCount) {
                        val newPosition = position + 1
                        if (newPosition != stickerCount) {
                            binding.stickerView.H(position, newPosition)
                        }
                    }
                }
                // Example: position 2 moves to 1, while position 0 fails the guard, so the bottom
                // sticker never moves below the first slot.
                R.id.imageViewLayerDown -> {
                    if (binding.stickerView.getCurrentSticker() == null) {
                        return
                    }
                    val position = binding.stickerView.v(binding.stickerView.getCurrentSticker())
                    if (position > 0) {
                        val newPosition = position - 1
                        if (newPosition != -1) {
                            binding.stickerView.H(position, newPosition)
                        }
                    }
                }
                R.id.imageViewDuplicate -> duplicateCurrentSticker()
                // Freezes every view and hides the overlay lines before canvasView is drawn into
                // the bitmap.
                R.id.imageViewPreview -> {
                    binding.stickerView.J(true)
                    binding.overlayView.setLock(true)
                    binding.overlayView.setLineShow(false)
                    if (currentTab == EditMode.GALLERY || currentTab == EditMode.COLOR) {
                        binding.overlayView.setTapEnabled(false)
                    }
                    binding.cropPanel.cropImageView.setLock(true)
                    val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    binding.canvasView.draw(canvas)
                    // A millisecond timestamp in the name gives each preview its own file in the
                    // grid cache directory.
                    val previewFile = File(FileDirs.gridCacheDir(this), "temp_grid_edit_gallery_" + System.currentTimeMillis() + ".jpg")
                    val fileUri = ImageFileUtils.saveBitmap(previewFile, bitmap)
                    // If saving fails and returns null, no preview opens, but the restore steps
                    // below still run.
                    if (fileUri != null) {
                        val previewIntent = Intent(this, InstagramPreviewActivity::class.java)
                        previewIntent.putExtra("thumb_image", Uri.fromFile(fileUri).toString())
                        previewIntent.putExtra("grid_count", gridCount)
                        // Uses canvasView as a shared element named "instagramPreview" for the
                        // transition.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.canvasView, "instagramPreview")
                        startActivity(previewIntent, options.toBundle())
                    }
                    // Restores editing. In GALLERY, tapping returns only while the confirm bar is
                    // showing; in COLOR it always returns. The crop view is unlocked no matter
                    // what its state was before.
                    binding.stickerView.J(false)
                    binding.overlayView.setLock(false)
                    binding.overlayView.setLineShow(true)
                    if (currentTab == EditMode.GALLERY) {
                        if (binding.overlayBottom.layoutOverlayButton.visibility == View.VISIBLE) {
                            binding.overlayView.setTapEnabled(true)
                        }
                    }
                    if (currentTab == EditMode.COLOR) {
                        binding.overlayView.setTapEnabled(true)
                    }
                    binding.cropPanel.cropImageView.setLock(false)
                }
            }
        }
    }

}
