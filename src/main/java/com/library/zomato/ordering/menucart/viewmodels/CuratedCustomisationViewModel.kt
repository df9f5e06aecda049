/*
 * A customisation view model that changes how rows are added to the items list it inherits from
 * MenuCustomisationViewModel. Each item in the menu item's first group becomes a MenuItemData row,
 * built with tag data from the shared model's food tags, its currency and an AR label. A grey
 * separator is placed right after the first header row. The factory passes the repository and
 * curator to both this class and its parent.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CuratedMenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

class CuratedCustomisationViewModel(repository: CuratedMenuCustomisationRepository, curator: CustomizationDataCurator) : MenuCustomisationViewModel(repository, curator) {

    /**
     * Re-exposes the same curator instance passed to the parent as an override; the repository is
     * kept with its concrete type so sharedModel can be reached.
     */
    override val curator: CustomizationDataCurator = curator
    val repository: CuratedMenuCustomisationRepository = repository

    override fun addMenuCustomisationHeaderData(menuItem: ZMenuItem) {
        // Only the first group is used. With no groups, an empty first group, or null items,
        // nothing is added.
        val listItemData = menuItem.groups.getOrNull(0)?.items

        listItemData?.forEach { item ->
            val foodTagFilter = repository.sharedModel.curatorModel?.menuInfo?.foodTags
            // The same foodTags are read again two lines below: here they build the item tag data,
            // there the food tags data.
            val itemTagData = MenuCartUIHelper.getItemTagData(item, foodTagFilter, null)
            val foodTags = repository.sharedModel.curatorModel?.menuInfo?.foodTags

            // Quantity comes from item.quantity. The final argument picks the 3D AR string when
            // shouldEnableThreeDSupport is true and the plain AR string otherwise.
            val menuItemData = MenuItemData.getMenuItemData(item, itemTagData,
                    MenuCartUIHelper.getFoodTagsData(item, foodTags), null, repository.sharedModel.currency, false, item.quantity, false,
                    true, false, false, false, item.dishCategoryRank, "", null, "", "", item.previousRatingData, false,
                    item.bottomButton,
                    menuItem.sharePostBody,
                    ResourceUtils.getString(if (repository.sharedModel.shouldEnableThreeDSupport()) R.string.view_in_ar_3d else R.string.view_in_ar)
            )

            // Rows are appended in the group's item order after anything already in items.
            items.add(menuItemData)
        }
    }

    /**
     * Inserts a separator right after the first MenuCustomisationHeaderData, so [header, a, b]
     * becomes [header, separator, a, b]. With no header row, the list is left unchanged.
     */
    override fun addSmallHeaderSeparator(addSeparator: Boolean?) {
        val separatorItem = SeparatorItemData(R.color.sushi_grey_200).apply {
            sidePadding =  ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            bottomPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        val itemPosition = items.indexOfFirst { it is MenuCustomisationHeaderData }
        // indexOfFirst returns -1 when there is no header, and this guard turns that case into a
        // no-op.
        if (itemPosition >= 0) {
            items.add(itemPosition + 1, separatorItem)
        }
    }

    class CuratedCustomisationViewModelFactory(val repository: CuratedMenuCustomisationRepository, val curator: CustomizationDataCurator) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CuratedCustomisationViewModel(repository, curator) as T
        }
    }
}
