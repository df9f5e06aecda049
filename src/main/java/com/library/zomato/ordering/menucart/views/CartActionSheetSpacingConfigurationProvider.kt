package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The spacing of the cart action sheet's rows: a row's own spacing where it gives one, else [sideSpacing] on both
 * sides.
 */
class CartActionSheetSpacingConfigurationProvider(
    private val sideSpacing: Int,
    private val adapter: UniversalAdapter,
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.items.getOrNull(position) ?: return null
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
            ?: SpacingConfiguration(left = sideSpacing, right = sideSpacing)
    }
}
