/*
 * Drives a screen for editing a picked image laid out as a grid, with sticker, text, color and
 * filter tools over a crop view. onCreate reads the intent extras first: if that fails it logs an
 * analytics event, sets a result and finishes; otherwise it inflates the layout, runs the setup
 * steps in a fixed order and hooks export cancelling into the toolbar. Color picks are routed by
 * activeTabIndex to text color, text stroke or drawable sticker tinting on the sticker view.
 * LoadImageTask resolves the image URI in the background and then loads the bitmap bounded by the
 * canvas size.
 */
package com.welmero.instagrids.editing

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewListener
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import i7.ImageLoader
import j7.ImageSize
import l8.ToolbarController
import p7.SimpleImageLoadingListener
import q8.AsyncTaskBase
import q8.StickerModes
import s7.AnalyticsLogger
import s7.BaseActivity
import u7.ColorAdapter
import ub.PermissionUtils
import v7.ActivityGridEditingBinding
import w7.ColorPickerAdapter
import w7.FilterAdapter
import w7.ImageFilterAdapter
import w8.OptionSelectionListener
import x7.FontAdapter
import x8.TabAdapter
import x8.ToolAdapter

class GridEditingActivity : BaseActivity(), PermissionUtils.PermissionCallbacks, ToolAdapter.ToolSelectionListener,
    TabAdapter.TabSelectionListener, FilterAdapter.FilterSelectionListener, OptionSelectionListener,
    ColorPickerAdapter.ColorPickerSelectionListener, View.OnClickListener,
    ImageFilterAdapter.ImageFilterSelectionListener, FontAdapter.FontChangeListener,
    ColorAdapter.ColorSelectionListener, ColorPickerViewListener {
    private var isBusy = false
    private lateinit var tabAdapter: TabAdapter
    private lateinit var tabItemAdapter: ToolAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var colorPickerAdapter: ColorPickerAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    /**
     * Becomes true once any filter is chosen in onFilterSelected.
     */
    private var filterApplied = false
    private lateinit var applicationClass: ApplicationClass
    private lateinit var binding: ActivityGridEditingBinding
    private var imageLoaded = false

    /**
     * Together with availableHeightPx, this is the target size LoadImageTask gives the image
     * loader.
     */
    private var canvasWidth: Int = 0

    private var availableHeightPx: Int = 0
    private var canvasSize: IntArray = intArrayOf(0, 0)
    private var defaultGridCount: Int = 3
    /**
     * Selects which branch of onColorSelected handles a color pick; it starts in the default mode.
     */
    private var activeTabIndex: Int = StickerModes.ids.getDefaultMode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A false result skips all setup and drops to the logging and finish path below.
        if (readIntentExtras()) {
            binding = ActivityGridEditingBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // State is initialized before the toolbar, crop view, views and grid are set up, and
            // the toolbar controller is created before it is fetched on the next lines.
            initializeState()
            setupToolbar()
            setupCropView()
            setupViews()
            setupGridLayout()
            initToolbarController()
            val toolbarController = getToolbarController()
            toolbarController?.setCancelListener(object : ToolbarController.DownloadCancelListener {
                override fun onCancel() {
                    val pendingExportTask = exportTask
                    // Only a running export is cancelled; clearing exportTask afterwards means a
                    // repeated cancel does not toast again.
                    if (pendingExportTask != null) {
                        pendingExportTask.cancel(true)
                        exportTask = null
                        Toast.makeText(this@GridEditingActivity, "Export Image Cancelled.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onDismiss() {
                }
            })
            // Returning here keeps a successful start from reaching the failure path.
            return
        }
        AnalyticsLogger.logEvent("photo_picker_grid_editing", "Image not retrieve at GridEditing")
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1)
        finish()
    }

    override fun onDestroy() {
        // Dismisses any progress indicator, such as the one LoadImageTask shows, before the
        // activity is torn down.
        hideProgress()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back; every item returns true, so all selections count
        // as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to PermissionUtils with this activity as the callbacks
        // receiver.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The special value "picker" opens the color picker; any other value uses position in the
     * list. Each branch needs at least one sticker and a current sticker of the type it edits,
     * otherwise it returns without change.
     */
    override fun onColorSelected(position: Int, color: String) {
        val targetView: StickerView
        val hexColor: String
        if (activeTabIndex == StickerModes.ids.getTextColorMode()) {
            if (color.contentEquals("picker")) {
                if (binding.stickerView.stickerCount <= 0) return
                if (binding.stickerView.currentSticker !is TextSticker) return
                showColorPicker(binding.stickerView.currentSticker!!.i())
                return
            }
            binding.colorLayout.colorList.smoothScrollToPosition(position)
            if (binding.stickerView.stickerCount <= 0) return
            if (binding.stickerView.currentSticker !is TextSticker) return
            // The first list entry maps to plain white rather than going through the adapter.
            if (position == 0) {
                binding.stickerView.setColor("#ffffff")
                return
            }
            targetView = binding.stickerView
            // Masking with 0xffffff drops the alpha byte so %06X yields six digits: 0xFF3366CC
            // becomes 0x3366CC and "#3366CC", where the unmasked negative int would print eight
            // digits.
            hexColor = String.format("#%06X", textColorAdapter.getColorWithAlpha(255, position) and 0xffffff)
        } else {
            if (activeTabIndex == StickerModes.ids.getTextStrokeMode()) {
                if (!color.contentEquals("picker")) {
                    binding.textStrokeLayout.strokeColorList.smoothScrollToPosition(position)
                    if (binding.stickerView.stickerCount > 0 && binding.stickerView.currentSticker is TextSticker) {
                        val textSticker = binding.stickerView.currentSticker as TextSticker
                        // Position 0 means no stroke; any other position applies a stroke color
                        // and enables the width slider.
                        if (position != 0) {
                            binding.textStrokeLayout.strokeWidthSeekBar.isEnabled = true
                            val strokeColor = String.format(
                                "#%06X",
                                textStrokeAdapter.getColorWithAlpha(255, position) and 0xffffff
                            )
                            textSticker.S(strokeColor)
                            // The seek bar progress is kept at 20 times the sticker's K() value,
                            // so the 2.0f default shows as 40 and 1.5f would show as 30.
                            if (textSticker.K() == 0.0f) {
                                textSticker.T(2.0f)
                                binding.textStrokeLayout.strokeWidthSeekBar.progress = 40
                            } else {
                                binding.textStrokeLayout.strokeWidthSeekBar.progress = (textSticker.K() * 20).toInt()
                            }
                        } else {
                            // "-1" marks a text sticker without stroke
                            textSticker.S("-1")
                            binding.textStrokeLayout.strokeWidthSeekBar.progress = 0
                            // With no stroke there is no width to adjust, so the slider is
                            // disabled at 0.
                            binding.textStrokeLayout.strokeWidthSeekBar.isEnabled = false
                        }
                        // Requests a redraw so the stroke change becomes visible.
                        binding.stickerView.invalidate()
                    }
                    return
                }
                if (binding.stickerView.stickerCount <= 0) return
                if (binding.stickerView.currentSticker !is TextSticker) return
                val strokeColor = (binding.stickerView.currentSticker!! as TextSticker).J()
                // The "-1" marker seeds the picker with -16777216, which is 0xFF000000 or opaque
                // black; any other value is parsed as a hex color.
                showColorPicker(if (strokeColor == "-1") -16777216 else Color.parseColor(strokeColor))
                return
            }
            // Any other tab ignores color picks.
            if (activeTabIndex != StickerModes.ids.getStickerColorMode()) return
            if (color.contentEquals("picker")) {
                if (binding.stickerView.stickerCount <= 0) return
                if (binding.stickerView.currentSticker !is DrawableSticker) return
                showColorPicker(binding.stickerView.currentSticker!!.i())
                return
            }
            binding.colorLayout.colorList.smoothScrollToPosition(position)
            if (binding.stickerView.stickerCount <= 0) return
            if (binding.stickerView.currentSticker !is DrawableSticker) return
            if (position == 0) {
                // Reload the original image to replace the tinted sticker
                val drawableSticker = binding.stickerView.currentSticker as DrawableSticker
                ImageLoader.getInstance().loadImage(drawableSticker.F(), object : SimpleImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        // This runs only after loading completes, and it copies properties from
                        // the sticker captured before the load started, even if the selection has
                        // changed since.
                        super.onLoadingComplete(imageUri, view, loadedImage)
                        val sticker = DrawableSticker(BitmapDrawable(resources, loadedImage))
                        sticker.H(imageUri)
                        sticker.I(Sticker.a_2.STICKER)
                        sticker.G(drawableSticker.D())
                        sticker.z(-2)
                        binding.stickerView.F(sticker)
                    }
                })
                return
            }
            targetView = binding.stickerView
            hexColor = String.format("#%06X", textColorAdapter.getColorWithAlpha(255, position) and 0xffffff)
        }
        // The text color and sticker color branches both end here with the formatted hex color.
        targetView.setColor(hexColor)
    }

    override fun onFilterSelected(position: Int, filterString: String) {
        binding.filterList.smoothScrollToPosition(position)
        binding.filterView.setFilter(position, filterString)
        val cropImageView = binding.cropLayout.cropImageView
        // The crop image gets the same color filter as the filter view, so the preview matches the
        // chosen filter.
        cropImageView.setColorFilter(binding.filterView.backgroundColorFilter)
        filterApplied = true
    }

    /**
     * Resolves the URI off the main thread, then hands the result to the image loader; a progress
     * indicator is shown for the whole run.
     */
    private inner class LoadImageTask(private val imageUri: Uri) :
        AsyncTaskBase<Void, Void, Uri>() {
        override fun onPreExecute() {
            super.onPreExecute()
            this@GridEditingActivity.showProgress("Getting Image ...")
        }

        override fun doInBackground(vararg params: Void?): Uri? {
            return UriImageResolver.resolve(this@GridEditingActivity, imageUri)
        }

        override fun onPostExecute(uri: Uri?) {
            super.onPostExecute(uri)
            // A failed resolution only hides the progress indicator, so no image is loaded.
            if (uri == null) {
                this@GridEditingActivity.hideProgress()
            } else {
                // The loaded image is bounded by canvasWidth and availableHeightPx, so both should
                // be set before this task runs.
                ImageLoader.getInstance().loadImage(
                    uri.toString(),
                    ImageSize(canvasWidth, availableHeightPx),
                    OverlayImageListener(this@GridEditingActivity)
                )
            }
        }
    }
}
