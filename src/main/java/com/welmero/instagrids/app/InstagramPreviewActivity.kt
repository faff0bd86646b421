/*
 * Shows an image as a grid preview with a chosen number of rows, and from it either returns
 * straight to the caller (export mode) or opens a template in an editor. onCreate reads the launch
 * extras: image, row count, export flag and an optional template item. The action button then goes
 * through onActionClick. A paid template without the purchase goes to the upgrade screen, and an
 * already-extracted folder opens the editor at once. Otherwise the zip is downloaded, unzipped on
 * an IO thread and then opened. downloadTaskId is shared by the download listener, the cancel
 * dialog and back handling, and -1 means no download is running.
 */
package com.welmero.instagrids.app

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.welmero.instagrids.R
import com.welmero.instagrids.support.beans.TemplatesItem
import com.welmero.instagrids.upgrade.UpgradeActivity
import utils.AppUtils
import utils.GridType
import utils.PreviewLauncher
import utils.PurchaseUtils
import utils.StorageUtils
import utils.TextViewUtils
import base.BaseActivity
import o8.ActivityInstagramPreviewBinding
import java.io.File
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException

class InstagramPreviewActivity : BaseActivity() {

    private val binding by lazy { ActivityInstagramPreviewBinding.inflate(layoutInflater) }
    /**
     * When true, the action button returns RESULT_OK at once instead of handling a template.
     */
    private var exportMode = false
    private var templateItem: TemplatesItem? = null
    /**
     * Row count of the preview grid; it is read from "grid_count" (default 3) and forwarded to the
     * editor as "numRows".
     */
    private var gridCount = 3
    /**
     * Holds the unzip subscription so onDestroy can dispose it if the screen closes during
     * extraction.
     */
    private var taskQueue = CompositeDisposable()
    /**
     * Id returned by start(); every path that ends or pauses a download sets it back to -1.
     */
    private var downloadTaskId = -1
    /**
     * The upgrade result is ignored; a later click on the action button checks isPurchased again.
     */
    private val upgradeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ignoreResult(it)
    }

    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEditResult(it) }

    /**
     * Only RESULT_OK from the editor closes this screen and passes OK on; a cancelled edit leaves
     * the preview open.
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onActionClick(view: View) {

        if (exportMode) {
            setResult(RESULT_OK)
            finish()
        } else {
            templateItem?.let {
                if (it.isPaid == 1 && !PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers")) {
                    upgradeLauncher.launch(Intent(this, UpgradeActivity::class.java))
                } else {
                    // The file name is the last URL segment, e.g. ".../packs/t12.zip" gives
                    // "t12.zip" and the extraction folder "t12" in the template directory.
                    val fileName = it.zip_url.substring(it.zip_url.lastIndexOf("/") + 1)
                    val zipFile = File(StorageUtils.getTemplateDir(this), fileName)
                    val outputFolder = File(StorageUtils.getTemplateDir(this), zipFile.nameWithoutExtension)

                    // An existing folder counts as already downloaded and extracted, so no network
                    // request is made.
                    if (outputFolder.isDirectory) {
                        openEditTemplate(outputFolder.absolutePath)
                    } else {
                        downloadTaskId = createDownloadTask(it.zip_url, zipFile.absolutePath).start()
                    }

                }
            }
        }

    }

    private fun ignoreResult(it: ActivityResult) {

    }

    private fun onShareClick(view: View) {
        AppUtils.share(this)
    }

    private fun onBackClick(view: View) {
        exitOnBackPressed()
    }

    /**
     * With a download running, back only pauses it and stays on screen; only when none is running
     * does it finish with the return transition.
     */
    override fun exitOnBackPressed() {
        super.exitOnBackPressed()
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
        } else {
            supportFinishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adjustInset()

        // The enter transition waits until the image loads; the loadImage callback resumes it.
        supportPostponeEnterTransition()
        // toString() turns a missing extra into the text "null" rather than a null value.
        val fromImage: String = intent.getStringExtra("thumb_image").toString()
        val isFromCatch = intent.getBooleanExtra("load_only_catch", true)
        gridCount = intent.getIntExtra("grid_count", 3)
        exportMode = intent.getBooleanExtra("is_export_image", false)

        if (intent.hasExtra("template_item")) {
            // API 33 and up use the typed overload; older versions use the untyped form.
            templateItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("template_item", TemplatesItem::class.java)
            } else {
                intent.getParcelableExtra("template_item")
            }
        }


        binding.toolbar.setNavigationOnClickListener(this::onBackClick)
        binding.btnShare.setOnClickListener(this::onShareClick)
        TextViewUtils.applyStyle(binding.textView1)
        TextViewUtils.applyStyle(binding.textView2)
        TextViewUtils.applyStyle(binding.textView3)

        // preview aspect ratio depends on the number of grid rows and the post format
        ((binding.LayoutInstaPreview.layoutParams) as ConstraintLayout.LayoutParams).apply {
            // Non-portrait ratios equal 3 / rows, e.g. 2 rows gives 1.5; portrait ratios are those
            // values times 0.8, e.g. 1.5 × 0.8 = 1.2. Any other count falls back to "1".
            dimensionRatio = when (gridCount) {
                1 -> if (PurchaseUtils.isPortraitPostFormat(this@InstagramPreviewActivity)) "2.4" else "3.0"
                2 -> if (PurchaseUtils.isPortraitPostFormat(this@InstagramPreviewActivity)) "1.2" else "1.5"
                3 -> if (PurchaseUtils.isPortraitPostFormat(this@InstagramPreviewActivity)) "0.8" else "1.0"
                4 -> if (PurchaseUtils.isPortraitPostFormat(this@InstagramPreviewActivity)) "0.60" else "0.75"
                5 -> if (PurchaseUtils.isPortraitPostFormat(this@InstagramPreviewActivity)) "0.48" else "0.60"
                else -> "1"
            }
            // The params are assigned back so the changed ratio is applied to the view.
            binding.LayoutInstaPreview.layoutParams = this
        }

        binding.instagramPreviewImage.let {
            PreviewLauncher.loadImage(it, fromImage, isFromCatch) {
                supportStartPostponedEnterTransition()
            }
            it.setGrid(gridCount)
            it.lineShow = true
            // Using the image path as transition name lets it pair with a shared element of the
            // same name.
            it.transitionName = fromImage
        }

        binding.btnEditTemplate.visibility = if (templateItem == null) View.GONE else View.VISIBLE
        // Export mode shows the button even without a template and relabels it as save and share.
        if (exportMode) {
            binding.btnEditTemplate.visibility = View.VISIBLE
            binding.btnEditTemplate.text = getString(R.string.save_and_share)
            binding.btnEditTemplate.icon = ContextCompat.getDrawable(applicationContext, R.drawable.svg_download_home)

        }
        binding.btnEditTemplate.setOnClickListener(this::onActionClick)

    }

    override fun onDestroy() {
        taskQueue.dispose()
        super.onDestroy()
    }

    private fun adjustInset() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this::applyWindowInsets)
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top system-bar inset is applied, as app bar padding; returning CONSUMED stops
        // child views from receiving the insets.
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.appBarLayout.setPadding(binding.appBarLayout.paddingLeft, insets.top, binding.appBarLayout.paddingRight, binding.appBarLayout.paddingBottom)

        return WindowInsetsCompat.CONSUMED
    }

    private fun createDownloadTask(url: String, path: String): BaseDownloadTask {
        // The progress dialog's cancel callback pauses the download through onDownloadCancel.
        showProgressDialog(getString(R.string.downloading_template)) { this.onDownloadCancel(it) }
        return FileDownloader
            .getImpl()
            .create(url)
            .setPath(path, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // The id is cleared before unzipping, so back or cancel during extraction no
                    // longer tries to pause a download.
                    downloadTaskId = -1
                    showProgressDialog(getString(R.string.loading))
                    prepareTemplate(path, StorageUtils.getTemplateDir(this@InstagramPreviewActivity))
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    downloadTaskId = -1
                    Toast.makeText(
                        applicationContext, getString(R.string.problem_download_template), Toast.LENGTH_SHORT
                    ).show()
                    hideProgressDialog()
                }
            })
    }

    /**
     * Does nothing once the download has finished or failed, because the id is already -1 by then.
     */
    private fun onDownloadCancel(di: DialogInterface) {
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
            Toast.makeText(this@InstagramPreviewActivity, getString(R.string.template_download_cancelled), Toast.LENGTH_SHORT).show()
        }
    }

    private fun prepareTemplate(zipFile: String, directory: String) {
        taskQueue.add(
            Single.defer { unzipTemplate(zipFile, directory) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<String>() {
                    override fun onStart() {

                    }

                    override fun onSuccess(t: String) {
                        // Stripping ".zip" gives the same folder path that onActionClick checks,
                        // so later clicks skip the download.
                        openEditTemplate(zipFile.replace(".zip", ""))
                        hideProgressDialog()


                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Deletes the partly extracted folder so a later click does not take it as
                        // ready; the downloaded zip is kept.
                        File(directory, File(zipFile).nameWithoutExtension).deleteRecursively()
                        hideProgressDialog()
                    }

                })
        )
    }

    @Throws(ZipException::class)
    private fun unzipTemplate(zipPath: String, outputDir: String): SingleSource<String> {
        // The password is read from a string resource and set only when the archive reports
        // encryption.
        val password = getString(R.string.ssh)
        val zipFile = ZipFile(zipPath)
        if (zipFile.isEncrypted) {
            zipFile.setPassword(password.toCharArray())
        }
        // extractAll throws ZipException on failure, and that error reaches onError.
        zipFile.extractAll(outputDir)
        return Single.just(outputDir)
    }

    private fun openEditTemplate(templateDir: String) {
        // The editor is started by its class name; its RESULT_OK comes back through onEditResult.
        val templateIntent = Intent().setClassName(this@InstagramPreviewActivity, "com.welmero.instagrids.editTemplate.EditTemplateActivity")
        templateIntent.putExtra("template_zip", templateDir)
        templateIntent.putExtra("actionType", GridType.GRID.toString())
        templateIntent.putExtra("numRows", gridCount)
        editLauncher.launch(templateIntent)
        // The ad is shown right after the editor launch is requested.
        showInterstitialAd()
        AppUtils.onTemplateOpened()
    }
}
