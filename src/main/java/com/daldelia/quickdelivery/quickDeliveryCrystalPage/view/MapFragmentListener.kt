package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding

/** Once the order page's map has loaded, it centres on the order's place. */
class MapFragmentListener(val fragment: ViewBindingFragment<QdFragmentCrystalBaseV2Binding>) : CrystalMapView.MapFragmentListener {
    override fun onMapLoaded() {
        fragment.getBinding().mapContainer.mapFragmentContainer.mapFragment?.resetCamera()
    }
}
