package com.application.zomato.zomatoPayV3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The pay cart's rows: spaced as [provider] says, else the last row keeps clear of the pay bar below it. */
class ZomatoPayV3SpacingConfiguration(
    private val provider: SpacingItemDecoration.SpacingProvider,
    private val adapter: UniversalAdapter
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        provider.getSpacingConfiguration(position, view, parent)
            ?: if (position == adapter.itemCount - 1) {
                SpacingConfiguration(bottom = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
            } else null
}
