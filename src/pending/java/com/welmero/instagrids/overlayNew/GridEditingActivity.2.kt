/*
 * Hosts the grid editor screen. It keeps one adapter per tool panel, tracks the open panel in
 * colorIndex and stores the grid's size and spacing. A picked image goes through a uCrop screen
 * whose result comes back through cropLauncher. The three result launchers are created as the
 * object is built, so they exist before the activity starts. binding and progressDialog must be
 * assigned before the crop listener, resetPanelVisibility or dismissProgressDialog use them.
 */
package com.welmero.instagrids.overlayNew

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import app.grid.editor.adapter.BackgroundAdapter
import app.grid.editor.adapter.ColorAdapter
import app.grid.editor.adapter.FilterAdapter
import app.grid.editor.adapter.FilterAdapter2
import app.grid.editor.adapter.FontAdapter
import app.grid.editor.adapter.GridAdapter
import app.grid.editor.adapter.StrokeAdapter
import app.grid.editor.adapter.TabAdapter
import app.grid.editor.api.ApiClient
import app.grid.editor.databinding.EditingBinding
import app.grid.editor.model.StickerOption
import app.widget.dialog.ProgressDialog
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class GridEditingActivity : BaseActivity(), pub.devrel.easypermissions.b.a,
    GridAdapter.Listener, TabAdapter.Listener, LayerAdapter.ToolCallback, FilterAdapter2.Listener,
    View.OnClickListener, FilterAdapter.Listener, FontAdapter.Listener, ColorAdapter.Listener,
    StrokeAdapter.Listener, BackgroundAdapter.Listener,
    ColorPickerViewKt.OnColorChangedListener {

    private val editorMode = ImageStorage.EditorMode.GRID

    private var hasPendingChange: Boolean = false
    private var tabAdapter: TabAdapter? = null
    private var gridAdapter: GridAdapter? = null
    private var imageFilterAdapter: FilterAdapter? = null
    private var filterAdapter: FilterAdapter2? = null
    private var stickerColorAdapter: ColorAdapter? = null
    private var fontAdapter2: FontAdapter? = null
    private var textColorAdapter: ColorAdapter? = null
    private var textStrokeAdapter: ColorAdapter? = null
    private var stickerCategoryAdapter: StrokeAdapter? = null
    private var stickerAdapter: BackgroundAdapter? = null
    private var layerAdapter: LayerAdapter? = null

    private var selectedStickerIndex: Int = 0
    private var isAllStickersUnlocked: Boolean = false

    private var hasStoragePermission: Boolean = false
    private var filterChanged: Boolean = false
    private var isExporting: Boolean = false

    private var applicationClass: ApplicationClass? = null
    private var networkApi: ApiClient? = null
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, which
     * dismissProgressDialog would hit if called too early.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var binding: EditingBinding

    private var imagePath: String? = null
    private var isGalleryMode: Boolean = false
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0
    private var gridSpacing: Int = 0
    private var gridBorderWidth: Int = 0
    /**
     * Two zero-filled slots until written; nothing shown here reads them.
     */
    private var gridSizes = IntArray(2)
    private var gridRowIndex: Int = 0
    private var gridColumnIndex: Int = 0
    /**
     * With columnCount below, the default grid is 2 rows by 3 columns.
     */
    private var rowCount: Int = 2
    private var minColumns: Int = 3
    private var currentTab: ImageStorage.EditorTab = ImageStorage.EditorTab.NONE
    /**
     * Holds an ImageStorage.LayoutType value for the open tool panel, not a colour;
     * resetPanelVisibility reads it to pick the panel to hide and then sets it back to NONE.
     */
    private var colorIndex: Int = ImageStorage.LayoutType.NONE
    private var stickerItems: ArrayList<StickerOption> = ArrayList()
    private var pendingText: String = ""
    private var columnCount: Int = 3

    // -- Crop ---------------------------------------------------------------
    private val cropListener: TransformImageView.TransformImageListener = object : TransformImageView.TransformImageListener {
        // The fade starts on its own on the next frame: the crop view goes to full opacity over
        // 300 ms, slow at first and then faster.
        override fun onLoadComplete() {
            val editingBinding = binding
            editingBinding.ucropView.animate().alpha(1.0f).setDuration(300L).setInterpolator(AccelerateInterpolator())
        }

        // A failed image load ends the editor: the error is logged and a toast is shown before
        // finish() closes the activity.
        override fun onLoadFailure(e: Exception) {
            e.printStackTrace()
            AppLogger.log("photo_picker_grid_editing", "Image not retrieve at GridEditing : " + e.message + " ")
            Toast.makeText(this@GridEditingActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            finish()
        }

        // onLoadStart, onRotate and onScale are left empty; only load completion and failure
        // matter here.
        override fun onLoadStart() {
        }

        override fun onRotate(angle: Float) {
        }

        override fun onScale(scale: Float) {
        }
    }

    // -- Activity launchers -------------------------------------------------
    private val pickImageLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePhotoPickerResult(this@GridEditingActivity, result)
    }
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so each launcher is
     * made in a property initializer while the object is built. galleryLauncher results go to
     * handleStickerUnlockResult.
     */
    private val galleryLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleStickerUnlockResult(this@GridEditingActivity, result)
    }
    /**
     * Results from the uCrop screen opened by startCrop come back here.
     */
    private val cropLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleEditResult(this@GridEditingActivity, result)
    }

    // Hides the panel of the current tool (and the colour picker, if shown) and clears the current tool.
    private fun resetPanelVisibility() {
        // The else-if chain maps every text tool (font, colour, stroke, shadow, align) to the
        // shared text panel. FILTER, LAYER and BACKGROUND each have their own panel, and STICKER
        // and STICKER_COLOR share one. Any other value, such as NONE, gives null. For example,
        // STICKER_COLOR hides layoutStickerOptions.
        val currentPanel = colorIndex
        val layoutType = ImageStorage.LayoutType
        var panel: ViewGroup? = null
        if (currentPanel == layoutType.TEXT_FONT) {
            panel = binding.textOptions.layoutTextOptions
        } else if (currentPanel == layoutType.TEXT_COLOR) {
            panel = binding.textOptions.layoutTextOptions
        } else if (currentPanel == layoutType.TEXT_STROKE) {
            panel = binding.textOptions.layoutTextOptions
        } else if (currentPanel == layoutType.TEXT_SHADOW) {
            panel = binding.textOptions.layoutTextOptions
        } else if (currentPanel != layoutType.TEXT_ALIGN) {
            var otherPanel: ViewGroup?
            if (currentPanel == layoutType.FILTER) {
                otherPanel = binding.filterOptions.layoutFilterOptions
            } else if (currentPanel == layoutType.STICKER || currentPanel == layoutType.STICKER_COLOR) {
                otherPanel = binding.stickerOptions.layoutStickerOptions
            } else if (currentPanel == layoutType.LAYER) {
                otherPanel = binding.layerOptions.layoutLayerOptions
            } else {
                otherPanel = null
                if (currentPanel == layoutType.BACKGROUND) {
                    otherPanel = binding.backgroundOptions.layoutBackgroundOptions
                }
            }
            panel = otherPanel
        } else {
            panel = binding.textOptions.layoutTextOptions
        }
        // The colour picker is hidden only when a panel was found; with no panel open, nothing is
        // animated.
        if (panel != null) {
            animateViewOut(panel)
            if (binding.colorPicker.layoutColorPicker.visibility == View.VISIBLE) {
                animateViewOut(binding.colorPicker.layoutColorPicker)
            }
        }
        // Reset in every case, even when no panel matched, so a second call does nothing.
        colorIndex = layoutType.NONE
    }

    private fun startCrop(uri: Uri) {
        // Locale.US keeps the timestamp digits ASCII on any device locale. Because the stamp has
        // only one-second resolution, two crops started in the same second get the same output
        // file name.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        val format = simpleDateFormat.format(Date())
        val str = getString(R.string.title) + "_" + format + ".png"
        val outputDir = ImageStorage.getOutputDirectory(applicationContext)
        // uCrop writes the result to this file URI in the app's output directory.
        val crop = UCrop.of(uri, Uri.fromFile(File(outputDir, str)))
        val displayMetrics = applicationContext.resources.displayMetrics
        val maxWidth = displayMetrics.widthPixels
        val maxHeight = displayMetrics.heightPixels
        var uCrop = crop
        // The result is capped at the screen size only when both sides are positive; otherwise
        // uCrop's default size is used.
        if (maxWidth > 0 && maxHeight > 0) {
            uCrop = uCrop.withMaxResultSize(maxWidth, maxHeight)
        }
        val options = UCrop.Options()
        options.setToolbarColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.white))
        options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.white))
        options.setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.colorPrimary))
        options.setLogoColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.colorPrimary))
        options.setActiveWidgetColor(androidx.core.content.ContextCompat.getColor(applicationContext, R.color.colorAccent))
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 set on the next
        // line.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        // Hiding the bottom controls removes uCrop's rotate, scale and aspect-ratio bar.
        // Free-style crop then lets the user drag the frame to any shape.
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        val configuredCrop = uCrop.withOptions(options)
        // Launching through cropLauncher sends the result to handleEditResult, not to
        // onActivityResult.
        configuredCrop.start(this, cropLauncher)
    }

    private fun dismissProgressDialog() {
        val dialog = progressDialog
        // Checking isShowing first means a dialog that is already closed is left alone.
        if (dialog.isShowing) {
            val shownDialog = progressDialog
            shownDialog.dismiss()
        }
    }
}
