/*
 * Passes each bundled item click from the bundled item view to the host view holder's listener,
 * and drops it when that listener is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData

class BundledItemSelectionAdapter(private val host: BundledSectionViewHolder) : MenuCustomisationBundledItemView.BundledItemClickListener {

    override fun onBundledItemClicked(menuData: MenuCustomisationBundledItemData?) {
        host.listener?.onBundledItemClicked(menuData)
    }
}
