// Stand-in for the Facebook SDK's ViewIndexingTrigger (internal in the served SDK): its shake listener (b_2),
// told when the device is shaken to start codeless event setup. No sensor here shakes it. Called members only.
package com.facebook.appevents.codeless

class ViewIndexingTriggerStandIn {
    fun interface b_2 {
        fun g()
    }
}
