package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns a menu item's customisation groups into the rows of the customisation sheet: a group that
 * takes exactly one option is a "choose one" row, any other a stepper group whose options are each
 * taken a number of times.
 */
open class CustomizationDataCurator {

    open fun getCustomisationGroups(menuItem: ZMenuItem, currency: String): List<UniversalRvData> =
        menuItem.groups.orEmpty().mapIndexed { index, group ->
            val config = getGroupItemsConfig(group, menuItem)
            if (group.min == 1 && group.max == 1) {
                ChooseOneCustomisationData(group, index, currency, menuItem.isCurrencySuffix, groupItemConfig = config)
            } else {
                StepperCustomisationGroupData(group, currency, menuItem.isCurrencySuffix, index, config)
            }
        }

    /** The configs of [group]'s options by option id; null when none of them has one. */
    fun getGroupItemsConfig(group: ZMenuGroup, menuItem: ZMenuItem): HashMap<String, ModifierItemConfigData>? {
        val configs = HashMap<String, ModifierItemConfigData>()
        group.items.orEmpty().forEach { option ->
            option.modifierItemConfig?.let { configs[option.id] = it }
        }
        return configs.takeIf { it.isNotEmpty() }
    }
}
