/*
 * Lets the user browse artwork categories and their items in two grids, download a chosen item
 * into a folder for its category, and return the saved file path to the caller as the activity
 * result. onCreate sizes both grids from the screen and wires their adapters. It then asks the
 * view model for categories unless the application object already holds them. Results come back
 * through getArtworkCategoryList, getArtworkList and getArtworkFailed, which fill the adapters and
 * close the progress dialog. Purchase flags decide whether pro categories show the upgrade layout,
 * whether the banner ad loads and how much bottom padding the lists get.
 */
package com.welmero.instagrids.artwork

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.upgrade.UpgradeActivity

import base.BaseActivity
import databinding.ActivityArtworkBinding
import ui.ViewUtils
import utils.AppUtils
import utils.PurchaseUtils
import utils.StorageUtils

import kotlin.math.min

import java.io.File

/**
 * Listens to both adapters and to the view model, so category taps, item taps and network results
 * all come back into this activity.
 */
class ArtworkActivity : BaseActivity(), ArtworkCategoryAdapter.OnStickerCategoryListener,
    ArtworkAdapter.OnStickerListener, OnArtworkListener {
    /**
     * Built in onCreate after both adapters exist. Every call goes through a safe call because the
     * field is nullable.
     */
    private var artworkViewModel: ArtworkViewModel? = null
    private val binding by lazy { ActivityArtworkBinding.inflate(layoutInflater) }
    private lateinit var applicationClass: ApplicationClass
    /**
     * Raw display width and height in pixels, filled by setupParams.
     */
    private var screenSize = IntArray(2)
    /**
     * Default column count only; setupParams overwrites both span counts before either grid is
     * built, and they always end up equal.
     */
    private var scSpanCount = 2
    private var sSpanCount = 3

    private lateinit var artworkAdapter: ArtworkAdapter
    private lateinit var artworkCategoryAdapter: ArtworkCategoryAdapter

    /**
     * Id returned by the download task's start(), or -1 when no download is tracked. The dialog's
     * cancel action and onDestroy both check it before pausing.
     */
    var download: Int = -1

    private var isPremiumUser = false
    /**
     * Read in onCreate; together with isPremiumUser it controls the banner ad and the bottom
     * padding. isAllStickerPurchased holds the same purchase but gates pro categories and is
     * refreshed after an upgrade.
     */
    private var isUnlockAllPurchased = false
    private var isAllStickerPurchased = false
    /**
     * Position and name of the last tapped category. The name is the toolbar title and the name of
     * the download subfolder.
     */
    private var selectedStickerPosition = 0
    private var selectedSticker = ""

    /**
     * Runs whenever UpgradeActivity returns, whatever the result code. If the unlock-all sku is
     * now owned, every category row is redrawn so its pro state updates, and the purchase layout
     * is hidden.
     */
    private var requestUpdateResult: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (PurchaseUtils.isPurchased(this@ArtworkActivity, "sku_unlock_all_stickers")) {
            isAllStickerPurchased =
                PurchaseUtils.isPurchased(this@ArtworkActivity, "sku_unlock_all_stickers")
            artworkCategoryAdapter.notifyItemRangeChanged(0, artworkCategoryAdapter.itemCount)
            hidePurchaseLayout()
        }
    }

    /**
     * Order matters here. setupParams sets applicationClass and the span counts that the grid
     * setups use. Both adapters must exist before a cached category list is pushed into
     * artworkCategoryAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        isPremiumUser = PurchaseUtils.isPurchased(this, "remove_ads")
        isUnlockAllPurchased = PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers")

        adjustInset()
        setupParams()
        setupToolbar()
        setupStickerCategory()
        setupSticker()

        artworkViewModel = ViewModelProvider(
            this,
            ArtworkModelFactory(
                ArtworkRetrofitRepository.invoke("https://api.example/api/gridpost/"), this
            )
        )[ArtworkViewModel::class.java]

        // The category list is cached on the application object, so reopening this screen skips
        // the fetch. An empty cache shows a dialog, which getArtworkCategoryList or
        // getArtworkFailed later closes.
        val category = applicationClass.items
        if (category.size == 0) {
            showProgressDialog(getString(R.string.getting_artwork))
            artworkViewModel?.getArtworkCategory()
        } else artworkCategoryAdapter.setStickerCategory(applicationClass.items)

        if (!isPremiumUser && !isUnlockAllPurchased) initBannerAd()
    }

    override fun onDestroy() {
        requestUpdateResult = null
        // Pauses a running download so its listener does not finish this activity's work after it
        // is destroyed.
        if (download != -1) FileDownloader.getImpl().pause(download)
        super.onDestroy()
    }

    /**
     * The banner joins layoutAd only once an ad has loaded, so no empty space is reserved before
     * then. The parent check stops a second onAdLoaded from adding the same view twice.
     */
    private fun initBannerAd() {
        val adView = AdView(this)

        adView.apply {
            adSize = AdSize.BANNER
            adUnitId = getString(R.string.g_banner_ads_id)
            loadAd(AdRequest.Builder().build())
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (adView.parent == null) {
                        binding.layoutAd.addView(adView)
                    }
                    binding.layoutAd.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showPurchaseLayout() {
        binding.layoutDownloadSticker.visibility = View.VISIBLE
    }

    private fun hidePurchaseLayout() {
        binding.layoutDownloadSticker.visibility = View.GONE
    }

    private fun setupStickerCategory() {
        val recyclerView = binding.recyclerViewStickerCategoryList

        val gridLayoutManager = GridLayoutManager(applicationContext, scSpanCount)
        // The lookup refers to artworkCategoryAdapter before it is assigned below. This works
        // because getSpanSize is called only during layout, after the adapter is attached.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 1 and 2 take the whole row
                return when (artworkCategoryAdapter.getItemViewType(position)) {
                    0 -> 1
                    1 -> scSpanCount
                    2 -> scSpanCount
                    else -> 1
                }
            }
        })

        artworkCategoryAdapter = ArtworkCategoryAdapter(this, this)

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = artworkCategoryAdapter

        // Without an item animator, the full-range refresh after an upgrade redraws rows without
        // change animations.
        if (recyclerView.itemAnimator != null) {
            recyclerView.itemAnimator = null
        }
    }

    /**
     * The item grid and the purchase layout both start hidden; a category tap reveals them.
     */
    private fun setupSticker() {
        val recyclerView = binding.recyclerViewStickerList

        artworkAdapter = ArtworkAdapter(this@ArtworkActivity, this)

        val layoutManager = GridLayoutManager(applicationContext, sSpanCount)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = artworkAdapter

        if (recyclerView.itemAnimator != null) {
            recyclerView.itemAnimator = null
        }

        binding.layoutDownloadSticker.visibility = View.GONE
        binding.btnUpgrade.setOnClickListener {
            requestUpdateResult?.launch(Intent(this@ArtworkActivity, UpgradeActivity::class.java))
        }

        ViewUtils.hideView(binding.layoutSticker)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The smaller screen side in dp picks the column count, so it stays the same in both
     * orientations. Example: a 1080x2340 px display at density 2.75 is about 392.7 by 850.9 dp.
     * The smaller side, 392.7, gives 2 columns; an 800 dp side would give 4.
     */
    private fun setupParams() {
        applicationClass = (application as ApplicationClass)
        isAllStickerPurchased =
            PurchaseUtils.isPurchased(this@ArtworkActivity, "sku_unlock_all_stickers")
        val density = Resources.getSystem().displayMetrics.density
        screenSize[0] = Resources.getSystem().displayMetrics.widthPixels
        screenSize[1] = Resources.getSystem().displayMetrics.heightPixels
        val dpWidth = screenSize[0] / density
        val screenWidth = min(dpWidth, screenSize[1] / density).toDouble()
        scSpanCount = if (screenWidth > 720) {
            4
        } else if (screenWidth > 600) {
            3
        } else {
            2
        }
        sSpanCount = scSpanCount
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            exitOnBackPressed()
        return true
    }

    /**
     * The pro check uses the last tapped category, not the item itself. A pro category without its
     * own sku or unlock-all opens the upgrade screen instead of downloading.
     */
    override fun onStickerSelected(stickerItemData: ArtworkItem, position: Int) {
        val url = stickerItemData.original
        val hasPurchased = PurchaseUtils.isPurchased(
            this@ArtworkActivity,
            artworkCategoryAdapter.getStickerCategory(selectedStickerPosition).sku
        )

        if (artworkCategoryAdapter.getStickerCategory(selectedStickerPosition).pro == 1
            && !hasPurchased && !isAllStickerPurchased
        ) {
            requestUpdateResult?.launch(Intent(this@ArtworkActivity, UpgradeActivity::class.java))
            return
        }

        // Takes the last path segment, so ".../cats/heart.png" gives "heart.png". A url with no
        // '/' makes lastIndexOf return -1, and then the whole url is used.
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        // Downloaded artwork is cached in a folder per category
        val directory = File(StorageUtils.getBasePath(this) + selectedSticker)
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, fileName)

        // A file already on disk is returned at once without any network call. Otherwise the
        // download id is kept for cancelling.
        if (file.exists()) sendStickerResult(file.absolutePath)
        else download = createDownloadTask(url, file.absolutePath).start()
    }

    /**
     * A null item skips the reset and fetch but still shows the item grid.
     */
    override fun onStickerCategorySelected(item: ArtworkCategoryItem?, position: Int) {
        if (item != null) {
            selectedStickerPosition = position
            selectedSticker = item.name
            binding.toolbar.title = selectedSticker
            binding.btnUpgrade.text = getString(R.string.upgrad_to_pro)

            val hasPurchase = PurchaseUtils.isPurchased(this@ArtworkActivity, item.sku)
            val isPro = item.pro == 1

            if (isPro && !isAllStickerPurchased && !hasPurchase) {
                showPurchaseLayout()
            } else {
                hidePurchaseLayout()
            }

            // itemCount is read before the list is cleared, so the removal covers every old row.
            artworkAdapter.notifyItemRangeRemoved(0, artworkAdapter.itemCount)
            artworkAdapter.stickersList.clear()
            showProgressDialog(getString(R.string.getting_category_artwork, selectedSticker))
            artworkViewModel?.getArtwork(item.id, position)
        }

        ViewUtils.showView(binding.layoutSticker)
    }

    /**
     * Only non-empty data changes the screen. An itemType of 0 caches and shows the categories.
     * Any other type shows the server message with a retry button that repeats the fetch. The
     * progress dialog is hidden in every case, including null.
     */
    override fun getArtworkCategoryList(category: ArtworkCategory?) {
        category?.let {
            if (category.data != null && category.data.size > 0) {
                if (category.itemType == 0) {
                    applicationClass.items = category.data
                    artworkCategoryAdapter.setStickerCategory(category.data)
                    binding.layoutTryAgain.visibility = View.GONE
                } else {
                    binding.layoutTryAgain.visibility = View.VISIBLE
                    binding.tvMessage.text = category.message
                    binding.btnTryAgain.setOnClickListener {
                        showProgressDialog(getString(R.string.getting_artwork))
                        artworkViewModel?.getArtworkCategory()
                    }
                }
            }
        }
        hideProgressDialog()
    }

    /**
     * Appends to the list that onStickerCategorySelected emptied, so inserting from 0 to the new
     * itemCount covers exactly the new rows. A retry reloads the currently selected category with
     * the position from this response.
     */
    override fun getArtworkList(artworkResponse: Artwork?, position: Int) {
        artworkResponse?.let {
            val type = artworkResponse.itemType

            if (artworkResponse.data != null && artworkResponse.data.size > 0) {
                if (type == 0) {
                    artworkAdapter.stickersList.addAll(artworkResponse.data)
                    artworkAdapter.notifyItemRangeInserted(0, artworkAdapter.itemCount)
                    binding.layoutTryAgain.visibility = View.GONE
                } else {
                    binding.layoutTryAgain.visibility = View.VISIBLE
                    binding.tvMessage.text = artworkResponse.message
                    binding.btnTryAgain.setOnClickListener {
                        showProgressDialog(
                            getString(
                                R.string.getting_category_artwork,
                                selectedSticker
                            )
                        )
                        artworkViewModel?.getArtwork(artworkCategoryAdapter.getStickerCategory(
                            selectedStickerPosition
                        ).id, position)
                    }
                }
            }
        }

        hideProgressDialog()
    }

    override fun getArtworkFailed() {
        hideProgressDialog()
    }

    /**
     * Shows a progress dialog whose cancel action pauses the task, resets download to -1 and shows
     * a toast. The task is built but not started; the caller starts it and stores the id.
     */
    private fun createDownloadTask(url: String, path: String): BaseDownloadTask {
        showProgressDialog(getString(R.string.download_artwork)) {
            if (download != -1) {
                FileDownloader.getImpl().pause(download)
                download = -1
                Toast.makeText(
                    this@ArtworkActivity,
                    getString(R.string.artwork_download_cancelled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The false flag in setPath marks path as a full file path, not a directory. Progress is
        // reported at most 300 times, and speed is updated at intervals of at least 400 ms.
        return FileDownloader.getImpl()
            .create(url)
            .setPath(path, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // The path is returned only if the file actually exists, so a completed task
                    // without a file leaves the dialog open.
                    if (File(path).exists()) {
                        download = -1
                        hideProgressDialog()
                        sendStickerResult(path)
                    }
                }

                // The error path hides the dialog and shows a toast but leaves download unchanged.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    super.error(task, e)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.problem_download_sticker),
                        Toast.LENGTH_SHORT
                    ).show()
                    hideProgressDialog()
                }
            })
    }

    /**
     * The first back press from the item grid returns to the category grid and restores the title.
     * A back press on the category grid finishes the activity.
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        if (binding.layoutSticker.visibility == View.VISIBLE) {
            binding.toolbar.title = getString(R.string.artwork)
            ViewUtils.hideView(binding.layoutSticker)
        } else finish()
    }

    /**
     * The caller reads the saved file path from the "sticker_path" extra of a RESULT_OK intent.
     */
    fun sendStickerResult(path: String) {
        val intent = Intent().apply {
            putExtra("sticker_path", path)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Pads the app bar by the status bar height. The lists and the purchase layout are padded by
     * the navigation bar height, plus 58 or 50 dp when the banner may show, and 8 dp otherwise.
     * The ad layout gets only the navigation bar height. Returning CONSUMED stops child views from
     * applying the same insets again.
     */
    private fun adjustInset() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.appBarLayout.setPadding(
                binding.appBarLayout.paddingLeft,
                systemBar.top,
                binding.appBarLayout.paddingRight,
                binding.appBarLayout.paddingBottom,
            )

            binding.recyclerViewStickerCategoryList.setPadding(
                binding.recyclerViewStickerCategoryList.paddingLeft,
                binding.recyclerViewStickerCategoryList.paddingTop,
                binding.recyclerViewStickerCategoryList.paddingRight,
                systemBar.bottom + if (!isPremiumUser && !isUnlockAllPurchased) AppUtils.dpToPx(58) else AppUtils.dpToPx(
                    8,
                ),
            )

            binding.recyclerViewStickerList.setPadding(
                binding.recyclerViewStickerList.paddingLeft,
                binding.recyclerViewStickerList.paddingTop,
                binding.recyclerViewStickerList.paddingRight,
                systemBar.bottom + if (!isPremiumUser && !isUnlockAllPurchased) AppUtils.dpToPx(58) else AppUtils.dpToPx(
                    8,
                ),
            )

            binding.layoutDownloadSticker.setPadding(
                binding.layoutDownloadSticker.paddingLeft,
                binding.layoutDownloadSticker.paddingTop,
                binding.layoutDownloadSticker.paddingRight,
                systemBar.bottom + if (!isPremiumUser && !isUnlockAllPurchased) AppUtils.dpToPx(50) else AppUtils.dpToPx(
                    8,
                ),
            )


            binding.layoutAd.setPadding(
                binding.layoutAd.paddingLeft,
                binding.layoutAd.paddingTop,
                binding.layoutAd.paddingRight,
                systemBar.bottom,
            )

            WindowInsetsCompat.CONSUMED
        }
    }
}
