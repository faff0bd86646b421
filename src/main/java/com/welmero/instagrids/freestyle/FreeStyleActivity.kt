/*
 * Builds a free-form collage: picked photos become BitmapStickers on a StickerView over a coloured
 * canvas, and the result is exported as one image or as a grid of tiles. Picks flow from
 * pickerLauncher through onPickResult and AddStickersTask to StickerListener.onStickerAdded, where
 * pendingCount and stickerCount choose a preset slot. A layer panel, a border panel and a colour
 * picker share the screen, and exitOnBackPressed closes them in a fixed order before finishing.
 * Exports render at a fixed resolution on background tasks, painting backgroundColor beneath the
 * stickers, then hand the file to PreviewActivity or GridEditingActivity through editorLauncher.
 */
package com.welmero.instagrids.freestyle

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.color.ColorPickerViewKt.OnColorChangedListener
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.welmero.instagrids.support.snappysmoothscroller.SnappyLinearLayoutManager
import com.welmero.instagrids.support.view.recycler.CenterLayoutManager
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.yalantis.ucrop.util.FileUtils
import adapter.ColorAdapter
import adapter.ColorAdapter.ColorSelectListener
import base.AnalyticsLogger
import base.BaseActivity
import databinding.ActivityFreeStyleBinding
import databinding.ColorPickerBinding
import databinding.DialogShareBinding
import layer.LayerListener
import layer.LayerTouchCallback
import snap.SnapAlignment
import ui.ViewUtils
import ui.hide
import ui.show
import ui.slideIn
import utils.AppUtils
import utils.AsyncTaskBase
import utils.ButtonAnimator
import utils.GridType
import utils.ImageSaver
import utils.PreviewLauncher
import utils.PurchaseUtils
import utils.ScreenUtils
import utils.TaskStatus
import utils.hideLoading
import utils.navBarColor
import utils.saveBitmapFile
import utils.saveBitmapJpeg
import utils.saveToGallery
import utils.scaledHeight
import utils.screenSize
import utils.showPreview
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The activity is its own click, permission, colour-change, layer and layer-item listener, so this
 * one instance is handed to ItemLayerAdapter and to the colour picker.
 */
class FreeStyleActivity : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks, OnColorChangedListener, LayerListener, ItemLayerAdapter.ItemListener {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; bottomBinding
     * binds the colour-picker views that live inside this same root.
     */
    private val binding by lazy { ActivityFreeStyleBinding.inflate(layoutInflater) }
    private val bottomBinding by lazy { ColorPickerBinding.bind(binding.root) }
    private lateinit var app: ApplicationClass
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var borderColorAdapter: ColorAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var itemLayerAdapter: ItemLayerAdapter
    /**
     * The latest export tasks are kept so that a new request, or the progress dialog's cancel
     * hook, can cancel one that is still running.
     */
    private var gridTask: ExportGridTask? = null
    private var freeStyleTask: ExportFreeStyleTask? = null
    /**
     * Chooses between preset slot placement and plain fit-to-half scaling in onStickerAdded;
     * onStickerDeleted sets it back to true once the canvas is empty.
     */
    private var autoLayoutEnabled: Boolean = true
    /**
     * Makes loadPickedImages show the interstitial at most once per activity instance; the export
     * paths call showInterstitialAd on their own.
     */
    private var adShown: Boolean = false
    /**
     * Pixel width from AppUtils.screenSize, used as both target dimensions when Glide decodes the
     * picked images.
     */
    private var screenWidth: Int = 0
    /**
     * Bottom system-bar inset recorded by applyInsetsTo and reused later as the export sheet's
     * bottom padding.
     */
    private var navBarHeight: Int = 0
    /**
     * Size of the batch being added. onStickerAdded reads it to pick a layout, and AddStickersTask
     * resets it to 0 when the batch ends.
     */
    private var pendingCount: Int = 0
    /**
     * Kept alongside the canvas view's background because both export tasks paint this value
     * themselves instead of capturing the view.
     */
    private var backgroundColor: Int = Color.BLACK

    /**
     * Number of tile rows in splitBitmap and the grid size passed to the preview; columns are
     * fixed at 3, so an export yields 9 tiles.
     */
    private val gridSize = 3

    /**
     * Launchers are registered as field initializers because registration has to happen before the
     * activity is started. onDestroy sets them to null, and every use goes through ?., so a call
     * that arrives late launches nothing.
     */
    private var pickerLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPickResult(result)
    }
    private var previewLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPreviewResult(result)
    }
    private var editorLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onEditorResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing leaves applyInsetsTo to pad the app bar and the bottom panels
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        adjustInset()
        initApplication()
        setupToolbar()
        setupContent()
        initInterstitialAds()
    }

    /**
     * Reads the picked MediaStoreImage list from KEY_LIST_RESULT, using the typed
     * getParcelableArrayListExtra on API 33 and later and the deprecated untyped form before that.
     * A non-OK result, missing data or extra, or an empty list all fall through to the toast and
     * the analytics event. Only a non-empty list reaches loadPickedImages, which then returns
     * early.
     */
    private fun onPickResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val selection = if (data == null || !data.hasExtra("KEY_LIST_RESULT")) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableArrayListExtra("KEY_LIST_RESULT", MediaStoreImage::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableArrayListExtra<MediaStoreImage>("KEY_LIST_RESULT")
            }
            if (!selection.isNullOrEmpty()) {
                loadPickedImages(selection)
                return
            }
        }
        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
        AnalyticsLogger.logEvent("photo_picker_free_style", "Photo picker Multi KEY_DATA_RESULT not retrieve at FreeStyle")
    }

    /**
     * Insets go to applyInsetsTo; the navigation bar colour comes from ScreenUtils.navBarColor.
     */
    private fun adjustInset() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyInsetsTo(view, insets)
        }
        window?.let {
            it.navigationBarColor = ScreenUtils.navBarColor(this)
        }
    }

    /**
     * Turns system-bar insets into padding: the top inset goes to the app bar, and the bottom
     * inset goes to the main layout, the colour picker and the layer list. The layer list gets 52
     * dp more than the bar height, converted by AppUtils.dpToPx. The bottom value is also stored
     * in navBarHeight for the export sheet. Returning CONSUMED stops the insets being dispatched
     * on to child views, so none of them pads itself a second time.
     */
    private fun applyInsetsTo(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        navBarHeight = systemBars.bottom
        binding.appBarLayout.updatePadding(
            left = binding.appBarLayout.paddingLeft,
            top = systemBars.top,
            right = binding.appBarLayout.paddingRight,
            bottom = binding.appBarLayout.paddingBottom
        )
        binding.layoutMainFreeStyle.updatePadding(
            left = binding.layoutMainFreeStyle.paddingLeft,
            top = binding.layoutMainFreeStyle.paddingTop,
            right = binding.layoutMainFreeStyle.paddingRight,
            bottom = systemBars.bottom
        )
        bottomBinding.layoutColorPicker.updatePadding(
            left = bottomBinding.layoutColorPicker.paddingLeft,
            top = bottomBinding.layoutColorPicker.paddingTop,
            right = bottomBinding.layoutColorPicker.paddingRight,
            bottom = systemBars.bottom
        )
        binding.layerPanel.recyclerViewLayer.updatePadding(
            left = binding.layerPanel.recyclerViewLayer.paddingLeft,
            top = binding.layerPanel.recyclerViewLayer.paddingTop,
            right = binding.layerPanel.recyclerViewLayer.paddingRight,
            bottom = systemBars.bottom + AppUtils.dpToPx(52)
        )
        return WindowInsetsCompat.CONSUMED
    }

    private fun initApplication() {
        app = getApplication() as ApplicationClass
        screenWidth = AppUtils.screenSize()[0]
    }

    /**
     * All four toolbar actions route to onClick through this activity as their listener.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.textViewNextFreeStyle.setOnClickListener(this)
        binding.imageViewLayerDown.setOnClickListener(this)
        binding.imageViewLayerUp.setOnClickListener(this)
        binding.imageViewPreview.setOnClickListener(this)
    }

    private fun setupContent() {
        val params = binding.layoutCanvasFreeStyle.layoutParams as ConstraintLayout.LayoutParams
        // Portrait mode gives the canvas a width-to-height ratio of 0.8; otherwise it is square.
        // The export sizes used by both tasks, 3240×4050 and 3072×3072, keep these same ratios.
        params.dimensionRatio = if (PurchaseUtils.isPortraitMode(this)) {
            "0.8"
        } else {
            "1.0"
        }
        binding.layoutCanvasFreeStyle.layoutParams = params
        binding.stickerView.setImageStickerScaleFactor(0.65f)
        binding.stickerView.setOnStickerOperationListener(StickerListener())
        binding.imageViewAddPhoto.setOnClickListener(this)
        binding.textViewLayers.setOnClickListener(this)
        binding.textViewStroke.setOnClickListener(this)

        binding.recyclerViewColors.apply {
            colorAdapter = ColorAdapter(applicationContext, false, ColorListener())
            layoutManager =
                CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
            // Item 2 is preselected, and its colour becomes the initial background, so
            // backgroundColor and the canvas view agree from the start.
            colorAdapter.selectItem(2)
            // With no item animator, selection changes rebind rows without change animations.
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }
        backgroundColor = colorAdapter.getColor(2)
        binding.layoutCanvasFreeStyle.setBackgroundColor(colorAdapter.getColor(2))

        val paramsColorPicker = bottomBinding.layoutColorPicker.layoutParams as CoordinatorLayout.LayoutParams
        // The picker sheet is 200 scaled units tall, via AppUtils.scaledHeight, and stays hidden
        // until showColorPicker reveals it.
        paramsColorPicker.height = AppUtils.scaledHeight(200)
        bottomBinding.layoutColorPicker.layoutParams = paramsColorPicker

        ViewUtils.hide(bottomBinding.layoutColorPicker)

        bottomBinding.colorPicker.setOnColorChangedListener(this)

        bottomBinding.buttonCloseColorPicker.setOnClickListener(this)

        binding.layerPanel.recyclerViewLayer.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(applicationContext)
            itemLayerAdapter = ItemLayerAdapter(this@FreeStyleActivity, this@FreeStyleActivity, this@FreeStyleActivity)
            adapter = itemLayerAdapter
            // Row drags run through itemTouchHelper, which onStartDrag starts; LayerTouchCallback
            // is given itemLayerAdapter.
            itemTouchHelper = ItemTouchHelper(LayerTouchCallback(itemLayerAdapter))
            itemTouchHelper.attachToRecyclerView(this)

            if (itemAnimator != null) {
                itemAnimator = null
            }

            // The layer list starts hidden. exitOnBackPressed tests its visibility to decide
            // whether the layer panel is open.
            ViewUtils.hide(this)
        }

        binding.layoutStrokePanel.buttonStrokeDone.setOnClickListener(this)
        binding.layoutStrokePanel.textViewStrokeTitle.text =
            getString(R.string.border)

        binding.layoutStrokePanel.recyclerViewBorderColors.apply {
            // A second ColorAdapter for border colours, built with true where the background list
            // passes false. BorderColorListener gives positions 0 and 1 special meanings.
            borderColorAdapter = ColorAdapter(this@FreeStyleActivity, true, BorderColorListener())
            layoutManager = SnappyLinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false).apply {
                setSnapListener(SnapAlignment.CENTER)
                setInterpolator(DecelerateInterpolator())
            }
            adapter = borderColorAdapter
            borderColorAdapter.selectItem(2)
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }

        // The slider label shows the width rounded to an integer, which matches the
        // setBorderWidth(value.roundToInt()) call in SliderChangeListener.
        binding.layoutStrokePanel.sliderStroke.setLabelFormatter { value: Float ->
            value.roundToInt().toString()
        }
        binding.layoutStrokePanel.sliderStroke.addOnChangeListener(SliderChangeListener())

        ViewUtils.hide(binding.layoutStrokePanel.layoutStroke)
        // With an empty canvas the picker opens straight away, passing 12 minus the sticker count
        // (here 12). That matches the largest batch onStickerAdded has a layout for.
        if (binding.stickerView.stickerCount == 0) {
            pickerLauncher?.let { openPhotoPicker(12 - binding.stickerView.stickerCount, it) }
        }
    }

    /**
     * An OK result from any screen opened through editorLauncher is passed up and ends this
     * activity; any other result leaves the collage open for more editing.
     */
    private fun onEditorResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Only an OK result from the preview starts a grid export. A previous ExportGridTask that is
     * still running is cancelled before the new one replaces gridTask.
     */
    private fun onPreviewResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (gridTask?.status == TaskStatus.RUNNING) {
                gridTask?.cancel(true)
            }
            gridTask = ExportGridTask()
            gridTask?.execute()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            binding.imageViewPreview.id -> {
                // Hides the panels and clears the selection first. The capture is posted to the
                // canvas view's queue, so it runs after these calls and draws the canvas with no
                // sticker selected.
                lifecycleScope.launch {
                    ViewUtils.hide(bottomBinding.layoutColorPicker)
                    ViewUtils.hide(binding.layoutStrokePanel.layoutStroke)
                    binding.stickerView.setCurrentSticker(null)
                    binding.layoutCanvasFreeStyle.post {
                        exportCanvasAndOpenPreview()
                    }
                }
            }

            binding.textViewNextFreeStyle.id -> {
                ViewUtils.hide(bottomBinding.layoutColorPicker)
                ViewUtils.hide(binding.layoutStrokePanel.layoutStroke)
                showExportSheet()
            }

            binding.imageViewLayerDown.id -> {
                // Moves the selected sticker one step down the stack by swapping it with its lower
                // neighbour, since higher indices draw later. Example: with three stickers and the
                // selection at index 0, next is -1 and nothing changes; at index 2 it swaps with
                // index 1.
                if (binding.stickerView.currentSticker != null) {
                    val current = binding.stickerView.indexOf(binding.stickerView.currentSticker!!)
                    val next = current - 1
                    if (next > -1) {
                        binding.stickerView.swapSticker(current, next)
                    }
                }
            }

            binding.imageViewLayerUp.id -> {
                // Moves the selected sticker one step up. The check next != size keeps the swap in
                // range. Example: with three stickers and the selection at index 2, next is 3,
                // which equals size, so the topmost sticker stays where it is.
                if (binding.stickerView.currentSticker != null) {
                    val size = binding.stickerView.stickerCount
                    val current = binding.stickerView.indexOf(binding.stickerView.currentSticker!!)
                    if (current < size) {
                        val next = current + 1
                        if (next != size) {
                            binding.stickerView.swapSticker(current, next)
                        }
                    }
                }
            }

            binding.imageViewAddPhoto.id -> {
                // Passes the remaining room out of 12, so a canvas holding 5 stickers passes 7.
                pickerLauncher?.let { openPhotoPicker(12 - binding.stickerView.stickerCount, it) }
            }

            binding.textViewLayers.id -> {
                // The layer list shows the topmost sticker first
                itemLayerAdapter.items = binding.stickerView.stickers.reversed()
                // The whole list was replaced, so a full notify is needed. The toolbar actions
                // stay hidden while the panel is open, and exitOnBackPressed or onStickerSelected
                // restores them.
                itemLayerAdapter.notifyDataSetChanged()
                ViewUtils.slideIn(binding.layerPanel.recyclerViewLayer)
                supportActionBar?.title =
                    getString(R.string.menu_layers)
                binding.textViewNextFreeStyle.visibility = View.GONE
                binding.imageViewLayerDown.visibility = View.GONE
                binding.imageViewLayerUp.visibility = View.GONE
                binding.imageViewPreview.visibility = View.GONE
            }

            binding.textViewStroke.id -> {
                // Showing the border panel changes routing elsewhere: onColorChanged then targets
                // the selected sticker's border, and onStickerZoomFinished syncs the panel to the
                // touched sticker.
                ViewUtils.show(binding.layoutStrokePanel.layoutStroke)
            }

            bottomBinding.buttonCloseColorPicker.id -> {
                ViewUtils.hide(bottomBinding.layoutColorPicker)
            }

            binding.layoutStrokePanel.buttonStrokeDone.id -> {
                ViewUtils.hide(binding.layoutStrokePanel.layoutStroke)
            }
        }
    }

    /**
     * Snapshots the canvas layout at its measured size into an ARGB bitmap, then writes it as a
     * cache JPEG with a timestamped name. The preview opens only when saveBitmapJpeg returns a
     * file, and hideLoading runs either way. The last flag tells the preview whether any stickers
     * exist, and an OK result comes back through previewLauncher to onPreviewResult.
     */
    private fun exportCanvasAndOpenPreview() {
        val bitmap = Bitmap.createBitmap(
            binding.layoutCanvasFreeStyle.measuredWidth,
            binding.layoutCanvasFreeStyle.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        binding.layoutCanvasFreeStyle.draw(Canvas(bitmap))
        val file = File(cacheDir, "temp_grid_edit_gallery_" + System.currentTimeMillis() + ".jpg")
        val savedFile = AppUtils.saveBitmapJpeg(file, bitmap, true)
        if (savedFile != null) {
            PreviewLauncher.showPreview(
                this,
                binding.layoutCanvasFreeStyle,
                InstagramPreviewActivity(),
                Uri.fromFile(savedFile).toString(),
                gridSize,
                false,
                binding.stickerView.stickerCount > 0,
                previewLauncher
            )
        }
        AppUtils.hideLoading()
    }

    /**
     * Reveals the colour-picker sheet seeded with color. Any change it reports arrives in
     * onColorChanged, where the border panel's visibility decides whether the colour goes to a
     * border or to the background.
     */
    private fun showColorPicker(color: Int) {
        ViewUtils.show(bottomBinding.layoutColorPicker)
        bottomBinding.colorPicker.setColorAndNotify(color, false)
    }

    /**
     * Builds a fresh export bottom sheet each time it opens. Its bottom padding is navBarHeight,
     * because the edge-to-edge window leaves the sheet to clear the navigation bar itself. Grids
     * runs ExportFreeStyleTask in grid mode, Share runs it in share mode, and Cancel only
     * dismisses the sheet.
     */
    private fun showExportSheet() {
        val shareBinding = DialogShareBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.Theme_GridPost_App_BottomSheetDialog)
        dialog.setContentView(shareBinding.root)
        shareBinding.root.updatePadding(
            left = shareBinding.root.paddingLeft,
            top = shareBinding.root.paddingTop,
            right = shareBinding.root.paddingRight,
            bottom = navBarHeight
        )
        ButtonAnimator.applyClickAnimation(shareBinding.textViewGrids)
        ButtonAnimator.applyClickAnimation(shareBinding.textViewShare)
        ButtonAnimator.applyClickAnimation(shareBinding.textViewCancel)
        shareBinding.textViewGrids.setOnClickListener {
            onExportGridClick(dialog)
        }
        shareBinding.textViewShare.setOnClickListener {
            onExportFreeStyleClick(dialog)
        }
        shareBinding.textViewCancel.setOnClickListener {
            onSheetCancelClick(dialog)
        }
        dialog.show()
    }

    /**
     * Grids exports through ExportFreeStyleTask with shareMode false, which saves a cache PNG and
     * opens GridEditingActivity. A running freeStyleTask is cancelled before it is replaced.
     */
    private fun onExportGridClick(dialog: BottomSheetDialog) {
        dialog.dismiss()
        ViewUtils.hide(bottomBinding.layoutColorPicker)
        if (freeStyleTask?.status == TaskStatus.RUNNING) {
            freeStyleTask?.cancel(true)
        }
        freeStyleTask = ExportFreeStyleTask(false)
        freeStyleTask?.execute()
    }

    /**
     * Share uses shareMode true, which saves to the gallery and opens PreviewActivity; the same
     * cancel-then-replace order applies.
     */
    private fun onExportFreeStyleClick(dialog: BottomSheetDialog) {
        dialog.dismiss()
        ViewUtils.hide(bottomBinding.layoutColorPicker)
        if (freeStyleTask?.status == TaskStatus.RUNNING) {
            freeStyleTask?.cancel(true)
        }
        freeStyleTask = ExportFreeStyleTask(true)
        freeStyleTask?.execute()
    }

    private fun onSheetCancelClick(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }

    /**
     * Cancel hook for the grid export's progress dialog. It acts only while the task is RUNNING:
     * it cancels the task, clears gridTask and shows a toast. The dialog argument is not read.
     */
    private fun onGridDownloadCancel(dialog: DialogInterface) {
        if (gridTask != null && gridTask!!.status == TaskStatus.RUNNING) {
            gridTask!!.cancel(true)
            gridTask = null
            Toast.makeText(this, getString(R.string.export_image_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same cancel hook for freeStyleTask, with the same RUNNING check, clearing and toast.
     */
    private fun onFreeStyleDownloadCancel(dialog: DialogInterface) {
        if (freeStyleTask != null && freeStyleTask!!.status == TaskStatus.RUNNING) {
            freeStyleTask!!.cancel(true)
            freeStyleTask = null
            Toast.makeText(this, getString(R.string.export_image_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The progress dialog is dismissed before super.onDestroy. The launchers are cleared so that
     * tasks finishing afterwards launch nothing through their ?. calls.
     */
    override fun onDestroy() {
        hideProgressDialog()
        pickerLauncher = null
        previewLauncher = null
        editorLauncher = null
        super.onDestroy()
    }

    /**
     * Only Home is acted on, yet every item returns true, so no item is passed on to other
     * handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }

    /**
     * Each Back press closes one layer of UI, in this order: border panel, colour picker, layer
     * panel. Only when none is visible does the activity finish. Closing the layer panel writes
     * the possibly reordered or trimmed layer list back to the sticker view, reversed again
     * because the panel lists the topmost first. Example: panel items [C, B, A] become stickers
     * [A, B, C].
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()

        if (binding.layoutStrokePanel.layoutStroke.visibility == View.VISIBLE) {
            ViewUtils.hide(binding.layoutStrokePanel.layoutStroke)
            return
        }

        if (bottomBinding.layoutColorPicker.visibility == View.VISIBLE) {
            ViewUtils.hide(bottomBinding.layoutColorPicker)
            return
        }

        if (binding.layerPanel.recyclerViewLayer.visibility == View.VISIBLE) {
            supportActionBar?.title = getString(R.string.collage)
            binding.textViewNextFreeStyle.visibility = View.VISIBLE
            binding.imageViewLayerDown.visibility = View.VISIBLE
            binding.imageViewLayerUp.visibility = View.VISIBLE
            binding.imageViewPreview.visibility = View.VISIBLE

            binding.stickerView.setStickers(ArrayList(itemLayerAdapter.items.reversed()))
            binding.stickerView.invalidate()

            ViewUtils.hide(binding.layerPanel.recyclerViewLayer)
            AppUtils.hideLoading()

            return
        }

        AppUtils.hideLoading()
        finish()
    }

    /**
     * Forwards results to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only a permanent denial leads to the app settings dialog; other denials pass silently.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Request code 258 reopens the photo picker with the room left out of 12; other codes are
     * ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 258) {
            pickerLauncher?.let { openPhotoPicker(12 - binding.stickerView.stickerCount, it) }
        }
    }

    /**
     * One picker serves two targets. While the border panel is visible, the colour goes to the
     * selected sticker's border, and nothing happens when there is no selection or it is not a
     * BitmapSticker. Otherwise it becomes the canvas background and backgroundColor, so exports
     * pick it up.
     */
    override fun onColorChanged(selectedColor: Int, hexColor: String) {
        if (binding.layoutStrokePanel.layoutStroke.visibility == View.VISIBLE) {
            if (binding.stickerView.currentSticker is BitmapSticker) {
                val sticker = binding.stickerView.currentSticker as BitmapSticker
                sticker.setBorderColor(selectedColor)
                binding.stickerView.invalidate()
            }
        } else {
            binding.layoutCanvasFreeStyle.setBackgroundColor(selectedColor)
            backgroundColor = selectedColor
        }
    }

    /**
     * Drag request from a layer row; a null holder is ignored.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let { itemTouchHelper.startDrag(it) }
    }

    /**
     * Removes the sticker only from the adapter's list. The sticker view keeps it until
     * exitOnBackPressed or onStickerSelected rebuilds the view's list from items.
     */
    override fun onStickerRemoved(position: Int) {
        binding.stickerView.setCurrentSticker(null)
        itemLayerAdapter.items.removeAt(position)
        itemLayerAdapter.notifyItemRemoved(position)
        binding.stickerView.invalidate()
    }

    /**
     * Tapping a layer row closes the panel as Back would: it restores the toolbar actions and
     * writes the reversed items back to the sticker view. It then makes the tapped sticker
     * current.
     */
    override fun onStickerSelected(sticker: Sticker) {
        supportActionBar?.title = getString(R.string.collage)
        binding.textViewNextFreeStyle.visibility = View.VISIBLE
        binding.imageViewLayerDown.visibility = View.VISIBLE
        binding.imageViewLayerUp.visibility = View.VISIBLE
        binding.imageViewPreview.visibility = View.VISIBLE

        val stickers = ArrayList(itemLayerAdapter.items.reversed())
        binding.stickerView.setStickers(stickers)
        binding.stickerView.setCurrentSticker(sticker)
        binding.stickerView.invalidate()

        ViewUtils.hide(binding.layerPanel.recyclerViewLayer)
        AppUtils.hideLoading()
    }

    /**
     * The first pick shows an interstitial. pendingCount must be set before the task starts,
     * because onStickerAdded reads it for every sticker in the batch to choose the layout.
     */
    private fun loadPickedImages(images: ArrayList<MediaStoreImage>) {
        if (!adShown) {
            adShown = true
            showInterstitialAd()
        }
        pendingCount = images.size
        AddStickersTask().execute(images)
    }

    /**
     * Decodes each picked image on the background thread and adds it on the UI thread. Glide's
     * submit().get() blocks until the bitmap is ready, which is why the load sits in
     * doInBackground. Each image has its own try, so one failed or oversized image is skipped and
     * the rest still load. The result is always true.
     */
    private inner class AddStickersTask : AsyncTaskBase<ArrayList<MediaStoreImage>, Void, Boolean>() {
        override fun doInBackground(vararg params: ArrayList<MediaStoreImage>): Boolean? {
            params[0]?.forEach { image ->
                try {
                    val bitmap = Glide.with(applicationContext)
                        .asBitmap()
                        .load(image.contentUri)
                        .submit(screenWidth, screenWidth)
                        .get()
                    // Each sticker gets full alpha for image and border, the file path from
                    // FileUtils.getPath, and the PHOTO type.
                    val sticker = BitmapSticker(bitmap).apply {
                        this.alpha = 255
                        this.borderAlpha = 255
                        this.path = FileUtils.getPath(applicationContext, image.contentUri)
                        this.type = Sticker.Type.PHOTO
                    }
                    // StickerView is touched only on the UI thread. Each addSticker reaches
                    // onStickerAdded, which lays the sticker out by pendingCount.
                    runOnUiThread { binding.stickerView.addSticker(sticker) }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.getting_image))
        }

        /**
         * Resets pendingCount to 0, so stickers added outside a batch match no layout slot; then
         * redraws and closes the progress dialog.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            pendingCount = 0
            binding.stickerView.invalidate()
            hideProgressDialog()
        }
    }

    /**
     * Renders the collage at export resolution, saves it to the gallery, and also cuts it into 9
     * tiles that are saved separately. The full image's path is the task result and the tile paths
     * stay in tilePaths; onPostExecute passes both to PreviewActivity. Only onPreviewResult starts
     * this task.
     */
    private inner class ExportGridTask : AsyncTaskBase<Void, Void, String>() {
        /**
         * One slot per tile, gridSize rows by 3 columns. A slot stays null when its tile was not
         * saved.
         */
        private var tilePaths = arrayOfNulls<String>(gridSize * 3)

        override fun doInBackground(vararg params: Void): String? {
            // A task cancelled before it started returns null straight away.
            if (isCancelled) {
                return null
            }

            try {
                // Portrait exports are 3240×4050, keeping the on-screen 0.8 ratio; otherwise
                // 3072×3072.
                val bitmapWidth = if (PurchaseUtils.isPortraitMode(this@FreeStyleActivity)) 3240 else 3072
                val bitmapHeight = if (PurchaseUtils.isPortraitMode(this@FreeStyleActivity)) 4050 else 3072

                val bgBitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888
                )

                // The sticker view is asked for a layer of the export size. The background colour
                // is painted first and the sticker layer is drawn over it at the origin.
                val stickerBitmap = binding.stickerView.createBitmap(bitmapWidth, bitmapHeight)

                val canvas = Canvas(bgBitmap)
                canvas.drawColor(backgroundColor)
                canvas.drawBitmap(stickerBitmap, 0f, 0f, null)

                // The sticker layer is recycled once copied into bgBitmap; bgBitmap itself is
                // still needed for the tiles and the gallery save.
                stickerBitmap.recycle()

                // Tiles are cut and saved before the full image is written.
                tilePaths = splitBitmap(bgBitmap)

                return ImageSaver.saveToGallery(
                    this@FreeStyleActivity,
                    bgBitmap,
                    getString(R.string.title),
                    getString(R.string.title) + "_" + System.currentTimeMillis() + ".png",
                    true
                )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Any thrown error, including an OutOfMemoryError from these large bitmaps, ends here
            // as null, which onPostExecute reports as a save problem.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog's cancel goes to onGridDownloadCancel. The selection is cleared on the UI
            // thread before doInBackground renders.
            showProgressDialog(getString(R.string.save_image)) { dialog -> onGridDownloadCancel(dialog) }
            binding.stickerView.setCurrentSticker(null)
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Continues only while the dialog from materialAlertDialog is still showing. If
            // it was dismissed without a cancel, the export is reported as cancelled instead.
            if (!isCancelled) {
                val dialog = materialAlertDialog
                if (dialog != null) {
                    if (dialog.isShowing) {
                        // On success, the full image path and every tile path go to
                        // PreviewActivity through editorLauncher, whose OK result finishes this
                        // activity.
                        if (null != result) {
                            val intent = Intent(this@FreeStyleActivity, PreviewActivity::class.java).apply {
                                putExtra("image_path", result)
                                putExtra("images", tilePaths)
                            }
                            editorLauncher?.launch(intent)
                            showInterstitialAd()
                        }

                        // A null result gets an error dialog, except when the activity is
                        // finishing.
                        if (null == result && !isFinishing) {
                            MaterialAlertDialogBuilder(this@FreeStyleActivity, R.style.Theme_GridPost_App_MaterialAlertDialog)
                                .setMessage(getString(R.string.problem_save_image))
                                .setPositiveButton(getString(R.string.dismiss)) { alert, _ -> alert.dismiss() }
                                .create()
                                .show()
                        }
                    } else {
                        gridTask = null
                        Toast.makeText(
                            this@FreeStyleActivity,
                            getString(R.string.export_image_cancelled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // The progress and loading indicators are cleared on every path, cancelled or not.
            hideProgressDialog()
            AppUtils.hideLoading()
        }

        /**
         * Cuts resultBitmap into gridSize rows of 3 columns, row by row and left to right, saving
         * each tile to the gallery with its index in the name. Example: a 3240×4050 image gives
         * 1080×1350 tiles, and index 4 is the middle tile at (1080, 1350). Integer division drops
         * any leftover pixels at the right and bottom edges.
         */
        fun splitBitmap(resultBitmap: Bitmap): Array<String?> {
            val array = arrayOfNulls<String>(gridSize * 3)

            val subImageWidth = resultBitmap.width / 3
            val subImageHeight = resultBitmap.height / gridSize
            var index = 0

            loop@ for (yTile in 1..gridSize) {
                // Cancellation is checked before each row and each tile. Breaking out leaves the
                // remaining slots null.
                if (isCancelled) {
                    break@loop
                }

                for (xTile in 1..3) {
                    if (isCancelled) {
                        break@loop
                    }
                    val bitmap = Bitmap.createBitmap(
                        resultBitmap,
                        (xTile - 1) * subImageWidth,
                        (yTile - 1) * subImageHeight, subImageWidth, subImageHeight
                    )
                    // A failed save leaves that slot null, but index still advances, so later
                    // tiles keep their positions.
                    try {
                        array[index] = ImageSaver.saveToGallery(
                            this@FreeStyleActivity,
                            bitmap,
                            getString(R.string.title),
                            getString(R.string.title) + "_" + System.currentTimeMillis() + "_" + index + ".png",
                            true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    index++
                }
            }
            return array
        }
    }

    /**
     * Renders the collage at export resolution and hands it to one of two screens. With shareMode
     * false it writes a PNG to the cache directory and opens GridEditingActivity as a three-row
     * grid template. With shareMode true it saves to the gallery and opens PreviewActivity. The
     * result is the file's Uri, or null on any failure.
     */
    private inner class ExportFreeStyleTask(
        private val shareMode: Boolean
    ) : AsyncTaskBase<Void, Void, Uri?>() {

        override fun doInBackground(vararg params: Void): Uri? {
            if (isCancelled) {
                return null
            }

            try {
                // Same portrait and square sizes as ExportGridTask, so both export paths produce
                // the same pixels.
                val width = if (PurchaseUtils.isPortraitMode(this@FreeStyleActivity)) 3240 else 3072
                val height = if (PurchaseUtils.isPortraitMode(this@FreeStyleActivity)) 4050 else 3072

                val bgBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )

                val stickerBitmap = binding.stickerView.createBitmap(width, height)

                val canvas = Canvas(bgBitmap)
                canvas.drawColor(backgroundColor)
                canvas.drawBitmap(stickerBitmap, 0f, 0f, null)

                stickerBitmap.recycle()

                // Cache file names carry the current time in milliseconds, so repeated exports do
                // not overwrite each other.
                return if (!shareMode) {
                    val tempFile = File(cacheDir, "temp_free_style_export_${System.currentTimeMillis()}.png")
                    Uri.fromFile(AppUtils.saveBitmapFile(tempFile, bgBitmap, true))
                } else {
                    Uri.parse(
                        ImageSaver.saveToGallery(
                            this@FreeStyleActivity,
                            bgBitmap,
                            getString(R.string.title),
                            getString(R.string.title) + "_" + System.currentTimeMillis() + ".png",
                            true
                        )
                    )
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.save_image)) { dialog -> onFreeStyleDownloadCancel(dialog) }
            binding.stickerView.setCurrentSticker(null)
        }

        /**
         * handled becomes true when a screen is launched. Without it, and unless the activity is
         * finishing, the save-problem dialog appears. In grid mode handled stays false when
         * editorLauncher is null.
         */
        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            if (!isCancelled) {
                var handled = false

                if (result != null) {
                    when (shareMode) {
                        true -> {
                            val intent = Intent(this@FreeStyleActivity, PreviewActivity::class.java).apply {
                                putExtra("image_path", result.toString())
                            }
                            editorLauncher?.launch(intent)
                            showInterstitialAd()
                            handled = true
                        }

                        false -> {
                            val intent = Intent(this@FreeStyleActivity, GridEditingActivity::class.java).apply {
                                putExtra("image_path", result.toString())
                                putExtra("actionType", GridType.GRID.toString())
                                putExtra("numRows", 3)
                                putExtra("is_template", true)
                            }
                            editorLauncher?.let {
                                it.launch(intent)
                                handled = true
                            }
                        }
                    }
                }

                if (!handled && !isFinishing) {
                    MaterialAlertDialogBuilder(this@FreeStyleActivity, R.style.Theme_GridPost_App_MaterialAlertDialog)
                        .setMessage(getString(R.string.problem_save_image))
                        .setPositiveButton(getString(R.string.dismiss)) { alert, _ -> alert.dismiss() }
                        .create()
                        .show()
                }
            }

            hideProgressDialog()
            AppUtils.hideLoading()
        }
    }

    /**
     * Handles sticker events from the StickerView. onStickerAdded places new stickers,
     * onStickerZoomFinished syncs the border panel to the touched sticker, and onStickerDeleted
     * re-enables automatic layout once the canvas is empty; the remaining callbacks do nothing.
     */
    inner class StickerListener : StickerView.OnStickerOperationListener {

        override fun onStickerDragFinished(sticker: Sticker) {
        }

        /**
         * While the border panel is visible, the slider takes the sticker's border width and the
         * colour list scrolls to its colour. A transparent border scrolls to position 0, the
         * no-border entry; a colour missing from the list leaves the selection unchanged.
         */
        override fun onStickerZoomFinished(sticker: Sticker) {
            if (binding.layoutStrokePanel.layoutStroke.visibility == View.VISIBLE && sticker is BitmapSticker) {
                binding.layoutStrokePanel.sliderStroke.value = sticker.getBorderWidth().toFloat()
                if (sticker.getBorderColor() == Color.TRANSPARENT) {
                    binding.layoutStrokePanel.recyclerViewBorderColors.smoothScrollToPosition(0)
                } else {
                    val selectPosition = borderColorAdapter.indexOf(sticker.getBorderColor())
                    if (selectPosition != -1) {
                        borderColorAdapter.selectItem(selectPosition)
                        binding.layoutStrokePanel.recyclerViewBorderColors.smoothScrollToPosition(selectPosition)
                    }
                }
            }
        }

        override fun onStickerFlipped(sticker: Sticker) {
        }

        override fun onStickerDeleted(sticker: Sticker) {
            // Emptying the canvas turns automatic layout back on for the next batch.
            if (binding.stickerView.stickerCount == 0) {
                autoLayoutEnabled = true
            }
        }

        override fun onStickerClicked(sticker: Sticker) {
        }

        override fun onStickerTouchedDown(sticker: Sticker) {
        }

        /**
         * With automatic layout, pendingCount picks a layout for the batch size and stickerCount
         * picks the slot within it. Any other pendingCount, or a count a layout has no slot for,
         * leaves the sticker as added; the selection is cleared afterwards. Without automatic
         * layout the sticker is only scaled to fit half the view, with no move and no turn.
         */
        override fun onStickerAdded(sticker: Sticker) {
            if (autoLayoutEnabled) {
                // Arrange the sticker by the number of images picked in the current batch
                when (pendingCount) {
                    1 -> positionLeftOne(sticker)
                    2 -> positionCenterPair(sticker)
                    3 -> positionCenterTriple(sticker)
                    4 -> positionCenterQuad(sticker)
                    5 -> positionBottomGrid(sticker)
                    6 -> positionBottomLeft(sticker)
                    7 -> positionBottomRight(sticker)
                    8 -> positionBottomRightWide(sticker)
                    9 -> positionBottomWide(sticker)
                    10 -> positionTopLayout(sticker)
                    11 -> positionTopRight(sticker)
                    12 -> positionTop(sticker)
                }
                binding.stickerView.setCurrentSticker(null)
            } else {
                // first is half the height and second half the width; 0.1 is subtracted from each
                // ratio before the smaller is chosen. Example: a 1080×1350 view and a 1000×800
                // sticker give min(540/1000 − 0.1, 675/800 − 0.1) = min(0.44, 0.74375) = 0.44.
                val inputImageSize = Pair(
                    binding.stickerView.height / 2f, binding.stickerView.width / 2f
                )
                val scale = min(
                    inputImageSize.second / sticker.width - 0.1f,
                    inputImageSize.first / sticker.height - 0.1f
                )
                transformSticker(sticker, 0f, 0f, scale, scale, 0f)
            }
        }

        /**
         * A single image is scaled to fit a half-size cell with the same 0.1 margin and left in
         * place with a 357° turn, which equals −3°. Only a stickerCount of 1 is handled.
         */
        private fun positionLeftOne(c: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 2f, binding.stickerView.width / 2f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / c.width - 0.1f, canvasScreenHeight / c.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    val tx = 0f
                    val ty = 0f
                    transformSticker(c, tx, ty, scale, scale, 357f)
                }
            }
        }

        /**
         * Ten images in cells a quarter of the height by a third of the width. Slots 1 to 8 fill
         * the left and right columns over four rows, at vertical offsets of ±1.5 and ±0.5 cell
         * heights; slots 9 and 10 sit in the centre column at the two middle rows. Example: a
         * 1080×1350 view gives 360×337.5 cells, so slot 1 moves by (−360, −506.25).
         */
        private fun positionTopLayout(c: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 4f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / c.width - 0.1f, canvasScreenHeight / c.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    val tx = -canvasScreenWidth
                    val ty = -canvasScreenHeight - canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 357f)
                }

                2 -> {
                    val tx = canvasScreenWidth
                    val ty = -canvasScreenHeight - canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 3f)
                }

                3 -> {
                    val tx = -canvasScreenWidth
                    val ty = -canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, -357f)
                }

                4 -> {
                    val tx = canvasScreenWidth
                    val ty = -canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, -3f)
                }

                5 -> {
                    val tx = -canvasScreenWidth
                    val ty = canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 357f)
                }

                6 -> {
                    val tx = canvasScreenWidth
                    val ty = canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 3f)
                }

                7 -> {
                    val tx = -canvasScreenWidth
                    val ty = canvasScreenHeight + canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, -357f)
                }

                8 -> {
                    val tx = canvasScreenWidth
                    val ty = canvasScreenHeight + canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, -3f)
                }

                9 -> {
                    val tx = 0f
                    val ty = -canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 357f)
                }

                10 -> {
                    val tx = 0f
                    val ty = canvasScreenHeight / 2f
                    transformSticker(c, tx, ty, scale, scale, 3f)
                }
            }
        }

        /**
         * Twelve images on a full three-by-four pattern of quarter-height, third-width cells.
         * Offsets are −w, 0 or +w across and −1.5h, −0.5h, +0.5h or +1.5h down, filled left,
         * right, then centre within each row. Angles 357 and −3 both tilt by −3°, while 3 and −357
         * both tilt by +3°.
         */
        private fun positionTop(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 4f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        -canvasScreenHeight - canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                2 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        -canvasScreenHeight - canvasScreenHeight / 2f,
                        scale,
                        scale,
                        3f
                    )
                }

                3 -> {
                    transformSticker(
                        sticker,
                        0f,
                        -canvasScreenHeight - canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                4 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                5 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }

                6 -> {
                    transformSticker(sticker, 0f, -canvasScreenHeight / 2f, scale, scale, 3f)
                }

                7 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                8 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        3f
                    )
                }

                9 -> {
                    transformSticker(sticker, 0f, canvasScreenHeight / 2f, scale, scale, -357f)
                }

                10 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        canvasScreenHeight + canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                11 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        canvasScreenHeight + canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }

                12 -> {
                    transformSticker(
                        sticker,
                        0f,
                        canvasScreenHeight + canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }
            }
        }

        /**
         * Eleven images. Slots 1 to 8 fill the left and right columns over four rows of
         * quarter-height cells. Slots 9 to 11 stack in the centre column at −h, 0 and +h, so the
         * centre images sit between the side rows.
         */
        private fun positionTopRight(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 4f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        -canvasScreenHeight - canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                2 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        -canvasScreenHeight - canvasScreenHeight / 2f,
                        scale,
                        scale,
                        3f
                    )
                }

                3 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                4 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }

                5 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                6 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        3f
                    )
                }

                7 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth,
                        canvasScreenHeight + canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                8 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth,
                        canvasScreenHeight + canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }

                9 -> {
                    transformSticker(sticker, 0f, -canvasScreenHeight, scale, scale, 357f)
                }

                10 -> {
                    transformSticker(sticker, 0f, 0f, scale, scale, 3f)
                }

                11 -> {
                    transformSticker(sticker, 0f, canvasScreenHeight, scale, scale, 357f)
                }
            }
        }

        /**
         * Two images in half-size cells on a diagonal: slot 1 moves up and left by half a cell
         * each way, slot 2 down and right.
         */
        private fun positionCenterPair(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 2f, binding.stickerView.width / 2f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )
            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth / 2f,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                2 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth / 2f,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }
            }
        }

        /**
         * Three images: two in the left half, above and below the middle, and the third centred
         * vertically in the right half.
         */
        private fun positionCenterTriple(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 2f, binding.stickerView.width / 2f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )
            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth / 2f,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                2 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth / 2f,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                3 -> {
                    transformSticker(sticker, canvasScreenWidth / 2f, 0f, scale, scale, -3f)
                }
            }
        }

        /**
         * Four images as a two-by-two pattern of half-size cells, filled row by row.
         */
        private fun positionCenterQuad(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 2f, binding.stickerView.width / 2f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )
            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth / 2f,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        357f
                    )
                }

                2 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth / 2f,
                        -canvasScreenHeight / 2f,
                        scale,
                        scale,
                        3f
                    )
                }

                3 -> {
                    transformSticker(
                        sticker,
                        -canvasScreenWidth / 2f,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -357f
                    )
                }

                4 -> {
                    transformSticker(
                        sticker,
                        canvasScreenWidth / 2f,
                        canvasScreenHeight / 2f,
                        scale,
                        scale,
                        -3f
                    )
                }
            }
        }

        /**
         * Five images on third-size cells: the four corners one cell out each way, then the fifth
         * at the centre with a −2° turn.
         */
        private fun positionBottomGrid(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 3f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            when (count) {
                1 -> {
                    transformSticker(
                        sticker, -canvasScreenWidth, -canvasScreenHeight, scale, scale, 357f
                    )
                }

                2 -> {
                    transformSticker(sticker, canvasScreenWidth, -canvasScreenHeight, scale, scale, 3f)
                }

                3 -> {
                    transformSticker(sticker, -canvasScreenWidth, canvasScreenHeight, scale, scale, -357f)
                }

                4 -> {
                    transformSticker(sticker, canvasScreenWidth, canvasScreenHeight, scale, scale, -3f)
                }

                5 -> {
                    transformSticker(sticker, 0f, 0f, scale, scale, -2f)
                }
            }
        }


        /**
         * Six images in two columns of half-width cells by three rows of third-height cells,
         * filled row by row. A count past 6 returns without any transform.
         */
        private fun positionBottomLeft(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 3f, binding.stickerView.width / 2f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            var tx = 0f
            var ty = 0f
            var r = 0f
            when (count) {
                1 -> {
                    tx = -canvasScreenWidth / 2f
                    ty = -canvasScreenHeight
                    r = 357f
                }

                2 -> {
                    tx = canvasScreenWidth / 2f
                    ty = -canvasScreenHeight
                    r = 3f
                }

                3 -> {
                    tx = -canvasScreenWidth / 2f
                    ty = 0f
                    r = -357f
                }

                4 -> {
                    tx = canvasScreenWidth / 2f
                    ty = 0f
                    r = 3f
                }

                5 -> {
                    tx = -canvasScreenWidth / 2f
                    ty = canvasScreenHeight
                    r = 357f
                }

                6 -> {
                    tx = canvasScreenWidth / 2f
                    ty = canvasScreenHeight
                    r = 3f
                }

                else -> return
            }
            transformSticker(sticker, tx, ty, scale, scale, r)
        }

        /**
         * Seven images on a three-by-three pattern: left and right in the top row, all three
         * across the middle row, and left and right in the bottom row.
         */
        private fun positionBottomRight(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 3f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            var tx = 0f
            var ty = 0f
            var r = 0f
            when (count) {
                1 -> {
                    tx = -canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = 357f
                }

                2 -> {
                    tx = canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = 3f
                }

                3 -> {
                    tx = -canvasScreenWidth
                    ty = 0f
                    r = -357f
                }

                4 -> {
                    tx = 0f
                    ty = 0f
                    r = -3f
                }

                5 -> {
                    tx = canvasScreenWidth
                    ty = 0f
                    r = 357f
                }

                6 -> {
                    tx = -canvasScreenWidth
                    ty = canvasScreenHeight
                    r = 3f
                }

                7 -> {
                    tx = canvasScreenWidth
                    ty = canvasScreenHeight
                    r = 357f
                }

                else -> return
            }
            transformSticker(sticker, tx, ty, scale, scale, r)
        }

        /**
         * Eight images: left and right in the top and bottom rows and at middle height, plus two
         * in the centre column offset half a cell above and below the middle.
         */
        private fun positionBottomRightWide(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 3f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            var tx = 0f
            var ty = 0f
            var r = 0f
            when (count) {
                1 -> {
                    tx = -canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = 357f
                }

                2 -> {
                    tx = canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = 3f
                }

                3 -> {
                    tx = -canvasScreenWidth
                    ty = 0f
                    r = -357f
                }

                4 -> {
                    tx = 0f
                    ty = -canvasScreenHeight / 2f
                    r = -3f
                }

                5 -> {
                    tx = 0f
                    ty = canvasScreenHeight / 2f
                    r = 357f
                }

                6 -> {
                    tx = canvasScreenWidth
                    ty = 0f
                    r = 3f
                }

                7 -> {
                    tx = -canvasScreenWidth
                    ty = canvasScreenHeight
                    r = -357f
                }

                8 -> {
                    tx = canvasScreenWidth
                    ty = canvasScreenHeight
                    r = 3f
                }

                else -> return
            }
            transformSticker(sticker, tx, ty, scale, scale, r)
        }

        /**
         * Nine images filling the full three-by-three pattern row by row, each at a small
         * alternating tilt.
         */
        private fun positionBottomWide(sticker: Sticker) {
            val canvasScreenSize = Pair(
                binding.stickerView.height / 3f, binding.stickerView.width / 3f
            )

            val canvasScreenHeight = canvasScreenSize.first
            val canvasScreenWidth = canvasScreenSize.second

            val scale = min(
                canvasScreenWidth / sticker.width - 0.1f, canvasScreenHeight / sticker.height - 0.1f
            )

            val count = binding.stickerView.stickerCount

            var tx = 0f
            var ty = 0f
            var r = 0f
            when (count) {
                1 -> {
                    tx = -canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = 357f
                }

                2 -> {
                    tx = 0f
                    ty = -canvasScreenHeight
                    r = 3f
                }

                3 -> {
                    tx = canvasScreenWidth
                    ty = -canvasScreenHeight
                    r = -357f
                }

                4 -> {
                    tx = -canvasScreenWidth
                    ty = 0f
                    r = -3f
                }

                5 -> {
                    tx = 0f
                    ty = 0f
                    r = 357f
                }

                6 -> {
                    tx = canvasScreenWidth
                    ty = 0f
                    r = 3f
                }

                7 -> {
                    tx = -canvasScreenWidth
                    ty = canvasScreenHeight
                    r = -357f
                }

                8 -> {
                    tx = 0f
                    ty = canvasScreenHeight
                    r = 3f
                }

                9 -> {
                    tx = canvasScreenWidth
                    ty = canvasScreenHeight
                    r = 357f
                }

                else -> return
            }
            transformSticker(sticker, tx, ty, scale, scale, r)
        }

        /**
         * Posts a translation, a rotation and a scale to the sticker's matrix, in that order. The
         * centre is read after the translation has been posted, and both the rotation and the
         * scale pivot about that point.
         */
        private fun transformSticker(
            sticker: Sticker,
            translateX: Float,
            translateY: Float,
            scaleX: Float,
            scaleY: Float,
            rotate: Float
        ) {
            val matrix = sticker.matrix
            matrix.postTranslate(translateX, translateY)

            val center = sticker.getMappedCenterPoint()
            matrix.postRotate(rotate, center.x, center.y)

            matrix.postScale(scaleX, scaleY, center.x, center.y)
        }
    }

    /**
     * Applies the slider only to changes made by the user. Values set in code, from the border
     * list or the zoom callback, return early, so they never write a width back to a sticker.
     */
    private inner class SliderChangeListener : Slider.OnChangeListener {
        override fun onValueChange(
            slider: Slider, value: Float, fromUser: Boolean
        ) {
            if (!fromUser) {
                return
            }
            if (binding.stickerView.currentSticker is BitmapSticker) {
                val sticker = binding.stickerView.currentSticker as BitmapSticker
                sticker.setBorderWidth(value.roundToInt())
                binding.stickerView.invalidate()
            }
        }
    }


    /**
     * Position 0 removes the border and disables the slider. Position 1 opens the custom picker
     * seeded with the current border colour, or white when the border is transparent. Any other
     * position applies that preset colour. Choosing a colour for a sticker whose width is 0 sets
     * the width to 10, so the border becomes visible. Nothing happens without a current sticker,
     * and the cast expects it to be a BitmapSticker.
     */
    private inner class BorderColorListener : ColorSelectListener {
        override fun onColorSelected(position: Int, hexColor: String) {
            binding.layoutStrokePanel.recyclerViewBorderColors.smoothScrollToPosition(position)
            binding.stickerView.currentSticker?.let { sticker ->
                val bitmapSticker = sticker as BitmapSticker
                when (position) {
                    0 -> {
                        bitmapSticker.setBorderColor(Color.TRANSPARENT)
                        bitmapSticker.setBorderWidth(0)
                        binding.layoutStrokePanel.sliderStroke.value = 0f
                        binding.layoutStrokePanel.sliderStroke.isEnabled = false
                    }

                    1 -> {
                        showColorPicker(
                            if (bitmapSticker.getBorderColor() == Color.TRANSPARENT) {
                                Color.WHITE
                            } else {
                                bitmapSticker.getBorderColor()
                            })
                        binding.layoutStrokePanel.sliderStroke.isEnabled = true
                        if (bitmapSticker.getBorderWidth() != 0) {
                            binding.layoutStrokePanel.sliderStroke.value = bitmapSticker.getBorderWidth().toFloat()
                        } else {
                            bitmapSticker.setBorderWidth(10)
                            binding.layoutStrokePanel.sliderStroke.value = 10f
                        }
                    }

                    else -> {
                        binding.layoutStrokePanel.sliderStroke.isEnabled = true
                        bitmapSticker.setBorderColor(borderColorAdapter.getColor(position))
                        if (bitmapSticker.getBorderWidth() != 0) {
                            binding.layoutStrokePanel.sliderStroke.value = bitmapSticker.getBorderWidth().toFloat()
                        } else {
                            bitmapSticker.setBorderWidth(10)
                            binding.layoutStrokePanel.sliderStroke.value = 10f
                        }
                    }
                }
                binding.stickerView.invalidate()
            }
        }
    }

    private inner class ColorListener : ColorSelectListener {
        override fun onColorSelected(position: Int, hexColor: String) {
            // The entry whose hexColor is "picker" opens the custom picker seeded with
            // backgroundColor. Every other entry applies its colour at once to both
            // backgroundColor and the canvas view.
            if (hexColor == "picker") {
                showColorPicker(backgroundColor)
            } else {
                binding.recyclerViewColors.smoothScrollToPosition(position)
                backgroundColor = colorAdapter.getColor(position)
                binding.layoutCanvasFreeStyle.setBackgroundColor(backgroundColor)
            }
        }
    }
}
