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
 * A screen's handler of the "refresh" actions a server response can carry: one callback for each
 * page or sheet that can be reloaded. The bottom-sheet callbacks and the may-handle flag stand under
 * two names in the screens (refresh… / handle…, shouldHandleRefresh / canHandleRefresh /
 * shouldInterceptRefresh); each has a no-op default so a screen overrides the name it uses.
 */
interface RefreshActionListener {
    fun refreshCartPage(data: CartRefreshPageData?)
    fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?)
    fun refreshOrpPage(data: ORPRefreshPageData?)
    fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?)
    fun refreshCurrentPage()
    fun refreshGenericCart(data: RefreshGenericCartData?)
    fun refreshProfile(data: RefreshProfileData?)
    fun refreshMapsPage(data: RefreshMapsPageData)
    fun refreshMenuPage(data: MenuRefreshPageData?)
    fun refreshSearch(data: SearchRefreshData?)
    fun refreshGeneric(data: GenericRefreshData?)

    fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}
    fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}
    fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}
    fun handleGenericBottomSheet(data: GenericBottomSheetData?) {}
    fun handleGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}
    fun handleDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}

    fun shouldHandleRefresh(): Boolean = false
    fun canHandleRefresh(): Boolean = false
    fun shouldInterceptRefresh(): Boolean = false
}
