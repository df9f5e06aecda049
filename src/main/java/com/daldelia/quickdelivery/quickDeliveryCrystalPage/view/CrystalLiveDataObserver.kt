/*
 * Routes one LiveData value to a view based on `kind`. 0 puts a list of items into the bottom
 * sheet adapter, using an empty list on null. 1 hides the loading or error overlay. Any other kind
 * passes a pair to the map container. The fragment given must have the type that kind expects, or
 * the cast throws ClassCastException.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalLiveDataObserver(val fragment: ViewBindingFragment<*>, val kind: Int) : Observer<Any?> {
    override fun onChanged(anyData: Any?) {
        when (kind) {
            // setItems gets `true` as its second argument, and a null value clears the adapter
            // instead of being skipped.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = anyData as List<UniversalRvData>?
                (fragment as CrystalBottomSheetFragmentV2).adapter?.setItems(
                    list ?: arrayListOf(), true
                )
            }
            1 -> {
                (fragment as CrystalFragmentV2).getBinding().loadingErrorOverlay.visibility =
                    View.GONE
            }
            else -> {
                // Pair is covariant, so this matches whatever pair type the map view takes
                @Suppress("UNCHECKED_CAST")
                val pair =
                    anyData as Pair<Nothing, Nothing>?
                (fragment as CrystalTopFragmentV2).getBinding().mapContainer.mapFragmentContainer.setMapData(
                    pair
                )
            }
        }
    }
}
