/*
 * Routes one customisation row's callbacks for a single menu item to the holder's
 * StepperCustomisationListener. Most callbacks pass straight through; adds are first checked
 * against the group's addition limit.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.zomato.ui.atomiclib.data.image.ImageData

class StepperCustomisationItemListener(val item: ZMenuItem, val groupData: StepperCustomisationGroupData, val holder: StepperCustomisationViewHolder): MenuCustomisationHelper.CustomisationListener {
    override fun onCloseRequested() {
       holder.listener?.onRemoveClicked()
    }

    override fun onLimitReached(
        item: MenuCustomisationModel,
        limitType: StepperAdditionLimitType?,
        value: Int?
    ) {
        holder.listener?.onAdditionLimitReached(item, limitType, value)
    }

    override fun onItemRemoved(item: MenuCustomisationModel) {
        holder.listener?.onItemRemoved(item)
    }

    override fun onItemAdded(item: MenuCustomisationModel) {
        // The pair holds a limit type and a value; a null type means no limit applies and the add
        // is reported, otherwise a limit-reached call with that type and value goes out instead.
        val connectedCountData = MenuCartUIHelper.getAdditionLimitData(groupData.zMenuGroup, this.item)
        if(connectedCountData.first == null){
            holder.listener?.onItemAdded(item)
        }
        else {
            onLimitReached(item, connectedCountData.first, connectedCountData.second)
        }
    }

    /**
     * Only the placeholder image is forwarded; the tapped model is dropped.
     */
    override fun onPrefixImageClicked(placeholder: ImageData?, item:  MenuCustomisationModel?) {
        holder.listener?.onPlaceholderImageClicked(placeholder)

    }


}
