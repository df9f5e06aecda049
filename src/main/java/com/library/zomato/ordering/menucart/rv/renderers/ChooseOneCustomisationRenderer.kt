/*
 * Draws a customisation group that takes one option. createViewHolder inflates its layout and
 * gives the holder null as its second argument. bindView hands the holder the item and this
 * renderer's selection listener every time it binds.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneCustomisationViewHolder
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.zomato.ui.android.buttonSet.SelectionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Renders a customisation group that takes one option as a radio group of its options; checks go to [selectionListener]. */
class ChooseOneCustomisationRenderer(private val selectionListener: SelectionListener<MenuCustomisationModel>? = null) :
    DataRenderer<ChooseOneCustomisationData, ChooseOneCustomisationViewHolder>(ChooseOneCustomisationData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ChooseOneCustomisationViewHolder = ChooseOneCustomisationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_choose_one_customisation, parent, false), null
    )

    override fun bindView(item: ChooseOneCustomisationData, holder: ChooseOneCustomisationViewHolder?) {
        // Because the listener is passed again on each bind, a recycled holder keeps the right
        // listener for any group it shows; the last argument is always null from this renderer.
        holder?.bind(item, selectionListener, null)
    }
}
