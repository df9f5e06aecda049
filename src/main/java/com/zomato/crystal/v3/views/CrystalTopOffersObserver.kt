/*
 * Mode 0 refreshes the map. Any other mode starts the offers sheet animation when offers data
 * arrives, the sheet has not been shown yet, the map is ready and the fragment has a context.
 */
package com.zomato.crystal.v3.views

import com.zomato.android.zcommons.v2_filters.bottomsheet.BottomSheetRunnableTask
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.lifecycle.LifecycleObserver

class CrystalTopOffersObserver(fragment: CrystalTopFragmentV3, val mode: Int) : LifecycleObserver {
    val fragment: CrystalTopFragmentV3 = fragment

    override fun onEvent(data: Any?) {
        when(mode){
            0->{
                fragment.mapView?.mapFragment?.refreshMap()
            }
            else->{
                val offersData = data as CrystalOffersData?
                if (offersData != null && !fragment.offersSheetShown) {
                    if (fragment.mapView?.mapFragment?.isMapReady() == true
                        && fragment.context != null
                    ) {
                        fragment.mapView?.setDirectionButtonVisibility(false)
                        // The flag is set only after the readiness checks pass. An event that
                        // comes before the map is ready is dropped, but a later one can still show
                        // the sheet.
                        fragment.offersSheetShown = true
                        fragment.prepareOffersLayout()
                        fragment.mapView?.prepareOfferAnimation()
                        fragment.mapView?.startOfferAnimation(
                            BottomSheetRunnableTask(6, fragment, offersData),
                            CrystalTopMapRunnable(fragment, 0)
                        )
                    }
                }
            }
        }
    }
}
