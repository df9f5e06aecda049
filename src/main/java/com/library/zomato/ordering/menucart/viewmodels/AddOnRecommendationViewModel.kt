/*
 * A view model for a sheet of recommended add-ons. It exposes LiveData streams for the bottom
 * button, list rows, customisation events, toasts and loading state, and it satisfies
 * MenuCartViewContract by returning its own streams. The count of selected add-ons, cost
 * formatting, category and tracking are delegated to an AddOnHelper built from the shared
 * CartDataRepository and the parent item id. Whenever the helper's state changes,
 * refreshButtonText should run again so buttonTextLiveData matches the current selection.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.views.MenuCartViewContract
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

class AddOnRecommendationViewModel(val sharedModel: CartDataRepository, val recommendationModel: OpenAddOnRecommendationModel) : ViewModel(), MenuCartViewContract {

    val buttonTextLiveData = MutableLiveData<Pair<Spannable, ButtonData?>>()
    val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private val payloadLiveData = MutableLiveData<MenuItemPayload>()
    val addedCustomisationLiveData: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    val removedCustomisationLiveData: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    val customisationErrorLiveData: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    val customisationDialogLiveData: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    val toastLiveData = MutableLiveData<CommonEventData<String>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds this view model as a MenuCartViewContract through a weak reference, so whoever holds
     * that reference does not keep the view model alive.
     */
    val viewReference = WeakReference<MenuCartViewContract>(this)
    /**
     * refreshButtonText reads this helper's selectedItemsCount and cost string, and
     * trackItemImpression reads its category and tracking methods.
     */
    val addOnHelper = AddOnHelper(sharedModel, false, recommendationModel.parentItemId)
    /**
     * The backslash stops Kotlin string interpolation, so the literal token is ${total_cost};
     * refreshButtonText replaces it with the formatted total.
     */
    val totalCostPlaceholder = "\${total_cost}"

    /**
     * The contract's refresh hook reuses the same logic, so both entry points post identical
     * button state.
     */
    override fun refreshBottomButton() = refreshButtonText()

    /**
     * The field stays private, but the contract getter hands out the mutable instance.
     */
    override fun getPayloadLiveData(): MutableLiveData<MenuItemPayload> = payloadLiveData

    override fun getCustomisationDialogLiveData(): LiveData<CommonEventData<CustomizationHelperData>> = customisationDialogLiveData

    override fun getCustomisationErrorText(): LiveData<CommonEventData<CustomizationHelperData>> = customisationErrorLiveData

    override fun getAddedCustomisationLiveData(): LiveData<CommonEventData<CustomizationHelperData>> = addedCustomisationLiveData

    override fun getRemovedCustomisationLiveData(): LiveData<CommonEventData<CustomizationHelperData>> = removedCustomisationLiveData


    /**
     * Picks the bottom-button config by type: "no_item_added" when nothing is selected and
     * "item_added" otherwise. It then posts the text together with that ButtonData, which may be
     * null.
     */
    fun refreshButtonText() {
        if (addOnHelper.selectedItemsCount == 0) {
            val itemAddedButtonData = findButtonData("no_item_added")
            // If no matching config exists, the button shows empty text and carries null
            // ButtonData.
            val buttonText = itemAddedButtonData?.text ?: ""
            val spannableString = SpannableString(buttonText)
            buttonTextLiveData.value = Pair(spannableString, itemAddedButtonData)
        }
        else {
            val itemAddedButtonData = findButtonData("item_added")
            // The last argument is true only when no "item_added" config was found.
            val totalCost = addOnHelper.getCostString(0.0, 0.0, false, itemAddedButtonData == null)
            val textToDisplay = itemAddedButtonData?.text
            // Null or empty text shows the cost alone. Text with the token is spliced, so "Add
            // ${total_cost} more" with cost "₹120" becomes "Add ₹120 more". Text without the token
            // is shown as is and the cost is dropped.
            val text: Spannable = if (textToDisplay.isNullOrEmpty()) {
                totalCost
            } else if (textToDisplay.contains(totalCostPlaceholder)) {
                // Splice the formatted total cost in place of the placeholder
                val indexOf = textToDisplay.indexOf(totalCostPlaceholder)
                // This is the index just past the end of the first occurrence; only that first
                // occurrence is replaced.
                val lastIndexOf = indexOf + totalCostPlaceholder.length
                val firstText = textToDisplay.substring(0, indexOf)
                val start = SpannableString(firstText)
                // Appending to a SpannableStringBuilder keeps any spans that totalCost carries.
                val d = SpannableStringBuilder(start).append(totalCost)
                val secondText = textToDisplay.substring(lastIndexOf, textToDisplay.length)
                val end = SpannableString(secondText)
                SpannableStringBuilder(d).append(end)

            } else {
                SpannableString(textToDisplay)
            }
            buttonTextLiveData.value = Pair(text, itemAddedButtonData)
        }
    }

    /**
     * Returns the ButtonData of the first entry whose type matches ignoring case, or null when the
     * list is null or nothing matches.
     */
    fun findButtonData(type: String) = recommendationModel.bottomButtonDataList?.find { bottomButtonData ->
        bottomButtonData.type.equals(type, true)
    }?.buttonData

    /**
     * Sends the impression through the V2 event when the helper enables it, and through the older
     * event otherwise.
     */
    fun trackItemImpression(itemId: String, position: String, price: String) {
        if (addOnHelper.shouldEnableV2()) {
            // A missing category is sent as an empty string instead of null.
            val categoryId = addOnHelper.categoryId ?: ""
            val imageUrl = sharedModel.menuMap[itemId]?.imageUrl
            addOnHelper.trackV2Event("impression", itemId, categoryId, price, position,
                    addOnHelper.getRichContentVersion(recommendationModel, itemId),
                    !imageUrl.isNullOrEmpty(), null)
        }
        else {
            // An itemId that is not in menuMap is tracked with an empty name.
            val menuItemName = sharedModel.menuMap[itemId]?.parentMenuName ?: ""
            val carouselType = addOnHelper.getCarouselType()
            addOnHelper.trackEvent(false, itemId, menuItemName, position, carouselType)
        }
    }

    class AddOnRecommendationViewModelFactory(val sharedModel: CartDataRepository, val recommendationModel: OpenAddOnRecommendationModel): ViewModelProvider.NewInstanceFactory() {

        /**
         * Always builds this view model, whatever modelClass is asked for, so the unchecked cast
         * holds only when callers request this type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddOnRecommendationViewModel(sharedModel, recommendationModel) as T
        }
    }

}
