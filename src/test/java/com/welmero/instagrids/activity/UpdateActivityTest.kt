package com.welmero.instagrids.activity

import android.view.View
import com.google.android.material.button.MaterialButton
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.app.ApplicationClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import utils.PurchaseUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationClass::class)
class UpdateActivityTest {
    /** The offer shows; buying through the (unpaid) store stand-in grants nothing, and restore finds nothing. */
    @Test
    fun showsTheUnlockAllOfferAndStaysUnpaid() {
        val activity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        Screen.settle()
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Unlock everything", "Restore purchase")))

        // the button shows the price the store stand-in lists for unlock-all
        val purchase = activity.findViewById<MaterialButton>(R.id.buttonPurchase)
        val price = purchase.text.toString()
        assertTrue(price, price.contains("$"))
        purchase.performClick()
        Screen.settle()
        assertEquals(price, purchase.text.toString())
        assertEquals(View.VISIBLE, purchase.visibility)
        assertTrue(!PurchaseUtils.isPurchased(activity, "sku_unlock_all_stickers"))

        activity.findViewById<View>(R.id.buttonRestore).performClick()
        Screen.settle()
        assertEquals("No active purchase found.", ShadowToast.getTextOfLatestToast())
    }

    /** Once unlock-all is owned (set here by the test), the offer hides its purchase button. */
    @Test
    fun hidesThePurchaseButtonWhenUnlockAllIsOwned() {
        PurchaseUtils.setUnlocked(RuntimeEnvironment.getApplication(), "sku_unlock_all_stickers")
        val activity = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.buttonPurchase).visibility)
    }
}
