/*
 * Hosts a grid editor for one picked image, with photo and text stickers layered on a sticker
 * view. Cropped images come back through UCrop result intents and become photo stickers, which are
 * built only once an image loader hands back the bitmap. Text stickers are styled with a bundled
 * font and can be rewrapped to a sticker's width or duplicated with a small offset. activeTabIndex
 * records which option panel is open, and resetToolPanelVisibility both reads it and clears it.
 * Once the main grid area has been laid out, setupGridLayout measures it, picks gridCount from the
 * image's aspect ratio and then calls layoutGridViews.
 */
package com.welmero.instagrids.editing

import adapters.ColorPickerAdapter
import adapters.FilterAdapter
import adapters.ImageFilterAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationUtils
import base.AnalyticsLogger
import base.BaseActivity
import colors.ColorAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.editing.ColorPickerListener
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.b_2
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityGridEditingBinding
import fonts.FontAdapter
import tabs.TabAdapter
import tabs.ToolAdapter
import templates.TemplateDownloader
import typography.TextStyleBuilder
import typography.TypefaceLoader
import utils.CropType
import utils.EditMode
import utils.ImageFileUtils
import utils.StickerModes
import viewport.ViewportListener

/**
 * Implements many listener interfaces so that adapters and views can call back into this activity,
 * and suppresses deprecation warnings for the whole class.
 */
@Suppress("DEPRECATION")
class GridEditingActivity : BaseActivity(), ub.b_2.a_2
    , ToolAdapter.ToolSelectionListener
    , TabAdapter.TabSelectionListener
    , FilterAdapter.FilterSelectionListener
    , ViewportListener
    , ColorPickerAdapter.ColorPickerSelectionListener, View.OnClickListener
    , ImageFilterAdapter.ImageFilterSelectionListener
    , FontAdapter.FontSelectionListener
    , ColorAdapter.ColorSelectionListener,ColorPickerListener {

    private var actionType = CropType.GRID
    private var defaultGridCount = 3
    private var imageUri: Uri? = null
    // Starts at 3 and is overwritten in setupGridLayout when the image ratio matches a known
    // shape; it is used as a one-based count, so the tab index is gridCount-1.
    private var gridCount = 3
    private lateinit var applicationClass: ApplicationClass
    private var canvasSize = IntArray(2)
    private lateinit var tabItemAdapter: ToolAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var colorPickerAdapter: ColorPickerAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter : ColorAdapter
    private lateinit var tabAdapter: TabAdapter
    private lateinit var layerAdapter : FilterAdapter
    private lateinit var itemTouchHelper : androidx.recyclerview.widget.k_2

    private var currentTab = EditMode.NONE
    // Holds the option mode whose panel is showing; StickerModes.none() means no panel is open,
    // and both resetToolPanelVisibility and the photo-sticker callback return it to that value.
    private var activeTabIndex = StickerModes.none()
    private var isBusy = false
    private var hasPendingResult = false
    private var bottomBarHeightPx = 0
    private var pendingCanvasWidthSteps = 0
    private var filterApplied = false
    private var canvasWidth = 0
    private var canvasHeight = 0
    // Filled with the measured width and height of layoutMainGrid in the first global layout pass,
    // so both stay 0 until the view has been laid out.
    private var availableWidthPx = 0
    private var availableHeightPx = 0
    private var gridColumns = 2

    private lateinit var adHelper: TemplateDownloader
    private var pendingCallback: ProcessUriTask? = null
    private lateinit var binding: ActivityGridEditingBinding

    private var imageLoaded   = false

    // All three launchers are field initializers because the Activity Result API needs
    // registration before the activity reaches STARTED.
    private val cropLauncher = registerForActivityResult(c.c_2(),::onStickerPickerResult)
    private val pickImageLauncher = registerForActivityResult(c.c_2(),::onPhotoPickerResult)
    private val cropLauncher2 = registerForActivityResult(c.c_2(), ::onEditorResult)

    private val transformImageListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                // ViewPropertyAnimator starts on its own at the next frame, so no start() call is
                // needed for the 300 ms fade to full opacity.
                binding.cropImageView.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator())
            }
            // A failed load logs the message, shows a toast and closes the activity with RESULT_OK
            // and no data.
            override fun onLoadFailure(e: Exception) {
                e.printStackTrace()
                AnalyticsLogger.logEvent("photo_picker_grid_editing","Image not retrieve at GridEditing : ${e.message} ")
                Toast.makeText(this@GridEditingActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                setResult(RESULT_OK)
                finish()
            }
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
            override fun onLoadStart() {}
        }

    // The sticker is built only inside the loader callback, after the bitmap has arrived, and
    // activeTabIndex is cleared at that point rather than when the load is requested.
    private fun addPhotoSticker(uri: Uri) {
        i7.d_2.k().q(uri.toString(),object : p7.c_2(){
            override fun a(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.a(imageUri, view, loadedImage)

                // The bitmap is wrapped in a BitmapDrawable with the activity's resources so that
                // it takes on the screen density.
                val bitmapSticker = b_2(BitmapDrawable(resources, loadedImage))
                bitmapSticker.H(imageUri)
                bitmapSticker.I(Sticker.a_2.PHOTO)
                bitmapSticker.G(255)
                bitmapSticker.z(-2)
                binding.stickerView.b(bitmapSticker)
                activeTabIndex = StickerModes.none()
            }
        })
    }
    // The same asset path is given both to TypefaceLoader and to a0, and later G() is read back as
    // an asset path for TypefaceLoader and Typeface.createFromAsset.
    private fun addTextSticker(text: String) {
        val sticker = TextSticker(this)
        sticker.P(
            TextStyleBuilder.build(
                text,
                30f,
                TypefaceLoader.load(applicationClass, "fonts/proxima_soft_semi_bold_1.otf"),
                "CENTER",
                sticker.I(),
                sticker.H()
            )
        )
        sticker.U(text)
        sticker.a0("fonts/proxima_soft_semi_bold_1.otf")
        sticker.z(Color.WHITE)
        sticker.V(Layout.Alignment.ALIGN_CENTER)
        sticker.O(255)
        sticker.Z(Sticker.a_2.TEXT)
        sticker.S("#000000")
        sticker.T(0F)
        // Converts the 30 sp size to pixels using the user's font scale, so a scaledDensity of 2.0
        // gives 60 px.
        sticker.X(30F * resources.displayMetrics.scaledDensity)
        binding.stickerView.b(sticker)
    }

    // Empty text does nothing. Text is rewrapped only when isBackgroundChanged is set and the
    // current sticker is a TextSticker, using M() as the width together with that sticker's font
    // and alignment. A new sticker always gets the raw text and never the wrapped version.
    private fun insertTextWithStyle(text: String, isBackgroundChanged: Boolean, addNewSticker: Boolean) {
        if (text.isNotEmpty()) {
            val modifiedText = if (isBackgroundChanged) {
                if (binding.stickerView.currentSticker is TextSticker) {
                    val sticker = binding.stickerView.currentSticker as TextSticker
                    val modifiedValue = sticker.M().toFloat()
                    val textSticker = binding.stickerView.currentSticker as TextSticker
                    val typeface = TypefaceLoader.load(applicationContext,textSticker.G())

                    // Maps the Layout alignment onto the Paint alignment expected by the wrapper,
                    // so ALIGN_NORMAL becomes LEFT, ALIGN_OPPOSITE becomes RIGHT, and any other
                    // value falls back to CENTER.
                    val textAlign = when (textSticker.E())
                    {
                        Layout.Alignment.ALIGN_NORMAL -> Paint.Align.LEFT
                        Layout.Alignment.ALIGN_CENTER -> Paint.Align.CENTER
                        Layout.Alignment.ALIGN_OPPOSITE -> Paint.Align.RIGHT
                        else -> Paint.Align.CENTER
                    }
                    ImageFileUtils.wrapText(text,modifiedValue,typeface,textAlign)
                } else text
            } else text

            if (addNewSticker) addTextSticker(text) else applyStickerText(modifiedText)
        }
    }

    // Does nothing when the view holds no stickers, and dispatches on the current sticker's type.
    // An exception thrown on this thread is printed and swallowed, so a failed copy leaves the
    // view unchanged.
    private fun duplicateCurrentSticker() {
        try {
            if (binding.stickerView.stickerCount > 0) {
                when (val currentSticker = binding.stickerView.currentSticker) {

                    is TextSticker -> {
                        val textSticker = currentSticker

                        // Typeface.createFromAsset throws a RuntimeException when the stored path
                        // is not an asset, and the catch below then ends the duplication.
                        val typeface = Typeface.createFromAsset(assets, textSticker.G())

                        val newSticker = TextSticker(this).apply {
                            P(
                                TextStyleBuilder.build(
                                    textSticker.L(),
                                    30f,
                                    typeface,
                                    "CENTER",
                                    textSticker.I(),
                                    0f
                                )
                            )
                            U(textSticker.L())
                            a0(textSticker.G())
                            z(textSticker.i())
                            V(textSticker.E())
                            O(textSticker.F())
                            Z(Sticker.a_2.TEXT)
                            // Unlike addTextSticker, this size uses density and ignores the user's
                            // font scale.
                            X(30f * resources.displayMetrics.density)
                            T(textSticker.K())
                            S(textSticker.J())
                            Q(textSticker.H())
                            R(textSticker.I(), 1.0f)
                            // The copy receives the original's q() value through C, so it starts
                            // at the same placement. The 50 px shift below is then applied on top,
                            // so an original at (100,100) yields a copy at (150,150).
                            C(textSticker.q())

                        }

                        binding.stickerView.e(newSticker)
                        // Offset the copy so it does not sit exactly on the original
                        newSticker.q().postTranslate(50f, 50f)
                        binding.stickerView.I(newSticker)
                    }
                    is b_2 -> {
                        // A photo copy is rebuilt by loading the image again from the stored URI
                        // string, and its fields are copied only inside the callback.
                        i7.d_2.k().q(currentSticker.F(),object : p7.c_2(){
                            override fun a(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                                super.a(imageUri, view, loadedImage)
                                val newSticker = b_2(BitmapDrawable(resources, loadedImage))
                                newSticker.H(imageUri)
                                newSticker.I(currentSticker.u())
                                newSticker.G(currentSticker.D())
                                // z is copied only for stickers whose type is not PHOTO, so a
                                // photo copy keeps the default value of a freshly built sticker.
                                if (currentSticker.u() != Sticker.a_2.PHOTO) {
                                    newSticker.z(currentSticker.i())
                                }
                                newSticker.C(currentSticker.q())
                                binding.stickerView.e(newSticker)
                                newSticker.q().postTranslate(50f, 50f)
                                binding.stickerView.I(newSticker)
                            }
                        })
                    }
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    // A null intent is ignored without feedback. UCrop.getError reads the Throwable stored in the
    // result intent, and when it holds none a generic short toast is shown.
    private fun handleCropError(data: Intent?) {
        if (data != null) {
            val cropError = UCrop.getError(data)

            if (cropError != null) {
                Toast.makeText(this, cropError.message, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // UCrop.getOutput gives the cropped image's URI, which is loaded as a new photo sticker; a
    // null intent is ignored.
    private fun handleCropResult(data: Intent?) {
        if (data != null) {

            val resultUri = UCrop.getOutput(data)

            if (resultUri != null) {
                addPhotoSticker(resultUri)
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Several modes share one panel: all the text modes use layoutTextOptions, and border and
    // corner share layoutBorderOptions. Modes that are not listed hide nothing, but activeTabIndex
    // is still reset.
    private fun resetToolPanelVisibility() {
        // Hide the currently visible control panel based on the active mode
        val panelToHide: ConstraintLayout? = when (activeTabIndex) {
            StickerModes.text() -> binding.textOptions.layoutTextOptions
            StickerModes.font()-> binding.textOptions.layoutTextOptions
            StickerModes.textColor() -> binding.textOptions.layoutTextOptions
            StickerModes.stroke() ->binding.textOptions.layoutTextOptions
            StickerModes.textBackground() -> binding.textOptions.layoutTextOptions
            StickerModes.opacity() -> binding.opacityOptions.layoutOpacityOptions
            StickerModes.border() ->binding.borderOptions.layoutBorderOptions
            StickerModes.corner() ->binding.borderOptions.layoutBorderOptions
            StickerModes.shadow() ->binding.shadowOptions.layoutShadowOptions
            StickerModes.grid() -> binding.gridOptions.layoutGridOptions
            else -> null
        }

        panelToHide?.let {
            AnimationUtils.hide(it)
            // The color picker is hidden only when a panel was actually hidden and the picker is
            // showing.
            if (binding.colorPicker.layoutColorPicker.visibility == View.VISIBLE) {
                AnimationUtils.hide(binding.colorPicker.layoutColorPicker)
            }
        }
        activeTabIndex = StickerModes.none()
    }

    // The toolbar has to exist on binding, so this must run after binding is assigned.
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.r(true)
    }

    private fun setupGridLayout() {
        // The listener is added only while the observer is alive, and it removes itself on its
        // first call so that measuring and grid selection run once.
        binding.layoutMainGrid.viewTreeObserver?.takeIf { it.isAlive }?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutMainGrid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    availableWidthPx = binding.layoutMainGrid.width
                    availableHeightPx = binding.layoutMainGrid.height

                    imageUri?.let { uri ->
                        try {
                            // Pick the grid from the picture's aspect ratio, reading only its bounds
                            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                            // With inJustDecodeBounds set, only the size is read and no pixel
                            // memory is allocated. If decoding fails, outWidth and outHeight stay
                            // at -1, the ratio is 1.0 and gridCount keeps its value.
                            BitmapFactory.decodeFile(FileUtils.getPath(this@GridEditingActivity, uri), opts)
                            val ratio = (opts.outWidth.toFloat() / opts.outHeight).toDouble()
                            // The first matching range wins, which decides boundaries such as 0.65
                            // (grid 4). For example, 3000x2000 gives 1.5 and grid 2, 1080x1350
                            // gives 0.8 and grid 4, and 2000x1000 gives 2.0, which matches nothing
                            // and leaves gridCount at 3.
                            when {
                                ratio in 1.4..1.6    -> gridCount = 2
                                ratio in 2.9..3.1    -> gridCount = 1
                                ratio in 0.65..0.85 -> gridCount = 4
                                ratio in 0.50..0.65 -> gridCount = 5
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The list is zero-based, so a gridCount of 4 selects item 3. This step
                        // runs only when imageUri is set.
                        tabItemAdapter.selectItem(gridCount-1)
                        binding.recyclerTabItems.m1(gridCount-1)
                    }

                    // Runs whether or not an image is set, after the available width and height
                    // have been stored.
                    layoutGridViews()
                }
            })
    }

}
