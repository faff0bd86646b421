/*
 * Builds a photo collage in a puzzle view. The user picks a layout from a grid list, and the
 * activity then asks the picker for that many gallery images. It loads them off the main thread
 * into the pieces, and tabs then adjust rotation, corner radius, spacing, background color and
 * filters. Four result launchers registered at construction route each returning screen into its
 * handler, and onDestroy nulls them so later launch calls are skipped. Saving renders the puzzle
 * view at a fixed large size in a background task, either as one PNG handed to a grid editor or
 * preview screen, or as nine row-major tiles plus the full image. Shared fields such as
 * imageCount, selectedTab, selectedAction and selectedColor tie the layout choice, slider and
 * color picker together.
 */
package com.welmero.instagrids.collage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import circle.CirclePuzzle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.color.ColorPickerViewKt
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.editGrid.ImageFilterAdapter
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.welmero.instagrids.support.view.recycler.CenterLayoutManager
import com.xiaopo.flying.puzzle.PuzzleLayout
import adapters.ColorAdapter
import databinding.CollagePuzzleBinding
import databinding.ColorPickerBinding
import databinding.ExportOptionsBinding
import databinding.MainBinding
import dialog.AlertDialogBuilder
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import layouts.PuzzleLayoutsProvider
import permissions.PermissionHelper
import pub.devrel.easypermissions.AppSettingsDialog
import rect.RectPuzzle
import utils.AsyncTaskBase
import utils.DeviceUtils
import utils.EditTab
import utils.GridType
import utils.ImageSaver
import utils.PreviewLauncher
import utils.TaskStatus
import utils.clamp
import utils.dpToPx
import utils.drawableToBitmap
import utils.fadeIn
import utils.getAccentColor
import utils.getNavigationColor
import utils.getScreenSize
import utils.recycle
import utils.saveBitmap
import utils.saveBitmapPng
import utils.launch
import utils.save
import views.hide
import views.show

/**
 * Implements the callbacks of the puzzle list, permission helper, filter list, tab list and color
 * picker, so each of them reports straight back into this activity.
 */
class CollageActivity : BaseActivity(),
    PuzzleAdapter.Callback,
    PermissionHelper.Callback,
    ImageFilterAdapter.Callback, TabAdapter.Callback, ColorPickerViewKt.OnColorChangedListener {

    /**
     * Lazy, so the layout is inflated on first access in onCreate. The two sub-bindings below
     * attach to views inside this same root.
     */
    private val binding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate with bind(binding.root), so reading either sub-binding before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var collagePuzzleBinding: CollagePuzzleBinding
    private lateinit var colorPickerBinding: ColorPickerBinding

    private lateinit var puzzleAdapter: PuzzleAdapter
    private lateinit var tabAdapter: TabAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter

    private lateinit var application: ApplicationClass
    /**
     * Last bottom system-bar inset seen by applyInsets. It is reused as the bottom padding of the
     * export sheet, which is inflated outside that listener, and it stays 0 until the first inset
     * pass.
     */
    private var bottomInset: Int = 0
    /**
     * Null until a layout is picked. While it is null, loadSelectedImages does nothing at all, so
     * images only load after onPuzzleLayoutSelected.
     */
    private var puzzleLayout: PuzzleLayout? = null
    /**
     * Selects which property the slider edits. It is reset to 0 on every tab tap, and 0 matches
     * none of the AC_ values, so slider moves are ignored until RADIUS or PADDING sets it.
     */
    private var selectedAction = 0
    private val AC_ROTATE = 1
    private val AC_RADIUS = 2
    private val AC_PADDING = 4
    private val AC_BORDER = 3

    private var puzzleParam: Int = 0
    /**
     * Number of images the current layout asks for, taken from the layout's k(). It sizes the
     * picker request and decides how many placeholder pieces follow the loaded images.
     */
    private var imageCount: Int = 0
    /**
     * Row count of the exported tile grid, with columns fixed at 3, so tiles total 3 × 3 = 9. It
     * is also passed to PreviewLauncher.launch.
     */
    private val defaultGridSize = 3
    /**
     * Opaque black seeds the color picker until a color is chosen.
     */
    private var selectedColor: Int = Color.BLACK
    /**
     * First value returned by getScreenSize(). Every loaded image is requested at thumbSize by
     * thumbSize, and the filter-preview snapshot is drawn into a square of that size.
     */
    private var thumbSize: Int = 0
    /**
     * Limits the interstitial shown on image load to once per activity instance. The save flows
     * call showInterstitialAd on their own.
     */
    private var interstitialShown = false

    /**
     * Held so that a new save can cancel one still RUNNING, and so the progress dialog's cancel
     * handler can reach the task.
     */
    private var saveCollageTask: SaveCollageTask? = null
    private var saveExportTask: SaveExportTask? = null

    /**
     * Starts as NONE, so the first real tab tap always runs the panel animation.
     */
    private var selectedTab = EditTab.NONE
    /**
     * Nullable so onDestroy can drop them. Every launch site uses ?. and skips the launch once
     * they are null.
     */
    private var multiImagePickLauncher: ActivityResultLauncher<Intent>? = null
    private var singleImagePickLauncher: ActivityResultLauncher<Intent>? = null
    private var exportLauncher: ActivityResultLauncher<Intent>? = null
    private var previewLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Throws ClassCastException if the application object is not ApplicationClass. It must run
     * before any image load, because the tasks read thumbSize.
     */
    private fun bindApplication() {
        application = getApplication() as ApplicationClass
        thumbSize = getScreenSize()[0]
    }

    /**
     * Registration happens at construction because registerForActivityResult must be called before
     * the activity reaches STARTED. Each lambda forwards its ActivityResult to exactly one
     * handler.
     */
    init {
        multiImagePickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onMultiImagesResult(it)
            }
        singleImagePickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSingleImageResult(it)
            }
        exportLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onExportResult(it)
            }
        previewLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSaveFinished(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so applyInsets pads the toolbar, main layout,
        // puzzle list and color picker by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // Both sub-bindings look up views inside the already inflated root, so setContentView must
        // come first.
        collagePuzzleBinding = CollagePuzzleBinding.bind(binding.root)
        colorPickerBinding = ColorPickerBinding.bind(binding.root)

        adjustInset()
        bindApplication()
        setupToolbar()
        setupPuzzleViews()
        setupPuzzleList()

        initInterstitialAds()
    }

    override fun onDestroy() {
        // Dismisses any progress dialog before the window goes away. Nulling the launchers makes
        // later task callbacks skip their launch calls.
        hideProgressDialog()
        multiImagePickLauncher = null
        singleImagePickLauncher = null
        exportLauncher = null
        previewLauncher = null
        super.onDestroy()
    }

    /**
     * Consumes every menu item, but only the home arrow does anything; it goes through the same
     * exit path as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // PermissionHelper receives this activity as its callback and answers through
        // onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onResult(requestCode, permissions, grantResults, this)
    }

    private fun setupPuzzleViews() {
        // ConstraintLayout dimensionRatio is width:height, so tablets get a 4:5 portrait frame
        // (0.8) and phones a square. This matches the export sizes 3240×4050, where 3240/4050 =
        // 0.8, and 3072×3072.
        binding.layoutPuzzle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = if (DeviceUtils.isTablet(this@CollageActivity)) "0.8" else "1.0"
        }

        // Labels slider values as whole numbers; for example, 12.6 is shown as 13.
        binding.sliderPuzzle.setLabelFormatter { value: Float -> value.roundToInt().toString() }
        binding.sliderPuzzle.addOnChangeListener(SliderChangeListener())
        // Opens the export sheet, whose two options start SaveExportTask with share set to false
        // or true.
        binding.textViewNextCollage.setOnClickListener { showSaveOptionsSheet() }

        tabAdapter = TabAdapter(applicationContext, this)
        binding.rvTabs.apply {
            layoutManager =
                CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
            // Removing the item animator means rebinding a selected item redraws it in place
            // without change animations.
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }
        colorAdapter = ColorAdapter(applicationContext, false, ColorSelectListener())
        binding.recyclerViewColorCollage.apply {
            layoutManager =
                CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
            // Index 2 is both the preselected entry and the source of the initial background color
            // set below, so the two stay in step. The list stays INVISIBLE until the COLOR or
            // FILTER tab shows it.
            colorAdapter.setSelectedPosition(2)
            visibility = View.INVISIBLE
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }

        binding.puzzleView.apply {
            setTouchEnable(true)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(6)
            setLineColor(Color.BLACK)
            setSelectedLineColor(applicationContext.getAccentColor())
            setHandleBarColor(applicationContext.getAccentColor())
            // The initial piece padding here, and the radius, are read back into the slider when
            // the PADDING or RADIUS tab opens.
            setPiecePadding(20f)
            setAnimateDuration(300)
            setBackgroundColor(colorAdapter.getColor(2))
            // Tapping a piece opens the picker for exactly one image. The result returns through
            // onSingleImageResult and LoadPickedImageTask.
            setOnPieceSelectedListener { _, _ -> singleImagePickLauncher?.let { openPhotoPicker(1, it) } }
            K()
        }

        // The picker sheet is fixed at 200 dp tall and starts hidden. It is opened by the "picker"
        // color entry and closed by its button or by back.
        colorPickerBinding.layoutColorPicker.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            height = dpToPx(200)
        }
        colorPickerBinding.layoutColorPicker.hide()
        colorPickerBinding.colorPickerView.setOnColorChangedListener(this)
        colorPickerBinding.buttonClose.setOnClickListener { colorPickerBinding.layoutColorPicker.hide() }

        // Created here, but it only gets a source image once saveCollageToCache has written a
        // snapshot.
        imageFilterAdapter = ImageFilterAdapter(applicationContext, this)
    }

    private fun setupPuzzleList() {
        // Shows three columns of layout thumbnails from PuzzleLayoutsProvider. A tap reaches
        // onPuzzleLayoutSelected, and the list is hidden again once the gallery images have
        // loaded.
        puzzleAdapter = PuzzleAdapter(this)
        collagePuzzleBinding.rvPuzzleList.apply {
            layoutManager = GridLayoutManager(
                applicationContext,
                3
            )
            adapter = puzzleAdapter
            puzzleAdapter.setItems(PuzzleLayoutsProvider.getAll())
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }
        collagePuzzleBinding.rvPuzzleList.show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The preview icon starts onNextClick. It stays hidden until LoadGalleryImagesTask has
        // finished.
        binding.imageViewPreview.setOnClickListener(::onNextClick)
    }

    // Save Collage into File
    private fun onNextClick(view: View) {
        // Calls o() and invalidates, then posts the snapshot so layoutPuzzle is drawn after the
        // next layout pass at its measured size. A zero measured width or height would make
        // createBitmap throw.
        lifecycleScope.launch {
            binding.puzzleView.o()
            binding.puzzleView.invalidate()
            binding.layoutPuzzle.post {
                val b: Bitmap =
                    createBitmap(
                        binding.layoutPuzzle.measuredWidth,
                        binding.layoutPuzzle.measuredHeight
                    )
                val canvas = Canvas(b)
                binding.layoutPuzzle.draw(canvas)
                // The JPEG goes to cacheDir with a millisecond timestamp, so repeated taps get
                // distinct names. If saveBitmap returns null, the launch is skipped.
                val resultPath: File? = File(
                    cacheDir,
                    "temp_grid_edit_gallery_" + System.currentTimeMillis() + ".jpg"
                ).saveBitmap(b, true)
                if (resultPath != null) {
                    // Passes the image URI, defaultGridSize and exportLauncher, so a RESULT_OK
                    // from that screen reaches onExportResult and starts SaveCollageTask.
                    PreviewLauncher.launch(
                        this@CollageActivity, binding.layoutPuzzle, InstagramPreviewActivity(),
                        Uri.fromFile(resultPath).toString(),
                        defaultGridSize, false, true, exportLauncher
                    )
                }
                recycle()
            }
        }

    }

    // Handle if user already selected images from the gallery
    private fun onMultiImagesResult(result: ActivityResult) {
        // Only RESULT_OK is handled, so a cancelled picker shows nothing. An OK result with a
        // missing or empty KEY_LIST_RESULT list shows the toast.
        if (result.resultCode == RESULT_OK) {
            if (result.data != null && result.data?.hasExtra("KEY_LIST_RESULT") == true) {
                // API 33 and up use the typed getParcelableArrayListExtra overload; older versions
                // fall back to the untyped one.
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    result.data?.getParcelableArrayListExtra(
                        "KEY_LIST_RESULT",
                        MediaStoreImage::class.java
                    )
                else
                    result.data?.getParcelableArrayListExtra<MediaStoreImage>("KEY_LIST_RESULT")

                if (list != null && list.size > 0) {
                    loadSelectedImages(list)
                    return
                }
            }
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
        }
    }

    // Handle the image picked for the selected puzzle piece
    private fun onSingleImageResult(result: ActivityResult) {
        // Follows the same rules as onMultiImagesResult, for a single MediaStoreImage under
        // KEY_DATA_RESULT. A null contentUri also falls through to the toast.
        if (result.resultCode == RESULT_OK) {
            if (result.data != null && result.data?.hasExtra("KEY_DATA_RESULT") == true) {
                val mediaStoreImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    result.data?.getParcelableExtra(
                        "KEY_DATA_RESULT",
                        MediaStoreImage::class.java
                    )
                else
                    result.data?.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")

                if (mediaStoreImage != null) {
                    val uri: Uri? = mediaStoreImage.contentUri
                    if (uri != null) {
                        LoadPickedImageTask().execute(uri)
                        return
                    }
                }
            }
            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A RESULT_OK from the grid editor or preview screen finishes this activity with RESULT_OK as
     * well, which passes success on to its caller.
     */
    private fun onSaveFinished(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onExportResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Reached after the preview started by onNextClick returns OK. A still RUNNING collage
            // save is asked to cancel before a fresh task replaces the reference.
            if (saveCollageTask?.status == TaskStatus.RUNNING) {
                saveCollageTask?.cancel(true)
            }
            saveCollageTask = SaveCollageTask()
            saveCollageTask!!.execute()
        }
    }

    private fun showSaveOptionsSheet() {
        val ui = ExportOptionsBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(this, R.style.Theme_GridPost_App_BottomSheetDialog)
        sheet.setContentView(ui.root)
        // Uses the bottomInset stored by applyInsets, so the sheet's buttons clear the navigation
        // bar.
        ui.root.setPadding(
            ui.root.paddingLeft,
            ui.root.paddingTop,
            ui.root.paddingRight,
            bottomInset
        )
        ui.textViewGrids.fadeIn()
        ui.textViewShare.fadeIn()
        ui.textViewCancel.fadeIn()
        ui.textViewGrids.setOnClickListener { onSaveGrids(sheet, it) }
        ui.textViewShare.setOnClickListener { onSaveShare(sheet, it) }
        ui.textViewCancel.setOnClickListener { sheet.dismiss() }
        sheet.show()
    }

    /**
     * With share false, SaveExportTask writes a cache PNG and opens GridEditingActivity. Any
     * export still running is asked to cancel first.
     */
    private fun onSaveGrids(sheet: BottomSheetDialog, it: View) {
        sheet.dismiss()
        colorPickerBinding.layoutColorPicker.hide()
        if (saveExportTask?.status == TaskStatus.RUNNING) {
            saveExportTask?.cancel(true)
        }
        saveExportTask = SaveExportTask(false)
        saveExportTask!!.execute()
    }

    /**
     * With share true, the PNG is stored through ImageSaver.save and PreviewActivity opens with
     * its path.
     */
    private fun onSaveShare(sheet: BottomSheetDialog, it: View) {
        sheet.dismiss()
        colorPickerBinding.layoutColorPicker.hide()
        if (saveExportTask?.status == TaskStatus.RUNNING) {
            saveExportTask?.cancel(true)
        }
        saveExportTask = SaveExportTask(true)
        saveExportTask!!.execute()
    }

    // Running in Background to Load Selected Images into an Grid
    private fun loadSelectedImages(list: ArrayList<MediaStoreImage>) {
        // The interstitial is shown on the first load only, because interstitialShown stays true
        // for the life of this activity.
        if (!interstitialShown) {
            interstitialShown = true
            showInterstitialAd()
        }
        // With no layout chosen, nothing happens, not even the progress dialog. Otherwise the
        // layout is applied to the view before the loading task starts.
        puzzleLayout?.let {
            binding.puzzleView.setPuzzleLayout(it)
            showProgressDialog(getString(R.string.load_image))
            LoadGalleryImagesTask().execute(list)
        }
    }

    private fun saveCollageToCache() {
        // Runs on the main thread through lifecycleScope. It draws layoutPuzzle into a thumbSize
        // square and hands the cached JPEG to imageFilterAdapter as its source image.
        lifecycleScope.launch {
            val b: Bitmap = createBitmap(thumbSize, thumbSize)
            val canvas = Canvas(b)
            binding.layoutPuzzle.draw(canvas)
            val resultPath: File? = File(
                cacheDir,
                "temp_collage_" + System.currentTimeMillis() + ".jpg"
            ).saveBitmap(b, true)
            if (resultPath != null) {
                imageFilterAdapter.setSourceImage(Uri.fromFile(resultPath))
            }
            recycle()
        }
    }

    override fun onFilterSelected(position: Int, filterString: String) {
        // Filters share recyclerViewColorCollage with the color list, so this scroll acts on
        // whichever adapter is attached. The position and filter string then go to N().
        binding.recyclerViewColorCollage.smoothScrollToPosition(position)
        binding.puzzleView.N(position, filterString)
    }


    /**
     * Picker changes update both the view and selectedColor, so reopening the picker starts from
     * the last color.
     */
    override fun onColorChanged(newColor: Int, colorString: String) {
        binding.puzzleView.setBackgroundColor(newColor)
        selectedColor = newColor
    }

    override fun onTabSelected(tab: EditTab, position: Int) {
        // Cleared first, so the slider stays idle unless RADIUS or PADDING sets it again below.
        selectedAction = 0
        when (tab) {
            // Rotation runs before the same-tab check, so each tap on ROTATE rotates by 90 again.
            // It needs B() to return true; otherwise a toast asks the user to select an image.
            EditTab.ROTATE -> {
                if (binding.puzzleView.B()) {
                    binding.puzzleView.M(90f)
                } else {
                    Toast.makeText(this, getString(R.string.please_select_image), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> {}
        }
        // Re-tapping the current tab stops here and leaves the panel as it is.
        if (selectedTab == tab) {
            return
        }
        selectedTab = tab

        // The slide distance is 150 dp, and each half lasts 130 * 2 = 260 ms.
        val padding = dpToPx(150)
        val fadeOut =
            ObjectAnimator.ofFloat(
                binding.layoutBottomPanel,
                View.TRANSLATION_Y,
                0f,
                padding.toFloat()
            )
                .setDuration(130 * 2)
        val fadeIn =
            ObjectAnimator.ofFloat(
                binding.layoutBottomPanel,
                View.TRANSLATION_Y,
                padding.toFloat(),
                0f
            )
                .setDuration(130 * 2)

        // Both animators are added with play() and so start together, but fadeIn waits 260 ms. The
        // result is a down-then-up slide of about 520 ms in total.
        fadeIn.startDelay = 130 * 2
        fadeOut.interpolator = AccelerateDecelerateInterpolator()
        fadeIn.interpolator = AccelerateDecelerateInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.play(fadeOut)
        animatorSet.play(fadeIn)
        animatorSet.start()
        // Panel contents are swapped when fadeIn starts: all four views are hidden first, then the
        // chosen tab's views are shown. Tabs not listed, ROTATE included, leave the whole bottom
        // panel INVISIBLE.
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.layoutBottomPanel.visibility = View.INVISIBLE
                binding.layoutGroup.visibility = View.INVISIBLE
                binding.recyclerViewColorCollage.visibility = View.INVISIBLE
                binding.textViewValue.visibility = View.INVISIBLE
                when (tab) {
                    EditTab.COLOR -> {
                        binding.layoutBottomPanel.visibility = View.VISIBLE
                        binding.textViewValue.visibility = View.VISIBLE
                        binding.recyclerViewColorCollage.apply {
                            adapter = colorAdapter
                            smoothScrollToPosition(colorAdapter.getSelectedPosition())
                            invalidate()
                            visibility = View.VISIBLE
                        }
                        // The shared list is 80 dp tall for colors but MATCH_PARENT for filters.
                        binding.recyclerViewColorCollage.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = dpToPx(80)
                        }
                    }

                    EditTab.FILTER -> {
                        binding.layoutBottomPanel.visibility = View.VISIBLE
                        binding.textViewValue.visibility = View.VISIBLE
                        binding.recyclerViewColorCollage.apply {
                            adapter = imageFilterAdapter
                            smoothScrollToPosition(imageFilterAdapter.getSelectedPosition())
                            invalidate()
                            visibility = View.VISIBLE
                        }
                        binding.recyclerViewColorCollage.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }

                    EditTab.RADIUS -> {
                        selectedAction = AC_RADIUS
                        binding.layoutBottomPanel.visibility = View.VISIBLE
                        binding.textViewValue.visibility = View.VISIBLE
                        binding.layoutGroup.visibility = View.VISIBLE
                        binding.labelText.text = getString(R.string.txt_corner)
                        // Seeds the slider from the view's current radius. The listener ignores
                        // this non-user change.
                        binding.sliderPuzzle.value = binding.puzzleView.pieceRadian
                    }

                    EditTab.PADDING -> {
                        selectedAction = AC_PADDING
                        binding.layoutBottomPanel.visibility = View.VISIBLE
                        binding.textViewValue.visibility = View.VISIBLE
                        binding.layoutGroup.visibility = View.VISIBLE
                        binding.labelText.text = getString(R.string.txt_spacing)
                        binding.sliderPuzzle.value = binding.puzzleView.piecePadding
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

    override fun onPuzzleLayoutSelected(puzzleLayout: PuzzleLayout) {
        this.puzzleLayout = puzzleLayout
        // Any layout that is not a RectPuzzle is cast to CirclePuzzle, so any other PuzzleLayout
        // type would throw ClassCastException here.
        imageCount = puzzleLayout.k()
        puzzleParam = if (puzzleLayout is RectPuzzle) {
            puzzleLayout.getPuzzleParam()
        } else {
            (puzzleLayout as CirclePuzzle).getPuzzleParam()
        }
        // Asks for imageCount images; the result comes back through onMultiImagesResult.
        multiImagePickLauncher?.let { openPhotoPicker(imageCount, it) }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Only a permanent denial leads to the EasyPermissions settings dialog. An ordinary denial
        // does nothing.
        if (PermissionHelper.somePermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // Only request code 258 reopens the picker, and it uses the imageCount of the last chosen
        // layout.
        if (requestCode == 258) {
            multiImagePickLauncher?.let { openPhotoPicker(imageCount, it) }
        }
    }

    private fun adjustInset() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsets)
        window?.navigationBarColor = getNavigationColor()
    }

    /**
     * Stores the bottom inset for later sheets and pads each edge area by hand. For example, with
     * a 48 px navigation bar, the main layout, puzzle list and picker each get 48 px of bottom
     * padding. Returning CONSUMED stops the insets from reaching child views.
     */
    private fun applyInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        bottomInset = insets.bottom
        binding.appBarLayout.updatePadding(
            top = insets.top,
        )
        binding.layoutMainCollage.updatePadding(
            bottom = insets.bottom,
        )
        collagePuzzleBinding.rvPuzzleList.updatePadding(
            bottom = insets.bottom,
        )
        colorPickerBinding.layoutColorPicker.updatePadding(
            bottom = insets.bottom,
        )

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * @see BaseActivity.exitOnBackPressed
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        // Back first closes a visible color picker and stays on screen. Only a back press with the
        // picker closed recycles and finishes.
        if (colorPickerBinding.layoutColorPicker.isVisible) {
            colorPickerBinding.layoutColorPicker.hide()
            return
        }
        recycle()
        finish()
    }

    /**
     * Loads each picked image on the background thread and posts it to the puzzle view, then posts
     * placeholders for any remaining slots.
     */
    private inner class LoadGalleryImagesTask :
        AsyncTaskBase<ArrayList<MediaStoreImage>, Bitmap, Boolean>() {

        override fun doInBackground(vararg params: ArrayList<MediaStoreImage>?): Boolean {
            val list = params[0]
            if (list != null) {
                for (mediaStoreImage in list) {
                    // Glide's submit().get() blocks until the decode finishes, which is why it
                    // runs in doInBackground. A failed image yields null and is not added.
                    val bitmap = try {
                        Glide.with(applicationContext)
                            .asBitmap()
                            .load(mediaStoreImage.contentUri)
                            .submit(
                                thumbSize,
                                thumbSize
                            )
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    publishBitmaps(bitmap)
                }
                // Control Add Button
                if (imageCount > list.size) {
                    val addBitmap = drawableToBitmap(R.drawable.svg_add_image)
                    val remaining = imageCount - list.size
                    for (i in 0 until remaining) {
                        // Runnables posted from one thread run on the main thread in posting
                        // order, so the placeholders land after the images.
                        runOnUiThread { binding.puzzleView.h(addBitmap, null, "add") }
                    }
                }
            }
            return true
        }

        /**
         * Runs on the main thread: it hides the dialog and the layout list, reveals the next and
         * preview buttons, then snapshots the collage for the filter list.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            hideProgressDialog()
            val rv = collagePuzzleBinding.rvPuzzleList
            rv.hide()
            binding.textViewNextCollage.visibility = View.VISIBLE
            binding.imageViewPreview.visibility = View.VISIBLE
            saveCollageToCache()
        }

        /**
         * Besides calling publishProgress, posts the first bitmap to the main thread. A null
         * bitmap is skipped, and an OutOfMemoryError or exception from g() is printed, not
         * rethrown.
         */
        fun publishBitmaps(vararg values: Bitmap?) {
            publishProgress(*values)
            runOnUiThread {
                val bitmap = values[0]
                if (bitmap != null) {
                    try {
                        binding.puzzleView.g(bitmap)
                    } catch (error: OutOfMemoryError) {
                        error.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Loads one image at thumbSize and passes it, with its URI string, to I() on the main thread.
     * The result reports whether a bitmap was obtained.
     */
    private inner class LoadPickedImageTask : AsyncTaskBase<Uri, Void, Boolean>() {
        override fun doInBackground(vararg params: Uri?): Boolean {
            var bitmap: Bitmap? = null
            params[0]?.let { uri ->
                try {
                    bitmap = Glide.with(applicationContext)
                        .asBitmap()
                        .load(uri)
                        .submit(thumbSize, thumbSize)
                        .get()

                } catch (error: OutOfMemoryError) {
                    error.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bitmap?.let {
                    runOnUiThread { binding.puzzleView.I(it, uri.toString()) }
                }
            }
            return bitmap != null
        }

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.load_image))
        }

        /**
         * On success, the filter source is refreshed from a new snapshot; on false, a toast
         * appears. Either way the progress dialog is hidden.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            result?.let { result ->
                if (result) {
                    saveCollageToCache()
                    hideProgressDialog()
                } else {
                    Toast.makeText(
                        this@CollageActivity,
                        R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            hideProgressDialog()
        }
    }

    /**
     * share picks both where the PNG is stored and which screen opens next; see onPostExecute.
     */
    private inner class SaveExportTask(private val share: Boolean) : AsyncTaskBase<Void, Void, Uri>() {

        override fun doInBackground(vararg params: Void?): Uri? {
            // A task cancelled before it started returns at once.
            if (isCancelled) {
                return null
            }

            return try {
                // Phones render at 3072×3072 and tablets at 3240×4050, matching the 1.0 and 0.8
                // frame ratios set in setupPuzzleViews.
                val targetWidth = if (DeviceUtils.isTablet(this@CollageActivity)) 3240 else 3072
                val targetHeight = if (DeviceUtils.isTablet(this@CollageActivity)) 4050 else 3072
                // At 4 bytes per pixel, the ARGB_8888 default of createBitmap, this is 3072·3072·4
                // ≈ 37.7 MB on phones and 3240·4050·4 ≈ 52.5 MB on tablets. The OutOfMemoryError
                // catch below covers that allocation.
                val resultBitmap = createBitmap(targetWidth, targetHeight)
                // The bitmap from r() is drawn at the origin of resultBitmap and recycled right
                // after, so only resultBitmap is kept.
                val snapshotBitmap = binding.puzzleView.r(targetWidth, targetHeight)
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(snapshotBitmap, 0f, 0f, null)
                snapshotBitmap.recycle()

                // If saving returns null, Uri.fromFile and Uri.parse throw on the null argument,
                // and the catch below turns that into a null result.
                if (!share) {
                    val resultPath: File? = File(
                        cacheDir,
                        "temp_collage_export_" + System.currentTimeMillis() + ".png"
                    ).saveBitmapPng(resultBitmap, true)
                    Uri.fromFile(resultPath)
                } else {
                    val resultPath: String? = ImageSaver.save(
                        this@CollageActivity,
                        resultBitmap,
                        getString(R.string.title),
                        getString(R.string.title) + "_" + System.currentTimeMillis() + ".png",
                        true
                    )
                    Uri.parse(resultPath)
                }

            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
                null

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Shows a progress dialog with onExportCancelled as its cancel handler. It also calls o()
         * and invalidate on the main thread before the background render starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.save_image), ::onExportCancelled)
            binding.puzzleView.o()
            binding.puzzleView.invalidate()
        }

        override fun onPostExecute(saveFilePath: Uri?) {
            super.onPostExecute(saveFilePath)
            // A cancelled task skips both the launch and the error dialog but still hides the
            // progress dialog.
            if (!isCancelled) {
                var success = false
                if (saveFilePath != null) {
                    if (share) {
                        val intent = Intent(this@CollageActivity, PreviewActivity::class.java)
                        intent.putExtra("image_path", saveFilePath.toString())
                        previewLauncher?.launch(intent)
                        showInterstitialAd()
                        success = true
                    } else {
                        val intent = Intent(this@CollageActivity, GridEditingActivity::class.java)
                        intent.putExtra("image_path", saveFilePath.toString())
                        intent.putExtra("actionType", GridType.GRID.toString())
                        intent.putExtra("numRows", 3)
                        intent.putExtra("is_template", true)
                        // In the grid path, success needs a live previewLauncher. Once onDestroy
                        // has nulled it, the error dialog is shown instead unless the activity is
                        // finishing.
                        previewLauncher?.let {
                            it.launch(intent)
                            success = true
                        }
                    }
                }
                // isFinishing keeps the error dialog from being shown on an activity that is
                // closing.
                if (!success && !isFinishing) {
                    val builder = AlertDialogBuilder(
                        this@CollageActivity,
                        R.style.Theme_GridPost_App_MaterialAlertDialog
                    )
                    builder
                        .setMessage(getString(R.string.problem_save_image))
                        .setPositiveButton(
                            getString(R.string.dismiss)
                        ) { positiveDialog: DialogInterface, _: Int ->
                            positiveDialog.dismiss()
                        }
                        .create().show()
                }
            }
            hideProgressDialog()
            recycle()
        }

        /**
         * Acts only while the export is still RUNNING: it cancels the task, clears saveExportTask
         * and shows a toast.
         */
        private fun onExportCancelled(dialog: DialogInterface) {
            val task = saveExportTask
            if (task != null && task.status == TaskStatus.RUNNING) {
                task.cancel(true)
                saveExportTask = null
                Toast.makeText(
                    this@CollageActivity,
                    getString(R.string.export_image_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private inner class SaveCollageTask : AsyncTaskBase<Void, Void, String>() {
        /**
         * Starts as 9 nulls (defaultGridSize * 3) and is replaced by the result of splitIntoTiles.
         * Entries stay null for tiles whose save threw.
         */
        private var files = arrayOfNulls<String>(defaultGridSize * 3)

        override fun doInBackground(vararg params: Void?): String? {
            if (isCancelled) {
                return null
            }

            return try {
                val targetWidth = if (DeviceUtils.isTablet(this@CollageActivity)) 3240 else 3072
                val targetHeight = if (DeviceUtils.isTablet(this@CollageActivity)) 4050 else 3072
                val resultBitmap = createBitmap(targetWidth, targetHeight)
                val snapshotBitmap = binding.puzzleView.r(targetWidth, targetHeight)
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(snapshotBitmap, 0f, 0f, null)
                snapshotBitmap.recycle()

                files = splitIntoTiles(resultBitmap)
                // Checked again after tiling, so a cancel during the nine tile saves also skips
                // saving the full image.
                if (isCancelled) return null

                // The full collage is saved too, and its path becomes the task result. A null
                // result makes onPostExecute show the error dialog.
                val resultPath: String? = ImageSaver.save(
                    this@CollageActivity,
                    resultBitmap,
                    getString(R.string.title),
                    getString(R.string.title) + "_" + System.currentTimeMillis() + ".png",
                    true
                )
                resultPath

            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
                null

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.save_image), ::onSaveCancelled)
            binding.puzzleView.o()
            binding.puzzleView.invalidate()
        }

        override fun onPostExecute(saveFilePath: String?) {
            super.onPostExecute(saveFilePath)
            if (!isCancelled) {
                if (saveFilePath != null) {
                    val intent = Intent(this@CollageActivity, PreviewActivity::class.java)
                    intent.putExtra("image_path", saveFilePath)
                    // PreviewActivity receives both the full image path and the array of tile
                    // paths.
                    intent.putExtra("images", files)
                    previewLauncher?.launch(intent)
                    showInterstitialAd()

                } else if (!isFinishing) {
                    val builder = AlertDialogBuilder(
                        this@CollageActivity,
                        R.style.Theme_GridPost_App_MaterialAlertDialog
                    )
                    builder
                        .setMessage(getString(R.string.problem_save_image))
                        .setPositiveButton(
                            getString(R.string.dismiss)
                        ) { positiveDialog: DialogInterface, _: Int ->
                            positiveDialog.dismiss()
                        }
                        .create().show()
                }
            }
            hideProgressDialog()
            recycle()
        }

        private fun onSaveCancelled(dialog: DialogInterface) {
            val task = saveCollageTask
            if (task != null && task.status == TaskStatus.RUNNING) {
                task.cancel(true)
                saveCollageTask = null
                Toast.makeText(
                    this@CollageActivity,
                    getString(R.string.export_image_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Cuts the bitmap into defaultGridSize rows by 3 columns in row-major order, with k =
         * (i-1)*3 + (j-1). On a phone, 3072/3 = 1024, so tile k = 5 (i = 2, j = 3) starts at x
         * 2048, y 1024; tablets get 1080×1350 tiles. Integer division drops any leftover pixels at
         * the right and bottom.
         */
        fun splitIntoTiles(resultBitmap: Bitmap): Array<String?> {
            val files = arrayOfNulls<String>(defaultGridSize * 3)
            val width = resultBitmap.getWidth() / 3
            val height = resultBitmap.getHeight() / defaultGridSize

            var k = 0
            for (i in 1..defaultGridSize) {
                // Returns the partly filled array as soon as cancellation is seen, checked both
                // between rows and between tiles.
                if (isCancelled) return files
                for (j in 1..3) {
                    if (isCancelled) return files
                    val puzzleBitmap =
                        Bitmap.createBitmap(resultBitmap, (j - 1) * width, (i - 1) * height, width, height)
                    try {
                        val resultPath: String? = ImageSaver.save(
                            this@CollageActivity,
                            puzzleBitmap,
                            getString(R.string.title),
                            getString(R.string.title) + "_" + System.currentTimeMillis() + "_" + k + ".png",
                            true
                        )
                        files[k] = resultPath
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    k++
                }
            }
            return files
        }
    }

    private inner class SliderChangeListener : Slider.OnChangeListener {
        /**
         * Programmatic changes (fromUser false) are ignored, so seeding the slider in
         * onTabSelected does not write back to the view.
         */
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            if (fromUser) {
                if (selectedAction == AC_ROTATE) {
                    binding.puzzleView.M(
                        clamp(
                            value.toInt(),
                            0f, 45f
                        )
                    )
                } else if (selectedAction == AC_RADIUS) {
                    binding.puzzleView.setPieceRadian(value)
                } else if (selectedAction == AC_PADDING) {
                    binding.puzzleView.setPiecePadding(value)
                } else if (selectedAction == AC_BORDER) {
                    // Border mode pads the puzzle view equally on all sides with the rounded
                    // slider value, in pixels; for example, 7.4 gives 7 px on each side. It then
                    // calls K() and invalidates.
                    val p = value.roundToInt()
                    binding.puzzleView.setPadding(p, p, p, p)
                    binding.puzzleView.K()
                    binding.puzzleView.invalidate()
                }
            }
        }
    }

    private inner class ColorSelectListener : ColorAdapter.ColorSelectListener {
        override fun onColorItemSelected(position: Int, color: String) {
            // The "picker" entry opens the custom picker seeded with selectedColor instead of
            // applying a swatch. Any other entry applies its color from colorAdapter directly.
            if (color == "picker") {
                colorPickerBinding.layoutColorPicker.show()
                colorPickerBinding.colorPickerView.setColorAndNotify(selectedColor, false)
            } else {
                binding.recyclerViewColorCollage.smoothScrollToPosition(position)
                selectedColor = colorAdapter.getColor(position)
                binding.puzzleView.setBackgroundColor(selectedColor)
            }
        }
    }
}
