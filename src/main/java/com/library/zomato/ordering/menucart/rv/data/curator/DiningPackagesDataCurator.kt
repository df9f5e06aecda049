package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CustomisationRepoImpl
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rows of a dining package's sheet: its header, what the package includes, then each of its
 * groups as a group of counters (a package is taken a number of times).
 */
class DiningPackagesDataCurator : CustomizationDataCurator() {

    fun getCuratedPackages(menuItem: ZMenuItem, repository: CustomisationRepoImpl): List<UniversalRvData> {
        val currency = menuItem.currency ?: repository.menuData.currency ?: ""
        val rows = ArrayList<UniversalRvData>()
        rows.add(getBrunchesCustomizationHeaderData(repository))
        repository.inclusionList?.let { rows.add(it) }
        menuItem.groups.orEmpty().forEachIndexed { index, group ->
            rows.add(StepperCustomisationGroupData(group, currency, menuItem.isCurrencySuffix, index, getGroupItemsConfig(group, menuItem)))
        }
        return rows
    }

    /** The package's name, description and least price, under the image tag it carries. */
    fun getBrunchesCustomizationHeaderData(repository: CustomisationRepoImpl): MenuCustomisationHeaderData {
        val item = repository.menuItem
        val currency = item.currency ?: repository.menuData.currency ?: ""
        return MenuCustomisationHeaderData(
            title = item.name,
            subtitle1 = item.subText,
            subtitle2 = MenuCartUIHelper.getFormattedPrice(item.minPrice, currency, item.isCurrencySuffix, true),
            tagData = repository.imageTag,
        )
    }
}
