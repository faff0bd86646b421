/*
 * Lets the user browse sticker categories, pick a sticker and hand its local file path back to the
 * calling screen as the activity result. onCreate reads the purchase flags, sizes the two grids
 * and fills the category grid, either from the list cached on the application object or from
 * StickerApi. Picking a category clears the sticker grid, loads that category's stickers and shows
 * the sticker layer. Tapping a sticker does one of three things: it opens the upgrade screen for a
 * locked premium category, returns a file already saved on disk, or downloads the file and returns
 * it. downloadTaskId is shared by the click handler, the cancel dialog, onDestroy and
 * DownloadTaskListener, and -1 means no download is running.
 */
package com.welmero.instagrids.sticker

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager

import api.CategoryCallback
import api.StickerApi
import api.StickerCallback

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import base.BaseActivity
import com.welmero.instagrids.upgrade.UpgradeActivity

import databinding.ActivityStickerBinding

import java.io.File
import java.util.ArrayList

import model.StickerCategory
import model.StickerItem

import ui.hide
import ui.show

import utils.dpToPx
import utils.getStickerBasePath
import utils.isPurchased

class StickerActivity : BaseActivity(), CategoryAdapter.CategoryListener, StickerAdapter.StickerListener {
    private val binding by lazy {
        ActivityStickerBinding.inflate(layoutInflater)
    }

    /**
     * Set in initializeState, which onCreate calls before it reads stickerCategories; reading this
     * field any earlier throws because it is still uninitialised.
     */
    private lateinit var applicationClass: ApplicationClass


    /**
     * Holds the width and height, in pixels, of the whole display as reported by
     * Resources.getSystem(), not of the activity window.
     */
    private var screenSizePx = IntArray(2)

    /**
     * These defaults are replaced in initializeState before either grid is built.
     */
    private var headerSpanCount = 2
    private var stickerSpanCount = 3

    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var stickerAdapter: StickerAdapter

    private var selectedCategoryIndex: Int = 0
    /**
     * Used both to build the per-category purchase key and as the folder name for downloaded
     * stickers.
     */
    private var selectedCategoryName: String = ""
    private var downloadTaskId: Int = -1
    private var adsRemoved: Boolean = false
    private var allStickersUnlocked: Boolean = false
    /**
     * Reads the same SKU as allStickersUnlocked but is refreshed when the upgrade screen returns,
     * while allStickersUnlocked keeps its onCreate value for the ad and padding decisions.
     */
    private var stickersUnlocked: Boolean = false
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The callback ignores the result code and only checks whether the
     * purchase is now recorded.
     */
    private val upgradeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (isPurchased(this, "sku_unlock_all_stickers")) {
            stickersUnlocked = isPurchased(
                this,
                "sku_unlock_all_stickers"
            )
            categoryAdapter.notifyDataSetChanged()
            hideDownloadButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These flags must be set before applyWindowInsets, because the inset listener picks its
        // bottom padding from them.
        adsRemoved = isPurchased(this, "remove_ads")
        allStickersUnlocked = isPurchased(this, "sku_unlock_all_stickers")

        applyWindowInsets()


        initializeState()
        setupToolbar()
        setupCategoryList()
        setupStickerList()

        // The category list is cached on the application object, so reopening this screen skips
        // the network call.
        if (applicationClass.stickerCategories.size == 0) {
            loadCategories()
        } else {
            categoryAdapter.setCategoryList(applicationClass.stickerCategories)
        }

        if (!adsRemoved && !allStickersUnlocked) {
            setupBannerAd()
        }

    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val appBarLayout = binding.appBarLayout
            appBarLayout.setPadding(
                appBarLayout.paddingLeft,
                systemBars.top,
                appBarLayout.paddingRight,
                appBarLayout.paddingBottom
            )

            val categoryList = binding.recyclerViewStickerCategoryList
            // With a banner the lists keep 58dp above the system bar: the 50dp height of
            // AdSize.BANNER plus an 8dp margin. Without one they keep only 8dp.
            val categoryListBottom = systemBars.bottom + if (!adsRemoved && !allStickersUnlocked) 58.dpToPx() else 8.dpToPx()
            categoryList.setPadding(
                categoryList.paddingLeft,
                categoryList.paddingTop,
                categoryList.paddingRight,
                categoryListBottom
            )

            val stickerList = binding.recyclerViewStickerList
            val stickerListBottom = systemBars.bottom + if (!adsRemoved && !allStickersUnlocked) 58.dpToPx() else 8.dpToPx()
            stickerList.setPadding(
                stickerList.paddingLeft,
                stickerList.paddingTop,
                stickerList.paddingRight,
                stickerListBottom
            )

            val downloadLayout = binding.layoutDownloadSticker
            // The download bar sits directly on top of the 50dp banner, so it gets no extra margin
            // when ads are shown.
            val downloadBottom  = systemBars.bottom + if (!adsRemoved && !allStickersUnlocked) 50.dpToPx() else 8.dpToPx()
            downloadLayout.setPadding(
                downloadLayout.paddingLeft,
                downloadLayout.paddingTop,
                downloadLayout.paddingRight,
                downloadBottom
            )

            val adLayout = binding.layoutAd
            adLayout.setPadding(
                adLayout.paddingLeft,
                adLayout.paddingTop,
                adLayout.paddingRight,
                systemBars.bottom
            )

            // Returning CONSUMED stops child views from applying the same insets a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initializeState() {

        applicationClass = application as ApplicationClass

        stickersUnlocked = isPurchased(this, "sku_unlock_all_stickers")

        // Example: a 1080x2340 px screen at density 2.75 is about 392.7x850.9dp, so the shortest
        // side is 392.7 and the grids get 2 spans. Above 600dp they get 3 spans, and above 720dp
        // they get 4.
        val density = (Resources.getSystem().displayMetrics.density)
        screenSizePx[0] = Resources.getSystem().displayMetrics.widthPixels
        screenSizePx[1] = Resources.getSystem().displayMetrics.heightPixels
        val screenDpW = (screenSizePx[0] / density)
        val screenDpH = (screenSizePx[1] / density)
        val shortestSideDp = screenDpW.coerceAtMost(screenDpH)
        headerSpanCount = when {
            shortestSideDp > 720 -> 4
            shortestSideDp > 600 -> 3
            else -> 2
        }

        stickerSpanCount = headerSpanCount
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupCategoryList() {
        val categoryRecyclerView = binding.recyclerViewStickerCategoryList
        val layoutManager = GridLayoutManager(applicationContext, headerSpanCount)
        // Rows with view type 1 or 2 fill the full width. Every other view type takes a single
        // cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = categoryAdapter.getItemViewType(position)
                // view types 1 and 2 span the whole row
                return if (viewType != 0) {
                    when (viewType) {
                        1 -> headerSpanCount
                        2 -> headerSpanCount
                        else -> 1
                    }
                } else {
                    1
                }
            }
        }
        categoryAdapter = CategoryAdapter(this, this)
        categoryRecyclerView.layoutManager = layoutManager
        categoryRecyclerView.adapter = categoryAdapter
        // With the animator removed, dataset changes are drawn at once, without change animations.
        if (categoryRecyclerView.itemAnimator != null) {
            categoryRecyclerView.itemAnimator = null
        }
    }

    private fun setupStickerList() {
        val stickerRecyclerVew = binding.recyclerViewStickerList

        stickerAdapter = StickerAdapter(this, this)
        stickerRecyclerVew.layoutManager = GridLayoutManager(applicationContext, stickerSpanCount)
        stickerRecyclerVew.adapter = stickerAdapter

        if (binding.recyclerViewStickerList.itemAnimator != null) {
            binding.recyclerViewStickerList.itemAnimator = null
        }

        // The download bar stays hidden until a locked premium category is selected.
        binding.layoutDownloadSticker.visibility = View.GONE
        binding.upgradeButton.setOnClickListener {
            upgradeLauncher.launch(Intent(this, UpgradeActivity::class.java))
        }
        // Starts on the category grid. The sticker layer is shown only by onCategorySelected.
        binding.layoutSticker.hide()
    }

    private fun setupBannerAd() {
        // The AdView is attached only when an ad loads. The parent check keeps a later onAdLoaded
        // from adding the same view again, because adding a view that already has a parent throws.
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(this.getString(R.string.g_banner_ads_id))
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                with(binding) {
                    if (adView.parent == null) {
                        layoutAd.addView(adView)
                    }
                    layoutAd.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadCategories() {
        try {
            // Every path hides the progress dialog again: success, reported error, or an exception
            // thrown while making the call.
            showProgress(getString(R.string.getting_artwork))
            StickerApi.getCategories(object : CategoryCallback {
                override fun onSuccess(list: ArrayList<StickerCategory?>?) {
                    // Results are moved onto the UI thread before the adapter and dialog are
                    // touched. A null list leaves the grid as it was but still hides the progress
                    // dialog.
                    runOnUiThread {
                        if (list != null) {
                            applicationClass.stickerCategories = list
                            categoryAdapter.setCategoryList(list)
                        }
                        hideProgress()
                    }
                }

                override fun onError(e2: Throwable?) {
                    e2?.printStackTrace()
                    runOnUiThread { hideProgress() }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideProgress()
        }
    }

    private fun loadStickers(categoryId: Int) {
        StickerApi.getStickers(object : StickerCallback {
            override fun onSuccess(list: ArrayList<StickerItem?>?) {
                runOnUiThread {
                    if (list != null) {
                        // onCategorySelected empties the list before each load, so inserting from
                        // 0 through itemCount covers exactly the new items.
                        stickerAdapter.stickerList.addAll(list)
                        stickerAdapter.notifyItemRangeInserted(0, stickerAdapter.itemCount)
                    }
                    hideProgress()
                }
            }

            override fun onError(e1: Throwable?) {
                e1?.printStackTrace()
                runOnUiThread { hideProgress() }
            }
        }, categoryId)
    }

    override fun onCategorySelected(category: StickerCategory?, position: Int) {
        if (category != null) {
            this.selectedCategoryIndex = position
            selectedCategoryName = category.name
            binding.toolbar.title = selectedCategoryName
            binding.upgradeButton.text = getString(R.string.upgrad_to_pro)

            // Builds the per-category SKU. For example, "Love & Hearts" becomes "love  hearts" and
            // then "love__hearts", giving "sku_sticker_love__hearts".
            val s = selectedCategoryName.lowercase()
                .replace("&", "")
                .replace(" ", "_")

            val purchased = isPurchased(this, "sku_sticker_" + s)
            val premium = category.premium
            // The download bar appears only when the category is premium (1) and neither the
            // all-stickers unlock nor this category's own purchase is owned.
            if (premium == 1 && !stickersUnlocked && !purchased) {
                showDownloadButton()
            } else {
                hideDownloadButton()
            }

            // Empties the grid before the new request, so stickers from the previous category
            // never mix with the new ones.
            stickerAdapter.notifyItemRangeRemoved(0, stickerAdapter.itemCount)
            stickerAdapter.stickerList.clear()
            showProgress(
                this.getString(R.string.getting_category_artwork, selectedCategoryName)
            )
            category.id?.let { loadStickers(it.toInt()) }
        }
        // The sticker layer is shown even when category is null; onBackPressed hides it again.
        binding.layoutSticker.show()
    }

    override fun onStickerClicked(stickerItemData: StickerItem, i: Int) {
        // A sticker with no URL is ignored.
        val s = stickerItemData.url ?: return

        val s1 = selectedCategoryName.lowercase()
            .replace("&", "")
            .replace(" ", "_")

        val purchased = isPurchased(this, "sku_sticker_" + s1)
        // Applies the same lock rule as onCategorySelected, using the category stored at
        // selectedCategoryIndex.
        if (categoryAdapter.getCategory(selectedCategoryIndex)
                .premium == 1 && !purchased && !stickersUnlocked
        ) { //check if pro category
            upgradeLauncher.launch(Intent(this, UpgradeActivity::class.java))
        } else {
            // The file name is the last URL segment; for example, ".../set/star.png" gives
            // "star.png".
            val mImageName = s.substring(s.lastIndexOf('/') + 1)
            var mCatDir = File(getStickerBasePath(this) + selectedCategoryName)
            if (!mCatDir.exists()) {
                mCatDir.mkdirs()
            }
            val mImageToCrop = File(mCatDir, mImageName)
            // A file saved by an earlier download is returned at once, without any network access.
            if (mImageToCrop.exists()) {
                returnStickerPath(mImageToCrop.absolutePath)
            } else {
                // start() returns the task id, which is kept so the cancel dialog and onDestroy
                // can pause this download.
                downloadTaskId = createDownloadTask(s, mImageToCrop.absolutePath).start()
            }
        }
    }

    private fun createDownloadTask(url: String, path: String): BaseDownloadTask {
        // Cancelling the progress dialog calls cancelDownload with the dialog.
        showProgress(getString(R.string.download_artwork)) { cancelDownload(this, it) }
        // The false argument means path is a file path, not a directory. The other two settings
        // allow up to 300 progress callbacks and keep speed updates at least 400 ms apart.
        return FileDownloader.getImpl().create(url).setPath(path, false).setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400).setListener(
                DownloadTaskListener(
                    path, this
                )
            )
    }

    private fun cancelDownload(activity: StickerActivity, di: DialogInterface) {
        // Only acts while a task is running. Resetting the id keeps onDestroy from pausing the
        // task a second time.
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
            Toast.makeText(
                activity,
                getString(R.string.artwork_download_cancelled),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showDownloadButton() {
        binding.layoutDownloadSticker.visibility = View.VISIBLE
    }

    private fun hideDownloadButton() {
        binding.layoutDownloadSticker.visibility = View.GONE
    }

    private fun returnStickerPath(s: String) {
        val intent = Intent()
        // The caller reads the file path from the "sticker_path" extra, as the comment below
        // notes.
        intent.putExtra("sticker_path", s)
        // The caller reads the file path from the "sticker_path" extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Every menu item is reported as handled, not only Home.
        return true
    }

    override fun onBackPressed() {
        // When the sticker layer is open, Back returns to the category grid and restores the title
        // instead of closing the activity.
        if (binding.layoutSticker.visibility == View.VISIBLE) {
            binding.toolbar.title = getString(R.string.artwork)
            binding.layoutSticker.hide()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Pauses any running download so it does not keep going after the activity is destroyed.
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
        }
        super.onDestroy()
    }

    /**
     * A nested, not inner, class, so it holds the activity through the explicit constructor
     * reference. Kotlin still lets it reach the activity's private members.
     */
    class DownloadTaskListener(
        private val path: String,
        private val activity: StickerActivity
    ) : FileDownloadSampleListener() {
        override fun completed(task: BaseDownloadTask) {
            super.completed(task)
            // The sticker path is returned only if the downloaded file is actually on disk.
            if (File(path).exists()) {
                activity.downloadTaskId = -1
                activity.hideProgress()
                activity.returnStickerPath(path)
            }
        }

        override fun error(task: BaseDownloadTask, e: Throwable?) {
            super.error(task, e)
            // On failure the id is cleared and the user stays on the grid, so they can tap the
            // sticker again to retry.
            activity.downloadTaskId = -1
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.problem_download_sticker),
                Toast.LENGTH_SHORT
            ).show()
            activity.hideProgress()
        }
    }
}
