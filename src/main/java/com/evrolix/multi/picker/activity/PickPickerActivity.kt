package com.evrolix.multi.picker.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welmero.instagrids.R
import app.photopicker.listener.AlbumClickListener
import app.photopicker.listener.PhotoClickListener
import app.photopicker.listener.PhotoDeleteListener
import app.photopicker.adapter.AlbumAdapter
import app.photopicker.adapter.DragCallback
import app.photopicker.adapter.PackageAdapter
import app.photopicker.adapter.PhotoAdapter
import app.photopicker.adapter.SelectedPhotoAdapter
import app.photopicker.adapter.SelectedPhotoAdapter2
import app.photopicker.adapter.SwipeDragCallback
import app.photopicker.model.AppInfo
import app.photopicker.model.ImageItem
import app.photopicker.model.PhotoUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The activity implements the permission callbacks and the album, photo and delete listeners
 * itself, so its adapters and EasyPermissions call straight back into it.
 */
class PickPickerActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AlbumClickListener, PhotoClickListener, PhotoDeleteListener {

    /**
     * Album list adapter; albums arrive from LoadAlbumsTask, and a tap comes back through
     * onAlbumClick.
     */
    private var albumAdapter: AlbumAdapter? = null
    /**
     * Adapter of the horizontal selection strip; its itemCount is what gets checked against
     * maxImageCount, and its itemList is what the Done button returns.
     */
    private var selectedAdapter: SelectedPhotoAdapter2? = null
    /**
     * Adapter of the full-screen reorder grid, built anew by each showGridView call over a copy of
     * the selection.
     */
    private var gridAdapter: SelectedPhotoAdapter? = null
    /**
     * Adapter of the photo grid, filled by LoadPhotosTask or ScanFolderTask and emptied whenever
     * that grid is closed.
     */
    private var photoAdapter: PhotoAdapter? = null
    // 0 = light, 1 = dark
    private var theme: Int = 0
    /**
     * primaryColor and lightColor are read from resources in onCreate before applyTheme; adapters
     * and the menu icon take whichever contrasts with the theme, e.g. primaryColor on the light
     * theme.
     */
    private var primaryColor = 0
    private var lightColor = 0
    private var accentColor = 0
    /**
     * Measured height of the bottom bar, used as its starting downward translation so
     * showBottomBar can slide it up to 0.
     */
    private var bottomLayoutHeight = 0
    /**
     * Number of fixed entries at the head of the bottom-sheet list; buildAlbumItems sets it to 2
     * and it is passed on to PackageAdapter.
     */
    private var builtinItemCount = 0

    /**
     * Drag helper for the selection strip, assigned in onCreate, so onStartDrag relies on onCreate
     * having run.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Drag helper for the reorder grid, created on the first showGridView call and replaced on
     * every later one.
     */
    private lateinit var touchHelperListGrid: ItemTouchHelper

    /**
     * Options bundle taken from the launching intent; it stays null in intent-pick mode.
     */
    private var photoBundle: Bundle? = null
    private var isIntentPick = false
    /**
     * Selection cap; onCreate sets it to 1 for intent picks, or to the bundle's value with 10 when
     * that key is absent. A cap of 1 makes a single tap finish the activity.
     */
    private var maxImageCount = 30
    /**
     * Style for the clear-all dialog; it stays -1 until onCreate reads it from the bundle or falls
     * back to R.style.MyAlertDialog.
     */
    private var dialogTheme = -1

    override fun onRationaleAccepted(requestCode: Int) {
        // empty
    }

    /**
     * Hides the loading overlay, since no album load will follow. A permanent denial opens the
     * system settings dialog, whose return is handled in onActivityResult under
     * DEFAULT_SETTINGS_REQ_CODE.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.GONE
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) AppSettingsDialog.Builder(
            this
        ).build().show()
    }

    override fun onRationaleDenied(requestCode: Int) {
        // empty
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named Image_<current millis>.jpeg in the public
     * Pictures folder and returns its absolute path. It returns null for a null bitmap or for any
     * failure while writing.
     */
    fun saveBitmapToFile(bitmap: Bitmap?): String? {

        if (bitmap == null) return null


        // The public Pictures folder is shared storage, so the saved image is not private to this
        // app.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // If the folder still cannot be created, opening the stream below throws, and the catch
        // returns null.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val imageFile = File(dir, "Image_${System.currentTimeMillis()}.jpeg")

        try {
            val outStream: OutputStream = FileOutputStream(imageFile)
            outStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) // saving the Bitmap to a file compressed as a JPEG at quality 100
            }
            // The bitmap is recycled only after a successful write, so a caller must not use it
            // afterwards; loadPickedImage hands in a fresh copy, which leaves Glide's own bitmap
            // untouched.
            bitmap.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes any partly written file so no broken image is left behind.
            imageFile.delete()
            return null
        }

        // Announces the new file to the media scanner so later MediaStore queries can list it.
        scanMediaFile(imageFile.absolutePath)
        return imageFile.absolutePath
    }


    /**
     * Only the counter text is refreshed here, from the strip adapter's current itemCount.
     */
    override fun onPhotoDelete(imageModel: ImageItem) {
        updateItemCount()
    }

    /**
     * With a cap of 1, a tap ends the activity at once: intent picks return a FileProvider content
     * URI whose authority is the package name plus ".provider", and other launches return the raw
     * path. With a larger cap, the photo joins the selection unless itemCount has reached the cap;
     * with 30 of 30 selected, a toast appears instead.
     */
    override fun onPhotoClick(imageItem: ImageItem?) {
        if (maxImageCount == 1) {
            if (isIntentPick) {
                val authority = applicationContext.packageName + ".provider"
                val uri = FileProvider.getUriForFile(applicationContext, authority, File(imageItem!!.path))
                finishWithUri(uri)
            } else {
                finishWithPath(imageItem!!.path)
            }
        } else {
            if (selectedAdapter!!.itemCount < maxImageCount) {
                addSelectedImage(imageItem)
            } else {
                showToast("Limit $maxImageCount images")
            }

        }
    }

    /**
     * Request 1006 is the chooser started from showBottomSheet: the overlay it showed is hidden,
     * then shown again only when data came back for loadPickedImage to process. The settings
     * request code reports in a toast whether storage permission is now held.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1006) {
            findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.GONE
            if (data != null) {
                findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.VISIBLE
                loadPickedImage(data.data)
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(
                this,
                getString(
                    R.string.photo_picker_settings_to_activity,
                    getString(if (hasStoragePermission()) R.string.photo_picker_yes else R.string.photo_picker_no)
                ), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * While the photo grid is open, back closes it, empties it and restores the app title instead
     * of leaving the activity.
     */
    override fun onBackPressed() {
        if (findViewById<RecyclerView>(R.id.recycler_view_photo_list).visibility == View.VISIBLE) {
            hideWithAnimation(findViewById(R.id.recycler_view_photo_list))
            photoAdapter!!.clearPhotos()
            supportActionBar!!.title = resources.getString(R.string.photo_picker_app_name)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Resolves the launch mode and options from the intent first, then builds the views.
     * applyTheme and every findViewById need setContentView to have run, and updateItemCount needs
     * selectedAdapter, so the order below matters.
     */
    @SuppressLint("HandlerLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent == null) {
            finish()
        }

        intent.run {
            if (action != null && type != null) {
                if (type == "image/*") {
                    maxImageCount = 1
                    isIntentPick = true
                    when (action) {
                        // GET_CONTENT and PICK need no further setup, since single-pick mode was
                        // already set above; any other action finishes.
                        Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK -> {
                        }
                        else -> finish()
                    }
                } else {
                    finish()
                }
            } else {
                // Without an action and type the options bundle is required, and a missing bundle
                // finishes the activity.
                isIntentPick = false
                photoBundle = intent.getBundleExtra("_photo_bundle_")
                photoBundle?.run {
                    maxImageCount = getInt("_maximum_photo_count_", 10)
                    // An explicit _theme_ value wins. Otherwise night mode decides: night yes or
                    // undefined gives 1 (dark), and night no gives 0 (light).
                    theme = if (containsKey("_theme_")) {
                        getInt("_theme_", 0)
                    } else when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED -> 1
                        Configuration.UI_MODE_NIGHT_NO -> 0
                        Configuration.UI_MODE_NIGHT_YES -> 1
                        else -> theme
                    }

                    dialogTheme = if (containsKey("_dialog_theme_")) {
                        getInt("_dialog_theme_", R.style.MyAlertDialog)
                    } else {
                        R.style.MyAlertDialog
                    }

                    // accentColor stays 0 unless it is supplied, and applyTheme treats 0 as no
                    // accent.
                    if (containsKey("_accent_color_")) {
                        accentColor = getInt(
                            "_accent_color_", ContextCompat.getColor(
                                applicationContext, R.color.photo_picker_accent_light_color
                            )
                        )
                    }
                } ?: finish()
            }
        }

        setContentView(R.layout.photo_picker_activity)

        primaryColor = ContextCompat.getColor(applicationContext, R.color.photo_picker_primary_dark)
        lightColor = ContextCompat.getColor(applicationContext, R.color.photo_picker_white)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Single-pick mode has no selection bar and no grid button; the other-apps button shows
        // only for in-app launches, not for external picks.
        if (maxImageCount == 1) {
            findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).visibility = View.GONE
            if (!isIntentPick) {
                findViewById<FloatingActionButton>(R.id.image_view_pick_image_from_other).visibility =
                    View.VISIBLE
            }
        } else {
            // INVISIBLE rather than GONE keeps the bar in the layout so it can be measured below.
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).visibility =
                View.INVISIBLE
            findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.INVISIBLE

            // keep the bottom bar moved out of sight by its own height until it is shown
            findViewById<ConstraintLayout>(R.id.layout_bottom).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs once after the first layout pass: the listener removes itself, then
                    // pushes the bar down by its measured height, e.g. 140 px, until showBottomBar
                    // animates translationY back to 0.
                    override fun onGlobalLayout() {
                        findViewById<ConstraintLayout>(R.id.layout_bottom).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        bottomLayoutHeight =
                            findViewById<ConstraintLayout>(R.id.layout_bottom).measuredHeight
                        findViewById<ConstraintLayout>(R.id.layout_bottom).translationY =
                            bottomLayoutHeight.toFloat()
                    }
                }
            )

            findViewById<FloatingActionButton>(R.id.image_view_pick_image_from_other).visibility =
                View.GONE
        }

        findViewById<FloatingActionButton>(R.id.image_view_pick_image_from_other).setOnClickListener {
            showBottomSheet()
        }

        // The reorder grid stays hidden until the expand button calls showGridView.
        findViewById<LinearLayout>(R.id.layout_list_to_grid).visibility = View.INVISIBLE

        // Called only after theme is resolved and the layout is set, because it reads both.
        applyTheme()

        val customHeight =
            (resources.displayMetrics.heightPixels / 100.0f * 25.0f).toInt() / 100 * 80 / 100


        supportActionBar!!.setTitle(R.string.photo_picker_app_name)

        // The photo grid has PhotoUtils.getColumnCount() columns, and showGridView gives the
        // reorder grid the same count.
        findViewById<RecyclerView>(R.id.recycler_view_photo_list).layoutManager =
            GridLayoutManager(applicationContext, PhotoUtils.getColumnCount())


        // Done returns the selected paths in strip order; the menu's done item also routes here
        // through performClick.
        findViewById<MaterialButton>(R.id.button_done).setOnClickListener {
            finishWithPaths(toPathList(selectedAdapter!!.itemList))
            photoAdapter!!.clearPhotos()
            albumAdapter!!.clearAlbums()
            selectedAdapter!!.clearItems()
        }

        findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).setOnClickListener {
            showGridView()
        }

        // The reorder grid's back arrow discards its new order, while the check icon below commits
        // it through setGridMode(true).
        findViewById<Toolbar>(R.id.toolbar_list_grid).setNavigationOnClickListener {
            setGridMode(false)
        }

        findViewById<AppCompatImageView>(R.id.image_view_list_to_grid_check).setOnClickListener {
            setGridMode(true)
        }

        findViewById<RecyclerView>(R.id.recycler_view_album_list).layoutManager =
            LinearLayoutManager(applicationContext)
        // On the light theme (0) the album adapter gets the dark color, and on the dark theme it
        // gets the light one.
        val color = if (theme == 0) primaryColor else lightColor
        albumAdapter = AlbumAdapter(applicationContext, color, this)
        photoAdapter = PhotoAdapter(applicationContext, this)


        findViewById<RecyclerView>(R.id.recycler_view_album_list).adapter = albumAdapter
        findViewById<RecyclerView>(R.id.recycler_view_photo_list).adapter = photoAdapter

        selectedAdapter = SelectedPhotoAdapter2(applicationContext, this)
        // Preselected paths from the bundle are added only if the file still exists; each becomes
        // an ImageItem of name, absolute path and parent folder.
        photoBundle?.run {
            if (containsKey("_selected_images_")) {
                val paths = get("_selected_images_")
                if (paths is ArrayList<*>) {
                    // The value was checked above to be a list before it is read as a string list.
                    val localPath = getStringArrayList("_selected_images_") as ArrayList<String>
                    localPath.forEach {
                        val sdfile = File(it)
                        if (sdfile.exists()) {
                            val imageItem =
                                ImageItem(
                                    sdfile.name,
                                    sdfile.absolutePath,
                                    sdfile.parent
                                )
                            selectedAdapter!!.addItem(imageItem)
                        }
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view_selected_photos).layoutManager =
            LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Swipes and drags on the strip run through SwipeDragCallback, and onStartDrag lets the
        // adapter start a drag on this helper.
        val selectedPhotoCallback = SwipeDragCallback(selectedAdapter!!)
        touchHelper = ItemTouchHelper(selectedPhotoCallback)
        touchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view_selected_photos))
        findViewById<RecyclerView>(R.id.recycler_view_selected_photos).adapter = selectedAdapter

        // The confirmation appears only when something is selected; confirming clears the strip
        // and refreshes the counter, while the negative button only dismisses.
        findViewById<MaterialButton>(R.id.button_clear_all).setOnClickListener {
            if (selectedAdapter!!.itemCount > 0) {
                val exitDialog =
                    MaterialAlertDialogBuilder(this@PickPickerActivity, dialogTheme).setTitle(
                        getString(
                            R.string.photo_picker_clear_all_selected
                        )
                    ).setMessage(getString(R.string.photo_picker_clear_all_warn))
                        .setPositiveButton(
                            R.string.photo_picker_clear_all,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    selectedAdapter!!.clearItems()
                                    updateItemCount()
                                    dialog!!.dismiss()
                                }
                            }).setNegativeButton(
                            R.string.photo_picker_no,
                            DismissClickListener
                        ).create()

                exitDialog.show()
            }
        }

        // LoadAlbumsTask hides the overlay again, or onPermissionsDenied does if access is
        // refused.
        findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.VISIBLE

        getAlbumsFromStorage()

        updateItemCount()
    }

    /**
     * The done icon is tinted to contrast with the theme and hidden in intent-pick or single-pick
     * mode, where a tap already finishes.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.photo_picker_single_menu, menu)

        menu?.run {
            findItem(R.id.action_done)?.let { menuitem ->
                if (isIntentPick) {
                    menuitem.isVisible = false
                }

                // mutate gives this item its own drawable state, so the color filter does not
                // alter other uses of the same icon resource.
                menuitem.icon.mutate()

                menuitem.icon.setColorFilter(
                    if (theme == 0) primaryColor else lightColor,
                    PorterDuff.Mode.SRC_IN
                )

                if (maxImageCount == 1) {
                    menuitem.isVisible = false
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both the done item and the up arrow reuse existing paths: the Done button's click handler
     * and onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            findViewById<MaterialButton>(R.id.button_done).performClick()
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A null folder stands for the recent entry and loads every image; otherwise only the images
     * directly inside that folder are scanned. The grid is shown at once and filled when the task
     * finishes.
     */
    override fun onAlbumClick(position: Int, folder: String?) {
        if (folder == null) {
            supportActionBar!!.title = getString(R.string.photo_picker_recent_photos)
            LoadPhotosTask().execute()
        } else {
            supportActionBar!!.title = File(folder).name
            ScanFolderTask().execute(folder)
        }
        showWithAnimation(findViewById(R.id.recycler_view_photo_list))
    }

    /**
     * Nothing is needed here, because a grant for request 1002 reruns getAlbumsFromStorage through
     * its annotation.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * Drag requests from the strip's adapter start on the strip helper, never on the reorder
     * grid's helper.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    /**
     * After adding, scrolls the strip to its last position, itemCount - 1, e.g. position 4 for
     * five items.
     */
    private fun addSelectedImage(imageItem: ImageItem?) {
        selectedAdapter!!.addItem(imageItem!!)
        updateItemCount()
        findViewById<RecyclerView>(R.id.recycler_view_selected_photos).run {
            smoothScrollToPosition(adapter!!.itemCount - 1)
        }
    }

    /**
     * On devices PhotoUtils.isTablet reports as tablets, the sheet window is narrowed to 65% of
     * the screen width, e.g. 1600 px becomes 1040 px. Any exception leaves the default size.
     */
    private fun resizeBottomSheet(dialog: BottomSheetDialog, context: Context) {
        try {
            if (PhotoUtils.isTablet(context)) {
                if (dialog.window != null) {
                    dialog.window?.let {
                        var params = it.attributes
                        params.width = (context.resources.displayMetrics.widthPixels * (0.65f)).toInt()
                        dialog.window?.attributes = params
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Closes the reorder grid. With true, the grid's current order replaces the whole selection;
     * with false, the reordering is dropped. In both cases the grid adapter is emptied.
     */
    private fun setGridMode(isChecking: Boolean) {
        hideWithAnimation(findViewById(R.id.layout_list_to_grid))
        if (isChecking) {
            selectedAdapter!!.clearItems()
            selectedAdapter!!.addItems(gridAdapter!!.getPhotos())
            updateItemCount()
        }
        gridAdapter!!.clearPhotos()
    }

    /**
     * Maps the items to their path strings in list order; an empty list gives an empty result.
     */
    private fun toPathList(list: ArrayList<ImageItem>): ArrayList<String> {
        val arrayList: ArrayList<String> = arrayListOf()
        for (item in list) {
            arrayList.add(item.path)
        }
        return arrayList
    }

    /**
     * Both the read and the write storage permissions must be held.
     */
    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * A null view is ignored, and the view's final state is left to HideViewAnimationListener.
     */
    private fun hideWithAnimation(view: View?) {
        if (view == null) return
        AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_bottom).also { anim ->
            anim.setAnimationListener(HideViewAnimationListener(view))
            view.startAnimation(anim)
        }
    }

    private fun buildAlbumItems(): ArrayList<AppInfo> {
        val items: ArrayList<AppInfo> = ArrayList()

        val recentEntry = AppInfo(
            getString(R.string.photo_picker_recent),
            getString(R.string.photo_picker_recent_photos),
            null,
            ContextCompat.getDrawable(applicationContext, R.drawable.photo_picker_image)
        )
        items.add(recentEntry)

        val folderEntry = AppInfo(
            getString(R.string.photo_picker_folder),
            getString(R.string.photo_picker_folder_storage),
            null,
            ContextCompat.getDrawable(applicationContext, R.drawable.photo_picker_folder)
        )
        items.add(folderEntry)

        // Taken before any app entry is added, so it is 2 and marks where the fixed entries end.
        builtinItemCount = items.size

        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        intent.action = Intent.ACTION_GET_CONTENT

        intent.type = "image/*"

        var googlePhotosEntry: AppInfo? = null

        val resInfo: List<ResolveInfo> =
            this.packageManager.queryIntentActivities(intent, 0)

        for (ri in resInfo) {
            if (ri.activityInfo.packageName == this.packageName) {
                continue
            }
            var appInfo: AppInfo? = null
            // Activities of this one package are held aside and inserted right after the fixed
            // entries; if it has several such activities, the last one seen wins.
            if (ri.activityInfo.packageName == "com.google.android.apps.photos") {
                googlePhotosEntry = AppInfo(
                    ri.activityInfo.packageName,
                    ri.activityInfo.loadLabel(packageManager).toString(),
                    ComponentName(ri.activityInfo.packageName, ri.activityInfo.name),
                    ri.activityInfo.loadIcon(packageManager)
                )
            }
            else {
                if (ri.activityInfo.packageName == "com.android.fallback" && ri.activityInfo.loadLabel(
                        packageManager
                    ).toString() == "Unsupported action"
                ) {
                    continue
                }
                appInfo = AppInfo(
                    ri.activityInfo.packageName,
                    ri.activityInfo.loadLabel(packageManager).toString(),
                    ComponentName(ri.activityInfo.packageName, ri.activityInfo.name),
                    ri.activityInfo.loadIcon(packageManager)
                )
            }


            appInfo?.let { items.add(it) }

        }
        // Google Photos goes right after the built-in entries
        googlePhotosEntry?.let { items.add(builtinItemCount, it) }
        return items
    }

    /**
     * Opens the reorder grid over a copy of the selection, so dragging there leaves the strip
     * untouched until setGridMode(true) copies the order back.
     */
    private fun showGridView() {
        val lLayout = findViewById<LinearLayout>(R.id.layout_list_to_grid)

        showWithAnimation(lLayout)

        val photosList = ArrayList(selectedAdapter!!.itemList)

        val listener = object : PhotoDeleteListener {
            override fun onPhotoDelete(imageModel: ImageItem) {

            }

            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                touchHelperListGrid.startDrag(viewHolder)
            }

        }

        gridAdapter =
            SelectedPhotoAdapter(applicationContext, photosList, listener)
        findViewById<RecyclerView>(R.id.recycler_view_list_grid).layoutManager =
            GridLayoutManager(applicationContext, PhotoUtils.getColumnCount())

        // Detaches the previous helper first, so the grid never keeps a drag helper left over from
        // an earlier opening.
        if (::touchHelperListGrid.isInitialized) {
            touchHelperListGrid.attachToRecyclerView(null)
        }
        // The grid's listener sends onStartDrag to touchHelperListGrid, the helper built here, not
        // to the strip's helper.
        val gridPhotoCallback = DragCallback(gridAdapter!!)
        touchHelperListGrid = ItemTouchHelper(gridPhotoCallback)
        touchHelperListGrid.attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view_list_grid))
        findViewById<RecyclerView>(R.id.recycler_view_list_grid).adapter = gridAdapter

    }

    /**
     * Shows the source menu in a bottom sheet whose background is the reverse of the theme: theme
     * 0 uses lightColor, and the dark theme uses primaryColor.
     */
    private fun showBottomSheet() {

        val view = LayoutInflater.from(applicationContext)
            .inflate(R.layout.photo_picker_bottom_sheet, null)

        view.setBackgroundColor(if (theme == 0) lightColor else primaryColor)

        val bottomSheet = BottomSheetDialog(this)

        bottomSheet.setContentView(view)

        val listItem = buildAlbumItems()

        val listener =
            object : PackageAdapter.OnPackageClickListener {
                override fun onPackageClick(
                    packageName: String,
                    name: ComponentName?
                ) {
                    // The sheet is dismissed first, so every choice closes it. The recent entry
                    // opens the all-images grid, the folder entry returns to the album list, the
                    // camera name does nothing, and any other entry opens that app.
                    bottomSheet.dismiss()

                    if (packageName == getString(R.string.photo_picker_recent)) {
                        onAlbumClick(-1, null)
                    } else if (packageName == getString(R.string.photo_picker_folder)) {
                        if (findViewById<RecyclerView>(R.id.recycler_view_photo_list).visibility == View.VISIBLE) {
                            hideWithAnimation(findViewById(R.id.recycler_view_photo_list))
                            photoAdapter!!.clearPhotos()
                            supportActionBar!!.title =
                                resources.getString(R.string.photo_picker_app_name)
                        }
                    } else if (packageName != getString(R.string.photo_picker_camera)) {
                        val target = Intent()
                        target.addCategory(Intent.CATEGORY_OPENABLE)
                        target.action = Intent.ACTION_GET_CONTENT
                        target.type = "image/*"
                        target.component = name

                        val intent =
                            Intent.createChooser(
                                target,
                                getString(R.string.photo_picker_select_photo)
                            )

                        startActivityForResult(intent, 1006)
                        findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.VISIBLE
                    }

                }
            }



        // builtinItemCount tells PackageAdapter how many of the leading entries are the fixed
        // ones.
        val packageAdapter =
            PackageAdapter(
                applicationContext,
                listItem,
                builtinItemCount,
                if (theme == 0) primaryColor else lightColor, listener
            )

        view.findViewById<RecyclerView>(R.id.recycler_view_bottom_menu).run {
            layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            adapter = packageAdapter
        }

        bottomSheet.show()
        resizeBottomSheet(bottomSheet, applicationContext)

    }

    /**
     * Sends the media-scanner broadcast with a file URI built from the given path.
     */
    private fun scanMediaFile(mediaFilePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri =
            Uri.fromFile(File(mediaFilePath))
        mediaScanIntent.data = contentUri
        this@PickPickerActivity.sendBroadcast(mediaScanIntent)
    }

    /**
     * Starts the album load when both storage permissions are held; otherwise it asks for them
     * under request 1002, and once they are granted EasyPermissions calls this method again
     * through the annotation.
     */
    @AfterPermissionGranted(1002)
    private fun getAlbumsFromStorage() {
        if (hasStoragePermission()) {
            LoadAlbumsTask().execute()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.photo_picker_permission_storage),
                1002,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Returns the URI both as the intent data and as EXTRA_STREAM, so a caller can read it from
     * either.
     */
    private fun finishWithUri(uri: Uri) {
        val intent = Intent()
        intent.data = uri
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Puts a single String under KEY_DATA_RESULT. finishWithPaths uses the same key with a string
     * list, so a caller must read the type that matches the mode.
     */
    private fun finishWithPath(result: String) {
        val intent = Intent()
        intent.putExtra("KEY_DATA_RESULT", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun finishWithPaths(result: ArrayList<String>) {
        val intent = Intent()
        intent.putStringArrayListExtra("KEY_DATA_RESULT", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Slides the bar from the offset set in onCreate back to translationY 0 over 600 ms. The grid
     * expand button becomes visible only when the animation ends, repeats or is cancelled.
     */
    private fun showBottomBar() {
        findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_bottom).animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {
                findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator?) {
                findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator?) {
                findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).visibility = View.VISIBLE

            }

            override fun onAnimationStart(animator: Animator?) {
                findViewById<ConstraintLayout>(R.id.layout_bottom).visibility = View.VISIBLE
            }
        }).setDuration(600).translationY(0f).start()
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * In intent-pick mode the URI goes straight back to the caller. Otherwise Glide decodes it at
     * full size, and a copy is saved to Pictures with its path returned. A null URI, a failed load
     * or a failed save shows an error toast with the overlay hidden.
     */
    private fun loadPickedImage(imageUrl: Uri?) {

        if (isIntentPick) {
            finishWithUri(imageUrl!!)
        } else {
            if (imageUrl != null) {
                Glide.with(applicationContext).asBitmap().load(imageUrl)
                    .into(object : CustomTarget<Bitmap>(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    ) {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            findViewById<FrameLayout>(R.id.loading_frame_layout).visibility =
                                View.GONE
                            showToast(getString(R.string.pick_image_error_to_pick))
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            findViewById<FrameLayout>(R.id.loading_frame_layout).visibility =
                                View.GONE
                            // A copy is saved because saveBitmapToFile recycles the bitmap it
                            // receives, while Glide still manages resource.
                            val loc = saveBitmapToFile(resource.copy(Bitmap.Config.ARGB_8888, false))
                            if (loc != null) {
                                finishWithPath(loc)
                            } else {
                                showToast(getString(R.string.pick_image_error_to_pick))
                            }


                        }
                    })
            } else {
                findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.GONE
                showToast(getString(R.string.pick_image_error_to_pick))
            }
        }

    }

    /**
     * VISIBLE is set before the animation starts so the view is drawn while it slides in.
     */
    private fun showWithAnimation(view: View) {
        view.visibility = View.VISIBLE
        AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_bottom).also { anim ->
            anim.setAnimationListener(ShowViewAnimationListener(view))
            view.startAnimation(anim)
        }
    }

    /**
     * Fills the count string's two placeholders with the selection size and the cap, e.g. 3 and
     * 10.
     */
    private fun updateItemCount() {
        val countView = findViewById<AppCompatTextView>(R.id.text_view_item_counts)
        val txt = String.format(
            resources.getString(R.string.photo_picker_images_count),
            selectedAdapter!!.itemCount,
            maxImageCount
        )

        countView.text = txt
    }

    /**
     * Colors every bar, list, button and system bar for theme 0 (light) or 1 (dark). It looks up
     * views, so it must run after setContentView.
     */
    private fun applyTheme() {
        val primaryDark = ContextCompat.getColor(applicationContext, R.color.photo_picker_primary_dark)
        val primaryLight = ContextCompat.getColor(applicationContext, R.color.photo_picker_primary_light)
        val white = ContextCompat.getColor(applicationContext, R.color.photo_picker_white)
        val backgroundColor = ContextCompat.getColor(applicationContext, R.color.photo_picker_background_dialog)
        val homeAsUpIndicator = ContextCompat.getDrawable(applicationContext, R.drawable.photo_picker_back_white)


        if (theme == 0) {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setBackgroundColor(white)
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(white)
            findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(primaryDark)

            findViewById<AppBarLayout>(R.id.app_bar_list_to_grid).setBackgroundColor(white)
            findViewById<Toolbar>(R.id.toolbar_list_grid).setBackgroundColor(white)
            findViewById<Toolbar>(R.id.toolbar_list_grid).setTitleTextColor(primaryDark)
            homeAsUpIndicator?.setColorFilter(primaryDark, PorterDuff.Mode.SRC_IN)

            findViewById<Toolbar>(R.id.toolbar).navigationIcon = homeAsUpIndicator
            findViewById<Toolbar>(R.id.toolbar_list_grid).navigationIcon = homeAsUpIndicator

            findViewById<RecyclerView>(R.id.recycler_view_album_list).setBackgroundColor(
                backgroundColor
            )
            findViewById<RecyclerView>(R.id.recycler_view_photo_list).setBackgroundColor(
                backgroundColor
            )
            findViewById<RecyclerView>(R.id.recycler_view_list_grid).setBackgroundColor(
                backgroundColor
            )
            findViewById<AppCompatImageView>(R.id.image_view_list_to_grid_check).setColorFilter(
                primaryDark, PorterDuff.Mode.SRC_IN
            )

            // From Android O on, both system bars can be light with dark icons. From M to N only
            // the status bar can, so the navigation bar stays dark. On Lollipop neither flag
            // exists, so both bars use the dark color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    window.statusBarColor = white
                    window.navigationBarColor = white
                } else {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = white
                    window.navigationBarColor = primaryDark
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = primaryDark
                window.navigationBarColor = primaryDark
            }

            window.decorView.setBackgroundColor(white)
            findViewById<ConstraintLayout>(R.id.layout_bottom).background =
                ContextCompat.getDrawable(applicationContext, R.drawable.photo_picker_drawable_top_light)
            findViewById<AppCompatTextView>(R.id.text_view_item_counts).setTextColor(primaryDark)

            findViewById<MaterialButton>(R.id.button_done).setTextColor(primaryDark)
            findViewById<MaterialButton>(R.id.button_clear_all).setTextColor(primaryDark)

            findViewById<View>(R.id.divider).setBackgroundColor(primaryDark)
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).setBackgroundColor(
                primaryDark
            )
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).setColorFilter(
                white,
                PorterDuff.Mode.SRC_IN
            )

        } else {
            findViewById<AppBarLayout>(R.id.app_bar_layout).setBackgroundColor(primaryDark)
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(primaryDark)
            findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(white)

            findViewById<AppBarLayout>(R.id.app_bar_list_to_grid).setBackgroundColor(primaryDark)
            findViewById<Toolbar>(R.id.toolbar_list_grid).setBackgroundColor(primaryDark)
            findViewById<Toolbar>(R.id.toolbar_list_grid).setTitleTextColor(white)
            homeAsUpIndicator?.setColorFilter(white, PorterDuff.Mode.SRC_IN)

            findViewById<Toolbar>(R.id.toolbar).navigationIcon = homeAsUpIndicator
            findViewById<Toolbar>(R.id.toolbar_list_grid).navigationIcon = homeAsUpIndicator

            findViewById<RecyclerView>(R.id.recycler_view_album_list).setBackgroundColor(
                primaryLight
            )
            findViewById<RecyclerView>(R.id.recycler_view_photo_list).setBackgroundColor(
                primaryLight
            )
            findViewById<RecyclerView>(R.id.recycler_view_list_grid).setBackgroundColor(
                primaryLight
            )
            findViewById<AppCompatImageView>(R.id.image_view_list_to_grid_check).setColorFilter(
                white, PorterDuff.Mode.SRC_IN
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = primaryDark
                window.navigationBarColor = primaryDark
            }

            window.decorView.setBackgroundColor(primaryDark)
            findViewById<ConstraintLayout>(R.id.layout_bottom).background =
                ContextCompat.getDrawable(applicationContext, R.drawable.photo_picker_drawable_top_dark)
            findViewById<AppCompatTextView>(R.id.text_view_item_counts).setTextColor(white)

            findViewById<MaterialButton>(R.id.button_done).setTextColor(white)
            findViewById<MaterialButton>(R.id.button_clear_all).setTextColor(white)

            findViewById<View>(R.id.divider).setBackgroundColor(white)
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).setBackgroundColor(
                white
            )
            findViewById<AppCompatImageView>(R.id.image_view_expand_to_grids).setColorFilter(
                primaryLight,
                PorterDuff.Mode.SRC_IN
            )
        }
        // A supplied accent color overrides only the Done text; it is applied last, so it wins
        // over either theme.
        if (accentColor != 0) {
            findViewById<MaterialButton>(R.id.button_done).setTextColor(accentColor)
        }
    }

    /**
     * Loads the album list in the background while the loading overlay is shown.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadAlbumsTask :
        AsyncTask<Void, Void, ArrayList<ImageItem>>() {

        override fun onPreExecute() {
            super.onPreExecute()
            findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void): ArrayList<ImageItem> {
            val images: ArrayList<ImageItem> = ArrayList()


            val folderDevices: ArrayList<String> = ArrayList()

            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN
            )

            val imageTypes = arrayOf("image/jpeg", "image/png", "image/jpg")

            // Rows come newest first by DATE_TAKEN, and only the JPEG and PNG MIME types are
            // queried.
            val orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC"

            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                imageTypes,
                orderBy
            )

            if (cursor != null) {
                // Each file path is read from the DATA column, and rows whose file no longer
                // exists are skipped.
                val columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                while (cursor.moveToNext()) {

                    val pathFile = cursor.getString(columnDataIndex)

                    val file = File(pathFile)

                    // one entry per folder, represented by its first image
                    if (file.exists() && !PhotoUtils.isInList(file.parent, folderDevices) && PhotoUtils.isImageFile(file)) {
                        // Because rows arrive newest first, the image kept for each folder is its
                        // most recent one by date taken; later rows from a known folder fail the
                        // isInList check.
                        folderDevices.add(file.parent)
                        images.add(
                            ImageItem(
                                file.parentFile.name,
                                pathFile,
                                file.parent
                            )
                        )
                    }

                }

                cursor.close()
            }

            return images
        }

        override fun onPostExecute(result: ArrayList<ImageItem>) {
            // Waits 200 ms on a main-thread Handler, then fills the albums, hides the overlay and,
            // when more than one image may be picked, slides in the bottom bar.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    albumAdapter!!.setAlbums(result)
                    findViewById<FrameLayout>(R.id.loading_frame_layout).visibility = View.GONE
                    if (maxImageCount > 1) {
                        showBottomBar()
                    }

                }
            }, 200)
        }
    }

    /**
     * Loads every existing JPEG or PNG image, newest by DATE_TAKEN first, for the recent entry;
     * unlike LoadAlbumsTask, it keeps every image rather than one per folder.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadPhotosTask :
        AsyncTask<Void, Void, ArrayList<ImageItem>>() {

        override fun doInBackground(vararg params: Void): ArrayList<ImageItem> {

            val imageList = ArrayList<ImageItem>()

            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN
            )

            val imageTypes = arrayOf("image/jpeg", "image/png", "image/jpg")

            val orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC"

            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                imageTypes,
                orderBy
            )

            if (cursor != null) {
                val columnDataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                while (cursor.moveToNext()) {

                    val pathFile = cursor.getString(columnDataIndex)

                    val file = File(pathFile)

                    // Rows whose file has been removed from storage are skipped.
                    if (file.exists()) {

                        imageList.add(
                            ImageItem(
                                file.parentFile.name,
                                pathFile,
                                file.parent
                            )
                        )

                    }

                }

                cursor.close()
            }

            return imageList
        }

        /**
         * Replaces the photo grid's contents with the loaded list.
         */
        override fun onPostExecute(result: ArrayList<ImageItem>) {
            photoAdapter!!.setPhotos(result)
        }
    }

    /**
     * Lists only the direct children of one folder and keeps the files PhotoUtils.isImageFile
     * accepts; subfolders are not entered. The list is kept in a field and handed to the photo
     * grid in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    inner class ScanFolderTask : AsyncTask<String, Void, String>() {
        private var imageList: ArrayList<ImageItem> = ArrayList()

        override fun doInBackground(vararg params: String): String {
            val tmp = params[0]
            val root = File(tmp)

            if (root.isDirectory) {
                val files = root.listFiles()

                files.forEach { sdFile ->

                    if (sdFile.exists()) {

                        if (!sdFile.isDirectory) {

                            if (PhotoUtils.isImageFile(
                                    sdFile
                                )
                            ) {
                                // The folder field holds the file's own path, so
                                // ModifiedTimeComparator orders by each file's own last-modified
                                // time, newest first.
                                imageList.add(
                                    ImageItem(
                                        sdFile.name,
                                        sdFile.absolutePath,
                                        sdFile.absolutePath
                                    )
                                )
                            }
                        }
                    }
                }

                if (imageList.size > 0) {
                    try {
                        // If the sort fails, the files stay in listing order and the list is still
                        // shown.
                        imageList.sortWith(ModifiedTimeComparator)
                    } catch (e: Exception) {
                    }
                }
            }

            return ""
        }

        override fun onPostExecute(result: String) {
            photoAdapter!!.setPhotos(imageList)
        }
    }

}
