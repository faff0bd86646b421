/*
 * Drives a grid editor screen that fits one image to a grid. readIntentExtras takes the image
 * path, row count and template flag from the launching intent. initCanvasSizes builds the sticker
 * list and picks size tiers from the screen's size in dp. setupCropView loads the image into the
 * crop view. applyGridLayout gives the grid, sticker and crop views one shared rectangle and
 * clears their contents; changeGridRows calls it, asking first when filters or stickers would be
 * lost. loadCroppedBitmap decodes an image in the background and passes it to SaveImageTask to
 * write to disk.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.grid.editor.adapter.BackgroundAdapter
import app.grid.editor.adapter.ColorAdapter
import app.grid.editor.adapter.FilterAdapter
import app.grid.editor.adapter.FilterAdapter2
import app.grid.editor.adapter.FontAdapter
import app.grid.editor.adapter.GridAdapter
import app.grid.editor.adapter.LayerAdapter
import app.grid.editor.adapter.StrokeAdapter
import app.grid.editor.adapter.TabAdapter
import app.grid.editor.data.DataRepository
import app.grid.editor.databinding.EditingBinding
import app.grid.editor.model.SelectableItem
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.AppLogger
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.ImageStorage
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.util.BitmapLoadUtils
import com.yalantis.ucrop.view.TransformImageView
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import kotlin.math.roundToInt

class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    GridAdapter.Listener, TabAdapter.Listener,
    LayerAdapter.Listener, FilterAdapter2.Listener,
    View.OnClickListener, FilterAdapter.Listener,
    FontAdapter.Listener, ColorAdapter.Listener,
    StrokeAdapter.Listener, BackgroundAdapter.Listener,
    ColorPickerViewKt.a {

    /**
     * Created in initCanvasSizes together with applicationClass, so neither is set before that
     * call.
     */
    private var networkApi: DataRepository? = null

    private var applicationClass: ApplicationClass? = null

    private var colorAdapter: ColorAdapter? = null

    private lateinit var tabAdapter: TabAdapter

    private lateinit var tabItemAdapter: GridAdapter

    private lateinit var binding: EditingBinding

    /**
     * Set by initCanvasSizes from the screen size tier: true above 600 dp, false otherwise.
     */
    private var isExporting = false

    /**
     * Read from the "isTemplate" extra; when true, setupCropView turns image rotation off.
     */
    private var isGalleryMode = false

    /**
     * When true, changeGridRows asks before relaying the grid; applyGridLayout clears it after
     * every relayout.
     */
    private var filterChanged = false

    private var hasPendingChange = false

    private val pickImageLauncher: ActivityResultLauncher<Intent>

    private val cropLauncher: ActivityResultLauncher<Intent>

    private var selectedStickerIndex = 0

    private var currentPosition = 0

    private var imagePath: String? = null

    /**
     * Pixel size of the grid last computed by applyGridLayout; the width is always 3 cells and the
     * height is columnCount cells.
     */
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0

    private var containerWidth = 0
    private var containerHeight = 0

    private var gridSpacing = 0

    private var gridBorderWidth = 0

    /**
     * Tier value from initCanvasSizes: 5, 4 or 3, always one more than rowCount.
     */
    private var cropRatio = 0

    /**
     * Number of cell rows in the grid, 3 by default or taken from the "numRows" extra;
     * applyGridLayout multiplies it by the cell size to get the grid height.
     */
    private var columnCount: Int = 3
    private var rowCount: Int = 0

    /**
     * Screen dimensions; initCanvasSizes divides indices 0 and 1 by display density to get dp.
     */
    private lateinit var gridSizes: IntArray


    private var currentTab: ImageStorage.EditorTab? = null

    /**
     * The first two entries are always "none.png" and "picker", followed by the names from
     * AppUtils.getItemNames.
     */
    private lateinit var stickerItems: ArrayList<SelectableItem>
    private var pendingText: String? = null

    private val cropListener: TransformImageView.TransformImageListener


    private fun changeGridRows(rows: Int) {
        // Picking the row count already in use does nothing, so no dialog and no reset.
        if (columnCount != rows) {
            // The grid is rebuilt without asking only when no filter change is pending and the
            // sticker view is empty.
            if (filterChanged || binding.stickerView.stickerCount > 0) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setTitle("Are you sure?")
                builder.setMessage("If you change grid your progress will be lost.")
                builder.setPositiveButton(
                    R.string.label_ok
                ) { _, _ ->
                    columnCount = rows
                    applyGridLayout()
                }
                builder.setNegativeButton(
                    R.string.label_cancel
                ) { dialog, _ ->
                    tabItemAdapter.setSelectedPosition(columnCount - 1)
                    dialog.dismiss()
                }
                builder.show()
            } else {
                columnCount = rows
                applyGridLayout()
            }
        }
    }

    private fun loadCroppedBitmap(inputUri: Uri?, outputUri: Uri?) {
        // The decode is capped at 5000 by 5000, and the result comes back through the callback
        // below.
        BitmapLoadUtils.decodeBitmapInBackground(
            applicationContext,
            inputUri,
            outputUri,
            5000,
            5000,
            object : BitmapLoadCallback {
                override fun onBitmapLoaded(
                    bitmap: Bitmap,
                    exif: ExifInfo,
                    filePath: String,
                    saveFilePath: String?
                ) {
                    // Writes the decoded bitmap to the save path the loader reports.
                    SaveImageTask(File(saveFilePath!!), bitmap).execute()
                }

                override fun onFailure(e: Exception) {
                    AppLogger.log("photo_picker_grid_editing", "ucrop copy and save image at GridEdit : " + e.message)
                }

                override fun onStart() {}
            })
    }

    // Fits the grid into the available area and resets the editing views for the current row count
    private fun applyGridLayout() {
        // The width spans 3 cells, so the grid's height-to-width ratio is columnCount / 3, and
        // this is its inverse.
        val spacingPerCell: Float = 3.0f / columnCount
        val totalGap = containerWidth

        var cellGap = totalGap

        // If the full container width would make the grid taller than the container, the height
        // limits the grid instead. The expression reduces to containerHeight * 3 / columnCount.
        // Example: width 1080, height 1200, 4 rows gives 1080 / 0.75 = 1440 > 1200, so cellGap =
        // 900.
        if ((totalGap / spacingPerCell).toInt() > containerHeight) {
            cellGap = totalGap - (totalGap - (containerHeight * spacingPerCell).toInt())
        }
        // The minus 0.5 makes the rounding act almost like a floor. In the example, 900 / 3 - 0.5
        // = 299.5 rounds to 300, giving a 900 x 1200 grid. With 3 rows and a 1080 width the result
        // is 360, giving 1080 x 1080.
        val size: Int = ((cellGap.toFloat() / 3.0f) - 0.5f).roundToInt()
        val gapAdjusted: Int = 3 * size
        val height: Int = columnCount * size
        canvasWidth = gapAdjusted
        canvasHeight = height
        val layoutParams = FrameLayout.LayoutParams(gapAdjusted, height)
        // 17 is Gravity.CENTER, so every view that shares these params sits centred in its parent.
        layoutParams.gravity = 17
        binding.gridView.setLayoutParams(layoutParams)
        binding.gridView.setGridSize(gapAdjusted, height)
        binding.gridView.setNumRows(columnCount)
        binding.gridView.setTapEnabled(true)
        binding.gridView.setLock(true)
        binding.gridView.resetCells()
        binding.gridView.clearImages()
        binding.gridView.refreshGrid()
        binding.stickerView.B()
        binding.stickerView.setLayoutParams(layoutParams)

        try {
            binding.uCropViewGrid.setLayoutParams(layoutParams)
            binding.uCropViewGrid.cropImageView.setColorFilter(null as ColorFilter?)
            val observer: ViewTreeObserver = binding.uCropViewGrid.getViewTreeObserver()
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself, so the crop rectangle and aspect ratio are set
                    // only once, on the first draw after the new layout params apply.
                    binding.uCropViewGrid.getViewTreeObserver().removeOnPreDrawListener(this)
                    binding.uCropViewGrid.cropImageView.setTargetAspectRatio(
                        gapAdjusted.toFloat() / height.toFloat()
                    )
                    binding.uCropViewGrid.cropImageView.setCropRect(
                        RectF(
                            0.0f, 0.0f, gapAdjusted.toFloat(),
                            height.toFloat()
                        )
                    )
                    binding.uCropViewGrid.overlayView.setTargetAspectRatio(
                        gapAdjusted.toFloat() / height.toFloat()
                    )
                    return true
                }
            })
            // The crop overlay bounds are set up, and the loading view hidden, 800 ms after the
            // layout change, not when layout finishes.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.uCropViewGrid.overlayView.setupCropBounds()
                binding.uCropViewGrid.overlayView.postInvalidate()
                binding.loadingView.visibility = View.GONE
            }, 800)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Resetting this lets the next changeGridRows skip the confirmation unless stickers were
        // added.
        filterChanged = false
        System.gc()
        Runtime.getRuntime().gc()
    }


    private fun readIntentExtras(): Boolean {
        // Without "image_path" it returns false at once and leaves every other field unchanged.
        if (!intent.hasExtra("image_path")) {
            return false
        }
        imagePath = intent.getStringExtra("image_path")
        // If the key exists but is not an int, it falls back to 3.
        if (intent.hasExtra("numRows")) {
            columnCount = intent.getIntExtra("numRows", 3)
        }
        if (intent.hasExtra("actionType") && intent.getStringExtra("actionType") != ImageStorage.Mode.GRID.toString()) {
            ImageStorage.Mode.PANORAMA
        }
        // The template flag is read only when "actionType" is present; otherwise isGalleryMode
        // keeps its previous value.
        if (intent.hasExtra("actionType")) {
            isGalleryMode = intent.getBooleanExtra("isTemplate", false)
        }
        return true
    }

    private fun initCanvasSizes() {
        applicationClass = this.application as ApplicationClass
        networkApi = DataRepository(applicationContext)
        stickerItems = ArrayList<SelectableItem>()
        stickerItems.add(SelectableItem("none.png", false))
        stickerItems.add(SelectableItem("picker", false))
        for (name in AppUtils.getItemNames()) {
            stickerItems.add(SelectableItem(name, false))
        }
        gridSizes = AppUtils.getScreenSize()
        gridSpacing = AppUtils.dpToPx(94)
        // The space taken by fixed UI around the canvas, 56 dp plus 136 dp, converted to pixels.
        gridBorderWidth = AppUtils.dpToPx(56) + AppUtils.dpToPx(136)
        val density = Resources.getSystem().displayMetrics.density
        // Screen size in dp decides how many items fit per row
        val largestDimension = (gridSizes[0].toFloat() / density).coerceAtLeast(gridSizes[1].toFloat() / density)
        // Example: 1080 x 2400 px at density 2.625 is about 411 x 914 dp, and 914 > 720, so
        // rowCount becomes 4 and cropRatio 5.
        if (largestDimension > 720.0f) {
            isExporting = true
            rowCount = 4
            cropRatio = 5
        } else if (largestDimension > 600.0f) {
            isExporting = true
            rowCount = 3
            cropRatio = 4
        } else {
            isExporting = false
            rowCount = 2
            cropRatio = 3
        }
    }

    private fun setupCropView() {
        binding.uCropViewGrid.cropImageView.setTransformImageListener(this.cropListener)
        binding.uCropViewGrid.setPadding(0, 0, 0, 0)
        binding.uCropViewGrid.cropImageView.setPadding(0, 0, 0, 0)
        // Template (gallery) mode keeps the image unrotatable; any other mode allows rotation.
        binding.uCropViewGrid.cropImageView.setRotateEnabled(!isGalleryMode)
        binding.uCropViewGrid.overlayView.setPadding(0, 0, 0, 0)
        binding.uCropViewGrid.overlayView.setShowCropFrame(false)
        binding.uCropViewGrid.overlayView.setShowCropGrid(false)
        binding.uCropViewGrid.overlayView.setCircleDimmedLayer(false)
        binding.uCropViewGrid.cropImageView.setLock(false)
        // If readIntentExtras found no path, the crop view gets no image, but its listener and
        // styling are still applied.
        if (imagePath != null) {
            binding.uCropViewGrid.cropImageView.setImageUriWithInternal(
                AppUtils.pathToUri(imagePath!!),
                getString(R.string.title)
            )
        }
    }

}
