/*
 * Robolectric tests of the settings screen, the feedback form, the policy web page and the upgrade
 * screen. Preference rows are clicked by calling the fragment's onPreferenceTreeClick with the
 * preference found by key, and each activity this starts is read back from the shadow. Purchase
 * state is read and set through PurchaseUtils; some tests set it before building a screen to check
 * what an owner sees. Connectivity is switched off through the ConnectivityManager shadow to test
 * the offline policy page, and the upgrade test settles for long stretches so the restore dialog
 * and product lookup can finish.
 */
package com.welmero.instagrids.setting

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.upgrade.UpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.PurchaseUtils

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * setup drives create, start and resume; the callers still settle before reading rows.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * The cast fails with ClassCastException if a different fragment sits in R.id.settings.
     */
    private fun fragment(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    private fun click(activity: SettingsActivity, key: String) {
        val f = fragment(activity)
        // The !! fails the test if no row has that key, for example a row removed for owners.
        f.onPreferenceTreeClick(f.findPreference<Preference>(key)!!)
        Screen.settle()
    }

    @Test
    fun settingsRowsOpenFeedbackUpgradeAndToggleTheLayout() {
        val activity = settings()
        Screen.settle()
        val texts = Screen.texts(activity)
        // The collected texts are the failure message, so a missing title shows what was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Upgrade to Pro", "Restore purchase", "New Instagram layout", "Instagram settings")))

        click(activity, "feedback")
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        click(activity, "restore")
        val restore = shadowOf(activity).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, restore.component!!.className)
        // Restore reuses UpgradeActivity and is flagged by the boolean extra "is_restore".
        assertTrue(restore.getBooleanExtra("is_restore", false))

        // The layout flag starts false in a fresh app, so one click turning it true shows that the
        // row toggles it.
        assertFalse(PurchaseUtils.getNewInstagramLayout(activity))
        click(activity, "new_instagram_layout")
        assertTrue(PurchaseUtils.getNewInstagramLayout(activity))
    }

    @Test
    fun ownedUnlockHidesThePurchaseRow() {
        // The unlock is set before the activity is built, so the screen sees it from the start.
        PurchaseUtils.setUnlocked(RuntimeEnvironment.getApplication(), "sku_unlock_all_stickers")
        val activity = settings()
        Screen.settle()
        // The purchase row is gone, but the restore row stays.
        assertNull(fragment(activity).findPreference<Preference>("purchase"))
        assertNotNull(fragment(activity).findPreference<Preference>("restore"))
    }

    @Test
    fun feedbackIsSentByMailAndABlankMessageIsRefused() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val input = activity.findViewById<android.widget.EditText>(R.id.messageInput)!!
        val send = activity.findViewById<View>(R.id.sendButton)!!

        // Whitespace alone counts as blank: the user gets a toast and no intent is started.
        input.setText("   ")
        send.performClick()
        assertEquals("Please enter a valid message", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText("  Love the grids \n")
        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        // The message is trimmed, so the leading spaces and the trailing space and newline are
        // dropped. startsWith leaves room for whatever follows the newline.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Love the grids\n"))
    }

    @Test
    fun webPageLoadsThePolicyOnlineAndTheBundledCopyOffline() {
        val online = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        // With the default connectivity, the online policy URL from resources is loaded.
        assertEquals(online.getString(R.string.privacy_policy_web_url),
            shadowOf(online.findViewById<android.webkit.WebView>(R.id.webView)!!).lastLoadedUrl)

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both the default network and the active NetworkInfo are cleared, so either check reports
        // no connection.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        assertEquals("file:///android_asset/privacy-policy.html",
            shadowOf(offline.findViewById<android.webkit.WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    fun upgradeScreenStaysUnpaidAndRestoreFindsNothing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UpgradeActivity::class.java).putExtra("is_restore", true)
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java, intent).setup().get()
        // 1500 ms lets the restore dialog appear; the later 4000 ms lets the restore finish before
        // the purchase check.
        Screen.settle(1500)
        assertEquals("Restore Purchase", org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.textMessage)!!.text.toString())
        Screen.settle(4000)
        assertFalse(PurchaseUtils.isPurchased(activity, "sku_unlock_all_stickers"))
        val buy = activity.findViewById<View>(R.id.buttonBuyAll)!!
        // Restore found nothing, so the buy button stays visible.
        assertEquals(View.VISIBLE, buy.visibility)

        // Clicking buy leaves nothing owned, neither the stickers unlock nor remove_ads.
        buy.performClick()
        Screen.settle(500)
        // The button shows the price of the screen's product (the stickers unlock), not of the last one listed.
        assertEquals("\$4.99", (buy as android.widget.TextView).text.toString())
        assertFalse(PurchaseUtils.isPurchased(activity, "sku_unlock_all_stickers"))
        assertFalse(PurchaseUtils.isPurchased(activity, "remove_ads"))
    }

    @Test
    fun upgradeScreenHidesTheBuyButtonWhenTheUnlockIsOwned() {
        PurchaseUtils.setUnlocked(RuntimeEnvironment.getApplication(), "sku_unlock_all_stickers")
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        // An owned unlock makes the button INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.buttonBuyAll)!!.visibility)
    }
}
