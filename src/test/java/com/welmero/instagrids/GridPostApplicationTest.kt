package com.welmero.instagrids

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BillingHolder
import unnamed.BillingState

/** The Application's start: the premium flag of the old purchase cache is carried over once. */
@RunWith(RobolectricTestRunner::class)
class GridPostApplicationTest {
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
