/*
 * Lets the user fill a template with their own photos, then passes the result to the grid editor.
 * Once the editor container is laid out, the template's background image is loaded from the
 * template folder and the canvas views are sized to fit it. A JSON file in the same folder then
 * becomes mask views on the sticker overlay. Picked photos are resolved and decoded in background
 * tasks, either as one image or as a chain of several, and placed on the overlay. Preview renders
 * the on-screen canvas to a temp JPEG, while Next composes the overlay at the background's full
 * size into a temp PNG for the grid editor. canvasWidth and canvasHeight are set only after the
 * background loads, and both mask layout and preview depend on them.
 */
package com.welmero.instagrids.template

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.snackbar.Snackbar
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.editing.GridEditingActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.support.view.sticker.MyStickerView
import com.welmero.instagrids.support.view.sticker.StickerMaskView
import common.AnalyticsLogger
import common.BaseActivity
import contract.StartActivityContract
import databinding.EditTemplateBinding
import imagelistener.ImageLoadingListener
import imageloader.ImageLoader
import loaderror.FailReason
import permissions.PermissionUtils
import pub.devrel.easypermissions.AppSettingsDialog
import resolver.UriImageResolver
import utils.AsyncTaskBase
import utils.CropType
import utils.FileDirs
import utils.ImageFileUtils
import utils.JsonFileStore
import java.io.File
import kotlin.math.roundToInt
import org.json.JSONObject

class EditTemplateActivity
    : BaseActivity(), PermissionUtils.PermissionCallbacks,
    MyStickerView.OnStickerOperationListener {

    private lateinit var binding: EditTemplateBinding
    private lateinit var app: ApplicationClass
    // On-screen canvas size in pixels, set in loadTemplateImage once the background has loaded and
    // zero until then.
    private var canvasHeight: Int = 0
    // File names looked up inside the templateZipUrl folder: export and the initial load read the
    // background image, and loadStickersFromJson reads the JSON file.
    private var backgroundImageName: String = "postermaker_project_bg.png"
    private var jsonFileName: String = "projectdata.json"
    // Used as a directory path: both template files are opened as its children.
    private var templateZipUrl: String = ""
    // Row count sent to the Instagram preview; export computes its own count from the image shape
    // instead.
    private var numRows: Int = 3
    private var canvasWidth: Int = 0
    // True while a sticker drag is active; the asynchronous drag-preview load checks it so a load
    // finishing after the drag ended shows nothing.
    private var dragInProgress: Boolean = false
    private val requestCode: Int = 5000
    // Picker result handler: a single image goes through LoadPickedImageTask, and a list goes
    // through the chained LoadStickerImageTask via loadStickerImages.
    private val pickerLauncher = registerForActivityResult(StartActivityContract()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Tracks whether any branch produced feedback or work, so unhandled paths fall through
            // to the single toast at the end.
            var resultHandled = false
            try {
                if (data != null) {
                    if (data.hasExtra("KEY_DATA_RESULT")) {
                        // With at most one sticker already holding an image, a single picked image
                        // is read; otherwise a list is read and the button switches to its reset
                        // label.
                        if (binding.layoutOverlay.getStickerWithImageCount() <= 1) {
                            val media = data.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")
                            if (media != null) {
                                val uriSimplePath = media.contentUri
                                if (uriSimplePath != null) {
                                    LoadPickedImageTask(uriSimplePath).execute()
                                    resultHandled = true
                                }
                            }
                        } else {
                            binding.buttonSelectPhoto.setText(getString(R.string.txt_reset_layout))
                            val picturePath = data.getParcelableArrayListExtra<MediaStoreImage>("KEY_LIST_RESULT")
                            if (picturePath != null) {
                                if (picturePath.size > 0) {
                                    loadStickerImages(picturePath)
                                } else {
                                    showSelectAtLeastDialog()
                                }
                                // An empty list asks the user to pick again, but still counts as
                                // handled, so no extra toast is shown.
                                resultHandled = true
                            }
                        }
                    } else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                        AnalyticsLogger.logEvent("photo_picker_template", "Photo picker KEY_DATA_RESULT not retrieve at Template")
                        resultHandled = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.logEvent("photo_picker_template", "Photo picker exception at Template : ${e.message}")
                resultHandled = true
            }

            // Reached when data is null or when the media, its URI or the list extra is null, so
            // each of those cases shows exactly one toast.
            if (!resultHandled) {
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.logEvent("photo_picker_template", "Photo picker response null at Template")
            }
        }
    }
    // Queue shared by the chain of LoadStickerImageTask runs: each task reads its successor by
    // index, and the last task clears it.
    private val imagePaths: ArrayList<MediaStoreImage> = ArrayList()
    // Starts the chain with the first image; the list branch of pickerLauncher calls this only
    // after checking that the size is above zero.
    private fun loadStickerImages(picturePath: ArrayList<MediaStoreImage>) {
        showProgressDialog("Load Image ...")
        imagePaths.clear()
        imagePaths.addAll(picturePath)
        val image = imagePaths[0]
        LoadStickerImageTask(image, 0).execute()
    }

    // A missing "template_zip" extra becomes the string "null" through toString. app must be set
    // here before the template load, which reads its display options.
    private fun readIntentExtras() {
        templateZipUrl = intent.getStringExtra("template_zip").toString()
        numRows = intent.getIntExtra("numRows", 3)
        app = application as ApplicationClass
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupEditorListeners() {
        binding.layoutOverlay.setOnStickerOperationListener(this)
        binding.buttonNext.setOnClickListener {
            val exportTask = ExportTemplateTask()
            exportTask.execute()
        }

        // Touches anywhere on the editor area are forwarded to the overlay, so gestures that start
        // outside the overlay's bounds still reach it.
        binding.layoutEditor.setOnTouchListener { _, event -> binding.layoutOverlay.onTouchEvent(event) }

        binding.buttonSelectPhoto.text = getString(R.string.select_photo)
        binding.buttonSelectPhoto.setOnClickListener {
            // With exactly one sticker holding an image, the button resets the images; any other
            // count opens the picker with that count.
            if (binding.layoutOverlay.getStickerWithImageCount() == 1) {
                binding.layoutOverlay.resetImages()
                Toast.makeText(this, "Images reset to original.", Toast.LENGTH_SHORT).show()
            } else {
                openImagePicker(binding.layoutOverlay.getStickerWithImageCount(), pickerLauncher)
            }
        }

        // The template cannot be sized until the editor has real width and height, so loading
        // waits for the first global layout pass.
        val observer = binding.layoutEditor.viewTreeObserver
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first call so the template is loaded once, not on every later
                    // layout.
                    binding.layoutEditor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadTemplateImage(binding.layoutEditor.width, binding.layoutEditor.height)
                }
            })
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)

        // Preview draws the canvas container into a bitmap of canvasWidth by canvasHeight, saves
        // it as a temp JPEG and opens the Instagram preview with a shared-element transition.
        binding.buttonPreview.setOnClickListener {
            // Selection borders and icons are hidden so they are not drawn into the preview image.
            binding.layoutOverlay.setBorderHidden(true)
            binding.layoutOverlay.setIconsHidden(true)
            val outputBitmap = Bitmap.createBitmap(
                canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(outputBitmap)
            binding.layoutEditTemplateMain.draw(canvas)

            val tempFile = File(
                FileDirs.getTempDirectory(this),
                "temp_grid_edit_gallery_" + System.currentTimeMillis() + ".jpg"
            )
            val imageFile = ImageFileUtils.saveBitmap(tempFile, outputBitmap)
            if (imageFile != null) {
                val intentInsta = Intent(this, InstagramPreviewActivity::class.java)
                intentInsta.putExtra("thumb_image", Uri.fromFile(imageFile).toString())
                intentInsta.putExtra("grid_count", numRows)
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.layoutEditTemplateMain, "instagramPreview")
                startActivity(intentInsta, options.toBundle())
            }

            // Restored right after the synchronous draw, so the on-screen view never shows them
            // hidden.
            binding.layoutOverlay.setBorderHidden(false)
            binding.layoutOverlay.setIconsHidden(false)
        }
    }


    // Sizes the floating preview to the dragged sticker and loads its image; the view becomes
    // visible only when the load completes.
    override fun onStickerDragStart(imagePath: String, width: Int, height: Int, x: Float, y: Float) {
        dragInProgress = true
        val params = binding.imageViewDragPreview.layoutParams
        params.width = width
        params.height = height

        val imageLoader = ImageLoader.getInstance()
        imageLoader.displayImage(
            imagePath, binding.imageViewDragPreview, app.previewDisplayOptions(), object : ImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    super.onLoadingComplete(imageUri, view, loadedImage)
                    if (!dragInProgress) {
                        binding.imageViewDragPreview.setImageBitmap(null)
                        return
                    }
                    binding.imageViewDragPreview.alpha = 0.7f
                    // width and height are Ints, so halving truncates: a width of 101 centers the
                    // preview 50 pixels left of x.
                    binding.imageViewDragPreview.x = x - width / 2
                    binding.imageViewDragPreview.y = y - height / 2
                    binding.imageViewDragPreview.visibility = View.VISIBLE
                }
            })
    }

    // The overlay asks for a photo, and the picker opens with the current count of stickers that
    // hold images.
    override fun onImagePickRequested() {
        openImagePicker(binding.layoutOverlay.getStickerWithImageCount(), pickerLauncher)
    }

    // Only request code 102 reopens the picker after a grant.
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 102) {
            openImagePicker(binding.layoutOverlay.getStickerWithImageCount(), pickerLauncher)
        }
    }

    // When a permission is permanently denied, the user is sent to the app settings dialog, since
    // the system no longer prompts.
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (PermissionUtils.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to PermissionUtils is what triggers onPermissionsGranted and
        // onPermissionsDenied above.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // Builds the export image at the background's native size, then opens the grid editor;
    // imageWidth and imageHeight carry that size to onPostExecute.
    private inner class ExportTemplateTask : AsyncTaskBase<Void?, Void?, File?>() {
        var imageWidth: Int = 0
            private set
        var imageHeight: Int = 0
            private set

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog("Processing Image ...")
            // Hidden before the background work so the overlay's sticker bitmap is rendered
            // without selection decorations; onPostExecute restores them.
            binding.layoutOverlay.setBorderHidden(true)
            binding.layoutOverlay.setIconsHidden(true)
        }

        /**
         * Returns null when the background file does not exist or any step throws, including
         * OutOfMemoryError.
         */
        override fun doInBackground(vararg params: Void?): File? {
            try {
                val tempImgFile = File(templateZipUrl, backgroundImageName)
                if (tempImgFile.exists()) {
                    val tempBgBitmap = BitmapFactory.decodeFile(tempImgFile.absolutePath)

                    imageWidth = tempBgBitmap.width
                    imageHeight = tempBgBitmap.height

                    // Stickers are rendered at the background's full size rather than the
                    // on-screen canvas size, so the export keeps template resolution.
                    val tempStickerBitmap = binding.layoutOverlay
                        .createStickerBitmap(tempBgBitmap.width, tempBgBitmap.height)

                    val resultBitmap =
                        Bitmap.createBitmap(
                            tempBgBitmap.width,
                            tempBgBitmap.height,
                            Bitmap.Config.ARGB_8888
                        )
                    val canvas = Canvas(resultBitmap)
                    canvas.drawBitmap(tempStickerBitmap, 0.0f, 0.0f, null)
                    // The background is drawn second, so it covers the stickers except where its
                    // own pixels are transparent.
                    canvas.drawBitmap(tempBgBitmap, 0.0f, 0.0f, null)
                    // Both source bitmaps are recycled as soon as they are composited, to limit
                    // peak memory.
                    tempStickerBitmap.recycle()
                    tempBgBitmap.recycle()

                    val file = File(
                        FileDirs.getTempDirectory(this@EditTemplateActivity),
                        "temp_edit_template_export_" + System.currentTimeMillis() + ".png"
                    )

                    ImageFileUtils.saveBitmapAsPng(file, resultBitmap)
                    resultBitmap.recycle()

                    return file
                }

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Restores decorations, then either opens the grid editor in template mode or shows an
         * indefinite snackbar with a Dismiss action.
         */
        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            binding.layoutOverlay.setBorderHidden(false)
            binding.layoutOverlay.setIconsHidden(false)
            if (result != null) {
                // Square image: 3 rows, height two thirds of width: 2 rows, otherwise 1 row
                val numRows = if (imageHeight == imageWidth) {
                    3
                } else {
                    // Integer division applies here: width 1080 and height 720 give 1080 - 360 =
                    // 720, so 2 rows, while width 1000 needs height exactly 667.
                    if (imageHeight == imageWidth - imageWidth / 3) {
                        2
                    } else {
                        1
                    }
                }
                val intent = Intent(this@EditTemplateActivity, GridEditingActivity::class.java)
                intent.putExtra("image_path", Uri.fromFile(result).toString())
                intent.putExtra("actionType", CropType.GRID.toString())
                intent.putExtra("numRows", numRows)
                intent.putExtra("is_template", true)
                startActivity(intent)
                dismissProgressDialog()
                System.gc()
                Runtime.getRuntime().gc()
            } else {
                val snackbar = Snackbar.make(binding.layoutMainTemplate, getString(R.string.problem_save_image), Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction("Dismiss") { snackbar.dismiss() }
                snackbar.show()
                dismissProgressDialog()
            }
        }
    }

    // Uses the preview's current laid-out size, so the image stays centered under the finger as it
    // moves.
    override fun onStickerDragMove(x: Float, y: Float) {
        binding.imageViewDragPreview.x = x - binding.imageViewDragPreview.width / 2f
        binding.imageViewDragPreview.y = y - binding.imageViewDragPreview.height / 2f
    }

    // Returns true for every item, consuming all menu selections; Home goes through onBackPressed.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // The handling sticker is cleared only if a drag was started or a drag preview was shown.
    override fun onStickerDragEnd() {
        val wasDragging = dragInProgress
        // Cleared before the check so a drag-preview load finishing later sees false and blanks
        // itself.
        dragInProgress = false
        if (wasDragging || binding.imageViewDragPreview.visibility == View.VISIBLE) {
            binding.imageViewDragPreview.setImageBitmap(null)
            binding.imageViewDragPreview.visibility = View.GONE
            binding.layoutOverlay.setHandlingSticker(null)
        }
    }

    override fun onDestroy() {
        // Dismissed here so a dialog opened by a task or load still in progress does not outlive
        // the activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    // Loads the background, fits it into the given container size and applies that size to the
    // canvas container, the overlay and the background view.
    private fun loadTemplateImage(containerWidth: Int, containerHeight: Int) {
        val imageLoader = ImageLoader.getInstance()
        val bgImageURI = "file://$templateZipUrl/$backgroundImageName"
        imageLoader.displayImage(
            bgImageURI, binding.imageViewTemplate, app.templateDisplayOptions(), object : ImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.onLoadingComplete(imageUri, view, loadedImage)
                if (loadedImage != null) {
                    val point = ImageFileUtils.calculateFitSize(containerWidth, containerHeight, loadedImage.width, loadedImage.height)
                    canvasWidth = point[0].toInt()
                    canvasHeight = point[1].toInt()

                    // All three views get the same size so overlay coordinates match background
                    // pixels on screen.
                    val canvasParam = binding.layoutEditTemplateMain.layoutParams as ConstraintLayout.LayoutParams
                    canvasParam.width = canvasWidth
                    canvasParam.height = canvasHeight
                    binding.layoutEditTemplateMain.layoutParams = canvasParam

                    val gridParam = binding.layoutOverlay.layoutParams as FrameLayout.LayoutParams
                    gridParam.width = canvasWidth
                    gridParam.height = canvasHeight
                    binding.layoutOverlay.layoutParams = gridParam

                    val bgParam = binding.imageViewTemplate.layoutParams as FrameLayout.LayoutParams
                    bgParam.width = canvasWidth
                    bgParam.height = canvasHeight
                    binding.imageViewTemplate.layoutParams = bgParam

                    // Must follow the canvasWidth assignment, because mask positions and sizes are
                    // scaled by it.
                    loadStickersFromJson()
                } else {

                    Toast.makeText(applicationContext, "There is problem to load template, please retry after some time.", Toast.LENGTH_SHORT).show()
                    dismissProgressDialog()
                    System.gc()
                    Runtime.getRuntime().gc()
                    // Any load failure ends the activity with RESULT_OK, just as back navigation
                    // does.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                super.onLoadingStarted(imageUri, view)
                // The dialog opened here is closed on every path: after mask loading, on a null
                // bitmap, or on failure.
                showProgressDialog("Load Template ...")
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                super.onLoadingFailed(imageUri, view, failReason)
                Toast.makeText(applicationContext, "There is problem to load template, please retry after some time.", Toast.LENGTH_SHORT).show()
                dismissProgressDialog()
                System.gc()
                Runtime.getRuntime().gc()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    // Resolves one picked content URI off the main thread, then decodes it and sets it as the
    // current sticker's image.
    inner class LoadPickedImageTask(private val imageUri: Uri)
        : AsyncTaskBase<Void?, Void?, Uri?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog("Load Image ...")
        }

        override fun doInBackground(vararg voids: Void?): Uri? {
            return UriImageResolver.resolve(this@EditTemplateActivity, imageUri)
        }

        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            if (result == null) {
                Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image,
                    Toast.LENGTH_SHORT
                ).show()
                dismissProgressDialog()
                // Each exit path re-shows the select-photo button and dismisses the dialog.
                binding.buttonSelectPhoto.visibility = View.VISIBLE
            } else {
                val imageLoader = ImageLoader.getInstance()
                imageLoader.loadImage(
                    result.toString(), app.pickedImageDisplayOptions(), object : ImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        super.onLoadingComplete(imageUri, view, loadedImage)
                        if (loadedImage != null) {
                            binding.layoutOverlay.setStickerImage(loadedImage, imageUri)
                        }
                        dismissProgressDialog()
                        binding.buttonSelectPhoto.visibility = View.VISIBLE
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        super.onLoadingFailed(imageUri, view, failReason)
                        Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissProgressDialog()
                        binding.buttonSelectPhoto.visibility = View.VISIBLE
                    }
                })
            }
        }
    }

    // One step of a chain over imagePaths: it resolves and loads the image at index, then starts
    // the task for index + 1 until the last index is reached.
    inner class LoadStickerImageTask(
        private val image: MediaStoreImage, val index: Int) : AsyncTaskBase<Void?, Void?, Uri?>() {

        override fun doInBackground(vararg voids: Void?): Uri? {
            val uriSimplePath = image.contentUri
            return if (uriSimplePath == null) {
                null
            } else UriImageResolver.resolve(this@EditTemplateActivity, uriSimplePath)
        }

        override fun onPostExecute(result: Uri?) {
            super.onPostExecute(result)
            if (result != null) {
                val imageLoader = ImageLoader.getInstance()
                imageLoader.loadImage(
                    result.toString(), app.pickedImageDisplayOptions(), object : ImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        super.onLoadingComplete(imageUri, view, loadedImage)
                        if (loadedImage != null) {
                            // Images are assigned in reverse: with 3 images, index 0 targets
                            // sticker position 2 and index 2 targets position 0.
                            binding.layoutOverlay.setHandlingSticker(imagePaths.size - 1 - index)
                            binding.layoutOverlay.setStickerImage(loadedImage, result.toString())
                        }

                        // Load the selected images one after another until the list is done
                        if (imagePaths.size - 1 == index) {
                            dismissProgressDialog()
                            imagePaths.clear()
                            binding.layoutOverlay.setHandlingSticker(null)
                            binding.buttonSelectPhoto.visibility = View.VISIBLE
                        } else {
                            val image = imagePaths[index + 1]
                            LoadStickerImageTask(image, index + 1).execute()
                        }
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        super.onLoadingFailed(imageUri, view, failReason)
                        Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                        loadNextOrFinish()
                    }
                })
            } else {
                Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                loadNextOrFinish()
            }
        }

        /**
         * Keeps the chain going after a failed image, so one bad entry does not stop the rest from
         * loading.
         */
        private fun loadNextOrFinish() {
            if (imagePaths.size - 1 == index) {
                dismissProgressDialog()
                imagePaths.clear()
                binding.layoutOverlay.setHandlingSticker(null)
                binding.buttonSelectPhoto.visibility = View.VISIBLE
            } else {
                LoadStickerImageTask(imagePaths[index + 1], index + 1).execute()
            }
        }
    }


    // Reads the template JSON and adds one mask view per object to the overlay, scaled from
    // template coordinates to the on-screen canvas.
    private fun loadStickersFromJson() {
        try {
            val jsonPath = File(templateZipUrl, jsonFileName).absolutePath

            val jsonFileContent = JsonFileStore.readText(jsonPath)
            if (jsonFileContent != null) {
                val json = JSONObject(jsonFileContent)

                // Values are stored as brace-wrapped, comma-separated numbers such as "{w,h}", so
                // the braces are stripped before splitting.
                val canvasSize = json.getString("canvas_size")
                    .replace("{", "").replace("}", "")
                val jsonArray = json.getJSONArray("objects")
                val size = jsonArray.length()
                // The first object is skipped; every other object becomes a mask on the overlay
                for (i in 0 until size) {
                    if (i != 0) {
                        val rotation = jsonArray.getJSONObject(i).getDouble("rotate").toFloat()
                        val center = jsonArray.getJSONObject(i).getString("shape_center")
                            .replace("{", "").replace("}", "")
                        val frame = jsonArray.getJSONObject(i).getString("frame")
                            .replace("{", "").replace("}", "")
                        val zPosition = jsonArray.getJSONObject(i).getInt("zposition")

                        val frameArray = frame.split(",")
                        val centerArray = center.split(",")
                        val sizeArray = canvasSize.split(",")

                        // Scale template coordinates to the on-screen canvas width
                        val actualWidth = (canvasWidth / sizeArray[0].toFloat()) * (frameArray[2].toFloat() - 62)
                        val actualHeight = (canvasWidth / sizeArray[0].toFloat()) * (frameArray[3].toFloat() - 62)
                        // Four pixels are added to each side length after rounding, so a 100-pixel
                        // width becomes 104.
                        val w = actualWidth.roundToInt() + 4
                        val h = actualHeight.roundToInt() + 4
                        val stickerParam = FrameLayout.LayoutParams(w, h)

                        val sticker = StickerMaskView(applicationContext)
                        // Tagged by the object's z position so the mask can be found by that value
                        // later.
                        sticker.tag = "mask_${zPosition}"
                        sticker.rotation = rotation
                        sticker.layoutParams = stickerParam
                        // The x and y values are the scaled shape center minus half the view size,
                        // because x and y place the top-left corner.
                        sticker.x = centerArray[0].toFloat() * (canvasWidth / sizeArray[0].toFloat()) - w / 2f
                        sticker.y = centerArray[1].toFloat() * (canvasWidth / sizeArray[0].toFloat()) - h / 2f
                        binding.layoutOverlay.addMask(sticker)
                    }
                }
            }
            // A null JSON read still dismisses the dialog, leaving the canvas with no masks.
            dismissProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, "There is problem to load template, please retry after some time.", Toast.LENGTH_SHORT).show()
            dismissProgressDialog()
            System.gc()
            Runtime.getRuntime().gc()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // Binding is inflated first, then extras are read and listeners are set up;
    // setupEditorListeners starts the template load that relies on app being set.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras()
        setupToolbar()
        setupEditorListeners()
    }

    // Back runs garbage collection, then always finishes with RESULT_OK.
    override fun onBackPressed() {
        System.gc()
        Runtime.getRuntime().gc()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showSelectAtLeastDialog() {
        // Skipped while finishing, so no dialog is attached to an activity that is closing.
        if (!isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            // The message uses the total sticker count, while the OK button reopens the picker
            // with the count of stickers that hold images.
            alertDialogBuilder.setMessage("Please select at least " + binding.layoutOverlay.getStickerCount() + " image")
                .setPositiveButton(getString(R.string.label_ok)) { dialog, which ->
                    dialog.dismiss()
                    openImagePicker(binding.layoutOverlay.getStickerWithImageCount(), pickerLauncher)
                }
                .setNegativeButton(getString(R.string.label_cancel)) { dialog, which -> dialog.dismiss() }
                .show()
        }
    }
}
