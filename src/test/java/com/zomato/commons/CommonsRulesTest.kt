/*
 * Exercises several shared helpers in turn. These are the preference store's keyed reads, the
 * network resource states, topic-keyed event bus delivery, one-shot live events, query parsing
 * with host checks, and the mapping from a saved location to an address result.
 */
package com.zomato.commons

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKeyed
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared commons rules the screens' jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class CommonsRulesTest {

    @Before
    fun setUp() {
        // Runs before each test, so the helpers that read resources have the test application as
        // their context.
        ResourceUtils.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun preferencesWrittenValueFirstAreReadBackByKey() {
        // The put calls take the value first and the key second; "uid" is the key getUserId reads,
        // as the assertion below shows.
        BasePreferencesManager.putInt(42, "uid")
        BasePreferencesManager.putLong(7L, "last_seen")
        BasePreferencesManager.putString("theme", "dark")
        assertEquals(42, BasePreferencesManager.getUserId())
        assertEquals(7L, BasePreferencesManager.getLong("last_seen", 0L))
        assertEquals("dark", BasePreferencesManager.getString("theme", ""))
        BasePreferencesManager.remove("theme")
        // After removal the read falls back to the given default, here the empty string.
        assertEquals("", BasePreferencesManager.getString("theme", ""))
    }

    @Test
    fun resourceStatesCarryTheirDataMessageAndCode() {
        // The arguments are data, message and error code; the status and code are kept even with
        // no data and no message.
        val error = Resource.error<String>(null, null, 3)
        assertEquals(Resource.Status.ERROR, error.status)
        assertEquals(3, error.errorCode)
        // With a single argument, that argument is the message.
        assertEquals("offline", Resource.error<String>("offline").errorMessage)
        assertEquals(Resource.Status.LOADING, Resource.loading<String>().status)
        assertNull(Resource.loading<String>().data)
        assertEquals("ok", Resource.success("ok").data)
    }

    @Test
    fun eventBusDeliversOnlyToTheTopicsSubscribers() {
        val cart = object : EventKeyed { override fun getKey() = "cart" }
        val other = object : EventKeyed { override fun getKey() = "other" }
        val received = mutableListOf<Any?>()
        // Records only each event's data, so the list shows which posts reached the listener.
        val listener = EventListener { received.add(it.data) }
        EventBus.subscribe(cart, listener)
        EventBus.post(BusEvent(cart, 1))
        // Posted to a topic with no subscriber, so 2 must not arrive.
        EventBus.post(BusEvent(other, 2))
        EventBus.unsubscribe(cart, listener)
        // Posted after unsubscribing, so 3 must not arrive either.
        EventBus.post(BusEvent(cart, 3))
        // Drains anything queued on the main looper, so a late delivery would still show up in the
        // list before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(1), received)
    }

    @Test
    fun singleLiveEventIsDeliveredOnce() {
        val owner = object : LifecycleOwner {
            // The owner is RESUMED from the start, so its observers are active and receive values
            // at once.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String?>()
        event.observe(owner) { seen.add(it) }
        event.value = "open"
        // An observer added after the value was set must not receive it again.
        event.observe(owner) { seen.add("again $it") }
        assertEquals(listOf<String?>("open"), seen)
    }

    @Test
    fun queryStringsAndTrustedHosts() {
        assertEquals(
            mapOf("a" to "1", "b" to "x y", "c" to ""),
            NetworkUtils.getQueryMap("https://host/path?a=1&b=x%20y&c")
        )
        assertTrue(NetworkUtils.isTrusted("Zomato", "https://api.zomato.com/v2"))
        // A host that only ends with the same letters, with no dot before them, is refused, while
        // a subdomain of the trusted host is accepted.
        assertFalse(NetworkUtils.isTrusted("Zomato", "https://evilzomato.com/"))
    }

    @Test
    fun addressResultCarriesTheSavedAddressOnlyForASavedLocation() {
        // The location's address id 12, title and user-set coordinates become the result's id,
        // alias and latitude.
        val saved = ZomatoLocation().apply { addressId = 12; displayTitle = "Home"; userDefinedLatitude = 1.5; userDefinedLongitude = 2.5 }
        val address = AddressResultModel(saved).userAddress!!
        assertEquals(12, address.id)
        assertEquals("Home", address.alias)
        assertEquals(1.5, address.latitude!!, 0.0)
        // An address id of 0 yields no user address.
        assertNull(AddressResultModel(ZomatoLocation().apply { addressId = 0 }).userAddress)
    }
}
