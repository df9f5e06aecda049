/*
 * Runs the OFSE intro spotlight over one cart view until the ofse_intro_tour_shown preference is
 * set, and logs an O2OFSETourImpression event when the tour starts. tourManager, window and
 * impressionShown are shared across calls. OfseTourReset is set as the tour-end callback; it
 * cleans up the manager and clears impressionShown, so a later call can build a new manager.
 */
package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.View
import android.view.Window
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.lib.organisms.snippets.tour.TourData

object OfseGuidedTour {
    @JvmField
    var tourManager: TourManager? = null
    @JvmField
    var window: Window? = null
    @JvmField
    var impressionShown = false

    @JvmStatic
    fun show(activity: Activity, view: View, tourWindow: Window?, tourData: TourData) {
        if (BasePreferencesManager.getBoolean("ofse_intro_tour_shown", false)) return
        if (tourManager == null) {
            val manager = TourManager()
            manager.setup(activity, SpotlightConfig(false))
            tourManager = manager
            manager.setOnTourEnd(OfseTourReset)
        }
        window = tourWindow
        if (!BasePreferencesManager.getBoolean("ofse_intro_tour_shown", false)) {
            val title = tourData.title?.text ?: ""
            val subtitle = tourData.subtitle1?.text ?: ""
            if (!impressionShown) {
                // The user id falls back to 0 when no uid preference is stored, and it is sent as
                // the event source with cart as the detail.
                val userId = BasePreferencesManager.getInt("uid", 0).toString()
                val eventRecord = CustomEventMetrics.EventRecord()
                eventRecord.type = "O2OFSETourImpression"
                eventRecord.source = userId
                eventRecord.detail = "cart"
                Jumbo.logEvent(eventRecord.build())
                val currentManager = tourManager
                if (currentManager != null) {
                    currentManager.window = window
                }
                if (currentManager != null) {
                    TourManager.addTarget(currentManager, view, title, subtitle)
                }
                val startingManager = tourManager
                if (startingManager != null) {
                    startingManager.actionTextRes = R.string.ok
                }
                if (startingManager != null) {
                    startingManager.start()
                }
                impressionShown = true
            }
            // The flag is stored even when impressionShown skipped the start, so any call that
            // reaches this point makes future calls stop at the first check.
            BasePreferencesManager.putBoolean("ofse_intro_tour_shown", true)
        }
        window = null
    }
}
