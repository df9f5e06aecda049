package com.library.zomato.ordering.menucart.tours

import com.zomato.ui.android.tour.TourManager

/**
 * Releases the shared tour manager and allows the impression to be shown again.
 */
internal object OtofTourReset : () -> Unit {
    /**
     * Cleanup runs before the reference is cleared. After that, the next show() builds a fresh
     * manager, and the stored preference flag still gates the tour.
     */
    override fun invoke() {
        val tourManager: TourManager? = OtofGuidedTour.tourManager
        if (tourManager != null) {
            tourManager.cleanup()
        }
        OtofGuidedTour.tourManager = null
        OtofGuidedTour.impressionShown = false
    }
}
