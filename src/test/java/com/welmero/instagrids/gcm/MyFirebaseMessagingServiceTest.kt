/*
 * Exercises MyFirebaseMessagingService by handing onMessageReceived a PushMessage built from a
 * Bundle, rather than through a real delivery. The first test reads the posted notification back
 * through the NotificationManager shadow. The second starts WorkManager through its start-up
 * provider and polls until the work tagged with MyWorker's class name has succeeded.
 */
package com.welmero.instagrids.gcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.welmero.instagrids.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InkDrawer
import unnamed.PushMessage
import unnamed.PushNotification

/** HomeActivity's push service: a push with a notification block shows a notification that opens HomeActivity; data runs MyWorker. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun notificationPushOpensHomeActivity() {
        // create() runs onCreate only; onMessageReceived is then called directly on the returned
        // instance.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("gcm.n.title", "New grids")
            putString("gcm.n.body", "Ten new layouts")
        }
        // The notification is attached explicitly, built from the same bundle, whose gcm.n keys
        // carry the title and body.
        service.onMessageReceived(PushMessage(bundle).apply { notification = PushNotification(InkDrawer(bundle)) })

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The posted notification is looked up under id 0.
        val posted = shadowOf(manager).getNotification(0)
        assertEquals("New grids", shadowOf(posted).contentTitle.toString())
        assertEquals("Ten new layouts", shadowOf(posted).contentText.toString())
        // savedIntent is the Intent wrapped in the PendingIntent, so this checks what a tap on the
        // notification would open.
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataPushRunsMyWorker() {
        // Android creates the providers the manifest declares as the app starts; Robolectric leaves
        // that out. The declared start-up provider initialises WorkManager, which runs the worker.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A push with only a data key and no notification attached.
        service.onMessageReceived(PushMessage(Bundle().apply { putString("template", "42") }))

        var state: WorkInfo.State? = null
        // Polls up to 100 times, 50 ms apart, idling the main looper between queries so
        // WorkManager's main-thread callbacks run. The loop stops early on SUCCEEDED, and the
        // assert reports the last state seen.
        for (i in 0 until 100) {
            // singleOrNull yields null while no work item, or more than one, carries the tag.
            state = WorkManager.getInstance(service).getWorkInfosByTag(MyWorker::class.java.name).get().singleOrNull()?.state
            if (state == WorkInfo.State.SUCCEEDED) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
