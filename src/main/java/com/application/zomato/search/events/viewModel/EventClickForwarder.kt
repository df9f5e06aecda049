/*
 * Passes a click on to the view model's listener with its event data, and does nothing when no
 * event data is set.
 */
package com.application.zomato.search.events.viewModel

import com.zomato.ui.android.internal.listeners.Listeners

class EventClickForwarder(val viewModel: EventItemViewModel) : Listeners.ClickListener {
    override fun onClick() {
        val eventData = viewModel.eventData
        if (eventData != null) {
            viewModel.listener?.onEventSelected(eventData)
        }
    }
}
