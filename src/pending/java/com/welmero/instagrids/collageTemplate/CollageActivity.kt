/*
 * Builds a collage editor screen. The user first picks a layout from a three-column list. Then the
 * user picks up to pieceCount images, which are decoded, saved as temporary files and passed into
 * cView by the two image-loading listener classes. Tapping a piece opens a single-image picker
 * that uses the same decode path. A tab strip either swaps the one bottom RecyclerView between
 * background colors and filters, or shows a single slider whose target is held in currentMode.
 * Saving renders the collage at 3072 by 3072 in SaveImageTask and then opens either the preview or
 * the grid editor with the result.
 */
package com.welmero.instagrids.collageTemplate

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.grids.app.adapter.ColorAdapter
import com.grids.app.adapter.FilterAdapter
import com.grids.app.databinding.BottomSheetBinding
import com.grids.app.databinding.CollageBinding
import com.grids.app.model.ColorItem
import com.loading.dialog.ProgressDialog
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.PreviewActivity
import com.welmero.instagrids.overlayNew.GridEditingActivity
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.BaseAsyncTask
import com.welmero.instagrids.utils.CenterLayoutManager
import com.welmero.instagrids.utils.GallerySaver
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.multi.picker.activity.ImagePicker
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.util.BitmapLoadUtils

import java.io.File
import java.util.ArrayList

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class CollageActivity : AppCompatActivity(), PuzzleAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks,
    View.OnClickListener, FilterAdapter.OnFilterClickListener, TabAdapter.OnTabClickListener,
    ColorPickerViewKt.OnColorChangedListener {

    /**
     * This is internal so that PuzzleImageLoadListener and PuzzlePieceLoadListener can reach cView
     * through it. It exists only after onCreate inflates it.
     */
    internal lateinit var binding: CollageBinding

    /**
     * Holds the pixel width and height from AppUtils.getScreenSize, used for the density check at
     * the end of initSettings.
     */
    private lateinit var screenSize: IntArray
    /**
     * Ends up true when the smaller screen side is above 600 dp, and is passed into TabAdapter.
     */
    private var isWideScreen = false
    /**
     * Holds the screen width in pixels, used as both the required width and the required height
     * for every image decode.
     */
    private var pieceSize = 0

    private lateinit var progressDialog: ProgressDialog
    private lateinit var applicationClass: ApplicationClass

    private lateinit var tabAdapter: TabAdapter
    private lateinit var puzzleAdapter: PuzzleAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var imageFilterAdapter: FilterAdapter

    /**
     * Set in onItemClick but applied to cView only in addPickedImages, so choosing a layout and
     * then cancelling the picker leaves the view unchanged.
     */
    private var puzzleLayout: PuzzleLayout? = null
    /**
     * Must be set before openMultiPicker runs, because it caps the picker's count and tells
     * PuzzleImageLoadListener how many placeholders to add.
     */
    internal var pieceCount = 0

    /**
     * These are the values of currentMode that SeekBarListener switches on; a currentMode of 0
     * makes slider drags do nothing.
     */
    private val modeRotate = 1
    private val modeRadius = 2
    private val modeFilter = 3
    private val modePadding = 4
    /**
     * Reset to 0 on every tab click; the RADIUS and PADDING tabs then set it to their own mode.
     */
    private var currentMode = 0

    /**
     * Backs colorAdapter. Position 0 is the "picker" entry, which OnItemSelectedListener treats as
     * a request to open the color picker, and real colors start at position 1.
     */
    private var colorItems = ArrayList<ColorItem>()
    /**
     * Holds the last background color from either the palette or the picker, and the picker is
     * opened preset to it.
     */
    private var selectedColor = Color.BLACK

    /**
     * The order matters. initSettings builds colorItems, the dialog and isWideScreen, which
     * setupEditor passes into adapters. setupPuzzleList then shows the layout list as the first
     * step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSettings()
        setupEditor()
        setupPuzzleList()
    }

    private fun initSettings() {
        applicationClass = application as ApplicationClass
        // This local copy only feeds pieceSize; the field of the same name is filled again below
        // from the same call.
        val screenSize = AppUtils.getScreenSize()
        pieceSize = screenSize[0]

        colorItems = ArrayList()
        colorItems.add(ColorItem("picker", false))
        AppUtils.getColors().forEach { colorItems.add(ColorItem(it, false)) }

        progressDialog = ProgressDialog.Binder(this)
            .setAccentColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
            .setPrimaryColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            .bind()
        // The dialog can be cancelled and its cancel listener is empty, so closing it does not
        // stop decoding. The later dismissProgressDialog calls check isShowing and then do
        // nothing.
        progressDialog.setCancelable(true)
        progressDialog.setOnCancelListener { }

        this.screenSize = AppUtils.getScreenSize()
        // Example: 1080 by 2340 px at density 2.75 gives 392.7 by 850.9 dp, a smallest width of
        // 392.7, so isWideScreen is false. A 1600 by 2560 screen at density 2.0 gives 800 dp, so
        // it is true.
        val density = Resources.getSystem().displayMetrics.density
        val dpWidth = this.screenSize[0] / density
        val dpHeight = this.screenSize[1] / density
        val smallestWidth = dpWidth.coerceAtMost(dpHeight)
        isWideScreen = smallestWidth > 720f || smallestWidth > 600f
    }

    /**
     * Configures cView, the tab strip and the shared bottom list, which starts on colorAdapter
     * with a palette entry selected.
     */
    private fun setupEditor() = with(binding) {
        cView.apply {
            setTouchEnable(true)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(6)
            setLineColor(Color.BLACK)
            setSelectedLineColor(ContextCompat.getColor(applicationContext, R.color.accent))
            setHandleBarColor(ContextCompat.getColor(applicationContext, R.color.accent))
            setAnimateDuration(300)
            // Any piece tap opens the single picker; the chosen image reaches cView later through
            // loadImage and PuzzlePieceLoadListener.
            setOnPieceSelectedListener { piece, position ->
                openSinglePicker()
            }
            setPiecePadding(20f)
            K()
        }

        // The slider and the bottom list both start hidden, and onTabClick decides which one
        // shows.
        rlSlider.visibility = View.INVISIBLE

        seekBar.setOnSeekBarChangeListener(SeekBarListener())

        imageViewBackCollage.setOnClickListener(this@CollageActivity)
        textViewNextCollage.setOnClickListener(this@CollageActivity)

        // The screen-width flag from initSettings is handed to the tab adapter here.
        tabAdapter = TabAdapter(applicationContext, isWideScreen, this@CollageActivity)

        rvOverlays.apply {
            layoutManager = CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }

        rvColors.visibility = View.INVISIBLE

        colorAdapter = ColorAdapter(
            applicationContext,
            colorItems,
            AppUtils.dp(50),
            true,
            OnItemSelectedListener()
        )

        rvColors.apply {
            layoutManager = CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
        }

        // Position 2 is the second color from AppUtils.getColors, because position 0 is the picker
        // entry. The view background starts in that color.
        colorAdapter.setSelectedPosition(2)
        cView.setBackgroundColor(colorAdapter.getColor(2))

        // During onCreate the layout is not yet measured, so the height is 0 and the slide runs
        // from 0 to 0. If the picker is not already GONE, the end listener still sets it GONE.
        hideAnimated(colorPicker.layoutColorPicker)
        colorPicker.colorPicker.setOnColorChangedListener(this@CollageActivity)
        colorPicker.ibColorBack.setOnClickListener {
            hideAnimated(colorPicker.layoutColorPicker)
        }

        val imageSize = AppUtils.dp(80)
        // The filter thumbnails are 80 dp. The preview image comes from a drawable loaded by
        // ImageLoader at 200 by 200, and a null bitmap leaves the adapter without an image.
        imageFilterAdapter = FilterAdapter(applicationContext, imageSize, this@CollageActivity)
        ImageLoader.getInstance().loadImage("drawable://2131230914", ImageSize(200, 200),
            object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String?, view: View?, loadedBitmap: Bitmap?) {
                    super.onLoadingComplete(imageUri, view, loadedBitmap)
                    if (loadedBitmap != null) {
                        imageFilterAdapter.setImage(loadedBitmap)
                    }
                }
            })
    }

    /**
     * Shows the layout chooser as the first step. Its back button runs onBackPressed, and each
     * item click goes to onItemClick. The adapter gets every layout from PuzzleUtils, with null as
     * its second argument.
     */
    private fun setupPuzzleList() = with(binding) {
        showAnimated(collagePuzzleLise.layoutPuzzleList)
        collagePuzzleLise.ibBack.setOnClickListener {
            onBackPressed()
        }

        puzzleAdapter = PuzzleAdapter(this@CollageActivity)
        collagePuzzleLise.rvPuzzles.layoutManager = GridLayoutManager(applicationContext, 3)
        collagePuzzleLise.rvPuzzles.adapter = puzzleAdapter
        puzzleAdapter.setData(PuzzleUtils.getAllPuzzleLayouts(), null)
    }

    /**
     * Makes the view visible and slides it up over 260 ms, starting one view height below its
     * place. An unmeasured view has height 0 and simply appears.
     */
    private fun showAnimated(view: View) {
        view.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat(), 0f)
        animator.duration = 260
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /**
     * Slides the view down by its own height, then HideAnimationListener sets it GONE. The early
     * return means a view that is already GONE gets no second slide or listener.
     */
    private fun hideAnimated(view: View) {
        if (view.visibility == View.GONE) return

        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height.toFloat())
        animator.duration = 260
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(HideAnimationListener(view))
        animator.start()
    }

    /**
     * If the dialog is already up, only its text changes, so successive loads reuse one dialog.
     */
    private fun showProgressMessage(message: String) {
        progressDialog.setMessage(message)
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    /**
     * Without permission it only asks for it, and onPermissionsGranted reopens the multi picker
     * when the grant carries request code 102. With permission, the picker is capped at pieceCount
     * and its result returns through multiPickLauncher.
     */
    private fun openMultiPicker() {
        if (!AppUtils.hasPickerPermission(this@CollageActivity)) {
            AppUtils.requestPickerPermission(this@CollageActivity)
        } else {
            ImagePicker(this@CollageActivity).apply {
                setType(0)
                setThemeColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                setSelectionMode(1)
                setMaxCount(pieceCount)
                setRequestCode(1)
                start(multiPickLauncher)
            }
        }
    }

    /**
     * Works like openMultiPicker, but uses selection mode 0 with a count of 1 and returns its
     * result through singlePickLauncher.
     */
    private fun openSinglePicker() {
        if (!AppUtils.hasPickerPermission(this@CollageActivity)) {
            AppUtils.requestPickerPermission(this@CollageActivity)
        } else {
            ImagePicker(this@CollageActivity).apply {
                setType(0)
                setThemeColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                setSelectionMode(0)
                setMaxCount(1)
                setRequestCode(1001)
                start(singlePickLauncher)
            }
        }
    }

    /**
     * Expects the picked paths as a string list extra under KEY_DATA_RESULT. A cancelled picker is
     * ignored. A null intent, an absent extra, a null list or a thrown exception each show the
     * same toast but log a different line.
     */
    private fun onMultiPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                try {
                    if (result.data!!.hasExtra("KEY_DATA_RESULT")) {
                        val pickedImages = result.data!!
                            .getStringArrayListExtra("KEY_DATA_RESULT")
                        if (pickedImages != null) {
                            runOnUiThread {
                                addPickedImages(pickedImages, this@CollageActivity)
                            }
                        } else {
                            Toast.makeText(
                                this@CollageActivity,
                                R.string.toast_cannot_retrieve_selected_image,
                                Toast.LENGTH_SHORT
                            ).show()
                            val message =
                                "Photo picker Multi KEY_DATA_RESULT_LIST not retrieve at Collage"
                            AppLogger.log("photo_picker_collage", message)
                        }
                    } else {
                        Toast.makeText(
                            this@CollageActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                        val message = "Photo picker Multi KEY_DATA_RESULT not retrieve at Collage"
                        AppLogger.log("photo_picker_collage", message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@CollageActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                    AppLogger.log(
                        "photo_picker_collage",
                        "Photo picker Multi response null at Collage : ${e.message}"
                    )
                }
            } else {
                Toast.makeText(
                    this@CollageActivity,
                    R.string.toast_cannot_retrieve_selected_image,
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.log("photo_picker_collage", "Photo picker Multi response null at Collage")
            }
        }
    }

    /**
     * An empty list does nothing and the layout list stays open. Otherwise the stored layout is
     * set on cView before loadImages starts the decodes, and then the list slides away.
     */
    private fun addPickedImages(pickedImages: ArrayList<String>, photoCollageActivity: CollageActivity) {
        if (pickedImages.size > 0) {
            binding.cView.setPuzzleLayout(photoCollageActivity.puzzleLayout)
            loadImages(pickedImages)
            hideAnimated(binding.collagePuzzleLise.layoutPuzzleList)
        }
    }

    /**
     * Mirrors onMultiPicked, but reads one string under the same key and passes it straight to
     * loadImage.
     */
    private fun onSinglePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                try {
                    if (result.data!!.hasExtra("KEY_DATA_RESULT")) {
                        val pickedImage = result.data!!
                            .getStringExtra("KEY_DATA_RESULT")
                        if (pickedImage != null) {
                            loadImage(pickedImage)
                        } else {
                            Toast.makeText(
                                this@CollageActivity,
                                R.string.toast_cannot_retrieve_selected_image,
                                Toast.LENGTH_SHORT
                            ).show()
                            AppLogger.log(
                                "photo_picker_collage",
                                "Photo picker KEY_DATA_RESULT_LIST not retrieve at Collage"
                            )
                        }
                    } else {
                        Toast.makeText(
                            this@CollageActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                        AppLogger.log(
                            "photo_picker_collage",
                            "Photo picker KEY_DATA_RESULT not retrieve at Collage"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@CollageActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                    AppLogger.log(
                        "photo_picker_collage",
                        "Photo picker response null at Collage : ${e.message}"
                    )
                }
            } else {
                Toast.makeText(
                    this@CollageActivity,
                    R.string.toast_cannot_retrieve_selected_image,
                    Toast.LENGTH_SHORT
                ).show()
                AppLogger.log("photo_picker_collage", "Photo picker response null at Collage")
            }
        }
    }

    /**
     * Starts one background decode per path, with pieceSize as the required width and height. Each
     * result is written to its own temp file and then reloaded through ImageLoader, so that
     * PuzzleImageLoadListener can add it to cView. The listener built for the last index adds the
     * placeholders and closes the dialog.
     */
    private fun loadImages(pickedImages: ArrayList<String>) {
        showProgressMessage("Load Image ...")

        for (i in pickedImages.indices) {
            val sourceUri = AppUtils.toUri(pickedImages[i])
            val uCropDirectory = ImageStorage.getStorageDir(applicationContext)
            // The index suffix keeps the names apart when several iterations read the same
            // millisecond, for example temp_<millis>_0.jpg and temp_<millis>_1.jpg.
            val uCropSource = "temp_${System.currentTimeMillis()}_${i}.jpg"
            val saveUri = Uri.fromFile(File(uCropDirectory, uCropSource))

            BitmapLoadUtils.decodeBitmapInBackground(
                applicationContext,
                sourceUri,
                saveUri,
                pieceSize,
                pieceSize,
                object : BitmapLoadCallback {
                    override fun onBitmapLoaded(
                        bitmap: Bitmap,
                        exifInfo: ExifInfo,
                        imageInputPath: String,
                        imageOutputPath: String?
                    ) {
                        // The !! throws if the callback passes no output path. The decoded bitmap
                        // is written to that file before ImageLoader reads it.
                        val outputImagePath = imageOutputPath!!
                        val destinationBitmap = File(outputImagePath)
                        ImageStorage.saveBitmap(destinationBitmap, bitmap)

                        // The listener receives the decoded bitmap, the list and this index, and
                        // uses the bitmap instead of what ImageLoader returns.
                        ImageLoader
                            .getInstance()
                            .loadImage(Uri.fromFile(File(outputImagePath)).toString(),
                                applicationClass.getDisplayOptions(),
                                PuzzleImageLoadListener(
                                    this@CollageActivity,
                                    bitmap,
                                    pickedImages,
                                    i
                                )
                            )
                    }

                    // A failed decode is only logged, and no piece is added for this index.
                    override fun onFailure(e: Exception) {
                        val message = "ucrop copy and save image at Collage : ${e.message}"
                        AppLogger.log("photo_picker_collage", message)
                    }

                    override fun onStart() {}
                }
            )
        }
    }

    /**
     * This is the single-image path for a tapped piece. It decodes to one temp file, saves the
     * bitmap there and reloads it, and PuzzlePieceLoadListener then passes the bitmap and the file
     * path to cView.
     */
    private fun loadImage(pickedImage: String) {
        showProgressMessage("Load Image ...")
        val destinationPath = ImageStorage.getStorageDir(applicationContext)
        val destinationFileName = "temp_${System.currentTimeMillis()}.jpg"
        val saveUri = Uri.fromFile(File(destinationPath, destinationFileName))

        BitmapLoadUtils.decodeBitmapInBackground(
            applicationContext,
            AppUtils.toUri(pickedImage),
            saveUri,
            pieceSize,
            pieceSize,
            object : BitmapLoadCallback {
                override fun onBitmapLoaded(
                    bitmap: Bitmap,
                    exifInfo: ExifInfo,
                    imageInputPath: String,
                    imageOutputPath: String?
                ) {
                    ImageStorage.saveBitmap(File(imageOutputPath!!), bitmap)
                    ImageLoader.getInstance()
                        .loadImage(
                            Uri.fromFile(File(imageOutputPath)).toString(),
                            applicationClass.getDisplayOptions(),
                            PuzzlePieceLoadListener(this@CollageActivity, bitmap, imageOutputPath)
                        )
                }

                override fun onFailure(e: Exception) {
                    AppLogger.log("photo_picker_collage", "ucrop copy and save image at Collage : ${e.message}")
                    // Uses runOnUiThread because the dialog and the toast touch views, and this
                    // callback comes from the background decode.
                    runOnUiThread {
                        dismissProgressDialog()
                        Toast.makeText(
                            this@CollageActivity,
                            R.string.toast_cannot_retrieve_selected_image,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onStart() {}
            }
        )
    }

    /**
     * Offers two save targets. btnSaveToApp runs SaveImageTask(false), which writes to app storage
     * and opens the grid editor. btnSaveToGallery runs SaveImageTask(true) and opens the preview.
     * Both first close the color picker.
     */
    private fun showSourceSheet() {
        val sourceSheet =
            BottomSheetBinding.inflate(layoutInflater)
        val dialogBottomSheet = BottomSheetDialog(this, R.style.ThemeOverlay_MyTheme_BottomSheetDialog)
        dialogBottomSheet.setContentView(sourceSheet.root)
        sourceSheet.btnSaveToApp.setOnClickListener {
            dialogBottomSheet.dismiss()
            hideAnimated(binding.colorPicker.layoutColorPicker)
            SaveImageTask(false).execute()
        }
        sourceSheet.btnSaveToGallery.setOnClickListener {
            dialogBottomSheet.dismiss()
            hideAnimated(binding.colorPicker.layoutColorPicker)
            SaveImageTask(true).execute()
        }
        sourceSheet.btnCancel.setOnClickListener { dialogBottomSheet.dismiss() }
        dialogBottomSheet.show()
    }

    /**
     * This is internal so both load listeners can call it. The isShowing check lets it run after
     * the user has cancelled the dialog or when nothing is loading.
     */
    internal fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    // region listeners

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 102 leads anywhere: it reopens the multi picker using the pieceCount
        // stored by the earlier layout click.
        if (requestCode == 102) {
            openMultiPicker()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // EasyPermissions reports a permanent denial when the user chose not to be asked again,
        // and only then does the settings dialog appear. A plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .build()
                    .show()
        }
    }

    /**
     * If the color picker is open, back closes it and keeps the screen. Otherwise it requests
     * garbage collection and finishes.
     */
    override fun onBackPressed() {
        if (binding.colorPicker.layoutColorPicker.visibility == View.VISIBLE) {
            hideAnimated(binding.colorPicker.layoutColorPicker)
            return
        }

        System.gc()
        Runtime.getRuntime().gc()
        finish()
    }

    /**
     * Stores the layout and sets pieceCount from its k() before the picker opens. The layout is
     * applied to cView only once images come back.
     */
    override fun onItemClick(puzzleLayout: PuzzleLayout, position: Int) {
        this.puzzleLayout = puzzleLayout
        this.pieceCount = puzzleLayout.k()
        openMultiPicker()
    }

    /**
     * Called by the color picker view. It applies the color to the background at once and records
     * it, so reopening the picker starts from it.
     */
    override fun onColorChanged(color: Int, colorHex: String?) {
        binding.cView.setBackgroundColor(color)
        selectedColor = color
    }

    override fun onFilterClick(position: Int, filter: String) {
        binding.rvColors.t1(position)
        binding.cView.N(position, filter)
    }

    /**
     * Every tab first clears the slider mode and hides both the slider and the bottom list, so
     * only the branch taken shows anything. COLOR and FILTER swap adapters on the one rvColors
     * list. RADIUS and PADDING reuse the one slider, preset from cView's current value.
     */
    override fun onTabClick(overlay: ImageStorage.EditorTab, position: Int) {
        currentMode = 0
        binding.rlSlider.visibility = View.INVISIBLE
        binding.rvColors.visibility = View.INVISIBLE

        when (overlay) {

            ImageStorage.EditorTab.COLOR -> {
                binding.rvColors.adapter = colorAdapter
                binding.rvColors.t1(colorAdapter.getSelectedPosition())
                binding.rvColors.invalidate()
                binding.rvColors.visibility = View.VISIBLE
            }

            ImageStorage.EditorTab.ROTATE -> {
                // M(90f) runs only when C() returns true; otherwise a toast asks the user to
                // select an image.
                if (binding.cView.C()) {
                    binding.cView.M(90f)
                } else {
                    Toast.makeText(this, "select image", Toast.LENGTH_SHORT).show()
                }
            }

            ImageStorage.EditorTab.RADIUS -> {
                currentMode = modeRadius
                binding.rlSlider.visibility = View.VISIBLE
                binding.tvSliderValue.text = getString(R.string.txt_corner)
                // Setting progress here calls onProgressChanged with fromUser false, which
                // SeekBarListener ignores, so cView is not changed again.
                binding.seekBar.progress = binding.cView.pieceRadian.toInt()
            }

            ImageStorage.EditorTab.PADDING -> {
                currentMode = modePadding
                binding.rlSlider.visibility = View.VISIBLE
                binding.tvSliderValue.text = getString(R.string.txt_spacing)
                binding.seekBar.progress = binding.cView.piecePadding.toInt()
            }

            ImageStorage.EditorTab.FILTER -> {
                binding.rvColors.adapter = imageFilterAdapter
                binding.rvColors.t1(imageFilterAdapter.getSelectedPosition())
                binding.rvColors.invalidate()
                binding.rvColors.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Forwarding the result lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The dialog is dismissed before super so its window is not left attached to a destroyed
     * activity.
     */
    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Handles the back and next buttons wired in setupEditor; a null view or any other id is
     * ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.imageViewBackCollage -> {
                    onBackPressed()
                }

                R.id.textViewNextCollage -> {
                    showSourceSheet()
                }
            }
        }
    }

    // endregion

    private inner class OnItemSelectedListener : ColorAdapter.OnColorClickListener {
        /**
         * The "picker" entry opens the color picker preset to selectedColor. Any other entry takes
         * its color from colorAdapter by position, stores it and applies it to the background.
         */
        override fun onColorClick(position: Int, color: String) {
            if (color.contentEquals("picker")) {
                showAnimated(binding.colorPicker.layoutColorPicker)
                binding.colorPicker.colorPicker.setColor(selectedColor, false)
            } else {
                binding.rvColors.t1(position)
                selectedColor = colorAdapter.getColor(position)
                binding.cView.setBackgroundColor(selectedColor)
            }
        }
    }

    /**
     * Routes user drags by currentMode. Rotate maps progress onto 0 to 45 through
     * AppUtils.mapProgress, radius and padding pass the raw progress as a float, and the filter
     * mode pads the view on all sides before K and a redraw.
     */
    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The fromUser check keeps progress values set in code by onTabClick from being
            // applied back to cView.
            if (fromUser) {
                when (currentMode) {
                    modeRotate -> binding.cView.M(AppUtils.mapProgress(progress, 0f, 45f))

                    modeRadius -> binding.cView.setPieceRadian(progress.toFloat())

                    modePadding -> binding.cView.setPiecePadding(progress.toFloat())

                    modeFilter -> {
                        binding.cView.setPadding(progress, progress, progress, progress)
                        binding.cView.K()
                        binding.cView.invalidate()
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * These are property initializers, so they run during construction, before the activity
     * reaches STARTED, which the Activity Result API requires.
     */
    private val multiPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onMultiPicked(result)
    }

    private val singlePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onSinglePicked(result)
    }

    /**
     * isGalleryMode decides both where the image is written and which screen opens afterwards.
     */
    private inner class SaveImageTask(isGalleryMode: Boolean) : BaseAsyncTask<Void?, Void?, String?>() {
        val saveToGallery: Boolean = isGalleryMode

        /**
         * Shows the dialog, then calls p on cView and redraws it before the render in
         * doInBackground.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressMessage("Save Image ...")
            binding.cView.p()
            binding.cView.invalidate()
        }

        /**
         * Draws the result of cView.s(3072, 3072) onto a new ARGB_8888 bitmap. Each such bitmap
         * takes 3072 × 3072 × 4 = 37,748,736 bytes, about 36 MiB, and both exist until tmpBitmap
         * is recycled. Any Exception gives null instead of a path.
         */
        override fun doInBackground(vararg params: Void?): String? {
            return try {
                val newBitmap = Bitmap.createBitmap(3072, 3072, Bitmap.Config.ARGB_8888)
                val tmpBitmap = binding.cView.s(3072, 3072)
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(tmpBitmap, 0f, 0f, null)
                tmpBitmap.recycle()
                var message: String? = null
                // App mode writes a .jpg named by milliseconds into app storage and returns its
                // absolute path. Gallery mode returns whatever GallerySaver.saveImage returns for
                // a title-prefixed .png name.
                if (!saveToGallery) {
                    val targetFile =
                        File(
                            ImageStorage.getStorageDir(applicationContext),
                            "${System.currentTimeMillis()}.jpg"
                        )
                    ImageStorage.saveBitmap(targetFile, newBitmap)
                    message = targetFile.absolutePath
                } else {
                    message =
                        GallerySaver.saveImage(
                            this@CollageActivity,
                            newBitmap,
                            getString(R.string.title),
                            "${getString(R.string.title)}_${System.currentTimeMillis()}.png"
                        )
                }
                newBitmap.recycle()
                message
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Uses runOnUiThread so the toast can be shown from whichever thread calls this.
         */
        fun showSaveError() {
            runOnUiThread {
                Toast.makeText(applicationContext, getString(R.string.problem_save_image), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * After a gallery save, a non-null path opens PreviewActivity. After an app save, it opens
         * GridEditingActivity as a template grid with 3 rows. A null path shows the save error,
         * and in every case the dialog is dismissed and garbage collection is requested.
         */
        override fun onPostExecute(imagePath: String?) {
            super.onPostExecute(imagePath)
            if (imagePath != null) {
                val intent: Intent
                if (saveToGallery) {
                    intent = Intent(this@CollageActivity, PreviewActivity::class.java)
                    intent.putExtra("imagePath", imagePath)
                } else {
                    intent = Intent(this@CollageActivity, GridEditingActivity::class.java)
                    intent.putExtra("image_path", imagePath)
                    intent.putExtra("actionType", ImageStorage.ActionType.GRID.toString())
                    intent.putExtra("numRows", 3)
                    intent.putExtra("isTemplate", true)
                }
                startActivity(intent)
            } else {
                showSaveError()
            }
            dismissProgressDialog()
            System.gc()
            Runtime.getRuntime().gc()
        }
    }
}
