/*
 * Sets up and drives the editing screen of a photo-grid editor: a tab strip, a tool strip, colour,
 * font, text-colour, text-stroke and text-format panels, a draggable layer list and a colour
 * picker. The activity implements every listener interface it needs, so most adapters and views
 * report back by calling methods on this same object. setupViews reads state that must already be
 * set: binding, applicationClass, imageLoaded, imageUri, gridCount and bottomBarHeightPx.
 * showTextEditDialog collects text and hands it to insertTextWithStyle. startCrop builds a crop
 * request whose result comes back through cropLauncher2.
 */
package com.welmero.instagrids.editing

import adapters.ColorPickerAdapter
import adapters.ImageFilterAdapter
import adapters.PhotoPicker
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import colors.ColorAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.color.ColorPickerViewKt
import com.welmero.instagrids.support.snappysmoothscroller.SnappyGridLayoutManager
import com.welmero.instagrids.support.snappysmoothscroller.SnappyLinearLayoutManager
import com.welmero.instagrids.support.view.recycler.CenterLayoutManager
import com.yalantis.ucrop.UCrop
import common.EditMode
import common.StickerModes
import databinding.ActivityGridEditingBinding
import databinding.DialogTextEditBinding
import downloader.TemplateDownloader
import fonts.FontAdapter
import imagelistener.ImageLoadingListener
import imageloader.ImageLoader
import imagesize.ImageSize
import permissions.PermissionUtils
import snap.SnapAlignment
import tabs.TabAdapter
import tabs.ToolAdapter
import touch.ItemDragCallback
import touch.StickerListener
import typeface.TypefaceLoader
import viewutils.ViewUtils

/**
 * Because the activity implements all these callback interfaces, `this` is passed as the listener
 * to the tab, tool, layer, font, text-colour and colour-picker components below.
 */
class GridEditingActivity : BaseActivity(),
    PermissionUtils.PermissionCallbacks,
    ToolAdapter.ToolSelectionListener,
    TabAdapter.TabSelectionListener,
    PhotoPicker.LayerSelectionListener,
    StickerListener,
    ImageFilterAdapter.ImageFilterSelectionListener ,
    ColorPickerAdapter.ColorPickerSelectionListener, View.OnClickListener,
    FontAdapter.FontSelectionListener, ColorAdapter.ColorSelectionListener,
    ColorPickerViewKt.OnColorChangedListener {

    /**
     * Must be assigned before setupViews runs. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGridEditingBinding

    private lateinit var applicationClass: ApplicationClass
    private lateinit var adHelper: TemplateDownloader

    private lateinit var tabAdapter: TabAdapter
    private lateinit var tabItemAdapter: ToolAdapter
    private lateinit var imageFilterAdapter: ImageFilterAdapter
    private lateinit var colorPickerAdapter: ColorPickerAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var fontAdapter: FontAdapter
    /**
     * The text-fill and text-stroke lists use separate ColorAdapter instances, so each keeps its
     * own selected position. Both send their events to this activity.
     */
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var layerAdapter: PhotoPicker
    /**
     * Attached to the layer list in setupViews. It routes drag gestures on that list to an
     * ItemDragCallback that wraps layerAdapter.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * When non-null, setupViews loads a 200x200 preview of this image for the filter and layer
     * adapters.
     */
    private var imageUri: Uri? = null
    /**
     * Chooses the first tab shown (GALLERY when true, GRID when false) and is also passed to
     * TabAdapter.
     */
    private var imageLoaded = false
    private var hasChanges = false
    /**
     * Each bottom panel's translationY is set to this value in setupViews, so it must be measured
     * first. With 0 the panels are not shifted at all.
     */
    private var bottomBarHeightPx = 0
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0
    /**
     * Stored one-based. The tool strip selects index gridCount - 1, so the default of 3 selects
     * position 2.
     */
    private var gridCount: Int = 3
    /**
     * Restored to StickerModes.defaultIndex() whenever the text dialog closes, by either Cancel or
     * Done.
     */
    private var activeTabIndex: Int = StickerModes.defaultIndex()
    private val activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Receives the crop result. startCrop launches UCrop through this launcher.
     */
    private val cropLauncher2: ActivityResultLauncher<Intent>

    private fun setupViews() {
        binding.imageBack.setOnClickListener(this)
        binding.imageSave.setOnClickListener(this)
        binding.imageShare.setOnClickListener(this)
        binding.imageUndo.setOnClickListener(this)
        binding.imageRedo.setOnClickListener(this)

        binding.stickerView.setOnStickerOperationListener(StickerActionListener())

        val tabRecyclerView = binding.recyclerViewTab
        //List for Tab
        tabAdapter = TabAdapter(applicationContext, imageLoaded, this)
        tabRecyclerView.layoutManager = CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        tabRecyclerView.adapter = tabAdapter
        // Selects the first tab right after the adapter is attached. The choice depends on
        // imageLoaded, and the index is always 0.
        onTabSelected(if (imageLoaded) EditMode.GALLERY else EditMode.GRID, 0)

        // Setting a RecyclerView's itemAnimator to null turns off change animations, so selection
        // updates redraw instantly. The null check only skips a redundant assignment.
        if(tabRecyclerView.itemAnimator != null) tabRecyclerView.itemAnimator = null

        val tabItemRecyclerView = binding.recyclerViewTabItem
        //List for ToolAdapter
        tabItemAdapter = ToolAdapter(applicationContext, this)
        tabItemRecyclerView.layoutManager = CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        tabItemRecyclerView.adapter = tabItemAdapter
        // Converts the one-based grid count to a zero-based position. For example, gridCount 3
        // highlights position 2.
        tabItemAdapter.setSelectedPosition(gridCount-1)

        if(tabItemRecyclerView.itemAnimator != null) tabItemRecyclerView.itemAnimator = null

        //List for Image Filter
        imageFilterAdapter = ImageFilterAdapter(applicationContext, this)

        //List for Color Picker
        colorPickerAdapter = ColorPickerAdapter(applicationContext, applicationClass.getImageLoaderOptions(), this)

        binding.layoutColor.seekBarOpacity.setOnSeekBarChangeListener(StickerSeekBarListener())

        val colorRecyclerView = binding.layoutColor.recyclerViewColor
        // Unlike the text-colour lists, this adapter gets false and a separate ColorPickerListener
        // instead of the activity as its callback.
        colorAdapter = ColorAdapter(applicationContext, false, ColorPickerListener())
        colorRecyclerView.layoutManager =
            CenterLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        colorRecyclerView.adapter = colorAdapter
        // Position 1 starts selected in the general colour list. The text-colour and text-stroke
        // lists start at position 2.
        colorAdapter.setSelectedPosition(1)
        if(colorRecyclerView.itemAnimator != null) colorRecyclerView.itemAnimator = null

        val loadTemplate = binding.layoutTemplate
        loadTemplate.imageOpen.setOnClickListener(this)
        loadTemplate.imageDelete.setOnClickListener(this)
        loadTemplate.imageEdit.setOnClickListener(this)

        binding.layoutEdit.imageCancel.setOnClickListener(this)
        binding.layoutEdit.imageApply.setOnClickListener(this)

        // Moves the edit panel down by the bottom bar's height. For example, bottomBarHeightPx =
        // 150 puts it 150 px below its laid-out spot.
        binding.layoutEdit.layoutPanel.translationY = bottomBarHeightPx.toFloat()

        val layerRecyclerView = binding.layoutLayers.recyclerViewLayers
        layerRecyclerView.setHasFixedSize(true)
        layerRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        layerAdapter = PhotoPicker(this, this, this)
        layerRecyclerView.adapter = layerAdapter

        // ItemTouchHelper forwards swipe and drag events on the layer list to this callback, which
        // is built over layerAdapter.
        val callback: ItemDragCallback = ItemDragCallback(layerAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(layerRecyclerView)
        if(layerRecyclerView.itemAnimator != null) layerRecyclerView.itemAnimator = null
        // The layer list starts hidden.
        ViewUtils.hide(layerRecyclerView)

        binding.layoutFont.layoutPanel.translationY = bottomBarHeightPx.toFloat()

        binding.layoutFont.imageClose.setOnClickListener(this)
        val fontRecyclerView = binding.layoutFont.recyclerViewFont
        // A two-span grid in horizontal orientation. It snaps items to the centre with a
        // decelerating scroll, just like the text-colour and stroke lists.
        val gridLayoutManager = SnappyGridLayoutManager(applicationContext, 2, LinearLayoutManager.HORIZONTAL, false)
        gridLayoutManager.setSnapType(SnapAlignment.CENTER)
        gridLayoutManager.setSnapInterpolator(DecelerateInterpolator())
        fontRecyclerView.layoutManager = gridLayoutManager
        fontAdapter = FontAdapter(applicationContext, this)
        fontRecyclerView.adapter = fontAdapter
        if(fontRecyclerView.itemAnimator != null) fontRecyclerView.itemAnimator = null

        binding.layoutTextColor.layoutPanel.translationY = bottomBarHeightPx.toFloat()

        binding.layoutTextColor.imageClose.setOnClickListener(this)

        binding.layoutTextColor.seekBarOpacity.setOnSeekBarChangeListener(StickerSeekBarListener())

        val textColorRecyclerView = binding.layoutTextColor.recyclerViewColor
        textColorAdapter = ColorAdapter(this, true, this)
        val layoutManager = SnappyLinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.setSnapType(SnapAlignment.CENTER)
        layoutManager.setSnapInterpolator(DecelerateInterpolator())
        textColorRecyclerView.layoutManager = layoutManager
        textColorRecyclerView.adapter = textColorAdapter
        textColorAdapter.setSelectedPosition(2)
        if(textColorRecyclerView.itemAnimator != null) textColorRecyclerView.itemAnimator = null

        binding.layoutTextStroke.layoutPanel.translationY = bottomBarHeightPx.toFloat()

        binding.layoutTextStroke.imageClose.setOnClickListener(this)

        binding.layoutTextStroke.seekBarStrokeWidth.setOnSeekBarChangeListener(StickerSeekBarListener())

        val textStrokeRecyclerView = binding.layoutTextStroke.recyclerViewColor
        textStrokeAdapter = ColorAdapter(this, true, this)
        val slayoutManager = SnappyLinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        slayoutManager.setSnapType(SnapAlignment.CENTER)
        slayoutManager.setSnapInterpolator(DecelerateInterpolator())
        textStrokeRecyclerView.layoutManager = slayoutManager
        textStrokeRecyclerView.adapter = textStrokeAdapter
        textStrokeAdapter.setSelectedPosition(2)
        if(textStrokeRecyclerView.itemAnimator != null) textStrokeRecyclerView.itemAnimator = null

        binding.layoutTextFormat.layoutPanel.translationY = bottomBarHeightPx.toFloat()

        binding.layoutTextFormat.imageClose.setOnClickListener(this)
        // Each alignment button gets its own AlignmentClickListener instance.
        binding.layoutTextFormat.imageAlignLeft.setOnClickListener(AlignmentClickListener())
        binding.layoutTextFormat.imageAlignCenter.setOnClickListener(AlignmentClickListener())
        binding.layoutTextFormat.imageAlignRight.setOnClickListener(AlignmentClickListener())

        binding.layoutTextFormat.seekBarLetterSpacing.setOnSeekBarChangeListener(StickerSeekBarListener())
        binding.layoutTextFormat.seekBarLineSpacing.setOnSeekBarChangeListener(StickerSeekBarListener())

        // TextView letter spacing exists only from API 21 (Lollipop), so the letter-spacing row is
        // hidden on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.layoutTextFormat.layoutLetterSpacing.visibility = View.VISIBLE
        } else {
            binding.layoutTextFormat.layoutLetterSpacing.visibility = View.GONE
        }

        binding.colorPicker.colorPickerView.setOnColorChangedListener(this)
        // The close button goes through the companion's hideColorPicker, which reaches this
        // instance's private binding.
        binding.colorPicker.imageClose.setOnClickListener {
            hideColorPicker(this, it)
        }

        if(imageUri != null) {
            // The field was checked non-null just above, so `!!` holds on this path. The 200x200
            // target keeps the decoded preview small.
            ImageLoader.getInstance().loadImage(imageUri!!.toString(), ImageSize(200, 200), object : ImageLoadingListener() {
                override fun onLoadingComplete(
                    imageUri: String?,
                    view: View?,
                    loadedImage: Bitmap?
                ) {
                    // Inside this override, imageUri is the String parameter, which shadows the
                    // activity's Uri field.
                    super.onLoadingComplete(imageUri, view, loadedImage)
                    // A null bitmap (a failed load) is ignored, so neither adapter gets a source
                    // bitmap.
                    if (loadedImage != null) {
                        imageFilterAdapter.setSourceBitmap(loadedImage)
                        layerAdapter.setSourceBitmap(loadedImage)
                    }
                }
            })
        }

        // Touch listeners are installed last, after every view and adapter above exists.
        setupTouchListeners()
    }

    /**
     * Shows a full-screen text-entry dialog. The text is pre-filled with `default` in
     * `defaultFont`, and isNewSheet is passed unchanged to insertTextWithStyle on Done.
     */
    private fun showTextEditDialog(default: String, defaultFont: String, isNewSheet: Boolean) {
        val dialogBinding: DialogTextEditBinding = DialogTextEditBinding.inflate(layoutInflater)
        val dialogBox = Dialog(this)
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBox.setContentView(dialogBinding.root)
        dialogBox.window?.apply {
            // From API 30 the status bar is hidden through the insets controller. Older versions
            // use the deprecated FLAG_FULLSCREEN instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // A transparent window background means only the inflated layout draws, with no
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.gravity = Gravity.TOP
            lp.copyFrom(dialogBox.window!!.attributes)
            // MATCH_PARENT for both width and height stretches the dialog to fill the whole
            // window.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            // Opens the soft keyboard together with the dialog, which fits the requestFocus on the
            // text field below.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        // The switch is set to off before its listener is registered. The label therefore changes
        // only on the first user toggle.
        dialogBinding.switchAutoLineBreak.isChecked = false
        dialogBinding.switchAutoLineBreak.setOnCheckedChangeListener { _, isChecked ->
            dialogBinding.switchAutoLineBreak.text = getString(if (isChecked) R.string.auto_line_break_on else R.string.auto_line_break_off)
        }
        dialogBinding.editText.setText(default)
        dialogBinding.editText.requestFocus()
        dialogBinding.editText.typeface = TypefaceLoader.loadTypeface(applicationContext, defaultFont)
        // Cancel closes the dialog without inserting any text.
        dialogBinding.buttonCancel.setOnClickListener {
            activeTabIndex = StickerModes.defaultIndex()
            dialogBox.dismiss()
        }
        dialogBinding.buttonDone.setOnClickListener {
            insertTextWithStyle(
                dialogBinding.editText.text.toString().trim { it <= ' ' },
                dialogBinding.switchAutoLineBreak.isChecked,
                isNewSheet
            )
            activeTabIndex = StickerModes.defaultIndex()
            dialogBox.dismiss()
        }
        dialogBox.show()
    }

    // Opens the crop screen for the given image and writes the result to destinationUri.
    private fun startCrop(uri: Uri, destinationUri: Uri) {
        var options: UCrop.Options
        // Builds a crop request that reads from uri and writes the cropped image to
        // destinationUri.
        val ucrop = UCrop.of(uri, destinationUri)
        val displayMetrics = applicationContext.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // Cap crop output at the screen size.
        val framed = if (screenWidth > 0 && screenHeight > 0) {
            ucrop.withMaxResultSize(screenWidth, screenHeight)
        } else {
            // If either screen dimension reads 0, no maximum result size is set.
            ucrop
        }
        options = UCrop.Options()
        // White toolbar and status bar, with primary-coloured toolbar widgets and logo and an
        // accent colour for active widgets.
        options.setToolbarColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )
        options.setStatusBarColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )
        options.setToolbarWidgetColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorPrimary
            )
        )
        options.setLogoColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorPrimary
            )
        )
        options.setActiveWidgetColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.colorAccent
            )
        )
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 for this format.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(100)
        // Hides UCrop's bottom controls. Freestyle cropping lets the user drag the crop frame to
        // any aspect ratio.
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)

        framed.withOptions(options)
        // Starts the crop screen through cropLauncher2, so the cropped result is delivered to that
        // launcher's callback rather than to onActivityResult.
        framed.start(this, cropLauncher2)
    }

    companion object {
        /**
         * Hides the colour picker's layout on the given activity.
         */
        private fun hideColorPicker(activity: GridEditingActivity, view: View) {
            ViewUtils.hide(activity.binding.colorPicker.layoutColorPicker)
        }
    }
}
