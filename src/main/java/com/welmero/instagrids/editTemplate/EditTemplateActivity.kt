/*
 * Edits a grid template: a background image and a project JSON, both read from a directory named
 * in the intent, define sticker slots that the user fills with picked photos before exporting the
 * result. onCreate reads the extras and sizes the editing area from the row count. Once that area
 * is laid out, the background loads through Glide, and its success callback parses the project
 * file into positioned stickers. Picker results feed LoadStickerImagesTask or LoadSingleImageTask,
 * which put bitmaps into the sticker view's slots. The export button runs ExportFileTask, which
 * opens the grid editor, while an OK grid result runs ExportImageTask, which saves the full image
 * and its tiles; both lock the stickers while composing and unlock them afterwards.
 */
package com.welmero.instagrids.editTemplate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.welmero.instagrids.R
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.view.MyStickerView
import com.welmero.instagrids.view.StickerItem

import base.AnalyticsLogger
import base.BaseActivity
import databinding.EditTemplateBinding
import utils.AppUtils
import utils.AsyncTaskBase
import utils.DeviceUtils
import utils.FileUtils
import utils.GridType
import utils.ImageSaver
import utils.TaskStatus
import utils.loadAlphaImage
import utils.openInstagramPreview
import utils.clearTempFiles
import utils.saveBitmap
import utils.saveJpegBitmap
import utils.save

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import org.json.JSONObject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Also serves as the sticker view's operation listener, for the drag preview and placeholder taps,
 * and as the EasyPermissions callback target.
 */
class EditTemplateActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, MyStickerView.StickerOperationListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same view tree.
     */
    private val binding: EditTemplateBinding by lazy {
        EditTemplateBinding.inflate(layoutInflater)
    }

    /**
     * Directory that both the background PNG and the project JSON are resolved against through
     * File(templateDir, name).
     */
    private var templateDir = ""
    private var backgroundFileName = "postermaker_project_bg.png"
    private var projectFileName = "projectdata.json"
    /**
     * Number of rows in the three-column grid; it sets the aspect ratio, the tile count (gridRows
     * * 3) and the value handed to the previews.
     */
    private var gridRows = 3
    /**
     * Measured pixel size of the editing layout, set in loadTemplateBackground; both stay 0 until
     * that runs after the first layout pass, and the bitmap loads and the save capture use them as
     * target sizes.
     */
    private var canvasWidth = 0
    private var canvasHeight = 0
    /**
     * Set by a long press and cleared on release; the asynchronous alpha-image callback checks it,
     * so a preview that finishes loading after release is never shown.
     */
    private var dragInProgress = false
    /**
     * Kept so that a running export can be cancelled before a new one starts, and from the
     * progress dialog's lambda.
     */
    private var exportTask: ExportImageTask? = null
    private var fileExportTask: ExportFileTask? = null
    /**
     * The Activity Result API requires launchers to be registered during construction; they are
     * nulled in onDestroy, which is why every caller goes through ?.let.
     */
    private var pickerLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoPickerResult(it) }
    private var gridLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGridResult(it) }
    private var previewLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPreviewResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        readIntentExtras()
        setupToolbar()
        setupListeners()
    }

    override fun onDestroy() {
        hideProgressDialog()
        pickerLauncher = null
        gridLauncher = null
        previewLauncher = null
        super.onDestroy()
    }

    // ---- UI setup ----

    private fun readIntentExtras() {
        templateDir = intent.getStringExtra("template_zip").toString()
        // A missing extra defaults to three rows.
        gridRows = intent.getIntExtra("numRows", 3)
    }

    private fun setupListeners() {
        binding.stickerView.setOnStickerOperationListener(this)
        binding.btnExport.setOnClickListener { onExportClicked(it) }
        // Returns the sticker view's own result, so the touch area consumes an event only when the
        // sticker view does.
        binding.stickerTouchArea.setOnTouchListener { _, event ->
            binding.stickerView.onTouchEvent(event)
        }
        binding.btnSelectPhoto.text = getString(R.string.select_photo)
        binding.btnSelectPhoto.setOnClickListener { onSelectPhotoClicked(it) }
        // applyAspectRatio ends by posting the background load, so this call starts the whole
        // template-loading chain.
        applyAspectRatio()
    }

    private fun onSelectPhotoClicked(view: android.view.View) {
        // With exactly one slot that already holds a bitmap, the button resets the layout instead
        // of picking; in every other case the picker opens with the current sticker count.
        if (binding.stickerView.stickerList.size == 1 && binding.stickerView.stickerList[0].bitmap != null) {
            binding.stickerView.resetAllStickers()
            Toast.makeText(this, getString(R.string.image_reset_to_original), Toast.LENGTH_SHORT).show()
        } else {
            pickerLauncher?.let { openPhotoPicker(binding.stickerView.stickerList.size, it) }
        }
    }

    private fun onExportClicked(view: android.view.View) {
        // Cancels a still-running file export before its reference is replaced by the new task.
        if (fileExportTask?.status == TaskStatus.RUNNING) fileExportTask?.cancel(true)
        fileExportTask = ExportFileTask().also { it.execute() }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnSave.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(view: android.view.View) {
        // Lock and save mode are switched on before the layout is drawn into a bitmap and switched
        // back at the end of the coroutine.
        binding.stickerView.setStickersLocked(true)
        binding.stickerView.setStickersSaveMode(true)
        // lifecycleScope runs on the main dispatcher, so the draw below happens on the UI thread.
        lifecycleScope.launch {
            val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
            // Drawing the root layout captures everything it currently renders, both the template
            // image and the stickers, at the measured canvas size.
            binding.layoutEditTemplateMain.draw(Canvas(bitmap))
            val tempFile = File(cacheDir, "temp_grid_edit_gallery_${System.currentTimeMillis()}.jpg")
            // When saving returns null, the preview is skipped, but the cleanup and unlocking
            // below still run.
            val savedFile = AppUtils.saveJpegBitmap(tempFile, bitmap, true)
            savedFile?.let {
                openInstagramPreview(
                    this@EditTemplateActivity,
                    binding.layoutEditTemplateMain,
                    InstagramPreviewActivity(),
                    Uri.fromFile(it).toString(),
                    gridRows,
                    false,
                    binding.stickerView.stickerList.count { it.bitmap != null },
                    gridLauncher
                )
            }
            AppUtils.clearTempFiles(this@EditTemplateActivity)
            // Unlocking happens after the preview call returns, whatever its outcome.
            binding.stickerView.setStickersLocked(false)
            binding.stickerView.setStickersSaveMode(false)
        }
    }

    /**
     * Runs on the UI thread once the background has loaded, turning each project object into a
     * StickerItem placed in screen pixels. A null file read adds no stickers but still hides the
     * dialog. Any exception during parsing shows a toast, clears temp files, returns RESULT_OK and
     * finishes the activity.
     */
    private fun loadProjectStickers() {
        try {
            val filePath = File(templateDir, projectFileName).absolutePath
            FileUtils.readText(filePath)?.let {
                val projectData = JSONObject(it)
                // Strips the braces and splits on commas, so "{1080,1350}" becomes ["1080",
                // "1350"]; only the first part is used below.
                val canvasSize = projectData.getString("canvas_size")
                    .replace("{", "").replace("}", "")
                    .split(",")
                val objects = projectData.getJSONArray("objects")

                for (i in 0 until objects.length()) {
                    // The object at index 0 is skipped, and every object from index 1 on becomes a
                    // sticker.
                    if (i == 0) continue

                    val rotation = objects.getJSONObject(i).getDouble("rotate").toFloat()
                    val center = objects.getJSONObject(i).getString("shape_center")
                        .replace("{", "").replace("}", "")
                        .split(",")
                    val frame = objects.getJSONObject(i).getString("frame")
                        .replace("{", "").replace("}", "")
                        .split(",")
                    // zposition is used only to build the sticker tag.
                    val zPosition = objects.getJSONObject(i).getInt("zposition")

                    // Scales project coordinates to screen pixels using width alone, and applies
                    // the same factor to both axes; for example, a canvas width of 1080 against a
                    // project width of 2160 gives 0.5.
                    val ratio = canvasWidth / canvasSize[0].toFloat()
                    // frame parts 2 and 3 are the width and height; with a width of 462 and a
                    // ratio of 0.5, (462 - 62) * 0.5 = 200, rounded, plus 8 gives 208.
                    val frameWidth = ((frame[2].toFloat() - 62) * ratio).roundToInt() + 8
                    val frameHeight = ((frame[3].toFloat() - 62) * ratio).roundToInt() + 8

                    val params = FrameLayout.LayoutParams(frameWidth, frameHeight)
                    val sticker = StickerItem(applicationContext).apply {
                        tag = "mask_$zPosition"
                        this.rotation = rotation
                        layoutParams = params
                        // Converts the scaled centre to a top-left position: a centre x of 600
                        // with ratio 0.5 and width 208 gives 300 - 5 - 104 = 191.
                        x = center[0].toFloat() * ratio - 5 - frameWidth / 2f
                        y = center[1].toFloat() * ratio - 5 - frameHeight / 2f
                    }
                    binding.stickerView.addSticker(sticker)
                }
            }

            hideProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, getString(R.string.problem_load_image), Toast.LENGTH_SHORT).show()
            hideProgressDialog()
            AppUtils.clearTempFiles(this@EditTemplateActivity)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The phone ratio equals 3 / gridRows, so each cell is square (for example 4 rows give 0.75),
     * and every tablet value is 0.8 times the phone value (0.75 becomes 0.60). Row counts outside
     * 1..5 fall back to "1".
     */
    private fun applyAspectRatio() {
        val layoutParams = binding.layoutEditTemplateMain.layoutParams as ConstraintLayout.LayoutParams
        val isTablet = DeviceUtils.isTablet(this)
        layoutParams.dimensionRatio = when (gridRows) {
            1 -> if (isTablet) "2.4" else "3.0"
            2 -> if (isTablet) "1.2" else "1.5"
            3 -> if (isTablet) "0.8" else "1.0"
            4 -> if (isTablet) "0.60" else "0.75"
            5 -> if (isTablet) "0.48" else "0.60"
            else -> "1"
        }
        binding.layoutEditTemplateMain.layoutParams = layoutParams
        // post defers the load until after layout, so the measured width and height read in
        // loadTemplateBackground are valid.
        binding.layoutEditTemplateMain.post { loadTemplateBackground() }
    }

    private fun loadTemplateBackground() {
        canvasWidth = binding.layoutEditTemplateMain.measuredWidth
        canvasHeight = binding.layoutEditTemplateMain.measuredHeight

        // Loads the background scaled to the canvas size; the listener decides whether the
        // stickers load or the activity closes.
        Glide
            .with(binding.templateImage)
            .load(File(templateDir, backgroundFileName))
            .apply(RequestOptions().override(canvasWidth, canvasHeight))
            .listener(TemplateImageListener())
            .into(binding.templateImage)
    }

    /**
     * Returning false from both callbacks leaves Glide's normal handling in place, so the drawable
     * is still set on the target on success.
     */
    private inner class TemplateImageListener : RequestListener<android.graphics.drawable.Drawable> {
        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable,
            model: Any,
            target: Target<android.graphics.drawable.Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Stickers are added only after the background is ready, so they are laid over an
            // already-sized template.
            runOnUiThread { loadProjectStickers() }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<android.graphics.drawable.Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A background that fails to load ends the editor with RESULT_OK instead of leaving an
            // empty canvas.
            Toast.makeText(applicationContext, getString(R.string.problem_load_image), Toast.LENGTH_SHORT).show()
            hideProgressDialog()
            setResult(RESULT_OK)
            finish()
            return false
        }
    }

    // ---- Activity result handlers ----

    private fun onPreviewResult(result: ActivityResult) {
        // Passes an OK from the preview or grid editor back to this activity's caller and closes
        // the editor.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onPhotoPickerResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data
        // Tracks whether some outcome has already been reported; if it stays false (null data, or
        // a null list or uri), one generic toast and log entry follow at the end.
        var imageResolved = false

        if (data != null) {
            try {
                if (data.hasExtra("KEY_DATA_RESULT")) {
                    // More than one slot reads the list extra, and a single slot reads
                    // KEY_DATA_RESULT itself; both paths first require KEY_DATA_RESULT to be
                    // present.
                    if (binding.stickerView.stickerList.size > 1) {
                        // Multiple photos selected
                        binding.btnSelectPhoto.text = getString(R.string.txt_reset_layout)
                        // API 33 and later use the typed getter, and older versions use the
                        // deprecated untyped one.
                        val imageList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableArrayListExtra("KEY_LIST_RESULT", MediaStoreImage::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelableArrayListExtra<MediaStoreImage>("KEY_LIST_RESULT")
                        }
                        if (imageList != null) {
                            // An empty selection re-prompts instead of loading, yet it still
                            // counts as resolved so no extra error toast appears.
                            if (imageList.isNotEmpty()) LoadStickerImagesTask().execute(imageList)
                            else showSelectImagePrompt()
                            imageResolved = true
                        }
                    } else {
                        val selectedImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra("KEY_DATA_RESULT", MediaStoreImage::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")
                        }
                        if (selectedImage != null) {
                            val uri = selectedImage.contentUri
                            if (uri != null) {
                                LoadSingleImageTask().execute(uri)
                                imageResolved = true
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    AnalyticsLogger.log(
                        "photo_picker_template",
                        "Photo picker KEY_DATA_RESULT not retrieve at Template"
                    )
                    imageResolved = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.log(
                    "photo_picker_template",
                    "Photo picker exception at Template : " + e.message
                )
                imageResolved = true
            }
        }

        if (imageResolved.not()) {
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            AnalyticsLogger.log("photo_picker_template", "Photo picker response null at Template")
        }
    }

    private fun onGridResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // An OK result from the grid preview starts the full export, cancelling any export
            // that is still running.
            if (exportTask?.status == TaskStatus.RUNNING) exportTask?.cancel(true)
            exportTask = ExportImageTask().also { it.execute() }
        }
    }

    // ---- StickerView callbacks ----

    override fun onStickerLongPressed(filePath: String, width: Int, height: Int, x: Float, y: Float) {
        dragInProgress = true
        // The preview view is sized to the sticker before the image loads, so it appears at the
        // pressed sticker's size.
        val layoutParams = binding.imageViewAlphaTemplate.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        loadAlphaImage(binding.imageViewAlphaTemplate, filePath, false) {
            // If the sticker was released before this load finished, the preview stays hidden.
            if (!dragInProgress) return@loadAlphaImage
            binding.imageViewAlphaTemplate.alpha = 0.7f
            // Centres the preview on the touch point: x = 500 with width 200 gives a left edge of
            // 400; width / 2 is integer division.
            binding.imageViewAlphaTemplate.x = x - width / 2
            binding.imageViewAlphaTemplate.y = y - height / 2
            binding.imageViewAlphaTemplate.visibility = android.view.View.VISIBLE
        }
    }

    override fun onStickerDragged(x: Float, y: Float) {
        // Keeps the preview centred under the finger using the view's current laid-out size.
        binding.imageViewAlphaTemplate.x = x - binding.imageViewAlphaTemplate.width / 2f
        binding.imageViewAlphaTemplate.y = y - binding.imageViewAlphaTemplate.height / 2f
    }

    override fun onStickerReleased() {
        // Cleanup runs when a drag was started or its preview is showing, and it also clears the
        // handled sticker.
        val wasDragging = dragInProgress
        dragInProgress = false
        if (wasDragging || binding.imageViewAlphaTemplate.visibility == android.view.View.VISIBLE) {
            binding.imageViewAlphaTemplate.setImageBitmap(null)
            binding.imageViewAlphaTemplate.visibility = android.view.View.GONE
            binding.stickerView.setHandlingSticker(null)
        }
    }

    override fun onPlaceholderClicked() {
        // Tapping an empty placeholder opens the picker with the current slot count.
        pickerLauncher?.let { openPhotoPicker(binding.stickerView.stickerList.size, it) }
    }

    // ---- Back navigation ----

    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        // Going back clears temp files and returns RESULT_OK, the same result that successful
        // flows return.
        AppUtils.clearTempFiles(this@EditTemplateActivity)
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) exitOnBackPressed()
        // Always returns true, so every menu item counts as handled, but only home acts.
        return true
    }

    private fun showSelectImagePrompt() {
        // The dialog is skipped while the activity is finishing; choosing OK reopens the picker
        // for the same slot count.
        if (isFinishing.not()) {
            val message = String.format(
                getString(R.string.please_select_image),
                binding.stickerView.stickerList.size
            )
            MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog)
                .setMessage(message)
                .setPositiveButton(getString(R.string.label_ok)) { dialog, _ ->
                    dialog.dismiss()
                    pickerLauncher?.let { openPhotoPicker(binding.stickerView.stickerList.size, it) }
                }
                .setNegativeButton(getString(R.string.label_cancel)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    // ---- Permissions ----

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // request code of the gallery permission request
        if (requestCode == 258) {
            pickerLauncher?.let { openPhotoPicker(binding.stickerView.stickerList.size, it) }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog appears only when some permission is permanently denied, since a new
        // request can no longer prompt the user.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    private fun showCancelledToast() {
        Toast.makeText(this, getString(R.string.export_image_cancelled), Toast.LENGTH_SHORT).show()
    }

    // ---- Async tasks ----

    private inner class LoadStickerImagesTask : AsyncTaskBase<ArrayList<MediaStoreImage>, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.load_image))
        }

        /**
         * Runs off the UI thread; Glide's submit().get() blocks until each bitmap is decoded.
         */
        override fun doInBackground(vararg params: ArrayList<MediaStoreImage>?) = loadStickerImages(*params)

        /**
         * Image i fills slot i: setHandlingSticker(index) selects the slot and the content call
         * fills it. A failure on one image is swallowed, so the rest still load, and the method
         * always returns true.
         */
        private fun loadStickerImages(vararg params: ArrayList<MediaStoreImage>?): Boolean {
            params[0]?.forEachIndexed { index, stickerImage ->
                try {
                    val bitmap = Glide.with(applicationContext).asBitmap()
                        .load(stickerImage.contentUri)
                        .submit(canvasWidth, canvasHeight)
                        .get()
                    binding.stickerView.apply {
                        setHandlingSticker(index)
                        setHandlingStickerContent(bitmap, stickerImage.contentUri.toString())
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }

        override fun onPostExecute(success: Boolean?) {
            super.onPostExecute(success)
            // UI updates are skipped while finishing; the selection made by the loop is cleared so
            // no slot stays handled.
            if (!isFinishing) {
                binding.btnSelectPhoto.visibility = android.view.View.VISIBLE
                binding.stickerView.setHandlingSticker(null)
                hideProgressDialog()
            }
        }
    }

    private inner class LoadSingleImageTask : AsyncTaskBase<Uri, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.load_image))
        }

        /**
         * Fills whichever sticker the view is currently handling. It returns false for a null uri
         * or any load failure, and true only after the content is set.
         */
        override fun doInBackground(vararg params: Uri?): Boolean {
            params[0]?.let { uri ->
                try {
                    val bitmap = Glide.with(applicationContext)
                        .asBitmap()
                        .load(uri)
                        .apply(RequestOptions.overrideOf(canvasWidth, canvasHeight))
                        .submit()
                        .get()
                    binding.stickerView.setHandlingStickerContent(bitmap, uri.toString())
                    return true
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        override fun onPostExecute(success: Boolean?) {
            super.onPostExecute(success)
            // Only an explicit false shows the toast; a null result does not.
            if (success == false) {
                Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            }
            hideProgressDialog()
            binding.btnSelectPhoto.visibility = android.view.View.VISIBLE
        }
    }

    private inner class ExportImageTask : AsyncTaskBase<Void, Void, String>() {
        /**
         * Filled on the background thread by splitIntoTiles and read in onPostExecute for the
         * preview intent.
         */
        private var exportedPaths: Array<String?> = arrayOfNulls(gridRows * 3)

        override fun onPreExecute() {
            super.onPreExecute()
            // When the dialog invokes this lambda, the stickers unlock and a running export is
            // cancelled and cleared, so the next grid result starts a new task.
            showProgressDialog(getString(R.string.processing_image)) {
                binding.stickerView.setStickersLocked(false)
                binding.stickerView.setStickersSaveMode(false)
                exportTask?.let {
                    if (it.status == TaskStatus.RUNNING) {
                        it.cancel(true)
                        exportTask = null
                        runOnUiThread { showCancelledToast() }
                    }
                }
            }
            binding.stickerView.setStickersLocked(true)
            binding.stickerView.setStickersSaveMode(true)
        }

        override fun doInBackground(vararg params: Void?) = composeAndSaveImage(*params)

        private fun composeAndSaveImage(vararg params: Void?): String? {
            if (isCancelled.not()) {
                try {
                    val bgFile = File(templateDir, backgroundFileName)
                    if (bgFile.exists()) {
                        val bgBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
                        // The stickers are rendered at the background's native size so both layers
                        // line up pixel for pixel.
                        val stickerBitmap = binding.stickerView.createSnapshot(bgBitmap.width, bgBitmap.height)
                        val composed = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888).let { bitmap ->
                            Canvas(bitmap).apply {
                                drawBitmap(stickerBitmap, 0f, 0f, null)
                                drawBitmap(bgBitmap, 0f, 0f, null)
                            }
                            bitmap
                        }
                        // Both source bitmaps are released once composed; the composed bitmap is
                        // still needed for the tiles and the full save.
                        stickerBitmap.recycle()
                        bgBitmap.recycle()
                        // The tiles are saved before the full image; the full image's path is
                        // returned, or null if the background file is missing or any step throws.
                        exportedPaths = splitIntoTiles(composed)
                        return ImageSaver.save(
                            this@EditTemplateActivity,
                            composed,
                            getString(R.string.title),
                            "${getString(R.string.title)}_${System.currentTimeMillis()}.png",
                            true
                        )
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Cuts row by row, left to right, so index = (row - 1) * 3 + (col - 1). A 1080 x 1080
         * image with 3 rows gives nine 360 x 360 tiles; integer division drops leftover right or
         * bottom pixels, so a width of 1081 still gives 360-pixel tiles.
         */
        private fun splitIntoTiles(resultBitmap: Bitmap): Array<String?> {
            val tiles = arrayOfNulls<String>(gridRows * 3)
            val tileWidth = resultBitmap.width / 3
            val tileHeight = resultBitmap.height / gridRows
            var tileIndex = 0
            for (row in 1..gridRows) {
                // Cancelling stops the loop early and leaves the later entries null.
                if (isCancelled) break
                for (col in 1..3) {
                    if (isCancelled) break
                    val x = (col - 1) * tileWidth
                    val y = (row - 1) * tileHeight
                    try {
                        val tile = Bitmap.createBitmap(resultBitmap, x, y, tileWidth, tileHeight)
                        tiles[tileIndex] = ImageSaver.save(
                            this@EditTemplateActivity,
                            tile,
                            getString(R.string.title),
                            "${getString(R.string.title)}_${System.currentTimeMillis()}_$tileIndex.png",
                            true
                        )
                    } catch (e: Exception) {
                        // A failed tile leaves a null entry, but the index still advances so the
                        // other tiles keep their grid positions.
                        e.printStackTrace()
                    }
                    tileIndex++
                }
            }
            return tiles
        }

        /**
         * A dialog that is no longer showing is treated as a cancellation. Success opens the
         * preview with the full path and the tile array, a null path shows an error, and unlocking
         * and cleanup always run.
         */
        override fun onPostExecute(path: String?) {
            super.onPostExecute(path)
            if (isCancelled.not()) {
                materialAlertDialog?.also { dialog ->
                    if (dialog.isShowing) {
                        if (path != null) {
                            previewLauncher?.launch(
                                Intent(this@EditTemplateActivity, PreviewActivity::class.java)
                                    .putExtra("image_path", path)
                                    .putExtra("images", exportedPaths)
                            )
                            showInterstitialAd()
                        } else if (isFinishing.not()) {
                            MaterialAlertDialogBuilder(this@EditTemplateActivity, R.style.Theme_GridPost_App_MaterialAlertDialog)
                                .setMessage(getString(R.string.problem_save_image))
                                .setNegativeButton(getString(R.string.dismiss)) { d, _ -> d.dismiss() }
                                .create()
                                .show()
                        }
                    } else {
                        exportTask = null
                        Toast.makeText(
                            this@EditTemplateActivity,
                            getString(R.string.export_image_cancelled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            binding.stickerView.setStickersLocked(false)
            binding.stickerView.setStickersSaveMode(false)
            hideProgressDialog()
            AppUtils.clearTempFiles(this@EditTemplateActivity)
        }
    }

    private inner class ExportFileTask : AsyncTaskBase<Void, Void, File>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.processing_image)) {
                binding.stickerView.setStickersLocked(false)
                binding.stickerView.setStickersSaveMode(false)
                fileExportTask?.let {
                    if (it.status == TaskStatus.RUNNING) {
                        it.cancel(true)
                        fileExportTask = null
                        runOnUiThread { showCancelledToast() }
                    }
                }
            }
            binding.stickerView.setStickersLocked(true)
            binding.stickerView.setStickersSaveMode(true)
        }

        override fun doInBackground(vararg params: Void?) = composeAndSaveFile(*params)

        /**
         * Uses the same composition as ExportImageTask but writes a single PNG to the cache
         * directory without splitting it.
         */
        private fun composeAndSaveFile(vararg params: Void?): File? {
            if (isCancelled.not()) {
                try {
                    val bgFile = File(templateDir, backgroundFileName)
                    if (bgFile.exists()) {
                        val bgBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
                        val stickerBitmap = binding.stickerView.createSnapshot(bgBitmap.width, bgBitmap.height)
                        val composed = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888).let { bitmap ->
                            Canvas(bitmap).apply {
                                drawBitmap(stickerBitmap, 0f, 0f, null)
                                drawBitmap(bgBitmap, 0f, 0f, null)
                            }
                            bitmap
                        }
                        stickerBitmap.recycle()
                        bgBitmap.recycle()
                        // A timestamp in the name keeps repeated exports from overwriting each
                        // other's cache file.
                        val tempFile = File(cacheDir, "temp_edit_template_export_${System.currentTimeMillis()}.png")
                        return AppUtils.saveBitmap(tempFile, composed, true)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        override fun onPostExecute(file: File?) {
            super.onPostExecute(file)
            if (isCancelled.not()) {
                materialAlertDialog?.also { dialog ->
                    if (dialog.isShowing) {
                        // Stays false when the file is null or the launcher has already been
                        // cleared, and either case shows the error dialog.
                        var saved = false
                        if (file != null) {
                            previewLauncher?.let { launcher ->
                                launcher.launch(
                                    Intent(this@EditTemplateActivity, GridEditingActivity::class.java)
                                        .putExtra("image_path", Uri.fromFile(file).toString())
                                        .putExtra("actionType", GridType.GRID.toString())
                                        .putExtra("numRows", gridRows)
                                        .putExtra("is_template", true)
                                )
                                saved = true
                            }
                        }
                        if (!saved && isFinishing.not()) {
                            MaterialAlertDialogBuilder(this@EditTemplateActivity, R.style.Theme_GridPost_App_MaterialAlertDialog)
                                .setMessage(getString(R.string.problem_save_image))
                                .setNegativeButton(getString(R.string.dismiss)) { d, _ -> d.dismiss() }
                                .create()
                                .show()
                        }
                    } else {
                        // A dialog that is no longer showing counts as a cancellation, so the
                        // reference is cleared and the cancellation toast appears.
                        fileExportTask = null
                        Toast.makeText(
                            this@EditTemplateActivity,
                            getString(R.string.export_image_cancelled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Unlocks the stickers and clears temp files whether the export succeeded, failed or
            // was cancelled.
            binding.stickerView.setStickersLocked(false)
            binding.stickerView.setStickersSaveMode(false)
            hideProgressDialog()
            AppUtils.clearTempFiles(this@EditTemplateActivity)
        }
    }
}
