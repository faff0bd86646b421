/*
 * Runs the grid editing screen, where a picked image is edited with bitmap overlays, a crop view
 * and stickers. onCreate builds the UI only when isImageAvailable() reports an image, and
 * otherwise logs an event and finishes. onClick dispatches on the tapped view's id. It switches
 * the lock and tap state of overlayParentView and cropView.cropImageView, shows or hides bottom
 * panels with slideInView and animateViewOut, and records the panel mode in colorIndex.
 * hasPendingChange is set when the photo picker opens for a new overlay and decides whether Cancel
 * deletes the selected overlay. Sticker taps check purchase state, then either open
 * UpdateActivity, add a cached sticker file, or start a download.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.grid.core.adapter.ColorAdapter
import app.grid.core.adapter.FilterAdapter
import app.grid.core.adapter.FilterAdapter2
import app.grid.core.adapter.FontAdapter
import app.grid.core.adapter.GridAdapter
import app.grid.core.adapter.StickerAdapter
import app.grid.core.adapter.StrokeAdapter
import app.grid.core.adapter.TabAdapter
import app.grid.core.databinding.EditingBinding
import app.grid.core.model.sticker.StickerItemData
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.activity.UpdateActivity
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ImageStorage
import com.welmero.instagrids.utils.PurchasePrefs
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.g
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.Locale

/**
 * Implements the permission callbacks, the listener interface of each adapter, view clicks and the
 * colour picker interface, so those callbacks are handled by this activity's overrides.
 */
class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, GridAdapter.GridListener,
        TabAdapter.TabListener, LayerAdapter.LayerListener, FilterAdapter2.FilterListener,
        View.OnClickListener, FilterAdapter.FilterListener, FontAdapter.FontListener, ColorAdapter.ColorListener,
        StrokeAdapter.StrokeListener, StickerAdapter.StickerListener, ColorPickerViewKt.a {

    private var cropRatio = 0
    private var columnCount = 3
    private var rowCount = 0
    private var gridSpacing = 0
    private var gridSizes: IntArray? = null
    /**
     * Holds a value from ImageStorage.LayoutMode for the current panel: the sticker category mode
     * while that list is open, the default mode once panels close.
     */
    private var colorIndex = 0
    /**
     * Set when the gallery picker opens for a new overlay, so Cancel removes that overlay. Cleared
     * by the layer delete button, after which Cancel only turns off tapping.
     */
    private var hasPendingChange:Boolean = false
    private lateinit var layerAdapter: LayerAdapter
    /**
     * Reset to false each time Done starts an export.
     */
    private var hasStoragePermission:Boolean = false
    private lateinit var binding: EditingBinding
    private lateinit var colorAdapter: TabAdapter
    private lateinit var fontAdapter: GridAdapter
    private lateinit var filterAdapter: FilterAdapter2
    private lateinit var imageFilterAdapter: FilterAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var stickerCategoryAdapter: StrokeAdapter

    /**
     * Index into stickerCategoryAdapter, used when a sticker is tapped to read whether its
     * category is premium.
     */
    private var selectedStickerIndex = 0
    /**
     * True when the unlock-all-stickers purchase is recorded; set in onCreate and bypasses
     * per-category checks.
     */
    private var isAllStickersUnlocked = false
    private var imagePath: String? = null
    /**
     * Category name used for the per-category purchase key and the local folder name;
     * onStickerItemSelected requires it to be non-null.
     */
    private var stickerName: String? = null

    private val pickImageLauncher: ActivityResultLauncher<Intent>

    private val galleryLauncher: ActivityResultLauncher<Intent>

    private val cropLauncher: ActivityResultLauncher<Intent>

    override fun onClick(v: View?) {
        // A null view is ignored; each id below has its own branch.
        v?.let { view ->
            when (view.id) {
                // Both views are locked before the picker opens, and the change is marked as
                // pending so a later Cancel discards the new overlay.
                R.id.buttonGalleryGrid -> {
                    binding.overlayParentView.setLock(true)
                    binding.cropView.cropImageView.setLock(true)
                    openPhotoPicker()
                    hasPendingChange=true
                }

                R.id.buttonLayerDelete -> {
                    slideInView(binding.overlayBottom.layoutOverlayButton)
                    // When no overlay is selected but some exist, the last one in the list is
                    // selected; with three overlays that is index 2.
                    if (binding.overlayParentView.overlayBitmapItem==null ){
                        if (binding.overlayParentView.overlayBitmapList.size > 0) {
                            binding.overlayParentView.selectOverlay(
                                    binding.overlayParentView.overlayBitmapList[
                                            binding.overlayParentView.overlayBitmapList.size -1].id!!)
                        }
                    }
                    binding.overlayParentView.setTapEnabled(true)
                    binding.overlayParentView.setLock(false)
                    binding.cropView.cropImageView.setLock(true)
                    layerAdapter.notifyDataSetChanged()
                    hasPendingChange = false
                }

                // The layer list gets a snapshot of the overlays through toList(), so the
                // adapter's items are not the overlay view's own list.
                R.id.buttonLayerGrid -> {
                    val updatedList = binding.overlayParentView.overlayBitmapList.toList()
                    layerAdapter.replaceItems(mutableListOf())
                    layerAdapter.items.addAll(updatedList)
                    layerAdapter.notifyDataSetChanged()
                    slideInView(binding.layer.layoutLayer)
                }

                R.id.buttonOverlayCancel -> {
                    animateViewOut(binding.overlayBottom.layoutOverlayButton)
                    // A pending change means the overlay came from the gallery just now, so it is
                    // removed. Otherwise the existing overlays stay and only tapping is turned off
                    // and the view redrawn.
                    if (hasPendingChange) {
                        if (binding.overlayParentView.overlayBitmapItem!=null ){
                            binding.overlayParentView.removeOverlay(
                                    binding.overlayParentView.overlayBitmapItem!!.id!!)
                        }
                    } else {
                        binding.overlayParentView.setTapEnabled(false)
                        binding.overlayParentView.invalidate()
                    }
                    binding.overlayParentView.setLock(false)
                    binding.cropView.cropImageView.setLock(true)
                }

                R.id.buttonOverlayDone -> {
                    animateViewOut(binding.overlayBottom.layoutOverlayButton)
                    binding.overlayParentView.setTapEnabled(false)
                    binding.overlayParentView.applyOverlay()
                    binding.overlayParentView.setLock(false)
                    binding.cropView.cropImageView.setLock(true)
                }

                R.id.imageViewBackGrid -> {
                    onBackPressed()
                }

                R.id.imageViewCloseSticker -> {
                    animateViewOut(binding.sticker.layoutSticker)
                    slideInView(binding.stickerCategory.layoutStickerCategory)
                    colorIndex = ImageStorage.LayoutMode.stickerCategoryMode()
                }
                R.id.imageViewCloseStickerCategory -> {
                    animateViewOut(binding.stickerCategory.layoutStickerCategory)
                    colorIndex = ImageStorage.LayoutMode.defaultMode()
                }

                R.id.imageViewColorClose, R.id.imageViewFontClose, R.id.imageViewPropertyClose, R.id.imageViewStrikeClose -> {
                    resetPanelVisibility()
                }

                R.id.imageViewDoneGrid -> {
                    // While the overlay button bar is visible, Done first completes the overlay
                    // step through its Done button instead of exporting.
                    if (binding.overlayBottom.layoutOverlayButton.visibility == View.VISIBLE) {
                        binding.overlayBottom.buttonOverlayDone.performClick()
                    } else {
                        hasStoragePermission = false
                        // From Android Q onward no storage permission is checked before export.
                        // Posting to the main looper runs the export after the current click has
                        // been handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Handler(Looper.getMainLooper()).post {
                                lockAndCropForExport()
                            }
                        } else if (AppUtils.hasStoragePermission(this)) {
                            Handler(Looper.getMainLooper()).post {
                                lockAndCropForExport()
                            }
                        } else {
                            AppUtils.requestStoragePermission(this)
                        }
                    }
                }

                R.id.imageViewDuplicate -> {
                    duplicateCurrentSticker()
                }

                R.id.imageViewEffectClose -> {
                    animateViewOut(binding.effect.layoutBottomEffects)
                    colorIndex = ImageStorage.LayoutMode.defaultMode()
                }
                R.id.imageViewLayerDown -> {
                    // Leaves the let block when no sticker is selected.
                    binding.stickerView.currentSticker ?: return@let

                    // Find the index of the current sticker
                    val currentStickerIndex = binding.stickerView.u(binding.stickerView.currentSticker)

                    // Check if the sticker is not already at the bottom (index 0)
                    if (currentStickerIndex > 0) {
                        val newIndex = currentStickerIndex - 1

                        val skipIndex = -1
                        if (newIndex != skipIndex) {
                            // If the sticker is not already at the bottom, move it down by one
                            binding.stickerView.F(currentStickerIndex, newIndex)
                        }
                    }
                }
                R.id.imageViewLayerUp -> {
                    val maxIndex = binding.stickerView.stickerCount
                    if (binding.stickerView.currentSticker ==null){
                        return@let
                    }
                    val currentIndex = binding.stickerView.u(binding.stickerView.currentSticker)
                    // Check if the sticker is not already at the top
                    if (currentIndex < maxIndex) {
                        val newIndex = currentIndex + 1
                        if (newIndex != maxIndex) {
                            // If the sticker is not already at the top, move it up by one
                            binding.stickerView.F(currentIndex, newIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an image there is nothing to edit, so the activity logs the failure and finishes
        // rather than inflating the layout.
        if (isImageAvailable()) {
            binding = EditingBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initializeState()
            setupListeners()
            setupGridLayoutListener()
            setupViews()

            val isPurchased = PurchasePrefs.isPurchased(applicationContext, "remove_ads")
            val isAllStickersPurchased = PurchasePrefs.isPurchased(applicationContext, "sku_unlock_all_stickers")
            isAllStickersUnlocked = isAllStickersPurchased
            // The purchase status is checked only when neither the remove-ads nor the
            // unlock-all-stickers purchase is recorded.
            if (!isPurchased && !isAllStickersPurchased) {
                checkPurchaseStatus()
            }
        } else {
            AppLogger.logEvent("photo_picker_grid_editing", "Image not retrieve at GridEditing")
            finish()
        }
    }


    override fun onDestroy() {
        // The progress dialog is dismissed before super.onDestroy so it is not left on the window
        // of a destroyed activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions lets it deliver granted or denied results to this
        // activity's PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onStickerItemSelected(stickerItemData: StickerItemData, index: Int) {
        // For stickerName "Love & Hearts" this gives "sticker_love__hearts": it is lowercased, "&"
        // is dropped, and each space becomes an underscore, so the double space becomes two
        // underscores. The lookup below adds another prefix, giving "sku_sticker_love__hearts".
        val skuName = "sticker_${stickerName!!.lowercase(Locale.ENGLISH).replace("&", "").replace(" ", "_")}"
        val isPurchased = PurchasePrefs.isPurchased(applicationContext, "sku_$skuName")
        val isPro = stickerCategoryAdapter.getItem(selectedStickerIndex).premium == 1

        // A sticker is locked only if its category is premium and neither that category nor all
        // stickers were bought; locked taps open UpdateActivity instead.
        if (isPro && !isPurchased && !isAllStickersUnlocked) {
            galleryLauncher.launch(Intent(this, UpdateActivity::class.java))
            return
        }

        val path = stickerItemData.original
        // Keeps the text after the last slash, so ".../cats/cat1.png" gives "cat1.png"; with no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        val fileName = path.substring(path.lastIndexOf('/') + 1)
        // The category name is appended straight onto the directory string; no separator is added
        // here.
        val stickerFolder = File("${ImageStorage.getImageDirectory(applicationContext)}$stickerName")

        if (!stickerFolder.exists()) {
            stickerFolder.mkdirs()
        }
        val stickerFile = File(stickerFolder, fileName)

        if (stickerFile.exists()) {
            ImageLoader.getInstance().loadImage("file://${stickerFile.absolutePath}", object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    super.onLoadingComplete(imageUri, view, loadedImage)
                    val sticker = DrawableSticker(BitmapDrawable(resources, loadedImage))
                    sticker.H(imageUri)
                    sticker.I(g.a.STICKER)
                    sticker.G(255)
                    sticker.y(-2)
                    // After the sticker is added, both sticker panels close and the panel mode
                    // returns to default.
                    binding.stickerView.a(sticker)

                    // Update UI after adding sticker
                    animateViewOut(binding.sticker.layoutSticker)
                    animateViewOut(binding.stickerCategory.layoutStickerCategory)
                    colorIndex = ImageStorage.LayoutMode.defaultMode()
                }
            })
        } else {
            val stickerUrl = stickerItemData.original
            // The download writes to the same path checked above. This branch adds no sticker
            // itself, so the next tap finds the cached file.
            createDownloadRequest(stickerUrl, stickerFile.absolutePath).start()
        }
    }
}
