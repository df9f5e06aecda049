/*
 * The test finds the service class the manifest registers for the
 * com.google.firebase.MESSAGING_EVENT action and creates it with Robolectric. It hands the service
 * a RemoteMessage built from a data map. It then reads the shown notification back by the id 12
 * taken from that map, and checks its title, its single action button and its content intent's
 * deeplink.
 */
package com.application.zomato.app.notifications

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push arriving at the service the manifest declares for FCM is shown, with its button and deeplink. */
@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {

    @Test
    fun aPushIsShownAsANotification() {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails if zero or several services answer the action, so the manifest must
        // declare exactly one. The cast to Class<AppMessagingService> is unchecked.
        val service = Robolectric.buildService(Class.forName(declared.single().serviceInfo.name) as Class<AppMessagingService>).create().get()

        // The string "12" is the id the notification is later looked up by. action1 is a JSON
        // string giving the button's title and its own deeplink.
        service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(
            "notification_id" to "12", "title" to "Order on its way", "text" to "Arriving in 10 minutes",
            "deeplink" to "zomato://order/42", "action1" to """{"title":"Track","deeplink":"zomato://order/42/track"}""",
        )).build())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(12)
        assertEquals("Order on its way", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Track", notification.actions.single().title.toString())
        // The content intent opens the main deeplink, not the button's track link.
        assertEquals(Uri.parse("zomato://order/42"), shadowOf(notification.contentIntent).savedIntent.data)
    }
}
