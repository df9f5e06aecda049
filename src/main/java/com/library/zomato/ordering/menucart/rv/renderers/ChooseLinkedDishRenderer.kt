/*
 * Builds and fills the holder for the linked-dish section of the customisation sheet.
 * createViewHolder inflates the section's layout and hands the holder both listeners. bindView
 * then passes each item, together with the colour config, to that holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseLinkedDishCustomisationVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * Renders the customisation sheet's linked-dish section in the sheet's item colours
 * ([itemColorConfig]); checks and the section's impression go to [listener], the tooltip's end to
 * [customisationListener].
 */
class ChooseLinkedDishRenderer(
    private val listener: Listener?,
    private val customisationListener: MenuCustomisationRenderer.Callback? = null,
    private val itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null,
) : DataRenderer<ChooseLinkedDishCustomisationData, ChooseLinkedDishCustomisationVH>(ChooseLinkedDishCustomisationData::class.java) {

    /**
     * Supplied to each holder when it is created; the check and uncheck callbacks carry only the
     * dish's item id.
     */
    interface Listener {
        fun onLinkedDishImpression(data: ChooseLinkedDishCustomisationData)
        fun onLinkedDishChecked(itemId: String)
        fun onLinkedDishUnchecked(itemId: String)
    }

    /**
     * The view is inflated without attaching it to the parent. A renderer built with null
     * listeners gives holders that have none.
     */
    override fun createViewHolder(parent: ViewGroup): ChooseLinkedDishCustomisationVH = ChooseLinkedDishCustomisationVH(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_choose_linked_dish_customisation, parent, false),
        listener,
        customisationListener,
    )

    override fun bindView(item: ChooseLinkedDishCustomisationData, holder: ChooseLinkedDishCustomisationVH?) {
        // The base renderer's binding runs before the holder's own; a null holder gets only the
        // base step.
        super.bindView(item, holder)
        holder?.bindData(item, itemColorConfig)
    }
}
