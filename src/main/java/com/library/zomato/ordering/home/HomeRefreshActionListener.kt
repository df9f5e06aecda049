/*
 * Answers refresh actions for the home list. Of all the callbacks, refreshSearch is the only one
 * that does anything: it calls HomeListFragment.onSearchRefresh with the held fragment. Every
 * other callback, including the bottom sheet handlers and refreshCurrentPage, has an empty body,
 * and canHandleRefresh always reports false.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class HomeRefreshActionListener(private val fragment: HomeListFragment) : RefreshActionListener {

    /**
     * Returns false whatever the state of the fragment, so any caller that checks this before
     * dispatching will treat this listener as unable to refresh.
     */
    override fun canHandleRefresh(): Boolean = false
    override fun refreshGeneric(data: GenericRefreshData?) {}
    override fun refreshOrpPage(data: ORPRefreshPageData?) {}
    override fun handleGenericBottomSheet(data: GenericBottomSheetData?) {}
    override fun handleGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}
    override fun handleDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}
    override fun refreshCurrentPage() {}

    override fun refreshSearch(data: SearchRefreshData?) {
        // The data argument is never read, so every search refresh action, with null data or not,
        // triggers the same call on the fragment through HomeListFragment's own function.
        HomeListFragment.onSearchRefresh(fragment)
    }

    override fun refreshProfile(data: RefreshProfileData?) {
    }

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
    }

    override fun refreshCartPage(data: CartRefreshPageData?) {
    }

    override fun refreshMenuPage(data: MenuRefreshPageData?) {
    }

    override fun refreshGenericCart(data: RefreshGenericCartData?) {
    }

    override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {
    }

    /**
     * Unlike the other refresh callbacks, this one takes non-null data, yet its body does nothing
     * with it.
     */
    override fun refreshMapsPage(data: RefreshMapsPageData) {
    }
}
