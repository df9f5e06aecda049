package com.calvizo.calvizoCommonsKit.base.rv

import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding

/** kind picks the owner: kind 2, the order page's map header, whose map goes back to the order's place on true. */
class ResetMapObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> if (value == true) {
                val binding = (target as ViewBindingFragment<*>).getBinding() as QdFragmentCrystalBaseV2Binding
                binding.mapContainer.mapFragmentContainer.mapFragment?.resetCamera()
            }
            else -> throw IllegalArgumentException("ResetMapObserver: no body for kind $kind")
        }
    }
}
