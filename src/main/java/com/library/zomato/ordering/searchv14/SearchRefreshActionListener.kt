/*
 * Refresh listener for the search fragment that responds only to search refreshes. Every other
 * callback has an empty body, and shouldHandleRefresh returns false. A search refresh parses the
 * post body into custom query parameters for the view model, then reloads the fragment's content.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.commonskit.NetworkKit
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

class SearchRefreshActionListener(private val fragment: SearchV14Fragment) : RefreshActionListener {
    override fun refreshCartPage(data: CartRefreshPageData?) {
    }

    override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {
    }

    override fun shouldHandleRefresh(): Boolean {
        return false
    }

    override fun refreshOrpPage(data: ORPRefreshPageData?) {
    }

    override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {
    }

    override fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {
    }

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
    }

    override fun refreshCurrentPage() {
    }

    override fun refreshGenericCart(data: RefreshGenericCartData?) {
    }

    override fun refreshProfile(data: RefreshProfileData?) {
    }

    override fun refreshMapsPage(data: RefreshMapsPageData) {
    }

    override fun refreshMenuPage(data: MenuRefreshPageData?) {
    }

    override fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?) {
    }

    override fun refreshSearch(data: SearchRefreshData?) {
        // With null data the view model's query parameters are left untouched and only the reload
        // runs.
        data?.run {
            // postBody is parsed as JSON into a string map, and the result is handed to the view
            // model as its custom query parameters.
            val customParams =  NetworkKit.fromJson(HashMap<String, String>().javaClass, postBody)
            fragment.viewModelImpl.setCustomQueryParams(customParams)
        }
        // The reload comes after the parameter update, so the new request is built with those
        // parameters.
        fragment.reloadContent()
    }

    override fun refreshGeneric(data: GenericRefreshData?) {
    }

}
