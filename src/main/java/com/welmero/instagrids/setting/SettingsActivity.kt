/*
 * Runs the settings screen. The activity installs SettingsFragment on first creation and shows a
 * banner ad only when neither the remove_ads nor the sku_unlock_all_stickers purchase is recorded.
 * The fragment loads root_preferences, hides the purchase row once everything is unlocked, and
 * sends taps to the upgrade, store, privacy, feedback and rating flows. A companion flag shared by
 * every instance decides whether leaving reports RESULT_OK or RESULT_CANCELED: the purchase
 * launcher sets it and a fresh onCreate clears it. Back presses and the up arrow both leave
 * through exitOnBackPressed.
 */
package com.welmero.instagrids.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.welmero.instagrids.R
import com.welmero.instagrids.upgrade.UpgradeActivity
import databinding.ActivitySettingsBinding
import utils.AppUtils
import utils.PurchaseUtils
import utils.RateUtils

class SettingsActivity : AppCompatActivity() {
    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }
    /**
     * Both flags are read from PurchaseUtils in onCreate and only decide whether the banner is
     * built.
     */
    private var hasRemoveAds = false
    private var hasUnlockAll = false

    companion object {
        // Whether exitOnBackPressed finishes with RESULT_OK
        private var resultOk = false
        /**
         * The value lives in the companion, so it is shared by every instance and outlives a
         * single activity.
         */
        fun setResultOk(value: Boolean) {
            resultOk = value
        }
    }

    /**
     * The view is added to layoutAd only after an ad loads, so a failed request leaves the layout
     * untouched.
     */
    private fun initBannerAd() {
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = getString(R.string.g_banner_ads_id)
        adView.loadAd(AdRequest.Builder().build())

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // onAdLoaded may run more than once, and Android rejects adding a view that
                // already has a parent.
                if (adView.parent == null)
                    binding.layoutAd.addView(adView)
                binding.layoutAd.visibility = View.VISIBLE
                runOnUiThread {
                    // Sets 58 dp of bottom padding, converted to pixels, and keeps the other three
                    // paddings as they were.
                    binding.settings.setPadding(binding.settings.paddingLeft, binding.settings.paddingTop, binding.settings.paddingRight, AppUtils.dpToPx(58))
                }
            }
        }
    }

    /**
     * The flag is read at exit time, so a purchase flow finished during this visit makes the
     * result RESULT_OK.
     */
    fun exitOnBackPressed() {
        setResult(if (resultOk) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On a restore the fragment manager re-creates the fragment and the flag keeps its value.
        // Only a fresh start clears the flag and adds a new fragment.
        if (savedInstanceState == null) {
            resultOk = false
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.settings,
                    SettingsFragment()
                )
                .commit()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        hasRemoveAds = PurchaseUtils.isPurchased(this, "remove_ads")
        hasUnlockAll = PurchaseUtils.isPurchased(this, "sku_unlock_all_stickers")

        if (!hasRemoveAds && !hasUnlockAll)
            initBannerAd()

        // Because this callback is tied to the activity's lifecycle, system back sets the result
        // before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitOnBackPressed()
            }
        })
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Registered at construction, as activity-result launchers must be. The callback runs on
         * every return from UpgradeActivity, for both restore and purchase. It sets the flag true
         * whatever the result code, and drops the purchase row if unlock-all is now recorded.
         */
        private val purchaseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val activity = this.activity as AppCompatActivity
            if (PurchaseUtils.isPurchased(activity, "sku_unlock_all_stickers")) {
                val purchaseCategory = findPreference<PreferenceCategory>("purchase_category")
                val purchasePref = findPreference<Preference>("purchase")
                if (purchasePref != null && purchaseCategory != null)
                    purchaseCategory.removePreference(purchasePref)
            }
            setResultOk(true)
        }

        private val rateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            Toast.makeText(activity, R.string.str_feedback_response, Toast.LENGTH_SHORT).show()
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            val activity = this.activity as AppCompatActivity
            // This is the same removal as in purchaseLauncher. If either key is missing from the
            // XML, the screen is left unchanged.
            if (PurchaseUtils.isPurchased(activity, "sku_unlock_all_stickers")) {
                val purchaseCategory = findPreference<PreferenceCategory>("purchase_category")
                val purchasePref = findPreference<Preference>("purchase")
                if (purchasePref != null && purchaseCategory != null) {
                    purchaseCategory.removePreference(purchasePref)
                }
            }
            val newLayoutPref = findPreference<SwitchPreferenceCompat>("new_instagram_layout")
            if (newLayoutPref != null) {
                // The switch state is taken from PurchaseUtils, not from the preference's stored
                // value, and the icon is chosen to match it.
                newLayoutPref.isChecked = PurchaseUtils.getNewInstagramLayout(
                    this.activity as AppCompatActivity
                )
                newLayoutPref.icon = ContextCompat.getDrawable(
                    requireContext(),
                    if (newLayoutPref.isChecked)
                        R.drawable.svg_grid_3_3_new
                    else
                        R.drawable.svg_grid_3_3
                )
                // Returning true accepts the change. The listener only swaps the icon, treating a
                // non-Boolean value as false. The saved setting itself is flipped in
                // onPreferenceTreeClick.
                newLayoutPref.setOnPreferenceChangeListener { preference, newValue ->
                    if (preference is SwitchPreferenceCompat) {
                        val newLayout = newValue as? Boolean ?: false
                        newLayoutPref.icon = ContextCompat.getDrawable(
                            requireContext(),
                            if (newLayout)
                                R.drawable.svg_grid_3_3_new
                            else
                                R.drawable.svg_grid_3_3
                        )
                    }
                    true
                }
            }
        }

        /**
         * Unknown keys do nothing here, and super's result is returned for every key.
         */
        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            when (preference.key) {
                "restore" -> {
                    val intent = Intent(activity, UpgradeActivity::class.java)
                    intent.putExtra("is_restore", true)
                    purchaseLauncher.launch(intent)
                }
                "purchase" -> {
                    val intent = Intent(activity, UpgradeActivity::class.java)
                    intent.putExtra("is_restore", false)
                    purchaseLauncher.launch(intent)
                }
                "more_app" -> AppUtils.openMoreApps(activity as AppCompatActivity)
                "privacy" -> {
                    if (AppUtils.isNetworkAvailable(activity as AppCompatActivity)) {
                        CustomTabsIntent.Builder().build().launchUrl(
                            activity as AppCompatActivity,
                            Uri.parse(resources.getString(R.string.privacy_policy_web_url))
                        )
                    } else {
                        Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
                    }
                }
                "setting_instagram" -> AppUtils.openInstagramSettings(activity as AppCompatActivity)
                "new_instagram_layout" -> {
                    // The current value is read and its inverse written, independent of the
                    // switch's newValue.
                    PurchaseUtils.setNewInstagramLayout(
                        activity as AppCompatActivity,
                        !PurchaseUtils.getNewInstagramLayout(activity as AppCompatActivity)
                    )
                }
                "feedback" -> startActivity(
                    Intent(activity, FeedbackActivity::class.java)
                )
                "rate_us" -> {
                    // When the launched activity returns, rateLauncher's callback shows the
                    // feedback toast.
                    RateUtils.requestReview(
                        activity as AppCompatActivity,
                        1,
                        rateLauncher
                    )
                }
            }
            return super.onPreferenceTreeClick(preference)
        }
    }

    /**
     * True is returned for every item, so no menu selection reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            exitOnBackPressed()
        }
        return true
    }
}
