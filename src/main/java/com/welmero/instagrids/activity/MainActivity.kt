/*
 * Runs an editing screen that fits one image into a grid of three-column cells: a uCrop view holds
 * the image, and a TemplateCell or an artwork image view lies over it at the same size. onCreate
 * reads the image path, builds the template, artwork and colour adapters, and waits for the first
 * layout pass to learn the container size. It then loads the image and applies the template at
 * index 1. Picking a template or an artwork calls applyTemplate, which sizes both layers and moves
 * the colour row; colour and seek bar changes tint whichever layer is showing. Done crops the
 * image, draws the grid layer over it, saves the result and opens ImageOverlayActivity with the
 * template data, while the bottom bar switches pages or asks for a new image.
 */
package com.welmero.instagrids.activity

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmero.instagrids.R
import com.welmero.instagrids.overlay.ImageOverlayActivity
import snap.SnapAlignment
import com.welmero.instagrids.support.snappysmoothscroller.SnappyLinearLayoutManager
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.utils.ColourDatabaseHelper
import com.welmero.instagrids.utils.TextFileUtils
import com.welmero.instagrids.utils.getShapeList
import com.welmero.instagrids.utils.hasStoragePermission
import com.welmero.instagrids.utils.interpolate
import com.welmero.instagrids.utils.askStoragePermission
import com.welmero.instagrids.views.TemplateCell
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView

import app.adapter.ArtworkAdapter
import app.adapter.ColorGridAdapter
import app.adapter.TemplateGridAdapter
import app.grid.model.TemplateBean
import app.grid.model.ToggleItem

import java.io.File
import java.util.Calendar

import kotlin.math.roundToInt

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
        BottomNavigationView.OnNavigationItemSelectedListener, TemplateGridAdapter.ItemListener, View.OnClickListener, ArtworkAdapter.OnArtworkClickListener, ColorGridAdapter.OnColorSelectedListener {

    /**
     * Either a file path or a string containing a content URI; loadImageIntoCrop tells the two
     * apart. It is set from the launching intent and replaced by handleImageUri after a new pick.
     */
    private var imagePath: String? = null

    /**
     * Measured size of layoutMain, 0 until the first global layout callback fills it in;
     * applyTemplate fits the grid inside these bounds.
     */
    private var layoutWidth: Int = 0
    private var layoutHeight: Int = 0

    /**
     * All four lateinit fields are assigned in setupAdapters, which onCreate runs before any other
     * method reads them.
     */
    private lateinit var applicationClass: ApplicationClass
    private lateinit var templateStore: ColourDatabaseHelper
    private lateinit var templates: ArrayList<TemplateBean>

    private lateinit var templateAdapter: TemplateGridAdapter
    private lateinit var colorAdapter: ColorGridAdapter
    private lateinit var artworkAdapter: ArtworkAdapter

    /**
     * Final grid size in pixels from the last applyTemplate, -1 before that; the reset button and
     * the extras for ImageOverlayActivity reuse these values.
     */
    private var cellHeight = -1
    private var cellWidth = -1

    /**
     * Index into the colour adapter's list, which starts with the entry that setupAdapters inserts
     * at 0.
     */
    private var colorPosition = 0

    /**
     * -1 while a grid template is in use; otherwise the artwork whose shape handleImageUri
     * rebuilds when a new image arrives. onArtworkClick sets it and onTemplateSelected clears it.
     */
    private var selectedArtworkPosition = -1

    /**
     * Tracks which ViewFlipper page is shown, so onNavigationItemSelected can ignore a tap on the
     * page already open.
     */
    private var viewMode = ViewMode.GRID

    private var selectedColor = 0x99000000.toInt()

    /**
     * With positionAtTop the colour row is tied to the top of viewFlipper; otherwise it is tied
     * below layoutParent, and the other vertical constraint is cleared so the two never pull
     * against each other.
     */
    private fun positionColorLayout(positionAtTop: Boolean) {
        val layoutColor = findViewById<LinearLayout>(R.id.layoutColor)
        val params = layoutColor.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = if (positionAtTop) ConstraintLayout.LayoutParams.UNSET else R.id.layoutParent
        params.bottomToTop = if (positionAtTop) R.id.viewFlipper else ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = R.id.parent
        params.startToStart = R.id.parent
        findViewById<LinearLayout>(R.id.layoutColor).layoutParams = params
    }

    private fun readImagePathExtra() {
        if (intent.hasExtra("image_path")) {
            imagePath = intent.getStringExtra("image_path")
        }
    }

    /**
     * Templates and colours both come from the same ColourDatabaseHelper; colourBeans must be
     * non-null or the !! throws during onCreate.
     */
    private fun setupAdapters() {
        applicationClass = application as ApplicationClass

        templateStore = ColourDatabaseHelper(applicationContext)
        templates = templateStore.templateBeans
        templateAdapter = TemplateGridAdapter(applicationContext, templates, this)

        val artworkList = getShapeList()
        artworkAdapter = ArtworkAdapter(applicationContext, artworkList, applicationClass.getDisplayOptions(), this)

        val colorList = templateStore.colourBeans!!
        // Puts a "255,255,255" entry ahead of the stored colours, so colour position 0 always
        // refers to it.
        colorList.add(0, ToggleItem("255,255,255", false))
        colorAdapter = ColorGridAdapter(applicationContext, colorList, this)
    }

    /**
     * The crop frame, grid and circle layer are hidden and every padding is zeroed, so the crop
     * view's bounds match the TemplateCell placed over it.
     */
    private fun setupViews() {
        // Animates size changes in the parent layout, for example when positionColorLayout moves
        // the colour row.
        findViewById<ConstraintLayout>(R.id.layoutParent).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        findViewById<UCropView>(R.id.ucrop).setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setMaxResultImageSizeX(5120)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setMaxResultImageSizeY(5120)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setRotateEnabled(true)

        findViewById<UCropView>(R.id.ucrop).cropImageView.setTransformImageListener(cropListener)

        findViewById<UCropView>(R.id.ucrop).overlayView.setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).overlayView.setShowCropFrame(false)
        findViewById<UCropView>(R.id.ucrop).overlayView.setShowCropGrid(false)
        findViewById<UCropView>(R.id.ucrop).overlayView.setCircleDimmedLayer(false)

        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
        findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress = 200
        // The seek bar covers 0 to 255 and is handed to getColorWithAlpha or interpolate by its
        // listener; the listener is attached last, so these setup values do not fire it.
        findViewById<AppCompatSeekBar>(R.id.seekBarColor).max = 255
        findViewById<AppCompatSeekBar>(R.id.seekBarColor).setOnSeekBarChangeListener(ColorSeekListener())

        findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.imageViewResetLayout).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.textViewDone).setOnClickListener(this)

        findViewById<BottomNavigationView>(R.id.navOverlayView).selectedItemId = R.id.nav_action_style
        findViewById<BottomNavigationView>(R.id.navOverlayView).setOnNavigationItemSelectedListener(this)

        findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility = View.INVISIBLE

        // All three lists get the same kind of manager, which snaps the chosen item to the centre
        // with a decelerating scroll.
        val snappyLayoutManager = SnappyLinearLayoutManager(applicationContext);
        snappyLayoutManager.setSnapListener(SnapAlignment.CENTER);
        snappyLayoutManager.setInterpolator(DecelerateInterpolator());
        findViewById<RecyclerView>(R.id.recyclerViewGrids).layoutManager = snappyLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewGrids).adapter = templateAdapter

        val artworkLayoutManager = SnappyLinearLayoutManager(applicationContext);
        artworkLayoutManager.setSnapListener(SnapAlignment.CENTER);
        artworkLayoutManager.setInterpolator(DecelerateInterpolator());
        findViewById<RecyclerView>(R.id.recyclerViewArtwork).layoutManager = artworkLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewArtwork).adapter = artworkAdapter

        val colorLayoutManager = SnappyLinearLayoutManager(applicationContext);
        colorLayoutManager.setSnapListener(SnapAlignment.CENTER);
        colorLayoutManager.setInterpolator(DecelerateInterpolator());
        findViewById<RecyclerView>(R.id.recyclerViewColors).layoutManager = colorLayoutManager
        findViewById<RecyclerView>(R.id.recyclerViewColors).adapter = colorAdapter
    }

    /**
     * layoutMain has no size until it is laid out, so loading waits for the first global layout.
     * The listener removes itself at once so it runs only one time, and templates must hold at
     * least two entries for templates[1] to exist.
     */
    private fun setupLayoutListener() {
        val viewTreeObserver = findViewById<RelativeLayout>(R.id.layoutMain).viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<RelativeLayout>(R.id.layoutMain).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutWidth = findViewById<RelativeLayout>(R.id.layoutMain).width
                    layoutHeight = findViewById<RelativeLayout>(R.id.layoutMain).height
                    val template = templates[1]
                    loadImageIntoCrop(template)
                }
            })
        }
    }

    /**
     * Without storage permission only the permission request is made; onPermissionsGranted calls
     * this method again for request code 102. With permission, the picker opens for exactly one
     * item.
     */
    private fun requestImagePicker() {
        if (!hasStoragePermission()) {
            askStoragePermission()
        } else {
            val imagePicker = com.evrolix.multi.picker.activity.ImagePickerBuilder(this)
            imagePicker.selectionMode(0)
            imagePicker.backgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
            imagePicker.mediaType(0)
            imagePicker.minImageCount(1)
            imagePicker.maxImageCount(1)
            imagePicker.start()
        }
    }

    /**
     * resetCropImageView is followed by the same configuration as in setupViews, so the reset view
     * gets the same size limits, listener and hidden frame.
     */
    private fun handleImageUri(uri: Uri) {
        imagePath = FileUtils.getPath(applicationContext, uri)
        findViewById<UCropView>(R.id.ucrop).resetCropImageView()

        findViewById<UCropView>(R.id.ucrop).setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setMaxResultImageSizeX(5120)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setMaxResultImageSizeY(5120)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).cropImageView.setRotateEnabled(true)

        findViewById<UCropView>(R.id.ucrop).cropImageView.setTransformImageListener(cropListener)

        findViewById<UCropView>(R.id.ucrop).overlayView.setPadding(0, 0, 0, 0)
        findViewById<UCropView>(R.id.ucrop).overlayView.setShowCropFrame(false)
        findViewById<UCropView>(R.id.ucrop).overlayView.setShowCropGrid(false)
        findViewById<UCropView>(R.id.ucrop).overlayView.setCircleDimmedLayer(false)

        // An artwork in use keeps its shape: a template is rebuilt from the artwork id, the colour
        // fill is switched off and the artwork layer stays visible. Otherwise the grid template
        // currently selected in the adapter is applied again.
        if (selectedArtworkPosition != -1) {
            val templateBean = TemplateBean()
            artworkAdapter.getItem(selectedArtworkPosition).apply {
                // The id serves as the row count; for example id 2 gives numRows 2 and a six-entry
                // matrix. An id outside 1 to 5 gets no matrix here.
                templateBean.numRows = id
                // three cells per row, only the first one marked
                when (id) {
                    1 -> {
                        templateBean.matrix = "1,0,0"
                    }
                    2 -> {
                        templateBean.matrix = "1,0,0,0,0,0"
                    }
                    3 -> {
                        templateBean.matrix = "1,0,0,0,0,0,0,0,0"
                    }
                    4 -> {
                        templateBean.matrix = "1,0,0,0,0,0,0,0,0,0,0,0"
                    }
                    5 -> {
                        templateBean.matrix = "1,0,0,0,0,0,0,0,0,0,0,0,0,0,0"
                    }
                }
            }
            loadImageIntoCrop(templateBean)

            findViewById<TemplateCell>(R.id.imageViewTemplateCell).showColor = false
            findViewById<TemplateCell>(R.id.imageViewTemplateCell).invalidate()

            findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility = View.VISIBLE
        } else {
            loadImageIntoCrop(templates[templateAdapter.selectedPosition])
        }
    }

    /**
     * The container is fitted with a width-to-height ratio of 3 to numRows. Example with 1080 by
     * 1200: 3 rows give a ratio of 1 and a wanted height of 1080, which fits, so the grid is 1080
     * by 1080. With 5 rows the ratio is 0.6 and the wanted height is 1800, which exceeds 1200, so
     * the height is kept and the width becomes 1200 × 0.6 = 720.
     */
    private fun applyTemplate(templateBean: TemplateBean) {
        cellWidth = layoutWidth
        val aspectRatio = 3f / templateBean.numRows
        val conditionalWidth: Int = (layoutWidth / aspectRatio).toInt()
        if (conditionalWidth > layoutHeight) {
            val scaledWidth = layoutHeight * aspectRatio
            // Reduces to scaledWidth truncated to an int.
            cellWidth = layoutWidth - (layoutWidth - scaledWidth.toInt())
            cellHeight = layoutHeight
        } else {
            cellHeight = layoutHeight - (layoutHeight - conditionalWidth)
            cellWidth = layoutWidth
        }

        // snap the size to whole cells of three columns
        cellWidth = ((cellWidth / 3f) - .5f).roundToInt() * 3
        // The height is rebuilt from the snapped cell width, so every cell is square and the
        // height computed above is discarded; 333 × 3 rows gives 999.
        cellHeight = ((cellWidth / 3f) - .5f).roundToInt() * templateBean.numRows

        val params = FrameLayout.LayoutParams(cellWidth, cellHeight)
        params.gravity = Gravity.CENTER

        findViewById<UCropView>(R.id.ucrop).layoutParams = params
        findViewById<UCropView>(R.id.ucrop).requestLayout()
        findViewById<UCropView>(R.id.ucrop).invalidate()

        // The aspect ratio and image wrapping wait for the next pre-draw, after the new layout
        // params have taken effect. The listener removes itself so it fires only once per call.
        findViewById<UCropView>(R.id.ucrop).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                findViewById<UCropView>(R.id.ucrop).viewTreeObserver.removeOnPreDrawListener(this)

                findViewById<UCropView>(R.id.ucrop).cropImageView.setTargetAspectRatio(cellWidth.toFloat() / cellHeight)
                findViewById<UCropView>(R.id.ucrop).cropImageView.setImageToWrapCropBounds()
                return true
            }
        })

        // In grid mode the seek bar progress is folded into the colour given to the TemplateCell.
        selectedColor = colorAdapter.getColorWithAlpha(findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress, colorPosition)

        findViewById<TemplateCell>(R.id.imageViewTemplateCell).layoutParams = params
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).setViewWidth(cellWidth)
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).setViewHeight(cellHeight)
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).numRows = templateBean.numRows
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).strokeWidth = 4
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).normalColor = ContextCompat.getColor(applicationContext, R.color.transparent)
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).selectedColor = selectedColor
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).showColor = true
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).templateBean = templateBean

        findViewById<AppCompatImageView>(R.id.imageViewOverlays).layoutParams = params

        // Every call hides the artwork layer; callers that show artwork make it visible again
        // afterwards.
        findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility = View.INVISIBLE

        // A matrix with at least one marked cell puts the colour row above the flipper; an
        // all-zero matrix puts it below the main layout.
        positionColorLayout(templateBean.matrix!!.contains("1"))
    }

    /**
     * A null imagePath throws at the !! and is caught here like any other load failure.
     * applyTemplate still runs afterwards, so the grid is sized even when no image was loaded.
     */
    private fun loadImageIntoCrop(template: TemplateBean) {
        try {
            var sourceUri: Uri? = null
            var destUri: File? = null
            // Strings containing "content:/" are parsed as URIs and get a timestamp-named .jpg
            // destination; anything else is a file path, and its destination reuses the source
            // file name with a "Temp_" prefix.
            if (!imagePath!!.contains("content:/")) {
                val source = File(imagePath)
                sourceUri = Uri.fromFile(source)

                destUri = File(AppUtils.INSTANCE.getPublicStorageDir(applicationContext), "Temp_${source.name}")
            } else {
                sourceUri = Uri.parse(imagePath)

                destUri = File(AppUtils.INSTANCE.getPublicStorageDir(applicationContext), "Temp_${System.currentTimeMillis()}.jpg")
            }

            findViewById<UCropView>(R.id.ucrop).cropImageView.setImageUri(sourceUri!!, Uri.fromFile(destUri))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        applyTemplate(template)
    }

    /**
     * Only the load callbacks do anything: completion fades the crop view to full opacity over 300
     * ms, and failure shows a toast.
     */
    private val cropListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(f: Float) {
        }

        override fun onScale(f: Float) {
        }

        override fun onLoadStart() {
        }

        override fun onLoadComplete() {
            val animator = findViewById<UCropView>(R.id.ucrop)
                    .animate()
                    .alpha(1f)
                    .setDuration(300)
            animator.interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@MainActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The crop is written as PNG. Composition then happens in a Runnable posted from the success
     * callback, and any exception there hides the progress overlay and shows a toast.
     */
    private fun cropAndSaveImage() {
        findViewById<UCropView>(R.id.ucrop).cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(finalUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                Handler().post(Runnable {
                    try {
                        var gridBitmap: Bitmap? = null

                        // The grid layer is a snapshot of the artwork image view when that view is
                        // visible, and otherwise the TemplateCell's own bitmap.
                        if (findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility == View.VISIBLE) {
                            gridBitmap = Bitmap.createBitmap(findViewById<AppCompatImageView>(R.id.imageViewOverlays).width, findViewById<AppCompatImageView>(R.id.imageViewOverlays).height, Bitmap.Config.ARGB_8888)
                            val gridCanvas = Canvas(gridBitmap!!)
                            findViewById<AppCompatImageView>(R.id.imageViewOverlays).draw(gridCanvas)
                        } else {
                            gridBitmap = findViewById<TemplateCell>(R.id.imageViewTemplateCell).getViewBitmap()
                        }

                        val sourceBitmap = BitmapFactory.decodeFile(TextFileUtils.getPath(applicationContext, finalUri))

                        // The output size is snapped to whole cells of the cropped image's width.
                        // For example, a width of 2000 gives 666 per cell, so 1998 wide and 666 ×
                        // numRows high.
                        val newGridWidth = ((sourceBitmap!!.width / 3f) - .5f).roundToInt() * 3
                        val newGridHeight = ((sourceBitmap!!.width / 3f) - .5f).roundToInt() * findViewById<TemplateCell>(R.id.imageViewTemplateCell).numRows
                        var scaledGridBitmap = gridBitmap
                        // The grid layer is scaled only when its width differs from the cropped
                        // image's width.
                        if (gridBitmap!!.width != sourceBitmap.width) {
                            scaledGridBitmap = Bitmap.createScaledBitmap(gridBitmap, newGridWidth, newGridHeight, false)
                        }
                        val originalImageOptions = BitmapFactory.Options()
                        originalImageOptions.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(imagePath, originalImageOptions)

                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.isFilterBitmap = true
                        paint.isDither = true
                        val finalGridBitmap = Bitmap.createBitmap(newGridWidth, newGridHeight, Bitmap.Config.ARGB_8888)
                        val finalGridCanvas = Canvas(finalGridBitmap)
                        // The cropped image is drawn first and the grid layer on top. The paint's
                        // alpha is changed only for artwork, where the seek bar value passed
                        // through interpolate sets it.
                        finalGridCanvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
                        if (findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility == View.VISIBLE) {
                            paint.alpha = findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress.interpolate(0f,255f, 255f).roundToInt()
                        }
                        finalGridCanvas.drawBitmap(scaledGridBitmap!!, 0f, 0f, paint)

                        val bitmapUri = File(AppUtils.INSTANCE.getCacheDir(applicationContext), "ucrop_${Calendar.getInstance().time.time}.png")
                        AppUtils.INSTANCE.saveBitmapJpeg(bitmapUri, finalGridBitmap)

                        // When no scaling happened, scaledGridBitmap is the same object as
                        // gridBitmap.
                        scaledGridBitmap.recycle()
                        sourceBitmap.recycle()
                        finalGridBitmap.recycle()

                        // The receiving screen gets the saved composite path, the template fields
                        // and matrix, the cell's row count and colour, the original image path and
                        // the on-screen grid size.
                        val intent = Intent(this@MainActivity, ImageOverlayActivity::class.java)
                        intent.putExtra("image", bitmapUri.absolutePath)
                        findViewById<TemplateCell>(R.id.imageViewTemplateCell).templateBean!!.apply {
                            intent.putExtra("hasColor", hasColor)
                            intent.putExtra("matrix", matrix)
                            intent.putExtra("modifyDate", modifyDate)
                            intent.putExtra("orderId", orderId)
                            intent.putExtra("templateId", templateId)
                            intent.putExtra("matrix1", findViewById<TemplateCell>(R.id.imageViewTemplateCell).intMatrix)
                            intent.putExtra("numRows", findViewById<TemplateCell>(R.id.imageViewTemplateCell).numRows)
                            intent.putExtra("selectColor", findViewById<TemplateCell>(R.id.imageViewTemplateCell).selectedColor)
                            intent.putExtra("id", id)
                        }
                        intent.putExtra("imageUri", imagePath)
                        intent.putExtra("viewWidth", cellWidth)
                        intent.putExtra("viewHeight", cellHeight)
                        startActivity(intent)

                        // The progress overlay is hidden only after the next screen is started,
                        // and only on this success path.
                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
                        Toast.makeText(this@MainActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            // A failed crop hides the progress overlay; the !! needs a non-null throwable.
            override fun onCropFailure(t: Throwable?) {
                findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
                t!!.printStackTrace()
            }
        })
    }

    /**
     * Selecting a grid template leaves artwork mode: the overlay is hidden,
     * selectedArtworkPosition is reset so handleImageUri reapplies grid templates, and the colour
     * fill is turned back on.
     */
    override fun onTemplateSelected(position: Int) {
        val selectedTemplate = templates[position]
        applyTemplate(selectedTemplate)

        findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility = View.INVISIBLE

        selectedArtworkPosition = -1

        findViewById<TemplateCell>(R.id.imageViewTemplateCell).showColor = true
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).invalidate()

        // Reads the template back from the TemplateCell, which applyTemplate has just set to
        // selectedTemplate.
        positionColorLayout(findViewById<TemplateCell>(R.id.imageViewTemplateCell).templateBean!!.matrix!!.contains("1"))

        findViewById<RecyclerView>(R.id.recyclerViewGrids).smoothScrollToPosition(position)
    }

    /**
     * Builds a temporary template from the artwork id with the same rules as in handleImageUri,
     * then draws the artwork image over the grid in place of the colour fill.
     */
    override fun onArtworkClick(position: Int) {
        selectedArtworkPosition = position

        val templateBean = TemplateBean()
        artworkAdapter.getItem(position).apply {
            templateBean.numRows = id

            when (id) {
                1 -> {
                    templateBean.matrix = "1,0,0"
                }
                2 -> {
                    templateBean.matrix = "1,0,0,0,0,0"
                }
                3 -> {
                    templateBean.matrix = "1,0,0,0,0,0,0,0,0"
                }
                4 -> {
                    templateBean.matrix = "1,0,0,0,0,0,0,0,0,0,0,0"
                }
                5 -> {
                    templateBean.matrix = "1,0,0,0,0,0,0,0,0,0,0,0,0,0,0"
                }
            }
        }
        applyTemplate(templateBean)

        findViewById<TemplateCell>(R.id.imageViewTemplateCell).showColor = false
        findViewById<TemplateCell>(R.id.imageViewTemplateCell).invalidate()

        // The artwork colour keeps full alpha; the seek bar controls the overlay view's alpha
        // instead.
        selectedColor = colorAdapter.getColorWithAlpha(255, colorPosition)

        // This has to come after applyTemplate, which hides the overlay view.
        findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.imageViewOverlays).alpha = findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress.interpolate(0f, 1f, 255f)
        findViewById<AppCompatImageView>(R.id.imageViewOverlays).setColorFilter(selectedColor)

        findViewById<RecyclerView>(R.id.recyclerViewArtwork).smoothScrollToPosition(position)

        val imageUrl = artworkAdapter.getImageUrl(position)
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, findViewById<AppCompatImageView>(R.id.imageViewOverlays))
    }

    /**
     * Reset restores the zoom and the saved grid size; crop bounds are set up in a posted
     * Runnable, so that runs after this click handler returns.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageViewBack -> {
                finish()
            }
            R.id.imageViewResetLayout -> {
                findViewById<UCropView>(R.id.ucrop).resetZoom()

                val params = FrameLayout.LayoutParams(cellWidth, cellHeight)
                params.gravity = Gravity.CENTER
                findViewById<UCropView>(R.id.ucrop).layoutParams = params

                findViewById<UCropView>(R.id.ucrop).cropImageView.setCropRect(RectF(0f, 0f, cellWidth.toFloat(), cellHeight.toFloat()))
                findViewById<UCropView>(R.id.ucrop).overlayView.setTargetAspectRatio(cellWidth.toFloat() / cellHeight)
                Handler().post(Runnable {
                    findViewById<UCropView>(R.id.ucrop).overlayView.setupCropBounds()
                    findViewById<UCropView>(R.id.ucrop).overlayView.postInvalidate()
                })
            }
            R.id.textViewDone -> {
                findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
                cropAndSaveImage()
            }
        }
    }

    /**
     * The item is checked here and false is returned on every path. Tapping the page that is
     * already shown returns early without redoing any work, and the background item opens the
     * image picker without changing the mode.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true
        when (item.itemId) {
            R.id.nav_action_style -> {
                if (viewMode == ViewMode.GRID) return false
                viewMode = ViewMode.GRID

                findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0

                val template = findViewById<TemplateCell>(R.id.imageViewTemplateCell).templateBean
                positionColorLayout(template!!.matrix!!.contains("1"))
            }
            R.id.nav_action_overlay -> {
                if (viewMode == ViewMode.ARTWORK) return false
                viewMode = ViewMode.ARTWORK

                findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1

                // The artwork page always puts the colour row at the top.
                positionColorLayout(true)
            }
            R.id.nav_action_background -> {
                requestImagePicker()
            }
        }

        return false
    }

    /**
     * A result with request code 10003 is handled in onActivityResult.
     */
    override fun onAddClick() {
        startActivityForResult(Intent(this, AddGridActivity::class.java), 10003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are read.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10003) {
                if (data != null && data.hasExtra("is_added")) {
                    // A template returned without "rows" defaults to 3 rows.
                    val addedTemplate = TemplateBean(
                            data.getIntExtra("rows", 3),
                            data.getStringExtra("hasColor"),
                            data.getStringExtra("matrix"),
                            data.getStringExtra("_date"),
                            "",
                            "")
                    // The new template goes in at index 1, is stored through templateStore and is
                    // applied right away.
                    templates.add(1, addedTemplate)
                    templateAdapter.notifyItemInserted(1)
                    findViewById<RecyclerView>(R.id.recyclerViewGrids).smoothScrollToPosition(1)
                    templateStore.insertTemplate(addedTemplate)
                    applyTemplate(addedTemplate)
                }
            } else if (requestCode == 1) {
                if (data != null) {
                    try {
                        if (data.hasExtra("KEY_DATA_RESULT")) {
                            val returnValue = data.getStringExtra("KEY_DATA_RESULT")
                            val sourceUri = Uri.fromFile(File(returnValue!!))
                            handleImageUri(sourceUri)
                        }
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The order matters: views exist only after setContentView, setupViews attaches the adapters
     * built just before it, and the layout listener needs imagePath and templates to be ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        readImagePathExtra()
        setupAdapters()
        setupViews()
        setupLayoutListener()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Hides the progress overlay on every resume, including a return from the screen opened by
     * Done.
     */
    override fun onResume() {
        if (findViewById<LinearLayout>(R.id.layoutProgress) != null) {
            findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
        }
        super.onResume()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 102) {
            if (perms.isNotEmpty()) {
                requestImagePicker()
            }
        }
    }

    /**
     * The settings dialog is shown only when some permission is permanently denied; a plain denial
     * does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The overlay's visibility decides the mode. For artwork, a full-alpha colour tints the image
     * and the seek bar sets the view's alpha; for the grid, the seek bar value goes into the
     * TemplateCell's colour.
     */
    override fun onColorSelected(position: Int) {
        colorPosition = position

        if (findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility == View.VISIBLE) {
            selectedColor = colorAdapter.getColorWithAlpha(255, colorPosition)

            findViewById<AppCompatImageView>(R.id.imageViewOverlays).alpha = findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress.interpolate(0f, 1f, 255f)
            findViewById<AppCompatImageView>(R.id.imageViewOverlays).setColorFilter(selectedColor)
        } else {
            selectedColor = colorAdapter.getColorWithAlpha(findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress, colorPosition)

            findViewById<TemplateCell>(R.id.imageViewTemplateCell).selectedColor = selectedColor
            findViewById<TemplateCell>(R.id.imageViewTemplateCell).invalidate()
        }

        findViewById<RecyclerView>(R.id.recyclerViewColors).smoothScrollToPosition(position)
    }

    /**
     * Follows the same two modes as onColorSelected. In grid mode it uses the progress argument,
     * in artwork mode it reads the seek bar again, and it responds the same way whether or not the
     * user made the change.
     */
    private inner class ColorSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (findViewById<AppCompatImageView>(R.id.imageViewOverlays).visibility == View.VISIBLE) {
                selectedColor = colorAdapter.getColorWithAlpha(255, colorPosition)
                findViewById<AppCompatImageView>(R.id.imageViewOverlays).alpha = findViewById<AppCompatSeekBar>(R.id.seekBarColor).progress.interpolate(0f, 1f, 255f)
                findViewById<AppCompatImageView>(R.id.imageViewOverlays).setColorFilter(selectedColor)
            } else {
                selectedColor = colorAdapter.getColorWithAlpha(progress, colorPosition)

                findViewById<TemplateCell>(R.id.imageViewTemplateCell).selectedColor = selectedColor
                findViewById<TemplateCell>(R.id.imageViewTemplateCell).invalidate()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    }

    /**
     * Kept in step with the ViewFlipper: GRID is child 0 and ARTWORK is child 1.
     */
    private enum class ViewMode {
        GRID,
        ARTWORK
    }
}
