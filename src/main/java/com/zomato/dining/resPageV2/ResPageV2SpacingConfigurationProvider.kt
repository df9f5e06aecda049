/*
 * Gives the restaurant page's list a top spacing per position, checked against the adapter's count
 * at call time.
 */
package com.zomato.dining.resPageV2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Each row of the page but the first sits a little below the one before it. */
class ResPageV2SpacingConfigurationProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    /**
     * With 4 rows, positions 1 to 3 get the mini spacing; position 0 and positions from 4 on get
     * null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (position in 1 until adapter.itemCount) {
            SpacingConfiguration(top = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini))
        } else null
}
