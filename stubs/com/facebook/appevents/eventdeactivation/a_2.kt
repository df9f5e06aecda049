// Stand-in for the Facebook SDK's event deactivation internals under their renamed name (private in
// the served EventDeactivationManager): enabling hands on to the served manager. Called members only.
package com.facebook.appevents.eventdeactivation

class a_2 {
    /** Loads the deactivated events and parameters through the served manager. */
    fun a() = EventDeactivationManager.enable()

    companion object {
        @JvmField
        val a = a_2()

        /** Whether deactivation is on. */
        @JvmField
        var b = false
    }
}
