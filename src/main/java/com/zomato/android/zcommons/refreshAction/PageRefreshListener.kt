/*
 * Declares what a screen implements to act on each kind of page refresh. Each callback receives
 * the payload of its refresh, nullable in every case except the maps one, while the empty refresh
 * carries none. The interface holds no state and sets no order between its calls.
 */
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

/** A screen's handler of the page refreshes a server action asks for: one callback a page or sheet. */
interface PageRefreshListener {
    fun onCartRefresh(data: CartRefreshPageData?)
    fun onGenericRefresh(data: GenericRefreshData?)
    /**
     * One of three sheet callbacks; onFormBottomSheetRefresh and onDateTimePickerRefresh handle
     * the form and date-time picker sheets.
     */
    fun onBottomSheetRefresh(data: GenericBottomSheetData?)
    fun onSearchRefresh(data: SearchRefreshData?)
    fun onZomatoPayRefresh(data: ZomatoPayRefreshCartActionData?)
    /**
     * Takes no payload, unlike every other refresh callback here.
     */
    fun onEmptyRefresh()
    /** While true, the screen takes no refresh. */
    fun isRefreshBlocked(): Boolean
    fun onOrpRefresh(data: ORPRefreshPageData?)
    fun onFormBottomSheetRefresh(data: GenericFormBottomSheetData?)
    fun onTrBookingRefresh(data: RefreshTrBookingPageActionData?)
    fun onGenericCartRefresh(data: RefreshGenericCartData?)
    fun onProfileRefresh(data: RefreshProfileData?)
    /**
     * The only callback with a non-null payload, so a caller must hold a RefreshMapsPageData
     * before calling it.
     */
    fun onMapsRefresh(data: RefreshMapsPageData)
    fun onDateTimePickerRefresh(data: DateTimePickerBottomSheetData?)
    fun onMenuRefresh(data: MenuRefreshPageData?)
}
