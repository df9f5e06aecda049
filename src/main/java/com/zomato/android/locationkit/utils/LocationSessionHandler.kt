package com.zomato.android.locationkit.utils

import java.util.UUID

/** The location session that location events are tracked under: one per app process. */
object LocationSessionHandler {
    @JvmStatic
    var sessionId: String? = UUID.randomUUID().toString()
}
