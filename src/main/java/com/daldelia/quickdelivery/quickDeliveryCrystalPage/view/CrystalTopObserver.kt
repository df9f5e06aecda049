package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippet
import com.zomato.crystal.data.DeliveryBgData

/**
 * The order page's map header observers: kind 0 shows the delivery background, kind 1 (on true)
 * settles the map from twice its size to its own.
 */
class CrystalTopObserver(val fragment: ViewBindingFragment<QdFragmentCrystalBaseV2Binding>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.getBinding()
        when (kind) {
            0 -> DeliveryBgSnippet(binding.crystalDeliveryBgData).setData(value as DeliveryBgData?)
            else -> if (value == true) {
                val map = binding.mapContainer.root
                map.scaleX = 2f
                map.scaleY = 2f
                map.animate().scaleX(1f).scaleY(1f).start()
            }
        }
    }
}
