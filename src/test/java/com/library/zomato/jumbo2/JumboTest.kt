package com.library.zomato.jumbo2

import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.utils.NotificationTrackingHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable

/**
 * Event analytics: an event logged through Jumbo is wrapped in the device header, cached in the
 * "jumbo" SQLite database and a data sync is scheduled with WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class JumboTest {

    @Before
    fun startProviders() {
        // Android creates the manifest's providers at process start (WorkManager's initializer among
        // them); Robolectric does not, so it is done here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.application.zomato.androidx-startup")
    }

    private fun cachedEnvelopes(): List<JSONObject> {
        // Jumbo builds the envelope on its worker, the cache inserts on its own thread.
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()
        val rows = ArrayList<JSONObject>()
        JCacheManager.instance!!.readableDatabase
            .rawQuery("SELECT cache_data FROM ${JCacheManager.TABLE_NAME}", null).use {
                while (it.moveToNext()) rows.add(JSONObject(it.getString(0)))
            }
        return rows
    }

    @Test
    fun loggedEventIsCachedWithHeaderAndSequenceAndSyncIsScheduled() {
        Jumbo.logEvent(CustomEventMetrics.EventRecord().apply {
            eventName = "menu_opened"
            var1 = "42"
            var2 = ""
        }.build())
        Jumbo.sendEvent("jevent", " second ", JSONObject().put("ename", "cart_viewed"))

        val envelopes = cachedEnvelopes().filter {
            JSONObject(it.getString("payload")).optJSONObject("value")?.optString("ename") in setOf("menu_opened", "cart_viewed")
        }
        assertEquals(2, envelopes.size)
        val byName = envelopes.associateBy {
            JSONObject(it.getString("payload")).getJSONObject("value").getString("ename")
        }
        val first = JSONObject(byName.getValue("menu_opened").getString("payload"))
        assertEquals("jevent", first.getString("key"))
        // Empty values are left out of the custom event.
        assertEquals("{\"ename\":\"menu_opened\",\"var1\":\"42\"}", first.getJSONObject("value").toString())
        val header = byName.getValue("menu_opened").getJSONObject("header")
        assertEquals("android", header.getString("source"))
        assertEquals("838", header.getString("app_version"))
        // Each event takes the next sequence number, kept across the two events.
        val second = JSONObject(byName.getValue("cart_viewed").getString("payload"))
        assertEquals("second", second.getString("url"))
        val sequence = listOf(first, second).map { it.getString("sequence_id").toInt() }.sorted()
        assertEquals(sequence[0] + 1, sequence[1])

        val sync = WorkManager.getInstance(ZomatoApp.instance)
            .getWorkInfosForUniqueWork("jumbo_data_sync").get()
        assertTrue(sync.any { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun notificationPermissionEventIsCachedOnJumboWorker() {
        NotificationTrackingHelper.track(
            NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
            NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN,
        )
        // The helper hands the event to Jumbo's worker, which queues the send on itself.
        Jumbo.worker.submit(Callable { }).get()

        val payload = cachedEnvelopes().map { JSONObject(it.getString("payload")) }
            .single { it.optString("key") == "app_notification_events" }
        val value = payload.getJSONObject("value")
        assertEquals("EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE", value.getString("event_name"))
        assertEquals("NOTIFICATION_PERMISSION_FULL_SCREEN", value.getString("source_type"))
        assertEquals(false, value.getBoolean("is_notification_permission_allowed"))
    }
}
