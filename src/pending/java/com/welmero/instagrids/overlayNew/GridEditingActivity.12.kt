/*
 * Routes slider input and saved overlay images into a grid photo editor screen. Each SeekBar
 * listener acts only on user-driven changes. It reads the activity's currentTab and selectedIndex
 * to decide whether to change the overlay layer, the selected text or drawable sticker, or an
 * image adjustment, then invalidates the affected view. SaveImageTask writes a Bitmap to a File,
 * then passes that file's URI with canvasWidth and canvasHeight to d_2.j().o, together with an
 * OverlayBitmapLoadListener bound to this activity.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Layout
import android.view.View
import android.widget.SeekBar
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.BaseAsyncTask
import com.welmero.instagrids.utils.ImageStorage
import com.welmero.instagrids.utils.ImageStorage.EditorTab
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.i_2
import com.xiaopo.flying.sticker.k_2
import f.f.a.b.d_2
import f.f.a.b.j.e_2
import photo.grids.app.adapter.BackgroundAdapter
import photo.grids.app.adapter.ColorAdapter
import photo.grids.app.adapter.FilterAdapter
import photo.grids.app.adapter.FilterAdapter2
import photo.grids.app.adapter.FontAdapter
import photo.grids.app.adapter.GridAdapter
import photo.grids.app.adapter.StrokeAdapter
import photo.grids.app.adapter.TabAdapter
import photo.grids.app.data.NetworkApi
import pub.devrel.easypermissions.b
import java.io.File
import kotlin.math.roundToInt

/**
 * The activity implements every adapter listener itself, so the editor's lists, the color picker
 * and the permission callback all report back to this one instance. The inner listener classes
 * below share its binding, currentTab and selectedIndex state.
 */
class GridEditingActivity : BaseActivity(),
    b.a, GridAdapter.Listener, TabAdapter.Listener, LayerAdapter.Listener,
    FilterAdapter2.Listener, View.OnClickListener, FilterAdapter.Listener,
    FontAdapter.Listener, ColorAdapter.Listener,
    StrokeAdapter.Listener, BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {
    private var selectedStickerIndex = 0
    private var isAllStickersUnlocked = false


    private var hasStoragePermission = false


    private val pickImageLauncher: androidx.activity.result.b<Intent>
    private val cropLauncher: androidx.activity.result.b<Intent>


    private var networkApi: NetworkApi? = null

    private var gridSpacing = 0
    private var gridBorderWidth = 0
    /**
     * The grid starts at three columns. The other grid numbers start at zero, and gridSizes stays
     * null until it is assigned.
     */
    private var columnCount = 3
    private var gridSizes: IntArray? = null
    private var rowCount = 0
    private var cropRatio = 0
    private var colorIndex = 0




    private var overlayImagePath: String? = null

    private var hasPendingChange = false


    private var colorAdapter: TabAdapter? = null
    private var fontAdapter: GridAdapter? = null
    private var fontAdapter2: FontAdapter? = null
    private var textColorAdapter: ColorAdapter? = null
    private var stickerCategoryAdapter: StrokeAdapter? = null
    private var stickerAdapter: BackgroundAdapter? = null
    private var layerAdapter: LayerAdapter? = null





    /**
     * Holds the destination file and the bitmap to write. The same File object comes back from
     * doInBackground, so the post-execute step knows which path to load.
     */
    private inner class SaveImageTask(
        private val imagePath: File, private val bitmap: Bitmap
    ) : BaseAsyncTask<Void?, Void?, File?>() {
        /**
         * ImageStorage.saveBitmap writes the bitmap to imagePath, and the path is returned
         * unchanged as the task result.
         */
        override fun doInBackground(vararg params: Void?): File {
            ImageStorage.saveBitmap(imagePath, bitmap)
            return imagePath
        }

        /**
         * Turns the saved file into a file URI string and passes it to d_2.j().o with the current
         * canvas size and an overlay load listener. The saved image is therefore requested back at
         * canvas dimensions.
         */
        override fun onPostExecute(imagePath: File?) {
            super.onPostExecute(imagePath)
            val imageUri = Uri.fromFile(imagePath).toString()
            d_2.j().o(
                imageUri, e_2(
                    canvasWidth, canvasHeight

                ),
                OverlayBitmapLoadListener(this@GridEditingActivity)
            )
        }
    }

    /**
     * Handles one shared slider for overlay alpha and sticker properties. The current tab is
     * checked first, and only when that tab has nothing to act on does the sticker handling keyed
     * by selectedIndex run.
     */
    private inner class StickerSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!fromUser) return

            when (currentTab) {
                // The overlay alpha changes only when getOverlayBitmapPosition is non-zero, and
                // the early return then skips the sticker branches. At position 0 control falls
                // through to the sticker handling.
                EditorTab.OVERlAY -> {
                    if (binding.overlayParentView.getOverlayBitmapPosition() != 0) {
                        binding.overlayParentView.setOverlayAlpha(
                            AppUtils.mapRange(progress, 0f, 255f).roundToInt()
                        )
                        return
                    }
                }

                // With a non-null overlay bitmap item, its alpha comes from the mapped progress
                // and the parent view is redrawn. A null item falls through to the sticker
                // handling.
                EditorTab.COLOR -> {
                    if (binding.overlayParentView.getOverlayBitmapItem() != null) {
                        binding.overlayParentView.overlayBitmapItem!!
                            .setAlpha(AppUtils.mapRange(progress, 0f, 255f).roundToInt())
                        binding.overlayParentView.invalidate()
                        return
                    }
                }

                else -> {}
            }

            val selectedIndex = selectedIndex
            val layoutType = ImageStorage.LayoutType

            // Each sticker branch acts only when the view holds at least one sticker and the
            // current one has the expected type. Otherwise the slider move does nothing.
            if (selectedIndex == layoutType.textOpacity()) {
                if (binding.stickerView.stickerCount > 0 && binding.stickerView.currentSticker is TextSticker) {
                    val textSticker = binding.stickerView.currentSticker as TextSticker
                    // The progress is inverted before it is passed to X. For example, progress 55
                    // gives 200, and progress 0 gives 255.
                    val progresss = 255 - progress
                    textSticker.X(progresss)
                    binding.stickerView.invalidate()
                }

            } else if (selectedIndex == layoutType.textShadow()) {
                if (binding.stickerView.stickerCount > 0 && binding.stickerView.currentSticker is TextSticker) {
                    val textSticker = binding.stickerView.currentSticker as TextSticker
                    // For example, progress 100 gives a value of 5.0 passed to S.
                    val shadowRadius = progress / 20f
                    textSticker.S(shadowRadius)
                    binding.stickerView.invalidate()
                }

            } else if (selectedIndex == layoutType.textContent()) {
                if (binding.stickerView.stickerCount > 0 && binding.stickerView.currentSticker is TextSticker) {
                    val textSticker = binding.stickerView.currentSticker as TextSticker

                    val existingSticker = textSticker
                    val fontPath = existingSticker.F()
                    val textAlignment = existingSticker.D()
                    // The alignment maps to a string: ALIGN_OPPOSITE gives "RIGHT" and
                    // ALIGN_NORMAL gives "LEFT". Any other value, including ALIGN_CENTER, keeps
                    // "CENTER".
                    var alignmentString = "CENTER"
                    if (textAlignment === Layout.Alignment.ALIGN_OPPOSITE) alignmentString =
                        "RIGHT"
                    else if (textAlignment === Layout.Alignment.ALIGN_NORMAL) alignmentString =
                        "LEFT"

                    // This branch ignores the moved slider's own progress. It rebuilds the text
                    // from the spacing slider, mapped over -30 to 100, and the size slider, scaled
                    // with a 200 maximum.
                    val f2 = AppUtils.mapRange(
                        binding.textControls.spacingSlider.progress, -30f, 100f
                    )
                    val maxSize = 200f
                    val txtProgress = binding.textControls.sizeSlider.progress
                    val scaledSize = AppUtils.scaleRange(txtProgress, 0f, 0.9f, maxSize)

                    // The new value is built from the sticker's K() value, the font loaded from
                    // its F() path, the alignment string, the spacing and the size. It is then
                    // applied through O, Q and P before the redraw.
                    val editedText =
                        i_2.a(existingSticker.K(), 30f, k_2.a(applicationContext, fontPath!!), alignmentString, f2, scaledSize)

                    existingSticker.O(editedText)
                    existingSticker.Q(f2, 1f)
                    existingSticker.P(scaledSize)
                    binding.stickerView.invalidate()
                }



            } else if (selectedIndex == layoutType.drawableOpacity()) {
                if (binding.stickerView.stickerCount > 0 && binding.stickerView.currentSticker is DrawableSticker) {
                    val drawableSticker = binding.stickerView.currentSticker as DrawableSticker
                    // Same inversion as the text opacity branch, passed to G. For example,
                    // progress 255 gives 0.
                    val opacityProgress = 255 - progress
                    drawableSticker.G(opacityProgress)
                    binding.stickerView.invalidate()
                }

            }
        }


        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }


    /**
     * Sends user slider changes to the adjustment that selectedIndex names. Only one of the eight
     * setters runs per change.
     */
    inner class AdjustmentSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val selectedIndex = selectedIndex
                val layoutType = ImageStorage.LayoutType

                if (selectedIndex == layoutType.brightness()) {
                    binding.overlayParentView.setBrightnessProgress(progress)
                } else if (selectedIndex == layoutType.contrast()) {
                    binding.overlayParentView.setContrastProgress(progress)
                } else if (selectedIndex == layoutType.saturation()) {
                    binding.overlayParentView.setSaturationProgress(progress)
                } else if (selectedIndex == layoutType.exposure()) {
                    binding.overlayParentView.setExposureProgress(progress)
                } else if (selectedIndex == layoutType.temperature()) {
                    binding.overlayParentView.setTemperatureProgress(progress)
                } else if (selectedIndex == layoutType.colorize()) {
                    binding.overlayParentView.setColorizeIntensityProgress(progress)
                } else if (selectedIndex == layoutType.xProcess()) {
                    binding.overlayParentView.setXProcessProgress(progress)
                } else if (selectedIndex == layoutType.hue()) {
                    binding.overlayParentView.setHueProgress(progress)
                }
                // This runs after any matching setter, and also when no branch matched. It keeps
                // the crop image view's color filter the same as the overlay parent view's
                // background filter.
                binding.cropView.cropImageView.setColorFilter(binding.overlayParentView.getBackgroundColorFilter())
            }
        }


        override fun onStartTrackingTouch(bar: SeekBar?) {
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
        }
    }

    inner class HueSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The listener reacts only to the slider with id sliderBarHue and only to user
            // changes. The !! throws if a null bar is passed.
            if (bar!!.id == R.id.sliderBarHue && fromUser) {
                // updateColor runs on the slider before getColor reads the color. The colorize
                // color and progress are then set, and updateColorFilter runs before the
                // background filter is copied to the crop image view.
                binding.hueControls.hueSlider.updateColor()
                binding.overlayParentView.setColorize(binding.hueControls.hueSlider.getColor())
                binding.overlayParentView.setColorizeProgress(progress)
                binding.overlayParentView.updateColorFilter()
                binding.cropView.cropImageView.setColorFilter(binding.overlayParentView.getBackgroundColorFilter())
            }
        }


        override fun onStartTrackingTouch(bar: SeekBar?) {
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
        }
    }
}
