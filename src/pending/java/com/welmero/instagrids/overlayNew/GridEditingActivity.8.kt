/*
 * An editor screen that reacts to its tab, sticker category, layer, overlay, text alignment and
 * permission listeners by updating views in the shared EditingBinding and the sticker list held by
 * ApplicationClass. Picking a sticker category empties that list, then NetworkApi refills it
 * asynchronously and stickerAdapter is notified. Layer and overlay callbacks lock both the crop
 * image and the overlay view, then unlock at most one of them. layoutColorIndex records which
 * sticker panel is open, and onBackPressed steps it back from sticker to category to base,
 * finishing the activity at base.
 */
package com.welmero.instagrids.overlayNew

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.Layout
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.editor.core.adapter.BackgroundAdapter
import app.editor.core.adapter.ColorAdapter
import app.editor.core.adapter.FilterAdapter
import app.editor.core.adapter.FilterAdapter2
import app.editor.core.adapter.FontAdapter
import app.editor.core.adapter.GridAdapter
import app.editor.core.adapter.StrokeAdapter
import app.editor.core.adapter.TabAdapter
import app.editor.core.databinding.EditingBinding
import app.editor.core.network.ListCallback
import app.editor.core.network.NetworkApi
import app.editor.core.network.model.StickerCategory
import app.editor.core.network.model.StickerItem
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.activity.BaseActivity
import com.welmero.instagrids.utils.ApplicationClass
import com.welmero.instagrids.utils.EditorConstants.EditorTab
import com.welmero.instagrids.utils.EditorConstants.LayoutMode
import com.welmero.instagrids.utils.PurchasePrefs
import com.welmero.instagrids.utils.map
import com.evrolix.mycolorpicker.jaredrummler.ColorPickerViewKt
import com.xiaopo.flying.sticker.i_2
import com.xiaopo.flying.sticker.j_2
import com.xiaopo.flying.sticker.k_2
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.Locale
import kotlin.math.roundToInt

class GridEditingActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, TabAdapter.Listener,
    GridAdapter.Listener, LayerAdapter.Listener, FilterAdapter2.Listener, View.OnClickListener,
    FilterAdapter.Listener, FontAdapter.Listener, ColorAdapter.Listener, StrokeAdapter.Listener,
    BackgroundAdapter.Listener, ColorPickerViewKt.OnColorChangedListener {

    private var gridSpacing: Int = 0
    private var borderWidth: Int = 0
    private var gridRowIndex: Int = 0
    private var columnCount: Int = 3
    private var gridSizes: IntArray? = null
    private var rowCount: Int = 0
    private var cropRatio: Int = 0

    private var currentTab: EditorTab? = null

    /**
     * Holds one of the LayoutMode codes (sticker, category or base); onBackPressed branches on it,
     * and any other value falls through to resetPanelVisibility.
     */
    private var layoutColorIndex: Int = 0

    private var selectedStickerIndex: Int = 0

    /**
     * Read in onPermissionsGranted to choose between opening the photo picker and clicking export
     * again.
     */
    private var hasStoragePermission: Boolean = false

    private var isChanged: Boolean = false

    /**
     * When true, the lock check in onStickerCategorySelected is skipped for every category.
     */
    private var isAllStickersUnlocked: Boolean = false

    private lateinit var gridAdapter: GridAdapter
    private lateinit var tabAdapter: TabAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var fontAdapter: FontAdapter
    private lateinit var colorAdapter: ColorAdapter
    private lateinit var stickerAdapter: BackgroundAdapter
    private lateinit var layerAdapter: LayerAdapter
    private lateinit var networkApi: NetworkApi

    private var client: f.h.c.c? = null

    private var filePath: String? = null

    private val pickImageLauncher: ActivityResultLauncher<Intent>
    private val cropImageLauncher: ActivityResultLauncher<Intent>

    @SuppressLint("SetTextI18n")
    override fun onStickerCategorySelected(category: StickerCategory?, position: Int) {
        // A null category throws here, before any state or view changes.
        category!!
        selectedStickerIndex = position
        selectedStickerName = category.name
        binding.sticker.tvStickerName.setText(selectedStickerName)
        binding.sticker.btnUpgrade.setText("Upgrade to PRO")
        // Example: a category named "Love & Hearts" lowercases to "love & hearts", loses "&" to
        // give "love  hearts", and its two spaces become underscores, so the key is
        // "sku_sticker_love__hearts".
        val skuKey = "sku_sticker_" + selectedStickerName.lowercase(Locale.ENGLISH).replace("&", "").replace(" ", "_")
        var isUpgraded: Boolean = PurchasePrefs.isPurchased(applicationContext, skuKey)
        // The panels are shown only for a category with lock type 1 that is neither covered by the
        // all-stickers unlock nor purchased under this key.
        if (category.getLockType() == 1 && !isAllStickersUnlocked && !isUpgraded) {
            showPanels()
        } else {
            hideBottomPanels()
        }

        // The removal is notified before clear() so the range uses the old size; swapping the two
        // lines would report zero items removed.
        stickerAdapter.notifyItemRangeRemoved(0, applicationClass.stickerList.size)
        applicationClass.stickerList.clear()
        showProgress("Load " + selectedStickerName + " Artwork...")
        // Results arrive later; a null result throws, and handleCropFailure runs after every
        // result, whether or not it is "success", and after a failure.
        networkApi.loadStickers(object : ListCallback {
            override fun onResult(result: String?, total: Int, stickerList: ArrayList<StickerItem>?) {
                if (result!! == "success") {
                    applicationClass.stickerList.addAll(stickerList!!)
                    // Items are inserted from position 0 because the list was emptied before the
                    // request.
                    stickerAdapter.notifyItemRangeInserted(0, applicationClass.stickerList.size)
                }
                handleCropFailure(this@GridEditingActivity)
            }

            override fun onFailure(throwable: Throwable?) {
                throwable!!.printStackTrace()
                handleCropFailure(this@GridEditingActivity)
            }
        }, category.getId())

        slideInView(binding.sticker.layoutSticker)

        // Marks the sticker panel as open, so Back returns to the category list.
        layoutColorIndex = LayoutMode.stickerCode()
    }

    private var selectedStickerName: String = ""

    /**
     * After the overlay is removed, the adapter is reset and refilled from a toList() copy, so it
     * does not share the overlay view's own list.
     */
    override fun onLayerUpdated(overlayIndex: String?) {
        binding.overlayView.removeOverlayBitmap(overlayIndex!!)
        val updatedList = binding.overlayView.getOverlayBitmapList().toList()
        layerAdapter.resetItems(ArrayList())
        layerAdapter.getItems().addAll(updatedList)
        layerAdapter.notifyDataSetChanged()
    }

    override fun onLayerItemChanged(layerIndex: String?, selectedOverlayIndex: Int) {
        // Both views are locked first, and at most one is then unlocked: -1 frees the crop image,
        // any other index frees the overlay view and selects that layer.
        binding.cropView.getCropImageView().setLock(true)
        binding.overlayView.setLock(true)
        if (selectedOverlayIndex == -1) {
            binding.cropView.getCropImageView().setLock(false)
        } else {
            binding.overlayView.setLock(false)
            binding.overlayView.selectOverlay(layerIndex!!)
        }

        animateViewOut(binding.layer.layoutLayer)
    }

    override fun onTabSelected(tab: EditorTab, position: Int) {
        // Posted before the same-tab check, so applyFilterIndex runs on every selection, including
        // a repeat of the current tab.
        binding.tabs.post({
            applyFilterIndex(this@GridEditingActivity, position)
        })

        if (currentTab == tab) {
            return
        }
        // A real tab change locks both views, disables overlay taps and clears overlays before the
        // switch animation.
        currentTab = tab
        binding.overlayView.setLock(true)
        binding.cropView.getCropImageView().setLock(true)
        binding.stickerView.G(null)
        binding.stickerView.H(true)
        binding.overlayView.setTapEnabled(false)
        binding.overlayView.clearOverlays()
        animateTabSwitch()
    }

    override fun onTextAlignmentSelected(alignment: String?, position: Int) {
        binding.textColorPicker.rvColors.t1(position)
        // Alignment is applied only when the sticker view holds at least one sticker and the
        // current one is a j_2.
        if (binding.stickerView.getStickerCount() > 0 && binding.stickerView.getCurrentSticker() is j_2) {
            val textSticker = binding.stickerView.getCurrentSticker() as j_2
            val currentAlignment = textSticker.D()!!
            // The when is exhaustive over the three Layout.Alignment values, so it needs no else
            // branch.
            val currentAlignmentName = when (currentAlignment) {
                Layout.Alignment.ALIGN_NORMAL -> "LEFT"
                Layout.Alignment.ALIGN_OPPOSITE -> "RIGHT"
                Layout.Alignment.ALIGN_CENTER -> "CENTER"
            }

            val text = textSticker.K()
            // The sticker's content is rebuilt through i_2.a, passing both the new alignment
            // through k_2.a and the old alignment name; the new alignment is then stored with Z,
            // and the view is redrawn.
            textSticker.O(i_2.a(
                text, 30f,
                k_2.a(applicationClass, alignment!!),
                currentAlignmentName,
                textSticker.H(),
                textSticker.G()
            ))
            textSticker.Z(alignment)
            binding.stickerView.invalidate()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, deniedPermissions: MutableList<String>) {
        // The settings dialog opens only when at least one denied permission is permanently
        // denied; other denials are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onOverlayImageChanged(overlayIndex: String?, selectedOverlayIndex: Int) {
        binding.opacityPanel.t1(selectedOverlayIndex)
        // Index 0 hides the opacity controls; any other index shows them, and a slider at 0 is
        // raised to 50.
        if (selectedOverlayIndex == 0) {
            binding.seekOpacity.setVisibility(View.INVISIBLE)
            binding.tvOpacity.setVisibility(View.INVISIBLE)
        } else {
            binding.seekOpacity.setVisibility(View.VISIBLE)
            binding.tvOpacity.setVisibility(View.VISIBLE)
            if (binding.seekOpacity.getProgress() == 0) {
                binding.seekOpacity.setProgress(50)
            }
        }

        if (overlayIndex != null) {
            // Names containing "none" clear the overlay at this index; other names are loaded from
            // assets asynchronously.
            if (overlayIndex.contains("none")) {
                binding.overlayView.setOverlayImage(null, selectedOverlayIndex)
            } else {
                ImageLoader.getInstance().loadImage("assets://$overlayIndex", object : SimpleImageLoadingListener() {
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        super.onLoadingComplete(imageUri, view, loadedImage)
                        // Alpha is set from the slider before the bitmap is applied, so the new
                        // overlay appears at the current opacity.
                        binding.overlayView.setOverlayAlpha(
                            binding.seekOpacity.getProgress().map(0.0f, 255.0f).roundToInt()
                        )
                        binding.overlayView.setOverlayImage(loadedImage, selectedOverlayIndex)
                        updateOverlayState(this@GridEditingActivity, true)
                    }
                })
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, grantedPermissions: MutableList<String>) {
        // Reacts only when request 102 granted write storage as its first permission.
        if (grantedPermissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE" && requestCode == 102) {
            if (hasStoragePermission) {
                openPhotoPicker()
            } else {
                binding.ivExport.performClick()
            }
        }
    }

    override fun onBackPressed() {
        // Open panels close first, in order: color picker, text, then layer. Only after that do
        // the sticker codes step back one level.
        when {
            binding.colorPicker.layoutColorPicker.getVisibility() == View.VISIBLE -> animateViewOut(binding.colorPicker.layoutColorPicker)
            binding.text.layoutText.getVisibility() == View.VISIBLE -> binding.text.closeTextPanel.performClick()
            binding.layer.layoutLayer.getVisibility() == View.VISIBLE -> binding.layer.closeLayerPanel.performClick()
            layoutColorIndex == LayoutMode.stickerCode() -> {
                animateViewOut(binding.sticker.layoutSticker)
                slideInView(binding.stickerCategory.layoutStickerCategory)
                layoutColorIndex = LayoutMode.categoryCode()
            }
            layoutColorIndex == LayoutMode.categoryCode() -> {
                animateViewOut(binding.stickerCategory.layoutStickerCategory)
                layoutColorIndex = LayoutMode.baseCode()
            }
            layoutColorIndex == LayoutMode.baseCode() -> {
                // Garbage collection is requested before the activity finishes at the base level.
                System.gc()
                Runtime.getRuntime().gc()
                finish()
            }
            else -> resetPanelVisibility()
        }
    }
    /**
     * Must be assigned before the sticker callbacks run, since they read stickerList through it.
     */
    private lateinit var applicationClass: ApplicationClass

    private lateinit var binding: EditingBinding
}
