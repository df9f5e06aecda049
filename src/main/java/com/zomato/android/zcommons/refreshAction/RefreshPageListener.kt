package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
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
 * The handler a screen hands along with one refresh action: one callback for each page or sheet the
 * action can reload, [refreshPage] for a plain reload, and [consumesRefresh] true when the screen
 * takes the refresh itself.
 */
interface RefreshPageListener {
    fun refreshCartPage(data: CartRefreshPageData?)
    fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?)
    fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?)
    fun refreshGenericBottomSheet(data: GenericBottomSheetData?)
    fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?)
    fun refreshMapsPage(data: RefreshMapsPageData)
    fun refreshMenuPage(data: MenuRefreshPageData?)
    fun refreshProfile(data: RefreshProfileData?)
    fun refreshSearch(data: SearchRefreshData?)
    fun genericRefresh(data: GenericRefreshData?)
    fun refreshGenericCart(data: RefreshGenericCartData?)
    fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?)
    fun refreshPage()
    fun refreshOrpPage(data: ORPRefreshPageData?)
    fun consumesRefresh(): Boolean
}
