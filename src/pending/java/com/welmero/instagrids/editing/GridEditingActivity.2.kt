/*
 * Part of the grid editor screen. It sizes a canvas of square tiles, three per row, to fit the
 * available area, then stacks the overlay view, the sticker layer and the uCrop view on it with
 * identical layout params. It reads the launch extras, picks grid defaults from the screen's
 * smallest side, exports the crop as PNG through SaveTilesTask, and routes picker and editor
 * results through companion helpers. gridCount drives every relayout and currentTab decides where
 * a picked image goes. readIntentExtras must run before setupCropView, because setupCropView reads
 * imageUri and imageLoaded.
 */
package com.welmero.instagrids.editing

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import assist.FailReason
import base.AnalyticsLogger
import base.BaseActivity
import colors.ColorAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerCallbacks
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.TextSticker
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityGridEditingBinding
import extensions.show
import fonts.FontAdapter
import kotlin.math.roundToInt
import listener.ImageLoadingListener
import listeners.OnImageEditUpdateListener
import loader.ImageLoader
import panels.AlignmentPanel
import panels.FilterPanel
import panels.ImageSourcePanel
import permissions.PermissionUtils
import tabs.TabAdapter
import tabs.ToolAdapter
import templates.TemplateDownloader
import text.TextStyleBuilder
import text.TypefaceLoader
import util.CropType
import util.EditMode
import util.ImageFileUtils
import util.StickerModes

/**
 * Editing activity that registers itself as the listener for tools, tabs, filters, alignment,
 * fonts, colors, the color picker, image sources and permissions. Its private state is exposed to
 * the separate task classes through the companion accessors.
 */
class GridEditingActivity : BaseActivity(), PermissionUtils.PermissionCallbacks,
    ToolAdapter.OnToolSelectionListener, TabAdapter.OnTabSelectionListener,
    FilterPanel.OnFilterSelectionListener,
    OnImageEditUpdateListener, ImageSourcePanel.ImageSourceListener, View.OnClickListener,
    AlignmentPanel.AlignmentSelectionListener, FontAdapter.FontSelectionListener,
    ColorAdapter.ColorSelectionListener, ColorPickerCallbacks {
    /**
     * Stays GRID unless the actionType extra names another type; see readIntentExtras.
     */
    private var actionType: CropType = CropType.GRID
    private var activeTabIndex: Int = StickerModes.defaultMode()
    /**
     * Set to 150 dp converted to pixels in initializeState.
     */
    private var bottomBarHeightPx: Int = 0
    private lateinit var applicationClass: ApplicationClass
    private lateinit var binding: ActivityGridEditingBinding
    private lateinit var adHelper: TemplateDownloader
    /**
     * Together with availableHeightPx, this is the box that layoutGridViews fits the canvas into;
     * the canvas never exceeds either side.
     */
    private var availableWidthPx: Int = 0
    private var availableHeightPx: Int = 0
    private lateinit var colorAdapter: ColorAdapter
    /**
     * canvasHeight and canvasWidth are written by layoutGridViews and are always whole multiples
     * of the tile size.
     */
    private var canvasHeight: Int = 0
    /**
     * Chosen together with defaultGridCount from the smallest screen side in initializeState.
     */
    private var gridColumns: Int = 2
    private lateinit var fontAdapter: FontAdapter
    /**
     * Selects how onPhotoPickerResult treats a picked image: GALLERY loads it as the main image,
     * STICKER adds it as a sticker, and any other value ignores it.
     */
    private var currentTab: EditMode = EditMode.NONE
    /**
     * Taken from the is_template extra; when true, setupCropView turns off rotation in the crop
     * view.
     */
    private var imageLoaded: Boolean = false
    private var isBusy: Boolean = false
    /**
     * Number of tile rows, which also drives the canvas aspect ratio. It defaults to 3 and can be
     * overridden by the numRows extra.
     */
    private var gridCount: Int = 3
    private var canvasWidth: Int = 0
    private lateinit var tabAdapter: TabAdapter
    /**
     * Holds the screen size from ImageFileUtils.screenSize() as a width and height pair in pixels.
     */
    private var canvasSize: IntArray = IntArray(2)
    /**
     * Holds 80 dp converted to pixels.
     */
    private var pendingCanvasWidthSteps: Int = 0
    private var defaultGridCount: Int = 3
    /**
     * Cleared each time layoutGridViews rebuilds the canvas.
     */
    private var filterApplied: Boolean = false
    private var imageUri: Uri? = null
    private var isLayoutPending: Boolean = false

    private lateinit var tabItemAdapter: ToolAdapter

    private lateinit var transformImageListener: TransformImageView.TransformImageListener

    /**
     * Acts only when the selected sticker is a TextSticker; any other selection is left unchanged.
     * It rebuilds the sticker's styled content at a fixed size of 30 from the new text, the
     * sticker's own font and alignment, and the values from I() and H(), then stores both the new
     * content and the raw text and redraws.
     */
    private fun applyStickerText(text: String) {
        if (binding
                .stickerView.currentSticker is TextSticker) {
            val st = binding
                .stickerView.currentSticker as TextSticker
            // Maps the layout alignment to the string TextStyleBuilder takes: ALIGN_OPPOSITE
            // becomes RIGHT and ALIGN_NORMAL becomes LEFT. The !! throws if the sticker has no
            // alignment.
            val alignString = when (st.E()!!) {
                Layout.Alignment.ALIGN_CENTER -> "CENTER"
                Layout.Alignment.ALIGN_OPPOSITE -> "RIGHT"
                Layout.Alignment.ALIGN_NORMAL -> "LEFT"
            }
            val str = text
            val textSize = 30.0f
            val typeface: Typeface
            // If the sticker's font cannot be loaded, the bundled semi-bold font is used so the
            // builder always receives a typeface.
            if (TypefaceLoader.load(applicationClass, st.G()) == null) {
                typeface = TypefaceLoader.load(
                    applicationClass,
                    "fonts/proxima_soft_semi_bold_1.otf"
                )
            } else {
                typeface = TypefaceLoader.load(applicationClass, st.G())
            }
            val bg = TextStyleBuilder.build(str, textSize, typeface, alignString, st.I(), st.H())
            st.P(bg)
            st.U(text)
            binding
                .stickerView.invalidate()
        }
    }


    /**
     * Shows a progress message, then has the crop view write the current crop as a PNG at quality
     * 100. On success the saved Uri goes to a new SaveTilesTask, which is kept in pendingCallback
     * so the companion can reach it. On failure the progress message is hidden here; on success it
     * stays up.
     */
    private fun cropAndSaveImage() {
        showProgress("Export Image ...")
        binding.uCropViewGrid.getCropImageView()
            .cropAndSaveImage(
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
                        pendingCallback = SaveTilesTask(resultUri)
                        pendingCallback?.execute()
                    }

                    override fun onCropFailure(t: Throwable) {
                        t.printStackTrace()
                        hideProgress()
                    }
                })
    }

    /**
     * Holds the running export task; getPendingExportResult exposes it.
     */
    private var pendingCallback: SaveTilesTask? = null

    /**
     * Makes the picker layout visible and sets its starting color to the given value.
     */
    private fun showColorPicker(args: Int) {
        val bg = binding.colorPicker.layoutColorPicker

        bg.show()
        binding.colorPicker
            .colorPickerView.setColor(args, false)
    }


    /**
     * Does nothing when the row count is unchanged. If overlays, edits or stickers exist, a
     * confirmation dialog is shown, because the relayout clears them. Cancel sets the tool
     * selection back to the current count, where the position is the row count minus one (3 rows
     * is position 2).
     */
    private fun changeGridRows(numRows: Int) {
        if (gridCount != numRows) {
            // Changing the grid discards overlays and stickers, so ask first
            if (binding.overlayParentView.getOverlayBitmapList().size > 0
                || binding.overlayParentView.hasEdits()
                || binding.stickerView.getStickerCount() > 0
            ) {
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle("Are you sure?")
                    .setMessage("If you change grid your progress will be lost.")
                    .setPositiveButton(R.string.label_ok,
                        DialogInterface.OnClickListener { dialog, which ->
                            gridCount = numRows
                            layoutGridViews()
                        }).setNegativeButton(R.string.label_cancel,
                        DialogInterface.OnClickListener { dialog, which ->
                            tabItemAdapter.setSelectedPosition(
                                gridCount - 1
                            )
                            dialog.dismiss()
                        }).show()
            } else {
                gridCount = numRows
                layoutGridViews()
            }
        }
    }


    /**
     * Sizes the canvas for gridCount rows of three square tiles. aspectHeight is the
     * width-to-height ratio. If the full available width would make the canvas too tall, the width
     * is reduced to height times ratio. Example: available 1080x1500 with 5 rows gives ratio 0.6
     * and height 1800, which is over 1500, so the width becomes 1500 x 0.6 = 900. The method then
     * resets the overlay and sticker views and updates the crop view.
     */
    private fun layoutGridViews() {
        val aspectHeight = 3.0f / gridCount
        var canvas_height = (availableWidthPx / aspectHeight).toInt()

        val final_width: Int
        if (canvas_height > availableHeightPx) {
            // This works out to (availableHeightPx * aspectHeight).toInt().
            final_width = availableWidthPx - (availableWidthPx - (availableHeightPx * aspectHeight).toInt())
        } else {
            final_width = availableWidthPx
        }

        // Whole-pixel tile size, so the canvas splits evenly into three columns
        val tileSize = (final_width / 3.0f - 0.5f).roundToInt()

        // Tile size acts as a floor of width / 3: for a width of 1080, 359.5 rounds to 360, and
        // for a width of 1082, 360.17 rounds to 360. Either way the canvas is 1080 wide, and with
        // 5 rows from a width of 900 it is 900x1500.
        val canvas_width = tileSize * 3
        canvas_height = tileSize * gridCount

        canvasWidth = canvas_width
        canvasHeight = canvas_height

        // The same params object is given to the overlay, sticker and crop views so that all three
        // stay centered and cover exactly the same pixels.
        val params = FrameLayout.LayoutParams(canvas_width, canvas_height)
        params.gravity = Gravity.CENTER

        val collageView = binding.overlayParentView
        collageView.layoutParams = params
        collageView.setCanvasSize(canvas_width, canvas_height)
        collageView.setNumRows(gridCount)
        collageView.setTapEnabled(true)
        collageView.setLock(true)
        // Clears all overlays and the selection, so the earlier content is lost; this is why
        // changeGridRows asks for confirmation first.
        collageView.clearOverlays()
        collageView.resetSelection()
        collageView.refreshGrid()

        binding.stickerView.D()
        binding.stickerView.layoutParams = params

        try {
            binding.uCropViewGrid.setLayoutParams(params)
            binding.uCropViewGrid.getCropImageView().colorFilter = null

            val vto = binding.uCropViewGrid.viewTreeObserver
            // The crop and aspect setup waits until the next pre-draw, when the new layout params
            // have been applied. The listener removes itself first so it runs only once, and
            // returning true lets that frame draw.
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.uCropViewGrid.viewTreeObserver.removeOnPreDrawListener(this)

                    binding.uCropViewGrid.getCropImageView()
                        .setTargetAspectRatio(canvas_width.toFloat() / canvas_height)

                    // The crop rect covers the whole canvas, starting at the origin, so the
                    // exported image has the canvas proportions.
                    binding.uCropViewGrid.getCropImageView().setCropRect(
                        RectF(
                            0f,
                            0f,
                            canvas_width.toFloat(),
                            canvas_height.toFloat()
                        )
                    )

                    binding.uCropViewGrid.getOverlayView()
                        .setTargetAspectRatio(canvas_width.toFloat() / canvas_height)

                    return true
                }
            })

            // The crop bounds of the overlay are recomputed and redrawn 800 ms later on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.uCropViewGrid.getOverlayView().setupCropBounds()
                binding.uCropViewGrid.getOverlayView().postInvalidate()
            }, 800)

        } catch (ex: Exception) {
            // Any exception while updating the crop view is only logged; the grid state set above
            // is kept.
            ex.printStackTrace()
        }

        filterApplied = false
        System.gc()
        Runtime.getRuntime().gc()
    }

    /**
     * Returns false when the image_path extra is absent, leaving every field at its default. A
     * missing numRows extra keeps gridCount as it is. Any actionType string that does not equal
     * GRID's toString, null included, selects PANORAMA.
     */
    private fun readIntentExtras(): Boolean {
        if (intent.hasExtra("image_path")) {
            imageUri = Uri.parse(intent.getStringExtra("image_path"))

            if (intent.hasExtra("numRows")) {
                gridCount =
                    intent.getIntExtra(
                        "numRows",
                        3
                    )
            }
            if (intent.hasExtra("actionType")) {
                val type = intent.getStringExtra("actionType")
                actionType = if (type == CropType.GRID.toString()) CropType.GRID else CropType.PANORAMA
            }
            if (intent.hasExtra("is_template")) {
                imageLoaded = intent.getBooleanExtra("is_template", false)
            }
            return true
        }
        return false
    }

    /**
     * Sets up application-wide helpers and pixel sizes, then picks grid defaults from the smaller
     * screen side in dp. Above 720 dp the defaults are 4 columns and 5 rows, above 600 dp they are
     * 3 and 4, and otherwise 2 and 3. Example: 1080x2340 px at density 2.75 is about 393x851 dp,
     * so the smaller side of 393 gives 2 and 3.
     */
    private fun initializeState() {
        applicationClass = application as ApplicationClass
        adHelper = TemplateDownloader(applicationContext)
        canvasSize = ImageFileUtils.screenSize()
        pendingCanvasWidthSteps = ImageFileUtils.dpToPx(80)
        bottomBarHeightPx = ImageFileUtils.dpToPx(150)
        // Uses the system display density, so the result does not depend on this activity's
        // configuration.
        val density = Resources.getSystem().displayMetrics.density
        val screenWidth = canvasSize[0] / density
        val screenHeight = canvasSize[1] / density
        // Smallest screen side in dp
        val sz = screenWidth.coerceAtMost(screenHeight)
        if (sz > 720.0f) {
            gridColumns = 4
            defaultGridCount = 5
        } else if (sz > 600.0f) {
            gridColumns = 3
            defaultGridCount = 4
        } else {
            gridColumns = 2
            defaultGridCount = 3
        }
    }

    /**
     * Attaches transformImageListener and removes all padding so the crop image lines up with the
     * overlay and sticker views. It hides the crop frame, grid and circular dim, and loads
     * imageUri only if one was read. transformImageListener must be initialized before this runs,
     * or lateinit access throws.
     */
    private fun setupCropView() {
        binding.uCropViewGrid.getCropImageView()
            .setTransformImageListener(transformImageListener)
        binding.uCropViewGrid.setPadding(0, 0, 0, 0)
        binding.uCropViewGrid.getCropImageView().setPadding(0, 0, 0, 0)
        binding.uCropViewGrid.getCropImageView().setRotateEnabled(!imageLoaded)
        binding.uCropViewGrid.getOverlayView().setPadding(0, 0, 0, 0)
        binding.uCropViewGrid.getOverlayView().setShowCropFrame(false)
        binding.uCropViewGrid.getOverlayView().setShowCropGrid(false)
        binding.uCropViewGrid.getOverlayView().setCircleDimmedLayer(false)
        binding.uCropViewGrid.getCropImageView().setLock(false)
        val uri = imageUri
        if (uri != null) {
            binding.uCropViewGrid.getCropImageView()
                .setImageUriWithInternal(uri, getString(R.string.title))
        }
    }

    /**
     * Static helpers that give the task and callback classes access to the activity's private
     * binding and state.
     */
    companion object {
        fun getBinding(activity: GridEditingActivity): ActivityGridEditingBinding {
            return activity.binding
        }
        private fun scrollTabTo(activity: GridEditingActivity, index: Int) {
            activity.binding.recyclerViewTabs.u1(index)
        }

        fun getPickerSource(activity: GridEditingActivity): EditMode = activity.currentTab

        fun getColorAdapter(activity: GridEditingActivity): ColorAdapter = activity.colorAdapter

        fun getActiveTabIndex(activity: GridEditingActivity): Int = activity.activeTabIndex

        fun getPendingExportResult(activity: GridEditingActivity): SaveTilesTask? =
            activity.pendingCallback

        /**
         * Ignores results that are not OK. A null intent, a missing KEY_DATA_RESULT, a null media
         * item or a null content Uri each show a toast and return, and all but the sticker
         * branch's null Uri also log an analytics event. A picked image goes to LoadImageTask in
         * GALLERY mode and to StickerImageTask, together with its MIME type, in STICKER mode.
         * Exceptions are caught, shown as a toast and logged with their message.
         */
        private fun onPhotoPickerResult(activity: GridEditingActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data ?: run {
                Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker response null at GridEdit")
                return
            }
            try {
                if (!data.hasExtra("KEY_DATA_RESULT")) {
                    Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker KEY_DATA_RESULT not retrieve at GridEdit")
                    return
                }
                when (activity.currentTab) {
                    EditMode.GALLERY -> {
                        val media = data.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")
                            ?: run {
                                Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                                AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker KEY_DATA_RESULT not retrieve at GridEdit")
                                return
                            }
                        val intentUri = media.contentUri ?: run {
                            Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                            AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker KEY_DATA_RESULT not retrieve at GridEdit")
                            return
                        }
                        com.welmero.instagrids.editing.LoadImageTask(intentUri).execute()
                    }
                    EditMode.STICKER -> {
                        val media = data.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")
                            ?: run {
                                Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                                AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker KEY_DATA_RESULT not retrieve at GridEdit")
                                return
                            }
                        val intentUri = media.contentUri ?: run {
                            Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                            return
                        }
                        com.welmero.instagrids.editing.StickerImageTask(intentUri, media.mimeType).execute()
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.logEvent("photo_picker_grid_editing", "Photo picker response null at GridEdit : ${e.message}")
            }
        }

        /**
         * Returns without any message when the result is not OK, has no data or has no
         * sticker_path. Otherwise it loads the file through ImageLoader and shows progress while
         * loading. On success the bitmap is wrapped in a DrawableSticker, added to the sticker
         * view and the panel is set to the default mode. On success or failure the progress
         * message is hidden.
         */
        private fun onStickerPickerResult(activity: GridEditingActivity, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data ?: return
            if (!data.hasExtra("sticker_path")) return
            val uri = data.getStringExtra("sticker_path")
            ImageLoader.instance().displayImage(
                "file://$uri",
                object : ImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        super.onLoadingComplete(imageUri, view, loadedImage)
                        val d = BitmapDrawable(activity.resources, loadedImage)
                        val sticker = DrawableSticker(d)
                        sticker.H(imageUri)
                        sticker.I(Sticker.a_2.STICKER)
                        sticker.G(255)
                        sticker.z(-2)
                        getBinding(activity).stickerView.b(sticker)
                        setCurrentPanelId(activity, StickerModes.defaultMode())
                        activity.hideProgress()
                    }

                    override fun onLoadingStarted(imageUri: String?, view: View?) {
                        super.onLoadingStarted(imageUri, view)
                        activity.showProgress("Load Sticker...")
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        super.onLoadingFailed(imageUri, view, failReason)
                        activity.hideProgress()
                    }
                },
            )
        }

        /**
         * OK results go to handleCropResult and uCrop's RESULT_ERROR goes to handleCropError. Any
         * other code, such as a cancel, is ignored.
         */
        private fun onEditorResult(
            activity: GridEditingActivity,
            result: ActivityResult
        ) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.handleCropResult(result.data)
            }
            if (result.resultCode == com.yalantis.ucrop.UCrop.RESULT_ERROR) {
                activity.handleCropError(result.data)
            }
        }
    }
}
