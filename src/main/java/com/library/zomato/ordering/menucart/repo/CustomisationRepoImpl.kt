/*
 * Holds the customisation state for one dish, built on MenuCustomisationRepository. Construction
 * looks up the dish, publishes the restaurant's bottom snackbar with the dish's click action, and
 * posts a snackbar message with a flag that says whether the dish can be added. bindItem first
 * runs the base binding. It then copies the dish's inclusion list and image tag and builds its tag
 * pills through the curator model.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.InclusionListData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.zomato.ui.atomiclib.data.TagData

class CustomisationRepoImpl(
    resId: Int,
    val repo: CustomisationRepo,
    customizationType: CustomizationType,
    customizationHelperData: CustomizationHelperData,
) : MenuCustomisationRepository(resId, repo, customizationType, false, customizationHelperData) {

    var inclusionList: InclusionListData? = null

    var imageTag: TagData? = null

    val bottomSnackbarData: MutableLiveData<CustomisationBottomSnackBarData?> = MutableLiveData()

    init {
        val item =
            if (customizationHelperData.categoryId != null)
                ZMenuItem(getItemByCategory(customizationHelperData.itemId, customizationHelperData.categoryId), 1, true)
            else ZMenuItem(getMenuItemById(resId, customizationHelperData.itemId), 1, true)

        val bottomSnackbar = repo.curatorModel?.menuInfo?.customisationConfig?.bottomButtonSnackbar
        // The click action comes from the dish, so it is set on the snackbar config before that
        // config is published.
        bottomSnackbar?.buttonData?.clickAction = item.customisationBottomSnackBarClickAction
        bottomSnackbarData.value = bottomSnackbar

        var isItemAllowed = true
        // With no selections, the dish stays allowed. Example: if the only selected entry has
        // allowedItemsId ["12"], item "13" finds no match and is marked not allowed.
        if (!repo.selectedItems.isNullOrEmpty()) {
            // The item is allowed only if some selected order item lists it among its allowed items
            val suggestedCustomisations =
                repo.selectedItems?.values?.firstOrNull { value ->
                    value?.any { data -> data.allowedItemsId?.contains(helperData.itemId) == true } == true
                }
            if (suggestedCustomisations == null) {
                isItemAllowed = false
            }
        }
        // The hidden out-of-stock case is checked before the allowed check. The flag is false in
        // both message cases and true only when the message is null.
        snackbarLiveData.postValue(
            if (!item.isVisible && item.stepper.shouldHide == true) {
                Pair(customizationHelperData.customisationConfig?.outOfStockSnackbar, false)
            } else if (!isItemAllowed) {
                Pair(customizationHelperData.customisationConfig?.itemNotAllowedMessage, isItemAllowed)
            } else {
                Pair(null, isItemAllowed)
            }
        )
    }

    override fun bindItem(
        item: ZMenuItem,
        isRepeatOrder: Boolean,
        lastAddedItemData: PreviousOrderItem?,
        dataFetchCompleted: Boolean
    ) {
        super.bindItem(item, isRepeatOrder, lastAddedItemData, dataFetchCompleted)
        inclusionList = item.inclusionList
        imageTag = item.imageTag
        val foodTags = item.tags
        val curatorPillTags = item.pillTagLabels
        // tagDataList ends up empty when the curator model is missing or builds no tags.
        val buildedFoodTags = customisationRepo.curatorModel?.buildFoodTags(foodTags, curatorPillTags)
        val tagsList = buildedFoodTags?.mapNotNull { item -> item.tagData }
        tagDataList = tagsList ?: emptyList()
    }
}
