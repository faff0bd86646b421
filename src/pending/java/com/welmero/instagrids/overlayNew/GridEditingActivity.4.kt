/*
 * Provides part of the grid editor screen. It routes touches between the sticker layer and the
 * grid and crop views according to the current tab, and it builds the grid once its container has
 * been measured. It also handles results from the photo picker, the crop screen and the sticker
 * purchase flow. A picked image is copied to a temp file on the gallery tab or sent to cropping on
 * the sticker tab. Export locks the editable layers, crops the crop view to a PNG and passes the
 * resulting Uri to ComposeAndSaveTask, with a progress dialog shown first.
 */
package com.welmero.instagrids.overlayNew

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.grids.core.adapter.BackgroundAdapter
import app.grids.core.adapter.ColorAdapter
import app.grids.core.adapter.FilterAdapter
import app.grids.core.adapter.FilterAdapter2
import app.grids.core.adapter.FontAdapter
import app.grids.core.adapter.GridAdapter
import app.grids.core.adapter.LayerAdapter
import app.grids.core.adapter.StrokeAdapter
import app.grids.core.adapter.TabAdapter
import app.grids.core.data.NetworkApi
import app.grids.core.databinding.EditingBinding
import app.ui.dialog.LoadingDialog
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.ImageStorage
import com.welmero.instagrids.utils.ImageStorage.EditorTab
import com.welmero.instagrids.utils.PurchasePrefs
import com.evrolix.multi.picker.activity.PhotoPickerBuilder
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.i_2
import com.xiaopo.flying.sticker.j_2
import com.xiaopo.flying.sticker.k_2
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import java.io.File

/**
 * Acts as the listener for the grid, tab, layer, filter, font, color, stroke and background
 * adapters and for the color picker, so selections in those panels call back into this activity.
 */
class GridEditingActivity : BaseActivity(),
    pub.devrel.easypermissions.b.a,
    GridAdapter.OnGridSelectedListener,
    TabAdapter.OnTabSelectedListener,
    LayerAdapter.OnLayerListener,
    FilterAdapter2.OnFilterSelectedListener,
    View.OnClickListener,
    FilterAdapter.OnFilterListener,
    FontAdapter.OnFontListener,
    ColorAdapter.OnColorListener,
    StrokeAdapter.OnStrokeListener,
    BackgroundAdapter.OnBackgroundListener,
    ColorPickerViewKt.OnColorChangedListener {
    private var hasPendingChange = false
    private var colorAdapter: TabAdapter? = null
    private var fontAdapter: GridAdapter? = null
    private var imageFilterAdapter: FilterAdapter? = null
    private var filterAdapter: FilterAdapter2? = null
    private var stickerColorAdapter: ColorAdapter? = null
    private var fontAdapter2: FontAdapter? = null
    private var textColorAdapter: ColorAdapter? = null
    private var textStrokeAdapter: ColorAdapter? = null

    private lateinit var stickerCategoryAdapter: StrokeAdapter

    private var stickerAdapter: BackgroundAdapter? = null
    private var layerAdapter: LayerAdapter? = null

    private var selectedStickerIndex = 0
    /**
     * Taken from the purchased SKU list after the sticker unlock flow, after which
     * stickerCategoryAdapter is told to redraw.
     */
    private var isAllStickersUnlocked = false
    /**
     * Becomes true as soon as openPhotoPicker runs, before the permission check, so it records
     * that a pick was requested whatever the permission outcome.
     */
    private var hasStoragePermission = false
    private var filterChanged = false
    private var isExporting = false

    private lateinit var applicationClass: ApplicationClass
    private var networkApi: NetworkApi? = null
    private var progressDialog: LoadingDialog? = null

    private lateinit var binding: EditingBinding

    /**
     * Both stay at zero until layoutMainGrid has gone through its first layout pass (see
     * setupGridLayoutListener).
     */
    private var canvasWidth = 0
    private var canvasHeight = 0

    private var gridSpacing = 0
    private var gridBorderWidth = 0

    private var columnCount = 3
    private var gridSizes: IntArray? = null
    private var rowCount = 0
    private var cropRatio = 0
    /**
     * Null until a tab is chosen. While it is null, both touch listeners forward nothing but still
     * consume the event, and photo picker results fall through both tab branches without effect.
     */
    private var currentTab: EditorTab? = null

    private var colorIndex = 0
    private var pendingText: String? = null

    /**
     * These lateinit fields must be assigned before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cropListener: com.yalantis.ucrop.view.TransformImageView.TransformImageListener
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Hides the panel container and its overlay together. The sticker unlock handler calls this
     * after a confirmed purchase to close the open panel.
     */
    private fun hideBottomPanels() {
        binding.bottomPanel.panelContainer.setVisibility(View.GONE)
        binding.bottomPanel.panelOverlay.setVisibility(View.GONE)
    }

    // Touches go to the sticker layer or to the grid and crop views, depending on the active tab
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // The four sticker-related tabs send the event to the sticker view itself. Gallery, color
        // and grid send it to the overlay and to the crop image view, checking each one's own
        // lock. If neither is locked, both views receive the same event.
        binding.stickerView.setOnTouchListener { v, event ->
            if (currentTab == EditorTab.FILTER || currentTab == EditorTab.OVERlAY || currentTab == EditorTab.TEXT || currentTab == EditorTab.STICKER) {
                binding.stickerView.onTouchEvent(event)
            }
            if (currentTab == EditorTab.GALLERY || currentTab == EditorTab.COLOR || currentTab == EditorTab.GRID) {
                if (!binding.overlayParentView.isLocked()) binding.overlayParentView!!.onTouchEvent(event)
                if (!binding.cropView.getCropImageView().isLock()) binding.cropView.getCropImageView()
                    .onTouchEvent(event)
            }
            // Returning true consumes every event, including those on tabs that forward nothing.
            true
        }
        // This listener forwards sticker-tab events only when a current sticker exists. Unlike the
        // sticker view listener, it leaves out the COLOR tab when forwarding to the overlay and
        // crop view.
        binding.layoutMainGrid.setOnTouchListener { v, event ->
            if (currentTab == EditorTab.FILTER || currentTab == EditorTab.OVERlAY || currentTab == EditorTab.TEXT || currentTab == EditorTab.STICKER) {
                if (binding.stickerView.getCurrentSticker() != null) binding.stickerView.onTouchEvent(
                    event
                )
            }
            if (currentTab == EditorTab.GALLERY || currentTab == EditorTab.GRID) {
                if (!binding.overlayParentView.isLocked()) binding.overlayParentView!!.onTouchEvent(
                    event
                )
                if (!binding.cropView.getCropImageView().isLock()) binding.cropView.getCropImageView()
                    .onTouchEvent(event)
            }
            true
        }
    }

    /**
     * Slides the view down by its own height over 260 ms and hands the animator events to
     * HideViewAnimatorListener. For example, a 400 px tall view moves from translationY 0 to 400.
     * A view of height zero does not move.
     */
    private fun animateViewOut(view: View) {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            0.0f,
            view.height.toFloat()
        )
        animator.setDuration(260)
        animator.setInterpolator(
            AccelerateDecelerateInterpolator()
        )
        animator.addListener(HideViewAnimatorListener(view))
        animator.start()
    }

    /**
     * Waits for the first global layout of layoutMainGrid, when its width and height are known,
     * then passes them on and builds the grid. The listener removes itself first, so later layout
     * passes do not rebuild the grid. If the observer is not alive, nothing is registered and the
     * grid is not built here.
     */
    private fun setupGridLayoutListener() {
        val vto: ViewTreeObserver = binding.layoutMainGrid.getViewTreeObserver()
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutMainGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    updateCanvasWidth(this@GridEditingActivity, binding.layoutMainGrid.getWidth())
                    updateCanvasHeight(this@GridEditingActivity, binding.layoutMainGrid.getHeight())
                    buildGridLayout(this@GridEditingActivity)
                }
            })
        }
    }

    /**
     * Calls H(true) on the sticker view, then locks the overlay, its tap handling and the crop
     * image view, so touches cannot move the layers while the crop runs. It then resets the panels
     * and starts cropAndSaveImage.
     */
    private fun lockAndCropForExport(activity: GridEditingActivity) {
        activity.binding.stickerView.H(true)
        activity.binding.overlayParentView.setLock(true)
        activity.binding.overlayParentView.setTapEnabled(false)
        activity.binding.cropView.getCropImageView().setLock(true)
        activity.resetPanelVisibility()
        activity.cropAndSaveImage()
    }

    /**
     * Runs the same steps in the same order as lockAndCropForExport.
     */
    private fun lockAndCropForShare(activity: GridEditingActivity) {
        activity.binding.stickerView.H(true)
        activity.binding.overlayParentView.setLock(true)
        activity.binding.overlayParentView.setTapEnabled(false)
        activity.binding.cropView.getCropImageView().setLock(true)
        activity.resetPanelVisibility()
        activity.cropAndSaveImage()
    }

    private fun applyFilterIndex(activity: GridEditingActivity, index: Int) {
        activity.binding.filterRecyclerView.t1(index)
    }

    /**
     * Without the needed permissions it only requests them and opens nothing. With them, it opens
     * a picker limited to exactly one item (minimum and maximum 1), tinted with the accent color.
     * The picker's result comes back through pickImageLauncher.
     */
    private fun openPhotoPicker() {
        hasStoragePermission = true
        if (!AppUtils.hasPermissions(this)) {
            AppUtils.requestPermissions(this)
        } else {
            val r: PhotoPickerBuilder = PhotoPickerBuilder(this)
            r.setPickerMode(0)
            r.setThemeColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
            r.setMediaType(0)
            r.setMinSelection(1)
            r.setMaxSelection(1)
            r.launch(pickImageLauncher)
        }
    }

    /**
     * Acts only when the selected sticker is a j_2; any other sticker, or none, leaves the view
     * unchanged. The current alignment is kept by mapping ALIGN_NORMAL to LEFT, ALIGN_OPPOSITE to
     * RIGHT, and anything else, including null, to CENTER.
     */
    private fun applyStickerText(text: String) {
        if (binding.stickerView.getCurrentSticker() is j_2) {
            val oldSticker: j_2 =
                binding.stickerView.getCurrentSticker() as j_2
            val align: Layout.Alignment? = oldSticker.D()
            val alignmentStr: String? =
                if (align === Layout.Alignment.ALIGN_NORMAL) "LEFT" else if (align === Layout.Alignment.ALIGN_OPPOSITE) "RIGHT" else "CENTER"
            // When k_2.a gives null for the sticker's F() value, the bundled font file path is
            // passed to k_2.a instead.
            val typeface: Typeface?
            typeface =
                if (k_2.a(applicationClass, oldSticker.F()) == null) k_2.a(
                    applicationClass,
                    "fonts/proxima_soft_semi_bold_1.otf"
                ) else k_2.a(
                    applicationClass,
                    oldSticker.F()
                )
            // The replacement is built from the new text with 30f, the chosen typeface, the
            // alignment string and two values read from the old sticker. T(text) and invalidate
            // then follow so the view redraws.
            oldSticker.O(
                i_2.a(
                    text,
                    30f,
                    typeface,
                    alignmentStr,
                    oldSticker.H(),
                    oldSticker.G()
                )
            )
            oldSticker.T(text)
            binding.stickerView.invalidate()
        }
    }

    /**
     * Does nothing unless the picker returned RESULT_OK. The image Uri arrives as a string under
     * KEY_DATA_RESULT. A missing intent, a missing extra or any exception each shows the same
     * toast but logs a different message.
     */
    private fun handlePhotoPickerResult(activity: GridEditingActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            try {
                if (result.data != null) {
                    if (result.data!!.hasExtra(
                            "KEY_DATA_RESULT"
                        )
                    ) {
                        // On the gallery tab, the image is copied into a new temp_<current
                        // millis>.jpg in the temp directory before it is used. The return skips
                        // the sticker check.
                        if (activity.currentTab === EditorTab.GALLERY) {
                            activity.showProgress("Getting Image ...")
                            val imageUri = AppUtils.parseUri(
                                result.data!!
                                    .getStringExtra("KEY_DATA_RESULT")!!
                            )
                            val destination: Uri = Uri.fromFile(
                                File(
                                    ImageStorage.getTempDirectory(
                                        activity.applicationContext
                                    ),
                                    "temp_" + System.currentTimeMillis() + ".jpg"
                                )
                            )
                            activity.startImageCopy(imageUri, destination)
                            return
                        }
                        // On the sticker tab, the picked Uri goes straight to cropping without
                        // being copied.
                        if (activity.currentTab === EditorTab.STICKER) {
                            activity.startCrop(
                                AppUtils.parseUri(
                                    result.data!!
                                        .getStringExtra("KEY_DATA_RESULT")!!
                                )
                            )
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                        AppLogger.log(
                            "photo_picker_grid_editing",
                            "Photo picker KEY_DATA_RESULT not retrieve at GridEdit"
                        )
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                    AppLogger.log(
                        "photo_picker_grid_editing",
                        "Photo picker response null at GridEdit"
                    )
                }
            } catch (e: Exception) {
                // This also catches the !! on getStringExtra, which throws when the extra exists
                // but holds no string.
                e.printStackTrace()
                Toast.makeText(
                    activity,
                    R.string.toast_cannot_retrieve_selected_image,
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.log(
                    "photo_picker_grid_editing",
                    "Photo picker response null at GridEdit : " + e.message
                )
            }
        }
    }

    /**
     * RESULT_OK hands the returned intent to handleCropResult. Any code other than the two checked
     * here, such as a cancel, does nothing.
     */
    private fun handleEditResult(activity: GridEditingActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            activity.handleCropResult(result.data)
        }
        // 96 is the crop screen's error result code
        if (result.resultCode == 96) {
            activity.showCropError(result.data)
        }
    }

    /**
     * Crops the crop view's image to PNG (a lossless format, so the quality value of 100 has no
     * effect). On success, it starts ComposeAndSaveTask with the cropped file's Uri. The progress
     * dialog is dismissed here only on failure; on success it stays open after this method.
     */
    private fun cropAndSaveImage() {
        showProgress("Export Image ...")
        binding.cropView.getCropImageView().cropAndSaveImage(
            Bitmap.CompressFormat.PNG,
            100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    // The spread passes resultUri as the single vararg argument.
                    ComposeAndSaveTask().execute(*arrayOf<Uri?>(resultUri))
                }

                override fun onCropFailure(t: Throwable) {
                    t.printStackTrace()
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Ignores the result code and checks the stored purchase flag instead. Only when that flag is
     * set does it re-read the unlock state from the purchased SKU list, refresh the sticker
     * categories and close the panels.
     */
    private fun handleStickerUnlockResult(activity: GridEditingActivity, result: ActivityResult) {
        if (PurchasePrefs.isPurchased(activity.applicationContext, "sku_unlock_all_stickers")) {
            activity.isAllStickersUnlocked =
                activity.applicationClass.getPurchasedSkus()!!.contains("sku_unlock_all_stickers")
            activity.stickerCategoryAdapter.notifyDataSetChanged()
            activity.hideBottomPanels()
        }
    }

    /**
     * Slides the color picker layout in, then passes position to the picker as its color, with
     * false as the second argument.
     */
    private fun showColorPicker(position: Int) {
        val c: ConstraintLayout = binding.colorPicker.layoutColorPicker
        slideInView(c)
        binding.colorPicker.colorPickerView.setColor(
            position,
            false
        )
    }

}
