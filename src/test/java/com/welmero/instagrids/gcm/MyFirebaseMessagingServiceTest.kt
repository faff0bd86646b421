package com.welmero.instagrids.gcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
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

/** HomeActivity's push service: a push with a notification block shows a notification that opens HomeActivity. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun notificationPushOpensHomeActivity() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val bundle = Bundle().apply {
            putString("gcm.n.title", "New grids")
            putString("gcm.n.body", "Ten new layouts")
        }
        service.onMessageReceived(PushMessage(bundle).apply { notification = PushNotification(InkDrawer(bundle)) })

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(0)
        assertEquals("New grids", shadowOf(posted).contentTitle.toString())
        assertEquals("Ten new layouts", shadowOf(posted).contentText.toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
