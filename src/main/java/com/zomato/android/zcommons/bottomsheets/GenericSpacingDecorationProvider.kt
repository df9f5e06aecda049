package com.zomato.android.zcommons.bottomsheets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Spaces each row of a sheet's list as the row's own data asks (none for rows without spacing). */
class GenericSpacingDecorationProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
