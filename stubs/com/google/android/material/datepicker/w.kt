// Stand-in for material's UTC date helpers under their renamed name (package-private in the served library).
package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

class w {
    companion object {
        /** Today, at midnight UTC. */
        @JvmStatic
        fun g(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
