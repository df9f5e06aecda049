package com.zomato.android.zcommons.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Spaces the blur dialog's rows: an item that carries its own spacing gets it, any other none. */
class BlurScrollListener(private val fragment: ZBlurDialogFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        ((fragment.recyclerView.adapter as? UniversalAdapter)?.getItem(position) as? SpacingConfigurationHolder)
            ?.spacingConfiguration
}
