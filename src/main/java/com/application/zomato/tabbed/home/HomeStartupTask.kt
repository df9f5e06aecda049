/*
 * Runs one of two startup jobs chosen by mode. Mode 0 compares the device advertising id with the
 * one saved in preferences, logs it and saves any change. Any other mode copies display metrics
 * into ScreenInfo2's shared fields, where other code can read them.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import com.calvizo.calvizoCommonsKit.utils.ScreenInfo2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger

class HomeStartupTask(
    val context: Context,
    val mode: Int
) : Runnable {
    override fun run() {
        // 0: sync the advertising id, otherwise: cache the screen metrics
        when (mode) {
            // getAdvertisingIdInfo blocks and throws when called on the main thread, so mode 0
            // must run on another thread. Every failure is only logged, and the saved id stays
            // unchanged.
            0 -> try {
                val oldAdId = BasePreferencesManager.getString("ad_id", "")
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)

                val adId = info.id
                // With limited ad tracking, a blank adid is logged on every run. Otherwise a new
                // id is logged only when it differs from the saved one.
                if (info.isLimitAdTrackingEnabled) {
                    Jumbo.logEventAsync(CustomEventMetrics.create("adid", ""), "")
                } else if (adId != oldAdId) {
                    Jumbo.logEventAsync(CustomEventMetrics.create("adid", adId), "")
                }
                // The save is kept separate from the logging, so a changed id is stored whatever
                // the tracking setting is.
                if (adId != oldAdId) {
                    BasePreferencesManager.putString("ad_id", adId)
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
            else -> {
                val displayMetrics = context.resources.displayMetrics
                ScreenInfo2.density = displayMetrics.density
                ScreenInfo2.heightPixels = displayMetrics.heightPixels
                ScreenInfo2.widthPixels = displayMetrics.widthPixels
                val densityDpi = displayMetrics.densityDpi
                // Dividing pixels by density gives dp: 1080 px at density 3.0 is 360 dp.
                ScreenInfo2.widthDp = displayMetrics.widthPixels / displayMetrics.density
                val x =
                    Math.pow(displayMetrics.widthPixels.toDouble() / densityDpi, 2.0)
                val y =
                    Math.pow(displayMetrics.heightPixels.toDouble() / displayMetrics.densityDpi, 2.0)
                val diagonalScreenInches = Math.sqrt(x + y).toFloat()
                // The bucket is named by the first threshold at or above the width: 720 px gives
                // "750px", and anything over 1000 px gives "1080px".
                ScreenInfo2.widthBucket = if (ScreenInfo2.widthPixels <= 480) "480px" else if (ScreenInfo2.widthPixels <= 580) "580px" else if (ScreenInfo2.widthPixels <= 650) "650px" else if (ScreenInfo2.widthPixels <= 700) "700px" else if (ScreenInfo2.widthPixels <= 750) "750px" else if (ScreenInfo2.widthPixels <= 800) "800px" else if (ScreenInfo2.widthPixels <= 920) "920px" else if (ScreenInfo2.widthPixels <= 1000) "1000px" else "1080px"
            }
        }
    }
}
