/*
 * Handles a failed curtain load. It always dismisses the curtain first, then logs the error and
 * also reports timeouts as a home tracking event.
 */
package com.application.zomato.tabbed.fragment

import com.application.zomato.tabbed.home.HomeTracking
import com.zomato.commons.logging.AppLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

internal class CurtainErrorLambda(
    private val fragment: TabsFragment
) : (Throwable?, Boolean) -> Unit {
    override fun invoke(throwable: Throwable?, isCache: Boolean) {
        fragment.dismissCurtain()
        // Null throwables and CancellationException skip logging. A timeout sends its message, or
        // empty text, as the event extra.
        throwable?.takeIf { it !is CancellationException }?.let {
            AppLogger.logException(it)
            if (it is TimeoutException) {
                HomeTracking.trackEvent(
                    eventName = "HP_BANNER_V2_TIMEOUT",
                    extra = it.message.orEmpty()
                )
            }
        }
    }

}
