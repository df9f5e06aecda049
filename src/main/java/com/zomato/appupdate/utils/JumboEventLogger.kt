/*
 * Logs a named analytics event by building a table for it and passing the built record to
 * Jumbo.logEvent.
 */
package com.zomato.appupdate.utils

import com.amazon.apay.hardened.manager.ResultMapper
import com.library.zomato.jumbo2.Jumbo

internal object JumboEventLogger {

    fun logEvent(ename: String) {
        val build = ResultMapper.createJumboTable(ename, "ename")
        build.eventName = ename
        Jumbo.logEvent(build.build())
    }

}
