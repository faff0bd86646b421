/*
 * Starts HomeActivity against a licence server set to refuse, and checks what the user sees and
 * what is left behind. The @Before step picks the refusal code and makes the device appear online.
 * start() builds the activity and waits for a dialog through Dialogs.await. The tests compare
 * dialog texts with string resources, count requests through LicenceServer.requests, and read the
 * licence verdict from the activity's homeViewModel.
 */
package com.welmero.instagrids.home

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welmero.instagrids.Dialogs
import com.welmero.instagrids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppDataViewModel
import unnamed.ConsentViewModel
import unnamed.LicenceServer
import unnamed.LicenceState
import unnamed.LicenceViewModel
import unnamed.PhotoViewModel
import unnamed.SettingsViewModel

/** HomeActivity, the other Compose host, starts behind its own licence check, which the stand-in server refuses. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun refusingServer() {
        // NOT_LICENSED is each test's default; a test may overwrite it before calling start().
        LicenceServer.refusal = LicenceState.NOT_LICENSED
        // The device is online: its active network offers internet (Robolectric's default network states none).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the current active network, so a query for the active
        // network's capabilities reports internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun start(): HomeActivity {
        // setClassName gives the launch intent an explicit component in the app's package.
        val intent = Intent().setClassName("com.welmero.instagrids", HomeActivity::class.java.name)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().visible().get()
        // The licence check finishes asynchronously. start returns only once some dialog text is
        // shown, and otherwise the assert fails the test.
        assertTrue(Dialogs.await { Dialogs.texts().isNotEmpty() })
        return activity
    }

    @Test
    fun startsBehindItsLicenceCheckWhichRefuses() {
        // The request count is read before start, so exactly one new request can be checked
        // whatever earlier tests sent through the shared counter.
        val asked = LicenceServer.requests.get()
        val activity = start()

        assertTrue(Dialogs.texts().toString(), Dialogs.texts().contains(activity.getString(R.string.licence_not_licensed_message)))
        assertEquals(asked + 1, LicenceServer.requests.get())
        val verdict = (activity.homeViewModel.value as LicenceViewModel).state.value
        assertEquals(LicenceState.NOT_LICENSED, (verdict as LicenceState).code)
        // The home never opened: none of its view models was made, and nothing remembers a licence.
        val made = activity.viewModelStore.keys().map { it.substringAfter(':') }
        assertTrue(made.toString(), LicenceViewModel::class.java.canonicalName in made)
        val home = listOf(AppDataViewModel::class.java, PhotoViewModel::class.java, SettingsViewModel::class.java, ConsentViewModel::class.java)
        assertTrue(made.toString(), home.none { it.canonicalName in made })
        // Mode 0 is MODE_PRIVATE. Because the default is false, a missing entry passes as well as
        // an explicit false.
        assertFalse(activity.getSharedPreferences("purchase", 0).getBoolean("is_licence_checked", false))
    }

    @Test
    fun retryRunsTheCheckAgain() {
        // Overrides the @Before refusal, so this run's dialog offers a retry.
        LicenceServer.refusal = LicenceState.RETRY
        val activity = start()
        assertTrue(Dialogs.texts().contains(activity.getString(R.string.licence_retry_message)))
        // Read after the first refusal, so the retry's request is counted on its own.
        val asked = LicenceServer.requests.get()

        Dialogs.click(activity.getString(R.string.licence_retry))
        // The screen binds the licensing service again and asks once more; refused again, the dialog is back.
        assertTrue(Dialogs.await { LicenceServer.requests.get() == asked + 1 && Dialogs.texts().isNotEmpty() })
        assertTrue(Dialogs.texts().contains(activity.getString(R.string.licence_retry)))
        val verdict = (activity.homeViewModel.value as LicenceViewModel).state.value
        assertEquals(LicenceState.RETRY, (verdict as LicenceState).code)
    }
}
