package base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmero.instagrids.R
import databinding.DialogProgressBinding
import loading.ToolbarController
import utils.PurchaseUtils

/**
 * The one base screen of the View-based grid app (the `base.`, `k8.`, `s7.`, `common.` and
 * `app.` spellings all mean this class): a progress dialog, the interstitial ad, the photo picker
 * and one back-press hook that subclasses override.
 */
open class BaseActivity : AppCompatActivity() {
    protected var mInterstitialAd: InterstitialAd? = null
    var materialAlertDialog: AlertDialog? = null
        private set
    private var progressBinding: DialogProgressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogBinding = DialogProgressBinding.inflate(layoutInflater)
        progressBinding = dialogBinding
        materialAlertDialog = MaterialAlertDialogBuilder(this, R.style.Theme_GridPost_App_MaterialAlertDialog)
            .setView(dialogBinding.root)
            .create()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitOnBackPressed()
            }
        })
    }

    /** Back press and the toolbar's up button; subclasses decide whether to finish. */
    open fun exitOnBackPressed() {
    }

    fun showProgressDialog(message: String, onDismiss: DialogInterface.OnDismissListener? = null) {
        if (isFinishing) return
        val dialog = materialAlertDialog ?: return
        progressBinding?.textMessage?.text = message
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(onDismiss)
        if (!dialog.isShowing) dialog.show()
    }

    fun showProgress(message: String, onDismiss: DialogInterface.OnDismissListener? = null) = showProgressDialog(message, onDismiss)

    fun hideProgress() = hideProgressDialog()

    fun hideProgressDialog() {
        val dialog = materialAlertDialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    private val loadingController = ToolbarController()

    /** The loading dialog's controller: it hears when the user cancels the dialog. */
    fun toolbarController(): ToolbarController? = loadingController

    /** Shows the loading dialog; the user may cancel it (back or a tap outside). */
    fun showLoading(message: String) {
        showProgressDialog(message) { loadingController.cancelListener?.onDismiss() }
        materialAlertDialog?.setOnCancelListener { loadingController.cancelListener?.onCancel() }
    }

    fun hideLoading() = hideProgressDialog()

    /** The screen's content is up: the interstitial shown when an editor opens is fetched now. */
    fun onContentReady() = initInterstitialAds()

    /** An editor was just opened from this screen: the interstitial shows over the change. */
    fun onEditorOpened() = showInterstitialAd()

    private fun adsRemoved(): Boolean =
        PurchaseUtils.isPurchased(this, "remove_ads") || PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers")

    fun initInterstitialAds() {
        if (adsRemoved()) return
        InterstitialAd.load(this, getString(R.string.g_interstitial_ads_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    fun showInterstitialAd() {
        val ad = mInterstitialAd ?: return
        if (adsRemoved()) return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                mInterstitialAd = null
                initInterstitialAds()
            }
        })
        ad.show(this)
    }

    /** Opens the app's photo picker for up to [count] photos; the result holds "KEY_DATA_RESULT". */
    fun openPhotoPicker(count: Int, launcher: ActivityResultLauncher<Intent>) {
        val bundle = Bundle()
        bundle.putInt("_maximum_photo_count_", count)
        val intent = Intent().setClassName(this, "com.welmero.instagrids.picker.activity.PickPickerActivity")
        intent.putExtra("_photo_bundle_", bundle)
        launcher.launch(intent)
    }

    fun openImagePicker(count: Int, launcher: ActivityResultLauncher<Intent>) = openPhotoPicker(count, launcher)

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }
}
