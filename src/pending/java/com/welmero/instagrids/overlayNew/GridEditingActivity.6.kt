/*
 * Wires up the overlay editor's controls in one pass through setupViews. It attaches an adapter
 * and a layout manager to each RecyclerView, sets each bottom panel's height from gridColumnIndex,
 * and passes every panel to animateViewOut once it is built. Plain fields such as cropRatio,
 * gridColumnIndex, rowCount, stickerSpanCount and imagePath must hold their final values before
 * the call, because they feed constructors, sizes and span counts. Most adapters are lateinit
 * fields that only setupViews assigns. Reading one before setupViews has run throws
 * UninitializedPropertyAccessException.
 */
package com.welmero.instagrids.overlayNew

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.common.adapter.BackgroundAdapter
import app.editor.common.adapter.ColorAdapter
import app.editor.common.adapter.FilterAdapter
import app.editor.common.adapter.FilterAdapter2
import app.editor.common.adapter.FontAdapter
import app.editor.common.adapter.GridAdapter
import app.editor.common.adapter.LayerAdapter
import app.editor.common.adapter.StrokeAdapter
import app.editor.common.adapter.TabAdapter
import app.editor.common.data.NetworkApi
import app.editor.common.databinding.EditingBinding
import app.editor.common.model.ColorItem
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.snappysmoothscroller.SnapType
import com.welmero.instagrids.snappysmoothscroller.SnappyGridLayoutManager
import com.welmero.instagrids.snappysmoothscroller.SnappyLinearLayoutManager
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.CenterLayoutManager
import com.welmero.instagrids.utils.Constants.EditorTab
import com.welmero.instagrids.utils.GridSpacingItemDecoration
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.yalantis.ucrop.view.TransformImageView
import f.h.c.c
import pub.devrel.easypermissions.EasyPermissions
import java.util.ArrayList
import kotlin.math.roundToInt

// Overlay editor screen. setupViews builds the tab, filter, colour, font, sticker and layer
// panels, wires their clicks and seek bars, and creates the progress dialog.
class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, GridAdapter.Listener, TabAdapter.Listener, LayerAdapter.Listener, FilterAdapter2.Listener, View.OnClickListener, FilterAdapter.Listener, FontAdapter.Listener, ColorAdapter.Listener, StrokeAdapter.Listener, BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {
    /**
     * Every view that setupViews touches is reached through this binding, so it must be assigned
     * before setupViews runs.
     */
    private lateinit var binding: EditingBinding

    
    private lateinit var networkApi: NetworkApi

    
    private lateinit var progressDialog: c

    private lateinit var cropListener: TransformImageView.TransformImageListener
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>

    private lateinit var tabAdapter: TabAdapter
    /**
     * Both flags are passed by value to the TabAdapter constructor. A later change is not seen by
     * that adapter unless it is passed again.
     */
    private var isExporting: Boolean = false
    private var isGalleryMode = false

    private var gridSpacing = 0
    private var gridBorderWidth = 0
    private var gridSizes: IntArray? = null
    private var stickerSpanCount = 0
    /**
     * Used in two ways: directly as the pixel height of each bottom panel, and scaled to 30% as
     * the item size given to the three ColorAdapters. For example, 250 gives 75.
     */
    private var gridColumnIndex = 0
    /**
     * Span count of the sticker category grid. Items of view type 1 or 2 take all of these spans,
     * so they fill a whole row.
     */
    private var rowCount = 0
    /**
     * Zero-based selection is columnCount - 1, so the default of 3 selects position 2 in the grid
     * option list.
     */
    private var columnCount = 3
    /**
     * Scaled to 75% and truncated for both filter adapters. For example, 200 gives 150, 0 gives 0,
     * and 133 gives 99.
     */
    private var cropRatio = 0

    private lateinit var imageFilterAdapter: FilterAdapter
    private lateinit var filterAdapter: FilterAdapter2
    private lateinit var tabItemAdapter: GridAdapter

    private lateinit var fontAdapter: FontAdapter
    private lateinit var textColorAdapter: ColorAdapter
    private lateinit var textStrokeAdapter: ColorAdapter
    private lateinit var stickerCategoryAdapter: StrokeAdapter
    private lateinit var stickerAdapter: BackgroundAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var layerAdapter: LayerAdapter


    private var isAllStickersUnlocked = false
    private var filterChanged = false
    private var selectedStickerIndex: Int = 0

    /**
     * Nullable. It is handed unchanged to colorAdapter, textColorAdapter and textStrokeAdapter, so
     * all three are built from the same list.
     */
    private var stickerItems: ArrayList<ColorItem>? = null
    /**
     * Must be non-null before setupViews, because the preview load dereferences it with !! and
     * would throw a NullPointerException.
     */
    private var imagePath: String? = null
    private var overlayText: String? = null
    private lateinit var currentTab: EditorTab


    /**
     * Builds every panel in a fixed order. Adapters that the image-load callback writes to are
     * assigned before that load starts. setupTouchListeners is called last, once all panels exist.
     */
    private fun setupViews() {
        // All five action buttons share this activity's onClick, as do the panel buttons and most
        // cancel icons below.
        binding.actionButtonFirst.setOnClickListener(this)
        binding.actionButtonSecond.setOnClickListener(this)
        binding.actionButtonThird.setOnClickListener(this)
        binding.actionButtonFourth.setOnClickListener(this)
        binding.actionButtonFifth.setOnClickListener(this)

        binding.stickerView.setOnStickerOperationListener(StickerOperationListener())

        // The initial tab is picked right after the tab adapter is attached. GALLERY is picked
        // when isGalleryMode is set, otherwise GRID, always at index 0.
        tabAdapter = TabAdapter(applicationContext, isExporting, isGalleryMode, this)
        binding.recyclerTabs.layoutManager = CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerTabs.adapter = tabAdapter

        if (isGalleryMode) {
            onTabChanged(EditorTab.GALLERY, 0)
        } else {
            onTabChanged(EditorTab.GRID, 0)
        }

        tabItemAdapter = GridAdapter(applicationContext, this@GridEditingActivity)
        tabItemAdapter.setSelectedPosition(columnCount - 1)

        // Both filter adapters get the same value, cropRatio * 0.75 truncated toward zero.
        imageFilterAdapter = FilterAdapter(applicationContext, (cropRatio * .75).toInt(), this@GridEditingActivity)
        filterAdapter = FilterAdapter2(applicationContext, (cropRatio * .75).toInt(), this@GridEditingActivity)

        // This adapter gets its own ColorSelectionListener and mode 1. The text colour and stroke
        // adapters use mode 2 and report to the activity instead.
        colorAdapter = ColorAdapter(applicationContext, stickerItems, (gridColumnIndex * .3).roundToInt(), false, ColorSelectionListener())
        colorAdapter.setMode(1)

        // Each seek bar gets its own SeekBarChangeListener instance, so these listeners share no
        // per-instance state.
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener())

        binding.recyclerTabItems.layoutManager = CenterLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerTabItems.adapter = tabItemAdapter

        binding.panelButtonFirst.setOnClickListener(this@GridEditingActivity)
        binding.panelButtonThird.setOnClickListener(this@GridEditingActivity)
        binding.panelButtonSecond.setOnClickListener(this@GridEditingActivity)
        binding.overlayBottom.totateIcon.setOnClickListener(this@GridEditingActivity)
        binding.overlayBottom.rotateSeekbar.setOnClickListener(this@GridEditingActivity)

        // Layer
        var layerHeader = binding.layer
        animateViewOut(layerHeader.layoutLayer)
        // The layer button goes through onLayerButtonClick with the activity and the clicked view,
        // not through the shared onClick.
        layerHeader.buttonLayer.setOnClickListener {
            onLayerButtonClick(this@GridEditingActivity, it)
        }
        layerAdapter = LayerAdapter(this@GridEditingActivity, this@GridEditingActivity)
        layerHeader.recyclerLayers.layoutManager = LinearLayoutManager(applicationContext)
        layerHeader.recyclerLayers.adapter = layerAdapter


        // The load is asynchronous and decodes at a 200 by 200 target size. imageFilterAdapter,
        // filterAdapter and layerAdapter are all assigned above, so the callback can reach them.
        // If decoding yields a null bitmap, no preview is set.
        ImageLoader.getInstance().loadImage(AppUtils.getImageUri(imagePath!!).toString(), ImageSize(200, 200), object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(str: String?, view: View?, bitmap: Bitmap?) {
                super.onLoadingComplete(str, view, bitmap)
                if (bitmap != null) {
                    imageFilterAdapter.setPreviewBitmap(bitmap)
                    filterAdapter.setPreviewBitmap(bitmap)
                    layerAdapter.setPreviewBitmap(bitmap)
                }
            }
        })


        var dockImageBinding = binding.overlayBottom
        (dockImageBinding.layoutOverlayButton.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        // The overlay button panel gets the same gridColumnIndex height as the other panels before
        // animateViewOut is called on it.
        animateViewOut(dockImageBinding.layoutOverlayButton)

        var brightnessBinding = binding.effect
        (brightnessBinding.layoutBottomEffects.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        animateViewOut(brightnessBinding.layoutBottomEffects)
        brightnessBinding.ivCancelEffect.setOnClickListener(this@GridEditingActivity)
        // The adjustment and hue seek bars each get a separate listener type, unlike the shared
        // SeekBarChangeListener used elsewhere.
        brightnessBinding.adjustmentSeekBar.setOnSeekBarChangeListener(AdjustmentSeekBarListener())
        brightnessBinding.hueSeekBar.e()
        brightnessBinding.hueSeekBar.setOnSeekBarChangeListener(HueSeekBarListener())

        (binding.fonts.layoutFont.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        binding.fonts.ivCancelFilter.setOnClickListener(this)
        fontAdapter = FontAdapter(applicationContext, this@GridEditingActivity)
        // With horizontal orientation the two spans are rows, so fonts appear in two rows that
        // scroll sideways. The list snaps to the centre with a decelerating settle.
        val gridLayoutManager = SnappyGridLayoutManager(applicationContext, 2, RecyclerView.HORIZONTAL, false)
        gridLayoutManager.setSnapType(SnapType.CENTER)
        gridLayoutManager.setSnapInterpolator(DecelerateInterpolator())


        binding.fonts.fontList.layoutManager = gridLayoutManager
        binding.fonts.fontList.adapter = fontAdapter
        animateViewOut(binding.fonts.layoutFont)

        // Text colour
        (binding.color.layoutColor.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        binding.color.ivCancelFilter.setOnClickListener(this@GridEditingActivity)
        // The text colour and stroke lists use the same item size, gridColumnIndex * 0.3 rounded,
        // and both report to the activity as the ColorAdapter listener.
        textColorAdapter = ColorAdapter(this@GridEditingActivity, stickerItems, (gridColumnIndex * .3).roundToInt(), true, this@GridEditingActivity)
        textColorAdapter.setMode(2)
        val textColorLayoutManager = SnappyLinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        textColorLayoutManager.setSnapType(SnapType.CENTER)
        textColorLayoutManager.setSnapInterpolator(DecelerateInterpolator())


        binding.color.colorsRcv.layoutManager = textColorLayoutManager
        binding.color.colorsRcv.adapter = textColorAdapter

        binding.color.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener())
        animateViewOut(binding.color.layoutColor)

        // Text stroke
        (binding.stroke.layoutStroke.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        binding.stroke.ivCancelStroke.setOnClickListener(this@GridEditingActivity)
        textStrokeAdapter = ColorAdapter(this@GridEditingActivity, stickerItems, (gridColumnIndex * .3).roundToInt(), true, this@GridEditingActivity)
        textStrokeAdapter.setMode(2)

        val textStrokeLayoutManager = SnappyLinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        textStrokeLayoutManager.setSnapType(SnapType.CENTER)
        textStrokeLayoutManager.setSnapInterpolator(DecelerateInterpolator())
        binding.stroke.strokeList.layoutManager = textStrokeLayoutManager
        binding.stroke.strokeList.adapter = textStrokeAdapter


        // The stroke panel's seek bar gets its own SeekBarChangeListener, separate from the one on
        // the colour panel.
        binding.stroke.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener())
        animateViewOut(binding.stroke.layoutStroke)




        // Property
        (binding.property.layoutProperty.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex
        binding.property.ivCancelSticker.setOnClickListener(this@GridEditingActivity)

        // Each of the three property buttons gets a separate PropertyClickListener instance.
        binding.property.ivOpacity.setOnClickListener(PropertyClickListener())
        binding.property.ivHue.setOnClickListener(PropertyClickListener())
        binding.property.ivBrightness.setOnClickListener(PropertyClickListener())
        binding.property.keepText.setOnSeekBarChangeListener(SeekBarChangeListener())
        binding.property.hueText.setOnSeekBarChangeListener(SeekBarChangeListener())

        // hueLineView is shown only on API 21 (Lollipop) or newer, and removed from layout below
        // that.
        if(Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            binding.property.hueLineView.visibility = View.VISIBLE
        }
        else {
            binding.property.hueLineView.visibility = View.GONE
        }

        animateViewOut(binding.property.layoutProperty)


        // Color picker
        (binding.colorPicker.layoutColorPicker.layoutParams as ConstraintLayout.LayoutParams).height = gridColumnIndex

        // Colour changes arrive through the activity's OnColorChangedListener. The OK button is
        // handled by onColorPickerButtonClick.
        binding.colorPicker.picker.setOnColorChangedListener(this@GridEditingActivity)
        binding.colorPicker.okButton.setOnClickListener { v ->
            onColorPickerButtonClick(this, v)
        }
        animateViewOut(binding.colorPicker.layoutColorPicker)





        // Sticker categories; view types 1 and 2 take the full row
        binding.stickerCategory.ivCancel.setOnClickListener(this@GridEditingActivity)
        val stickerLayoutManager: GridLayoutManager = SnappyGridLayoutManager(applicationContext, rowCount)
        // The lookup reads stickerCategoryAdapter, which is only assigned further down. This works
        // because spans are asked for at layout time, after the adapter is set. For example, with
        // rowCount 4 a type-1 item takes 4 spans and any other item takes 1, so four share a row.
        stickerLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                when (stickerCategoryAdapter.getItemViewType(i)) {
                    1, 2 -> return rowCount
                    else -> return 1
                }
            }
        })
        // This must be assigned before the RecyclerView lays out, or the span lookup above would
        // throw on the uninitialised lateinit.
        stickerCategoryAdapter = StrokeAdapter(this@GridEditingActivity, this@GridEditingActivity)
        binding.stickerCategory.rcvStickerCategory.layoutManager = stickerLayoutManager
        binding.stickerCategory.rcvStickerCategory.adapter = stickerCategoryAdapter
        animateViewOut(binding.stickerCategory.layoutStickerCategory)

        // Stickers
        binding.sticker.seekBarContainer.visibility = View.GONE
        // okButton uses the shared onClick, while okButton1 goes through onUpdateButtonClick.
        binding.sticker.okButton.setOnClickListener(this@GridEditingActivity)
        binding.sticker.okButton1.setOnClickListener { v ->
            onUpdateButtonClick(this, v)
        }
        stickerAdapter = BackgroundAdapter(this, this)
        // The column count and the item decoration both use stickerSpanCount. The spacing is 20 dp
        // converted to pixels.
        binding.sticker.background.layoutManager = SnappyGridLayoutManager(applicationContext, stickerSpanCount)
        binding.sticker.background.addItemDecoration(GridSpacingItemDecoration(stickerSpanCount, AppUtils.dpToPx(20), true))
        binding.sticker.background.adapter = stickerAdapter
        animateViewOut(binding.sticker.layoutSticker)

        // Progress dialog
        progressDialog = c.b(this)
                .b(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                .c(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .a()
        progressDialog.setCancelable(false)
        // Runs only after every panel, adapter and the progress dialog exist.
        setupTouchListeners()
    }
}
