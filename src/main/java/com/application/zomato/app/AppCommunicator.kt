package com.application.zomato.app

import com.zomato.commons.common.TrackingEvent

/** What the app (its Application, held in AppUtils.communicator) does for the modules. */
interface AppCommunicator {
    /** Sends [event] to the sinks it asks for. */
    fun logEvent(event: TrackingEvent)
}
