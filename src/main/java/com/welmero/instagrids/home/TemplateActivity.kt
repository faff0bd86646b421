/*
 * Runs the home screen, which lists downloadable grid templates under four tabs, one per grid
 * size, each backed by its own list and a pair of version strings. For a grid size,
 * LoadTemplateTask first shows the JSON saved by an earlier visit, then loadTemplateList fetches
 * the current list, saves it and pushes it to the adapter; scrolling to the end calls
 * loadMoreTemplates, which appends a page only while the loaded and requested versions differ.
 * Tapping a template opens an already extracted folder, or downloads the zip with FileDownloader,
 * extracts it with zip4j on an RxJava io thread and then opens EditTemplateActivity. The floating
 * button opens a bottom sheet whose grid and panorama options go through the photo picker,
 * ImageLoadTask and GridEditingActivity or PanoramaActivity. Tab positions run opposite to grid
 * sizes: position 0 is the four-row grid and position 3 the one-row grid.
 */
package com.welmero.instagrids.home

import adapter.TemplateAdapter
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AnalyticsLogger
import base.BaseActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.welmero.instagrids.R
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.app.InstagramPreviewActivity
import com.welmero.instagrids.collage.CollageActivity
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.freestyle.FreeStyleActivity
import com.welmero.instagrids.panorama.PanoramaActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.setting.SettingsActivity
import com.welmero.instagrids.editTemplate.EditTemplateActivity
import com.welmero.instagrids.upgrade.UpgradeActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import databinding.ActivityTemplateBinding
import databinding.SelectCropTypeBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables
import downloader.TemplateDownloadCallback
import downloader.TemplateDownloader
import com.liulishuo.filedownloader.FileDownloadSampleListener as DownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import java.io.File
import java.util.concurrent.TimeUnit
import loading.ToolbarController
import model.TemplateItem
import model.TemplateResponse
import io.reactivex.rxjava3.observers.DisposableObserver as ZipObserver
import pub.devrel.easypermissions.EasyPermissions as PermissionUtils
import pub.devrel.easypermissions.AppSettingsDialog
import io.reactivex.rxjava3.core.Observable as ZipObservable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers as BackgroundSchedulers
import scroll.ScrollListener
import utils.ImageFileUtils
import utils.ActivityResultRequester
import utils.AsyncTaskBase
import utils.CropType
import utils.FileDirs
import utils.FileUtils2
import utils.JsonFileStore
import utils.PurchaseChecker
import utils.ViewAnimator
import net.lingala.zip4j.ZipFile as ZipExtractor

/**
 * Serves as its own click handler, EasyPermissions callback, TemplateAdapter listener and
 * rewarded-ad listener, so all those events arrive at methods of this class.
 */
class TemplateActivity : BaseActivity(), View.OnClickListener, 
    PermissionUtils.PermissionCallbacks, TemplateAdapter.TemplateAdapterListener, 
    OnUserEarnedRewardListener {
    
    /**
     * Set first thing in onCreate; every other method reads it, so nothing may touch it before
     * setContentView.
     */
    private lateinit var binding: ActivityTemplateBinding
    /**
     * Holds the zip extraction subscriptions, which are disposed in onDestroy.
     */
    private val disposables = Disposables()
    private lateinit var templateAdapter: TemplateAdapter
    /**
     * Wraps the grid layout manager and reports onLoadMore; every load path, whether it succeeds,
     * fails or has nothing to fetch, ends by calling resetState on it.
     */
    private lateinit var scrollListener: ScrollListener
    /**
     * Created in initServicesAndSpanCount; the safe call in loadTemplateList skips the fetch while
     * it is null.
     */
    private var templateDownloader: TemplateDownloader? = null
    private lateinit var application: ApplicationClass
    /**
     * Chosen in the bottom sheet before the picker opens; openImageEditor reads it to pick
     * GridEditingActivity for GRID and PanoramaActivity for anything else.
     */
    private var cropType: CropType = CropType.GRID
    /**
     * Stops a second bottom sheet from opening while one is shown; onSheetDismissed clears it.
     */
    private var isSheetShowing = false
    /**
     * Column count for the grid, 1 or 2, fixed in initServicesAndSpanCount and used by
     * SpanSizeLookup for full-row items.
     */
    private var spanCount = 1
    /**
     * Id of the running template download, or -1 when there is none; the cancel listener,
     * onBackPressed and onDestroy pause the task only when it is not -1.
     */
    private var downloadTaskId = -1
    
    // Template lists per grid size
    private var grid4Templates = ArrayList<TemplateItem>()
    /**
     * Once filled, each of these lists begins with one blank TemplateItem followed by the
     * templates; the tab listener treats an empty list as not yet loaded and starts
     * LoadTemplateTask for it.
     */
    private var grid3Templates = ArrayList<TemplateItem>()
    private var grid2Templates = ArrayList<TemplateItem>()
    private var grid1Templates = ArrayList<TemplateItem>()
    
    // Loaded and latest known template list versions per grid size
    private var grid4LoadedVersion = "1"
    /**
     * The requested version is taken from response.info.version of the cached or fetched JSON; the
     * loaded version is copied from it just before a load-more fetch. While the two are equal,
     * loadMoreTemplates fetches nothing: after a fetch that reports version "2" while the loaded
     * one is "1", the next scroll to the end sets loaded to "2" and fetches, and if that response
     * again reports "2", the scroll after it only resets the listener.
     */
    private var grid4RequestedVersion = "1"
    private var grid3LoadedVersion = "1"
    private var grid3RequestedVersion = "1"
    private var grid2LoadedVersion = "1"
    private var grid2RequestedVersion = "1"
    private var grid1LoadedVersion = "1"
    private var grid1RequestedVersion = "1"
    
    // Selected tab tracking
    private var selectedTabIndex = 1 // Default to 3x3
    
    /**
     * Holds the amount from the last earned reward, -1 until one arrives.
     */
    private var rewardAmount = -1

    // Activity result launchers
    private val editorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), this::onEditorResult)
    /**
     * Also used for SettingsActivity, so returning from either screen rechecks the purchase.
     */
    private val upgradeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), this::onUnlockResult)
    /**
     * Its result carries the chosen MediaStoreImage under KEY_DATA_RESULT.
     */
    private val photoPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), this::handlePhotoPickerResult)
    /**
     * Whatever the result, coming back shows the feedback toast.
     */
    private val feedbackLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityContract(), this::showFeedbackToast)
    
    // Image shared from another app, kept until the storage permission is granted
    private var pendingImageUri: Uri? = null

    /**
     * Order matters: the binding must exist before the services and views, and setupViews creates
     * templateAdapter, which the purchase check below uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        
        // Initialize view binding
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Initialize application and services
        initServicesAndSpanCount()
        
        // Setup UI components
        setupToolbar()
        setupViews()
        
        // Check for shared image intent
        checkSharedImageIntent()
        onContentReady()
        
        // A bought unlock hides the pro button, shows the Instagram shortcut and tells the adapter
        // to unlock its items; onUnlockResult repeats this after the upgrade screen.
        if (PurchaseChecker.isPurchased(this, "sku_unlock_all_stickers")) {
            binding.buttonPro.visibility = View.GONE
            binding.imageViewInstagram.visibility = View.VISIBLE
            templateAdapter.setPurchased(true)
            templateAdapter.notifyDataSetChanged()
        } else {
            binding.buttonPro.visibility = View.VISIBLE
            binding.imageViewInstagram.visibility = View.GONE
        }

        ActivityResultRequester.showFeedbackDialog(this, 7, feedbackLauncher)
    }

    /**
     * The span count comes from the smaller screen side in dp. A 411 x 891 dp phone gives 411,
     * which is not over 600, so one column; an 800 x 1280 dp tablet gives 800, so two columns.
     */
    private fun initServicesAndSpanCount() {
        application = getApplication() as ApplicationClass
        templateDownloader = TemplateDownloader(getApplicationContext())

        // Setup span count -- two columns on screens whose smaller side exceeds 600dp
        val displayMetrics = getResources().getDisplayMetrics()
        // Pixel sizes are divided by the density to get dp, so the 600 limit below is in dp.
        val density: Float = Resources.getSystem().displayMetrics.density
        val width = displayMetrics.widthPixels / density
        val height = displayMetrics.heightPixels / density
        val size = width.coerceAtMost(height)
        spanCount = if (size > 720 || size > 600) 2 else 1
    }

    /**
     * Builds tabs, grid, adapter and the cancel hook, then starts the first load when online. The
     * adapter must be set up before startLoadingTemplates reads its grid count.
     */
    private fun setupViews() {
        // Setup pro button image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.buttonPro.setImageResource(R.drawable.vector)
        } else {
            binding.buttonPro.setImageResource(R.drawable.ic_vector)
        }

        binding.imageViewInstagram.setOnClickListener(this)

        // Setup tabs --- choose grid size ui tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("3 x 4").setTag("4").setIcon(R.drawable.ic_grid_4))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("3 x 3").setTag("3").setIcon(R.drawable.ic_grid_3))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("3 x 2").setTag("2").setIcon(R.drawable.ic_grid_2))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("3 x 1").setTag("1").setIcon(R.drawable.ic_grid_1))
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        binding.floatingSelectImage.show()
        binding.floatingSelectImage.setOnClickListener(this)

        // SpanSizeLookup lets header and footer rows span the full width while templates take one
        // column each.
        val gridLayoutManager = GridLayoutManager(getApplicationContext(), this.spanCount)
        gridLayoutManager.setSpanSizeLookup(SpanSizeLookup())
        scrollListener = ScrollListener(gridLayoutManager)
        scrollListener.setCallback(ScrollCallbacks())

        // Setup RecyclerView
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        binding.recyclerView.addOnScrollListener(scrollListener)
        
        // Setup adapter
        templateAdapter = TemplateAdapter(this, this)
        binding.recyclerView.setAdapter(templateAdapter)
        
        // Item change animations are removed from the list.
        if (binding.recyclerView.getItemAnimator() != null) {
            binding.recyclerView.setItemAnimator(null)
        }

        // Setup buttons
        binding.buttonTryAgain.setOnClickListener(this)
        binding.buttonPro.setOnClickListener(this)

        // Cancelling the loading dialog pauses a running template download
        toolbarController()?.setCancelListener(object : ToolbarController.DownloadCancelListener {
            override fun onCancel() {
                if (downloadTaskId != -1) {
                    FileDownloader.getImpl().pause(downloadTaskId)
                    downloadTaskId = -1
                    Toast.makeText(this@TemplateActivity, "Template download cancelled.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onDismiss() {
            }
        })
        // Load templates
        if (FileUtils2.isNetworkAvailable(this)) {
            startLoadingTemplates()
        } else {
            binding.emptyView.setVisibility(View.VISIBLE)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Only intents whose MIME type starts with image/, such as image/jpeg, go on; other intents
     * and errors while reading the intent are ignored.
     */
    private fun checkSharedImageIntent() {
        try {
            getIntent()?.let { intent ->
                intent.type?.let { type ->
                    if (type.startsWith("image/")) {
                        handleSharedIntent(getIntent())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The work is posted to the main looper, so it runs after onCreate has returned. The URI is
     * kept in pendingImageUri so onPermissionsGranted can load it once storage access is granted;
     * if access is already held, ImageLoadTask starts at once.
     */
    private fun handleSharedIntent(intent: Intent) {
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                pendingImageUri = uri
                uri?.let {
                    if (!FileUtils2.hasStoragePermission(this)) {
                        FileUtils2.requestStoragePermission(this)
                    } else {
                        ImageLoadTask(it).execute()
                    }
                }
            } catch (e: Exception) {
                // A failure while reading the shared stream is logged and shown as a snackbar
                // instead of crashing.
                AnalyticsLogger.log("photo_picker_home", "other app not retrieve at home : " + e.message)
                Snackbar.make(binding.mainLayout, getString(R.string.toast_cannot_retrieve_selected_image), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Loads whichever grid size the adapter currently reports, not the selected tab index.
     */
    private fun startLoadingTemplates() {
        val currentGridCount = templateAdapter.gridCount()
        LoadTemplateTask(currentGridCount).execute()
    }

    /**
     * Passes the copied image URI and the crop type as extras, then asks the adapter to release
     * memory and requests garbage collection while the editor is in front.
     */
    private fun openImageEditor(imageUri: Uri) {
        // open cropper
        val intent = Intent(this, if (cropType == CropType.GRID) GridEditingActivity::class.java else PanoramaActivity::class.java)
        intent.putExtra("image_path", imageUri.toString())
        intent.putExtra("actionType", cropType.toString())
        intent.putExtra("is_template", false)
        editorLauncher.launch(intent)
        onEditorOpened()

        templateAdapter.releaseMemory() // release mem
        Runtime.getRuntime().gc()
    }

    /**
     * Opens the extracted template folder; the editor gets the current grid size as numRows, and
     * the action type is always GRID.
     */
    private fun openTemplateEditor(zipPath: String) {
        val intent = Intent(this, EditTemplateActivity::class.java)
        intent.putExtra("template_zip", zipPath)
        intent.putExtra("actionType", CropType.GRID.toString())
        intent.putExtra("numRows", templateAdapter.gridCount())
        editorLauncher.launch(intent)
        onEditorOpened()

        templateAdapter.releaseMemory() // release mem
        Runtime.getRuntime().gc()
    }

    // Loads the next page of templates for the current grid size when the list is scrolled to its end
    private fun loadMoreTemplates() {
        // loadTemplateList writes this file only on a first load (append false). For load-more it
        // is passed through and never written.
        val file = File(FileDirs.getTemplateJsonDir(this), "grid" + templateAdapter.gridCount() + ".json")
        try {
            // Each grid size has its own version pair. When they match, only the scroll listener
            // is reset; otherwise a loading footer is added and the fetch starts one second later
            // on the main looper. For example, on the 3 x 3 tab with loaded "1" and requested "3",
            // the footer appears and applyGrid3Templates runs a second later.
            when (templateAdapter.gridCount()) {
                4 -> if (grid4LoadedVersion == grid4RequestedVersion) {
                    Handler(Looper.getMainLooper()).post { resetScrollGrid4() }
                } else {
                    templateAdapter.addLoadingFooter()
                    Handler(Looper.getMainLooper()).postDelayed({ applyGrid4Templates(file) }, 1000L)
                }
                3 -> if (grid3LoadedVersion == grid3RequestedVersion) {
                    Handler(Looper.getMainLooper()).post { resetScrollGrid3() }
                } else {
                    templateAdapter.addLoadingFooter()
                    Handler(Looper.getMainLooper()).postDelayed({ applyGrid3Templates(file) }, 1000L)
                }
                2 -> if (grid2LoadedVersion == grid2RequestedVersion) {
                    Handler(Looper.getMainLooper()).post { resetScrollGrid2() }
                } else {
                    templateAdapter.addLoadingFooter()
                    Handler(Looper.getMainLooper()).postDelayed({ applyGrid2Templates(file) }, 1000L)
                }
                1 -> if (grid1LoadedVersion == grid1RequestedVersion) {
                    Handler(Looper.getMainLooper()).post { resetScrollGrid1() }
                } else {
                    templateAdapter.addLoadingFooter()
                    Handler(Looper.getMainLooper()).postDelayed({ applyGrid1Templates(file) }, 1000L)
                }
                else -> return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure here still resets the listener, so later scrolls can ask again.
            Handler(Looper.getMainLooper()).post { resetScrollAfterError() }
        }
    }

    /**
     * The local binding declared below belongs to the sheet layout and hides the activity's
     * binding field inside this method.
     */
    private fun showSelectImageSheet() {
        if (isSheetShowing) return
        isSheetShowing = true
        
        val binding = SelectCropTypeBinding.inflate(getLayoutInflater())
        val bottomSheetDialog = BottomSheetDialog(this, R.style.ThemeOverlay_MyTheme_BottomSheetDialog)
        bottomSheetDialog.setContentView(binding.root)
        
        ViewAnimator.applyClickScale(binding.textViewGrids)
        ViewAnimator.applyClickScale(binding.textViewPanorama)
        ViewAnimator.applyClickScale(binding.textViewFreestyle)
        ViewAnimator.applyClickScale(binding.textViewCollage)
        ViewAnimator.applyClickScale(binding.textViewCancel)

        // Each option closes the sheet before acting; the dismiss listener then clears
        // isSheetShowing.
        binding.textViewGrids.setOnClickListener(View.OnClickListener { view ->
            onGridOptionClicked(bottomSheetDialog, view)
        })
        binding.textViewPanorama.setOnClickListener(View.OnClickListener { view ->
            onPanoramaOptionClicked(bottomSheetDialog, view)
        })
        binding.textViewFreestyle.setOnClickListener(View.OnClickListener { view ->
            onFreestyleOptionClicked(bottomSheetDialog, view)
        })
        binding.textViewCollage.setOnClickListener(View.OnClickListener { view ->
            onCollageOptionClicked(bottomSheetDialog, view)
        })
        binding.textViewCancel.setOnClickListener(View.OnClickListener { view ->
            onSheetCancelClicked(bottomSheetDialog, view)
        })
        // Runs for every way the sheet closes, including back and outside taps, so the guard flag
        // is always cleared.
        bottomSheetDialog.setOnDismissListener(DialogInterface.OnDismissListener { dialogInterface ->
            onSheetDismissed(dialogInterface)
        })
        bottomSheetDialog.show()
    }

    /**
     * Sets the crop type before the picker opens, because handlePhotoPickerResult later leads to
     * openImageEditor, which reads it.
     */
    private fun onGridOptionClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
        cropType = CropType.GRID
        openPhotoPicker(1, photoPickerLauncher)
    }

    private fun onPanoramaOptionClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
        cropType = CropType.PANORAMA
        openPhotoPicker(1, photoPickerLauncher)
    }

    /**
     * Freestyle and collage start their own screens without the photo picker and leave cropType
     * unchanged.
     */
    private fun onFreestyleOptionClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
        startActivity(Intent(this, FreeStyleActivity::class.java))
    }

    private fun onCollageOptionClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
        startActivity(Intent(this, CollageActivity::class.java))
    }

    private fun onSheetCancelClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    private fun onSheetDismissed(dialogInterface: DialogInterface) {
        isSheetShowing = false
    }

    // showEmptyOnError: show the empty view when the request fails; append: add the result to the
    // loaded list
    private fun loadTemplateList(jsonFile: File, gridCount: Int, version: String, showEmptyOnError: Boolean, append: Boolean) {
        templateDownloader?.loadTemplates(object : TemplateDownloadCallback() {
            override fun onSuccess(url: String?, responseData: String?) {
                if (responseData != null) {
                    try {
                        val gson = Gson()
                        // A null response, a null template list or a grid count outside 1 to 4
                        // changes no list, but the loading layout is still hidden below.
                        val response = gson.fromJson(responseData, TemplateResponse::class.java)
                        if (response != null) {
                            val list = response.templates
                            if (list != null) {
                                when (gridCount) {
                                    1 -> if (!append) {
                                        JsonFileStore.writeText(responseData, jsonFile)
                                        grid1Templates.clear()
                                        // The blank first item matches the layout built by
                                        // LoadTemplateTask.onPostExecute.
                                        grid1Templates.add(TemplateItem())
                                        grid1Templates.addAll(list)
                                        // Storing the version from the response makes the next
                                        // scroll to the end compare against it in
                                        // loadMoreTemplates.
                                        grid1RequestedVersion = response.info.version
                                        if (binding.tabLayout.getSelectedTabPosition() == 3) {
                                            templateAdapter.updateItems(grid1Templates)
                                        }
                                    } else {
                                        grid1Templates.addAll(list)
                                        if (binding.tabLayout.getSelectedTabPosition() == 3) {
                                            scrollListener.resetState()
                                            templateAdapter.removeLoadingFooter()
                                            templateAdapter.setItems(grid1Templates)
                                        }
                                        grid1RequestedVersion = response.info.version
                                    }
                                    2 -> if (!append) {
                                        JsonFileStore.writeText(responseData, jsonFile)
                                        grid2Templates.clear()
                                        grid2Templates.add(TemplateItem())
                                        grid2Templates.addAll(list)
                                        grid2RequestedVersion = response.info.version
                                        if (binding.tabLayout.getSelectedTabPosition() == 2) {
                                            templateAdapter.updateItems(grid2Templates)
                                        }
                                    } else {
                                        grid2Templates.addAll(list)
                                        if (binding.tabLayout.getSelectedTabPosition() == 2) {
                                            scrollListener.resetState()
                                            templateAdapter.removeLoadingFooter()
                                            templateAdapter.setItems(grid2Templates)
                                        }
                                        grid2RequestedVersion = response.info.version
                                    }
                                    3 -> if (!append) {
                                        JsonFileStore.writeText(responseData, jsonFile)
                                        grid3Templates.clear()
                                        grid3Templates.add(TemplateItem())
                                        grid3Templates.addAll(list)
                                        grid3RequestedVersion = response.info.version
                                        if (binding.tabLayout.getSelectedTabPosition() == 1) {
                                            templateAdapter.updateItems(grid3Templates)
                                        }
                                    } else {
                                        grid3Templates.addAll(list)
                                        if (binding.tabLayout.getSelectedTabPosition() == 1) {
                                            scrollListener.resetState()
                                            templateAdapter.removeLoadingFooter()
                                            templateAdapter.setItems(grid3Templates)
                                        }
                                        grid3RequestedVersion = response.info.version
                                    }
                                    4 -> if (!append) {
                                        JsonFileStore.writeText(responseData, jsonFile)
                                        grid4Templates.clear()
                                        grid4Templates.add(TemplateItem())
                                        grid4Templates.addAll(list)
                                        grid4RequestedVersion = response.info.version
                                        if (binding.tabLayout.getSelectedTabPosition() == 0) {
                                            templateAdapter.updateItems(grid4Templates)
                                        }
                                    } else {
                                        grid4Templates.addAll(list)
                                        if (binding.tabLayout.getSelectedTabPosition() == 0) {
                                            scrollListener.resetState()
                                            templateAdapter.removeLoadingFooter()
                                            templateAdapter.setItems(grid4Templates)
                                        }
                                        grid4RequestedVersion = response.info.version
                                    }
                                }
                            }
                        }

                        // Reached after every parse that does not throw, whatever branch ran.
                        binding.loadingLayout.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Handler(Looper.getMainLooper()).post(Runnable {
                            scrollListener.resetState()
                        })
                        binding.loadingLayout.setVisibility(View.GONE)
                    }
                }
            }


            // Load-more calls pass showEmptyOnError false, so their failures only reset the
            // listener; first loads also hide the loading layout and show the empty view.
            override fun onError(ex: Throwable) {
                ex.printStackTrace()
                Handler(Looper.getMainLooper()).post(Runnable {
                    scrollListener.resetState()
                })

                if (showEmptyOnError) {
                    binding.loadingLayout.setVisibility(View.GONE)
                    binding.emptyView.setVisibility(View.VISIBLE)
                }
            }
        }, gridCount, version)
    }

    /**
     * A failure to open Instagram is logged to Crashlytics instead of crashing.
     */
    override fun onOpenInstagram() {
        try {
            FileUtils2.openInstagram(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("instagram open crash " + e.message)
        }
    }

    /**
     * Starts the preview with a shared-element transition named instagramPreview; the grid size
     * goes along so the preview can lay out that many rows.
     */
    override fun onTemplatePreview(path: String?, transitionView: View) {
        // if photo not found
        if (path == null) {
            return
        }
        
        // open instagram preview activity
        val intent = Intent(this, InstagramPreviewActivity::class.java)
        intent.putExtra("thumb_image", path)
        intent.putExtra("grid_count", templateAdapter.gridCount())
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionView, "instagramPreview")
        startActivity(intent, options.toBundle())
    }

    /**
     * Any locked template leads to the upgrade screen; the result is handled by onUnlockResult.
     */
    override fun onLockedTemplateClick(templateItem: TemplateItem?) {
        upgradeLauncher.launch(Intent(this, UpgradeActivity::class.java))
    }

    /**
     * The folder name is the zip name without its extension. For a zipUrl ending in /t12.zip the
     * file is t12.zip in the download dir and the folder is t12; if that folder exists the editor
     * opens straight away, otherwise the zip is downloaded. A null item or URL does nothing.
     */
    override fun onTemplateClick(templateItem: TemplateItem?, position: Int) {
        // open the template if it is already unzipped, else download it
        templateItem?.let { item ->
            item.zipUrl?.let { url ->
                val downloadFileName = url.substring(url.lastIndexOf("/") + 1)
                val downloadDir = FileDirs.getTemplateDownloadDir(this)
                val targetFile = File(downloadDir, downloadFileName)
                val zipFolder = File(downloadDir, targetFile.nameWithoutExtension)
                if (zipFolder.isDirectory()) {
                    openTemplateEditor(zipFolder.absolutePath)
                } else {
                    // Keeping the id lets the loading dialog's cancel, back and onDestroy pause
                    // this task.
                    downloadTaskId = downloadTemplate(url, targetFile.absolutePath).start()
                }
            }
        }
    }

    /**
     * Shows the loading text and builds the task; setPath with false treats filePath as the file
     * itself rather than a directory. The caller starts it.
     */
    private fun downloadTemplate(templateUrl: String, filePath: String): DownloadTask {
        showLoading("Downloading Template ...")

        return FileDownloader.getImpl().create(templateUrl).setPath(filePath, false).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(
                400
        ).setListener(object : DownloadListener() {
            // Once the file is written the id is cleared, so back no longer pauses anything, and
            // extraction into the download dir begins.
            override fun completed(task: DownloadTask) {
                super.completed(task)
                downloadTaskId = -1
                showLoading("Loading ...")
                extractTemplateZipAsync(filePath, FileDirs.getTemplateDownloadDir(this@TemplateActivity))
            }

            // A failed download clears the id, shows a toast and hides the loading dialog.
            override fun error(task: DownloadTask?, throwable: Throwable?) {
                super.error(task, throwable)
                downloadTaskId = -1
                Toast.makeText(applicationContext, getString(R.string.problem_download_template), Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        })
    }

    /**
     * defer runs unzipTemplate on the io scheduler, and the observer runs on the main thread; the
     * subscription is kept in disposables so onDestroy can drop it.
     */
    private fun extractTemplateZipAsync(zipPath: String, destinationDir: String?) {
        disposables.add(ZipObservable.defer {
            unzipTemplate(zipPath, destinationDir)
        }.subscribeOn(BackgroundSchedulers.io()).observeOn(
                MainSchedulers.mainThread()
        ).subscribeWith(object : ZipObserver<String>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                // A failed extraction removes the partly written folder, so a later tap downloads
                // again instead of opening a broken folder.
                File(zipPath.replace(".zip", "")).deleteRecursively()
                Toast.makeText(applicationContext, getString(R.string.problem_download_template), Toast.LENGTH_SHORT).show()
                hideLoading()
            }

            override fun onComplete() {
            }

            override fun onNext(message: String) {
                // The emitted value is not used; the folder to open is derived from the zip path
                // by removing .zip, which matches the folder onTemplateClick checks.
                openTemplateEditor(zipPath.replace(".zip", ""))
                hideLoading()
            }
        }))
    }

    /**
     * The password from the string resource is applied only when the archive is encrypted. Any
     * exception thrown here is raised inside defer, so it reaches the observer's onError.
     */
    private fun unzipTemplate(zipPath: String, destinationDir: String?): ObservableSource<String> {
        val password = getString(R.string.ssh)
        val zipExtractor = ZipExtractor(zipPath)
        
        if (zipExtractor.isEncrypted()) {
            zipExtractor.setPassword(password.toCharArray())
        }
        zipExtractor.extractAll(destinationDir)
        
        return ZipObservable.just(destinationDir!!)
    }

    // ========== Image Picker Handlers ==========
            
    private fun handlePhotoPickerResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            var loadImageTaskExecuted = false

            result.data?.let { data ->
                if (data.hasExtra("KEY_DATA_RESULT")) {
                    data.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")?.let { mediaStoreImage ->
                        mediaStoreImage.contentUri?.let { imageUri ->
                            // OPEN AND LOAD IMAGE
                            ImageLoadTask(imageUri).execute()
                            loadImageTaskExecuted = true
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                    AnalyticsLogger.log("photo_picker_home", "Photo picker KEY_DATA_RESULT not retrieve at home")
                    // A result without KEY_DATA_RESULT has already shown its toast, so the check
                    // below must not show another.
                    loadImageTaskExecuted = true
                }
            }

            // Reached when the data is null, the MediaStoreImage is missing or it has no content
            // URI.
            if (!loadImageTaskExecuted) {
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
                AnalyticsLogger.log("photo_picker_home", "Photo picker response null at home")
            }
        }
    }

    // ========== Activity Result Handlers ==========
    
    private fun onEditorResult(result: ActivityResult) {
        showSelectedTabTemplates()
    }
    
    /**
     * Only unlocks; nothing here relocks the screen when the purchase is absent.
     */
    private fun onUnlockResult(result: ActivityResult) {
        if (PurchaseChecker.isPurchased(this, "sku_unlock_all_stickers")) {
            binding.buttonPro.visibility = View.GONE
            binding.imageViewInstagram.visibility = View.VISIBLE
            templateAdapter.setPurchased(true)
            templateAdapter.notifyDataSetChanged()
        }
    }
    
    private fun showFeedbackToast(result: ActivityResult) {
        Toast.makeText(this, R.string.str_feedback_response, Toast.LENGTH_SHORT).show()
    }
    
    /**
     * Selecting a different tab fires TabSelectedListener, which loads or shows that grid's list.
     * If the adapter is still empty afterwards, the cached list for the index is set directly,
     * defaulting to the 3 x 3 list for an unknown index.
     */
    private fun showSelectedTabTemplates() {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedTabIndex))
        if (templateAdapter.itemCount == 0) {
            val templates: ArrayList<TemplateItem> = when (selectedTabIndex) {
                3 -> grid1Templates
                2 -> grid2Templates
                1 -> grid3Templates
                0 -> grid4Templates
                else -> grid3Templates
            }
            templateAdapter.setItems(templates)
        }
    }

    /**
     * Try again hides the empty view only when a network is available and the reload has started;
     * otherwise the view stays.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        
        when (view.getId()) {
            R.id.buttonTryAgain -> {
                if (FileUtils2.isNetworkAvailable(this)) {
                    startLoadingTemplates()
                    binding.emptyView.setVisibility(View.GONE)
                }
            }
            R.id.floatingSelectImage -> showSelectImageSheet()
            R.id.imageViewInstagram -> FileUtils2.openInstagram(this)
            R.id.buttonPro -> {
                upgradeLauncher.launch(Intent(this, UpgradeActivity::class.java))
            }
        }
    }

    /**
     * While a download runs, back pauses it and keeps the screen; the next back press requests
     * garbage collection and finishes.
     */
    override fun onBackPressed() {
        // a running template download is paused instead of leaving the screen
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
            return
        }
        System.gc()
        Runtime.getRuntime().gc()
        finish()
    }

    /**
     * Subscriptions are disposed and any download is paused first, so no callback touches the
     * views while the folders are being removed.
     */
    override fun onDestroy() {
        disposables.dispose()
        if (downloadTaskId != -1) {
            FileDownloader.getImpl().pause(downloadTaskId)
            downloadTaskId = -1
        }
        try {
            hideLoading()
            // The folder named by the title string, the editing dir and the template download dir
            // are emptied completely, so templates must be downloaded again on the next visit.
            File(filesDir, getString(R.string.title)).walkBottomUp().forEach { it.deleteRecursively() }
            FileDirs.getEditingDir(this)?.let { dir ->
                File(dir).walkBottomUp().forEach { it.deleteRecursively() }
            }
            FileDirs.getTemplateDownloadDir(this)?.let { dir ->
                File(dir).walkBottomUp().forEach { it.deleteRecursively() }
            }
            // only files older than two days are removed here
            FileDirs.getCacheFilesDir(this)?.let { dir ->
                for (file in File(dir).walkBottomUp()) {
                    // A cache file last changed three days ago is deleted; one changed a day ago
                    // is kept.
                    if (file.lastModified() < System.currentTimeMillis() - TimeUnit.HOURS.toMillis(48L)) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Maps each tab tag to its grid size and tab index, sets the adapter's grid count, and either
     * shows the list already in memory or starts LoadTemplateTask for that size.
     */
    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            
            // Tags set in setupViews are the strings 1 to 4; any other tag changes nothing except
            // the garbage collection request below.
            val tagString = tab.tag.toString()
            when (tagString) {
                "1" -> { // 3x1 Grid
                    selectedTabIndex = 3
                    templateAdapter.setGridCount(1)
                    if (grid1Templates.isNotEmpty()) {
                        templateAdapter.setItems(grid1Templates)
                    } else {
                        LoadTemplateTask(1).execute()
                    }
                }
                "2" -> { // 3x2 Grid
                    selectedTabIndex = 2
                    templateAdapter.setGridCount(2)
                    if (grid2Templates.isNotEmpty()) {
                        templateAdapter.setItems(grid2Templates)
                    } else {
                        LoadTemplateTask(2).execute()
                    }
                }
                "3" -> { // 3x3 Grid
                    selectedTabIndex = 1
                    templateAdapter.setGridCount(3)
                    if (grid3Templates.isNotEmpty()) {
                        templateAdapter.setItems(grid3Templates)
                    } else {
                        LoadTemplateTask(3).execute()
                    }
                }
                "4" -> { // 3x4 Grid
                    selectedTabIndex = 0
                    templateAdapter.setGridCount(4)
                    if (grid4Templates.isNotEmpty()) {
                        templateAdapter.setItems(grid4Templates)
                    } else {
                        LoadTemplateTask(4).execute()
                    }
                }
            }
            Runtime.getRuntime().gc()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Hides the floating button when a scroll step moves more than 25 pixels down and shows it
     * again when scrolling stops.
     */
    private inner class ScrollCallbacks : ScrollListener.ScrollCallback {
        override fun onScrolled(x: Int, y: Int) {
            if (y > 25) {
                binding.floatingSelectImage.hide()
            }
        }

        override fun onStateChanged(state: Int) {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                binding.floatingSelectImage.show()
            }
        }

        /**
         * Called by ScrollListener when the end of the list is reached.
         */
        override fun onLoadMore() {
            loadMoreTemplates()
        }
    }

    private fun resetScrollAfterError() {
        scrollListener.resetState()
    }

    private fun resetScrollGrid1() {
        scrollListener.resetState()
    }

    /**
     * Copying the requested version to the loaded one before the fetch makes the next
     * loadMoreTemplates see equal versions until a response brings a new one.
     */
    private fun applyGrid1Templates(file: File) {
        grid1LoadedVersion = grid1RequestedVersion
        // The grid size is fixed here, so a tab switch during the one-second delay does not
        // change which list is fetched.
        loadTemplateList(file, 1, grid1LoadedVersion, false, true)
    }

    private fun resetScrollGrid2() {
        scrollListener.resetState()
    }

    /**
     * Same as applyGrid1Templates for the 3 x 2 grid.
     */
    private fun applyGrid2Templates(file: File) {
        grid2LoadedVersion = grid2RequestedVersion
        loadTemplateList(file, 2, grid2LoadedVersion, false, true)
    }

    private fun resetScrollGrid3() {
        scrollListener.resetState()
    }

    private fun applyGrid3Templates(file: File) {
        // Same as applyGrid1Templates for the 3 x 3 grid.
        grid3LoadedVersion = grid3RequestedVersion
        loadTemplateList(file, 3, grid3LoadedVersion, false, true)
    }

    private fun resetScrollGrid4() {
        scrollListener.resetState()
    }

    private fun applyGrid4Templates(file: File) {
        // Same as applyGrid1Templates for the 3 x 4 grid.
        grid4LoadedVersion = grid4RequestedVersion
        loadTemplateList(file, 4, grid4LoadedVersion, false, true)
    }

    // View types 0 and 2 take the full row, type 1 a single column
    private inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * With spanCount 2, types 0 and 2 take both columns and type 1 takes one, so templates sit
         * two to a row; with spanCount 1 every item fills its row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (templateAdapter.getItemViewType(position)) {
                0, 2 -> spanCount
                1 -> 1
                else -> -1
            }
        }
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    override fun onRequestPermissionsResult(permissionRequestCode: Int, perms: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(permissionRequestCode, perms, grantResults)
        PermissionUtils.onRequestPermissionsResult(permissionRequestCode, perms, grantResults, this)
    }

    /**
     * Only request code 102 is handled. A stored shared image is loaded; without one the photo
     * picker opens.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 102) {
            // PERMISSION GRANTED
            // PROCEED TO OPEN IMAGE
            val uri = pendingImageUri
            if (uri != null) {
                ImageLoadTask(uri).execute()
            } else {
                openPhotoPicker(1, photoPickerLauncher)
            }
        }
    }

    /**
     * Only a permanent denial opens the app settings dialog; a plain denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (PermissionUtils.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The home button opens SettingsActivity through upgradeLauncher, so coming back rechecks the
     * purchase; every menu item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) { // go to settings screen
            upgradeLauncher.launch(Intent(this, SettingsActivity::class.java))
        }
        return true
    }

    /**
     * Only stores the amount.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("_TAG_", "onUserEarnedReward 691: " + rewardItem.amount)
        rewardAmount = rewardItem.amount
    }

    /**
     * Copies the chosen image to local storage off the main thread, showing the loading dialog
     * meanwhile, then opens the editor with the copy or shows a toast when the copy is null.
     */
    private inner class ImageLoadTask(private val imageUri: Uri) :
            AsyncTaskBase<Void?, Void?, Uri?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            showLoading("Getting Image ...")
        }

        override fun doInBackground(vararg params: Void?): Uri? {
            return ImageFileUtils.copyToLocal(this@TemplateActivity, imageUri)
        }

        override fun onPostExecute(uri: Uri?) {
            super.onPostExecute(uri)
            if (uri == null) { // Unable to load image
                Toast.makeText(this@TemplateActivity, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show()
            } else {
                openImageEditor(uri)
            }
            hideLoading()
        }
    }

    /**
     * Reads the saved JSON for one grid size on a background thread, fills that grid's list, shows
     * the selected tab's list and then starts the network fetch for the same size.
     */
    private inner class LoadTemplateTask(private val gridSize: Int) :
            AsyncTaskBase<Void, Void, ArrayList<TemplateItem>>() {

        /**
         * The loading layout is shown on the UI thread before the file is read.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            // Show loading on UI thread
            runOnUiThread(Runnable {
                binding.loadingLayout.setVisibility(View.VISIBLE)
            })
        }

        /**
         * Returns the saved templates, or an empty list when the file is missing, unreadable,
         * unparsable or has no template list; errors are only printed.
         */
        override fun doInBackground(vararg params: Void?): ArrayList<TemplateItem> {
            try {
                // the templates saved by an earlier visit are shown first
                val file = File(FileDirs.getTemplateJsonDir(this@TemplateActivity), "grid$gridSize.json")
                
                if (file.exists()) {
                    val path = file.getAbsolutePath()
                    val data = JsonFileStore.readText(path)
                    if (data != null) {
                        val response = Gson().fromJson(data, TemplateResponse::class.java)
                        
                        if (response != null) {
                            // The version is stored from the background thread, before
                            // onPostExecute fills the list.
                            when (gridCount()) {
                                1 -> grid1RequestedVersion = response.info.version
                                2 -> grid2RequestedVersion = response.info.version
                                3 -> grid3RequestedVersion = response.info.version
                                4 -> grid4RequestedVersion = response.info.version
                            }
                            response.templates?.let { return it }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ArrayList()
        }

        /**
         * An empty result still rebuilds the list with just its blank first item. The loading
         * layout is hidden here only when the saved file had templates; otherwise it stays until
         * loadTemplateList finishes.
         */
        override fun onPostExecute(templateItems: ArrayList<TemplateItem>?) {
            super.onPostExecute(templateItems)
            if (templateItems != null) {
                when (gridCount()) {
                    1 -> {
                        grid1Templates.clear()
                        grid1Templates.add(TemplateItem())
                        grid1Templates.addAll(templateItems)
                    }
                    2 -> {
                        grid2Templates.clear()
                        grid2Templates.add(TemplateItem())
                        grid2Templates.addAll(templateItems)
                    }
                    3 -> {
                        grid3Templates.clear()
                        grid3Templates.add(TemplateItem())
                        grid3Templates.addAll(templateItems)
                    }
                    4 -> {
                        grid4Templates.clear()
                        grid4Templates.add(TemplateItem())
                        grid4Templates.addAll(templateItems)
                    }
                }
                // Runs before the fetch, so saved templates appear at once and the fetched ones
                // replace them later.
                showSelectedTabTemplates()

                // fetch the current template list
                val templatePath = File(
                        FileDirs.getTemplateJsonDir(this@TemplateActivity),
                        "grid" + gridCount() + ".json"
                )
                // Version "1" with showEmptyOnError true: this is a first load, so a failure shows
                // the empty view.
                loadTemplateList(templatePath, gridCount(), "1", true, false)

                if (!templateItems.isEmpty()) {
                    binding.loadingLayout.setVisibility(View.GONE)
                }
            }
        }

        /**
         * Returns the grid size this task was created for, which decides which list, file and
         * version it uses.
         */
        fun gridCount(): Int {
            return gridSize
        }
    }
}
