/*
 * Shows the finished grid. The whole image loads into an image view, and once the grid view has
 * real dimensions its size is fitted to that image's aspect ratio and the adapter gets one item
 * per tile path. Both the tile paths and the whole-image path come from the launching intent and
 * are passed to the media scanner, and the screen closes when there is no whole-image path. Tile
 * shares arrive through onShareRequested, which records the position so that shareLauncher's
 * result can refresh that tile. Ads load only when neither purchase is owned, and the same check
 * decides how much height the grid gets.
 */
package com.welmero.instagrids.preview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import c9.OnShareListener
import c9.PreviewAdapter
import c9.PreviewItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.app.InstagramPreviewActivity
import utils.AppUtils
import utils.ImageSaver
import utils.PurchaseUtils
import utils.launchActivity
import utils.shareToApp
import base.BaseActivity
import o8.PreviewBinding
import java.io.File
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PreviewActivity : BaseActivity(), OnShareListener {

    private lateinit var app: ApplicationClass
    /**
     * Tile paths from the "images" extra. previewAdapter is only created when this is non-null,
     * and a null or empty array switches the screen to the empty layout.
     */
    private var images: Array<String>? = null
    /**
     * Path of the whole image. It is required, because loadImagesFromIntent finishes the activity
     * when it stays null.
     */
    private var imagePath: String? = null
    /**
     * Both purchase flags are set in onCreate after setupContent registers its layout listener.
     * That listener reads them only at the first layout pass, which comes after onCreate returns,
     * so it sees the real values.
     */
    private var removeAds = false
    private var unlockAllStickers = false
    private lateinit var previewAdapter: PreviewAdapter

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use sees that
     * same instance.
     */
    private val binding: PreviewBinding by lazy {
        PreviewBinding.inflate(layoutInflater)
    }

    /**
     * Adapter position of the tile whose share was started, or -1 when none was. It is set in
     * onShareRequested and read by onShareResult.
     */
    private var pendingPosition: Int = -1

    // Typed Activity Result Launchers
    private var saveLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSaveResult(result)
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. It is set to null in onDestroy.
     */
    private var shareLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onShareResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Assumes the manifest's application class is ApplicationClass; any other class throws
        // ClassCastException here.
        app = application as ApplicationClass

        // Load images from intent
        loadImagesFromIntent()
        
        // Setup UI components
        setupToolbar()
        // Must run after loadImagesFromIntent, because it chooses between the grid and the empty
        // layout based on images.
        setupContent()
        
        // Initialize ads
        removeAds = PurchaseUtils.isPurchased(this, "remove_ads")
        // When either purchase is owned, no ads are loaded and the layout listener in setupContent
        // does not reserve the banner height.
        unlockAllStickers = PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers")
        if (!removeAds && !unlockAllStickers) {
            initBannerAd()
            initInterstitialAds()
        }
    }

    /**
     * Builds an image ACTION_SEND intent and queries default-category handlers for it. It returns
     * that intent pinned to the first package whose name contains targetPackage, or null when no
     * package matches.
     */
    private fun findShareIntentFor(activity: AppCompatActivity, targetPackage: String): Intent? {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
        }

        val packageManager = activity.packageManager
        val resInfo: MutableList<ResolveInfo>

        // From API 33 the ResolveInfoFlags overload is used, and older releases use the deprecated
        // int-flag overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resInfo = packageManager.queryIntentActivities(
                shareIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            resInfo = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        for (info in resInfo) {
            val packageName = info.activityInfo.packageName
            // This is a substring match, so an exact name or any longer name containing
            // targetPackage counts. The first match in resolver order wins.
            if (packageName != null && packageName.contains(targetPackage)) {
                shareIntent.setPackage(packageName)
                return shareIntent
            }
        }
        return null
    }


    /**
     * Reads both extras and hands each path to the media scanner so the files are indexed.
     */
    private fun loadImagesFromIntent() {
        if (intent.hasExtra("images")) {
            images = intent.getStringArrayExtra("images")
            images?.let {
                MediaScannerConnection.scanFile(applicationContext, it, null) { path, uri -> onImageScanned(path, uri) }
            }
        }

        if (intent.hasExtra("image_path")) {
            imagePath = intent.getStringExtra("image_path")
            imagePath?.let {
                MediaScannerConnection.scanFile(applicationContext, arrayOf(it), null) { path, uri ->
                    onSingleImageScanned(path, uri)
                }
            }
        }

        // finish() does not stop onCreate, which still sets up the toolbar, content and ads after
        // this returns.
        if (imagePath == null) {
            finish()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onImageScanned(path: String, uri: Uri) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSingleImageScanned(path: String, uri: Uri) {
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.btnInstagram.setOnClickListener { view ->
            openInstagramPreview(view)
        }
    }

    private fun openInstagramPreview(view: View?) {
        val path = imagePath ?: return
        val imgs = images ?: return
        val uri = "file://$path"
        launchActivity(
            binding.recyclerViewPreview,
            InstagramPreviewActivity(),
            uri,
            imgs.size / 3
        )
    }

    /**
     * Wires the tabs and the share button, chooses between the grid and the empty layout, and
     * builds the three-column adapter. Sizing waits until the grid has been laid out.
     */
    private fun setupContent() {
        binding.tabPreview.isSelected = true

        binding.tabPreview.setOnClickListener { view -> showPreviewTab(view) }
        binding.tabSave.setOnClickListener { view -> showSaveTab(view) }
        binding.btnShare.setOnClickListener { view -> shareImage(view) }

        // With no tiles, only the empty layout shows. The bottom bar is INVISIBLE rather than
        // GONE, so it keeps its space.
        if (images.isNullOrEmpty()) {
            binding.previewLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.INVISIBLE
            binding.btnInstagram.visibility = View.GONE
        }

        images?.let { imgs ->
            val recyclerView = binding.recyclerViewPreview
            // The activity is passed as the context and also as the OnShareListener that this
            // class implements.
            previewAdapter = PreviewAdapter(this, this)

            val layoutManager = GridLayoutManager(applicationContext, 3)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = previewAdapter

            binding.saveHint.text = String.format(getString(R.string.save_9_images_to_photo_gallery), imgs.size.toString())
        }

        // Width and height are zero before the first layout, so sizing is deferred to a global
        // layout pass.
        val viewTreeObserver = binding.recyclerViewPreview.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so that later layouts do not run the sizing again, including
                    // the layout caused by applyPreviewSize changing the grid's layout params.
                    binding.recyclerViewPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val width = binding.recyclerViewPreview.width
                    var availableHeight = binding.recyclerViewPreview.height
                    // Leave room for the banner ad
                    if (!removeAds && !unlockAllStickers) {
                        // When ads may show, AppUtils.dpToPx(55) is taken from the grid's height
                        // to leave room for the banner.
                        availableHeight -= AppUtils.dpToPx(55)
                    }
                    applyPreviewSize(width, availableHeight)
                }
            })
        }
    }

    /**
     * Shows the grid and its preview button again and restores the tile-count hint; showSaveTab
     * does the reverse.
     */
    private fun showPreviewTab(view: View?) {
        binding.previewLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.btnInstagram.visibility = View.VISIBLE

        binding.tabPreview.isSelected = true
        binding.tabSave.isSelected = false

        images?.let { imgs ->
            binding.saveHint.text = String.format(getString(R.string.save_9_images_to_photo_gallery), imgs.size.toString())
        }
    }

    private fun showSaveTab(view: View?) {
        binding.previewLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.btnInstagram.visibility = View.GONE

        binding.tabPreview.isSelected = false
        binding.tabSave.isSelected = true

        binding.saveHint.text = getString(R.string.save_image_to_photo_gallery)
    }

    /**
     * Passes saveLauncher to ImageSaver.shareFile, so any result delivered to that launcher goes
     * to onSaveResult.
     */
    private fun shareImage(view: View?) {
        imagePath?.let { path ->
            val file = File(path)
            ImageSaver.shareFile(file, this, "image/*", saveLauncher)
        }
    }

	/**
	 * Loads the whole image at screen width into the image view. Once it is decoded, the grid is
	 * fitted into width by height at the bitmap's aspect ratio and one PreviewItem per tile is
	 * submitted.
	 */
	private fun applyPreviewSize(width: Int, height: Int) {
        imagePath?.let { path ->
            Glide.with(binding.imageView)
                .asBitmap()
                .load(File(path))
                .override(binding.imageView.resources.displayMetrics.widthPixels)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide go on to set the bitmap on the image view target.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            // Layout params and the adapter must be changed on the main thread.
                            // runOnUiThread runs the block at once if it is already on that
                            // thread, and otherwise posts it.
                            runOnUiThread {
                                // A bitmap with a zero side gives no usable aspect ratio, so the
                                // grid keeps its size and the adapter stays empty.
                                if (resource.width > 0 && resource.height > 0) {
                                    images?.let { imgs ->
                                        // Fit the grid to the image's aspect ratio within the available space
                                        val size = AppUtils.fitSize(width, height, resource.width, resource.height)
                                        val recyclerView = binding.recyclerViewPreview
                                        // Assumes the grid's parent is a ConstraintLayout; any
                                        // other parent makes this cast throw.
                                        val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
                                        params.width = size[0].toInt()
                                        params.height = size[1].toInt()
                                        recyclerView.layoutParams = params

                                        val items = ArrayList<PreviewItem>()
                                        // Each item's index equals its list position.
                                        imgs.forEachIndexed { index, image ->
                                            items.add(PreviewItem(index, image))
                                        }
                                        previewAdapter.submitList(items)
                                        previewAdapter.updateItemCount(items.size)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // When loading fails the grid is never resized or filled, so it stays
                        // empty.
                        return false
                    }
                })
                .into(binding.imageView)
        }
    }

    /**
     * Target of the method reference for the not-installed dialog's button.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    // ActivityResult handler for Save
    private fun onSaveResult(result: ActivityResult) {
        // Every result shows the interstitial, whether it is OK or cancelled.
        showInterstitialAd()
    }

    // ActivityResult handler for Share
    @Suppress("UNUSED_PARAMETER")
    private fun onShareResult(result: ActivityResult) {
        // Refreshes a tile only after a share has started from one; -1 means none has.
        if (pendingPosition != -1) {
            previewAdapter.refreshItem(pendingPosition)
        }
    }

    /**
     * Turns the tile file into a FileProvider URI, then routes the share. If the target package
     * handles image sends, a ShareHandlerActivity is looked for and launched through
     * shareLauncher. Without one, shareToApp runs, and a plain chooser opens when it returns 0.
     * With no matching package, a not-installed dialog is shown.
     */
    override fun onShareRequested(imagePath: String, position: Int) {
        pendingPosition = position

        try {
            val fileUri = File(imagePath)
            // The authority is the package name itself. If the manifest's FileProvider does not
            // declare it, getUriForFile throws IllegalArgumentException, which the catch below
            // prints.
            val uri = FileProvider.getUriForFile(this, packageName, fileUri)

            // Check Instagram
            val instagramIntent = findShareIntentFor(this, "com.instagram.android")
            if (instagramIntent != null) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                }

                // Query 2: get activity info with ResolveInfoFlags for API >= 33
                val instagramResInfo: MutableList<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Flags are 0 here, unlike MATCH_DEFAULT_ONLY in findShareIntentFor, so
                    // handlers without the default category are listed too.
                    packageManager.queryIntentActivities(
                        shareIntent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.queryIntentActivities(shareIntent, 0)
                }

                var activityInfo: ResolveInfo? = null
                for (info in instagramResInfo) {
                    // Searches every image-send handler for a class name containing
                    // ShareHandlerActivity, not only those in the target package, and takes the
                    // first hit.
                    if (info.activityInfo.name.contains("ShareHandlerActivity")) {
                        activityInfo = info
                        break
                    }
                }

                if (activityInfo == null) {
                    val result = File(imagePath).shareToApp(this, "instagram", shareLauncher)
                    // Only a return value of 0 leads to the generic chooser; any other value ends
                    // the share here.
                    if (result == 0) {
                        Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Uses startActivity rather than shareLauncher, so this path brings no
                            // result back and no tile is refreshed.
                            startActivity(Intent.createChooser(this, "Share to"))
                        }
                    }
                    return
                }

                // Share to Instagram handler
                shareIntent.apply {
                    setDataAndType(uri, "image/*")
                    putExtra(Intent.EXTRA_TEXT, "")
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // setClassName makes the intent explicit for the found activity, and the
                    // chooser then wraps it.
                    setClassName(activityInfo.activityInfo.packageName, activityInfo.activityInfo.name)
                    // The receiving app can read the content URI only through this grant.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Launched through shareLauncher so that the result reaches onShareResult. After
                // onDestroy the launcher is null, so the safe call does nothing.
                shareLauncher?.launch(Intent.createChooser(shareIntent, "shared"))
            } else {
                val builder = MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog)
                val message = getString(R.string.instagram_not_install_your_device)
                // The string resource is a format string, and its placeholder receives the app
                // name.
                val formattedMessage = String.format(message, "Instagram")

                builder.setMessage(formattedMessage)
                    .setPositiveButton(getString(R.string.dismiss), this::dismissDialog)
                    .show()
            }
        } catch (e: Exception) {
            // Any failure, including a FileProvider error, is only printed and the user sees
            // nothing.
            e.printStackTrace()
        }
    }

    /**
     * Builds a standard banner and attaches it to adContainer only after an ad has loaded, so an
     * unfilled request leaves the container empty. The parent check stops a later load from adding
     * the view twice.
     */
    private fun initBannerAd() {
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = getString(R.string.g_banner_ads_id)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (adView.parent == null) {
                    binding.adContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Unless the activity is already finishing, asks whether to keep editing or go home. Both
     * choices clear AppUtils state and finish, but only going home sets RESULT_OK for the caller.
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()

        if (!isFinishing) {
            val builder = MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog)
            builder.setMessage(getString(R.string.would_you_like_to_edit_image_again))
                .setNegativeButton(getString(R.string.continue_to_edit)) { dialog, which ->
                    AppUtils.cleanUp()
                    finish()
                }
                .setPositiveButton(getString(R.string.go_to_home)) { dialog, which ->
                    setResult(Activity.RESULT_OK)
                    AppUtils.cleanUp()
                    finish()
                }.show()
        } else {
            AppUtils.cleanUp()
            finish()
        }
    }

    override fun onDestroy() {
        // Drops the launcher references, so later share and save calls that use safe calls do
        // nothing.
        saveLauncher = null
        shareLauncher = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the same exit dialog as back. Every item is reported
        // as handled.
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }
}
