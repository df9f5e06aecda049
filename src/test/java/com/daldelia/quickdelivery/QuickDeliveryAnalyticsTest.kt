/*
 * Covers the SDK's user identity and analytics pipeline, which keeps its state in shared static
 * objects. The library's context and host callback are set before each test, and most tests then
 * call init on the analytics holder. Events reach the recording callback asynchronously, so tests
 * poll host.events with awaitUntil. User ids go to preferences and identification, and screen
 * tracking takes the previous page from the page attributes store. Session launches are announced
 * only when they change, and the session id survives absences up to the timeout. A tracked event
 * also raises a notification that opens an event list screen.
 */
package com.daldelia.quickdelivery

import android.app.Application
import android.app.NotificationManager
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import com.daldelia.analyticsnotifier.eventlist.activities.ActivityAnalyticsEventList
import com.daldelia.blinkitanalytics.AnalyticsSessionManager
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.blinkitanalytics.base.init.AttributeUpdates
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.interfaces.AttributeUpdateListener
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel
import com.daldelia.blinkitanalytics.screen.pageattributes.AnalyticsPageMeta
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesStore
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SDK state (user ids) and analytics: identification, screen views, the host event pipeline. */
@RunWith(RobolectricTestRunner::class)
class QuickDeliveryAnalyticsTest {
    /**
     * JUnit creates a new instance for each test, so this recorder starts empty every time and is
     * shared only by that test and its setUp.
     */
    private val host = RecordingSdkCallback()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        QuickDeliveryLib.appContext = app
        QuickDeliveryLib.quickDeliverySDKCallback = host
        // The bridge is set before any init so that analytics output is routed to the recording
        // callback.
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
    }

    @Test
    fun userIdsAreStoredSentWithEventsAndRemovedOnLogout() {
        AnalyticsErrorHandlerHolder.init(app)
        // The two ids land in different places: 7 is stored as the user_id preference and later
        // appears as the string attribute "7", while 99 becomes the external id.
        QuickDeliveryLib.updateUserIdentifiers(7, 99)
        assertEquals(7, PreferencesHolder.getInt("user_id", -1))
        assertEquals("99", IdentificationManager.userAttributes.userModel.externalId)
        // Attributes update asynchronously, so the test waits for them before tracking a screen
        // whose event must carry user_id 7.
        awaitUntil { AnalyticsManager.attributes["user_id"] == "7" }

        ScreenAnalytics.trackScreen(PageAttributesModel("cart-1", AnalyticsPageMeta(pageName = "cart", eventName = "Cart Viewed")))
        awaitUntil { host.events.any { it.first == "Cart Viewed" } }
        val (_, payload) = host.events.first { it.first == "Cart Viewed" }
        assertEquals("7", payload!!["user_id"])
        assertEquals("cart", payload["page_name"])
        assertEquals("cart-1", payload["page_instance_id"])

        // A cart id is stored first so the test can see that logout clears more than the user id.
        PreferencesHolder.putString("cart_id", "c-1")
        QuickDeliveryLibCommunicatorImpl.logout()
        assertFalse(PreferencesHolder.contains("user_id"))
        assertFalse(PreferencesHolder.contains("cart_id"))
        assertNull(IdentificationManager.userAttributes.userModel.userId)
    }

    @Test
    fun screenViewCarriesThePreviousPageAndSkipsPagesWithoutAnEvent() {
        AnalyticsErrorHandlerHolder.init(app)
        // The home page has no event name, so only its attributes are stored; storing cart after
        // it makes home the previous page that the cart's event reports.
        PageAttributesStore.setPageAttributes(PageAttributesModel("home-1", AnalyticsPageMeta(pageName = "home")))
        val cart = PageAttributesModel("cart-2", AnalyticsPageMeta(pageName = "cart", eventName = "Cart Viewed"))
        PageAttributesStore.setPageAttributes(cart)
        ScreenAnalytics.trackScreen(cart)
        // A page with no event name sends nothing. The sleep gives any stray event time to arrive
        // before single demands exactly one.
        ScreenAnalytics.trackScreen(PageAttributesModel("x", AnalyticsPageMeta(pageName = "no event")))
        awaitUntil { host.events.isNotEmpty() }
        Thread.sleep(100)
        val (name, payload) = host.events.single()
        assertEquals("Cart Viewed", name)
        assertEquals("home", payload!!["last_page_name"])
        assertEquals("home-1", payload["last_page_instance_id"])
    }

    @Test
    fun anUnchangedSessionLaunchIsNotAnnounced() {
        // No init is called here. The listener counts announcements, and the second, identical
        // launch link leaves the count at 1.
        var updates = 0
        IdentificationManager.addAttributeUpdateListener(object : AttributeUpdateListener {
            override fun updateUserAttributes() {
                updates++
            }
        })
        AttributeUpdates.updateSessionLaunch(SessionLaunchModel("zomato://grocery/cart"))
        AttributeUpdates.updateSessionLaunch(SessionLaunchModel("zomato://grocery/cart"))
        assertEquals(1, updates)
        AttributeUpdates.updateSessionLaunch(SessionLaunchModel("zomato://grocery/search"))
        assertEquals(2, updates)
        assertTrue(IdentificationManager.currentAttributes()["launch_deeplink"] == "zomato://grocery/search")
    }

    @Test
    fun theSessionOutlivesShortAbsencesButNotOneOverThreeHours() {
        AnalyticsErrorHandlerHolder.init(app)
        var now = 1_000_000L
        // The session manager's clock is replaced by a lambda reading now, so time moves only when
        // the test adds to it.
        AnalyticsSessionManager.currentTimeMillis = { now }
        AnalyticsSessionManager.onLifecycleEvent(Lifecycle.Event.ON_START)
        val first = AnalyticsSessionManager.sessionId
        AnalyticsSessionManager.onLifecycleEvent(Lifecycle.Event.ON_STOP)
        // An absence of exactly the timeout keeps the session id: stopped at 1_000_000 and
        // restarted at 1_000_000 plus the timeout, the id is unchanged, while one millisecond more
        // starts a new one.
        now += AnalyticsErrorHandlerHolder.SESSION_TIMEOUT_MILLIS
        AnalyticsSessionManager.onLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(first, AnalyticsSessionManager.sessionId)
        AnalyticsSessionManager.onLifecycleEvent(Lifecycle.Event.ON_STOP)
        now += AnalyticsErrorHandlerHolder.SESSION_TIMEOUT_MILLIS + 1
        AnalyticsSessionManager.onLifecycleEvent(Lifecycle.Event.ON_START)
        assertNotEquals(first, AnalyticsSessionManager.sessionId)
    }

    @Test
    fun sentEventsAreListedByTheNotificationsEventListScreen() {
        AnalyticsErrorHandlerHolder.init(app)
        AnalyticsManager.trackEvent(CoreAnalyticsEvent("Product Clicked", mapOf("product_id" to 42)))
        val manager = app.getSystemService(NotificationManager::class.java)
        // The notification's title extra holds the event name. Its content intent names the event
        // list activity, which is then launched with that same intent.
        awaitUntil { shadowOf(manager).allNotifications.any { it.extras.getString("android.title") == "Product Clicked" } }
        val notification = shadowOf(manager).allNotifications.last()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ActivityAnalyticsEventList::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ActivityAnalyticsEventList::class.java, intent).setup().get()
        // The event list screen's content root is a ListView, and the string of its first item
        // contains the event name.
        val list = screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertTrue(list.adapter.getItem(0).toString().contains("eventName=Product Clicked"))
    }
}
