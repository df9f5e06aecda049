// Stand-in for the Facebook SDK's CodelessManager under its renamed name (internal in the served SDK): its
// instance (a), whether codeless events are on (f) and whether a session check is running (h). Called members
// only.
package com.facebook.appevents.codeless

import java.util.concurrent.atomic.AtomicBoolean

class c_2 {
    companion object {
        @JvmField
        val a = c_2()

        @JvmField
        val f = AtomicBoolean(false)

        @JvmField
        var h = false
    }
}
