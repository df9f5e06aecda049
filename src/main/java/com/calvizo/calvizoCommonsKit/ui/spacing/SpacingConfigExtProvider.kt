package com.calvizo.calvizoCommonsKit.ui.spacing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigDecoration

/** Pairs a list's adapter with the spacing rules applied to its items: an item that carries its own spacing gets it. */
class SpacingConfigExtProvider(
    val adapter: UniversalAdapter,
    val spacingHelper: SpacingHelper
) : SpacingConfigDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
