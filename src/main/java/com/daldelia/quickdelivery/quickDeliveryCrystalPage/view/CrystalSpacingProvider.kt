/*
 * Supplies RecyclerView spacing per adapter position for the bottom sheet. It reads the spacing
 * carried by each item instead of using a fixed layout.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CrystalSpacingProvider(private val fragment: CrystalBottomSheetFragmentV2) :
    SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Returns null when the adapter is absent or the item does not hold a
        // SpacingConfigurationHolder.
        val uniRvData = fragment.adapter?.getItem(position)
        return (uniRvData as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
