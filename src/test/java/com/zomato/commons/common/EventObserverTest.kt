package com.zomato.commons.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A one-off event (the cart's toast) seen by an observer and then by the one a recreated view adds. */
@RunWith(RobolectricTestRunner::class)
class EventObserverTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aConsumableEventIsActedOnOnceAcrossAResubscription() {
        val toasts = mutableListOf<String>()
        val event = MutableLiveData<ConsumableEvent<String>>()
        val first = Owner()
        event.observe(first, EventObserver { toasts += it })
        event.value = ConsumableEvent("Item added")
        first.registry.currentState = Lifecycle.State.DESTROYED

        // the view comes back (rotation, back stack) and observes the same LiveData again
        event.observe(Owner(), EventObserver { toasts += it })

        assertEquals(listOf("Item added"), toasts)
    }
}
