/*
 * The contract between a customisation screen and its view model. The view model exposes LiveData
 * streams for errors, toasts, the bottom container, price, header, bottom button, list rows,
 * scrolling, navigation and events. It also offers calls for selection, counts, validation, adding
 * to the cart, favourites, popups and tracking. The view observes the streams and forwards user
 * actions through the calls.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuCustomisationViewContract {

    val resId: Int
    val errorMessage: LiveData<TextData?>
    val showToast: LiveData<String?>
    /**
     * Pairs an optional snackbar model with a Boolean flag.
     */
    val bottomContainerLD: LiveData<Pair<CustomisationSnackbar?, Boolean>>
    fun isPopupShown(): Boolean
    fun setBottomSheetVisible(visible: Boolean)
    fun getParentItem(): ZMenuItem?
    fun isCustomisable(): Boolean
    fun refresh()
    /**
     * With no arguments, validation checks a count of 1 with no parent group or parent item.
     */
    fun isCustomisationValid(count: Int = 1, parentGroupId: String? = null, parentItemId: String? = null): Boolean
    /**
     * Returns a Boolean result for the selection change at the given position within
     * parentGroupId.
     */
    fun updateSelection(position: Int, parentGroupId: String, isSelected: Boolean): Boolean
    fun setSelectedCount(count: Int)
    /**
     * isFromPlusTap tells the implementation whether the change came from the plus control.
     */
    fun updateCount(count: Int, itemPosition: Int, isFromPlusTap: Boolean)
    fun addItemToCart(zMenuItem: ZMenuItem?, isRepeatOrder: Boolean)
    fun toggleItemFavoriteState(toggleState: ToggleState, iconID: String, favState: Boolean?)
    fun canAddMoreCustomisations(): Boolean
    fun getRefreshLiveData(): MutableLiveData<Boolean>
    fun getFavoriteLiveData(): MutableLiveData<Pair<String, String>>
    fun getLoadingLiveData(): MutableLiveData<Boolean>
    /**
     * The price stream carries two pieces of text as a pair.
     */
    fun getPriceLiveData(): MutableLiveData<Pair<CharSequence, CharSequence>>
    fun getSnackbarLiveData(): SingleLiveEvent<String>
    /**
     * The star projection means callers of this and the other untyped getters can observe values
     * but cannot post typed ones without a cast.
     */
    fun getCustomisationLiveData(): MutableLiveData<*>
    fun getErrorLiveData(): MutableLiveData<Boolean>
    fun getHeaderLiveData(): MutableLiveData<SpannableString?>
    fun getBottomButtonLiveData(): MutableLiveData<Pair<CharSequence, ButtonData?>>
    fun getDialogLiveData(): MutableLiveData<CommonEventData<Boolean>>
    fun isAddOnsEnabled(): Boolean
    fun getScrollLiveData(): MutableLiveData<Int>
    fun getItemId(): String?
    fun getSelectedCount(): Int
    fun trackEvent(category: String, action: String)
    fun getEventLiveData(): MutableLiveData<*>
    fun getSmallHeaderData(): MenuCustomisationSmallHeaderData?
    fun getRvDataLiveData(): LiveData<List<UniversalRvData>>
    fun handleButtonClick(buttonData: ButtonData?)
    fun getSelectedItem(): ZMenuItem?
    fun getNavigationLiveData(): MutableLiveData<*>
    fun dismissPopup()
}
