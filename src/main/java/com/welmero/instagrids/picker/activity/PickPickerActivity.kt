/*
 * Runs an image picker screen that browses device albums and returns either one image or an
 * ordered list of chosen images to the caller. onCreate reads the start intent in one of two ways.
 * A bundle extra sets the limit, theme and accent for an in-app start. An image get-content or
 * pick request fixes the limit at one and marks the start as external. Once storage permission is
 * granted, AlbumLoader fills the album grid, and each tap goes through onImageSelected into the
 * PreviewLauncher strip. The strip can be reordered by drag or in a grid editor that copies its
 * order back. Images from other apps arrive through pickLauncher into handleImageUri.
 */
package com.welmero.instagrids.picker.activity

import adapter.AlbumAdapter
import adapter.AppChooserAdapter
import adapter.GridPhotoAdapter
import adapter.GridTouchCallback
import adapter.PreviewLauncher
import adapter.PreviewTouchCallback
import android.Manifest
import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmero.instagrids.R
import com.welmero.instagrids.picker.model.MediaStoreImage
import databinding.ActivityPickPickerBinding
import databinding.ViewPickerBottomSheetBinding
import gallery.AlbumLoadCallback
import gallery.AlbumLoader
import gallery.LayoutUtils
import gallery.PickerAppItem
import listener.ImageSelectionListener
import listener.PreviewListener
import java.io.File
import java.io.FileOutputStream
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import utils.AppUtils
import utils.ScreenUtils

class PickPickerActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, ImageSelectionListener, PreviewListener {

    /**
     * Set just before finishing with a result. Loader callbacks read it through isResultSet, so a
     * load that ends after the result was sent no longer changes the progress bar or the album
     * list.
     */
    private var resultSet: Boolean = false
    /**
     * Internal so AppChooserListener can show the progress bar after it launches another app.
     */
    internal lateinit var binding: ActivityPickPickerBinding
    /**
     * Drives drags in the grid editor; it is replaced each time showGridView runs.
     */
    private lateinit var touchHelperListGrid: ItemTouchHelper
    /**
     * Drives drags in the selection strip; onStartDrag forwards drag requests to it.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Holds the chosen images in order. Its item count is checked against maxPhotoCount, and its
     * list becomes the multi-image result.
     */
    private var selectedAdapter: PreviewLauncher? = null
    /**
     * Built from a copy of the selection each time the grid editor opens. exitSelectionMode reads
     * its order back.
     */
    private var gridAdapter: GridPhotoAdapter? = null
    private var photoBundle: Bundle? = null
    /**
     * True when another app started this screen with an image get-content or pick request. In that
     * case a URI picked from another app is returned without making a copy, and the done item is
     * hidden.
     */
    private var fromIntent: Boolean = false
    private var albumAdapter: AlbumAdapter? = null
    /**
     * Kept so either finishing method can cancel a load that is still running.
     */
    private var albumLoader: AlbumLoader? = null
    private var sheetHeight: Int = 0
    /**
     * 0 gives a dark chooser sheet with light items; any other value gives the reverse.
     */
    private var themeMode: Int = 0
    private var lightColor: Int = 0
    private var darkColor: Int = 0
    private var accentColor: Int = 0
    /**
     * Number of entries queryPickerApps places ahead of installed apps. Both the chooser adapter
     * and the insert position of the held-back app use it. With the single gallery entry it is 1.
     */
    private var builtInAppCount: Int = 0
    /**
     * Height of the bottom bar from its first layout. It is used as the starting offset that keeps
     * the bar below view until animateBottomBarIn slides it to 0.
     */
    private var measuredHeight: Int = 0
    /**
     * The field starts at 30. A bundle count or an external start overrides it, and a value of 1
     * turns on single-pick mode, where a tap finishes at once.
     */
    private var maxPhotoCount: Int = 30
    /**
     * Registered as a field so the launcher exists before the activity starts. A result without
     * data, such as one cancelled from the other app, only hides the spinner.
     */
    internal val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            binding.progressBar.visibility = View.GONE
            // When data is present, the spinner is shown again while handleImageUri decodes the
            // image.
            if (result.data != null) {
                binding.progressBar.visibility = View.VISIBLE
                handleImageUri(result.data!!.data)
            }
        }

    /**
     * Null images are ignored. After an add, the strip scrolls to the last item so the new image
     * comes into view.
     */
    private fun addSelectedImage(image: MediaStoreImage?) {
        if (image != null) {
            selectedAdapter?.add(image)
            updateCountLabel()
            binding.recyclerViewSelected.scrollToPosition(binding.recyclerViewSelected.adapter!!.itemCount - 1)
        }
    }

    /**
     * Lets the loader callbacks in loadAlbums tell whether a result has already been sent.
     */
    fun isResultSet(): Boolean {
        return resultSet
    }

    /**
     * Only on tablets, the sheet window is narrowed to 65% of the screen width. For example, 1600
     * px becomes 1040 px. Any exception leaves the default width.
     */
    private fun resizeBottomSheet(dialog: BottomSheetDialog, context: Context) {
        try {
            if (LayoutUtils.isTablet(context)) {
                dialog.window?.let {
                    val layoutParams = it.attributes
                    layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.65f).toInt()
                    it.attributes = layoutParams
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Fades out the grid editor. With applyGridOrder true, the strip is emptied and refilled in
     * the grid's order, and the label is refreshed. Either way the grid's selection is cleared. If
     * selectedAdapter is null, the grid is left as it is.
     */
    private fun exitSelectionMode(applyGridOrder: Boolean) {
        fadeOutView(binding.gridControls.layoutListToGrid)
        selectedAdapter?.let {
            if (applyGridOrder) {
                it.clear()
                gridAdapter?.let { gridAdapter -> it.setItems(gridAdapter.selectedImages()) }
                updateCountLabel()
            }
            gridAdapter?.clearSelection()
        }
    }

    /**
     * Produces one content URI string per image, in list order, for the string-list part of the
     * result.
     */
    private fun toPathStrings(list: ArrayList<MediaStoreImage>): ArrayList<String> {
        val paths: ArrayList<String> = ArrayList()
        for (i in 0 until list.size) {
            paths.add(list[i].contentUri.toString())
        }
        return paths
    }

    /**
     * Each call creates a new loader and stores it in albumLoader so that finishing can cancel it.
     * Every callback checks isResultSet first, because a load may end after the activity has sent
     * its result.
     */
    internal fun loadAlbums() {
        albumLoader = AlbumLoader(applicationContext, object : AlbumLoadCallback {
            override fun onAlbumsLoaded(albums: ArrayList<MediaStoreImage>) {
                if (!isResultSet()) {
                    albumAdapter?.submitList(albums)
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onLoadError(error: Exception) {
                error.printStackTrace()
                if (!isResultSet()) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onLoadStart() {
                if (!isResultSet()) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }).also { it.execute() }
    }

    /**
     * Checks the same permission set that getAlbumsFromStorage requests. That is media images from
     * API 33, read storage from API 29, and both read and write storage below that.
     */
    private fun hasImagePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Null views are skipped. The view stays visible during the fade, and
     * HideAfterAnimationListener makes it invisible at the end.
     */
    private fun fadeOutView(view: View?) {
        if (view == null) return
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_out)
        animation.setAnimationListener(HideAfterAnimationListener(view))
        view.startAnimation(animation)
    }

    /**
     * Builds the chooser list. The built-in gallery entry comes first, followed by every app that
     * answers an image get-content request. This app is skipped, and so is the fallback package
     * when its label equals the string checked below. One named package is held back and inserted
     * at builtInAppCount, so with one built-in entry it sits at index 1.
     */
    private fun queryPickerApps(): ArrayList<PickerAppItem> {
        val appItems = ArrayList<PickerAppItem>()
        val libraryApp = PickerAppItem(
            getString(R.string.picker_gallery),
            getString(R.string.picker_gallery_description),
            null,
            ContextCompat.getDrawable(
                applicationContext, R.drawable.ic_gallery
            )
        )
        appItems.add(libraryApp)
        // Set here because showAppChooser passes builtInAppCount as an argument after the call to
        // this method.
        builtInAppCount = appItems.size
        // Google Photos, when installed, is placed right after the built-in entries
        var googlePhotosItem: PickerAppItem? = null
        // Setting the type below clears the URI given here, and the action is replaced. The query
        // therefore runs with only a get-content action and an image type.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        // From API 33 the flags-object overload is used; earlier levels take the int flags.
        val queryIntentActivities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }
        for (pickerApp in queryIntentActivities) {
            // Excludes this app's own activities, so the app does not list itself.
            if (pickerApp.activityInfo.packageName != packageName) {
                if (pickerApp.activityInfo.packageName == "com.google.android.apps.photos") {
                    googlePhotosItem = PickerAppItem(
                        pickerApp.activityInfo.packageName,
                        pickerApp.activityInfo.loadLabel(packageManager).toString(),
                        ComponentName(
                            pickerApp.activityInfo.packageName,
                            pickerApp.activityInfo.name
                        ),
                        pickerApp.activityInfo.loadIcon(packageManager)
                    )
                } else if (pickerApp.activityInfo.packageName != "com.android.fallback"
                    || pickerApp.activityInfo.loadLabel(
                        packageManager
                    ).toString() != "Unsupported action"
                ) {
                    val appItem = PickerAppItem(
                        pickerApp.activityInfo.packageName,
                        pickerApp.activityInfo.loadLabel(packageManager).toString(),
                        ComponentName(
                            pickerApp.activityInfo.packageName,
                            pickerApp.activityInfo.name
                        ),
                        pickerApp.activityInfo.loadIcon(packageManager)
                    )
                    appItems.add(appItem)
                }
            }
        }
        // Inserted after the loop, so its position does not depend on the order of the query
        // results.
        googlePhotosItem?.let { appItems.add(builtInAppCount, it) }
        return appItems
    }

    /**
     * Opens the grid editor on a copy of the selection. Drags in the grid leave the strip
     * unchanged until exitSelectionMode(true) copies the order back. A new adapter and touch
     * helper are created on every call, and the removal callback does nothing here.
     */
    private fun showGridView() {
        fadeInView(binding.gridControls.layoutListToGrid)
        selectedAdapter?.let {
            val gridPhotoAdapter: GridPhotoAdapter =
                GridPhotoAdapter(applicationContext, ArrayList(it.selectedImages()),
                object : PreviewListener {
                    override fun onImageRemoved(imageModel: MediaStoreImage) {
                    }
                    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                        touchHelperListGrid.startDrag(viewHolder)
                    }
                })
            gridAdapter = gridPhotoAdapter
            binding.gridControls.recyclerViewGrid.layoutManager = GridLayoutManager(
                applicationContext,
                LayoutUtils.spanCount()
            )
            // Must be assigned before any drag starts, because the adapter's drag callback calls
            // startDrag on it.
            touchHelperListGrid = ItemTouchHelper(GridTouchCallback(gridPhotoAdapter))
            touchHelperListGrid.attachToRecyclerView(binding.gridControls.recyclerViewGrid)
            binding.gridControls.recyclerViewGrid.adapter = gridPhotoAdapter
        }
    }

    /**
     * Gives the sheet the theme's background and passes the opposite color to the adapter for its
     * items. Theme 0 gives a dark sheet with light items. The sheet is resized after it is shown.
     */
    private fun showAppChooser() {
        val sheetBinding = ViewPickerBottomSheetBinding.inflate(layoutInflater)
        sheetBinding.root.setBackgroundColor(if (themeMode == 0) darkColor else lightColor)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(sheetBinding.root)
        val appChooserAdapter = AppChooserAdapter(
            applicationContext,
            queryPickerApps(),
            builtInAppCount,
            if (themeMode == 0) lightColor else darkColor,
            AppChooserListener(bottomSheetDialog, this)
        )
        sheetBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        sheetBinding.recyclerView.adapter = appChooserAdapter
        bottomSheetDialog.show()
        resizeBottomSheet(bottomSheetDialog, applicationContext)
    }

    /**
     * Asks the media scanner to index the new file so that media queries include it. Neither a
     * MIME type nor a completion callback is given.
     */
    private fun scanMediaFile(path: String) {
        MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
    }

    /**
     * Marks the result as set and cancels any running album load. It then returns one parcelable
     * image under KEY_DATA_RESULT and closes the screen.
     */
    private fun finishWithImage(image: MediaStoreImage) {
        resultSet = true
        albumLoader?.cancel(true)
        val intent = Intent()
        intent.putExtra("KEY_DATA_RESULT", image)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the URI strings under KEY_DATA_RESULT and the image objects under KEY_LIST_RESULT,
     * both in selection order. In finishWithImage the same key holds a single parcelable, so its
     * type depends on which method finished the screen.
     */
    private fun finishWithImages(
        paths: ArrayList<String>,
        images: ArrayList<MediaStoreImage>
    ) {
        resultSet = true
        albumLoader?.cancel(true)
        val intent = Intent()
        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths)
        intent.putParcelableArrayListExtra("KEY_LIST_RESULT", images)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Slides the bar from its hidden offset to 0 over 600 ms. End, cancel and repeat all keep the
     * bar visible and the grid toggle gone.
     */
    private fun animateBottomBarIn() {
        binding.layoutBottom.visibility = View.VISIBLE
        binding.layoutBottom.animate().translationY(0f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.layoutBottom.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.buttonGridToggle.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.buttonGridToggle.visibility = View.GONE
                }

                override fun onAnimationRepeat(animator: Animator) {
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.buttonGridToggle.visibility = View.GONE
                }
            }).setDuration(600).start()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * For an external start, the URI is returned as given, with a MIME type guessed from its
     * extension. Otherwise Glide decodes it at full size, a JPEG copy is saved to Pictures, and
     * that file's URI is returned. A failed decode, a failed save or a null URI shows an error
     * toast.
     */
    private fun handleImageUri(uri: Uri?) {
        if (fromIntent) {
            finishWithImage(MediaStoreImage(0, uri, getMimeType(uri.toString())))
            return
        }
        if (uri != null) {
            Glide.with(applicationContext).asBitmap()
                .load(uri)
                .into(object : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.progressBar.visibility = View.GONE
                        // The copy is an ARGB_8888 bitmap that saveBitmapToFile recycles after
                        // writing. The bitmap that Glide delivered is not recycled by this code.
                        val savedPath = saveBitmapToFile(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                        if (savedPath != null) {
                            finishWithImage(
                                MediaStoreImage(
                                    0, Uri.fromFile(File(savedPath)),
                                    getMimeType(savedPath)
                                )
                            )
                        } else {
                            showToast(this@PickPickerActivity.getString(R.string.error_load_image))
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.progressBar.visibility = View.GONE
                        showToast(this@PickPickerActivity.getString(R.string.error_load_image))
                    }

                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
        } else {
            binding.progressBar.visibility = View.GONE
            showToast(getString(R.string.error_load_image))
        }
    }

    /**
     * The view is made visible before the fade starts so the animation is drawn. The listener sets
     * it visible again when the fade ends.
     */
    private fun fadeInView(view: View) {
        view.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        animation.setAnimationListener(ShowAfterAnimationListener(view))
        view.startAnimation(animation)
    }

    /**
     * Fills the format's two slots with the strip's count and the limit, in that order; for
     * example 3 and 30. Nothing is updated while selectedAdapter is null.
     */
    private fun updateCountLabel() {
        selectedAdapter?.let {
            binding.textCount.text = String.format(
                resources.getString(R.string.selected_count_format),
                it.itemCount,
                maxPhotoCount
            )
        }
    }

    /**
     * Derives the type from the extension in the string alone. For example, a path ending in .jpeg
     * gives image/jpeg, while a string with no extension gives null.
     */
    fun getMimeType(
        url: String?,
        ): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else {
            null
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the public Pictures folder, using a name built
     * from the current time. On success it recycles the bitmap, starts a media scan and returns
     * the absolute path. On any write failure the partial file is deleted and null is returned,
     * and a null bitmap also gives null.
     */
    fun saveBitmapToFile(
        bitmap: Bitmap?,
    ): String? {
        if (bitmap == null) return null
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(dir, "Image_" + System.currentTimeMillis() + ".jpeg")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            bitmap.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
            return null
        }
        scanMediaFile(file.absolutePath)
        return file.absolutePath
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    /**
     * With a limit of 1, a non-null tap finishes at once. Otherwise an image is added only while
     * the strip holds fewer than maxPhotoCount images. For example, with a limit of 30, the 31st
     * tap shows the limit toast.
     */
    override fun onImageSelected(image: MediaStoreImage?) {
        if (image != null && maxPhotoCount == 1) {
            finishWithImage(image)
            return
        }
        selectedAdapter?.let {
            if (it.itemCount < maxPhotoCount) {
                addSelectedImage(image)
            }  else {
                Toast.makeText(this, "Limit ${maxPhotoCount} images", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial leads to the system settings dialog. Any denial hides the
        // spinner.
        binding.progressBar.visibility = View.GONE
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Called when an image is removed from the strip; here only the label is refreshed.
     */
    override fun onImageRemoved(imageModel: MediaStoreImage) {
        updateCountLabel()
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Not utilized
    }

    /**
     * Drag requests from the selection strip are sent to touchHelper, which onCreate attaches to
     * that strip.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * Lets content draw edge to edge. The top inset pads the app bar. The bottom inset pads the
     * album list with an extra 78 dp, pads the bottom bar, and sets the floating pick button's
     * margin with an extra 16 dp.
     */
    private fun adjustInset() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.setPadding(
                binding.appBarLayout.paddingLeft,
                systemBars.top,
                binding.appBarLayout.paddingRight,
                binding.appBarLayout.paddingBottom
            )
            binding.recyclerViewPhotoList.setPadding(
                binding.recyclerViewPhotoList.paddingLeft,
                binding.recyclerViewPhotoList.paddingTop,
                binding.recyclerViewPhotoList.paddingRight,
                systemBars.bottom + AppUtils.dpToPx(78)
            )
            binding.layoutBottom.setPadding(
                binding.layoutBottom.paddingLeft,
                binding.layoutBottom.paddingTop,
                binding.layoutBottom.paddingRight,
                systemBars.bottom
            )

            val layoutParams = binding.imageViewPickImageFromOther.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = systemBars.bottom + AppUtils.dpToPx(16)
            binding.imageViewPickImageFromOther.layoutParams = layoutParams

            // Consuming the insets here keeps child views from applying them a second time.
            WindowInsetsCompat.CONSUMED
        }

        window?.navigationBarColor = ScreenUtils.getNavigationBarColor(this)
    }

    /**
     * With permission, it loads the albums and, in multi-pick mode, slides in the bottom bar.
     * Otherwise it requests the permission set for the current API level under code 1002. The
     * annotation makes EasyPermissions run this method again once every requested permission is
     * granted.
     */
    @AfterPermissionGranted(1002)
    private fun getAlbumsFromStorage() {
        if (hasImagePermission()) run {
            loadAlbums()
            if (maxPhotoCount > 1) {
                animateBottomBarIn()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), 1002, Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), 1002, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), 1002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so the layout draws under the system bars; adjustInset then supplies
        // the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        if (intent == null) {
            finish()
        }

        // No action or no type means an in-app start. Settings come from the bundle extra, and a
        // missing bundle finishes the screen.
        if (intent.action == null || intent.type == null) {
            fromIntent = false
            photoBundle = intent.getBundleExtra("_photo_bundle_")
            if (photoBundle != null) {
                // A bundle without the count key gives 10, not the field's starting value of 30.
                maxPhotoCount = photoBundle!!.getInt("_maximum_photo_count_", 10)
                if (photoBundle!!.containsKey("_theme_")) {
                    themeMode = photoBundle!!.getInt("_theme_", 0)
                } else {
                    // With no explicit theme, night mode decides: night off gives 0, and night on
                    // or undefined gives 1.
                    val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    if (nightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
                        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                            themeMode = 0
                        } else if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                            themeMode = 1
                        }
                    } else {
                        themeMode = 1
                    }
                }
                if (photoBundle!!.containsKey("_accent_color_")) {
                    accentColor =
                        photoBundle!!.getInt("_accent_color_", ContextCompat.getColor(applicationContext, R.color.picker_accent))
                }
            } else {
                finish()
            }
        } else if (intent.type == "image/*") {
            maxPhotoCount = 1
            fromIntent = true
            if (intent.action != Intent.ACTION_GET_CONTENT && intent.action != Intent.ACTION_PICK) {
                    finish()
            }
        } else {
            finish()
        }

        binding = ActivityPickPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adjustInset()

        lightColor = ContextCompat.getColor(applicationContext, R.color.picker_light)
        darkColor = ContextCompat.getColor(applicationContext, R.color.picker_dark)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Single-pick mode hides the bottom bar and the grid toggle. The button for picking from
        // other apps appears only for in-app starts.
        if (maxPhotoCount == 1) {
            binding.layoutBottom.visibility = View.GONE
            binding.buttonGridToggle.visibility = View.GONE
            if (!fromIntent) {
                binding.imageViewPickImageFromOther.visibility = View.VISIBLE
            }
        } else {
            binding.buttonGridToggle.visibility = View.GONE
            binding.layoutBottom.visibility = View.INVISIBLE
            // The bar stays invisible until its first layout measures it. It is then moved down by
            // its own height so animateBottomBarIn can slide it up.
            binding.layoutBottom.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself, so the offset is set only once, from the
                        // first layout.
                        binding.layoutBottom.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        measuredHeight = binding.layoutBottom.measuredHeight
                        binding.layoutBottom.translationY = measuredHeight.toFloat()
                    }
                })
            binding.imageViewPickImageFromOther.visibility = View.GONE
        }
        binding.imageViewPickImageFromOther.setOnClickListener { showAppChooser() }
        binding.gridControls.layoutListToGrid.visibility = View.INVISIBLE
        sheetHeight = (((resources.displayMetrics.heightPixels / 100.0f * 25.0f).toInt() / 100) * 80 / 100) * 25
        supportActionBar?.setTitle(R.string.title_pick_photos)
        // Returns the strip's current order as the result, then empties the strip.
        binding.buttonSubmit.setOnClickListener {
            selectedAdapter?.let {
                finishWithImages(toPathStrings(it.selectedImages()), it.selectedImages())
                it.clear()
            }
        }
        binding.buttonGridToggle.setOnClickListener { showGridView() }

        // Leaving through navigation discards the grid's reordering; the grid-mode button keeps
        // it.
        binding.gridControls.toolbarGrid.setNavigationOnClickListener {
            exitSelectionMode(false)
        }

        binding.gridControls.buttonGridMode.setOnClickListener { exitSelectionMode(true) }
        binding.recyclerViewPhotoList.layoutManager = GridLayoutManager(
            applicationContext,
            LayoutUtils.spanCount()
        )
        albumAdapter = AlbumAdapter(applicationContext, this)
        binding.recyclerViewPhotoList.adapter = albumAdapter
        selectedAdapter = PreviewLauncher(applicationContext, this)
        binding.recyclerViewSelected.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.HORIZONTAL, false
        )
        // selectedAdapter was assigned just above, so the non-null assertion holds here.
        touchHelper = ItemTouchHelper(PreviewTouchCallback(selectedAdapter!!))
        touchHelper.attachToRecyclerView(binding.recyclerViewSelected)
        binding.recyclerViewSelected.adapter = selectedAdapter
        // Asks for confirmation before clearing, and only when the strip is not empty.
        binding.buttonClear.setOnClickListener {
            selectedAdapter?.let { adapter ->
                if (adapter.itemCount > 0) {
                    MaterialAlertDialogBuilder(this@PickPickerActivity, R.style.PickerDialogTheme)
                        .setTitle(getString(R.string.clear_all_title))
                        .setMessage(getString(R.string.clear_all_message))
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            adapter.clear()
                            updateCountLabel()
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
        // The spinner stays visible until a loader callback or a permission denial hides it.
        binding.progressBar.visibility = View.VISIBLE
        getAlbumsFromStorage()
        updateCountLabel()
    }

    /**
     * The done item is hidden for external starts and whenever the limit is 1. In both cases a
     * single tap finishes the screen through onImageSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.picker_menu, menu)
        val doneItem = menu.findItem(R.id.action_done)
        if (doneItem != null) {
            if (fromIntent) {
                doneItem.isVisible = false
            }
            val icon = doneItem.icon
            icon?.mutate()
            if (maxPhotoCount == 1) {
                doneItem.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done reuses the submit button's click handler. Home sets a cancelled result before going
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            binding.buttonSubmit.performClick()
        } else if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwarding the result to EasyPermissions lets it call onPermissionsGranted or
     * onPermissionsDenied and rerun the method annotated with code 1002.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
