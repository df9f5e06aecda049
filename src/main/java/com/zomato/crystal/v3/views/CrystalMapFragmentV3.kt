package com.zomato.crystal.v3.views

import com.zomato.crystal.view.CrystalMapFragment

/** The v3 tracking page's map: the page's map, which also hears when the offers are out. */
class CrystalMapFragmentV3 : CrystalMapFragment() {

    /** Once the offers are out the map takes gestures again and re-centres around them. */
    fun onOffersShown() {
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        refreshMap()
    }
}
