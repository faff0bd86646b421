/*
 * Lets the user frame a photo in a uCrop view under a grid of three columns and one to five rows,
 * tint single cells, then crop the photo, combine it with the grid image and pass the result to
 * ImageOverlayActivity. onCreate wires the buttons, then waits for the first layout pass to learn
 * the container size, loads the image and sizes the crop view, the grid layer and the tappable
 * cells to one identical box in applyGridLayout. Template buttons either change the row count or
 * open the colour panel, where cell taps take the colour built by ColorSeekListener. Closing the
 * panel turns the cell colours into a string for the grid layer, and saving crops, draws the grid
 * over the crop and starts the next screen. The shared state that ties these steps together is
 * cellWidth/cellHeight, gridCount, overlayColorHex, selectedGrid and colorPanelOpen.
 */
package com.welmero.instagrids

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import lib.color.picker.util.HslColor
import com.welmero.instagrids.model.GridBean
import com.welmero.instagrids.overlay.ImageOverlayActivity
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.TextFileUtils
import com.welmero.instagrids.view.ColorUtils
import com.welmero.instagrids.views.SquareGridImageView
import com.evrolix.mycolorpicker.views.HueSeekBar
import com.evrolix.mycolorpicker.views.LightnessSeekBar
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.TransformImageView

import com.evrolix.mycolorpicker.views.AlphaSeekBar
import com.welmero.instagrids.views.TemplateCell1
import com.yalantis.ucrop.view.UCropView

import java.io.File
import java.util.Calendar
import kotlin.math.roundToInt

class PhotoGridActivity : AppCompatActivity(), View.OnClickListener {

    // The views of layout/activity_photo_grid, looked up once (they were kotlinx synthetic properties).
    private val ucrop by lazy { findViewById<UCropView>(R.id.ucrop) }
    private val imageViewTemplateCell by lazy { findViewById<TemplateCell1>(R.id.imageViewTemplateCell) }
    private val layoutMain by lazy { findViewById<View>(R.id.layoutMain) }
    private val layout_grids by lazy { findViewById<View>(R.id.layout_grids) }
    private val canvasLayout by lazy { findViewById<View>(R.id.canvasLayout) }
    private val layoutColorChange by lazy { findViewById<View>(R.id.layoutColorChange) }
    private val layoutBottom by lazy { findViewById<View>(R.id.layoutBottom) }
    private val layoutParent by lazy { findViewById<ConstraintLayout>(R.id.layoutParent) }
    private val layoutProgress by lazy { findViewById<View>(R.id.layoutProgress) }
    private val image_view_property_close by lazy { findViewById<View>(R.id.image_view_property_close) }
    private val textViewSaveImage by lazy { findViewById<View>(R.id.textViewSaveImage) }
    private val imageViewBack by lazy { findViewById<View>(R.id.imageViewBack) }
    private val imageViewResetLayout by lazy { findViewById<View>(R.id.imageViewResetLayout) }
    private val imageViewOne by lazy { findViewById<View>(R.id.imageViewOne) }
    private val imageViewTwo by lazy { findViewById<View>(R.id.imageViewTwo) }
    private val imageViewThree by lazy { findViewById<View>(R.id.imageViewThree) }
    private val imageViewFour by lazy { findViewById<View>(R.id.imageViewFour) }
    private val imageViewFive by lazy { findViewById<View>(R.id.imageViewFive) }
    private val imageViewGridColor by lazy { findViewById<View>(R.id.imageViewGridColor) }
    private val hueSeekBar by lazy { findViewById<HueSeekBar>(R.id.hueSeekBar) }
    private val lightSeekBar by lazy { findViewById<LightnessSeekBar>(R.id.lightSeekBar) }
    private val alphaSeekbar by lazy { findViewById<AlphaSeekBar>(R.id.alphaSeekbar) }
    /**
     * The fifteen cells are handled in rows of three by updateGridVisibility and the close
     * handler: item1–3 form the first row, and each later row shows only when gridCount reaches
     * its number.
     */
    private val item1 by lazy { findViewById<SquareGridImageView>(R.id.item1) }
    private val item2 by lazy { findViewById<SquareGridImageView>(R.id.item2) }
    private val item3 by lazy { findViewById<SquareGridImageView>(R.id.item3) }
    private val item4 by lazy { findViewById<SquareGridImageView>(R.id.item4) }
    private val item5 by lazy { findViewById<SquareGridImageView>(R.id.item5) }
    private val item6 by lazy { findViewById<SquareGridImageView>(R.id.item6) }
    private val item7 by lazy { findViewById<SquareGridImageView>(R.id.item7) }
    private val item8 by lazy { findViewById<SquareGridImageView>(R.id.item8) }
    private val item9 by lazy { findViewById<SquareGridImageView>(R.id.item9) }
    private val item10 by lazy { findViewById<SquareGridImageView>(R.id.item10) }
    private val item11 by lazy { findViewById<SquareGridImageView>(R.id.item11) }
    private val item12 by lazy { findViewById<SquareGridImageView>(R.id.item12) }
    private val item13 by lazy { findViewById<SquareGridImageView>(R.id.item13) }
    private val item14 by lazy { findViewById<SquareGridImageView>(R.id.item14) }
    private val item15 by lazy { findViewById<SquareGridImageView>(R.id.item15) }

    /**
     * Comes from the "image_path" extra; it may be a file path or a content: URI string, and stays
     * null if the extra is absent.
     */
    private var imagePath: String? = null
    private val templateList = ArrayList<GridBean>()

    private var containerWidth = 0
    private var containerHeight = 0

    /**
     * Row count that the cell visibility and the colour string follow; it starts at 3 and changes
     * only in onTemplateSelected.
     */
    private var gridCount = 3

    /**
     * True while the colour panel is anchored on screen; back and save both close the panel first
     * when it is set.
     */
    private var colorPanelOpen = false

    /**
     * Last cell tapped while the colour panel was visible; it is the only cell that live colour
     * changes reach.
     */
    private var selectedGrid: SquareGridImageView? = null

    /**
     * ARGB hex string built from colorState and the alpha bar; setupColorPicker replaces this
     * starting value before any cell can use it.
     */
    private var overlayColorHex = "#000000"
    var colorState = HslColor(0f, 100, 50f)
        private set

    /**
     * Both stay -1 until applyGridLayout runs, and the reset button and the Intent extras reuse
     * them afterwards.
     */
    private var cellWidth = -1
    private var cellHeight = -1

    /**
     * Scale applied to canvasLayout when the panel opened, kept so the close handler can animate
     * back from it to 1.
     */
    private var scale = 0f

    /**
     * The container has no size until it is laid out, so this waits for the first global layout,
     * removes its own listener so it runs just once, and only then loads the first template;
     * setupTemplates must already have filled templateList.
     */
    private fun observeLayout() {
        layoutMain.viewTreeObserver?.apply {
            if (isAlive) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        layoutMain.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        containerWidth = layoutMain.width
                        containerHeight = layoutMain.height

                        loadImageIntoCropper(templateList[0])
                    }
                })
            }
        }
    }

    /**
     * Paths that do not start with "content:/" are treated as plain files, and the crop output
     * goes to the public storage dir as "Temp_" plus the source file name; content URIs get a
     * time-stamped "Temp_<millis>.jpg" instead. Any failure, a null imagePath included, is only
     * logged, and the grid is sized anyway.
     */
    private fun loadImageIntoCropper(templateBean: GridBean) {
        try {
            val filePath = imagePath ?: throw NullPointerException()
            val sourceUri: Uri
            val destUri: File
            if (!filePath.startsWith("content:/")) {
                val src = File(filePath)
                val file = File(AppUtils.INSTANCE.getPublicStorageDir(applicationContext), "Temp_${src.name}")
                sourceUri = Uri.fromFile(src)
                destUri = file
            } else {
                sourceUri = Uri.parse(filePath)
                destUri = File(AppUtils.INSTANCE.getPublicStorageDir(applicationContext), "Temp_${System.currentTimeMillis()}.jpg")
            }

            // uCrop takes the input URI and the output file URI that a later cropAndSaveImage
            // writes to.
            ucrop.cropImageView.setImageUri(sourceUri, Uri.fromFile(destUri))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        applyGridLayout(templateBean)
    }

    /**
     * ratio is width over height for three columns by numRows rows. With a 1080×1500 container and
     * 5 rows, ratio is 0.6, and 1080/0.6 = 1800 exceeds 1500, so the width drops to 1500*0.6 =
     * 900. 900/3 − 0.5 = 299.5 rounds to 300, giving 900 × 1500. With 3 rows, 1080 fits, 359.5
     * rounds to 360, giving 1080 × 1080.
     */
    private fun applyGridLayout(templateBean: GridBean) {
        val ratio = (3f / templateBean.numRows)

        // Fit the grid into the container, then snap the width to a multiple of three columns
        cellWidth = containerWidth
        if ((cellWidth / ratio).toInt() > containerHeight)
            // Sets cellWidth to the width that fills the container height exactly at this ratio.
            cellWidth -= cellWidth - (containerHeight * ratio).toInt()

        // Subtracting 0.5 before rounding rounds down any fractional column width (333.33 becomes
        // 333) while whole widths stay as they are, so three columns never overflow the fitted
        // width.
        cellWidth = (cellWidth / 3f - 0.5f).roundToInt()

        cellWidth *= 3
        // Dividing first keeps the height an exact multiple of the whole-pixel column width.
        cellHeight = cellWidth / 3 * templateBean.numRows

        val params = FrameLayout.LayoutParams(cellWidth, cellHeight).apply {
            this.gravity = Gravity.CENTER
        }
        // The crop view, the grid layer and layout_grids all get these same params, so the grid
        // lines, the tappable cells and the crop window stay on top of each other.
        ucrop.layoutParams = params
        ucrop.requestLayout()
        ucrop.invalidate()
        ucrop.viewTreeObserver?.apply {
            // The aspect ratio is applied only after the new size has been laid out, just before
            // the next draw; the listener removes itself so it runs once per call, and returning
            // true lets that draw go ahead.
            addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    ucrop.viewTreeObserver?.removeOnPreDrawListener(this)

                    ucrop.cropImageView.setTargetAspectRatio(cellWidth.toFloat() / cellHeight)
                    ucrop.cropImageView.setImageToWrapCropBounds()

                    return true
                }
            })
        }

        imageViewTemplateCell.layoutParams = params
        imageViewTemplateCell.setViewWidth(cellWidth)
        imageViewTemplateCell.setViewHeight(cellHeight)
        imageViewTemplateCell.setNumRows(templateBean.numRows)
        imageViewTemplateCell.setStrokeWidth(4)
        imageViewTemplateCell.setNormalColor(ContextCompat.getColor(applicationContext, R.color.transparent))
        imageViewTemplateCell.setShowColor(true)
        imageViewTemplateCell.setTemplateBean(templateBean)
        imageViewTemplateCell.invalidate()

        layout_grids.layoutParams = params
    }

    /**
     * Each matrix string holds three entries per row of the constructor's second argument, for
     * example nine for 3 and fifteen for 5. Index 5 is the entry reached from the colour button,
     * and onTemplateSelected treats it apart from the others.
     */
    private fun setupTemplates() {
        templateList.add(GridBean(1, 3, "0,0,0,0,0,0,0,0,0", "1,1,1,1,1,1,1,1,1", "", "", ""))
        templateList.add(GridBean(2, 2, "0,0,0,0,0,0", "1,1,1,1,1,1", "", "", ""))
        templateList.add(GridBean(3, 1, "0,0,0", "1,1,1", "", "", ""))
        templateList.add(GridBean(4, 4, "0,0,0,0,0,0,0,0,0,0,0,0", "1,1,1,1,1,1,1,1,1,1,1,1", "", "", ""))
        templateList.add(GridBean(5, 5, "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", "1,1,1,1,1,1,1,1,1,1,1,1,1,1,1", "", "", ""))
        templateList.add(GridBean(6, 5, "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", "1,1,1,1,1,1,1,1,1,1,1,1,1,1,1", "", "", ""))

        // The first three buttons map in reverse order: imageViewThree selects index 0 and
        // imageViewOne selects index 2.
        imageViewThree.setOnClickListener { v -> onTemplateSelected(0) }
        imageViewTwo.setOnClickListener { v -> onTemplateSelected(1) }
        imageViewOne.setOnClickListener { v -> onTemplateSelected(2) }
        imageViewFour.setOnClickListener { v -> onTemplateSelected(3) }
        imageViewFive.setOnClickListener { v -> onTemplateSelected(4) }
        imageViewGridColor.setOnClickListener { v -> onTemplateSelected(5) }
    }

    /**
     * The activity itself is the click listener for every cell, so one onClick handles all
     * fifteen.
     */
    private fun setupGridClicks() {
        item1.setOnClickListener(this)
        item2.setOnClickListener(this)
        item3.setOnClickListener(this)
        item4.setOnClickListener(this)
        item5.setOnClickListener(this)
        item6.setOnClickListener(this)
        item7.setOnClickListener(this)
        item8.setOnClickListener(this)
        item9.setOnClickListener(this)
        item10.setOnClickListener(this)
        item11.setOnClickListener(this)
        item12.setOnClickListener(this)
        item13.setOnClickListener(this)
        item14.setOnClickListener(this)
        item15.setOnClickListener(this)
    }

    /**
     * Each bar gets its own ColorSeekListener, which holds no state of its own; all of them write
     * to the activity's colorState and overlayColorHex.
     */
    private fun setupColorPicker() {
        hueSeekBar.refreshThumb()
        hueSeekBar.setOnSeekBarChangeListener(ColorSeekListener())
        lightSeekBar.setOnSeekBarChangeListener(ColorSeekListener())
        alphaSeekbar.setOnSeekBarChangeListener(ColorSeekListener())

        // Hue runs over 0..360 degrees; lightness starts at 50 and alpha at 127, and the alpha is
        // folded into the starting hex colour below.
        hueSeekBar.max = 360
        hueSeekBar.progress = 0
        lightSeekBar.progress = 50
        alphaSeekbar.progress = 127

        overlayColorHex = ColorUtils.rgbIntToHex(colorState.toRgb(), alphaSeekbar.progress)
    }

    /**
     * Reacts only to drags by the user, so the progress values set in code do not recolour
     * anything. Hue and lightness update colorState, and the alpha bar changes only the alpha that
     * goes into the hex string.
     */
    inner class ColorSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                when (seekBar) {
                    is HueSeekBar -> colorState.setHue(hueSeekBar.hue)
                    is LightnessSeekBar -> colorState.setLightness(lightSeekBar.lightness)
                }

                // The lightness and alpha bars repaint from the new colour so their gradients
                // follow the hue.
                lightSeekBar.setColor(colorState)
                alphaSeekbar.setColor(colorState)
                hueSeekBar.refreshThumb()
                overlayColorHex = ColorUtils.rgbIntToHex(colorState.toRgb(), alphaSeekbar.progress)

                // Only a selected cell that is not checked takes the new colour live.
                selectedGrid?.let {
                    if (!it.isChecked())
                        it.overlayColor = Color.parseColor(overlayColorHex)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Turning on CHANGING transitions on the parent makes the constraint swaps in anchorToParent
     * animate the colour panel in and out.
     */
    private fun setupCropView() {
        layoutParent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        ucrop.setPadding(0, 0, 0, 0)
        ucrop.cropImageView.apply {
            // Output is capped at 5120 px on each side.
            setMaxResultImageSizeX(5120)
            setMaxResultImageSizeY(5120)

            setPadding(0, 0, 0, 0)
            isRotateEnabled = true
            setTransformImageListener(transformListener)
        }
        ucrop.overlayView.apply {
            setPadding(0, 0, 0, 0)
            // uCrop's own frame and guide grid are hidden because imageViewTemplateCell draws the
            // grid on top.
            setShowCropFrame(false)
            setShowCropGrid(false)
            setCircleDimmedLayer(false)
        }
    }

    /**
     * The crop runs through uCrop's callback; the result is handled on the main looper because it
     * touches views and starts an activity. The progress layer shown by the save button is hidden
     * on every exit path, failure included.
     */
    private fun cropAndSaveImage() {
        ucrop.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        try {
                            // The grid view's bitmap is the mask drawn over the crop, so the saved
                            // image carries the grid and the cell colours.
                            var mask = imageViewTemplateCell.getViewBitmap()
                            val srcPath = TextFileUtils.getPath(applicationContext, resultUri)
                            val src = BitmapFactory.decodeFile(srcPath)
                            // Same round-down-to-three-columns rule as applyGridLayout: a 1000 px
                            // wide crop gives 333*3 = 999.
                            val width = (src.width / 3f - 0.5f).roundToInt() * 3
                            val height = (src.width / 3f - 0.5f).roundToInt() * imageViewTemplateCell.getNumRows()
                            // The mask is scaled only when its width differs from the cropped
                            // image.
                            if (mask.width != src.width)
                                mask = Bitmap.createScaledBitmap(mask, width, height, false)

                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(imagePath, options)

                            val paint = Paint().apply {
                                isAntiAlias = true
                                isFilterBitmap = true
                                isDither = true
                            }
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)

                            // The order matters: the photo is drawn first and the mask over it,
                            // both at the origin.
                            canvas.drawBitmap(src, 0f, 0f, paint)
                            canvas.drawBitmap(mask, 0f, 0f, paint)

                            val saveFile = File(AppUtils.INSTANCE.getCacheDir(applicationContext), "ucrop_${Calendar.getInstance().time.time}.png")
                            AppUtils.INSTANCE.saveBitmapJpeg(saveFile, bitmap)

                            // The bitmaps are released once the file is written, since only the
                            // saved path travels in the Intent.
                            mask.recycle()

                            src.recycle()
                            bitmap.recycle()

                            val intent = Intent(this@PhotoGridActivity, ImageOverlayActivity::class.java)
                            intent.putExtra("image", saveFile.absolutePath)

                            val cell = imageViewTemplateCell

                            // A template must have been set by applyGridLayout; if not, the throw
                            // lands in the catch below, which hides the progress layer.
                            val template = cell.getTemplateBean() ?: throw NullPointerException()
                            intent.putExtra("hasColor", template.hasColor)
                            intent.putExtra("matrix", template.matrix)
                            intent.putExtra("modifyDate", template.modifyDate)
                            intent.putExtra("orderId", template.orderId)
                            intent.putExtra("templateId", template.templateId)

                            // Along with the template fields, the receiver gets the cell view's
                            // own matrix, row count, selected colours, the source path and the
                            // cell size, so it can rebuild the same grid.
                            intent.putExtra("matrix1", cell.getIntMatrix())
                            intent.putExtra("numRows", cell.getNumRows())
                            intent.putExtra("selectColor", cell.getSelectedColor())
                            intent.putExtra("id", template.id)
                            intent.putExtra("imageUri", imagePath)
                            intent.putExtra("viewWidth", cellWidth)
                            intent.putExtra("viewHeight", cellHeight)

                            startActivity(intent)

                            layoutProgress.visibility = View.GONE
                        } catch (e: Exception) {
                            layoutProgress.visibility = View.GONE
                            e.printStackTrace()
                        }
                    }
                })
            }

            override fun onCropFailure(t: Throwable) {
                layoutProgress.visibility = View.GONE
                t.printStackTrace()
            }
        })
    }

    /**
     * Fades the crop view in once uCrop has loaded the image; a load failure is logged and shown
     * as a toast.
     */
    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadStart() {}

        override fun onLoadComplete() {
            ucrop.animate().alpha(1f).setDuration(300).interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@PhotoGridActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
        }

        override fun onRotate(currentAngle: Float) {}

        override fun onScale(currentScale: Float) {}
    }

    /**
     * With anchor true, the view's bottom is pinned to the parent's bottom so the panel is on
     * screen; with false, its top is pinned to the parent's bottom, which puts it just below the
     * visible area. The same start/end constraints apply in both cases.
     */
    private fun anchorToParent(view: View, anchor: Boolean) {
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        if (anchor) {
            lp.bottomToBottom = R.id.layoutParent
            lp.startToStart = R.id.layoutParent
            lp.endToEnd = R.id.layoutParent
            lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            lp.startToStart = R.id.layoutParent
            lp.endToEnd = R.id.layoutParent
            lp.topToBottom = R.id.layoutParent
        }

        view.layoutParams = lp
    }

    /**
     * For a normal template, a new row count hides the colour cells, resizes everything and resets
     * the cells, while picking the same row count does nothing. For the colour entry, it shows the
     * cells without resetting them, turns off colour drawing on the grid layer so the cells' own
     * tints show, and slides the colour panel up.
     */
    private fun onTemplateSelected(position: Int) {
        val bean = templateList[position]

        if (bean.id != 6) {
            if (gridCount != bean.numRows) {
                gridCount = bean.numRows

                // The cell layer is hidden because tinting happens only in colour mode.
                layout_grids.visibility = View.GONE

                applyGridLayout(bean)
                updateGridVisibility(true)
            }
        } else {
            layout_grids.visibility = View.VISIBLE

            updateGridVisibility(false)

            imageViewTemplateCell.setShowColor(false)
            imageViewTemplateCell.invalidate()

            if (gridCount == 4 || gridCount == 5) {
                // Shrink the canvas so the tall grids stay visible above the colour panel
                val back = layoutColorChange.height - layoutBottom.height
                scale = ((cellHeight.toFloat() - back) / cellHeight)

                animateScale(canvasLayout, 1f, scale)
            } else {
                // Grids of one to three rows are left at full size, and scale = 1 makes the later
                // close animation a no-op in size.
                scale = 1f
            }

            colorPanelOpen = true
            anchorToParent(layoutColorChange, true)
            hueSeekBar.refreshThumb()
        }
    }

    /**
     * Hides rows two to five and shows back those within gridCount, so gridCount 4 leaves
     * item1–item12 visible. Row one is never hidden here. With reset, check() is called on all
     * fifteen cells, hidden ones included.
     */
    private fun updateGridVisibility(reset: Boolean) {
        item4.visibility = View.GONE
        item5.visibility = View.GONE
        item6.visibility = View.GONE
        item7.visibility = View.GONE
        item8.visibility = View.GONE
        item9.visibility = View.GONE
        item10.visibility = View.GONE
        item11.visibility = View.GONE
        item12.visibility = View.GONE
        item13.visibility = View.GONE
        item14.visibility = View.GONE
        item15.visibility = View.GONE

        if (gridCount >= 2) {
            item4.visibility = View.VISIBLE
            item5.visibility = View.VISIBLE
            item6.visibility = View.VISIBLE
        }

        if (gridCount >= 3) {
            item7.visibility = View.VISIBLE
            item8.visibility = View.VISIBLE
            item9.visibility = View.VISIBLE
        }

        if (gridCount >= 4) {
            item10.visibility = View.VISIBLE
            item11.visibility = View.VISIBLE
            item12.visibility = View.VISIBLE
        }

        if (gridCount >= 5) {
            item13.visibility = View.VISIBLE
            item14.visibility = View.VISIBLE
            item15.visibility = View.VISIBLE
        }

        if (reset) {
            item1.check()
            item2.check()
            item3.check()
            item4.check()
            item5.check()
            item6.check()
            item7.check()
            item8.check()
            item9.check()
            item10.check()
            item11.check()
            item12.check()
            item13.check()
            item14.check()
            item15.check()
        }
    }

    /**
     * The translation is half the height lost to scaling. With the view's pivot at its centre (the
     * default), this keeps the top edge in place: cellHeight 1500 at scale 0.6 loses 600, giving
     * translationY −300. Scaling back to 1 returns translationY to 0.
     */
    private fun animateScale(view: View, currentScale: Float, targetScale: Float) {
        val translateY =
                if (targetScale == 1f)
                    0f
                else
                    -(cellHeight - (cellHeight * targetScale))
        val scaleXHolder: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", currentScale, targetScale)
        val scaleYHolder: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", currentScale, targetScale)
        // With only one value given, the animator starts from the view's current translationY.
        val translationYHolder: PropertyValuesHolder = PropertyValuesHolder.ofFloat("translationY", translateY / 2)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, translationYHolder)
        animator.duration = 250
        animator.start()
    }

    /**
     * An open colour panel is closed through its close button's handler, so the cell colours are
     * committed first; otherwise the activity finishes.
     */
    override fun onBackPressed() {
        if (colorPanelOpen) {
            image_view_property_close.performClick()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_grid)

        // Without the extra, imagePath stays null, and loadImageIntoCropper then only logs the
        // failure.
        if (intent.hasExtra("image_path"))
            imagePath = intent.getStringExtra("image_path")

        setupTemplates()
        setupCropView()
        setupGridClicks()
        setupColorPicker()
        // observeLayout must run last because its callback needs the templates and the crop view
        // set up by the calls before it.
        observeLayout()

        imageViewBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // Restores the crop view to the current grid size and aspect ratio. The overlay's crop
        // bounds are set up again in a posted message, so this runs after the click handling
        // returns.
        imageViewResetLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ucrop.resetZoom()

                ucrop.layoutParams = FrameLayout.LayoutParams(cellWidth, cellHeight).apply {
                    this.gravity = Gravity.CENTER
                }
                ucrop.cropImageView.setCropRect(RectF(0f, 0f, cellWidth.toFloat(), cellHeight.toFloat()))
                ucrop.overlayView.setTargetAspectRatio(cellWidth.toFloat() / cellHeight)

                val handler = Handler(Looper.getMainLooper())
                handler.post(object : Runnable {
                    override fun run() {
                        ucrop.overlayView.setupCropBounds()
                        ucrop.overlayView.postInvalidate()
                    }
                })
            }
        })

        textViewSaveImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closing the panel first commits the cell colours to the grid layer before its
                // bitmap is taken as the mask.
                if (colorPanelOpen)
                    image_view_property_close.performClick()

                layoutProgress.visibility = View.VISIBLE
                cropAndSaveImage()
            }
        })

        // Slides the panel off screen, hides the cell layer and undoes the canvas scale. It then
        // joins each visible row's three overlay colours as decimal ints into one comma-separated
        // string, rows in order, so gridCount 2 gives six values. The grid layer is switched back
        // to drawing that string.
        image_view_property_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                anchorToParent(layoutColorChange, false)
                layout_grids.visibility = View.GONE

                colorPanelOpen = false
                animateScale(canvasLayout, scale, 1f)

                var matrix = ""
                matrix += "${item1.overlayColor},"
                matrix += "${item2.overlayColor},"
                matrix += "${item3.overlayColor}"
                if (gridCount >= 2) {
                    matrix += ","
                    matrix += "${item4.overlayColor},"
                    matrix += "${item5.overlayColor},"
                    matrix += "${item6.overlayColor}"
                }

                if (gridCount >= 3) {
                    matrix += ","
                    matrix += "${item7.overlayColor},"
                    matrix += "${item8.overlayColor},"
                    matrix += "${item9.overlayColor}"
                }

                if (gridCount >= 4) {
                    matrix += ","
                    matrix += "${item10.overlayColor},"
                    matrix += "${item11.overlayColor},"
                    matrix += "${item12.overlayColor}"
                }

                if (gridCount >= 5) {
                    matrix += ","
                    matrix += "${item13.overlayColor},"
                    matrix += "${item14.overlayColor},"
                    matrix += "${item15.overlayColor}"
                }

                imageViewTemplateCell.setShowColor(true)
                imageViewTemplateCell.setSelectColor(matrix)
                imageViewTemplateCell.invalidate()
            }
        })
    }

    /**
     * Taps count only while layoutColorChange is VISIBLE. Moving to a different cell clears the
     * previous cell's colour if it was not left toggled. The tapped cell then toggles; if it is
     * now toggled and already holds a non-transparent colour while checked, check() is called on
     * it and its colour is kept. Otherwise it takes the current picker colour.
     */
    override fun onClick(v: View?) {
        v!!
        if (layoutColorChange.visibility != View.VISIBLE) return

        Log.d("_TAG_", "onClick 423: ${selectedGrid?.id} - ${v.id}")
        if (selectedGrid != null && selectedGrid?.id != v.id) {
            if (!selectedGrid?.isToggled()!!)
                selectedGrid?.clearOverlay()
        }

        // The cast holds only because onClick is registered solely on the SquareGridImageView
        // cells in setupGridClicks.
        selectedGrid = v as SquareGridImageView?
        selectedGrid?.toggleSelect()

        if (selectedGrid?.isToggled()!!) {
            if (selectedGrid?.overlayColor != Color.TRANSPARENT && selectedGrid?.isChecked()!!) {
                selectedGrid?.check()
                return
            }
            selectedGrid?.overlayColor = Color.parseColor(overlayColorHex)
        }
    }
}
