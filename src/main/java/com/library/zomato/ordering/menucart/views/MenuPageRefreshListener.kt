/*
 * Turns page refresh requests into a reload of the host's menu. Both the menu refresh and the
 * plain refresh call refreshMenu on the MenuCartCommunicator. Every other refresh kind is accepted
 * and then dropped, and consumesRefresh reports true no matter which kind arrives.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.RefreshPageListener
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

/**
 * The refresh handler of the restaurant's menu page: a refresh of the menu page reloads the menu of [host];
 * the menu page has none of the other pages, so their refreshes pass it by.
 */
class MenuPageRefreshListener(private val host: MenuCartCommunicator) : RefreshPageListener {

    /**
     * The MenuRefreshPageData is never read, so any menu refresh, including one with null data,
     * reloads the whole menu in the same way.
     */
    override fun refreshMenuPage(data: MenuRefreshPageData?) = host.refreshMenu()

    /**
     * A refresh with no data takes the same path, so both entry points end in a single refreshMenu
     * call.
     */
    override fun refreshPage() = host.refreshMenu()

    /**
     * Returns true unconditionally, even for the refresh kinds below that do nothing.
     */
    override fun consumesRefresh(): Boolean = true

    /**
     * The cart, sheets, booking, maps, profile, search and payment pages are not part of the menu
     * page, so these overrides are empty and their data is discarded.
     */
    override fun refreshCartPage(data: CartRefreshPageData?) {}

    override fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}

    override fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}

    override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

    /**
     * Unlike its siblings this one takes non-null data, but it is still ignored.
     */
    override fun refreshMapsPage(data: RefreshMapsPageData) {}

    override fun refreshProfile(data: RefreshProfileData?) {}

    override fun refreshSearch(data: SearchRefreshData?) {}

    override fun genericRefresh(data: GenericRefreshData?) {}

    override fun refreshGenericCart(data: RefreshGenericCartData?) {}

    override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {}

    override fun refreshOrpPage(data: ORPRefreshPageData?) {}
}
