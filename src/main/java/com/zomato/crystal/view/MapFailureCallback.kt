package com.zomato.crystal.view

/** The map never got ready for the radar (kind 0): the header goes back to its plain map. */
class MapFailureCallback(private val topFragment: CrystalTopFragmentV2, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            topFragment.isRadarShown = false
            topFragment.mapView?.setDirectionButtonVisibility(true)
            topFragment.viewModel?.mapOverlayLiveData?.value = false
        }
    }
}
