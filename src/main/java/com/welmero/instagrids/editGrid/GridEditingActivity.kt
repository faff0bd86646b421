/*
 * Runs the grid-post editor. It loads one image from the intent into a UCrop view and sizes a
 * canvas whose aspect ratio follows the chosen row count. On top of that image the user can layer
 * overlay images, texture and color overlays, filters, and text and bitmap stickers. Two pieces of
 * shared state, currentTab and pendingAction, decide which view gets canvas touches, which bottom
 * panel is open, and where slider, palette and color-picker events are applied. Export takes the
 * crop callback, runs ExportTask in the background, then opens a preview; an OK result from that
 * preview finishes this activity with RESULT_OK.
 */
package com.welmero.instagrids.editGrid

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pub.devrel.easypermissions.EasyPermissions
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import anim.fadeIn
import anim.fadeOut
import anim.slideDown
import anim.slideUp
import base.BaseActivity
import base.EventLogger
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import com.welmero.instagrids.R
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.artwork.ArtworkActivity
import com.welmero.instagrids.color.ColorPickerViewKt
import app.adapter.FontAdapter
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.welmero.instagrids.support.snappysmoothscroller.SnappyGridLayoutManager
import com.welmero.instagrids.support.snappysmoothscroller.SnappyLinearLayoutManager
import com.welmero.instagrids.support.view.recycler.CenterLayoutManager
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityGridEditingBinding
import databinding.DialogTextEditBinding
import databinding.LayoutColorPickerBinding
import dragdrop.ItemMoveCallback
import dragdrop.OnStartDragListener
import com.bumptech.glide.load.engine.GlideException
import palette.ColorAdapter
import pub.devrel.easypermissions.AppSettingsDialog
import scroll.smoothScrollToCenter
import snap.SnapAlignment
import tabs.TabAdapter
import tabs.TabItemAdapter
import util.ActionType
import util.BackgroundTask
import util.EditorTab
import util.FontCache
import util.GridPreferences
import util.ImageSaver
import util.Operation
import util.PreviewNavigator
import util.StoragePermission
import util.TaskStatus
import util.ThemeColors
import util.clearMemory
import util.dpToPx
import util.fromPercent
import util.fromSliderValue
import util.getScreenSize
import util.isToolbarTitleVisible
import util.saveBitmapToFile
import util.toPercent
import util.toSliderValue
import util.wrapText
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.roundToInt

class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, TabItemAdapter.OnItemClickListener,
    TabAdapter.OnTabSelectedListener, LayerAdapter.OnLayerActionListener, OnStartDragListener,
    OverlayAdapter.OnOverlaySelectedListener, View.OnClickListener,
    ImageFilterAdapter.OnFilterSelectedListener, FontAdapter.OnFontSelectedListener,
    ColorAdapter.OnColorSelectedListener, ColorPickerViewKt.OnColorChangedListener {

    /**
     * Set to 80dp in pixels by setupParams.
     */
    private var bottomBarHeight: Int = 0
    /**
     * Starting downward offset, 150dp in pixels, for the overlay button bar and the text panels.
     * setupParams fills it in before setupViews reads it, so that call order in onCreate matters;
     * reversed, the panels would start at offset 0.
     */
    private var panelTranslationY: Int = 0
    /**
     * Parsed from the required image_path extra. onCreate finishes before any view setup when the
     * extra is missing. Used by the crop view, the layer list background, the filter thumbnails,
     * and the reload after a cancelled preview.
     */
    private var imageUri: Uri? = null
    /**
     * When true, rotation of the crop image is off, row auto-detection is skipped, the editor
     * opens on the gallery tab, and the text and sticker tab positions are one lower (4 and 5
     * instead of 5 and 6).
     */
    private var isTemplate = false

    // Binding
    private val binding by lazy { ActivityGridEditingBinding.inflate(layoutInflater) }
    /**
     * Binds the color picker views found inside the main layout's root instead of inflating a
     * separate layout, so both bindings refer to the same view tree.
     */
    private val colorPickerBinding by lazy { LayoutColorPickerBinding.bind(binding.root) }

    /**
     * Number of grid rows, 1 to 5 through the ROWS_n operations, always with three columns. Starts
     * at 3, can be replaced by the numRows extra and then by detectGridFromImage. The matching row
     * option in the tab item list is at position gridCount - 1.
     */
    private var gridCount = 3
    /**
     * Taken from the actionType extra: the string of ActionType.GRID gives GRID, and any other
     * value gives PANORAMA.
     */
    private var gridType: ActionType = ActionType.GRID

    /**
     * Operation code of the sub-action last chosen from the tab item list, such as a row count,
     * font, text color, stroke or sticker color. Slider, palette and picker callbacks read it to
     * find their target. removeStickerOrFixCrop reads it to pick which panel to close, then sets
     * it back to NONE.
     */
    private var pendingAction = Operation.NONE
    /**
     * Two entries from getScreenSize; setupParams converts the larger one to dp.
     */
    private var screenSize = IntArray(2)
    /**
     * Bounds on the row count, chosen by setupParams from the screen size in dp.
     */
    private var minGridCount = 2
    private var maxGridCount = 3

    /**
     * Tab shown now. onTabSelected does nothing beyond scrolling when the tab is unchanged, so
     * ExportTask resets this to NONE to force a full tab switch.
     */
    private var currentTab: EditorTab = EditorTab.NONE
    /**
     * Measured size of layoutCanvasGrid, read in a post after its layout; both are 0 until the
     * first setupCanvasGrid post runs. viewWidth is also the square target size for sticker bitmap
     * loads.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Canvas size saved by setupCanvas from the measured view size. Used for the preview snapshot
     * bitmap, overlay asset loads, overlay image loads and sticker duplication.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0

    // Adapters
    private lateinit var tabAdapter: TabAdapter
    private lateinit var tabItemAdapter: TabItemAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var overlayAdapter: OverlayAdapter
    /**
     * Palette for the overlay color tab. Its selections go to ColorSelectListener, not to the
     * activity's onColorSelected.
     */
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var fontAdapter: FontAdapter
    /**
     * One palette shared by text color and bitmap sticker color. setStickerMode switches it when
     * the panel opens.
     */
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var layerAdapter: LayerAdapter
    /**
     * Drives drag reordering in the layer list; a drag starts through onStartDrag.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    // State flags
    private var pendingStickerPick = false
    /**
     * Set to true whenever a filter, overlay texture, color overlay or overlay image is applied,
     * and reset by setupCanvas after it clears the overlay state.
     */
    private var overlayChanged = false
    /**
     * True after Add image and false after Edit image. It decides whether the overlay Cancel
     * button removes the selected overlay or only turns off tapping.
     */
    private var overlayReplaceMode = false
    /**
     * Becomes true when a scan for text stickers finds one. New text stickers get a black stroke
     * only while it is false, and the text dialog's Done selects tab item 1 only while it is
     * false.
     */
    private var stickerTextSelected = false

    // Exports
    private var exportTask: ExportTask? = null

    // ActivityResult launchers
    private var stickerLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onStickerResult(result) }

    /**
     * Every launcher is registered while the activity is constructed, as the Activity Result API
     * requires before the activity starts. onDestroy sets them to null, so every launch goes
     * through ?. and a late launch does nothing.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onGalleryResult(result) }

    private var cropLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCropResult(result) }

    private var shareLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onShareResult(result) }

    private var previewLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onEditResult(result) }


    //-----------------Activity Results--------------------------//

    private fun onShareResult(result: ActivityResult) {
        // The preview opened by the preview button reports through shareLauncher. An OK result
        // there starts the same export as tapping Save.
        if (result.resultCode == RESULT_OK) {
            binding.buttonSave.performClick()
        }
    }

    /**
     * Expects a file path in sticker_path from ArtworkActivity. Glide decodes it as a viewWidth
     * square bitmap and StickerGlideListener adds the sticker. The progress dialog shown here is
     * hidden by that listener whether loading succeeds or fails. An OK result without the extra
     * does nothing.
     */
    private fun onStickerResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null && data.hasExtra("sticker_path")) {
                val resId = getString(R.string.load_sticker)
                showProgressDialog(resId)

                val path = data.getStringExtra("sticker_path").toString()
                // submit returns a future that is not awaited; all work happens in the listener,
                // which switches to the UI thread itself.
                Glide.with(applicationContext).asBitmap().load(File(path))
                    .listener(StickerGlideListener(path)).submit(viewWidth, viewWidth)
            }
        } else {
            pendingAction = Operation.NONE
            hideProgressDialog()
        }
    }

    /**
     * Only RESULT_OK and UCrop's error code are handled; any other result, such as a back press in
     * the crop screen, is ignored.
     */
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            onCropOutput(result.data)
        }
        // UCrop reports errors with result code 96
        if (result.resultCode == 96) {
            onCropError(result.data)
        }
    }

    /**
     * Used for gallery picks in the sticker tab. The crop writes a PNG into the cache, limited to
     * the screen's pixel size and free-form with the bottom controls hidden. The result comes back
     * through cropLauncher into onCropResult.
     */
    private fun startCrop(imageSource: Uri, outputDest: Uri) {
        var crop = UCrop.of(imageSource, outputDest)

        // Calculate max result size based on device screen
        val displayMetrics = applicationContext.resources.displayMetrics
        val maxWidth = displayMetrics.widthPixels
        val maxHeight = displayMetrics.heightPixels
        // Display metrics of 0 would be an invalid limit, so the limit is applied only when both
        // sides are positive.
        if (maxWidth > 0 && maxHeight > 0) {
            crop = crop.withMaxResultSize(maxWidth, maxHeight)
        }

        val options = UCrop.Options()
        options.setToolbarColor(ThemeColors.primaryColor(this))
        options.setStatusBarColor(ThemeColors.primaryColor(this))
        options.setToolbarWidgetColor(ThemeColors.accentColor(this))
        options.setLogoColor(ThemeColors.accentColor(this))
        options.setActiveWidgetColor(ThemeColors.accentColor(this))
        // PNG keeps the alpha channel of the cropped sticker; Android ignores the quality setting
        // for PNG compression.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        crop.withOptions(options)

        //start cropping
        crop.start(this, cropLauncher)
    }

    /**
     * A null intent does nothing. A missing output URI shows a toast. Otherwise Glide loads the
     * cropped file as a viewWidth square bitmap, and CropGlideListener turns it into a PHOTO
     * sticker.
     */
    private fun onCropOutput(intent: Intent?) {
        if (intent != null) {
            val output: Uri? = UCrop.getOutput(intent)
            val responseLoad = output?.let {
                Glide.with(applicationContext).asBitmap()
                    .load(Uri.parse(it.toString())).listener(CropGlideListener(it))
                    .submit(viewWidth, viewWidth) // set target size
            }
            if (responseLoad == null) {
                Toast.makeText(
                    this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Glide calls this from its own threads, so the sticker is built and added inside
     * runOnUiThread. Returning false from each callback tells Glide the event was not consumed, so
     * the request finishes normally. OutOfMemoryError is caught on its own because it is not an
     * Exception.
     */
    private inner class CropGlideListener(private val resultUri: Uri) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            runOnUiThread {
                try {
                    val bitmapSticker = BitmapSticker(resource)
                    bitmapSticker.H(255)
                    bitmapSticker.I(255)
                    bitmapSticker.L(resultUri.toString())
                    bitmapSticker.M(Sticker.Type.PHOTO)
                    bitmapSticker.z(-2)
                    binding.stickerView.b(bitmapSticker)
                    pendingAction = Operation.NONE
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // Handle failed image loading here
            hideProgressDialog()
            return false
        }

    }

    /**
     * Shows UCrop's error message when one is attached, or a generic toast otherwise; a null
     * intent is ignored.
     */
    private fun onCropError(intent: Intent?) {
        if (intent != null) {
            val cropError = UCrop.getError(intent)
            if (cropError != null) {
                Toast.makeText(this, cropError.message, Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(
                    this,
                    R.string.toast_unexpected_error, // Unexpected error
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The photo picker returns a MediaStoreImage parcelable under KEY_DATA_RESULT; API 33 and
     * later need the typed getParcelableExtra. In the gallery tab the image becomes an overlay
     * through OverlayImageTask. In the sticker tab it is cropped first and becomes a sticker. In
     * other tabs nothing happens. No extra, a null photo or an exception leads to the toast and a
     * logged event; a cancelled picker is silent.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val resultData = result.data
            if (resultData != null) {
                var success = false
                try {
                    if (resultData.hasExtra("KEY_DATA_RESULT")) {
                        val photo: MediaStoreImage? = if (Build.VERSION.SDK_INT >= 33)
                            resultData.getParcelableExtra(
                                "KEY_DATA_RESULT",
                                MediaStoreImage::class.java
                            ) else resultData.getParcelableExtra("KEY_DATA_RESULT")
                        val imageUri = photo?.contentUri
                        if (imageUri != null) {
                            // success is set before the dispatch below, so an exception thrown by
                            // OverlayImageTask or startCrop still skips the failure toast.
                            success = true
                            when (currentTab) {
                                EditorTab.GALLERY -> {
                                    OverlayImageTask().execute(imageUri)
                                }

                                EditorTab.STICKER -> {
                                    val destinationUri = Uri.fromFile(
                                        File(cacheDir, "temp_grid_edit_sticker_${System.currentTimeMillis()}.png")
                                    )
                                    startCrop(imageUri, destinationUri)
                                }

                                else -> {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (success) {
                    return
                }
            }
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                .show()
            EventLogger.logEvent(
                "photo_picker_grid_editing",
                "Photo picker response null at GridEdit"
            )
        }
    }

    /**
     * An OK result from PreviewActivity passes RESULT_OK up and closes the editor. Any other
     * result reloads the source image into the crop view from imageUri.
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else {
            imageUri?.let {
                binding.ucropView.cropImageView.setImageUriWithInternal(
                    it,
                    getString(R.string.title)
                )
            }
        }
    }

    /**
     * Opens the color picker panel and starts it on the given color; the picker then reports
     * changes through onColorChanged.
     */
    private fun showColorPicker(color: Int) {
        colorPickerBinding.layoutColorPicker.slideUp()
        colorPickerBinding.colorPickerView.setColorAndNotify(color, false)
    }

    /**
     * Does nothing if the count is unchanged. If overlays exist, the overlay view has changes, or
     * any sticker exists, a dialog asks first, because setupCanvasGrid goes through setupCanvas,
     * which clears overlays, filters and the color overlay. Cancel selects the old row item again,
     * e.g. position 2 for 3 rows, so the list matches the count still in use.
     */
    private fun changeGrid(gridCount: Int) {
        if (this.gridCount != gridCount) {
            if (binding.overlayParentView.overlayBitmapList.size > 0 || binding.overlayParentView.hasChanges() || binding.stickerView.stickerCount > 0) {
                MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog)
                    .setTitle(getString(R.string.are_you_sure))
                    .setMessage(getString(R.string.if_you_change_grid_your_progress_will_be_lost))
                    .setPositiveButton(R.string.label_ok) { dialogInterface, _ ->
                        this.gridCount = gridCount
                        setupCanvasGrid()
                        dialogInterface.dismiss()
                    }.setNegativeButton(R.string.label_cancel) { dialogInterface, _ ->
                        tabItemAdapter.select(this.gridCount - 1)
                        dialogInterface.dismiss()
                    }.show()
            } else {
                this.gridCount = gridCount
                setupCanvasGrid()
            }
        }
    }

    /**
     * Gives the overlay, sticker and crop views the measured canvas size, centered, and resets the
     * overlay state. It runs after the post in setupCanvasGrid, so viewWidth and viewHeight are
     * already measured.
     */
    private fun setupCanvas() {
        // Local copies are captured by the listener and the delayed task below, so those use the
        // size from this call.
        val viewWidth = viewWidth
        val viewHeight = viewHeight
        canvasWidth = viewWidth
        canvasHeight = viewHeight
        val layoutParams = FrameLayout.LayoutParams(viewWidth, viewHeight).apply {
            gravity = Gravity.CENTER
        }

        binding.overlayParentView.apply {
            this.layoutParams = layoutParams
            setNumRows(gridCount)
            setViewSize(viewWidth, viewHeight)
            setTapEnabled(true)
            setLock(true)
            clearOverlays()
            resetFilters()
            resetColorOverlay()
        }

        binding.stickerView.apply {
            D()
            this.layoutParams = layoutParams
        }

        try {
            binding.ucropView.layoutParams = layoutParams
            binding.ucropView.cropImageView.colorFilter = null
            // The listener removes itself first, so it runs on one pre-draw only. That pass comes
            // after the new layout params are applied. Returning true lets the frame draw.
            binding.ucropView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.ucropView.viewTreeObserver.removeOnPreDrawListener(this)
                    // The target ratio is width over height, e.g. 1080 by 1350 gives 0.8. The crop
                    // rect covers the whole view, so the later crop output is exactly the visible
                    // canvas area.
                    binding.ucropView.cropImageView.setTargetAspectRatio(viewWidth / viewHeight.toFloat())
                    binding.ucropView.cropImageView.setCropRect(RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()))
                    binding.ucropView.overlayView.setTargetAspectRatio(viewWidth / viewHeight.toFloat())
                    return true
                }
            })

            // Recomputes the overlay's crop bounds 800 ms later on the main thread; postInvalidate
            // asks for a redraw using them.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.ucropView.overlayView.setupCropBounds()
                binding.ucropView.overlayView.postInvalidate()
            }, 800L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The overlay state was just cleared, so no applied change is left to track.
        overlayChanged = false
        clearMemory()
    }


    /**
     * Returns false only when image_path is missing, and onCreate then finishes. A present but
     * non-int numRows gives 3.
     */
    private fun readIntentExtras(): Boolean {
        if (intent.hasExtra("image_path")) {
            imageUri = Uri.parse(intent.getStringExtra("image_path").toString())
        } else {
            return false
        }
        if (intent.hasExtra("numRows")) {
            gridCount = intent.getIntExtra("numRows", 3)
        }
        if (intent.hasExtra("actionType")) {
            gridType = if (intent.getStringExtra("actionType") == ActionType.GRID.toString()) ActionType.GRID else ActionType.PANORAMA
        }
        if (intent.hasExtra("is_template")) {
            isTemplate = intent.getBooleanExtra("is_template", false)
        }
        return true
    }

    /**
     * The transform listener is attached before the image is set, so the load callbacks reach it.
     * Zero padding keeps the crop image, its overlay, the overlay view and the sticker view
     * aligned, since all four get the same layout params. The frame and grid are hidden, so only
     * the image shows. Rotation is off for templates.
     */
    private fun setupCropView() {
        binding.ucropView.cropImageView.setTransformImageListener(transformListener)
        binding.ucropView.setPadding(0, 0, 0, 0)
        binding.ucropView.cropImageView.setPadding(0, 0, 0, 0)
        binding.ucropView.cropImageView.isRotateEnabled = !isTemplate
        binding.ucropView.overlayView.setPadding(0, 0, 0, 0)
        binding.ucropView.overlayView.setShowCropFrame(false)
        binding.ucropView.overlayView.setShowCropGrid(false)
        binding.ucropView.overlayView.setCircleDimmedLayer(false)
        binding.ucropView.cropImageView.setLock(false)

        imageUri?.let {
            binding.ucropView.cropImageView.setImageUriWithInternal(it, getString(R.string.title))
        }
    }

    /**
     * Only load completion and load failure do anything. A failed load logs the error, shows a
     * toast and finishes with RESULT_OK, the same way onCreate handles a missing extra.
     */
    private val transformListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }

            override fun onLoadStart() {
            }

            override fun onLoadComplete() {
                // Fades the crop view to full opacity over 300 ms. ViewPropertyAnimator starts by
                // itself on the next frame, so no start() call is needed.
                binding.ucropView.animate().alpha(1f).setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
            }

            override fun onLoadFailure(e: Exception) {
                e.printStackTrace()
                EventLogger.logEvent(
                    "photo_picker_grid_editing",
                    "Image not retrieve at GridEditing : " + e.message + " "
                )
                Toast.makeText(
                    this@GridEditingActivity, R.string.toast_cannot_retrieve_selected_image,
                    Toast.LENGTH_SHORT
                ).show()
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * Wires buttons, adapters and bottom panels. onTabSelected is called before tabItemAdapter is
     * assigned below. The tab-switch animation reads that adapter only when its in-animation
     * starts after a 120 ms delay, and by then this method has finished.
     */
    private fun setupViews() {
        binding.buttonSave.setOnClickListener(this)
        binding.buttonDuplicate.setOnClickListener(this)
        binding.buttonSendBackward.setOnClickListener(this)
        binding.buttonBringForward.setOnClickListener(this)
        binding.buttonPreview.setOnClickListener(this)
        // Sets the image sticker scale factor to 0.35.
        binding.stickerView.setImageStickerScaleFactor(0.35f)
        binding.stickerView.setOnStickerOperationListener(StickerListener())

        binding.recyclerViewTabs.let {
            tabAdapter = TabAdapter(applicationContext, isTemplate, this)
            it.layoutManager = CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            it.adapter = tabAdapter
            // currentTab is still NONE at this point, so this call always runs a full switch, to
            // the gallery tab for templates and to the grid tab otherwise.
            onTabSelected(if (isTemplate) EditorTab.GALLERY else EditorTab.GRID, 0)
            // Without an item animator, a rebind after a selection redraws in place with no change
            // animation. The same pattern repeats for every list below.
            if (it.itemAnimator != null) {
                it.itemAnimator = null
            }
        }

        binding.recyclerViewTabItems.let {
            tabItemAdapter = TabItemAdapter(applicationContext, this)
            it.layoutManager = CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            it.adapter = tabItemAdapter
            // Row options sit at positions 0 to 4 for 1 to 5 rows, so 3 rows selects position 2.
            // detectGridFromImage may change the count later, and setupCanvasGrid then selects the
            // right item again.
            tabItemAdapter.select(gridCount - 1)
            if (it.itemAnimator != null) {
                it.itemAnimator = null
            }
        }

        // Neither adapter is attached here; animateTabSwitch puts them into the shared lists when
        // the filter or overlay tab opens.
        imageFilterAdapter = ImageFilterAdapter(applicationContext, this)
        overlayAdapter = OverlayAdapter(applicationContext, this)

        // Every slider gets its own SliderListener, but the listener decides what to change from
        // currentTab and pendingAction, not from which slider moved.
        binding.layoutOverlayColor.sliderAlpha.apply {
            setLabelFormatter { value ->
                return@setLabelFormatter value.roundToInt().toString()
            }
            addOnChangeListener(SliderListener())
        }

        binding.layoutOverlayColor.recyclerViewColors.let {
            // Palette for the overlay color tab, with position 1 selected at start.
            colorAdapter = ColorAdapter(applicationContext, false, ColorSelectListener())
            it.layoutManager = CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            it.adapter = colorAdapter
            colorAdapter.select(1)
            if (it.itemAnimator != null) {
                it.itemAnimator = null
            }
        }

        binding.layoutGallery.buttonAddImage.setOnClickListener(this)
        binding.layoutGallery.buttonLayers.setOnClickListener(this)
        binding.layoutGallery.buttonEditImage.setOnClickListener(this)

        binding.layoutOverlayOptions.buttonCancel.setOnClickListener(this)
        binding.layoutOverlayOptions.buttonDone.setOnClickListener(this)
        // The overlay Cancel/Done bar starts pushed down and is brought in with slideUp.
        binding.layoutOverlayOptions.layoutOverlayButton.translationY = panelTranslationY.toFloat()

        layerAdapter = LayerAdapter(this, this, this)

        imageUri?.let {
            layerAdapter.setBackgroundImage(it)
            imageFilterAdapter.setImageUri(it)
        }

        binding.layoutLayers.apply {
            recyclerViewLayer.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(applicationContext)
                adapter = layerAdapter

                // ItemMoveCallback moves items inside layerAdapter. The new order reaches the
                // overlay view only when the list closes, through onLayerSelected or the back
                // handling.
                itemTouchHelper = ItemTouchHelper(ItemMoveCallback(layerAdapter))
                itemTouchHelper.attachToRecyclerView(this)

                if (itemAnimator != null) {
                    itemAnimator = null
                }

                // The layer list starts hidden and is shown with fadeIn from the Layers button.
                slideDown()
            }
        }

        binding.layoutTextFont.apply {
            layoutFont.translationY = panelTranslationY.toFloat()
            buttonClose.setOnClickListener(this@GridEditingActivity)
            recyclerViewFont.let {
                // A horizontal grid with three rows that snaps the chosen font to the center.
                val layoutManager = SnappyGridLayoutManager(this@GridEditingActivity.applicationContext, 3, RecyclerView.HORIZONTAL, false)
                layoutManager.setSnapListener(SnapAlignment.CENTER)
                layoutManager.setInterpolator(DecelerateInterpolator())
                it.layoutManager = layoutManager

                fontAdapter = FontAdapter(applicationContext, this@GridEditingActivity)
                it.adapter = fontAdapter

                if (it.itemAnimator != null) {
                    it.itemAnimator = null
                }
            }
        }

        binding.layoutTextColor.apply {
            layoutColor.translationY = panelTranslationY.toFloat()
            buttonClose.setOnClickListener(this@GridEditingActivity)
            sliderOpacity.setLabelFormatter { value ->
                return@setLabelFormatter value.roundToInt().toString()
            }
            sliderOpacity.addOnChangeListener(SliderListener())
            recyclerViewColor.let {
                // Text color selections go to the activity's own onColorSelected, which branches
                // on pendingAction. Position 2 is selected at start.
                textColorAdapter = ColorAdapter(this@GridEditingActivity, true, this@GridEditingActivity)

                val layoutManager = SnappyLinearLayoutManager(this@GridEditingActivity.applicationContext, RecyclerView.HORIZONTAL, false)
                layoutManager.setSnapListener(SnapAlignment.CENTER)
                layoutManager.setInterpolator(DecelerateInterpolator())
                it.layoutManager = layoutManager

                it.adapter = textColorAdapter
                textColorAdapter.select(2)
                if (it.itemAnimator != null) {
                    it.itemAnimator = null
                }
            }
        }

        binding.layoutTextStroke.apply {
            layoutStroke.translationY = panelTranslationY.toFloat()
            buttonClose.setOnClickListener(this@GridEditingActivity)
            sliderStroke.apply {
                setLabelFormatter { value ->
                    return@setLabelFormatter value.roundToInt().toString()
                }
                addOnChangeListener(SliderListener())
            }
            recyclerViewStroke.let {
                // The stroke palette also reports to onColorSelected. Its position 0 means no
                // stroke there.
                textStrokeAdapter = ColorAdapter(this@GridEditingActivity, true, this@GridEditingActivity)

                val layoutManager = SnappyLinearLayoutManager(this@GridEditingActivity.applicationContext, RecyclerView.HORIZONTAL, false)
                layoutManager.setSnapListener(SnapAlignment.CENTER)
                layoutManager.setInterpolator(DecelerateInterpolator())
                it.layoutManager = layoutManager
                it.adapter = textStrokeAdapter
                textStrokeAdapter.select(2)

                if (it.itemAnimator != null) {
                    it.itemAnimator = null
                }
            }
        }

        binding.layoutTextProperty.apply {
            layoutProperty.translationY = panelTranslationY.toFloat()
            buttonClose.setOnClickListener(this@GridEditingActivity)
            // Alignment changes go to ToggleListener, which applies them to the current text
            // sticker.
            toggleGroupAlignment.addOnButtonCheckedListener(ToggleListener())
            sliderLetterSpacing.setLabelFormatter { value ->
                return@setLabelFormatter value.roundToInt().toString()
            }
            sliderLineSpacing.setLabelFormatter { value ->
                return@setLabelFormatter value.roundToInt().toString()
            }
            sliderLetterSpacing.addOnChangeListener(SliderListener())
            sliderLineSpacing.addOnChangeListener(SliderListener())
            layoutSpacing.visibility = View.VISIBLE
        }

        // The color picker starts hidden. Its close button hides only the picker and leaves
        // pendingAction and the panel under it as they are.
        colorPickerBinding.layoutColorPicker.slideDown()
        colorPickerBinding.colorPickerView.setOnColorChangedListener(this@GridEditingActivity)
        colorPickerBinding.buttonClose.setOnClickListener { _ ->
            colorPickerBinding.layoutColorPicker.slideDown()
        }
        setupTouchListeners()
    }

    /**
     * Moves the editor to the text or sticker tab when a sticker is added, clicked, zoomed or
     * touched. The tab positions depend on isTemplate (text 4 or 5, sticker 5 or 6). Returning
     * early when already on that tab keeps an open sub-panel from being closed by
     * removeStickerOrFixCrop.
     */
    private inner class StickerListener : StickerView.OnStickerOperationListener {
        override fun onStickerAdded(sticker: Sticker) {
            when (sticker) {
                is TextSticker -> {
                    if (currentTab == EditorTab.TEXT) return
                    removeStickerOrFixCrop()
                    onTabSelected(EditorTab.TEXT, if (isTemplate) 4 else 5)
                    tabAdapter.select(if (isTemplate) 4 else 5)
                    binding.stickerView.I(sticker)
                }

                is BitmapSticker -> {
                    if (currentTab == EditorTab.STICKER) return
                    removeStickerOrFixCrop()
                    onTabSelected(EditorTab.STICKER, if (isTemplate) 5 else 6)
                    tabAdapter.select(if (isTemplate) 5 else 6)
                    binding.stickerView.I(sticker)
                }
            }
        }

        /**
         * Opens the text dialog filled with the sticker's text and font. isNew is false, so Done
         * replaces the current sticker's text instead of adding a sticker.
         */
        override fun onStickerDoubleTapped(sticker: Sticker) {
            if (sticker is TextSticker) {
                removeStickerOrFixCrop()
                val text: String? = sticker.L()
                if (text != null) {
                    val typefacePath: String = sticker.fontName
                    showTextDialog(text, typefacePath, false)
                }
            }
        }

        override fun onStickerClicked(sticker: Sticker) {
            // Forwards to onStickerAdded, so this event also opens the sticker's tab.
            onStickerAdded(sticker)
        }

        override fun onStickerDeleted(sticker: Sticker) {
        }

        override fun onStickerDragFinished(sticker: Sticker) {
        }

        /**
         * A finished zoom goes through the same tab switch as an add.
         */
        override fun onStickerZoomFinished(sticker: Sticker) {
            onStickerAdded(sticker)
        }

        /**
         * Besides switching tabs, copies the touched sticker's values into whichever sub-panel
         * pendingAction says is open, so the panel shows that sticker.
         */
        override fun onStickerTouchedDown(sticker: Sticker) {
            if (sticker is TextSticker) {
                if (currentTab != EditorTab.TEXT) {
                    removeStickerOrFixCrop()
                    onTabSelected(EditorTab.TEXT, if (isTemplate) 4 else 5)
                    tabAdapter.select(if (isTemplate) 4 else 5)
                    binding.stickerView.I(sticker)
                }
                when (pendingAction) {
                    Operation.TEXT_FONT -> {
                        val fontPosition = fontAdapter.getFontPosition(sticker.fontName)
                        if (fontPosition != -1) {
                            fontAdapter.setSelectedPosition(fontPosition)
                            binding.layoutTextFont.recyclerViewFont.scrollToPosition(fontPosition)
                            binding.layoutTextFont.recyclerViewFont.smoothScrollToPosition(fontPosition)
                        }
                    }

                    Operation.TEXT_COLOR -> {
                        // The slider shows 255 minus the value read from E, the reverse of the 255
                        // - value that SliderListener writes through N. A stored 200 shows as 55.
                        binding.layoutTextColor.sliderOpacity.value = 255f - sticker.E()
                        val colorIndex = textColorAdapter.indexOfColor(binding.stickerView.color)
                        if (colorIndex != -1) {
                            textColorAdapter.select(colorIndex)
                            (binding.layoutTextColor.recyclerViewColor.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(colorIndex, 20)
                            // A jump to the color with a 20 px offset followed by a smooth scroll
                            // brings the swatch into view even when it was far off-screen.
                            binding.layoutTextColor.recyclerViewColor.layoutManager?.smoothScrollToPosition(
                                binding.layoutTextColor.recyclerViewColor, RecyclerView.State(), colorIndex
                            )
                        }
                    }

                    Operation.TEXT_STROKE -> {
                        // The slider is reset to 0 and disabled, and is turned on again only if
                        // the stroke color is found in the palette. The slider value is 20 times
                        // K, the reverse of R(value / 20) in SliderListener, so a stroke of 2
                        // shows as 40.
                        binding.layoutTextStroke.sliderStroke.value = 0f
                        binding.layoutTextStroke.sliderStroke.isEnabled = false
                        val strokeIndex = textStrokeAdapter.indexOfColor(sticker.J())
                        if (strokeIndex != -1) {
                            binding.layoutTextStroke.sliderStroke.value = sticker.K() * 20
                            binding.layoutTextStroke.sliderStroke.isEnabled = true
                            textStrokeAdapter.select(strokeIndex)
                            (binding.layoutTextStroke.recyclerViewStroke.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(strokeIndex, 20)
                            binding.layoutTextStroke.recyclerViewStroke.layoutManager?.smoothScrollToPosition(
                                binding.layoutTextStroke.recyclerViewStroke, RecyclerView.State(), strokeIndex
                            )
                        }
                    }

                    Operation.TEXT_PROPERTY -> {
                        // NORMAL maps to left and OPPOSITE to right, and anything else maps to
                        // center, the reverse of the mapping in ToggleListener.
                        val checkedButton = when (sticker.D()) {
                            Layout.Alignment.ALIGN_NORMAL -> binding.layoutTextProperty.buttonAlignLeft
                            Layout.Alignment.ALIGN_OPPOSITE -> binding.layoutTextProperty.buttonAlignRight
                            else -> binding.layoutTextProperty.buttonAlignCenter
                        }
                        binding.layoutTextProperty.toggleGroupAlignment.check(checkedButton.id)
                        // Uses the same ranges (-30 to 100, and 0 to 0.9 over 200) that
                        // SliderListener passes to fromPercent and fromSliderValue when writing
                        // the values back.
                        binding.layoutTextProperty.sliderLetterSpacing.value = toPercent(sticker.I(), -30f, 100f)
                        binding.layoutTextProperty.sliderLineSpacing.value = toSliderValue(sticker.H(), 0f, 0.9f, 200f)
                    }

                    else -> {}
                }
            } else if (sticker is BitmapSticker) {
                if (currentTab != EditorTab.STICKER) {
                    removeStickerOrFixCrop()
                    tabAdapter.select(if (isTemplate) 5 else 6)
                    onTabSelected(EditorTab.STICKER, if (isTemplate) 5 else 6)
                    binding.stickerView.I(sticker)
                }
                // Bitmap stickers share the text color panel; the opacity slider uses the same 255
                // - value reversal as for text.
                binding.layoutTextColor.sliderOpacity.value = 255f - sticker.D()
                val colorIndex = textColorAdapter.indexOfColor(binding.stickerView.color)
                if (colorIndex != -1) {
                    textColorAdapter.select(colorIndex)
                    (binding.layoutTextColor.recyclerViewColor.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(colorIndex, 20)
                    binding.layoutTextColor.recyclerViewColor.layoutManager?.smoothScrollToPosition(
                        binding.layoutTextColor.recyclerViewColor, RecyclerView.State(), colorIndex
                    )
                }
            }
        }
    }

    private fun animateTabSwitch() {
        // The bar slides 160dp down over 180 ms, then slides in from 120dp after a 120 ms delay
        // for 240 ms. Both animators start with the set, so both write translationY between 120
        // and 180 ms; the whole switch takes 360 ms.
        val animOut = ObjectAnimator.ofFloat(binding.layoutBottomBar, View.TRANSLATION_Y, 0f, dpToPx(160).toFloat())
        animOut.duration = 180
        animOut.interpolator = LinearInterpolator()

        val animIn = ObjectAnimator.ofFloat(binding.layoutBottomBar, View.TRANSLATION_Y, dpToPx(120).toFloat(), 0f)
        animIn.duration = 240
        animIn.startDelay = 120
        animIn.interpolator = LinearInterpolator()

        AnimatorSet().apply {
            play(animOut)
            play(animIn)
            start()
        }

        // Added after start(); onAnimationStart of animIn fires when its delayed start comes, so
        // the panel contents change while the bar is low.
        animIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Hides every panel and the sticker order buttons first; each tab branch below
                // shows only what it uses.
                binding.recyclerViewTabItems.visibility = View.INVISIBLE
                binding.layoutGallery.layoutGalleryOptions.visibility = View.INVISIBLE
                binding.layoutOverlayColor.layoutColorOptions.visibility = View.INVISIBLE
                binding.buttonDuplicate.visibility = View.GONE
                binding.buttonBringForward.visibility = View.GONE
                binding.buttonSendBackward.visibility = View.GONE
                binding.viewShadowUpSide1.visibility = View.GONE

                when (currentTab) {
                    EditorTab.GRID -> {
                        val actionBar = supportActionBar
                        actionBar?.setTitle(getString(R.string.menu_grid))
                        tabItemAdapter.setTab(EditorTab.GRID)
                        binding.recyclerViewTabItems.visibility = View.VISIBLE
                        binding.viewShadowUpSide1.visibility = View.VISIBLE
                        // recyclerViewTabItems is shared: the grid, text and sticker tabs put
                        // tabItemAdapter in it and the filter tab puts imageFilterAdapter in it.
                        binding.recyclerViewTabItems.adapter = tabItemAdapter
                        binding.ucropView.cropImageView.setLock(false)
                        tabItemAdapter.select(gridCount - 1)
                    }

                    EditorTab.GALLERY -> {
                        val actionBar = supportActionBar
                        actionBar?.setTitle(getString(R.string.menu_image))
                        binding.layoutGallery.layoutGalleryOptions.visibility = View.VISIBLE
                        binding.viewShadowUpSide1.visibility = View.VISIBLE
                        // Entering the gallery tab clears any overlay selection left from before.
                        binding.overlayParentView.overlayBitmapItem = null
                        binding.ucropView.cropImageView.setLock(false)
                    }

                    EditorTab.COLOR -> {
                        val actionBar = supportActionBar
                        actionBar?.setTitle(getString(R.string.menu_color))
                        binding.layoutOverlayColor.layoutColorOptions.visibility = View.VISIBLE
                        binding.layoutOverlayColor.recyclerViewColors.adapter = colorAdapter

                        val colorLayoutManager = binding.layoutOverlayColor.recyclerViewColors.layoutManager as LinearLayoutManager
                        colorLayoutManager.scrollToPositionWithOffset(colorAdapter.selectedPosition(), 20)
                        binding.layoutOverlayColor.recyclerViewColors.smoothScrollToPosition(colorAdapter.selectedPosition())

                        // Adds the color overlay and unlocks the overlay view so it takes touches
                        // (see the color tab in createTouchListener).
                        binding.overlayParentView.addColorOverlay()
                        binding.overlayParentView.setTapEnabled(true)
                        binding.overlayParentView.setLock(false)

                        // The alpha slider shows the selected item's alpha as a percent of 0 to
                        // 255, or 70 when no item is selected.
                        binding.layoutOverlayColor.sliderAlpha.isEnabled = true
                        val overlayBitmapItem = binding.overlayParentView.overlayBitmapItem
                        overlayBitmapItem?.let {
                            binding.layoutOverlayColor.sliderAlpha.value = toPercent(it.alpha(), 0f, 255f)
                        }
                        // run after ?: executes only when overlayBitmapItem is null.
                        overlayBitmapItem ?: run {
                            binding.layoutOverlayColor.sliderAlpha.value = 70f
                        }

                        overlayChanged = true
                    }

                    EditorTab.FILTER -> {
                        val actionBar = supportActionBar
                        actionBar?.setTitle(getString(R.string.menu_filter))
                        binding.stickerView.J(false)
                        binding.viewShadowUpSide1.visibility = View.VISIBLE
                        binding.recyclerViewTabItems.visibility = View.VISIBLE
                        binding.recyclerViewTabItems.adapter = imageFilterAdapter

                        val filterLayoutManager = binding.recyclerViewTabItems.layoutManager as LinearLayoutManager
                        // Scrolls to the filter already applied, so its thumbnail is in view when
                        // the tab opens.
                        filterLayoutManager.scrollToPositionWithOffset(binding.overlayParentView.backgroundFilterPosition, 20)
                        binding.recyclerViewTabItems.smoothScrollToPosition(binding.overlayParentView.backgroundFilterPosition)
                    }

                    EditorTab.OVERlAY -> {
                        binding.layoutOverlayColor.layoutColorOptions.visibility = View.VISIBLE
                        val actionBar = supportActionBar
                        actionBar?.setTitle(getString(R.string.menu_overlay))
                        binding.stickerView.J(false)
                        // The overlay tab reuses the color tab's list and alpha slider with the
                        // texture adapter.
                        binding.layoutOverlayColor.recyclerViewColors.adapter = overlayAdapter

                        val overlayLayoutManager = binding.layoutOverlayColor.recyclerViewColors.layoutManager as LinearLayoutManager
                        overlayLayoutManager.scrollToPositionWithOffset(binding.overlayParentView.overlayBitmapPosition, 20)
                        binding.layoutOverlayColor.recyclerViewColors.smoothScrollToPosition(binding.overlayParentView.overlayBitmapPosition)

                        // Position 0 is the overlay list's "none" entry (see onOverlaySelected),
                        // so the alpha slider is zeroed and disabled for it.
                        if (binding.overlayParentView.overlayBitmapPosition != 0) {
                            binding.layoutOverlayColor.sliderAlpha.value = toPercent(binding.overlayParentView.overlayAlpha, 0f, 255f)
                            binding.layoutOverlayColor.sliderAlpha.isEnabled = true
                        } else {
                            binding.layoutOverlayColor.sliderAlpha.value = 0f
                            binding.layoutOverlayColor.sliderAlpha.isEnabled = false
                        }
                    }

                    EditorTab.TEXT -> {
                        val actionBar = supportActionBar
                        actionBar?.setTitle(if (isToolbarTitleVisible()) getString(R.string.menu_text) else "")
                        binding.recyclerViewTabItems.visibility = View.VISIBLE
                        binding.viewShadowUpSide1.visibility = View.VISIBLE
                        binding.recyclerViewTabItems.adapter = tabItemAdapter
                        binding.buttonDuplicate.visibility = View.VISIBLE
                        binding.buttonBringForward.visibility = View.VISIBLE
                        binding.buttonSendBackward.visibility = View.VISIBLE
                        binding.stickerView.J(false)
                        tabItemAdapter.setTab(EditorTab.TEXT)

                        if (binding.stickerView.currentSticker == null) {
                            for (sticker in binding.stickerView.stickers) {
                                if (sticker is TextSticker) {
                                    stickerTextSelected = true
                                    binding.stickerView.I(sticker)
                                }
                            }
                            if (!stickerTextSelected) {
                                tabItemAdapter.select(0)
                                showTextDialog("", "fonts/proxima_soft_semi_bold_1.otf", true)
                            }
                        }
                    }

                    EditorTab.STICKER -> {
                        binding.recyclerViewTabItems.visibility = View.VISIBLE
                        binding.viewShadowUpSide1.visibility = View.VISIBLE
                        binding.recyclerViewTabItems.adapter = tabItemAdapter
                        binding.buttonDuplicate.visibility = View.VISIBLE
                        binding.buttonBringForward.visibility = View.VISIBLE
                        binding.buttonSendBackward.visibility = View.VISIBLE
                        val actionBar = supportActionBar
                        actionBar?.setTitle(if (isToolbarTitleVisible()) getString(R.string.menu_sticker) else "")
                        binding.stickerView.J(false)
                        tabItemAdapter.setTab(EditorTab.STICKER)
                    }

                    else -> {}
                }
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    // Routes touches on the canvas to the crop view, the overlay view or the stickers depending on the tab
    private fun createTouchListener(): View.OnTouchListener {
        // The listener returns true for every event, so Android skips the target view's own
        // onTouchEvent and the event is passed on only as listed. In the gallery tab with the crop
        // image locked, the overlay view gets touches only when it is unlocked and overlayAdapter
        // has more than one item. An exception from a child view is printed and the event is still
        // consumed.
        return View.OnTouchListener { _, event ->
            try {
                when (currentTab) {
                    EditorTab.FILTER, EditorTab.OVERlAY, EditorTab.TEXT, EditorTab.STICKER -> {
                        if (binding.stickerView.stickerCount > 0) {
                            binding.stickerView.onTouchEvent(event)
                        }
                    }

                    EditorTab.GRID -> {
                        if (!binding.ucropView.cropImageView.isLock) {
                            binding.ucropView.cropImageView.onTouchEvent(event)
                        }
                    }

                    EditorTab.GALLERY -> {
                        if (binding.ucropView.cropImageView.isLock) {
                            if (overlayAdapter.itemCount > 1 && !binding.overlayParentView.isLocked) {
                                binding.overlayParentView.onTouchEvent(event)
                            }
                        } else {
                            binding.ucropView.cropImageView.onTouchEvent(event)
                        }
                    }

                    EditorTab.COLOR -> {
                        if (!binding.overlayParentView.isLocked) {
                            binding.overlayParentView.onTouchEvent(event)
                        }
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
    }

    private fun setupTouchListeners() {
        try {
            // Both views get separate listeners with the same routing. On stickerView the listener
            // calls stickerView.onTouchEvent itself, and only in the filter, overlay, text and
            // sticker tabs when at least one sticker exists.
            binding.viewTouchArea.setOnTouchListener(createTouchListener())
            binding.stickerView.setOnTouchListener(createTouchListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new text sticker starts white and centered in the default font. N gets 255, which the
     * opacity slider shows as 0. R gets 0, the value SliderListener sets to slider / 20. Q gets
     * black only when no text sticker existed at the last scan, and 0 otherwise.
     */
    private fun addTextSticker(text: String) {
        val textSticker = TextSticker(this)
        textSticker.S(text)
        textSticker.V("fonts/proxima_soft_semi_bold_1.otf")
        textSticker.z(Color.WHITE)
        textSticker.T(Layout.Alignment.ALIGN_CENTER)
        textSticker.N(255)
        textSticker.U(Sticker.Type.TEXT)
        textSticker.Q(if (!stickerTextSelected) Color.BLACK else 0)
        textSticker.R(0f)
        binding.stickerView.b(textSticker)
    }

    /**
     * Full-screen dialog for typing or editing text. Cancel and Done both reset pendingAction.
     * Done trims the text and hands it to applyText together with the auto line break switch.
     */
    private fun showTextDialog(text: String, font: String, isNew: Boolean) {
        val bindingTextEdit = DialogTextEditBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bindingTextEdit.root)
        dialog.window?.apply {
            // API 30 and later hide the status bar through the insets controller; older versions
            // use FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // With a transparent background and match-parent width and height at top gravity, the
            // dialog covers the whole window; assigning attributes applies the changes.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowParams = attributes
            windowParams.gravity = Gravity.TOP
            windowParams.copyFrom(attributes)
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = windowParams

            // Asks for the soft keyboard when the dialog window gets focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        // Auto line break starts off every time the dialog opens; the listener only changes the
        // switch label.
        bindingTextEdit.switchAutoLineBreak.isChecked = false
        bindingTextEdit.switchAutoLineBreak.setOnCheckedChangeListener { _, isChecked ->

            val text = if (isChecked) {
                getString(R.string.auto_line_break_on)
            } else {
                getString(R.string.auto_line_break_off)
            }
            bindingTextEdit.switchAutoLineBreak.text = text
        }

        bindingTextEdit.editText.setText(text)
        bindingTextEdit.editText.requestFocus()
        // The edit field previews the sticker's font.
        bindingTextEdit.editText.typeface = FontCache.getTypeface(applicationContext, font)
        bindingTextEdit.buttonCancel.setOnClickListener { _ ->
            pendingAction = Operation.NONE
            dialog.dismiss()
        }
        bindingTextEdit.buttonDone.setOnClickListener { _ ->
            var text: String = bindingTextEdit.editText.text.toString()
            // Removes spaces and control characters at both ends, so "  hi\n" becomes "hi". Text
            // that is empty after trimming makes applyText do nothing.
            text = text.trim { it <= ' ' }
            applyText(text, bindingTextEdit.switchAutoLineBreak.isChecked, isNew)
            // Selecting tab item 1 after the first text sticker is added.
            if (!stickerTextSelected) {
                tabItemAdapter.select(1)
            }
            pendingAction = Operation.NONE
            dialog.dismiss()
        }
        dialog.show()
    }


    // Adds a new text sticker or replaces the text of the selected one
    private fun applyText(text: String, autoLineBreak: Boolean, isNew: Boolean) {
        // Empty text is ignored. A new sticker gets the text as typed; updatedText is used only
        // when editing the current sticker.
        if (text.isNotEmpty()) {
            var updatedText = text
            val currentSticker = binding.stickerView.currentSticker

            // Wrapping needs a selected TextSticker, which gives the typeface, the alignment and
            // the value from M that wrapText receives.
            if (autoLineBreak && currentSticker is TextSticker) {
                val typeface = FontCache.getTypeface(applicationContext, currentSticker.fontName)
                val align = when (currentSticker.D()) {
                    Layout.Alignment.ALIGN_NORMAL -> Paint.Align.LEFT
                    Layout.Alignment.ALIGN_OPPOSITE -> Paint.Align.RIGHT
                    else -> Paint.Align.CENTER
                }
                // FontCache must return a typeface for the sticker's font; a null here throws at
                // !!.
                updatedText = wrapText(text, currentSticker.M(), typeface!!, align)
            }
            if (isNew) {
                addTextSticker(text)
            } else {
                updateStickerText(updatedText)
            }
        }
    }

    /**
     * Does nothing unless the current sticker is a TextSticker; invalidate redraws it with the new
     * text.
     */
    private fun updateStickerText(text: String) {
        val currentSticker = binding.stickerView.currentSticker
        if (currentSticker is TextSticker) {
            currentSticker.S(text)
            binding.stickerView.invalidate()
        }
    }

    /**
     * Returns early when no sticker is current. A text sticker is copied at once, passing each
     * getter's value to a new TextSticker and calling C with the result of q. A bitmap sticker is
     * decoded again from G at canvas size, and BitmapDuplicateListener adds the copy later on the
     * UI thread.
     */
    private fun duplicateSelectedSticker() {
        try {
            if (binding.stickerView.stickerCount > 0) {
                val sticker: Sticker = binding.stickerView.currentSticker ?: return
                if (sticker is TextSticker) {
                    val textSticker = TextSticker(this)
                    textSticker.S(sticker.L())
                    textSticker.V(sticker.fontName)
                    textSticker.z(sticker.i())
                    textSticker.T(sticker.D())
                    textSticker.N(sticker.E())
                    textSticker.U(Sticker.Type.TEXT)
                    textSticker.R(sticker.K())
                    textSticker.Q(sticker.J())
                    textSticker.O(sticker.H())
                    textSticker.P(sticker.I(), 1.0f)
                    textSticker.C(sticker.q())
                    binding.stickerView.e(textSticker)

                    // Offset the copy so it does not cover the original
                    textSticker.q().postTranslate(50.0f, 50.0f)
                    binding.stickerView.I(textSticker)
                } else if (sticker is BitmapSticker) {
                    // The copy is decoded again from the stored source, so it starts from the
                    // file, not from the pixels on screen.
                    Glide.with(applicationContext).asBitmap()
                        .load(sticker.G())
                        .apply(RequestOptions.overrideOf(canvasWidth, canvasHeight))
                        .listener(BitmapDuplicateListener(sticker))
                        .submit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles all sliders. Changes not made by the user are ignored, so setting slider values
     * while syncing a panel does not write back into the sticker. The overlay and color tabs are
     * handled first and return; otherwise pendingAction picks a text or sticker property.
     */
    private inner class SliderListener : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            if (!fromUser) return
            when (currentTab) {
                EditorTab.OVERlAY -> {
                    // With the "none" overlay at position 0 there is nothing to fade, so handling
                    // falls through to pendingAction.
                    if (binding.overlayParentView.overlayBitmapPosition != 0) {
                        binding.overlayParentView.overlayAlpha = fromPercent(value, 0f, 255f).roundToInt()
                        return
                    }
                }

                // With no overlay item selected in the color tab, handling falls through to
                // pendingAction.
                EditorTab.COLOR -> {
                    val overlayBitmapItem = binding.overlayParentView.overlayBitmapItem
                    if (overlayBitmapItem != null) {
                        overlayBitmapItem.updateAlpha(fromPercent(value, 0f, 255f).roundToInt())
                        binding.overlayParentView.invalidate()
                        return
                    }
                }

                else -> {}
            }
            when (pendingAction) {
                Operation.TEXT_COLOR -> {
                    val sticker: Sticker? = binding.stickerView.currentSticker
                    if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                        // Max alpha is 255
                        sticker.N((255 - value).toInt())
                        binding.stickerView.invalidate()
                    }
                }

                Operation.TEXT_STROKE -> {
                    val sticker: Sticker? = binding.stickerView.currentSticker
                    if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                        // Stroke width is the slider value divided by 20, so 40 gives a width of
                        // 2.
                        sticker.R(value / 20f)
                        binding.stickerView.invalidate()
                    }
                }

                Operation.TEXT_PROPERTY -> {
                    val stickerText: Sticker? = binding.stickerView.currentSticker
                    if (binding.stickerView.stickerCount > 0 && stickerText is TextSticker) {
                        val sticker: TextSticker = stickerText
                        // Both spacing values are read from their sliders on every change,
                        // whichever one moved. Letter spacing goes to P with 1.0f as the second
                        // argument.
                        sticker.P(fromPercent(binding.layoutTextProperty.sliderLetterSpacing.value, -30f, 100f), 1.0f)
                        sticker.O(fromSliderValue(binding.layoutTextProperty.sliderLineSpacing.value, 0f, 0.9f, 200f))
                        binding.stickerView.invalidate()
                    }
                }

                Operation.STICKER_COLOR -> {
                    val stickerBitmap: Sticker? = binding.stickerView.currentSticker
                    if (binding.stickerView.stickerCount > 0 && stickerBitmap is BitmapSticker) {
                        val sticker: BitmapSticker = stickerBitmap
                        // Same reversal as text opacity: slider 0 gives 255 and slider 255 gives
                        // 0.
                        sticker.I((255 - value).toInt())
                        binding.stickerView.invalidate()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the overlay color tab's palette. The picker entry opens the color picker, starting
     * on the selected item's color or on the palette's selected color. Any other entry recolors
     * the selected overlay item; with none selected it only scrolls.
     */
    private inner class ColorSelectListener : ColorAdapter.OnColorSelectedListener {
        override fun onColorSelected(position: Int, color: String) {
            if (color.contentEquals("picker")) {
                val item = binding.overlayParentView.overlayBitmapItem
                if (item != null) {
                    showColorPicker(item.color())
                } else {
                    showColorPicker(colorAdapter.colorAt(colorAdapter.selectedPosition()))
                }
            } else {
                binding.layoutOverlayColor.recyclerViewColors.smoothScrollToPosition(position)
                val item = binding.overlayParentView.overlayBitmapItem
                if (item != null) {
                    item.updateColor(colorAdapter.colorAt(position))
                    binding.overlayParentView.invalidate()
                }
            }
        }
    }

    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        // Back closes the first open layer in this order: color picker, overlay Cancel/Done bar,
        // layer list, open sub-panel. Only when none of them is open does back clear memory and
        // finish.
        if (colorPickerBinding.layoutColorPicker.visibility == View.VISIBLE) {
            colorPickerBinding.layoutColorPicker.slideDown()
        } else if (binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE) {
            binding.layoutOverlayOptions.buttonCancel.performClick()
        } else if (binding.layoutLayers.recyclerViewLayer.visibility == View.VISIBLE) {
            // The layer list may have been reordered by dragging, so its order is copied into the
            // overlay view before the list closes.
            binding.overlayParentView.overlayBitmapList = ArrayList(layerAdapter.items.toList())
            binding.overlayParentView.invalidate()
            val actionBar = supportActionBar
            actionBar?.setTitle(getString(R.string.menu_image))
            binding.buttonSave.visibility = View.VISIBLE
            binding.buttonPreview.visibility = View.VISIBLE
            binding.layoutLayers.recyclerViewLayer.fadeOut()
        } else if (binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE || pendingAction != Operation.NONE) {
            removeStickerOrFixCrop()
        } else {
            clearMemory()
            finish()
        }
    }

    private fun removeStickerOrFixCrop() {
        var targetView: View? = null
        when (pendingAction) {
            // Every row-count operation maps to the overlay button bar; operations without a panel
            // close nothing.
            Operation.ROWS_1, Operation.ROWS_2, Operation.ROWS_3, Operation.ROWS_4, Operation.ROWS_5 -> {
                targetView = binding.layoutOverlayOptions.layoutOverlayButton
            }

            Operation.TEXT_FONT -> {
                targetView = binding.layoutTextFont.layoutFont
            }

            Operation.TEXT_COLOR, Operation.STICKER_COLOR -> {
                targetView = binding.layoutTextColor.layoutColor
            }

            Operation.TEXT_STROKE -> {
                targetView = binding.layoutTextStroke.layoutStroke
            }

            Operation.TEXT_PROPERTY -> {
                targetView = binding.layoutTextProperty.layoutProperty
            }
        }
        // The color picker is hidden only together with a closed panel; pendingAction goes back to
        // NONE in every case.
        if (targetView != null) {
            targetView.slideDown()
            if (colorPickerBinding.layoutColorPicker.visibility == View.VISIBLE) {
                colorPickerBinding.layoutColorPicker.slideDown()
            }
        }
        pendingAction = Operation.NONE
    }

    /**
     * Makes the toolbar the action bar, with an up button that leads to exitOnBackPressed through
     * onOptionsItemSelected.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupCanvasGrid() {
        val params = binding.layoutCanvasGrid.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout reads a plain number as width over height. The non-portrait ratio is 3
        // columns over the row count (3.0, 1.5, 1.0, 0.75, 0.6), and portrait is 0.8 of that (2.4,
        // 1.2, 0.8, 0.6, 0.48). For 3 portrait rows a 1080 px wide canvas is 1350 px tall, giving
        // 360 by 450 tiles. Other counts fall back to "1".
        params.dimensionRatio = when (gridCount) {
            1 -> {
                if (GridPreferences.isPortraitMode(this)) "2.4" else "3.0"
            }

            2 -> {
                if (GridPreferences.isPortraitMode(this)) "1.2" else "1.5"
            }

            3 -> {
                if (GridPreferences.isPortraitMode(this)) "0.8" else "1.0"
            }

            4 -> {
                if (GridPreferences.isPortraitMode(this)) "0.60" else "0.75"
            }

            5 -> {
                if (GridPreferences.isPortraitMode(this)) "0.48" else "0.60"
            }

            else -> "1"
        }
        binding.layoutCanvasGrid.layoutParams = params
        // The post runs after the new ratio is laid out, so the sizes read here already match it;
        // setupCanvas depends on that.
        binding.layoutCanvasGrid.post {
            viewWidth = binding.layoutCanvasGrid.width
            viewHeight = binding.layoutCanvasGrid.height

            // Update the grid if an image has been provided
            if (imageUri != null) {
                // Selects and scrolls to the row item for the count in use, which may have come
                // from the intent or from detection.
                tabItemAdapter.select(gridCount - 1)
                binding.recyclerViewTabItems.scrollToPosition(gridCount - 1)
            }

            setupCanvas()
        }
    }

    /**
     * Picks the number of grid rows from the aspect ratio of the selected image.
     */
    private fun detectGridFromImage() {
        // Templates keep their given row count. setupCanvasGrid runs at the end in every case, so
        // the canvas is always sized, and any failure below leaves gridCount as it was.
        val uri = imageUri
        if (uri != null && !isTemplate) {
            try {
                // Decode only the bounds to get the dimensions without loading pixels
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // FileUtils.getPath turns the content URI into a file path for decodeFile. If
                // decoding fails, Android sets outWidth and outHeight to -1.
                BitmapFactory.decodeFile(FileUtils.getPath(this, uri), options)

                // Width over height. A failed decode gives -1 / -1 = 1.0, which matches no range
                // below, so the count stays.
                val aspectRatio = (options.outWidth.toFloat() / options.outHeight).toDouble()

                // The first matching range wins, and some ranges overlap: in portrait mode 0.55
                // matches 0.5..0.7 first and gives 4 rows. A 3-row image (0.8 portrait, 1.0
                // otherwise) matches no range and keeps the current count.
                if (GridPreferences.isPortraitMode(this)) {
                    when {
                        aspectRatio in 2.3..2.5 -> gridCount = 1
                        aspectRatio in 1.1..1.3 -> gridCount = 2
                        aspectRatio in 0.5..0.7 -> gridCount = 4
                        aspectRatio in 0.38..0.58 -> gridCount = 5
                    }
                } else {
                    when {
                        aspectRatio in 2.9..3.1 -> gridCount = 1
                        aspectRatio in 1.4..1.6 -> gridCount = 2
                        aspectRatio in 0.65..0.85 -> gridCount = 4
                        aspectRatio in 0.5..0.65 -> gridCount = 5
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        setupCanvasGrid()
    }

    override fun onColorSelected(position: Int, color: String) {
        // Handles the text color, stroke and sticker color palettes, picking the branch from
        // pendingAction. Position 0 is special in each: white text, no stroke, or the untinted
        // original bitmap.
        if (pendingAction == Operation.TEXT_COLOR) {
            if (color.contentEquals("picker")) {
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    showColorPicker(sticker.i())
                }
            } else {
                binding.layoutTextColor.recyclerViewColor.smoothScrollToPosition(position)
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    // Position 0 sets white through setColor instead of reading colorStringAt(0).
                    if (position == 0) {
                        binding.stickerView.setColor("#ffffff")
                    } else {
                        binding.stickerView.setColor(textColorAdapter.colorStringAt(position))
                    }
                }
            }
        } else if (pendingAction == Operation.TEXT_STROKE) {
            if (color.contentEquals("picker")) {
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    var strokeColor = sticker.J()
                    // With no stroke color (0) the picker starts on black rather than on a
                    // transparent value.
                    if (strokeColor == 0) {
                        strokeColor = Color.BLACK
                    }
                    showColorPicker(strokeColor)
                }
            } else {
                binding.layoutTextStroke.recyclerViewStroke.smoothScrollToPosition(position)
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    // Position 0 removes the stroke and turns off the width slider.
                    if (position == 0) {
                        sticker.Q(0)
                        binding.layoutTextStroke.sliderStroke.value = 0f
                        binding.layoutTextStroke.sliderStroke.isEnabled = false
                    } else {
                        binding.layoutTextStroke.sliderStroke.isEnabled = true
                        sticker.Q(textStrokeAdapter.colorAt(position))
                        binding.layoutTextStroke.sliderStroke.apply {
                            // Choosing a stroke color for a sticker with width 0 sets width 2 and
                            // slider 40, so the stroke shows at once.
                            if (sticker.K() == 0f) {
                                sticker.R(2f)
                                value = 40f
                            } else {
                                value = sticker.K() * 20
                            }
                        }
                    }
                    binding.stickerView.invalidate()
                }
            }
        } else if (pendingAction == Operation.STICKER_COLOR) {
            if (color.contentEquals("picker")) {
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is BitmapSticker) {
                    showColorPicker(sticker.i())
                }
            } else {
                binding.layoutTextColor.recyclerViewColor.smoothScrollToPosition(position)
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is BitmapSticker) {
                    if (position == 0) {
                        // Reload the original bitmap to drop the applied tint
                        val path = if (sticker.u() == Sticker.Type.STICKER) {
                            // STICKER-type sources are file paths and others, such as crop results
                            // of type PHOTO, are URI strings, so they load as different Glide
                            // models.
                            File(sticker.G())
                        } else {
                            Uri.parse(sticker.G())
                        }
                        Glide.with(applicationContext).asBitmap()
                            .load(path).listener(BitmapStickerGlideListener(sticker))
                            .submit(
                                viewWidth, viewWidth
                            )
                    } else {
                        binding.stickerView.setColor(textColorAdapter.colorStringAt(position))
                    }
                }
            }
        }
    }

    /**
     * Applies the selected filter to the background image.
     */
    override fun onFilterSelected(position: Int, filterString: String) {
        binding.recyclerViewTabItems.smoothScrollToPosition(position)
        // The overlay view keeps the filter; its background color filter is copied onto the crop
        // image so the visible background shows it too.
        binding.overlayParentView.applyFilterString(position, filterString)
        binding.ucropView.cropImageView.colorFilter = binding.overlayParentView.backgroundColorFilter
        overlayChanged = true
    }

    override fun onColorChanged(color: Int, hexColor: String) {
        // Color picker changes go to the selected overlay item in the color tab, to the text color
        // or stroke in the text tab, and to the sticker color in the sticker tab with
        // STICKER_COLOR pending. Every other case is ignored.
        if (currentTab != EditorTab.COLOR) {
            if (currentTab == EditorTab.TEXT) {
                when (pendingAction) {
                    Operation.TEXT_COLOR -> {
                        // The text color is set from hexColor through setColor; the stroke below
                        // uses the int color.
                        if (binding.stickerView.stickerCount <= 0 || binding.stickerView.currentSticker
                                !is TextSticker
                        ) {
                            return
                        }
                        binding.stickerView.setColor(hexColor)
                    }

                    Operation.TEXT_STROKE -> {
                        val sticker: Sticker? = binding.stickerView.currentSticker
                        if (binding.stickerView.stickerCount <= 0 || sticker
                                !is TextSticker
                        ) {
                            return
                        }
                        binding.layoutTextStroke.sliderStroke.isEnabled = true
                        sticker.Q(color)
                        // Same default as the stroke palette: width 0 becomes 2, shown as 40.
                        if (sticker.K() == 0f) {
                            sticker.R(2f)
                            binding.layoutTextStroke.sliderStroke.value = 40f
                        } else {
                            binding.layoutTextStroke.sliderStroke.value = sticker.K() * 20f
                        }
                        binding.stickerView.invalidate()
                    }
                }
            } else {
                if (currentTab == EditorTab.STICKER && pendingAction == Operation.STICKER_COLOR) {
                    if (binding.stickerView.stickerCount <= 0 || binding.stickerView.currentSticker
                            !is BitmapSticker
                    ) {
                        return
                    }
                    binding.stickerView.setColor(hexColor)
                }
                return
            }
        } else {
            // No selected overlay item means nothing to recolor.
            val overlayBitmapItem = binding.overlayParentView.overlayBitmapItem ?: return
            overlayBitmapItem.updateColor(color)
            binding.overlayParentView.invalidate()
        }
    }

    override fun onTabSelected(tab: EditorTab, position: Int) {
        // Scrolls the tab bar even when the tab is unchanged.
        binding.recyclerViewTabs.post { binding.recyclerViewTabs.smoothScrollToPosition(position) }
        if (currentTab == tab) {
            return
        }
        currentTab = tab
        // Locks the overlay and crop views and turns off taps before the switch; each tab branch
        // in animateTabSwitch unlocks what it uses.
        binding.overlayParentView.setLock(true)
        binding.ucropView.cropImageView.setLock(true)
        binding.stickerView.I(null)
        binding.stickerView.J(true)
        binding.overlayParentView.setTapEnabled(false)
        binding.overlayParentView.clearSelection()
        animateTabSwitch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be read before any setup, since isTemplate and imageUri shape every later
        // step. setupParams must come before setupViews for the panel offsets. detectGridFromImage
        // comes after setupViews because its post uses tabItemAdapter.
        if (readIntentExtras()) {
            setContentView(binding.root)
            setupParams()
            setupToolbar()
            setupCropView()
            setupViews()
            detectGridFromImage()
            // Sets up interstitial ads after the editor views are ready.
            initInterstitialAds()
        } else {
            EventLogger.logEvent("photo_picker_grid_editing", "Image not retrieve at GridEditing")
            // A missing image still returns RESULT_OK, the same as a failed image load in
            // transformListener.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // After this, callbacks that arrive late, such as ExportTask's launch, skip the launch
        // through ?.
        previewLauncher = null
        shareLauncher = null
        stickerLauncher = null
        galleryLauncher = null
        cropLauncher = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow uses the back handling; every menu item is reported as handled.
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }

    /**
     * Position -1 unlocks the crop image for moving the background. Any other position unlocks the
     * overlay view and selects that overlay by tag. The list order is then committed and the list
     * closed, as in the back handling. A null path is ignored.
     */
    override fun onLayerSelected(pathString: String?, position: Int) {
        if (pathString != null) {
            binding.ucropView.cropImageView.setLock(true)
            binding.overlayParentView.setLock(true)
            if (position == -1) {
                binding.ucropView.cropImageView.setLock(false)
            } else {
                binding.overlayParentView.setLock(false)
                binding.overlayParentView.selectOverlayByTag(pathString)
            }
            binding.overlayParentView.overlayBitmapList = ArrayList(layerAdapter.items.toList())
            binding.overlayParentView.invalidate()
            val actionBar = supportActionBar
            actionBar?.setTitle(getString(R.string.menu_image))
            binding.buttonSave.visibility = View.VISIBLE
            binding.buttonPreview.visibility = View.VISIBLE
            binding.layoutLayers.recyclerViewLayer.fadeOut()
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Called from the layer list to hand a row to ItemTouchHelper for dragging.
        viewHolder?.let { itemTouchHelper.startDrag(it) }
    }

    override fun onLayerRemoved(tag: String?, position: Int) {
        if (tag != null) {
            // The overlay view is the source of truth: the layer list is rebuilt from its overlays
            // after the removal.
            binding.overlayParentView.removeOverlayByTag(tag)
            val overlays = binding.overlayParentView.overlayBitmapList.toList()
            layerAdapter.items.clear()
            layerAdapter.items.addAll(overlays)
            layerAdapter.notifyItemRangeChanged(0, layerAdapter.itemCount)
        }
    }

    override fun onFontSelected(fontName: String, position: Int) {
        // Applies the chosen font to the current text sticker; with no text sticker it only
        // scrolls.
        binding.layoutTextFont.recyclerViewFont.smoothScrollToPosition(position)
        val sticker: Sticker? = binding.stickerView.currentSticker
        if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
            sticker.V(fontName)
            binding.stickerView.invalidate()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Request 258 is the permission flow. A pending photo pick opens the picker again;
        // otherwise the Save click that asked for permission runs again.
        if (requestCode == 258) {
            if (pendingStickerPick) {
                pendingStickerPick = true
                galleryLauncher?.let { openPhotoPicker(1, it) }
            } else {
                binding.buttonSave.performClick()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Once a permission is permanently denied, only the app settings screen can grant it, so
        // that dialog is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Position 0 or an entry starting with "none" removes the overlay texture and disables the
     * alpha slider. Other entries load from the app assets at canvas size. If the slider sits at
     * 0, it is set to 50 so the new texture shows.
     */
    override fun onOverlaySelected(text: String?, position: Int) {
        binding.layoutOverlayColor.recyclerViewColors.smoothScrollToPosition(position)

        if (position == 0) {
            binding.layoutOverlayColor.sliderAlpha.value = 0f
            binding.layoutOverlayColor.sliderAlpha.isEnabled = false
        } else {
            binding.layoutOverlayColor.sliderAlpha.isEnabled = true
            if (binding.layoutOverlayColor.sliderAlpha.value == 0f) {
                binding.layoutOverlayColor.sliderAlpha.value = 50f
            }
        }

        if (text != null) {
            if (text.startsWith("none")) {
                binding.overlayParentView.setMainBitmap(null, position)
            } else {
                Glide.with(applicationContext).asBitmap()
                    .load(Uri.parse("file:///android_asset/$text"))
                    .listener(OverlayGlideListener(position))
                    .submit(canvasWidth, canvasHeight)
            }
        }
    }

    /**
     * Reads the alpha slider when the bitmap arrives, not when the texture was chosen, so a slider
     * move during loading still counts.
     */
    private inner class OverlayGlideListener(private val position: Int) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            runOnUiThread {
                binding.overlayParentView.overlayAlpha =
                    fromPercent(binding.layoutOverlayColor.sliderAlpha.value, 0f, 255f).roundToInt()
                binding.overlayParentView.setMainBitmap(resource, position)
                overlayChanged = true
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // Handle failed image loading here
            hideProgressDialog()
            return false
        }
    }

    /**
     * Builds a STICKER-type BitmapSticker from the decoded file and passes it to b, then hides the
     * progress dialog shown by onStickerResult, whether or not the add succeeded.
     */
    private inner class StickerGlideListener(private val pathUri: String) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            runOnUiThread {
                try {
                    val bitmapSticker = BitmapSticker(resource)
                    bitmapSticker.H(255)
                    bitmapSticker.I(255)
                    bitmapSticker.L(pathUri)
                    bitmapSticker.M(Sticker.Type.STICKER)
                    binding.stickerView.b(bitmapSticker)
                    pendingAction = Operation.NONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hideProgressDialog()
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // Handle failed image loading here
            hideProgressDialog()
            return false
        }

    }

    /**
     * Builds the duplicate on the UI thread, copying source, type and the D value from the
     * original. z gets the original's i value only when the original is not a PHOTO.
     */
    private inner class BitmapDuplicateListener(private val sticker: BitmapSticker) : RequestListener<Bitmap> {

        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            runOnUiThread { addDuplicate(resource) }
            return false
        }

        private fun addDuplicate(resource: Bitmap) {
            try {
                val bitmapSticker = BitmapSticker(resource)
                bitmapSticker.H(sticker.D())
                bitmapSticker.I(sticker.D())
                bitmapSticker.L(sticker.G())
                bitmapSticker.M(sticker.u())
                if (sticker.u() != Sticker.Type.PHOTO) {
                    bitmapSticker.z(sticker.i())
                }
                bitmapSticker.C(sticker.q())
                binding.stickerView.e(bitmapSticker)

                // Offset the copy so it does not cover the original
                bitmapSticker.q().postTranslate(50.0f, 50.0f)
                binding.stickerView.I(bitmapSticker)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // Handle failed image loading here
            hideProgressDialog()
            return false
        }

    }

    /**
     * Used by sticker color position 0: rebuilds the sticker from its original source with z(-2),
     * as CropGlideListener does, and passes it to F rather than b.
     */
    private inner class BitmapStickerGlideListener(
        private val sticker: BitmapSticker
    ) : RequestListener<Bitmap> {

        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            runOnUiThread {
                try {
                    val bitmapSticker = BitmapSticker(resource)
                    bitmapSticker.H(sticker.D())
                    bitmapSticker.I(sticker.D())
                    bitmapSticker.L(sticker.G())
                    bitmapSticker.M(sticker.u())
                    bitmapSticker.z(-2)
                    binding.stickerView.F(bitmapSticker)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            hideProgressDialog()
            return false
        }

    }

    private inner class ToggleListener : MaterialButtonToggleGroup.OnButtonCheckedListener {
        override fun onButtonChecked(
            group: MaterialButtonToggleGroup?,
            checkedId: Int,
            isChecked: Boolean
        ) {
            // The toggle group reports the button being unchecked as well as the new one, so only
            // the checked event is handled. check() calls that sync the panel also arrive here and
            // write back the alignment just read.
            if (isChecked) {
                val alignment: Layout.Alignment = when (checkedId) {
                    binding.layoutTextProperty.buttonAlignLeft.id -> Layout.Alignment.ALIGN_NORMAL
                    binding.layoutTextProperty.buttonAlignCenter.id -> Layout.Alignment.ALIGN_CENTER
                    binding.layoutTextProperty.buttonAlignRight.id -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_CENTER
                }
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (sticker is TextSticker) {
                    sticker.T(alignment)
                    binding.stickerView.invalidate()
                }
            }
        }
    }

    // Loads the picked image into the overlay view
    private inner class OverlayImageTask : BackgroundTask<Uri, Int, Boolean>() {

        /**
         * Shows a progress dialog on the UI thread before the background load starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.getting_image))
        }

        override fun doInBackground(vararg params: Uri?): Boolean? {
            val uri = params[0]
            // A null URI skips loading and still reports success.
            if (uri != null) {
                try {
                    // get() blocks this background thread until Glide finishes; Glide does not
                    // allow this call on the main thread. The target is a canvasWidth square.
                    val bitmap = Glide.with(applicationContext).asBitmap().load(uri)
                        .submit(canvasWidth, canvasWidth).get()
                    binding.overlayParentView.setOverlayBitmap(bitmap)
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    return false
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // doInBackground always returns a value, so !! does not fail. On success the overlay
            // view is unlocked and the Cancel/Done bar opens with a hint.
            if (result!!) {
                binding.overlayParentView.setTapEnabled(true)
                binding.overlayParentView.setLock(false)
                binding.layoutOverlayOptions.textHint.text = getString(R.string.tap_plus_icon_to_set_image)
                binding.layoutOverlayOptions.layoutOverlayButton.slideUp()
                overlayChanged = true
            }
            hideProgressDialog()
        }
    }

    // Renders the edited image, splits it into grid tiles and saves them
    private inner class ExportTask : BackgroundTask<Uri, Int, String>() {

        /**
         * Sized at construction from the row count, three tiles per row; splitImage replaces it.
         */
        private var outputPaths = arrayOfNulls<String>(gridCount * 3)

        /**
         * Decodes the cropped file, redraws overlays and stickers onto it, splits the result into
         * tiles and saves the full image. It returns the saved path, or null when there is no
         * input, the task is cancelled, or anything fails.
         */
        override fun doInBackground(vararg params: Uri?): String? {
            val imagePath = params[0]
            if (imagePath == null || isCancelled) {
                return null
            }
            return try {
                val bitmap =
                    BitmapFactory.decodeFile(FileUtils.getPath(applicationContext, imagePath))

                // Trims the width to a multiple of 3 at or below it, so tiles divide evenly: 1081
                // gives 360.33 - 0.5 = 359.83, which rounds to 360, times 3 is 1080. An exact
                // multiple such as 1080 gives 359.5, which rounds up to 360 and keeps 1080.
                val resultWidth: Int =
                    (bitmap.width / 3.0f - 0.5f).roundToInt() * 3
                // The same trim for the row count: 1350 px with 3 rows gives 449.5, which rounds
                // to 450, so the height stays 1350.
                val resultHeight: Int =
                    (bitmap.height.toFloat() / gridCount - 0.5f).roundToInt() * gridCount

                // The source is drawn at 0,0, so the few pixels beyond the trimmed size on the
                // right and bottom are dropped.
                val resultBitmap =
                    Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(resultBitmap)

                canvas.drawBitmap(bitmap, 0f, 0f, binding.overlayParentView.backgroundPaint)
                // Overlays and stickers are drawn scaled to the export width, not at the size
                // shown on screen.
                binding.overlayParentView.drawScaled(canvas, resultWidth)


                if (binding.stickerView.stickerCount > 0) {
                    binding.stickerView.q(canvas, resultWidth, resultHeight)
                }

                // The source and the overlay background bitmap are freed once they are drawn in.
                bitmap.recycle()
                binding.overlayParentView.recycleBackgroundBitmap()
                // Tiles are saved before the full image; only the full image's path becomes the
                // result.
                outputPaths = splitImage(resultBitmap)
                ImageSaver.saveBitmap(
                    this@GridEditingActivity, resultBitmap, getString(
                        R.string.title
                    ), "${getString(R.string.title)}_${System.currentTimeMillis()}.png", true
                )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // If the activity is finishing or the task was cancelled, everything is skipped,
            // including restoring state; onExportDismiss handles state on cancellation.
            if (isFinishing || isCancelled) {
                return
            }
            if (result != null) {
                // Resetting to NONE makes onTabSelected run a full switch back to the first tab.
                currentTab = EditorTab.NONE
                tabAdapter.select(0)
                tabItemAdapter.select(gridCount - 1)
                onTabSelected(if (isTemplate) EditorTab.GALLERY else EditorTab.GRID, 0)
                // A tile that failed to save, or a split cut short by cancelling, leaves a null
                // slot, and the error dialog is shown instead of the preview.
                if (outputPaths.all { it != null }) {
                    previewLauncher?.launch(Intent(
                        this@GridEditingActivity,
                        PreviewActivity::class.java
                    ).apply {
                        putExtra("image_path", result)
                        putExtra("images", outputPaths)
                    })
                    showInterstitialAd()
                } else {

                    MaterialAlertDialogBuilder(
                        this@GridEditingActivity,
                        R.style.Theme_GridPost_App_MaterialAlertDialog
                    ).setMessage(getString(R.string.problem_save_image))
                        .setPositiveButton(getString(R.string.dismiss)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }.create().show()

                }
            }
            // Gives editing back after the export froze it, the same steps as in onExportDismiss
            // and after the preview snapshot; this runs even when result is null.
            activity().binding.stickerView.J(false)
            activity().binding.overlayParentView.setLock(false)
            activity().binding.overlayParentView.setLineShow(true)
            if (activity().currentTab == EditorTab.GALLERY && activity().binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE) {
                activity().binding.overlayParentView.setTapEnabled(true)
            }
            if (activity().currentTab == EditorTab.COLOR) {
                activity().binding.overlayParentView.setTapEnabled(true)
            }
            activity().binding.ucropView.cropImageView.setLock(false)
            hideProgressDialog()
            clearMemory()
        }

        private fun activity(): GridEditingActivity {
            return this@GridEditingActivity
        }

        /**
         * Tiles go in row-major order, index (row - 1) * 3 + (col - 1). With 2 rows and 1080 by
         * 900, each tile is 360 by 300, and index 4 is row 2, column 2 at x 360, y 300. Tiles that
         * fail to save stay null.
         */
        private fun splitImage(resultBitmap: Bitmap): Array<String?> {
            val splitImages = arrayOfNulls<String>(gridCount * 3)
            val width = resultBitmap.width / 3
            val height = resultBitmap.height / gridCount
            var imageCount = 0

            for (row in 1..gridCount) {
                if (isCancelled) break
                for (col in 1..3) {
                    // A cancel seen inside a row returns at once, one seen between rows ends the
                    // loop; either way the slots not reached stay null.
                    if (isCancelled) return splitImages
                    val bitmap = Bitmap.createBitmap(
                        resultBitmap, (col - 1) * width, (row - 1) * height, width, height
                    )
                    try {
                        // The time plus the index keeps tile names distinct even when several are
                        // saved in the same millisecond.
                        splitImages[imageCount] =
                            ImageSaver.saveBitmap(
                                this@GridEditingActivity,
                                bitmap,
                                getString(R.string.title),
                                "${getString(R.string.title)}_" + System
                                    .currentTimeMillis() + "_" + imageCount + ".png", true
                            )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    imageCount++
                }
            }
            return splitImages
        }
    }

    /**
     * The progress dialog's dismiss callback can cancel the export. The crop image view writes its
     * current crop rect as a PNG at quality 100. The callback then starts an ExportTask with that
     * file, first cancelling one that is still running.
     */
    private fun cropAndSaveImage() {
        val message = getString(R.string.export_image)
        showProgressDialog(message) { dialogInterface -> onExportDismiss(dialogInterface) }
        binding.ucropView.cropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.PNG, 100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int,
                                             imageWidth: Int, imageHeight: Int) {
                    if (exportTask?.status == TaskStatus.RUNNING) {
                        exportTask?.cancel(true)
                    }
                    exportTask = ExportTask()
                    exportTask?.execute(resultUri)
                }

                override fun onCropFailure(t: Throwable) {
                    t.printStackTrace()
                    hideProgressDialog()
                }
            })
    }

    /**
     * Runs when the export progress dialog is dismissed and an export exists. It restores editing,
     * and cancels and announces only an export that is still RUNNING.
     */
    private fun onExportDismiss(dialogInterface: DialogInterface) {
        val task = exportTask
        if (task != null) {
            binding.stickerView.J(false)
            binding.overlayParentView.setLock(false)
            binding.overlayParentView.setLineShow(true)
            if (currentTab == EditorTab.GALLERY && binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE) {
                binding.overlayParentView.setTapEnabled(true)
            }
            if (currentTab == EditorTab.COLOR) {
                binding.overlayParentView.setTapEnabled(true)
            }
            binding.ucropView.cropImageView.setLock(false)
            if (task.status == TaskStatus.RUNNING) {
                task.cancel(true)
                exportTask = null
                Toast.makeText(
                    this, getString(R.string.export_image_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Phones count by their larger side in dp. For example, 2400 px at density 2.625 is about
     * 914dp, above 720, so the row range becomes 4 to 5. Above 600dp gives 3 to 4, and anything
     * smaller gives 2 to 3.
     */
    private fun setupParams() {
        screenSize = getScreenSize()
        bottomBarHeight = dpToPx(80)
        panelTranslationY = dpToPx(150)

        val density = Resources.getSystem().displayMetrics.density
        val largerSideDp = (screenSize[0] / density).coerceAtLeast(screenSize[1] / density)

        if (largerSideDp > 720f) {
            minGridCount = 4
            maxGridCount = 5
        } else if (largerSideDp > 600f) {
            minGridCount = 3
            maxGridCount = 4
        } else {
            minGridCount = 2
            maxGridCount = 3
        }
    }

    override fun onTabItemClick(operation: Int, position: Int) {
        binding.recyclerViewTabItems.smoothScrollToPosition(position)
        // The operation is recorded before the branches run, so sliders and palettes opened below
        // send their changes to it.
        pendingAction = operation

        when (operation) {
            Operation.ROWS_1 -> {
                changeGrid(1)
            }

            Operation.ROWS_2 -> {
                changeGrid(2)
            }

            Operation.ROWS_3 -> {
                changeGrid(3)
            }

            Operation.ROWS_4 -> {
                changeGrid(4)
            }

            Operation.ROWS_5 -> {
                changeGrid(5)
            }

            Operation.ADD_TEXT -> {
                // Scans all stickers again; every text sticker is passed to I, the last one last,
                // and the flag then decides the stroke of the new sticker.
                stickerTextSelected = false
                for (sticker in binding.stickerView.stickers) {
                    if (sticker is TextSticker) {
                        stickerTextSelected = true
                        binding.stickerView.I(sticker)
                    }
                }
                showTextDialog("", "fonts/proxima_soft_semi_bold_1.otf", true)
            }

            Operation.TEXT_FONT -> {
                binding.layoutTextFont.layoutFont.slideUp()
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    val fontPosition: Int = fontAdapter.getFontPosition(sticker.fontName)
                    if (fontPosition != -1) {
                        fontAdapter.setSelectedPosition(fontPosition)
                        binding.layoutTextFont.recyclerViewFont.smoothScrollToPosition(fontPosition)
                    }
                }
            }

            Operation.TEXT_COLOR -> {
                binding.layoutTextColor.layoutColor.slideUp()
                // The text color panel doubles as the sticker color panel; the sticker mode flag
                // is turned off here and on for STICKER_COLOR.
                textColorAdapter.setStickerMode(false)
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    // The slider shows 255 minus the value read from E, matching what
                    // SliderListener writes back.
                    binding.layoutTextColor.sliderOpacity.value = 255f - sticker.E()

                    val selectedColorIndex: Int = textColorAdapter.indexOfColor(sticker.i())
                    if (selectedColorIndex != -1) {
                        textColorAdapter.select(selectedColorIndex)
                        binding.layoutTextColor.recyclerViewColor.smoothScrollToCenter(selectedColorIndex)
                    }
                }
            }

            Operation.TEXT_STROKE -> {
                binding.layoutTextStroke.layoutStroke.slideUp()
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    // The panel first shows "none" at index 0 with the slider off; only a stroke
                    // color found at an index above 0 turns the slider on with 20 times K.
                    binding.layoutTextStroke.sliderStroke.value = 0f
                    binding.layoutTextStroke.sliderStroke.isEnabled = false

                    textStrokeAdapter.select(0)
                    binding.layoutTextStroke.recyclerViewStroke.smoothScrollToPosition(0)

                    val strokeIndex: Int = textStrokeAdapter.indexOfColor(sticker.J())

                    if (strokeIndex > 0) {
                        binding.layoutTextStroke.sliderStroke.apply {
                            value = sticker.K() * 20
                            isEnabled = true
                        }

                        textStrokeAdapter.select(strokeIndex)
                        binding.layoutTextStroke.recyclerViewStroke.smoothScrollToCenter(strokeIndex)
                    }
                }
            }

            Operation.TEXT_PROPERTY -> {
                binding.layoutTextProperty.layoutProperty.slideUp()
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is TextSticker) {
                    binding.layoutTextProperty.toggleGroupAlignment.check(
                        when (sticker.D()) {
                            Layout.Alignment.ALIGN_NORMAL -> binding.layoutTextProperty.buttonAlignLeft.id
                            Layout.Alignment.ALIGN_OPPOSITE -> binding.layoutTextProperty.buttonAlignRight.id
                            else -> binding.layoutTextProperty.buttonAlignCenter.id
                        }
                    )
                    binding.layoutTextProperty.sliderLetterSpacing.value = toPercent(sticker.I(), -30f, 100f)
                    binding.layoutTextProperty.sliderLineSpacing.value = toSliderValue(sticker.H(), 0f, 0.9f, 200f)
                }
            }

            Operation.ARTWORK -> {
                stickerLauncher?.launch(Intent(this, ArtworkActivity::class.java))
            }

            Operation.STICKER_GALLERY -> {
                // A photo pick is not a panel, so pendingAction is cleared. pendingStickerPick
                // makes a later permission grant open the picker again.
                pendingAction = Operation.NONE
                pendingStickerPick = true
                galleryLauncher?.let { openPhotoPicker(1, it) }
            }

            Operation.STICKER_COLOR -> {
                binding.layoutTextColor.layoutColor.slideUp()
                textColorAdapter.setStickerMode(true)
                val sticker: Sticker? = binding.stickerView.currentSticker
                if (binding.stickerView.stickerCount > 0 && sticker is BitmapSticker) {
                    binding.layoutTextColor.sliderOpacity.value = 255f - sticker.D()

                    val selectedColorIndex: Int = textColorAdapter.indexOfColor(sticker.i())
                    if (selectedColorIndex != -1) {
                        textColorAdapter.select(selectedColorIndex)
                        binding.layoutTextColor.recyclerViewColor.smoothScrollToCenter(selectedColorIndex)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        val id = view.id
        when (id) {
            binding.buttonSave.id -> {
                // While the overlay Cancel/Done bar is open, Save acts as Done and does not
                // export.
                if (binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE) {
                    binding.layoutOverlayOptions.buttonDone.performClick()
                    return
                }
                // Before exporting, every view is locked and taps are off, so the crop captures a
                // fixed state.
                pendingStickerPick = false
                binding.stickerView.J(true)
                binding.overlayParentView.setLock(true)
                binding.overlayParentView.setTapEnabled(false)
                binding.ucropView.cropImageView.setLock(true)
                removeStickerOrFixCrop()
                // Above API 29 no storage permission is needed. On older versions a missing
                // permission is requested, and its grant clicks Save again. Posting to the main
                // looper runs the crop after this click has been handled.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Handler(Looper.getMainLooper()).post { cropAndSaveOnUi(this) }
                } else if (!StoragePermission.isGranted(this)) {
                    StoragePermission.request(this)
                } else {
                    Handler(Looper.getMainLooper()).post { cropAndSaveOnUi(this) }
                }
            }

            binding.buttonDuplicate.id -> {
                duplicateSelectedSticker()
            }

            binding.buttonSendBackward.id -> {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null) {
                    // Moves the current sticker one place down in the order, unless it is already
                    // at index 0.
                    val position = binding.stickerView.v(sticker)
                    val newPosition = position - 1
                    if (newPosition > -1) {
                        binding.stickerView.H(position, newPosition)
                    }
                }
            }

            binding.buttonBringForward.id -> {
                val sticker = binding.stickerView.currentSticker
                if (sticker != null) {
                    // Moves the current sticker one place up unless it is last; with 3 stickers,
                    // one at index 2 would go to 3, which equals the count, so nothing moves.
                    val size = binding.stickerView.stickerCount
                    val position = binding.stickerView.v(sticker)
                    if (position < size) {
                        val newPosition = position + 1
                        if (newPosition != size) {
                            binding.stickerView.H(position, newPosition)
                        }
                    }
                }
            }

            binding.buttonPreview.id -> {
                binding.stickerView.J(true)
                binding.overlayParentView.setLock(true)
                binding.overlayParentView.setLineShow(false)

                if (currentTab == EditorTab.GALLERY || currentTab == EditorTab.COLOR) {
                    binding.overlayParentView.setTapEnabled(false)
                }

                binding.ucropView.cropImageView.setLock(true)

                // Draws the whole canvas layout, with grid lines off and all views locked, into a
                // bitmap of canvas size and saves it as a JPEG in the cache for the preview
                // screen.
                val fullImage = Bitmap.createBitmap(
                    canvasWidth,
                    canvasHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(fullImage)
                binding.layoutCanvasGrid.draw(canvas)

                val out =
                    File(cacheDir, "temp_grid_edit_gallery_" + System.currentTimeMillis() + ".jpg")
                val resultFile: File? = saveBitmapToFile(out, fullImage, true)

                if (resultFile != null) {
                    // Opens the preview at the current row count with shareLauncher; an OK result
                    // there starts the export through onShareResult.
                    PreviewNavigator.openPreview(
                        this,
                        binding.layoutCanvasGrid,
                        InstagramPreviewActivity(),
                        Uri.fromFile(resultFile).toString(),
                        gridCount,
                        false,
                        true,
                        shareLauncher
                    )
                }

                // Restores editing as soon as the snapshot is saved, the same steps as after an
                // export.
                binding.stickerView.J(false)
                binding.overlayParentView.setLock(false)
                binding.overlayParentView.setLineShow(true)

                if (currentTab == EditorTab.GALLERY && binding.layoutOverlayOptions.layoutOverlayButton.visibility == View.VISIBLE) {
                    binding.overlayParentView.setTapEnabled(true)
                }

                if (currentTab == EditorTab.COLOR) {
                    binding.overlayParentView.setTapEnabled(true)
                }

                binding.ucropView.cropImageView.setLock(false)
            }

            binding.layoutGallery.buttonAddImage.id -> {
                // Locks both views while the picker is open. In the gallery tab, the chosen image
                // arrives in onGalleryResult and becomes an overlay through OverlayImageTask.
                binding.overlayParentView.setLock(true)
                binding.ucropView.cropImageView.setLock(true)
                pendingStickerPick = true
                galleryLauncher?.let { openPhotoPicker(1, it) }
                // Replace mode makes the Cancel button remove the newly added overlay.
                overlayReplaceMode = true
            }

            binding.layoutGallery.buttonEditImage.id -> {
                binding.layoutOverlayOptions.layoutOverlayButton.slideUp()
                binding.layoutOverlayOptions.textHint.text = getString(R.string.tap_cancel_icon_to_remove_image)
                // With no overlay selected, the last one in the list is selected so there is
                // something to edit.
                if (binding.overlayParentView.overlayBitmapItem == null && binding.overlayParentView.overlayBitmapList.size > 0) {
                    val lastOverlay = binding.overlayParentView.overlayBitmapList[binding.overlayParentView.overlayBitmapList.size - 1]
                    val lastOverlayPath = lastOverlay.tag()
                    if (lastOverlayPath != null) {
                        binding.overlayParentView.selectOverlayByTag(lastOverlayPath)
                    }
                }
                binding.overlayParentView.setTapEnabled(true)
                binding.overlayParentView.setLock(false)
                binding.ucropView.cropImageView.setLock(true)
                overlayReplaceMode = false
            }

            binding.layoutOverlayOptions.buttonCancel.id -> {
                binding.layoutOverlayOptions.layoutOverlayButton.slideDown()
                // In replace mode Cancel removes the selected overlay; otherwise it only turns off
                // tapping and redraws.
                if (overlayReplaceMode) {
                    val overlayBitmapItem = binding.overlayParentView.overlayBitmapItem
                    if (overlayBitmapItem != null) {
                        val oldOverlayPath = overlayBitmapItem.tag()
                        if (oldOverlayPath != null) binding.overlayParentView.removeOverlayByTag(oldOverlayPath)
                    }
                } else {
                    binding.overlayParentView.setTapEnabled(false)
                    binding.overlayParentView.invalidate()
                }
                binding.overlayParentView.setLock(false)
                binding.ucropView.cropImageView.setLock(true)
            }

            binding.layoutOverlayOptions.buttonDone.id -> {
                binding.layoutOverlayOptions.layoutOverlayButton.slideDown()
                binding.overlayParentView.setTapEnabled(false)
                binding.overlayParentView.clearSelection()
                binding.overlayParentView.setLock(false)
                binding.ucropView.cropImageView.setLock(true)
            }

            binding.layoutGallery.buttonLayers.id -> {
                // The list is filled from the overlay view each time it opens, and Save and
                // Preview are hidden until it closes.
                val overlays = binding.overlayParentView.overlayBitmapList.toList()
                layerAdapter.items.clear()
                layerAdapter.items.addAll(overlays)
                layerAdapter.notifyItemRangeChanged(0, layerAdapter.itemCount)
                supportActionBar?.setTitle(
                    getString(R.string.menu_layers)
                )
                binding.buttonSave.visibility = View.GONE
                binding.buttonPreview.visibility = View.GONE
                binding.layoutLayers.recyclerViewLayer.fadeIn()
            }

            binding.layoutTextFont.buttonClose.id,
            binding.layoutTextColor.buttonClose.id,
            binding.layoutTextStroke.buttonClose.id,
            binding.layoutTextProperty.buttonClose.id -> {
                // Every panel close button goes through the same path, which finds the panel from
                // pendingAction.
                removeStickerOrFixCrop()
            }
        }
    }

    /**
     * Runs cropAndSaveImage on the given activity.
     */
    private fun cropAndSaveOnUi(activity: GridEditingActivity) {
        activity.cropAndSaveImage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
