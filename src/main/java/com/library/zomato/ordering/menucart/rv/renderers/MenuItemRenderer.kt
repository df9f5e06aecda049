package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemStepperListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * Renders a dish of the menu list: its name, price, description and picture, and the stepper whose
 * steps go to [interaction] (the menu's view model).
 */
class MenuItemRenderer(private val interaction: MenuItemViewHolder.Interaction?) :
    DataRenderer<MenuItemData, MenuItemViewHolder>(MenuItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder =
        MenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_dish, parent, false))

    override fun bindView(item: MenuItemData, holder: MenuItemViewHolder?) {
        holder ?: return
        holder.bind(
            MenuItemDataWithImageExpandedBottomSheet(
                item.id, item.name, item.desc, item.imageUrl, item.currency, item.price, item.discountPrice, null, item.primarySlugTagData
            )
        )
        holder.listener = interaction
        holder.stepper.setStepperInterface(MenuItemStepperListener(holder, item))
        rebindView(item, holder, ArrayList())
    }

    /** The dish's count shows on its stepper, which stops adding once a payload says the dish may not be added more. */
    override fun rebindView(item: MenuItemData, holder: MenuItemViewHolder?, payloads: MutableList<Any>) {
        holder ?: return
        holder.stepper.count = item.count
        if (item.stepperEnabled) holder.stepper.enable() else holder.stepper.disable()
        payloads.filterIsInstance<StepperPayload>().forEach { holder.stepper.setActiveState(if (it.isAddEnabled) 1 else 0) }
    }
}
