/*
 * Shows a one-time spotlight tour on a given view, using process-wide state held in this object. A
 * saved preference flag stops the tour from showing again, even after the app restarts. One shared
 * TourManager is created on first use and reused afterwards. The window field holds the caller's
 * window only for the duration of a call.
 */
package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.View
import android.view.Window
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * Process-wide state cleared by PriorityDeliveryTourReset when the tour ends.
 */
object PriorityDeliveryGuidedTour {
    @JvmField
    var tourManager: TourManager? = null
    @JvmField
    var window: Window? = null
    @JvmField
    var impressionShown = false

    @JvmStatic
    fun show(activity: Activity, view: View, tourWindow: Window?, tourData: TourData) {
        if (BasePreferencesManager.getBoolean("priority_delivery_intro_tour_shown", false)) return
        // The manager is built once per process, and its tour-end handler is registered only at
        // that moment.
        if (tourManager == null) {
            val manager = TourManager()
            manager.setup(activity, SpotlightConfig(false))
            tourManager = manager
            manager.setOnTourEnd(PriorityDeliveryTourReset)
        }
        window = tourWindow
        if (!BasePreferencesManager.getBoolean("priority_delivery_intro_tour_shown", false)) {
            if (!impressionShown) {
                tourManager?.let {
                    it.window = window
                    // Missing title or subtitle text falls back to an empty string, so the target
                    // is still added.
                    TourManager.addTarget(it, view, tourData.title?.text ?: "", tourData.subtitle1?.text ?: "")
                    it.actionTextRes = R.string.ok
                    it.start()
                }
                impressionShown = true
            }
            // Saving the flag here makes every later call stop at the first preference check.
            BasePreferencesManager.putBoolean("priority_delivery_intro_tour_shown", true)
        }
        window = null
    }
}
