/*
 * Shows the order scheduling intro spotlight once, taking the activity and anchor view as weak
 * references so this object holds no strong reference to them. A manager is built only while the
 * activity is still alive, and a target is added only while the anchor view is alive. The tour-end
 * callback, OrderSchedulingTourReset, cleans up and nulls the manager but leaves impressionShown
 * true. No impression event is logged here.
 */
package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.View
import android.view.Window
import com.application.zomato.R
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.SpotlightConfig
import java.lang.ref.WeakReference

object OrderSchedulingGuidedTour {
    @JvmField
    var tourManager: TourManager? = null
    @JvmField
    var impressionShown = false
    @JvmField
    var window: Window? = null

    @JvmStatic
    fun show(activity: WeakReference<Activity>, view: WeakReference<View>, guidedTourData: GuidedTourData) {
        if (BasePreferencesManager.getBoolean("os_intro_tour_shown", false)) return
        if (tourManager == null) {
            // If the activity has been collected, tourManager stays null and the start steps below
            // are skipped, but the os_intro_tour_shown flag is still stored.
            val currentActivity = activity.get()
            val manager: TourManager?
            if (currentActivity != null) {
                manager = TourManager()
                manager.setup(currentActivity, SpotlightConfig(false))
            } else {
                manager = null
            }
            tourManager = manager
            if (manager != null) {
                manager.setOnTourEnd(OrderSchedulingTourReset)
            }
        }
        window = null
        if (!BasePreferencesManager.getBoolean("os_intro_tour_shown", false)) {
            val title = guidedTourData.title?.text ?: ""
            // GuidedTourData supplies subTitle here, not subtitle1 as TourData does; missing text
            // becomes an empty string.
            val subtitle = guidedTourData.subTitle?.text ?: ""
            if (!impressionShown) {
                val currentManager = tourManager
                if (currentManager != null) {
                    currentManager.window = window
                }
                val anchorView = view.get()
                if (anchorView != null) {
                    val targetManager = tourManager
                    if (targetManager != null) {
                        TourManager.addTarget(targetManager, anchorView, title, subtitle)
                    }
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
            BasePreferencesManager.putBoolean("os_intro_tour_shown", true)
        }
    }
}
