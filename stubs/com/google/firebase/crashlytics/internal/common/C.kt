// Stand-in for Crashlytics' core under its renamed name (Crashlytics is not served): its background start with the
// given settings collects and sends nothing.
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.settings.i_2

class C {
    /** The controller that records reports. */
    @JvmField
    val g: CrashlyticsController = CrashlyticsController()

    companion object {
        @JvmStatic
        fun a(core: C, settings: i_2) {}
    }
}
