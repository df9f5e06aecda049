package com.zomato.commons.helpers

import android.os.Handler
import android.os.Looper

/** Makes the handlers that post work to a thread's looper. */
object HandlerFactory {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler(looper)
}
