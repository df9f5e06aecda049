package com.application.zomato.app

import com.zomato.commons.common.TrackingEvent

/** What the app (its Application, held in AppUtils.communicator) does for the modules. */
interface AppCommunicator {
    /** Sends [event] to the sinks it asks for. */
    fun logEvent(event: TrackingEvent)

    /** Opens the login page for [source] (see CommonLib.openLoginPage). */
    fun requestLogin(finishActivity: Boolean, activity: android.app.Activity?, source: String?, extras: android.os.Bundle?)
}
