package com.library.zomato.ordering.menucart.tours

import com.zomato.ui.android.tour.TourManager

/**
 * Releases the shared tour manager and keeps the impression marked as shown.
 */
internal object OrderSchedulingTourReset : () -> Unit {
    /**
     * Unlike the other resets, this leaves impressionShown true. The tour cannot start again in
     * this process even before the preference is checked.
     */
    override fun invoke() {
        val tourManager: TourManager? = OrderSchedulingGuidedTour.tourManager
        if (tourManager != null) {
            tourManager.cleanup()
        }
        OrderSchedulingGuidedTour.tourManager = null
        OrderSchedulingGuidedTour.impressionShown = true
    }
}
