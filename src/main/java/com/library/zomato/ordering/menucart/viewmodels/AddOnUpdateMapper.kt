/*
 * Turns an add-on update into mini-cart row data. A null input gives null. An added item gives a
 * full stepper strip with the FAB shown. A removed item gives only its id with the FAB hidden. It
 * implements the androidx Function interface, so it can be passed to any API that takes such a
 * mapper.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnUpdateData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/**
 * The view model supplies the group-items config provider and the customisation repo that are read
 * only for added items.
 */
class AddOnUpdateMapper(val viewModel: MenuCustomisationViewModel) : Function<Any?, Any?> {
    override fun apply(data: Any?): Any? {
        var result: Any? = null
        var result1: Any? = null
        return if (data == null) {
            null
        } else {
            // Any non-null input must be an AddOnUpdateData; any other type makes this cast throw
            // ClassCastException.
            val update = data as AddOnUpdateData
            if (update.isAdded) {
                result1 = run {
                    // The item's currency must be set, because the !! throws a
                    // NullPointerException when it is null. An itemState of exactly "out_of_stock"
                    // builds the strip as disabled.
                    result = MiniCartSheetFragment.MiniCartUpdateItemData(
                        StepperCustomisationStripData(
                            menuItem = update.menuItem,
                            menuGroup = update.menuGroup,
                            currency = update.menuItem.currency!!,
                            isCurrencySuffix = update.menuItem.isCurrencySuffix,
                            existingOptions = this.viewModel.groupItemsConfigProvider().getGroupItemsConfig(update.menuGroup, update.menuItem),
                            layoutData = LayoutConfigData(
                                0, 0,
                                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                                0, 0,
                                R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini),
                            placeholderImage = viewModel.customisationRepo.menuData.customisationConfig?.placeholderImage,
                            isTopCornersRounded = true,
                            horizontalSeparatorHeight = AtomicInitHolder.getDimensionPixelSize(R.dimen.size_44),
                            isItemDisabled = update.menuItem.itemState == "out_of_stock"),
                        itemId = update.menuItem.id,
                        showFab = true)
                    result
                }
                result1
            } else {
                // A removal needs no strip: only the item id is sent, with showFab set to false.
                result = MiniCartSheetFragment.MiniCartUpdateItemData(itemId = update.menuItem.id, showFab = false)
                result
            }
        }
    }
}
