/*
 * Draws the customisation sheet's header row. Each holder gets the interaction object once, when
 * it is created, and each bind only hands it the header data.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Renders the customisation sheet's first row: the dish's name, price and description; its taps go to [interaction]. */
class CustomisationHeaderRenderer(private val interaction: CustomisationHeaderViewHolder.HeaderInteraction) :
    DataRenderer<MenuCustomisationHeaderData, CustomisationHeaderViewHolder>(MenuCustomisationHeaderData::class.java) {

    /**
     * Every header holder shares the single interaction object this renderer was built with.
     */
    override fun createViewHolder(parent: ViewGroup): CustomisationHeaderViewHolder = CustomisationHeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_menu_customisation_header, parent, false), interaction
    )

    override fun bindView(item: MenuCustomisationHeaderData, holder: CustomisationHeaderViewHolder?) {
        // No base bindView runs here first, and a null holder binds nothing.
        holder?.bindHeader(item)
    }
}
