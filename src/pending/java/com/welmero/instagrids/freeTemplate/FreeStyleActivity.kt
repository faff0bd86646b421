package com.welmero.instagrids.freeTemplate

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.grid.core.adapter.ColorAdapter
import app.grid.core.databinding.ActivityFreeStyleBinding
import app.grid.core.model.ColorItem

import com.welmero.instagrids.R
import com.welmero.instagrids.overlayNew.GridEditingActivity
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.BaseAsyncTask
import com.welmero.instagrids.utils.CenterLayoutManager
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.multi.picker.activity.k_2
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.util.BitmapLoadUtils

import f.f.a.b.d_2

import java.io.File
import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class FreeStyleActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, ColorPickerViewKt.a {

    private lateinit var binding: ActivityFreeStyleBinding
    private var selectedCount: Int = 0
    private lateinit var progressDialog: f.h.c.c
    /**
     * Side of the square output image and the decode bound for each picked image. One 3072 x 3072
     * ARGB_8888 bitmap takes 3072 * 3072 * 4 = 37,748,736 bytes.
     */
    private val imageSize = 3072
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var stickerLayerAdapter: StickerLayerAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private var colorItems: ArrayList<ColorItem> = ArrayList()
    private var selectedColor: Int = Color.BLACK
    private lateinit var applicationClass: ApplicationClass

    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { response ->
        if (response.resultCode == RESULT_OK) {
            response.data?.let { data ->
                if (data.hasExtra("KEY_DATA_RESULT")) {
                    val images = data.getStringArrayListExtra("KEY_DATA_RESULT")
                    if (images != null) {
                        selectedCount = images.size
                        runOnUiThread {
                            // An empty result list loads nothing.
                            if (selectedCount > 0) {
                                loadPickedImages(images)
                            }
                        }
                    } else {
                        Toast.makeText(
                            this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT
                        ).show()
                        AppLogger.log(
                            "photo_picker_free_style",
                            "Photo picker Multi KEY_DATA_RESULT_LIST not retrieve at FreeStyle"
                        )
                    }
                } else {
                    Toast.makeText(
                        this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT
                    ).show()
                    AppLogger.log(
                        "photo_picker_free_style",
                        "Photo picker Multi KEY_DATA_RESULT not retrieve at FreeStyle"
                    )
                }
            } ?: run {
                Toast.makeText(
                    this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT
                ).show()
                AppLogger.log(
                    "photo_picker_free_style",
                    "Photo picker Multi response null at FreeStyle"
                )
            }
        } else if (response.resultCode == RESULT_CANCELED) {
            // Going through onBackPressed means a cancel closes an open panel if one is showing.
            // Otherwise it finishes the activity, including on the first pick opened from
            // initStickerLayerView.
            onBackPressed()
        }
    }

    override fun h(requestCode: Int, deniedPermissions: List<String>) {
        // A permanently denied permission can no longer be requested, so the settings dialog is
        // shown instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {
            AppSettingsDialog.Builder(this).build().e()
        }
    }

    override fun l(requestCode: Int, acceptedPermissions: List<String>) {
        // Only request code 102 reopens the picker, and only when storage write is the first
        // accepted permission. acceptedPermissions[0] expects a non-empty list.
        if (acceptedPermissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && requestCode == 102) {
            openPhotoPicker()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the callbacks is what routes the denied and accepted lists to the
        // overrides of h and l above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onBackPressed() {
        // Back closes panels one at a time: colour picker first, then the layer panel. The
        // activity finishes only when neither is visible.
        when {
            binding.colorPicker.layoutColorPicker.visibility == View.VISIBLE -> {
                slideOutView(binding.colorPicker.layoutColorPicker)
            }

            binding.layer.layoutLayer.visibility == View.VISIBLE -> {
                // Going through Done means leaving the layer panel with back still writes the
                // panel's list onto the canvas.
                binding.layer.buttonDone.performClick()
            }

            else -> {
                System.gc()
                Runtime.getRuntime().gc()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setupViews()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so no dialog window outlives the activity.
        dismissProgressDialog()
        super.onDestroy()
    }

    private fun initData() {
        applicationClass = application as ApplicationClass
        val color = AppUtils.getColorArray()[0]
        colorItems = ArrayList()
        // The two fixed entries take positions 0 and 1, so colour codes start at position 2.
        colorItems.add(ColorItem("none.png", false))
        colorItems.add(ColorItem("picker", false))
        for (colorCode: String in AppUtils.getColorCodes()) {
            colorItems.add(ColorItem(colorCode, false))
        }
    }

    private fun setupViews() {
        binding.stickerViewFreeStyle.I(StickerEventListener())
        binding.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonSave.setOnClickListener {
            slideOutView(binding.colorPicker.layoutColorPicker)
            SaveImageTask().execute()
        }
        binding.buttonAddPhoto.setOnClickListener {
            openPhotoPicker()
        }
        binding.buttonLayer.setOnClickListener {
            // The panel works on a copy. Removals and reordering reach the canvas only when Done
            // calls setStickers.
            val stickerList: MutableList<Sticker> = binding.stickerViewFreeStyle.stickers.toMutableList()
            stickerLayerAdapter.setItems(stickerList)
            stickerLayerAdapter.r()
            slideInView(binding.layer.layoutLayer)
        }
        setupColorList()
        initStickerLayerView()
    }

    private fun setupColorList() {
        val context = applicationContext
        colorAdapter = ColorAdapter(
            context, colorItems, AppUtils.dpToPx(50),
            false, ColorSelectListener()
        )
        binding.recyclerViewColor.setLayoutManager(CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerViewColor.setAdapter(colorAdapter)
        colorAdapter.setSpanCount(2)
        // Position 2 is the first entry from getColorCodes().
        selectedColor = colorAdapter.getColorWithAlpha(255, 2)
        binding.frameBackground.setBackgroundColor(selectedColor)
        slideOutView(binding.colorPicker.layoutColorPicker)
        binding.colorPicker.colorPickerView.setOnColorChangedListener(this)
        binding.colorPicker.buttonClose.setOnClickListener {
            slideOutView(binding.colorPicker.layoutColorPicker)
        }
    }

    private fun initStickerLayerView() {
        // Before the first layout the view height is 0, so this only hides the panel when the
        // animation ends.
        slideOutView(binding.layer.layoutLayer)
        binding.layer.buttonDone.setOnClickListener {
            // Copied into a new ArrayList so the canvas holds its own list, not the adapter's.
            val list = ArrayList(stickerLayerAdapter.getItems().toMutableList())
            binding.stickerViewFreeStyle.setStickers(list)
            binding.stickerViewFreeStyle.invalidate()
            slideOutView(binding.layer.layoutLayer)
            System.gc()
            Runtime.getRuntime().gc()
        }
        stickerLayerAdapter = StickerLayerAdapter(this,
            object : DragStartListener {
                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
                    // viewHolder!! throws if a drag starts with no holder.
                    itemTouchHelper.H(viewHolder!!)
                }
            }, object : StickerLayerAdapter.Listener {
                override fun onRemove(index: Int) {
                    binding.stickerViewFreeStyle.G(null)
                    stickerLayerAdapter.getItems().removeAt(index)
                    stickerLayerAdapter.z(index)
                    binding.stickerViewFreeStyle.invalidate()
                }

                override fun onSelect(sticker: Sticker) {
                    binding.stickerViewFreeStyle.G(sticker)
                    binding.stickerViewFreeStyle.invalidate()
                    binding.layer.buttonDone.performClick()
                }

            })
        binding.layer.recyclerViewLayer.setHasFixedSize(true)
        binding.layer.recyclerViewLayer.setLayoutManager(LinearLayoutManager(this@FreeStyleActivity.applicationContext))
        binding.layer.recyclerViewLayer.setAdapter(stickerLayerAdapter)
        val callback = StickerTouchCallback(stickerLayerAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.layer.recyclerViewLayer)
        val builder: f.h.c.c.b = f.h.c.c.b(this@FreeStyleActivity)
        builder.b(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        builder.c(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
        progressDialog = builder.a()
        progressDialog.setCancelable(true)
        // Cancelling only hides the dialog; loading or saving carries on.
        progressDialog.setOnCancelListener { }
        // Opens the picker straight away on an empty canvas. This runs after progressDialog is
        // built, which loadPickedImages needs through showProgress.
        if (binding.stickerViewFreeStyle.stickerCount == 0) {
            openPhotoPicker()
        }
    }

    private fun openPhotoPicker() {
        if (!AppUtils.hasStoragePermission(this@FreeStyleActivity)) {
            AppUtils.requestStoragePermission(this@FreeStyleActivity)
            return
        }
        k_2(this@FreeStyleActivity).run {
            f(0)
            b(ContextCompat.getColor(applicationContext, R.color.colorAccent))
            e(1)
            // The argument drops as stickers are added: with 4 already on the canvas it is 8, and
            // with 12 it is 0.
            c(12 - binding.stickerViewFreeStyle.stickerCount)
            d(1)
            a(pickerLauncher)
        }
    }

    private fun loadPickedImages(imagesPath: ArrayList<String>) {
        showProgress("Load Image ...")
        var timesLoaded = 0
        for (filePath in imagesPath) {
            // The index suffix keeps names distinct when several images get the same millisecond.
            val fileName = "temp_" + System.currentTimeMillis() + "_${timesLoaded}.jpg"
            val destinationUri = Uri.fromFile(File(ImageStorage.getSaveDirectory(applicationContext), fileName))
            // Each callback needs the index of its own image, not the loop counter's final value
            val imageIndex = timesLoaded
            BitmapLoadUtils.decodeBitmapInBackground(applicationContext,
                AppUtils.getUriFromPath(filePath),
                destinationUri,
                imageSize,
                imageSize,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(
                        loadedBitmap: Bitmap, exifInfo: ExifInfo,
                        imageInputPath: String, outputPath: String?,
                    ) {
                        // The file is written on the IO dispatcher rather than inside the decode
                        // callback.
                        GlobalScope.launch(Dispatchers.IO) {
                            // outputPath!! throws if the callback hands back null.
                            ImageStorage.saveBitmap(
                                File(outputPath!!), loadedBitmap
                            )
                            val uri = Uri.fromFile(
                                File(outputPath)
                            ).toString()
                            d_2.j()
                                .m(
                                    uri,
                                    applicationClass.getDisplayImageOptions(),
                                    object : f.f.a.b.o.c() {
                                        override fun a(
                                            imageUri: String?,
                                            view: View?,
                                            loadedImage: Bitmap?,
                                        ) {
                                            super.a(imageUri, view, loadedImage)
                                            val filePath = File(outputPath).absolutePath
                                            addBitmapSticker(loadedBitmap, filePath)
                                            // Only the callback for the last path closes the
                                            // dialog and redraws. With 3 paths, that is index 2.
                                            if (imagesPath.size - 1 == imageIndex) {
                                                dismissProgressDialog()
                                                binding.stickerViewFreeStyle.invalidate()
                                            }
                                        }
                                    })
                        }
                    }

                    override fun onStart() {}
                    override fun onFailure(bitmapWorkerException: Exception) {
                        AppLogger.log(
                            "photo_picker_free_style",
                            "ucrop copy and save image at FreeStyle : ${bitmapWorkerException.message}"
                        )
                        runOnUiThread {
                            Toast.makeText(
                                this@FreeStyleActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT
                            ).show()
                            if (imagesPath.size - 1 == imageIndex) {
                                dismissProgressDialog()
                            }
                        }
                    }
                })
            timesLoaded++
        }
    }

    /**
     * Colours from the picker panel update both the visible background and the colour used when
     * saving.
     */
    override fun y(color: Int, hexValue: String?) {
        binding.frameBackground.setBackgroundColor(color)
        selectedColor = color
    }

    private inner class SaveImageTask : BaseAsyncTask<Void?, Void?, File?>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress("Save Image ...")
            binding.stickerViewFreeStyle.G(null)
        }

        override fun doInBackground(vararg args: Void?): File? {
            return try {
                val imageBitmap =
                    Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
                val stickerBitmap = binding.stickerViewFreeStyle.o(imageSize, imageSize)
                val canvas = Canvas(imageBitmap)
                // The background colour is filled first so the sticker layer drawn next lands on
                // top of it.
                canvas.drawColor(selectedColor)
                canvas.drawBitmap(stickerBitmap, 0f, 0f, null)

                val filesDir = ImageStorage.getSaveDirectory(applicationContext)
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val file = File(filesDir, fileName)
                ImageStorage.saveBitmap(file, imageBitmap)
                // Both bitmaps are recycled only after the file is written.
                stickerBitmap.recycle()
                imageBitmap.recycle()
                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(file: File?) {
            super.onPostExecute(file)
            if (file != null) {
                val intent = Intent(
                    this@FreeStyleActivity, GridEditingActivity::class.java
                )
                intent.putExtra("image_path", file.absolutePath)
                intent.putExtra("actionType", ImageStorage.ActionType.GRID.toString())
                intent.putExtra("numRows", 3)
                intent.putExtra("isTemplate", true)
                startActivity(intent)
            } else {
                runOnUiThread {
                    Toast.makeText(
                        applicationContext, getString(R.string.problem_save_image),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            dismissProgressDialog()
            System.gc()
            Runtime.getRuntime().gc()
        }
    }

    private fun addBitmapSticker(bitmap: Bitmap, filePath: String) {
        try {
            val sticker = com.xiaopo.flying.sticker.a(bitmap)
            sticker.D(255)
            sticker.E(255)
            sticker.F(filePath)
            sticker.G(Sticker.a.PHOTO)
            binding.stickerViewFreeStyle.a(sticker)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProgress(message: String?) {
        progressDialog.h(message)
        // Repeated calls update the message without showing the dialog a second time.
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    private fun dismissProgressDialog() {
        // Calling this while the dialog is hidden does nothing, so save, load and onDestroy can
        // all call it.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    private fun slideInView(v: View) {
        // Made visible first so the slide can be seen. It starts one view height below its resting
        // place and ends at 0.
        v.visibility = View.VISIBLE
        val animation = ObjectAnimator.ofFloat(
            v, View.TRANSLATION_Y, v.height.toFloat(), 0f
        )
        animation.duration = 260
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.start()
    }

    private fun slideOutView(v: View) {
        val animation = ObjectAnimator.ofFloat(
            v, View.TRANSLATION_Y, 0f, v.height.toFloat()
        )
        animation.duration = 260
        animation.interpolator = AccelerateDecelerateInterpolator()
        // Visibility drops to GONE only after the slide, so the panel stays drawn while moving
        // out. Until then onBackPressed still sees it as VISIBLE.
        animation.addListener(HideAnimatorListener(v))
        animation.start()
    }

    inner class StickerEventListener : StickerView.c {
        override fun c(sticker: Sticker) {}
        override fun a(sticker: Sticker) {}
        override fun b(sticker: Sticker) {}
        override fun d(sticker: Sticker) {}
        override fun e(sticker: Sticker) {}
        override fun f(sticker: Sticker) {}

        // Places a newly added sticker according to how many stickers are on the canvas
        override fun g(sticker: Sticker) {
            val objectCenterY: Float = binding.stickerViewFreeStyle.height / 2f
            val objectCenterX: Float = binding.stickerViewFreeStyle.width / 2f
            // Half the difference between the view width and sticker.l(). Together with the centre
            // values it sets the sideways shift. Example: width 1080 gives objectCenterX 540; with
            // stickerDrawWidth 240 the left shift is -240 + (240 - 270) / 2 = -255, and the right
            // shift mirrors it at +255.
            val stickerDrawWidth: Float = (binding.stickerViewFreeStyle.width - sticker.l()) / 2f
            val stickerDrawHeight: Float = (binding.stickerViewFreeStyle.height - sticker.k()) / 2f

            // Placement depends on stickerCount at the time this runs. Counts 1 to 12 each have a
            // layout. Any other count returns from else before the final scale, so the sticker
            // stays untouched.
            when (binding.stickerViewFreeStyle.stickerCount) {
                1 -> {
                    // Negative x and y terms move this sticker up and to the left. Counts 2, 3 and
                    // 4 use the other sign pairs for the remaining three corners, and counts 6 to
                    // 9 and 11 to 12 reuse those corners.
                    sticker.q().postTranslate(
                        -stickerDrawWidth + (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    // 350 degrees turns the same as -10, so counts 1 and 2 tilt opposite ways by
                    // 10 degrees. Where -350 appears, it equals +10.
                    sticker.q().postRotate(
                        350f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                2 -> {
                    sticker.q().postTranslate(
                        stickerDrawWidth - (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        10f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                3 -> {
                    sticker.q().postTranslate(
                        -stickerDrawWidth + (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        stickerDrawHeight - (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        350f * -1,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                4 -> {
                    sticker.q().postTranslate(
                        stickerDrawWidth - (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        stickerDrawHeight - (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        10f * -1,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                // With no translation this sticker stays where it was added. The return skips the
                // shared scale at the end, so it is scaled by 0.7 once, not twice.
                5 -> {
                    sticker.q().postScale(
                        0.7f, 0.7f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                    return
                }

                6 -> {
                    sticker.q().postTranslate(
                        -stickerDrawWidth + (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        350f * -1,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                7 -> {
                    sticker.q().postTranslate(
                        stickerDrawWidth - (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        10f * -1,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                8 -> {
                    sticker.q().postTranslate(
                        -stickerDrawWidth + (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        stickerDrawHeight - (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        350f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                9 -> {
                    sticker.q().postTranslate(
                        stickerDrawWidth - (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        stickerDrawHeight - (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        10f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                // Same as count 5 but tilted by 10 degrees, and it returns early for the same
                // reason.
                10 -> {
                    sticker.q().postRotate(
                        10f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                    sticker.q().postScale(
                        0.7f, 0.7f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                    return
                }

                11 -> {
                    sticker.q().postTranslate(
                        -stickerDrawWidth + (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    // 330 degrees equals -30, the mirror of the 30 used for count 12.
                    sticker.q().postRotate(
                        360f - 30f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                12 -> {
                    sticker.q().postTranslate(
                        stickerDrawWidth - (stickerDrawWidth - objectCenterX / 2f) / 2f,
                        -stickerDrawHeight + (stickerDrawHeight - objectCenterY / 2f) / 2f
                    )
                    sticker.q().postRotate(
                        30f,
                        sticker.mappedCenterPoint.x,
                        sticker.mappedCenterPoint.y
                    )
                }

                else -> return
            }
            // Every layout that reaches here ends with a 0.7 scale about mappedCenterPoint, which
            // is read after the translate and rotate above.
            sticker.q().postScale(
                0.7f, 0.7f,
                sticker.mappedCenterPoint.x,
                sticker.mappedCenterPoint.y
            )
        }
    }

    private inner class ColorSelectListener : ColorAdapter.OnColorSelectListener {
        override fun onColorSelected(pos: Int, colorCode: String) {
            // The "picker" entry opens the picker panel, seeded with the current selectedColor,
            // instead of changing the background.
            if (colorCode.contentEquals("picker")) {
                slideInView(binding.colorPicker.layoutColorPicker)
                binding.colorPicker.colorPickerView.w(selectedColor, false)
            } else {
                binding.recyclerViewColor.t1(pos)
                // selectedColor is what SaveImageTask paints under the stickers, so it changes
                // together with the visible background.
                selectedColor = colorAdapter.getColorAt(pos)
                binding.frameBackground.setBackgroundColor(selectedColor)
            }
        }
    }

    private class HideAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            view.visibility = View.GONE
            System.gc()
            Runtime.getRuntime().gc()
        }
    }
}
