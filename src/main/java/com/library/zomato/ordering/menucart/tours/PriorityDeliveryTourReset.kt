package com.library.zomato.ordering.menucart.tours

import com.zomato.ui.android.tour.TourManager

/**
 * Releases the shared tour manager and allows the impression to be shown again.
 */
internal object PriorityDeliveryTourReset : () -> Unit {
    /**
     * Cleanup runs before the reference is cleared. After that, the next show() builds a fresh
     * manager, and impressionShown is reset to false.
     */
    override fun invoke() {
        val tourManager: TourManager? = PriorityDeliveryGuidedTour.tourManager
        if (tourManager != null) {
            tourManager.cleanup()
        }
        PriorityDeliveryGuidedTour.tourManager = null
        PriorityDeliveryGuidedTour.impressionShown = false
    }
}
