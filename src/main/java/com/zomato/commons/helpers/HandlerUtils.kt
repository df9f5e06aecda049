package com.zomato.commons.helpers

import android.os.Handler
import android.os.Looper

object HandlerUtils {

    /** A handler on [looper] whose messages are not held back by the display's sync barriers. */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
