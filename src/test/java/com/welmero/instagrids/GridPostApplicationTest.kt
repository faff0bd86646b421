package com.welmero.instagrids

import android.content.Context
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BillingHolder
import unnamed.BillingState
import unnamed.ConfigHolder
import unnamed.FileFilter
import unnamed.MobileAdsInitializer
import unnamed.ObjectRemover
import unnamed.RemoteModelSource
import unnamed.UiGlobals

@RunWith(RobolectricTestRunner::class)
class GridPostApplicationTest {
    @Test
    fun startSetsUpBillingUnpaidAndTheConfig() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GridPostApplication)

        val billing = BillingHolder.billingManager!!
        assertTrue(Dialogs.await { billing.billingState.value == BillingState.Ready && billing.products.value.isNotEmpty() })
        assertFalse(billing.isPurchased.value)
        // Every product is queried under the first config's type ("subs"), so the two plans come back.
        assertEquals(listOf("sku_monthly", "sku_yearly"), billing.products.value.map { it.productId })
        assertTrue(billing.products.value.all { it.productType == BillingClient.ProductType.SUBS })

        assertEquals("GridPost", ConfigHolder.config.androidAppId)
        val config = UiGlobals.config!!
        // fonts.json: only entries with an Android file are kept; a blank iOS id becomes null.
        assertEquals(listOf("Roboto", "Proxima Soft"), config.fonts.map { it.title })
        assertNull(config.fonts[1].iosId)
        // Blank ad unit ids become null; placeholders stay.
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", config.adMob.unitIdFirst)
        assertNull(config.adMob.unitIdSecond)
        assertTrue(config.adMob.testDevices.isEmpty())
        // Not installed by Play: the eraser model comes from the server.
        assertTrue(config.modelSource is RemoteModelSource)
        // The eraser's errors go to the crash reporter.
        assertTrue(ObjectRemover.errorHandler is FileFilter)
        assertFalse(UiGlobals.host!!.state.value as Boolean)
        // Unpaid, but the consent stand-in never allows ads: the ads SDK is not started.
        assertFalse(MobileAdsInitializer.initStarted.get())
    }

    @Test
    fun oldPremiumFlagIsCarriedOverOnce() {
        val app = RuntimeEnvironment.getApplication() as GridPostApplication
        // Let the billing client (one per process) finish connecting before the start runs again.
        Dialogs.await { BillingHolder.billingManager!!.billingState.value == BillingState.Ready }
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("is_pro", true).commit()
        val prefs = app.getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE)
        prefs.edit().remove("is_pro").commit()
        app.onCreate()
        assertTrue(prefs.getBoolean("is_pro", false))

        // An entry already in the new store is left as it is.
        prefs.edit().putBoolean("is_pro", false).commit()
        app.onCreate()
        assertFalse(prefs.getBoolean("is_pro", false))
    }
}
