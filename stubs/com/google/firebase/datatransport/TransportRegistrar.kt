// Stand-in for Firebase's data transport (not served): it uploads the SDKs' telemetry to Google, so
// there is no transport here and its factory is null: nothing is sent.
package com.google.firebase.datatransport

import com.google.firebase.components.ComponentContainer

object TransportRegistrar {
    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") container: ComponentContainer): Any? = null
}
