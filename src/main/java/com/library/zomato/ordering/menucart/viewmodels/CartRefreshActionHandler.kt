/*
 * Routes page-refresh callbacks for the cart screen. A cart refresh folds any new postback and
 * post params into the cart repository and then refetches the cart under refreshKey. A search
 * refresh triggers SearchRefreshUtils.refreshSearch, and a menu refresh is rebroadcast on the
 * EventBus. The remaining callbacks take no action, and isRefreshBlocked never blocks a refresh.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.library.zomato.ordering.utils.OrderingEvents
import com.library.zomato.ordering.utils.SearchRefreshUtils
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.PageRefreshListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class CartRefreshActionHandler(val viewModel: CartFragmentViewModel, val refreshKey: String) : PageRefreshListener {
    override fun onCartRefresh(data: CartRefreshPageData?) {
        data?.apply {
            // Runs only when the incoming data carries additional postback params. Both strings
            // are parsed into maps and combined so that keys from the new params win, with
            // insertion order kept by the LinkedHashMap; for example, current {a=1, b=2} plus
            // additional {b=3} gives {a=1, b=3}.
            additionalPostbackParams?.run {
                // Merge the additional postback params over the cart's current ones
                val cartRepo: CartRepoImpl = viewModel.repoProvider
                val currentParams = BaseSearchResultsRepoImpl.getParamsMap(cartRepo.postbackParams)
                val additionalParams = BaseSearchResultsRepoImpl.getParamsMap(this)
                val mergedParams: MutableMap<Any?, Any?> = LinkedHashMap()
                mergedParams.putAll(currentParams)
                mergedParams.putAll(additionalParams)
                // The merged map is written back in the map's toString form and replaces the
                // previous postback string.
                cartRepo.postbackParams = mergedParams.toString()
            }
        }
        data?.postParams?.let {
            viewModel.repoProvider.updateCartPostParams(it)
        }
        // This is called even when data is null, so a bare cart refresh still refetches. It runs
        // after both parameter updates, so the fetch starts from the updated repository state.
        viewModel.fetchCart(refreshKey, false)
    }

    override fun onGenericRefresh(data: GenericRefreshData?) {

    }

    override fun onBottomSheetRefresh(data: GenericBottomSheetData?) {

    }

    override fun onSearchRefresh(data: SearchRefreshData?) {
        SearchRefreshUtils.refreshSearch()
    }

    override fun onZomatoPayRefresh(data: ZomatoPayRefreshCartActionData?) {

    }

    override fun onEmptyRefresh() {

    }

    /**
     * Returning false lets every refresh reach the callbacks in this class.
     */
    override fun isRefreshBlocked(): Boolean {
        return false
    }

    override fun onOrpRefresh(data: ORPRefreshPageData?) {

    }

    override fun onFormBottomSheetRefresh(data: GenericFormBottomSheetData?) {

    }

    override fun onTrBookingRefresh(data: RefreshTrBookingPageActionData?) {

    }

    override fun onGenericCartRefresh(data: RefreshGenericCartData?) {

    }

    override fun onProfileRefresh(data: RefreshProfileData?) {

    }

    override fun onMapsRefresh(data: RefreshMapsPageData) {

    }

    override fun onDateTimePickerRefresh(data: DateTimePickerBottomSheetData?) {
    }

    override fun onMenuRefresh(data: MenuRefreshPageData?) {
        // Passes the refresh data, which may be null, to whatever listens for
        // refresh_page_event_action.
        EventBus.post(BusEvent(OrderingEvents.refresh_page_event_action, data))
    }
}
