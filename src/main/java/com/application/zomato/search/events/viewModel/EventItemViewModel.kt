/*
 * Holds one event for a list row, builds its locality and distance label, and reports picks to an
 * optional listener.
 */
package com.application.zomato.search.events.viewModel

import com.application.zomato.search.events.model.EventData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class EventItemViewModel(val listener: EventActionListener?) : ItemViewModel() {
    var eventData: EventData? = null


    /**
     * For example, a distance of "2 km" gives " | 2 km", while null or empty gives "", so no
     * separator shows.
     */
    val distanceLabel: String
        get() {
            val text: CharSequence? = eventData?.distanceText
            return if (!(text.isNullOrEmpty())) " | " + eventData?.distanceText else ""
        }


    val localityWithDistance: String?
        get() {
            val locality = eventData?.restaurant?.location?.locality
            // Null when the locality is missing, even if a distance exists.
            return if (locality != null) locality + distanceLabel else null
        }

    override
    fun setItem(item: Any) {
        // Throws ClassCastException if item is not EventData; notifyChange refreshes bound views.
        eventData = item as EventData
        notifyChange()
    }

    interface EventActionListener {
        fun onEventSelected(eventData: EventData)
    }

}
