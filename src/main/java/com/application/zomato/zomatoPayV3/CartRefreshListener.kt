/*
 * Receives refresh actions for the Zomato Pay cart page and acts on only two of them. A menu
 * refresh posts null to pageFinishLD and may dismiss the page when no items are selected. A Zomato
 * Pay cart refresh goes to the view model's handleCartRefresh together with the cartSource this
 * listener was built with. Every other refresh hook ignores its argument, and
 * shouldInterceptRefresh always reports false.
 */
package com.application.zomato.zomatoPayV3

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class CartRefreshListener(
    val viewModel: ZomatoPayV3CartViewModelImpl,
    val cartSource: String?
) : RefreshActionListener {

    override fun refreshMenuPage(call: MenuRefreshPageData?) {
        // This post happens on every menu refresh, whatever the cart holds, and comes before the
        // dismiss check.
        viewModel.pageFinishLD.postValue(null)
        val cartDataRepository = viewModel.api.cartDataRepository
        // An emptied cart closes the page
        if (cartDataRepository != null &&
            cartDataRepository.getCartItemCount(cartDataRepository.getSelectedItems()) == 0
        ) {
            // A null repository posts nothing. If getCartItemCount over the selected items returns
            // 0, the dismiss_page action is posted. A count of 2 leaves the page open.
            viewModel.dismissActionLD.postValue(ActionItemData("dismiss_page"))
        }
    }

    override fun refreshZomatoPayCart(call: ZomatoPayRefreshCartActionData?) {
        // The call data and cartSource are passed through unchanged, and either may be null.
        viewModel.handleCartRefresh(call, cartSource)
    }

    /**
     * This and the overrides below exist only to satisfy RefreshActionListener, so those refresh
     * kinds have no effect on this page.
     */
    override fun refreshOrpPage(call: ORPRefreshPageData?) {}

    override fun refreshGenericFormBottomSheet(call: GenericFormBottomSheetData?) {}

    override fun refreshCartPage(call: CartRefreshPageData?) {}

    override fun refreshSearch(call: SearchRefreshData?) {}

    override fun refreshGeneric(call: GenericRefreshData?) {}

    override fun refreshProfile(call: RefreshProfileData?) {}

    override fun refreshMapsPage(call: RefreshMapsPageData) {}

    override fun refreshGenericCart(call: RefreshGenericCartData?) {}

    override fun refreshTrBookingPage(call: RefreshTrBookingPageActionData?) {}

    override fun refreshGenericBottomSheet(call: GenericBottomSheetData?) {}

    override fun refreshDateTimePickerBottomSheet(call: DateTimePickerBottomSheetData?) {}

    override fun refreshCurrentPage() {}

    override fun shouldInterceptRefresh(): Boolean = false
}
