package com.library.zomato.ordering.order.menucustomization.models

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/**
 * One customisation option as a row reports it to the sheet: the option, its group, how its price
 * shows, and whether it was picked before this change. [isFromStepper] tells a stepper's step from
 * a check.
 */
class MenuCustomisationModel(
    val menuItem: ZMenuItem,
    val menuGroup: ZMenuGroup?,
    val currency: String?,
    val isCurrencySuffix: Boolean,
    val isSelected: Boolean,
    val isFromStepper: Boolean,
)
