/*
 * Feeds pushes to GridPostMessagingService directly through onMessageReceived and inspects the
 * NotificationManager shadow. A bundle with gcm.n keys must yield a notification on the default
 * channel. That notification must carry the given texts and a drawable small icon, and a tap must
 * open MainActivity. A data-only bundle must post nothing.
 */
package com.welmero.instagrids.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.welmero.instagrids.MainActivity
import com.welmero.instagrids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PushMessage

@RunWith(RobolectricTestRunner::class)
class GridPostMessagingServiceTest {
    @Test
    fun pushBuildsTheNotificationThatOpensMainActivity() {
        val service = Robolectric.buildService(GridPostMessagingService::class.java).create().get()
        val data = Bundle().apply {
            // gcm.n.e set to 1 marks the message as carrying a notification, so title and body are
            // read from the gcm.n keys of this bundle.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New templates")
            putString("gcm.n.body", "Fresh grids are waiting")
        }
        service.onMessageReceived(PushMessage(data))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The default channel must exist once the message has been handled.
        assertNotNull(manager.getNotificationChannel(service.getString(R.string.default_notification_channel_id)))
        // The notification is looked up under the service's own NOTIFICATION_ID constant.
        val posted = shadowOf(manager).getNotification(GridPostMessagingService.NOTIFICATION_ID)
        assertEquals("New templates", shadowOf(posted).contentTitle.toString())
        assertEquals("Fresh grids are waiting", shadowOf(posted).contentText.toString())
        // The small icon's resource must be of type drawable.
        assertEquals("drawable", service.resources.getResourceTypeName(posted.smallIcon.resId))
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun dataOnlyPushShowsNothing() {
        val service = Robolectric.buildService(GridPostMessagingService::class.java).create().get()
        service.onMessageReceived(PushMessage(Bundle().apply { putString("template", "42") }))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // allNotifications covers every id, so this checks that nothing at all was posted.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
