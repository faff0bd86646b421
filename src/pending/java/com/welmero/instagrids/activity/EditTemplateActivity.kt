/*
 * Lets the user fill a template's photo slots and export the result. onCreate reads the template
 * directory, shows its background and, once that loads, turns projectdata.json into placeholder
 * StickerItems over it. Tapping a placeholder opens the picker after storage permission is
 * granted. Picked files are decoded, saved as JPEG temp files and loaded into stickers, one at a
 * time through SaveImageTask or, for a multi-pick, through BitmapDecodeRunnable and its listeners.
 * Long-press, drag and release callbacks drive a translucent preview. Next runs ExportTask, which
 * flattens stickers and background into one JPEG and opens EditingActivity with a grid chosen from
 * its aspect ratio.
 */
package com.welmero.instagrids.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.getScreenSize
import com.welmero.instagrids.utils.hasStoragePermission
import com.welmero.instagrids.utils.requestStoragePermission
import com.welmero.instagrids.view.MyStickerView
import com.welmero.instagrids.view.StickerItem
import com.evrolix.multi.picker.activity.ImagePickerBuilder
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.util.BitmapLoadUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_template.*

import org.json.JSONObject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import kotlin.math.roundToInt

class EditTemplateActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    MyStickerView.StickerOperationListener {

    private lateinit var app: ApplicationClass
    /**
     * First value of getScreenSize(). Template coordinates are scaled to this width, and it is the
     * square size requested for overlay loads.
     */
    internal var screenWidth = 0
    /**
     * Default file shown at startup. parseProjectJson replaces it with object 0's imagename, which
     * ExportTask then reads.
     */
    private var bgImageName = "postermaker_project_bg.png"
    private var projectJsonName = "projectdata.json"
    private var templateDir = ""
    /**
     * Number of photos the picker may return. parseProjectJson sets it to the object count minus
     * the background entry, and onActivityResult drops it to 1 after the first multi-pick.
     */
    private var pickLimit = 1
    /**
     * Passed to uCrop's decoder as both the maximum width and the maximum height.
     */
    internal val maxBitmapSize = 5000

    /**
     * Must run before setupViews, which reads templateDir, app and screenWidth. The !! throws if
     * the intent lacks the extra.
     */
    private fun initFromIntent() {
        templateDir = intent.getStringExtra(AppUtils.getTemplateZipName())!!
        app = application as ApplicationClass
        screenWidth = getScreenSize()[0]
    }

    private fun setupViews() {
        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE

        // parseProjectJson runs only after the background finishes loading, so placeholders are
        // always added over a displayed background; a failed or cancelled load never triggers it.
        ImageLoader.getInstance().displayImage("file://$templateDir/$bgImageName", imageView, app.getTemplateDisplayOptions(), object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.onLoadingComplete(imageUri, view, loadedImage)
                parseProjectJson()
            }
        })

        layoutOverlay.setOnStickerOperationListener(this)

        imageViewBack.setOnClickListener {
            onBackPressed()
        }

        textViewNext.setOnClickListener {
            findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
            ExportTask().execute()
        }

        // Every touch on the editor area is forwarded to the sticker view, and its return value
        // decides whether the event counts as handled.
        layoutEditor.setOnTouchListener { v, event ->
            layoutOverlay.onTouchEvent(event)
        }

        textViewReset.setOnClickListener {
            layoutOverlay.resetAllStickers()
        }
    }

    /**
     * Loads the saved file at screen-width square size and hands the bitmap, with its URI, to
     * whichever sticker layoutOverlay currently treats as handling.
     */
    private fun loadOverlayImage(uriString: String) {
        ImageLoader.getInstance().loadImage(uriString, ImageSize(screenWidth, screenWidth), object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.onLoadingComplete(imageUri, view, loadedImage)
                layoutOverlay.setHandlingStickerContent(loadedImage, uriString)
            }
        })
    }

    /**
     * Expects object 0 to describe the background and every later object to be a photo slot with
     * rotate, shapesize, shape_center, frame and zposition. Braces are stripped from the {a,b}
     * strings before splitting on commas.
     */
    private fun parseProjectJson() {
        val projectJson = AppUtils.readFileText(applicationContext, File(templateDir, projectJsonName).absolutePath)!!
        val projectObject = JSONObject(projectJson)
        val canvasSizeStr = projectObject.getString("canvas_size").replace("{", "").replace("}", "")
        val objects = projectObject.getJSONArray("objects")

        // One slot per non-background object, so the picker limit matches the template.
        pickLimit = objects.length() - 1
        for (index in 0 until objects.length()) {
            val item = objects.getJSONObject(index)

            if (index == 0) {
                bgImageName = item.getString("imagename")
                continue
            }

            val rotation = item.getDouble("rotate").toFloat()
            val shapeSize = objects.getJSONObject(index).getDouble("shapesize")
            val shapeCenterStr = objects.getJSONObject(index).getString("shape_center").replace("{", "").replace("}", "")
            val shapeFrameStr = objects.getJSONObject(index).getString("frame").replace("{", "").replace("}", "")
            val zPositon = objects.getJSONObject(index).getInt("zposition")

            // extract numbers
            val frameNumbers = shapeFrameStr.split(",")
            val shapeCenterNumbers = shapeCenterStr.split(",")
            val canvasSizeNumbers = canvasSizeStr.split(",")

            // scale template
            val scaleRate = screenWidth / canvasSizeNumbers[0].toFloat()

            // Frame width and height are reduced by 62 before scaling, then widened by 4 px. For
            // example, width 362 at rate 0.667 gives round(200.0) + 4 = 204.
            val stickerWidth = ((frameNumbers[2].toFloat() - 62) * scaleRate).roundToInt() + 4
            val stickerHeight = ((frameNumbers[3].toFloat() - 62) * scaleRate).roundToInt() + 4

            val layoutParams = FrameLayout.LayoutParams(stickerWidth, stickerHeight)
            val stickerItem = StickerItem(applicationContext)
            // The tag keeps the template's z position, e.g. mask_3.
            stickerItem.tag = "mask_$zPositon"
            stickerItem.rotation = rotation
            stickerItem.layoutParams = layoutParams

            // shape_center is the slot's centre, so half the sticker size is subtracted to get the
            // top-left corner. For example, centre x 540 at 0.667 with width 204 gives 360 - 102 =
            // 258.
            stickerItem.x = shapeCenterNumbers[0].toFloat() * scaleRate - stickerWidth / 2f
            stickerItem.y = shapeCenterNumbers[1].toFloat() * scaleRate - stickerHeight / 2f

            layoutOverlay.addSticker(stickerItem)
        }
    }

    override fun onPlaceholderClicked() {
        openImagePicker()
    }

    /**
     * Once the image loads, shows the long-pressed sticker's image as a 70% opaque preview, sized
     * like the sticker and centred on the press point. width / 2 and height / 2 are integer
     * divisions.
     */
    override fun onStickerLongPressed(imagePath: String, width: Int, height: Int, xPos: Float, yPos: Float) {
        imageViewAlpha.layoutParams.width = width
        imageViewAlpha.layoutParams.height = height

        ImageLoader.getInstance().displayImage(imagePath, imageViewAlpha, app.getPreviewDisplayOptions(), object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.onLoadingComplete(imageUri, view, loadedImage)
                imageViewAlpha.alpha = .7f
                imageViewAlpha.x = xPos - width / 2
                imageViewAlpha.y = yPos - height / 2
                imageViewAlpha.visibility = View.VISIBLE

            }
        })
    }

    /**
     * Keeps the preview centred on the finger, using its laid-out size.
     */
    override fun onStickerDragged(x: Float, y: Float) {
        imageViewAlpha.x = x - imageViewAlpha.width / 2f
        imageViewAlpha.y = y - imageViewAlpha.height / 2f
    }

    /**
     * Clears the preview and deselects the sticker only when a long-press preview is showing.
     */
    override fun onStickerReleased() {
        if (imageViewAlpha.visibility == View.VISIBLE) {
            imageViewAlpha.setImageBitmap(null)
            imageViewAlpha.visibility = View.GONE
            layoutOverlay.setHandlingSticker(null)
        }
    }

    /**
     * Without storage permission it only requests it, and onPermissionsGranted reopens the picker.
     * With permission, the picker may return up to pickLimit images.
     */
    private fun openImagePicker() {
        if (!hasStoragePermission(this)) {
            requestStoragePermission(this)
        } else {
            val imagePickerBuilder = ImagePickerBuilder(this)
            imagePickerBuilder.mode = 0
            imagePickerBuilder.toolbarColor = ContextCompat.getColor(applicationContext, R.color.colorAccent)
            imagePickerBuilder.tabMode = 0
            imagePickerBuilder.limit = pickLimit
            imagePickerBuilder.pickType = 1

            imagePickerBuilder.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; a cancelled pick or any other request
        // code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                if (data.hasExtra("KEY_DATA_RESULT")) {
                    // When the template has more than one slot, the first result carries a list.
                    // pickLimit then drops to 1, so later picks take the single-path string
                    // branch.
                    if (pickLimit > 1) {
                        pickLimit = 1

                        val pickedImages = data.getStringArrayListExtra("KEY_DATA_RESULT")!!

                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
                        // onActivityResult already runs on the main thread, so runOnUiThread runs
                        // the block at once and the decodes are queued during this call.
                        runOnUiThread {
                            runProcessPickedImages(pickedImages)
                        }
                    } else {
                        val path = data.getStringExtra("KEY_DATA_RESULT")!!
                        val sourceUri = Uri.fromFile(File(path))
                        val destDir = AppUtils.getTempFileDir(applicationContext)
                        val destName = "temp_" + System.currentTimeMillis() + ".jpg"

                        val destUri = Uri.fromFile(File(destDir, destName))
                        decodeImageInBackground(sourceUri, destUri)
                    }
                }
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The Handler posts to the main looper, so the uCrop call starts after the current message.
     * uCrop decodes off the main thread; on success SaveImageTask saves the JPEG, and on failure
     * the progress is hidden and a toast is shown.
     */
    private fun decodeImageInBackground(sourceUri: Uri, destUri: Uri) {
        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        Handler().post {
            BitmapLoadUtils.decodeBitmapInBackground(applicationContext, sourceUri, destUri, maxBitmapSize, maxBitmapSize,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(loadedBitmap: Bitmap, exifInfo: ExifInfo, imageInputPath: String, outputPath: String?) {
                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
                        // SaveImageTask does the JPEG encode off the main thread. The !! throws if
                        // uCrop reports no output path.
                        SaveImageTask(File(outputPath!!), loadedBitmap).execute()

                    }

                    override fun onFailure(bitmapWorkerException: Exception) {
                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
                        Toast.makeText(this@EditTemplateActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    }

                    override fun onStart() {
                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Queues one BitmapDecodeRunnable per picked path. Each carries its list position, so
     * OverlayLoadListener can choose its slot and recognise the last image.
     */
    private fun runProcessPickedImages(images: ArrayList<String>) {
        var index = 0
        for (item in images) {
            val sourceUri = Uri.fromFile(File(item))
            val destDir = AppUtils.getTempFileDir(applicationContext)
            val destName = "temp_" + System.currentTimeMillis() + ".jpg"
            val destUri = Uri.fromFile(File(destDir, destName))

            Handler().post(BitmapDecodeRunnable(this, sourceUri, destUri, images, index))
            // The 10 ms pause keeps successive currentTimeMillis-based temp names from colliding
            // within this loop.
            Thread.sleep(10)

            index += 1
        }
    }

    /**
     * Routes the system result to EasyPermissions so the granted and denied callbacks below fire.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Reopens the picker only for request code 102, and only when the first granted permission
        // is WRITE_EXTERNAL_STORAGE.
        if (perms[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && requestCode == 102) {
            openImagePicker()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanent denial can only be undone in system settings, so that dialog is shown; other
        // denials do nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Hides any progress left visible, e.g. on returning from EditingActivity. The null check
     * covers a layout without that view.
     */
    override fun onResume() {
        super.onResume()
        if (findViewById<LinearLayout>(R.id.layoutProgress) != null)
            findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_template)

        initFromIntent()
        setupViews()
    }

    /**
     * Writes the decoded bitmap to sourceFile in the background. Then, on the main thread, it
     * loads the file into the handling sticker and hides the progress.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SaveImageTask(private val sourceFile: File, private val sourceBitmap: Bitmap) : AsyncTask<Void, Void, File>() {
        override fun doInBackground(vararg params: Void?): File {
            AppUtils.saveBitmapJpeg(sourceFile, sourceBitmap)
            return sourceFile
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            val uriString = Uri.fromFile(result).toString()

            loadOverlayImage(uriString)

            findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
        }
    }

    /**
     * Flattens the template into one JPEG. onPreExecute locks the stickers and switches them to
     * save mode before the snapshot, and onPostExecute always undoes both before it shows an error
     * or opens EditingActivity.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class ExportTask : AsyncTask<Void, Void, File?>() {

        /**
         * Background size, recorded in doInBackground and read in onPostExecute to choose the grid
         * shape.
         */
        private var frameWidth = 0
        private var frameHeight = 0

        override fun doInBackground(vararg params: Void?): File? {
            try {
                val bgFile = File(templateDir, bgImageName)
                if (bgFile.exists()) {

                    val bgBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
                    frameWidth = bgBitmap.width
                    frameHeight = bgBitmap.height
                    // The sticker layer is rendered at the background's pixel size so both bitmaps
                    // line up at 0,0.
                    val stickerBitmap = layoutOverlay.createSnapshot(bgBitmap.width, bgBitmap.height)

                    val exportedBitmap = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)
                    val exportedCanvas = Canvas(exportedBitmap)
                    // Stickers are drawn first and the background on top, so the photos show only
                    // through transparent parts of the background image.
                    exportedCanvas.drawBitmap(stickerBitmap!!, 0f, 0f, null)
                    exportedCanvas.drawBitmap(bgBitmap, 0f, 0f, null)

                    stickerBitmap.recycle()
                    bgBitmap.recycle()

                    val outputDir = AppUtils.getTempFileDir(applicationContext)
                    val outputName = System.currentTimeMillis().toString() + ".jpg"
                    val outputFile = File(outputDir, outputName)

                    AppUtils.saveBitmapJpeg(outputFile, exportedBitmap)
                    exportedBitmap.recycle()

                    return outputFile
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Null when the background file is missing or any step threw; onPostExecute turns this
            // into an error toast.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            layoutOverlay.setStickersLocked(true)
            layoutOverlay.setStickersSaveMode(true)
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            layoutOverlay.setStickersLocked(false)
            layoutOverlay.setStickersSaveMode(false)
            if (result == null) {
                Toast.makeText(applicationContext, getString(R.string.problem_save_image), Toast.LENGTH_SHORT).show()
                return
            }

            val numRow: Int
            val matrix: IntArray
            val matrixStr: String
            // The grid shape comes from the aspect ratio. A square gives 3 rows of 9 cells. A
            // height equal to the width minus a third (integer division, e.g. 1080 x 720) gives 2
            // rows of 6. Anything else gives 1 row of 3. matrix holds one 1 and matrixStr one 0
            // per cell.
            if (frameHeight == frameWidth) {
                numRow = 3
                matrix = intArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1)
                matrixStr = "000000000"
            } else if (frameHeight == frameWidth - frameWidth / 3) {
                numRow = 2
                matrix = intArrayOf(1, 1, 1, 1, 1, 1)
                matrixStr = "000000"
            } else {
                numRow = 1
                matrix = intArrayOf(1, 1, 1)
                matrixStr = "000"
            }

            // The exported path is sent as both image and imageUri; the remaining extras are fixed
            // defaults.
            val intent = Intent(this@EditTemplateActivity, EditingActivity::class.java)
            intent.putExtra("image", result.absolutePath)
            intent.putExtra("hasColor", "#fff")
            intent.putExtra("matrix", matrixStr)
            intent.putExtra("modifyDate", System.currentTimeMillis().toString())
            intent.putExtra("orderId", "")
            intent.putExtra("templateId", "")
            intent.putExtra("imageUri", result.absolutePath)
            intent.putExtra("matrix1", matrix)
            intent.putExtra("numRows", numRow)
            intent.putExtra("viewWidth", 0)
            intent.putExtra("viewHeight", 0)
            intent.putExtra("selectColor", -1)
            intent.putExtra("id", -1)
            startActivity(intent)

            // Only requests a garbage collection after the large export bitmaps were recycled.
            Runtime.getRuntime().gc()
        }
    }
}
