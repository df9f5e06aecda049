/*
 * Supplies per-row spacing to a RecyclerView spacing decoration by reading the spacing
 * configuration carried by the fragment's adapter item at that row's position.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider

class CartOosSpacingProvider(val fragment: CartOosRecommendationFragment) : SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Rows whose item is not a SpacingConfigurationHolder, or a fragment without an adapter,
        // give null.
        return (ListUtils2.safeGet(position, fragment.adapter?.items) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
