package com.application.zomato.search.events

import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.viewModel.EventClickForwarder
import com.application.zomato.search.events.viewModel.EventItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A search event row: its locality line carries the distance only when there is one, a row
 * without a locality shows none, and a tap reaches the listener only once an event is bound.
 */
class EventItemViewModelTest {

    private fun event(locality: String?, distance: String?) =
        EventData("Jazz night", distance, EventData.EventRestaurant("Hard Rock Cafe", EventData.Location(locality)))

    @Test
    fun localityLineAndTapsFollowTheBoundEvent() {
        val selected = mutableListOf<EventData>()
        val viewModel = EventItemViewModel(object : EventItemViewModel.EventActionListener {
            override fun onEventSelected(eventData: EventData) { selected.add(eventData) }
        })
        val forwarder = EventClickForwarder(viewModel)
        forwarder.onClick()
        assertEquals(0, selected.size)

        viewModel.setItem(event("Connaught Place", "2.1 km"))
        assertEquals("Connaught Place | 2.1 km", viewModel.localityWithDistance)
        viewModel.setItem(event("Connaught Place", ""))
        assertEquals("Connaught Place", viewModel.localityWithDistance)
        viewModel.setItem(event(null, "2.1 km"))
        assertNull(viewModel.localityWithDistance)

        forwarder.onClick()
        assertEquals(listOf(viewModel.eventData), selected)
    }
}
