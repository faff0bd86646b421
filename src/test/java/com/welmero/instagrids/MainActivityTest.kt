/*
 * Starts MainActivity under Robolectric and checks how it reacts to the licence check's verdict
 * and to a shared image. The check's state and LicenceServer's settings outlive a single test, so
 * the @Before step resets both. start() then waits until a dialog shows text. The tests click
 * dialog choices by their string resources and read the started intent and the shared objects.
 */
package com.welmero.instagrids

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppOpenAdManager
import unnamed.InFlightState
import unnamed.IntentHandler
import unnamed.LicenceCheck
import unnamed.LicenceServer
import unnamed.LicenceState

/** The start: MainActivity runs the licence check (the stand-in server refuses, the licence dialog acts) and takes its intents. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun freshCheck() {
        // Each start begins before any verdict (the check's state lives for the whole process).
        LicenceCheck.state.setValue(InFlightState)
        // NOT_LICENSED is the default refusal; a test wanting another sets it before start().
        LicenceServer.refusal = LicenceState.NOT_LICENSED
    }

    /**
     * Lazy, so each test builds at most one controller, on first use.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    private fun start(): MainActivity {
        val activity = controller.setup().visible().get()
        // Fails rather than hanging if no dialog text appears within the wait's bound.
        assertTrue(Dialogs.await { Dialogs.texts().isNotEmpty() })
        return activity
    }

    @Test
    fun notLicensedSendsTheUserToThePlayStore() {
        val activity = start()
        assertTrue(Dialogs.texts().toString(), Dialogs.texts().contains(activity.getString(R.string.licence_not_licensed_message)))
        assertEquals(561, (LicenceCheck.state.value as LicenceState).code)

        Dialogs.click(activity.getString(R.string.licence_play_store))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The store link names this app's package.
        assertEquals("market://details?id=com.welmero.instagrids", sent.dataString)
        // Leaving for the store arms the app-open ad hand-off guard.
        assertTrue(AppOpenAdManager.handOffArmed)
    }

    @Test
    fun retryRunsTheCheckAgain() {
        LicenceServer.refusal = LicenceState.RETRY
        val activity = start()
        assertTrue(Dialogs.texts().contains(activity.getString(R.string.licence_retry_message)))
        // The count before the retry tap, so the wait can require exactly one more request.
        val asked = LicenceServer.requests.get()

        Dialogs.click(activity.getString(R.string.licence_retry))
        // Waits for the extra request and for the state to hold a LicenceState verdict again.
        assertTrue(Dialogs.await { LicenceServer.requests.get() == asked + 1 && LicenceCheck.state.value is LicenceState })
        // Refused again: the dialog is back with the same choice.
        assertTrue(Dialogs.await { Dialogs.texts().contains(activity.getString(R.string.licence_retry)) })
        assertTrue(LicenceCheck.state.value !== LicenceState.ALLOWED)
    }

    @Test
    fun sharedImageWaitsForTheHomeAndArmsTheHandOffGuard() {
        // The guard is cleared first, so a later true can only come from handling this share
        // intent.
        AppOpenAdManager.releaseHandOffSuppression()
        val image = android.net.Uri.parse("content://media/external/images/media/7")
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image)
            .setClassName("com.welmero.instagrids", MainActivity::class.java.name)
        // Only setup, no visible() and no dialog wait: the image must already be recorded once
        // setup returns.
        Robolectric.buildActivity(MainActivity::class.java, share).setup()
        assertEquals(listOf(image), IntentHandler.sharedImages.value)
        assertTrue(AppOpenAdManager.handOffArmed)
    }
}
