/*
 * Lets the user crop one image into a wide strip and cut it into equal square slices for a
 * multi-post panorama. Once the crop area has been laid out, its measured size sizes a uCrop view;
 * the column picker and height slider then reshape that crop. Done crops to a cache PNG, and
 * SaveSlicesTask splits it into columnCount slices that fill the preview list. The preview panel
 * then moves below the crop. Share scans the slices into the media store and opens Instagram; on
 * return, pendingDonePreview lets showInterstitialThenDone fade in the done banner once any
 * interstitial has closed or failed.
 */
package com.welmero.instagrids.panorama

import adapters.PreviewAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import base.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.slider.Slider.OnChangeListener
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.support.snappysmoothscroller.SnappyLinearLayoutManager
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.view.TransformImageView
import databinding.ActivityPanoramaBinding
import databinding.LayoutPanoramaPreviewBinding
import decoration.PreviewItemDecoration
import snap.SnapAlignment
import utils.AppUtils
import utils.AsyncTaskBase
import utils.ImageSaver
import utils.PurchaseUtils
import utils.ScreenUtils
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Hosts the crop screen and acts as the click handler for Done and Share and as the column
 * picker's selection listener.
 */
class PanoramaActivity : BaseActivity(), View.OnClickListener,
    PanoramaAdapter.OnItemSelectedListener {
    /**
     * Assigned in onCreate by initAppClass before any other setup runs.
     */
    private lateinit var appClass: ApplicationClass
    private lateinit var mPreviewAdapter: PreviewAdapter
    /**
     * Parsed from the "image_path" extra; it stays null when the extra is absent, and then
     * loadImageIntoCropView loads nothing.
     */
    private var imageUri: Uri? = null
    /**
     * The crop area's measured width and height in pixels, filled by the one-shot global layout
     * listener; they stay 0 until then.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * True while the preview panel sits under the crop area, that is, after slices were saved;
     * exitOnBackPressed reads it to choose between returning to editing and finishing.
     */
    private var previewBelow = false
    /**
     * Set only when the user returns from the share flow and cleared on back;
     * showInterstitialThenDone shows the done banner only while it is true.
     */
    private var pendingDonePreview = false
    
    private val binding by lazy { ActivityPanoramaBinding.inflate(layoutInflater) }
    /**
     * Binds the preview views from the activity's root view, so it must not be touched before
     * binding has been inflated.
     */
    private val previewBinding by lazy { LayoutPanoramaPreviewBinding.bind(binding.root) }
    
    // Panorama specific properties
    private var cropWidth = -1
    /**
     * Both stay -1 until setupCropForColumns first runs after layout; the slider listener and
     * fitCropToCanvas build layout params from them.
     */
    private var cropHeight = -1
    /**
     * Number of slices SaveSlicesTask cuts; it is kept equal to the grid last set up in the crop
     * view.
     */
    private var columnCount = 3
    
    // Activity launcher for sharing
    private var activityLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            pendingDonePreview = true
            showInterstitialThenDone()
        }
    
    // Animation listeners
    private inner class PreviewAnimationListener(
        private val animatorRef: Ref.ObjectRef<AnimatorSet?>
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Replacing the element in the shared Ref lets showDonePreview and this listener refer
            // to whichever set is running now.
            animatorRef.element = AnimatorSet()
            animatorRef.element!!.play(
                ObjectAnimator.ofFloat(
                    previewBinding.layoutDonePanoramaPreview,
                    View.ALPHA,
                    1f,
                    0f
                ).setDuration(1000)
            )
            animatorRef.element!!.addListener(PreviewFadeOutListener())
            animatorRef.element!!.start()
        }
    }
    
    /**
     * Hides the banner after it has faded out, so the invisible layout no longer takes part in
     * layout.
     */
    private inner class PreviewFadeOutListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            previewBinding.layoutDonePanoramaPreview.visibility = View.GONE
        }
    }
    
    // SliderChangeListener for adjusting crop height
    private inner class SliderChangeListener : OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            if (fromUser) {
                val paddingBottom = 100 - value
                // The slider's midpoint 100 leaves the height unchanged. For example, with
                // cropHeight 360, value 150 gives 360 - (-50) = 410, and value 40 gives 300.
                val newCropHeight = (cropHeight - paddingBottom).roundToInt()
                
                val params = FrameLayout.LayoutParams(cropWidth, newCropHeight)
                params.gravity = Gravity.CENTER
                binding.cropView.layoutParams = params
                binding.cropView.cropImageView.setCropRect(RectF(0f, 0f, cropWidth.toFloat(), newCropHeight.toFloat()))
                // The overlay's ratio follows the new box, so a 1080x410 box gives about 2.63.
                binding.cropView.overlayView.setTargetAspectRatio(cropWidth / newCropHeight.toFloat())
            }
        }
    }
    
    // TransformImageListener
    private val transformListener = object : TransformImageView.TransformImageListener {
        override fun onLoadStart() {}
        // The crop view is faded in over 300 ms once uCrop has finished loading the image.
        override fun onLoadComplete() {
            binding.cropView.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
        }
        override fun onLoadFailure(e: Exception) {
            e.printStackTrace()
        }
        override fun onRotate(currentAngle: Float) {}
        override fun onScale(currentScale: Float) {}
    }

    /**
     * setContentView must come before loadImageUri and the setup calls, because the setup code
     * reaches views through binding and previewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // Get data from intent
        loadImageUri()
        
        initAppClass()
        setupToolbar()
        setupViews()
        initInterstitialAds()
        // The crop is sized only inside these layout listeners, because the crop area's width and
        // height are 0 until the first layout pass.
        setupLayoutListeners()
        
        // Starts with the preview panel beside the crop area and resets previewBelow.
        setPreviewBelow(false)
    }

    private fun loadImageUri() {
        if (intent.hasExtra("image_path")) {
            val imagePath = intent.getStringExtra("image_path")
            imageUri = Uri.parse(imagePath)
        }
    }

    private fun initAppClass() {
        appClass = application as ApplicationClass
    }

    /**
     * Wires every static view setting once; nothing here depends on the image or on measured
     * sizes.
     */
    private fun setupViews() {
        // Setup layout transitions
        binding.layoutCropArea.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        
        // Setup done button
        binding.buttonDone.setOnClickListener(this)
        
        // Setup preview
        previewBinding.layoutDonePanoramaPreview.visibility = View.GONE
        
        // Setup crop view with custom settings
        binding.cropView.setPadding(0, 0, 0, 0)
        binding.cropView.overlayView.setPadding(0, 0, 0, 0)
        binding.cropView.overlayView.setShowCropFrame(true)
        binding.cropView.overlayView.setShowCropGrid(true)
        binding.cropView.overlayView.setCircleDimmedLayer(false)
        
        // Configure crop image view
        binding.cropView.cropImageView.setPadding(0, 0, 0, 0)
        // Rotation is turned off, so the crop only pans and scales.
        binding.cropView.cropImageView.setRotateEnabled(false)
        binding.cropView.cropImageView.setTransformImageListener(transformListener)
        
        // Setup slider
        binding.sliderHeight.setLabelFormatter { value -> value.roundToInt().toString() }
        binding.sliderHeight.addOnChangeListener(SliderChangeListener())
        binding.sliderHeight.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {}
            // The crop bounds are recomputed and redrawn only when the drag ends, not on every
            // value change.
            override fun onStopTrackingTouch(slider: Slider) {
                binding.cropView.overlayView.setupCropBounds()
                binding.cropView.overlayView.postInvalidate()
            }
        })
        
        // Setup RecyclerView with custom scroller
        val linearLayoutManager: RecyclerView.LayoutManager =
            SnappyLinearLayoutManager(applicationContext).apply {
                // Centre alignment makes the chosen column option scroll to the middle of the
                // strip.
                setSnapListener(SnapAlignment.CENTER)
                orientation = RecyclerView.HORIZONTAL
                setInterpolator(DecelerateInterpolator())
            }
        
        binding.recyclerViewColumns.apply {
            layoutManager = linearLayoutManager
            // The activity receives the adapter's selections through onItemSelected.
            adapter = PanoramaAdapter(applicationContext, this@PanoramaActivity)
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }
        
        // Setup preview adapter
        mPreviewAdapter = PreviewAdapter()
        val previewRecyclerView = previewBinding.recyclerViewPreview
        previewRecyclerView.apply {
            layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            adapter = mPreviewAdapter
            
            // Performance optimizations
            setHasFixedSize(true)
            setClipToPadding(false)
            setNestedScrollingEnabled(false)
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            if (itemAnimator != null) {
                itemAnimator = null
            }
        }
        
        // Setup snap helper
        PagerSnapHelper().attachToRecyclerView(previewBinding.recyclerViewPreview)
        
        // Setup buttons
        previewBinding.buttonShare.setOnClickListener(this)
        
        // Setup slider values
        binding.sliderHeight.valueTo = 200f
        // 100 is the neutral point that the slider listener and setupCropForColumns both treat as
        // zero height offset.
        binding.sliderHeight.setValue(100f)
        
        // Setup fit to canvas button
        binding.buttonReset.setOnClickListener { fitCropToCanvas(it) }
        
        // Setup material dialog
        materialAlertDialog
            ?.setCancelable(false)
    }

    /**
     * Restores the crop box to the size computed by setupCropForColumns and drops any slider
     * offset.
     */
    private fun fitCropToCanvas(view: View) {
        binding.sliderHeight.setValue(100f)
        
        val params = FrameLayout.LayoutParams(cropWidth, cropHeight)
        params.gravity = Gravity.CENTER
        binding.cropView.layoutParams = params
        binding.cropView.cropImageView.setCropRect(RectF(0f, 0f, cropWidth.toFloat(), cropHeight.toFloat()))
        binding.cropView.overlayView.setTargetAspectRatio(cropWidth.toFloat() / cropHeight)
        
        // The bounds refresh is posted to a later main-thread message instead of running right
        // after the layout params are replaced.
        Handler(Looper.getMainLooper()).post {
            binding.cropView.overlayView.setupCropBounds()
            binding.cropView.overlayView.postInvalidate()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Every menu item is reported as handled; only home triggers the back logic.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }

    private fun setupLayoutListeners() {
        // Crop area layout listener
        val viewTreeObserver: ViewTreeObserver = binding.layoutCropArea.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first so the crop is sized only on the first layout
                    // pass, not on every relayout.
                    binding.layoutCropArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    imageWidth = binding.layoutCropArea.width
                    imageHeight = binding.layoutCropArea.height
                    loadImageIntoCropView()
                }
            })
        }
        
        // Preview layout listener
        val previewViewTreeObserver: ViewTreeObserver = previewBinding.layoutPreviewContent.viewTreeObserver
        if (previewViewTreeObserver.isAlive) {
            previewViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The preview decoration is added once; adding it on each layout would stack
                    // spacing.
                    previewBinding.layoutPreviewContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    previewBinding.recyclerViewPreview.addItemDecoration(
                        PreviewItemDecoration(
                            ScreenUtils.getItemSpacing(applicationContext),
                            ScreenUtils.getEdgeSpacing(applicationContext)
                        )
                    )
                }
            })
        }
    }

    /**
     * Hands the source image and a cache output file to uCrop, then sizes a three-column crop,
     * matching columnCount's starting value.
     */
    private fun loadImageIntoCropView() {
        try {
            imageUri?.let { uri ->
                // Load the source image; the cropped output goes to a temporary cache file
                binding.cropView.cropImageView.setImageUri(uri, Uri.fromFile(File(cacheDir, "temp_panorama_" + System.currentTimeMillis() + ".png")))
                
                // Setup initial crop for default column count
                setupCropForColumns(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fits a columns:1 box inside the measured crop area, then snaps it so every cell is a
     * whole-pixel square.
     */
    private fun setupCropForColumns(columns: Int) {
        val aspectRatio = columns.toFloat() / 1.0f
        
        // Calculate crop size to fit image
        cropWidth = imageWidth
        // Width-limited first, for example a 1080x1500 area with 3 columns gives 1080x360.
        cropHeight = (cropWidth / aspectRatio).toInt()
        
        // Adjust if exceeding image height
        if (cropHeight > imageHeight) {
            cropHeight = imageHeight
            cropWidth = (cropHeight * aspectRatio).toInt()
        }
        
        // Snap to square cells: width = cell * columns, height = cell
        val cellSize = cropWidth.toFloat() / columns
        // Subtracting 0.5 before rounding takes the lower whole pixel. For example, width 1000
        // with 3 columns gives a cell of 333.33, height 333 and width 999.
        cropHeight = (cellSize - 0.5f).roundToInt()
        cropWidth = cropHeight * columns

        // The slider offset is added to the layout height; onItemSelected resets the slider to 100
        // first, so there the offset is 0.
        val params = FrameLayout.LayoutParams(cropWidth, cropHeight + (100 - binding.sliderHeight.getValue().toInt()))
        params.gravity = Gravity.CENTER
        binding.cropView.layoutParams = params
        binding.cropView.cropImageView.cancelAllAnimations()
        binding.cropView.overlayView.setTargetAspectRatio(aspectRatio)
        // columns - 1 vertical grid lines and no horizontal ones mark where SaveSlicesTask will
        // cut.
        binding.cropView.overlayView.setCropGridColumnCount(columns - 1)
        binding.cropView.overlayView.setCropGridRowCount(0)
        binding.cropView.requestLayout()
        binding.cropView.invalidate()

        // Waits for the new layout size to be applied, then runs once before drawing to set the
        // image ratio and fit the image to the new crop bounds.
        binding.cropView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.cropView.viewTreeObserver.removeOnPreDrawListener(this)
                binding.cropView.cropImageView.setTargetAspectRatio(cropWidth.toFloat() / cropHeight + (100 - binding.sliderHeight.getValue().toInt()))
                binding.cropView.cropImageView.setImageToWrapCropBounds()
                binding.cropView.requestLayout()
                binding.cropView.invalidate()
                return true
            }
        })
    }


    /**
     * Picker positions start at 2 columns: position 0 gives 2 and position 1 gives 3.
     */
    override fun onItemSelected(position: Int) {
        binding.recyclerViewColumns.smoothScrollToPosition(position)
        
        // The slider is reset before the crop is rebuilt so the new box has no height offset.
        binding.sliderHeight.setValue(100f)
        columnCount = position + 2
        
        // Update crop for selected column count
        setupCropForColumns(columnCount)
    }

    override fun onClick(v: View) {
        val id = v.id
        when {
            id == binding.buttonDone.id -> {
                cropAndSaveImage()
            }
            id == previewBinding.buttonShare.id -> {
                ShareTask().execute()
            }
        }
    }

    /**
     * Crops the visible region to the cache PNG set in loadImageIntoCropView; the progress dialog
     * stays up until SaveSlicesTask finishes or the crop fails.
     */
    private fun cropAndSaveImage() {
        showProgressDialog(getString(R.string.export_image))

        // PNG is lossless, so the quality value of 100 does not affect the output.
        binding.cropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                try {
                    // Hiding Done stops a second export; exitOnBackPressed shows it again.
                    binding.buttonDone.visibility = View.GONE
                    // Show interstitial after user finishes cropping
                    showInterstitialThenDone()
                    val imagePath: String? = FileUtils.getPath(applicationContext, resultUri)
                    if (imagePath != null) {
                        SaveSlicesTask(imagePath).execute()
                    } else {
                        // The failure toast and the dialog dismissal are posted to the UI thread
                        // because the callback's thread is not assumed.
                        runOnUiThread {
                            hideProgressDialog()
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.problem_save_image),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCropFailure(t: Throwable) {
                hideProgressDialog()
                t.printStackTrace()
            }
        })
    }

    /**
     * Cuts the cropped image into columnCount vertical strips of equal width, saves each one, and
     * returns their paths, or null if any step throws.
     */
    private inner class SaveSlicesTask(private val imagePath: String) : AsyncTaskBase<Void, Void, ArrayList<String>?>() {
        override fun doInBackground(vararg params: Void): ArrayList<String>? {
            try {
                val outputList = ArrayList<String>()
                val imageFile = File(imagePath)
                if (imageFile.exists()) {
                    val originalImage = BitmapFactory.decodeFile(imagePath)
                    // Integer division drops any remainder pixels at the right edge. For example,
                    // a width of 1000 with 3 columns gives three strips of 333 pixels.
                    val sliceWidth = originalImage.width / columnCount
                    val sliceHeight = originalImage.height

                    for (i in 0 until columnCount) {
                        val startX = i * sliceWidth
                        try {
                            val slicedImage = Bitmap.createBitmap(
                                originalImage,
                                startX,
                                0,
                                sliceWidth,
                                sliceHeight
                            )
                            // Each strip is saved under a title-based name stamped with the
                            // current millisecond.
                            val savePath = ImageSaver.saveBitmap(
                                this@PanoramaActivity,
                                slicedImage,
                                getString(R.string.title),
                                getString(R.string.title) + "_" + System.currentTimeMillis() + ".png",
                                true
                            )
                            outputList.add(savePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // One failed slice aborts the whole batch, so a partial list is never
                            // returned.
                            return null
                        }
                        // The pause keeps consecutive timestamped file names apart.
                        Thread.sleep(10)
                    }
                }
                // When the file does not exist, the list comes back empty but non-null, and
                // onPostExecute treats it as a result.
                return outputList
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * On a result, the panel moves below the crop and the preview list is replaced by the new
         * paths; otherwise a toast is shown. The dialog is dismissed in both cases.
         */
        override fun onPostExecute(result: ArrayList<String>?) {
            super.onPostExecute(result)
            var success = false
            if (result != null) {
                success = true
                setPreviewBelow(true)
                mPreviewAdapter.notifyItemRangeRemoved(
                    0,
                    mPreviewAdapter.itemCount
                )
                mPreviewAdapter.items.clear()
                mPreviewAdapter.addItems(result)
                mPreviewAdapter.notifyItemRangeInserted(
                    0,
                    mPreviewAdapter.itemCount
                )
            }
            if (!success) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.problem_save_image),
                    Toast.LENGTH_SHORT
                ).show()
            }
            hideProgressDialog()
        }
    }

    /**
     * Reattaches the preview panel with constraints: below the crop area at full width, or to the
     * right of it at wrap-content width. It also records the choice in previewBelow.
     */
    private fun setPreviewBelow(below: Boolean) {
        val params: ViewGroup.LayoutParams = previewBinding.layoutPreviewPanel.getLayoutParams()
        val layoutParams = params as ConstraintLayout.LayoutParams
        // Both positions share these two constraints; only the horizontal ones and the width
        // change.
        layoutParams.topToBottom = binding.layoutCropArea.id
        layoutParams.bottomToBottom = binding.layoutMain.id
        if (below) {
            layoutParams.startToStart = binding.layoutCropArea.id
            layoutParams.endToEnd = binding.layoutCropArea.id
            // The opposite mode's horizontal constraint is UNSET so the two anchorings never both
            // apply.
            layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            // The panel spans the full width in this position.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.startToEnd = binding.layoutCropArea.id
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        previewBinding.layoutPreviewPanel.setLayoutParams(layoutParams)
        previewBelow = below
    }

    /**
     * Shows the interstitial unless either purchase is owned. The done banner appears only when
     * pendingDonePreview is set, and only after the ad closes, fails to show, or was never loaded.
     */
    private fun showInterstitialThenDone() {
        if (PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers") ||
            PurchaseUtils.isPurchased(this, "remove_ads")
        ) {
            if (pendingDonePreview) {
                showDonePreview()
            }
            return
        }
        // mInterstitialAd and initInterstitialAds are inherited; the field is copied to a local so
        // the callbacks can set it to null.
        val ad = mInterstitialAd
        if (ad != null) {
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The used ad is dropped because it cannot be shown again.
                    mInterstitialAd = null
                    // Preload the next interstitial
                    initInterstitialAds()
                    if (pendingDonePreview) {
                        showDonePreview()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                    if (pendingDonePreview) {
                        showDonePreview()
                    }
                }
            })
            ad.show(this)
        } else if (pendingDonePreview) {
            showDonePreview()
        }
    }

    /**
     * Runs a one-second fade-in; PreviewAnimationListener then fades the banner out over another
     * second and hides it.
     */
    private fun showDonePreview() {
        // Fade the done banner in; PreviewAnimationListener fades it out again
        previewBinding.layoutDonePanoramaPreview.visibility = View.VISIBLE
        previewBinding.layoutDonePanoramaPreview.alpha = 0f
        // The Ref holder is shared with PreviewAnimationListener, which swaps in the fade-out set
        // when the fade-in ends.
        val animatorRef = Ref.ObjectRef<AnimatorSet?>()
        animatorRef.element = AnimatorSet()
        animatorRef.element!!.play(
            ObjectAnimator.ofFloat(
                previewBinding.layoutDonePanoramaPreview,
                View.ALPHA,
                0f,
                1f
            ).setDuration(1000)
        )
        animatorRef.element!!.addListener(PreviewAnimationListener(animatorRef))
        animatorRef.element!!.start()
    }

    /**
     * Registers each slice with the media scanner, then opens Instagram through activityLauncher,
     * whose result shows the done banner.
     */
    private inner class ShareTask : AsyncTaskBase<Void, Void, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showProgressDialog(getString(R.string.share_image))
        }

        override fun doInBackground(vararg params: Void): Void? {
            // Walks the slices from last to first, scanning only files that still exist.
            for (i in mPreviewAdapter.itemCount - 1 downTo 0) {
                try {
                    val file = File(mPreviewAdapter.items[i])
                    if (file.exists()) {
                        MediaScannerConnection.scanFile(
                            applicationContext,
                            arrayOf(file.toString()),
                            arrayOf(file.name),
                            null
                        )
                        // A one-second wait follows each scanned file, so sharing N slices takes
                        // about N seconds in the background.
                        Thread.sleep(1000)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            hideProgressDialog()
            // When Instagram is not installed, a toast names it instead of launching.
            if (AppUtils.isAppInstalled(
                    this@PanoramaActivity,
                    "com.instagram.android"
                )
            ) {
                AppUtils.openInstagram(
                    this@PanoramaActivity,
                    activityLauncher
                )
            } else {
                Toast.makeText(
                    applicationContext,
                    String.format(
                        getString(R.string.instagram_not_install_your_device),
                        "Instagram"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Back from the preview state returns to editing: Done is shown again, any pending banner is
     * cancelled, and the panel moves beside the crop. Back from editing resets AppUtils and
     * finishes.
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        if (previewBelow) {
            binding.buttonDone.visibility = View.VISIBLE
            pendingDonePreview = false
            setPreviewBelow(false)
        } else {
            AppUtils.reset()
            finish()
        }
    }

    /**
     * Dismisses any open dialog and drops the preview paths and the launcher before the base class
     * tears down.
     */
    override fun onDestroy() {
        hideProgressDialog()
        mPreviewAdapter.items.clear()
        activityLauncher = null
        super.onDestroy()
    }
}
